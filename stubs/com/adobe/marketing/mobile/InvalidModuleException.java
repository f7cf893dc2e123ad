// Stand-in for the Adobe mobile SDK 1.x (core): a module class cannot be registered with the event hub.
package com.adobe.marketing.mobile;

class InvalidModuleException extends Exception {
    InvalidModuleException(String message, Throwable cause) {
        super(message, cause);
    }
}
