package com.valrerix.actionpoint;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.talrotec.ads.config.AdConfig;
import com.talrotec.ads.standin.AdServer;

import example.FileServer;

/**
 * The start of the app with Robolectric as its host: launches WelcomeActivity with the launcher
 * intent, lets its timers run, follows each activity it starts, and saves a picture of each
 * screen to target/screens (run: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	private int pictures;

	@Test
	public void start() throws Exception {
		// the fixed download hosts (http://cdn.example/... and the like) reach the file server stand-in as the HTTP proxy
		FileServer files = new FileServer(new File("../stubs/files"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(files.start()));
		// the ad client's server address setting (AdConfig) points at the ad server stand-in
		AdServer ads = AdServer.start();
		RuntimeEnvironment.getApplication().getSharedPreferences(AdConfig.PREFS, 0).edit().putString("ad_url", ads.url() + "ad").commit();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
		Activity activity = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
		for (int step = 0; step < 60 && !(activity instanceof MyMainActivity); step++) {
			runFor(500);
			if (step % 4 == 0) {
				save(activity);
			}
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				activity = Robolectric.buildActivity(
						Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
						.setup().get();
			}
		}
		runFor(1000);
		save(activity);
		if (activity instanceof MyMainActivity) {
			activity.findViewById(R.id.menu_button).performClick();
			runFor(500);
			save(activity);
			activity.findViewById(R.id.about_item).performClick();
			runFor(1000);
			save(activity);
		}
		ads.stop();
		files.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** Lets the main looper and the worker threads run for a while. */
	private static void runFor(long millis) throws InterruptedException {
		for (long t = 0; t < millis; t += 100) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	private void save(Activity activity) throws Exception {
		View decor = activity.getWindow().getDecorView();
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
		Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File dir = new File(System.getProperty("screens.dir", "target/screens"));
		dir.mkdirs();
		File file = new File(dir, String.format("%02d-%s.png", ++pictures, activity.getClass().getSimpleName()));
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
