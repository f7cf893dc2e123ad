/*
 * Base binding for a list screen with two RecyclerViews, header and footer layouts, and an
 * included toolbar binding. It exposes three abstract setters for header values, and the subclass
 * decides how each one updates the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ProductListBinding2 extends ViewDataBinding {
    public final View dividerView;
    public final LinearLayout headerLayout;
    public final LinearLayout contentLayout;
    public final AppBarLayout appBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView emptyText;
    public final RecyclerView itemsList;
    public final LinearLayout footerLayout;
    public final RecyclerView sectionList;
    public final LinearLayout bottomLayout;
    public final TextView errorText;
    /**
     * toolbarInclude is the binding of an included layout, so its own views and setters are
     * reached through it.
     */
    public final ButtonPairBinding toolbarInclude;
    public final TextView countText;
    public final ImageView backIcon;
    public final ImageView cartIcon;
    /**
     * There are four data fields but only three setters: mShowFooterLayout has no setter here, so
     * writing it directly triggers nothing in this class.
     */
    public String mHeaderTitle;
    public boolean mShowHeaderLayout;
    public String mHeaderSubtitle;
    public boolean mShowFooterLayout;

    /**
     * The sixteen views are matched by position, so arguments of the same type can be swapped
     * without a compile error.
     */
    public ProductListBinding2(Object _bindingComponent, View _root, int _localFieldCount, View dividerView,
        LinearLayout headerLayout, LinearLayout contentLayout, AppBarLayout appBar, TextView titleText,
        TextView subtitleText, TextView emptyText, RecyclerView itemsList, LinearLayout footerLayout,
        RecyclerView sectionList, LinearLayout bottomLayout, TextView errorText, ButtonPairBinding toolbarInclude,
        TextView countText, ImageView backIcon, ImageView cartIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.appBar = appBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.itemsList = itemsList;
        this.footerLayout = footerLayout;
        this.sectionList = sectionList;
        this.bottomLayout = bottomLayout;
        this.errorText = errorText;
        this.toolbarInclude = toolbarInclude;
        this.countText = countText;
        this.backIcon = backIcon;
        this.cartIcon = cartIcon;
    }
    /**
     * Each setter is abstract; whether it stores into the matching field and schedules a rebind is
     * up to the subclass.
     */
    public abstract void setHeaderTitle(String mHeaderTitle);

    public abstract void setShowHeaderLayout(boolean mShowHeaderLayout);

    public abstract void setHeaderSubtitle(String mHeaderSubtitle);
}
