/*
 * Dagger members injector for BluetoothConditionWatcher: create captures a supertype injector and
 * two providers, and injectMembers fills the watcher's context and ManifestProvider fields after
 * the BroadcastReceiver injector has handled inherited members.
 */
package com.norvavo.android.conditions.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.norvavo.android.conditions.ManifestProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothConditionWatcher$$MembersInjector implements MembersInjector<BluetoothConditionWatcher> {
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ManifestProvider> manifestProvider;

  public BluetoothConditionWatcher$$MembersInjector(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<Context> contextProvider, Provider<ManifestProvider> manifestProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.contextProvider = contextProvider;
    this.manifestProvider = manifestProvider;
  }

  @Override
  public void injectMembers(BluetoothConditionWatcher instance) {  
    // A null target fails with a NullPointerException before any injector or provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Inherited members are injected first, then the subclass fields, each from its own provider
    // call.
    supertypeInjector.injectMembers(instance);
    instance.context = contextProvider.get();
    instance.manifestProvider = manifestProvider.get();
  }

  public static MembersInjector<BluetoothConditionWatcher> create(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<Context> contextProvider, Provider<ManifestProvider> manifestProvider) {  
    return new BluetoothConditionWatcher$$MembersInjector(supertypeInjector, contextProvider, manifestProvider);
  }
}
