/*
 * Maps the store finder layout onto typed fields and pushes a list of stores to the map view. The
 * public constructor has mapBindings fill a 21-slot array (the root plus the twenty views found by
 * id), the inner constructor casts each slot, and invalidateAll then marks the binding dirty.
 * setStores keeps the list, sets dirty bit 0x1 and requests a rebind. executeBindings later takes
 * and clears the flags under the lock and, when bit 0x1 is set and the list is non-null, hands the
 * list to the map view's setStores.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.ui.storefinder.map.StoreFinderMapView;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

/**
 * Binding for layout storefinder: the store finder screen (map, search field, filter chips, the
 * store list in a bottom sheet and its empty states). Its one variable, the stores, is pushed to
 * the map's markers.
 */
public class StorefinderBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers of the views found by id: slot 0 is the root and these run from 1 to 20, so
        // each index is the slot the inner constructor reads for that view. Adding a view needs a
        // new index here, a new cast there and a larger count in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.mapLayout, 1);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.mapView, 2);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.searchLayout, 3);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.searchField, 4);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.clearSearchButton, 5);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.filterButton, 6);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.filterChips, 7);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.addressText, 8);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.searchButton, 9);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.myLocationButton, 10);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.locationProgress, 11);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.bottomSheet, 12);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.storeCountText, 13);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.noResultsLayout, 14);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.noResultsText, 15);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.searchNoResultsLayout, 16);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.searchNoResultsText, 17);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.storeList, 18);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.startOrderButton, 19);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.deliveryProviderRecyclerView, 20);
    }
    @NonNull
    public final CoordinatorLayout mboundView0;
    @NonNull
    public final RelativeLayout mapLayout;
    @NonNull
    public final StoreFinderMapView mapView;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final EditText searchField;
    @NonNull
    public final ImageView clearSearchButton;
    @NonNull
    public final ImageView filterButton;
    @NonNull
    public final ChipGroup filterChips;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final Button searchButton;
    @NonNull
    public final ImageView myLocationButton;
    @NonNull
    public final ProgressBar locationProgress;
    @NonNull
    public final LinearLayout bottomSheet;
    @NonNull
    public final TextView storeCountText;
    @NonNull
    public final LinearLayout noResultsLayout;
    @NonNull
    public final TextView noResultsText;
    @NonNull
    public final LinearLayout searchNoResultsLayout;
    @NonNull
    public final TextView searchNoResultsText;
    @NonNull
    public final RecyclerView storeList;
    @NonNull
    public final RecyclerView deliveryProviderRecyclerView;
    @NonNull
    public final Button startOrderButton;

    @Nullable
    public List<ROStore> mStores;

    public StorefinderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one slot for the root plus one for each of the twenty ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public StorefinderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the binding observes no observable objects, only the plain stores
        // variable.
        super(bindingComponent, root, 0);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the binding tag the layout placed on the root once mapBindings has read it;
        // setRootTag below then links the root to this binding.
        this.mboundView0.setTag(null);
        this.mapLayout = (RelativeLayout) bindings[1];
        this.mapView = (StoreFinderMapView) bindings[2];
        this.searchLayout = (LinearLayout) bindings[3];
        this.searchField = (EditText) bindings[4];
        this.clearSearchButton = (ImageView) bindings[5];
        this.filterButton = (ImageView) bindings[6];
        this.filterChips = (ChipGroup) bindings[7];
        this.addressText = (TextView) bindings[8];
        this.searchButton = (Button) bindings[9];
        this.myLocationButton = (ImageView) bindings[10];
        this.locationProgress = (ProgressBar) bindings[11];
        this.bottomSheet = (LinearLayout) bindings[12];
        this.storeCountText = (TextView) bindings[13];
        this.noResultsLayout = (LinearLayout) bindings[14];
        this.noResultsText = (TextView) bindings[15];
        this.searchNoResultsLayout = (LinearLayout) bindings[16];
        this.searchNoResultsText = (TextView) bindings[17];
        this.storeList = (RecyclerView) bindings[18];
        this.startOrderButton = (Button) bindings[19];
        this.deliveryProviderRecyclerView = (RecyclerView) bindings[20];

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks the stores as changed and bit 0x2 is what invalidateAll sets; the -1 start is
     * replaced by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Assigns the list first, then sets bit 0x1 under the lock and schedules a rebind. If several
     * calls come before the rebind, only the last list reaches the map.
     */
    public void setStores(@Nullable List<ROStore> stores) {
        this.mStores = stores;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public List<ROStore> getStores() {
        return mStores;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, that is, between a setStores or invalidateAll and the
        // next executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A setStores that arrives during the rest of
        // this run therefore sets the bit again and gets its own rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<ROStore> stores = mStores;

        // A null list skips the call and leaves whatever stores the map view last received; for
        // example, setStores(null) after setStores(list) still leaves list on the map view.
        if ((dirtyFlags & 0x1L) != 0 && stores != null) {
            this.mapView.setStores(stores);
        }
    }
}
