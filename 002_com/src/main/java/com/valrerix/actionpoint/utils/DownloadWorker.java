package com.valrerix.actionpoint.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;

/**
 * Reads the download into cacheDir/cacheName, from downloadedBytes on when a part is already there
 * (the server answers such a Range request with 206), and keeps the .cfg file up to date.
 * Posts 4 (percent) while reading, 5 (file path) when the whole file is there; on an error or a
 * short read it hands the task to retryDownload.
 */
final class DownloadWorker implements Runnable {

	private final DownloadTask task;

	DownloadWorker(DownloadTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		if (task.showNotification) {
			// the notification initNotification built (flags NO_CLEAR, ONGOING) until the first progress
			task.notificationManager.notify(task.notificationId, task.notification);
		}
		HttpURLConnection connection = task.openConnection();
		RandomAccessFile out = null;
		InputStream in = null;
		try {
			File file = new File(task.cacheDir, task.cacheName);
			if (!file.exists()) {
				task.downloadedBytes = 0;
			}
			int code = connection.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				// the whole file: no part asked for, or the server ignored the Range header
				task.downloadedBytes = 0;
				task.totalLength = connection.getContentLength();
			} else if (code != HttpURLConnection.HTTP_PARTIAL) {
				throw new IOException("HTTP " + code);
			}
			out = new RandomAccessFile(file, "rw");
			out.setLength(task.downloadedBytes);
			out.seek(task.downloadedBytes);
			in = connection.getInputStream();
			byte[] buffer = new byte[8192];
			int lastPercent = -1;
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				task.downloadedBytes += len;
				DownloadTask.saveProgress(task);
				int percent = task.totalLength > 0 ? (int) (task.downloadedBytes * 100 / task.totalLength) : 0;
				if (percent != lastPercent) {
					lastPercent = percent;
					task.handler.obtainMessage(4, percent).sendToTarget();
				}
			}
			if (task.totalLength > 0 && task.downloadedBytes < task.totalLength) {
				throw new IOException("connection closed at " + task.downloadedBytes + " of " + task.totalLength);
			}
			task.handler.obtainMessage(5, file.getAbsolutePath()).sendToTarget();
		} catch (IOException e) {
			e.printStackTrace();
			DownloadTask.retryDownload(task);
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
