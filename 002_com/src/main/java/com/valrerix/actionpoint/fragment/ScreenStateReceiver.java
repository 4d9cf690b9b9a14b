/*
 * Handles the screen broadcasts that SettingFragment registers for. When the screen turns on and
 * the lock-screen flag is set in preferences, it starts WindowManagerService through the
 * fragment's activity.
 */
package com.valrerix.actionpoint.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valrerix.actionpoint.service.WindowManagerService;
import com.valrerix.actionpoint.utils.PreferenceUtil;

final class ScreenStateReceiver extends BroadcastReceiver {
	
	final SettingFragment fragment;
	ScreenStateReceiver(SettingFragment fragment) {
		this.fragment = fragment;
	}
	
	private String lastAction = null;

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Screen-off and user-present broadcasts are stored here but trigger nothing.
		lastAction = intent.getAction();
		if (Intent.ACTION_SCREEN_ON.equals(lastAction)
				&& PreferenceUtil.getLockFlag(context)) {
			fragment.getActivity().startService(
					new Intent(context, WindowManagerService.class));
		}
	}
}
