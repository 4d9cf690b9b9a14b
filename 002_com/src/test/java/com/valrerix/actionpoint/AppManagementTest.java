/*
 * Tests the APK manager, the uninstaller, the native uninstall observer and the package-removed
 * receiver under Robolectric. Each test first sets up the device: install() registers a package
 * with the shadow package manager. apk() writes a zero-filled file of a chosen size and registers
 * what the archive parser returns for that path. follow() pops the started activity intent and
 * builds that activity, so each screen is entered the way the app starts it. AsyncTasks run
 * inline, and RootSandbox is reset before and after each test so a denied-root state does not
 * carry into other tests.
 */
package com.valrerix.actionpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mitalio.observer.UninstalledObserverNative;
import com.valrerix.actionpoint.model.AppInfo;
import com.valrerix.actionpoint.utils.PayRecordStore;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Panel actions 81 (APK manager) and 82 (uninstaller), the uninstall observer, the package-removed receiver. */
@RunWith(RobolectricTestRunner.class)
public class AppManagementTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void device() throws Exception {
		RootSandbox.reset();
		// Running AsyncTask work inline on the calling thread makes list loads finish inside
		// setup(), so most assertions need no polling.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** Root stays granted for the tests that follow. */
	@After
	public void grantRootAgain() throws Exception {
		RootSandbox.reset();
	}

	/** The host's part: a package the device's package manager knows. */
	public static PackageInfo install(Application app, String pkg, String label, String sourceDir, int flags) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.versionCode = 3;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.nonLocalizedLabel = label;
		info.applicationInfo.sourceDir = sourceDir;
		info.applicationInfo.flags = flags;
		shadowOf(app.getPackageManager()).installPackage(info);
		return info;
	}

	/** The host's part: an APK file of the given size, as the device's parser reads it. */
	public static File apk(Application app, File file, String pkg, String label, int versionCode, int size) throws Exception {
		file.getParentFile().mkdirs();
		// The file holds only zeros because only its length matters; the size label is computed
		// from it.
		Files.write(file.toPath(), new byte[size]);
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.versionCode = versionCode;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.nonLocalizedLabel = label;
		// The archive info is keyed by absolute path, so the screen must parse the same absolute
		// path for the label and package to resolve.
		shadowOf(app.getPackageManager()).setPackageArchiveInfo(file.getAbsolutePath(), info);
		return file;
	}

	private <T extends Activity> ActivityController<T> follow(Class<T> type) {
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		// Idling once lets the activity's posted work, such as filling its lists, run before the
		// caller reads them.
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	private static View row(ListView list, int position) {
		// A null convertView forces a new row on every call, so the view reflects the adapter's
		// current item.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void apkManagerListsTheStorageApksWithSizesDeletesOneAndInstallsAnother() throws Exception {
		install(app, "org.example.notes", "Notes", "/data/app/org.example.notes/base.apk", 0);
		File notes = apk(app, new File(Environment.getExternalStorageDirectory(), "Download/notes.apk"), "org.example.notes", "Notes", 3, 1536);
		File game = apk(app, new File(Environment.getExternalStorageDirectory(), "Download/games/game.apk"), "org.example.game", "Game", 1, 2 * 1024 * 1024);

		ApkManagerActivity.start(app);
		ApkManagerActivity activity = follow(ApkManagerActivity.class).get();

		ListView installed = activity.findViewById(R.id.lv_apk);
		ListView notInstalled = activity.findViewById(R.id.lv_app);
		assertEquals(1, installed.getAdapter().getCount());
		// 1536 bytes shows as 1.5KB and 2 * 1024 * 1024 as 2MB; the notes APK counts as installed
		// because its package is installed, while the game's is not.
		assertEquals("Notes 1.5KB", text(row(installed, 0), R.id.title) + " " + text(row(installed, 0), R.id.size));
		assertEquals(1, notInstalled.getAdapter().getCount());
		assertEquals("Game 2MB", text(row(notInstalled, 0), R.id.title) + " " + text(row(notInstalled, 0), R.id.size));

		row(installed, 0).findViewById(R.id.remove_button).performClick();
		assertFalse(notes.exists());
		assertEquals(0, installed.getAdapter().getCount());
		// The empty-state view is a sibling of the list, so it is looked up through the list's
		// parent.
		assertEquals(View.VISIBLE, ((View) installed.getParent()).findViewById(R.id.ll_apk_list_empty).getVisibility());
		assertEquals(app.getString(R.string.msg_action_delete), ShadowToast.getTextOfLatestToast());

		notInstalled.performItemClick(row(notInstalled, 0), 0, 0);
		Intent installer = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals(Uri.fromFile(game), installer.getData());
		assertEquals("application/vnd.android.package-archive", installer.getType());
	}

	@Test
	public void uninstallerRemovesASystemAppAsRootAndAUserAppThroughTheSystemScreen() throws Exception {
		install(app, "org.example.notes", "Notes", "/data/app/org.example.notes/base.apk", 0);
		install(app, "com.example.browser", "Browser", "/system/app/Browser/Browser.apk", ApplicationInfo.FLAG_SYSTEM);
		// the device: the system app's file and package
		File systemApk = RootSandbox.file("/system/app/Browser/Browser.apk");
		systemApk.getParentFile().mkdirs();
		systemApk.createNewFile();
		RootSandbox.file("/data/app/com.example.browser").mkdirs();

		AppUninstallActivity.start(app);
		ActivityController<AppUninstallActivity> controller = follow(AppUninstallActivity.class);
		final AppUninstallActivity activity = controller.get();
		ListView userApps = activity.findViewById(R.id.lv_apk);
		final ListView systemApps = activity.findViewById(R.id.lv_app);
		assertEquals("Notes", ((AppInfo) userApps.getAdapter().getItem(0)).getName());
		// Searches the system list for the browser package instead of assuming its position,
		// because other system packages may be listed as well.
		int browser = -1;
		for (int i = 0; i < systemApps.getAdapter().getCount(); i++) {
			if ("com.example.browser".equals(((AppInfo) systemApps.getAdapter().getItem(i)).getPackageName())) {
				browser = i;
			}
		}
		final int systemCount = systemApps.getAdapter().getCount();

		// With root granted, the tap removes the app through the root shell, and the wait ends
		// when the adapter has shrunk by one.
		systemApps.performItemClick(row(systemApps, browser), browser, browser);
		AdsActivityTest.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return systemApps.getAdapter().getCount() == systemCount - 1;
			}
		});
		// The sandbox log is the failure message, so a failed match shows every command that ran.
		assertTrue(RootSandbox.log(), RootSandbox.log().contains("pm uninstall com.example.browser"));
		assertFalse(systemApk.exists());

		// without root a user app goes to the system's screen; back here it has left the list
		RootSandbox.denyRoot();
		userApps.performItemClick(row(userApps, 0), 0, 0);
		AdsActivityTest.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(app).peekNextStartedActivity() != null;
			}
		});
		assertEquals(Uri.parse("package:org.example.notes"), shadowOf(app).getNextStartedActivity().getData());
		// Deleting the package in the shadow manager plays the system screen's part, and pause
		// then resume make the screen reload its lists.
		shadowOf(app.getPackageManager()).deletePackage("org.example.notes");
		controller.pause().resume();
		assertEquals(0, userApps.getAdapter().getCount());
	}

	@Test
	public void theUninstallObserverEndsWhenItsFolderIsDeleted() throws Exception {
		File dir = Files.createTempDirectory("observed").toFile();
		// init returns the watcher's process id; the watcher must exit within 5 s of the folder's
		// deletion, and a second init on the deleted folder returns -1.
		int pid = UninstalledObserverNative.init(null, dir.getAbsolutePath());
		ProcessHandle watcher = ProcessHandle.of(pid).get();
		Thread.sleep(200);
		assertTrue(watcher.isAlive());

		assertTrue(dir.delete());
		watcher.onExit().get(5, TimeUnit.SECONDS);
		assertEquals(-1, UninstalledObserverNative.init(null, dir.getAbsolutePath()));
	}

	@Test
	public void aRemovedThemePackageLosesItsPayRecordAndTheThemeFallsBack() {
		String theme = "com.valrerix.theme.blue";
		PayRecordStore.addPayRecord(app, theme);
		SharedPreferences themes = app.getSharedPreferences("custom_theme", Context.MODE_PRIVATE);
		// The theme setting names the package being removed, so the receiver's fallback shows up
		// as a switch back to the app's own package name.
		themes.edit().putString("package", theme).commit();

		Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + theme));
		// The receivers are invoked directly with the REMOVED intent, in the same way
		// AdsActivityTest.deliver hands broadcasts over.
		for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(removed)) {
			receiver.onReceive(app, removed);
		}

		assertFalse(PayRecordStore.hasPayRecord(app, theme));
		assertEquals(app.getPackageName(), themes.getString("package", ""));
	}
}
