/*
 * Holds the views of a screen header. These are an AppBarLayout with a Toolbar, title, subtitle,
 * badge and footer texts, close and menu icons, an action button, a summary card and an item list.
 * The constructor stores each view once in a final field. A subclass binds two variables into
 * them: an expanded flag and a count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarBinding5 extends ViewDataBinding {

    public final Button actionButton;

    public final CardView summaryCard;

    public final ImageView closeIcon;

    public final ImageView menuIcon;

    public final RecyclerView itemList;

    public final TextView badgeText;

    public final TextView footerText;

    public final TextView subtitleText;

    public final TextView titleText;

    public final Toolbar toolbar;

    public final AppBarLayout appBar;

    public final LinearLayout headerLayout;

    /**
     * The parameter order differs from the field declarations; callers must match this signature.
     */
    public ToolbarBinding5(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, TextView titleText, RecyclerView itemList, Button actionButton, TextView subtitleText, ImageView closeIcon, TextView badgeText, LinearLayout headerLayout, TextView footerText, CardView summaryCard, ImageView menuIcon, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.titleText = titleText;
        this.itemList = itemList;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.closeIcon = closeIcon;
        this.badgeText = badgeText;
        this.headerLayout = headerLayout;
        this.footerText = footerText;
        this.summaryCard = summaryCard;
        this.menuIcon = menuIcon;
        this.toolbar = toolbar;
    }
    public boolean expanded;
    public abstract void setExpanded(boolean expanded);

    /**
     * A boxed Integer, so null is possible and distinct from 0, and unboxing a null would throw.
     */
    public Integer count;
    public abstract void setCount(Integer count);

}
