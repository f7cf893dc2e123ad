/*
 * Filter entry that narrows the store list to a single store number handed in by the caller, who
 * supplies it from a deal or a link naming a store; the number is stored as both key and label.
 */
package filters;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

/**
 * Narrows the list to one store number, as a deal or a link that names a store asks.
 */
public class StoreNumberFilter extends CartHandler {

    public static final Parcelable.Creator<StoreNumberFilter> CREATOR = new Parcelable.Creator<StoreNumberFilter>() {
        @Override
        public StoreNumberFilter createFromParcel(Parcel in) {
            return new StoreNumberFilter(in);
        }

        @Override
        public StoreNumberFilter[] newArray(int size) {
            return new StoreNumberFilter[size];
        }
    };

    public StoreNumberFilter(Context context, String storeNumber) {
        super(storeNumber, storeNumber);
    }

    protected StoreNumberFilter(Parcel in) {
        super(in);
    }

    @Override
    public boolean matchesStore(Context context, ROStore store) {
        // The label holds the number given to the constructor, so each store is checked against
        // that number.
        return isStore(store, getLabel());
    }
}
