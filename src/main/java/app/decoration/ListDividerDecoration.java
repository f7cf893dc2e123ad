/*
 * Builds a divider decoration from a drawable taken either from the theme's listDivider attribute
 * or from a given resource id.
 */
package app.decoration;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.core.content.ContextCompat;

import app.util.DividerDecoration;

/**
 * Divider between list rows: the theme's list divider, or the drawable given.
 */
public class ListDividerDecoration extends DividerDecoration {

    public ListDividerDecoration(Context context) {
        super(themeListDivider(context));
    }

    public ListDividerDecoration(Context context, int dividerRes) {
        super(ContextCompat.getDrawable(context, dividerRes));
    }

    private static android.graphics.drawable.Drawable themeListDivider(Context context) {
        // The theme is read into a TypedArray that the finally block recycles even if getDrawable
        // throws; a theme without listDivider gives null.
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        try {
            return attributes.getDrawable(0);
        } finally {
            attributes.recycle();
        }
    }
}
