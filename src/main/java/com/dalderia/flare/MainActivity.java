/*
 * Shows a photo blended with a chosen texture overlay and lets the user change the texture, load a
 * new photo, rotate it and save the result, while also showing interstitial and video ads. The
 * path of the current photo (source2) and the drawable id of the current texture (currentTexture)
 * are shared state: every effect choice or new photo updates one of them and then calls
 * ProcessingBitmap, which combines the two with a PorterDuff blend mode into the centre image. The
 * film and bokeh buttons set currentModeEffect, the five effect buttons turn it into
 * currentEffect, and setSubEffectView builds the thumbnail strip for that effect. The thumbnail
 * taps come back to onClick, which picks the texture. Effect buttons 3 to 5 stay locked until a
 * value is stored in shared preferences by the rating dialog.
 */
package com.dalderia.flare;

import android.annotation.SuppressLint;
import android.app.Activity;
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
 * Acts as the click listener for every thumbnail built in setSubEffectView, and as the AdColony ad
 * and availability listener.
 */
public class MainActivity extends ActionBarActivity implements View.OnClickListener, AdColonyAdListener, AdColonyAdAvailabilityListener {

	private Button filmBut, albumBut, cameraBut, snapButton, bokehBut, rotateImageBut;
	private HorizontalScrollView horizontalScrollView;
	private ImageView centerImageView, subCatEffectImageView;
	static final String APP_ID = "YOUR_ADCOLONY_APP_ID";
	static final String ZONE_ID ="YOUR_ADCOLONY_ZONE_ID";
	private Button effectBut1, effectBut2, effectBut3, effectBut4, effectBut5;
	/**
	 * currentTexture is a drawable resource id, currentModeEffect is 1 (film) or 2 (bokeh), and
	 * currentEffect runs 1 to 10, where 1 to 5 are film effects and 6 to 10 are bokeh effects.
	 */
	int currentTexture, currentModeEffect, currentEffect;
	SharedPreferences sp;
	SharedPreferences.Editor editor;
	Uri source1;
	/**
	 * File path of the photo being edited. It is set from the launch intent, the album or the
	 * camera, and read by ProcessingBitmap and rotateImage.
	 */
	String source2;
	private InterstitialAd intAd;
	/**
	 * onActivityResult treats any OK result whose request code is not 1 (the album) as a camera
	 * result.
	 */
	public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 10342;
	public final String APP_TAG = "MyCustomApp2";
	/**
	 * The name is fixed, so each camera capture overwrites the same file in the
	 * Pictures/MyCustomApp2 folder.
	 */
	public String photoFileName = "photo2.jpg";
	/**
	 * Absolute rotation in degrees, stepping through 0, 90, 180 and 270.
	 */
	int rotateNum = 0; 
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before bindWidget, because bindWidget looks up its views.
		setContentView(R.layout.activity_main);

		// The starting texture "tl1" is the first texture of effect 1. The blend code 7 used in
		// setFirstProcess is the code onClick uses for effect 1.
		currentTexture = getResources().getIdentifier("tl1", "drawable",getPackageName());
		currentModeEffect = 1;
		currentEffect = 1;
		
		setUpAdColony();
		// bindWidget must run before the next three calls, since they use the bound views and the
		// shared-preferences fields it sets.
		bindWidget();
		setWidget();
		setSubEffectView();
		setFirstProcess();
		setUpAdmob();
		
	}
	
	/**
	 * Each call builds a new interstitial and loads it. It is called from onCreate and on every
	 * film or bokeh tap, so each of those can bring up an ad.
	 */
	private void setUpAdmob(){			    
		AdRequest.Builder adBuilder = new AdRequest.Builder();
		AdRequest adRequest = adBuilder.build();
		
        this.intAd= new InterstitialAd(this); 
        
        // Replace with your own Ad Unit ID:
        intAd.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");   
       
        intAd.setAdListener(new AdListener() {
           @Override
           public void onAdClosed() {

           }

           @Override
           public void onAdFailedToLoad(int errorCode) {

           }

           @Override
           public void onAdLeftApplication() {

           }

           // Show the interstitial as soon as it has loaded
           @Override
           public void onAdLoaded() {
        	   intAd.show();
           }

           @Override
           public void onAdOpened() {
        	   Log.d("ADMOB", "onAdOpened");
           }
        });
        intAd.loadAd(adRequest);     
      }
	
	private void setUpAdColony(){
		AdColony.configure(this, "version:" + "1.0" + ",store:google", // Developer-defined version ID and store designation
				APP_ID, //Your App ID
				ZONE_ID); //Your Zone ID
		// Registers this activity, so onAdColonyAdAvailabilityChange is called when a video ad in
		// the zone becomes available or unavailable.
		AdColony.addAdAvailabilityListener(this);
		
		// Only phones are locked to portrait; tablets keep their normal orientation.
		if (!AdColony.isTablet()) { setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); }
	}

	private void setFirstProcess(){
		
		// If the launching intent has no "pathname" extra, source2 is null, ProcessingBitmap
		// returns null and the layout's own image stays in the centre view.
		source2 = getIntent().getStringExtra("pathname");
		Bitmap processedBitmap = ProcessingBitmap(7);
		if (processedBitmap != null) centerImageView.setImageBitmap(processedBitmap);		
		
	}
	
	/**
	 * Maps currentEffect to a thumbnail name prefix and count. For example, currentEffect 7 gives
	 * "ssb" with 14 items, so the strip shows drawables ssb1 to ssb14, tagged 1 to 14. A value
	 * outside 1 to 10 leaves the count at 0 and builds an empty strip.
	 */
	private void setSubEffectView() {

		String effectName = ""; int effectCount = 0; 
		
		switch (currentEffect) {
		case 1:
			effectName = "slomo"; effectCount = 20;
			break;
		case 2:
			effectName = "sretro"; effectCount = 15;
			break;
		case 3:
			effectName = "suni"; effectCount = 17;
			break;
		case 4:
			effectName = "sfilm"; effectCount = 18;
			break;
		case 5:
			effectName = "sleak"; effectCount = 13;
			break;
		case 6:
			effectName = "scb"; effectCount = 19;
			break;
		case 7:
			effectName = "ssb"; effectCount = 14;
			break;
		case 8:
			effectName = "smb"; effectCount = 17;
			break;
		case 9:
			effectName = "stb"; effectCount = 13;
			break;
		case 10:
			effectName = "shb"; effectCount = 17;
			break;

		default:
			break;
		}
		
		HorizontalScrollView hsv = new HorizontalScrollView(this);
		hsv.setBackgroundResource(android.R.color.transparent);

		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		hsv.addView(ll);
		
		Boolean smallScreen = true;
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Screens up to 768 px wide get 130 px thumbnails; wider screens get 180 px thumbnails.
		if(dm.widthPixels <= 768){
			smallScreen = true;
		}
		else{
			smallScreen = false;
		}
		
		for (int i = 1; i <= effectCount; i++) {
			LinearLayout itemLayout = new LinearLayout(this);
			itemLayout.setOrientation(LinearLayout.VERTICAL);
			ll.addView(itemLayout);
			ImageView itemImage = new ImageView(this);
			itemImage.setPadding(20, 0, 0, 0);
			LinearLayout.LayoutParams layoutParams;

			if (smallScreen) {layoutParams = new LinearLayout.LayoutParams(130, 130);} 
			else {layoutParams = new LinearLayout.LayoutParams(180, 180);}

			itemImage.setLayoutParams(layoutParams);

			// For example, effect 1 with i = 3 looks up the drawable named "slomo3".
			String subEffectName = effectName + i;

			int subEffectId = getResources().getIdentifier(subEffectName,"drawable", getPackageName());

			itemImage.setImageResource(subEffectId);

			itemLayout.addView(itemImage);

			// The 1-based tag is the only link back to the item. onClick reads it to build the
			// matching texture name, so "slomo3" leads to texture "tl3".
			itemLayout.setTag(i);

			itemLayout.setOnClickListener(this);
		}
		
		hsv.bringToFront();

		// Callers clear horizontalScrollView before calling this method, so the new strip replaces
		// the old one instead of being added next to it.
		horizontalScrollView.addView(hsv);
	}
	
	/**
	 * Resolves to Pictures/MyCustomApp2/<fileName> in public external storage. If the folder can't
	 * be created, this only logs and still returns the URI.
	 */
	public Uri getPhotoFileUri(String fileName) {
	    File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), APP_TAG);
	    // Create the storage directory if it does not exist
	    if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()){
	        Log.d(APP_TAG, "failed to create directory");
	    }
	    // Return the file target for the photo based on filename
	    return Uri.fromFile(new File(mediaStorageDir.getPath() + File.separator + fileName));
	}
	
	private void setWidget() {
		
		snapButton.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
								
				Toast.makeText(getApplicationContext(), "Save image to photo gallery",Toast.LENGTH_SHORT).show();
								
				// The file name is the time in whole seconds, so two saves within the same second
				// write to the same file.
				Long tsLong = System.currentTimeMillis() / 1000;
				String ts = tsLong.toString();

				File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + ts + ".jpg");
				try {
					// If the centre drawable is not a BitmapDrawable, the cast throws, and the
					// catch below shows "Image not saved".
					BitmapDrawable drawable = (BitmapDrawable) centerImageView.getDrawable();
					Bitmap bitmap = drawable.getBitmap();
					FileOutputStream ostream = new FileOutputStream(file);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
				    ostream.flush();
				    ostream.close();

					// The bitmap is also added to the media store, so a successful save gives both
					// the JPEG file above and a gallery entry.
					MediaStore.Images.Media.insertImage(getContentResolver(),bitmap, ts, null);

				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();
				}

			}

		});
				
		albumBut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
				photoPickerIntent.setType("image/*");
				// Request code 1 marks the album branch in onActivityResult.
				startActivityForResult(photoPickerIntent, 1);
				Log.i("Show ALubum", "Image");

			}

		});
		
		cameraBut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent (MediaStore.ACTION_IMAGE_CAPTURE);
			    // The camera writes the full image to this file URI, and onActivityResult reads it
			    // back from the same fixed file name.
			    intent.putExtra(MediaStore.EXTRA_OUTPUT, getPhotoFileUri(photoFileName));
			    startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
			}

		});
		
		bokehBut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				setUpAdmob();

				subCatEffectImageView.setImageResource(R.drawable.subcatbokeh);

				// Mode 2 makes the effect buttons map to currentEffect 6 to 10. This button starts
				// at 6, the first bokeh effect.
				currentModeEffect = 2;

				horizontalScrollView.removeAllViews();

				currentEffect = 6;

				setSubEffectView();

				// Scrolls back to the start so the new strip opens at its first thumbnail.
				horizontalScrollView.setScrollX(0);

			}

		});

		filmBut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				setUpAdmob();
				
				subCatEffectImageView.setImageResource(R.drawable.subcateffect);

				// Mode 1 makes the effect buttons map to currentEffect 1 to 5. This button starts
				// at 1, the first film effect.
				currentModeEffect = 1;

				horizontalScrollView.removeAllViews();

				currentEffect = 1;

				setSubEffectView();

				horizontalScrollView.setScrollX(0);

			}

		});

		rotateImageBut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				rotateImage();
			}

		});
		
	}
	
	/**
	 * Advances the angle by 90 degrees, so 270 goes back to 0. Picasso then reloads the original
	 * file at that angle into the centre view, which shows the photo without the blended texture.
	 * ProcessingBitmap does not use rotateNum, so the next effect tap shows the photo without this
	 * rotation.
	 */
	private void rotateImage(){
		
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
			Picasso.with(this)
				.load(new File(source2))
				.rotate(rotateNum)
				.into(centerImageView); 

	}
	
	public void rateMyApp(){
		new AlertDialog.Builder(this)
		.setTitle("Rate & Review 5 star")
		.setMessage("for unlock effect")
		.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) { 
			
			// Stores the exact value that effect buttons 3 to 5 compare against. It is committed
			// before the store page opens, so tapping yes alone unlocks them.
			editor.putInt("effect3", 9);
			editor.commit();

			// Store page of this app's own package.
			String myUrl = "https://play.google.com/store/apps/details?id=com.dalderia.flare";

			// implicit intent
		    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl));
		    startActivity(intent); 
			}
		})
		.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
		// Tapping no stores nothing, so the locked buttons keep bringing up this dialog.
		public void onClick(DialogInterface dialog, int which) { 
		}
		})
		.show();
	}
	
	private void bindWidget() {
		
		// The shared editor is reused by rateMyApp.
		sp = this.getSharedPreferences("savedata", MODE_PRIVATE);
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
		
		// Each effect button n sets currentEffect to n in film mode or to n + 5 in bokeh mode. For
		// example, button 2 in bokeh mode gives 7, the "ssb" strip.
		effectBut1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				horizontalScrollView.removeAllViews();
				if (currentModeEffect == 1) {
					currentEffect = 1;
				} else {
					currentEffect = 6;
				}
				setSubEffectView();
				horizontalScrollView.setScrollX(0);
			}

		});
		effectBut2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				horizontalScrollView.removeAllViews();

				if (currentModeEffect == 1) {
					currentEffect = 2;
				} else {
					currentEffect = 7;
				}
				setSubEffectView();
				horizontalScrollView.setScrollX(0);
			}

		});
		
		effectBut3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// The stored value defaults to 0 when unset, so any value other than 9 brings up
				// the rating dialog instead of switching the strip.
				int saveData = sp.getInt("effect3", 0);
				
				if(saveData == 9){
					horizontalScrollView.removeAllViews();
					if (currentModeEffect == 1) {
						currentEffect = 3;
					} else {
						currentEffect = 8;
					}
					setSubEffectView();
					horizontalScrollView.setScrollX(0);
				}else{
					rateMyApp();
					}

			}
		});
		
		effectBut4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int saveData = sp.getInt("effect3", 0);
				
				if(saveData == 9){
					horizontalScrollView.removeAllViews();
					if (currentModeEffect == 1) {
						currentEffect = 4;
					} else {
						currentEffect = 9;
					}
					setSubEffectView();
					horizontalScrollView.setScrollX(0);
				}else{
					rateMyApp();
					}

			}
		});
		
		effectBut5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int saveData = sp.getInt("effect3", 0);
				
				if(saveData == 9){
					horizontalScrollView.removeAllViews();
					if (currentModeEffect == 1) {
						currentEffect = 5;
					} else {
						currentEffect = 10;
					}
					setSubEffectView();
					horizontalScrollView.setScrollX(0);
				}else{
					rateMyApp();
					}
			
			}
		});
		
	}
	
	/**
	 * Returns the file path from the DATA column of the first row. It returns "" when there is no
	 * row or no such column, and ProcessingBitmap then has nothing to decode and returns null.
	 */
	private String getRealPathFromURI(Uri contentURI) {
	  	Cursor cursor = getContentResolver().query(contentURI, null, null, null, null); 
	  	String result = "";
	  	if (cursor == null) { // No content provider result: use the URI path directly
	  	    result = contentURI.getPath();
	  	} else { 
	  	    boolean hasRow = cursor.moveToFirst(); 
	  	    int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA); 
	  	    if (hasRow && idx >= 0) result = cursor.getString(idx); 
	  	    cursor.close();
	  	}
	  	return result;
	}
	
	// Loads the image picked from the album or taken with the camera
	@Override
	public void onActivityResult(int reqCode, int resCode, Intent data) {
		
		Log.i("Finish ", "Load Image");
		
		// Cancelled or failed results are ignored, so the current photo and image stay.
		if (resCode == Activity.RESULT_OK) {
			
			if(reqCode == 1) {
				
				// Only the album branch reads data. The camera branch ignores it and reads the
				// fixed capture file.
				Uri selectedImage = data.getData();
				source2 = getRealPathFromURI(selectedImage);
				// A new photo is always blended with code 7 (SCREEN) and the current texture. For
				// example, after a "re" texture, which onClick blends with code 5 (LIGHTEN), a
				// newly loaded photo uses SCREEN.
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

		Bitmap textureBitmap = BitmapFactory.decodeResource(getResources(), currentTexture);

		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes the photo at a third of its width and height, so a 3000x2400 image becomes
		// 1000x800. This keeps the blend small.
		options.inSampleSize = 3;
		// decodeFile returns null when source2 is null or not a decodable image: then there is
		// nothing to blend, and the callers keep the image they show.
		Bitmap myBitmap = BitmapFactory.decodeFile(source2, options);
		if (myBitmap == null) return null;
		// Applies the photo's EXIF orientation so the blend uses the upright image; its size may
		// change.
		Bitmap photoBitmap = ExifUtil.rotateBitmap(source2, myBitmap);

		Bitmap.Config config = textureBitmap.getConfig();
		// getConfig can return null for some formats, so ARGB_8888 is used then.
		if (config == null) {config = Bitmap.Config.ARGB_8888;}

		Bitmap newBitmap = Bitmap.createBitmap(photoBitmap.getWidth(),
		photoBitmap.getHeight(), config);
		
		Canvas newCanvas = new Canvas(newBitmap);
		
		// The texture is stretched to the photo's exact size, so it covers the whole output
		// whatever its own aspect ratio.
		textureBitmap = Bitmap.createScaledBitmap(textureBitmap,photoBitmap.getWidth(), photoBitmap.getHeight(), true);
		photoBitmap = Bitmap.createScaledBitmap(photoBitmap,photoBitmap.getWidth(), photoBitmap.getHeight(), true);
		newCanvas.drawBitmap(textureBitmap, 0, 0, null);

		Paint paint = new Paint();

		switch(value){
		
		case 1:
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
			break;
		
		case 2:
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
			break;
		case 3:
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
			break;
		case 4:
			// DST keeps only the destination, so with code 4 the output is just the texture.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST));
			break;
		case 5:
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
			break;
		case 6:
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
			break;
		case 7:
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
			break;
		default:
			break;
		}

		
		Shader shader = new BitmapShader(photoBitmap, Shader.TileMode.CLAMP,
				Shader.TileMode.CLAMP);

		paint.setShader(shader);

		// The rectangle matches the photo's size, so the shader's CLAMP edges never show.
		newCanvas.drawRect(0, 0, photoBitmap.getWidth(),photoBitmap.getHeight(), paint);
				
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

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onClick(View v) {
		
		// Only the thumbnail item layouts are registered with this listener, and each carries an
		// Integer tag set in setSubEffectView.
		int i = (Integer) v.getTag();
		Log.d("Valueon", String.valueOf(i));

		Log.d("C EFFECT", String.valueOf(currentEffect));

		String subEffectName = "";

		int blendMode = 7;

		// Turns the effect and tag into a texture name and blend code. For example, currentEffect
		// 2 with tag 4 gives "re4" with code 5 (LIGHTEN); every other effect uses code 7 (SCREEN).
		switch (currentEffect) {

		case 1:
			subEffectName = "tl" + i;
			blendMode = 7;
			break;
		case 2:
			subEffectName = "re" + i;
			blendMode = 5;
			break;
		case 3:
			subEffectName = "uni" + i;
			blendMode = 7;
			break;
		case 4:
			subEffectName = "f" + i;
			blendMode = 7;
			break;
		case 5:
			subEffectName = "leak" + i;
			blendMode = 7;
			break;
		case 6:
			subEffectName = "cb" + i;
			blendMode = 7;
			break;
		case 7:
			subEffectName = "sb" + i;
			blendMode = 7;
			break;
		case 8:
			subEffectName = "mb" + i;
			blendMode = 7;
			break;
		case 9:
			subEffectName = "tb" + i;
			blendMode = 7;
			break;
		case 10:
			subEffectName = "hb" + i;
			blendMode = 7;
			break;

		default:
			break;
		}

		// The texture chosen here stays in use for later photos loaded from the album or camera.
		currentTexture = getResources() .getIdentifier(subEffectName, "drawable",getPackageName());

		Bitmap processedBitmap = ProcessingBitmap(blendMode);
		if (processedBitmap != null) centerImageView.setImageBitmap(processedBitmap);

		switch (i) {
		case 1:
			break;
		case 2:
			break;
		case 3:
			break;
		default:
			break;

		}
		
	}

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd adColonyAd) {
		Log.d("AdColony","onAdColonyAdAttemptFinished");
		// Marks the ad as shown once the attempt to play it has finished.
		adColonyAd.shown(); 
	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd adColonyAd) {
		Log.d("AdColony", "onAdColonyAdStarted");
	}

	@Override
	public void onAdColonyAdAvailabilityChange(boolean available, String zoneId) {
		Log.i("tatty", String.valueOf(available));
		// Shows a video ad on every availability change, including when available is false.
		AdColonyVideoAd ad = new AdColonyVideoAd(ZONE_ID).withListener(this);
		ad.show();
	}
	
	@Override
	public void onPause() { 
	    super.onPause(); 
	    // AdColony is paused and resumed along with the activity lifecycle.
	    AdColony.pause();
	}

	@Override
	public void onResume() {
	    super.onResume();
	    AdColony.resume(this); 
	}
	
}
