/*
 * On construction, bumps the stored launch counter and detects a version change, remembering the
 * previous version code if it differs.
 */
package com.norvavo.android.common;

import com.norvavo.android.util.PreferencesStore;

public class LaunchCount {
	/**
	 * Stays -1 when the stored version equals the current one.
	 */
	int changedFrom = -1;
	int launchCount;
	PreferencesStore preferencesStore;

	public LaunchCount(PreferencesStore preferencesStore) {
		this.preferencesStore = preferencesStore;
		getAndUpdateLaunchCount();
		getAndUpdateChangedFrom();
	}

	public void getAndUpdateChangedFrom() {
		int versionCode = preferencesStore.getCurrentVersion();
		int oldVersion = preferencesStore.getPreviousVersion();
		if (oldVersion != versionCode) {
			changedFrom = oldVersion;
		}
		preferencesStore.putVersion(versionCode);
	}

	/**
	 * Keeps the value read before the increment: a stored 4 gives getLaunchCount 4 and stores 5.
	 * Each further call bumps the counter again.
	 */
	public void getAndUpdateLaunchCount() {
		launchCount = preferencesStore.getLaunchCount();
		preferencesStore.putLaunchCount(launchCount + 1);
	}

	public int getChangedFrom() {
		return changedFrom;
	}

	public int getLaunchCount() {
		return launchCount;
	}

}
