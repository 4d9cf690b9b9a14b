package com.valrerix.actionpoint.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.valrerix.actionpoint.custom.CustomDialog;

/**
 * "Take a photo" in the icon chooser: the camera writes to the screen's temp file (request 3022,
 * PICK_FROM_CAMERA), which ChangeThemeActivity then sends to cropping.
 */
final class CameraPickListener implements View.OnClickListener {

	private final ChangeThemeActivity activity;
	private final CustomDialog dialog;

	CameraPickListener(ChangeThemeActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.tempFile));
		activity.startActivityForResult(intent, ChangeThemeActivity.PICK_FROM_CAMERA);
	}
}
