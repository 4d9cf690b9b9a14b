/*
 * Locks the screen through DevicePolicyManager, asks for device admin first when needed, and
 * closes at once. When started with "from_receiver" true, it locks only if LockScreenReceiver is
 * already an active admin. Otherwise it opens the system activation screen if admin is inactive,
 * or locks right away if it is active.
 */
package com.valrerix.actionpoint.activity;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.receiver.LockScreenReceiver;
import com.umeng.analytics.MobclickAgent;

public class LockScreenActivity extends Activity {
	private DevicePolicyManager policyManager;
	private ComponentName adminComponent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化设备管理器
		policyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
		adminComponent = new ComponentName(this, LockScreenReceiver.class);
		// The receiver path never asks for activation, so without admin rights it does nothing.
		boolean fromReceiver = getIntent().getBooleanExtra("from_receiver", false);
		if(fromReceiver){
			if (policyManager.isAdminActive(adminComponent)) {
			    policyManager.lockNow();
			}
		}else{
			if (!policyManager.isAdminActive(adminComponent)) {
				// 激活设备管理器
				try{
				Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
				intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent);
				intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.lock_acitvation));
				// This only requests activation; the screen is not locked in this call even if the
				// user accepts.
				startActivity(intent);
				}catch(Exception e){
					e.printStackTrace();
				}
			}else{
				policyManager.lockNow();
			}
		}	
		// finish runs in every branch so no UI of this activity remains; an activation screen
		// already started stays open.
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
