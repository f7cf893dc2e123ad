/*
 * Abstract base for measurement API implementations; its constructor ignores its argument.
 */
package app.measurement;

import analytics.MeasurementApi;

public abstract class MeasurementBase implements MeasurementApi {
  public MeasurementBase(MeasurementInitializer ignored) {
  }
}
