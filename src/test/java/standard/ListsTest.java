package standard;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import standard.accesspoint.AccessPoint;
import standard.accesspoint.AccessPointList;
import standard.client.Client;
import standard.client.ClientList;

class ListsTest {

	static AccessPoint accessPoint() {
		return new AccessPoint(null, new byte[] { 10, 0, 0, 1 });
	}

	static Client client() {
		Client cl = new Client();
		cl.setIpaddr(new IPAddress("10.0.0.5"));
		return cl;
	}

	@Test
	void accessPointListKeepsFirstEntryPerAddress() {
		AccessPointList list = new AccessPointList();
		AccessPoint first = accessPoint();
		list.add(first);
		list.add(accessPoint());
		assertSame(first, list.get(0));
		assertNull(list.get(1));
		assertTrue(list.isInList(accessPoint()));
		assertSame(first, list.get(new IPAddress("10.0.0.1")));
		list.remove(accessPoint());
		assertFalse(list.isInList(first));
		assertNull(list.get(0));
	}

	@Test
	void clientListReplacesByAddress() {
		ClientList list = new ClientList();
		list.add(client());
		Client second = client();
		list.add(second);
		assertSame(second, list.get(new IPAddress("10.0.0.5")));
		list.remove(new IPAddress("10.0.0.5"));
		assertNull(list.get(new IPAddress("10.0.0.5")));
	}
}
