/*
 * Holds a six-byte Ethernet MAC address in a zero-filled array.
 */
package standard;

public class EtherAddress {

	byte[] mac = new byte[6];

}
