package com.valrerix.actionpoint.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.valrerix.actionpoint.entity.BootReceiverInfo;

import java.util.List;

final class ReceiverScanThread implements Runnable {
	final BootStartAppManager activity;

	ReceiverScanThread(BootStartAppManager theActivity) {
		activity = theActivity;
	}

	/**
	 * Reads each installed app's package file for boot receivers and posts each app's receivers to
	 * the activity's handler (message 1), then message 2 when all are read.
	 */
	public final void run() {
		PackageManager pm = activity.getPackageManager();
		List<ApplicationInfo> apps = pm.getInstalledApplications(0);
		for (ApplicationInfo app : apps) {
			if (activity.destroyed) {
				return;
			}
			List receivers = activity.getBootReceivers(app.sourceDir);
			if (receivers == null || receivers.isEmpty()) {
				continue;
			}
			String label = String.valueOf(app.loadLabel(pm));
			for (Object o : receivers) {
				BootReceiverInfo info = (BootReceiverInfo) o;
				info.setPackageName(app.packageName);
				info.setAppLabel(label);
			}
			activity.handler.obtainMessage(1, receivers).sendToTarget();
		}
		activity.handler.sendEmptyMessage(2);
	}
}
