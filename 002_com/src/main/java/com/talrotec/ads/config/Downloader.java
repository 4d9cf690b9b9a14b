/*
 * Downloads an APK on a worker thread with a percent progress notification, then can open the
 * system installer and hit the ad's install trackers with the click id filled in. Callers use the
 * setters, then prepare, then start. The order matters because download and notifyProgress use the
 * notification manager and builder that prepare creates. Values set before start are seen by the
 * worker thread, since Thread.start orders them before its run.
 */
package com.talrotec.ads.config;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.talrotec.ads.net.AdApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Downloads a download ad's APK with a progress notification, then opens the installer and hits
 * the ad's install trackers.
 */
public final class Downloader {

	private static final String CHANNEL = "talrotec_download";

	private final Context context;
	private String url;
	private String clickId;
	private String title;
	private String packageName;
	private boolean autoInstall;
	private List<String> installTrackingUrls;
	private NotificationManager notificationManager;
	private Notification.Builder builder;
	private int notificationId;

	public Downloader(Context context) {
		// Keeps the application context when there is one, so the downloader holds no activity.
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setClickId(String clickId) {
		this.clickId = clickId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setAutoInstall(boolean autoInstall) {
		this.autoInstall = autoInstall;
	}

	public void setInstallTrackingUrls(List<String> urls) {
		this.installTrackingUrls = urls;
	}

	/** Sets up the progress notification. */
	public void prepare() {
		// Masking the sign bit keeps the id non-negative. The id comes from the time, so downloads
		// started at different moments get separate notifications.
		notificationId = (int) (System.currentTimeMillis() & 0x7fffffff);
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Notification channels exist only from API 26; older builders take no channel id.
		if (Build.VERSION.SDK_INT >= 26) {
			notificationManager.createNotificationChannel(
					new NotificationChannel(CHANNEL, "Downloads", NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(context, CHANNEL);
		} else {
			builder = new Notification.Builder(context);
		}
		// The icon is found by drawable name; getIdentifier gives 0 when the app has no such
		// drawable.
		builder.setSmallIcon(ResourceUtil.getDrawableId(context, "talrotec_notify_icon"));
		builder.setContentTitle(title);
		builder.setContentText("0%");
		builder.setProgress(100, 0, false);
		builder.setOngoing(true);
	}

	/** Downloads on a worker thread. */
	public void start() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				download();
			}
		}).start();
	}

	void download() {
		File apk = null;
		try {
			File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
			if (dir == null) {
				dir = context.getFilesDir();
			}
			dir.mkdirs();
			// The file is named after the package, or else the MD5 hex of the URL, so a repeat
			// download of the same app writes over the same file.
			apk = new File(dir, (packageName != null ? packageName : HashUtil.hash(url)) + ".apk");
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(30000);
			// Only 200 is accepted. Any other code goes to the failure path.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode() + " from " + url);
			}
			// getContentLength gives -1 when the server sends no length, so the percent then stays
			// 0.
			long total = conn.getContentLength();
			long done = 0;
			int shown = 0;
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(apk);
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
				done += n;
				// With 2,500,000 of 10,000,000 bytes done, the percent is 25. The notification is
				// rebuilt only when the whole percent rises, not for every 8 KB chunk.
				int percent = total > 0 ? (int) (done * 100 / total) : 0;
				if (percent > shown) {
					shown = percent;
					notifyProgress(percent + "%", percent, true);
				}
			}
			out.close();
			in.close();
			conn.disconnect();
		} catch (IOException e) {
			// On failure the partial file is deleted and a dismissible failure notice replaces the
			// progress; install is skipped.
			LogUtil.debug("download failed", url + " " + e);
			if (apk != null) {
				apk.delete();
			}
			notifyProgress("Download failed", 0, false);
			return;
		}
		// On success the progress notification is removed before the installer opens.
		notificationManager.cancel(notificationId);
		if (autoInstall) {
			install(apk);
		}
	}

	private void notifyProgress(String text, int percent, boolean ongoing) {
		builder.setContentText(text);
		// A max of 0 removes the progress bar when the final message is not ongoing.
		builder.setProgress(ongoing ? 100 : 0, percent, false);
		builder.setOngoing(ongoing);
		notificationManager.notify(notificationId, builder.build());
	}

	private void install(File apk) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			LogUtil.debug("install failed", apk + " " + e);
			return;
		}
		// Trackers are sent once the installer activity has started, not after the app is
		// installed. One failing URL is logged and the rest are still sent.
		if (installTrackingUrls != null) {
			for (int i = 0; i < installTrackingUrls.size(); i++) {
				try {
					LogUtil.debug("debug", "install report: " + AdApiClient.reportUrlWithClickId(installTrackingUrls.get(i), clickId));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
