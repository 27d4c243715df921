/*
 * Holds the two endpoints that an announcement datagram gives for one access point. The first is
 * the Click control address and port that AccessPointConnectorClick connects to for each request.
 * The second is a packet address and port, which has accessors.
 */
package controller;

import standard.IPAddress;

public class AccessPointConnectorInfoClick extends AccessPointConnectorInfo{

	/**
	 * Control host; openClickConnection turns it into an InetAddress for each request.
	 */
	IPAddress clickIP;
	
	int clickPort;
	
	/**
	 * Taken from bytes 6–11 of the announcement.
	 */
	IPAddress clickPacketIP;
	
	int clickPacketPort;

	public AccessPointConnectorInfoClick(AccessPointConnectorClick apConnector, IPAddress clickIP, int clickPort, IPAddress clickPacketIP, int clickPacketPort) {
		this.apConnector = apConnector;
		this.clickIP = clickIP;
		this.clickPort = clickPort;
		this.clickPacketIP = clickPacketIP;
		this.clickPacketPort = clickPacketPort;
	}

	public IPAddress getClickPacketIP() {
		return clickPacketIP;
	}

	public void setClickPacketIP(IPAddress clickPacketIP) {
		this.clickPacketIP = clickPacketIP;
	}

	public int getClickPacketPort() {
		return clickPacketPort;
	}

	public void setClickPacketPort(int clickPacketPort) {
		this.clickPacketPort = clickPacketPort;
	}
	
}
