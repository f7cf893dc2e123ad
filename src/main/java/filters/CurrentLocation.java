/*
 * Narrows the store list to the single store the user selected, matched by store number. The
 * number given at construction becomes both the key and the label. CREATOR restores an instance
 * from a Parcel through the base class.
 */
package filters;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

/**
 * The location (store number) the user has selected; it keeps that store.
 */
public class CurrentLocation extends LocationEntry {

    public static final Parcelable.Creator<CurrentLocation> CREATOR = new Parcelable.Creator<CurrentLocation>() {
        @Override
        public CurrentLocation createFromParcel(Parcel in) {
            return new CurrentLocation(in);
        }

        @Override
        public CurrentLocation[] newArray(int size) {
            return new CurrentLocation[size];
        }
    };

    /**
     * The context is taken but not read here. The store number fills both the key and the label.
     */
    public CurrentLocation(Context context, String storeNumber) {
        super(storeNumber, storeNumber);
    }

    protected CurrentLocation(Parcel in) {
        super(in);
    }

    @Override
    public boolean matchesStore(Context context, ROStore store) {
        // Delegates to the inherited isStore, comparing the store with the number this entry
        // holds.
        return isStore(store, getStoreNumber());
    }
}
