/*
 * Holds typed references to the views of a screen with an app bar and toolbar, a header with logo
 * and banner images, title and subtitle texts, two side panels, a RecyclerView, a spacer and two
 * buttons. One field, footerBinding, is a LinearTextBinding2 for an included layout rather than a
 * view. A single @Bindable int, mPageIndex, holds the page state. setPage is abstract, so a
 * subclass turns the page value into view updates.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarListBinding2 extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    /**
     * A nested binding rather than a view, so the footer's views are reached through its own
     * fields instead of directly on this class.
     */
    @NonNull
    public final LinearTextBinding2 footerBinding;

    @NonNull
    public final ImageView imageBanner;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final Space spacer;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Starts at 0 by Java default, and nothing here checks it against the number of items in the
     * list.
     */
    @Bindable
    public int mPageIndex;

    public ToolbarListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, TextView title, Button primaryButton, Button secondaryButton,
        LinearTextBinding2 footerBinding, ImageView imageBanner, TextView titleLabel,
        TextView subtitle, LinearLayout leftPanel, LinearLayout rightPanel,
        RelativeLayout headerLayout, ImageView logoImage, RecyclerView itemList, Space spacer,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.title = title;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.footerBinding = footerBinding;
        this.imageBanner = imageBanner;
        this.titleLabel = titleLabel;
        this.subtitle = subtitle;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.headerLayout = headerLayout;
        this.logoImage = logoImage;
        this.itemList = itemList;
        this.spacer = spacer;
        this.toolbar = toolbar;
    }

    public abstract void setPage(int page);

}
