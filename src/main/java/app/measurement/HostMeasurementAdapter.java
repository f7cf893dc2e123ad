/*
 * Implements the measurement API on top of an AppMeasurementHost. Timers go to the host's timer
 * store, stamped with the host clock's elapsed real time. The last event time comes from the host
 * settings. Most event and user-property calls go to the event service taken from the host once,
 * at construction.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;
import java.util.Map;

import analytics.AppMeasurementHost;
import analytics.EventService;

public final class HostMeasurementAdapter extends MeasurementBase {
  public final EventService measurementService;
  public final AppMeasurementHost host;

  public HostMeasurementAdapter(AppMeasurementHost host) {
    super((MeasurementInitializer) null);
    Preconditions.checkNotNull(host);
    this.host = host;
    // The service is cached, but the host is still kept because timers, settings and internal
    // logging read it on each call.
    this.measurementService = host.getEventService();
  }

  @Override
  public final void beginTimer(String event) {
    // The timestamp is taken at the moment of the call, so begin and end bracket the interval
    // between the two calls.
    this.host.getTimers().beginTimer(event, this.host.getClock().elapsedRealtime());
  }

  @Override
  public final void endTimer(String event) {
    this.host.getTimers().endTimer(event, this.host.getClock().elapsedRealtime());
  }

  @Override
  public final void logInternalEvent(String origin, String event, Bundle params) {
    // Asks the host for its event service on each call instead of using the cached field.
    host.getEventService().logEventInternal(origin, event, params);
  }

  @Override
  public final String getAppIdentifier() {
    return measurementService.getAppIdentifier();
  }

  @Override
  public final void logEvent(String origin, String event, Bundle params) {
    measurementService.logEvent(origin, event, params);
  }

  @Override
  public final String getAppInstanceId() {
    return measurementService.getAppInstanceId();
  }

  @Override
  public final List getConditionalUserProperties(String origin, String event) {
    return measurementService.getConditionalUserProperties(origin, event);
  }

  @Override
  public final Map getUserProperties(String origin, String event, boolean includeInternal) {
    return measurementService.getUserProperties(origin, event, includeInternal);
  }

  @Override
  public final void setConditionalDefaults(Bundle bundle) {
    measurementService.setConditionalDefaults(bundle);
  }

  @Override
  public final int getMaxUserProperties(String origin) {
    measurementService.validateEventName(origin);
    // Whenever the validation call returns, the result is always 25; origin has no other effect on
    // it.
    return 25;
  }

  @Override
  public final long getLastEventTime() {
    return host.getSettings().getLastEventTime();
  }

  @Override
  public final String getAppInstanceIdentifier() {
    // Returns the same value as getAppInstanceId.
    return measurementService.getAppInstanceId();
  }

  @Override
  public final String getAppVersion() {
    return measurementService.getAppVersion();
  }
}
