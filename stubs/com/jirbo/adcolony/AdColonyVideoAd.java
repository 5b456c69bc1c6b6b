// Stand-in for the AdColony SDK's AdColonyVideoAd, which no registry here serves. There is no ad
// server, so no video is ever available: show() only reports that the attempt finished, unshown.
package com.jirbo.adcolony;

public class AdColonyVideoAd extends AdColonyAd {
	private AdColonyAdListener listener;

	public AdColonyVideoAd(String zoneId) {}

	public AdColonyVideoAd withListener(AdColonyAdListener listener) {
		this.listener = listener;
		return this;
	}

	public void show() {
		listener.onAdColonyAdAttemptFinished(this);
	}
}
