package filters;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

/**
 * One entry of the store finder's filter list: a feature every listed store must offer, or a
 * selection the search is narrowed to (a store number, the selected location, a pending pickup
 * change). Entries are Parcelable, so the search and filter screens hand lists of them back and
 * forth in intents. Two entries of the same type with the same key are equal, so a newly built
 * filter finds the one stored in a list.
 */
public abstract class LocationEntry implements Parcelable {

    private final String key;

    private final String label;

    protected LocationEntry(String key, String label) {
        this.key = key;
        this.label = label;
    }

    protected LocationEntry(Parcel in) {
        this.key = in.readString();
        this.label = in.readString();
    }

    public String getKey() {
        return key;
    }

    /**
     * The text the entry is shown and matched by.
     */
    public String getLabel() {
        return label;
    }

    public String getName() {
        return label;
    }

    public String getId() {
        return key;
    }

    public String getStoreNumber() {
        return key;
    }

    /**
     * True when the store passes this entry; the store list keeps only stores that pass every
     * entry.
     */
    public abstract boolean matchesStore(Context context, ROStore store);

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        String otherKey = ((LocationEntry) other).key;
        return key == null ? otherKey == null : key.equalsIgnoreCase(otherKey);
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + (key == null ? 0 : key.toLowerCase().hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(label);
    }

    /**
     * Store number of a store as the search uses it: the part of the location id before the
     * first "-".
     */
    protected static String storeNumberOf(ROStore store) {
        String locationId = store.getLocationId();
        return locationId == null ? null : locationId.split("-")[0];
    }

    /**
     * True when the store's location id or store number equals the given number, ignoring case.
     */
    protected static boolean isStore(ROStore store, String storeNumber) {
        if (storeNumber == null) {
            return false;
        }
        return storeNumber.equalsIgnoreCase(store.getLocationId())
                || storeNumber.split("-")[0].equalsIgnoreCase(storeNumberOf(store));
    }
}
