/*
 * Abstract binding base for a header built from an AppBarLayout and a Toolbar, with a back button
 * and left icon, title, subtitle, centre, right, badge, footer and helper texts, and further
 * images. A concrete subclass finds these views and hands them to the constructor, which keeps
 * each one as a final public field. The class has no binding variables, so nothing in it triggers
 * a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public abstract class HeaderBindingBase extends androidx.databinding.ViewDataBinding {

    public final Button backButton;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView rightText;

    public final Toolbar toolbar;

    public final ImageView imageView;

    public final AppBarLayout appBarLayout;

    public final ImageView leftIcon;

    public final TextView leftText;

    public final ImageView imageView3;

    public final TextView centerText;

    public final ImageView imageView4;

    public final TextView badgeText;

    public final TextView footerText;

    public final TextView helperText;

    /**
     * The fifteen view arguments map one-to-one onto the fields in declaration order. Many of them
     * share the TextView type, so a misordered call still compiles but wires the wrong text view.
     */
    public HeaderBindingBase(Object bindingComponent, View view, int localFieldCount, Button backButton, TextView titleText, TextView subtitleText, TextView rightText, Toolbar toolbar, ImageView imageView, AppBarLayout appBarLayout, ImageView leftIcon, TextView leftText, ImageView imageView3, TextView centerText, ImageView imageView4, TextView badgeText, TextView footerText, TextView helperText) {
        super(bindingComponent, view, localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rightText = rightText;
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.appBarLayout = appBarLayout;
        this.leftIcon = leftIcon;
        this.leftText = leftText;
        this.imageView3 = imageView3;
        this.centerText = centerText;
        this.imageView4 = imageView4;
        this.badgeText = badgeText;
        this.footerText = footerText;
        this.helperText = helperText;
    }
}
