/*
 * Shows the saves of one app, named by the launching Intent's "app_name" and "package_name"
 * extras, which are handed to LoadGameSaveDetailTask. destroyed stays false from onCreate until
 * onDestroy.
 */
package com.valrerix.actionpoint.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.adapter.GameSaveDetailAdapter;
import com.valrerix.actionpoint.utils.ActivityViews;
import com.umeng.analytics.MobclickAgent;

public class GameSaveDetailActivity extends Activity {

	boolean destroyed;

	GameSaveDetailAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_saves);
		ActivityViews.bindBackButton(this);
		ActivityViews.setTitleText(this, this.getString(R.string.str_safe_title));
		destroyed = false;
		Intent intent = getIntent();
		// Either extra is null when the caller leaves it out; both are passed on without checks.
		String package_name = intent.getStringExtra("package_name");
		String app_name = intent.getStringExtra("app_name");
		new LoadGameSaveDetailTask(this, app_name, package_name).execute();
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
	}

}
