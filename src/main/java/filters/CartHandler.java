package filters;

import android.os.Parcel;

/**
 * An entry that narrows the store list for the cart's offer or deal (the store finder keeps one
 * at a time, apart from the other entries).
 */
public abstract class CartHandler extends LocationEntry {

    protected CartHandler(String key, String label) {
        super(key, label);
    }

    protected CartHandler(Parcel in) {
        super(in);
    }
}
