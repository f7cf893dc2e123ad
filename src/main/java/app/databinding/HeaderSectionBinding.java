/*
 * Binds a header layout whose root must be a LinearLayout with eight required child views. bind
 * looks up each child under rootView by resource id in a fixed order, and it builds the binding
 * only when all eight are found. The first missing child stops the search, and the error names its
 * id. The constructor only stores the references, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.gallavex.mobile.emea.tuki.R;

public final class HeaderSectionBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout root;

    public final View view12;

    public final View view22;

    public final View viewHeadertext2;

    public final View viewHeadertext22;

    public final View viewImage1;

    public final View viewImage2;

    public final View viewSubtext;

    public final View viewSubtext2;

    /**
     * Stores the views as given without checking them, so a null argument leaves a null field;
     * bind is the path that rejects missing views.
     */
    public HeaderSectionBinding(LinearLayout root, View view12, View view22, View viewHeadertext2, View viewHeadertext22, View viewImage1, View viewImage2, View viewSubtext, View viewSubtext2) {
        this.root = root;
        this.view12 = view12;
        this.view22 = view22;
        this.viewHeadertext2 = viewHeadertext2;
        this.viewHeadertext22 = viewHeadertext22;
        this.viewImage1 = viewImage1;
        this.viewImage2 = viewImage2;
        this.viewSubtext = viewSubtext;
        this.viewSubtext2 = viewSubtext2;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static HeaderSectionBinding bind(View rootView) {
        // id tracks the child being looked up so a missing one can be named in the error
        int id = R.id.view12;
        // Each lookup runs only if the one before it succeeded, so a missing view skips all later
        // lookups and goes straight to the throw. For example, if view12 and view22 are found but
        // view_headertext2 is missing, id still holds R.id.view_headertext2 when control reaches
        // the error.
        View view12 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view12);
        if (view12 != null) {
            id = R.id.view22;
            View view22 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view22);
            if (view22 != null) {
                id = R.id.view_headertext2;
                View viewHeadertext2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_headertext2);
                if (viewHeadertext2 != null) {
                    id = R.id.view_headertext22;
                    View viewHeadertext22 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_headertext22);
                    if (viewHeadertext22 != null) {
                        id = R.id.view_image1;
                        View viewImage1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_image1);
                        if (viewImage1 != null) {
                            id = R.id.view_image2;
                            View viewImage2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_image2);
                            if (viewImage2 != null) {
                                id = R.id.view_subtext;
                                View viewSubtext = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_subtext);
                                if (viewSubtext != null) {
                                    id = R.id.view_subtext2;
                                    View viewSubtext2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_subtext2);
                                    if (viewSubtext2 != null) {
                                        // The cast requires the layout root to be a LinearLayout;
                                        // any other root type throws ClassCastException here, even
                                        // after all eight children were found.
                                        return new HeaderSectionBinding((LinearLayout) rootView, view12, view22, viewHeadertext2, viewHeadertext22, viewImage1, viewImage2, viewSubtext, viewSubtext2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the missing view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
