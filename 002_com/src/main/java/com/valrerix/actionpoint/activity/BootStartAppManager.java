/*
 * Finds the broadcast receivers in packages that listen for BOOT_COMPLETED and shows whether each
 * is enabled. onCreate starts a ReceiverScanThread on a new thread and a BootLoadTask. The handler
 * is created along with the instance, so it exists before either of them starts. getBootReceivers
 * parses one APK with PackageParser, and getComponentState supplies each receiver's enabled
 * setting.
 */
package com.valrerix.actionpoint.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.PackageParser;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.adapter.BootAppAdapter;
import com.valrerix.actionpoint.entity.BootReceiverInfo;
import com.valrerix.actionpoint.utils.ActivityViews;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BootStartAppManager extends Activity {
	BootAppAdapter adapter;
	boolean destroyed;

	/**
	 * Returns 0, COMPONENT_ENABLED_STATE_DEFAULT, when the lookup throws, and getBootReceivers
	 * treats that as enabled.
	 */
	final int getComponentState(String pkg, String receiver) {
		int state = 0;
		try {
			ComponentName componentName = new ComponentName(pkg, receiver);
			PackageManager pm = getPackageManager();
			state = pm.getComponentEnabledSetting(componentName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return state;
	}

	/**
	 * Returns null for a null path, a missing file or a parse failure. Otherwise it returns a list
	 * of BootReceiverInfo that may be empty.
	 */
	final List getBootReceivers(String pkgApkPath) {
		if (pkgApkPath == null)
			return null;
		File pkgFile = new File(pkgApkPath);
		if (!pkgFile.exists())
			return null;
		PackageParser parser = new PackageParser();
		DisplayMetrics metrics = new DisplayMetrics();
		metrics.setToDefaults();
		parser.setDisplayMetrics(metrics);
		PackageParser.Package pkg;
		try {
			pkg = parser.parsePackage(pkgFile, 0);
		} catch (PackageParser.PackageParserException e) {
			return null;
		}
		if (pkg == null)
			return null;
		List list = new ArrayList();
		for (int i = 0; i < pkg.receivers.size(); i++) {
			PackageParser.Activity receiver = pkg.receivers.get(i);
			if (receiver != null) {
				if (!receiver.intents.isEmpty()) {
					for (int j = 0; j < receiver.intents.size(); j++) {
						try {
							if (receiver.intents.get(j) != null) {
								PackageParser.ActivityIntentInfo intentInfo = receiver.intents
										.get(j);
								// One entry is added per matching action, so a receiver that lists
								// BOOT_COMPLETED in two intent filters appears twice.
								for (int k = 0; k < intentInfo.countActions(); k++) {
									if ("android.intent.action.BOOT_COMPLETED"
											.equals(intentInfo.getAction(k))) {
										BootReceiverInfo info = new BootReceiverInfo();
										info.setName(receiver.info.name);
										switch (getComponentState(
												receiver.info.packageName,
												receiver.info.name)) {
										// Only an explicit disabled setting marks the receiver
										// off; default, enabled and any other value count as on.
										case PackageManager.COMPONENT_ENABLED_STATE_DISABLED:
											info.setEnabled(false);
											break;
										case PackageManager.COMPONENT_ENABLED_STATE_DEFAULT:
										case PackageManager.COMPONENT_ENABLED_STATE_ENABLED:
										default:
											info.setEnabled(true);
											break;
										}
										list.add(info);
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							// An exception stops checking this receiver's remaining filters, and
							// the scan moves on to the next receiver.
							break;
						}
					}
				}
			}
		}
		return list;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_boot_manager);
		ActivityViews.bindBackButton(this);
		ActivityViews.setTitleText(this, getString(R.string.boot_apps_title));
		ReceiverScanThread rsThread = new ReceiverScanThread(this);
		new Thread(rsThread).start();
		new BootLoadTask(this).execute();
	}

	Handler handler = new BootReceiverHandler(this);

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
}
