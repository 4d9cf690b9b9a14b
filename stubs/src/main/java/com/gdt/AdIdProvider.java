/*
 * Stand-in for the app's GDT account ids (app id and ad slot ids). The GDT stand-ins ignore them.
 */
package com.gdt;

import android.content.Context;

public class AdIdProvider {

	public static String getAppId(Context context) {
		return "gdt-app";
	}

	public static String getPosId(Context context) {
		return "gdt-banner";
	}

	public static String getNativePosId(Context context) {
		return "gdt-native";
	}
}
