/*
 * Filter entry keyed "recent" that keeps only the store of the user's last order.
 * StoredStoreFilter calls recordedStoreId each time the list is filtered, so the result follows
 * what storage holds at that moment.
 */
package filters;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

/**
 * Keeps the store of the user's last order.
 */
public class RecentFilter extends StoredStoreFilter {

    public static final Parcelable.Creator<RecentFilter> CREATOR = new Parcelable.Creator<RecentFilter>() {
        @Override
        public RecentFilter createFromParcel(Parcel in) {
            return new RecentFilter(in);
        }

        @Override
        public RecentFilter[] newArray(int size) {
            return new RecentFilter[size];
        }
    };

    public RecentFilter(Context context) {
        super("recent", context.getString(R.string.storesearch_filter_recent));
    }

    protected RecentFilter(Parcel in) {
        super(in);
    }

    @Override
    protected String recordedStoreId(Storage storage) {
        // A null id means no order is on record, and then no store passes.
        return storage.getLastOrderStoreId();
    }
}
