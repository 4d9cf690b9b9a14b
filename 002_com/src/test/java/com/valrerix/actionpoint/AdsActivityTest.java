package com.valrerix.actionpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.talrotec.ads.WebViewActivity;
import com.talrotec.ads.standin.AdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/** The ad screen with the ad server stand-in: its banner, its native list and their clicks. */
@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private AdServer server;
	private AdsActivity activity;
	private ListView list;
	private ViewGroup banner;

	@Before
	public void startServer() throws Exception {
		server = AdServer.start();
		server.useFor(app, false);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void showsTheServersBannerAndNativeAdsAndATapOpensTheLandingPage() throws Exception {
		openScreen();
		assertTrue(text(banner).contains("banner ad 0"));
		assertEquals(1, server.hits("GET /track/show/banner/0").size());

		View row = row(0);
		row.performClick();
		Intent page = shadowOf(app).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		waitForHit("GET /track/click/");

		// The landing page shows the ad's page and reports the close trackers when it goes.
		ActivityController<WebViewActivity> landing = Robolectric.buildActivity(WebViewActivity.class, page).setup();
		WebView web = (WebView) ((ViewGroup) landing.get().findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(shadowOf(web).getLastLoadedUrl().matches(".*/landing/native\\w*/0"));
		assertEquals(0, server.hits("GET /track/close/").size());
		landing.destroy();
		waitForHit("GET /track/close/native");
	}

	@Test
	public void aTapOnADownloadAdDownloadsItsApkAndOpensTheInstaller() throws Exception {
		openScreen();
		row(1).performClick();
		waitForHit("GET /track/install/");
		waitForHit("GET /track/download/");
		assertEquals(1, server.hits("GET /apk/").size());
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());

		// Once the app is installed, its activation tracker goes out once.
		String slot = server.hits("GET /apk/").get(0).split("/")[2];
		Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.adapp." + slot + "1"));
		deliver(added);
		waitForHit("GET /track/active/" + slot + "/1");
		deliver(added);
		Thread.sleep(300);
		assertEquals(1, server.hits("GET /track/active/").size());
	}

	@Test
	public void withTheServerDownTheBannerFallsBackAndTheListStaysEmpty() throws Exception {
		server.stop();
		activity = Robolectric.buildActivity(AdsActivity.class).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.bannerView != null;
			}
		});
		assertNull(((ListView) activity.findViewById(R.id.lv_ads)).getAdapter());
		assertEquals(0, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
	}

	@Test
	public void theBannersCloseButtonSendsItsCloseTrackerAndItsTrackersGoOutOnce() throws Exception {
		openScreen();
		View ad = banner.getChildAt(0);
		ad.performClick();
		assertNotNull(shadowOf(app).getNextStartedActivity());
		waitForHit("GET /track/click/banner/0");
		assertEquals(0, server.hits("GET /track/close/banner").size());

		// The close X reports the close trackers, and the banner loads again.
		((ViewGroup) ad).getChildAt(2).performClick();
		waitForHit("GET /track/close/banner/0");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return server.hits("POST /ad proto banner").size() >= 3 && banner.getChildCount() > 0;
			}
		});
		ad.performClick();
		Thread.sleep(300);
		assertEquals(1, server.hits("GET /track/show/banner/0").size());
		assertEquals(1, server.hits("GET /track/click/banner/0").size());
		assertEquals(1, server.hits("GET /track/close/banner/0").size());
	}

	@Test
	public void anOptionalAdAsksTheServerForItsLinkAndDownloadsWithTheClickId() throws Exception {
		openScreen();
		row(2).performClick();
		waitForHit("GET /track/download/");
		String slot = server.hits("GET /optional/").get(0).split("/")[2];
		assertEquals("GET /optional/" + slot + "/2?acct=1", server.hits("GET /optional/").get(0));
		assertEquals("GET /track/download/" + slot + "/2?clickid=click-" + slot + "-2", server.hits("GET /track/download/").get(0));
		waitForHit("GET /apk/" + slot + "/2.apk");
	}

	@Test
	public void theJsonExchangeFillsTheSameScreen() throws Exception {
		server.useFor(app, true);
		openScreen();
		assertTrue(text(banner).contains("banner ad 0"));
		assertEquals(0, server.hits("POST /ad proto").size());
		assertTrue(server.hits("POST /ad json native 8").size() > 0);
		assertTrue(text(row(1)).contains("native"));
	}

	/** Starts the screen and waits until the banner and at least four list rows are there. */
	private void openScreen() throws Exception {
		activity = Robolectric.buildActivity(AdsActivity.class).setup().get();
		list = (ListView) activity.findViewById(R.id.lv_ads);
		banner = (ViewGroup) activity.findViewById(R.id.banner_container);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() >= 4 && banner.getChildCount() > 0;
			}
		});
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
	}

	/** The first row showing the server's ad number n (of either native slot). */
	private View row(int n) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (text(list.getChildAt(i)).contains(" ad " + n + " ")) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row for ad " + n);
	}

	/** Hands the broadcast to the manifest's receivers for it (Robolectric drops their data schemes). */
	private void deliver(Intent intent) {
		for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(intent)) {
			receiver.onReceive(app, intent);
		}
	}

	private void waitForHit(final String prefix) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return server.hits(prefix).size() > 0;
			}
		});
	}

	static String text(View v) {
		if (v instanceof TextView) {
			return ((TextView) v).getText().toString();
		}
		StringBuilder sb = new StringBuilder();
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				sb.append(text(((ViewGroup) v).getChildAt(i))).append(' ');
			}
		}
		return sb.toString();
	}

	/** Lets the main looper and the worker threads run until the condition holds (5 s at most). */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 250 && !condition.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", condition.call());
	}
}
