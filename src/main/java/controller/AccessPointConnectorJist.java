/*
 * Implements AccessPointConnector without contacting anything. Every getter returns 0 or null, and
 * every other method returns 0 with no side effects. Because 0 is also the success value of
 * AccessPointConnectorClick's setters, callers see every call as succeeding.
 */
package controller;

import standard.EtherAddress;
import standard.accesspoint.AccessPoint;

public class AccessPointConnectorJist implements AccessPointConnector {

	public byte getChannel(AccessPoint ap) {
		return 0;
	}

	public int setChannel(AccessPoint ap, byte channel) {
		return 0;
	}

	public byte getTXPower(AccessPoint ap) {
		return 0;
	}

	public int setTXPower(AccessPoint ap, int power) {
		return 0;
	}

	public String getSsid(AccessPoint ap) {
		return null;
	}

	public int setSsid(AccessPoint ap, String ssid) {
		return 0;
	}

	public int setSlottedAckPosition(AccessPoint ap, EtherAddress address,
			byte position) {
		return 0;
	}

	public int enableClientPacketForwarding(AccessPoint ap,
			EtherAddress address, boolean mode) {
		return 0;
	}

	public int connectAP(AccessPoint ap) {
		return 0;
	}

}
