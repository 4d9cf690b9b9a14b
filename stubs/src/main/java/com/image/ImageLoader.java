/*
 * Stand-in for the image-loading library the ad splash used (com.image): display(url, cache)
 * shows the picture at url in the view. It hands the work to the image loader replacement
 * com.a.a_2, which fetches the picture on a worker thread.
 */
package com.image;

import android.widget.ImageView;

import com.a.a_2;

public class ImageLoader {

	private final ImageView view;

	public ImageLoader(ImageView view) {
		this.view = view;
	}

	public void display(String url, boolean memCache) {
		new a_2(view).a(url, memCache);
	}
}
