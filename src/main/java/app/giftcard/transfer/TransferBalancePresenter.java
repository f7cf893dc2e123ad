/*
 * Holds the source card and the other cards it can send to, and decides whether a transfer may
 * proceed. setCardsExcluding fills that state, and the view reads it back through getSelectedCard
 * and getSelectedCards when it is created. The view asks isWithinTransferLimit before confirming
 * and then calls transferBalance. That call starts a network interaction whose callbacks route
 * success, platform errors and session expiry back to the view as dialogs. Analytics events go out
 * for limit errors, confirmations and failures.
 */
package app.giftcard.transfer;

import android.content.Context;
import android.text.TextUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.TransferBalanceInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.TransferBalanceRequestBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentBalanceResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BasePresenter;
import app.util.CartUtils;
import app.util.LaunchDarklyFlags;

/**
 * Presenter for TransferBalance methods {@link TransferBalanceFragment}
 */
public class TransferBalancePresenter extends BasePresenter<TransferBalancePresenter.TransferView, TransferBalancePresenter.TransferNavigator> {

    public final PaymentPlatform paymentPlatform;
    public final AzurePlatform azurePlatform;
    public final AnalyticsManager analyticsManager;
    /**
     * Candidate destinations; null before setCardsExcluding and after clearSelection, and never
     * containing the source card.
     */
    public List<ObleBex> selectedCards;
    public ObleBex selectedCard;
    public Storage storage;

    public interface TransferNavigator extends BasePresenter.BaseView {

        void finishView();

        void proceedWithTransfer();
    }

    public interface TransferView extends BasePresenter.PresenterView {
        boolean isSelectingFromList();

        void announceTitle();

        void showSuccessDialog();

        void collapseSheet();

        boolean isSheetExpanded();

        void showErrorDialog(String failureTitle, String failureMessage);

        void showSelectionList();
    }

    public TransferBalancePresenter(TransferView view,
                                    PaymentPlatform paymentPlatform,
                                    AzurePlatform azurePlatform,
                                    Storage storage,
                                    AnalyticsManager analyticsManager) {
        super(view);
        this.paymentPlatform = paymentPlatform;
        this.azurePlatform = azurePlatform;
        this.storage = storage;
        this.analyticsManager = analyticsManager;
    }

    /**
     * Returns false only when the list exists, does not hold exactly one card and the view is not
     * in list-selection state. In that case it hides an open sheet, or switches the view to list
     * state if the sheet is already hidden. Example: three candidates, state SELECTED_CARD, sheet
     * hidden gives false and a call to showSelectionList. A null list counts as valid.
     */
    public boolean isSelectionValid() {
        boolean validSelection = true;
        if (selectedCards != null) {
            if (selectedCards.size() != 1 && !getView().isSelectingFromList()) {
                validSelection = false;
                if (getView().isSheetExpanded()) {
                    getView().collapseSheet();
                } else {
                    getView().showSelectionList();
                }
            }
        }
        return validSelection;
    }

    public void onTransferRequested() {
        if (isSelectionValid()) {
            // The navigator is told only after validation passes; otherwise the view change made
            // by isSelectionValid is the whole response.
            getNavigator().proceedWithTransfer();
        }
    }

    /**
     * Sums each balance kind across both cards. Example: with the SVS provider, USD 300 plus 250
     * gives 550 and fails even if CAD is 0; with any other provider, available balances 200 plus
     * 250 give 450 and pass. Each total may equal 500.
     */
    public boolean isWithinTransferLimit(ObleBex fromCard, ObleBex toCard) {
        boolean acceptable = true;

        double fromCardUSDBalance = fromCard.getUSDBalance();
        double fromCardCADBalance = fromCard.getCADBalance();
        double fromCardAvailableBalance = fromCard.getAvailableBalance();

        double toCardUSDBalance = toCard.getUSDBalance();
        double toCardCADBalance = toCard.getCADBalance();
        double toAvailableBalance = toCard.getAvailableBalance();

        double totalUSDBalance = fromCardUSDBalance + toCardUSDBalance;
        double totalCADBalance = fromCardCADBalance + toCardCADBalance;
        double totalAvailableBalance = fromCardAvailableBalance + toAvailableBalance;

        // the SVS provider checks the USD and CAD totals separately
        if (LaunchDarklyFlags.getGiftCardProvider().getGiftCardServiceProvider().equalsIgnoreCase("SVS")){
            if (!(totalUSDBalance <= 500 && totalCADBalance <= 500)){
                acceptable = false;
            }
        }else{
            if (!(totalAvailableBalance <= 500)){
                acceptable = false;
            }
        }
        return acceptable;
    }

    public void clearSelection() {
        selectedCards = null;
        selectedCard = null;
    }

    /**
     * Keeps every card whose paymentId differs from the source's. Example: cards A, B, C with B as
     * the source give [A, C]. A null or empty input leaves an empty list, never null.
     */
    public void setCardsExcluding(List<ObleBex> cards, ObleBex obleBex) {
        selectedCard = obleBex;
        selectedCards = new ArrayList<>();
        if (cards != null && !cards.isEmpty()) {
            for (ObleBex current : cards) {
                // This dereferences obleBex.paymentId, so a null obleBex or a null paymentId
                // on any listed card throws here.
                if (!current.paymentId.equals(obleBex.paymentId)) {
                    selectedCards.add(current);
                }
            }
        }
    }

    public String getCountry() {
        // Used by the view to format balances for the user's country.
        return storage.getAccountProfileCountry();
    }

    public ObleBex getSelectedCard() {
        return selectedCard;
    }

    public List<ObleBex> getSelectedCards() {
        return selectedCards;
    }

    /**
     * The request carries only the two payment ids; the interaction started here reports back
     * through the three overridden callbacks.
     */
    public void transferBalance(String fromPaymentId, String toPaymentId) {
        TransferBalanceRequestBody transferBalanceRequestBody = new TransferBalanceRequestBody(fromPaymentId, toPaymentId);
        TransferBalanceInteraction transferBalanceInteraction = new TransferBalanceInteraction(this, paymentPlatform, azurePlatform, transferBalanceRequestBody) {
            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                Context context = (Context) TransferBalancePresenter.this.getNavigator().getActivity();
                // A non-empty error code is tracked as an error response; otherwise a generic
                // state event with the default error text is sent.
                if (!TextUtils.isEmpty(basicResponse.errorCode)) {
                    CartUtils.trackErrorResponse(analyticsManager, "gift cards", "account", basicResponse);
                } else {
                    trackGiftCardState("gift cards", "account", context.getString(R.string.transfer_balance_error_message));
                }
                // The server's title and body are shown only when both are non-empty; otherwise
                // both fall back to the generic failure strings.
                if(!TextUtils.isEmpty(basicResponse.title)&& !TextUtils.isEmpty(basicResponse.messageBody)) {
                    TransferBalancePresenter.this.getView().showErrorDialog(basicResponse.title, basicResponse.messageBody);
                } else {
                    TransferBalancePresenter.this.getView().showErrorDialog(context.getString(R.string.relaod_subwyay_card_dialog_failure_title),
                            context.getString(R.string.transfer_balance_error_message));
                }
            }

            @Override
            public void onSessionExpiredError() {
                Context context = (Context) TransferBalancePresenter.this.getNavigator().getActivity();
                TransferBalancePresenter.this.getView().showErrorDialog(context.getString(R.string.relaod_subwyay_card_dialog_failure_title),
                        context.getString(R.string.transfer_balance_error_message));
            }

            @Override
            public void onNext(List<PaymentBalanceResponse> paymentBalanceResponses) {
                // The response list is not read; any delivery counts as success.
                TransferBalancePresenter.this.getView().showSuccessDialog();
            }
        };
        transferBalanceInteraction.start();
    }

    public void closeView() {
        getNavigator().finishView();
    }

    public void trackGiftCardState(String pageName, String eventType, String eventScope) {
        // Page and event type come from the caller, while the category is fixed and the last
        // argument is always empty.
        CartUtils.trackEvent(AnalyticsDataModelBuilder.EventType.EVENT_STATE, analyticsManager, eventType, pageName, "gift cards", eventScope, "");
    }

    public void showTransferScreen() {
        // Only triggers the delayed accessibility announcement on the view.
        getView().announceTitle();
    }
}
