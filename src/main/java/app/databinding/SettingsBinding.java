/*
 * Holds seventeen view references and six public boolean fields for a layout, plus six abstract
 * boolean setters for a concrete binding to implement. The constructor only stores the views and
 * forwards the component, root and local field count to ViewDataBinding. Nothing in this class
 * binds a value to a view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    /**
     * These three fields are typed as AppCompatImageView, so the views passed in must be that
     * class or a subclass of it.
     */
    public final AppCompatImageView badgeIconView;
    public final AppCompatImageView thumbnailView;
    public final AppCompatImageView closeIconView;
    public final RelativeLayout headerLayout;
    public final TextView priceView;
    public final RelativeLayout bodyLayout;
    public final RelativeLayout footerLayout;
    public final RelativeLayout actionLayout;
    public final View dividerView;
    public final View spacerView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final TextView hintView;
    /**
     * The six booleans start as false, and nothing in this class writes them.
     */
    public boolean showBadge;
    public boolean showSubtitle;
    public boolean showIcon;
    public boolean showDivider;
    public boolean showTitle;
    public boolean showAction;

    /**
     * Parameter order must match the order in which the implementing class passes its views. The
     * three Buttons, or any two TextViews, could be swapped without a compile error.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView subtitleView
        , ImageView iconView
        , AppCompatImageView badgeIconView
        , AppCompatImageView thumbnailView
        , AppCompatImageView closeIconView
        , RelativeLayout headerLayout
        , TextView priceView
        , RelativeLayout bodyLayout
        , RelativeLayout footerLayout
        , RelativeLayout actionLayout
        , View dividerView
        , View spacerView
        , Button primaryButton
        , Button secondaryButton
        , Button tertiaryButton
        , TextView hintView
    ) {
        // ViewDataBinding receives the component, the root and the number of observable local
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.badgeIconView = badgeIconView;
        this.thumbnailView = thumbnailView;
        this.closeIconView = closeIconView;
        this.headerLayout = headerLayout;
        this.priceView = priceView;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.dividerView = dividerView;
        this.spacerView = spacerView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.hintView = hintView;
    }

    /**
     * The six setters are abstract, so their effect on the views, and whether they touch the
     * boolean fields, depends entirely on the implementation.
     */
    public abstract void setCompact(boolean Compact);
    public abstract void setOutlined(boolean Outlined);
    public abstract void setRounded(boolean Rounded);
    public abstract void setBordered(boolean Bordered);
    public abstract void setShadowed(boolean Shadowed);
    public abstract void setFilled(boolean Filled);

}
