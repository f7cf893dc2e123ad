/*
 * Fills the telephony manager field of an already constructed CellLocationCondition from a
 * provider; create and the constructor only keep the provider.
 */
package com.norvavo.android.conditions.location;

import android.telephony.TelephonyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the telephony manager that CellLocationCondition reads the current cell from.
 */
public final class CellLocationCondition$$MembersInjector implements MembersInjector<CellLocationCondition> {
  private final Provider<TelephonyManager> telephonyManagerProvider;

  public CellLocationCondition$$MembersInjector(Provider<TelephonyManager> telephonyManagerProvider) {
    this.telephonyManagerProvider = telephonyManagerProvider;
  }

  @Override
  public void injectMembers(CellLocationCondition instance) {
    // Rejects a null target with a message before the provider is ever asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, and the field is assigned directly, so it must stay
    // non-private and this class must remain in the same package.
    instance.telephonyManager = telephonyManagerProvider.get();
  }

  public static MembersInjector<CellLocationCondition> create(Provider<TelephonyManager> telephonyManagerProvider) {
    return new CellLocationCondition$$MembersInjector(telephonyManagerProvider);
  }
}
