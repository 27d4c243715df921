package antenna;

import antenna.io.PacketAPIO;

import standard.Packet;
import standard.accesspoint.AccessPoint;
import standard.accesspoint.AccessPointList;

public class AccessPointSelector implements PushElement {

	AccessPointList apList;
	PacketAPIO output;
	
	public AccessPointSelector(PacketAPIO output, AccessPointList apList) {
		this.apList = apList;
		this.output = output;
		
	}

	/**
	 * Every packet goes to the first entry of apList; while the list is empty, packets are dropped
	 * with 0.
	 */
	public int push(Packet np) {
		// select Access Point for packet
		AccessPoint ap = apList.get(0);
		if (ap == null) {
			return 0;
		}
		return output.sendTo(np, ap);
	}


}
