// Stand-in for the OneTrust consent SDK's TV button helper (minified name the app's consent screens use): styles
// buttons from their property and maps remote-control keys.
package com.onetrust.otpublishers.headless.UI.Helper;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;

import com.onetrust.otpublishers.headless.UI.UIProperty.f_2;

public final class i_2 {
    private i_2() {}

    private static boolean set(String value) {
        return value != null && !value.trim().isEmpty() && !"null".equals(value);
    }

    /** A released select key (centre, enter) counts as the click code KEYCODE_DPAD_LEFT (21); any other key as 0. */
    public static int a(int keyCode, KeyEvent event) {
        boolean select = keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER;
        return select && event != null && event.getAction() == KeyEvent.ACTION_UP ? KeyEvent.KEYCODE_DPAD_LEFT : 0;
    }

    public static GradientDrawable b(boolean focused, String focusColor, String focusTextColor, String backgroundColor, String strokeColor, ImageView view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        String fill = focused && set(focusColor) ? focusColor : backgroundColor;
        if (set(fill)) {
            drawable.setColor(Color.parseColor(fill));
        }
        if (set(strokeColor)) {
            drawable.setStroke(2, Color.parseColor(strokeColor));
        }
        return drawable;
    }

    public static void d(Button button, f_2 property) {
        k(button, property, false);
    }

    public static void k(Button button, f_2 property, boolean focused) {
        if (button == null || property == null) {
            return;
        }
        if (set(property.a)) {
            button.setText(property.a);
        }
        String text = focused && set(property.j) ? property.j : property.b;
        if (set(text)) {
            button.setTextColor(Color.parseColor(text));
        }
        GradientDrawable background = new GradientDrawable();
        String fill = focused && set(property.i) ? property.i : property.c;
        if (set(fill)) {
            background.setColor(Color.parseColor(fill));
        }
        if (set(property.d)) {
            background.setCornerRadius(Float.parseFloat(property.d));
        }
        if (set(property.e) && set(property.f)) {
            background.setStroke(Integer.parseInt(property.e), Color.parseColor(property.f));
        }
        button.setBackground(background);
    }
}
