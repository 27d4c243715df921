/*
 * Diverts 802.11 packets marked with a CRC error into a queue built with 200 and returns the
 * result of that insert. Every other packet goes straight to the next element, including 802.11
 * packets that carry no wifi info.
 */
package antenna;

import java.util.Vector;

import standard.Packet;
import standard.PacketWifiInfo;

public class PacketCrcRecovery implements PushElement {

	PacketQueue packetQueue;
	PushElement nextElement;
	
	public PacketCrcRecovery(PushElement nextElement) {
		this.nextElement = nextElement;
		packetQueue = new PacketQueue(200);
	}
	
	public int push(Packet np) {
		
		if (np.getPacketType() == Packet.PacketType.WIFI802_11) {
			PacketWifiInfo pwinfo = np.getWifiInfo();
			if (pwinfo != null) {
				if (pwinfo.getPacketState() == PacketWifiInfo.PacketState.CRCERROR) {
					return packetQueue.insert(np);
				}
			}
		}
		return nextElement.push(np);
	}

	private class CRCPacketSet {
		Vector<Packet> packets = new Vector<>();
		int id;
		
		public void addPacket(Packet np) {
			packets.add(np);
		}
		
		public int size() {
			return packets.size();
		}
		
		public int packetSize() {
			return packets.get(0).getLength();
		}
		
		public Packet repair() {
			byte[] rpacket = new byte[packetSize()];
			for (int i=0;i<packetSize();i++) {
				
			}
			
			return null;
		}
	}
}
