/*
 * Runs every test through Robolectric once for each of the three apps, starting from its launcher.
 * launch builds the start activity, answers its photo picker with a JPEG written to the cache
 * directory, then builds the main activity from the intent the launcher started. It keeps that
 * activity and its controller in fields that each test and helper reads. The helpers click views,
 * walk the thumbnail strip and read the centre image's bitmap, and assertShows compares that
 * bitmap with the photo's colour blended into a texture drawable. MediaScanner is registered as a
 * content provider by the tests that need content queries answered.
 */
package com.dalderia.flare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** What the apps do, run for each of the three apps from its launcher on. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AppsTest {
	/**
	 * Used only as markers for assertShows: LIGHTEN selects the per-channel maximum and any other
	 * value selects the screen formula, so the two only need to differ.
	 */
	private static final int SCREEN = 7, LIGHTEN = 5;

	/**
	 * Each row is one run of the whole class, and its first element, the app name, labels the run;
	 * the rows must keep the constructor's order of name, launcher, main activity.
	 */
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static Collection<Object[]> apps() {
		return Arrays.asList(new Object[][] {
				{ "flare", StartActivity.class, MainActivity.class },
				{ "lomo", com.drasato.lomo.StartActivity.class, com.drasato.lomo.MainActivity.class },
				{ "luzmo", com.quarifen.luzmo.StartActivity.class, com.quarifen.luzmo.MainActivity.class } });
	}

	/**
	 * App-specific expectations branch on this name, so a new app row needs its own branches
	 * wherever "luzmo" or "lomo" is tested.
	 */
	private final String app;
	private final Class<? extends Activity> start, main;
	/**
	 * Set by launch; kept so tests can drive the main activity's lifecycle, as the pause and
	 * resume test does.
	 */
	private ActivityController<? extends Activity> controller;
	private Activity activity;

	public AppsTest(String app, Class<? extends Activity> start, Class<? extends Activity> main) {
		this.app = app;
		this.start = start;
		this.main = main;
	}

	@Test
	public void startPicksPhotoAndShowsItBlendedWithFirstTexture() throws Exception {
		Activity cancelled = Robolectric.buildActivity(start).setup().get();
		// Null data is safe here because the launcher checks the result code before reading the
		// data, then finishes without starting anything.
		shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertTrue(cancelled.isFinishing());
		assertNull(shadowOf(cancelled).getNextStartedActivity());

		File photo = photo(Color.rgb(100, 150, 200), 60, 40);
		launch(photo);
		assertEquals(main.getName(), activity.getIntent().getComponent().getClassName());
		// luzmo's launcher overrides pathname to return the Uri string, while the other two send
		// the path that the base launcher derives from the picked Uri.
		assertEquals(app.equals("luzmo") ? Uri.fromFile(photo).toString() : photo.getPath(),
				activity.getIntent().getStringExtra("pathname"));
		// With no thumbnail tapped the first texture of the starting strip is expected, blended
		// with the screen formula.
		assertShows(photo, "tl1", SCREEN);
	}

	@Test
	public void albumReplacesPhotoBlendedWithCurrentTexture() throws Exception {
		launch(photo(Color.rgb(100, 150, 200), 60, 40));
		// The texture chosen before the album pick must survive it: the new photo is expected with
		// tl3, not with tl1.
		thumbnail(3);
		click(R.id.albumButton);
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		// The album pick is expected under request code 1, the same code the launcher uses for its
		// picker.
		assertEquals(1, pick.requestCode);
		File other = photo(Color.rgb(30, 200, 90), 60, 40);
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(other)));
		assertShows(other, "tl3", SCREEN);
	}

	@Test
	public void albumPickThatCannotBeReadKeepsThePhotoShown() throws Exception {
		launch(photo(Color.rgb(100, 150, 200), 60, 40));
		Bitmap before = shown();
		// Registers the provider under the gallery authority so the two content Uris below resolve
		// to MediaScanner's rows: nopath gives a row without a path column, gone gives no row.
		Robolectric.setupContentProvider(MediaScanner.class, "gallery");
		// createTempFile leaves the file empty, so it has a .jpg name but holds no image data.
		File text = File.createTempFile("note", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
		for (Uri picked : new Uri[] { Uri.parse("content://gallery/nopath"), Uri.parse("content://gallery/gone"), Uri.fromFile(text) }) {
			click(R.id.albumButton);
			ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
			shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
			assertEquals(picked.toString(), before, shown());
		}
		// A later thumbnail tap is still expected to leave the same bitmap shown as before the
		// failed picks.
		thumbnail(2);
		assertEquals(before, shown());
	}

	@Test
	public void cameraCaptureIsBlendedAndShown() throws Exception {
		launch(photo(Color.rgb(100, 150, 200), 60, 40));
		// Registered under the media store authority so any call the camera flow makes there
		// reaches MediaScanner.call, which returns the file from its argument as a file Uri.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		click(R.id.cameraButton);
		ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		File output = new File(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		assertTrue(output.getPath().endsWith("Pictures/MyCustomApp2/photo2.jpg"));
		// The capture is simulated by writing a JPEG to the output path before delivering the
		// result, so the activity finds the file in place with null result data.
		writeJpeg(output, Color.rgb(220, 40, 60), 60, 40);
		shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
		assertShows(output, "tl1", SCREEN);
	}

	@Test
	public void modeButtonsShowTheirHeaderAndFirstStrip() throws Exception {
		launch(photo(Color.rgb(100, 150, 200), 60, 40));
		// Film mode is the starting mode: its header is not checked here, only that the strip
		// holds 20 items starting with slomo1.
		assertStrip("slomo", 20);
		click(R.id.flashButton);
		assertEquals(R.drawable.subcatbokeh, header());
		assertStrip("scb", 19);
		// swapButton returns to film mode and to the strip's first group, not to the group shown
		// before switching.
		click(R.id.swapButton);
		assertEquals(R.drawable.subcateffect, header());
		assertStrip("slomo", 20);
	}

	@Test
	public void effectButtonsPickFilmGroupNOrBokehGroupNPlusFive() throws Exception {
		launch(photo(Color.rgb(100, 150, 200), 60, 40));
		click(R.id.effectBut2);
		assertStrip("sretro", 15);
		click(R.id.effectBut1);
		assertStrip("slomo", 20);
		click(R.id.flashButton);
		click(R.id.effectBut2);
		// The same button picks a different group in bokeh mode: effectBut2 gives 15 retro items
		// in film but 14 ssb items in bokeh.
		assertStrip("ssb", 14);
		click(R.id.effectBut1);
		assertStrip("scb", 19);
	}

	@Test
	public void lockedGroupsOpenOnlyAfterTheRatingDialogsYes() throws Exception {
		launch(photo(Color.rgb(100, 150, 200), 60, 40));
		click(R.id.effectBut3);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs the queued dialog button handling before the dialog's state
		// is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Declining leaves the strip on the group that was shown before the locked button was
		// clicked.
		assertStrip("slomo", 20);

		click(R.id.effectBut5);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackage().getName(),
				store.getDataString());

		// Each row holds the film prefix and count, then the bokeh prefix and count, for
		// effectBut3, effectBut4 and effectBut5 in order.
		String[][] unlocked = { { "suni", "17", "smb", "17" }, { "sfilm", "18", "stb", "13" },
				{ "sleak", "13", "shb", "17" } };
		int[] buttons = { R.id.effectBut3, R.id.effectBut4, R.id.effectBut5 };
		for (int n = 0; n < 3; n++) {
			// swapButton and flashButton set the mode before each button, so each group is checked
			// in both modes regardless of the previous iteration.
			click(R.id.swapButton);
			click(buttons[n]);
			assertStrip(unlocked[n][0], Integer.parseInt(unlocked[n][1]));
			click(R.id.flashButton);
			click(buttons[n]);
			assertStrip(unlocked[n][2], Integer.parseInt(unlocked[n][3]));
		}
	}

	@Test
	public void thumbnailBlendsItsTextureWithLightenForRetroAndScreenElsewhere() throws Exception {
		File photo = photo(Color.rgb(100, 150, 200), 60, 40);
		launch(photo);
		thumbnail(5);
		assertShows(photo, "tl5", SCREEN);
		// effectBut2 opens the retro group, whose thumbnails are expected to blend with LIGHTEN;
		// after flashButton the bokeh textures go back to the screen formula.
		click(R.id.effectBut2);
		thumbnail(4);
		assertShows(photo, "re4", LIGHTEN);
		click(R.id.flashButton);
		thumbnail(2);
		assertShows(photo, "cb2", SCREEN);
	}

	@Test
	public void snapSavesTheShownImageToAFileAndTheGallery() throws Exception {
		launch(photo(Color.rgb(100, 150, 200), 60, 40));
		click(R.id.snapButton);
		assertEquals("Save image to photo gallery", ShadowToast.getTextOfLatestToast());
		// Only .jpg files in the external storage root are counted, so exactly one saved image is
		// expected there from a single snap.
		File[] saved = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".jpg"));
		assertEquals(1, saved.length);
		Bitmap file = BitmapFactory.decodeFile(saved[0].getPath()), shown = shown();
		assertEquals(shown.getWidth(), file.getWidth());
		assertEquals(shown.getHeight(), file.getHeight());
		// One insert through the content resolver is expected, which is how the gallery entry is
		// checked.
		assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());
	}

	@Test
	public void rotateTurnsThePhotoByQuarterTurnsAndBack() throws Exception {
		launch(photo(Color.rgb(100, 150, 200), 60, 40));
		for (int turn = 1; turn <= 4; turn++) {
			click(R.id.rotateButton);
			ImageView view = activity.findViewById(R.id.centerImageView);
			// The drawable is polled for up to 300 rounds, sleeping 10 ms and idling the main
			// looper 50 ms each time, so the test waits while the centre view has no drawable.
			for (int i = 0; i < 300 && view.getDrawable() == null; i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			}
			// The photo is 60 by 40, so after turns 1 and 3 it should be taller than wide and
			// after turns 2 and 4 wider than tall again.
			assertEquals(turn % 2 == 1, shown().getHeight() > shown().getWidth());
		}
	}

	@Test
	public void optionsMenuHandlesSettings() throws Exception {
		launch(photo(Color.rgb(100, 150, 200), 60, 40));
		RoboMenu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		MenuItem settings = menu.findItem(R.id.action_settings);
		assertEquals("Settings", settings.getTitle().toString());
		assertTrue(activity.onOptionsItemSelected(settings));
	}

	@Test
	public void interstitialIsShownOnStartAndOnEachAppsAdButtons() throws Exception {
		launch(photo(Color.rgb(100, 150, 200), 60, 40));
		assertEquals(1, ShadowLog.getLogsForTag("ADMOB").size());
		click(R.id.flashButton);
		// The expected log counts differ by app: flare logs on flashButton and lomo on effectBut1
		// or effectBut3, while luzmo only logs once on start.
		assertEquals(app.equals("flare") ? 2 : 1, ShadowLog.getLogsForTag("ADMOB").size());
		click(R.id.effectBut1);
		click(R.id.effectBut3);
		assertEquals(app.equals("luzmo") ? 1 : app.equals("lomo") ? 3 : 2, ShadowLog.getLogsForTag("ADMOB").size());
		assertEquals("onAdOpened", ShadowLog.getLogsForTag("ADMOB").get(0).msg);
	}

	@Test
	public void adColonyAsksForVideoLocksPortraitAndFollowsTheLifecycle() throws Exception {
		launch(photo(Color.rgb(100, 150, 200), 60, 40));
		assertEquals("onAdColonyAdAttemptFinished", ShadowLog.getLogsForTag("AdColony").get(0).msg);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		controller.pause();
		controller.resume();
		// AdColony.pause logs "paused" and resume logs "resumed" only after a pause, so the list
		// grows by exactly these two entries after the first.
		assertEquals(Arrays.asList("onAdColonyAdAttemptFinished", "paused", "resumed"),
				ShadowLog.getLogsForTag("AdColony").stream().map(log -> log.msg).toList());
	}

	@Test
	public void exifOrientationIsTurnedUprightInFlareAndLomo() throws Exception {
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "exif.jpg");
		Bitmap halves = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
		halves.eraseColor(Color.rgb(230, 20, 20));
		// Columns 30 to 59 become blue, leaving the left half red.
		for (int x = 30; x < 60; x++) {
			for (int y = 0; y < 40; y++) {
				halves.setPixel(x, y, Color.rgb(20, 20, 230));
			}
		}
		try (FileOutputStream out = new FileOutputStream(photo)) {
			halves.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		ExifInterface exif = new ExifInterface(photo.getPath());
		// ROTATE_90 is turned by rotateBitmap with a 90 degree rotation, which in the platform's
		// matrix is clockwise, so the red left half should end up on top.
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
		exif.saveAttributes();
		launch(photo);
		Bitmap shown = shown();
		if (app.equals("luzmo")) { // luzmo reads the photo as it is stored
			assertTrue(shown.getWidth() > shown.getHeight());
			return;
		}
		assertTrue(shown.getHeight() > shown.getWidth());
		// Pixels are sampled two rows inside the top and bottom edges, at the middle column, to
		// stay clear of any edge blending from filtering or JPEG compression.
		int top = shown.getPixel(shown.getWidth() / 2, 2), bottom = shown.getPixel(shown.getWidth() / 2, shown.getHeight() - 3);
		assertTrue(Color.red(top) > Color.red(bottom) && Color.blue(top) < Color.blue(bottom));
	}

	/**
	 * The device's media scanner, asked about the file: output Uri of an app that targets 22, or a
	 * gallery whose rows give no file path: "gone" has no row, the others no path column.
	 */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle(); // it hands the file back as it is
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		public boolean onCreate() { return true; }
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			// An empty cursor with the path column makes the launcher's moveToFirst fail, so the
			// pathname comes back as an empty string.
			if (u.getPath().equals("/gone")) {
				return new MatrixCursor(new String[] { MediaStore.Images.ImageColumns.DATA });
			}
			// A row with only _id makes getColumnIndex of the path column return -1, which also
			// yields an empty pathname.
			MatrixCursor rows = new MatrixCursor(new String[] { "_id" });
			rows.addRow(new Object[] { 1 });
			return rows;
		}
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	/** Opens the app as the launcher does and answers its picker with the photo. */
	private void launch(File photo) {
		Activity opened = Robolectric.buildActivity(start).setup().get();
		ShadowActivity launcher = shadowOf(opened);
		Intent pick = launcher.getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());
		launcher.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// The launcher must have finished after a successful pick, since it only forwards the
		// photo and closes.
		assertTrue(opened.isFinishing());
		// Building the main activity from the intent the launcher started keeps its extras,
		// including "pathname", exactly as the launcher set them.
		controller = Robolectric.buildActivity(main, launcher.getNextStartedActivity()).setup();
		activity = controller.get();
	}

	private File photo(int color, int width, int height) throws Exception {
		File file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
		writeJpeg(file, color, width, height);
		return file;
	}

	private static void writeJpeg(File file, int color, int width, int height) throws Exception {
		// ARGB_8888 and quality 100 keep JPEG loss small, so assertShows can allow only 3 per
		// channel.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
	}

	private void click(int id) {
		// performClick returns false when the view has no click listener, so this also asserts
		// that each clicked view is wired.
		assertTrue(activity.findViewById(id).performClick());
	}

	private ViewGroup strip() {
		HorizontalScrollView outer = activity.findViewById(R.id.horizontalScrollView);
		assertEquals(1, outer.getChildCount());
		// The scroll view's single child wraps the strip, which is its first child; each strip
		// item is itself a group whose first child is the thumbnail image.
		return (ViewGroup) ((ViewGroup) outer.getChildAt(0)).getChildAt(0);
	}

	private void thumbnail(int i) {
		View item = strip().getChildAt(i - 1);
		// Tags are 1-based: item i sits at index i - 1 and is expected to carry i as its tag.
		assertEquals(i, item.getTag());
		assertTrue(item.performClick());
	}

	private void assertStrip(String prefix, int count) {
		ViewGroup strip = strip();
		assertEquals(count, strip.getChildCount());
		ImageView first = (ImageView) ((ViewGroup) strip.getChildAt(0)).getChildAt(0);
		// Only the first thumbnail is checked, by the resource id its drawable was created from,
		// which must match prefix followed by 1, such as slomo1.
		assertEquals(drawable(prefix + 1), shadowOf(first.getDrawable()).getCreatedFromResId());
	}

	private int header() {
		return shadowOf(((ImageView) activity.findViewById(R.id.subcatView1)).getDrawable()).getCreatedFromResId();
	}

	private Bitmap shown() {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.centerImageView)).getDrawable()).getBitmap();
	}

	private int drawable(String name) {
		int id = activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
		// getIdentifier returns 0 for an unknown name, so a missing drawable fails here instead of
		// being compared as id 0.
		assertFalse(id == 0);
		return id;
	}

	/** Every pixel shown is the photo's colour blended into the texture's with the given mode. */
	private void assertShows(File photo, String texture, int mode) {
		// The photos are single-coloured, so any pixel works; reading it back from the decoded
		// file includes the JPEG loss the app also sees.
		int p = BitmapFactory.decodeFile(photo.getPath()).getPixel(5, 5);
		int t = BitmapFactory.decodeResource(activity.getResources(), drawable(texture)).getPixel(0, 0);
		Bitmap shown = shown();
		// Only the top-left and bottom-right shown pixels are checked, each against the texture's
		// top-left pixel.
		for (int pixel : new int[] { shown.getPixel(0, 0), shown.getPixel(shown.getWidth() - 1, shown.getHeight() - 1) }) {
			int[] got = { Color.red(pixel), Color.green(pixel), Color.blue(pixel) };
			int[] s = { Color.red(p), Color.green(p), Color.blue(p) }, d = { Color.red(t), Color.green(t), Color.blue(t) };
			for (int c = 0; c < 3; c++) {
				// Screen adds both channels and subtracts their product over 255 with integer
				// division: for s 100 and d 50 that is 150 - 19 = 131, while LIGHTEN gives 100.
				int want = mode == LIGHTEN ? Math.max(s[c], d[c]) : s[c] + d[c] - s[c] * d[c] / 255;
				assertTrue(texture + " channel " + c + ": " + got[c] + " vs " + want, Math.abs(got[c] - want) <= 3);
			}
		}
	}
}
