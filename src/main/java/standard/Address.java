/*
 * Pairs an IP address with an Ethernet address, in package-private fields with no accessors.
 */
package standard;

public class Address {
	
	IPAddress ip;
	EtherAddress mac;

}
