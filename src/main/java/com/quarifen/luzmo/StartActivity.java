package com.quarifen.luzmo;

import android.net.Uri;

/** The launcher: picks a photo and opens this app's MainActivity with its URI as a string. */
public class StartActivity extends com.dalderia.flare.StartActivity {

	@Override
	protected Class<?> mainActivity() {
		return MainActivity.class;
	}

	@Override
	protected String pathname(Uri contentURI) {
		return contentURI.toString();
	}
}
