/*
 * When the progress popup is cancelled, it removes the delayed message 0 queued by
 * ClearStartHandler, then finishes the activity with overridePendingTransition(-1, -1).
 */
package com.valrerix.actionpoint;

import android.content.DialogInterface;

final class ClearCancelListener implements android.content.DialogInterface.OnCancelListener {
	final ClearStartHandler handler;

	ClearCancelListener(ClearStartHandler theHandler) {
		handler = theHandler;
	}

	public final void onCancel(DialogInterface dialog) {
		handler.activity.fadeOutHandler.removeMessages(0);
		handler.activity.finish();
		handler.activity.overridePendingTransition(-1, -1);
	}
}
