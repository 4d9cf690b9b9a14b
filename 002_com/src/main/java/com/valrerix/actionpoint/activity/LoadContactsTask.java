/*
 * Queries the phone-number rows of the contacts provider, sorted by display name, and makes a
 * type-2 FavouriteItem from each row's name and number. On the UI thread it stores them in
 * LinkmanActivity.contacts and binds a new LinkmanAdapter, unless the activity was destroyed in
 * the meantime.
 */
package com.valrerix.actionpoint.activity;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.valrerix.actionpoint.adapter.LinkmanAdapter;
import com.valrerix.actionpoint.entity.FavouriteItem;

import java.util.ArrayList;

/**
 * Reads the phone numbers of the contacts as type-2 favourites and lists them in LinkmanActivity.
 */
final class LoadContactsTask extends AsyncTask<Void, Void, ArrayList> {

	private final LinkmanActivity activity;

	LoadContactsTask(LinkmanActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ArrayList doInBackground(Void... params) {
		ArrayList list = new ArrayList();
		// There is one row per phone number, so a contact with two numbers gives two items with
		// the same name.
		Cursor cursor = activity.getContentResolver().query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
						ContactsContract.CommonDataKinds.Phone.NUMBER },
				null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
		// A null cursor yields an empty list, which is still bound, so the search filter stops
		// returning early.
		if (cursor == null) {
			return list;
		}
		while (cursor.moveToNext()) {
			FavouriteItem item = new FavouriteItem();
			item.setType(2);
			item.setName(cursor.getString(0));
			item.setValue(cursor.getString(1));
			list.add(item);
		}
		cursor.close();
		return list;
	}

	@Override
	protected void onPostExecute(ArrayList result) {
		if (activity.destroyed) {
			return;
		}
		activity.contacts = result;
		activity.adapter = new LinkmanAdapter(result, activity);
		activity.listView.setAdapter(activity.adapter);
	}
}
