/*
 * Drops 802.11 packets with result 0 and pushes every other packet type on to the next element
 * unchanged.
 */
package antenna;

import standard.Packet;

public class WifiEtherDecap implements PushElement {

	PushElement nextElement;
	
	public WifiEtherDecap(PushElement nextElement) {
		this.nextElement = nextElement;
	}
	
	public int push(Packet np) {
		
		if (np.getPacketType() != Packet.PacketType.WIFI802_11) {
			return nextElement.push(np);
		}
		return 0;
	}

}
