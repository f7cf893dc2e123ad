/*
 * Holds final references to a layout with a ViewPager, two buttons, a footer and the outer
 * container. It has no bindable state and no setters. The constructor passes the component, root
 * and local field count to ViewDataBinding, then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerButtonsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final ViewPager pager;

    public ViewPagerButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, Button firstButton, Button secondButton, LinearLayout footer,
        ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.footer = footer;
        this.pager = pager;
    }

}
