package com.valrerix.actionpoint.utils;

import java.security.MessageDigest;

/**
 * Looks up the value stored for a purchase key, so that a purchase is recorded as a token (the
 * MD5 of the key, in hex) rather than as a plain word.
 */
public final class StringLookup {

	public static String lookup(String key) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
			StringBuilder token = new StringBuilder();
			for (byte b : digest) {
				token.append(String.format("%02x", b & 0xff));
			}
			return token.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
