package com.norvavo.android.config.key;

/**
 * Distribution profile named by the fourth part of a V1 application key: a QA build or a beta
 * build.
 */
public enum ProfileId {
    QA("0"),
    BETA("1"),
    UNKNOWN(null);

    final String code;

    ProfileId(String code) {
        this.code = code;
    }

    /**
     * Null or an unknown code gives UNKNOWN.
     */
    public static ProfileId fromString(String code) {
        for (ProfileId profileId : values()) {
            if (profileId.code != null && profileId.code.equals(code)) {
                return profileId;
            }
        }
        return UNKNOWN;
    }
}
