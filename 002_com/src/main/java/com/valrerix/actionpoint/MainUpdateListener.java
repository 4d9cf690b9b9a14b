/*
 * When UpdateChecker reports a newer version, shows a dialog whose update button starts
 * DownloadService with this app's name, its own package and the given URL, then closes the dialog.
 */
package com.valrerix.actionpoint;

import android.content.Intent;
import android.view.View;

import com.valrerix.actionpoint.custom.AlertDialogBuilder;
import com.valrerix.actionpoint.utils.UpdateChecker;

/**
 * Offers a newer version found by the update check and downloads it through DownloadService.
 */
final class MainUpdateListener implements UpdateChecker.Listener {

	final MyMainActivity activity;

	MainUpdateListener(MyMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdate(String versionName, final String url) {
		final AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
		dialog.setTitle("发现新版本");
		dialog.setMessage("新版本 " + versionName + " 已发布，是否更新?");
		dialog.setPositiveButton("更新", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, DownloadService.class);
				intent.putExtra("name", activity.getString(R.string.app_name));
				intent.putExtra("url", url);
				intent.putExtra("packageName", activity.getPackageName());
				activity.startService(intent);
				dialog.dismiss();
			}
		});
		// The later button passes no listener, so what it does is left to AlertDialogBuilder.
		dialog.setNegativeButton("以后再说", null);
		dialog.show();
	}
}
