/*
 * Bridges access points over one UDP socket. init binds the port and starts a thread that wraps
 * each received datagram in a Packet and pushes it to the next element. sendTo uses the same
 * socket to send a packet to the access point's click packet address and port. The socket exists
 * only after init, so sendTo must not be called earlier, and receiving stops for good once the
 * loop hits an exception.
 */
package antenna.io;

import antenna.PushElement;

import controller.AccessPointConnectorInfoClick;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

import standard.Packet;
import standard.accesspoint.AccessPoint;

public class PacketAPIOClick implements Runnable, PacketAPIO {

	DatagramSocket socket;
	PushElement nextElement;
	
	Thread packetReceiverSocketThread;
	
	public PacketAPIOClick(PushElement nextElement) {
		this.nextElement = nextElement;
	}
	
	public PacketAPIOClick() {
	}

	public int setNextElement(PushElement nextElement) {
		this.nextElement = nextElement;
		return 0;
	}

	/**
	 * If binding fails, init throws and no thread starts.
	 */
	public void init(int port) {
		try {
			socket = new DatagramSocket(port);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		
		packetReceiverSocketThread = new Thread(this);
		packetReceiverSocketThread.start();
	}
	
	public void run() {

		try {
			while(true) {
				// read new packets from connected access points
			    // construct a new datagram packet
			    DatagramPacket packet =
			        new DatagramPacket(new byte[3000], 3000);
	
			    // receive a datagram packet from this socket
			    socket.receive(packet);
	
			    int len = packet.getLength();
			    // A fresh 3000-byte buffer per datagram means the array handed to Packet is never
			    // reused by a later receive; longer datagrams are cut to 3000 bytes.
			    byte[] data = packet.getData();
			    
			    if (nextElement != null) {
					nextElement.push(new Packet(len, data));
			    } else {
					packet = null;
			    }
			}
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
	}
	
	public int sendTo(Packet np, AccessPoint ap) {
		// send Packet to Access Point
		
		DatagramPacket packet = new DatagramPacket(np.getData(), np.getLength());
		

		
		// Throws ClassCastException if the access point carries a different info type.
		AccessPointConnectorInfoClick apcc = (AccessPointConnectorInfoClick) ap.getApcInfo();
		
		packet.setAddress(apcc.getClickPacketIP().toInetAddress());
		packet.setPort(apcc.getClickPacketPort());
		try {
			System.out.println("Raus zum Client");
			socket.send(packet);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return 0;
	}
}
