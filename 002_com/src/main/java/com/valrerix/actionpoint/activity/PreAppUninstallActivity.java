/*
 * Shows the list loaded by LoadSystemAppsTask and reveals the btn_fast button, wired to
 * UninstallClickListener. destroyed is false from onCreate and again from each onResume, and true
 * after onDestroy.
 */
package com.valrerix.actionpoint.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.adapter.PreAppUninstallAdapter;
import com.valrerix.actionpoint.utils.ActivityViews;
import com.umeng.analytics.MobclickAgent;

public class PreAppUninstallActivity extends Activity {

	boolean destroyed;

	PreAppUninstallAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pre_app_uninstall);
		ActivityViews.bindBackButton(this);
		ActivityViews.setTitleText(this, this.getString(R.string.app_mng_uninstall));
		findViewById(R.id.btn_fast).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_fast).setOnClickListener(new UninstallClickListener(this));
		destroyed = false;

		new LoadSystemAppsTask(this).execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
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
		// Each return to this screen clears destroyed and starts a fresh load of the list.
		destroyed = false;
		new LoadSystemAppsTask(this).execute();

	}
}
