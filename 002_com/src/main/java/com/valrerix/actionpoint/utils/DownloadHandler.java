/*
 * Reacts to status messages posted for one DownloadTask: code 3 means failure, 4 carries a
 * progress percentage, and 5 carries the saved APK path. Failure and success both cancel the
 * notification when one is shown, and drop the task's URL from the service's shared set of
 * in-progress downloads. Success also deletes the resume .cfg file, logs an analytics event and
 * opens the package installer on the file.
 */
package com.valrerix.actionpoint.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.valrerix.actionpoint.DownloadService;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;

final class DownloadHandler extends Handler {

	final DownloadTask downloader;

	DownloadHandler(DownloadTask downloader) {
		this.downloader = downloader;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The codes are shared with the sending side; DownloadTask.retryDownload sends 3 once its
		// retries run out.
		switch (msg.what) {
		case 3:
			// 下载apk失败
			if (downloader.showNotification) {
				downloader.notificationManager.cancel(downloader.notificationId);
			}
			// 将下载URL从下载集合中移除
			if (DownloadService.downloadingUrls.contains(downloader.url)) {
				DownloadService.downloadingUrls.remove(downloader.url);
			}
			// 发送广播
			if (!TextUtils.isEmpty(downloader.packageName)) {
				Intent intent = new Intent("APP_DOWNLOAD_FAILD");
				intent.putExtra("packageName", downloader.packageName);
				downloader.context.sendBroadcast(intent);
			}
			break;

		case 4:
			// 更新下载进度
			if (downloader.showNotification) {
				// msg.obj must be an Integer from 0 to 100 here; for example 42 shows "42%" and
				// fills the bar to 42 of 100.
				downloader.builder.setContentText(msg.obj + "%");
				downloader.builder.setProgress(100, (Integer) msg.obj, false);
				downloader.notification = downloader.builder.build();
				downloader.notificationManager.notify(downloader.notificationId,
						downloader.notification);
			}
			break;

		case 5:
			// 下载成功，删除cfg文件
			File file = new File(downloader.cacheDir, downloader.cacheName
					+ ".cfg");
			if (file.exists()) {
				file.delete();
			}
			if (downloader.showNotification) {
				downloader.notificationManager
						.cancel(downloader.notificationId);
			}
			// 统计安装分析
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("appname", downloader.title);
			MobclickAgent.onEvent(downloader.context, "install", map);
			// 将下载URL从下载集合中移除
			if (DownloadService.downloadingUrls.contains(downloader.url)) {
				DownloadService.downloadingUrls.remove(downloader.url);
			}
			// 设置intent的Action属性
			Intent pintent = new Intent();
			pintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			pintent.setAction(Intent.ACTION_VIEW);
			// msg.obj holds the downloaded file's path; the installer starts only if that file
			// exists and the path is absolute.
			File apkFile = new File((String) msg.obj);
			// 设置intent的data和Type属性。
			if (apkFile.exists() && apkFile.isAbsolute()) {
				pintent.setDataAndType(Uri.fromFile(apkFile),
						"application/vnd.android.package-archive");
				downloader.context.startActivity(pintent); // 跳转
			}
			break;
		}

	}
}
