/*
 * Gives the graph an NfcManager through AndroidModule.provideNfcManger, fed by the context
 * provider, with a fresh lookup on each get.
 */
package com.norvavo.android.inject;

import android.content.Context;
import android.nfc.NfcManager;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Gets the NfcManager from the provided context on each get. A null result throws.
 */
public final class AndroidModule$$ProvideNfcMangerFactory implements Factory<NfcManager> {
  private final AndroidModule module;
  private final Provider<Context> contextProvider;

  public AndroidModule$$ProvideNfcMangerFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public NfcManager get() {
    // If the platform returns no NFC service, the check below throws instead of injecting null.
    NfcManager result = module.provideNfcManger(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<NfcManager> create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule$$ProvideNfcMangerFactory(module, contextProvider);
  }
}
