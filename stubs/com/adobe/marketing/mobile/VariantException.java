// Stand-in for the Adobe mobile SDK 1.x (core): a Variant or EventData value is missing or of another type.
package com.adobe.marketing.mobile;

public class VariantException extends Exception {
    public VariantException(String message) {
        super(message);
    }
}
