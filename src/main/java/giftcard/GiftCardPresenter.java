package giftcard;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.adobe.marketing.mobile.Identity;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.GetPaymentMethodsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;

import app.mvp.BasePresenter;
import app.util.LocaleUtils;
import app.util.PageLoadTracker;
import app.util.ScreenName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Presenter class for gift card screen
 * Handles formatting and retrieving gift cards
 */
public class GiftCardPresenter extends BasePresenter<GiftCardPresenter.GiftCardView, GiftCardPresenter.NavigationView> {


    /**
     * cards stays null until the first response arrives. shouldRefresh starts true, so the first
     * resume always loads.
     */
    public final PaymentPlatform paymentPlatform;
    public List<ObleBex> cards;
    public Storage storage;
    public Session session;
    public String selectedCardId;
    public final AzurePlatform azurePlatform;
    public boolean cardsPresent = false;
    public boolean shouldRefresh = true;

    public interface GiftCardView extends BasePresenter.PresenterView {
        /**
         * Shows list of available cards
         */
        void showCards(List<ObleBex> payList, boolean cardsPresent);
        /**
         * Shows the balance of the added card
         */
        void showBalanceDialog(String balance);

        String getAddedCardBalanceLabel();

        /**
         * Shows success message upon card removal
         * @param card name of the removed card
         */
        void showRemoveSuccess(String card);

        /**
         * Shows generic error when removal fails
         */
        void showRemoveError();

        /**
         * Shows the progress indicator for loading
         */
        void showProgress();

        String getAddedCardDescription();

        void announceCardAdded();

        void showCardError(String errorMessage);

    }

    public interface NavigationView extends BasePresenter.BaseView {
        /**
         * Proceeds to page to add a new card to the app
         */
        void navigateToAddCard();

        /**
         * Opens the details of a payment method
         *
         * @param card the selected card
         */
        void openPaymentDetails(PaymentMethod card);

        /**
         * Sets the list of cards to be accessed elsewhere
         * @param cards list of gift cards
         */
        void setCards(List<ObleBex> cards);

        void showError(String errorMsg);

        String getCountryCode();

        /**
         * Closes the gift card screen
         */
        void closeScreen();
    }

    /**
     * GiftCardPresenter constructor.
     */
    public GiftCardPresenter(GiftCardView mCardView, AzurePlatform azurePlatform, PaymentPlatform paymentPlatform, Storage storage, Session session) {
        super(mCardView);
        this.azurePlatform = azurePlatform;
        this.paymentPlatform = paymentPlatform;
        this.storage = storage;
        this.session = session;
    }

    /**
     * Builds the locale parameter for the e-gift card link. CA gives en_ca, or fr_ca when the
     * resolved locale is Canadian French. Every other code, including US, gives en_us.
     */
    public String getLocale() {
        String locale;

        // Switching on a null country code throws, so the navigation view must always return a
        // value.
        switch (getNavigator().getCountryCode()) {
            case "CA":
                locale = "en_ca";
                if (LocaleUtils.resolveLocale(session, storage) == Locale.CANADA_FRENCH) {
                    locale = "fr_ca";
                }
                break;
            case "US":
            default:
                locale = "en_us";
        }

        return locale;
    }

    /**
     * Calls current payment methods from backend through payment platform
     */
    public final void loadGiftCards() {
        getView().showProgress();

        new GetPaymentMethodsInteraction(this, paymentPlatform, azurePlatform, true, storage) {
            @Override
            public void onNext(PaymentMethodsResponse response) {
                // cards may be null here; setCards is given an empty list instead, but showCards
                // still receives the raw value.
                cards = response.getSubwayGiftCards();

                getNavigator().setCards(cards == null ? new ArrayList<>() : cards);
                updateCardsPresent();
                getView().showCards(cards, hasCardsLoaded());

                //If user returns from details page
                if (selectedCardId != null) {
                    updateCardBalance();
                }

                PageLoadTracker.getInstance().finishTimer(ScreenName.GIFT_CARD);
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                getNavigator().setCards(new ArrayList<>());
                getView().showCardError(response.messageBody);
                PageLoadTracker.getInstance().finishTimer(ScreenName.GIFT_CARD);
            }

            @Override
            public void onSessionExpiredError() {
                getNavigator().setCards(new ArrayList<>());
                // The host activity is cast to Context so the fallback error text can be read from
                // resources.
                Context context = (Context) getNavigator().getActivity();
                getView().showCardError(context.getString(R.string.platform_default_message_unexpected_error_title));
                PageLoadTracker.getInstance().finishTimer(ScreenName.GIFT_CARD);
            }
        }.start();
    }

    /**
     * Navigate back and tell the presenter to refresh the card list on resume
     */
    public void navigateBack() {
        shouldRefresh = true;
        getNavigator().closeScreen();
    }


    /**
     * Selects a payment method and navigates to it
     *
     * @param method the payment method
     */
    public void selectPaymentMethod(PaymentMethod method) {
        shouldRefresh = true;
        getNavigator().openPaymentDetails(method);
        PageLoadTracker.getInstance().finishTimer(ScreenName.PAYMENT_DETAILS);
    }

    /**
     * After returning from details page
     * Updates balance in flyout upon
     * returning from card details
     */
    public void updateCardBalance() {
        ObleBex matchCard = null;
        // A list that is not set yet is treated as empty.
        for (ObleBex card : cards == null ? new ArrayList<ObleBex>() : cards) {
            if (card.getPaymentId().equals(selectedCardId)) {
                matchCard = card;
                break;
            }
        }

        if (matchCard != null) {
            String balance = matchCard.getObleBexBalance(getAccountCountry());
            if (!TextUtils.isEmpty(balance)) {
                double usBalance = matchCard.getCurrencyBalance("US");
                double caBalance = matchCard.getCurrencyBalance("CA");

                // Both balances at zero show the added-card description instead of a formatted
                // zero balance.
                if (usBalance == 0 && caBalance == 0) {
                    getView().showBalanceDialog(getView().getAddedCardDescription());
                } else {
                    // The label is a format string that takes the balance text as its single
                    // argument.
                    balance = String.format(getView().getAddedCardBalanceLabel(), balance);
                    getView().showBalanceDialog(balance);
                }
            }
        }


        // The id is cleared on every call, so the balance dialog shows at most once per return.
        selectedCardId = null;
    }

    /**
     * Passes locale to the e-gift card link
     * so that gift card page can be dynamic
     */
    public void sendCydeRo() {
        // The visitor info is appended to the URL asynchronously. The callback receives the
        // resulting string and passes it to the error handler.
        Identity.appendVisitorInfoForURL(String.format("https://subway-m.cashstar.com/?locale=%s",
                getLocale()), suid -> showErrorOnUiThread(suid));
    }

    /**
     * The callback may run off the main thread, so display is posted to the UI thread. It is
     * dropped if there is no host activity.
     */
    private void showErrorOnUiThread(String errorMsg) {
        Activity currentActivity = (Activity) getNavigator().getActivity();
        if (currentActivity != null) {
            currentActivity.runOnUiThread(() -> showErrorMessage(errorMsg));
        }
    }

    private void showErrorMessage(String msg) {
        getNavigator().showError(msg);
    }

    /**
     * On failure to remove, keeps the current list
     * on resume and shows the removal error
     */
    public void onRemoveCardFailed() {
        // Keeping the current list on resume stops a reload from replacing the removal error.
        shouldRefresh = false;
        getView().showRemoveError();
    }

    /**
     * Sets the message for the removal of cards
     *
     * @param cardName name of the removed card
     */
    public void onRemoveCardSucceeded(String cardName) {
        shouldRefresh = true;
        getView().showRemoveSuccess(cardName);
    }

    public String getAccountCountry() {
        return storage.getAccountProfileCountry();
    }

    public boolean hasCardsLoaded() {
        return cardsPresent;
    }

    public void announceCardAdded(){
        getView().announceCardAdded();
    }

    @Override
    public void onPause() {
        super.onPause();
        shouldRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips loading while sign-in is pending, so a reload does not start during
        // authentication.
        if (!AzureActivity.isAwaitingSignIn() && shouldRefresh) {
            loadGiftCards();
        }
    }

    public void setSelectedCardId(String selectedCardId) {
        this.selectedCardId = selectedCardId;
    }

    /**
     * Called after cards is assigned; a null list and an empty list both count as no cards.
     */
    public void updateCardsPresent() {
        cardsPresent = cards != null && !cards.isEmpty();
    }

    public void addCard() {
        getNavigator().navigateToAddCard();
    }

    /**
     * The card list could not be loaded; once its error is acknowledged the screen closes
     */
    public void onErrorAcknowledged() {
        navigateBack();
    }
}
