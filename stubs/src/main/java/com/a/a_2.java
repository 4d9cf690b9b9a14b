/*
 * Replacement for the obfuscated image loader the app calls: new a_2(view) wraps a view,
 * a(id) selects a child view by id, and a(url, cache) downloads the image at url on a worker
 * thread and shows it in the selected ImageView (kept in memory when cache is true).
 */
package com.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class a_2 {

	private static final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();

	private final View root;
	private View target;

	public a_2(View view) {
		this.root = view;
		this.target = view;
	}

	public a_2 a(int id) {
		target = root.findViewById(id);
		return this;
	}

	public a_2 a(final String url, final boolean memCache) {
		if (!(target instanceof ImageView) || url == null || url.length() == 0) {
			return this;
		}
		final ImageView view = (ImageView) target;
		Bitmap cached = cache.get(url);
		if (cached != null) {
			view.setImageBitmap(cached);
			return this;
		}
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					InputStream in = conn.getInputStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					conn.disconnect();
					if (bitmap == null) {
						return;
					}
					if (memCache) {
						cache.put(url, bitmap);
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							view.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
		return this;
	}
}
