package com.valrerix.actionpoint.activity;

import android.content.Intent;
import android.view.View;

import com.valrerix.actionpoint.custom.CustomDialog;

/**
 * "From the gallery" in the icon chooser: picks an image (request 3021, PICK_FROM_FILE), which
 * ChangeThemeActivity then sends to cropping.
 */
final class GalleryPickListener implements View.OnClickListener {

	private final ChangeThemeActivity activity;
	private final CustomDialog dialog;

	GalleryPickListener(ChangeThemeActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		activity.startActivityForResult(intent, ChangeThemeActivity.PICK_FROM_FILE);
	}
}
