/*
 * Holds the state of one access point: its IP and Ethernet addresses, lifecycle state, radio
 * settings and a list of neighbouring access points. Identity rests on the IP address alone,
 * because equals and hashCode look only at ipaddr. So two instances with the same IP count as the
 * same entry in a hashed collection. The IP must therefore be set before either method is called
 * or the object is stored. Each new instance starts in state NEW with an empty neighbour list.
 */
package standard.accesspoint;

import controller.AccessPointConnectorInfo;

import standard.EtherAddress;
import standard.IPAddress;

public class AccessPoint {

    IPAddress ipaddr;
    EtherAddress etheraddr;
    AccessPointState apState;

    String ssid;
    byte channel;
    byte power;
    byte mode;
    byte[] supportedRates;

    AccessPointList neighbours;

    AccessPointConnectorInfo apcInfo;

    public AccessPoint (AccessPointConnectorInfo apcInfo){
        this.apcInfo = apcInfo;
        neighbours = new AccessPointList();
        apState = AccessPointState.NEW;
    }

    /**
     * Delegates to the one-argument constructor first, so the state and neighbour list exist
     * before the IP is built from the raw bytes.
     */
    public AccessPoint (AccessPointConnectorInfo apcInfo, byte[] ip_byte){
        this (apcInfo);
        setIpaddr(new IPAddress(ip_byte));
    }

    public AccessPointConnectorInfo getApcInfo(){
        return apcInfo;
    }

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

    public AccessPointState getApState() {
        return apState;
    }

    public void setApState(AccessPointState apState) {
        this.apState = apState;
    }

    public byte getChannel() {
        return channel;
    }

    public void setChannel(byte channel) {
        this.channel = channel;
    }

    public byte getPower() {
        return power;
    }

    public void setPower(byte power) {
        this.power = power;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public byte getMode() {
        return mode;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public byte[] getSupportedRates() {
        return supportedRates;
    }

    public void setSupportedRates(byte[] supportedRates) {
        this.supportedRates = supportedRates;
    }

    /**
     * AccessPointList.add skips an access point whose IP is already stored, so adding the same
     * neighbour twice leaves one entry.
     */
    public void addNeighbour(AccessPoint ap){
        neighbours.add(ap);
    }

    /**
     * Removal goes by IP, so any stored neighbour with the same IP is dropped, not only this
     * instance.
     */
    public void removeNeighbour(AccessPoint ap){
        neighbours.remove(ap);
    }

    @Override
    public boolean equals (Object ap) {

        if (this == ap) {
            return true;
        }

        if ( !(ap instanceof AccessPoint)) {
            return false;
        }

        AccessPoint cap = (AccessPoint) ap;

        // Throws NullPointerException when this instance has no IP yet.
        return ipaddr.equals(cap.ipaddr);
    }

    @Override
    public int hashCode() {
        return ipaddr.hashCode();
    }
    
    
    public void printConfig() {
    	
    	System.out.println(
    			  "SSID: "+ssid+"\n"
    	    	+ "Power: "+power+"\n"
    	    	+ "Channel: "+channel);
    }

}
