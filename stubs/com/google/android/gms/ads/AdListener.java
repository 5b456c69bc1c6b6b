// Stand-in for the AdMob SDK's AdListener, which no registry here serves: the callbacks the apps override, empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {}

	public void onAdFailedToLoad(int errorCode) {}

	public void onAdLeftApplication() {}

	public void onAdLoaded() {}

	public void onAdOpened() {}
}
