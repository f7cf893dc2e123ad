/*
 * Sets a TextView's typeface: "normal" and "bold" map to the default faces, and any other value
 * names a font file under the fonts/ assets folder.
 */
package app.util;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Utility class to apply fonts to text views.
 */
public class FontUtils {
    public static void applyFont(TextView tv, String fontPath) {
        if (fontPath != null && fontPath.equals("normal")) {
            tv.setTypeface(Typeface.DEFAULT);
        } else if (fontPath != null && fontPath.equals("bold")) {
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            Typeface typeface = null;
            try {
                typeface = Typeface.createFromAsset(tv.getContext().getAssets(), "fonts/" + fontPath);
            } catch (RuntimeException re) {
                // If the asset is missing or unreadable it throws, and the finally block then
                // applies this default face.
                typeface = Typeface.DEFAULT;
            } finally {
                tv.setTypeface(typeface);
            }
        }
    }
}
