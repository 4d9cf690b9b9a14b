package com.valrerix.actionpoint;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the expand file (the promoted app shown as MainActivity's logo) at start and keeps the
 * last good copy in the "action_point" preferences under "expand", for when the settings screen
 * cannot reach the server.
 */
final class DialogExpandChecker implements Runnable {

	private final MainDialogActivity activity;

	DialogExpandChecker(MainDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String text = read(activity.expandUrl);
		if (text != null) {
			activity.getSharedPreferences("action_point", Context.MODE_PRIVATE).edit()
					.putString("expand", text).commit();
		}
	}

	/** The body of a GET as UTF-8 text, or null when the request fails. */
	static String read(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
