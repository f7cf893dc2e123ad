/*
 * Declares the views and variables of a store list screen for a subclass that implements the
 * setters and the binding pass. The constructor forwards the binding component, root and local
 * field count to ViewDataBinding and copies its 21 view arguments into final fields one to one.
 * mExpiryText uses an m prefix, and its setter, setExpiryText, is declared after the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class StoreListBinding extends ViewDataBinding  {

    public final RecyclerView storeList;
    public final LinearLayout emptyLayout;
    public final ImageView loadingIndicator;
    public final ImageView errorIcon;
    public final ImageView favoriteIcon;
    public final ImageView favoriteIconActive;
    public final TextView distanceText;
    public final ImageView directionsIcon;
    public final TextView hoursText;
    public final AppCompatSeekBar radiusSeekBar;
    public final LinearLayout radiusLayout;
    public final TextView addressText;
    public final TextView phoneText;
    public final RelativeLayout loadingLayout;
    public final ImageView closeIcon;
    public final TextView ratingText;
    public final TextView hoursLabel;
    public final TextView distanceLabel;
    public final LinearLayout footerLayout;
    // variables
    public boolean showLoading;
    public String headerText;
    public boolean showEmpty;
    public boolean showError;
    public String storeName;
    public String storeAddress;
    public String storeHours;
    public String storePhone;
    public String storeDistance;
    public boolean showFavorite;

    public abstract void setShowLoading(boolean showLoading);
    public abstract void setShowEmpty(boolean showEmpty);
    public abstract void setShowError(boolean showError);
    public abstract void setStoreName(String storeName);
    public abstract void setStoreAddress(String storeAddress);
    public abstract void setStoreHours(String storeHours);
    public abstract void setStorePhone(String storePhone);
    public abstract void setStoreDistance(String storeDistance);
    public abstract void setShowFavorite(boolean showFavorite);

    /**
     * extraLabel and infoLink are plain Views, so only View methods are available on them without
     * a cast.
     */
    public final android.view.View extraLabel;

    public final android.view.View infoLink;

    public String mExpiryText;

    /**
     * Several arguments share a type, such as six ImageViews and seven TextViews, so a misordered
     * call still compiles and fills the wrong fields; callers must keep exactly this order.
     */
    public StoreListBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView storeList, LinearLayout emptyLayout, ImageView loadingIndicator, ImageView errorIcon
        , ImageView favoriteIcon, ImageView favoriteIconActive, TextView distanceText, ImageView directionsIcon
        , TextView hoursText, AppCompatSeekBar radiusSeekBar, LinearLayout radiusLayout, TextView addressText
        , TextView phoneText, RelativeLayout loadingLayout, ImageView closeIcon, TextView ratingText
        , TextView hoursLabel, TextView distanceLabel, LinearLayout footerLayout, android.view.View extraLabel, android.view.View infoLink) {
        super(bindingComponent, root, localFieldCount);
        this.storeList = storeList;
        this.emptyLayout = emptyLayout;
        this.loadingIndicator = loadingIndicator;
        this.errorIcon = errorIcon;
        this.favoriteIcon = favoriteIcon;
        this.favoriteIconActive = favoriteIconActive;
        this.distanceText = distanceText;
        this.directionsIcon = directionsIcon;
        this.hoursText = hoursText;
        this.radiusSeekBar = radiusSeekBar;
        this.radiusLayout = radiusLayout;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.loadingLayout = loadingLayout;
        this.closeIcon = closeIcon;
        this.ratingText = ratingText;
        this.hoursLabel = hoursLabel;
        this.distanceLabel = distanceLabel;
        this.footerLayout = footerLayout;
        this.extraLabel = extraLabel;
        this.infoLink = infoLink;
    }

    /**
     * Pairs with mExpiryText; its body is left to a subclass.
     */
    public abstract void setExpiryText(String expiryText);
}
