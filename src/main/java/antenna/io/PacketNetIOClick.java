package antenna.io;

import antenna.PushElement;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import standard.IPAddress;
import standard.Packet;

/**
 * UDP link to the network: pushed packets go to netIP:netPort, and datagrams arriving on localPort
 * go to nextElement.
 */
public class PacketNetIOClick implements PacketNetIO, PushElement, Runnable {

	DatagramSocket socket;
	PushElement nextElement;
	Thread packetReceiverSocketThread;
	
	IPAddress netIP;
	int netPort;
	int localPort;
	
	public PacketNetIOClick(IPAddress netIP, int netPort, int localPort, PushElement nextElement) {
		this.netIP = netIP;
		this.netPort = netPort;
		this.localPort = localPort;
		this.nextElement = nextElement;
	}
	
	/**
	 * push and send both end in sendToNet, so this element can close a push chain.
	 */
	public int push(Packet np) {
		return sendToNet(np);
	}
	
	public int send(Packet np) {
		// send packet to the network
		return sendToNet(np);
	}

	/**
	 * Returns 0 when no next element is set.
	 */
	public int receive(Packet np) {
		// pass a received packet on to the next element
		if (nextElement != null) {
			return nextElement.push(np);
		} else {
			return 0;
		}		
	}

	public int setNextElement(PushElement nextElement) {
		this.nextElement = nextElement;
		return 0;
	}
	
	/**
	 * If binding localPort fails, init throws and no thread starts.
	 */
	public void init() {
		try {
			socket = new DatagramSocket(localPort);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		packetReceiverSocketThread = new Thread(this);
		packetReceiverSocketThread.start();
	}

	public void run() {
		// read new packets from the network
		
		try {
		    while(true) {
			    // construct a new datagram packet
			    DatagramPacket packet =
			        new DatagramPacket(new byte[3000], 3000);

			    // receive a datagram packet from this socket
			    socket.receive(packet);

			    // print out the data from the packet
			    InetAddress address = packet.getAddress();
			    int port = packet.getPort();
			    int len = packet.getLength();
			    byte[] data = packet.getData();

				System.out.println("Packet from " + address + ".\nPort " + port + ".\nLength " + len);
			    
			    // With no next element the datagram is discarded.
			    if (nextElement != null) {
					nextElement.push(new Packet(len, data));
			    } else {
					packet = null;
			    }
				
		      }
		} catch (Exception e) {
	      // Any exception, including a failed receive, ends the loop and the thread for good.
	      e.printStackTrace();
	    }

	}
	
	/**
	 * Sends only the first getLength bytes, from the socket bound to localPort, so answers from
	 * the network come back to run.
	 */
	public int sendToNet(Packet np) {
		// Packet from Enduser
		DatagramPacket packet = new DatagramPacket(np.getData(), np.getLength());
		packet.setAddress(netIP.toInetAddress());
		packet.setPort(netPort);
		try {
			System.out.println("Raus zum Internet");
			socket.send(packet);
		} catch (IOException e) {
			e.printStackTrace();
		}
	
		return 0;
	}
}
