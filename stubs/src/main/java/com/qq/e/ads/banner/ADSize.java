/*
 * Stand-in for the GDT banner sizes.
 */
package com.qq.e.ads.banner;

public enum ADSize {
	BANNER
}
