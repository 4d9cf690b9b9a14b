/*
 * Runs one batch of kill commands through RootShell on whichever thread executes it, then calls
 * AppActionUtils.onProcessesKilled.
 */
package com.valrerix.actionpoint.utils;

import android.content.Context;

final class KillCommandRunner implements Runnable {

	private final String commands;

	private final Context context;
	
	private final String packageNames;

	KillCommandRunner(String commands, Context context, String packageNames) {
		this.commands = commands;
		this.context = context;
		this.packageNames = packageNames;
	}

	@Override
	public void run() {
		RootShell.runCommand(commands);
		AppActionUtils.onProcessesKilled();
	}
}
