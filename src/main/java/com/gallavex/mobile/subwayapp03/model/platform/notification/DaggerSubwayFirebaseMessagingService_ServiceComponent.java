/*
 * Builds the injection component for the messaging service: builder() returns a Builder,
 * globalComponent(...) must be supplied before build(), and the resulting ServiceComponentImpl
 * copies the application-wide push platform into a service instance on inject. The component keeps
 * no state besides the global component it was built from.
 */
package com.gallavex.mobile.subwayapp03.model.platform.notification;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "all",
  "cast"
})
public final class DaggerSubwayFirebaseMessagingService_ServiceComponent {
  private DaggerSubwayFirebaseMessagingService_ServiceComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SubwayApplication.AppComponent globalComponent;

    private Builder() {
    }

    @Deprecated
    public Builder serviceModule(SubwayFirebaseMessagingService.ServiceComponent.ServiceModule serviceModule) {
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder globalComponent(SubwayApplication.AppComponent globalComponent) {
      this.globalComponent = Preconditions.checkNotNull(globalComponent);
      return this;
    }

    public SubwayFirebaseMessagingService.ServiceComponent build() {
      // build() throws if globalComponent(...) was never called, so a component cannot exist
      // without a source for the push platform.
      Preconditions.checkBuilderRequirement(globalComponent, SubwayApplication.AppComponent.class);
      return new ServiceComponentImpl(globalComponent);
    }
  }

  public static final class ServiceComponentImpl implements SubwayFirebaseMessagingService.ServiceComponent {
    private final ServiceComponentImpl serviceComponentImpl = this;

    private final SubwayApplication.AppComponent globalComponent;

    private ServiceComponentImpl(SubwayApplication.AppComponent globalComponent) {

      this.globalComponent = globalComponent;
    }

    @Override
    public SubwayFirebaseMessagingService inject(SubwayFirebaseMessagingService service) {
      return injectSubwayFirebaseMessagingService(service);
    }

    private SubwayFirebaseMessagingService injectSubwayFirebaseMessagingService(SubwayFirebaseMessagingService instance) {
      // Throws if the global component returns null for the push platform, rather than leaving the
      // service's field null.
      SubwayFirebaseMessagingService_MembersInjector.injectPushPlatform(instance, Preconditions.checkNotNullFromComponent(globalComponent.getPushPlatform()));
      return instance;
    }
  }
}
