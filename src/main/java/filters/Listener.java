/*
 * Filter entry for the store picked in the store list: the picked store number serves as both key
 * and label, and a store passes only when it is that store.
 */
package filters;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

/**
 * The store picked in the store list; it keeps that store.
 */
public class Listener extends LocationEntry {

    public static final Parcelable.Creator<Listener> CREATOR = new Parcelable.Creator<Listener>() {
        @Override
        public Listener createFromParcel(Parcel in) {
            return new Listener(in);
        }

        @Override
        public Listener[] newArray(int size) {
            return new Listener[size];
        }
    };

    public Listener(Context context, String selectedStore) {
        super(selectedStore, selectedStore);
    }

    protected Listener(Parcel in) {
        super(in);
    }

    @Override
    public boolean matchesStore(Context context, ROStore store) {
        // getStoreNumber returns the key; picked "123" matches a store with id "123-5", since
        // "123" differs from "123-5" but equals its part before the first hyphen.
        return isStore(store, getStoreNumber());
    }
}
