/*
 * Routes packets addressed to the service IP into the backend services and all other packets to
 * the next element; a null target drops the packet.
 */
package antenna;

import backend.BackendServices;

import standard.IPAddress;
import standard.Packet;

public class PacketFilterBackend implements PushElement {

	PushElement nextElement;
	BackendServices services;
	IPAddress serviceip;
	
	public PacketFilterBackend(IPAddress serviceip, BackendServices services, PushElement nextElement) {
		this.nextElement = nextElement;
		this.services = services;
		this.serviceip = serviceip;
	}
	
	public int push(Packet np) {
		if (np.getDestIP().equals(serviceip)) {
			if (services != null) {
				// The services result is discarded, so these packets report 0.
				services.push(np);
			}
		} else {
			if (nextElement != null) {
				return nextElement.push(np);
			}
		}
		return 0;
	}

}
