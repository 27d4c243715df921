/*
 * Holds one client's IP, Ethernet address and channel. It has no equals or hashCode override, so
 * collections compare clients by identity.
 */
package standard.client;

import java.util.Hashtable;

import standard.EtherAddress;
import standard.IPAddress;
import standard.accesspoint.AccessPoint;
import standard.accesspoint.AccessPointList;

public class Client {


    IPAddress ipaddr;
    EtherAddress etheraddr;

    byte channel;
    AccessPoint hisAP;

    AccessPointList guarantorAP;
    AccessPointList discerningAP;
    Hashtable<AccessPoint, Integer> apRXPower;

    public IPAddress getIpaddr() {
        return ipaddr;
    }

    public void setIpaddr(IPAddress ipaddr) {
        this.ipaddr = ipaddr;
    }

    public EtherAddress getEtheraddr() {
        return etheraddr;
    }

    public void setEtheraddr(EtherAddress etheraddr) {
        this.etheraddr = etheraddr;
    }

    public byte getChannel() {
        return channel;
    }

    public void setChannel(byte channel) {
        this.channel = channel;
    }
}
