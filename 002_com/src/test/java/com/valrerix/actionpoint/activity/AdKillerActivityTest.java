/*
 * Robolectric tests of the ad-blocking screen, run against RootSandbox, which maps device paths
 * such as /etc/hosts to local files and keeps a log of the shell commands issued. Blocking must
 * write ad host entries into the hosts file, keep a backup in Constants.APP_DIR and leave the
 * sandbox's mount state at ro. Restoring must put the backup back. Each button's work finishes off
 * the main thread, so tap polls until the other button becomes visible. Without root or a mounted
 * SD card, the screen must only show a toast and leave the hosts file as it was.
 */
package com.valrerix.actionpoint.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.RootSandbox;
import com.valrerix.actionpoint.utils.Constants;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdKillerActivityTest {

	private AdKillerActivity activity;

	@Before
	public void open() throws Exception {
		// The sandbox files and log are cleared before each test, and storage is set to mounted so
		// the block path can write its backup.
		RootSandbox.reset();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity = Robolectric.buildActivity(AdKillerActivity.class).setup().get();
	}

	/** Taps the button and waits until the task has shown its result (the other button). */
	private void tap(int button, int shown) throws Exception {
		activity.findViewById(button).performClick();
		// Polls up to 200 times. Each round sleeps 20 ms so background work can progress, then
		// advances the main looper by 100 ms to deliver what it posted. After about 4 s it gives
		// up quietly and leaves the failure to the assertions that follow.
		for (int i = 0; i < 200 && activity.findViewById(shown).getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	private String status() {
		return ((TextView) activity.findViewById(R.id.tv_isolate_ad)).getText().toString();
	}

	@Test
	public void blockWritesTheAdHostsIntoTheHostsFileAndRestorePutsTheBackupBack() throws Exception {
		tap(R.id.btn_block, R.id.btn_restore);

		String hosts = RootSandbox.read(RootSandbox.file("/etc/hosts"));
		// The entry has two spaces between address and host and ends with a newline, so only an
		// exactly formatted line matches.
		assertTrue(hosts, hosts.contains("127.0.0.1  ad.doubleclick.net\n"));
		assertFalse(hosts, hosts.contains("waps"));
		String backup = RootSandbox.read(new File(Constants.APP_DIR, "hosts"));
		// The backup is the hosts file as it stood before blocking, so it starts with the
		// localhost line rather than an ad entry.
		assertTrue(backup, backup.startsWith("127.0.0.1       localhost"));
		assertEquals("ro", RootSandbox.read(RootSandbox.file("/mount.state")).trim());
		assertEquals("广告屏蔽已开启", status());
		assertEquals(View.GONE, activity.findViewById(R.id.btn_block).getVisibility());

		tap(R.id.btn_restore, R.id.btn_block);

		// Restoring must copy the backup back unchanged, byte for byte.
		assertEquals(backup, RootSandbox.read(RootSandbox.file("/etc/hosts")));
		assertEquals("广告屏蔽未开启", status());
		assertEquals(View.GONE, activity.findViewById(R.id.btn_restore).getVisibility());
	}

	@Test
	public void withoutRootOrSdCardTheHostsFileIsLeftAlone() throws Exception {
		RootSandbox.denyRoot();
		// The block button stays visible when the task refuses, so this wait returns at once; the
		// loop below waits for the toast instead.
		tap(R.id.btn_block, R.id.btn_block);
		for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertEquals("需要ROOT", ShadowToast.getTextOfLatestToast());
		// No cp command may appear in the log: the hosts file must not be copied when root is
		// denied.
		assertFalse(RootSandbox.log().contains("cp "));

		// Clears the previous toast so the next wait reacts only to a new one.
		ShadowToast.reset();
		// With the card removed, the screen must report the missing card and keep the status text
		// unchanged.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		tap(R.id.btn_block, R.id.btn_block);
		for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertEquals("没有SD卡", ShadowToast.getTextOfLatestToast());
		assertEquals("广告屏蔽未开启", status());
	}
}
