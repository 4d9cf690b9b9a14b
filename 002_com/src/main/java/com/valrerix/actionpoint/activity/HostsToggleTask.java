package com.valrerix.actionpoint.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.valrerix.actionpoint.R;

import java.io.IOException;

final class HostsToggleTask extends AsyncTask<Void, Void, Integer> {
	final AdKillerActivity activity;
	/**
	 * 0 installs the ad hosts, 1 restores the backed up hosts file.
	 */
	private final int mode;

	HostsToggleTask(AdKillerActivity theActivity, int theMode) {
		activity = theActivity;
		mode = theMode;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		if (mode == 0) {
			try {
				return AdKillerActivity.installAdHosts(activity);
			} catch (IOException e) {
				e.printStackTrace();
				return 0;
			}
		}
		return AdKillerActivity.restoreHosts(activity);
	}

	/**
	 * Tells why nothing was done (-100 no SD card, -50 no root), then shows the state the stored
	 * flag now holds: it changes only when the install or the restore succeeded.
	 */
	@Override
	protected void onPostExecute(Integer result) {
		if (result.intValue() == -100) {
			Toast.makeText(activity, R.string.no_sdcard, Toast.LENGTH_SHORT).show();
		} else if (result.intValue() == -50) {
			Toast.makeText(activity, R.string.system_permission, Toast.LENGTH_SHORT).show();
		}
		boolean enabled = "yes".equals(activity.prefs.getString("ad_killer_flag", ""));
		activity.blockButton.setVisibility(enabled ? View.GONE : View.VISIBLE);
		activity.restoreButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
		activity.statusText.setText(enabled ? R.string.ad_killer_enabled_desc : R.string.ad_killer_disabled_desc);
		activity.statusIcon.setImageResource(enabled ? R.drawable.icon_okay : R.drawable.icon_warning);
		activity.enabledMark.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}
}
