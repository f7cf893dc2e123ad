/*
 * Binds a store record and a name string onto a store card: address lines, a row of feature icons
 * and font choices. executeBindings snapshots and clears mDirtyFlags. When bit 0x2 or 0x4 is set,
 * it reads the store's address, features and hours, null-checking each level, and sets each
 * feature icon's alpha and content description from one boolean. Two values are read lazily:
 * isROEnabled only when the store is online, and curbside hours only when the curbside feature is
 * present, each tracked by extra bits in the local copy of the flags. Fonts are applied only on
 * the 0x4 pass that invalidateAll requests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.FontUtils;

public class StoreInfoBinding extends StoreCardBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 17 to 21 are found by view id, and the constructor casts these slot numbers, so
        // both must change together.
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.store_info, 17);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.currently_selected, 18);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.store_label_card, 19);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.directions, 20);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.features, 21);
    }
    /**
     * Starts all-ones, and the constructor's invalidateAll replaces it with 0x4. The masks in
     * executeBindings are 0x6 for store data, 0x5 for the hoursView text and 0x4 alone for fonts.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout storeInfoLayout;
    public final TextView currentlySelectedLabel;
    public final LinearLayout featuresLayout;

    public StoreInfoBinding(DataBindingComponent bindingComponent, View view) {
        // 22 slots, indices 0 to 21, one per mapped view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, sIncludes, sViewsWithIds));
    }
    public StoreInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.TextView) bindings[3]
            );
        this.nameView.setTag(null);
        this.addressView.setTag(null);
        this.phoneView.setTag(null);
        this.logoView.setTag(null);
        this.badgeView.setTag(null);
        this.hoursView.setTag(null);
        this.distanceView.setTag(null);
        this.iconView.setTag(null);
        // Slots 0, 1 and 14 are kept as fields of this class instead of being passed to the
        // superclass.
        this.storeInfoLayout = (android.widget.RelativeLayout) bindings[0];
        this.storeInfoLayout.setTag(null);
        this.currentlySelectedLabel = (android.widget.TextView) bindings[1];
        this.currentlySelectedLabel.setTag(null);
        this.featuresLayout = (android.widget.LinearLayout) bindings[14];
        this.featuresLayout.setTag(null);
        this.arrowView.setTag(null);
        this.checkView.setTag(null);
        this.favoriteView.setTag(null);
        this.priceView.setTag(null);
        this.ratingView.setTag(null);
        this.ctaView.setTag(null);
        setRootTag(root);
        // Called last so that the first pass runs only after every field above is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roAddressAddressLine1 = null;
        java.lang.String storeNameValue = storeName;
        boolean isROEnabled = false;
        com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.LocationFeatures roStoreLocationFeatures = null;
        boolean isOnline = false;
        com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore roStore = this.store;
        boolean isOpenLate = false;
        boolean haveCurbsideHours = false;
        java.lang.String roAddressAddressLine2 = null;
        java.lang.String hasPickupFeatureDesc = null;
        boolean hasPickupFeature = false;
        com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.RestaurantOperatingHours roStoreLocationHoursRestaurantOperatingHours = null;
        com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.CurbsideHours roStoreLocationHoursCurbsideHours = null;
        boolean hasDriveThroughFeature = false;
        com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.Address roStoreAddress = null;
        java.lang.String driveThroughDesc = null;
        java.lang.String hasCurbSideDesc = null;
        float hasBreakfastAlpha = 0;
        float hasDriveTHAlpha = 0;
        float hasCurbSideAlpha = 0;
        java.lang.String hasBreakfastDesc = null;
        float openLateAlpha = 0;
        com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.LocationHours roStoreLocationHours = null;
        java.lang.String openLateDesc = null;
        boolean isOpen24Hours = false;
        java.lang.String openHoursDesc = null;
        float openHoursAlpha = 0;
        boolean hasCurbSideFeature = false;
        boolean hasBreakfastFeature = false;

        // Mask 0x6 covers both bit 0x2 and the full-invalidate bit 0x4, so all store-derived
        // values are recomputed together.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null store, the address, features, hours and online flag all keep their
                // defaults.
                if (roStore != null) {
                    roStoreAddress = roStore.getAddress();
                    roStoreLocationFeatures = roStore.getLocationFeatures();
                    roStoreLocationHours = roStore.getLocationHours();
                    isOnline = roStore.isOnline();
                }


                // Records isOnline in the local copy as bit 0x100000000 when true or 0x80000000
                // when false; the first is what later allows isROEnabled to be read.
                if((dirtyFlags & 0x6L) != 0) {
                    if(isOnline) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                if (roStoreAddress != null) {
                    roAddressAddressLine2 = roStoreAddress.getFormattedAddressLine2();
                    roAddressAddressLine1 = roStoreAddress.getFormattedAddressLine1();
                }

                // A null features object leaves all four feature flags false, so those icons get
                // 0.05 alpha and their _no descriptions.
                if (roStoreLocationFeatures != null) {
                    hasBreakfastFeature = roStoreLocationFeatures.getHasBreakfast();
                    hasPickupFeature = roStoreLocationFeatures.getHasPickup();
                    hasDriveThroughFeature = roStoreLocationFeatures.getHasDriveThrough();
                    hasCurbSideFeature = roStoreLocationFeatures.getHasCurbSide();
                }


                if((dirtyFlags & 0x6L) != 0) {
                    if(hasBreakfastFeature) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                if((dirtyFlags & 0x6L) != 0) {
                    if(hasPickupFeature) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                if((dirtyFlags & 0x6L) != 0) {
                    if(hasDriveThroughFeature) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }


                if((dirtyFlags & 0x6L) != 0) {
                    // Bit 0x10000 marks curbside as present; curbside hours are fetched below only
                    // when it is set.
                    if(hasCurbSideFeature) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // Operating hours are read only through a non-null hours object; otherwise
                // isOpen24Hours and isOpenLate stay false.
                if (roStoreLocationHours != null) {
                    roStoreLocationHoursRestaurantOperatingHours = roStoreLocationHours.getRestaurantOperatingHours();
                }

                // available features are drawn fully opaque, missing ones nearly transparent
                hasBreakfastDesc = logoView.getResources().getString(hasBreakfastFeature ? com.gallavex.mobile.emea.tuki.R.string.accessibility_breakfast : com.gallavex.mobile.emea.tuki.R.string.accessibility_breakfast_no);
                hasBreakfastAlpha = hasBreakfastFeature ? 1.0F  :   0.05F;
                // arrowView's description follows hasPickupFeature, while its alpha is set later
                // from isOnline and isROEnabled, so the two come from different inputs.
                hasPickupFeatureDesc = arrowView.getResources().getString(hasPickupFeature ? com.gallavex.mobile.emea.tuki.R.string.accessibility_mobile_ordering : com.gallavex.mobile.emea.tuki.R.string.accessibility_mobile_ordering_no);
                hasDriveTHAlpha = hasDriveThroughFeature ? 1.0F  :   0.05F;
                driveThroughDesc = iconView.getResources().getString(hasDriveThroughFeature ? com.gallavex.mobile.emea.tuki.R.string.accessibility_drive : com.gallavex.mobile.emea.tuki.R.string.accessibility_drive_no);
                hasCurbSideAlpha = hasCurbSideFeature ? 1.0F  :   0.05F;
                hasCurbSideDesc = badgeView.getResources().getString(hasCurbSideFeature ? com.gallavex.mobile.emea.tuki.R.string.accessibility_curbside_pickup : com.gallavex.mobile.emea.tuki.R.string.accessibility_curbside_pickup_no);

                if (roStoreLocationHoursRestaurantOperatingHours != null) {
                    // isOpen24Hours is given the root view's context.
                    isOpen24Hours = roStoreLocationHoursRestaurantOperatingHours.isOpen24Hours(getRoot().getContext());
                    isOpenLate = roStoreLocationHoursRestaurantOperatingHours.isOpenLate();
                }


                if((dirtyFlags & 0x6L) != 0) {
                    if(isOpen24Hours) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                if((dirtyFlags & 0x6L) != 0) {
                    if(isOpenLate) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // Opening all day drives checkView and opening late drives favoriteView, each
                // getting alpha 1 or 0.05 and a matching description.
                openHoursDesc = checkView.getResources().getString(isOpen24Hours ? com.gallavex.mobile.emea.tuki.R.string.accessibility_open_hours : com.gallavex.mobile.emea.tuki.R.string.accessibility_open_hours_no);
                openHoursAlpha = isOpen24Hours ? 1.0F  :   0.05F;
                openLateDesc = favoriteView.getResources().getString(isOpenLate ? com.gallavex.mobile.emea.tuki.R.string.accessibility_open_late : com.gallavex.mobile.emea.tuki.R.string.accessibility_open_late_no);
                openLateAlpha = isOpenLate ? 1.0F  :   0.05F;
        }

        // Bit 0x100000000 is set only when the store is online, so isROEnabled is read only then;
        // for an offline store it stays false.
        if((dirtyFlags & 0x100000000L) != 0) {

                if(roStoreLocationFeatures != null) {
                    isROEnabled = roStoreLocationFeatures.isROEnabled();
                }
        }

        // Bit 0x10000 is set only when hasCurbSideFeature is true, so curbside hours are fetched
        // only in that case, and haveCurbsideHours is true when that object is non-null.
        if((dirtyFlags & 0x10000L) != 0) {

                if(roStoreLocationHours != null) {
                    roStoreLocationHoursCurbsideHours = roStoreLocationHours.getCurbsideHours();
                }

                haveCurbsideHours = (roStoreLocationHoursCurbsideHours) != (null);
        }
        boolean isROEnableBoolean = false;
        boolean haveCurbsideHoursBoolean = false;
        float roEnabledAlpha = 0;
        int featuresVisibility = 0;

        if((dirtyFlags & 0x6L) != 0) {


                // Both ternaries reduce to a logical AND, because whichever way the inner test
                // goes, the false branch returns the first operand. haveCurbsideHoursBoolean is
                // hasCurbSideFeature && haveCurbsideHours; for example, curbside present but no
                // hours object gives false and hides featuresLayout. isROEnableBoolean is isOnline
                // && isROEnabled.
                haveCurbsideHoursBoolean = hasCurbSideFeature ? (haveCurbsideHours) : ((haveCurbsideHours) ?(hasCurbSideFeature):(hasCurbSideFeature));
                isROEnableBoolean = isOnline ? (isROEnabled) : ((isROEnabled) ?(isOnline):(isOnline));


                if((dirtyFlags & 0x6L) != 0) {
                    if(haveCurbsideHoursBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                if((dirtyFlags & 0x6L) != 0) {
                    if(isROEnableBoolean) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // The RO result sets arrowView's alpha, and the curbside result switches
                // featuresLayout between VISIBLE and GONE.
                roEnabledAlpha = isROEnableBoolean ? 1.0F  :   0.05F;
                featuresVisibility = haveCurbsideHoursBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Writes every store-derived value under the same 0x6 mask used to compute it, so default
        // values never overwrite the views on passes where the mask is clear.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, roAddressAddressLine1);
            TextViewBindingAdapter.setText(this.addressView, roAddressAddressLine2);
            this.featuresLayout.setVisibility(featuresVisibility);
            // setAlpha is guarded by API level 11 and setContentDescription by API level 4,
            // checked against the SDK level reported by the binding library.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {

                this.logoView.setAlpha(hasBreakfastAlpha);
                this.badgeView.setAlpha(hasCurbSideAlpha);
                this.iconView.setAlpha(hasDriveTHAlpha);
                this.arrowView.setAlpha(roEnabledAlpha);
                this.checkView.setAlpha(openHoursAlpha);
                this.favoriteView.setAlpha(openLateAlpha);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 4) {

                this.logoView.setContentDescription(hasBreakfastDesc);
                this.badgeView.setContentDescription(hasCurbSideDesc);
                this.iconView.setContentDescription(driveThroughDesc);
                this.arrowView.setContentDescription(hasPickupFeatureDesc);
                this.checkView.setContentDescription(openHoursDesc);
                this.favoriteView.setContentDescription(openLateDesc);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Font names come from string resources: normal for nameView, addressView and
            // hoursView, bold for phoneView and ctaView, and medium for distanceView, the selected
            // label, priceView and ratingView.
            FontUtils.applyFont(this.nameView, this.nameView.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.normal));
            FontUtils.applyFont(this.addressView, this.addressView.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.normal));
            FontUtils.applyFont(this.phoneView, this.phoneView.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.bold));
            FontUtils.applyFont(this.hoursView, this.hoursView.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.normal));
            FontUtils.applyFont(this.distanceView, this.distanceView.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.medium));
            FontUtils.applyFont(this.currentlySelectedLabel, this.currentlySelectedLabel.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.medium));
            FontUtils.applyFont(this.priceView, this.priceView.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.medium));
            FontUtils.applyFont(this.ratingView, this.ratingView.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.medium));
            FontUtils.applyFont(this.ctaView, this.ctaView.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.bold));
        }
        // Mask 0x5 includes the full-invalidate bit 0x4, so the first pass puts storeName into
        // hoursView.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.hoursView, storeNameValue);
        }
    }
}
