// Stand-in for the Adobe mobile SDK 1.x (core): the callback that the SDK answers through.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
