/*
 * Checks an interstitial ad end to end against a local AdServer. The test points the activity's ad
 * settings at that server, builds the view over an empty container, and then polls until the ad
 * view is added. It asserts exactly one protobuf interstitial request and a single loaded
 * callback. It also asserts that BACK removes the ad once and is refused afterwards, and that the
 * close tracker is requested without any further callback.
 */
package com.talrotec.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.talrotec.ads.standin.AdServer;
import com.valrerix.actionpoint.AdsActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** InterstitialAdView over a screen, with the ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

	private AdServer server;
	/**
	 * Callback log: each callback appends its word and a space, so "loaded " means exactly one
	 * onAdLoaded and no failure.
	 */
	private final StringBuilder calls = new StringBuilder();

	@Before
	public void startServer() throws Exception {
		server = AdServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void showsTheServersAdAndTheBackKeyClosesIt() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdsActivityTest.useAdServer(activity, server, false);
		FrameLayout container = new FrameLayout(activity);
		activity.setContentView(container);
		InterstitialAdView interstitial = new InterstitialAdView(activity, container, new AdCallback() {
			public void onAdLoaded() {
				calls.append("loaded ");
			}

			public void onAdFailed() {
				calls.append("failed ");
			}
		});
		// Polls at most 250 times at 20 ms, about 5 s, and idles the paused main looper each round
		// so posted UI work runs while the request happens on other threads.
		for (int i = 0; i < 250 && container.getChildCount() == 0; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("interstitial ad 0", interstitial.adInfo.title);
		assertEquals(1, server.hits("POST /ad proto interstitial 2").size());
		assertEquals("loaded ", calls.toString());

		assertTrue(interstitial.onKeyBack(KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, container.getChildCount());
		// A second BACK returns false, which shows that the view stops claiming the key once it is
		// closed.
		assertFalse(interstitial.onKeyBack(KeyEvent.KEYCODE_BACK));
		// The close tracker goes out asynchronously, so the test polls the server's log instead of
		// idling the looper.
		for (int i = 0; i < 250 && server.hits("GET /track/close/").isEmpty(); i++) {
			Thread.sleep(20);
		}
		assertEquals("GET /track/close/interstitial/0", server.hits("GET /track/close/").get(0));
		assertEquals("loaded ", calls.toString()); // the close tells nothing more
	}
}
