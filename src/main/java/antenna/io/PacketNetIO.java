package antenna.io;

import standard.Packet;

public interface PacketNetIO {

	/**
	 * Sends one packet to the network and returns an int status.
	 */
	public int send(Packet np);

	/**
	 * Takes one packet received from the network and returns an int status.
	 */
	public int receive(Packet np);
}
