// Stand-in for the OneTrust consent SDK's link settings of its UI configuration (minified name the app's consent screens use).
package com.onetrust.otpublishers.headless.UI.Helper;

import android.view.View;

import com.onetrust.otpublishers.headless.UI.UIProperty.f_2;

public class c_2 {
    public String linkText;
    public String linkColor;
    public int m = View.VISIBLE;
    public f_2 p = new f_2();
    public int q = View.GONE;

    public String a() {
        return linkText;
    }

    public String c() {
        return linkColor;
    }
}
