package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in code, not part of the controller: the UDP packet tunnel that the access point and
 * gateway stand-ins share. Each datagram that arrives is printed as one line and kept in
 * received; each hex line read from standard input goes to the controller as one datagram.
 */
public class PacketTunnel implements Runnable {

	DatagramSocket socket;
	InetSocketAddress controller;
	public final BlockingQueue<byte[]> received = new LinkedBlockingQueue<>();

	public PacketTunnel(String address, int port, int controllerPort) throws IOException {
		socket = new DatagramSocket(new InetSocketAddress(address, port));
		controller = new InetSocketAddress("127.0.0.1", controllerPort);
		new Thread(this).start();
	}

	public void send(byte[] data) throws IOException {
		socket.send(new DatagramPacket(data, data.length, controller));
	}

	/**
	 * Sends each non-empty line of standard input as one datagram, until its end.
	 */
	public void sendStandardInput() throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			line = line.replaceAll("\\s", "");
			if (!line.isEmpty()) {
				send(HexFormat.of().parseHex(line));
			}
		}
	}

	public void run() {
		try {
			while (true) {
				DatagramPacket packet = new DatagramPacket(new byte[3000], 3000);
				socket.receive(packet);
				byte[] data = Arrays.copyOf(packet.getData(), packet.getLength());
				System.out.println(describe(data));
				received.add(data);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Source and destination address, IP protocol number, length and the bytes in hex.
	 */
	static String describe(byte[] data) throws IOException {
		byte[] header = Arrays.copyOf(data, 20);
		return InetAddress.getByAddress(Arrays.copyOfRange(header, 12, 16)).getHostAddress() + " > "
				+ InetAddress.getByAddress(Arrays.copyOfRange(header, 16, 20)).getHostAddress()
				+ " protocol " + (header[9] & 0xFF) + " length " + data.length + ": "
				+ HexFormat.of().formatHex(data);
	}
}
