/*
 * Sends a packet to a given access point and returns an int result.
 */
package antenna.io;

import standard.Packet;
import standard.accesspoint.AccessPoint;

public interface PacketAPIO {

	public int sendTo(Packet np, AccessPoint ap);
}
