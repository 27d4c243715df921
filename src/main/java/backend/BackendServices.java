/*
 * Dispatches each packet by checking destination port 80, then port 67, then the ICMP protocol;
 * the first match wins and unmatched packets return 0. The ping responder sends its replies to the
 * output given here.
 */
package backend;

import antenna.PushElement;

import standard.Packet;

public class BackendServices implements PushElement {
	
	PushElement output;
	DhcpServer dhcpd;
	WebServer httpd;
	IcmpPingResponder icmpresp;
	
	public BackendServices(PushElement output) {
		this.output = output;
		
		// Start Services
		dhcpd = new DhcpServer();
		httpd = new WebServer();
		icmpresp = new IcmpPingResponder(this.output);
	}
	
	public int push(Packet np) {
		
		// Management Port filtering
		
		if (np.getDestPort() == 80 && httpd != null) {
			return httpd.push(np);
		}
		if (np.getDestPort() == 67 && dhcpd != null) {
			return dhcpd.push(np);
		}
		if (np.getProtocol() == Packet.IPProtocol.ICMP && icmpresp != null) {
			return icmpresp.push(np);
		}
		
		return 0;
	}
	
}
