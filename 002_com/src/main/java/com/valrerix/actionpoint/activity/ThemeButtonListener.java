package com.valrerix.actionpoint.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * "More themes": opens the theme app ("<app package>.theme"), or its store page when it cannot be
 * launched.
 */
final class ThemeButtonListener implements View.OnClickListener {

	private final ChangeThemeActivity activity;

	ThemeButtonListener(ChangeThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String themeApp = activity.getPackageName() + ".theme";
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(themeApp);
		if (intent == null) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + themeApp));
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
