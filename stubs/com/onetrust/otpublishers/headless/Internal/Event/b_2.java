// Stand-in for the OneTrust consent SDK's internal UI event (minified name the app's consent screens use): an event type and its details.
package com.onetrust.otpublishers.headless.Internal.Event;

import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

public class b_2 {
    public final int a;
    public String b;
    public int c;
    public String d;
    public OTUIDisplayReason f;

    public b_2(int type) {
        a = type;
    }

    @Override
    public String toString() {
        return "UIEvent{" + a + ", " + d + "}";
    }
}
