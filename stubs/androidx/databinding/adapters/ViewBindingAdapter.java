// Stand-in for the data-binding runtime (androidx.databinding:databinding-adapters): ViewBindingAdapter.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Binding adapters for View attributes.
 */
public class ViewBindingAdapter {

    /** android:background. */
    public static void setBackground(View view, Drawable drawable) {
        // The library uses setBackgroundDrawable below API 16; this stub calls setBackground on
        // every level.
        view.setBackground(drawable);
    }

    /** android:paddingBottom, in pixels. */
    public static void setPaddingBottom(View view, float paddingFloat) {
        final int padding = pixelsToDimensionPixelSize(paddingFloat);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), padding);
    }

    /** android:paddingEnd, in pixels. */
    public static void setPaddingEnd(View view, float paddingFloat) {
        final int padding = pixelsToDimensionPixelSize(paddingFloat);
        // No version check: the library falls back to setPadding below API 17 here and in
        // setPaddingStart.
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), padding, view.getPaddingBottom());
    }

    /** android:paddingStart, in pixels. */
    public static void setPaddingStart(View view, float paddingFloat) {
        final int padding = pixelsToDimensionPixelSize(paddingFloat);
        view.setPaddingRelative(padding, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }

    /** android:paddingTop, in pixels. */
    public static void setPaddingTop(View view, float paddingFloat) {
        final int padding = pixelsToDimensionPixelSize(paddingFloat);
        view.setPadding(view.getPaddingLeft(), padding, view.getPaddingRight(), view.getPaddingBottom());
    }

    // Rounds to the nearest pixel, but never turns a non-zero size into 0.
    private static int pixelsToDimensionPixelSize(float pixels) {
        final int result = (int) (pixels + 0.5f);
        if (result != 0) {
            return result;
        } else if (pixels == 0) {
            return 0;
        } else if (pixels > 0) {
            return 1;
        } else {
            return -1;
        }
    }
}
