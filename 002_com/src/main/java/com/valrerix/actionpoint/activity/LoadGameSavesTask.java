/*
 * Walks the subfolders of StoragePaths.GAME_SAVE_DIR on a background thread and keeps each one
 * that holds at least one entry, as an AppProcessInfo keyed by the folder name as package. The
 * games are sorted by name and bound to a GameSaveAdapter that also takes item clicks.
 */
package com.valrerix.actionpoint.activity;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.widget.ListView;

import com.valrerix.actionpoint.adapter.GameSaveAdapter;
import com.valrerix.actionpoint.entity.AppProcessInfo;
import com.valrerix.actionpoint.utils.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the games that have saves: each folder of GAME_SAVE_DIR that holds something, named by
 * the game's label when it is installed, else by its package.
 */
final class LoadGameSavesTask extends AsyncTask<Void, Void, List<AppProcessInfo>> {

	private final GameSaveActivity activity;

	LoadGameSavesTask(GameSaveActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<AppProcessInfo> doInBackground(Void... params) {
		List<AppProcessInfo> games = new ArrayList<AppProcessInfo>();
		File[] dirs = new File(StoragePaths.GAME_SAVE_DIR).listFiles();
		if (dirs == null) {
			return games;
		}
		PackageManager pm = activity.getPackageManager();
		for (File dir : dirs) {
			// dir.list() is null for plain files and unreadable folders, and empty for folders
			// without saves; both cases are skipped.
			String[] saves = dir.list();
			if (saves == null || saves.length == 0) {
				continue;
			}
			AppProcessInfo game = new AppProcessInfo();
			game.setPackageName(dir.getName());
			try {
				// Folder names are taken as package names; a package that is not installed throws
				// NameNotFoundException, and the folder name is used as the name instead.
				game.setName(pm.getApplicationLabel(pm.getApplicationInfo(dir.getName(), 0)).toString());
			} catch (PackageManager.NameNotFoundException e) {
				game.setName(dir.getName());
			}
			games.add(game);
		}
		Collections.sort(games, new Comparator<AppProcessInfo>() {
			@Override
			public int compare(AppProcessInfo a, AppProcessInfo b) {
				// String.compareTo is case-sensitive, so for example "Zoo" sorts before "apple".
				return a.getName().compareTo(b.getName());
			}
		});
		return games;
	}

	@Override
	protected void onPostExecute(List<AppProcessInfo> games) {
		if (activity.destroyed) {
			return;
		}
		ListView listView = (ListView) activity.findViewById(android.R.id.list);
		listView.setEmptyView(activity.findViewById(android.R.id.empty));
		activity.adapter = new GameSaveAdapter(activity, games);
		listView.setAdapter(activity.adapter);
		listView.setOnItemClickListener(activity.adapter);
	}
}
