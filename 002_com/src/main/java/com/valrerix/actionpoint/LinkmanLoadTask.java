/*
 * Reads the phone table in the background, sorted by display name, and makes one item per phone
 * row, so a contact with two numbers gives two items with the same name and photo. On the main
 * thread the finished list goes to LinkmanActivity's list, adapter and list view, unless the
 * screen was destroyed meanwhile.
 */
package com.valrerix.actionpoint;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.valrerix.actionpoint.adapater.ItemListAdapter;
import com.valrerix.actionpoint.model.ShortcutItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads the phone numbers of the contacts as type-2 items (name, number, photo) and lists them
 * in LinkmanActivity.
 */
final class LinkmanLoadTask extends AsyncTask<Void, Void, ArrayList> {

	private final LinkmanActivity activity;

	LinkmanLoadTask(LinkmanActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ArrayList doInBackground(Void... params) {
		ArrayList list = new ArrayList();
		ContentResolver resolver = activity.getContentResolver();
		// Columns are read by index in the loop below: 0 contact id, 1 name, 2 number; changing
		// the projection's order breaks those reads.
		Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
						ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
						ContactsContract.CommonDataKinds.Phone.NUMBER },
				null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
		// A null cursor gives an empty list, so the screen shows no contacts instead of failing.
		if (cursor == null) {
			return list;
		}
		while (cursor.moveToNext()) {
			ShortcutItem item = new ShortcutItem();
			item.setType(2);
			item.setName(cursor.getString(1));
			item.setValue(cursor.getString(2));
			// The contact's photo, or the default picture when it has none.
			InputStream in = ContactsContract.Contacts.openContactPhotoInputStream(resolver,
					ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, cursor.getLong(0)));
			Drawable photo = null;
			if (in != null) {
				// createFromStream gives null for data it cannot decode, which falls through to
				// the default picture below.
				photo = Drawable.createFromStream(in, null);
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (photo == null) {
				photo = activity.getResources().getDrawable(R.drawable.contact_default);
			}
			item.setIcon(photo);
			list.add(item);
		}
		cursor.close();
		return list;
	}

	@Override
	protected void onPostExecute(ArrayList result) {
		// The query can outlive the screen; a destroyed activity gets nothing set on its views.
		if (activity.destroyed) {
			return;
		}
		// The full result is kept in list so LinkmanSearchWatcher can filter it later without
		// querying again.
		activity.list = result;
		activity.adapter = new ItemListAdapter(activity, result);
		activity.listView.setAdapter(activity.adapter);
	}
}
