/*
 * Runs a store search before a favorite item is added to the bag, then acts on the result. Only
 * the first returned store is checked. If that store is open, online and RO-enabled, the presenter
 * adds the favorite with the quantity, product details and fromDefault flag held here. Otherwise
 * the view shows a favorite warning whose retry callback refers back to this lookup. Store results
 * and platform errors both call hideMenu first; a session expiry does nothing.
 */
package app.menu2;

import android.util.Log;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoresInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import java.util.List;

import app.mvp.BasePresenter;

public class FavoriteStoreLookup extends FindStoresInteraction {

    public final Integer quantity;
    public final FreshProductDetailsResponse productDetails;
    public final boolean fromDefault;
    public final StoreMenuPresenter presenter;
    /**
     * Read by FavoriteRetryCallback when the warning is confirmed.
     */
    public final FreshFavoriteItem.FavoriteItem favoriteItem;

    public FavoriteStoreLookup(StoreMenuPresenter outerNationalMenu, BasePresenter basePresenter, OrderPlatform platform, AzurePlatform azurePlatform, String countryFilter, String postalCodeFilter, String locationIdFilter, String searchLevel, FreshFavoriteItem.FavoriteItem favoriteItem, Integer quantity, FreshProductDetailsResponse productDetails, boolean fromDefault) {
        super(basePresenter, platform, azurePlatform, countryFilter, postalCodeFilter, locationIdFilter, searchLevel);
        this.presenter = outerNationalMenu;
        this.favoriteItem = favoriteItem;
        this.quantity = quantity;
        this.productDetails = productDetails;
        this.fromDefault = fromDefault;
    }

    @Override
    public void onStoresReturned(List<ROStore> stores, String requestType, String requestTitle) {
        presenter.getView().hideMenu();
        // A null or empty list gives no store, and then nothing happens beyond hiding the menu.
        ROStore store = (stores != null && !stores.isEmpty()) ? stores.get(0) : null;
        if (store!=null ) {
            if (store.isOpen && store.isOnline && store.locationFeatures.isROEnabled()){
                presenter.addFavoriteToBag(favoriteItem,quantity,productDetails,fromDefault);
            }else{
                 // Passing this lookup lets the callback read presenter and favoriteItem when the
                 // user confirms.
                 presenter.getView().showFavoriteWarning(favoriteItem,new FavoriteRetryCallback(this));
            }
        }
    }

    @Override
    public void onSessionExpiredError() {

    }

    @Override
    public void onPlatformError(BasicResponse response) {
        // The error is only logged; the user sees no message.
        Log.d("checkstore", "platforerror");
        presenter.getView().hideMenu();

    }
}
