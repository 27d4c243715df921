package controller.click;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Client side of Click's ControlSocket protocol over TCP. Handler data is taken byte for char
 * (ISO-8859-1).
 */
public class ControlSocket {

	Socket socket;
	BufferedReader in;
	OutputStream out;

	/**
	 * Connects and reads the greeting; a server that does not speak ControlSocket 1.x throws.
	 */
	public ControlSocket(InetAddress host, int port) throws IOException {
		socket = new Socket(host, port);
		in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
		out = socket.getOutputStream();
		String greeting = in.readLine();
		if (greeting == null || !greeting.startsWith("Click::ControlSocket/1.")) {
			close();
			throw new IOException("Not a Click ControlSocket: " + greeting);
		}
	}

	public char[] read(String element, String handler) throws IOException {
		send("READ " + element + "." + handler + "\r\n");
		checkResponse();
		// the reply's data comes as "DATA n" and n bytes
		Pair data = StringUtils.firstWord(in.readLine());
		int len = (Integer) StringUtils.firstInteger((String) data.snd).fst;
		char[] result = new char[len];
		for (int pos = 0; pos < len;) {
			int n = in.read(result, pos, len - pos);
			if (n < 0) {
				throw new IOException("Connection closed in handler data");
			}
			pos += n;
		}
		return result;
	}

	public void write(String element, String handler, String data) throws IOException {
		send("WRITEDATA " + element + "." + handler + " " + data.length() + "\r\n" + data);
		checkResponse();
	}

	public void close() {
		try {
			socket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void send(String s) throws IOException {
		out.write(s.getBytes(StandardCharsets.ISO_8859_1));
		out.flush();
	}

	/**
	 * Reads message lines up to the last one (code followed by a space) and throws with that line
	 * unless its code is 200.
	 */
	private void checkResponse() throws IOException {
		String line;
		do {
			line = in.readLine();
			if (line == null) {
				throw new IOException("Connection closed");
			}
		} while (line.length() > 3 && line.charAt(3) == '-');
		if ((Integer) StringUtils.firstInteger(line).fst != 200) {
			throw new IOException(line);
		}
	}
}
