/*
 * Defines the set of callbacks every SDK plugin receives. These cover its load, injector setup and
 * unload, the app going to the foreground or background, login and identify results, SDK feature
 * visibility and the end of screen recording.
 */
package com.norvavo.android;

import android.app.Activity;
import android.content.Context;

import com.norvavo.android.inject.DaggerAppComponent;
import com.norvavo.android.protocol.login.LoginResponse;

public interface Plugin {
	/**
	 * Shared sentinel returned from onNetworkConnection when a plugin has nothing to upload;
	 * PluginManager checks for it by identity.
	 */
	Runnable NOOP = new Runnable() {
		@Override
		public void run() {
		}
	};

	void load(Context context);

	void inForeground(Activity topActivity);

	void inBackground();

	void setupInjector(DaggerAppComponent appComponent);

	void unload();

	/**
	 * Allows plugin to schedule an executor for starting network upload after network connectivity
	 * change
	 *
	 * @return data upload execution entry.
	 */
	Runnable onNetworkConnection();

	void onLoginFinished(LoginResponse response);

	void onIdentifyFailed();

	void hideSdkFeatures();

	void showSdkFeatures();

	void onScreenRecordingStopped();

	/**
	 * Base class where every callback does nothing and onNetworkConnection returns NOOP, so a
	 * plugin overrides only what it uses.
	 */
	class SimplePluginImpl implements Plugin {
		@Override public void load(Context context) {

		}

		@Override public void inForeground(Activity topActivity) {

		}

		@Override public void inBackground() {

		}

		@Override public void setupInjector(DaggerAppComponent appComponent) {

		}

		@Override public void unload() {

		}

		@Override public Runnable onNetworkConnection() {
			return NOOP;
		}

		@Override public void onLoginFinished(LoginResponse response) {

		}

		@Override public void onIdentifyFailed() {

		}

		@Override public void hideSdkFeatures() {

		}

		@Override public void showSdkFeatures() {

		}

		@Override public void onScreenRecordingStopped() {

		}
	}
}
