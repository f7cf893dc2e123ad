// Stand-in for the Adobe mobile SDK 1.x (core): a callback that is also told of failures.
package com.adobe.marketing.mobile;

public interface AdobeCallbackWithError<T> extends AdobeCallback<T> {
    void fail(AdobeError error);
}
