/*
 * Keeps clients keyed by IP address in a Hashtable, holding a fair single-permit semaphore around
 * each operation.
 */
package standard.client;

import java.util.Hashtable;
import java.util.concurrent.Semaphore;

import standard.IPAddress;

public class ClientList {

    Hashtable clientList;
    private final Semaphore locked = new Semaphore(1, true);

    public ClientList(){
        clientList = new Hashtable<IPAddress,Client>();
        
    }

    private void lock() {
        try {
            locked.acquire();
        } catch (InterruptedException e) {
            System.out.println("Thread is interrupted");
            e.printStackTrace();
        }
    }

    private void unlock() {
    	locked.release();
    }
    
    
    public int add(Client cl){
    	lock();
        // Hashtable.put replaces any client already stored under the same IP, unlike
        // AccessPointList.add; a client with no IP makes put throw NullPointerException.
        clientList.put(cl.getIpaddr(),cl);
        unlock();
        return 0;
    }

    public int remove(IPAddress ip){
    	lock();
      clientList.remove(ip);
      unlock();
      return 0;
    }

    public int remove(Client cl){
      return remove(cl.getIpaddr());
    }

    public Client get(IPAddress ip){
    	lock();
        Client cl = (Client)clientList.get(ip);
        unlock();
        return cl;
    }

    public boolean isInList(Client cl){
    	lock();
      // contains searches values with the inherited identity equals, so only this exact instance
      // matches, not another client with the same IP.
      boolean result = clientList.contains(cl);
      unlock();
      return result;
    }

}
