/*
 * Passes each packet unchanged to the next element and returns that element's result, holding
 * access point and client lists given at construction.
 */
package antenna;

import standard.Packet;
import standard.accesspoint.AccessPointList;
import standard.client.ClientList;

public class PacketStatistic implements PushElement {

	PushElement nextElement;
	AccessPointList apList;
	ClientList cList;
	
	public PacketStatistic(PushElement nextElement, AccessPointList apList, ClientList cList) {
		this.nextElement = nextElement;
		this.apList = apList;
		this.cList = cList;
	}
	
	public int push(Packet np) {
		
		return nextElement.push(np);
	}

}
