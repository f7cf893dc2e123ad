package flagsource;

/**
 * Where a flag evaluation's environment facts (application, device, locale) come from.
 */
public interface FlagSource {
}
