/*
 * Narrows a store list to the stores whose location features report catering. Each instance
 * carries the fixed key "catering" and a label read from string resources. Instances can be
 * rebuilt from a Parcel through CREATOR, which passes the Parcel to the base class.
 */
package filters;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.LocationFeatures;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

/**
 * Keeps the stores that take catering orders.
 */
public class CateringFilter extends LocationEntry {

    /**
     * Android reads this static field by name when unparcelling. One method hands the Parcel to
     * the protected constructor, and the other only sizes an array.
     */
    public static final Parcelable.Creator<CateringFilter> CREATOR = new Parcelable.Creator<CateringFilter>() {
        @Override
        public CateringFilter createFromParcel(Parcel in) {
            return new CateringFilter(in);
        }

        @Override
        public CateringFilter[] newArray(int size) {
            return new CateringFilter[size];
        }
    };

    public CateringFilter(Context context) {
        // The key is a fixed string, while the label comes from the context's resources.
        super("catering", context.getString(R.string.catering_option_text));
    }

    protected CateringFilter(Parcel in) {
        super(in);
    }

    @Override
    public boolean matchesStore(Context context, ROStore store) {
        // A store with no location features counts as not matching instead of throwing.
        LocationFeatures features = store.getLocationFeatures();
        return features != null && features.getHasCatering();
    }
}
