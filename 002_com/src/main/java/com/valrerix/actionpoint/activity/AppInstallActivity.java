/*
 * Lists APK archives found on external storage that can be installed by hand. onCreate starts an
 * ApkScanTask when storage is mounted, and otherwise shows a no-card message. loadApkInfo fills an
 * ApkInfo from one archive: size, package name, label, icon, version code and a summary that
 * compares it with any installed copy. It returns false for archives that should not be shown.
 * When the activity comes back to the front, onResume drops the selected entry if that exact
 * version is now installed, and shows an empty message once the list runs out.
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
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.adapter.AppListAdapter;
import com.valrerix.actionpoint.entity.ApkInfo;
import com.valrerix.actionpoint.utils.StorageCheck;
import com.valrerix.actionpoint.utils.FileSizeFormatter;
import com.valrerix.actionpoint.utils.StringUtils;
import com.valrerix.actionpoint.utils.ActivityViews;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * the activity shows the app packages copied to the phone, which can be
 * manually installed.
 */
public class AppInstallActivity extends Activity {

	/**
	 * Read once when the activity is constructed; each path below joins it to a relative folder
	 * that ends in a slash.
	 */
	final String storageRoot = Environment.getExternalStorageDirectory()
			.toString();
	/**
	 * Fixed folders under the storage root.
	 */
	final String[] presetDirs = new String[] {
			StringUtils.concat(storageRoot, "/gameloft/"),
			StringUtils.concat(storageRoot, "/OpenRecovery/"),
			StringUtils.concat(storageRoot, "/Camera/"),
			StringUtils.concat(storageRoot, "/LOST.DIR/"),
			StringUtils.concat(storageRoot, "/DCIM/"), };

	/**
	 * Download folders of various browsers and app stores under the storage root.
	 */
	final String[] downloadDirs = new String[] {
			StringUtils.concat(storageRoot, "/AndroidOptimizer/backup/"),
			StringUtils.concat(storageRoot, "/digua/downs/"),
			StringUtils.concat(storageRoot, "/download/"),
			StringUtils.concat(storageRoot, "/Yingyonghui/apk/"),
			StringUtils.concat(storageRoot, "/QQBrowser/"),
			StringUtils.concat(storageRoot, "/91market/apps/"),
			StringUtils.concat(storageRoot, "/baidu/flyflow/downloads/"),
			StringUtils.concat(storageRoot, "/baidu/hao123/downloads/"),
			StringUtils.concat(storageRoot, "/baidu/SearchBox/downloads/"),
			StringUtils.concat(storageRoot, "/BZH/MARKET/"),
			StringUtils.concat(storageRoot, "/DolphinBrowserCN/download/"),
			StringUtils.concat(storageRoot, "/DolphinBrowserPad/download/"),
			StringUtils.concat(storageRoot, "/gfan/market/"),
			StringUtils.concat(storageRoot, "/ggmarket/"),
			StringUtils.concat(storageRoot, "/gomarket/download/"),
			StringUtils.concat(storageRoot, "/LEDOWN/download/"),
			StringUtils.concat(storageRoot, "/mumayi/download/"),
			StringUtils.concat(storageRoot, "/MxBrowser/Downloads/"),
			StringUtils.concat(storageRoot, "/nDuoaMarket/"),
			StringUtils.concat(storageRoot, "/qihoo_browser/download/"),
			StringUtils.concat(storageRoot, "/qixiazi/download/"),
			StringUtils.concat(storageRoot, "/TDDOWNLOAD/"),
			StringUtils.concat(storageRoot, "/tencent/QQAppMarketHD/apk/"),
			StringUtils.concat(storageRoot, "/TTDownload/installapk/"),
			StringUtils.concat(storageRoot, "/ucappstore/apk/"),
			StringUtils.concat(storageRoot, "/UCDLFiles/"),
			StringUtils.concat(storageRoot, "/UCDownloads/"),
			StringUtils.concat(storageRoot, "/wandoujia/app/"),
			StringUtils.concat(storageRoot, "/XMarket/download/"), };

	AppListAdapter adapter;
	/**
	 * Set false in onCreate and true in onDestroy, so code running after the activity closes can
	 * check it.
	 */
	boolean destroyed;

	final boolean loadApkInfo(ApkInfo info) {
		File pkgFile = new File(info.getFilePath());
		boolean result = false;
		if (!pkgFile.exists()) {
			return result;
		}
		// The size is set before parsing, so info carries a size even when the method later
		// returns false.
		info.setSize(FileSizeFormatter.format(pkgFile.length()));

		// parse the package file with the package manager
		String pkgFilePath = info.getFilePath();
		DisplayMetrics metrics = new DisplayMetrics();
		metrics.setToDefaults();
		PackageInfo pkg;
		try {
			// Flags 0 request only basic package fields. A null result or any exception means the
			// file is not listed.
			pkg = getPackageManager().getPackageArchiveInfo(pkgFilePath, 0);
			if (pkg == null) {
				return result;
			}
		} catch (Exception e) {
			return result;
		}
		ApplicationInfo appInfo = pkg.applicationInfo;
		info.setPackageName(pkg.packageName);
		Resources pkgRes = getResources();
		// An AssetManager pointed at the archive path lets the archive's own label and icon
		// resources be read. The Resources object pairs it with this app's display metrics and
		// configuration.
		AssetManager assmgr = new AssetManager();
		assmgr.addAssetPath(pkgFilePath);
		Resources res = new Resources(assmgr, pkgRes.getDisplayMetrics(),
				pkgRes.getConfiguration());
		CharSequence label = null;
		// A labelRes of 0 means the archive declares no label resource, so the lookup is skipped.
		if (appInfo.labelRes != 0) {
			try {
				label = res.getText(appInfo.labelRes);
			} catch (Resources.NotFoundException e) {
			}
		}
		// If no label could be loaded from the package's resources, fall back
		// to the non-localized label, then to the package name.
		if (label == null) {
			label = (appInfo.nonLocalizedLabel != null) ? appInfo.nonLocalizedLabel
					: appInfo.packageName;
		}
		info.setLabel(label.toString());
		// Retrieve the app icon.
		if (appInfo.icon != 0) {
			try {
				Drawable icon = res.getDrawable(appInfo.icon);
				info.setIcon(icon);
			} catch (Resources.NotFoundException e) {
				info.setIcon(getResources().getDrawable(
						android.R.drawable.sym_def_app_icon));
			}
		} else {
			info.setIcon(pkgRes.getDrawable(android.R.drawable.sym_def_app_icon));
		}
		// The version code is stored as a string and parsed back with Integer.parseInt here and in
		// onResume.
		info.setVersionCode(StringUtils.concat(pkg.versionCode));
		info.setSummary(pkg.versionName);
		// if there is already a package of the same name installed,
		// perform a version check
		PackageInfo installedPkg = null;
		PackageManager pm = getPackageManager();
		try {
			installedPkg = pm.getPackageInfo(info.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		if (installedPkg != null) {
			if (Integer.parseInt(info.getVersionCode()) > installedPkg.versionCode) {
				info.setSummary(StringUtils.concat(
						getString(R.string.installed_app_version, info.getSize()),
						" ", getString(R.string.older_version)));
			} else {
				return result;
			}
		} else
			info.setSummary(StringUtils.concat(
					getString(R.string.installed_app_version, info.getSize()),
					" ", getString(R.string.not_installed)));
		result = true;
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_install);
		ActivityViews.bindBackButton(this);
		ActivityViews.setTitleText(this, getString(R.string.copied_apps));

		destroyed = false;
		// Scanning only runs with mounted storage; otherwise the list container is hidden and the
		// no_sdcard text is shown.
		if (StorageCheck.isMounted()) {
			new ApkScanTask(this).execute();
		} else {
			View listContainer = findViewById(R.id.ll_scan_list_container);
			TextView emptyView = (TextView) findViewById(R.id.tv_empty_scan);
			listContainer.setVisibility(View.GONE);
			emptyView.setText(R.string.no_sdcard);
			emptyView.setVisibility(View.VISIBLE);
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
		// Reports the pause to the Umeng analytics agent; it is paired with the call in onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// if the selected package is now installed at this version, remove it
		// from the list
		if (adapter != null) {
			// The selected item is the archive the user last chose. It is removed only if the
			// installed version code equals the archive's, so a failed or cancelled install keeps
			// it listed.
			ApkInfo info = adapter.getSelectedItem();
			if (info != null) {
				PackageManager pm = getPackageManager();
				PackageInfo installedPkg = null;
				try {
					installedPkg = pm.getPackageInfo(info.getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e) {
				}
				if (installedPkg != null) {
					if (installedPkg.versionCode == Integer.parseInt(info
							.getVersionCode())) {
						adapter.removeItem(info);
						// When the removal empties the list, the container is swapped for the
						// no_valid_apk_found message.
						if (adapter.getItems() != null
								&& adapter.getItems().size() == 0) {
							View container = findViewById(R.id.ll_scan_list_container);
							View emptyView = findViewById(R.id.tv_empty_scan);
							container.setVisibility(View.GONE);
							((TextView) emptyView)
									.setText(R.string.no_valid_apk_found);
							emptyView.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		}
	}
}
