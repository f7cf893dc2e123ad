/*
 * Binds a store details screen. Each setter stores one value (store, favorite flag, open flag,
 * phone or address), raises its own bit in a shared dirty mask and asks for a rebind.
 * executeBindings copies and clears that mask under the object lock, then recomputes only the view
 * state whose masks overlap the copy, so one setter refreshes a limited group of views. Bit 0x100,
 * set by invalidateAll, is in every block's mask and forces a full pass that also applies fixed
 * fonts. Two included bindings, a toolbar and a store info header, are invalidated, checked for
 * pending work and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.util.FontUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.Address;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.LocationFeatures;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.LocationHours;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.RestaurantOperatingHours;

/**
 * Binding for the store details layout. It maps the inflated views, converts the bound store,
 * favorite, open, phone, address and distance values into view state, and forwards binding calls
 * to the included toolbarBinding layout.
 */
public class StoreDetailsBinding2 extends StoreDetailBinding {

    /**
     * Describes the toolbar and store info header includes; it is built in the static block before
     * any instance maps its views.
     */
    public static final IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slots of the allocated array for views found by id instead of by binding
     * tag; mapBindings uses it to fill slots 42 to 77.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The layout has 70 binding slots. Slots 0 to 40 are tagged views, slot 41 is the included
        // toolbarBinding, and slots 42 to 69 are found by id through viewIdMap. Every cast index in the
        // constructor must stay inside this range.
        includedLayouts = new IncludedLayouts(70);
        // The toolbarBinding include sits under the root view, index 0, and its binding is stored in slot
        // 41. This slot is passed to the superclass as the toolbarBinding binding.
        includedLayouts.setIncludes(0, new String[] {"toolbar_layout", "store_info_header"}, new int[] {41, 78}, new int[] {R.layout.toolbar_layout, R.layout.store_info_header});
        // Each slot number here must match the index the constructor casts for that view, or a
        // view lands in the wrong field or the cast throws ClassCastException.
        viewIdMap.put(R.id.info_view, 42);
        viewIdMap.put(R.id.card_subview, 43);
        viewIdMap.put(R.id.ll_store_search_inside, 44);
        viewIdMap.put(R.id.item_store_details_layout, 45);
        viewIdMap.put(R.id.distancePanel, 46);
        viewIdMap.put(R.id.ll_call_direction, 47);
        viewIdMap.put(R.id.hours_layout, 48);
        viewIdMap.put(R.id.open_until_header, 49);
        viewIdMap.put(R.id.features_layout, 50);
        viewIdMap.put(R.id.curbside_layout_hours, 51);
        viewIdMap.put(R.id.curbsideLayout, 52);
        viewIdMap.put(R.id.delivery_layout, 53);
        viewIdMap.put(R.id.has_delivery_layout, 54);
        viewIdMap.put(R.id.has_delivery_expanded, 55);
        viewIdMap.put(R.id.drive_thru_layout, 56);
        viewIdMap.put(R.id.drive_thru_expanded, 57);
        viewIdMap.put(R.id.in_store_pickup_layout, 58);
        viewIdMap.put(R.id.open_24_hours_expanded, 59);
        viewIdMap.put(R.id.open_late_expanded, 60);
        viewIdMap.put(R.id.breakfast_layout, 61);
        viewIdMap.put(R.id.breakfast_menu_expanded, 62);
        viewIdMap.put(R.id.halal_layout, 63);
        viewIdMap.put(R.id.halal_image, 64);
        viewIdMap.put(R.id.features_header, 65);
        viewIdMap.put(R.id.features_expanded_divider, 66);
        viewIdMap.put(R.id.center, 67);
        viewIdMap.put(R.id.store_expanded_divider, 68);
        viewIdMap.put(R.id.pickup_here, 69);
        // Slots 70 to 77 use the fully qualified R class and match the constructor's last eight
        // view casts, which come just before the header binding in slot 78.
        viewIdMap.put(com.gallavex.mobile.emea.tuki.R.id.breakfast_hours_text, 70);
        viewIdMap.put(com.gallavex.mobile.emea.tuki.R.id.content_container, 71);
        viewIdMap.put(com.gallavex.mobile.emea.tuki.R.id.curbside_hours_text, 72);
        viewIdMap.put(com.gallavex.mobile.emea.tuki.R.id.hours_list, 73);
        viewIdMap.put(com.gallavex.mobile.emea.tuki.R.id.hours_toggle, 74);
        viewIdMap.put(com.gallavex.mobile.emea.tuki.R.id.hours_toggle_icon, 75);
        viewIdMap.put(com.gallavex.mobile.emea.tuki.R.id.phone_text, 76);
        viewIdMap.put(com.gallavex.mobile.emea.tuki.R.id.status_text, 77);
    }

    /**
     * Setters OR in bits 0x2, 0x8, 0x10, 0x20 and 0x40, and invalidateAll replaces the value with
     * 0x100. Starting at -1L marks everything dirty until the constructor's invalidateAll narrows
     * it. The setters, executeBindings, hasPendingBindings and invalidateAll touch it only inside
     * synchronized(this).
     */
    public long dirtyFlags = -1L;
    /**
     * Root view from slot 0; like the six rows below it, it is held only by this class and not
     * passed to the superclass.
     */
    public final RelativeLayout container;
    /**
     * Feature rows from slots 17, 20, 24, 27, 30 and 33; executeBindings sets their visibility
     * only when bit 0x40 or 0x100 is dirty.
     */
    public final RelativeLayout driveThroughLayout;
    public final RelativeLayout roEnabledLayout;
    public final RelativeLayout open24HoursLayout;
    public final RelativeLayout openLateLayout;
    public final RelativeLayout breakfastLayout;
    public final RelativeLayout halalLayout;

    /**
     * Collects the layout into a 79-entry array, one entry per slot 0 to 78, then delegates to the
     * three-argument constructor.
     */
    public StoreDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, includedLayouts, viewIdMap));
    }

    /**
     * Receives the slot array filled by mapBindings. Most slots go to the superclass's fields in
     * the order of its constructor parameters, while slots 0, 17, 20, 24, 27, 30 and 33 are kept
     * in this class's own fields.
     */
    public StoreDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] allocated) {
        // Slot 41 is cast to ToolbarBinding2 and slot 78 to StoreInfoHeaderBinding, so those two
        // slots must hold bindings rather than views.
        super(bindingComponent, root, 1
                , (TextView) allocated[1]
                , (LinearLayout) allocated[61]
                , (ImageView) allocated[62]
                , (TextView) allocated[31]
                , (RelativeLayout) allocated[43]
                , (View) allocated[67]
                , (LinearLayout) allocated[52]
                , (RelativeLayout) allocated[51]
                , (ImageView) allocated[12]
                , (TextView) allocated[13]
                , (RelativeLayout) allocated[53]
                , (Button) allocated[8]
                , (LinearLayout) allocated[46]
                , (ImageView) allocated[57]
                , (TextView) allocated[18]
                , (LinearLayout) allocated[56]
                , (ImageView) allocated[9]
                , (TextView) allocated[36]
                , (RelativeLayout) allocated[37]
                , (View) allocated[66]
                , (RelativeLayout) allocated[65]
                , (RelativeLayout) allocated[50]
                , (TextView) allocated[35]
                , (ImageView) allocated[64]
                , (LinearLayout) allocated[63]
                , (TextView) allocated[34]
                , (ImageView) allocated[55]
                , (TextView) allocated[15]
                , (LinearLayout) allocated[54]
                , (TextView) allocated[26]
                , (TextView) allocated[32]
                , (TextView) allocated[14]
                , (TextView) allocated[19]
                , (TextView) allocated[16]
                , (TextView) allocated[23]
                , (RelativeLayout) allocated[48]
                , (TextView) allocated[29]
                , (LinearLayout) allocated[58]
                , (View) allocated[42]
                , (LinearLayout) allocated[45]
                , (TextView) allocated[6]
                , (TextView) allocated[2]
                , (LinearLayout) allocated[47]
                , (LinearLayout) allocated[44]
                , (ImageView) allocated[21]
                , (TextView) allocated[22]
                , (ImageView) allocated[59]
                , (TextView) allocated[25]
                , (ImageView) allocated[60]
                , (TextView) allocated[28]
                , (TextView) allocated[10]
                , (RelativeLayout) allocated[49]
                , (RecyclerView) allocated[11]
                , (Button) allocated[40]
                , (Button) allocated[7]
                , (RelativeLayout) allocated[69]
                , (View) allocated[68]
                , (TextView) allocated[38]
                , (TextView) allocated[39]
                , (ToolbarBinding2) allocated[41]
                , (TextView) allocated[4]
                , (TextView) allocated[5]
                , (TextView) allocated[3]
            , (android.widget.TextView) allocated[70]
            , (android.view.View) allocated[71]
            , (android.widget.TextView) allocated[72]
            , (androidx.recyclerview.widget.RecyclerView) allocated[73]
            , (android.view.View) allocated[74]
            , (android.view.View) allocated[75]
            , (android.widget.TextView) allocated[76]
            , (android.widget.TextView) allocated[77]
            , (StoreInfoHeaderBinding) allocated[78]
            );
        // Clears the tags mapBindings used to locate the tagged views, once each view has been
        // stored in a field.
        this.nameText.setTag(null);
        this.distanceText.setTag(null);
        this.openIcon.setTag(null);
        this.openText.setTag(null);
        this.callButton.setTag(null);
        this.addressText.setTag(null);
        this.favoriteIcon.setTag(null);
        this.hoursText.setTag(null);
        this.actionsLayout.setTag(null);
        this.servicesText.setTag(null);
        this.serviceLabel.setTag(null);
        this.mapText.setTag(null);
        this.mapLabel.setTag(null);
        this.hoursTitle.setTag(null);
        this.hoursText.setTag(null);
        this.mondayText.setTag(null);
        this.tuesdayText.setTag(null);
        this.wednesdayText.setTag(null);
        this.weekText.setTag(null);
        this.fridayText.setTag(null);
        this.saturdayText.setTag(null);
        // The root is read from slot 0. Its tag is cleared here, and setRootTag below attaches
        // this binding to it.
        this.container = (RelativeLayout) allocated[0];
        this.container.setTag(null);
        this.driveThroughLayout = (RelativeLayout) allocated[17];
        this.driveThroughLayout.setTag(null);
        this.roEnabledLayout = (RelativeLayout) allocated[20];
        this.roEnabledLayout.setTag(null);
        this.open24HoursLayout = (RelativeLayout) allocated[24];
        this.open24HoursLayout.setTag(null);
        this.openLateLayout = (RelativeLayout) allocated[27];
        this.openLateLayout.setTag(null);
        this.breakfastLayout = (RelativeLayout) allocated[30];
        this.breakfastLayout.setTag(null);
        this.halalLayout = (RelativeLayout) allocated[33];
        this.halalLayout.setTag(null);
        this.holidayIcon.setTag(null);
        this.holidayText.setTag(null);
        this.closedText.setTag(null);
        this.reopenText.setTag(null);
        this.reopenLabel.setTag(null);
        this.servicesList.setTag(null);
        this.orderButton.setTag(null);
        this.orderButton.setTag(null);
        this.footerText.setTag(null);
        this.footerLabel.setTag(null);
        // Registers the toolbarBinding as a child binding so that its rebinding and pending state follow
        // this binding.
        setContainedBinding(this.toolbarBinding);
        // Registers the header binding as a child too, so pending state and execution reach it
        // alongside the toolbar.
        setContainedBinding(this.storeInfoHeader);
        this.extraText1.setTag(null);
        this.extraText2.setTag(null);
        this.extraText3.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Sets the mask to 0x100 and requests a rebind, so the first pass fills every view and
        // applies the fixed fonts.
        invalidateAll();
    }

    @Override
    public void setAddress(String address) {
        // The value is stored before the bit is raised, so a pass that sees the bit reads the new
        // address.
        this.address = address;
        synchronized (this) {
            // Address bit. Only the plain footerLabel reads it, under mask 0x102.
            dirtyFlags |= 2;
        }
        // Listeners are notified before the rebind is requested. requestRebind schedules
        // executeBindings rather than running it inline.
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setOpen(boolean open) {
        this.open = open;
        synchronized (this) {
            // Bit 0x20 drives the expand icon's rotation and description and the visibility of
            // actionsLayout and servicesList, all under mask 0x120.
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
        synchronized (this) {
            // Bit 0x8 only affects fridayText's text, under mask 0x108.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(475);
        super.requestRebind();
    }

    @Override
    public void setStore(ROStore store) {
        this.store = store;
        synchronized (this) {
            // Bit 0x40 reruns every store-derived value: feature visibility and alpha, hours rows,
            // the formatted address text and the order button state, all under mask 0x140.
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(586);
        super.requestRebind();
    }

    @Override
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
        synchronized (this) {
            // Bit 0x10 selects the string shown in footerText, under mask 0x110.
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(591);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called during this pass raises its
        // bit in the field and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bound values are read into locals once, and every later step uses these copies.
        String address = this.address;
        String phone = this.phone;
        boolean isFavorite = this.favorite;
        boolean open = this.open;
        ROStore store = this.store;
        // The distance value comes from the inherited field; its block runs under mask 0x180,
        // which is bit 0x80 plus the full-pass bit 0x100.
        int distance_extracted = this.distance;
        String expandButtonDesc = null;
        boolean enableOrder_extracted = false;
        boolean displayFeatures = false;
        String BreakfastMenuAlpha = null;
        String driveThruAlhpa = null;
        String happyHoursAlpha = null;
        String happyHoursFeatureAlpa = null;
        String storePickupAlpha = null;
        String goodDayFontFamily = null;
        String hasDeliveryAlpha = null;
        String openLateLabelFont = null;
        boolean online_extracted = false;
        boolean roEnabled = false;
        boolean open_extracted = false;
        String address_getFormattedAddress = null;
        String name = null;
        float driveTextAlha = 0.0f;
        int showRoIcon = 0;
        float curbsideAlhaIcon = 0.0f;
        float distanceAlpha = 0.0f;
        float orderAlpha = 0.0f;
        int showDriveThru = 0;
        int halalDim = 0;
        int showBreakfast = 0;
        int showHappyHourFeature = 0;
        int open24HoursVisibility = 0;
        int expandIconRotate = 0;
        int curbsideIcon1 = 0;
        // The high bits ORed into the local mask inside each block only record which branch was
        // taken; of those, only 0x4000 is read again further down.
        if ((dirtyFlags & 0x110L) != 0) {
            if((dirtyFlags & 0x110L) != 0) {
                if(isFavorite) {
                    dirtyFlags |= 0x400000000000L;
                }
                else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
            // Example: favorite true picks R.string.restaurant_title and false picks
            // R.string.restaurant, both read through footerText's resources.
            if(isFavorite) {
                name = this.footerText.getResources().getString(R.string.restaurant_title);
            }
            else {
                name = this.footerText.getResources().getString(R.string.restaurant);
            }
        }

        if ((dirtyFlags & 0x120L) != 0) {
            if((dirtyFlags & 0x120L) != 0) {
                if(open) {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x400000000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x200000000L;
                }
            }
            // Example: open true gives rotation 0, description Collapsed Button and VISIBLE; open
            // false gives rotation 180, Expanded Button and GONE.
            if(open) {
                expandButtonDesc = "Collapsed Button";
                expandIconRotate = 0;
                curbsideIcon1 = View.VISIBLE;
            }
            else {
                expandButtonDesc = "Expanded Button";
                expandIconRotate = 180;
                curbsideIcon1 = View.GONE;
            }
        }

        // These locals are reset on every pass, so values from an earlier store never leak into a
        // later one.
        if ((dirtyFlags & 0x140L) != 0) {

            LocationFeatures features = null;
            Address address_extracted = null;
            LocationHours location_extracted = null;
            RestaurantOperatingHours hours_extracted = null;
            boolean hasDriveThrough = false;
            boolean showCurbside = false;
            boolean hasHalal = false;
            boolean hasBreakfast = false;
            boolean hoursExpanded = false;
            boolean hoursAvaliable = false;
            // A null store leaves every derived value at its default: false flags and null address
            // and hours. All feature rows are then GONE, the alphas take their dimmed values and
            // ordering stays disabled.
            if(store != null) {
                features = store.getLocationFeatures();
                online_extracted = store.isOnline();
                address_extracted = store.getAddress();
                location_extracted = store.getLocationHours();
            }
            if((dirtyFlags & 0x140L) != 0) {
                // Bit 0x4000 marks an online store; the open check further down calls isOpen only
                // when this bit was set in this pass.
                if(online_extracted) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // Features are read only when the store has them; otherwise all five feature flags
            // stay false.
            if(features != null) {
                roEnabled = features.isROEnabled();
                hasDriveThrough = features.getHasDriveThrough();
                showCurbside = features.getHasCurbSide();
                hasHalal = features.getHasHalal();
                hasBreakfast = features.getHasBreakfast();
            }
            if((dirtyFlags & 0x140L) != 0) {
                if(roEnabled) {
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x100000000000000L;
                }
                else {
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x80000000000000L;
                }
            }
            if((dirtyFlags & 0x140L) != 0) {
                if(hasDriveThrough) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x140L) != 0) {
                if(showCurbside) {
                    dirtyFlags |= 0x40000000000L;
                }
                else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
            if((dirtyFlags & 0x140L) != 0) {
                if(hasHalal) {
                    dirtyFlags |= 0x4000000000000L;
                }
                else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
            if((dirtyFlags & 0x140L) != 0) {
                if(hasBreakfast) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if (address_extracted != null) {
                address_getFormattedAddress = address_extracted.getFormattedAddress();
            }
            if (location_extracted != null) {
                hours_extracted = location_extracted.getRestaurantOperatingHours();
            }
            // Example: roEnabled false gives holidayText alpha 0.1, holidayIcon alpha 0.05 and
            // hides roEnabledLayout; roEnabled true gives 1.0, 1.0 and VISIBLE. Curbside only
            // changes openIcon and openText alpha, to 1.0 or 0.05.
            driveTextAlha = roEnabled ? 1.0f : 0.1f;
            showRoIcon = roEnabled ? View.VISIBLE : View.GONE;
            distanceAlpha = roEnabled ? 1.0f : 0.05f;
            showDriveThru = hasDriveThrough ? View.VISIBLE : View.GONE;
            curbsideAlhaIcon = showCurbside ? 1.0f : 0.05f;
            halalDim = hasHalal ? View.VISIBLE : View.GONE;
            showBreakfast = hasBreakfast ? View.VISIBLE : View.GONE;
            // isOpenLate drives openLateLayout's visibility, and isOpen24Hours, which takes the
            // root's Context, drives open24HoursLayout's visibility.
            if (hours_extracted != null) {
                hoursExpanded = hours_extracted.isOpenLate();
                hoursAvaliable = hours_extracted.isOpen24Hours(getRoot().getContext());
            }
            if((dirtyFlags & 0x140L) != 0) {
                if(hoursExpanded) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x140L) != 0) {
                if(hoursAvaliable) {
                    dirtyFlags |= 0x10000000000L;
                }
                else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
            showHappyHourFeature = hoursExpanded ? View.VISIBLE : View.GONE;
            open24HoursVisibility = hoursAvaliable ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x180L) != 0) {
            // distance value 3 switches the feature labels to the medium font
            if(distance_extracted == 3) {
                displayFeatures = true;
            }
            else {
                displayFeatures = false;
            }
            if((dirtyFlags & 0x180L) != 0) {
                if(displayFeatures) {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x40000000L;
                    dirtyFlags |= 0x100000000L;
                    dirtyFlags |= 0x100000000000L;
                    dirtyFlags |= 0x1000000000000L;
                    dirtyFlags |= 0x10000000000000L;
                    dirtyFlags |= 0x40000000000000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x80000000L;
                    dirtyFlags |= 0x80000000000L;
                    dirtyFlags |= 0x800000000000L;
                    dirtyFlags |= 0x8000000000000L;
                    dirtyFlags |= 0x20000000000000L;
                }
            }
            // Each font name is read as a string resource through its own view's resources and
            // applied further down by FontUtils.applyFont. Any distance other than 3, including
            // zero, picks graphik_regular for all eight labels.
            if(displayFeatures) {
                driveThruAlhpa = this.servicesText.getResources().getString(R.string.graphik_medium);
                goodDayFontFamily = this.weekText.getResources().getString(R.string.graphik_medium);
                hasDeliveryAlpha = this.tuesdayText.getResources().getString(R.string.graphik_medium);
                BreakfastMenuAlpha = this.mapLabel.getResources().getString(R.string.graphik_medium);
                openLateLabelFont = this.hoursTitle.getResources().getString(R.string.graphik_medium);
                happyHoursAlpha = this.hoursText.getResources().getString(R.string.graphik_medium);
                happyHoursFeatureAlpa = this.mondayText.getResources().getString(R.string.graphik_medium);
                storePickupAlpha = this.wednesdayText.getResources().getString(R.string.graphik_medium);
            }
            else {
                driveThruAlhpa = this.servicesText.getResources().getString(R.string.graphik_regular);
                goodDayFontFamily = this.weekText.getResources().getString(R.string.graphik_regular);
                hasDeliveryAlpha = this.tuesdayText.getResources().getString(R.string.graphik_regular);
                BreakfastMenuAlpha = this.mapLabel.getResources().getString(R.string.graphik_regular);
                openLateLabelFont = this.hoursTitle.getResources().getString(R.string.graphik_regular);
                happyHoursAlpha = this.hoursText.getResources().getString(R.string.graphik_regular);
                happyHoursFeatureAlpa = this.mondayText.getResources().getString(R.string.graphik_regular);
                storePickupAlpha = this.wednesdayText.getResources().getString(R.string.graphik_regular);
            }
        }

        // Example: a store that is online and open gives open_extracted true; an offline store
        // skips isOpen, and the next step forces false.
        if ((dirtyFlags & 0x4000L) != 0 && store != null) {
            open_extracted = store.isOpen();
        }
        // When the store block did not run, the else branch sets open_extracted to false. It is
        // used only inside 0x140 blocks, so no view changes from it then.
        if((dirtyFlags & 0x140L) != 0) {
            if(!online_extracted) {
                open_extracted = false;
            }
            if((dirtyFlags & 0x140L) != 0) {
                if(open_extracted) {
                    dirtyFlags |= 0x1000000000L;
                }
                else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        }
        else {
            open_extracted = false;
        }
        if((dirtyFlags & 0x140L) != 0) {
            // ordering needs an open, online store with remote ordering enabled
            if(open_extracted) {
                // Example: open true with roEnabled false leaves the order button disabled at
                // alpha 0.4; open and roEnabled both true enable it at alpha 1.0.
                enableOrder_extracted = roEnabled;
            }
            if((dirtyFlags & 0x140L) != 0) {
                if(enableOrder_extracted) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            orderAlpha = enableOrder_extracted ? 1.0f : 0.4f;
        }
        if((dirtyFlags & 0x140L) != 0) {
            // nameText receives the formatted address, which is null when the store or its address
            // is null.
            TextViewBindingAdapter.setText(this.nameText, address_getFormattedAddress);
            this.driveThroughLayout.setVisibility(showDriveThru);
            this.roEnabledLayout.setVisibility(showRoIcon);
            this.open24HoursLayout.setVisibility(open24HoursVisibility);
            this.openLateLayout.setVisibility(showHappyHourFeature);
            this.breakfastLayout.setVisibility(showBreakfast);
            this.halalLayout.setVisibility(halalDim);
            this.orderButton.setEnabled(enableOrder_extracted);
            // View.setAlpha exists from API level 11, hence the SDK check before the alpha calls;
            // the visibility and enabled calls above it need no check.
            if (getBuildSdkInt() >= 11) {
                this.openIcon.setAlpha(curbsideAlhaIcon);
                this.openText.setAlpha(curbsideAlhaIcon);
                this.holidayIcon.setAlpha(distanceAlpha);
                this.holidayText.setAlpha(driveTextAlha);
                this.orderButton.setAlpha(orderAlpha);
            }
        }
        // On a full pass, the font set here for hoursText is replaced by the fixed graphik_medium
        // below, because the 0x100 block runs after this one.
        if ((dirtyFlags & 0x180L) != 0) {
            FontUtils.applyFont(this.servicesText, driveThruAlhpa);
            FontUtils.applyFont(this.mapLabel, BreakfastMenuAlpha);
            FontUtils.applyFont(this.hoursTitle, openLateLabelFont);
            FontUtils.applyFont(this.hoursText, happyHoursAlpha);
            FontUtils.applyFont(this.mondayText, happyHoursFeatureAlpa);
            FontUtils.applyFont(this.tuesdayText, hasDeliveryAlpha);
            FontUtils.applyFont(this.wednesdayText, storePickupAlpha);
            FontUtils.applyFont(this.weekText, goodDayFontFamily);
        }
        // Runs when bit 0x100 is set, which invalidateAll does, so these fixed fonts are applied
        // only on full passes and not after single setter changes.
        if ((dirtyFlags & 0x100L) != 0) {
            FontUtils.applyFont(this.nameText, this.nameText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.distanceText, this.distanceText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.openText, this.openText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.callButton, this.callButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.addressText, this.addressText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.hoursText, this.hoursText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.serviceLabel, this.serviceLabel.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.mapText, this.mapText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.fridayText, this.fridayText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.saturdayText, this.saturdayText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.holidayText, this.holidayText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.closedText, this.closedText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.reopenText, this.reopenText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.reopenLabel, this.reopenLabel.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.orderButton, this.orderButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.orderButton, this.orderButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.footerText, this.footerText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.footerLabel, this.footerLabel.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.extraText1, this.extraText1.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.extraText2, this.extraText2.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.extraText3, this.extraText3.getResources().getString(R.string.graphik_regular));
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // The rotation and content description setters are each guarded by the API level they
            // need.
            if (getBuildSdkInt() >= 11) {
                this.favoriteIcon.setRotation(expandIconRotate);
            }
            if (getBuildSdkInt() >= 4) {
                this.favoriteIcon.setContentDescription(expandButtonDesc);
            }
            this.actionsLayout.setVisibility(curbsideIcon1);
            this.servicesList.setVisibility(curbsideIcon1);
        }
        // The phone field is the value bound to fridayText here.
        if ((dirtyFlags & 0x108L) != 0) {
            TextViewBindingAdapter.setText(this.fridayText, phone);
        }
        // name holds the string chosen from the favorite flag in the first block.
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, name);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.footerLabel, address);
        }
        // The toolbarBinding is bound after this layout's own views, on every pass, so that its pending
        // changes are applied together with this one.
        executeBindingsOn(this.toolbarBinding);
        // The header binding is executed after the toolbar, on every pass.
        executeBindingsOn(this.storeInfoHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own mask first, under the lock, then each included binding, so work pending
        // only in the toolbar or the header still reports true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (storeInfoHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing is enough here: every block's mask contains 0x100, so any
            // pending setter bits are covered by the full pass.
            dirtyFlags = 256;
        }
        // The toolbarBinding is invalidated as well, so a full rebind also covers the included layout.
        toolbarBinding.invalidateAll();
        // Both included bindings are invalidated before requestRebind schedules one pass that
        // covers all three bindings.
        storeInfoHeader.invalidateAll();
        requestRebind();
    }

}
