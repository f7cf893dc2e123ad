/*
 * Holds a container and two text views for a concrete binding, plus title and subtitle strings
 * that nothing in this class reads or writes. The constructor only stores the views and forwards
 * the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Both strings start as null until assigned.
     */
    public String title;
    public String subtitle;

    /**
     * The two TextView parameters could be swapped without a compile error, so the caller's order
     * decides which view becomes titleView.
     */
    public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , TextView titleView
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
