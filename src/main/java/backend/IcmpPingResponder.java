/*
 * Answers ICMP echo requests by rewriting the received IPv4 packet in place into an echo reply and
 * pushing it on; other packets and short packets return 0. Each checksum is patched from the
 * changed 16-bit words instead of being recomputed.
 */
package backend;

import antenna.PushElement;

import standard.Packet;

public class IcmpPingResponder implements PushElement {

		private static class Icmp {
			
			public static boolean isEchoRequest(Packet np) {
				if (np.getData()[np.getIhl()] == 8) {
					return true;
				} else {
					return false;
				}
			}
			
			/**
			 * One's-complement update HC' = ~(~HC + ~m + m'). Example: csum 0xB1E6, old 0x4000,
			 * new 0 gives 0x4E19 + 0xBFFF = 0x10E18, which folds to 0x0E19 and inverts to 0xF1E6.
			 */
			private static int update_in_cksum(int csum, int old_hw, int new_hw) {
				int sum = (~csum & 0xffff) + (~old_hw & 0xffff) + new_hw;
		        sum = (sum & 0xffff) + (sum >> 16);
		        return ~(sum + (sum >> 16)) & 0xffff;
			}
			
			public static Packet createEchoReply(Packet np) {
				// Exchange IP source and destination addresses
				byte[] tmpip = new byte[4];
				// Swapping the two addresses leaves the one's-complement sum unchanged, so the IP
				// checksum needs no update for it.
				System.arraycopy(np.getData(), 16, tmpip, 0, 4);
				System.arraycopy(np.getData(), 12, np.getData(), 16, 4);
				System.arraycopy(tmpip, 0, np.getData(), 12, 4);
				
				// clear flags/fragment offset and update the IP checksum
				int ipsum = (np.getData()[10] & 0xff) * 256 + (np.getData()[11] & 0xff);
				int ip_off = (np.getData()[6] & 0xff) * 256 + (np.getData()[7] & 0xff);
				ipsum = update_in_cksum(ipsum, ip_off, 0);
				np.getData()[6] = 0;
				np.getData()[7] = 0;
				
				// set TTL to 255
				int old_hw = (np.getData()[8] & 0xff) * 256 + (np.getData()[9] & 0xff);
				np.getData()[8] = (byte) 0xFF;
				// The TTL shares a 16-bit word with the protocol byte, so the whole word in bytes
				// 8-9 goes into the update.
				int new_hw = (np.getData()[8] & 0xff) * 256 + (np.getData()[9] & 0xff);
				ipsum = update_in_cksum(ipsum, old_hw, new_hw);
				
				np.getData()[10] = (byte) (((ipsum & 0xff00) >> 8) & 0xff);
				np.getData()[11] = (byte) (ipsum & 0xff);
				// ---- //
				
				// ICMP type/code to echo reply and update the ICMP checksum
				old_hw = (np.getData()[np.getIhl()] & 0xff) * 256 + (np.getData()[np.getIhl() + 1] & 0xff);
				np.getData()[np.getIhl()] = 0;
				np.getData()[np.getIhl() + 1] = 0;
						
				ipsum = (np.getData()[np.getIhl() + 2] & 0xff) * 256 + (np.getData()[np.getIhl() + 3] & 0xff);
				ipsum = update_in_cksum(ipsum, old_hw, 0);
				
				np.getData()[np.getIhl() + 2] = (byte) (((ipsum & 0xff00) >> 8) & 0xff);
				np.getData()[np.getIhl() + 3] = (byte) (ipsum & 0xff);

				return np;
				
			}
	}

	PushElement nextElement;
	
	public IcmpPingResponder(PushElement nextElement) {
		this.nextElement = nextElement;
	}
	
	private static boolean hasIcmpHeader(Packet np) {
		byte[] data = np.getData();
		if (data == null) {
			return false;
		}
		int len = Math.min(np.getLength(), data.length);
		int ihl = np.getIhl();
		// ihl is a byte offset, and ihl <= len - 4 keeps the ICMP type, code and checksum inside
		// the data. For example, len 28 with ihl 20 passes, and ihl 28 fails.
		return len >= 20 && ihl >= 20 && ihl <= len - 4;
	}
	
	public int push(Packet np) {
		// on echo request create an echo reply
		System.out.println("Echo request");
		
		if (!hasIcmpHeader(np)) {
			return 0;
		}
		
		if (!Icmp.isEchoRequest(np)) {
			return 0;
		}
		
		np = Icmp.createEchoReply(np);
		
		return nextElement.push(np);
	}

}
