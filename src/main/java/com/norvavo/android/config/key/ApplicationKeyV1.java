/*
 * Parses and validates a versioned API key made of five separator-delimited tokens, then adjusts
 * the configuration for beta profiles. isValid runs its checks in order (non-empty key, version 1,
 * known profile, known server type, the on-premise URL rule, checksum) and stores profileId and
 * serverType as it goes. apply therefore depends on isValid having run first. Each extract method
 * splits the key again and returns a sentinel when the token count is not five.
 */
package com.norvavo.android.config.key;

import android.text.TextUtils;

import com.norvavo.android.config.Configuration;
import com.norvavo.android.log.LibLog;

public class ApplicationKeyV1 extends ApplicationKey {

    /*package*/ static final String NEW_KEYS_SEPARATOR = "g";

    /**
     * Both stay UNKNOWN until isValid parses them, so calling apply on a fresh instance changes
     * nothing.
     */
    ServerType serverType = ServerType.UNKNOWN;
    ProfileId profileId = ProfileId.UNKNOWN;

    public ApplicationKeyV1(Configuration configuration) {
        super(configuration);
    }

    @Override
    public void apply() {
        // Only the beta profile changes the configuration: betaEnabled is set for any server type,
        // but the server URL is swapped only for SAAS.
        if (profileId == ProfileId.BETA) {
            if (serverType == ServerType.SAAS) {
                configuration.serverURL = "https://beta.vendor.example";
            }
            configuration.betaEnabled = true;
        }
    }

    @Override
    public boolean isValid() {
        if (TextUtils.isEmpty(configuration.apiKey))
            return false;

        int version = extractVersion();
        switch (version) {
            case 1:
                break;
            default:
                return false;
        }

        // profileId is stored before serverType is checked, so a key that fails a later check can
        // still leave profileId set.
        profileId = extractProfileId();
        if (profileId == ProfileId.UNKNOWN)
            return false;

        serverType = extractServerType();
        if (serverType == ServerType.UNKNOWN)
            return false;

        // An on-premise key is rejected while the server URL is still the built-in default, so a
        // custom URL must be set before the key is resolved.
        if (serverType == ServerType.ON_PREMISE &&
            "https://sdk.vendor.example".equals(configuration.serverURL)) {
            LibLog.log("ON_PREMISE server type requires server URL different than https://sdk.vendor.example");
            return false;
        }

        String checksum = extractChecksum();
        return validateChecksum(configuration.apiKey, checksum);
    }

    /* The application key consists of five parts separated by NEW_KEYS_SEPARATOR:
       version, build unique identifier, server type, profile id, checksum
       where:
       version = 1
       checksum = adler32 hex of the key with the checksum removed
     */
    public String[] split() {
        String apiKey = configuration.apiKey;
        if (apiKey == null)
            return new String[]{};
        // String.split drops trailing empty tokens, so a key ending in the separator yields fewer
        // than five tokens and every extractor returns its sentinel.
        return apiKey.split(NEW_KEYS_SEPARATOR);
    }

    public int extractVersion() {
        String[] tokens = split();
        if (tokens.length == 5) {
            try {
                // A non-numeric first token gives -1, which isValid rejects like any unsupported
                // version.
                return Integer.parseInt(tokens[0]);
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }

    public String extractAppKey() {
        String[] tokens = split();
        if (tokens.length == 5) {
            return tokens[1];
        }
        return null;
    }

    public ServerType extractServerType() {
        String[] tokens = split();
        if (tokens.length == 5) {
            return ServerType.fromString(tokens[2]);
        }
        return ServerType.UNKNOWN;
    }

    public ProfileId extractProfileId() {
        String[] tokens = split();
        if (tokens.length == 5) {
            return ProfileId.fromString(tokens[3]);
        }
        return ProfileId.UNKNOWN;
    }

    public String extractChecksum() {
        String[] tokens = split();
        if (tokens.length == 5) {
            return tokens[4];
        }
        return null;
    }

    public boolean validateChecksum(String key, String checksum) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(checksum))
            return false;

        // Every occurrence of the checksum text is removed, and the rest must hash to it: for the
        // key "1gAgBgCgX", the remainder "1gAgBgCg" must have the hex Adler-32 value X, and the
        // comparison is case-sensitive.
        String key2 = key.replace(checksum, "");
        String adler32 = ApplicationKey.checksumAdler32(key2);
        return checksum.equals(adler32);
    }
}
