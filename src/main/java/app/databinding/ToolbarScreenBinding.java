/*
 * Holds nine views of a screen: an AppBarLayout, a Toolbar, a back icon, a logo, title and
 * subtitle TextViews, two Buttons and a RelativeLayout container. There are no bound values or
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarScreenBinding extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBar;
    public final ImageView backIcon;
    public final Toolbar toolbar;
    public final Button leftButton;
    public final TextView subtitleText;
    public final Button rightButton;
    public final ImageView logo;
    public final RelativeLayout container;
    public final TextView titleText;

    /**
     * The Buttons come first, and the app bar, toolbar and back icon come last. leftButton and
     * rightButton share a type, as do the two TextViews and the two ImageViews, so those pairs can
     * be swapped without a compile error.
     */
    public ToolbarScreenBinding(Object bindingComponent, View root, int localFieldCount, Button leftButton,
                                Button rightButton, ImageView logo,
                                RelativeLayout container, TextView titleText,
                                TextView subtitleText, AppBarLayout appBar,
                                Toolbar toolbar, ImageView backIcon) {
        super(bindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.logo = logo;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.backIcon = backIcon;
    }
}
