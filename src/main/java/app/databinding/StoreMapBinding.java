/*
 * Declares a data-binding holder for a store location layout with a map view, address, hours and
 * phone text, two buttons, an icon, and title and subtitle text. Concrete subclasses do the
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.subwayapp03.ui.common.StoreLocationMapView;

public abstract class StoreMapBinding extends ViewDataBinding {

    public final StoreLocationMapView storeMap;
    public final TextView addressText;
    public final TextView hoursText;
    public final TextView phoneText;
    public final RelativeLayout detailsContainer;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Defaults to false; nothing in this class sets it.
     */
    public boolean mapReady;

    /**
     * Only stores references. Several TextViews and two Buttons share types, so arguments in the
     * wrong order would still compile and bind the wrong views.
     */
    public StoreMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StoreLocationMapView storeMap,
            TextView addressText,
            TextView hoursText,
            TextView phoneText,
            RelativeLayout detailsContainer,
            Button primaryButton,
            Button secondaryButton,
            ImageView iconView,
            TextView titleText,
            TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storeMap = storeMap;
        this.addressText = addressText;
        this.hoursText = hoursText;
        this.phoneText = phoneText;
        this.detailsContainer = detailsContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
