/*
 * Tests the access point and client lists. The access point list keeps the first entry per IP
 * address, the client list replaces an entry by address, and both withstand four threads adding
 * and removing at once.
 */
package standard;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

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
		// Removing a different object with the same address removes the listed one.
		list.remove(accessPoint());
		assertFalse(list.isInList(first));
		assertNull(list.get(0));
	}

	@Test
	void clientListReplacesByAddress() {
		ClientList list = new ClientList();
		list.add(client());
		Client second = client();
		// The second client with the same address replaces the first.
		list.add(second);
		assertSame(second, list.get(new IPAddress("10.0.0.5")));
		list.remove(new IPAddress("10.0.0.5"));
		assertNull(list.get(new IPAddress("10.0.0.5")));
	}

	@Test
	void listsServeSeveralThreadsAtOnce() throws Exception {
		AccessPointList aps = new AccessPointList();
		ClientList clients = new ClientList();
		Callable<Object> use = () -> {
			for (int i = 0; i < 10000; i++) {
				aps.add(accessPoint());
				aps.remove(accessPoint());
				clients.add(client());
				clients.remove(client());
			}
			return null;
		};
		ExecutorService threads = Executors.newFixedThreadPool(4);
		// Four threads run the loop with a 10-second limit. get rethrows any exception a thread
		// hit, and a task cut off by the limit throws as cancelled.
		for (Future<Object> run : threads.invokeAll(List.of(use, use, use, use), 10, SECONDS)) {
			run.get();
		}
		threads.shutdown();
	}
}
