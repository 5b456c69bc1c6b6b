/*
 * Blends a texture drawable over a user photo and shows the result in centerImageView. The photo's
 * file path is held in source2, which comes from the launching intent, the gallery picker or the
 * camera file. The texture's resource id is held in currentTexture, and ProcessingBitmap reads
 * both. currentModeEffect picks one of two groups of categories (1–5 or 6–10), currentEffect picks
 * the category whose thumbnails fill the scroll strip, and a thumbnail tap (onClick) picks the
 * texture and blend mode. Categories 3–5 and 8–10 stay locked until the "effect3" preference holds
 * 9, which the rating dialog writes.
 */
package com.drasato.lomo;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalderia.flare.ExifUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Serves as the click listener for every thumbnail column built in setSubEffectView, and as
 * AdColony's ad and availability listener.
 */
public class MainActivity extends ActionBarActivity implements View.OnClickListener, AdColonyAdListener, AdColonyAdAvailabilityListener {

	/**
	 * Passed to AdColony.configure together with ZONE_ID.
	 */
	static final String APP_ID = "YOUR_ADCOLONY_APP_ID";
	/**
	 * Also names the zone of the video ad built in onAdColonyAdAvailabilityChange.
	 */
	static final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";

	/**
	 * Replaced by a new instance on every setUpAdmob call.
	 */
	private InterstitialAd intAd;
	private Button snapButton, cameraBut, albumBut,
			bokehBut, filmBut, rotateImageBut;
	private ImageView centerImageView, subCatEffectImageView;
	private Button effectBut1, effectBut2, effectBut3, effectBut4, effectBut5;
	private HorizontalScrollView horizontalScrollView;
	Uri source1;
	/**
	 * File path of the photo being edited, read by ProcessingBitmap and rotateImage.
	 */
	String source2;
	/**
	 * currentEffect is the category 1..10, currentModeEffect is 1 for the film group or 2 for the
	 * bokeh group, and currentTexture is the drawable id blended over the photo.
	 */
	int currentEffect, currentModeEffect, currentTexture;

	/**
	 * onActivityResult treats any OK result whose code is not 1 as a camera result, so this value
	 * itself is never compared.
	 */
	public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 10342;
	public final String APP_TAG = "MyCustomApp2";
	/**
	 * The name is fixed, so each capture overwrites the same file under Pictures/APP_TAG.
	 */
	public String photoFileName = "photo2.jpg";

	/*show interstitial*/
	private void setUpAdmob() {
		// Each call builds a fresh interstitial and shows it as soon as it loads. onCreate and
		// every effect button call this, so each such tap requests another ad.
		AdRequest.Builder adBuilder = new AdRequest.Builder();
		AdRequest adRequest = adBuilder.build();
		intAd = new InterstitialAd(MainActivity.this);
		intAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
		intAd.setAdListener(new AdListener() {
			public void onAdLoaded() {
				// Loading is asynchronous, so showing happens here rather than right after loadAd.
				intAd.show();
			}

			public void onAdOpened() {

				Log.d("ADMOB", "onAdOpened");

			}

			public void onAdClosed() {

			}

			@Override
			public void onAdLeftApplication() {

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {

			}
		});

		intAd.loadAd(adRequest);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Fields are set before bindWidget, setSubEffectView and setFirstProcess run, since those
		// read currentEffect, currentModeEffect and currentTexture. bindWidget must run before
		// setWidget and setSubEffectView because it assigns the views and preferences they use.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// "tl1" is the texture of the first thumbnail of category 1, which matches the default
		// category set just below.
		currentTexture = getResources()
				.getIdentifier("tl1", "drawable", getPackageName());

		currentModeEffect = 1;
		currentEffect = 1;

		// Configures AdColony before the views are bound, and locks portrait orientation on
		// non-tablets.
		setUpAdColony();
		bindWidget();
		setWidget();
		setSubEffectView();
		setFirstProcess();
		setUpAdmob();

	}

	// ++++++++++++++++++++++++++++++++++++++++++++++ COLONY
	private void setUpAdColony() {
		AdColony.configure(this, "version:1.0,store:google", APP_ID, ZONE_ID);
		// Registering makes onAdColonyAdAvailabilityChange receive availability callbacks.
		AdColony.addAdAvailabilityListener(this);
		if (!AdColony.isTablet())
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	private void setFirstProcess() {

		// Blend mode 7 is SCREEN in ProcessingBitmap's switch.
		source2 = getIntent().getStringExtra("pathname");
		Bitmap processedBitmap = ProcessingBitmap(7);
		// A null result leaves whatever the layout already shows.
		if (processedBitmap != null) centerImageView.setImageBitmap(processedBitmap);

	}

	/**
	 * Rebuilds the thumbnail strip for currentEffect (1..10). Thumbnails are drawables named
	 * prefix plus index, e.g. "slomo1".."slomo20" for effect 1. Any other value leaves effectCount
	 * at 0, which gives an empty strip. Callers clear horizontalScrollView first, since this adds
	 * a new child each time.
	 */
	private void setSubEffectView() {

		String effectName = "";
		int effectCount = 0;

		switch (currentEffect) {
		case 1:
			effectName = "slomo";
			effectCount = 20;
			break;
		case 2:
			effectName = "sretro";
			effectCount = 15;
			break;
		case 3:
			effectName = "suni";
			effectCount = 17;
			break;
		case 4:
			effectName = "sfilm";
			effectCount = 18;
			break;
		case 5:
			effectName = "sleak";
			effectCount = 13;
			break;
		case 6:
			effectName = "scb";
			effectCount = 19;
			break;
		case 7:
			effectName = "ssb";
			effectCount = 14;
			break;
		case 8:
			effectName = "smb";
			effectCount = 17;
			break;
		case 9:
			effectName = "stb";
			effectCount = 13;
			break;
		case 10:
			effectName = "shb";
			effectCount = 17;
			break;
		}

		// A new scroll view is built per call and nested inside horizontalScrollView; this is why
		// callers clear the outer view first.
		HorizontalScrollView hsv = new HorizontalScrollView(this);
		hsv.setBackgroundResource(android.R.color.transparent);
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		hsv.addView(ll);

		Boolean smallScreen = true;

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The width test picks the thumbnail size: a 720 px wide screen gets 130×130 thumbnails, a
		// 1080 px one gets 180×180.
		if (dm.widthPixels <= 768)
			smallScreen = true;
		else
			smallScreen = false;

		for (int i = 1; i <= effectCount; i++) {
			LinearLayout ll1 = new LinearLayout(this);
			ll1.setOrientation(LinearLayout.VERTICAL);
			ll.addView(ll1);
			ImageView iv1 = new ImageView(this);
			iv1.setPadding(20, 0, 0, 0);
			LinearLayout.LayoutParams layoutParams2;

			if (smallScreen) // smaller thumbnails for narrow screens
				layoutParams2 = new LinearLayout.LayoutParams(130, 130);
			else
				layoutParams2 = new LinearLayout.LayoutParams(180, 180);

			iv1.setLayoutParams(layoutParams2);
			String subEffectName = effectName + i;
			int subEffectId = getResources().getIdentifier(subEffectName,
					"drawable", getPackageName());
			iv1.setImageResource(subEffectId);
			ll1.addView(iv1);
			// The tag is the 1-based index that onClick appends to the texture prefix, e.g. tag 3
			// in category 2 selects "re3".
			ll1.setTag(i);
			ll1.setOnClickListener(this);
		}
		hsv.bringToFront();
		horizontalScrollView.addView(hsv);

	}

	/**
	 * Returns the file URI even when the directory cannot be created; that failure is only logged.
	 */
	public Uri getPhotoFileUri(String fileName) {
		// Get safe storage directory for photos
		File mediaStorageDir = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				APP_TAG);

		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
			Log.d(APP_TAG, "failed to create directory");
		}
		// Return the file target for the photo based on filename
		return Uri.fromFile(new File(mediaStorageDir.getPath() + File.separator
				+ fileName));
	}

	private void setWidget() {

		snapButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Toast.makeText(getApplicationContext(),
						"Save image to photo gallery", Toast.LENGTH_SHORT)
						.show();

				// The name is seconds since the epoch, so two saves within the same second share a
				// file name and the second overwrites the first.
				Long tsLong = System.currentTimeMillis() / 1000;
				String ts = tsLong.toString();

				File file = new File(Environment.getExternalStorageDirectory()
						.getPath() + "/" + ts + ".jpg");
				try {
					// get your image
					BitmapDrawable drawable = (BitmapDrawable) centerImageView
							.getDrawable();
					Bitmap bitmap = drawable.getBitmap();

					FileOutputStream ostream = new FileOutputStream(file);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
					ostream.flush();
					ostream.close();
					// Besides the JPEG file written above, this adds a second copy through
					// MediaStore so it appears in the gallery.
					MediaStore.Images.Media.insertImage(getContentResolver(),
							bitmap, ts, null);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "Image not saved",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		albumBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
				photoPickerIntent.setType("image/*");
				// Request code 1 is what onActivityResult uses to recognise a gallery pick.
				startActivityForResult(photoPickerIntent, 1);
				Log.i("Show ALubum", "Image");

			}
		});

		cameraBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// The camera writes to the fixed file, and onActivityResult rebuilds the same URI
				// to read it back.
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						getPhotoFileUri(photoFileName));
				startActivityForResult(intent,
						CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
			}
		});

		// Switches to the bokeh group (category 6) but leaves currentTexture unchanged, so the
		// photo keeps its current blend until a thumbnail is tapped.
		bokehBut.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				subCatEffectImageView.setImageResource(R.drawable.subcatbokeh);
				currentModeEffect = 2;
				// setSubEffectView appends a child, so the old strip is removed first, and
				// setScrollX(0) then returns to the first thumbnail.
				horizontalScrollView.removeAllViews();
				currentEffect = 6;
				setSubEffectView();
				horizontalScrollView.setScrollX(0);
				
			}
		});

		filmBut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				subCatEffectImageView.setImageResource(R.drawable.subcateffect);
				currentModeEffect = 1;
				horizontalScrollView.removeAllViews();
				currentEffect = 1;
				setSubEffectView();
				horizontalScrollView.setScrollX(0);
				
			}
		});

		rotateImageBut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				rotateImage();
			}
		});

	}

	/**
	 * Cycles 0 → 90 → 180 → 270 → 0; only these values are ever assigned.
	 */
	int rotateNum = 0;

	private void rotateImage() {
		switch (rotateNum) {
		case 0:
			rotateNum = 90;
			break;
		case 90:
			rotateNum = 180;
			break;
		case 180:
			rotateNum = 270;
			break;
		case 270:
			rotateNum = 0;
			break;
		}
		// Picasso reloads the photo file from source2, so the rotated view shows the unblended
		// photo, turned by the absolute angle rather than relative to the displayed bitmap.
		// ProcessingBitmap does not read rotateNum.
		Picasso.with(MainActivity.this)
				.load(new File(source2))
				.rotate(rotateNum)
				.into(centerImageView);
	}

	/*RATE & REVIEW*/
	SharedPreferences.Editor editor;
	SharedPreferences sp;
	/**
	 * Shows the unlock dialog used by effectBut3–5 while they are locked.
	 */
	public void rateMyApp() {

		new AlertDialog.Builder(MainActivity.this).setTitle("Rate & Review 5 star")
				.setMessage("for unlock effect")
				.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// 9 is the exact value the locked buttons test for. commit writes it
						// before the store page opens, so the unlock survives even if the app is
						// left.
						editor.putInt("effect3" , 9);
						editor.commit();

						String myUrl =
								"https://play.google.com/store/apps/details?id=com.drasato.lomo";
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
					}}).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {}}).show();

	}

	private void bindWidget() {

		// sp and editor are created here; rateMyApp and the effect buttons depend on them.
		sp=getSharedPreferences("savedata", MODE_PRIVATE);
		editor = sp.edit();

		snapButton = (Button) findViewById(R.id.snapButton);
		albumBut = (Button) findViewById(R.id.albumButton);
		cameraBut = (Button) findViewById(R.id.cameraButton);
		bokehBut = (Button) findViewById(R.id.flashButton);
		filmBut = (Button) findViewById(R.id.swapButton);
		rotateImageBut = (Button) findViewById(R.id.rotateButton);

		centerImageView = (ImageView) findViewById(R.id.centerImageView);
		subCatEffectImageView = (ImageView) findViewById(R.id.subcatView1);

		horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
		effectBut1 = (Button) findViewById(R.id.effectBut1);
		effectBut2 = (Button) findViewById(R.id.effectBut2);
		effectBut3 = (Button) findViewById(R.id.effectBut3);
		effectBut4 = (Button) findViewById(R.id.effectBut4);
		effectBut5 = (Button) findViewById(R.id.effectBut5);

		// Effect slot n maps to category n in film mode and n+5 in bokeh mode; for example
		// effectBut2 in bokeh mode gives category 7 ("ssb" thumbnails).
		effectBut1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				setUpAdmob();
				horizontalScrollView.removeAllViews();
				if (currentModeEffect == 1)
					currentEffect = 1;
				else
					currentEffect = 6;
				setSubEffectView();
				horizontalScrollView.setScrollX(0);
			}
		});

		effectBut2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setUpAdmob();
				horizontalScrollView.removeAllViews();
				if (currentModeEffect == 1)
					currentEffect = 2;
				else
					currentEffect = 7;
				setSubEffectView();
				horizontalScrollView.setScrollX(0);

			}
		});

		effectBut3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setUpAdmob();
				// The default of 0 keeps the slot locked until the dialog has stored 9.
				int sharedValue = sp.getInt("effect3", 0);
				if(sharedValue == 9)
				{
					horizontalScrollView.removeAllViews();
					if (currentModeEffect == 1)
						currentEffect = 3;
					else
						currentEffect = 8;
					setSubEffectView();
					horizontalScrollView.setScrollX(0);
				}
				else
				{
					// While locked, the strip and the image stay as they are and only the dialog
					// appears.
					rateMyApp();
				}

			}
		});

		effectBut4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setUpAdmob();
				int sharedValue = sp.getInt("effect3", 0);
				if(sharedValue == 9)
				{
					horizontalScrollView.removeAllViews();
					if (currentModeEffect == 1)
						currentEffect = 4;
					else
						currentEffect = 9;
					setSubEffectView();
					horizontalScrollView.setScrollX(0);
				}
				else
				{
					rateMyApp();
				}

			}
		});

		effectBut5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setUpAdmob();
				int sharedValue = sp.getInt("effect3", 0);
				if(sharedValue == 9)
				{
					horizontalScrollView.removeAllViews();
					if (currentModeEffect == 1)
						currentEffect = 5;
					else
						currentEffect = 10;
					setSubEffectView();
					horizontalScrollView.setScrollX(0);
				}
				else
				{
					rateMyApp();
				}

			}
		});

	}

	/**
	 * When the resolver returns no cursor, the URI's own path is used. Otherwise the first row's
	 * DATA column, or "" when there is no row or no such column, is returned and the cursor is
	 * closed.
	 */
	private String getRealPathFromURI(Uri contentURI) {
		Cursor cursor = getContentResolver().query(contentURI, null, null,
				null, null);
		if (cursor == null) {
			// For a file URI, such as the one from getPhotoFileUri, no provider answers and the
			// URI's own path serves as the file path.
			return contentURI.getPath();
		} else {
			boolean hasRow = cursor.moveToFirst();
			int idx = cursor
					.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
			String result = hasRow && idx >= 0 ? cursor.getString(idx) : "";
			cursor.close();
			return result;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		Log.i("Finish ", "Load Image");
		// Cancelled or failed results leave source2 and the shown image unchanged.
		if (resultCode == RESULT_OK) {

			if (requestCode == 1) {
				Uri selectedImage = data.getData();
				source2 = getRealPathFromURI(selectedImage);
				// Reblends with SCREEN and the current texture, even when the current category is
				// 2, whose thumbnails use LIGHTEN.
				Bitmap processedBitmap = ProcessingBitmap(7);
				if (processedBitmap != null) centerImageView.setImageBitmap(processedBitmap);

			} else {
				Uri selectedImage = getPhotoFileUri(photoFileName);
				source2 = getRealPathFromURI(selectedImage);
				Bitmap processedBitmap = ProcessingBitmap(7);
				if (processedBitmap != null) centerImageView.setImageBitmap(processedBitmap);

			}
		}
	}

	@SuppressLint("NewApi")
	private Bitmap ProcessingBitmap(int value) {

		// The texture is decoded at full size and later stretched to the photo's dimensions.
		Bitmap bm1 = BitmapFactory.decodeResource(getResources(), currentTexture);

		BitmapFactory.Options options = new BitmapFactory.Options();
		// The photo is decoded subsampled to reduce memory; the output size follows the decoded,
		// not the original, photo.
		options.inSampleSize = 3;
		Bitmap myBitmap = BitmapFactory.decodeFile(source2, options);
		// Not a decodable image: nothing to blend, and the callers keep the image they show.
		if (myBitmap == null) return null;

		// From here on, bm2's width and height set the size of the canvas, the scaled texture and
		// the painted rectangle.
		Bitmap bm2 = ExifUtil.rotateBitmap(source2, myBitmap);

		// ***************** Pick a bitmap config, falling back to ARGB_8888
		Bitmap.Config config = bm1.getConfig();
		if (config == null) {
			config = Bitmap.Config.ARGB_8888;
		}

		// ***************** Create bitmap back ground
		Bitmap newBitmap = Bitmap.createBitmap(bm2.getWidth(), bm2.getHeight(),
				config);
		Canvas newCanvas = new Canvas(newBitmap);

		// ***************** Resize bimap to have same size
		// The texture is stretched to the photo's exact size so it covers the whole canvas.
		bm1 = Bitmap.createScaledBitmap(bm1, bm2.getWidth(), bm2.getHeight(),
				true);
		bm2 = Bitmap.createScaledBitmap(bm2, bm2.getWidth(), bm2.getHeight(),
				true);
		// The texture is drawn first and becomes the destination, and the photo painted below is
		// the source of the blend. With SCREEN (7) both lighten each other, LIGHTEN (5) keeps the
		// brighter channel, and DST (4) leaves only the texture.
		newCanvas.drawBitmap(bm1, 0, 0, null);

		// ***************** Using paint to draw mode
		Paint pt = new Paint();
		// Any value outside 1..7 sets no xfermode, so the photo is painted over the texture with
		// normal alpha compositing.
		switch (value) {
		case 1:
			pt.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
			break;
		case 2:
			pt.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
			break;
		case 3:
			pt.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
			break;
		case 4:
			pt.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST));
			break;
		case 5:
			pt.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
			break;
		case 6:
			pt.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
			break;
		case 7:
			pt.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
			break;

		}

		BitmapShader shader = new BitmapShader(bm2, Shader.TileMode.CLAMP,
				Shader.TileMode.CLAMP);

		pt.setShader(shader);
		// The shader paints the photo one-to-one over a rectangle the size of the canvas, so the
		// whole texture is blended.
		newCanvas.drawRect(0.0f, 0.0f, bm2.getWidth(), bm2.getHeight(), pt);
		return newBitmap;

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		// Only the thumbnail columns built in setSubEffectView use this listener, and each carries
		// an Integer tag.
		int value = ((Integer) v.getTag());
		Log.d("Valueon", String.valueOf(value));

		int blendMode = 7;
		String subEffectName = "";
		Log.d("C EFFECT", String.valueOf(currentEffect));

		// Category picks the texture prefix and blend mode; only category 2 uses LIGHTEN (5), the
		// rest use SCREEN (7). For example category 6 with tag 4 gives "cb4" with SCREEN.
		switch (currentEffect) {
		case 1:
			subEffectName = "tl" + value;
			blendMode = 7;
			break;
		case 2:
			subEffectName = "re" + value;
			blendMode = 5;
			break;
		case 3:
			subEffectName = "uni" + value;
			blendMode = 7;
			break;
		case 4:
			subEffectName = "f" + value;
			blendMode = 7;
			break;
		case 5:
			subEffectName = "leak" + value;
			blendMode = 7;
			break;
		case 6:
			subEffectName = "cb" + value;
			blendMode = 7;
			break;
		case 7:
			subEffectName = "sb" + value;
			blendMode = 7;
			break;
		case 8:
			subEffectName = "mb" + value;
			blendMode = 7;
			break;
		case 9:
			subEffectName = "tb" + value;
			blendMode = 7;
			break;
		case 10:
			subEffectName = "hb" + value;
			blendMode = 7;
			break;
		}

		// The new texture id replaces currentTexture, so later reblends in onActivityResult reuse
		// it.
		currentTexture = getResources().getIdentifier(subEffectName,
				"drawable", getPackageName());
		Bitmap processedBitmap = ProcessingBitmap(blendMode);
		if (processedBitmap != null) centerImageView.setImageBitmap(processedBitmap);

		switch(value)
		{
		case 5:
			break;
		}

	}

	/* AD COLONY SETTINGS */

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd adColonyAd) {
		Log.d("AdColony", "onAdColonyAdAttemptFinished");
		// Marks the ad as shown once AdColony reports the attempt has finished.
		adColonyAd.shown();
	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd adColonyAd) {
		Log.d("AdColony", "onAdColonyAdStarted");
	}

	@Override
	public void onAdColonyAdAvailabilityChange(boolean available, String zone_id) {
		Log.i("tatty", String.valueOf(available));
		// Builds a video ad for ZONE_ID with this activity as listener and shows it on each
		// availability callback.
		AdColonyVideoAd ad = new AdColonyVideoAd(ZONE_ID).withListener(this);
		ad.show();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with AdColony.resume in onResume so the SDK follows the activity lifecycle.
		AdColony.pause();
	}

	@Override
	public void onResume() {
		super.onResume();
		AdColony.resume(this);
	}

}
