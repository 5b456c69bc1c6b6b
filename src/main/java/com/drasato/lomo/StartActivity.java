package com.drasato.lomo;

/** The launcher: picks a photo and opens this app's MainActivity with its file path. */
public class StartActivity extends com.dalderia.flare.StartActivity {

	@Override
	protected Class<?> mainActivity() {
		return MainActivity.class;
	}
}
