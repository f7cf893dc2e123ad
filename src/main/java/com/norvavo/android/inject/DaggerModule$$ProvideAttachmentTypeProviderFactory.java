/*
 * Supplies AttachmentTypeProvider by calling DaggerModule.provideAttachmentTypeProvider and
 * throwing NullPointerException on a null result.
 */
package com.norvavo.android.inject;

import com.norvavo.android.hardware.AttachmentTypeProvider;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideAttachmentTypeProviderFactory implements Factory<AttachmentTypeProvider> {
  private final DaggerModule module;

  public DaggerModule$$ProvideAttachmentTypeProviderFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * The module constructs a new AttachmentTypeProvider per call, so repeated get calls never share
   * one.
   */
  @Override public AttachmentTypeProvider get() {
    AttachmentTypeProvider result = module.provideAttachmentTypeProvider();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<AttachmentTypeProvider> create(DaggerModule module) {
    return new DaggerModule$$ProvideAttachmentTypeProviderFactory(module);
  }
}
