/*
 * Validates the credit-card entry form of a view and turns valid input into a JSON payload that
 * the navigator submits. The view supplies the raw field values and shows errors, the presenter
 * runs the checks and fills a BankCardAddBody, and the navigator receives the serialized JSON
 * through submitCardJson. The address-related fields (city, state, country, skipAddress) are held
 * on the presenter and are set through setters before validateAndSubmit runs. Analytics helpers
 * send fixed page and section names for this screen.
 */
package app.payment.bankcard;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.CreditCardValidationData;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Address;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.CardCompany;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.Calendar;

import app.mvp.BasePresenter;
import app.mvp.TitledBasePresenter;
import app.util.CartUtils;
import app.util.RegionUtil;
import app.util.StringUtils;
import app.util.ValidationUtils;

/**
 * Its view type reads fields and shows errors, and its second type argument is the navigator that
 * receives the card JSON and provides validation data and offline mode.
 */
public class CreditCardAddPresenter extends TitledBasePresenter<CreditCardAddPresenter.CreditCardAddView, CreditCardAddPresenter.CreditCardAddInteractor> {

    /**
     * The two digits after the slash in an expiry entry are added to this to get the full year.
     */
    private static final int BASE_YEAR = 2000;
    private static final String ZIP_REGEX = "^\\d{5}$";
    /**
     * Accepts letter-digit-letter, an optional single space, then digit-letter-digit, in either
     * letter case, e.g. "A1B 2C3" or "a1b2c3".
     */
    private static final String CANADA_POSTAL_CODE_REGEX = "^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d$";
    public PaymentType paymentType;
    /**
     * When true, validateAndSubmit skips the name, city, state, postal-code and address-line
     * checks, and the request carries a null address.
     */
    public boolean skipAddress;
    /**
     * city is filled from the view during validateAndSubmit only while it is still null; state and
     * country come only from setters.
     */
    public String city, state, country;
    /**
     * Only written through setSendingRequest; nothing else here reads it.
     */
    public boolean sendingRequest = false;
    public String postalCode = "";
    public AnalyticsManager analyticsManager;
    public final LocationPlatform locationPlatform;
    public final Storage storage;

    public CreditCardAddPresenter(final CreditCardAddView view,
                                  final LocationPlatform locationPlatform,
                                  final AnalyticsManager analyticsManager,
                                  final Storage storage) {
        super(view);
        this.analyticsManager = analyticsManager;
        this.locationPlatform = locationPlatform;
        this.storage = storage;
    }

    /**
     * Returns true without checking anything when either the view or the navigator is absent.
     * Otherwise an invalid form also shows its errors before returning false.
     */
    public boolean validateInput() {
        if (getView() != null && getNavigator() != null) {
            if (getView().isFormValid()) {
                return true;
            }
            getView().showFormErrors();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Passes on an exact five-digit ZIP such as "12345" or a Canadian-style code; a null argument
     * throws because matches is called on it.
     */
    public boolean isValidPostalCode(String zip) {
        return zip.matches(ZIP_REGEX) || zip.matches(CANADA_POSTAL_CODE_REGEX);
    }

    /**
     * The label and CTA name both become subSection, or "" when it is null or empty; only the
     * data-point key differs from trackPaymentMethodAdded.
     */
    public void trackPaymentMethodRemoved(String subSection) {
        analyticsManager
                .track(
                        new AnalyticsDataModelBuilder()
                                .setExcelId("74f")
                                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                                .setTrackingLabel(!TextUtils.isEmpty(subSection) ? subSection : "")
                                .setActionCTAName(TextUtils.isEmpty(subSection) ? "" : subSection)
                                .setActionCTAPageName("order checkout:add a payment method".toLowerCase())
                                .addPageName("add payment method".toLowerCase())
                                .addAnalyticsDataPoint("fwhtrk.event.paymentmethodremoved", "1")
                                .addSection("order checkout"),
                        1);
    }

    public void trackPaymentMethodAdded(String subSection) {
        analyticsManager.
                track(
                        new AnalyticsDataModelBuilder()
                                .setExcelId("74f")
                                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                                .setTrackingLabel(!TextUtils.isEmpty(subSection) ? subSection : "")
                                .setActionCTAName(TextUtils.isEmpty(subSection) ? "" : subSection)
                                .setActionCTAPageName("order checkout:add a payment method".toLowerCase())
                                .addPageName("add payment method".toLowerCase())
                                .addAnalyticsDataPoint("fwhtrk.event.paymentmethodadded", "1")
                                .addSection("order checkout"),
                        1);
    }

    /**
     * With stored set, the navigator gets an empty JSON string and no field is read. Otherwise
     * every check runs without returning early, so all failing fields show their errors together,
     * and the request goes out only when none failed.
     */
    public void validateAndSubmit(boolean stored) {
        boolean isInvalid = false;
        if (stored) {
            getNavigator().submitCardJson("");
            return;
        }
        final String cardNumber = getView().getCardNumber();
        final String expireDate = getView().getExpiryDate();
        final String cvv = getView().getCvv();
        final String nameOnCard = getView().getAddressLine1();
        final String addressLine2 = getView().getAddressLine2();
        final String zipCode = getView().getZipCode();
        final String firstName = getView().getFirstName();
        final String lastName = getView().getLastName();
        // CVV, expiry and card number are checked whether or not the address is skipped.
        if (isCvvLengthInvalid(cvv)) {
            isInvalid = true;
            getView().showCvvError();
        }
        if (isExpired(expireDate)) {
            getView().showExpiryError();
            isInvalid = true;
        }
        if (isCardNumberInvalid(cardNumber)) {
            getView().setCardNumberError(false);
            isInvalid = true;
        }
        // When the address is skipped, the name and address checks are bypassed.
        if (!isSkipAddress()) {
            if (StringUtils.isNullOrEmpty(getView().getCity().trim())) {
                getView().setCityError(true);
                isInvalid = true;
            }
            if (StringUtils.isNullOrEmpty(getView().getState().trim())) {
                getView().setStateError(true);
                isInvalid = true;
            }
            if (StringUtils.isNullOrEmpty(lastName.trim())) {
                isInvalid = true;
                getView().showLastNameError();
            }
            if (StringUtils.isNullOrEmpty(firstName.trim())) {
                isInvalid = true;
                getView().showFirstNameError();
            }
            // Postal-code format and emptiness are checked separately, so an empty code sets both
            // the address error and the zip-code error.
            if (!isValidPostalCode(zipCode)) {
                isInvalid = true;
                getView().setAddressError(true);
            } else {
                getView().setAddressError(false);
            }
            if (StringUtils.isNullOrEmpty(zipCode.trim())) {
                isInvalid = true;
                getView().setZipCodeError(true);
            } else {
                getView().setZipCodeError(false);
            }
            if ((StringUtils.isNullOrEmpty(nameOnCard.trim()))) {
                isInvalid = true;
                getView().setAddressLine1Error(true);
            } else {
                getView().setAddressLine1Error(false);
            }
            if (city == null) {
                city = getView().getCity();
            }

        }
        // Only here does a failed check stop the request.
        if (isInvalid) {
            return;
        }
        // Spaces are stripped from the card number here because the view may show it grouped; the
        // card is always sent as primary.
        sendAddCardRequest(getView().getCardCompany(), cardNumber.replaceAll("\\s+", ""), cvv, expireDate, firstName, lastName, nameOnCard, addressLine2, zipCode, true);
    }

    public void sendAddCardRequest(CardCompany cardCompany,
                                   String cardNumber,
                                   String cvv,
                                   String expireDate,
                                   String firstName,
                                   String lastName,
                                   String nameOnCard,
                                   String addressLine2,
                                   String zipCode,
                                   boolean primary) {
        if (!TextUtils.isEmpty(state) && !TextUtils.isEmpty(country) && state.equalsIgnoreCase("PR")) {
            country.equalsIgnoreCase("USA");
        }

        Address address = null;
        if (!isSkipAddress()) {
            address = new Address(nameOnCard, (addressLine2 == null) ? "" : addressLine2, (city == null) ? "" : city, (state == null) ? "" : state, zipCode, (country == null) ? "" : country, getView().getCountry());
        }

        BankCardAddBody bankCardAddBody = new BankCardAddBody(PaymentType.CREDITCARD, cardCompany, cardNumber, cvv, expireDate, firstName, lastName, address, primary);
        Gson gson = new Gson();
        String json = gson.toJson(bankCardAddBody);
        getNavigator().submitCardJson(json);
    }

    /**
     * Expects exactly 4 characters for an Amex card and 3 otherwise, so "123" is invalid for Amex
     * and "1234" is invalid for other cards.
     */
    public final boolean isCvvLengthInvalid(String cvv) {
        return cvv.length() != (getView().isAmex() ? 4 : 3);
    }

    /**
     * Blank input counts as invalid before ValidationUtils is consulted; the number is checked
     * with its whitespace removed.
     */
    public final boolean isCardNumberInvalid(String cardNumber) {
        return (cardNumber.trim().length() == 0) || (!ValidationUtils.isValidCardNumber(cardNumber.replaceAll("\\s+", "")));
    }

    /**
     * Any entry not exactly five characters long counts as expired. For "MM/YY", the month is
     * compared with the current month only when the year matches the current year. For example,
     * with current month 4, "03" expires while "04" does not. A month of 0 or less also counts as
     * expired. A non-numeric part makes parseInt throw.
     */
    public final boolean isExpired(String expireDate) {
        final boolean hasFullLength = (expireDate.length() == 5);
        if (!hasFullLength) {
            return true;
        }
        final String expMonth = expireDate.split("/")[0];
        final String expYear = expireDate.split("/")[1];
        final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        final int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        return Integer.parseInt(expYear) + BASE_YEAR == currentYear && Integer.parseInt(expMonth) < currentMonth ||  // before current month
                Integer.parseInt(expMonth) <= 0;// wrong month
    }

    /**
     * The parseLong call runs only after ValidationUtils accepts the digits, because &&
     * short-circuits. A valid number with no card type selected shows the card-type error instead.
     */
    public void onCardNumberChanged(CharSequence s) {
        //validate the card number
        final boolean isCardNumberValid = ValidationUtils.isValidCardNumber(s.toString().replaceAll("\\s+", "")) && Long.parseLong(s.toString().replaceAll("\\s+", "")) > 0;
        if (!isCardNumberValid) {
            getView().showCardNumberInvalid();
            getView().setCardNumberError(false);
        }

        // check the card type selected
        if (isCardNumberValid) {
            if (!getView().isCardTypeSelected()) {
                getView().showCardTypeError();
            }
        }
    }

    /**
     * Sets the card-number error only when all three conditions hold: the number passes
     * ValidationUtils, it has the length for the card type (15 for Amex, 16 otherwise), and it
     * still fails the given pattern.
     */
    public void validateCardNumberPattern(final String s, final String pattern) {
        final boolean isCardNumberValid = ValidationUtils.isValidCardNumber(s);
        final int requiredLength = getView().isAmex() ? 15 : 16;
        final boolean isPossibleCardNumber = requiredLength == s.length();

        if (isCardNumberValid && !s.matches(pattern) && isPossibleCardNumber) {
            getView().setCardNumberError(true);
        }
    }

    /**
     * Runs the base screen tracking first and then sends a state event for the credit/debit cards
     * page.
     */
    @Override
    public void trackScreenView() {
        super.trackScreenView();
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("74f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel(
                        "order checkout:add a payment method:credit/debit cards"
                                .toLowerCase())
                .addPageName(
                        "order checkout:add a payment method:credit/debit cards"
                                .toLowerCase())
                .addSection("order checkout"), 1);
    }


    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    /**
     * Reached through getNavigator(); it takes the final JSON and answers the validation-data and
     * offline-mode queries below.
     */
    public interface CreditCardAddInteractor extends BasePresenter.BaseView {
        void submitCardJson(String cardJson);

        CreditCardValidationData getValidationData();

        boolean isOfflineMode();
    }

    /**
     * The field getters return raw text. validateAndSubmit trims it where it checks emptiness but
     * passes the untrimmed values on to the request.
     */
    public interface CreditCardAddView extends TitledBasePresenter.TitledView {
        void showFormErrors();

        void showCvvError();

        void showFirstNameError();

        void showLastNameError();

        void showCardNumberInvalid();

        void showExpiryError();

        void showCardTypeError();

        boolean isFormValid();

        String getZipCode();

        CardCompany getCardCompany();

        boolean isCardTypeSelected();

        String getCvv();

        String getExpiryDate();

        String getFirstName();

        String getLastName();

        String getAddressLine1();

        String getAddressLine2();

        String getCardNumber();

        boolean isAmex();

        void setStateError(boolean isValid);

        void setCityError(boolean isValid);

        void setAddressError(boolean isValid);

        void setAddressLine1Error(boolean isValid);

        void setCardNumberError(boolean isError);

        void setZipCodeError(boolean isValid);

        String getState();

        String getCity();

        String getCountry();
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Delegates to the navigator, as isOfflineMode does.
     */
    public CreditCardValidationData getValidationData() {
        return getNavigator().getValidationData();
    }

    public String getPostalCode() {
        return postalCode;
    }

    public boolean isSkipAddress() {
        return skipAddress;
    }

    public String getAddressState() {
        return state;
    }

    public boolean isOfflineMode() {
        return getNavigator().isOfflineMode();
    }

    public boolean isCanadaRegion() {
        return RegionUtil.isCanadaRegion();
    }

    public boolean isUsRegion() {
        return RegionUtil.isUsRegion();
    }

    /**
     * The argument order differs from the helper's: trackingLabel is passed first, then pageName,
     * ctaName and section.
     */
    public void trackAnalyticsEvent(final String pageName, final String ctaName, final String trackingLabel, final String section) {
        CartUtils.trackStateEvent(analyticsManager, trackingLabel, pageName, ctaName, section);
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * Should be set before validateAndSubmit, because both the checks there and the address in
     * sendAddCardRequest read it.
     */
    public void setSkipAddress(boolean skipAddress) {
        this.skipAddress = skipAddress;
    }

    public void setSendingRequest(boolean sendingRequest) {
        this.sendingRequest = sendingRequest;
    }

    /**
     * Backs getAddressState and the state used in the address sent with the request.
     */
    public void setState(String state) {
        this.state = state;
    }

}
