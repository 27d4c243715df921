/*
 * Checks packet chain elements against a next element that records every pushed packet and returns
 * 7. A result of 7 therefore shows that a packet was handed on, and 0 shows that the element kept
 * it. The tests cover the pass-through elements, the duplicate filter and the backend filter for
 * the service address.
 */
package antenna;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static standard.TestPackets.icmp;
import static standard.TestPackets.packet;
import static standard.TestPackets.udp;

import backend.BackendServices;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import standard.IPAddress;
import standard.Packet;
import standard.accesspoint.AccessPointList;
import standard.client.ClientList;

class PacketElementsTest {

	List<Packet> pushed = new ArrayList<>();
	/**
	 * Records the packet and returns 7, so a forwarded push can be told apart from a 0 result.
	 */
	PushElement next = np -> {
		pushed.add(np);
		return 7;
	};

	@Test
	void elementsHandIpPacketOn() {
		Packet np = packet(udp("10.0.0.5", "10.0.0.9", 1, 5000, 53));
		assertEquals(7, new PacketCrcRecovery(next).push(np));
		assertEquals(7, new PacketStatistic(next, new AccessPointList(), new ClientList()).push(np));
		assertEquals(7, new WifiEtherDecap(next).push(np));
		assertEquals(List.of(np, np, np), pushed);
	}

	@Test
	void filterDropsDuplicateWhileInWindow() {
		// With 2 as the second argument, an immediate repeat of first is dropped with 0. After two
		// other packets, first passes again, so four of the five pushes reach next.
		PacketFilter filter = new PacketFilter(next, 2);
		byte[] first = udp("10.0.0.5", "10.0.0.9", 1, 5000, 53);
		assertEquals(7, filter.push(packet(first)));
		assertEquals(0, filter.push(packet(first)));
		filter.push(packet(udp("10.0.0.5", "10.0.0.9", 2, 5000, 53)));
		filter.push(packet(udp("10.0.0.5", "10.0.0.9", 3, 5000, 53)));
		assertEquals(7, filter.push(packet(first)));
		assertEquals(4, pushed.size());
	}

	@Test
	void serviceAddressGoesToBackendByPortAndProtocol() {
		List<Packet> replies = new ArrayList<>();
		PacketFilterBackend filter = new PacketFilterBackend(new IPAddress("192.168.1.2"),
				new BackendServices(np -> replies.add(np) ? 1 : 0), next);
		assertEquals(0, filter.push(packet(udp("10.0.0.5", "192.168.1.2", 1, 5000, 80))));
		assertEquals(0, filter.push(packet(udp("10.0.0.5", "192.168.1.2", 2, 68, 67))));
		assertEquals(0, filter.push(packet(udp("10.0.0.5", "192.168.1.2", 3, 5000, 53))));
		assertEquals(0, filter.push(packet(icmp(13, "10.0.0.5", "192.168.1.2", 4))));
		assertEquals(List.of(), replies);
		filter.push(packet(icmp(8, "10.0.0.5", "192.168.1.2", 5)));
		assertEquals(1, replies.size());

		// A packet to another address skips the backend and reaches next as the same object.
		Packet other = packet(udp("10.0.0.5", "10.0.0.9", 6, 5000, 80));
		assertEquals(7, filter.push(other));
		assertEquals(List.of(other), pushed);
	}
}
