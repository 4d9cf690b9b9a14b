package com.valrerix.actionpoint;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.valrerix.actionpoint.utils.ImageLoader;

/**
 * Shows the promoted app's logo on MainActivity once it is downloaded; a tap on it is handled by
 * MainActivity.onClick (R.id.logo).
 */
final class LogoLoadListener implements ImageLoader.Listener {

	private final MainActivity activity;

	LogoLoadListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap) {
		activity.logoImage = (ImageView) activity.findViewById(R.id.logo);
		activity.logoImage.setImageBitmap(bitmap);
		activity.logoImage.setVisibility(View.VISIBLE);
		activity.logoImage.setOnClickListener(activity);
	}
}
