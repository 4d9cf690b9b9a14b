/*
 * Starts DownloadService for one fixed APK, passing its display name, URL and package name. It
 * skips the start when that URL is already in the service's in-progress set, so repeat calls don't
 * launch a second download.
 */
package com.valrerix.actionpoint.utils;

import android.content.Context;
import android.content.Intent;

import com.valrerix.actionpoint.DownloadService;

public final class DownloadStarter {

	public static void startWeSecureDownload(Context context){
		if(!DownloadService.downloadingUrls.contains("http://cdn.example/ad/wesecure.apk")){
			Intent intent = new Intent(context, DownloadService.class);
			intent.putExtra("name", "腾讯手机管家");
			intent.putExtra("url", "http://cdn.example/ad/wesecure.apk");
			intent.putExtra("packageName", "com.tencent.qqpimsecure");
			context.startService(intent);	
		}
	}	
}
