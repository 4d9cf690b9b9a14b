package com.valrerix.actionpoint.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrerix.actionpoint.entity.FavouriteItem;

/**
 * The favourite slots of the earlier generation, one group of keys per slot in the preferences
 * file "favourite".
 */
public class ShortcutStore {

	private final SharedPreferences prefs;

	public ShortcutStore(Context context) {
		prefs = context.getSharedPreferences("favourite", Context.MODE_PRIVATE);
	}

	/** Puts the item into the slot, replacing what the slot held. */
	public void save(FavouriteItem item, int slot) {
		prefs.edit()
				.putInt("type_" + slot, item.getType())
				.putString("name_" + slot, item.getName())
				.putString("package_" + slot, item.getPackageName())
				.putString("value_" + slot, item.getValue())
				.putBoolean("selected_" + slot, item.isSelected())
				.commit();
	}
}
