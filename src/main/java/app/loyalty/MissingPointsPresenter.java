/*
 * Drives the request-missing-points screen. On resume it hides progress, shows the header, footer
 * and empty state, and records the page view. To send a claim, it wraps the seven claim fields in
 * a single-element list and starts an InsertMissingPointInteraction built with the two platform
 * objects. The interaction's callbacks dismiss the dialog and then report success, error or a
 * platform error to the screen. Display goes through MissingPointsScreen and navigation through
 * MissingPointsNavigator, both reached with getView and getNavigator.
 */
package app.loyalty;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction.InsertMissingPointInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.InsertMissingPointBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.SubmitiMissingStatus;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.account.AccountActivity;

import java.util.ArrayList;

import app.mvp.ErrorView;

import app.util.CartUtils2;

import app.mvp.BasePresenter;

public class MissingPointsPresenter extends BasePresenter<MissingPointsPresenter.MissingPointsScreen, MissingPointsPresenter.MissingPointsNavigator> {

    public AzurePlatform azurePlatform;
    public SnaplogicPlatform snaplogicPlatform;
    public final AnalyticsManager analyticsManager;
    public OrderPlatform orderPlatform;
    public final Storage storage;
    /**
     * These fields start at -1, are set together by setSelection and return to -1 through reset.
     */
    public int selectionX = -1;
    public int selectionY = -1;
    public int selectionZ = -1;

    public MissingPointsPresenter(@NonNull MissingPointsScreen screen, Storage storage, AzurePlatform azurePlatform, SnaplogicPlatform snaplogicPlatform, AnalyticsManager analyticsManager, OrderPlatform orderPlatform) {
        super(screen);
        this.storage = storage;
        this.azurePlatform = azurePlatform;
        this.snaplogicPlatform = snaplogicPlatform;
        this.analyticsManager = analyticsManager;
        this.orderPlatform = orderPlatform;
    }

    @Override
    public void onStart() {
        super.onStart();
        getView().hideProgress();
    }

    /**
     * The shown event is tracked on every resume, so returning to the screen sends it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().hideProgress();
        getView().showHeader();
        getView().showFooter();
        getView().showEmptyState();
        HistoryAnalytics.trackMissingPointsShown(analyticsManager);
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public void goBack() {
        getNavigator().onBack();
    }

    public Storage getStorage() {
        return storage;
    }

    /**
     * Delegates to CartUtils2.hasItemInCart with the stored state.
     */
    public boolean isSignedIn() {
        return CartUtils2.hasItemInCart(storage);
    }

    /**
     * The checkout prompt needs both isSignedIn and a cart quantity above zero; failing either
     * check shows the sign-in prompt.
     */
    public void proceedToCheckout() {
        if (isSignedIn() && storage.getCartItemsQuantity() > 0) {
            getView().showCheckoutPrompt();
        } else {
            getView().showSignInPrompt();
        }
    }

    public void reset() {
        selectionX = selectionY = selectionZ = -1;
    }

    /**
     * Returns an empty string when there is no session or no profile, so callers get a non-null
     * value whenever a profile exists.
     */
    public String getGuestId() {
        if (storage.getSession() != null && storage.getSession().getProfile() != null) {
            return storage.getSession().getProfile().guestId;
        }
        return "";
    }

    /**
     * The address comes from a string resource and is handed to the navigator unchanged.
     */
    public void openSubwayWebsite(Context context) {
        String formattedUrl = context.getString(R.string.subway_web);
        getNavigator().openUrl(formattedUrl);
    }

    public void openAccount() {
        AccountActivity.openContactInfo(getView().getActivity());
    }

    public void openLoyaltyHome() {
        getNavigator().onSubmitted();
    }

    /**
     * The arguments are passed to InsertMissingPointBody in the same order as they are received.
     */
    public void submitMissingPoints(String channelName, String orderDate, String orderTime,
                                    String emailAdd, String orderNum, String orderedTotal, String guestId) {
        InsertMissingPointBody insertMissingPointBody = new InsertMissingPointBody(channelName,
                orderDate, orderTime, emailAdd, orderNum, orderedTotal, guestId);
        ArrayList<InsertMissingPointBody> missingPointBody = new ArrayList<>();
        missingPointBody.add(insertMissingPointBody);
        submitMissingPointsRequest(missingPointBody);
    }

    /**
     * The anonymous subclass supplies the result callbacks, and the trailing start call is what
     * sends the request.
     */
    public final void submitMissingPointsRequest(ArrayList<InsertMissingPointBody> missingPointBody) {

        new InsertMissingPointInteraction(this, snaplogicPlatform, azurePlatform, missingPointBody) {
            @Override
            public void onNext(SubmitiMissingStatus response) {
                MissingPointsPresenter.this.getView().dismissDialog();
                // Success requires a status code equal to "0" ignoring case; a null response,
                // status or code, or any other code, shows the generic error message.
                if (response != null && response.getStatus() != null && response.getStatus().getCode() != null) {
                    if (response.getStatus().getCode().equalsIgnoreCase("0")) {
                        MissingPointsPresenter.this.getView().showSuccessMessage();
                    } else {
                        MissingPointsPresenter.this.getView().showErrorMessage();
                    }
                } else {
                    MissingPointsPresenter.this.getView().showErrorMessage();
                }
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                MissingPointsPresenter.this.getView().dismissDialog();
                if (response != null) {
                    MissingPointsPresenter.this.getView().showError(response.title,
                            response.messageBody);
                }
            }

            @Override
            public void onSessionExpiredError() {
                MissingPointsPresenter.this.getView().dismissDialog();
            }

        }.start();
    }

    /**
     * Overwrites all three selection values together.
     */
    public void setSelection(int selectionX, int selectionY, int selectionZ) {
        this.selectionX = selectionX;
        this.selectionY = selectionY;
        this.selectionZ = selectionZ;
    }

    public interface MissingPointsNavigator extends BasePresenter.BaseView {

        void onSubmitted();

        void onBack();

        void openUrl(String url);

        void reload();
    }

    /**
     * Display operations the presenter calls; getActivity supplies the activity that openAccount
     * uses to open contact info.
     */
    public interface MissingPointsScreen extends ErrorView {

        void hideProgress();

        void showHeader();

        void showEmptyState();

        void showFooter();

        void showCheckoutPrompt();

        void showSignInPrompt();

        void showSuccessMessage();

        void showErrorMessage();

        void dismissDialog();

        Activity getActivity();
    }

}
