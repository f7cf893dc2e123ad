/*
 * Persists SDK state in a private SharedPreferences file: credentials, device id, previous
 * version, launch and login counters, tutorial and cellular-upload flags, and a splash message
 * stored as JSON. Reads run on the caller's thread. The put, update and clean methods without the
 * Impl suffix hand their matching Impl method to the SdkExecutor, so those writes happen later,
 * while putSeenTutorial, putSplashMessage, setUploadViaCellular and the first getDeviceId write
 * straight away; every write ends with apply.
 */
package com.norvavo.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.provider.Settings;
import android.text.TextUtils;

import com.norvavo.android.common.AppInfo;
import com.norvavo.android.executors.SdkExecutor;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.protocol.model.SplashMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides an interface to persist and retrieve application-specific data.
 *
 */
public class PreferencesStore {
  /**
   * Renaming the file or any key below makes previously stored values unreachable.
   */
  private static final String PREF_FILE_NAME = "sdk.preferences";
  static final String UPLOAD_CELLULAR = "cellularUpload";
  static final String APPLAUSE_SPLASH = "ApplauseSplash";
  static final String HAS_SEEN_TUTORIAL = "HAS_SEEN_TUTORIAL";
  static final String USERNAME = "username";
  static final String PASSWORD = "password";
  static final String PREV_VERSION = "prevVersion";
  static final String DEVICE_ID = "deviceID";
  static final String LAUNCH_COUNT = "launchCount";
  static final String LOGIN_COUNT = "loginCount";

  final SharedPreferences sharedPreferences;
  final Context context;
  final AppInfo appInfo;
  final SdkExecutor sdkExecutor;

  public PreferencesStore(Context context, AppInfo appInfo, SdkExecutor sdkExecutor) {
    this.context = context;
    this.appInfo = appInfo;
    this.sdkExecutor = sdkExecutor;
    // MODE_PRIVATE keeps the file readable only by this app.
    sharedPreferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
  }

  private void putLaunchCountImpl(int count) {
    Editor editor = sharedPreferences.edit();
    editor.putInt(LAUNCH_COUNT, count);
    editor.apply();
  }

  private void updateLoginCountImpl() {
    // Increments by reading the stored count, which defaults to 0, and writing it plus one, so the
    // first login stores 1.
    int num = getLoginCount();

    Editor editor = sharedPreferences.edit();
    editor.putInt(LOGIN_COUNT, num + 1);

    editor.apply();
  }

  public void cleanUsernameAndPasswordImpl() {
    Editor editor = sharedPreferences.edit();
    editor.remove(USERNAME);
    editor.remove(PASSWORD);
    editor.apply();
  }

  /**
   * Generated once and stored, so every later call returns the same id. It is the 32-hex MD5 of
   * ANDROID_ID, or a random string when ANDROID_ID is null; that random string is likewise stored
   * and reused.
   */
  public String getDeviceId() {
    String deviceId = sharedPreferences.getString(DEVICE_ID, null);
    if (deviceId == null) {
      String androidID = Settings.Secure.getString(context.getContentResolver(),
          Settings.Secure.ANDROID_ID);
      if (androidID == null) {
        deviceId = Strings.randomString();
      } else {
        deviceId = Strings.md5Hex(androidID);
      }

      Editor editor = sharedPreferences.edit();
      editor.putString(DEVICE_ID, deviceId);
      editor.apply();
    }

    return deviceId;
  }

  public int getPreviousVersion() {
    // Defaults to the current version when none has been stored yet.
    int currentVersion = getCurrentVersion();
    return sharedPreferences.getInt(PREV_VERSION, currentVersion);
  }

  public SplashMessage getSplashMessage() {
    String json = sharedPreferences.getString(APPLAUSE_SPLASH, null);
    // A missing, empty or unparsable JSON value yields a new default SplashMessage, so callers
    // never receive null.
    if (TextUtils.isEmpty(json)) {
      return new SplashMessage();
    }

    try {
      return SplashMessage.fromJson(new JSONObject(json));
    } catch (JSONException e) {
      return new SplashMessage();
    }
  }

  public void putSeenTutorial(boolean flag) {
    Editor editor = sharedPreferences.edit();
    editor.putBoolean(HAS_SEEN_TUTORIAL, flag);
    editor.apply();
  }

  public void putSplashMessage(SplashMessage message) {
    Editor editor = sharedPreferences.edit();
    // The message must be non-null, since it is serialised straight to JSON.
    editor.putString(APPLAUSE_SPLASH, message.toJson().toString());
    editor.apply();
  }

  public void putUsernameAndPasswordImpl(CharSequence username, CharSequence password) {
    Editor editor = sharedPreferences.edit();
    // The username must be non-null because toString is called on it.
    editor.putString(USERNAME, username.toString());
    // an empty password leaves any stored password untouched
    if (!TextUtils.isEmpty(password)) {
      editor.putString(PASSWORD, password.toString());
    }
    editor.apply();
  }

  public void putVersionImpl(int version) {
    Editor editor = sharedPreferences.edit();
    editor.putInt(PREV_VERSION, version);
    editor.apply();
  }

  public void setUploadViaCellular(boolean viaCellular) {
    Editor editor = sharedPreferences.edit();
    editor.putBoolean(UPLOAD_CELLULAR, viaCellular);
    editor.apply();
    LibLog.log("Setting Wi-Fi only setting to " + viaCellular);
  }

  public void cleanUsernameAndPassword() {
    // The removal is deferred to the executor, so getUsername or getPassword called right
    // afterwards may still return the old values.
    sdkExecutor.execute(new Runnable() {
      @Override
      public void run() {
        cleanUsernameAndPasswordImpl();
      }
    });
  }

  public int getCurrentVersion() {
    // Also serves as the default for getPreviousVersion, so the two compare equal until putVersion
    // has stored a value.
    return appInfo.getVersion().getNumber();
  }

  public int getLaunchCount() {
    // Defaults to 1 when no launch count has been stored.
    return sharedPreferences.getInt(LAUNCH_COUNT, 1);
  }

  public int getLoginCount() {
    return sharedPreferences.getInt(LOGIN_COUNT, 0);
  }

  public String getPassword() {
    // Both stored credentials default to "" rather than null.
    return sharedPreferences.getString(PASSWORD, "");
  }

  public boolean getSeenTutorial() {
    return sharedPreferences.getBoolean(HAS_SEEN_TUTORIAL, false);
  }

  public String getUsername() {
    return sharedPreferences.getString(USERNAME, "");
  }

  public void putLaunchCount(final int count) {
    // The count is captured as a final value, so the write uses the value passed at call time even
    // though it runs later.
    sdkExecutor.execute(new Runnable() {
      @Override
      public void run() {
        putLaunchCountImpl(count);
      }
    });
  }

  public void putUsernameAndPassword(final CharSequence username, final CharSequence password) {
    sdkExecutor.execute(new Runnable() {
      @Override
      public void run() {
        putUsernameAndPasswordImpl(username, password);
      }
    });
  }

  public void putVersion(final int version) {
    sdkExecutor.execute(new Runnable() {
      @Override
      public void run() {
        putVersionImpl(version);
      }
    });
  }

  public void updateLoginCount() {
    sdkExecutor.execute(new Runnable() {
      @Override
      public void run() {
        updateLoginCountImpl();
      }
    });
  }

  public boolean uploadViaCellular() {
    // Defaults to true (uploading over cellular data allowed).
    return sharedPreferences.getBoolean(UPLOAD_CELLULAR, true);
  }
}
