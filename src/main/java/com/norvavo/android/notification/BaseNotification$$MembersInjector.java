/*
 * Fills the fields of a BaseNotification for dependency injection. The receiver-level supertype
 * injector runs first, then the context and app info are taken from their providers.
 * BaseNotification reads both fields when it builds, registers and posts notifications, so they
 * must be set before any of that happens.
 */
package com.norvavo.android.notification;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.norvavo.android.common.AppInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the BroadcastReceiver injector, then sets the context and app info every notification builds with.
 */
public final class BaseNotification$$MembersInjector implements MembersInjector<BaseNotification> {
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<Context> contextProvider;
  private final Provider<AppInfo> appInfoProvider;

  public BaseNotification$$MembersInjector(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<Context> contextProvider, Provider<AppInfo> appInfoProvider) {
    this.supertypeInjector = supertypeInjector;
    this.contextProvider = contextProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public void injectMembers(BaseNotification instance) {
    // A null instance fails at once with a NullPointerException, before the supertype injector
    // runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first so the receiver-level members are set before these subclass fields;
    // each provider is asked once per injection.
    supertypeInjector.injectMembers(instance);
    instance.context = contextProvider.get();
    instance.appInfo = appInfoProvider.get();
  }

  public static MembersInjector<BaseNotification> create(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<Context> contextProvider, Provider<AppInfo> appInfoProvider) {
    return new BaseNotification$$MembersInjector(supertypeInjector, contextProvider, appInfoProvider);
  }
}
