package com.valrerix.actionpoint.config;

import android.os.Environment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * The promoted app read from the expand file (expandUrl): its logo, download address, package
 * and current version. Also the folder that screenshots are saved to.
 */
public class AppConfig {

	/** Ends with a separator, so a file name can be appended directly. */
	public static final String SCREENSHOT_DIR = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + File.separator + Environment.DIRECTORY_DCIM + File.separator
			+ "screenshot" + File.separator;

	private String imageUrl;
	private String downloadUrl;
	private String packageName;
	private int versionCode;

	/** Reads {"imageUrl":..,"downloadUrl":..,"packageName":..,"versionCode":..}. */
	public AppConfig(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		imageUrl = object.getString("imageUrl");
		downloadUrl = object.getString("downloadUrl");
		packageName = object.getString("packageName");
		versionCode = object.optInt("versionCode", 0);
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getPackageName() {
		return packageName;
	}

	public int getVersionCode() {
		return versionCode;
	}
}
