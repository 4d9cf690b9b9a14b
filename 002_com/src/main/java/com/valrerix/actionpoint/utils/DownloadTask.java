/*
 * Downloads one URL on a background thread with resume support and an optional progress
 * notification. The caller sets the URL, title and package name, and calls startDownload. While
 * showNotification is true, initNotification must run before progress arrives, since the handler
 * uses builder and notificationManager. The first start reads a .cfg file, named from the URL,
 * that holds the total and downloaded byte counts as two little-endian longs. openConnection then
 * requests only the remaining range. saveProgress persists the counts, and DownloadHandler
 * receives status codes 3, 4 and 5.
 */
package com.valrerix.actionpoint.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import com.valrerix.actionpoint.R;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadTask {

	public Context context;

	String url;

	Notification.Builder builder;

	NotificationManager notificationManager;

	Notification notification;

	String title;

	/**
	 * Default id, used until initNotification replaces it with one derived from the clock.
	 */
	int notificationId = 2015;

	private Bitmap icon;

	boolean showNotification = true;

	/**
	 * Remaining retries; retryDownload decrements it before each restart, so 2 allows two restarts
	 * before failure code 3 is sent.
	 */
	int retryCount;

	long totalLength = 0;

	long downloadedBytes = 0;

	DownloadListener listener;

	/**
	 * Created with no Looper argument, so it binds to the Looper of the thread that constructs the
	 * task.
	 */
	Handler handler = new DownloadHandler(this);

	String cacheDir;

	String cacheName;
	
	/**
	 * Ensures the cache directory, name and .cfg counters are read only on the first
	 * startDownload, so a retry keeps the in-memory counts.
	 */
	private boolean cacheLoaded;

	String packageName;

	public DownloadTask(Context context) {
		super();
		this.context = context;
	}

	final HttpURLConnection openConnection() {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(5000);
			connection.setRequestMethod("GET");
			connection.setDoInput(true);
			connection.setInstanceFollowRedirects(true);
			// On resume, asks only for bytes from downloadedBytes onward; for example 1048576
			// gives "bytes=1048576-".
			if (downloadedBytes > 0L) {
				connection.setRequestProperty("RANGE", "bytes="
						+ downloadedBytes + "-");
			}
			connection.setRequestProperty("User-Agent", "AnyDownloader");
			connection.setReadTimeout(30000);
			connection.setUseCaches(false);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return connection;
	}

	// 等待片刻后重试，重试次数用完则通知下载失败
	static void retryDownload(DownloadTask task) {
		try {
			// Half-second pause before restarting; an interruption is only logged and the retry
			// still goes ahead.
			Thread.sleep(500L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (task.retryCount > 0) {
			task.retryCount--;
			task.startDownload();
		} else {
			task.handler.sendEmptyMessage(3);
		}
	}

	// 将总长度和已下载长度写入cfg文件，以便断点续传
	static void saveProgress(DownloadTask task) {
		// Each call overwrites the .cfg file with 16 bytes, total length then downloaded bytes;
		// I/O failures are only logged.
		File cacheFile = new File(task.cacheDir, task.cacheName + ".cfg");
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(cacheFile);
			writeLong(fos, task.totalLength);
			writeLong(fos, task.downloadedBytes);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public final void initNotification() {
		String currentTimeStr = System.currentTimeMillis() + "";
		// Keeps the second half of the millisecond digits: "1234567890123" has 13 characters, so
		// the substring starts at 6, giving "7890123", which is 7890123.
		notificationId = Integer.parseInt(currentTimeStr.substring(
				currentTimeStr.length() / 2, currentTimeStr.length()));
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		this.builder = new Notification.Builder(context);
		builder.setSmallIcon(R.drawable.packager);
		// The packaged drawable is used only when setIcon has not supplied a bitmap.
		if (icon == null) {
			BitmapDrawable drawable = (BitmapDrawable) context.getResources()
					.getDrawable(R.drawable.packager);
			icon = drawable.getBitmap();
		}
		builder.setLargeIcon(icon);
		builder.setContentTitle(title);
		builder.setContentText("0%");
		builder.setProgress(100, 0, false);
		builder.setOngoing(true);
		notification = this.builder.build();
		// These flags mark the notification as ongoing and keep it from being cleared by the user.
		notification.flags = Notification.FLAG_NO_CLEAR;
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
		notification.icon = android.R.drawable.stat_sys_download ;
		notification.contentIntent = PendingIntent.getActivity(context, 0,
				new Intent(), 0);
	}

	public final void setIcon(Bitmap icon) {
		if (icon != null) {
			int newWidth = 0;
			newWidth = DimenUtils.dip2px(this.context, 48.0F);
			Bitmap newBitmap = null;
			// Icons wider than 48dp are scaled to a square of that size: with 144 px as the
			// target, a 192x96 icon scales 0.75 by 1.5 to 144x144. Narrower icons are kept as
			// given, and null is ignored.
			if (icon.getWidth() > newWidth) {
				// 获得图片的宽高
				int width = icon.getWidth();
				int height = icon.getHeight();
				// 计算缩放比例
				if (width == 0 || height == 0) {
					newBitmap = icon;
				} else {
					float scaleWidth = ((float) newWidth) / width;
					float scaleHeight = ((float) newWidth) / height;
					// 取得想要缩放的matrix参数
					Matrix matrix = new Matrix();
					matrix.postScale(scaleWidth, scaleHeight);
					// 得到新的图片
					newBitmap = Bitmap.createBitmap(icon, 0, 0, width, height,
							matrix, true);
				}
				this.icon = newBitmap;
			} else {
				this.icon = icon;
			}
		}
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final void startDownload() {
		if (!cacheLoaded) {
			cacheDir = StoragePaths.DOWNLOAD_DIR;
			if (!new File(cacheDir).exists()) {
				new File(cacheDir).mkdirs();
			}
			cacheName = FileNameUtils.nameForUrl(url);
			File cacheFile = new File(cacheDir, cacheName + ".cfg");
			// With no .cfg file the counters stay 0 and the download starts from the beginning. If
			// the file is short, readLong throws EOFException, which is logged, and any counter
			// not yet read keeps its value.
			if (cacheFile.exists() && cacheFile.isFile()) {
				FileInputStream fis = null;
				try {
					fis = new FileInputStream(cacheFile);
					totalLength = readLong(fis);
					downloadedBytes = readLong(fis);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (fis != null) {
						try {
							fis.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
			cacheLoaded = true;
		}
		// Each call, retries included, starts a new DownloadWorker thread.
		new Thread(new DownloadWorker(this)).start();
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
	/**
	 * Reads the lowest byte first, matching writeLong; bytes 00 10 followed by six zeros give
	 * 4096.
	 */
	private static long readLong(InputStream i) throws IOException {
		long v = 0;
		v |= (readByte(i) & 0xFFL) << 0;
		v |= (readByte(i) & 0xFFL) << 8;
		v |= (readByte(i) & 0xFFL) << 16;
		v |= (readByte(i) & 0xFFL) << 24;
		v |= (readByte(i) & 0xFFL) << 32;
		v |= (readByte(i) & 0xFFL) << 40;
		v |= (readByte(i) & 0xFFL) << 48;
		v |= (readByte(i) & 0xFFL) << 56;
		return v;
	}

	static void writeLong(OutputStream o, long value) throws IOException {
		// The byte cast keeps only the low 8 bits of each shifted value, so the lowest byte is
		// written first.
		o.write((byte) (int) (value >>> 0));
		o.write((byte) (int) (value >>> 8));
		o.write((byte) (int) (value >>> 16));
		o.write((byte) (int) (value >>> 24));
		o.write((byte) (int) (value >>> 32));
		o.write((byte) (int) (value >>> 40));
		o.write((byte) (int) (value >>> 48));
		o.write((byte) (int) (value >>> 56));
	}

	private static int readByte(InputStream i) throws IOException {
		int v = i.read();
		// Throws instead of returning -1 so a truncated .cfg file surfaces as an error rather than
		// as a wrong value.
		if (v == -1)
			throw new EOFException();
		return v;
	}
}
