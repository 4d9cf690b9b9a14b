/*
 * Exercises the settings screen of MainActivity. Each row is clicked and the activity it starts is
 * checked. The transparency dialog must save its value and apply it to the running point service.
 * The promoted-app logo is loaded through a local file server, and the theme row is checked before
 * and after the theme app is installed. Each test starts from a fresh MainActivity with the
 * service's static point view cleared.
 */
package com.valrerix.actionpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valrerix.actionpoint.activity.AppIntroductionActivity;
import com.valrerix.actionpoint.activity.ChangeThemeActivity;
import com.valrerix.actionpoint.activity.ScreenShotSettingActivity;
import com.valrerix.actionpoint.activity.Setting4ToolboxActivity;
import com.valrerix.actionpoint.service.ActionPointService;

import example.FileServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Application app = RuntimeEnvironment.getApplication();
	private MainActivity main;

	@Before
	public void openSettings() {
		// pointView is static and would otherwise carry a view from an earlier test into this one.
		ActionPointService.pointView = null;
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private Intent tap(int row) {
		main.findViewById(row).performClick();
		// Returns the activity the row started, or null if it started none.
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void theRowsOpenTheirScreensAndTheTransparencyIsSavedAndApplied() {
		AppIntroductionActivity introduction = Robolectric.buildActivity(AppIntroductionActivity.class,
				tap(R.id.introduction_layout)).setup().get();
		assertEquals(app.getString(R.string.app_introduction),
				((TextView) introduction.findViewById(R.id.title_textview)).getText().toString());
		introduction.findViewById(R.id.back_btn).performClick();
		assertTrue(introduction.isFinishing());
		assertEquals(Setting4ToolboxActivity.class.getName(), tap(R.id.toolbox_layout).getComponent().getClassName());
		assertEquals(ScreenShotSettingActivity.class.getName(), tap(R.id.capture_layout).getComponent().getClassName());
		Intent share = tap(R.id.share_layout);
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertEquals(app.getString(R.string.share_text),
				((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(Intent.ACTION_SENDTO, tap(R.id.advice_layout).getAction());

		// The service is built before the dialog is confirmed, so the start request the dialog
		// sends can then be delivered to it with startCommand.
		ServiceController<ActionPointService> point = Robolectric.buildService(ActionPointService.class).create();
		main.findViewById(R.id.setting_layout).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((SeekBar) dialog.findViewById(R.id.sb_seekbar)).setProgress(102);
		dialog.findViewById(R.id.custom_dialog_button1).performClick();
		assertEquals(102, app.getSharedPreferences("action_point", Context.MODE_PRIVATE).getInt("background_alpha", 255));
		assertEquals(ActionPointService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		point.startCommand(0, 2);
		assertEquals(0.4f, ActionPointService.pointView.getAlpha(), 0.01f);
	}

	@Test
	public void thePromotedAppsLogoIsShownAndOpensItsDownloadWhenTheAppIsMissing() throws Exception {
		// The folder layout mirrors host and path. Files under static.example/expand answer
		// requests for that host and path.
		File expand = folder.newFolder("static.example", "expand");
		Files.write(new File(expand, "new_actionpoint_expand.json").toPath(), ("{\"imageUrl\":\"http://static.example/expand/logo.png\","
				+ "\"downloadUrl\":\"http://static.example/expand/promoted.apk\",\"packageName\":\"com.example.promoted\"}").getBytes("UTF-8"));
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB), "png", new File(expand, "logo.png"));
		FileServer server = new FileServer(folder.getRoot());
		// Setting the local server as the HTTP proxy sends requests for static.example into the
		// temporary folder. The finally block clears both properties and stops the server even
		// when an assertion fails.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.start()));
		try {
			final MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
			// The logo becomes visible only after the JSON and the image are fetched, so the test
			// polls for it.
			AdsActivityTest.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return screen.findViewById(R.id.logo).getVisibility() == View.VISIBLE;
				}
			});
			screen.findViewById(R.id.logo).performClick();
			// The promoted package is not installed, so the click opens the downloadUrl from the
			// JSON.
			assertEquals("http://static.example/expand/promoted.apk", shadowOf(screen).getNextStartedActivity().getDataString());
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop();
		}
	}

	@Test
	public void theThemeRowOffersToInstallTheThemeAppAndOpensThemesOnceItIsThere() {
		main.findViewById(R.id.skin_layout).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.install),
				((Button) dialog.findViewById(R.id.custom_dialog_button1)).getText().toString());
		assertEquals(app.getString(R.string.cancel),
				((Button) dialog.findViewById(R.id.custom_dialog_button2)).getText().toString());
		dialog.findViewById(R.id.custom_dialog_button1).performClick();
		// Install opens the market page for the theme package.
		assertEquals("market://details?id=com.valrerix.actionpoint.theme",
				shadowOf(main).getNextStartedActivity().getDataString());

		PackageInfo themeApp = new PackageInfo();
		themeApp.packageName = "com.valrerix.actionpoint.theme";
		themeApp.applicationInfo = new ApplicationInfo();
		themeApp.applicationInfo.packageName = themeApp.packageName;
		// Once that package is installed, the same row skips the dialog and opens the theme screen
		// directly.
		shadowOf(app.getPackageManager()).installPackage(themeApp);
		assertEquals(ChangeThemeActivity.class.getName(), tap(R.id.skin_layout).getComponent().getClassName());
	}
}
