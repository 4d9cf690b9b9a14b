package com.valrerix.actionpoint;

final class ClearResultWaiter implements Runnable {
	final ClearLayoutListener parent;

	ClearResultWaiter(ClearLayoutListener theListener) {
		parent = theListener;
	}

	/**
	 * Waits until the rocket has flown off and the clean has left its result, at most 10 s, then
	 * has ClearStartHandler show the result.
	 */
	public final void run() {
		ClearShortcutActivity activity = parent.activity;
		for (int i = 0; i < 100; i++) {
			if (activity.dismissed && activity.cleanResult != null) {
				break;
			}
			try {
				Thread.sleep(100L);
			} catch (InterruptedException e) {
				break;
			}
		}
		activity.clearStartHandler.sendEmptyMessage(0);
	}
}
