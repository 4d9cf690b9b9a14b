/*
 * Stops running processes other than this app's own and any that LockedAppChecker reports locked,
 * counting them and summing their memory. Each process is matched, by the first entry in its
 * package list, against installed applications that have a source directory. Matches are stopped
 * through ActivityManager and Process.killProcess. When RootShell.isRootGranted is true, their
 * PIDs also go into one shell command, run afterwards on a new thread by KillCommandRunner.
 * Returns a CleanResult holding the count and the freed bytes.
 */
package com.valrerix.actionpoint.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Debug.MemoryInfo;
import android.os.Process;

import com.valrerix.actionpoint.model.CleanResult;
import com.valrerix.actionpoint.utils.lock.LockedAppChecker;

import java.util.Iterator;
import java.util.List;

public final class ProcessCleaner {

	public static CleanResult killBackgroundApps(
			final Context context) {
		long releasedMemory = 0L;
		int killedCount = 0;
		final CleanResult result = new CleanResult();
		final ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		PackageManager packageManager = context
				.getPackageManager();
		List packageInfos = packageManager
				.getInstalledApplications(0);
		final List runningApps = am
				.getRunningAppProcesses();
		String packageNames = "";
		String killCommand = "";
		Iterator processIterator = runningApps.iterator();
		while (processIterator.hasNext()) {
			RunningAppProcessInfo info = (RunningAppProcessInfo) processIterator
					.next();
			// 跳过没有包名的进程
			if (info.pkgList == null || info.pkgList.length == 0) {
				continue;
			}
			String processName = info.pkgList[0];
			// 不能关闭本应用
			if (processName.equals(context.getPackageName())) {
				continue;
			}

			Iterator appIterator = packageInfos.iterator();
			//遍历已安装的应用程序
			while (appIterator.hasNext()) {

				final ApplicationInfo pkgInfo = (ApplicationInfo) appIterator.next();
				if (pkgInfo.sourceDir == null
						|| !(processName.equals(pkgInfo.packageName)))
					continue;
				//如果手机设置了锁定应用以免被关闭
				if (LockedAppChecker.isLocked(context, processName)) {
					continue;
				} else {
					killedCount++;
					MemoryInfo memoryInfo = am
							.getProcessMemoryInfo(new int[] { info.pid })[0];
					// 获取关闭应用所释放出来的内存空间 
					releasedMemory = (memoryInfo.getTotalPss() * 1024) + releasedMemory;
					//如果有Root权限直接杀掉进程
					if(RootShell.isRootGranted(context)){
						if(packageNames.length()==0){
							packageNames = packageNames + processName;
						}else{
							packageNames = packageNames + "," + processName;
						}
						// Two processes with PIDs 1234 and 5678 build "kill 1234;kill 5678;".
						killCommand += "kill " +info.pid + ";";			
					}
					am.restartPackage(processName);
					if (VERSION.SDK_INT >= VERSION_CODES.FROYO) {
						am.killBackgroundProcesses(processName);
					}
					Process.killProcess(info.pid);					
				}
			}
		}
		// packageNames is filled only when root is granted and something matched, so the root
		// command runs only in that case.
		if(packageNames.length()>0){
			new Thread(new KillCommandRunner(killCommand, context, packageNames)).start();					
		}
		result.setKilledCount(killedCount);
		result.setReleasedMemory(releasedMemory);
		return result;
	}
}
