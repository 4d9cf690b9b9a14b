package com.valrerix.actionpoint.service;

import android.os.AsyncTask;

import com.valrerix.actionpoint.utils.GameCheatNative;

/**
 * Runs the step the service's mode names against the game's process (lastPid): 3 starts a new
 * search, 1 searches for targetX (or narrows the last search down to it), 2 writes targetY to the
 * addresses found. The result goes to the service's handler as message mode, arg1 = addresses.
 */
final class GameCheatTask extends AsyncTask<Void, Void, Integer> {

	private final GameModifierService service;

	private final int mode;

	GameCheatTask(GameModifierService service) {
		this.service = service;
		this.mode = service.mode;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		String ptmem = service.getFilesDir().getAbsolutePath() + "/ptmem";
		switch (mode) {
		case 1:
			return GameCheatNative.search(ptmem, service.lastPid, service.targetX);
		case 2:
			return GameCheatNative.write(ptmem, service.lastPid, service.targetY);
		default:
			GameCheatNative.reset();
			return 0;
		}
	}

	@Override
	protected void onPostExecute(Integer count) {
		service.handler.obtainMessage(mode, count, 0).sendToTarget();
	}
}
