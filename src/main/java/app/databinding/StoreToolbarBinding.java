/*
 * Binds a store toolbar of twenty-one views: logo, back icon, a Toolbar, an app bar and many
 * TextViews for name, address, phone, hours and other labels. It holds name, address, phone,
 * hours, open flag, a ROStore and an Impressum, each with an abstract setter for the subclass and
 * a concrete getter that returns the stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Impressum;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

public abstract class StoreToolbarBinding extends androidx.databinding.ViewDataBinding {

    public final TextView addressLabel;

    /**
     * Store fields start null or false and are written only by code outside this class.
     */
    public boolean mIsOpen;

    public final TextView footerLabel;

    public final TextView ratingLabel;

    public String mStoreHours;

    public final TextView cartLabel;

    public String mStoreName;

    public final Toolbar toolbar;

    public ROStore mStore;

    public final TextView hoursLabel;

    public final TextView infoLabel;

    public final TextView menuLabel;

    public Impressum mImprint;

    public final TextView countLabel;

    public final TextView distanceLabel;

    public String mStorePhone;

    public final TextView orderLabel;

    public final ImageView logo;

    public final TextView legalLabel;

    public String mStoreAddress;

    public final AppBarLayout appBar;

    public final TextView promoLabel;

    public final TextView titleLabel;

    public final ImageView backIcon;

    public final TextView subtitleLabel;

    public final TextView badgeLabel;

    public final TextView helpLabel;

    public final TextView phoneLabel;


    /**
     * Seventeen of the twenty-one views are TextViews, so the argument order must match this
     * signature exactly or labels will be swapped without any compile error.
     */
    public StoreToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logo, TextView titleLabel, TextView subtitleLabel, TextView addressLabel, TextView phoneLabel, TextView hoursLabel, TextView ratingLabel, TextView distanceLabel, AppBarLayout appBar, TextView menuLabel, TextView cartLabel, TextView orderLabel, TextView promoLabel, TextView infoLabel, TextView legalLabel, TextView helpLabel, Toolbar toolbar, ImageView backIcon, TextView badgeLabel, TextView countLabel, TextView footerLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.addressLabel = addressLabel;
        this.phoneLabel = phoneLabel;
        this.hoursLabel = hoursLabel;
        this.ratingLabel = ratingLabel;
        this.distanceLabel = distanceLabel;
        this.appBar = appBar;
        this.menuLabel = menuLabel;
        this.cartLabel = cartLabel;
        this.orderLabel = orderLabel;
        this.promoLabel = promoLabel;
        this.infoLabel = infoLabel;
        this.legalLabel = legalLabel;
        this.helpLabel = helpLabel;
        this.toolbar = toolbar;
        this.backIcon = backIcon;
        this.badgeLabel = badgeLabel;
        this.countLabel = countLabel;
        this.footerLabel = footerLabel;

    }

    /**
     * Setters are abstract, so whether they also store into the fields the getters read depends on
     * the subclass.
     */
    public abstract void setStoreName(String storeName);

    public abstract void setStoreAddress(String storeAddress);

    public abstract void setStorePhone(String storePhone);

    public abstract void setImprint(Impressum imprint);

    public abstract void setIsOpen(boolean isOpen);

    public abstract void setStoreHours(String storeHours);

    public abstract void setStore(ROStore store);

    /**
     * Each getter returns the field as last written, null or false until then.
     */
    public ROStore getStore() {
        return mStore;
    }

    public String getStoreName() {
        return mStoreName;
    }

    public String getStoreAddress() {
        return mStoreAddress;
    }

    public String getStorePhone() {
        return mStorePhone;
    }

    public String getStoreHours() {
        return mStoreHours;
    }

    public boolean getIsOpen() {
        return mIsOpen;
    }

    public Impressum getImprint() {
        return mImprint;
    }
}
