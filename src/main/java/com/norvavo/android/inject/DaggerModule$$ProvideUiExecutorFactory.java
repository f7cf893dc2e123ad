/*
 * Supplies the UiExecutor by resolving an Android Handler and passing it to
 * DaggerModule.provideUiExecutor, which wraps it in a UiExecutorImpl.
 */
package com.norvavo.android.inject;

import android.os.Handler;

import com.norvavo.android.executors.UiExecutor;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DaggerModule$$ProvideUiExecutorFactory implements Factory<UiExecutor> {
  private final DaggerModule module;
  private final Provider<Handler> handlerProvider;

  public DaggerModule$$ProvideUiExecutorFactory(DaggerModule module,
      Provider<Handler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  /**
   * The Handler is fetched on every call and a new UiExecutorImpl is built around it; callers see
   * only the UiExecutor type. A null result throws.
   */
  @Override public UiExecutor get() {
    UiExecutor result = module.provideUiExecutor(handlerProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<UiExecutor> create(DaggerModule module, Provider<Handler> handlerProvider) {
    return new DaggerModule$$ProvideUiExecutorFactory(module, handlerProvider);
  }
}
