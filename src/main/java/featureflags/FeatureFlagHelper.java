package featureflags;

/**
 * The feature flag helper the checkout presenter keeps a field of; the presenter uses nothing
 * else of it (its flags come from LaunchDarklyFlags).
 */
public class FeatureFlagHelper {
}
