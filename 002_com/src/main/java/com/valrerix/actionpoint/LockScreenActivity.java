/*
 * Locks the screen through DevicePolicyManager, with LockScreenReceiver as the device-admin
 * component, and finishes at once without setting a layout. With the from_receiver extra it locks
 * only if admin is already active. Otherwise it either asks the user to activate admin or, when
 * admin is active, locks immediately.
 */
package com.valrerix.actionpoint;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.valrerix.actionpoint.receiver.LockScreenReceiver;
import com.umeng.analytics.MobclickAgent;

public class LockScreenActivity extends Activity {

	private DevicePolicyManager policyManager;
	private ComponentName adminComponent;

	public static void start(Context cx) {
		Intent i = new Intent(cx, LockScreenActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		cx.startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		policyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
		adminComponent = new ComponentName(this, LockScreenReceiver.class);

		boolean fromReceiver = getIntent().getBooleanExtra("from_receiver",
				false);
		// The from_receiver path never prompts; if admin is inactive it does nothing.
		if (fromReceiver) {
			if (policyManager.isAdminActive(adminComponent)) {
				policyManager.lockNow();
			}

		} else {
			Log.i("debug",
					"active admin : "
							+ policyManager.isAdminActive(adminComponent));
			// Without active admin, lockNow is not attempted. The system activation screen opens
			// with the lock_screen_desc explanation, and this launch does not lock.
			if (!policyManager.isAdminActive(adminComponent)) {
				try {
					Intent intent = new Intent(
							DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
					intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,
							adminComponent);
					intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
							getString(R.string.lock_screen_desc));
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				policyManager.lockNow();
			}
		}
		// finish runs in every branch, so this activity never stays on screen.
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
