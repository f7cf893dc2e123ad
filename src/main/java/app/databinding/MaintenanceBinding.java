/*
 * Holds the six views of a screen: an app bar, a toolbar, an icon, title and message TextViews and
 * a retry Button. It also has five bound values, two response objects and three strings. Each
 * value has an abstract setter that concrete subclasses implement. The constructor stores only
 * views and leaves every bound value null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.gallavex.mobile.subwayapp03.model.platform.order.response.AppVersionContentResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.response.MaintenancePageResponse;

public abstract class MaintenanceBinding extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBar;
    public final ImageView icon;
    public final TextView titleText;
    public final Button retryButton;
    public final TextView messageText;
    public final Toolbar toolbar;
    /**
     * These are typed to the app's response models, so a subclass can read what those objects
     * expose when binding; both start null.
     */
    public AppVersionContentResponse appVersion;
    public MaintenancePageResponse maintenancePage;
    public String buttonLabel;
    public String title;
    public String message;

    /**
     * The two TextViews are separated by the Button in the argument list. Swapping titleText and
     * messageText still compiles but wires the wrong view.
     */
    public MaintenanceBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar,
                              ImageView icon, TextView titleText, Button retryButton,
                              TextView messageText, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.icon = icon;
        this.titleText = titleText;
        this.retryButton = retryButton;
        this.messageText = messageText;
        this.toolbar = toolbar;
    }

    public abstract void setAppVersion(AppVersionContentResponse appVersion);

    public abstract void setMaintenancePage(MaintenancePageResponse maintenancePage);

    public abstract void setButtonLabel(String buttonLabel);

    public abstract void setTitle(String title);

    public abstract void setMessage(String message);
}
