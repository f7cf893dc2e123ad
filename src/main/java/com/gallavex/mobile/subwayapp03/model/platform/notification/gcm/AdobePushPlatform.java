/*
 * Declares one call for registering a device with a GCM token.
 */
package com.gallavex.mobile.subwayapp03.model.platform.notification.gcm;

public interface AdobePushPlatform {
    void registerDevice(String gcmToken );
}
