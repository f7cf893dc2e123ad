// Stand-in for the OneTrust consent SDK's internal UI event listener (minified name the app's consent screens use).
package com.onetrust.otpublishers.headless.Internal.Event;

public interface a_2 {
    void a(b_2 event);
}
