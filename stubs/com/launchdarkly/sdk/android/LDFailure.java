// Stand-in for the LaunchDarkly Android client SDK: why getting flags failed.
package com.launchdarkly.sdk.android;

/**
 * Extends Exception directly, whereas the SDK's LDFailure extends its LaunchDarklyException.
 */
public class LDFailure extends Exception {
    public enum FailureType { INVALID_RESPONSE_BODY, UNEXPECTED_RESPONSE_CODE, NETWORK_FAILURE, UNEXPECTED_STREAM_ELEMENT_TYPE, UNKNOWN_ERROR }

    private final FailureType failureType;

    public LDFailure(String message, FailureType failureType) {
        super(message);
        this.failureType = failureType;
    }

    public LDFailure(String message, Throwable cause, FailureType failureType) {
        super(message, cause);
        this.failureType = failureType;
    }

    public FailureType getFailureType() {
        return failureType;
    }
}
