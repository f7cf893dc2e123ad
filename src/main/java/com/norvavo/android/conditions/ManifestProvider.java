/*
 * Answers permission checks against one held Context; hasPermission is true only when
 * checkCallingOrSelfPermission reports PERMISSION_GRANTED, so a denied permission yields false.
 */
package com.norvavo.android.conditions;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Provides access to the app's permissions.
 */
public class ManifestProvider {
  Context context;

  public ManifestProvider(Context context) {
    this.context = context;
  }

  public boolean hasPermission(String permission) {
    return (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
  }
}
