/*
 * Writes info messages under the shared log tag "PlayCore", prefixed with this instance's tag.
 */
package app.playcore;

import android.util.Log;

import java.util.Locale;

/**
 * Logs the service connection's steps under its tag.
 */
public final class Logger {
  private final String tag;

  public Logger(String tag) {
    this.tag = tag;
  }

  public final void log(String message, Object... args) {
    if (Log.isLoggable("PlayCore", Log.INFO)) {
      // String.format with Locale.US runs only when args are given.
      Log.i("PlayCore", tag + " : " + (args.length == 0 ? message : String.format(Locale.US, message, args)));
    }
  }
}
