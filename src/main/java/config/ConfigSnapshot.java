package config;

/**
 * The service endpoints a flag evaluation was configured with.
 */
public interface ConfigSnapshot {
}
