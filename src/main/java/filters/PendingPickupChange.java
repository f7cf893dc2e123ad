/*
 * Entry that carries a cart session id through the filter list, so a pickup change waiting on that
 * cart goes along between the search and filter screens. It narrows nothing, because matchesStore
 * passes every store.
 */
package filters;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

/**
 * A pickup change waiting on the cart session it names (its key); it narrows no store out.
 */
public class PendingPickupChange extends LocationEntry {

    public static final Parcelable.Creator<PendingPickupChange> CREATOR = new Parcelable.Creator<PendingPickupChange>() {
        @Override
        public PendingPickupChange createFromParcel(Parcel in) {
            return new PendingPickupChange(in);
        }

        @Override
        public PendingPickupChange[] newArray(int size) {
            return new PendingPickupChange[size];
        }
    };

    public PendingPickupChange(Context context, String cartSessionId) {
        // The session id is both key and label, so two of these entries are equal when their ids
        // match ignoring case.
        super(cartSessionId, cartSessionId);
    }

    protected PendingPickupChange(Parcel in) {
        super(in);
    }

    @Override
    public boolean matchesStore(Context context, ROStore store) {
        return true;
    }
}
