package com.valrerix.actionpoint.utils;

import android.os.Environment;

public final class StoragePaths {

	/**
	 * Downloaded APKs and their .cfg progress files.
	 */
	public static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/actionpoint/download/";

	/**
	 * Game saves: a folder per game, named by its package, holding that game's saves.
	 */
	public static final String GAME_SAVE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/actionpoint/gamesave/";
}
