/*
 * Lists contacts so the user can pick one for a floating-panel slot. LinkmanLoadTask, started from
 * onCreate, loads the list. A LinkmanSearchWatcher watches the search box, and the cancel button
 * is wired to LinkmanClearListener. A tap saves the chosen item into the slot given by the tag
 * extra, refreshes the message bar and closes the screen.
 */
package com.valrerix.actionpoint;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.valrerix.actionpoint.adapater.ItemListAdapter;
import com.valrerix.actionpoint.app.FloatingWindowManager;
import com.valrerix.actionpoint.fragment.SettingFragment;
import com.valrerix.actionpoint.model.ShortcutItem;
import com.valrerix.actionpoint.storage.AppConfig;
import com.valrerix.actionpoint.utils.ActivityViews;
import com.valrerix.actionpoint.view.MessageBarFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class LinkmanActivity extends Activity implements
		android.widget.AdapterView.OnItemClickListener {

	ArrayList list;
	/**
	 * Package-visible flag: it is false from onCreate until onDestroy sets it to true.
	 */
	boolean destroyed;
	EditText searchBox;
	ListView listView;
	ItemListAdapter adapter;
	private Integer tag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_linkman);
		ActivityViews.bindBackButton(this);
		ActivityViews.setTitleText(this, getString(R.string.linkman_activity_title));

		// -1 means no slot was passed; onItemClick then ignores every tap.
		tag = getIntent().getIntExtra("tag", -1);

		destroyed = false;
		listView = (ListView) findViewById(R.id.ListView_contacts);
		listView.setOnItemClickListener(this);

		searchBox = (EditText) findViewById(R.id.edt_search);
		searchBox.addTextChangedListener(new LinkmanSearchWatcher(this));
		((Button) findViewById(R.id.btn_cancel))
				.setOnClickListener(new LinkmanClearListener(this));
		new LinkmanLoadTask(this).execute(new Void[0]);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (tag.intValue() == -1)
			return;
		// The adapter's own item is marked checked and saved, unlike ShortcutActivity, which
		// builds a new ShortcutItem.
		ShortcutItem item = (ShortcutItem) ((ItemListAdapter) parent.getAdapter())
				.getItem(position);
		item.setChecked(true);

		AppConfig cfg = new AppConfig(this);
		// The item is stored under the slot index from the tag extra, then the shared panelShown
		// flag is set and the message bar refreshed.
		cfg.saveItem(item, tag.intValue());
		SettingFragment.panelShown = true;
		MessageBarFactory.refresh(FloatingWindowManager.getInstance()
				.getHandler());
		// Finishing returns to whatever screen lies below; FavouriteActivity has already finished
		// itself after starting this one.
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
