/*
 * Lists the states an access point can take; only NEW exists.
 */
package standard.accesspoint;

public enum AccessPointState {
	NEW
}
