/*
 * Filter entry keyed "direct_delivery" that keeps only stores whose location features report
 * direct delivery. Like the other feature filters, it is built from a Context for its localized
 * label or restored from a Parcel through CREATOR, and its key is what equality with other entries
 * compares.
 */
package filters;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.LocationFeatures;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

/**
 * Keeps the stores that deliver with their own drivers (direct delivery).
 */
public class ShippingInfo extends LocationEntry {

    public static final Parcelable.Creator<ShippingInfo> CREATOR = new Parcelable.Creator<ShippingInfo>() {
        @Override
        public ShippingInfo createFromParcel(Parcel in) {
            return new ShippingInfo(in);
        }

        @Override
        public ShippingInfo[] newArray(int size) {
            return new ShippingInfo[size];
        }
    };

    public ShippingInfo(Context context) {
        super("direct_delivery", context.getString(R.string.storesearch_filter_direct_delivery));
    }

    protected ShippingInfo(Parcel in) {
        super(in);
    }

    @Override
    public boolean matchesStore(Context context, ROStore store) {
        LocationFeatures features = store.getLocationFeatures();
        // A store with no features object fails instead of throwing.
        return features != null && features.hasDirectDelivery();
    }
}
