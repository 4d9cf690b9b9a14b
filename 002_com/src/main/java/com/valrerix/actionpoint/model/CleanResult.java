package com.valrerix.actionpoint.model;

/**
 * Result of a memory clean: how many apps were killed and the memory they held, in bytes.
 */
public class CleanResult {

	private int killedCount;
	private long releasedMemory;

	public void setKilledCount(int killedCount) {
		this.killedCount = killedCount;
	}

	public int getKilledCount() {
		return killedCount;
	}

	public void setReleasedMemory(long releasedMemory) {
		this.releasedMemory = releasedMemory;
	}

	public long getReleasedMemory() {
		return releasedMemory;
	}
}
