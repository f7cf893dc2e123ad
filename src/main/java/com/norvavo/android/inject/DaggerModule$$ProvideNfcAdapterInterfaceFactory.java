/*
 * Supplies NfcAdapterInterface by resolving an NfcManager and passing it to
 * DaggerModule.provideNfcAdapterInterface, which wraps it in an NfcAdapterWrapper.
 */
package com.norvavo.android.inject;

import android.nfc.NfcManager;

import com.norvavo.android.conditions.nfc.NfcAdapterInterface;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DaggerModule$$ProvideNfcAdapterInterfaceFactory implements Factory<NfcAdapterInterface> {
  private final DaggerModule module;
  private final Provider<NfcManager> nfcManagerProvider;

  public DaggerModule$$ProvideNfcAdapterInterfaceFactory(DaggerModule module,
      Provider<NfcManager> nfcManagerProvider) {
    this.module = module;
    this.nfcManagerProvider = nfcManagerProvider;
  }

  /**
   * The manager is fetched from its provider on each call and a new wrapper is built around it;
   * the caller sees only the NfcAdapterInterface type. A null result throws NullPointerException.
   */
  @Override public NfcAdapterInterface get() {
    NfcAdapterInterface result = module.provideNfcAdapterInterface(nfcManagerProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<NfcAdapterInterface> create(DaggerModule module,
      Provider<NfcManager> nfcManagerProvider) {
    return new DaggerModule$$ProvideNfcAdapterInterfaceFactory(module, nfcManagerProvider);
  }
}
