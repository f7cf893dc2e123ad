/*
 * Mirrors the android.util.Log API so each call is recorded twice. The call is first passed as a
 * level name, tag, message and optional throwable to the logger from DaggerInjector.getLogger(),
 * and then written to the platform log. Most methods return whatever the platform call returns.
 * println instead maps an integer priority to a protocol level, and isLoggable asks the injected
 * logger rather than the platform.
 */
package com.norvavo.android;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.log.Logger;
import com.norvavo.android.protocol.Protocol;
import com.norvavo.android.util.Strings;

@SuppressWarnings("unused")
public class Log {

	/**
	 * Level names stored by the SDK logger; d and v both record VERBOSE, and every wtf variant
	 * records FATAL.
	 */
	public static final String APPLAUSE_VERBOSE = "VERBOSE";
	public static final String APPLAUSE_INFO = "INFO";
	public static final String APPLAUSE_ERROR = "ERROR";
	public static final String APPLAUSE_WARNING = "WARNING";
	public static final String APPLAUSE_FATAL = "FATAL";

	public static int d(final String tag, final String msg, final Throwable throwable) {
		log(APPLAUSE_VERBOSE, tag, msg, throwable);
		return android.util.Log.d(tag, msg, throwable);
	}

	public static int e(final String tag, final String msg, final Throwable throwable) {
		log(APPLAUSE_ERROR, tag, msg, throwable);
		return android.util.Log.e(tag, msg, throwable);
	}

	public static int i(final String tag, final String msg, final Throwable throwable) {
		log(APPLAUSE_INFO, tag, msg, throwable);
		return android.util.Log.i(tag, msg, throwable);
	}

	/**
	 * Common sink for the four-argument forms; the throwable may be null, as the three-argument
	 * overload below passes.
	 */
	public static void log(final String level, final String tag, final String msg, final Throwable throwable) {
		DaggerInjector.getLogger().putLog(level, tag, msg, throwable);
	}

	/**
	 * The priority is turned into a level name by Logger.mapLogLevelFromInt before anything is
	 * written. The return value is the byte count of tag plus msg from Strings.countBytes, not the
	 * platform result. An IllegalStateException from either write returns 0; if it comes from the
	 * SDK logger, the platform write is skipped.
	 */
	public static int println(final int priority, final String tag, final String msg) {
		Protocol.MC.LogLevel logLevel = Logger.mapLogLevelFromInt(priority);
		try {
			log(logLevel.level, tag, msg);
			android.util.Log.println(priority, tag, msg);
			return Strings.countBytes(tag) + Strings.countBytes(msg);
		} catch (IllegalStateException ex) {
			return 0;
		}
	}

	public static int v(final String tag, final String msg, final Throwable throwable) {
		log(APPLAUSE_VERBOSE, tag, msg, throwable);
		return android.util.Log.v(tag, msg, throwable);
	}

	public static int w(final String tag, final String msg, final Throwable throwable) {
		log(APPLAUSE_WARNING, tag, msg, throwable);
		return android.util.Log.w(tag, msg, throwable);
	}

	/**
	 * Recorded as FATAL, but written to the platform at error priority through Log.e rather than
	 * Log.wtf.
	 */
	public static int wtf(final String tag, final String msg, final Throwable throwable) {
		log(APPLAUSE_FATAL, tag, msg, throwable);
		return android.util.Log.e(tag, msg, throwable);
	}

	/**
	 * Same sink with no throwable attached.
	 */
	public static void log(final String level, final String tag, final String msg) {
		DaggerInjector.getLogger().putLog(level, tag, msg, null);
	}

	public static int d(final String tag, final String msg) {
		log(APPLAUSE_VERBOSE, tag, msg);
		return android.util.Log.d(tag, msg);
	}

	public static int e(final String tag, final String msg) {
		log(APPLAUSE_ERROR, tag, msg);
		return android.util.Log.e(tag, msg);
	}

	public static int i(final String tag, final String msg) {
		log(APPLAUSE_INFO, tag, msg);
		return android.util.Log.i(tag, msg);
	}

	public static int v(final String tag, final String msg) {
		log(APPLAUSE_VERBOSE, tag, msg);
		return android.util.Log.v(tag, msg);
	}

	public static int w(final String tag, final String msg) {
		log(APPLAUSE_WARNING, tag, msg);
		return android.util.Log.w(tag, msg);
	}

	public static int wtf(final String tag, final String msg) {
		log(APPLAUSE_FATAL, tag, msg);
		return android.util.Log.e(tag, msg);
	}

	/**
	 * Throwable-only variants record a null message with the SDK logger.
	 */
	public static int e(final String tag, final Throwable throwable) {
		log(APPLAUSE_ERROR, tag, null, throwable);
		return android.util.Log.w(tag, throwable);
	}

	public static int w(final String tag, final Throwable throwable) {
		log(APPLAUSE_WARNING, tag, null, throwable);
		return android.util.Log.w(tag, throwable);
	}

	public static int wtf(final String tag, final Throwable throwable) {
		log(APPLAUSE_FATAL, tag, null, throwable);
		// The platform message is taken from throwable.getMessage().
		return android.util.Log.e(tag, throwable.getMessage(), throwable);
	}

	public static String getStackTraceString(Throwable throwable){
		return android.util.Log.getStackTraceString(throwable);
	}

	/**
	 * The answer comes from the injected logger, not from android.util.Log.isLoggable.
	 */
	public static boolean isLoggable(String tag, int level) {
		return DaggerInjector.getLogger().isLoggable(tag, level);
	}

}
