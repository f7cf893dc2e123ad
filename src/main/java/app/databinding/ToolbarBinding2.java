/*
 * Holds the views of a toolbar header for use as an included layout: a RelativeLayout container
 * with two ImageViews, a title and an AppCompat Toolbar. CheckoutFormBinding reaches it through
 * its nestedHeader field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {

    public final RelativeLayout container;
    public final ImageView icon;
    public final ImageView logo;
    public final TextView title;
    public final Toolbar toolbar;

    public ToolbarBinding2(Object bindingComponent, View root, int localFieldCount, RelativeLayout container,
                           ImageView icon, ImageView logo, TextView title, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.logo = logo;
        this.title = title;
        this.toolbar = toolbar;
    }


}
