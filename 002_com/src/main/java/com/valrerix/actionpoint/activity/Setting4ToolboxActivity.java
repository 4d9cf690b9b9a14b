/*
 * Screen for ordering the toolbox. It loads the stored tool items, puts a fixed placeholder row at
 * index 5 and shows them in an MDragListView. A drag reported through onItemMove reorders the
 * adapter and saves the new order without the placeholder. A tap on an item of type 1 opens the
 * process manager, and type 12 opens the screenshot settings. The help button gets an icon chosen
 * by country and a click listener.
 */
package com.valrerix.actionpoint.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.adapter.ToolboxAdapter;
import com.valrerix.actionpoint.custom.ItemMoveListener;
import com.valrerix.actionpoint.custom.MDragListView;
import com.valrerix.actionpoint.entity.ToolboxItem;
import com.valrerix.actionpoint.store.ToolboxDatabase;
import com.valrerix.actionpoint.utils.ActivityViews;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Setting4ToolboxActivity extends ListActivity implements AdapterView.OnItemClickListener,ItemMoveListener{
	
	private ToolboxAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_toolbox_manager);
		ActivityViews.setTitleText(this, getString(R.string.app_name_toolbox_sm));
		ToolboxHelpClickListener listener = new ToolboxHelpClickListener(this);
		Button helpButton = (Button) findViewById(R.id.toolbox_button_help);
		// A default locale with country code "CN" gets the cn help icon, and any other country
		// gets the default one. setBounds uses the drawable's minimum size because
		// setCompoundDrawables draws with the bounds already set on the drawable.
		if("CN".equals(Locale.getDefault().getCountry())){
			Drawable drawable = this.getResources().getDrawable(R.drawable.toolbox_menu_help_cn_selector); 
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); 
			helpButton.setCompoundDrawables(drawable, null, null, null); 
		}else{
			Drawable drawable = this.getResources().getDrawable(R.drawable.toolbox_menu_help_default_selector); 
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); 
			helpButton.setCompoundDrawables(drawable, null, null, null); 
		}
		helpButton.setVisibility(View.VISIBLE);
		helpButton.setOnClickListener(listener);
		MDragListView listView = (MDragListView)getListView();
		ToolboxDatabase db = new ToolboxDatabase(this);
		// The list returned here must be modifiable and hold at least five items, or add(5, ...)
		// throws IndexOutOfBoundsException.
		List<ToolboxItem> toolboxItems = db.loadItems(false);
		ToolboxItem placeholder = new ToolboxItem();
		placeholder.setName("text");
		// fixed item at position 5 that cannot be moved
		toolboxItems.add(5, placeholder);
		adapter = new ToolboxAdapter(toolboxItems,this);
		listView.setAdapter(adapter);
		listView.setOnItemMoveListener(this);
		listView.setOnItemClickListener(this);
	}
	
	@Override
	public final void onItemMove(int fromPosition, int toPosition) {
		// Any drag that starts at or ends on position 5 is ignored, so the placeholder row keeps
		// its place.
		if(fromPosition != 5 && toPosition != 5 ){
			adapter.moveItem(fromPosition,toPosition);
			ToolboxDatabase db = new ToolboxDatabase(this);
			// The fixed row is not a tool: it is saved without it and put back at 5 on the next open.
			List<ToolboxItem> items = new ArrayList<ToolboxItem>(adapter.getItems());
			// Removing from a new ArrayList leaves the adapter's own list, placeholder included,
			// untouched.
			items.remove(5);
			db.saveItems(items);
		}
	}
	
	/**
	 * Only types 1 and 12 open a screen; a tap on any other type does nothing.
	 */
	public void onItemClick(AdapterView parent, View view, int position, long id) {
	    ToolboxAdapter adapter = (ToolboxAdapter)parent.getAdapter();
	    ToolboxItem toolboxItem = (ToolboxItem)adapter.getItem(position);
	    if(1 == toolboxItem.getType().intValue()){
	    	startActivity(new Intent(this,ProcessManagerActivity.class));
	    }
	    if(12 == toolboxItem.getType().intValue()){
	    	startActivity(new Intent(this,ScreenShotSettingActivity.class));
	    }
	}
}
