package app.deals2;

import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.deals.DealsActivity;
import com.gallavex.mobile.subwayapp03.ui.deals.DealsFilter;

import dagger.MembersInjector;

/**
 * Assigns the injected fields straight onto DealsActivity; each static method sets one field and
 * does no null checks.
 */
public final class DealsActivityMembersInjector implements MembersInjector<DealsActivity> {

    public static void injectDealsFilter(DealsActivity dealsActivity, DealsFilter dealsFilter) {
        dealsActivity.dealsFilter = dealsFilter;
    }
    public static void injectSession(DealsActivity dealsActivity, Session session) {
        dealsActivity.session = session;
    }
    public static void injectStorage(DealsActivity dealsActivity, Storage storage) {
        dealsActivity.storage = storage;
    }
}
