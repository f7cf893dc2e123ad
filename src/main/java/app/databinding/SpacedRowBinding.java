/*
 * Holds a row's content layout, its title text and two Space views for a concrete binding. The
 * constructor only stores them and forwards the component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

public abstract class SpacedRowBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final TextView titleView;
    /**
     * The spacer fields are androidx.legacy Space, so the layout's spacer views must be that
     * class.
     */
    public final Space leftSpacer;
    public final Space rightSpacer;

    /**
     * Parameter order must match the caller's; the two Space arguments could be swapped without a
     * compile error.
     */
    public SpacedRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout
        , TextView titleView
        , Space leftSpacer
        , Space rightSpacer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.leftSpacer = leftSpacer;
        this.rightSpacer = rightSpacer;
    }

}
