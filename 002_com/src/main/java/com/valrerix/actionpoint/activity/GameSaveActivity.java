/*
 * Shows the game save list: onCreate sets up the title and back button and starts
 * LoadGameSavesTask with this activity. destroyed stays false from onCreate until onDestroy.
 */
package com.valrerix.actionpoint.activity;

import android.app.Activity;
import android.os.Bundle;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.adapter.GameSaveAdapter;
import com.valrerix.actionpoint.utils.ActivityViews;
import com.umeng.analytics.MobclickAgent;

public class GameSaveActivity extends Activity {

	boolean destroyed;

	GameSaveAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_save);
		ActivityViews.bindBackButton(this);
		ActivityViews.setTitleText(this, this.getString(R.string.str_game_save));
		destroyed = false;
		new LoadGameSavesTask(this).execute();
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
		// adapter is null until something assigns it, so an onResume before that skips the
		// refresh.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

}
