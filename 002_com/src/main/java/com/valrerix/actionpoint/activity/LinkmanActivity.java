/*
 * Lists contacts loaded by LoadContactsTask, with search through the text box watcher and the
 * search button. When started with a "tag" extra, tapping a contact marks it selected, saves it
 * for that tag through ShortcutStore and closes the screen. Without the extra, tag is -1 and taps
 * do nothing.
 */
package com.valrerix.actionpoint.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.adapter.LinkmanAdapter;
import com.valrerix.actionpoint.entity.FavouriteItem;
import com.valrerix.actionpoint.store.ShortcutStore;
import com.valrerix.actionpoint.utils.ActivityViews;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class LinkmanActivity extends Activity implements AdapterView.OnItemClickListener {
	
	/**
	 * 联系人信息
	 */
	ArrayList contacts;
	
	boolean destroyed;
	
	LinkmanAdapter adapter;
	
	ListView listView;
	
	EditText searchBox;
	
	private Integer tag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frequent_link);
		ActivityViews.bindBackButton(this);
		ActivityViews.setTitleText(this, getString(R.string.linkman_title));
		// -1 is the no-tag value that onItemClick checks before saving.
		tag = getIntent().getIntExtra("tag",-1);
		destroyed = false;
		listView = (ListView) findViewById(R.id.contacts_list);
		listView.setOnItemClickListener(this);
		searchBox = (EditText)findViewById(R.id.search_box);
		searchBox.addTextChangedListener(new ContactSearchTextWatcher(this));
		Button btnSearch = (Button)findViewById(R.id.btn_search);
		btnSearch.setOnClickListener(new ContactSearchButtonListener(this));
		new LoadContactsTask(this).execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
	}
	@Override
	public void onItemClick(AdapterView<?> viewGroup, View view, int position,
			long id) {
		if(-1 != tag){
			// The adapter is read from the clicked list, not from the adapter field, so the click
			// works even while that field is unset.
			LinkmanAdapter adapter = (LinkmanAdapter)viewGroup.getAdapter();
			FavouriteItem item = (FavouriteItem) adapter.getItem(position);
			item.setSelected(true);
			new ShortcutStore(this).save(item, tag);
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
