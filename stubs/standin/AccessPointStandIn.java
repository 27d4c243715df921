package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for an access point that runs Click (a device, not rebuilt); not part of the
 * controller. Serves the handlers ap/winfo.channel, ap/winfo.ssid and txpower.power over Click's
 * ControlSocket protocol on TCP at its address and control port, one connection after another,
 * announces itself to the controller's UDP port 12000 and tunnels packets through PacketTunnel on
 * its packet port.
 * Usage: AccessPointStandIn address controlPort packetPort channel ssid power
 */
public class AccessPointStandIn implements Runnable {

	Map<String, String> handlers = new ConcurrentHashMap<>();
	ServerSocket server;
	byte[] address;
	int controlPort;
	int packetPort;
	public final PacketTunnel tunnel;

	public AccessPointStandIn(String address, int controlPort, int packetPort, String channel,
			String ssid, String power) throws IOException {
		handlers.put("ap/winfo.channel", channel);
		handlers.put("ap/winfo.ssid", ssid);
		handlers.put("txpower.power", power);
		this.address = InetAddress.getByName(address).getAddress();
		this.controlPort = controlPort;
		this.packetPort = packetPort;
		server = new ServerSocket(controlPort, 50, InetAddress.getByAddress(this.address));
		tunnel = new PacketTunnel(address, packetPort, 12100);
		new Thread(this).start();
	}

	/**
	 * One datagram of 12 bytes to the controller: address, control port, address, packet port,
	 * ports high byte first.
	 */
	public void announce() throws IOException {
		ByteBuffer b = ByteBuffer.allocate(12).put(address).putShort((short) controlPort)
				.put(address).putShort((short) packetPort);
		try (DatagramSocket s = new DatagramSocket()) {
			s.send(new DatagramPacket(b.array(), 12, new InetSocketAddress("127.0.0.1", 12000)));
		}
	}

	public void run() {
		while (true) {
			try (Socket s = server.accept()) {
				serve(s);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	void serve(Socket s) throws IOException {
		BufferedReader in = new BufferedReader(
				new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
		Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.ISO_8859_1);
		out.write("Click::ControlSocket/1.3\r\n");
		out.flush();
		for (String line; (line = in.readLine()) != null; out.flush()) {
			String[] words = line.trim().split(" +", 3);
			String command = words[0];
			String handler = words.length > 1 ? words[1] : "";
			String value = words.length > 2 ? words[2] : "";
			String noHandler = "511 No such handler '" + handler + "'\r\n";
			if (command.equals("QUIT")) {
				return;
			} else if (command.equals("READ") && words.length == 2) {
				value = handlers.get(handler);
				out.write(value == null ? noHandler : "200 Read handler '" + handler + "' OK\r\nDATA "
						+ (value.length() + 1) + "\r\n" + value + "\n");
			} else if (command.equals("WRITE") && words.length > 1
					|| command.equals("WRITEDATA") && words.length == 3) {
				if (command.equals("WRITEDATA")) {
					char[] data = new char[Integer.parseInt(value)];
					for (int pos = 0, n; pos < data.length; pos += n) {
						if ((n = in.read(data, pos, data.length - pos)) < 0) {
							return;
						}
					}
					value = new String(data);
				}
				if (handlers.replace(handler, value.endsWith("\n")
						? value.substring(0, value.length() - 1) : value) == null) {
					out.write(noHandler);
				} else {
					out.write("200 Write handler '" + handler + "' OK\r\n");
				}
			} else {
				out.write("500 Syntax error\r\n");
			}
		}
	}

	public static void main(String[] args) throws Exception {
		AccessPointStandIn ap = new AccessPointStandIn(args[0], Integer.parseInt(args[1]),
				Integer.parseInt(args[2]), args[3], args[4], args[5]);
		ap.announce();
		ap.tunnel.sendStandardInput();
	}
}
