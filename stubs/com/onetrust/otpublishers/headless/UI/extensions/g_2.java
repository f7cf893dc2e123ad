// Stand-in for the OneTrust consent SDK's logo loader (minified name the app's consent screens use): shows the
// placeholder, then the image at the (proxy) URL, loaded with Glide.
package com.onetrust.otpublishers.headless.UI.extensions;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class g_2 {
    private g_2() {}

    public static void a(int placeholder, int timeoutMillis, ImageView view, String proxyUrl, String url, String tag) {
        if (view == null) {
            return;
        }
        view.setImageResource(placeholder);
        String source = proxyUrl != null && !proxyUrl.isEmpty() ? proxyUrl : url;
        if (source == null || source.isEmpty()) {
            return;
        }
        try {
            Glide.with(view).load(source).placeholder(placeholder).timeout(timeoutMillis).into(view);
        } catch (RuntimeException e) {
            android.util.Log.w(tag, "Logo not loaded: " + e);
        }
    }
}
