/*
 * Lists the choices for one floating-panel slot: two fixed entries that open the app picker and
 * the contact picker, followed by installed items from InstalledAppLoader in the CN region only.
 * Picking a fixed entry forwards the slot index to that picker. Picking any other item saves it
 * straight into the slot through AppConfig, refreshes the message bar and sets the panel flag. The
 * list is rebuilt on every resume.
 */
package com.valrerix.actionpoint;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.valrerix.actionpoint.adapater.MixedListAdapter;
import com.valrerix.actionpoint.app.FloatingWindowManager;
import com.valrerix.actionpoint.fragment.SettingFragment;
import com.valrerix.actionpoint.model.ShortcutItem;
import com.valrerix.actionpoint.storage.AppConfig;
import com.valrerix.actionpoint.utils.ActivityViews;
import com.valrerix.actionpoint.utils.apps.InstalledAppLoader;
import com.valrerix.actionpoint.view.MessageBarFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FavouriteActivity extends ListActivity {

	private Integer tabIndex;

	/**
	 * The tag is the slot index that is later forwarded to the pickers or used when saving.
	 * NEW_TASK lets a non-activity context start this screen.
	 */
	public static void start(Context cx, int tag) {
		Intent i = new Intent(cx, FavouriteActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.putExtra("tag", tag);
		cx.startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.agp_composite_list);
		// With no tag extra the slot index defaults to 0.
		tabIndex = getIntent().getIntExtra("tag", 0);
		ActivityViews.bindBackButton(this);
		ActivityViews.setTitleText(this, getString(R.string.shortcut_set));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		ShortcutItem item = (ShortcutItem) l.getAdapter().getItem(position);

		// Types 1 and 2 are the fixed entries added in onResume; each one passes tabIndex on to
		// its picker.
		if (1 == (item.getType())) {
			Intent i = new Intent(this, ShortcutActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.putExtra("tag", tabIndex);
			startActivity(i);
		} else if (2 == (item.getType())) {
			Intent i = new Intent(this, LinkmanActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.putExtra("tag", tabIndex);
			startActivity(i);
		} else {
			// Any other item is set to type 0 and checked, then saved into the slot as it is,
			// without opening a picker.
			item.setType(0);
			item.setChecked(true);

			AppConfig cfg = new AppConfig(this);
			cfg.saveItem(item, tabIndex.intValue());
			MessageBarFactory.refresh(FloatingWindowManager.getInstance()
					.getHandler());
			SettingFragment.panelShown = true;
		}
		// The activity finishes in every branch, whether a picker was opened or the item was
		// saved.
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

		String countryCode = Locale.getDefault().getCountry();
		List<ShortcutItem> list;

		// Installed items are loaded only for the CN region; elsewhere the list holds just the two
		// fixed entries.
		if ("CN".equals(countryCode) || "zh-CN".equalsIgnoreCase(countryCode)) {
			list = InstalledAppLoader.load(this);
		} else {
			list = new ArrayList();
		}

		ShortcutItem item = new ShortcutItem();
		item.setType(1);
		item.setName(getString(R.string.shortcut_text));
		// Indices 0 and 1 place the app-picker and contact-picker entries ahead of any loaded
		// items.
		list.add(0, item);

		item = new ShortcutItem();
		item.setType(2);
		item.setName(getString(R.string.favourite_contact));
		list.add(1, item);

		MixedListAdapter adapter = new MixedListAdapter(list, this);
		setListAdapter(adapter);
	}
}
