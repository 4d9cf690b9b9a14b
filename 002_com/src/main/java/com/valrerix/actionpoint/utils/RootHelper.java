package com.valrerix.actionpoint.utils;

import android.content.Context;

/**
 * Root check of the earlier screens.
 */
public final class RootHelper {

	public static boolean hasRoot(Context context) {
		return RootShell.isRootGranted(context);
	}
}
