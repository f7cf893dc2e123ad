/*
 * Wraps an existing LinearLayout by finding its two required children by id, and fails immediately
 * when either child is absent. getRoot returns that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.gallavex.mobile.emea.tuki.R;

public final class HeaderTextBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout rootView;
    public final View divider;
    public final View headerText;

    public HeaderTextBinding(LinearLayout rootView, View divider, View headerText) {
        this.rootView = rootView;
        this.divider = divider;
        this.headerText = headerText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * viewId always holds the id currently being searched for, so the exception names exactly the
     * missing child. For example, if view12 is found but view_headertext2 is not, the message
     * cites view_headertext2. The cast assumes the passed view is a LinearLayout.
     */
    public static HeaderTextBinding bind(View view) {
        int viewId = R.id.view12;
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view12);
        if (divider != null) {
            viewId = R.id.view_headertext2;
            View headerText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_headertext2);
            if (headerText != null) {
                return new HeaderTextBinding((LinearLayout) view, divider, headerText);
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
