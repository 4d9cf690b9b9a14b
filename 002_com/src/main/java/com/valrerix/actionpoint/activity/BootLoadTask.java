package com.valrerix.actionpoint.activity;

import android.os.AsyncTask;
import android.widget.ListView;

import com.valrerix.actionpoint.adapter.BootAppAdapter;

final class BootLoadTask extends AsyncTask<Void, Void, Void> {
	final BootStartAppManager activity;

	BootLoadTask(BootStartAppManager theActivity) {
		activity = theActivity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return null;
	}

	/**
	 * Shows the receivers the scan finds: the adapter shows the handler's list, which grows as
	 * the scan goes on.
	 */
	@Override
	protected void onPostExecute(Void result) {
		if (activity.destroyed) {
			return;
		}
		activity.adapter = new BootAppAdapter(activity, ((BootReceiverHandler) activity.handler).items);
		((ListView) activity.findViewById(android.R.id.list)).setAdapter(activity.adapter);
	}
}
