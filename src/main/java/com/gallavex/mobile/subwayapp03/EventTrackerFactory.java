/*
 * Wraps the module call in a Provider so the component can cache the result. The static
 * provideEventTracker can be called without an instance of this class.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.SubwayApplication.AppComponent.AppComponentModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.lifecycle.ActivityLifecycleTracker;

/**
 * Supplies ActivityLifecycleTracker from the module's createMessagingPlatform; it takes no
 * other bindings.
 */
public final class EventTrackerFactory implements Provider<ActivityLifecycleTracker> {
  public final AppComponentModule dependencies;

  public EventTrackerFactory(AppComponentModule dependencies) {
    this.dependencies = dependencies;
  }

  public static EventTrackerFactory create(AppComponentModule dependencies) {
    return new EventTrackerFactory(dependencies);
  }

  public static ActivityLifecycleTracker provideEventTracker(AppComponentModule dependencies) {
    // A null from createMessagingPlatform is rejected with NullPointerException before it can be
    // cached.
    return Preconditions.checkNotNullFromProvides(dependencies.createMessagingPlatform());
  }

  @Override
  public ActivityLifecycleTracker get() {
    return provideEventTracker(dependencies);
  }
}
