/*
 * Keeps access points keyed by IP address in a Hashtable, with a Vector holding the same entries
 * in insertion order. Every public method holds a fair single-permit semaphore around its work, so
 * the two collections change together.
 */
package standard.accesspoint;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.Semaphore;

import standard.IPAddress;

public class AccessPointList {
    Hashtable<IPAddress,AccessPoint> apList;
    /**
     * Mirrors apList's values in insertion order; only add and remove write it.
     */
    Vector apVector;
    
    private final Semaphore locked = new Semaphore(1, true);

    public AccessPointList(){
        apVector = new Vector();
        apList = new Hashtable<IPAddress,AccessPoint>();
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

    public int add (AccessPoint ap){

        lock();
        // Hashtable.contains tests values, not keys, using AccessPoint.equals, so an access point
        // whose IP is already stored is skipped rather than replacing the entry.
        if (!apList.contains(ap)) {
            apList.put(ap.getIpaddr(), ap);
            apVector.add(ap);
        }
        unlock();

        return 0;
    }

    public int remove (IPAddress ip){
    	lock();
        // apList.remove returns null for an absent IP, and removing null from the Vector changes
        // nothing since add never stores null.
        apVector.remove(apList.remove(ip));
        unlock();
        return 0;
    }

    public int remove (AccessPoint ap){
        return remove (ap.getIpaddr());
    }

    public AccessPoint get (IPAddress ip){
        lock();
        AccessPoint ap = apList.get(ip);
        unlock();
        return ap;
    }
    
    
    // Returns the entry at the given position in the table's key order, or null
    public AccessPoint get (int index) {
    	
    	 lock();
    	 Set<IPAddress> set = apList.keySet();
    	 Iterator<IPAddress> itr = set.iterator();  

    	 // For three entries, index 2 skips two keys and returns the third; a negative index skips
    	 // nothing and gives the first.
    	 for (int i = 0; i < index && itr.hasNext(); i++) {
             itr.next();
         }

    	 AccessPoint ap = null;
    	 if (itr.hasNext()) {
             IPAddress nextIP = itr.next();
             ap = apList.get(nextIP);
         }
    	 unlock();
    	 return ap;
    }

    public boolean isInList (AccessPoint ap){
        lock();
    	boolean result = apList.contains(ap);
        unlock();
        return result;
    }

}
