package com.norvavo.android;

import android.content.Context;
import android.os.Looper;

import com.norvavo.android.config.Configuration;
import com.norvavo.android.executors.SdkExecutor;
import com.norvavo.android.inject.AndroidModule;
import com.norvavo.android.inject.DaggerAppComponent;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.inject.DaggerModule;
import com.norvavo.android.inject.PluginInjector;
import com.norvavo.android.inject.PluginModule;
import com.norvavo.android.log.LibLog;

public class Applause {

	/**
	 * Tasks from init run here; initImpl runs on whatever thread this executor uses, not
	 * necessarily the caller's.
	 */
	static SdkExecutor sdkExecutor = SdkExecutor.DEFAULT;
	static boolean started;

	/**
	 * Initializes configuration of the SDK.
	 * Use it if you want to do init and login procedures one by one.
	 *
	 * @param configuration config of the SDK to start.
	 * @return false if SDK was not started
	 */
	public static boolean init(final Context context, final Configuration configuration) {
		// 0. Check configuration first
		if (!configuration.isValid()) {
			LibLog.log("SDK can't start. Configuration is not valid");
			return false;
		}
		// 1. Validate context
		if (context == null) {
			LibLog.log("SDK can't start. Configuration is null");
			return false;
		}

		sdkExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// The init work may touch APIs that need a Looper on the current thread; prepare
				// only once, since a second prepare on the same thread throws.
				if (Looper.myLooper() == null) {
					Looper.prepare();
				}
				initImpl(context, configuration);
			}
		});

		// True means init was only queued; failures inside initImpl are not reported to the
		// caller.
		return true;
	}

	public static void initImpl(Context context, Configuration configuration) {
		LibLog.log("Starting with " + context + " on " + Thread.currentThread());

		if (LibLog.debugEnabled) {
			LibLog.log("Starting in debug mode");
		}

		// 2. Create a collection of DI modules
		AndroidModule androidModule = new AndroidModule(context);
		// DaggerInjector must be started before plugins get the component and before
		// DaggerInjector.get() is used below.
		DaggerAppComponent appComponent =
				DaggerInjector.start(new DaggerModule(context, configuration), androidModule);
		PluginInjector.start(new PluginModule(context, configuration));
		PluginInjector.get().getManager().setupInjector(appComponent);
		// Plugins are loaded only after their injector is set up, and navigation and login start
		// only after plugins are loaded.
		PluginInjector.get().getManager().load(context);
		DaggerInjector.get().getNavigationCenter().start();
		DaggerInjector.get().getClient().scheduleLogin();
	}

	/**
	 * Starts application with specified apiKey
	 *
	 * @param application application or activity to attach lifecycle callbacks to
	 * @param apiKey apiKey
	 *
	 * @return true if application initialized
	 */
	public static boolean startNewSession(Context application, String apiKey) {
		Configuration.Builder builder = new Configuration.Builder(application);
		Configuration configuration = builder.withAPIKey(apiKey).build();
		return startNewSession(application, configuration);
	}

	/**
	 * Starts applause with specified configuration.
	 *
	 * @param application application or activity to attach lifecycle callbacks to
	 * @param configuration config
	 *
	 * @return true if application initialized
	 */
	public static synchronized boolean startNewSession(Context application, Configuration configuration) {
		// The flag is set before init runs, so a session whose config fails validation still
		// blocks any later start.
		if (started) {
			LibLog.log("Ignoring as already started");
			return false;
		}

		started = true;
		return init(application, configuration);
	}
}
