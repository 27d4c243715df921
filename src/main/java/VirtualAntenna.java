import antenna.AccessPointSelector;
import antenna.PacketFilter;
import antenna.PacketFilterBackend;
import antenna.io.PacketAPIOClick;
import antenna.io.PacketNetIOClick;

import backend.BackendServices;

import controller.AccessPointConnectorClick;

import standard.IPAddress;
import standard.accesspoint.AccessPointList;

public class VirtualAntenna {
	
	public static void main(String[] args) {

		AccessPointList apList = new AccessPointList();
		
		AccessPointConnectorClick apConnector = new AccessPointConnectorClick(apList);
		apConnector.init(12000);
		PacketAPIOClick pio = new PacketAPIOClick();
		AccessPointSelector apselector = new AccessPointSelector(pio, apList);
		BackendServices bs = new BackendServices(apselector);
		PacketNetIOClick netConnector = new PacketNetIOClick(new IPAddress(args.length > 0 ? args[0] : "192.168.4.197"), 10000, 11000, apselector);
		netConnector.init();
		PacketFilterBackend bsfilter = new PacketFilterBackend(new IPAddress("192.168.1.2"), bs, netConnector);
		
		PacketFilter dupfilter = new PacketFilter(bsfilter, 50);
		
		
		// Set before init, so the receiver thread pushes from its first datagram instead of
		// dropping it.
		pio.setNextElement(dupfilter);
		pio.init(12100);
		
		System.out.println("Start controller");

	}

}
