/*
 * Store-finder filter entry keyed "pickup" that keeps only stores whose location features say they
 * take pickup orders. It is created from a Context for its localized label, or rebuilt from a
 * Parcel via CREATOR when filter lists travel in intents.
 */
package filters;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.LocationFeatures;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

/**
 * Keeps the stores that take pickup orders.
 */
public class PickupFilter extends LocationEntry {

    public static final Parcelable.Creator<PickupFilter> CREATOR = new Parcelable.Creator<PickupFilter>() {
        @Override
        public PickupFilter createFromParcel(Parcel in) {
            return new PickupFilter(in);
        }

        @Override
        public PickupFilter[] newArray(int size) {
            return new PickupFilter[size];
        }
    };

    public PickupFilter(Context context) {
        super("pickup", context.getString(R.string.storesearch_filter_pickup));
    }

    protected PickupFilter(Parcel in) {
        super(in);
    }

    @Override
    public boolean matchesStore(Context context, ROStore store) {
        LocationFeatures features = store.getLocationFeatures();
        // A missing LocationFeatures object counts as no pickup rather than throwing, so such
        // stores drop out of the list.
        return features != null && features.getHasPickup();
    }
}
