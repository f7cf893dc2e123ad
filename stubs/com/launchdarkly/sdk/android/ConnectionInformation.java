// Stand-in for the LaunchDarkly Android client SDK: how the client gets its flags; here always from the device's store.
package com.launchdarkly.sdk.android;

public interface ConnectionInformation {
    enum ConnectionMode { STREAMING, POLLING, BACKGROUND_POLLING, BACKGROUND_DISABLED, OFFLINE, SET_OFFLINE, SHUTDOWN }

    ConnectionMode getConnectionMode();

    LDFailure getLastFailure();

    Long getLastSuccessfulConnection();

    Long getLastFailedConnection();
}
