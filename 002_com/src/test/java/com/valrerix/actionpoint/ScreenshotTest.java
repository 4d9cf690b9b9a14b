/*
 * Drives the screenshot action end to end. WindowManagerService shows the floating bar, and a tap
 * opens the panel. The capture cell is found by its label and clicked, then the test polls for the
 * activity it starts. The checks cover the screencap command in the sandbox log, a media-scanner
 * broadcast for the saved file, and the message overlay. They also cover the image shown by
 * PrintScreenActivity and by the older ScreenPreviewActivity. A second test drives the screenshot
 * settings screen and reads its values back from PrefsUtils.
 */
package com.valrerix.actionpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerix.actionpoint.activity.ScreenPreviewActivity;
import com.valrerix.actionpoint.activity.ScreenShotSettingActivity;
import com.valrerix.actionpoint.app.FloatingWindowManager;
import com.valrerix.actionpoint.service.WindowManagerService;
import com.valrerix.actionpoint.utils.PrefsUtils;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Panel action 78: the screenshot through the root shell, or the grant-root prompt without root. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void device() throws Exception {
		// Clears the shell log so the screencap assertion sees only this test's commands.
		RootSandbox.reset();
		// Marks external storage as mounted, so the settings path built from the external storage
		// directory is usable.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** Floating window on, bar tapped, and the panel's capture cell tapped; returns the next started screen. */
	private Intent capture() throws Exception {
		// Removes windows left by earlier tests, so the index-based lookups into windows() refer
		// only to this test's overlays.
		FloatingWindowTest.forgetEarlierWindows();
		Robolectric.buildService(WindowManagerService.class).create().startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		// Tapping the bar opens the panel; the bar's view is read from the manager's static field.
		FloatingWindowManager.overlayView.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View box = windows().get(windows().size() - 1); // the panel, in the bar's place
		GridView grid = (GridView) ((ViewGroup) box).getChildAt(0);
		// The GridView creates its cell views only after measure and layout; unmeasured,
		// getChildCount would be 0 and nothing would be clicked.
		grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
		grid.layout(0, 0, 480, 800);
		for (int i = 0; i < grid.getChildCount(); i++) {
			View cell = grid.getChildAt(i);
			// Matching by label rather than position keeps the test independent of the panel's
			// cell order.
			if (app.getString(R.string.action_capture_screen).equals(((TextView) cell.findViewById(R.id.label)).getText().toString())) {
				cell.performClick();
			}
		}
		Intent next = null;
		// Polls up to 200 rounds of 20 ms sleep plus 100 ms of looper time; next stays null if
		// nothing starts, and the later getComponent call then fails.
		for (int i = 0; i < 200 && next == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			next = shadowOf(app).getNextStartedActivity();
		}
		return next;
	}

	private List<View> windows() {
		// Views in the order they were added, so the last ones are the newest overlays.
		return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
	}

	@Test
	public void captureSavesTheScreenAsRootScansItAndPreviewsIt() throws Exception {
		Intent preview = capture();

		assertEquals(PrintScreenActivity.class.getName(), preview.getComponent().getClassName());
		String path = preview.getStringExtra("imageFile");
		// Requires a non-empty .png file at the path handed to the preview.
		assertTrue(path, path.endsWith(".png") && new File(path).length() > 0);
		// The trailing newline makes the log match the whole path, not a prefix of a longer one.
		assertTrue(RootSandbox.log().contains("screencap -p " + path + "\n"));
		// The scan request must be the most recent broadcast.
		Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals("file://" + path, scan.getDataString());
		// The newest window is the restored bar, so the message sits just before it.
		View message = windows().get(windows().size() - 2); // the message, then the bar back
		assertEquals(app.getString(R.string.print_bar_screen_shot_ok),
				((TextView) message.findViewById(R.id.custorm_toast_textview)).getText().toString());

		PrintScreenActivity screen = Robolectric.buildActivity(PrintScreenActivity.class, preview).setup().get();
		BitmapDrawable shot = (BitmapDrawable) ((ImageView) screen.findViewById(R.id.screenshot_image)).getDrawable();
		// Both previews must decode the same saved file to the same 4-pixel width.
		assertEquals(4, shot.getBitmap().getWidth());
		screen.findViewById(R.id.close_button).performClick();
		assertTrue(screen.isFinishing());

		// the earlier generation's preview, started by an intent to its class, shows it too
		ScreenPreviewActivity earlier = Robolectric.buildActivity(ScreenPreviewActivity.class,
				new Intent(app, ScreenPreviewActivity.class).putExtra("path", path)).setup().get();
		shot = (BitmapDrawable) ((ImageView) earlier.findViewById(R.id.shot)).getDrawable();
		assertEquals(4, shot.getBitmap().getWidth());
	}

	@Test
	public void theSettingsScreenKeepsTheSavePathAndTheSwitches() {
		Robolectric.buildActivity(MainDialogActivity.class).setup(); // the first start seeds the settings
		ScreenShotSettingActivity settings = Robolectric.buildActivity(ScreenShotSettingActivity.class).setup().get();
		// Each click flips the switch: the first writes "off" and the second restores "on".
		settings.findViewById(R.id.screen_shot_setting_toast_trigger).performClick();
		assertEquals("off", PrefsUtils.getString("screen_shot_toast_trigger", app));
		settings.findViewById(R.id.screen_shot_setting_toast_trigger).performClick();
		assertEquals("on", PrefsUtils.getString("screen_shot_toast_trigger", app));

		settings.findViewById(R.id.screen_shot_setting_change).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.path_input)).setText("shots");
		dialog.findViewById(R.id.custom_dialog_button1).performClick();
		// The typed name "shots" is stored under the external storage root with slashes on both
		// sides.
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/shots/";
		assertEquals(path, PrefsUtils.getString("screen_shot_sdcard_path", app));
		assertTrue(((TextView) settings.findViewById(R.id.screen_shot_setting_save_path)).getText().toString().contains("/shots/"));
	}
}
