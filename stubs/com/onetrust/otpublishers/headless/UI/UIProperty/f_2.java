// Stand-in for the OneTrust consent SDK's button property of its UI configuration (minified name the app's consent screens use).
package com.onetrust.otpublishers.headless.UI.UIProperty;

import android.view.View;

public class f_2 {
    /** a text, b text color, c background color, d corner radius, e border width, f border color, g font size,
     *  h whether shown as a button ("true"), i focused background color, j focused text color, k focus color. */
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    /** The button's visibility (View.VISIBLE/GONE). */
    public int visibility = View.VISIBLE;

    public int d() {
        return visibility;
    }
}
