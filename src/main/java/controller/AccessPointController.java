/*
 * Works through whichever AccessPointConnector an access point's connector info names, so the same
 * code serves any connector.
 */
package controller;

import standard.accesspoint.AccessPoint;
import standard.accesspoint.AccessPointList;

public class AccessPointController {

	public int setChannel(AccessPointList apList) {
		return 0;
	}
	
	public int getAllInfo(AccessPoint ap) {
		AccessPointConnectorInfo apci = ap.getApcInfo();
		AccessPointConnector apc = apci.apConnector;
		apc.getChannel(ap);
		// With the Click connector, a failed read stores -1 as the channel.
		ap.setChannel(apc.getChannel(ap));
		
		return 0;
	}

}
