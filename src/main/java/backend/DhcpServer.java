/*
 * Accepts any packet and returns 0 without reading or answering it.
 */
package backend;

import antenna.PushElement;

import standard.Packet;

public class DhcpServer implements PushElement {

	public int push(Packet np) {
		
		return 0;
	}

}
