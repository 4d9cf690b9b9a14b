package com.valrerix.actionpoint.service;

import com.valrerix.actionpoint.utils.RemoteToolsLoader;

/**
 * The speed loop: once a second it moves the clock ahead by the chosen step in ms, so the game's
 * clock runs at (1000 + step) / 1000 of real time. Runs while the service's running flag is set.
 */
final class SpeedLoopTask implements Runnable {

	/** Held while the clock is moved, so SpeedStopTask undoes every shift made. */
	static final Object LOCK = new Object();

	private final SpeedTimeService service;

	SpeedLoopTask(SpeedTimeService service) {
		this.service = service;
	}

	@Override
	public void run() {
		while (true) {
			synchronized (LOCK) {
				if (!service.running) {
					return;
				}
				int step = service.speedSteps[service.stepIndex];
				if (step != 0 && RemoteToolsLoader.setTime(step) == 0) {
					service.shifted += step;
				}
				service.lastTick = System.currentTimeMillis();
			}
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
