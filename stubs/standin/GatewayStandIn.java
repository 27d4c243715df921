package standin;

/**
 * Stand-in for the gateway, the Click router on the network side; not part of the controller.
 * Listens on UDP port 10000 at its address (default 127.0.0.1), prints each datagram from the
 * controller and sends each hex line of standard input to the controller's port 11000.
 * Usage: GatewayStandIn [address]
 */
public class GatewayStandIn {

	public static void main(String[] args) throws Exception {
		new PacketTunnel(args.length > 0 ? args[0] : "127.0.0.1", 10000, 11000).sendStandardInput();
	}
}
