// Stand-in for the AdMob SDK's AdRequest, which no registry here serves: a plain request made by its Builder.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
