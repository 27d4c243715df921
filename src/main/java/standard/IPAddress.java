/*
 * Stores an IPv4 address as four bytes and also as a packed int, which drives equals and hashCode.
 * It converts to InetAddress and to dotted text.
 */
package standard;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class IPAddress {

	byte[] ip;

	int intIP;

	public IPAddress(String addr) {

		try {
			ip = InetAddress.getByName(addr).getAddress();
		} catch (UnknownHostException e) {
			throw new IllegalArgumentException(e);
		}

		intIP = ((((ip[0]) * 256 + ip[1]) * 256 + ip[2]) * 256 + ip[3]);

	}

	/**
	 * Only the first four bytes are copied, so the caller may reuse its array.
	 */
	public IPAddress(byte[] ip) {
		this.ip = new byte[4];
		setIp(ip);
	}

	public byte[] getIp() {
		return ip;
	}

	public void setIp(byte[] ip) {
		System.arraycopy(ip, 0, this.ip, 0, 4);
		intIP = ((((ip[0]) * 256 + ip[1]) * 256 + ip[2]) * 256 + ip[3]);
	}

	public int toInt() {
		return intIP;
	}

	public InetAddress toInetAddress() {
		try {
			return InetAddress.getByAddress(ip);
		} catch (UnknownHostException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	@Override
	public boolean equals(Object ip) {
		// Compares only the packed ints, which matches hashCode.
		return intIP == ((IPAddress) ip).toInt();
	}

	@Override
	public int hashCode() {
		return intIP;
	}

	@Override
	public String toString() {
		StringBuffer ipString = new StringBuffer();
		// Adding 256 and taking % 256 maps a signed byte back to 0–255, for example -56 to 200.
		ipString.append((ip[0] + 256) % 256).append('.');
		ipString.append((ip[1] + 256) % 256).append('.');
		ipString.append((ip[2] + 256) % 256).append('.');
		ipString.append((ip[3] + 256) % 256);
		return ipString.toString();
	}
}
