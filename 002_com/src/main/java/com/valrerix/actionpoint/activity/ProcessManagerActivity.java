/*
 * Shows the process-management screen. onCreate fills in the shared layout, makes the holder row
 * visible and clickable, and starts a ProcessLoadTask. onDestroy raises the destroyed flag.
 * onResume starts a fresh load only when lastCount holds zero or more and differs from the number
 * of entries ProcessStore now returns.
 */
package com.valrerix.actionpoint.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.adapter.ProcessAdapter;
import com.valrerix.actionpoint.store.ProcessStore;
import com.valrerix.actionpoint.utils.ActivityViews;

public class ProcessManagerActivity extends Activity {
	boolean destroyed;
	ProcessAdapter adapter;
	/**
	 * -1 means no count has been recorded yet, and onResume never reloads while it stays at -1.
	 */
	int lastCount = -1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_process);
		ActivityViews.bindBackButton(this);
		ActivityViews.setTitleText(this, getString(R.string.app_process_manage));	
		destroyed = false;
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.holder);
		layout.setVisibility(View.VISIBLE);
		layout.setOnClickListener(new ProcessClickListener(this));
		new ProcessLoadTask(this).execute();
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
		// reload when the stored entries changed since the last load
		if(lastCount>=0 && lastCount != new ProcessStore(this).getAll().size() ){
		    // The current adapter is dropped before the new task starts, so the next load begins
		    // with no adapter set.
		    this.adapter = null;
		    new ProcessLoadTask(this).execute();
		}
	}
}
