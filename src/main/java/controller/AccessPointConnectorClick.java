/*
 * Drives access points through a Click control socket. Each getter or setter opens a new
 * ControlSocket to the endpoint stored in the access point's AccessPointConnectorInfoClick, reads
 * or writes one element handler, and closes the socket. init starts an AccessPointNotifierClick on
 * a UDP port, and that notifier calls connectAP for each announced access point. Failures come
 * back as -1 from numeric methods and as null from getSsid.
 */
package controller;

import controller.click.ControlSocket;

import java.io.IOException;

import standard.EtherAddress;
import standard.accesspoint.AccessPoint;
import standard.accesspoint.AccessPointList;

public class AccessPointConnectorClick implements AccessPointConnector {

	/**
	 * Shared list that connectAP fills; connectAP runs on the notifier thread once init has been
	 * called.
	 */
	AccessPointList apList;

	int clickport;

	AccessPointNotifierClick apNotifier;

	public AccessPointConnectorClick(AccessPointList apList) {
		this.apList = apList;
	}

	/**
	 * Call this before announcements can arrive; the constructor alone does not listen.
	 */
	public int init(int clickport) {
		this.clickport = clickport;
		apNotifier = new AccessPointNotifierClick(this);
		apNotifier.init(this.clickport);
		return 0;
	}

	public byte getChannel(AccessPoint ap) {
		// If the connection fails, ccs is null, so the handler call fails inside its try block and
		// the method still returns its failure value.
		ControlSocket ccs = openClickConnection(ap);
		String channel = readHandler(ccs, "ap/winfo", "channel");
		closeClickConnection(ccs);
		// Handler replies can carry trailing whitespace, so the text is trimmed before it is
		// parsed; -1 means no reply was read.
		return channel == null ? -1 : new Byte(channel.trim());
	}

	public int setChannel(AccessPoint ap, byte channel) {
		ControlSocket ccs = openClickConnection(ap);
		int result = writeHandler(ccs, "ap/winfo", "channel", Byte
				.toString(channel));
		closeClickConnection(ccs);
		return result;
	}

	public byte getTXPower(AccessPoint ap) {
		ControlSocket ccs = openClickConnection(ap);
		// Power comes from the txpower element rather than ap/winfo.
		String power = readHandler(ccs, "txpower","power");
		closeClickConnection(ccs);
		return power == null ? -1 : new Byte(power.trim());
	}

	public int setTXPower(AccessPoint ap, int power) {
		ControlSocket ccs = openClickConnection(ap);
		int result = writeHandler(ccs, "txpower", "power", Integer
				.toString(power));
		closeClickConnection(ccs);
		return result;
	}

	public String getSsid(AccessPoint ap) {
		ControlSocket ccs = openClickConnection(ap);
		String essid = readHandler(ccs, "ap/winfo", "ssid");
		closeClickConnection(ccs);
		return essid == null ? null : essid.trim();
	}

	public int setSsid(AccessPoint ap, String ssid) {
		ControlSocket ccs = openClickConnection(ap);
		int result = writeHandler(ccs, "ap/winfo", "ssid", ssid);
		closeClickConnection(ccs);
		return result;
	}

	public int setSlottedAckPosition(AccessPoint ap, EtherAddress address,
			byte position) {
		return 0;
	}

	public int enableClientPacketForwarding(AccessPoint ap,
			EtherAddress address, boolean mode) {
		return 0;
	}

	/**
	 * Makes three separate connections, one for each value, and copies the results into the
	 * AccessPoint before printing them.
	 */
	public int getRemoteConfig(AccessPoint ap) {
		ap.setSsid(getSsid(ap));
		ap.setChannel(getChannel(ap));
		ap.setPower(getTXPower(ap));
		ap.printConfig();
		return 0;
	}

	/**
	 * A duplicate access point is not added twice, but its remote configuration is still fetched
	 * again.
	 */
	public int connectAP(AccessPoint ap) {
		if (!apList.isInList(ap)) {
			apList.add(ap);
		} else {
			System.out.println("Is already in list");
		}
		getRemoteConfig(ap);
		return 0;
	}

	private ControlSocket openClickConnection(AccessPoint ap) {
		// The cast assumes the access point was created with Click connector info, as
		// AccessPointNotifierClick does.
		AccessPointConnectorInfoClick apci = (AccessPointConnectorInfoClick) ap
				.getApcInfo();
		ControlSocket cliccs;
		try {
			cliccs = new ControlSocket(apci.clickIP.toInetAddress(),
					apci.clickPort);
		} catch (IOException e) {
			System.out.println("Unable to connect to AP");
			e.printStackTrace();
			return null;
		}
		return cliccs;
	}

	private String readHandler(ControlSocket cliccs, String element,
			String handler) {
		char[] resultchar = null;
		try {
			resultchar = cliccs.read(element, handler);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// The reply characters are returned as they are; callers do the trimming.
		return new String(resultchar);

	}

	private int writeHandler(ControlSocket cliccs, String element,
			String handler, String data) {
		try {
			cliccs.write(element, handler, data);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
		return 0;
	}
	
	/**
	 * Accepts the null left by a failed open, so callers can always call this.
	 */
	private int closeClickConnection(ControlSocket cliccs) {
		if (cliccs != null) {
			cliccs.close();
		}
		return 0;
	}

}
