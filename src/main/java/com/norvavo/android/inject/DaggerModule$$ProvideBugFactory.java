/*
 * Supplies BugModel instances through DaggerModule.provideBug, refusing null.
 */
package com.norvavo.android.inject;

import com.norvavo.android.model.BugModel;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideBugFactory implements Factory<BugModel> {
  private final DaggerModule module;

  public DaggerModule$$ProvideBugFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * The module builds a new BugModel per call, so a fresh model comes back each time get runs.
   */
  @Override public BugModel get() {
    BugModel result = module.provideBug();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<BugModel> create(DaggerModule module) {
    return new DaggerModule$$ProvideBugFactory(module);
  }
}
