/*
 * Checks that Packet reads protocol, header length, ports and addresses from raw IPv4 bytes.
 */
package standard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static standard.TestPackets.icmp;
import static standard.TestPackets.packet;
import static standard.TestPackets.udp;

import org.junit.jupiter.api.Test;

class PacketTest {

	@Test
	void readsHeaderFromBytes() {
		// a header of 24 bytes, with one word of options before the UDP ports
		byte[] plain = udp("10.0.0.5", "10.0.0.9", 1, 5000, 53);
		// Copies the 20-byte header, leaves four zero bytes, then puts the UDP part at offset 24;
		// 0x46 sets IHL to 6 words, which is 24 bytes.
		byte[] options = new byte[plain.length + 4];
		System.arraycopy(plain, 0, options, 0, 20);
		System.arraycopy(plain, 20, options, 24, plain.length - 20);
		options[0] = 0x46;
		Packet np = packet(options);
		assertEquals(Packet.IPProtocol.UDP, np.getProtocol());
		assertEquals(24, np.getIhl());
		assertEquals(5000, np.getSrcPort());
		assertEquals(53, np.getDestPort());
		assertEquals("10.0.0.5", np.getSrcIP().toString());
		assertEquals("10.0.0.9", np.getDestIP().toString());

		np = packet(icmp(8, "10.0.0.5", "192.168.1.2", 1));
		assertEquals(Packet.IPProtocol.ICMP, np.getProtocol());
		// ICMP carries no ports, so the destination port reads as 0.
		assertEquals(0, np.getDestPort());
		assertEquals("192.168.1.2", np.getDestIP().toString());
	}
}
