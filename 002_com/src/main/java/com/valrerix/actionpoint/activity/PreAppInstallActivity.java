/*
 * Lists APK files for install, starting PreinstallScanTask only when the network is up; otherwise
 * it hides the list area and shows a no-network message. fillAppInfo fills one ApkInfo from its
 * file: size, package name, label, icon, version and a summary. It returns false for files that
 * are missing or unparsable, or not newer than the installed copy, and true otherwise.
 */
package com.valrerix.actionpoint.activity;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.adapter.AppListAdapter;
import com.valrerix.actionpoint.entity.ApkInfo;
import com.valrerix.actionpoint.utils.NetworkUtils;
import com.valrerix.actionpoint.utils.FileSizeFormatter;
import com.valrerix.actionpoint.utils.StringUtils;
import com.valrerix.actionpoint.utils.ActivityViews;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class PreAppInstallActivity extends Activity {

	boolean destroyed;

	AppListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pre_app_install);
		ActivityViews.bindBackButton(this);
		ActivityViews.setTitleText(this, this.getString(R.string.app_mng_install))
				;
		destroyed = false;
		if (NetworkUtils.isNetworkAvailable(this)) {

			new PreinstallScanTask(this).execute();
		} else {
			findViewById(R.id.rl_pr).setVisibility(View.GONE);
			TextView tv_none = (TextView) findViewById(R.id.tv_none);
			tv_none.setText(R.string.currently_no_internetwork);
			tv_none.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * Returns false early, before the label or icon is set, when the file is missing or cannot be
	 * parsed as a package.
	 */
	final boolean fillAppInfo(final ApkInfo info) {
		File file = new File(info.getFilePath());
		if (!file.exists()) {
			return false;
		}
		// Size is set first because both summaries below include it.
		info.setSize(FileSizeFormatter.format(file.length()));

		String archiveFilePath = info.getFilePath();
		DisplayMetrics metrics = new DisplayMetrics();
		metrics.setToDefaults();

		PackageInfo apkPack = null;
		try {
			apkPack = getPackageManager().getPackageArchiveInfo(archiveFilePath, 0);

			if (apkPack == null) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		ApplicationInfo appInfo = apkPack.applicationInfo;

		info.setPackageName(apkPack.packageName);

		Resources pRes = this.getResources();
		// An AssetManager pointed at the APK gives a Resources object that resolves the archive's
		// own label and icon ids, which mean nothing against this app's resources.
		AssetManager assmgr = new AssetManager();
		assmgr.addAssetPath(archiveFilePath);
		Resources res = new Resources(assmgr, pRes.getDisplayMetrics(),
				pRes.getConfiguration());
		CharSequence label = null;

		// Label order: the localized string from the APK, then nonLocalizedLabel, then the package
		// name; labelRes 0 means no resource.
		if (appInfo.labelRes != 0) {
			try {
				label = res.getText(appInfo.labelRes);
			} catch (Resources.NotFoundException e) {
			}

		}

		if (label == null) {
			label = (appInfo.nonLocalizedLabel != null) ? appInfo.nonLocalizedLabel
					: appInfo.packageName;
		}

		info.setLabel(label.toString());
		Drawable icon = null;
		// The icon falls back to the system default app icon when the APK has none or its id
		// cannot be resolved.
		if (appInfo.icon != 0) {

			try {
				icon = res.getDrawable(appInfo.icon);
				info.setIcon(icon);
			} catch (Resources.NotFoundException e) {
				info.setIcon(this.getResources().getDrawable(
						android.R.drawable.sym_def_app_icon));
			}

		} else {
			info.setIcon(pRes.getDrawable(android.R.drawable.sym_def_app_icon));
		}
		// versionCode is stored as text and parsed back below, so it must stay a plain integer
		// string.
		info.setVersionCode(StringUtils.concat(apkPack.versionCode));
		// This versionName summary is replaced in both branches below unless the method returns
		// false first.
		info.setSummary(apkPack.versionName);

		// 检查版本
		PackageManager manager = this.getPackageManager();
		PackageInfo pkInfo = null;
		try {
			pkInfo = manager.getPackageInfo(info.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		// A null pkInfo means not installed. If installed, an APK at version 12 against an
		// installed 12 returns false, while 13 passes and is labelled an update.
		if (pkInfo != null) {
			final int apkVersionCode = Integer.parseInt(info.getVersionCode());
			if (apkVersionCode <= pkInfo.versionCode) {
				return false;
			}
			info.setSummary(StringUtils.concat(
					getString(R.string.str_size_in, info.getSize()), " ",
					getString(R.string.str_update)));
		} else {
			info.setSummary(StringUtils.concat(
					getString(R.string.str_size_in, info.getSize()), " ",
					getString(R.string.str_no_install)));
		}

		return true;
	}

}
