/*
 * Narrows a store list to the stores whose location features report delivery. Each instance uses
 * the fixed key "delivery" and a label from string resources. CREATOR lets Android recreate an
 * instance from a Parcel through the base class constructor.
 */
package filters;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.LocationFeatures;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

/**
 * Keeps the stores that deliver.
 */
public class DeliveryFilter extends LocationEntry {

    /**
     * Android locates this field by name. It only forwards to the Parcel constructor or builds an
     * array of the requested size.
     */
    public static final Parcelable.Creator<DeliveryFilter> CREATOR = new Parcelable.Creator<DeliveryFilter>() {
        @Override
        public DeliveryFilter createFromParcel(Parcel in) {
            return new DeliveryFilter(in);
        }

        @Override
        public DeliveryFilter[] newArray(int size) {
            return new DeliveryFilter[size];
        }
    };

    public DeliveryFilter(Context context) {
        // The key stays constant, and only the label depends on the context.
        super("delivery", context.getString(R.string.storesearch_filter_delivery));
    }

    protected DeliveryFilter(Parcel in) {
        super(in);
    }

    @Override
    public boolean matchesStore(Context context, ROStore store) {
        // If a store lacks location features, it is excluded rather than causing an error.
        LocationFeatures features = store.getLocationFeatures();
        return features != null && features.getHasDelivery();
    }
}
