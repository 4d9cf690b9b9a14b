package com.valrerix.actionpoint.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrerix.actionpoint.model.ShortcutItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the eight toolbar slots ("items") and the order of the panel's actions ("shortcuts").
 */
public class AppConfig {

	private static final int SLOT_COUNT = 8;
	private static final int FIRST_ACTION = 76;

	private final SharedPreferences prefs;

	public AppConfig(Context context) {
		prefs = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
	}

	/** The toolbar slots. Slot 0 holds the link to the recommended apps until it is changed. */
	public List getItems() {
		List list = read("items");
		if (list.isEmpty()) {
			for (int i = 0; i < SLOT_COUNT; i++) {
				ShortcutItem item = new ShortcutItem();
				item.setType(-1);
				list.add(item);
			}
			((ShortcutItem) list.get(0)).setType(0);
			((ShortcutItem) list.get(0)).setName("推荐");
		}
		return list;
	}

	public void saveItem(ShortcutItem item, int position) {
		List list = getItems();
		list.set(position, item);
		write("items", list);
	}

	/** The panel's entries as stored, empty before DragActivity saves them. */
	public List loadShortcuts() {
		return read("shortcuts");
	}

	public void saveShortcuts(List list) {
		write("shortcuts", list);
	}

	/** The panel's actions in their stored order; an unassigned entry shows the action of its place. */
	public List getShortcuts() {
		List list = loadShortcuts();
		for (int i = list.size(); i < SLOT_COUNT; i++) {
			list.add(new ShortcutItem());
		}
		for (int i = 0; i < list.size(); i++) {
			ShortcutItem item = (ShortcutItem) list.get(i);
			if (item.getType() == -1) {
				item.setType(FIRST_ACTION + i);
			}
		}
		return list;
	}

	private List read(String key) {
		List list = new ArrayList();
		try {
			JSONArray array = new JSONArray(prefs.getString(key, "[]"));
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				ShortcutItem item = new ShortcutItem();
				item.setType(o.optInt("type", -1));
				item.setName(o.optString("name", null));
				item.setValue(o.optString("value", null));
				item.setChecked(o.optBoolean("checked"));
				list.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	private void write(String key, List list) {
		JSONArray array = new JSONArray();
		try {
			for (Object o : list) {
				ShortcutItem item = (ShortcutItem) o;
				JSONObject json = new JSONObject();
				json.put("type", item.getType());
				json.put("name", item.getName());
				json.put("value", item.getValue());
				json.put("checked", item.isChecked());
				array.put(json);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		prefs.edit().putString(key, array.toString()).commit();
	}
}
