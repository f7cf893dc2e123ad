// Stand-in for the OneTrust consent SDK's text property of its UI configuration (minified name the app's consent screens use).
package com.onetrust.otpublishers.headless.UI.UIProperty;

import android.view.View;

public class c_2 {
    /** Text alignment, text color, font size, the text itself, and its visibility (View.VISIBLE/GONE). */
    public String a;
    public String c;
    public String d;
    public String e;
    public int f = View.VISIBLE;

    /** Whether the text is shown. */
    public boolean b() {
        return f == View.VISIBLE;
    }
}
