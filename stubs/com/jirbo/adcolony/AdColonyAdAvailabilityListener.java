// Stand-in for the AdColony SDK's AdColonyAdAvailabilityListener, which no registry here serves.
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener {
	void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
