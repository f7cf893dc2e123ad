/*
 * Concrete StoreFinderBinding2 for a store finder screen: a StoreFinderMapView, a RecyclerView,
 * image views, a LottieAnimationView, a button and text views including storeName and
 * distanceText. The short constructor maps thirteen views, eight of them by id. The long one casts
 * them into the superclass order, keeps the root RelativeLayout in mRootLayout, clears tags and
 * calls invalidateAll (bit 16). executeBindings uses the bits to pick its work: bit 16 applies
 * fonts to four views, and bit 2 or 16 writes mMapQuery into storeName through
 * TextViewBindingAdapter.setText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.storefinder.map.StoreFinderMapView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.FontUtils;

public class StoreFinderMapBinding extends StoreFinderBinding2 {
    public String mapQuery;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each value is a slot in the objects array, so the count passed to ViewDataBinding.mapBindings (13) must stay
        // above the highest index here (12).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 5);
        sViewsWithIds.put(R.id.noMapView, 6);
        sViewsWithIds.put(R.id.search_mylocation_layout, 7);
        sViewsWithIds.put(R.id.chips, 8);
        sViewsWithIds.put(R.id.location_filter, 9);
        sViewsWithIds.put(R.id.vertical_divider, 10);
        sViewsWithIds.put(R.id.my_location, 11);
        sViewsWithIds.put(R.id.custom_spinner, 12);
    }

    public final RelativeLayout mRootLayout;

    public long mDirtyFlags = -1L;

    public StoreFinderMapBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    public StoreFinderMapBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Slot 12 (custom_spinner) is cast to LottieAnimationView and slot 5 (mapView) to
        // StoreFinderMapView; if the layout uses other view types there, construction fails with a
        // ClassCastException.
        super(dataBindingComponent, view, 0, (RecyclerView) objects[8], (LottieAnimationView) objects[12], (TextView) objects[3], (ImageView) objects[9], (StoreFinderMapView) objects[5], (ImageView) objects[11], (View) objects[6], (TextView) objects[1], (Button) objects[4], (RelativeLayout) objects[7], (TextView) objects[2], (View) objects[10]);
        this.emptyText.setTag(null);
        this.mRootLayout = (RelativeLayout) objects[0];
        this.mRootLayout.setTag(null);
        this.storeName.setTag(null);
        this.searchButton.setTag(null);
        this.distanceText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String mapQuery = this.mMapQuery;
        // Mask 18 covers bits 2 and 16. After invalidateAll the flags are 16, and 16 & 18 = 16, so
        // both the fonts and the text run. Flags of only 2 would give 2, updating the text but
        // skipping the fonts, since 2 & 16 = 0.
        long mapQueryChanged = dirtyFlags & 18;
        // fonts are only applied after t() has marked everything dirty
        if ((dirtyFlags & 16) != 0) {
            FontUtils.applyFont(this.emptyText, this.emptyText.getResources().getString(R.string.normal));
            FontUtils.applyFont(this.storeName, this.storeName.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.searchButton, this.searchButton.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.distanceText, this.distanceText.getResources().getString(R.string.graphik_regular));
        }
        if (mapQueryChanged != 0) {
            TextViewBindingAdapter.setText(this.storeName, mapQuery);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, so either bit 16 or bit 2 left over reports pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }
}
