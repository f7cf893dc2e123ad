// Stand-in for the OneTrust consent SDK's text property of its UI configuration (minified name the app's consent screens use).
package com.onetrust.otpublishers.headless.UI.UIProperty;

public class c_2 {
    /** Text alignment, text color, font size, the text itself, and whether it is shown ("true"/"false"). */
    public String a;
    public String c;
    public String d;
    public String e;
    public String f;

    public boolean b() {
        return f == null || !"false".equalsIgnoreCase(f);
    }
}
