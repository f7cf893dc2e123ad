package filters;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

/**
 * The user's favourite stores. The favourites are kept by the server, which answers the search
 * with them; the app holds no list of its own, so every store the search returns passes.
 */
public class FavoritesFilter extends LocationEntry {

    public static final Parcelable.Creator<FavoritesFilter> CREATOR = new Parcelable.Creator<FavoritesFilter>() {
        @Override
        public FavoritesFilter createFromParcel(Parcel in) {
            return new FavoritesFilter(in);
        }

        @Override
        public FavoritesFilter[] newArray(int size) {
            return new FavoritesFilter[size];
        }
    };

    public FavoritesFilter(Context context) {
        super("favorites", context.getString(R.string.storesearch_filter_favorites));
    }

    protected FavoritesFilter(Parcel in) {
        super(in);
    }

    @Override
    public boolean matchesStore(Context context, ROStore store) {
        return true;
    }
}
