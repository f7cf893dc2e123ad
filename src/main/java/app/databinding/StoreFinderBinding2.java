/*
 * Holds typed references to the views of a store finder screen. These are a store list, a loading
 * animation, an empty-state text, a StoreFinderMapView with locate and zoom icons, an overlay, and
 * a bottom sheet with a store name, distance, a divider and a search button. One @Bindable string,
 * mMapQuery, is the only state, and this class has no setter for it. The constructor forwards the
 * binding plumbing to ViewDataBinding and then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gallavex.mobile.subwayapp03.ui.storefinder.map.StoreFinderMapView;

public abstract class StoreFinderBinding2 extends ViewDataBinding {

    @NonNull
    public final RecyclerView storeList;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ImageView locateIcon;

    @NonNull
    public final StoreFinderMapView mapView;

    @NonNull
    public final ImageView zoomIcon;

    /**
     * overlay and divider are typed only as View, so the layout may place any widget in either
     * slot.
     */
    @NonNull
    public final View overlay;

    @NonNull
    public final TextView storeName;

    @NonNull
    public final Button searchButton;

    @NonNull
    public final RelativeLayout bottomSheet;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final View divider;

    /**
     * Assigning this public field directly does not call notifyPropertyChanged, so that alone does
     * not refresh bound expressions.
     */
    @Bindable
    public String mMapQuery;

    public StoreFinderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView storeList, LottieAnimationView loadingAnimation, TextView emptyText,
        ImageView locateIcon, StoreFinderMapView mapView, ImageView zoomIcon, View overlay,
        TextView storeName, Button searchButton, RelativeLayout bottomSheet,
        TextView distanceText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storeList = storeList;
        this.loadingAnimation = loadingAnimation;
        this.emptyText = emptyText;
        this.locateIcon = locateIcon;
        this.mapView = mapView;
        this.zoomIcon = zoomIcon;
        this.overlay = overlay;
        this.storeName = storeName;
        this.searchButton = searchButton;
        this.bottomSheet = bottomSheet;
        this.distanceText = distanceText;
        this.divider = divider;
    }

}
