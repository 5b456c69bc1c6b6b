// Stand-in for the AdMob SDK's InterstitialAd, which no registry here serves. There is no ad server:
// it holds one blank ad, so loading always succeeds and showing a loaded ad reports it opened.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener = new AdListener() {};
	private boolean loaded;

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String adUnitId) {}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		listener.onAdLoaded();
	}

	public void show() {
		if (loaded) {
			listener.onAdOpened();
		}
	}
}
