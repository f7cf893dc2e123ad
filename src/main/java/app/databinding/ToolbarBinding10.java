/*
 * Declares a data-binding holder for a toolbar layout with a logo image, a content frame, an app
 * bar, a toolbar and title text; subclasses use the stored references.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarBinding10 extends ViewDataBinding {
    // views
    public final ImageView logoView;
    public final FrameLayout contentFrame;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final TextView titleView;

    /**
     * Stores the arguments in the order given; the superclass receives the binding component, the
     * root and the local field count.
     */
    public ToolbarBinding10(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView logoView,
            FrameLayout contentFrame,
            AppBarLayout appBar,
            Toolbar toolbar,
            TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoView = logoView;
        this.contentFrame = contentFrame;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
