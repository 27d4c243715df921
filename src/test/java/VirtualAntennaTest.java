import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static standard.TestPackets.assertEchoReply;
import static standard.TestPackets.icmp;
import static standard.TestPackets.udp;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.DatagramSocket;

import org.junit.jupiter.api.Test;

import antenna.io.PacketAPIOClick;
import antenna.io.PacketNetIOClick;
import controller.AccessPointNotifierClick;
import standard.accesspoint.AccessPoint;
import standard.accesspoint.AccessPointList;
import standin.AccessPointStandIn;
import standin.PacketTunnel;

class VirtualAntennaTest {

	static ByteArrayOutputStream output = new ByteArrayOutputStream();

	static void awaitOutput(String text) throws InterruptedException {
		for (int i = 0; i < 100 && !output.toString().contains(text); i++) {
			Thread.sleep(50);
		}
		assertTrue(output.toString().contains(text), "the controller did not print " + text);
	}

	@Test
	void controllerAnswersPingsFiltersAndForwards() throws Exception {
		PrintStream console = System.out;
		System.setOut(new PrintStream(new OutputStream() {
			public void write(int b) {
				console.write(b);
				output.write(b);
			}
		}, true));
		PacketTunnel gateway = new PacketTunnel("127.0.0.1", 10000, 11000);
		VirtualAntenna.main(new String[] { "127.0.0.1" });

		// a datagram from the gateway while no access point is listed is dropped, and the thread
		// still forwards the later one
		gateway.send(udp("10.0.0.9", "10.0.0.5", 0, 53, 5000));
		awaitOutput("Packet from");

		// announcements list both access points and read their configuration
		AccessPointStandIn first = new AccessPointStandIn("127.0.0.2", 7001, 7002, "1", "first", "10");
		AccessPointStandIn other = new AccessPointStandIn("127.0.0.3", 7001, 7002, "6", "other", "20");
		first.announce();
		awaitOutput("SSID: first");
		other.announce();
		awaitOutput("SSID: other");
		first.announce();
		awaitOutput("Is already in list");
		AccessPointList order = new AccessPointList();
		order.add(new AccessPoint(null, new byte[] { 127, 0, 0, 3 }));
		order.add(new AccessPoint(null, new byte[] { 127, 0, 0, 2 }));
		assertEquals("127.0.0.2", order.get(0).getIpaddr().toString());

		// web, DHCP and a non-echo ICMP packet for the service address go nowhere, so the echo
		// reply and the forwarded packet are the first datagrams to arrive after them
		other.tunnel.send(udp("10.0.0.5", "192.168.1.2", 1, 5000, 80));
		other.tunnel.send(udp("10.0.0.5", "192.168.1.2", 2, 68, 67));
		other.tunnel.send(icmp(13, "10.0.0.5", "192.168.1.2", 3));

		// an echo request comes back to the first listed access point
		byte[] ping = icmp(8, "10.0.0.5", "192.168.1.2", 4);
		other.tunnel.send(ping);
		assertEchoReply(ping, first.tunnel.received.poll(5, SECONDS));

		// a packet for another destination goes to the gateway once
		byte[] toNet = udp("10.0.0.5", "10.0.0.9", 5, 5000, 53);
		first.tunnel.send(toNet);
		other.tunnel.send(toNet);
		awaitOutput("Filter Packet");
		assertArrayEquals(toNet, gateway.received.poll(5, SECONDS));
		assertNull(gateway.received.poll(200, MILLISECONDS));

		// a datagram from the gateway goes to the first listed access point
		byte[] fromNet = udp("10.0.0.9", "10.0.0.5", 6, 53, 5000);
		gateway.send(fromNet);
		assertArrayEquals(fromNet, first.tunnel.received.poll(5, SECONDS));
		assertNull(other.tunnel.received.poll(200, MILLISECONDS));
	}

	@Test
	void initFailsWhenItsPortIsTaken() throws Exception {
		try (DatagramSocket taken = new DatagramSocket()) {
			int port = taken.getLocalPort();
			assertThrows(RuntimeException.class, () -> new AccessPointNotifierClick(null).init(port));
			assertThrows(RuntimeException.class, () -> new PacketAPIOClick().init(port));
			assertThrows(RuntimeException.class, () -> new PacketNetIOClick(null, 0, port, null).init());
		}
	}
}
