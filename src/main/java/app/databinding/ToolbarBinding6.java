/*
 * Stores a left and a right button, an app bar, a toolbar, a logo and two texts in final fields,
 * set once after the first three arguments go to ViewDataBinding. It also declares two abstract
 * setters with matching public flags.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class ToolbarBinding6 extends androidx.databinding.ViewDataBinding {
    public final android.widget.Button leftButton;
    public final android.widget.Button rightButton;
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.ImageView logoImage;
    public final TextView titleText;
    public final TextView subtitleText;

    public ToolbarBinding6(
            Object bindingComponent,
            View view,
            int bindingIndex,
            android.widget.Button leftButton,
            android.widget.Button rightButton,
            com.google.android.material.appbar.AppBarLayout appBarLayout,
            androidx.appcompat.widget.Toolbar toolbar,
            android.widget.ImageView logoImage,
            TextView titleText,
            TextView subtitleText) {
        // leftButton and rightButton share a type, as do titleText and subtitleText. Their order
        // in the call decides which field gets which view.
        super(bindingComponent, view, bindingIndex);

        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Both setters are abstract and do not write animating or collapsed here. Those fields stay
     * false until assigned.
     */
    public abstract void setAnimating(boolean animating);
    public abstract void setCollapsed(boolean collapsed);

    public boolean animating;
    public boolean collapsed;
}
