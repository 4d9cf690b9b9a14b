/*
 * Listens for package-removed broadcasts and tidies up after the removed package. It takes the
 * package name from the intent's data URI and clears any payment record kept for that package. If
 * that package was the theme stored under "package" in the "custom_theme" preferences, it switches
 * the theme back to this app's own package. It then starts ActionPointService with its refresh
 * flag set.
 */
package com.valrerix.actionpoint.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.valrerix.actionpoint.service.ActionPointService;
import com.valrerix.actionpoint.utils.PayRecordStore;

import java.net.URI;

public class AppListenerReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		if (null != intent) {
			final String action = intent.getAction();
			if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
				// The data string has the form "package:<name>", so the scheme-specific part is
				// the bare name; for example "package:com.example.theme" gives
				// "com.example.theme".
				String packageName = URI.create(intent.getDataString()).getSchemeSpecificPart();
				SharedPreferences mPrefs = context.getSharedPreferences("custom_theme", Context.MODE_PRIVATE);
				if (packageName != null) {
					if (PayRecordStore.hasPayRecord(context, packageName)) {
						// The "<package>_pay" key is blanked synchronously with commit before the
						// store's own record is removed.
						context.getSharedPreferences("custom_theme", Context.MODE_PRIVATE).edit().putString(packageName + "_pay", "")
								.commit();
						PayRecordStore.removePayRecord(context, packageName);
					}

					// The removed package was the active theme: fall back to this app
					if (packageName.equals(mPrefs.getString("package", ""))) {
						mPrefs.edit().putString("package", context.getPackageName()).commit();
						// The flag is set before the start request is sent.
						ActionPointService.needsThemeRefresh = true;
						Intent go = new Intent(context, ActionPointService.class);
						context.startService(go);
					}
				}
			}
		}

	}

}
