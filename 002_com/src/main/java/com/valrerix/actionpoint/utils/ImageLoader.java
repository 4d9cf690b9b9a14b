/*
 * Each load call starts a separate thread and builds its Handler on the main looper beforehand, so
 * load may be called from any thread; the listener runs only when download returns a bitmap, and
 * with no cancelling, overlapping loads deliver in the order they finish.
 */
package com.valrerix.actionpoint.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one image on a background thread and hands it to the listener on the main thread.
 * Nothing is handed over when the download fails.
 */
public class ImageLoader {

	public interface Listener {
		void onImageLoaded(Bitmap bitmap);
	}

	private final Listener listener;

	public ImageLoader(Listener listener) {
		this.listener = listener;
	}

	public void load(final String url) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				final Bitmap bitmap = download(url);
				if (bitmap != null) {
					handler.post(new Runnable() {
						public void run() {
							listener.onImageLoaded(bitmap);
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Gives up after 10000 ms to connect or between reads; returns null on any exception and also
	 * when BitmapFactory cannot decode the bytes, and load treats both cases alike.
	 */
	private static Bitmap download(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			InputStream in = connection.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
