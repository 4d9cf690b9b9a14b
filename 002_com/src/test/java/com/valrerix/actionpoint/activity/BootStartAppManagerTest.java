/*
 * Robolectric tests of the boot-start manager, which lists receivers for BOOT_COMPLETED and turns
 * them on or off through the root shell. Setup builds a real APK with aapt from a manifest
 * declaring one boot receiver and one TIME_SET receiver, then registers it with the shadow package
 * manager. The registered PackageInfo carries no receivers, so only the APK at sourceDir names
 * them, and only the boot receiver may be listed. Tapping a row runs pm disable or pm enable in
 * RootSandbox, whose disabled-components file the test reads back. With root denied, a tap must
 * leave the state unchanged and show a toast.
 */
package com.valrerix.actionpoint.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.valrerix.actionpoint.RootSandbox;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BootStartAppManagerTest {

	private static final String PKG = "com.example.autostart";
	private static final String RECEIVER = PKG + ".BootReceiver";

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * The host's part: an installed app whose package file (built here by aapt, as the build
	 * builds the app's) declares one boot receiver and one other receiver.
	 */
	@Before
	public void installAnAppThatStartsAtBoot() throws Exception {
		RootSandbox.reset();
		// The manifest and the APK are written to a fresh temporary folder, so runs do not share
		// files.
		File dir = Files.createTempDirectory("autostart").toFile();
		File manifest = new File(dir, "AndroidManifest.xml");
		Files.write(manifest.toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
				+ " package=\"" + PKG + "\"><application>"
				+ "<receiver android:name=\".BootReceiver\"><intent-filter>"
				+ "<action android:name=\"android.intent.action.BOOT_COMPLETED\"/></intent-filter></receiver>"
				+ "<receiver android:name=\".TimeReceiver\"><intent-filter>"
				+ "<action android:name=\"android.intent.action.TIME_SET\"/></intent-filter></receiver>"
				+ "</application></manifest>").getBytes(StandardCharsets.UTF_8));
		File apk = new File(dir, "base.apk");
		// aapt needs the framework resource APK at that path to resolve the android: attributes;
		// inheritIO sends its output to the test console.
		Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(),
				"-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath())
				.inheritIO().start();
		// Setup fails unless aapt exits with 0, so the tests never run against a missing or
		// partial APK.
		assertEquals(0, aapt.waitFor());
		PackageInfo info = new PackageInfo();
		info.packageName = PKG;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = PKG;
		info.applicationInfo.sourceDir = apk.getPath();
		// nonLocalizedLabel supplies the label AutoStart without any resources; it becomes the
		// first line of the row.
		info.applicationInfo.nonLocalizedLabel = "AutoStart";
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	/** Opens the screen, waits for the scan and lays the list out. */
	private ListView open() throws Exception {
		BootStartAppManager activity = Robolectric.buildActivity(BootStartAppManager.class).setup().get();
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		// Waits until the adapter exists and has rows: at most 200 rounds of a 20 ms sleep plus
		// 100 ms of looper time.
		for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		layout(list);
		return list;
	}

	/**
	 * Without a measure and layout pass the ListView has no child views, so getChildAt would
	 * return null; 480×800 leaves room for the rows.
	 */
	private static void layout(ListView list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
	}

	@Test
	public void listsTheBootReceiverAndATapDisablesItThenEnablesIt() throws Exception {
		ListView list = open();

		assertEquals(1, list.getAdapter().getCount());
		CheckedTextView row = (CheckedTextView) list.getChildAt(0);
		// The row text is the app label and the receiver's full class name, on two lines.
		assertEquals("AutoStart\n" + RECEIVER, row.getText().toString());
		// A receiver that was never disabled must show as checked.
		assertTrue(row.isChecked());

		row.performClick();
		// Lays the list out again so the child view reflects the changed state.
		layout(list);
		assertFalse(((CheckedTextView) list.getChildAt(0)).isChecked());
		String disabled = RootSandbox.read(RootSandbox.file("/data/system/disabled-components"));
		// The file must hold exactly one package/class line, for the boot receiver only.
		assertEquals(PKG + "/" + RECEIVER + "\n", disabled);

		list.getChildAt(0).performClick();
		layout(list);
		assertTrue(((CheckedTextView) list.getChildAt(0)).isChecked());
		String log = RootSandbox.log();
		// Comparing the positions in the log proves that disable ran before enable.
		assertTrue(log, log.indexOf("pm disable " + PKG + "/" + RECEIVER) < log.indexOf("pm enable " + PKG + "/" + RECEIVER));
	}

	@Test
	public void aDisabledReceiverShowsOffAndWithoutRootATapChangesNothing() throws Exception {
		// The receiver is disabled before the screen opens, so the row must start unchecked and
		// the tap must try pm enable.
		app.getPackageManager().setComponentEnabledSetting(new ComponentName(PKG, RECEIVER),
				PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
		RootSandbox.denyRoot();
		ListView list = open();

		assertFalse(((CheckedTextView) list.getChildAt(0)).isChecked());
		list.getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		layout(list);
		assertFalse(((CheckedTextView) list.getChildAt(0)).isChecked());
		assertEquals("需要ROOT", ShadowToast.getTextOfLatestToast());
		// A refused command is still logged, with a "# denied: " prefix.
		assertTrue(RootSandbox.log().contains("# denied: pm enable " + PKG + "/" + RECEIVER));
	}
}
