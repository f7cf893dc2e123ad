/*
 * Fills the three injectable fields of a TelephonyCondition from the providers given at
 * construction. Each injectMembers call asks every provider for a value, so whether instances are
 * shared is up to the providers. The static create method is a plain factory around the
 * constructor.
 */
package com.norvavo.android.conditions.telephony;

import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.norvavo.android.util.PreferencesStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TelephonyCondition$$MembersInjector implements MembersInjector<TelephonyCondition> {
    private final Provider<TelephonyManager> telephonyManagerProvider;
    private final Provider<PreferencesStore> preferencesStoreProvider;
    private final Provider<PackageManager> packageManagerProvider;

    public TelephonyCondition$$MembersInjector(
            Provider<TelephonyManager> telephonyManagerProvider,
            Provider<PreferencesStore> preferencesStoreProvider,
            Provider<PackageManager> packageManagerProvider) {
        this.telephonyManagerProvider = telephonyManagerProvider;
        this.preferencesStoreProvider = preferencesStoreProvider;
        this.packageManagerProvider = packageManagerProvider;
    }

    /**
     * A null target is rejected before any provider is asked, so either all three fields get set
     * or none do. The assignments write straight into package-private fields, which ties this
     * class to TelephonyCondition's package.
     */
    @Override public void injectMembers(TelephonyCondition telephonyCondition) {
        if (telephonyCondition == null) {
            throw new NullPointerException("Cannot javax.inject members into a null reference");
        }
        telephonyCondition.telephonyManager = telephonyManagerProvider.get();
        telephonyCondition.preferencesStore = preferencesStoreProvider.get();
        telephonyCondition.packageManager = packageManagerProvider.get();
    }

    public static MembersInjector<TelephonyCondition> create(
            Provider<TelephonyManager> telephonyManagerProvider,
            Provider<PreferencesStore> preferencesStoreProvider,
            Provider<PackageManager> packageManagerProvider) {
        return new TelephonyCondition$$MembersInjector(telephonyManagerProvider, preferencesStoreProvider, packageManagerProvider);
    }
}
