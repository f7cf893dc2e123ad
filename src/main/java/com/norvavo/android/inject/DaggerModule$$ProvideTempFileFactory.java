/*
 * Supplies a temporary File path by resolving a Context and letting DaggerModule.provideTempFile
 * name a file in its cache directory.
 */
package com.norvavo.android.inject;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DaggerModule$$ProvideTempFileFactory implements Factory<File> {
  private final DaggerModule module;
  private final Provider<Context> contextProvider;

  public DaggerModule$$ProvideTempFileFactory(DaggerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call draws a new random number in the module, so consecutive calls normally yield
   * different names such as "temp_file 12345". Only the path object is made here, not a file on
   * disk.
   */
  @Override public File get() {
    File result = module.provideTempFile(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<File> create(DaggerModule module, Provider<Context> contextProvider) {
    return new DaggerModule$$ProvideTempFileFactory(module, contextProvider);
  }
}
