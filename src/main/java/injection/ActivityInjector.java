/*
 * Static helpers that write injected objects onto public fields of the store search and store
 * detail activities. The overloads pick the activity type at compile time. Each call only assigns,
 * so it must run before the activity reads presenter or storage.
 */
package injection;

import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.storefinder.storedetails.StoreDetailActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.storedetails.StoreDetailsPresenter;
import com.gallavex.mobile.subwayapp03.ui.storesearch.StoreSearchActivity;
import com.gallavex.mobile.subwayapp03.ui.storesearch.StoreSearchPresenter;

/**
 * Field injection of the store search and store detail screens: the presenter and the storage go
 * onto the activity's public fields.
 */
public final class ActivityInjector {

    /**
     * No instances are made; only the static methods are used.
     */
    private ActivityInjector() {
    }

    public static void injectPresenter(StoreSearchActivity activity, StoreSearchPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectStorage(StoreSearchActivity activity, Storage storage) {
        activity.storage = storage;
    }

    public static void injectPresenter(StoreDetailActivity activity, StoreDetailsPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectStorage(StoreDetailActivity activity, Storage storage) {
        activity.storage = storage;
    }
}
