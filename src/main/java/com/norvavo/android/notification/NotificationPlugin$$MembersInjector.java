/*
 * Fills the one injected field of NotificationPlugin. The plugin base class members are set by the
 * supertype injector first, then the Notifier is taken from its provider. Every NotificationPlugin
 * callback after load goes through the notifier this sets.
 */
package com.norvavo.android.notification;

import com.norvavo.android.Plugin;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the simple plugin injector first, then sets the notifier.
 */
public final class NotificationPlugin$$MembersInjector implements MembersInjector<NotificationPlugin> {
  private final MembersInjector<Plugin.SimplePluginImpl> supertypeInjector;
  private final Provider<Notifier> notifierProvider;

  public NotificationPlugin$$MembersInjector(MembersInjector<Plugin.SimplePluginImpl> supertypeInjector, Provider<Notifier> notifierProvider) {
    this.supertypeInjector = supertypeInjector;
    this.notifierProvider = notifierProvider;
  }

  @Override
  public void injectMembers(NotificationPlugin instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection makes a fresh get() call on the provider, so whether plugins share a Notifier
    // depends on how that provider is bound.
    instance.notifier = notifierProvider.get();
  }

  public static MembersInjector<NotificationPlugin> create(MembersInjector<Plugin.SimplePluginImpl> supertypeInjector, Provider<Notifier> notifierProvider) {
    return new NotificationPlugin$$MembersInjector(supertypeInjector, notifierProvider);
  }
}
