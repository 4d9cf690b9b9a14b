/*
 * Shows saved items under two fixed entries and handles the pick for the slot named by the "tag"
 * extra. Entries of type 1 and type 2 open the shortcut and contact pickers with the same tag, and
 * any other entry is saved through ShortcutStore for that tag. The activity finishes after every
 * click.
 */
package com.valrerix.actionpoint.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.entity.FavouriteItem;
import com.valrerix.actionpoint.store.ShortcutStore;
import com.valrerix.actionpoint.utils.ActivityViews;
import com.valrerix.actionpoint.adapter.FavouriteAdapter;
import com.valrerix.actionpoint.utils.data.ItemRepository;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class FavouriteActivity extends ListActivity {
	
	private Integer tag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favourite_list);
		// Defaults to 0 when the caller gives no tag; it is passed on unchanged to the next picker
		// or to ShortcutStore.
		tag = getIntent().getIntExtra("tag", 0);
		ActivityViews.bindBackButton(this);
		ActivityViews.setTitleText(this, getString(R.string.shortcut_list_title));
		List<FavouriteItem> items = ItemRepository.load(this);

		// The fixed entries are inserted at positions 0 and 1, ahead of the loaded items;
		// onListItemClick tells them apart by types 1 and 2, so a loaded item with either type
		// would behave the same way.
		FavouriteItem itemFav = new FavouriteItem();
        itemFav.setType(1);
        itemFav.setName(getString(R.string.fav_showcut));
        items.add(0,itemFav);
        
        FavouriteItem itemHL = new FavouriteItem();
        itemHL.setType(2);
        itemHL.setName(getString(R.string.fav_linkman));
        items.add(1,itemHL);
        
		FavouriteAdapter adapter = new FavouriteAdapter(items, this);
		setListAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		FavouriteItem item = (FavouriteItem) l.getAdapter().getItem(position);
		if(1 == item.getType()){
			Intent it=new Intent("com.valrerix.actionpoint.SHORTCUT");
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			it.putExtra("tag", tag);
			this.startActivity(it);
		}else if(2 == item.getType()){
			Intent it=new Intent("com.valrerix.actionpoint.LINKMAN");
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			it.putExtra("tag", tag);
			this.startActivity(it);
		}else{
			// The item is set to type 0 and marked selected before ShortcutStore saves it under
			// tag.
			item.setType(0);
			item.setSelected(true);
			new ShortcutStore(this).save(item, tag);
		}
		// Every branch finishes, closing this list once the next picker is open or the choice is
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
	}
	
}
