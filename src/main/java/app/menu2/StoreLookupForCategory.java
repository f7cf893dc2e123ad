/*
 * Checks the first store returned by a store search before opening a category menu. If that store
 * is open, online and either has no location features or allows RO ordering, the navigator opens
 * the category with the presenter's store code and categories, and the selection is logged. A
 * store that fails those checks gets a disclaimer dialog whose confirm action proceeds with the
 * category anyway. A missing store, a platform error or an expired session each end in an error
 * message, and every path calls hideMenu first.
 */
package app.menu2;

import android.content.Context;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoresInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import java.util.List;

import app.mvp.BasePresenter;
import app.util.CartUtils;

public class StoreLookupForCategory extends FindStoresInteraction {

    public final StoreMenuPresenter presenter;
    public final LocationMenuCategoryDefinition category;

    public StoreLookupForCategory(StoreMenuPresenter outerNationalMenu, BasePresenter basePresenter, OrderPlatform platform, AzurePlatform azurePlatform, String countryFilter, String postalCodeFilter, String locationIdFilter, String searchLevel, LocationMenuCategoryDefinition category) {
        super(basePresenter, platform, azurePlatform, countryFilter, postalCodeFilter, locationIdFilter, searchLevel);
        presenter = outerNationalMenu;
        this.category =category;
    }

    @Override
    public void onPlatformError(BasicResponse response) {
        presenter.getView().hideMenu();
        presenter.getView().showError(response.title,response.messageBody);
        // The failed response is also sent to analytics, with "dashboard" passed for both string
        // arguments.
        CartUtils.trackErrorResponse(presenter.analyticsManager, "dashboard", "dashboard", response);

    }

    @Override
    public void onSessionExpiredError() {
        presenter.getView().hideMenu();
        // The navigator's activity is cast to Context to read string resources, so it must be a
        // Context or the cast fails.
        Context context = (Context) presenter.getNavigator().getActivity();
        presenter.getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));

    }

    @Override
    public void onStoresReturned(List<ROStore> stores,
                                    String requestType, String requestTitle) {
        presenter.getView().hideMenu();
        Context context = (Context) presenter.getNavigator().getActivity();
        // Only the first store is considered; a null or empty list falls to the error branch
        // below.
        ROStore store = (stores != null && stores.size() > 0) ? stores.get(0) : null;
        if (store!=null ) {
            // Among the feature checks, missing location features count as allowed, and only an
            // explicit isROStoreEnabled false blocks the category.
            if (store.isOpen && store.isOnline && (store.getLocationFeatures()==null || store.getLocationFeatures().isROStoreEnabled)){
                 presenter.getNavigator().showCategoryMenu(category, presenter.storeCode,presenter.categories);
                // The selection is logged only on this successful path, after navigation is
                // requested.
                presenter.logCategorySelected(category);
            }else{
                // ProductRetryCallback keeps this lookup, so confirming can still call
                // proceedWithCategory with the same category.
                presenter.getView().showDisclaimerDialog(new ProductRetryCallback(this));
            }
        } else {
            presenter.getView().showError(context.getString(R.string.alertdialog_default_title), context.getString(R.string.platform_default_message_unexpected_error_title));
        }
       }
}
