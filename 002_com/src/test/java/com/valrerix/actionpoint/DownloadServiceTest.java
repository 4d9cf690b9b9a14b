/*
 * Exercises the download service against a local FileServer, which the JVM's HTTP stack reaches
 * through the http.proxyHost and http.proxyPort system properties. This lets the fixed cdn URL be
 * served from a temporary folder. Each test writes 300000 seeded random bytes as the APK, taps the
 * splash's download button and runs the started service by hand. It then waits for the installer
 * intent or for the failure broadcast. The proxy properties are cleared after each test so that
 * later classes do not send requests to a stopped server.
 */
package com.valrerix.actionpoint;

import static com.valrerix.actionpoint.GameHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrerix.actionpoint.utils.DownloadStarter;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import example.FileServer;

/** Downloads from the file server stand-in, which the app reaches as its HTTP proxy. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

	private static final String URL = "http://cdn.example/ad/wesecure.apk";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Application app = RuntimeEnvironment.getApplication();

	private FileServer server;

	private byte[] apk;

	@Before
	public void serve() throws Exception {
		apk = new byte[300000];
		// A fixed seed gives the same bytes on every run, so a mismatch points at the download and
		// not at the data.
		new Random(7).nextBytes(apk);
		// The file path repeats the URL's host and path under the folder root.
		File file = new File(folder.getRoot(), "cdn.example/ad/wesecure.apk");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), apk);
		server = new FileServer(folder.getRoot());
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.start()));
	}

	@After
	public void stop() throws Exception {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop();
	}

	/** Taps the splash's download button and runs the service it starts; returns the screen the splash goes on to. */
	private Intent tapSplashDownload() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeActivity.class);
		Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get().findViewById(R.id.welcome_download_button)
				.performClick();
		// Robolectric does not run started services by itself, so the test builds the service from
		// the queued intent and delivers one start command.
		Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		return shadowOf(app).getNextStartedActivity();
	}

	private Intent installer() throws Exception {
		final Intent[] started = new Intent[1];
		waitFor("the installer", new Callable<Boolean>() {
			public Boolean call() {
				started[0] = shadowOf(app).getNextStartedActivity();
				return started[0] != null;
			}
		});
		assertEquals(Intent.ACTION_VIEW, started[0].getAction());
		assertEquals("application/vnd.android.package-archive", started[0].getType());
		return started[0];
	}

	@Test
	public void splashDownloadButtonGoesOnToMainFetchesTheApkOnceAndOpensTheInstaller() throws Exception {
		assertEquals(MyMainActivity.class.getName(), tapSplashDownload().getComponent().getClassName());
		DownloadStarter.startWeSecureDownload(app);
		// Starting the same URL again while it is in downloadingUrls queues no second service.
		assertNull("no second download of a url in progress", shadowOf(app).getNextStartedService());

		Intent install = installer();
		assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
		// downloadingUrls is empty once the download completes, so a later tap could start the URL
		// again.
		assertTrue(DownloadService.downloadingUrls.isEmpty());
	}

	@Test
	public void aBrokenDownloadResumesWhereItStopped() throws Exception {
		// The server cuts the next response after 100000 bytes, which makes the first download
		// fail partway through.
		server.cutNextAfter(100000);
		tapSplashDownload();
		waitFor("the failure broadcast", new Callable<Boolean>() {
			public Boolean call() {
				for (Intent sent : shadowOf(app).getBroadcastIntents()) {
					if (sent.getAction().equals("APP_DOWNLOAD_FAILD")
							&& "com.tencent.qqpimsecure".equals(sent.getStringExtra("packageName"))) {
						return true;
					}
				}
				return false;
			}
		});

		tapSplashDownload();
		Intent install = installer();
		// The second request asks for bytes from 100000 onward, the part the first attempt kept,
		// and the joined file still equals the source bytes.
		assertEquals("GET " + URL + " bytes=100000-", server.requests().get(1));
		assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
	}

	@Test
	public void theUninstallersGrantRootPromptDownloadsTheRootTool() throws Exception {
		RootSandbox.reset();
		// With root denied, the uninstaller opens its confirm dialog, and tapping that dialog's
		// last row leads to the grant-root prompt.
		RootSandbox.denyRoot();
		Robolectric.buildActivity(AppUninstallActivity.class).setup();
		final Dialog confirm = ShadowDialog.getLatestDialog();
		lastRow(confirm).performClick();
		waitFor("the grant-root prompt", new Callable<Boolean>() {
			public Boolean call() {
				// The prompt is a new dialog, so the wait ends once the latest dialog is no longer
				// the confirm dialog.
				return ShadowDialog.getLatestDialog() != confirm;
			}
		});
		View grant = ((ViewGroup) lastRow(ShadowDialog.getLatestDialog())).getChildAt(0);
		assertEquals("获取授权", ((TextView) grant).getText().toString());
		grant.performClick();
		Intent download = shadowOf(app).getNextStartedService();
		assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
		assertEquals("http://static.downloads.example/app/roottool/RootTool.apk", download.getStringExtra("url"));
		// Resetting here restores root for the tests that follow.
		RootSandbox.reset();
	}

	/** The bottom row of the app's own dialogs: PromptDialog's confirm button, AlertDialogBuilder's buttons. */
	private static View lastRow(Dialog dialog) {
		// The content frame's first child is the dialog's own root layout, and its last child is
		// the row the caller wants.
		ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		return root.getChildAt(root.getChildCount() - 1);
	}
}
