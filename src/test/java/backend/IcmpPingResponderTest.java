/*
 * Checks that only a complete ICMP echo request becomes a reply pushed to the next element, whose
 * status the responder returns.
 */
package backend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static standard.TestPackets.assertEchoReply;
import static standard.TestPackets.icmp;
import static standard.TestPackets.packet;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import standard.Packet;

class IcmpPingResponderTest {

	List<Packet> pushed = new ArrayList<>();
	IcmpPingResponder responder = new IcmpPingResponder(np -> pushed.add(np) ? 7 : 0);

	@Test
	void echoRequestGetsReply() {
		byte[] request = icmp(8, "10.0.0.5", "192.168.1.2", 1);
		// Pushes a clone, so request stays as built and can serve as the basis for the expected
		// reply.
		assertEquals(7, responder.push(packet(request.clone())));
		assertEchoReply(request, pushed.get(0).getData());
	}

	@Test
	void otherOrShortIcmpGetsNoReply() {
		assertEquals(0, responder.push(packet(icmp(13, "10.0.0.5", "192.168.1.2", 1))));
		// A stated length of 23 is below the 32 bytes that icmp builds, so no reply is made.
		assertEquals(0, responder.push(new Packet(23, icmp(8, "10.0.0.5", "192.168.1.2", 2))));
		assertEquals(List.of(), pushed);
	}
}
