package com.valrerix.actionpoint;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;

import com.valrerix.actionpoint.model.CleanResult;
import com.valrerix.actionpoint.utils.ProcessCleaner;

import java.util.List;

final class ClearTaskThread extends Thread {
	final ClearShortcutActivity activity;

	ClearTaskThread(ClearShortcutActivity theActivity) {
		activity = theActivity;
	}

	/**
	 * Counts the running processes, kills the background apps and leaves the result for the
	 * popup: the message holds the memory freed. The result is set last, so a reader that sees
	 * it also sees the count and the message.
	 */
	public final void run() {
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		List running = am.getRunningAppProcesses();
		activity.totalCount = running == null ? 0 : running.size();
		CleanResult result = ProcessCleaner.killBackgroundApps(activity);
		activity.label = Formatter.formatFileSize(activity, result.getReleasedMemory());
		activity.cleanResult = result;
	}
}
