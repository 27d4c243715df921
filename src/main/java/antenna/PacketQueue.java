package antenna;

import java.util.Vector;

import standard.Packet;

/**
 * Keeps up to maxPackets packets in arrival order; when full, the oldest goes first.
 */
public class PacketQueue {

	Vector<Packet> packets;
	int maxPackets;
	
	public PacketQueue(int maxPackets) {
		packets = new Vector<>();
		this.maxPackets = maxPackets;
	}
	
	public int insert(Packet np) {
		packets.add(np);
		if (packets.size() > maxPackets) {
			packets.remove(0);
		}
		return 0;
	}

}
