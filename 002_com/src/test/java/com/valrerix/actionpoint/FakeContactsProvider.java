/*
 * Stands in for the phone's contacts provider in tests. Tests register contacts through add, which
 * puts them in a static list. query builds a MatrixCursor from that list. Any path under
 * /data/phones returns every stored row, and /data/phones/filter/<number> returns only the rows
 * whose number equals the last path segment. Any other path returns an empty cursor, and the write
 * methods change nothing.
 */
package com.valrerix.actionpoint;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Test double of the phone's contacts provider (authority com.android.contacts): phone rows of
 * the contacts added by a test, queried by "data/phones" and "data/phones/filter/<number>".
 */
public class FakeContactsProvider extends ContentProvider {

	/**
	 * All instances and all tests in the process share this list, and nothing here clears it. Each
	 * entry is {id, name, number}.
	 */
	static final List<String[]> contacts = new ArrayList<String[]>();

	static void add(String id, String name, String number) {
		contacts.add(new String[] { id, name, number });
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		if (projection == null) {
			projection = new String[] { "contact_id", "display_name", "data1" };
		}
		MatrixCursor cursor = new MatrixCursor(projection);
		String path = uri.getPath();
		if (!path.startsWith("/data/phones")) {
			return cursor;
		}
		// The filter is compared with the stored number by exact string equality, so the same
		// number written in another format matches nothing.
		String filter = path.startsWith("/data/phones/filter/") ? uri.getLastPathSegment() : null;
		for (String[] c : contacts) {
			if (filter != null && !c[2].equals(filter)) {
				continue;
			}
			Object[] row = new Object[projection.length];
			for (int i = 0; i < projection.length; i++) {
				// Both contact_id and _id map to the stored id. Any other requested column stays
				// null in the row.
				if ("contact_id".equals(projection[i]) || "_id".equals(projection[i])) {
					row[i] = c[0];
				} else if ("display_name".equals(projection[i])) {
					row[i] = c[1];
				} else if ("data1".equals(projection[i])) {
					row[i] = c[2];
				}
			}
			cursor.addRow(row);
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
