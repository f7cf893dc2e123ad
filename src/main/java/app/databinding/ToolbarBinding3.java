/*
 * Holds the views of a toolbar layout: a Toolbar, a FrameLayout container, a title TextView and
 * two ImageViews for icon and logo, fixed in final fields when the binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding3 extends ViewDataBinding {

    public final ImageView icon;
    public final ImageView logo;
    public final FrameLayout container;
    public final Toolbar toolbar;
    public final TextView title;

    /**
     * icon and logo are both ImageViews, so swapping those two arguments compiles but binds them
     * the wrong way round.
     */
    public ToolbarBinding3(Object bindingComponent, View root, int localFieldCount, ImageView icon, ImageView logo, FrameLayout container, Toolbar toolbar, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.logo = logo;
        this.container = container;
        this.toolbar = toolbar;
        this.title = title;
    }
}
