/*
 * Assigns a PushPlatform to the messaging service's package-visible pushPlatform field.
 * injectMembers takes a value from the provider on each call, while the static injectPushPlatform
 * lets the component pass an already resolved instance directly.
 */
package com.gallavex.mobile.subwayapp03.model.platform.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubwayFirebaseMessagingService_MembersInjector implements MembersInjector<SubwayFirebaseMessagingService> {
  private final Provider<PushPlatform> pushPlatformProvider;

  public SubwayFirebaseMessagingService_MembersInjector(Provider<PushPlatform> pushPlatformProvider) {
    this.pushPlatformProvider = pushPlatformProvider;
  }

  public static MembersInjector<SubwayFirebaseMessagingService> create(
      Provider<PushPlatform> pushPlatformProvider) {
    return new SubwayFirebaseMessagingService_MembersInjector(pushPlatformProvider);
  }

  @Override
  public void injectMembers(SubwayFirebaseMessagingService instance) {
    injectPushPlatform(instance, pushPlatformProvider.get());
  }

  public static void injectPushPlatform(SubwayFirebaseMessagingService instance,
      PushPlatform pushPlatform) {
    instance.pushPlatform = pushPlatform;
  }
}
