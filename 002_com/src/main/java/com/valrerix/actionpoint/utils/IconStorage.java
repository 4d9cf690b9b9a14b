package com.valrerix.actionpoint.utils;

import android.os.Environment;

import java.io.File;

/**
 * Folder of the user's own point icon (written by ChangeThemeActivity, read by IconUtils).
 */
public final class IconStorage {

	public static final String iconDir = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator + "actionpoint" + File.separator + "icon";
}
