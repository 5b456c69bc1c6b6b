/*
 * Shows a photo blended with a chosen texture overlay, lets the user choose the photo and the
 * texture, rotate the photo and save the shown image, and loads interstitial and video ads. The
 * photo Uri in source2 and the texture resource id in currentTexture are the shared state: the
 * launch extra, the album and camera results and each thumbnail tap update one of them and then
 * call ProcessingBitmap, whose result goes into centerImageView. The mode buttons and the five
 * effect buttons set currentModeEffect and currentEffect, and setSubEffectView rebuilds the
 * thumbnail strip for that effect. Tapping a thumbnail reaches onClick(View), which turns the
 * effect number and the thumbnail index into a texture name and a blend mode. Effect buttons three
 * to five open only after the rating dialog stores a flag in preferences.
 */
package com.quarifen.luzmo;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends ActionBarActivity implements View.OnClickListener, AdColonyAdListener, AdColonyAdAvailabilityListener {
	private Button albumBut;
	private Button cameraBut;
	private Button filmBut;
	private Button bokehBut;
	private Button bonusBut;
	private Button rotateImageBut;
	private Button snapButton;
	private Button effectBut1;
	private Button effectBut2;
	private Button effectBut3;
	private Button effectBut4;
	private Button effectBut5;
	private ImageView centerImageView;
	private ImageView subCatEffectImageView;
	private HorizontalScrollView horizontalScrollView;
	private InterstitialAd intAd;
	/**
	 * Drawable resource id of the texture drawn under the photo. It is resolved from a name with
	 * getIdentifier, starting at "tl1" and then set on each thumbnail tap.
	 */
	int currentTexture;
	/**
	 * 1 selects the film set of effects (currentEffect 1 to 5) and 2 selects the bokeh set (6 to
	 * 10). The effect buttons read it to pick the number for their slot.
	 */
	int currentModeEffect;
	/**
	 * Effect number from 1 to 10. It chooses both the thumbnail prefix and count in
	 * setSubEffectView and the texture prefix and blend mode in onClick(View).
	 */
	int currentEffect;
	public final String APP_TAG = "MyCustomApp2";
	public String photoFileName = "photo2.jpg";
	SharedPreferences sp;
	SharedPreferences.Editor editor;
	Uri source1,source2;
	/**
	 * Rotation in degrees applied by rotateImage. It only takes the values 0, 90, 180 and 270.
	 */
	int rotateNum = 0;

	// Adcolony Keys
	static final String APP_ID = "YOUR_ADCOLONY_APP_ID";
	static final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";

	// Activity request codes (used for onActivityResult)
	public final static int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 10342;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// bindWidget must run before setWidget, setSubEffectView and setFirstProcess, because they
		// use the views and sp that it assigns.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// This matches the first thumbnail of effect 1, so the first blend on launch uses the
		// texture that the starting strip shows first.
		currentTexture = getResources().getIdentifier("tl1", "drawable", getPackageName());
		currentModeEffect = 1;
		currentEffect = 1;
		setUpAdColony();
		bindWidget();
		setWidget();
		setSubEffectView();
		setFirstProcess();
		setUpAdmob();

	}

	private void setUpAdmob() {
		AdRequest.Builder adBuilder = new AdRequest.Builder();
		AdRequest adRequest = adBuilder.build();
		intAd = new InterstitialAd(this);
		intAd.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
		intAd.setAdListener(new AdListener() {
			@Override
			public void onAdOpened() {
				Log.d("ADMOB", "onAdOpened");
			}

			@Override
			public void onAdLoaded() {
				// The interstitial is shown as soon as it loads, so it appears once, shortly after
				// the activity is created, with no user action.
				intAd.show();
			}
		
			@Override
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

	private void setUpAdColony() {
		// configure is called before the availability listener is added.
		// onAdColonyAdAvailabilityChange then shows a video for ZONE_ID each time that callback
		// fires.
		AdColony.configure(this, "version:1.0,store:google", APP_ID, ZONE_ID);
		AdColony.addAdAvailabilityListener(this);
		if (!AdColony.isTablet())
		{
			// Phones are locked to portrait. Tablets keep the default orientation.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	private void setFirstProcess() {

		// The launching Intent must supply the "pathname" extra as a Uri string, because every
		// later blend reads source2.
		source2 = Uri.parse(getIntent().getStringExtra("pathname"));
		// Mode 7 is SCREEN, the same mode that onClick(View) uses for every effect except effect
		// 2.
		Bitmap processedBitmap =  ProcessingBitmap(7);
		if (processedBitmap != null) centerImageView.setImageBitmap(processedBitmap);
	}


	/**
	 * Rebuilds the thumbnail strip for currentEffect. The callers clear horizontalScrollView first
	 * and reset its scroll afterwards, so only one strip is shown and it starts at its left edge.
	 */
	private void setSubEffectView() {
		String effectName = "";
		int effectCount = 0;

		// Each case gives the drawable prefix and the thumbnail count. For example, effect 2
		// yields thumbnails "sretro1" to "sretro15". A value outside 1 to 10 leaves the count at 0
		// and the strip empty.
		switch(currentEffect) {
		case 1 :
			effectName = "slomo" ;
			effectCount = 20;
			break;

		case 2 :
			effectName = "sretro" ;
			effectCount = 15;
			break;

		case 3 :
			effectName = "suni" ;
			effectCount = 17;
			break;

		case 4 :
			effectName = "sfilm" ;
			effectCount = 18;
			break;
		case 5 :
			effectName = "sleak" ;
			effectCount = 13;
			break;
		case 6 :
			effectName = "scb" ;
			effectCount = 19;
			break;
		case 7 :
			effectName = "ssb" ;
			effectCount = 14;
			break;
		case 8 :
			effectName = "smb" ;
			effectCount = 17;
			break;
		case 9 :
			effectName = "stb" ;
			effectCount = 13;
			break;
		case 10 :
			effectName = "shb" ;
			effectCount = 17;
			break;		
		}


		HorizontalScrollView hsv = new HorizontalScrollView(this);
		hsv.setBackgroundResource(android.R.color.transparent);
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		hsv.addView(ll);
		Boolean  smallScreen = true;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Screens 768 pixels wide or less get 130-pixel thumbnails, and wider screens get
		// 180-pixel thumbnails. Both sizes are raw pixels, not scaled by density.
		if (dm.widthPixels <= 768) {
			smallScreen = true;
		} else {
			smallScreen = false;
		}

		for (int i = 1; i <= effectCount; i++) {
			LinearLayout ll1 = new LinearLayout(this);
			ll1.setOrientation(LinearLayout.VERTICAL);
			ll.addView(ll1); 
			ImageView iv1 = new ImageView(this);
			iv1.setPadding(20, 0, 0, 0);
			LinearLayout.LayoutParams layoutParams2;
			if (smallScreen) {
				layoutParams2 = new LinearLayout.LayoutParams(130, 130);
			} else {
				layoutParams2 = new LinearLayout.LayoutParams(180, 180);
			}

			iv1.setLayoutParams(layoutParams2);
			String subEffectName = effectName + i;
			int subEffectId = getResources().getIdentifier(subEffectName, "drawable", getPackageName());
			iv1.setImageResource(subEffectId);
			ll1.addView(iv1);
			// The 1-based tag is the thumbnail index that onClick(View) reads back. The activity
			// itself is the listener, so a tap on a column lands there and not in any of the
			// button listeners.
			ll1.setTag(i);
			ll1.setOnClickListener(this);

		}
		hsv.bringToFront();
		horizontalScrollView.addView(hsv);
	}

	// Returns the Uri for a photo stored on disk given the fileName
	public Uri getPhotoFileUri(String fileName) {
		// Get safe storage directory for photos
		File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
				, APP_TAG);
		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()){
			// A failure is only logged, and the Uri below is still returned for a directory that
			// may not exist.
			Log.d(APP_TAG, "failed to create directory");
		}
		// Return the file target for the photo based on filename
		return Uri.fromFile(new File(mediaStorageDir.getPath() + File.separator + fileName));
	}

	private void setWidget() {
		// Save Image
		snapButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Toast.makeText(getApplicationContext(),"Save image to photo gallery", Toast.LENGTH_SHORT).show();
				// The file name is the current time in whole seconds, for example "12345.jpg" in
				// the external storage root. Two saves in the same second write to the same file.
				Long tsLong = System.currentTimeMillis()/1000; 
				String ts = tsLong.toString();
				File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + ts + ".jpg");
				try{
					// Throws ClassCastException if the view holds a non-bitmap drawable. The catch
					// below tells the user the image was not saved.
					BitmapDrawable drawable = (BitmapDrawable) centerImageView.getDrawable();
					Bitmap bitmap = drawable.getBitmap();
					FileOutputStream ostream = new FileOutputStream(file);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
					ostream.flush();
					ostream.close();
					// The gallery copy comes from this call, which writes the bitmap itself.
					MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, ts, null);
				}catch(Exception e){
					e.printStackTrace();
					Toast.makeText(getApplicationContext(),"Image not saved", Toast.LENGTH_SHORT).show();
				}
			}
		});
		//ShowAlbum

		albumBut.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent();
				// Show only images, no videos or anything else
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				// Always show the chooser (if there are multiple options available)
				startActivityForResult(Intent.createChooser(intent, "Select Contact Image"), 1);
				Log.i("Show ALubum", "Image");

			}
		});
		// ShowCamera
		cameraBut.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// create Intent to take a picture and return control to the calling application
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// The camera writes its photo to the fixed file photo2.jpg, so each capture
				// replaces the last one. onActivityResult rebuilds the same Uri to read it back.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, getPhotoFileUri(photoFileName)); // set the image file name
				// start the image capture Intent

				startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
			}
		});
		bokehBut.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Switches to bokeh mode and shows the strip for effect 6, the first bokeh effect.
				subCatEffectImageView.setImageResource(R.drawable.subcatbokeh);
				currentModeEffect = 2;
				horizontalScrollView.removeAllViews();
				currentEffect = 6 ;
				setSubEffectView();
				horizontalScrollView.setScrollX(0);
			}
		});

		filmBut.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Switches to film mode and shows the strip for effect 1, the first film effect.
				subCatEffectImageView.setImageResource(R.drawable.subcateffect);
				currentModeEffect = 1;
				horizontalScrollView.removeAllViews();
				currentEffect = 1 ;
				setSubEffectView();
				horizontalScrollView.setScrollX(0);


			}
		});
		bonusBut.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
			}
		});
		rotateImageBut.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				rotateImage();
			}
		});
	}

	/**
	 * Each tap moves the angle one step around the cycle 0 to 90 to 180 to 270 and back to 0. The
	 * angle is applied to source2 as a whole, not added onto the image already shown.
	 */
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

		default:
			break;
		}

		// Picasso reloads source2 and draws it rotated, so the view shows the photo without the
		// texture blend until the next thumbnail tap or photo load.
		Picasso.with(this).load(source2).rotate(rotateNum).into(centerImageView);


	}

	public void rateMyApp(){

		new AlertDialog.Builder(MainActivity.this).setTitle("Rate & Review 5 star")
		.setMessage("for unlock effect")
		.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The value 9 is the flag that effect buttons three, four and five check before
				// they open their strips. commit writes it before the store page opens.
				editor.putInt("effect3", 9);
				editor.commit();
				String myUrl = "https://play.google.com/store/apps/details?id=com.quarifen.luzmo";
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
			}
		})
		.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// do nothing
			}
		})
		.show();
	}

	private void bindWidget() {
		// Loading the preferences here puts sp and editor in place before the click listeners
		// below can read or write the unlock flag.
		sp = getSharedPreferences("savedata", MODE_PRIVATE);
		editor = sp.edit();

		snapButton = (Button) findViewById(R.id.snapButton);
		albumBut = (Button) findViewById(R.id.albumButton);
		cameraBut = (Button) findViewById(R.id.cameraButton);
		bokehBut = (Button) findViewById(R.id.flashButton);
		filmBut = (Button) findViewById(R.id.swapButton);
		bonusBut = (Button) findViewById(R.id.bonusButton);
		rotateImageBut = (Button) findViewById(R.id.rotateButton);
		centerImageView = (ImageView) findViewById(R.id.centerImageView);
		subCatEffectImageView =(ImageView) findViewById(R.id.subcatView1);
		horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);

		effectBut1= (Button) findViewById(R.id.effectBut1);
		effectBut2= (Button) findViewById(R.id.effectBut2);
		effectBut3= (Button) findViewById(R.id.effectBut3);
		effectBut4= (Button) findViewById(R.id.effectBut4);
		effectBut5= (Button) findViewById(R.id.effectBut5);
		effectBut1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				horizontalScrollView.removeAllViews();

				// The button slot maps to an effect number from the current mode: film mode gives
				// 1, bokeh mode gives 6. Buttons two to five follow the same pattern with 2 and 7,
				// 3 and 8, 4 and 9, 5 and 10.
				if (currentModeEffect == 1) {
					currentEffect = 1 ;
				} else {
					currentEffect = 6 ;
				}

				setSubEffectView();
				horizontalScrollView.setScrollX(0);

			}
		});
		effectBut2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				horizontalScrollView.removeAllViews();



				if (currentModeEffect == 1) {
					currentEffect = 2 ;
				} else {
					currentEffect = 7 ;
				}

				setSubEffectView();
				horizontalScrollView.setScrollX(0);

			}
		});
		effectBut3.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Without the stored flag set to 9, the tap opens the rating dialog and the strip
				// stays unchanged.
				int saveData = sp.getInt("effect3", 0);
				if (saveData ==9 ) {
					horizontalScrollView.removeAllViews();
					if (currentModeEffect == 1) {
						currentEffect = 3 ;
					} else {
						currentEffect = 8 ;
					}
					setSubEffectView();
					horizontalScrollView.setScrollX(0);
				} else {
					rateMyApp();
				}

			}
		});
		effectBut4.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				int saveData = sp.getInt("effect3", 0);
				if(saveData ==9) {
					horizontalScrollView.removeAllViews();
					if (currentModeEffect == 1) {
						currentEffect = 4 ;
					} else {
						currentEffect = 9 ;
					}
					setSubEffectView();
					horizontalScrollView.setScrollX(0);
				} else {
					rateMyApp();
				}
			}
		});
		effectBut5.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				int saveData = sp.getInt("effect3", 0);
				if (saveData ==9) {					
					horizontalScrollView.removeAllViews();
					if (currentModeEffect == 1) {
						currentEffect = 5 ;
					} else {
						currentEffect = 10 ;
					}
					setSubEffectView();
					horizontalScrollView.setScrollX(0);
				} else {
					rateMyApp();
				}
			}
		});

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent image) {
		Log.i("Finish ", "Load Image");
		// Cancelled or failed results change nothing, and the previous image stays on screen.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				source2 = image.getData();
				Bitmap processedBitmap =  ProcessingBitmap(7);
				if (processedBitmap != null) centerImageView.setImageBitmap(processedBitmap);
			} else { // Load Image from fileUri
				source2 = getPhotoFileUri(photoFileName);
				Bitmap processedBitmap =  ProcessingBitmap(7);
				if (processedBitmap != null) centerImageView.setImageBitmap(processedBitmap);

			}
		}
	}

	@SuppressLint("NewApi")
	private Bitmap ProcessingBitmap(int value) {
		Bitmap newBitmap = null;

		try {
			Bitmap bm1 = BitmapFactory.decodeResource(getResources(), currentTexture);
			InputStream stream = getContentResolver().openInputStream(source2);
			Bitmap bm2 = BitmapFactory.decodeStream(stream);
			stream.close();
			// Not a decodable image: nothing to blend, and the callers keep the image they show.
			if (bm2 == null) return null;

			Bitmap.Config config = bm1.getConfig();
			// getConfig can return null for some decoded formats, and createBitmap needs a config,
			// so ARGB_8888 is the fallback.
			if(config == null){
				config = Bitmap.Config.ARGB_8888;
			}
			newBitmap = Bitmap.createBitmap(bm2.getWidth(), bm2.getHeight(), config);
			Canvas newCanvas = new Canvas(newBitmap);

			bm1 = Bitmap.createScaledBitmap(bm1, bm2.getWidth(), bm2.getHeight(), true);
			bm2 = Bitmap.createScaledBitmap(bm2, bm2.getWidth(), bm2.getHeight(), true);
			// The texture is drawn first, so it is the destination and the photo, drawn next
			// through the paint, is the source of the blend.
			newCanvas.drawBitmap(bm1,0, 0, null);

			Paint paint = new Paint();
			// The values run from 1 for DARKEN to 7 for SCREEN. Mode 4 (DST) keeps only the
			// texture. Any value outside 1 to 7 leaves the paint's default mode, which draws the
			// photo over the texture.
			switch (value) {
			case 1 :
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
				break;
			case 2 :
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
				break;
			case 3 :
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
				break;
			case 4 :
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST));
				break;
			case 5 :
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
				break;
			case 6 :
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
				break;
			case 7 :
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
				break;
			}
			// CLAMP has no effect here, because the shader image is exactly the size of the
			// rectangle drawn below.
			paint.setShader(new BitmapShader(bm2, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

			newCanvas.drawRect(0, 0, bm2.getWidth(), bm2.getHeight(), paint);

		} catch (IOException e) {
			e.printStackTrace();
		}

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
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	public void onClick(View v) {

		// The tag is the 1-based index set in setSubEffectView. For example, the third thumbnail
		// under effect 2 gives the texture name "re3" and blend mode 5, which is LIGHTEN.
		int i = (Integer) v.getTag();
		Log.d("Valueon", String.valueOf(i));
		Log.d("C EFFECT", String.valueOf(currentEffect));

		String subEffectName = "";
		int blendMode = 7;
		switch(currentEffect) {
		case 1 :
			subEffectName = "tl"+ i;
			blendMode = 7;
			break;

		case 2 :
			subEffectName = "re"+ i;
			blendMode = 5;					
			break;

		case 3 :
			subEffectName = "uni"+ i;
			blendMode = 7;
			break;

		case 4 :
			subEffectName = "f"+ i;
			blendMode = 7;
			break;
		case 5 :
			subEffectName = "leak"+ i;
			blendMode = 7;
			break;
		case 6 :
			subEffectName = "cb"+ i;
			blendMode = 7;
			break;
		case 7 :
			subEffectName = "sb"+ i;
			blendMode = 7;
			break;
		case 8 :
			subEffectName = "mb"+ i;
			blendMode = 7;
			break;
		case 9 :
			subEffectName = "tb"+ i;
			blendMode = 7;
			break;
		case 10 :
			subEffectName = "hb"+ i;
			blendMode = 7;
			break;		
		}

		// If the built name has no drawable, getIdentifier returns 0 and the texture decode below
		// has no resource to load.
		currentTexture = getResources().getIdentifier(subEffectName, "drawable", getPackageName());
		Bitmap processedBitmap =  ProcessingBitmap(blendMode);
		if (processedBitmap != null) centerImageView.setImageBitmap(processedBitmap);

		switch(i) {
		case 1 :

			break;

		case 2 :

			break;

		case 3 :

			break;

		case 4 :

			break;

		}

	}

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd adColonyAd) {
		Log.d("AdColony", "onAdColonyAdAttemptFinished");
		adColonyAd.shown();
	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd adColonyAd) {
		Log.d("AdColony", "onAdColonyAdStarted");
	}

	@Override
	public void onAdColonyAdAvailabilityChange(boolean isAdAvailable, String zoneId) {
		Log.i("tatty", String.valueOf(isAdAvailable));
		// A video ad for the configured zone is built and shown on every availability callback,
		// whatever the value of isAdAvailable. This activity is its listener.
		AdColonyVideoAd ad = new AdColonyVideoAd(ZONE_ID).withListener(this);
		ad.show();

	}
	@Override
	public void onPause() {
		super.onPause();
		// Pause the AdColony SDK
		AdColony.pause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resume the AdColony SDK
		AdColony.resume(this);
	}

}
