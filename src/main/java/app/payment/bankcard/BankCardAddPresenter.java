/*
 * Collects a card-entry form, validates it and adds the card as a stored payment method, with
 * tracking and address lookup along the way. onSubmitCard checks CVV, expiry and number, then
 * calls saveBankCard, which builds a BankCardAddBody from the form and the address fields that
 * reverseGeocode or the use*Code/apply* setters filled. When the navigator's isGooglePayEnabled is
 * false, the chain runs requestSchemeToken, then uploadBankCard, then either a navigator redirect
 * or addStoredPayment. When it is true, the body goes straight to the navigator. The form-side
 * view (getView) shows field errors and reads inputs, while the navigator side (getNavigator)
 * supplies the Activity context and payment-level callbacks.
 */
package app.payment.bankcard;

import android.content.Context;
import android.location.Address;
import android.text.TextUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.CreditCardValidationData;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetAddressByGeocoderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.CardCompany;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.StoredPayment;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.payment.saferpay.GenerateGPayTokenPlatform;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.Calendar;

import app.payment.AnalyticsHelper;
import app.payment.PaymentHelper;
import app.util.AddressUtils;
import app.util.CartUtils;
import app.util.LaunchDarklyFlags;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;
import app.util.ValidationUtils;

import app.mvp.TitledBasePresenter;
import app.mvp.BasePresenter;

import payment.addcard.AddCardInitBody;
import payment.addcard.AddCardInitResponse;
import payment.addcard.PaymentDetailsAddBody;
import payment.addcard.PlatformRequest;
import payment.addcard.SchemeRequest;
import payment.addcard.UploadResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter bound to two views: CardFormView for the form and PaymentCardView for navigation and
 * payment-level callbacks.
 */
public class BankCardAddPresenter extends TitledBasePresenter<BankCardAddPresenter.CardFormView, BankCardAddPresenter.PaymentCardView> {

    private final boolean isActive = true;
    private final boolean isLoading = false;
    private final Storage storage;
    private final PaymentPlatform paymentPlatform;
    private final AzurePlatform azurePlatform;
    private final LocationPlatform locationPlatform;
    /**
     * Used only by uploadBankCard to post the raw card fields to the redirect URL from the init
     * response.
     */
    private GenerateGPayTokenPlatform gPayTokenPlatform;
    public AnalyticsManager analyticsManager;
    /**
     * Joined with " | " into the error label for the failed-submit event in onSubmitCard, then
     * cleared after each failed submit so the next label starts empty.
     */
    private ArrayList<String> errorMessages = new ArrayList<>();
    /**
     * Address parts filled by reverseGeocode or the setters below, and read by saveBankCard, which
     * turns null into "". They stay null until one of those runs.
     */
    private String countryCode;
    private String postalCode;
    private String city;
    private String region;
    /**
     * Set through setPaymentType and passed unchanged into BankCardAddBody; null if nobody calls
     * the setter before saving.
     */
    private PaymentType paymentType;

    /**
     * Form-side contract: input getters, per-field error display, address-loading state and the
     * card-added callback.
     */
    public interface CardFormView extends TitledBasePresenter.TitledView {
        void showCvvError();

        void showExpiryError();

        void showCardNumberError();

        void showCardNumberBlank();

        void showFormInvalid();

        void showError(String body, String title);

        void showAddressLoading();

        void hideAddressLoading();

        void showCityRegion(String city, String region);

        void hideProgress();

        void onSubmitting();

        void showAddressError();

        CardCompany getCardCompany();

        boolean isGooglePayDefault();

        String getCardNumber();

        boolean isAmex();

        String getCvv();

        String getExpiryDate();

        String getFirstName();

        String getLastName();

        String getAddressLine1();

        String getAddressLine2();

        void onCardAdded();

        String getCountryCode();

        boolean isCardFormValid();
    }

    /**
     * Only stores the collaborators; the view goes to the base class, which is where getView and
     * getNavigator resolve.
     */
    public BankCardAddPresenter(CardFormView view,
                                PaymentPlatform paymentPlatform,
                                AzurePlatform azurePlatform,
                                LocationPlatform locationPlatform,
                                AnalyticsManager analyticsManager,
                                Storage storage,
                                GenerateGPayTokenPlatform gPayTokenPlatform) {
        super(view);
        this.paymentPlatform = paymentPlatform;
        this.azurePlatform = azurePlatform;
        this.analyticsManager = analyticsManager;
        this.locationPlatform = locationPlatform;
        this.gPayTokenPlatform = gPayTokenPlatform;
        this.storage = storage;
    }

    /**
     * With both the view and the navigator attached, the result is isCardFormValid, and
     * showFormInvalid runs on failure. With either one missing, it returns true and nothing is
     * shown.
     */
    public boolean validate() {
        if (getView() != null && getNavigator() != null) {
            if (getView().isCardFormValid()) {
                return true;
            }
            getView().showFormInvalid();
            return false;
        }
        return true;
    }

    /**
     * Navigator-side contract: hands the finished body or a scheme redirect URL up a level,
     * reports the added payment, and exposes the isGooglePayEnabled switch that selects the save
     * path and the country-code format.
     */
    public interface PaymentCardView extends BasePresenter.BaseView {
        void showBankCardAdded(BankCardAddBody cardAddBody);

        void showSchemeRedirect(String url, AddCardInitResponse initBody, BankCardAddBody cardAddBody);

        CreditCardValidationData getCardValidationData();

        void onPaymentAdded(PaymentMethod paymentMethod);

        boolean isGooglePayEnabled();

    }

    /**
     * Whitespace-only input counts as invalid without validation. Otherwise all whitespace runs
     * are removed before ValidationUtils runs, so "1234 5678" is checked as "12345678".
     */
    private boolean isInvalidCardNumber(String cardNumber) {
        final String SPACING_REGEX = "\\s+";

        if (cardNumber.trim().length() == 0)
            return true;
        else
            return !ValidationUtils.isValidCardNumber(cardNumber.replaceAll(SPACING_REGEX, ""));
    }

    /**
     * Needs an exact match: 4 characters when the view reports Amex, else 3. So "1234" is rejected
     * for a non-Amex card, and "12" is always rejected.
     */
    private boolean isInvalidCvvLength(String cvv) {
        int maximumCvvLength = getView().isAmex() ? 4 : 3;
        return cvv.length() != maximumCvvLength;
    }

    /**
     * Expects "MM/YY". Any other length counts as expired. A month of 0 or less counts as expired.
     * When YY + 2000 equals the current year, a month below the current month (Calendar.MONTH is
     * zero-based, hence +1) counts as expired. Example: month 3 of this year while the current
     * month is 5 gives true.
     */
    private boolean isExpiredDate(String cardExpirationDate) {
        boolean isValidLength = cardExpirationDate.length() == 5;
        boolean isInvalidDate = false;

        if (isValidLength) {
            String expirationMonth = cardExpirationDate.split("/")[0];
            String expirationYear = cardExpirationDate.split("/")[1];

            int actualYear = Calendar.getInstance().get(Calendar.YEAR);
            int actualMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

            if (((Integer.parseInt(expirationYear) + 2000 == actualYear) && Integer.parseInt(expirationMonth) < actualMonth) ||
                    (Integer.parseInt(expirationMonth) <= 0)) {
                isInvalidDate = true;
            }
        } else {
            // Only reached when the length is not 5, so this always sets true.
            isInvalidDate = !isValidLength;
        }
        return isInvalidDate;
    }

    /**
     * Shows a generic error with the add-error title and also stops the ADD_BANK_CARD page-load
     * timer, so a failure ends that timing just as onStart does.
     */
    private void showErrorDialog() {
        Context context = (Context) getNavigator().getActivity();
        getView().showError(
                context.getString(R.string.platform_default_message_unexpected_error),
                context.getString(R.string.favorite_add_error_title));
        PageLoadTracker.getInstance().finishTimer(ScreenName.ADD_BANK_CARD);
    }

    /**
     * Second step of the non-isGooglePayEnabled save path. It needs the init response from
     * requestSchemeToken, because its redirect URL is where the card fields are posted.
     */
    private void uploadBankCard(BankCardAddBody bankCardAddBody, AddCardInitResponse initResponse) {
        // Each field goes as a separate text/plain body; the name part is "first last" joined with
        // one space.
        RequestBody cardNumber = RequestBody.create(bankCardAddBody.cardNumber, MediaType.parse("text/plain"));
        RequestBody cvv = RequestBody.create(bankCardAddBody.cvv, MediaType.parse("text/plain"));
        RequestBody expirationMonth = RequestBody.create(bankCardAddBody.expMonth, MediaType.parse("text/plain"));
        RequestBody expirationYear = RequestBody.create(bankCardAddBody.expYear, MediaType.parse("text/plain"));
        RequestBody appData = RequestBody.create("true", MediaType.parse("text/plain"));
        RequestBody name = RequestBody.create(bankCardAddBody.firstName + " " + bankCardAddBody.lastName, MediaType.parse("text/plain"));

        // Without a redirect URL from the init step there is nowhere to upload, so the flow ends
        // in the error dialog.
        if (!StringUtils.isNullOrEmpty(initResponse.getRedirectUrl())) {
            String url = initResponse.getRedirectUrl();
            // The request runs on the io scheduler and the result is observed on the main thread,
            // so the view and navigator calls in the callbacks touch the UI from the main thread.
            gPayTokenPlatform.uploadCardDetails(cardNumber, cvv, expirationMonth, expirationYear,
                    appData, name, url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UploadResponse>() {
                        @Override
                        public void onCompleted() {
                            // No implementation needed
                        }

                        @Override
                        public void onError(Throwable e) {
                            showErrorDialog();
                        }

                        @Override
                        public void onNext(UploadResponse uploadResponse) {
                            if (!StringUtils.isNullOrEmpty(uploadResponse.getRedirectUrl())) {
                                // A redirect back to the scheme host (the return URL set in
                                // requestSchemeToken) means no further page is needed, so the card
                                // is stored at once. Any other URL is handed to the navigator
                                // along with the init response and body so the flow can resume
                                // later.
                                if (uploadResponse.getRedirectUrl().contains("scheme.shop.example")) {
                                    addStoredPayment(initResponse, bankCardAddBody);
                                } else {
                                    getNavigator().showSchemeRedirect(uploadResponse.getRedirectUrl(), initResponse, bankCardAddBody);
                                }
                            } else {
                                // An empty redirect URL is also treated as completed and goes
                                // straight to storing.
                                addStoredPayment(initResponse, bankCardAddBody);
                            }
                        }
                    });
        } else {
            showErrorDialog();
        }
    }

    /**
     * Reports an error only when the number passes ValidationUtils, has the expected length (15
     * for Amex, else 16), and does not match the given regex. Spaces are not stripped here, so a
     * spaced 16-digit number (19 characters) never triggers the error.
     */
    public void checkCardNumberFormat(String cardNumber, String regex) {
        boolean validNumber = ValidationUtils.isValidCardNumber(cardNumber);
        boolean correctLength;

        if (getView().isAmex()) {
            correctLength = 15 == cardNumber.length();
        } else {
            correctLength = 16 == cardNumber.length();
        }

        if (validNumber && !cardNumber.matches(regex) && correctLength) {
            getView().showCardNumberError();
        }
    }

    /**
     * Final step: sends the scheme token with the preferred flag to the platform. It is public, so
     * the navigator can call it after an external redirect completes, passing back the saved init
     * response and body.
     */
    public void addStoredPayment(AddCardInitResponse schemeResponse, final BankCardAddBody body) {
        if (body != null && schemeResponse != null) {
            PaymentDetailsAddBody paymentDetailsAddBody = new PaymentDetailsAddBody();
            paymentDetailsAddBody.setPreferred(body.defaultPayment);
            paymentDetailsAddBody.setToken(schemeResponse.getToken());

            // The anonymous PlatformRequest overrides the result, session-expiry and
            // platform-error callbacks; start() below runs it.
            PlatformRequest platformRequest = new PlatformRequest(this, paymentPlatform, azurePlatform, paymentDetailsAddBody, storage) {
                @Override
                public void onNext(BasicResponse response) {
                    if (response.isSuccess()) {
                        getView().onCardAdded();
                        StoredPayment paymentMethod = new StoredPayment();

                        // Takes the last four characters of the card number, which onSubmitCard
                        // has already stripped of spaces. A number shorter than 4 characters would
                        // throw here. paymentId and lastFour hold the same value.
                        paymentMethod.paymentId = body.cardNumber.substring(body.cardNumber.length() - 4);
                        paymentMethod.description = combineName(body.firstName, body.lastName);
                        paymentMethod.lastFour = paymentMethod.paymentId;
                        paymentMethod.paymentType = PaymentHelper.getCardNetworkName(body.cardCompany);

                        // When this card is marked as the default, the stored default flag for the
                        // other method is cleared through setGooglePayDefault(false).
                        if (getView().isGooglePayDefault()) {
                            setGooglePayDefault(false);
                        }
                        String paymentName = paymentMethod.getPaymentType().name().toLowerCase();
                        // Analytics labels follow where the user came from: checkout labels when
                        // the navigation started in the cart, account labels otherwise.
                        if (storage.isPaymentNavigationFromCart()) {
                            AnalyticsHelper.trackAddPayment(analyticsManager, "order checkout:add a payment method", paymentName,
                                    "order checkout:payment methods", "order checkout");
                        } else {
                            AnalyticsHelper.trackAddPayment(analyticsManager, "account:add a payment method", paymentName,
                                    "account:payment methods", "account");
                        }
                        getNavigator().onPaymentAdded(paymentMethod);
                    } else {
                        final Context CONTEXT = ((Context) getNavigator().getActivity());
                        // Uses the response status as the message, falling back to the generic
                        // unexpected-error string when it is null or empty.
                        final String ERROR_MESSAGE = StringUtils.isNullOrEmpty(response.status) ?
                                CONTEXT.getString(R.string.platform_default_message_unexpected_error) : response.status;
                        getView().showError(ERROR_MESSAGE, response.title);
                    }
                }

                @Override
                public void onSessionExpiredError() {
                    //do nothing
                }

                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    final Context CONTEXT = ((Context) getNavigator().getActivity());
                    // Same fallback as the result path, but reading messageBody instead of status.
                    final String ERROR_MESSAGE = StringUtils.isNullOrEmpty(basicResponse.messageBody) ?
                            CONTEXT.getString(R.string.platform_default_message_unexpected_error) : basicResponse.messageBody;
                    getView().showError(ERROR_MESSAGE, basicResponse.title);
                }
            };
            platformRequest.start();
        } else {
            // A null body or scheme response never reaches the platform and only shows the generic
            // error with the add-error title.
            final Context CONTEXT = ((Context) getNavigator().getActivity());
            final String ERROR_MESSAGE = CONTEXT.getString(R.string.platform_default_message_unexpected_error);
            getView().showError(ERROR_MESSAGE, CONTEXT.getString(R.string.favorite_add_error_title));
        }
    }

    /**
     * Looks up the typed address and fills countryCode, postalCode, city and region for
     * saveBankCard. The loading indicator is hidden on both the result and error paths.
     */
    public void reverseGeocode(String address) {
        getView().showAddressLoading();
        new GetAddressByGeocoderInteraction(this, locationPlatform, (Context) getNavigator().getActivity(), address) {
            @Override
            public void onNext(Address address) {
                if (address != null) {
                    String country = address.getAddressLine(1);
                    if (getNavigator().isGooglePayEnabled()) {
                        // With isGooglePayEnabled the country code from the Address is used as is,
                        // and a null code keeps the earlier value rather than overwriting it.
                        String countryCode = address.getCountryCode();
                        if (countryCode != null)
                            BankCardAddPresenter.this.countryCode = countryCode;
                    } else {
                        // If Country name is null set countryCode from address else set countryCode from country name
                        if (country == null) {
                            // Without a country line, the Address country code is converted with
                            // toThreeLetterCountryCode; otherwise the country line is normalized
                            // by name. This matches the three-letter form used by useCanadaCode
                            // and useUsCode on this branch.
                            BankCardAddPresenter.this.countryCode = AddressUtils.toThreeLetterCountryCode(address.getCountryCode());
                        } else {
                            BankCardAddPresenter.this.countryCode = AddressUtils.normalizeCountryName(country);
                        }
                    }
                    // The postalCode field receives AddressUtils.getProvinceCode, and that same
                    // value is what the view gets as its second argument below.
                    postalCode = AddressUtils.getProvinceCode(address);
                    city = address.getLocality();
                    region = address.getAdminArea();
                    getView().showCityRegion(city, postalCode);
                } else {
                    // A null Address shows the address error but still falls through to hide the
                    // loading indicator.
                    getView().showAddressError();
                }
                getView().hideAddressLoading();
            }

            @Override
            public void onError(Throwable e) {
                getView().showAddressError();
                getView().hideAddressLoading();
            }
        }.start();
    }

    /**
     * An empty or null last name yields the first name alone; otherwise "first last" with one
     * space.
     */
    private String combineName(String firstName, String lastName) {
        if (StringUtils.isNullOrEmpty(lastName)) {
            return firstName;
        } else {
            return firstName + " " + lastName;
        }
    }

    /**
     * Never returns null: a missing or empty stored first name becomes "".
     */
    public String getAccountFirstName() {
        String profileFirstName = storage.getAccountProfileFirstName();
        if (StringUtils.isNullOrEmpty(profileFirstName)) {
            return "";
        } else {
            return profileFirstName;
        }
    }

    /**
     * Same null-to-empty rule as getAccountFirstName, for the last name.
     */
    public String getAccountLastName() {
        String profileLastName = storage.getAccountProfileLastName();
        if (StringUtils.isNullOrEmpty(profileLastName)) {
            return "";
        } else {
            return profileLastName;
        }
    }

    /**
     * First step of the non-isGooglePayEnabled save path. The return URL set here is the host that
     * uploadBankCard checks the upload redirect against.
     */
    private void requestSchemeToken(final BankCardAddBody body) {
        AddCardInitBody addCardInitBody = new AddCardInitBody();
        String schemeUrl = "https://scheme.shop.example";
        addCardInitBody.setReturnUrl(schemeUrl);
        SchemeRequest schemeRequest = new SchemeRequest(this, paymentPlatform, azurePlatform, addCardInitBody, storage) {
            @Override
            public void onNext(AddCardInitResponse schemeResponse) {
                // A null init response ends the flow in the error dialog instead of calling
                // uploadBankCard.
                if (schemeResponse != null) {
                    uploadBankCard(body, schemeResponse);
                } else {
                    showErrorDialog();
                }
            }

            @Override
            public void onSessionExpiredError() {
                // do nothing
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                final Context CONTEXT = (Context) getNavigator().getActivity();
                final String ERROR_MESSAGE = StringUtils.isNullOrEmpty(basicResponse.messageBody) ?
                        CONTEXT.getString(R.string.platform_default_message_unexpected_error) : basicResponse.messageBody;
                getView().showError(ERROR_MESSAGE, basicResponse.title);
            }
        };
        schemeRequest.start();
    }

    /**
     * Accepts exactly five digits, or letter-digit-letter, an optional single space, then
     * digit-letter-digit. For example "12345" and "A1B 2C3" pass, while "1234" and "A1B  2C3"
     * fail.
     */
    public boolean isValidPostalCode(String postalCode) {
        return postalCode.matches("^\\d{5}$")
                || postalCode.matches("^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d$");
    }

    /**
     * For cart navigation, the caller's section, page name and tracking label are replaced with
     * checkout values, so callers can always pass account labels. addErrorTrackingLabel passes
     * through unchanged.
     */
    public void trackEvent(AnalyticsDataModelBuilder.EventType eventType, String pageName,
                           String trackingLabel, String section, String addErrorTrackingLabel) {
        if (storage.isPaymentNavigationFromCart()){
            section = "order checkout";
            pageName = "order checkout:payment methods:add a payment method";
            trackingLabel = "order checkout:payment methods:add a payment method";
        }
        CartUtils.trackEvent(eventType, analyticsManager, section, pageName, trackingLabel,
                addErrorTrackingLabel, "");
    }

    /**
     * The caller's page name and section are used as given; only the tracking-label slot is chosen
     * by navigation source.
     */
    public void trackCreditCardEvent(AnalyticsDataModelBuilder.EventType eventType, String pageName, String section, String addErrorTrackingLabel) {
        String screenURL = storage.isPaymentNavigationFromCart() ? "order checkout:add a payment method:credit/debit cards" : "account:add a payment method: credit/debit cards";
        CartUtils.trackEvent(eventType, analyticsManager, section, pageName, screenURL,
                addErrorTrackingLabel, "");
    }

    /**
     * All three checks run without stopping early, so every failing field shows its own error in
     * one pass. Only when none fail is the number stripped of whitespace and passed to
     * saveBankCard.
     */
    public void onSubmitCard() {
        String cardNumber = getView().getCardNumber();
        String cardExpirationDate = getView().getExpiryDate();
        String cvv = getView().getCvv();
        String addressOne = getView().getAddressLine1();
        String addressTwo = getView().getAddressLine2();
        String firstName = getView().getFirstName();
        String lastName = getView().getLastName();
        Context context = (Context) getNavigator().getActivity();
        boolean isInvalidCard = false;

        if (isInvalidCvvLength(cvv)) {
            getView().showCvvError();
            isInvalidCard = true;
        }
        if (isExpiredDate(cardExpirationDate)) {
            getView().showExpiryError();
            isInvalidCard = true;
        }
        if (isInvalidCardNumber(cardNumber)) {
            getView().showCardNumberBlank();
            isInvalidCard = true;
        }
        if (isInvalidCard) {
            // Builds the error label from errorMessages before clearing it. The account labels
            // passed here are swapped for checkout ones inside trackEvent when navigation came
            // from the cart.
            String cvvError = TextUtils.join(" | ", errorMessages);
            trackEvent(AnalyticsDataModelBuilder.EventType.EVENT_STATE, "account:add a payment method",
                    "account:add a payment method: credit/debit cards".toLowerCase(), "account",
                    cvvError);
            errorMessages.clear();
        } else {
            cardNumber = cardNumber.replaceAll("\\s+", "");
            saveBankCard(getView().getCardCompany(), cardNumber, cvv,
                    cardExpirationDate, firstName, lastName, addressOne, addressTwo, getView().isGooglePayDefault());
        }
    }

    /**
     * Sends a screen-state event labelled for cart or account navigation, then hides the progress
     * indicator and stops the ADD_BANK_CARD page-load timer.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(storage.isPaymentNavigationFromCart()){
            analyticsManager.track(new AnalyticsDataModelBuilder().setExcelId("74f")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel("order checkout:add a payment method".toLowerCase())
                    .addPageName("order checkout:add a payment method:credit/debit cards".toLowerCase())
                    .addSection("order checkout"), 1);
        } else {
            analyticsManager.track(new AnalyticsDataModelBuilder().setExcelId("74f")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel("account:add a payment method".toLowerCase())
                    .addPageName("account:add a payment method: credit/debit cards".toLowerCase())
                    .addSection("account"), 1);
        }

        getView().hideProgress();
        PageLoadTracker.getInstance().finishTimer(ScreenName.ADD_BANK_CARD);
    }

    /**
     * Builds the order Address (null city, postalCode or countryCode become "") and the
     * BankCardAddBody. With isGooglePayEnabled the body is handed to the navigator and an action
     * event is tracked; no platform call is made here. Otherwise onSubmitting runs and the
     * requestSchemeToken chain starts.
     */
    public void saveBankCard(CardCompany cardCompany, String cardNumber, String cvv, String cardExpirationDate,
                             String firstName, String lastName, String addressOne, String addressTwo,
                             boolean isGooglePayDefault) {
        com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Address address =
                new com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Address(addressOne, "", city != null? city : "",
                postalCode != null? postalCode : "", addressTwo, countryCode != null? countryCode : "", getView().getCountryCode());
        final BankCardAddBody bankCardAddBody = new BankCardAddBody(paymentType, cardCompany, cardNumber, cvv, cardExpirationDate, firstName, lastName,
                address, isGooglePayDefault);
        if(getNavigator().isGooglePayEnabled()){
            getNavigator().showBankCardAdded(bankCardAddBody);
            analyticsManager.track(new AnalyticsDataModelBuilder().setExcelId("75f")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setTrackingLabel("account:add a payment method".toLowerCase())
                    .addPageName("account:add a payment method: credit/debit cards".toLowerCase())
                    .setActionCTAName("Use This Payment Method".toLowerCase())
                    .addSection("account"), 1);
        } else {
            getView().onSubmitting();
            requestSchemeToken(bankCardAddBody);
        }
    }

    /**
     * Delegates to the navigator with no local caching.
     */
    public CreditCardValidationData getCardValidationData() {
        return getNavigator().getCardValidationData();
    }

    /**
     * Returns the navigator's isGooglePayEnabled value unchanged.
     */
    public boolean isCanadaLocale() {
        return getNavigator().isGooglePayEnabled();
    }

    /**
     * Returns LaunchDarklyFlags.isCupPaymentEnabled(); the result depends only on that flag.
     */
    public boolean isStagingBuild() {
        return LaunchDarklyFlags.isCupPaymentEnabled();
    }

    /**
     * Returns LaunchDarklyFlags.isJcbPaymentEnabled(); the result depends only on that flag.
     */
    public boolean isProductionBuild() {
        return LaunchDarklyFlags.isJcbPaymentEnabled();
    }

    /**
     * Uses the same format switch as reverseGeocode: a two-letter code when isGooglePayEnabled,
     * three-letter otherwise, so saveBankCard gets a consistent form.
     */
    public void useCanadaCode() {
        if(getNavigator().isGooglePayEnabled()){
            countryCode = "CA";
        } else {
            countryCode = "CAN";
        }
    }

    /**
     * Same two-letter versus three-letter choice as useCanadaCode, for the US.
     */
    public void useUsCode() {
        if(getNavigator().isGooglePayEnabled()){
            countryCode = "US";
        } else {
            countryCode = "USA";
        }
    }

    /**
     * Writes straight to storage; addStoredPayment calls it with false when the new card becomes
     * the default.
     */
    public void setGooglePayDefault(boolean isGooglePayDefault) {
        storage.setGooglePayDefaultPayment(isGooglePayDefault);
    }

    /**
     * Overrides whatever reverseGeocode stored; saveBankCard reads the latest value.
     */
    public void applyPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void applyRegion(String region) {
        this.region = region;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public Storage getStorageInstance(){
        return storage;
    }
}
