// Stand-in for the OneTrust consent SDK's QR code property of its TV UI configuration (minified name the app's consent screens use).
package com.onetrust.otpublishers.headless.UI.UIProperty;

public class o_2 {
    /** a subtitle text, b the URL the code holds, c whether it is shown ("true"). */
    public c_2 a = new c_2();
    public String b;
    public String c;
}
