/*
 * Handles the results of a store search made for a promotion. On a platform error it hides
 * progress, shows the error's title and body, and logs it with "dashboard" tags. On results it
 * looks at the first store only. A closed store brings up the store-closed dialog, whose confirm
 * callback opens the promotion modal. An open store loads the promotion. An empty or null list
 * shows a generic error built from context strings. Session expiry is ignored.
 */
package app.loyalty;

import android.content.Context;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoresInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import java.util.List;

import app.mvp.BasePresenter;
import app.util.CartUtils;

public class StoreLookupInteraction extends FindStoresInteraction {
    private final Context context;
    /**
     * Package-private so PromotionRetryCallback can read these when the user confirms.
     */
    final PaydiantPromotion promotion;
    final RewardsPresenter presenter;
    final RewardsPresenter rewardsPresenter;

    public StoreLookupInteraction(RewardsPresenter rewardsPresenter, BasePresenter controller, OrderPlatform orderPlatform, AzurePlatform azurePlatform, String searchString, String searchLatitude, String searchLongitude, String searchLocationAlias, PaydiantPromotion promotion,
                                  RewardsPresenter presenter, Context context) {
        super(controller, orderPlatform, azurePlatform, searchString, searchLatitude, searchLongitude, searchLocationAlias);
        this.rewardsPresenter = rewardsPresenter;
        this.promotion = promotion;
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onSessionExpiredError() {

    }

    @Override
    public void onPlatformError(BasicResponse error) {
        rewardsPresenter.getView().hideProgressDialog();
        rewardsPresenter.getView().showError(error.title, error.messageBody);
        CartUtils.trackErrorResponse(rewardsPresenter.getAnalyticsManagerInstance(), "dashboard", "dashboard", error);
    }

    @Override
    public void onStoresReturned(List<ROStore> stores, String searchString, String searchResultDistance) {
        ROStore store = null;
        rewardsPresenter.getView().hideProgressDialog();

        if (stores != null && !stores.isEmpty()) {
            // Only the first store returned is considered; the rest of the list is ignored.
            store = stores.get(0);
        }
        if (store != null) {
            if (!store.isStoreOpen()) {
                // Passes this interaction so that confirming reuses its promotion and presenter.
                rewardsPresenter.getView().showStoreClosedDialog(false, null, new PromotionRetryCallback(this));
            } else {
                rewardsPresenter.loadPromotionForRewards(promotion);
            }
        } else {
            rewardsPresenter.getView().showError(context.getString(R.string.alertdialog_default_title), context.getString(R.string.platform_default_message_unexpected_error_title));
        }
    }
}
