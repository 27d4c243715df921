package standard;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

/**
 * Builds IPv4 packets with valid checksums for the tests, and checks an echo reply.
 */
public class TestPackets {

	/** A 20-byte header (flags DF, TTL 64, the given IP identifier) and the payload. */
	public static byte[] ip(int protocol, String src, String dest, int id, byte[] payload) {
		byte[] b = new byte[20 + payload.length];
		b[0] = 0x45;
		b[3] = (byte) b.length;
		b[4] = (byte) (id >> 8);
		b[5] = (byte) id;
		b[6] = 0x40;
		b[8] = 64;
		b[9] = (byte) protocol;
		System.arraycopy(new IPAddress(src).getIp(), 0, b, 12, 4);
		System.arraycopy(new IPAddress(dest).getIp(), 0, b, 16, 4);
		System.arraycopy(payload, 0, b, 20, payload.length);
		setChecksum(b, 0, 20, 10);
		return b;
	}

	/** ICMP of the given type, code 0, identifier and sequence 1, data "ping". */
	public static byte[] icmp(int type, String src, String dest, int id) {
		byte[] icmp = { (byte) type, 0, 0, 0, 0, 1, 0, 1, 'p', 'i', 'n', 'g' };
		setChecksum(icmp, 0, icmp.length, 2);
		return ip(1, src, dest, id, icmp);
	}

	public static byte[] udp(String src, String dest, int id, int srcPort, int destPort) {
		return ip(17, src, dest, id, new byte[] { (byte) (srcPort >> 8), (byte) srcPort,
				(byte) (destPort >> 8), (byte) destPort, 0, 12, 0, 0, 'd', 'a', 't', 'a' });
	}

	public static Packet packet(byte[] data) {
		return new Packet(data.length, data);
	}

	/** The folded one's complement sum of the 16-bit words: 0xFFFF where the checksum holds. */
	public static int sum(byte[] b, int off, int len) {
		int sum = 0;
		for (int i = off; i < off + len; i += 2) {
			sum += (b[i] & 0xFF) << 8 | (i + 1 < off + len ? b[i + 1] & 0xFF : 0);
		}
		while (sum >> 16 != 0) {
			sum = (sum & 0xFFFF) + (sum >> 16);
		}
		return sum;
	}

	static void setChecksum(byte[] b, int off, int len, int at) {
		int checksum = ~sum(b, off, len) & 0xFFFF;
		b[at] = (byte) (checksum >> 8);
		b[at + 1] = (byte) checksum;
	}

	/**
	 * The reply is the request with addresses swapped, flags and fragment offset cleared, TTL
	 * 255 and type 0, and both checksums valid.
	 */
	public static void assertEchoReply(byte[] request, byte[] reply) {
		assertNotNull(reply, "no echo reply");
		byte[] expected = request.clone();
		System.arraycopy(request, 12, expected, 16, 4);
		System.arraycopy(request, 16, expected, 12, 4);
		expected[6] = 0;
		expected[8] = (byte) 255;
		expected[20] = 0;
		expected[10] = reply[10];
		expected[11] = reply[11];
		expected[22] = reply[22];
		expected[23] = reply[23];
		assertArrayEquals(expected, reply);
		assertEquals(0xFFFF, sum(reply, 0, 20));
		assertEquals(0xFFFF, sum(reply, 20, reply.length - 20));
	}
}
