/*
 * Shows a searchable grid of apps so the user can assign one to a floating-panel slot.
 * ShortcutLoadTask is started to load the grid, ShortcutSearchWatcher watches the search box, and
 * the search button is wired to ShortcutClearListener. A tap turns the chosen AppEntry into a
 * ShortcutItem, saves it under the slot index from the tag extra, refreshes the message bar and
 * finishes.
 */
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

		setContentView(R.layout.activity_app_shortcut_layout);
		ActivityViews.bindBackButton(this);
		ActivityViews.setTitleText(this, getString(R.string.app_shortcut_activity_title));

		// -1 means the caller passed no tag extra, and taps are then ignored. FavouriteActivity
		// always passes one, defaulting to 0.
		tag = getIntent().getIntExtra("tag", -1);

		grid = (GridView) findViewById(R.id.app_shortcut_gridview);
		grid.setOnItemClickListener(this);

		searchBox = (EditText) findViewById(R.id.appshortcut_search_edittext);
		searchBox.addTextChangedListener(new ShortcutSearchWatcher(this));
		((ImageView) findViewById(R.id.appshortcut_search_button))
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
		if (tag.intValue() == -1) {
			return;
		} else {
			// The tapped entry is read from the grid's current adapter, so it matches what the
			// grid shows at that position.
			AppEntry entry = (AppEntry) ((AppListAdapter) parent.getAdapter())
					.getItem(position);
			// A new item is built from the entry's name and package. Type 1 is an app slot, the
			// type ShortcutClickListener launches (and FavouriteActivity's entry for this picker).
			ShortcutItem item = new ShortcutItem();
			item.setName(entry.getName());
			item.setValue(entry.getPackageName());
			item.setType(1);
			// The item is marked checked before saving, as the other pickers do.
			item.setChecked(true);
			AppConfig cfg = new AppConfig(this);
			// Stored under the slot index that came in with the tag extra.
			cfg.saveItem(item, tag.intValue());
			// Sets the shared panelShown flag and refreshes the message bar, the same steps
			// FavouriteActivity and LinkmanActivity take after saving.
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
