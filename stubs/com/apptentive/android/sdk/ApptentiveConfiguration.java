// Stand-in for the Apptentive 5.x SDK: the app key and signature it registers with.
package com.apptentive.android.sdk;

public class ApptentiveConfiguration {
    private final String apptentiveKey;
    private final String apptentiveSignature;

    public ApptentiveConfiguration(String apptentiveKey, String apptentiveSignature) {
        if (apptentiveKey == null || apptentiveKey.trim().isEmpty() || apptentiveSignature == null || apptentiveSignature.trim().isEmpty()) {
            throw new IllegalArgumentException("Apptentive key and signature are required");
        }
        this.apptentiveKey = apptentiveKey.trim();
        this.apptentiveSignature = apptentiveSignature.trim();
    }

    public String getApptentiveKey() {
        return apptentiveKey;
    }

    public String getApptentiveSignature() {
        return apptentiveSignature;
    }
}
