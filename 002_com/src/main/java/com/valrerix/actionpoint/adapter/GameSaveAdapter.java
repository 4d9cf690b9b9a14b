/*
 * Shows AppProcessInfo games as icon-and-name rows in the platform's activity_list_item layout,
 * and also serves as the list's item click listener. A tap sends the game's package name and
 * display name to GameSaveDetailActivity under the extras package_name and app_name. Drawing and
 * clicking read the same list by position, so the list must not change between a row being drawn
 * and being tapped.
 */
package com.valrerix.actionpoint.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerix.actionpoint.activity.GameSaveDetailActivity;
import com.valrerix.actionpoint.entity.AppProcessInfo;
import com.valrerix.actionpoint.utils.AppIconLoader;

import java.util.List;

/**
 * The games that have saves, with icon and name; a tap opens the game's saves.
 */
public class GameSaveAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

	private final Context context;

	private final List<AppProcessInfo> games;

	public GameSaveAdapter(Context context, List<AppProcessInfo> games) {
		this.context = context;
		this.games = games;
	}

	@Override
	public int getCount() {
		return games.size();
	}

	@Override
	public Object getItem(int position) {
		return games.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The row is inflated only when no recycled one is offered; passing the parent with
			// attachToRoot false keeps the parent's layout params without adding the row to it.
			convertView = LayoutInflater.from(context).inflate(android.R.layout.activity_list_item, parent, false);
		}
		AppProcessInfo game = games.get(position);
		((ImageView) convertView.findViewById(android.R.id.icon)).setImageDrawable(AppIconLoader.loadIcon(context,
				game.getPackageName()));
		((TextView) convertView.findViewById(android.R.id.text1)).setText(game.getName());
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppProcessInfo game = games.get(position);
		// This starts from the adapter's context without FLAG_ACTIVITY_NEW_TASK, so that context
		// has to be an Activity.
		Intent intent = new Intent(context, GameSaveDetailActivity.class);
		intent.putExtra("package_name", game.getPackageName());
		intent.putExtra("app_name", game.getName());
		context.startActivity(intent);
	}
}
