package controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import controller.click.ControlSocket;

import java.io.IOException;
import java.net.InetAddress;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standard.IPAddress;
import standard.accesspoint.AccessPoint;
import standard.accesspoint.AccessPointList;
import standin.AccessPointStandIn;

/**
 * Against access point stand-ins that are never announced, so no controller of another test
 * lists them.
 */
class AccessPointConnectorClickTest {

	@BeforeAll
	static void startAccessPoint() throws IOException {
		new AccessPointStandIn("127.0.0.5", 7001, 7002, "6", "lab", "20");
	}

	static AccessPoint accessPoint(AccessPointConnectorClick connector, String address) {
		IPAddress ip = new IPAddress(address);
		AccessPoint ap = new AccessPoint(new AccessPointConnectorInfoClick(connector, ip, 7001, ip, 7002));
		ap.setIpaddr(ip);
		return ap;
	}

	@Test
	void setsAndReadsBackChannelPowerAndSsid() throws IOException {
		new AccessPointStandIn("127.0.0.4", 7001, 7002, "1", "lab", "10");
		AccessPointConnectorClick connector = new AccessPointConnectorClick(new AccessPointList());
		AccessPoint ap = accessPoint(connector, "127.0.0.4");
		assertEquals(0, connector.setChannel(ap, (byte) 11));
		assertEquals(0, connector.setTXPower(ap, 17));
		assertEquals(0, connector.setSsid(ap, "office"));
		assertEquals(11, connector.getChannel(ap));
		assertEquals(17, connector.getTXPower(ap));
		assertEquals("office", connector.getSsid(ap));
	}

	@Test
	void connectAPListsOnceAndReadsConfiguration() {
		AccessPointList apList = new AccessPointList();
		AccessPointConnectorClick connector = new AccessPointConnectorClick(apList);
		AccessPoint ap = accessPoint(connector, "127.0.0.5");
		connector.connectAP(ap);
		// A second object with the same address is not added, and the first stays at index 0.
		connector.connectAP(accessPoint(connector, "127.0.0.5"));
		assertSame(ap, apList.get(0));
		assertNull(apList.get(1));
		assertEquals("lab", ap.getSsid());
		assertEquals(6, ap.getChannel());
		assertEquals(20, ap.getPower());
	}

	@Test
	void unreachableAccessPointReadsAsMissing() {
		AccessPointConnectorClick connector = new AccessPointConnectorClick(new AccessPointList());
		AccessPoint ap = accessPoint(connector, "127.0.0.6");
		connector.getRemoteConfig(ap);
		assertNull(ap.getSsid());
		assertEquals(-1, ap.getChannel());
		assertEquals(-1, ap.getPower());
		assertEquals(-1, connector.setSsid(ap, "office"));
	}

	@Test
	void getAllInfoReadsChannel() {
		AccessPoint ap = accessPoint(new AccessPointConnectorClick(new AccessPointList()), "127.0.0.5");
		new AccessPointController().getAllInfo(ap);
		assertEquals(6, ap.getChannel());
	}

	@Test
	void readOfMissingHandlerThrowsWithServerLine() throws IOException {
		ControlSocket cs = new ControlSocket(InetAddress.getByName("127.0.0.5"), 7001);
		IOException e = assertThrows(IOException.class, () -> cs.read("ap", "nothing"));
		assertEquals("511 No such handler 'ap.nothing'", e.getMessage());
		cs.close();
	}
}
