package com.valrerix.actionpoint.activity;

import android.view.View;
import android.widget.EditText;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.custom.CustomDialog;
import com.valrerix.actionpoint.utils.PrefsUtils;

import java.io.File;

final class SdcardPathConfirmListener implements View.OnClickListener {
	final ScreenShotSettingActivity activity;
	private final EditText input;
	private final CustomDialog dialog;

	SdcardPathConfirmListener(ScreenShotSettingActivity theActivity, EditText theInput, CustomDialog theDialog) {
		activity = theActivity;
		input = theInput;
		dialog = theDialog;
	}

	/**
	 * Stores the typed folder as the save path. A folder not under the SD card root is taken as
	 * relative to it; an empty input changes nothing.
	 */
	@Override
	public void onClick(View view) {
		String path = input.getText().toString().trim();
		if (path.length() > 0) {
			if (!path.startsWith(activity.externalRoot)) {
				path = activity.externalRoot + (path.startsWith(File.separator) ? "" : File.separator) + path;
			}
			if (!path.endsWith(File.separator)) {
				path = path + File.separator;
			}
			PrefsUtils.putString("screen_shot_sdcard_path", path, activity);
			activity.pathView.setText(activity.getString(R.string.screen_shot_save_path, path));
		}
		dialog.dismiss();
	}
}
