/*
 * Shows a static introduction screen with a title and a back button, and reports pause and resume
 * to the analytics agent.
 */
package com.valrerix.actionpoint.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.utils.ActivityViews;
import com.umeng.analytics.MobclickAgent;

public class AppIntroductionActivity extends Activity implements
		View.OnClickListener {
	@Override
	public void onClick(View v) {
		// Every id falls through to default, so any click does nothing.
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_introduction);
		ActivityViews.setTitleText(this, getString(R.string.app_introduction));
		ActivityViews.bindBackButton(this);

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
