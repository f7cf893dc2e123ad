/*
 * Store-finder filter entry that passes a store only when its location features report a
 * drive-thru. It is built either from a Context, which supplies the fixed key "drive_thru" and a
 * localized label, or from a Parcel through CREATOR when a filter list is passed between screens.
 */
package filters;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.LocationFeatures;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

/**
 * Keeps the stores with a drive-thru.
 */
public class DriveThruFilter extends LocationEntry {

    public static final Parcelable.Creator<DriveThruFilter> CREATOR = new Parcelable.Creator<DriveThruFilter>() {
        @Override
        public DriveThruFilter createFromParcel(Parcel in) {
            return new DriveThruFilter(in);
        }

        @Override
        public DriveThruFilter[] newArray(int size) {
            return new DriveThruFilter[size];
        }
    };

    public DriveThruFilter(Context context) {
        super("drive_thru", context.getString(R.string.storesearch_filter_drive_thru));
    }

    protected DriveThruFilter(Parcel in) {
        super(in);
    }

    @Override
    public boolean matchesStore(Context context, ROStore store) {
        LocationFeatures features = store.getLocationFeatures();
        // A store whose features object is missing fails the filter instead of throwing.
        return features != null && features.getHasDriveThrough();
    }
}
