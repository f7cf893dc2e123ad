/*
 * Drives an add-gift-card screen. It validates card numbers and PINs against lengths read from the
 * gift card provider's supported-card list, builds localized length error messages, checks a
 * card's balance and adds a card through platform interactions, and reports each outcome to
 * analytics. The validation methods read the supported-card list again on every call, so this
 * class caches no card configuration. Each network flow starts an anonymous interaction whose
 * onNext, onPlatformError and onSessionExpiredError callbacks update the view (GiftCardAddView)
 * and the host navigator (GiftCardHost). Callers set the inOrderFlow and inGiftCardFlow flags, and
 * within this class those flags change only which analytics events and section names are sent.
 */
package app.giftcard;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.launchdarkly.SupportedGiftCard;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction.GetSvaGetInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.VerifyGiftCardResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.AddObleBexInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ObleBexAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentBalanceResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.mvp.BasePresenter;
import app.mvp.TitledBasePresenter;
import app.util.CartUtils;
import app.util.LaunchDarklyFlags;
import app.util.PageLoadTracker;
import app.util.ScreenName;

/**
 * The type parameters bind the view to GiftCardAddView and the navigator to GiftCardHost, so
 * getView() and getNavigator() expose the methods declared at the end of this class.
 */
public class AddGiftCardPresenter extends TitledBasePresenter<AddGiftCardPresenter.GiftCardAddView, AddGiftCardPresenter.GiftCardHost> {

    /**
     * Defaults to false. When true, trackPaymentMethodAdded reports the "bistro gift card" section
     * instead of "order checkout".
     */
    public boolean inGiftCardFlow;
    /**
     * Selects the first of the three analytics branches in onStart, ahead of the cart-navigation
     * check.
     */
    public boolean inOrderFlow = false;
    /**
     * Passed, together with azurePlatform, into every interaction created here.
     */
    public final PaymentPlatform paymentPlatform;
    public final AzurePlatform azurePlatform;
    public SnaplogicPlatform snaplogicPlatform;
    public final AnalyticsManager analyticsManager;
    /**
     * The injected storage is used for the add-card interaction, onStart analytics and the
     * default-payment flag. pickBalanceForStore reads the store country from the application-wide
     * services storage instead.
     */
    public final Storage storage;

    public AddGiftCardPresenter(GiftCardAddView view, PaymentPlatform paymentPlatform, AzurePlatform azurePlatform, SnaplogicPlatform snaplogicPlatform, AnalyticsManager analyticsManager, Storage storage) {
        super(view);
        this.paymentPlatform = paymentPlatform;
        this.azurePlatform = azurePlatform;
        this.snaplogicPlatform = snaplogicPlatform;
        this.analyticsManager = analyticsManager;
        this.storage = storage;
    }

    // Luhn checksum over an all-digit card number
    public boolean isValidCardNumber(String cardNumber) {
        // Every character is first parsed into its own digit slot. Parsing stops at the first
        // non-digit, and the method then returns false without running the checksum.
        int[] ints = new int[cardNumber.length()];
        boolean nonNumericFound = false;
        for (int i = 0; i < cardNumber.length(); i++) {
            char c = cardNumber.charAt(i);
            if (!Character.isDigit(c)) {
                nonNumericFound = true;
                break;
            }
            ints[i] = Integer.parseInt("" + c);
        }
        if (nonNumericFound) {
            return false;
        }
        // Starting at the second-to-last digit and stepping back by two doubles every other digit
        // counted from the right, whatever the total length is.
        for (int i = ints.length - 2; i >= 0; i = i - 2) {
            int j = ints[i];
            j = j * 2;
            if (j > 9) {
                // For a doubled value from 10 to 18, j % 10 + 1 equals the sum of its two digits.
                // For example, 7 doubles to 14, and 14 % 10 + 1 gives 5.
                j = j % 10 + 1;
            }
            ints[i] = j;
        }
        int sum = 0;
        for (int i = 0; i < ints.length; i++) {
            sum += ints[i];
        }
        // Worked example: for "18", the 1 is doubled to 2, so the sum is 2 + 8 = 10 and the number
        // is valid. For "19", the sum is 11 and it is rejected.
        return sum % 10 == 0;
    }

    // Longest card number plus one separator between each group of four digits
    public int getMaxFormattedLength(){
        // The list is a fresh copy built on each call, so sorting it in place does not affect any
        // other caller.
        List<Integer> list = getValidCardNumberLengths();
        int length = 0;
        if (!list.isEmpty()) {
            Collections.sort(list, Collections.<Integer>reverseOrder());
            length = list.get(0);
        }
        // The result adds one separator between each group of four digits. For 16 digits: 16 + (16
        // / 4 - 1) = 19. For 19 digits: 19 + 19 / 4 = 23, which is five groups and four
        // separators. An empty list gives 0.
        return length + (length != 0  && ((length % 4) == 0)  ? (length / 4) - 1 : length / 4);
    }

    /**
     * Collects the valid number count of every supported card in provider order. Duplicates are
     * kept, and null entries are skipped. A missing provider or a null card list yields an empty
     * list, so every length check fails.
     */
    public List<Integer> getValidCardNumberLengths() {

        List<Integer> validLen = new ArrayList<>();
        List<SupportedGiftCard> supportedGiftCards;

        if (LaunchDarklyFlags.getGiftCardProvider() != null) {
            supportedGiftCards = LaunchDarklyFlags.getGiftCardProvider().getSupportedGiftCards();
        }else
            supportedGiftCards = new ArrayList<>();

        if(supportedGiftCards != null) {
            for (int card = 0; card < supportedGiftCards.size(); card++) {
                if(supportedGiftCards.get(card) != null) {
                    validLen.add(supportedGiftCards.get(card).getGiftCardValidNumberCount());
                }
            }
        }

        return validLen;

    }


    public void checkGiftCardBalance(String cardNumber, String pin, String zipCode, String cvn) {
        // The loading indicator is switched on here, and each callback below switches it off
        // first.
        getView().setLoading(true);
        new GetSvaGetInteraction(this, paymentPlatform, azurePlatform, cardNumber, pin, zipCode, cvn) {
            @Override
            public void onNext(VerifyGiftCardResponse verifyGiftCardResponse) {
                // With a null response, only the loading indicator is cleared and no message is
                // shown.
                getView().setLoading(false);
                // A balance is saved only when the response succeeded and carries a non-empty list
                // of value-store balances. If the response succeeded but its receipt or balance
                // list is missing, nothing further happens.
                if (verifyGiftCardResponse != null && verifyGiftCardResponse.isSuccess() && verifyGiftCardResponse.getBalanceInquiry() != null) {
                    if (verifyGiftCardResponse.getBalanceInquiry().getReceipt() != null &&
                            verifyGiftCardResponse.getBalanceInquiry().getReceipt().getValueStoreBalances() != null &&
                            !verifyGiftCardResponse.getBalanceInquiry().getReceipt().getValueStoreBalances().isEmpty()) {

                        PaymentBalanceResponse paymentBalanceResponse = pickBalanceForStore(verifyGiftCardResponse.getBalanceInquiry().getReceipt().getValueStoreBalances());

                        Gson gson = new Gson();
                        // The chosen balance is serialized to JSON so the host can store it as a
                        // single string next to the PIN.
                        String giftCardBalanceAndValidTill = gson.toJson(paymentBalanceResponse);

                        trackGiftCardSaved(true);

                        saveGiftCardBalance(pin, giftCardBalanceAndValidTill);

                    }
                } else if (verifyGiftCardResponse != null && !TextUtils.isEmpty(verifyGiftCardResponse.getReason())) {
                     getView().showErrorDialog(verifyGiftCardResponse.getReason(), "");

                } else if (verifyGiftCardResponse != null) {
                    // The host's activity must be a Context for this cast and the string lookup to
                    // work.
                    Context context = (Context) getNavigator().getActivity();
                    getView().showErrorDialog(context.getString(R.string.add_gift_ard_error_invalid_pin_card_number), "");
                }

            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().setLoading(false);
                if (basicResponse != null) {
                    // Error code "845" is shown inline on the PIN field through showPinError.
                    // Every other code goes to the general onError handler. Both paths record a
                    // failed save.
                    if ("845".equals(basicResponse.errorCode)) {
                        trackPaymentMethodAdded(false);
                        getView().showPinError(basicResponse.messageBody);

                        // The message body and child error code fall back to empty strings when
                        // absent, so the analytics call never receives nulls for them.
                        CartUtils.trackCtaAction(analyticsManager, "payment method added page", "payment method added page",
                                "bistro gift card", !TextUtils.isEmpty(basicResponse.messageBody) ? basicResponse.messageBody: "",
                                "save payment method".toLowerCase(),
                                !TextUtils.isEmpty(basicResponse.getChildErrorCode()) ? basicResponse.getChildErrorCode():"",
                                basicResponse.errorCode, true);
                    } else {
                        trackPaymentMethodAdded(false);
                        getView().onError(!TextUtils.isEmpty(basicResponse.messageBody) ? basicResponse.messageBody: "");
                        CartUtils.trackCtaAction(analyticsManager, "payment method added page", "payment method added page",
                                "bistro gift card", !TextUtils.isEmpty(basicResponse.messageBody) ? basicResponse.messageBody: "",
                                "save payment method".toLowerCase(),
                                !TextUtils.isEmpty(basicResponse.getChildErrorCode()) ? basicResponse.getChildErrorCode():"",
                                !TextUtils.isEmpty(basicResponse.errorCode)?basicResponse.errorCode:"", true);
                    }

                }
            }

            @Override
            public void onSessionExpiredError() {
                getView().setLoading(false);
                trackPaymentMethodAdded(false);
                Context context = (Context) getNavigator().getActivity();
                getView().showSessionError(context.getString(R.string.platform_default_message_unexpected_error_title));
                // Session expiry is reported with the fixed error code "SECU-8000" and the
                // localized unexpected-error title.
                CartUtils.trackCtaAction(analyticsManager, "payment method added page", "payment method added page",
                        "bistro gift card", context.getString(R.string.platform_default_message_unexpected_error_title),
                        "save payment method".toLowerCase(), "","SECU-8000", true);
            }
        }.start();
    }

    /**
     * Merges the PIN length lists of every supported card whose number length equals
     * cardNumberLength. Several matching cards can contribute duplicate lengths, and no match
     * gives an empty list.
     */
    public List<Integer> getPinLengthsFor(int cardNumberLength) {
        List<Integer> validPin = new ArrayList<>();
        List<SupportedGiftCard> supportedGiftCards;

        if (LaunchDarklyFlags.getGiftCardProvider() != null) {
            supportedGiftCards = LaunchDarklyFlags.getGiftCardProvider().getSupportedGiftCards();
        }else
            supportedGiftCards = new ArrayList<>();

        if(supportedGiftCards != null) {
            for (int card = 0; card < supportedGiftCards.size(); card++) {
                if (supportedGiftCards.get(card) != null && supportedGiftCards.get(card).getGiftCardValidNumberCount() == cardNumberLength) {
                    validPin.addAll(supportedGiftCards.get(card).getGiftCardValidPinNumberCounts());
                }
            }
        }

        return validPin;
    }

    /**
     * Builds a readable list of valid lengths for the invalid-length string. Trace for [16, 19]: i
     * = 0 appends " , 16", then i = 1 appends " " + or + " 19". Calling substring(2) drops the
     * leading space and comma, which leaves " 16 or 19". With a single length, no separators are
     * added. With no lengths, an empty string is formatted in.
     */
    public String getInvalidCardNumberMessage() {
        Context context = (Context) getNavigator().getActivity();
        List<Integer> validCardNumLen = getValidCardNumberLengths();
        StringBuilder validLenDynamically = new StringBuilder();

        // Whenever there is more than one entry, every entry including the first gets a separator
        // before it. This is why the leading two characters are cut off afterwards.
        for(int i = 0 ; i < validCardNumLen.size() ; i++){
            if(validCardNumLen.size() > 1) {
                if (i == validCardNumLen.size() - 1) {
                    validLenDynamically.append(" ");
                    validLenDynamically.append(context.getString(R.string.or));
                    validLenDynamically.append(" ");
                } else {

                    validLenDynamically.append(" , ");
                }
            }
            validLenDynamically.append(validCardNumLen.get(i));
        }
        if(validCardNumLen.size() > 1)
            return String.format(context.getString(R.string.giftcard_invalid_card_number_length), validLenDynamically.substring(2));
        return String.format(context.getString(R.string.giftcard_invalid_card_number_length),validLenDynamically );
    }

    /**
     * Uses the same separator scheme as getInvalidCardNumberMessage, applied to the PIN lengths
     * allowed for the given card length.
     */
    public String getInvalidPinMessage(int length) {
        Context context = (Context) getNavigator().getActivity();
        List<Integer> validNum = getPinLengthsFor(length);
        StringBuilder validNumDynamically = new StringBuilder();

        // A card length of 0, or a length that matches no supported card, falls back to the
        // generic invalid-card message instead of a PIN length list.
        if (length == 0 ){
            return context.getString(R.string.invalid_giftcard_number);
        }

        if (!validNum.isEmpty()){
            for (int i = 0; i < validNum.size(); i++) {
                if (validNum.size() > 1){
                    if (i == validNum.size() - 1) {
                        validNumDynamically.append(" ");
                        validNumDynamically.append(context.getString(R.string.or));
                        validNumDynamically.append(" ");
                    } else {
                        validNumDynamically.append(" , ");
                    }
                }
                validNumDynamically.append(validNum.get(i));
            }

            if (validNum.size() > 1)
                return String.format(context.getString(R.string.giftcard_invalid_pin_number_length), validNumDynamically.substring(2));
            return String.format(context.getString(R.string.giftcard_invalid_pin_number_length), validNumDynamically);
        }
        return context.getString(R.string.invalid_giftcard_number);
    }

    public boolean isValidCardLength(int length) {
        List<Integer> validCardNumLen = getValidCardNumberLengths();
        // Valid only if some supported card declares exactly this number of digits. With no
        // configured cards, every length is rejected.
        return validCardNumLen.contains(length);
    }

    /**
     * A PIN is accepted only if its length is allowed for a card of cardNumLength digits. A card
     * length that matches no supported card always gives false.
     */
    public boolean isValidPinLength(int cardNumLength, int pinLength) {
        List<Integer> validNumLen = getPinLengthsFor(cardNumLength);
        if (!validNumLen.isEmpty()) {
            return validNumLen.contains(pinLength);
        }
        return false;
    }

    /**
     * Always reports the "order checkout" section. In this class it is called only after a
     * successful balance check.
     */
    public void trackGiftCardSaved(boolean isSuccess ){
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("038")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("save gift card")
                .setActionCTAPageName("order checkout")
                .setTrackingLabel("save payment method")
                .addSection( "order checkout")
                .addAnalyticsDataPoint("fwhtrk.event.paymentMethodAdded", isSuccess ? 1 : 0)
                .addAnalyticsDataPoint("fwhtrk.paymentMethod", "bistro gift card")
                .addPageName("add a bistro gift card"), 1);
    }

    public void trackPaymentMethodAdded(boolean success) {
        // The section name is also reused as the CTA page name, so both change together with
        // inGiftCardFlow.
        String sectionName = inGiftCardFlow? "bistro gift card":"order checkout";
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("038")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("save payment method")
                .setActionCTAPageName(sectionName)
                .setTrackingLabel("save payment method")
                .addSection(sectionName)
                .addAnalyticsDataPoint("fwhtrk.event.paymentMethodAdded", success ? 1 : 0)
                .addAnalyticsDataPoint("fwhtrk.paymentMethod", "bistro gift card")
                .addPageName("add a bistro gift card"), 1);
    }

    /**
     * Unlike checkGiftCardBalance, this flow does not switch the loading indicator on or off.
     */
    public void addGiftCard(final String cardNumber, String cardPin, boolean saveCardToAccount) {
        // The body carries the saveCardToAccount choice. Storage is passed into the interaction
        // along with both platforms.
        final AddObleBexInteraction interaction = new AddObleBexInteraction(this, paymentPlatform, azurePlatform, new ObleBexAddBody(cardNumber, cardPin, saveCardToAccount), storage) {
            @Override
            public void onNext(BasicResponse basicResponse) {
                if (basicResponse.isSuccess()) {
                    getView().showSuccess();
                    // The host receives the card number it was called with, captured through the
                    // final parameter.
                    getNavigator().onGiftCardAdded(cardNumber);
                    // When the view already shows saved cards, the stored default-payment flag is
                    // cleared so a default wallet option is no longer marked as the default.
                    if (getView().hasSavedCards()) {
                        setGooglePayDefaultPayment(false);
                    }
                    trackPaymentMethodAdded(true);
                    // The tracked payment-method name comes from the enum constant's name in lower
                    // case, not from anything the user entered.
                    String cardName = PaymentType.SUBWAYGIFTCARD.name().toLowerCase();
                    analyticsManager.track(new AnalyticsDataModelBuilder()
                            .setExcelId("038")
                            .addPageName("payment method added page")
                            .setTrackingLabel("payment method added page")
                            .addSection("bistro gift card")
                            .addAdobeEvent(".paymentMethodAdded")
                            .addAnalyticsDataPoint("fwhtrk.paymentMethod", !TextUtils.isEmpty(cardName) ? cardName : ""), 1);
                } else {
                    // A response that is not a success but still arrives through onNext is shown
                    // as a plain message, with no failure analytics recorded.
                    getView().showMessage(basicResponse.messageBody, basicResponse.title);
                }
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                if (basicResponse != null) {
                    // Error code "845" opens an error dialog. Other codes use showMessage. Both
                    // paths record a failed add.
                    if ("845".equals(basicResponse.errorCode)) {
                        trackPaymentMethodAdded(false);

                        getView().showErrorDialog(basicResponse.messageBody, basicResponse.title);
                        CartUtils.trackCtaAction(analyticsManager, "payment method added page", "payment method added page",
                                "bistro gift card", !TextUtils.isEmpty(basicResponse.messageBody) ? basicResponse.messageBody: "",
                                "save payment method".toLowerCase(),
                                basicResponse.getChildErrorCode(),
                                basicResponse.errorCode, true);
                    } else {
                        trackPaymentMethodAdded(false);

                        getView().showMessage(basicResponse.messageBody, basicResponse.title);

                        CartUtils.trackCtaAction(analyticsManager, "payment method added page", "payment method added page",
                                "bistro gift card", !TextUtils.isEmpty(basicResponse.messageBody) ? basicResponse.messageBody: "",
                                "save payment method".toLowerCase(),
                                !TextUtils.isEmpty(basicResponse.getChildErrorCode()) ? basicResponse.getChildErrorCode():"",
                                !TextUtils.isEmpty(basicResponse.errorCode)?basicResponse.errorCode:"", true);
                    }
                }
            }

            @Override
            public void onSessionExpiredError() {
                // Session expiry is tracked the same way as in checkGiftCardBalance, with the
                // fixed code "SECU-8000".
                trackPaymentMethodAdded(false);
                Context context = (Context) getNavigator().getActivity();
                getView().showSessionError(context.getString(R.string.platform_default_message_unexpected_error_title));
                CartUtils.trackCtaAction(analyticsManager, "payment method added page", "payment method added page",
                        "bistro gift card", context.getString(R.string.platform_default_message_unexpected_error_title),
                        "save payment method".toLowerCase(), "", "SECU-8000" ,true);
            }
        };
        interaction.start();
    }

    // Picks the balance in the store country's currency, falling back to the first one
    public PaymentBalanceResponse pickBalanceForStore(List<PaymentBalanceResponse> valueStoreBalances) {
        String storeCountry = SubwayApplication.getServices().getStorage().getStoreCountry();
        int index = 0;
        if (storeCountry.equalsIgnoreCase("ca")) {
            for (int i = 0; i < valueStoreBalances.size(); i++) {
                if (valueStoreBalances.get(i).currency.equalsIgnoreCase("CAD")) {
                    index = i;
                }
            }
        } else if (storeCountry.equalsIgnoreCase("us")) {
            for (int i = 0; i < valueStoreBalances.size(); i++) {
                if (valueStoreBalances.get(i).currency.equalsIgnoreCase("USD")) {
                    index = i;
                }
            }
        }
        return valueStoreBalances.get(index);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Only one page-view event is sent. The order flow takes priority, then navigation from
        // the cart, and otherwise the account section is assumed.
        if (inOrderFlow) {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel("add a bistro gift card")
                    .addAnalyticsDataPoint("fwhtrk.orderType",storage.getFulfillmentTypeForAnalytics())
                    .addPageName("add a bistro gift card")
                    .addSection("order checkout"), 1);
        } else if(storage.isPaymentNavigationFromCart()) {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setExcelId("038")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel("order checkout:add a payment method")
                    .addPageName("order checkout:add a payment method:bistro® gift card")
                    .addSection("order checkout"), 1);
        }
        else {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setExcelId("038")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel("account:add a payment method")
                    .addPageName("account:add a payment method:bistro® gift card")
                    .addSection("account"), 1);
        }

        // The page-load timer for this screen stops after the page-view event has been queued.
        PageLoadTracker.getInstance().finishTimer(ScreenName.ADD_GIFT_CARDS);
    }

    @Override
    public void onStop() {
        // Any open payment prompt is dismissed before the base class stop handling runs.
        getView().dismissPaymentPrompt();
        super.onStop();
    }

    public boolean isInOrderFlow() {
        return inOrderFlow;
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public boolean isCardSelectionAvailable() {
        // Card selection is offered only while the host reports an active session.
        return getNavigator().isSessionActive();
    }

    public void setInOrderFlow(boolean inOrderFlow) {
        this.inOrderFlow = inOrderFlow;
    }

    public void setInGiftCardFlow(boolean inGiftCardFlow) {
        this.inGiftCardFlow = inGiftCardFlow;
    }

    public void showAddSuccessPrompt() {
        // Delegates to the view's retry prompt, whatever the method name suggests.
        getView().showRetryPrompt();
    }

    public void hideLoadingView() {
        getView().hideLoading();
    }

    public void setGooglePayDefaultPayment(boolean googlePayDefaultPayment) {
        storage.setGooglePayDefaultPayment(googlePayDefaultPayment);
    }

    public void saveGiftCardBalance(String pin, String giftCardBalanceAndValidTill) {
        // The PIN and the JSON balance string are handed to the host, which decides how they are
        // stored.
        getNavigator().saveBalance(pin, giftCardBalanceAndValidTill);
    }

    public void endCardSession() {
        getNavigator().clearPendingState();
    }

    /**
     * Callbacks the presenter drives on the screen: the loading state, success, the PIN error,
     * dialogs and messages, and session errors.
     */
    public interface GiftCardAddView extends TitledBasePresenter.TitledView {

        void setLoading(boolean loading);

        void onError(String message);

        boolean hasSavedCards();

        void dismissPaymentPrompt();

        void showSuccess();

        void showMessage(String message, String title);

        void showRetryPrompt();

        void hideLoading();

        void showPinError(String pinErrorMessage);

        void showErrorDialog(String message, String title);

        void showSessionError(String errorText);

    }


    /**
     * Host-side operations reached through getNavigator(): reporting an added card, checking the
     * session, storing a balance and clearing pending state. Its activity must also be a Context
     * for the string lookups above.
     */
    public interface GiftCardHost extends BasePresenter.BaseView {

        void onGiftCardAdded(String cardNumber);

        boolean isSessionActive();

        void saveBalance(String pin, String giftCardBalanceAndValidTill);

        void clearPendingState();

    }

}
