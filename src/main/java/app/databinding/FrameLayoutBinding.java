/*
 * Abstract binding base that only holds the layout's FrameLayout and passes the binding component,
 * root and local field count up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class FrameLayoutBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.FrameLayout mFrame;

    public FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frame
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mFrame = frame;
    }
}
