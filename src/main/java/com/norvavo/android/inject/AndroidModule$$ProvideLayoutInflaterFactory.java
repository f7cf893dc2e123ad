/*
 * Resolves a LayoutInflater for the graph: get asks the context provider for a Context and passes
 * it to AndroidModule.provideLayoutInflater, which uses LayoutInflater.from. The inflater follows
 * that context, so the views it inflates take that context's theme.
 */
package com.norvavo.android.inject;

import android.content.Context;
import android.view.LayoutInflater;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Gets the LayoutInflater from the provided context on each get. A null result throws.
 */
public final class AndroidModule$$ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final AndroidModule module;
  private final Provider<Context> contextProvider;

  public AndroidModule$$ProvideLayoutInflaterFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public LayoutInflater get() {
    LayoutInflater result = module.provideLayoutInflater(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<LayoutInflater> create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule$$ProvideLayoutInflaterFactory(module, contextProvider);
  }
}
