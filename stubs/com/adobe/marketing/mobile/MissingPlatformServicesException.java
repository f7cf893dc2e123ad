// Stand-in for the Adobe mobile SDK 1.x (core): a platform service an extension needs is not there.
package com.adobe.marketing.mobile;

class MissingPlatformServicesException extends Exception {
    MissingPlatformServicesException(String message) {
        super(message);
    }
}
