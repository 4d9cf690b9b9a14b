/*
 * Started service that turns each start intent into a DownloadTask. It reads the name, url,
 * package name and icon from the extras, adds the url to the static downloadingUrls list, then
 * shows the task's notification and starts the download. Binding is not supported.
 */
package com.valrerix.actionpoint;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.text.TextUtils;

import com.valrerix.actionpoint.utils.DownloadTask;

import java.util.ArrayList;

public class DownloadService extends Service {

	public static ArrayList downloadingUrls = new ArrayList();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent does nothing.
		if (null != intent) {
			String name = intent.getStringExtra("name");
			String url = intent.getStringExtra("url");
			int icon = intent.getIntExtra("icon", R.drawable.test);
			byte[] iconBuffer = intent.getByteArrayExtra("iconByte");
			String packageName = intent.getStringExtra("packageName");
			// The url is added on every start, so a url requested twice appears twice.
			downloadingUrls.add(url);
			DownloadTask task = new DownloadTask(this);
			task.setTitle(name);
			task.setUrl(url);
			if (!TextUtils.isEmpty(packageName)) {
				task.setPackageName(packageName);
			}
			if (iconBuffer != null && iconBuffer.length > 0) {
				Context context = getApplicationContext();
				// Inside this branch the buffer is non-null and non-empty, so only decodeByteArray
				// runs, and it returns null if the bytes do not decode.
				Bitmap bm = iconBuffer != null ? (iconBuffer.length != 0 ? BitmapFactory
						.decodeByteArray(iconBuffer, 0, iconBuffer.length) : BitmapFactory
						.decodeResource(context.getResources(),
								android.R.drawable.sym_def_app_icon))
						: BitmapFactory.decodeResource(context.getResources(),
								android.R.drawable.sym_def_app_icon);
				task.setIcon(bm);
			} else {
				if (icon != 0) {
					task.setIcon(BitmapFactory.decodeResource(getResources(), icon));
				}
			}
			// initNotification must run before startDownload.
			task.initNotification();
			task.startDownload();
		}
		return super.onStartCommand(intent, flags, startId);
	}

}
