package controller;

public class AccessPointConnectorInfoJist extends AccessPointConnectorInfo {

	AccessPointConnectorClick apConnector;

	Object simulatedAP;

	public AccessPointConnectorInfoJist(
			AccessPointConnectorClick apConnector,
			Object simulatedAP) {
		this.apConnector = apConnector;
		this.simulatedAP = simulatedAP;
	}
}
