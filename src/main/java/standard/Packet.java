/*
 * Parses an IPv4 header from raw bytes. The protocol comes from byte 9, the addresses from bytes
 * 12–19, and the header length from the low nibble of byte 0. For TCP and UDP the two ports come
 * from the four bytes just after the header. An int id built from the IP identification and the
 * addresses, plus two ICMP bytes for ICMP, is computed last. The type is always IP, and wifi
 * details can be attached through the second constructor.
 */
package standard;

import java.util.Hashtable;

public class Packet {

	public enum PacketType {
		WIFI802_11, IP, ARP, UNKNOWN
	};

	public enum IPProtocol {
		TCP, UDP, ICMP, IGMP, UNKNOWN
	};

	Hashtable<String, Object> packetAnno;

	PacketType pType;

	byte[] data;

	int length;

	PacketWifiInfo wifiinfo;

	int id;

	IPAddress srcIP;

	IPAddress destIP;

	IPProtocol ipProto;

	int ihl;

	int srcPort;

	int destPort;

	public Packet(int length, byte[] data) {
		this.pType = PacketType.IP;
		this.data = data;
		this.length = length;

		// Byte 9 is read as a signed value, so protocol numbers of 128 and above fall to the
		// default case.
		switch (data[9]) {
		case 0x1:
			ipProto = IPProtocol.ICMP;
			break;
		case 0x2:
			ipProto = IPProtocol.IGMP;
			break;
		case 0x6:
			ipProto = IPProtocol.TCP;
			break;
		case 0x11:
			ipProto = IPProtocol.UDP;
			break;
		default:
			System.out.println("Unknown Protocol: " + data[9]);
			ipProto = IPProtocol.UNKNOWN;
		}

		byte[] ip_byte = new byte[4];
		System.arraycopy(data, 12, ip_byte, 0, 4);
		srcIP = new IPAddress(ip_byte);
		System.arraycopy(data, 16, ip_byte, 0, 4);
		destIP = new IPAddress(ip_byte);

		// The low nibble counts 32-bit words; 0x45 gives 5*4 = 20 bytes.
		ihl = (data[0] & 0xF) * 4;

		if (ipProto == IPProtocol.TCP || ipProto == IPProtocol.UDP) {
			srcPort = (data[ihl] & 0xFF) * 256 + (data[ihl + 1] & 0xFF);
			destPort = (data[ihl + 2] & 0xFF) * 256 + (data[ihl + 3] & 0xFF);
		} else {
			srcPort = 0;
			destPort = 0;
		}

		// Must run last, because it reads ipProto, ihl and both addresses.
		genID();
	}

	public Packet(int length, byte[] data, PacketWifiInfo pwi) {
		this(length, data);
		setWifiInfo(pwi);

	}

	public PacketType getPacketType() {
		return pType;
	}

	public int getIhl() {
		return ihl;
	}

	public int getID() {
		return id;
	}

	public byte[] getData() {
		return data;
	}

	public int getLength() {
		return length;
	}

	public IPAddress getSrcIP() {
		return srcIP;
	}

	public IPAddress getDestIP() {
		return destIP;
	}

	public int getIPIdentifier() {
		return (data[4] & 0xFF) * 256 + (data[5] & 0xFF);
	}

	public IPProtocol getProtocol() {
		return ipProto;
	}

	public int getSrcPort() {
		return srcPort;
	}

	public int getDestPort() {
		return destPort;
	}

	public PacketWifiInfo getWifiInfo() {
		return wifiinfo;
	}
	
	private void genID() {

		int srcip = getSrcIP().toInt();

		int destip = getDestIP().toInt();

		int ipid = this.getIPIdentifier();

		if (ipProto == IPProtocol.ICMP)
			ipid += (data[ihl + 2] & 0xFF) * 256 + (data[ihl + 3] & 0xFF);

		// Int arithmetic wraps on overflow, so distinct packets can share an id.
		this.id = ipid * srcip + destip;
	}

	private void setWifiInfo(PacketWifiInfo pwi) {
		wifiinfo = pwi;
	}

}
