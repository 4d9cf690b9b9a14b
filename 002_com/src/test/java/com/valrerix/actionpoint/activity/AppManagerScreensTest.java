/*
 * Robolectric tests of four app-management screens: installing APKs found on external storage,
 * installing APKs from the pre-install folders, uninstalling user apps through the system, and
 * removing system apps through the root shell. AppManagementTest.install registers packages with
 * the shadow package manager, and AppManagementTest.apk writes the APK files. The AsyncTask
 * executor is replaced so background scans run inline, which means a screen's list is filled once
 * setup and a looper drain return. A row tap is checked through the intent the application records
 * as started, and pause followed by resume must make a screen rescan.
 */
package com.valrerix.actionpoint.activity;

import static com.valrerix.actionpoint.AppManagementTest.apk;
import static com.valrerix.actionpoint.AppManagementTest.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.RootSandbox;
import com.valrerix.actionpoint.model.AppInfo;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The earlier app screens (activity/): install APKs, install pre-installed apps, uninstall user and system apps. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerScreensTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void device() throws Exception {
		RootSandbox.reset();
		// Running AsyncTask work on the calling thread makes scans finish synchronously, so these
		// tests need no polling, except the root uninstall at the end.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Notes is installed in every test: the install test uses it to show that an already
		// installed package is left out, and the uninstall test uses it as the one user app.
		install(app, "org.example.notes", "Notes", "/data/app/org.example.notes/base.apk", 0);
	}

	private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Taps the row and returns the intent it started. */
	private Intent tap(ListView list, int position) {
		// Builds the row view through the adapter itself because no layout pass has run, then
		// clicks it. The started intent is read from the application's shadow, which records it
		// whichever activity started it.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void appInstallListsOnlyNewApksAndDropsOneOnceInstalled() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File storage = Environment.getExternalStorageDirectory();
		// Notes is already installed, so its older file must not be listed; only Game, at 1536
		// bytes, remains.
		apk(app, new File(storage, "download/notes-old.apk"), "org.example.notes", "Notes", 2, 100);
		File game = apk(app, new File(storage, "download/game.apk"), "org.example.game", "Game", 3, 1536);

		ActivityController<AppInstallActivity> controller = open(AppInstallActivity.class, new Intent(app, AppInstallActivity.class));
		AppInstallActivity activity = controller.get();
		ListView list = activity.findViewById(android.R.id.list);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Game", text(row, R.id.appuninstall_item_name_textview));
		// 1536 bytes shows as 1.5KB, since 1536 / 1024 = 1.5.
		assertEquals("大小 1.5KB 未安装", text(row, R.id.appuninstall_item_size_textview));

		Intent installer = tap(list, 0);
		// The installer intent must point straight at the APK file, with the package-archive MIME
		// type.
		assertEquals(Uri.fromFile(game), installer.getData());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		// Once Game counts as installed, the rescan on resume must drop it, which leaves the
		// empty-list text.
		install(app, "org.example.game", "Game", "/data/app/org.example.game/base.apk", 0);
		controller.pause().resume();
		assertEquals(app.getString(R.string.no_valid_apk_found), text(activity.getWindow().getDecorView(), R.id.tv_empty_scan));
	}

	@Test
	public void preAppInstallListsThePreinstalledPackagesThatAreNotInstalled() throws Exception {
		// PREINSTALL_DIRS is a static array shared across tests. A copy is kept and written back
		// in finally so later tests do not scan the temporary folder.
		String[] deviceDirs = PreinstallScanTask.PREINSTALL_DIRS.clone();
		File folder = Files.createTempDirectory("preinstall").toFile();
		// Only the first entry is redirected; the other folders keep their values.
		PreinstallScanTask.PREINSTALL_DIRS[0] = folder.getPath() + "/";
		try {
			File reader = apk(app, new File(folder, "Reader.apk"), "org.example.reader", "Reader", 1, 2048);
			PreAppInstallActivity activity = open(PreAppInstallActivity.class, new Intent(app, PreAppInstallActivity.class)).get();
			ListView list = activity.findViewById(android.R.id.list);
			assertEquals(1, list.getAdapter().getCount());
			// 2048 bytes shows as 2KB.
			assertEquals("大小 2KB 未安装", text(list.getAdapter().getView(0, null, list), R.id.appuninstall_item_size_textview));
			assertEquals(Uri.fromFile(reader), tap(list, 0).getData());
		} finally {
			System.arraycopy(deviceDirs, 0, PreinstallScanTask.PREINSTALL_DIRS, 0, deviceDirs.length);
		}
	}

	@Test
	public void appUninstallAsksTheSystemToUninstallAndDropsTheAppOnceGone() {
		ActivityController<AppUninstallActivity> controller = open(AppUninstallActivity.class,
				new Intent(app, AppUninstallActivity.class).putExtra("packageName", "org.example.notes"));
		AppUninstallActivity activity = controller.get();
		ListView list = activity.findViewById(android.R.id.list);
		assertEquals(1, list.getAdapter().getCount());

		Intent uninstall = tap(list, 0);
		// A user app is uninstalled through ACTION_DELETE with a package: URI, which hands the
		// removal to the system. The test then deletes the package from the shadow package manager
		// itself.
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals(Uri.parse("package:org.example.notes"), uninstall.getData());
		shadowOf(app.getPackageManager()).deletePackage("org.example.notes");
		controller.pause().resume();
		assertEquals(app.getString(R.string.no_user_installed_app), text(activity.getWindow().getDecorView(), R.id.tv_on_empty_list));
	}

	@Test
	public void preAppUninstallRemovesTheCheckedSystemAppsThroughTheRootShell() throws Exception {
		// FLAG_SYSTEM makes Browser a system app; the sandbox folder created under /data/app must
		// be gone after the root uninstall.
		install(app, "com.example.browser", "Browser", "/system/app/Browser/Browser.apk", ApplicationInfo.FLAG_SYSTEM);
		RootSandbox.file("/data/app/com.example.browser").mkdirs();
		PreAppUninstallActivity activity = open(PreAppUninstallActivity.class, new Intent(app, PreAppUninstallActivity.class)).get();
		ListView list = activity.findViewById(android.R.id.list);
		// Taps only the Browser row to check it; rows for any other packages stay unchecked.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if ("com.example.browser".equals(((AppInfo) list.getAdapter().getItem(i)).getPackageName())) {
				tap(list, i);
			}
		}

		// The fast button's uninstall finishes on another thread, so the test sleeps up to 100 ×
		// 50 ms = 5 s until the folder disappears, then checks the logged command.
		activity.findViewById(R.id.btn_fast).performClick();
		for (int i = 0; i < 100 && RootSandbox.file("/data/app/com.example.browser").exists(); i++) {
			Thread.sleep(50);
		}
		assertTrue(RootSandbox.log(), RootSandbox.log().contains("pm uninstall com.example.browser"));
		assertTrue(!RootSandbox.file("/data/app/com.example.browser").exists());
	}
}
