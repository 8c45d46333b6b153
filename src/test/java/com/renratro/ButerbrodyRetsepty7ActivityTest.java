/*
 * Checks the activity's behavior under Robolectric: each test builds a fresh activity with
 * launch(), drives its buttons, back key, page or touches, and reads the outcome from shadows such
 * as the latest dialog, toast, started intent or loaded URL. All tests share one static loopback
 * HttpServer, published in content.server before any launch; the server-down test stops it and
 * restarts it on the same port. Posted main-looper work runs only when idle() advances the paused
 * clock.
 */
package com.renratro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import server.ContentServer;

import java.io.InputStream;
import java.time.Duration;

// Starts the app as Android would: the manifest's Picasso provider, then the launcher activity,
// with the content server's stand-in on a loopback port
@RunWith(RobolectricTestRunner.class)
public class ButerbrodyRetsepty7ActivityTest {
	private static HttpServer server;

	static {
		try {
			// Port 0 lets the system pick a free port, which is read back below.
			server = ContentServer.start(0);
		} catch (Exception e) {
			// Throwing here fails class initialization, so no test runs without the server.
			throw new IllegalStateException(e);
		}
		System.setProperty("content.server", "http://127.0.0.1:" + server.getAddress().getPort());
	}

	private ButerbrodyRetsepty7Activity launch() {
		// Registered before the activity is built, so Picasso already has its context by the time
		// the activity is created.
		Robolectric.setupContentProvider(PicassoProvider.class, "com.renratro.com.squareup.picasso");
		return Robolectric.buildActivity(ButerbrodyRetsepty7Activity.class).setup().get();
	}

	private static void idle() {
		// Runs every main-looper task due within the next 500 ms of the paused clock, delayed
		// posts included.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	private static void assertExitDialog(ButerbrodyRetsepty7Activity activity) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Выход", shadowOf(dialog).getTitle().toString());
		assertEquals("Закрыть программу?", shadowOf(dialog).getMessage().toString());
		// Negative means stay; AlertDialog delivers button clicks through a handler message, hence
		// the idle() before the check.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void launchShowsTheScreenAndTheRecipes() throws Exception {
		ButerbrodyRetsepty7Activity activity = launch();
		for (int id : new int[] {R.id.button1, R.id.button2, R.id.imageButton1, R.id.webView1, R.id.banner_view}) {
			assertNotNull(activity.findViewById(id));
		}
		assertEquals("file:///android_asset/a.html", shadowOf(activity.webView).getLastLoadedUrl());
		try (InputStream page = activity.getAssets().open("a.html")) {
			assertTrue(new String(page.readAllBytes(), "UTF-8").contains("market:"));
		}
	}

	@Test
	public void exitButtonAsksBeforeClosing() {
		ButerbrodyRetsepty7Activity activity = launch();
		activity.btnExit.performClick();
		assertExitDialog(activity);
		// Each press builds a new dialog, and this second one's positive button ends the activity.
		activity.btnExit.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backGoesBackInThePageThenAsks() {
		ButerbrodyRetsepty7Activity activity = launch();
		WebView web = activity.webView;
		// The shadow keeps no history of its own: record each page that is loaded, as the engine would
		shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
		// The client loads in-page links into the view itself, so the fragment URL becomes the
		// last loaded one and the history's second entry.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "file:///android_asset/a.html#s");
		shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
		assertTrue(web.canGoBack());
		activity.onBackPressed();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// The first back press used goBack and left one entry, so this press falls through to the
		// exit question.
		activity.onBackPressed();
		assertExitDialog(activity);
	}

	@Test
	public void rateButtonOpensTheStoreOrSaysItIsMissing() {
		ButerbrodyRetsepty7Activity activity = launch();
		activity.btnRate.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.renratro", intent.getDataString());
		// From here, starting an activity that no app resolves throws ActivityNotFoundException,
		// which the app must turn into the toast below.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		activity.btnRate.performClick();
		assertEquals("У вас не установлен Play маркет", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pageLinksOpenTheStoreOrLoadInThePage() {
		ButerbrodyRetsepty7Activity activity = launch();
		WebView web = activity.webView;
		WebViewClient client = shadowOf(web).getWebViewClient();
		// The market link is intercepted and opened as the store's web page for the developer, not
		// as the market URL itself.
		assertTrue(client.shouldOverrideUrlLoading(web, "market://search?q=pub:renratro"));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/dev?id=0000000000000000000", intent.getDataString());
		// Calling the client directly never loads anything by itself, so the recorded URL shows
		// that the client loaded the link into the view.
		assertFalse(client.shouldOverrideUrlLoading(web, "file:///android_asset/a.html#s"));
		assertEquals("file:///android_asset/a.html#s", shadowOf(web).getLastLoadedUrl());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	private static void tap(View view, int times) {
		for (int i = 0; i < times; i++) {
			// Only ACTION_DOWN is sent, so each pass counts as one tap; idle() then runs posted ad
			// callbacks such as the interstitial's onAdLoaded.
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		}
		idle();
	}

	@Test
	public void everyFewTapsLoadBothAds() {
		ButerbrodyRetsepty7Activity activity = launch();
		ViewGroup banner = activity.findViewById(R.id.banner_view);
		tap(activity.webView, 8);
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(View.GONE, banner.getVisibility());
		// The ninth tap brings both ads: the interstitial dialog and one banner in the now visible
		// container.
		tap(activity.webView, 1);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertOneBanner(activity, banner);
		tap(activity.webView, 19);
		assertEquals(1, banner.getChildCount());
		// Tap twenty-nine loads the ads again, and the container must still hold just one banner.
		tap(activity.webView, 1);
		assertOneBanner(activity, banner);
	}

	private static void assertOneBanner(ButerbrodyRetsepty7Activity activity, ViewGroup banner) {
		float density = activity.getResources().getDisplayMetrics().density;
		assertEquals(1, banner.getChildCount());
		View ad = banner.getChildAt(0);
		assertEquals(View.VISIBLE, ad.getVisibility());
		// Dp turned to pixels and rounded: at density 2 this expects 640 by 100.
		assertEquals(Math.round(320 * density), ad.getLayoutParams().width);
		assertEquals(Math.round(50 * density), ad.getLayoutParams().height);
	}

	@Test
	public void recommendationButtonShowsTheServedImage() throws Exception {
		ImageButton rec = launch().rec;
		// Picasso fetches over loopback HTTP on its own threads, so this polls up to 100 times at
		// 50 ms, idling the looper each time to deliver the result.
		for (int i = 0; i < 100 && !(rec.getDrawable() instanceof BitmapDrawable); i++) {
			Thread.sleep(50);
			idle();
		}
		BitmapDrawable image = (BitmapDrawable) rec.getDrawable();
		assertEquals(430, image.getBitmap().getWidth());
		assertEquals(138, image.getBitmap().getHeight());
	}

	@Test
	public void recommendationTapOpensTheServedLink() {
		// AsyncTask work now runs inline on the calling thread, so a tap's link fetch is done
		// before idle() delivers its result.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ButerbrodyRetsepty7Activity activity = launch();
		activity.rec.performClick();
		idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://www.app-content.example/apps/more", intent.getDataString());
		// With no app for the link, the tap opens nothing and the app goes on
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		activity.rec.performClick();
		idle();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void recommendationTapWithTheServerDownOpensNothing() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ButerbrodyRetsepty7Activity activity = launch();
		// The port is kept so the restart reuses it and content.server stays right for later
		// tests.
		int port = server.getAddress().getPort();
		server.stop(0);
		try {
			activity.rec.performClick();
			idle();
			assertNull(shadowOf(activity).getNextStartedActivity());
			assertFalse(activity.isFinishing());
		} finally {
			// This is in finally, so the server comes back even when an assertion above fails.
			server = ContentServer.start(port);
		}
	}
}
