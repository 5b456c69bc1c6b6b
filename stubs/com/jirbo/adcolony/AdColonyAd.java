// Stand-in for the AdColony SDK's AdColonyAd, which no registry here serves. With no ad server no
// ad is ever shown.
package com.jirbo.adcolony;

public class AdColonyAd {
	public boolean shown() {
		return false;
	}
}
