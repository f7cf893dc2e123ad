// Stand-in for the data-binding runtime (androidx.databinding:databinding-adapters): Converters.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/**
 * Conversions applied where a bound value's type differs from the attribute's.
 */
public class Converters {

    /** A color int where a Drawable is wanted. */
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
