/*
 * Android helpers: a recursive search of a view tree by class, lookups of the app's icon, label
 * and version with fallbacks when the package is not found, a reflective read of a debug system
 * property, and receiver unregistration that swallows errors. The icon and label use the injected
 * PackageManager, while the version uses the context's own.
 */
package com.norvavo.android.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.view.View;
import android.view.ViewGroup;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.model.Version;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * General utilities.
 *
 */
public final class Utils {

  /**
   * Recursively collects the non-group views under root that are instances of klass.
   */
  public static List<View> findViewsByClass(View root, Class<?> klass) {
    // Each call builds a new list, and the recursive calls merge their results depth-first in
    // child order.
    List<View> result = new ArrayList<View>();

    if (root == null || klass == null) {
      return result;
    }

    if (root instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) root;
      for (int viewIndex = 0; viewIndex < viewGroup.getChildCount(); ++viewIndex) {
        android.view.View child = viewGroup.getChildAt(viewIndex);
        result.addAll(findViewsByClass(child, klass));
      }
    } else if (klass.isInstance(root)) {
      result.add(root);
    }

    return result;
  }

  public static int getApplicationIconId(Context context) {
    PackageManager packageManager = DaggerInjector.get().getPackageManager();
    // Falls back to the platform's default app icon when the lookup fails or the app declares no
    // icon, which reads as 0.
    int iconId = android.R.mipmap.sym_def_app_icon;
    try {
      ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
          0);
      if (applicationInfo.icon > 0) {
        iconId = applicationInfo.icon;
      }
    } catch (NameNotFoundException e) {
      // Ignore
    }

    return iconId;
  }

  public static String getApplicationName(Context context) {
    final PackageManager pm = DaggerInjector.get().getPackageManager();
    final String packageName = context.getPackageName();
    // Falls back to the package name itself, for example "com.example.app", when the label lookup
    // fails.
    String applicationName = packageName;
    try {
      ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
      applicationName = String.valueOf(pm.getApplicationLabel(appInfo));
    } catch (final NameNotFoundException e) {
      // Ignore
    }

    return applicationName;
  }

  public static Version getApplicationVersion(Context context) {
    try {
      final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
          context.getPackageName(), 0);
      // A missing versionName is replaced by "v" plus the version code, so code 12 becomes "v12".
      return new Version(packageInfo.versionCode,
          packageInfo.versionName == null ?
              "v" + Integer.toString(packageInfo.versionCode) : packageInfo.versionName);
    } catch (final NameNotFoundException e) {
      // An unknown package is reported as version 0 named "(Unknown)".
      return new Version(0, "(Unknown)");
    }
  }

  public static boolean isDebugLogEnabled() {
    try {
      // SystemProperties is not public API, so it is reached by reflection. Only the exact value
      // "1" for "debug.sdk.log" enables logging, and any reflection failure counts as disabled.
      Class<?> systemProperties = Class.forName("android.os.SystemProperties");
      Method getMethod = systemProperties.getDeclaredMethod("get", String.class);
      Object flagObject = getMethod.invoke(null, "debug.sdk.log");
      if (flagObject != null && ((String)flagObject).equals("1")) {
        return true;
      }
    } catch (ClassNotFoundException ignore) {
      // fall through
    }catch (NoSuchMethodException e) {
      // fall through
    } catch (IllegalAccessException e) {
      // fall through
    } catch (InvocationTargetException e) {
      // fall through
    }

    return false;
  }

  /**
   * Prevent instantiation.
   */
  private Utils() {}


  /**
   * Null arguments do nothing, and errors such as unregistering a receiver that was never
   * registered are swallowed.
   */
  public static void unregisterReceiverSafely(Context context, BroadcastReceiver receiver) {
    if (context != null && receiver != null) {
      try {
        context.unregisterReceiver(receiver);
      } catch (Exception ignored) {
      }
    }
  }
}
