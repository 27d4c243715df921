/*
 * Connector info that holds an opaque simulated access point object in place of network endpoints.
 */
package controller;

public class AccessPointConnectorInfoJist extends AccessPointConnectorInfo {

	Object simulatedAP;

	public AccessPointConnectorInfoJist(
			AccessPointConnectorClick apConnector,
			Object simulatedAP) {
		this.apConnector = apConnector;
		this.simulatedAP = simulatedAP;
	}
}
