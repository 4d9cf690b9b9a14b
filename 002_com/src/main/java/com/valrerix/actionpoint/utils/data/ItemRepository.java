package com.valrerix.actionpoint.utils.data;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.valrerix.actionpoint.entity.FavouriteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The link entries of the earlier favourite picker: the installed apps, each with its page in the
 * app market as the link.
 */
public final class ItemRepository {

	public static List<FavouriteItem> load(Context context) {
		PackageManager pm = context.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
		List<FavouriteItem> list = new ArrayList<FavouriteItem>();
		for (ResolveInfo info : infos) {
			FavouriteItem item = new FavouriteItem();
			item.setName(info.loadLabel(pm).toString());
			item.setPackageName(info.activityInfo.packageName);
			item.setValue("market://details?id=" + info.activityInfo.packageName);
			list.add(item);
		}
		return list;
	}
}
