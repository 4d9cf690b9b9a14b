/*
 * Checks the one-tap memory clean under Robolectric. The shadowed ActivityManager lists three
 * running processes: two example packages and the test's own process. It reports 2048 KB of PSS
 * for each. clean() launches ClearShortcutActivity and pumps the main looper until the result
 * popup appears, and the assertions then read the popup's text and the root shell's command log.
 * With root, the kills are expected as "kill <pid>" shell commands. Without root, the whitelisted
 * package survives and the other is killed through the process API.
 */
package com.valrerix.actionpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Debug;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import com.valrerix.actionpoint.store.ProcessStore;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** Panel action 77: the one-tap memory clean. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MemoryCleanTest.ProcessMemory.class)
public class MemoryCleanTest {

	/** The host's part: the device reports 2048 KB of memory for every process. */
	@Implements(ActivityManager.class)
	public static class ProcessMemory extends ShadowActivityManager {
		@Implementation
		protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
			// One entry per pid, at the same index, so a caller can pair each result with the pid
			// it asked about.
			Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
			for (int i = 0; i < pids.length; i++) {
				infos[i] = new Debug.MemoryInfo();
				// otherPss is the only field set, so each process contributes 2048 KB however the
				// PSS fields are summed; two killed processes give 4096 KB.
				infos[i].otherPss = 2048;
			}
			return infos;
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void device() throws Exception {
		// Deleting the sandbox clears su.log and any deny-root marker, so one test's commands or
		// root refusal never leak into the next.
		RootSandbox.reset();
		ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		// The test's own pid is listed so the assertions can prove the cleaner skips itself while
		// still counting it in the total of 3.
		shadowOf(am).setProcesses(Arrays.asList(
				process("com.example.game", 4101), process("com.example.chat", 4102),
				process(app.getPackageName(), Process.myPid())));
		install("com.example.game");
		install("com.example.chat");
	}

	/**
	 * The package serves as both the process name and the only entry of its package list.
	 */
	private static RunningAppProcessInfo process(String pkg, int pid) {
		return new RunningAppProcessInfo(pkg, pid, new String[] { pkg });
	}

	/**
	 * Gives the package manager a record with a source APK path for each example package.
	 */
	private void install(String pkg) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.sourceDir = "/data/app/" + pkg + "/base.apk";
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	/** Starts the clean as the panel does, flies the rocket and returns the result popup. */
	private Dialog clean() throws Exception {
		// Clears the previous dialog so the loop below waits for this clean's popup, not one left
		// from earlier.
		ShadowDialog.reset();
		ClearShortcutActivity.start(app);
		Intent intent = shadowOf(app).getNextStartedActivity();
		// Building from the started intent hands the activity the same extras the panel would
		// send.
		Robolectric.buildActivity(ClearShortcutActivity.class, intent).setup();
		// At most 200 rounds, each advancing looper time 100 ms and sleeping 20 ms for worker
		// threads: up to 20 s of looper time, about 4 s of wall time. The result is null if no
		// popup ever shows.
		for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		return ShadowDialog.getLatestDialog();
	}

	private static String text(Dialog popup, int id) {
		return ((TextView) popup.findViewById(id)).getText().toString();
	}

	/**
	 * Polls up to 100 × 50 ms. If the text never appears, it still returns the whole log, which
	 * then serves as the assertion message.
	 */
	private static String waitForLog(String part) throws Exception {
		for (int i = 0; i < 100 && !RootSandbox.log().contains(part); i++) {
			Thread.sleep(50);
		}
		return RootSandbox.log();
	}

	@Test
	public void cleanKillsTheBackgroundAppsAsRootAndReportsTheMemoryFreed() throws Exception {
		Dialog popup = clean();

		// Two of the three listed processes are cleaned; the app's own process is the one left.
		assertEquals("已清理 2/3 个进程", text(popup, R.id.progress));
		// 4096 KB × 1024 = 4,194,304 bytes, which matches the expected 4.19 MB.
		assertEquals("释放内存 4.19 MB", text(popup, R.id.detail)); // 2 x 2048 KB
		String log = waitForLog("kill 4102");
		// Kills must arrive in process-list order, one command per line.
		assertTrue(log, log.contains("kill 4101\nkill 4102\n"));
		assertFalse(log, log.contains("kill " + Process.myPid()));
	}

	@Test
	public void whiteListedAppsStayAndWithoutRootNothingReachesTheShell() throws Exception {
		new ProcessStore(app).add("com.example.chat");
		RootSandbox.denyRoot();

		Dialog popup = clean();

		// Only the game process is cleaned once chat is whitelisted, so the count drops to 1 of 3.
		assertEquals("已清理 1/3 个进程", text(popup, R.id.progress));
		assertTrue(ShadowProcess.wasKilled(4101));
		assertFalse(ShadowProcess.wasKilled(4102));
		// With root refused, no kill command may reach the shell log at all.
		assertFalse(RootSandbox.log().contains("kill"));
	}
}
