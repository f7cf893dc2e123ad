/*
 * Filter entry keyed "order_again" that keeps only the store of the user's last pickup order.
 * StoredStoreFilter does the matching and asks this class only for the recorded store id to
 * compare each store with.
 */
package filters;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

/**
 * Keeps the store of the user's last pickup order, where it can be ordered again.
 */
public class OrderAgainFilter extends StoredStoreFilter {

    public static final Parcelable.Creator<OrderAgainFilter> CREATOR = new Parcelable.Creator<OrderAgainFilter>() {
        @Override
        public OrderAgainFilter createFromParcel(Parcel in) {
            return new OrderAgainFilter(in);
        }

        @Override
        public OrderAgainFilter[] newArray(int size) {
            return new OrderAgainFilter[size];
        }
    };

    public OrderAgainFilter(Context context) {
        super("order_again", context.getString(R.string.storesearch_filter_order_again));
    }

    protected OrderAgainFilter(Parcel in) {
        super(in);
    }

    @Override
    protected String recordedStoreId(Storage storage) {
        // May be null when no pickup order is recorded, and isStore then rejects every store.
        return storage.getLastPickupOrderStoreId();
    }
}
