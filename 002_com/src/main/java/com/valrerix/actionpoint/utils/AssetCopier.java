package com.valrerix.actionpoint.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AssetCopier {

	/**
	 * Copies the asset to dir/asset, replacing a file of that name. The copy is made executable,
	 * since the assets copied this way are run by the root shell.
	 */
	public static void copyAsset(Context context, String asset, String dir) throws IOException {
		File file = new File(dir, asset);
		InputStream in = context.getAssets().open(asset);
		OutputStream out = null;
		try {
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} finally {
			in.close();
			if (out != null) {
				out.close();
			}
		}
		file.setExecutable(true, false);
		file.setReadable(true, false);
	}
}
