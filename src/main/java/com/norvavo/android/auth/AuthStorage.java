/*
 * Reads and writes a username and password through PreferencesStore. The store is injected inside
 * the constructor, so the methods work right after construction.
 */
package com.norvavo.android.auth;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.util.PreferencesStore;

public class AuthStorage {

	PreferencesStore preferencesStore;

	public AuthStorage() {
		DaggerInjector.get().inject(this);
	}

	/**
	 * A null or empty username leaves the stored credentials unchanged; the password itself is not
	 * checked.
	 */
	public void setAuth(CharSequence username, CharSequence password) {
		if (username != null && username.length() != 0) {
			preferencesStore.putUsernameAndPassword(username, password);
		}
	}

	public void clean() {
		preferencesStore.cleanUsernameAndPassword();
	}

	public String getPassword() {
		return preferencesStore.getPassword();
	}

	public String getUsername() {
		return preferencesStore.getUsername();
	}
}
