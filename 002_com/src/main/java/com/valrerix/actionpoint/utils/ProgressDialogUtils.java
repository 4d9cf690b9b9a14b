package com.valrerix.actionpoint.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shows one progress dialog at a time and closes it again.
 */
public final class ProgressDialogUtils {

	private static ProgressDialog current;

	/**
	 * Shows the given dialog, or a new one for the context when none is given.
	 */
	public static void show(Context context, ProgressDialog dialog) {
		current = dialog != null ? dialog : new ProgressDialog(context);
		current.show();
	}

	public static void dismiss() {
		if (current != null) {
			current.dismiss();
			current = null;
		}
	}
}
