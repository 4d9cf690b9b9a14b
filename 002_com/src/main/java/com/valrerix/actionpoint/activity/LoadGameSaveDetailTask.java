/*
 * Lists every entry in the folder named after packageName under StoragePaths.GAME_SAVE_DIR on a
 * background thread, sorted by last-modified time from newest to oldest. It then shows appName as
 * the title and the entries through a new GameSaveDetailAdapter.
 */
package com.valrerix.actionpoint.activity;

import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.TextView;

import com.valrerix.actionpoint.adapter.GameSaveDetailAdapter;
import com.valrerix.actionpoint.utils.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists one game's saves (the entries of its folder in GAME_SAVE_DIR), newest first.
 */
final class LoadGameSaveDetailTask extends AsyncTask<Void, Void, List<File>> {

	private final GameSaveDetailActivity activity;

	private final String appName;

	private final String packageName;

	LoadGameSaveDetailTask(GameSaveDetailActivity activity, String appName, String packageName) {
		this.activity = activity;
		this.appName = appName;
		this.packageName = packageName;
	}

	@Override
	protected List<File> doInBackground(Void... params) {
		List<File> saves = new ArrayList<File>();
		// A null package or a missing folder leaves the list empty, so the list's empty view is
		// shown.
		File[] files = packageName == null ? null : new File(StoragePaths.GAME_SAVE_DIR, packageName).listFiles();
		if (files != null) {
			saves.addAll(Arrays.asList(files));
			Collections.sort(saves, new Comparator<File>() {
				@Override
				public int compare(File a, File b) {
					// Comparing b to a reverses the order: a save modified at 2000 ms sorts before
					// one modified at 1000 ms.
					return Long.valueOf(b.lastModified()).compareTo(a.lastModified());
				}
			});
		}
		return saves;
	}

	@Override
	protected void onPostExecute(List<File> saves) {
		// On a destroyed activity the result is dropped and no view is touched.
		if (activity.destroyed) {
			return;
		}
		((TextView) activity.findViewById(android.R.id.text1)).setText(appName);
		ListView listView = (ListView) activity.findViewById(android.R.id.list);
		listView.setEmptyView(activity.findViewById(android.R.id.empty));
		activity.adapter = new GameSaveDetailAdapter(activity, saves);
		listView.setAdapter(activity.adapter);
	}
}
