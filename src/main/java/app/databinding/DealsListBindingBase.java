/*
 * Declares the views of a deals list screen as final references that are fixed at construction,
 * plus three public state fields and abstract setters that a concrete subclass implements. The
 * subclass constructor passes each view in the order the parameter list gives. The base hands the
 * component, root and local field count to ViewDataBinding first, then stores each view once. The
 * state fields have no change notification of their own, so the subclass setters decide how a
 * change reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the DealsListBinding binding: its views and variables.
 */
public abstract class DealsListBindingBase extends ViewDataBinding {

    public final com.google.android.material.appbar.AppBarLayout dealsListAppbarlayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    public final android.widget.RelativeLayout emptyLayout;
    public final android.view.View locatorView;
    public final android.view.View overlay;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.Button actionButton;
    public final androidx.cardview.widget.CardView storeCard;
    public final androidx.constraintlayout.widget.ConstraintLayout storeSelectedTitle;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Public and non-final: nothing in this class reacts to a direct write, and no rebind is
     * scheduled by it.
     */
    public int scrollOffset;
    public boolean isRefreshing;
    public boolean isCollapsed;

    public final android.view.View bottomDivider;

    /**
     * bottomDivider is declared apart from the other views but comes last in the parameter list,
     * so callers must pass it after toolbar.
     */
    public DealsListBindingBase(Object bindingComponent, View root, int localFieldCount,
            com.google.android.material.appbar.AppBarLayout dealsListAppbarlayout,
            androidx.recyclerview.widget.RecyclerView recyclerList,
            android.widget.RelativeLayout emptyLayout,
            android.view.View locatorView,
            android.view.View overlay,
            android.widget.TextView titleText,
            android.widget.TextView subtitleText,
            android.widget.Button actionButton,
            androidx.cardview.widget.CardView storeCard,
            androidx.constraintlayout.widget.ConstraintLayout storeSelectedTitle,
            androidx.appcompat.widget.Toolbar toolbar, android.view.View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.dealsListAppbarlayout = dealsListAppbarlayout;
        this.recyclerList = recyclerList;
        this.emptyLayout = emptyLayout;
        this.locatorView = locatorView;
        this.overlay = overlay;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.storeCard = storeCard;
        this.storeSelectedTitle = storeSelectedTitle;
        this.toolbar = toolbar;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Abstract here; the concrete binding decides whether the matching field is updated or a
     * rebind is requested.
     */
    public abstract void setScrollOffset(int ScrollOffset);

    public abstract void setRefreshing(boolean Refreshing);

    public abstract void setCollapsed(boolean Collapsed);
}
