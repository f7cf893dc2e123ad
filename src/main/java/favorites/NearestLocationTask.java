/*
 * Handles the nearest-delivery-location result for a favorite being added. On success it stores
 * the location and its delivery address and hands the favorite back to the view. On a platform
 * error it records the failure and, for three error codes, offers to remove the favorite through
 * RetryAction.
 */
package favorites;

import android.content.Context;
import android.text.TextUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.interaction.NearestLocationInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;

import app.util.CartUtils;

import app.mvp.BasePresenter;

/**
 * Carries the favorite, product details and category from fetchNearestLocation, so they can be
 * passed back once a location is found.
 */
public class NearestLocationTask extends NearestLocationInteraction {

    public final FavoritesPresenter presenter;
    public final FreshFavoriteItem.FavoriteItem item;
    public final FreshProductDetailsResponse details;
    public final Integer categoryId;

    public NearestLocationTask(FavoritesPresenter presenter, BasePresenter callbackPresenter, OrderPlatform orderPlatform, AzurePlatform azurePlatform, NearestLocationBody body, FreshFavoriteItem.FavoriteItem selectedFavoriteItem, FreshProductDetailsResponse productDetailsResponse, Integer categoryId) {
        // callbackPresenter goes to the base interaction, while presenter is used here for the
        // view, storage and analytics.
        super(callbackPresenter, orderPlatform, azurePlatform, body);
        this.presenter = presenter;
        item = selectedFavoriteItem;
        details = productDetailsResponse;
        this.categoryId = categoryId;
    }


    @Override
    public void onNext(NearestLocationResponse response) {
        // A null response is ignored.
        if (response != null) {
            presenter.getView().hideLoading();
            presenter.getStorage().setNearestLocationInfo(response);
            // The response and the address derived from it with CartUtils.toDeliveryAddress are
            // stored before the view callback runs.
            presenter.getStorage().saveCurrentDeliveryAddress(CartUtils.toDeliveryAddress(response));
            presenter.getView().onDeliveryLocationFound(item, details, categoryId);
        }
    }

    @Override
    public void onPlatformError(BasicResponse basicResponse) {
        presenter.getView().hideLoading();
        if (basicResponse != null) {
            // Message, child code and error code default to empty strings when blank, and the
            // event is filed under delivery details on the account page.
            CartUtils.trackCtaAction(presenter.getAnalyticsManager(), "delivery details", "delivery details", "account", !TextUtils.isEmpty(basicResponse.messageBody) ? basicResponse.messageBody : "", "find location", !TextUtils.isEmpty(basicResponse.getChildErrorCode()) ? basicResponse.getChildErrorCode() : "", !TextUtils.isEmpty(basicResponse.errorCode) ? basicResponse.errorCode : "", true);
            // These error codes are treated as the favorite being unavailable for delivery. The
            // dialog's action removes the favorite. errorCode may be null here.
            if ("DDEL-3006".equals(basicResponse.errorCode) || "DDEL-3001".equals(basicResponse.errorCode) || "DDEL-3000".equals(basicResponse.errorCode)) {
                presenter.getView().showUnavailableDialogWithRetry(item, new RetryAction(this));
            } else {
                presenter.getView().showError(basicResponse.title, basicResponse.messageBody);
            }
        }
    }

    @Override
    public void onSessionExpiredError() {
        // On session expiry, the generic error strings are shown and recorded with a fixed code.
        presenter.getView().hideLoading();
        presenter.getView().hideLoading();
        Context context = (Context) presenter.getNavigator().getActivity();
        presenter.getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
        CartUtils.trackCtaAction(presenter.getAnalyticsManager(), "delivery details", "delivery details", "account", context.getString(R.string.default_error_title) + context.getString(R.string.platform_default_message_unexpected_error_title), "find location", "", "SECU-8000", true);
    }
}
