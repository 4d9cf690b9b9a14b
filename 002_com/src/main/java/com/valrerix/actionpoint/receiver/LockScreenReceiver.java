package com.valrerix.actionpoint.receiver;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.valrerix.actionpoint.LockScreenActivity;

/**
 * The app's device admin (policy res/xml/lock_screen_admin.xml: force-lock). Once the user has
 * made the app an admin, the lock that asked for it is carried out.
 */
public class LockScreenReceiver extends DeviceAdminReceiver {

	@Override
	public void onEnabled(Context context, Intent intent) {
		super.onEnabled(context, intent);
		Intent lock = new Intent(context, LockScreenActivity.class);
		lock.putExtra("from_receiver", true);
		lock.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(lock);
	}
}
