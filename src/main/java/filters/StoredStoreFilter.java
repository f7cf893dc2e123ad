package filters;

import android.content.Context;
import android.os.Parcel;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

/**
 * Filter that keeps the store the app has on record for the user (one the user last ordered
 * from), read from the app's storage when the list is filtered.
 */
public abstract class StoredStoreFilter extends LocationEntry {

    protected StoredStoreFilter(String key, String label) {
        super(key, label);
    }

    protected StoredStoreFilter(Parcel in) {
        super(in);
    }

    /**
     * The recorded store's id, or null when there is none.
     */
    protected abstract String recordedStoreId(Storage storage);

    @Override
    public boolean matchesStore(Context context, ROStore store) {
        return isStore(store, recordedStoreId(SubwayApplication.getServices().getStorage()));
    }
}
