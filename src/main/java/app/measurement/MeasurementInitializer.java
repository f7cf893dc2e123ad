package app.measurement;

/**
 * What a measurement implementation may be set up with; the implementations here take none.
 */
public interface MeasurementInitializer {
}
