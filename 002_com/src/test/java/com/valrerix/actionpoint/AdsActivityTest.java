/*
 * Drives the app's ad screens under Robolectric against a local AdServer. A fresh server starts
 * for each test, and the shared preferences point at it before any screen is built. Tests open a
 * screen, then poll with waitFor, which sleeps and idles the main looper so network threads and UI
 * posts both make progress. Assertions check the server's request log through hits(prefix). The
 * helpers openScreen, row and text find ads by the text in their views, and useAdServer and
 * waitFor are static so other test classes reuse them.
 */
package com.valrerix.actionpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.e.ads.banner.BannerADListener;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.talrotec.ads.AdManager;
import com.talrotec.ads.NativeAdCallback;
import com.talrotec.ads.WebViewActivity;
import com.talrotec.ads.config.AdConfig;
import com.talrotec.ads.standin.AdServer;
import com.valrerix.actionpoint.fragment.AboutFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The ads with the ad server stand-in: the ad screen's banner, native list and their clicks, the About banner and the splash. */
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
		// The address is written before any test builds an activity, so the ad client the screen
		// creates reads this server's URL; false selects the protobuf exchange.
		useAdServer(app, server, false);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void showsTheServersBannerAndNativeAdsAndATapOpensTheLandingPage() throws Exception {
		openScreen();
		assertTrue(text(banner).contains("banner ad 0"));
		// Exactly one show tracker for banner ad 0 proves the impression is reported once, even
		// though the test waits through many looper rounds.
		assertEquals(1, server.hits("GET /track/show/banner/0").size());

		View row = row(0);
		row.performClick();
		// getNextStartedActivity pops the intent from Robolectric's queue, so later calls see only
		// activities started after this one.
		Intent page = shadowOf(app).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		waitForHit("GET /track/click/");

		// The landing page shows the ad's page; its download link stays in the page and the download
		// goes to the system; BACK goes back a page, then closes it, which reports the close trackers.
		ActivityController<WebViewActivity> landing = Robolectric.buildActivity(WebViewActivity.class, page).setup();
		// The landing activity's content frame holds the WebView as its first child, and this cast
		// depends on that layout.
		WebView web = (WebView) ((ViewGroup) landing.get().findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(shadowOf(web).getLastLoadedUrl().matches(".*/landing/native\\w*/0"));
		String apk = server.url() + "apk/native/0.apk";
		// A true result means the WebView does not navigate to the APK link; the download listener
		// then hands the URL to the system as an intent whose data string is that URL.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, apk));
		shadowOf(web).getDownloadListener().onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 4096);
		assertEquals(apk, shadowOf(app).getNextStartedActivity().getDataString());
		// BACK: Robolectric's WebView has no engine to hand keys to the page's key listener, so the test does.
		View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.callInstanceMethod(web, "getListenerInfo"), "mOnKeyListener");
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		shadowOf(web).setCanGoBack(true);
		// With canGoBack true the listener consumes BACK and calls goBack once; with it false the
		// listener returns false, so the activity's own BACK handling runs next.
		assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		shadowOf(web).setCanGoBack(false);
		assertFalse(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
		landing.get().dispatchKeyEvent(back);
		landing.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(landing.get().isFinishing());
		// No close tracker has been sent while the activity is only finishing; the wait after
		// destroy shows that the close is reported from the destroy step.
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
		// The second identical broadcast must not cause another activation hit, and the fixed
		// sleep gives any stray request time to arrive before the count.
		Thread.sleep(300);
		assertEquals(1, server.hits("GET /track/active/").size());
	}

	@Test
	public void withTheServerDownEachBannerFallsBackAndTheListStaysEmpty() throws Exception {
		// Stopping the server before the screen starts makes every ad request fail, so each banner
		// has to take its fallback path.
		server.stop();
		activity = Robolectric.buildActivity(AdsActivity.class).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.bannerView != null;
			}
		});
		assertNull(((ListView) activity.findViewById(R.id.lv_ads)).getAdapter());
		assertEquals(0, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());

		// The drag page and the About page fall back to the GDT banner too (stand-in: no ad).
		final DragActivity drag = Robolectric.buildActivity(DragActivity.class).setup().get();
		ShadowLog.clear();
		MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
		main.findViewById(R.id.menu_button).performClick();
		main.findViewById(R.id.about_item).performClick();
		// The condition needs both the drag page's fallback banner and an "onNoAD" log line; the
		// log was cleared beforehand, so only this run's lines count.
		waitFor(() -> drag.bannerView != null && ShadowLog.getLogsForTag("debug").stream().anyMatch(l -> l.msg.startsWith("onNoAD")));
		assertEquals(0, ((ViewGroup) main.findViewById(R.id.about_banner_container1)).getChildCount());

		// The GDT banner refreshes, and each refresh's ad arrives in the one banner shown.
		final AboutFragment about = (AboutFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
		waitFor(() -> ReflectionHelpers.getField(about, "bannerView") != null);
		BannerADListener gdt = ReflectionHelpers.getField(ReflectionHelpers.getField(about, "bannerView"), "listener");
		// Two onADReceiv calls act as two refreshes, and a child count of 1 shows that each
		// refresh replaces the shown banner instead of adding another.
		gdt.onADReceiv();
		gdt.onADReceiv();
		assertEquals(1, ((ViewGroup) main.findViewById(R.id.about_banner_container1)).getChildCount());
		gdt = ReflectionHelpers.getField(activity.bannerView, "listener");
		gdt.onADReceiv();
		gdt.onADReceiv();
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());

		// With no ad at all, the ad client tells its caller on the main thread.
		final Thread[] told = new Thread[1];
		new AdManager(app, new NativeAdCallback() {
			public void onAdLoaded(ArrayList nativeAdList) {
			}

			public void onAdError() {
				told[0] = Thread.currentThread();
			}
		}).loadAds();
		waitFor(() -> told[0] != null);
		// Comparing the callback's thread to the main looper's thread checks that the error is
		// posted to the main thread and not delivered on a worker.
		assertEquals(Looper.getMainLooper().getThread(), told[0]);
	}

	@Test
	public void aNativeAdInALargeImageRowIsReportedAndTakesTaps() throws Exception {
		final List<String> calls = new ArrayList<String>();
		// A dynamic proxy acts as the native ad record: it logs each method name and returns
		// false, 0 or null so that any call the row makes succeeds.
		NativeADDataRef ad = (NativeADDataRef) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { NativeADDataRef.class }, (proxy, method, args) -> {
					calls.add(method.getName());
					return method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null;
				});
		server.stop(); // the server's own ads would replace the list
		activity = Robolectric.buildActivity(AdsActivity.class).setup().get();
		// onADLoaded is called directly with a one-item list, and the looper idle lets the adapter
		// attach before the row is built.
		activity.onADLoaded(new ArrayList(List.of(ad)));
		shadowOf(Looper.getMainLooper()).idle();
		list = (ListView) activity.findViewById(R.id.lv_ads);
		// Building the row through the adapter reports the exposure, which the proxy records as
		// onExposured.
		View row = list.getAdapter().getView(0, null, list);
		assertTrue(calls.contains("onExposured"));
		row.findViewById(R.id.ad_image).performClick();
		assertTrue(calls.contains("onClicked"));
	}

	@Test
	public void theAboutPageShowsABannerBuiltFromTheServersAnswer() throws Exception {
		MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
		main.findViewById(R.id.menu_button).performClick();
		main.findViewById(R.id.about_item).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final ViewGroup about = (ViewGroup) main.findViewById(R.id.about_banner_container1);
		waitFor(() -> about.getChildCount() > 0);
		assertTrue(text(about).contains("banner ad 0 an ad for slot banner"));
		// The request line names the exchange and the slot, and the test expects exactly one
		// protobuf banner request for the About page.
		assertEquals(1, server.hits("POST /ad proto banner 1").size());
	}

	@Test
	public void theSplashShowsTheServersAdAndClosesIntoTheMainScreen() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeActivity.class);
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
		waitForHit("GET /img/splash/0.png");
		waitForHit("GET /track/show/splash/0");
		assertTrue(text(welcome.adContainer).contains("跳过"));

		// After its 5 s the splash closes, reports its close tracker, and the main screen follows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
		waitForHit("GET /track/close/splash/0");
		assertEquals(View.GONE, welcome.adContainer.getVisibility());
		assertEquals(MyMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aTapOnTheSplashOpensItsPageAndComingBackGoesOnToTheMainScreen() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeActivity.class);
		ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
		waitForHit("GET /track/show/splash/0");
		((ViewGroup) welcome.get().adContainer.getChildAt(0)).getChildAt(0).performClick();
		assertEquals(WebViewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		waitForHit("GET /track/click/splash/0");
		// Running the lifecycle back to resume imitates a return from the landing page, and the
		// next 4 s of fake time let the splash continue to the main screen.
		welcome.pause().stop().restart().start().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(MyMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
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
				// At least three banner requests together with a shown child mean the banner was
				// loaded again after the close.
				return server.hits("POST /ad proto banner").size() >= 3 && banner.getChildCount() > 0;
			}
		});
		// Clicking the old banner view once more and then finding one hit per tracker proves that
		// the show, click and close trackers are each sent only once for this ad.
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
		// The optional ad first requests /optional/<slot>/2 with acct=1, and the download tracker
		// then carries the click id click-<slot>-2.
		assertEquals("GET /optional/" + slot + "/2?acct=1", server.hits("GET /optional/").get(0));
		assertEquals("GET /track/download/" + slot + "/2?clickid=click-" + slot + "-2", server.hits("GET /track/download/").get(0));
		waitForHit("GET /apk/" + slot + "/2.apk");
	}

	@Test
	public void theJsonExchangeFillsTheSameScreen() throws Exception {
		// Switching to the JSON exchange before the screen opens; the checks that follow confirm
		// no protobuf POST was made and that the JSON native request went out.
		useAdServer(app, server, true);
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
				// Waiting for four rows and a banner child means the later row(0) to row(2)
				// lookups find ads that have already loaded.
				return list.getAdapter() != null && list.getAdapter().getCount() >= 4 && banner.getChildCount() > 0;
			}
		});
		// Measuring and laying out the list at 480 by 4000 pixels makes the ListView create its
		// child views, which row() walks; without this getChildCount stays zero.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
	}

	/** The first row showing the server's ad number n (of either native slot). */
	private View row(int n) {
		for (int i = 0; i < list.getChildCount(); i++) {
			// Spaces on both sides of the number keep ad 1 from matching ad 10 and above, which
			// works because text() puts a space after every child.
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

	/** Points AdConfig's server address setting at the stand-in, with the JSON exchange or the protobuf one. */
	public static void useAdServer(Context context, AdServer server, boolean json) {
		// commit writes synchronously, so the values are already stored when the next screen reads
		// them.
		context.getSharedPreferences(AdConfig.PREFS, Context.MODE_PRIVATE).edit()
				.putString("ad_url", server.url() + "ad").putBoolean("json_api", json).commit();
	}

	/**
	 * Flattens a view tree to a string: a TextView yields its text, a ViewGroup yields each
	 * child's text followed by a space, and any other view yields an empty string.
	 */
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
		// 250 rounds of 20 ms give the 5 s bound; the condition is checked once more after the
		// loop, so the assertion reports a timeout only if it still fails.
		for (int i = 0; i < 250 && !condition.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", condition.call());
	}
}
