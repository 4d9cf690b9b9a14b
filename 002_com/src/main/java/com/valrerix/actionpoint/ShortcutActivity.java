package com.valrerix.actionpoint;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.valrerix.actionpoint.adapater.AppListAdapter;
import com.valrerix.actionpoint.app.FloatingWindowManager;
import com.valrerix.actionpoint.fragment.SettingFragment;
import com.valrerix.actionpoint.model.AppEntry;
import com.valrerix.actionpoint.model.ShortcutItem;
import com.valrerix.actionpoint.storage.AppConfig;
import com.valrerix.actionpoint.utils.ActivityViews;
import com.valrerix.actionpoint.view.MessageBarFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * App grid picker. The tapped app becomes a checked shortcut saved for the tab in "tag".
 */
public class ShortcutActivity extends Activity implements
		android.widget.AdapterView.OnItemClickListener {

	ArrayList list;
	GridView grid;
	EditText searchBox;
	AppListAdapter adapter;
	private Integer tag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903065);
		ActivityViews.bindBackButton(this);
		ActivityViews.setTitleText(this, getString(2131492915));

		// -1 when no tab was passed. Clicks are then ignored.
		tag = getIntent().getIntExtra("tag", -1);

		grid = (GridView) findViewById(2131427400);
		grid.setOnItemClickListener(this);

		searchBox = (EditText) findViewById(2131427398);
		searchBox.addTextChangedListener(new ShortcutSearchWatcher(this));
		((ImageView) findViewById(2131427399))
				.setOnClickListener(new ShortcutClearListener(this));

		new ShortcutLoadTask(this).execute(new Void[0]);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Without a tab there is nothing to save against, and the grid stays open.
		if (tag.intValue() == -1) {
			return;
		} else {
			AppEntry item = (AppEntry) ((AppListAdapter) parent.getAdapter())
					.getItem(position);
			// A new item is built from the entry's name and package. Type 1 is an app slot, the
			// type ShortcutClickListener launches (and FavouriteActivity's entry for this picker).
			ShortcutItem item2 = new ShortcutItem();
			item2.setName(item.getName());
			item2.setValue(item.getPackageName());
			item2.setType(1);
			item2.setChecked(true);
			AppConfig cfg = new AppConfig(this);
			cfg.saveItem(item2, tag.intValue());
			// Same flag-and-refresh steps as the other pickers, all before finish.
			SettingFragment.panelShown = true;
			MessageBarFactory.refresh(FloatingWindowManager.getInstance()
					.getHandler());
			finish();
		}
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
