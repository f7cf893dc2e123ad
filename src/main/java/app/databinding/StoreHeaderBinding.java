/*
 * Binds a store header: logo, back button and icon, title, subtitle, hours, phone, address and
 * footer labels, retry and help buttons, an app bar and a container. It holds refreshing and
 * expanded flags and an item list, each set through an abstract setter left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

public abstract class StoreHeaderBinding extends androidx.databinding.ViewDataBinding {

    /**
     * These values start false, false and null; nothing in this class reads them.
     */
    public boolean mIsRefreshing;

    public final AppBarLayout appBar;
    public boolean mExpanded;

    public final ImageView logo;

    public final ImageView backButton;

    public final TextView title;

    public final RelativeLayout container;

    public final ImageView icon;

    public final TextView subtitle;

    public final TextView hours;

    public final TextView phone;

    public final TextView address;

    public final TextView footer;

    public final Button retryButton;

    public final Button helpButton;

    /**
     * A raw List, so nothing here checks the element type.
     */
    public List mItems;


    /**
     * appBar comes tenth, after address and before footer, unlike its field position; keep this
     * order.
     */
    public StoreHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logo, ImageView backButton, TextView title, RelativeLayout container, ImageView icon, TextView subtitle, TextView hours, TextView phone, TextView address, AppBarLayout appBar, TextView footer, Button retryButton, Button helpButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.backButton = backButton;
        this.title = title;
        this.container = container;
        this.icon = icon;
        this.subtitle = subtitle;
        this.hours = hours;
        this.phone = phone;
        this.address = address;
        this.appBar = appBar;
        this.footer = footer;
        this.retryButton = retryButton;
        this.helpButton = helpButton;

    }

    public abstract void setRefreshing(boolean isRefreshing);

    public abstract void setExpanded(boolean expanded);

    public abstract void setItems(List items);

}
