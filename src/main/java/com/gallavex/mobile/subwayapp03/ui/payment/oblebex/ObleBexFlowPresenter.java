/*
 * Runs a gift card flow as a composite presenter with seven step presenters as children. Each step
 * gets its own callback object in refreshChildren, and those callbacks switch steps with
 * showChild, pass data from one step to another, or call the host navigator. The shared state is
 * savedCards, which the overview step's callbacks fill and the card list and transfer paths read;
 * profile data comes from storage and session. onStart chooses the first step from the navigator's
 * saved-card and pending-confirm flags, and onChildShown updates the toolbar and app bar for each
 * step as it is shown.
 */
package com.gallavex.mobile.subwayapp03.ui.payment.oblebex;

import android.app.Activity;

import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Account;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.body.EgiftPlaceOrderBody;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.CreditCardValidationData;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response.BrandConfigurationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.payment.oblebex.sendegiftcard.SendCydeRoPresenter;

import java.util.List;

import app.util.CartUtils;
import app.util.StringUtils;

import app.mvp.TitledBasePresenter;
import app.mvp.ErrorHandler;
import app.hierarchy.CompositeNode;
import app.hierarchy.ForwardingWrapper;
import app.giftcard.AddGiftCardPresenter;
import app.paymentdetails.PaymentMethodsPresenter;
import giftcard.GiftCardPresenter;
import app.reload.ReloadPresenter;
import app.giftcard.transfer.TransferBalancePresenter;
import app.cydero.EgiftPreviewPresenter;
import ui.transition.TransitionHelper;
import app.mvp.BasePresenter;
import app.mvp.CompositePresenter;

public class ObleBexFlowPresenter
    extends CompositePresenter<ObleBexFlowPresenter.ObleBexStepView, ObleBexFlowPresenter.ObleBexView>
{
    /**
     * The step field names do not always match their types: addCardStep holds the
     * GiftCardPresenter overview, accountStep holds the add-gift-card step, and bankCardStep holds
     * the e-gift preview step.
     */
    public final AddGiftCardPresenter accountStep;
    public final PaymentMethodsPresenter cardListStep;
    public final GiftCardPresenter addCardStep;
    public final SendCydeRoPresenter sendEgiftStep;
    public final EgiftPreviewPresenter bankCardStep;
    public final ReloadPresenter reloadStep;
    public final TransferBalancePresenter confirmStep;
    /**
     * Assigned only in createChildren.
     */
    public BasePresenter[] pages;
    /**
     * Written only by the overview step's setCards callback and null until that runs;
     * openObleBexDetails and getSubwayCards pass it on as it is.
     */
    public List<ObleBex> savedCards;
    public final Storage storage;
    public final Session session;
    public final AnalyticsManager analytics;


    /**
     * Implemented by ObleBexFragment and reached through getView().
     */
    public interface ObleBexStepView extends ErrorHandler
    {
        /**
         * Show the title in the toolbar, or hide the toolbar when the title is empty.
         */
        void showCardBalance(String title);

        /**
         * Show or hide the app bar.
         */
        void setProgressVisible(boolean visible);

        /**
         * Clear the activity title.
         */
        void clearTitle();

        /**
         * Shown when the profile lacks a name or a phone number
         * needed to send a gift card.
         */
        void showSendError();

        /**
         * Show the reload success dialog.
         */
        void showReloadSuccess();
    }

    /**
     * The host, reached through getNavigator(); every callback class in refreshChildren wraps it
     * in a ForwardingWrapper and also calls it directly.
     */
    public interface ObleBexView extends CompositeNode.SupportHost
    {
        /**
         * When true, the flow starts on the reload step.
         */
        boolean hasSavedCards();

        /**
         * Called when a reload completes while saved cards exist, or when the transfer step
         * finishes with a confirm pending.
         */
        void onSuccess();

        /**
         * Also receives the FAQ tag from the card list step's navigateTo.
         */
        void showError(String error);

        /**
         * Called when the reload step reports onSelectionReady.
         */
        void showReloadError();

        /**
         * Show faq url
         */
        void showFaqUrl(String url);

        /**
         * Gets the card list
         */
        List<ObleBex> getSavedCardList();

        /**
         * Gets the currently selected card
         */
        ObleBex getSelectedCard();

        /**
         * Gets the state of the confirm card transfer flow
         */
        boolean isConfirmPending();

        /**
         * hide progress
         */
        void hideLoading();

        /**
         * show card validation errors.
         */
        void showValidation(CreditCardValidationData errors);
    }

    /**
     * Only stores its dependencies; the child array is built in createChildren and the step
     * callbacks are attached in refreshChildren.
     */
    public ObleBexFlowPresenter(ObleBexStepView presenterView,
                                   Storage storage,
                                   Session session,
                                   AddGiftCardPresenter accountStep,
                                   PaymentMethodsPresenter cardListStep,
                                   GiftCardPresenter addCardStep,
                                   ReloadPresenter reloadStep,
                                   TransferBalancePresenter confirmStep,
                                   SendCydeRoPresenter sendEgiftStep,
                                   EgiftPreviewPresenter bankCardStep,
                                   AnalyticsManager analytics)
    {
        // The view passed here is what getView() returns for toolbar, title and dialog calls.
        super(presenterView);
        this.storage = storage;
        this.session = session;
        this.accountStep = accountStep;
        this.cardListStep = cardListStep;
        this.addCardStep = addCardStep;
        this.reloadStep = reloadStep;
        this.confirmStep = confirmStep;
        this.sendEgiftStep = sendEgiftStep;
        this.bankCardStep = bankCardStep;
        this.analytics = analytics;
    }

    @Override
    public BasePresenter[] createChildren()
    {
        // Puts all seven step presenters into the child array and keeps a reference to it in
        // pages.
        pages = new BasePresenter[] {
            accountStep,
            cardListStep,
            addCardStep,
            reloadStep,
            confirmStep,
            sendEgiftStep,
            bankCardStep
        };

        return pages;
    }


    @Override
    public void onChildShown(BasePresenter page)
    {
        super.onChildShown(page);

        // This check reads the current child, not the page argument, while the two branches after
        // it test page itself.
        if (getChild(getCurrentChildIndex()) instanceof TitledBasePresenter)
        {
            TitledBasePresenter showPresenter = (TitledBasePresenter)getChild(getCurrentChildIndex());
            // A titled step gets the app bar and its title in the toolbar; any other step,
            // including the transfer step, hides the app bar.
            getView().setProgressVisible(true);
            getView().showCardBalance(showPresenter.getCurrentTitle());
        }
        else if(page instanceof TransferBalancePresenter)
        {
            getView().setProgressVisible(false);
            TransferBalancePresenter presenter = (TransferBalancePresenter)page;
            presenter.showTransferScreen();
        }
        else
        {
            getView().setProgressVisible(false);
        }

        // These type checks run apart from the branch above, so a page gets both its bar change
        // and its own hook.
        if (page instanceof GiftCardPresenter)
        {
            ((GiftCardPresenter)page).announceCardAdded();
        }

        if (page instanceof SendCydeRoPresenter)
        {
            ((SendCydeRoPresenter)page).hideProgress();
        }

        if (page instanceof EgiftPreviewPresenter)
        {
            ((EgiftPreviewPresenter)page).dismissKeyboard();
        }
    }

    @Override
    public boolean onBackPressed()
    {
        // The composite's own back handling runs, and decides the result, only when the current
        // step returns true; otherwise the back press ends here with false.
        if (getCurrentChild().onBackPressed())
        {
            return super.onBackPressed();
        }

        return false;
    }

    /**
     * Creates a fresh callback object for each of the seven steps and attaches it with
     * attachSupport, each wrapping the host navigator taken at that moment.
     */
    @Override
    public void refreshChildren()
    {
        // Add Card
        class AddGiftCardCallbacks extends ForwardingWrapper implements AddGiftCardPresenter.GiftCardHost
        {
            public AddGiftCardCallbacks()
            {
                super(ObleBexFlowPresenter.this.getNavigator());
            }

            @Override
            public boolean isSessionActive()
            {
                // Always reports an active session.
                return true;
            }

            @Override
            public void clearPendingState()
            {
                String locale;
                // Maps the profile country to the locale in the help page path: "CA" gives en-ca,
                // while "US" and any other code, for example "MX", give en-us.
                switch (storage.getAccountProfileCountry())
                {
                    case "CA":
                        locale = "en-ca";
                        break;
                    case "US":
                    default:
                        locale = "en-us";
                        break;
                }

                // The loyalty flag picks one of two help pages, and the locale fills its %s
                // placeholder.
                ObleBexFlowPresenter.this.getNavigator().showFaqUrl(String.format(storage.isLoyaltySupported()
                    ? "http://media.deli.example/sites/%s/app/faqs/appfaqs.html"
                    : "http://media.deli.example/sites/%s/app/faqs/app-help-faq.html", locale));
            }

            @Override
            public void onGiftCardAdded(String cardNumber)
            {
                // Flags payments for update, makes the new card the overview step's selection,
                // then has the host refresh.
                storage.setUpdatePayments(true);
                addCardStep.setSelectedCardId(cardNumber);
                ObleBexFlowPresenter.this.getNavigator().onRefresh();
            }

            @Override
            public void saveBalance(String cardNumber, String balance)
            {
            }
        }
        accountStep.attachSupport(new AddGiftCardCallbacks());

        // Card List
        class PaymentMethodsCallbacks extends ForwardingWrapper implements PaymentMethodsPresenter.PaymentMethodsNavigator
        {
            public PaymentMethodsCallbacks()
            {
                super(ObleBexFlowPresenter.this.getNavigator());
            }

            @Override
            public void showObleBexSummary(String cardId, boolean success) {
                // Passes the removal result to the overview step, then refreshes the host whether
                // the removal succeeded or failed.
                if (success)
                    addCardStep.onRemoveCardSucceeded(cardId);
                else
                    addCardStep.onRemoveCardFailed();

                ObleBexFlowPresenter.this.getNavigator().onRefresh();
            }

            @Override
            public void onRefresh()
            {
                // The host refreshes first, then the payment method held by the card list step is
                // cleared.
                ObleBexFlowPresenter.this.getNavigator().onRefresh();
                cardListStep.setPaymentMethod(null);
            }

            @Override
            public void openObleBexDetails(ObleBex card)
            {
                // The transfer step is offered every saved card except the one opened, and only
                // then is it shown.
                confirmStep.setCardsExcluding(savedCards, card);
                ObleBexFlowPresenter.this.showChild(confirmStep, TransitionHelper.Direction.FORWARD);
            }

            @Override
            public List<ObleBex> getSubwayCards()
            {
                return savedCards;
            }

            @Override
            public void navigateTo(String faqTag)
            {
                ObleBexFlowPresenter.this.getNavigator().showError(faqTag);
            }
        }
        cardListStep.attachSupport(new PaymentMethodsCallbacks());

        // Gift card overview
        class GiftCardCallbacks extends ForwardingWrapper implements GiftCardPresenter.NavigationView
        {
            public GiftCardCallbacks()
            {
                super(ObleBexFlowPresenter.this.getNavigator());
            }

            @Override
            public void navigateToAddCard()
            {
                // Records the analytics event, marks the add step as part of the gift card flow,
                // then moves forward to it.
                trackAddCardPage();
                accountStep.setInGiftCardFlow(true);
                ObleBexFlowPresenter.this.showChild(accountStep, TransitionHelper.Direction.FORWARD);
            }

            @Override
            public void setCards(List<ObleBex> cards)
            {
                ObleBexFlowPresenter.this.savedCards = cards;
            }

            @Override
            public void openPaymentDetails(PaymentMethod paymentMethod)
            {
                // The payment method is set before the card list step is shown, so the step has it
                // when it appears.
                cardListStep.setPaymentMethod(paymentMethod);
                ObleBexFlowPresenter.this.showChild(cardListStep, TransitionHelper.Direction.FORWARD);
            }

            @Override
            public void onRefresh()
            {
                ObleBexFlowPresenter.this.getNavigator().hideLoading();
            }

            @Override
            public void showError(String origin)
            {
                // This starts the send path: it tracks the send page, gathers a name and phone,
                // then either shows the send error or moves to the send step.
                trackSendCardPage();
                String firstName;
                String lastName;
                String phone;

                Account account = storage.getAccountProfile();
                // A stored profile object takes precedence; without one, the names come from
                // storage and the phone from the session's profile info.
                if (account != null)
                {
                    firstName = account.firstName;
                    lastName = account.lastName;
                    phone = account.phoneNumber;
                }
                else
                {
                    firstName = storage.getAccountProfileFirstName();
                    lastName = storage.getAccountProfileLastName();
                    phone = session.getProfileInfo().phone;
                }

                // Sending needs a name and a phone number on the profile
                if ((StringUtils.isNullOrEmpty(firstName) && StringUtils.isNullOrEmpty(lastName)) || StringUtils.isNullOrEmpty(phone))
                {
                    ObleBexFlowPresenter.this.getView().showSendError();
                }
                else
                {
                    ObleBexFlowPresenter.this.showChild(sendEgiftStep, TransitionHelper.Direction.FORWARD);
                }
            }

            @Override
            public String getCountryCode()
            {
                return storage.getAccountProfileCountry();
            }

            @Override
            public void closeScreen()
            {
                ((Activity) ObleBexFlowPresenter.this.getNavigator().getActivity()).onBackPressed();
            }

            /**
             * Both trackers send an action event with fixed labels; trackSendCardPage gives "send"
             * as its call-to-action name and sets no call-to-action page.
             */
            public void trackAddCardPage() {
                analytics.track(new AnalyticsDataModelBuilder().setExcelId("75f")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setTrackingLabel("add deli gift card page")
                    .addPageName("add deli gift card page")
                    .setActionCTAName("add")
                    .setActionCTAPageName("deli gift card")
                    .addSection("deli gift card"), 1);
            }

            public void trackSendCardPage() {
                analytics.track(new AnalyticsDataModelBuilder().setExcelId("75f")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setTrackingLabel("Send Deli Gift Card")
                    .addPageName("Send Deli Gift Card Page")
                    .setActionCTAName("Send".toLowerCase())
                    .addSection("Send Deli Gift Card"), 1);
            }
        }
        addCardStep.attachSupport(new GiftCardCallbacks());

        // Balance transfer
        class TransferBalanceCallbacks extends ForwardingWrapper implements TransferBalancePresenter.TransferNavigator
        {
            public TransferBalanceCallbacks()
            {
                super(ObleBexFlowPresenter.this.getNavigator());
            }

            @Override
            public void onRefresh()
            {
                ObleBexFlowPresenter.this.getNavigator().onRefresh();
                // Refreshes the host, then clears the transfer step's card choice.
                confirmStep.clearSelection();
            }

            @Override
            public void finishView()
            {
                // The selection is cleared before either outcome: with a confirm pending the
                // host's onSuccess ends the flow, and otherwise the host is refreshed.
                confirmStep.clearSelection();

                if (ObleBexFlowPresenter.this.getNavigator().isConfirmPending())
                {
                    ObleBexFlowPresenter.this.getNavigator().onSuccess();
                }
                else
                {
                    ObleBexFlowPresenter.this.getNavigator().onRefresh();
                    ObleBexFlowPresenter.this.getNavigator().onRefresh();
                }
            }

            /**
             * The balance of the card the screen was opened with moves to the card picked.
             */
            @Override
            public void proceedWithTransfer()
            {
                // The source is the host's selected card and the target is the card picked on the
                // transfer step; if either is null, no transfer is started.
                ObleBex fromCard = ObleBexFlowPresenter.this.getNavigator().getSelectedCard();
                ObleBex toCard = confirmStep.getSelectedCard();
                if (fromCard != null && toCard != null)
                {
                    confirmStep.transferBalance(fromCard.getPaymentId(), toCard.getPaymentId());
                }
            }
        }
        confirmStep.attachSupport(new TransferBalanceCallbacks());

        // Reload
        class ReloadCallbacks extends ForwardingWrapper implements ReloadPresenter.ReloadView
        {
            public ReloadCallbacks()
            {
                super(ObleBexFlowPresenter.this.getNavigator());
            }

            @Override
            public void onReloadComplete(String message)
            {
                // With saved cards the host's onSuccess ends the flow; otherwise the card list
                // step is marked for reload, the host refreshes, and the success dialog is shown.
                if (ObleBexFlowPresenter.this.getNavigator().hasSavedCards())
                {
                    ObleBexFlowPresenter.this.getNavigator().onSuccess();
                }
                else
                {
                    cardListStep.markPaymentsForReload();
                    ObleBexFlowPresenter.this.getNavigator().onRefresh();
                    ObleBexFlowPresenter.this.showSuccessDialog();
                }
            }

            @Override
            public void onRefresh()
            {
                ObleBexFlowPresenter.this.getNavigator().onRefresh();
            }

            @Override
            public void onSelectionReady()
            {
                // A ready selection is reported to the host as showReloadError.
                ObleBexFlowPresenter.this.getNavigator().showReloadError();
            }

            @Override
            public void navigateBack()
            {
                ((Activity) ObleBexFlowPresenter.this.getNavigator().getActivity()).onBackPressed();
            }
        }
        reloadStep.attachSupport(new ReloadCallbacks());

        // Send E-Gift Card Callbacks
        class SendCydeRoCallbacks extends ForwardingWrapper implements SendCydeRoPresenter.SendCydeRoNavigator
        {
            public SendCydeRoCallbacks()
            {
                super(ObleBexFlowPresenter.this.getNavigator());
            }

            @Override
            public void navigateToPreview(EgiftPlaceOrderBody body, BrandConfigurationResponse response, BankCardAddBody card, int secOID, int resultID, int securityGroupID)
            {
                // The preview step gets the order, brand configuration, card and the three ids
                // before it is shown, so it has them when it appears.
                bankCardStep.initialize(body, response, card, secOID, resultID, securityGroupID);
                ObleBexFlowPresenter.this.showChild(bankCardStep, TransitionHelper.Direction.FORWARD);
            }

            @Override
            public void showCardValidation(CreditCardValidationData errors)
            {
                // Shows the validation errors on the host, then records an action event with
                // lowercased labels.
                ObleBexFlowPresenter.this.getNavigator().showValidation(errors);
                analytics.track(new AnalyticsDataModelBuilder().setExcelId("75f")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setTrackingLabel("Send Deli Gift Card".toLowerCase())
                    .addPageName("Send Deli Gift Card Page".toLowerCase())
                    .setActionCTAName("Enter Payment Details")
                    .addSection("Send Deli Gift Card".toLowerCase()), 1);
            }

            @Override
            public boolean isCardEditing()
            {
                // True only while the send step is the current child.
                return ObleBexFlowPresenter.this.getCurrentChild() instanceof SendCydeRoPresenter;
            }
        }
        sendEgiftStep.attachSupport(new SendCydeRoCallbacks());

        class EgiftPreviewCallbacks extends ForwardingWrapper implements EgiftPreviewPresenter.CardPaymentView
        {
            public EgiftPreviewCallbacks()
            {
                super(ObleBexFlowPresenter.this.getNavigator());
            }

            @Override
            public void showAddCardForm()
            {
                // Asks the send step to reset, then moves backward to the gift card overview step.
                sendEgiftStep.setResetRequested(true);
                ObleBexFlowPresenter.this.showChild(addCardStep, TransitionHelper.Direction.BACKWARD);
            }

            @Override
            public void showCardValidation(CreditCardValidationData errors)
            {
                ObleBexFlowPresenter.this.getNavigator().showValidation(errors);
            }

            @Override
            public void updateCard(BankCardAddBody card, String country)
            {
                // Hands the edited card and its country to the send step.
                sendEgiftStep.setPendingCard(card, country);
            }

            @Override
            public boolean isPaymentEditable()
            {
                // True only while the preview step is the current child.
                return ObleBexFlowPresenter.this.getCurrentChild() instanceof EgiftPreviewPresenter;
            }

            @Override
            public void dismissView()
            {
                ((Activity) ObleBexFlowPresenter.this.getNavigator().getActivity()).onBackPressed();
            }
        }
        bankCardStep.attachSupport(new EgiftPreviewCallbacks());
    }

    public void onRetry()
    {
        // Reached from the fragment's logo-view click and asks the host to refresh.
        getNavigator().onRefresh();
    }

    public void onReloadPressed()
    {
        // Has effect only while the reload step is current.
        if (getCurrentChild() instanceof ReloadPresenter)
        {
            reloadStep.copyPaymentMethodsToPending();
        }
    }

    public void onSubmitPressed()
    {
        // Acts according to the current step: the send step hides its progress and the preview
        // step dismisses the keyboard; on any other step nothing happens.
        if (getCurrentChild() instanceof SendCydeRoPresenter)
        {
            sendEgiftStep.hideProgress();
        }
        else if (getCurrentChild() instanceof EgiftPreviewPresenter)
        {
            bankCardStep.dismissKeyboard();
        }
    }

    /**
     * Pass the card details to the current payment step.
     */
    public void submitCardDetails(BankCardAddBody card)
    {
        // The card goes to whichever payment step is current and is dropped on any other step.
        if (getCurrentChild() instanceof SendCydeRoPresenter)
        {
            sendEgiftStep.setCardDetails(card);
        }
        else if (getCurrentChild() instanceof EgiftPreviewPresenter)
        {
            bankCardStep.attachCard(card);
        }
    }

    public void trackStateEvent(String action, String ctaName, String errorMsg) {
        // Sends a state event for the send page with the given action, call-to-action and error
        // message; the fragment calls it when the send error dialog opens.
        CartUtils.trackEvent(AnalyticsDataModelBuilder.EventType.EVENT_STATE, analytics, action, ctaName, "Send Deli Gift Card Page", errorMsg, "");
    }

    @Override
    public void onStart()
    {
        // Base start runs first, then the page-view event, child navigation, title clearing and
        // the choice of the first step.
        super.onStart();

        // Track page view
        analytics.track(new AnalyticsDataModelBuilder().setExcelId("75f")
            .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
            .setTrackingLabel("Deli Gift Card")
            .addPageName("Deli Gift Card")
            .addSection("Deli Gift Card"), 1);

        setChildNavigationEnabled(true);
        getView().clearTitle();

        // Saved cards take priority, so the reload step is shown even when a confirm is also
        // pending; each target step is prepared with the host's selected card before showChild.
        if (getNavigator().hasSavedCards())
        {
            showReloadCard();
            showChild(reloadStep, TransitionHelper.Direction.FORWARD);
        }
        else if (getNavigator().isConfirmPending())
        {
            showConfirmStep();
            showChild(confirmStep, TransitionHelper.Direction.FORWARD);
        }
        else
        {
            showChild(addCardStep, TransitionHelper.Direction.FORWARD);
        }
    }

    public final void showReloadCard()
    {
        // Gives the reload step the host's selected card.
        reloadStep.selectObleBex(getNavigator().getSelectedCard());
    }

    public final void showConfirmStep()
    {
        // The transfer targets are the host's saved card list minus its selected card.
        confirmStep.setCardsExcluding(getNavigator().getSavedCardList(), getNavigator().getSelectedCard());
    }

    public void showSuccessDialog()
    {
        getView().showReloadSuccess();
    }

}
