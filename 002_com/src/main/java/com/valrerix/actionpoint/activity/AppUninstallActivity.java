/*
 * Lists user-installed apps so they can be uninstalled. onCreate reads an optional "packageName"
 * extra and starts a LoadUserAppsTask. onResume checks whether the selected app is still installed
 * and, if not, removes it from the adapter. When that empties the list, the screen shows the
 * no_user_installed_app message instead.
 */
package com.valrerix.actionpoint.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.adapter.UninstallListAdapter;
import com.valrerix.actionpoint.entity.InstalledAppInfo;
import com.valrerix.actionpoint.utils.PackageUtils;
import com.valrerix.actionpoint.utils.ActivityViews;
import com.umeng.analytics.MobclickAgent;

public class AppUninstallActivity extends Activity {
	UninstallListAdapter adapter;
	String packageName;
	/**
	 * Set false in onCreate and true in onDestroy, so code running after the activity closes can
	 * check it.
	 */
	boolean destroyed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_uninstall);
		ActivityViews.bindBackButton(this);
		ActivityViews.setTitleText(this, getString(R.string.up_title));
		// Null when the starting intent has no such extra.
		packageName = getIntent().getStringExtra("packageName");
		destroyed = false;
		new LoadUserAppsTask(this).execute();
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
		// remove the selected app from the list once it is no longer installed
		if (adapter != null) {
			InstalledAppInfo info = adapter.getSelectedItem();
			if (info != null) {
				// Removal is driven only by the install check, so an app whose uninstall was
				// cancelled stays in the list.
				if (!PackageUtils.isInstalled(this,
						(info.getPackageName()))) {
					adapter.removeItem(info);
					if (adapter.getItems() != null && adapter.getItems().size() == 0) {
						View list = findViewById(R.id.ll_uninstall_list_container);
						View emptyView = findViewById(R.id.tv_on_empty_list);
						list.setVisibility(View.GONE);
						((TextView) emptyView)
								.setText(R.string.no_user_installed_app);
						emptyView.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}
}
