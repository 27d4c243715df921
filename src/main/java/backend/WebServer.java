/*
 * Accepts any packet and returns 0 without handling it.
 */
package backend;

import antenna.PushElement;

import standard.Packet;

public class WebServer implements PushElement {

	public int push(Packet np) {

		
		
		return 0;
	}

}
