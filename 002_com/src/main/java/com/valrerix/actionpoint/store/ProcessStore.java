package com.valrerix.actionpoint.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The process white list: packages that a clean leaves running. One preference per package.
 */
public class ProcessStore {

	private final SharedPreferences prefs;

	public ProcessStore(Context context) {
		prefs = context.getSharedPreferences("process_white", Context.MODE_PRIVATE);
	}

	/**
	 * The package names on the list.
	 */
	public List<String> getAll() {
		return new ArrayList<String>(prefs.getAll().keySet());
	}

	public boolean contains(String packageName) {
		return prefs.contains(packageName);
	}

	public void add(String packageName) {
		prefs.edit().putBoolean(packageName, true).commit();
	}

	public void remove(String packageName) {
		prefs.edit().remove(packageName).commit();
	}
}
