// Stand-in for the view-binding runtime (androidx.databinding:viewbinding, not served by the registry): ViewBinding.
package androidx.viewbinding;

import android.view.View;

/**
 * A class that holds the views of one layout.
 */
public interface ViewBinding {

    /** The outermost view of the layout. */
    View getRoot();
}
