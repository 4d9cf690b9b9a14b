package com.valrerix.actionpoint.utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Front end of the memory tool ptmem (copied from the assets), run in a root shell that stays open
 * between commands. "ptmem PID search V" finds the addresses of the process holding V, "filter V"
 * keeps those of them that hold V now, "write V" stores V at them; each prints the number of
 * addresses.
 */
public final class GameCheatNative {

	private static Process shell;

	private static DataOutputStream input;

	private static BufferedReader output;

	/** A search has found addresses that the next value narrows down. */
	private static boolean searched;

	/**
	 * Opens the root shell, unless it is open already.
	 */
	public static synchronized void init() {
		if (shell != null) {
			return;
		}
		try {
			shell = new ProcessBuilder("su").redirectErrorStream(true).start();
			input = new DataOutputStream(shell.getOutputStream());
			output = new BufferedReader(new InputStreamReader(shell.getInputStream()));
		} catch (IOException e) {
			e.printStackTrace();
			shell = null;
		}
	}

	/**
	 * Forgets the found addresses: the next value starts a new search.
	 */
	public static synchronized void reset() {
		searched = false;
	}

	/**
	 * Searches for value, or narrows the last search down to it; returns the number of addresses
	 * found, or -1 when ptmem could not be run.
	 */
	public static synchronized int search(String ptmem, int pid, int value) {
		int count = run(ptmem + " " + pid + (searched ? " filter " : " search ") + value);
		searched = count > 0;
		return count;
	}

	/**
	 * Writes value to the found addresses; returns how many were written, or -1.
	 */
	public static synchronized int write(String ptmem, int pid, int value) {
		return run(ptmem + " " + pid + " write " + value);
	}

	private static int run(String command) {
		init();
		if (shell == null) {
			return -1;
		}
		int count = -1;
		try {
			input.writeBytes(command + "\n");
			input.writeBytes("echo ptmem_end\n");
			input.flush();
			String line;
			while ((line = output.readLine()) != null && !line.equals("ptmem_end")) {
				try {
					count = Integer.parseInt(line.trim());
				} catch (NumberFormatException e) {
					Logger.log("debug", line);
					count = -1;
				}
			}
			if (line == null) {
				// the shell has ended (root refused): the next command opens a new one
				shell = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
			shell = null;
			count = -1;
		}
		return count;
	}
}
