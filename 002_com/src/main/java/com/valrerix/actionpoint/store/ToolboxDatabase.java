package com.valrerix.actionpoint.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valrerix.actionpoint.entity.ToolboxItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The tools of the toolbox in their order (SQLite table "toolbox").
 */
public class ToolboxDatabase extends SQLiteOpenHelper {

	/** The tools shown before the fixed row of the toolbox screen. */
	private static final int SHOWN_COUNT = 5;

	public ToolboxDatabase(Context context) {
		super(context, "toolbox.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE toolbox (position INTEGER PRIMARY KEY, name TEXT, type INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** The tools in their order; with shownOnly just those ahead of the fixed row. */
	public List<ToolboxItem> loadItems(boolean shownOnly) {
		List<ToolboxItem> list = new ArrayList<ToolboxItem>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query("toolbox", new String[] { "name", "type" }, null, null, null,
				null, "position", shownOnly ? String.valueOf(SHOWN_COUNT) : null);
		while (cursor.moveToNext()) {
			ToolboxItem item = new ToolboxItem();
			item.setName(cursor.getString(0));
			item.setType(Integer.valueOf(cursor.getInt(1)));
			list.add(item);
		}
		cursor.close();
		db.close();
		return list;
	}

	/** Replaces the stored tools by the list, in its order. */
	public void saveItems(List<ToolboxItem> items) {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			db.delete("toolbox", null, null);
			for (int i = 0; i < items.size(); i++) {
				ContentValues values = new ContentValues();
				values.put("position", Integer.valueOf(i));
				values.put("name", items.get(i).getName());
				values.put("type", items.get(i).getType());
				db.insert("toolbox", null, values);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		db.close();
	}
}
