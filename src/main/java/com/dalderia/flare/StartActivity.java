package com.dalderia.flare;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * The launcher: lets the user choose a photo, then opens MainActivity with it in the "pathname"
 * extra and closes. Cancelling the picker just closes it. The other apps' launchers extend this
 * one with their own MainActivity and the form of photo it reads.
 */
public class StartActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
		photoPickerIntent.setType("image/*");
		startActivityForResult(photoPickerIntent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			Intent intent = new Intent(this, mainActivity());
			intent.putExtra("pathname", pathname(data.getData()));
			startActivity(intent);
		}
		finish();
	}

	protected Class<?> mainActivity() {
		return MainActivity.class;
	}

	/** The chosen photo's file path, looked up as MainActivity's getRealPathFromURI does. */
	protected String pathname(Uri contentURI) {
		Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
		if (cursor == null) {
			return contentURI.getPath();
		}
		int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
		String result = cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : "";
		cursor.close();
		return result;
	}
}
