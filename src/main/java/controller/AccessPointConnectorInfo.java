package controller;

/**
 * What a connector knows of one access point; apConnector is the connector that reaches it.
 */
public abstract class AccessPointConnectorInfo {

	AccessPointConnector apConnector;
}
