/*
 * Listens for access point announcements on a UDP port on its own thread. The first 12 bytes of
 * each datagram are decoded into two IPv4 address and port pairs. These become an AccessPoint that
 * is passed to AccessPointConnectorClick.connectAP. The loop runs until receive throws; the
 * exception is then printed and the thread ends.
 */
package controller;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

import standard.IPAddress;
import standard.accesspoint.AccessPoint;

public class AccessPointNotifierClick implements Runnable {

	DatagramSocket socket;

	AccessPointConnectorClick apConnectorClick;

	Thread apNotifierClickThread;

	public AccessPointNotifierClick(AccessPointConnectorClick apConnectorClick) {
		this.apConnectorClick = apConnectorClick;
	}

	/**
	 * The socket is opened before the thread starts, so run never sees a null socket; a bind
	 * failure is rethrown unchecked.
	 */
	public void init(int port) {
		try {
			socket = new DatagramSocket(port);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		apNotifierClickThread = new Thread(this);
		apNotifierClickThread.start();
	}

	public void run() {
		try {
			while (true) {
				// getData returns the whole 1024-byte buffer, but addAP reads only its first 12
				// bytes.
				DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
				socket.receive(packet);
				addAP(packet.getData());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void addAP(byte[] data) {

		byte[] ip_byte = new byte[4];
		System.arraycopy(data, 0, ip_byte, 0, 4);
		// Big-endian port; the 0xFF masks stop sign extension, so bytes 0x1F 0x90 give 31*256 +
		// 144 = 8080.
		int click_port = (data[4] & 0xFF) * 256 + (data[5] & 0xFF);
		IPAddress click_ip = new IPAddress(ip_byte);
		// Reusing ip_byte works because IPAddress copies the four bytes into its own array.
		System.arraycopy(data, 6, ip_byte, 0, 4);
		int packet_port = (data[10] & 0xFF) * 256 + (data[11] & 0xFF);
		IPAddress packet_ip = new IPAddress(ip_byte);
		AccessPointConnectorInfoClick apcInfo = new AccessPointConnectorInfoClick(
				apConnectorClick, click_ip, click_port, packet_ip, packet_port);

		// At this point ip_byte holds the second (packet) address.
		AccessPoint newAP = new AccessPoint(apcInfo, ip_byte);
		apConnectorClick.connectAP(newAP);

	}
}
