// Stand-in for the Adobe mobile SDK 1.x (core): thrown when an extension is registered before the core is set up.
package com.adobe.marketing.mobile;

public class InvalidInitException extends Exception {
    public InvalidInitException() {
        super("MobileCore is not initialized (call MobileCore.setApplication first)");
    }
}
