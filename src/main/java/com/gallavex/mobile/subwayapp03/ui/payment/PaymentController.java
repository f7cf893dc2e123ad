/*
 * Runs a multi-step payment screen as a composite presenter that owns seven step presenters: the
 * methods list, type chooser, bank card form, card entry, gift card add, ObleBex details and
 * rewards selection. refreshChildren gives each step a host built on ForwardingWrapper around the
 * navigator. Each host routes that step's callbacks to the flow view, to the navigator, or to
 * another step through showChild. onStart picks the first step from navigator flags in a fixed
 * priority order, and onChildShown sets the title and any per-step extras. The hosts share the
 * cached paymentMethods list and the paymentAdded and backNavigationEnabled flags.
 * startPaypalPayment builds a request from Storage, runs it through AdyenPaypalInteraction and
 * redirects to the URL it returns.
 */
package com.gallavex.mobile.subwayapp03.ui.payment;

import android.text.TextUtils;
import android.view.View;

import payment.addcard.AddCardInitResponse;
import app.payment.bankcard.BankCardAddPresenter;
import app.payment.bankcard.CreditCardAddPresenter;
import app.giftcard.AddGiftCardPresenter;
import app.hierarchy.ForwardingWrapper;
import app.hierarchy.CompositeNode;
import app.mvp.ErrorHandler;
import app.mvp.TitledBasePresenter;
import app.payment.PaymentHelper;
import app.payment.method.PaymentMethodPresenter;
import app.payment2.PaymentMethodsPresenter;
import app.mvp.BasePresenter;
import app.mvp.CompositePresenter;
import app.rewards3.SelectRewardsPresenter;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import ui.transition.TransitionHelper;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.CreditCardValidationData;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.AdyenPaypalInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ContactInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithAdyenPaypalBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.Paypal;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentAdyenPaypalResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The first type argument is the flow view that getView returns, used for titles, progress and
 * selection. The second is the navigator that getNavigator returns, which the hosts wrap and call
 * for nearly every decision.
 */
public class PaymentController extends CompositePresenter<PaymentController.PaymentFlowView, PaymentController.PaymentStepView> {

    public final PaymentPlatform paymentPlatform;
    public final AzurePlatform azurePlatform;
    public final Storage storage;
    /**
     * These seven fields are the only children returned by createChildren. obleBexStep's type has
     * the same simple name as methodsStep's but lives in another package, so it is written fully
     * qualified everywhere, including the instanceof checks below.
     */
    public final PaymentMethodsPresenter methodsStep;
    public final PaymentMethodPresenter typeStep;
    public final BankCardAddPresenter bankCardStep;
    public final CreditCardAddPresenter cvvStep;
    public final AddGiftCardPresenter helpStep;
    public final app.paymentdetails.PaymentMethodsPresenter obleBexStep;
    public final SelectRewardsPresenter promotionsStep;

    /**
     * Filled by createChildren in a fixed order; onChildShown casts the child at the current index
     * to TitledBasePresenter, which holds because only these steps are ever returned.
     */
    public TitledBasePresenter[] steps;
    /**
     * Stays null until the methods step first calls showPaymentMethods; getSubwayCards copes with
     * null or empty, but getCurrentPaymentMethods hands it back as it is.
     */
    public List<PaymentMethod> paymentMethods;
    /**
     * Set to true only by the methods list host's setHasSavedPayment; no shown code sets it back
     * to false.
     */
    public boolean paymentAdded;
    /**
     * Overwritten at each onStart from the navigator's hasAccount, so the initial true matters
     * only before the first start.
     */
    public boolean backNavigationEnabled = true;

    public PaymentController(PaymentFlowView baseView, PaymentPlatform paymentPlatform, AzurePlatform azurePlatform,
                             Storage storage, PaymentMethodsPresenter methodsStep,
                             PaymentMethodPresenter typeStep,  BankCardAddPresenter bankCardStep, CreditCardAddPresenter cvvStep,
                             AddGiftCardPresenter helpStep, app.paymentdetails.PaymentMethodsPresenter obleBexStep,
                             SelectRewardsPresenter promotionsStep) {
        // Only stores collaborators; no step has a host until refreshChildren runs.
        super(baseView);
        this.paymentPlatform = paymentPlatform;
        this.azurePlatform = azurePlatform;
        this.storage = storage;
        this.methodsStep = methodsStep;
        this.typeStep = typeStep;
        this.bankCardStep = bankCardStep;
        this.cvvStep = cvvStep;
        this.helpStep = helpStep;
        this.obleBexStep = obleBexStep;
        this.promotionsStep = promotionsStep;
    }

    @Override
    public void refreshChildren() {
        // Each step gets a host that forwards to this flow's delegate and view
        class MethodsListHost extends ForwardingWrapper implements PaymentMethodsPresenter.PaymentMethodsListView {
            MethodsListHost() {
                super(PaymentController.this.getNavigator());
            }

            @Override
            public void setLoading(boolean isLoading) {
                PaymentController.this.getView().clearPaymentSelection();
                PaymentController.this.getNavigator().showPaymentMethod(null, true);
            }

            @Override
            public void onRefresh() {
                PaymentController.this.getNavigator().onRefresh();
            }

            /**
             * Caches the list for getCurrentPaymentMethods and getSubwayCards. In selection mode a
             * single method is opened once; otherwise each method flagged as default is opened.
             */
            @Override
            public void showPaymentMethods(List<PaymentMethod> list) {
                paymentMethods = list;
                if (PaymentController.this.getNavigator().isSelectionMode()) {
                    // For example, a one-entry list opens that entry here and the loop skips it
                    // because the size is 1. A three-entry list with two defaults opens each
                    // default, so openPaymentDetails runs twice. Both cases apply only in
                    // selection mode; otherwise the list is only cached.
                    if (list.size() == 1) {
                        openPaymentDetails(list.get(0), null);
                    }
                    for (PaymentMethod card : list) {
                        if (card.defaultCard && list.size() != 1) {
                            openPaymentDetails(card, null);
                        }
                    }
                }
            }

            @Override
            public void clearPaymentMethods() {
                PaymentController.this.getView().closeFlow();
            }

            @Override
            public boolean isCartCheckout() {
                return PaymentController.this.getNavigator().isInProgress();
            }

            @Override
            public void showPaymentMethod(PaymentMethod method) {
                PaymentController.this.getView().clearPaymentSelection();
                PaymentController.this.getNavigator().showPaymentMethod(method, false);
            }

            /**
             * Calls from showPaymentMethods take the first branch whenever isSelectionMode still
             * answers true. The else branch loads the method into the details step before showing
             * it, so that step always has the method it was opened for.
             */
            @Override
            public void openPaymentDetails(PaymentMethod method, View view) {
                if (PaymentController.this.getNavigator().isSelectionMode()) {
                    PaymentController.this.getView().clearPaymentSelection();
                    PaymentController.this.getNavigator().showPaymentMethod(method, false);
                } else {
                    obleBexStep.setPaymentMethod(method);
                    PaymentController.this.showChild(obleBexStep, TransitionHelper.Direction.FORWARD);
                }
            }

            @Override
            public boolean isGiftCardEnabled() {
                return PaymentController.this.getNavigator().hasDefaultCard();
            }

            @Override
            public String getPaymentLabel() {
                return PaymentController.this.getNavigator().getCountryCode();
            }

            @Override
            public boolean isPaymentEnabled() {
                return PaymentController.this.getNavigator().hasAccount();
            }

            @Override
            public ArrayList<PaymentType> getPaymentTypes() {
                return PaymentController.this.getNavigator().getPaymentTypes();
            }

            /**
             * Records on the type step whether PayPal was confirmed, then opens that step. This
             * host is the only writer of paymentAdded.
             */
            @Override
            public void setHasSavedPayment(boolean isPayPal) {
                PaymentController.this.getView().clearPaymentSelection();
                typeStep.setPayPalConfirmed(isPayPal);
                paymentAdded = true;
                PaymentController.this.showChild(typeStep, TransitionHelper.Direction.FORWARD);
            }

            @Override
            public void deletePaymentMethod(PaymentMethod method) {
                // Logs the payment id and the type derived by PaymentHelper before asking the
                // navigator to refresh, which by the interface default goes back a step.
                PaymentController.this.getNavigator().trackEvent("PAYMENT_SELECTED", method.getPaymentId(), PaymentHelper.getPaymentType(method));
                PaymentController.this.getNavigator().onRefresh();
            }

            @Override
            public boolean hasStoredCards() {
                return PaymentController.this.getNavigator().isSelectionMode();
            }

            @Override
            public String getLocale() {
                return storage.getAccountProfileCountry();
            }

            /**
             * Returns the shared cache itself, which is null before the first list arrives.
             */
            @Override
            public List<PaymentMethod> getCurrentPaymentMethods() {
                return paymentMethods;
            }
        }
        methodsStep.attachSupport(new MethodsListHost());
        // Bridges the payment type chooser and leads either to the gift card step or to the bank
        // card form.
        class PaymentMethodHost extends ForwardingWrapper implements PaymentMethodPresenter.PaymentMethodView {
            PaymentMethodHost() {
                super(PaymentController.this.getNavigator());
            }

            @Override
            public void showPaymentOption(PaymentType type) {
                // The page-load timer starts before the step is shown. For gift cards the
                // no-account flag is only ever set to true here and never cleared.
                // showAddSuccessPrompt runs after the step is already on screen.
                if (type.equals(PaymentType.GIFTCARD)) {
                    PageLoadTracker.getInstance().startTimer(ScreenName.ADD_GIFT_CARDS);
                    if (!PaymentController.this.getNavigator().hasAccount()) {
                        helpStep.setInGiftCardFlow(true);
                    }
                    PaymentController.this.showChild(helpStep, TransitionHelper.Direction.FORWARD);
                    helpStep.showAddSuccessPrompt();
                } else {
                    PageLoadTracker.getInstance().startTimer(ScreenName.ADD_BANK_CARD);
                    // Any type other than GIFTCARD goes to the bank card form, preset with that
                    // type so the form knows which kind it is collecting.
                    bankCardStep.setPaymentType(type);
                    PaymentController.this.showChild(bankCardStep, TransitionHelper.Direction.FORWARD);
                }

            }

            @Override
            public boolean isGiftCardAvailable() {
                return PaymentController.this.getNavigator().isCreditCardFlow();
            }

            @Override
            public boolean isCartFlow() {
                return PaymentController.this.getNavigator().isInProgress();
            }

            @Override
            public boolean hasPaymentMethods() {
                return PaymentController.this.getNavigator().hasNoPaymentMethods();
            }

            @Override
            public void openPayPalLogin() {
                // PayPal skips the form steps and starts the remote payment request straight away.
                startPaypalPayment();
            }

            @Override
            public void onRefresh() {
                PaymentController.this.getNavigator().onRefresh();
            }
        }
        typeStep.attachSupport(new PaymentMethodHost());
        // Bridges the bank card form, handing saves and scheme redirects to the navigator.
        class BankCardHost extends ForwardingWrapper implements BankCardAddPresenter.PaymentCardView {
            BankCardHost() {
                super(PaymentController.this.getNavigator());
            }

            @Override
            public void onPaymentAdded(PaymentMethod method) {
                // Storage is flagged and the methods list is marked stale before branching, so the
                // next visit to the list reloads it whichever branch runs.
                storage.setUpdatePayments(true);
                methodsStep.markNeedsRefresh();

                // With no payment methods on the navigator the card form is closed outright.
                // Otherwise PAYMENTS_UPDATED is broadcast and the navigator is refreshed.
                if (PaymentController.this.getNavigator().hasNoPaymentMethods()) {
                    PaymentController.this.dismissCardForm();
                } else {
                    PaymentController.this.getNavigator().sendEvent("PAYMENTS_UPDATED");
                    PaymentController.this.getNavigator().onRefresh();
                    PaymentController.this.getNavigator().onRefresh();
                }
            }

            @Override
            public boolean isGooglePayEnabled() {
                return PaymentController.this.getNavigator().isCreditCardFlow();
            }

            @Override
            public CreditCardValidationData getCardValidationData() {
                return PaymentController.this.getNavigator().getCardValidation();
            }

            @Override
            public void showBankCardAdded(BankCardAddBody bankCardAddBody) {
                // Saving goes through the controller's saveBankCard, which passes the body to the
                // navigator unchanged.
                PaymentController.this.saveBankCard(bankCardAddBody);
            }

            @Override
            public void showSchemeRedirect(String url, AddCardInitResponse initResponse, BankCardAddBody bankCardAddBody) {
                // The redirect URL, init response and card body travel together to the navigator's
                // submitCard.
                PaymentController.this.getNavigator().submitCard(url, initResponse, bankCardAddBody);
            }
        }
        bankCardStep.attachSupport(new BankCardHost());
        class CreditCardHost extends ForwardingWrapper implements CreditCardAddPresenter.CreditCardAddInteractor {
            CreditCardHost() {
                super(PaymentController.this.getNavigator());
            }

            @Override
            public CreditCardValidationData getValidationData() {
                return PaymentController.this.getNavigator().getCardValidation();
            }

            @Override
            public void submitCardJson(String number) {
                // The number stored on the navigator here is what onStart later reads back through
                // getCardNumber when billing is required.
                PaymentController.this.getNavigator().setCardNumber(number);
                PaymentController.this.getNavigator().onRefresh();
                PaymentController.this.getNavigator().onRefresh();
            }

            @Override
            public boolean isOfflineMode() {
                return PaymentController.this.getNavigator().isCreditCardFlow();
            }
        }
        cvvStep.attachSupport(new CreditCardHost());
        class GiftCardStepHost extends ForwardingWrapper implements AddGiftCardPresenter.GiftCardHost {
            GiftCardStepHost() {
                super(PaymentController.this.getNavigator());
            }

            /**
             * Storage and listeners are told the payments changed. With an account a subway_card
             * event is also sent; without one the methods list is marked stale instead. In both
             * cases the new card is then selected by id.
             */
            @Override
            public void onGiftCardAdded(String id) {
                storage.setUpdatePayments(true);

                PaymentController.this.getNavigator().sendEvent("PAYMENTS_UPDATED");
                if (PaymentController.this.getNavigator().hasAccount()) {
                    PaymentController.this.getNavigator().sendEvent("subway_card");
                } else {
                    methodsStep.markNeedsRefresh();
                }

                methodsStep.selectCard(id);
            }

            @Override
            public void saveBalance(String number, String pin) {
                PaymentController.this.getNavigator().showErrorMessage(number, pin);
            }

            @Override
            public boolean isSessionActive() {
                // Always reports no active session to the gift card step.
                return false;
            }

            @Override
            public void clearPendingState() {
                String countryCode = storage.getAccountProfileCountry();
                // FAQ page locale follows the profile country; anything but CA uses en-us
                String locale;
                switch (countryCode) {
                    case "CA":
                        locale = "en-ca";
                        break;
                    default:
                        locale = "en-us";
                        break;
                }
                // The profile country picks the locale and loyalty support picks the page, and the
                // locale fills the %s. For example, country CA with loyalty opens the appfaqs page
                // under en-ca, while US without loyalty opens the app-help-faq page under en-us.
                String formatted = String.format(storage.isLoyaltySupported()
                        ? "http://media.restaurant.example/sites/%s/app/faqs/appfaqs.html"
                        : "http://media.restaurant.example/sites/%s/app/faqs/app-help-faq.html", locale);
                PaymentController.this.getNavigator().openFaqUrl(formatted);
            }
        }
        helpStep.attachSupport(new GiftCardStepHost());
        class PaymentDetailsHost extends ForwardingWrapper implements app.paymentdetails.PaymentMethodsPresenter.PaymentMethodsNavigator {
            PaymentDetailsHost() {
                super(PaymentController.this.getNavigator());
            }

            /**
             * The navigator is refreshed first. On error the methods list reloads and shows the
             * message for the given id; otherwise it shows its add-payment screen.
             */
            @Override
            public void showObleBexSummary(String id, boolean isError) {
                PaymentController.this.getNavigator().onRefresh();
                if (isError) {
                    methodsStep.loadPaymentMethods();
                    methodsStep.showErrorMessage(id);
                } else {
                    methodsStep.showAddPaymentScreen();
                }
            }

            /**
             * This overrides the forwarded onRefresh. It marks the list stale, forwards the
             * refresh, then clears the details step's method so the next open must set one through
             * openPaymentDetails.
             */
            @Override
            public void onRefresh() {
                methodsStep.markNeedsRefresh();
                PaymentController.this.getNavigator().onRefresh();
                obleBexStep.setPaymentMethod(null);
            }

            @Override
            public void openObleBexDetails(ObleBex card) {
                // Sends the full ObleBex list taken from the shared cache along with the chosen
                // card, so the navigator sees the selection in context.
                PaymentController.this.getNavigator().setSelectedObleBex(PaymentController.this.getSubwayCards(), card);
            }

            @Override
            public List<ObleBex> getSubwayCards() {
                return PaymentController.this.getSubwayCards();
            }

            @Override
            public void navigateTo(String id) {
                PaymentController.this.getNavigator().showMessage(id);
            }
        }
        obleBexStep.attachSupport(new PaymentDetailsHost());
        class RewardsHost extends ForwardingWrapper implements SelectRewardsPresenter.RewardsNavigator {
            RewardsHost() {
                super(PaymentController.this.getNavigator());
            }

            /**
             * The navigator's showPromotions takes isCartCheckout before selectedRewards, so the
             * order swaps here, and offersEnabled is not passed on.
             */
            @Override
            public void showRewards(List<PaydiantPromotion> promotions, List<Certificate> certificates, int selectedRewards, boolean offersEnabled, boolean isCartCheckout) {
                PaymentController.this.getNavigator().setBackgroundColor(R.color.white);
                PaymentController.this.getNavigator().showPromotions(promotions, certificates, isCartCheckout, selectedRewards);
            }

            @Override
            public void navigateBack() {
                // Going back from rewards uses handleBack rather than the forwarded default, so
                // the details-step reload rule still applies.
                PaymentController.this.handleBack();
            }
        }
        promotionsStep.attachSupport(new RewardsHost());
    }

    @Override
    public BasePresenter[] createChildren() {
        // Array order fixes the child indices that getChild and getCurrentChildIndex use; any step
        // added here must be a TitledBasePresenter for the cast in onChildShown.
        steps = new TitledBasePresenter[] {methodsStep, typeStep, bankCardStep, helpStep,
                                           obleBexStep, promotionsStep, cvvStep};
        return steps;
    }

    @Override
    public void onChildShown(BasePresenter step) {
        super.onChildShown(step);
        // The title comes from the child at the current index after super has run, not directly
        // from the step argument.
        getView().setTitle2(((TitledBasePresenter) getChild(getCurrentChildIndex())).getCurrentTitle());
        if (step instanceof PaymentMethodPresenter) {
            ((PaymentMethodPresenter) step).announceScreenTitle();
        }
        // This matches the imported app.payment2 list type; it shows the empty state and, during
        // cart checkout, the saved prompt on the flow view.
        if (step instanceof PaymentMethodsPresenter) {
            PaymentMethodsPresenter paymentMethodsPresenter = (PaymentMethodsPresenter) step;
            paymentMethodsPresenter.showEmptyState();
            if (paymentMethodsPresenter.isCartCheckout()) {
                getView().showSavedPrompt();
            }
        }
        if (step instanceof CreditCardAddPresenter) {
            getView().refreshPaymentSummary();
        }
    }

    /**
     * Builds a new list on each call by filtering the cache with PaymentHelper.isObleBex and
     * casting. For example, a cache of ObleBex card A and bank card B yields [A], and a null or
     * empty cache yields [].
     */
    public List<ObleBex> getSubwayCards() {
        List<ObleBex> subwayCards = new ArrayList<>();
        if (paymentMethods != null && !paymentMethods.isEmpty()) {
            for (PaymentMethod method : paymentMethods) {
                if (PaymentHelper.isObleBex(method)) {
                    subwayCards.add((ObleBex) method);
                }
            }
        }
        return subwayCards;
    }

    public void refreshIfObleBex() {
        // Refreshes only while the ObleBex details step is on screen; from any other step this
        // does nothing.
        if (getCurrentChild() instanceof app.paymentdetails.PaymentMethodsPresenter) {
            refreshStep();
        }
    }

    public void refreshStep() {
        getNavigator().onRefresh();
    }

    /**
     * Flags storage, broadcasts PAYMENTS_UPDATED and drops the methods step's cache before
     * refreshing the navigator, then hides the flow's progress.
     */
    public void refreshPayments() {
        storage.setUpdatePayments(true);
        getNavigator().sendEvent("PAYMENTS_UPDATED");
        methodsStep.resetPaymentCache();
        getNavigator().onRefresh();
        getView().hideProgress();
    }

    public void clearMethodsStep() {
        methodsStep.markNeedsRefresh();
    }

    /**
     * Back navigation is turned off whenever the navigator has an account. The first matching flag
     * then picks the step, so order decides ties. For example, an account with no payment methods
     * and pending promotions lands on the type chooser, because hasNoPaymentMethods is checked
     * first.
     */
    @Override
    public void onStart() {
        super.onStart();
        setBackNavigationEnabled(!getNavigator().hasAccount());
        if (getNavigator().hasNoPaymentMethods()) {
            showChild(typeStep, TransitionHelper.Direction.FORWARD);
        } else if (getNavigator().isCreditCardFlow()) {
            // The credit card flow always opens the bank card form preset to CREDITCARD.
            bankCardStep.setPaymentType(PaymentType.CREDITCARD);
            showChild(bankCardStep, TransitionHelper.Direction.FORWARD);
        } else if (getNavigator().isPromotionsStep()) {
            getNavigator().setBackgroundColor(R.color.white);
            showChild(promotionsStep, TransitionHelper.Direction.FORWARD);
        } else if (getNavigator().isUsingNewCard()) {
            // New-card mode is set on the view, and the list is told to refresh while it is shown.
            getView().setNewCardMode(true);
            methodsStep.setPendingRefresh(true);
            showChild(methodsStep, TransitionHelper.Direction.FORWARD);
        } else if (getNavigator().hasPromotions()) {
            getNavigator().setBackgroundColor(R.color.white);
            // Certificates and offers are loaded into the rewards step before it is shown.
            promotionsStep.setValidCertificates(getNavigator().getCertificates());
            promotionsStep.setValidOffers(getNavigator().getPromotions());
            showChild(promotionsStep, TransitionHelper.Direction.FORWARD);
        } else if (getNavigator().isBillingRequired()) {
            // The card entry step is seeded with the navigator's stored card number through
            // setPostalCode, which is the value CreditCardHost.submitCardJson saved.
            cvvStep.setSendingRequest(true);
            cvvStep.setPostalCode(getNavigator().getCardNumber());
            showChild(cvvStep, TransitionHelper.Direction.FORWARD);
        } else if (!getNavigator().hasAccount()) {
            showChild(methodsStep, TransitionHelper.Direction.FORWARD);
        } else {
            // Reached only when the navigator has an account. It opens the gift card step, marked
            // as part of an order when the flow came from checkout.
            helpStep.hideLoadingView();
            if (!getNavigator().hasAccount()) {
                helpStep.setInGiftCardFlow(true);
            }
            if (getNavigator().isFromCheckout()) {
                helpStep.setInOrderFlow(true);
            }
            showChild(helpStep, TransitionHelper.Direction.FORWARD);
        }
    }

    /**
     * With back navigation off, back leaves the payment screen at once instead of walking back
     * through the steps.
     */
    public void setBackNavigationEnabled(boolean enabled) {
        this.backNavigationEnabled = enabled;
    }

    @Override
    public boolean onBackPressed() {
        // While disabled, this returns true without asking the current step.
        if (!backNavigationEnabled) {
            return true;
        }
        // The current step decides first; super's answer is used only when that step returns true.
        if (getCurrentChild().onBackPressed()) {
            return super.onBackPressed();
        } else {
            return false;
        }
    }

    public void handleBack() {
        // The details step is told to reload its payments before the view goes back, and only when
        // it is the step being left.
        if (getCurrentChild() instanceof app.paymentdetails.PaymentMethodsPresenter) {
            obleBexStep.markPaymentsForReload();
        }
        getView().goBack();
    }

    public void submitBankCard(AddCardInitResponse initResponse, BankCardAddBody cardAddBody) {
        // This does nothing unless the bank card form is the current step.
        if (getCurrentChild() instanceof BankCardAddPresenter) {
            bankCardStep.addStoredPayment(initResponse, cardAddBody);
        }
    }

    /**
     * Both methods pass straight to the navigator and are final, so the hosts always reach these
     * exact delegations.
     */
    public final void dismissCardForm() {
        getNavigator().closeForm();
    }

    public final void saveBankCard(BankCardAddBody cardAddBody) {
        getNavigator().saveBankCard(cardAddBody);
    }

    public boolean isPaymentAdded() {
        return paymentAdded;
    }

    public final void startPaypalPayment() {
        // Progress shows before the request is built, and each of the three overridden callbacks
        // below hides it again.
        getView().showProgress();

        List<String> paymentMethodTypes = new ArrayList<>();
        paymentMethodTypes.add("paypal");

        // Email and names come from the storage getters; the phone falls back to "" when there is
        // no account profile.
        ContactInfo contactInfo = new ContactInfo(storage.getAccountProfileEmail(), storage.getAccountProfile() != null ? storage.getAccountProfile().getPhone() : "",
                storage.getAccountProfileFirstName(), storage.getAccountProfileLastName());

        Paypal paypal = new Paypal(0.0, "https://scheme.restaurant.example", true);

        // A random GUID identifies this PayPal request
        storage.setUUIDForAdyenPaypal(UUID.randomUUID().toString());

        List<Paypal> paypalList = new ArrayList<Paypal>();
        paypalList.add(paypal);
        // The body reuses the GUID just stored, uses the session access token or "" without a
        // session, and takes its currency from getCurrencyCode and its single method type from the
        // list above.
        PaymentPayWithAdyenPaypalBody payWithAdyenPaypalBody = new PaymentPayWithAdyenPaypalBody(storage.getUUIDForAdyenPaypal(),
                storage.getSession() != null ? storage.getSession().accessToken : "",
                contactInfo, getCurrencyCode(),
                paymentMethodTypes, paypalList, false);
        // The controller itself is passed in, and the anonymous subclass overrides the callbacks
        // so each result reaches this screen's view and navigator.
        AdyenPaypalInteraction interaction =
                new AdyenPaypalInteraction(this, paymentPlatform, azurePlatform, payWithAdyenPaypalBody, storage) {

                    @Override
                    public void onNext(PaymentAdyenPaypalResponse response){
                        // A redirect happens only for a response whose action has a non-empty URL;
                        // progress is hidden either way.
                        if (response != null && response.getAction() != null && !response.getAction().getUrl().equals("")) {
                            PaymentController.this.getNavigator().redirectToUrl(response.getAction().getUrl());
                        }
                        PaymentController.this.getView().hideProgress();
                    }

                    @Override
                    public void onPlatformError(PaymentAdyenPaypalResponse response) {
                        PaymentController.this.getView().hideProgress();
                        // An empty title is replaced by "", while the message body is passed as
                        // received.
                        PaymentController.this.getView().showError(!TextUtils.isEmpty(response.title) ? response.title : "", response.messageBody);
                    }

                    @Override
                    public void onSessionExpiredError() {
                        PaymentController.this.getView().hideProgress();
                    }

                };

        interaction.start();
    }

    /**
     * Examples: a store in CA gives CAD and a store in US gives USD. A store in any other country
     * gives USD, because the first test already chose USD and the second keeps it. With no store,
     * a US profile gives USD, while any other profile or no profile gives CAD.
     */
    public final String getCurrencyCode() {
        String currencyCode = "USD"; // Default USD
        ROStore store = storage.getStoreInfo();
        if (store != null) {
            String storeCountry = storage.getStoreCountry();
            // If store country is CA, use CAD, else use USD
            currencyCode = storeCountry.equalsIgnoreCase("CA") ? "CAD" : "USD";
            // For US Payments
            currencyCode = storeCountry.equalsIgnoreCase("US") ? "USD" : currencyCode;
        }
        else {
            // Without a store, US profiles use USD, all others CAD
            currencyCode = storage.getAccountProfile() != null && storage.getAccountProfile().country.equalsIgnoreCase("US") ? "USD" : "CAD";
        }

        return currencyCode;
    }

    /**
     * The flow's outer view. showError, used in the PayPal error path, is not declared here and is
     * inherited through ErrorHandler.
     */
    public interface PaymentFlowView extends ErrorHandler {
        void setTitle2(String title);
        void showProgress();
        void hideProgress();
        void showSavedPrompt();
        void closeFlow();
        void clearPaymentSelection();
        void goBack();
        void setNewCardMode(boolean isNewCard);
        void refreshPaymentSummary();
    }

    /**
     * The navigator each step host wraps. Its default onRefresh lets implementers treat refresh as
     * going back a step unless they override it.
     */
    public interface PaymentStepView extends CompositeNode.SupportHost {
        void goBack();

        /** The steps' hosts hand a step's onRefresh on to the activity's: it goes back a step. */
        @Override
        default void onRefresh() {
            goBack();
        }

        List<Certificate> getCertificates();
        List<PaydiantPromotion> getPromotions();
        String getCardNumber();
        boolean isCreditCardFlow();
        boolean hasPromotions();
        boolean isPromotionsStep();
        boolean isBillingRequired();
        void showMessage(String message);
        void openFaqUrl(String url);
        void showPromotions(List<PaydiantPromotion> promotions, List<Certificate> certificates, boolean inProgress, int selectedRewards);
        void setCardNumber(String cardNumber);
        boolean hasNoPaymentMethods();
        void showPaymentMethod(PaymentMethod paymentMethod, boolean onBack);
        boolean hasAccount();
        String getCountryCode();
        boolean isInProgress();
        boolean hasDefaultCard();
        boolean isFromCheckout();
        boolean isUsingNewCard();
        void setSelectedObleBex(List<ObleBex> obleBexList, ObleBex selectedCard);
        boolean isSelectionMode();
        ArrayList<PaymentType> getPaymentTypes();
        CreditCardValidationData getCardValidation();
        void setBackgroundColor(int color);
        void sendEvent(String name);
        void trackEvent(String eventType, String paymentId, PaymentType payments);
        void saveBankCard(BankCardAddBody body);
        void showErrorMessage(String title, String text);
        void closeForm();
        void redirectToUrl(String url);
        void submitCard(String url, AddCardInitResponse initResponse, BankCardAddBody body);
    }

}
