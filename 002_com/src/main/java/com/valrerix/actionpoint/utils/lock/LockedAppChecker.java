package com.valrerix.actionpoint.utils.lock;

import android.content.Context;

import com.valrerix.actionpoint.store.ProcessStore;

/**
 * Apps the user locked against cleaning: those on the process white list.
 */
public final class LockedAppChecker {

	public static boolean isLocked(Context context, String packageName) {
		return new ProcessStore(context).contains(packageName);
	}
}
