package com.valrerix.actionpoint.utils.apps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.valrerix.actionpoint.model.ShortcutItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The installed apps as link entries of the favourite picker: a slot of type 0 opens its value,
 * here the app's page in the app market.
 */
public final class InstalledAppLoader {

	public static List<ShortcutItem> load(Context context) {
		PackageManager pm = context.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
		List<ShortcutItem> list = new ArrayList<ShortcutItem>();
		for (ResolveInfo info : infos) {
			ShortcutItem item = new ShortcutItem();
			item.setType(0);
			item.setName(info.loadLabel(pm).toString());
			item.setValue("market://details?id=" + info.activityInfo.packageName);
			list.add(item);
		}
		return list;
	}
}
