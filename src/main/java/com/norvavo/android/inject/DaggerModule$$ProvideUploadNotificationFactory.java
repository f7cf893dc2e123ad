/*
 * Supplies UploadNotification objects from DaggerModule.provideUploadNotification, throwing on
 * null.
 */
package com.norvavo.android.inject;

import com.norvavo.android.notification.UploadNotification;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideUploadNotificationFactory implements Factory<UploadNotification> {
  private final DaggerModule module;

  public DaggerModule$$ProvideUploadNotificationFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * A new UploadNotification is built per call with no arguments, and nothing is resolved before
   * the module method runs.
   */
  @Override public UploadNotification get() {
    UploadNotification result = module.provideUploadNotification();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<UploadNotification> create(DaggerModule module) {
    return new DaggerModule$$ProvideUploadNotificationFactory(module);
  }
}
