package com.valrerix.actionpoint.refresh;

/**
 * Shared holder of the settings page; one instance for the process.
 */
public final class PrefsManager {

	private static PrefsManager instance;

	public static synchronized PrefsManager getInstance() {
		if (instance == null) {
			instance = new PrefsManager();
		}
		return instance;
	}
}
