// Stand-in for the AdColony SDK, which no registry here serves. There is no ad server: each
// configured zone is reported to availability listeners as having no ad.
package com.jirbo.adcolony;

import android.app.Activity;
import android.util.Log;

public class AdColony {
	private static Activity activity;
	private static String[] zoneIds = {};
	private static boolean paused;

	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
		AdColony.activity = activity;
		AdColony.zoneIds = zoneIds;
	}

	public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
		for (String zoneId : zoneIds) {
			listener.onAdColonyAdAvailabilityChange(false, zoneId);
		}
	}

	public static boolean isTablet() {
		return activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;
	}

	public static void pause() {
		paused = true;
		Log.d("AdColony", "paused");
	}

	public static void resume(Activity activity) {
		if (paused) {
			Log.d("AdColony", "resumed");
		}
		paused = false;
	}
}
