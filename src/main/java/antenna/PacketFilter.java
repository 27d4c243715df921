/*
 * Forwards a packet only if its ID is not among the last maxPacketIDs IDs recorded, and evicts the
 * oldest ID first.
 */
package antenna;

import java.util.Hashtable;
import java.util.Vector;

import standard.Packet;

public class PacketFilter implements PushElement {

	PushElement nextElement;
	Hashtable packetID;
	Vector packetIDVector;
	int maxPacketIDs;
	
	public PacketFilter(PushElement nextElement, int maxPacketIDs) {
		this.nextElement = nextElement;
		packetID = new Hashtable();
		packetIDVector = new Vector();
		this.maxPacketIDs = maxPacketIDs;
	}
	
	public int push(Packet np) {
		
		// contains searches values, and each ID is stored as its own value, so this matches IDs
		// already seen.
		if (packetID.contains(np.getID())) {
			System.out.println("Filter Packet");
			return 0;
		}
		
		packetID.put(np.getID(), np.getID());
		
		packetIDVector.add(np.getID());
		if (packetIDVector.size() > maxPacketIDs) {
			packetID.remove(packetIDVector.get(0));
			packetIDVector.remove(0);
		}

		return nextElement.push(np);
	}

}
