/*
 * Handles the store lookup started by findStoresAndAddToBag. The first returned store is saved as
 * the store info. A closed store brings up the unavailable dialog, whose confirm removes the
 * favorite, and an open store continues with addFavoriteToBag.
 */
package favorites;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoresInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import java.util.List;

import app.mvp.BasePresenter;

public class StoreLookupTask extends FindStoresInteraction {

    public final FavoritesPresenter presenter;
    public final FreshFavoriteItem.FavoriteItem item;
    public final Integer categoryId;
    public final boolean fromErrorModal;

    public StoreLookupTask(FavoritesPresenter presenter, BasePresenter callbackPresenter, OrderPlatform orderPlatform, AzurePlatform azurePlatform, String storeId, String externalId, String location, String orderType, FreshFavoriteItem.FavoriteItem favoriteItem, Integer categoryId, boolean fromErrorModal) {
        super(callbackPresenter, orderPlatform, azurePlatform, storeId, externalId, location, orderType);
        this.presenter = presenter;
        item = favoriteItem;
        this.categoryId = categoryId;
        this.fromErrorModal = fromErrorModal;
    }

    @Override
    public void onStoresReturned(List<ROStore> storeList, String number, String storesQueryType) {
        presenter.getView().hideLoading();
        // Only the first store is considered. A null or empty list hides loading and does nothing
        // else.
        ROStore store = storeList != null && !storeList.isEmpty() ? storeList.get(0) : null;
        if (store != null) {
            // The store is saved even when it is closed, so onResume's hasStore check sees it.
            presenter.getStorage().setStoreInfo(store);
            if (!store.isStoreOpen()) {
                presenter.getView().showUnavailableDialogWithRetry(item, new StoreClosedRetryAction(this));
            } else {
                this.presenter.addFavoriteToBag(item, categoryId, fromErrorModal);
            }
        }
    }

    @Override
    public void onPlatformError(BasicResponse basicResponse) {
        // A platform error only hides loading, and no message is shown.
        this.presenter.getView().hideLoading();
    }

    @Override
    public void onSessionExpiredError() {
    }
}
