package com.valrerix.actionpoint.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.entity.FavouriteItem;
import com.valrerix.actionpoint.entity.ToolboxItem;
import com.valrerix.actionpoint.store.ShortcutStore;
import com.valrerix.actionpoint.store.ToolboxDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run defaults of the earlier generation (MainDialogActivity runs them once per defaults
 * version): the favourite slots and the toolbox.
 */
public class ActionPointDefaults {

	/** The toolbox: tool type and name, in their first order (1 and 12 open their screens). */
	private static final int[][] TOOLS = {
			{ 1, R.string.app_process_manage },
			{ 12, R.string.toolbox_screen_shot_setttings },
			{ 2, R.string.menu_uninstall },
			{ 3, R.string.copied_apps },
			{ 4, R.string.boot_apps_title },
			{ 5, R.string.lucky_ad_killer },
			{ 6, R.string.app_mng_install },
			{ 7, R.string.app_mng_uninstall },
			{ 8, R.string.str_game_save },
			{ 9, R.string.lock_screen } };

	private final Context context;

	public ActionPointDefaults(Context context) {
		this.context = context;
	}

	/** Fills the first slots with the phone's dialer, messages, browser and camera apps. */
	public void initFavourites() {
		Intent[] intents = { new Intent(Intent.ACTION_DIAL),
				new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")),
				new Intent(Intent.ACTION_VIEW, Uri.parse("http://")),
				new Intent(MediaStore.ACTION_IMAGE_CAPTURE) };
		PackageManager pm = context.getPackageManager();
		ShortcutStore store = new ShortcutStore(context);
		int slot = 0;
		for (Intent intent : intents) {
			ResolveInfo info = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
			if (info == null || info.activityInfo == null) {
				continue;
			}
			FavouriteItem item = new FavouriteItem();
			item.setType(1);
			item.setName(info.loadLabel(pm).toString());
			item.setPackageName(info.activityInfo.packageName);
			item.setSelected(true);
			store.save(item, slot++);
		}
	}

	/** Puts the tools into the toolbox in their first order. */
	public void initToolbox() {
		List<ToolboxItem> items = new ArrayList<ToolboxItem>();
		for (int[] tool : TOOLS) {
			ToolboxItem item = new ToolboxItem();
			item.setType(Integer.valueOf(tool[0]));
			item.setName(context.getString(tool[1]));
			items.add(item);
		}
		new ToolboxDatabase(context).saveItems(items);
	}
}
