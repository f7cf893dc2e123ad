/*
 * Exposes the GCM registration id as an RxJava Observable of strings.
 */
package com.gallavex.mobile.subwayapp03.model.platform.notification.gcm;

import rx.Observable;

public interface GcmPlatform {

    Observable<String> getRegistrationId();
}
