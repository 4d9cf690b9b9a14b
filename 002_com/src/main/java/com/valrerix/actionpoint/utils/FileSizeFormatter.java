package com.valrerix.actionpoint.utils;

import java.text.DecimalFormat;

public final class FileSizeFormatter {

	/**
	 * A byte count as text in B, KB, MB or GB with up to two decimals, e.g. 1536 gives "1.5KB".
	 */
	public static String format(long size) {
		DecimalFormat df = new DecimalFormat("#.##");
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return df.format(size / 1024.0) + "KB";
		} else if (size < 1024 * 1024 * 1024) {
			return df.format(size / (1024.0 * 1024)) + "MB";
		}
		return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
	}
}
