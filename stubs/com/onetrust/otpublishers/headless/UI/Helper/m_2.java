// Stand-in for the OneTrust consent SDK's UI helper (minified name the app's consent screens use): sends UI
// events to a listener and sets (HTML) text.
package com.onetrust.otpublishers.headless.UI.Helper;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.onetrust.otpublishers.headless.Internal.Event.a_2;
import com.onetrust.otpublishers.headless.Internal.Event.b_2;

public class m_2 {
    public static void s(b_2 event, a_2 listener) {
        if (listener != null && event != null) {
            listener.a(event);
        }
    }

    public static void j(Context context, TextView textView, String text) {
        if (textView != null && text != null) {
            textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        }
    }
}
