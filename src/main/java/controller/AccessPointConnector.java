/*
 * Declares how the controller reads and sets an access point's channel, transmit power and SSID,
 * and how it registers an access point; the setters and connectAP return an int result.
 */
package controller;

import standard.EtherAddress;
import standard.accesspoint.AccessPoint;

/**
 * Interface for access point within the controller
 */
public interface AccessPointConnector {

	byte getChannel(AccessPoint ap);
	
	int setChannel(AccessPoint ap, byte channel);
	
	byte getTXPower(AccessPoint ap);
	
	int setTXPower(AccessPoint ap,int power);
	
	String getSsid(AccessPoint ap);
	
	int setSsid(AccessPoint ap,String string);
	
	int setSlottedAckPosition(AccessPoint ap, EtherAddress address, byte position);
	
	int enableClientPacketForwarding(AccessPoint ap, EtherAddress address, boolean mode);
	
	int connectAP(AccessPoint ap);
}
