/*
 * Stand-in for com.c.a.i, a byte string class of a shaded (renamed) protobuf runtime that the ad
 * client's messages used for their bytes fields. It holds the bytes; f() gives them as UTF-8 text.
 */
package com.c.a;

import java.nio.charset.Charset;

public class i {

	private final byte[] bytes;

	public i(byte[] bytes) {
		this.bytes = bytes;
	}

	public String f() {
		return new String(bytes, Charset.forName("UTF-8"));
	}
}
