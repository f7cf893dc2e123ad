/*
 * Narrows a store list to the stores whose location features report curbside pickup. Each instance
 * carries the fixed key "curbside" and a resource-based label. CREATOR rebuilds instances from a
 * Parcel through the base class constructor.
 */
package filters;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.LocationFeatures;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

/**
 * Keeps the stores that offer curbside pickup.
 */
public class CurbsideFilter extends LocationEntry {

    /**
     * Required by Android's Parcelable contract. Both methods just delegate to the Parcel
     * constructor or allocate an array.
     */
    public static final Parcelable.Creator<CurbsideFilter> CREATOR = new Parcelable.Creator<CurbsideFilter>() {
        @Override
        public CurbsideFilter createFromParcel(Parcel in) {
            return new CurbsideFilter(in);
        }

        @Override
        public CurbsideFilter[] newArray(int size) {
            return new CurbsideFilter[size];
        }
    };

    public CurbsideFilter(Context context) {
        // The label is taken from the context's string resources.
        super("curbside", context.getString(R.string.storesearch_filter_curbSide));
    }

    protected CurbsideFilter(Parcel in) {
        super(in);
    }

    @Override
    public boolean matchesStore(Context context, ROStore store) {
        // Null features mean the store is left out of the results.
        LocationFeatures features = store.getLocationFeatures();
        return features != null && features.getHasCurbSide();
    }
}
