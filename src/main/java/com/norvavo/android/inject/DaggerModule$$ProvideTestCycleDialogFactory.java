/*
 * Supplies TestCycleDialog by resolving a Context and passing it to
 * DaggerModule.provideTestCycleDialog; null results throw NullPointerException.
 */
package com.norvavo.android.inject;

import android.content.Context;

import com.norvavo.android.dialog.TestCycleDialog;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DaggerModule$$ProvideTestCycleDialogFactory implements Factory<TestCycleDialog> {
  private final DaggerModule module;
  private final Provider<Context> contextProvider;

  public DaggerModule$$ProvideTestCycleDialogFactory(DaggerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is taken fresh from its provider on each call and passed unchanged, and a new
   * dialog is constructed every time.
   */
  @Override public TestCycleDialog get() {
    TestCycleDialog result = module.provideTestCycleDialog(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<TestCycleDialog> create(DaggerModule module,
      Provider<Context> contextProvider) {
    return new DaggerModule$$ProvideTestCycleDialogFactory(module, contextProvider);
  }
}
