/*
 * Implements the measurement API by passing every call, with its arguments unchanged, to one
 * wrapped MeasurementApi and returning that object's result. Callers that hold a MeasurementBase
 * can therefore be served by any other implementation. The wrapper keeps no state of its own, and
 * its only check is refusing a null delegate.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;
import java.util.Map;

import analytics.MeasurementApi;

public final class ForwardingMeasurement extends MeasurementBase {
  /**
   * Set once in the constructor and non-null from then on; every method below reads it on each
   * call.
   */
  public final MeasurementApi delegate;

  public ForwardingMeasurement(MeasurementApi delegatedApi) {
    // MeasurementBase ignores its argument, so passing null here loses nothing.
    super((MeasurementInitializer) null);
    // A null delegate throws NullPointerException here rather than failing later, on the first
    // forwarded call.
    Preconditions.checkNotNull(delegatedApi);
    this.delegate = delegatedApi;
  }

  @Override
  public final void beginTimer(String timerId) {
    this.delegate.beginTimer(timerId);
  }

  @Override
  public final void endTimer(String timerId) {
    this.delegate.endTimer(timerId);
  }

  @Override
  public final String getAppIdentifier() {
    return this.delegate.getAppIdentifier();
  }

  @Override
  public final void logEvent(String origin, String eventName, Bundle params) {
    this.delegate.logEvent(origin, eventName, params);
  }

  @Override
  public final String getAppInstanceId() {
    return this.delegate.getAppInstanceId();
  }

  @Override
  public final List getConditionalUserProperties(String origin, String eventName) {
    return this.delegate.getConditionalUserProperties(origin, eventName);
  }

  @Override
  public final Map getUserProperties(String origin, String eventName, boolean internal) {
    return this.delegate.getUserProperties(origin, eventName, internal);
  }

  @Override
  public final void setConditionalDefaults(Bundle bundle) {
    this.delegate.setConditionalDefaults(bundle);
  }

  @Override
  public final void logInternalEvent(String origin, String eventName, Bundle params) {
    this.delegate.logInternalEvent(origin, eventName, params);
  }

  @Override
  public final int getMaxUserProperties(String origin) {
    return this.delegate.getMaxUserProperties(origin);
  }

  @Override
  public final long getLastEventTime() {
    return this.delegate.getLastEventTime();
  }

  @Override
  public final String getAppInstanceIdentifier() {
    return this.delegate.getAppInstanceIdentifier();
  }

  @Override
  public final String getAppVersion() {
    return this.delegate.getAppVersion();
  }
}
