package com.valrerix.actionpoint.service;

import com.valrerix.actionpoint.utils.RemoteToolsLoader;

/**
 * Moves the clock back by all that the speed loop moved it ahead.
 */
final class SpeedStopTask implements Runnable {

	private final SpeedTimeService service;

	SpeedStopTask(SpeedTimeService service) {
		this.service = service;
	}

	@Override
	public void run() {
		synchronized (SpeedLoopTask.LOCK) {
			if (service.shifted != 0 && RemoteToolsLoader.reSetTime(service.shifted) == 0) {
				service.shifted = 0;
			}
		}
	}
}
