/*
 * Shows a list screen that reuses the process manager's layout under its own title, and starts one
 * WhiteLoadTask when it is created. The destroyed flag is false from onCreate and true after
 * onDestroy; onPause and onResume only call the superclass.
 */
package com.valrerix.actionpoint.activity;

import android.app.Activity;
import android.os.Bundle;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.adapter.WhiteListAdapter;
import com.valrerix.actionpoint.utils.ActivityViews;

public class ProcessWhiteActivity extends Activity {
	boolean destroyed;
	WhiteListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_process);
		ActivityViews.bindBackButton(this);
		ActivityViews.setTitleText(this, getString(R.string.app_process_manage_white));
		destroyed = false;
		// Loading starts only here, so coming back to the screen does not reload the list.
		new WhiteLoadTask(this).execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.destroyed = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
