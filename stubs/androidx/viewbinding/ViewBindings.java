// Stand-in for the view-binding runtime (androidx.databinding:viewbinding, not served by the registry): ViewBindings.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lookups that generated view-binding classes use.
 */
public class ViewBindings {

    private ViewBindings() {
    }

    /** The first descendant of rootView (not rootView itself) with this id, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        final ViewGroup rootViewGroup = (ViewGroup) rootView;
        final int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
