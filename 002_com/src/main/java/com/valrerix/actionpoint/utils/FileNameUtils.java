package com.valrerix.actionpoint.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FileNameUtils {

	/**
	 * The local file name of a download: the MD5 of its url in hex, with ".apk", so that each url
	 * keeps its own file (and .cfg) across restarts.
	 */
	public static String nameForUrl(String url) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
			}
			return sb.append(".apk").toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
