/*
 * check starts a thread that reads the whole response from updateUrl into memory, parses it as
 * JSON and compares its versionCode with the installed app's; only a larger number is posted to
 * the main looper. The listener is read inside the posted Runnable, so a release or setListener
 * made before it runs decides who, if anyone, is told. Any failure, from the network to the JSON,
 * is logged and ends the check with no call.
 */
package com.valrerix.actionpoint.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the update server for the newest version ({"versionCode":..,"versionName":..,"url":..})
 * and tells the listener on the main thread when it is newer than the installed one.
 */
public final class UpdateChecker {

	public interface Listener {
		void onUpdate(String versionName, String url);
	}

	static String updateUrl = "http://download.example/app/update/21";

	private final Activity activity;
	private Listener listener;

	public UpdateChecker(Activity activity) {
		this.activity = activity;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void check() {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(updateUrl).openConnection();
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					for (int n; (n = in.read(buffer)) != -1;) {
						out.write(buffer, 0, n);
					}
					in.close();
					final JSONObject json = new JSONObject(out.toString("UTF-8"));
					int installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
					// getInt throws when versionCode is missing or not a number, landing in the
					// catch below; a server value of 22 against an installed 21 posts, while 21 or
					// lower does not.
					if (json.getInt("versionCode") > installed) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								if (listener != null) {
									// optString gives an empty string for a missing field instead
									// of throwing.
									listener.onUpdate(json.optString("versionName"), json.optString("url"));
								}
							}
						});
					}
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				} catch (Exception e) {
					Logger.log("debug", "update check failed: " + e);
				}
			}
		}).start();
	}

	/** Stops delivering the answer of a check still running. */
	public void release() {
		listener = null;
	}
}
