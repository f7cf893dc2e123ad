package com.norvavo.android;

import android.app.Activity;
import android.content.Context;

import com.norvavo.android.executors.NetworkExecutor;
import com.norvavo.android.inject.DaggerAppComponent;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.login.LoginResponse;

import java.util.Set;

/**
 * Acts as a single plugin that fans most callbacks out to each plugin in the injected set, in that
 * set's iteration order. Applause.initImpl calls setupInjector on it before load, so plugins get
 * the component before they load.
 */
public class PluginManager implements Plugin {

	Set<Plugin> plugins;

	public PluginManager(Set<Plugin> plugins) {
		this.plugins = plugins;
	}

	@Override public void hideSdkFeatures() {
		for (Plugin plugin : plugins) {
			plugin.hideSdkFeatures();
		}
	}

	@Override public void load(Context context) {
		for (Plugin plugin : plugins) {
			plugin.load(context);
		}
	}

	@Override public void onIdentifyFailed() {
		for (Plugin plugin : plugins) {
			plugin.onIdentifyFailed();
		}
	}

	@Override public void onLoginFinished(LoginResponse response) {
		for (Plugin plugin : plugins) {
			plugin.onLoginFinished(response);
		}
	}

	/**
	 * Each plugin's upload runnable is submitted to the network executor taken from
	 * DaggerInjector. The check is by reference, so only the shared NOOP is skipped, and any other
	 * empty Runnable is still submitted. The manager itself returns NOOP.
	 */
	@Override public Runnable onNetworkConnection() {
		NetworkExecutor executor = DaggerInjector.get().getNetworkExecutor();
		for (Plugin plugin : plugins) {
			Runnable entry = plugin.onNetworkConnection();
			if (entry != Plugin.NOOP) {
				executor.execute(entry);
			}
		}

		return NOOP;
	}

	@Override public void onScreenRecordingStopped() {
		for (Plugin plugin : plugins) {
			plugin.onScreenRecordingStopped();
		}
	}

	@Override public void setupInjector(DaggerAppComponent appComponent) {
		for (Plugin plugin : plugins) {
			plugin.setupInjector(appComponent);
		}
	}

	@Override public void showSdkFeatures() {
		for (Plugin plugin : plugins) {
			plugin.showSdkFeatures();
		}
	}

	/**
	 * Unlike the other callbacks, unload, inBackground and inForeground are not forwarded to the
	 * plugins.
	 */
	@Override public void unload() {
		//no-op
	}

	@Override public void inBackground() {
		//no-op
	}

	@Override public void inForeground(Activity topActivity) {
		//no-op
	}
}
