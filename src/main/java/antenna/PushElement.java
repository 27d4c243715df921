package antenna;

import standard.Packet;

/**
 * An element of the packet chain: takes one packet and returns an int status.
 */
public interface PushElement {

	public int push(Packet np);
}
