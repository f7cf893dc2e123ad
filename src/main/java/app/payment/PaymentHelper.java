/*
 * Builds Google Pay request JSON and classifies payment methods for display. The request builders
 * stack: getBaseRequest gives the API version, and getBaseCardPaymentMethod adds card networks,
 * auth methods and billing address needs. getCardPaymentMethod then adds a tokenization block
 * whose gateway and merchant id depend on the store country read from app storage.
 * getIsReadyToPayRequest uses the card method without tokenization, while getPaymentDataRequest
 * uses the full one plus transaction and merchant info. Both of these turn a JSONException into an
 * empty Optional. The remaining helpers map payment methods and tender codes to types, names, last
 * four digits and icons.
 */
package app.payment;

import android.app.Activity;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.CardCompany;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.StoredPayment;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.TendersResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.CollectionUtils;
import app.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentHelper {
    public static final BigDecimal CENTS_PER_UNIT = BigDecimal.valueOf(100.0);
    public static final List<String> SUPPORTED_COUNTRIES = Arrays.asList("US", "CA");

    public static PaymentsClient createPaymentsClient(Activity activity) {
        // Builds a new client bound to the given activity on every call, with the environment
        // fixed at 1.
        return Wallet.getPaymentsClient(activity, new Wallet.WalletOptions.Builder().setEnvironment(1).build());
    }

    /**
     * Card networks supported by the app.
     */
    public static JSONArray getAllowedCardNetworks() {
        // These strings go into the card method's allowedCardNetworks. isSupportedCard checks
        // stored cards against its own, separate list of names.
        return new JSONArray()
            .put("AMEX")
            .put("DISCOVER")
            .put("INTERAC")
            .put("JCB")
            .put("MASTERCARD")
            .put("VISA");
    }
    /**
     * Card authentication methods supported by your app and your gateway.
     */
    public static JSONArray getAllowedAuthMethods() {
        // Both values go into allowedAuthMethods of every card method this class builds.
        return new JSONArray()
            .put("PAN_ONLY")
            .put("CRYPTOGRAM_3DS");
    }

    /**
     * Describe your app's support for the CARD payment method.
     *
     * <p>The provided properties are applicable to both an IsReadyToPayRequest and a
     * PaymentDataRequest.</p>
     */
    public static JSONObject getBaseCardPaymentMethod() throws JSONException {
        // The result has this shape: {type: CARD, parameters: {allowedAuthMethods,
        // allowedCardNetworks, billingAddressRequired: true, billingAddressParameters:
        // {phoneNumberRequired: true, format: FULL}}}. A new object is built on each call, so
        // callers can add fields without affecting others.
        JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");

        JSONObject parameters = new JSONObject();
        parameters.put("allowedAuthMethods", getAllowedAuthMethods());
        parameters.put("allowedCardNetworks", getAllowedCardNetworks());
        parameters.put("billingAddressRequired", true);

        JSONObject billingAddressParameters = new JSONObject();
        billingAddressParameters.put("phoneNumberRequired", true);
        billingAddressParameters.put("format", "FULL");

        parameters.put("billingAddressParameters", billingAddressParameters);
        cardPaymentMethod.put("parameters", parameters);

        return cardPaymentMethod;
    }

    public static JSONObject getCardPaymentMethod() throws JSONException {
        // Adds tokenizationSpecification on top of a fresh base object; the ready-to-pay request
        // uses the base object without it.
        JSONObject cardPaymentMethod = getBaseCardPaymentMethod();
        cardPaymentMethod.put("tokenizationSpecification", getTokenizationSpecification());

        return cardPaymentMethod;
    }

    public static JSONObject getTokenizationSpecification() throws JSONException {
        JSONObject tokenizationSpecification = new JSONObject();

            tokenizationSpecification.put("type", "PAYMENT_GATEWAY");
            JSONObject parameters = new JSONObject();
            // Stores in FI, GB, IE or DE get the first gateway string, and every other country
            // gets the second. The store country is read again for each comparison and must be
            // non-null here, because equalsIgnoreCase is called on it.
            if ((SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("FI")) || (SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("GB"))
                    || (SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("IE")) || (SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("DE"))) {

                parameters.put("gateway", "worldlinesaferpay");

            } else {
                parameters.put("gateway", "adyen");

            }

            // The virtual terminal ID becomes gatewayMerchantId only for those four countries and
            // only when it is non-empty; in every other case the fixed literal string is sent. For
            // example, GB with an ID set sends the ID, while GB without one, or US, sends the
            // literal.
            if (((SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("FI")) || (SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("GB"))
                    || (SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("IE")) || (SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("DE")))
                    && !StringUtils.isNullOrEmpty(SubwayApplication.getServices().getStorage().getVirtualTerminalID())) {
                parameters.put("gatewayMerchantId", SubwayApplication.getServices().getStorage().getVirtualTerminalID());
            } else {

                parameters.put("gatewayMerchantId", "YOUR_GATEWAY_MERCHANT_ID");
            }

            tokenizationSpecification.put("parameters", parameters);


        return tokenizationSpecification;
    }

    /**
     * @return Optional container.
     */
    public static Optional<JSONObject> getIsReadyToPayRequest() {
        try {
            // The result holds the base version fields plus an allowedPaymentMethods array with
            // one card method and no tokenization block.
            JSONObject isReadyToPayRequest = getBaseRequest();
            isReadyToPayRequest.put(
                "allowedPaymentMethods", new JSONArray().put(getBaseCardPaymentMethod()));
            return Optional.of(isReadyToPayRequest);

        } catch (JSONException e) {
            return Optional.empty();
        }
    }

    /**
     * @param totalPrice Total price
     * @return Payment data request object.
     */
    public static Optional<JSONObject> getPaymentDataRequest(String totalPrice) {
        try {
            // totalPrice is placed into transactionInfo exactly as given and is not parsed or
            // checked here.
            JSONObject paymentDataRequest = getBaseRequest();
            paymentDataRequest.put(
                "allowedPaymentMethods", new JSONArray().put(getCardPaymentMethod()));
            // transactionInfo depends on the store country read from storage, while merchantInfo
            // is fixed.
            paymentDataRequest.put("transactionInfo", getTransactionInfo(totalPrice));
            paymentDataRequest.put("merchantInfo", getMerchantInfo());

            // An optional shipping address requirement is a top-level property of the
            // PaymentDataRequest JSON object.
            paymentDataRequest.put("shippingAddressRequired", true);

            // Along with the shipping address, the request asks for the payer's email and a
            // shipping phone number.
            paymentDataRequest.put("emailRequired", true);

            JSONObject shippingAddressParameters = new JSONObject();
            shippingAddressParameters.put("phoneNumberRequired", true);

            paymentDataRequest.put("shippingAddressParameters", shippingAddressParameters);

            return Optional.of(paymentDataRequest);
        } catch (JSONException e) {
            return Optional.empty();
        }
    }

    /**
     * Compares the PaymentType enum name, not a card network name, case-insensitively against the
     * list. For example, VISA matches Visa and AMERICANEXPRESS matches americanexpress, while
     * GOOGLEPAY or UNKNOWN give false. A null method gives FALSE.
     */
    public static Boolean isSupportedCard(PaymentMethod paymentMethod) {
        if (paymentMethod != null) {
            String network = getPaymentTypeName(paymentMethod);
            return network.equalsIgnoreCase("Visa") ||
                network.equalsIgnoreCase("Mastercard") || network.equalsIgnoreCase("Amex") || network.equalsIgnoreCase("American Express") ||
                network.equalsIgnoreCase("americanexpress") || network.equalsIgnoreCase("Discover") || network.equalsIgnoreCase("JCB") ||
                network.equalsIgnoreCase("cup");
        }
       return Boolean.FALSE;
    }


    /**
     * Returns false for a null type or a null or empty tender list. Otherwise it maps each tender
     * code, compares by identity, and returns on the first match.
     */
    public static boolean containsPaymentType(List<String> tenders, PaymentType paymentType) {
        if(paymentType == null || CollectionUtils.isNullOrEmpty(tenders)) {
            return false;
        }

        for(String tenderCode: tenders) {
            PaymentType currPaymentType = TendersResponse.getPaymentTypeFromTender(tenderCode);
            if(paymentType == currPaymentType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives one entry per tender in the same order, with duplicates kept. A null or empty list
     * yields a new empty list rather than null.
     */
    public static ArrayList<PaymentType> getPaymentTypesFromTenders(List<String> tenders) {
        ArrayList<PaymentType> res = new ArrayList<>();
        if(CollectionUtils.isNullOrEmpty(tenders)) {
            return res;
        }
        for(String tender: tenders) {
            PaymentType pt = TendersResponse.getPaymentTypeFromTender(tender);
            res.add(pt);
        }

        return res;
    }

    /**
     * Display names for card companies; null, or any constant without a case, gives the empty
     * string.
     */
    public static String getCardNetworkName(CardCompany cardNetwork) {
        if(cardNetwork != null) {
            switch(cardNetwork) {
                case VISA:
                    return "Visa";
                case MASTER:
                    return "Mastercard";
                case AMEX:
                    return "Amex";
                case DISCOVER:
                    return "Discover";
                case JCB:
                    return "JCB";
                case CUP:
                    return "cup";
                case DINERS: return "DINERS";
            }
        }
        return "";
    }

    /**
     * A gift card is named by the last four digits of its number.
     */
    public static String getObleBexAlias(ObleBex obleBex) {
        return obleBex != null ? obleBex.getLastFour() : "";
    }

    /**
     * True only for ObleBex instances; a null method gives false.
     */
    public static boolean isObleBex(PaymentMethod paymentMethod) {
        if(paymentMethod != null && paymentMethod instanceof ObleBex) {
            return true;
        }
        return false;
    }

    /**
     * Only a StoredPayment can count here, and only when its PaymentType equals PAYPAL.
     */
    public static boolean isPayPal(PaymentMethod paymentMethod) {
        if(paymentMethod != null && paymentMethod instanceof StoredPayment){
            PaymentType pt = ((StoredPayment)paymentMethod).getPaymentType();
            return (pt == PaymentType.PAYPAL);
        }

        return false;
    }

    /**
     * Returns an empty string for null, or for any method that is neither a StoredPayment nor an
     * ObleBex.
     */
    public static String getLastFour(PaymentMethod pm) {
        String res = "";
        if(pm != null) {
            if (pm instanceof StoredPayment) {
                res = ((StoredPayment)pm).getLastFour();
            }
            else if (pm instanceof ObleBex) {
                res = ((ObleBex)pm).getLastFour();
            }
        }
        return res;
    }

    public static String getPaymentTypeName(PaymentMethod pm) {
        // Returns the enum constant's name, so a GOOGLEPAY result gives "GOOGLEPAY".
        return getPaymentType(pm).name();
    }

    /**
     * The subtype checks come first, so a StoredPayment or ObleBex whose id is "0" still reports
     * its own type. Only other methods with id "0" become GOOGLEPAY; everything else falls through
     * to UNKNOWN.
     */
    public static PaymentType getPaymentType(PaymentMethod pm) {
        if(pm != null) {
            if (pm instanceof StoredPayment) {
                return ((StoredPayment)pm).getPaymentType();
            }
            if (pm instanceof ObleBex) {
                return ((ObleBex)pm).getPaymentType();
            }
            //if google pay, use known id 0:
            if(!StringUtils.isNullOrEmpty(pm.getPaymentId()) && pm.getPaymentId().equalsIgnoreCase("0")) {
                return PaymentType.GOOGLEPAY;
            }
        }
        return PaymentType.UNKNOWN;
    }

    /**
     * Each type has two drawables: one for the view whose id is R.id.payment_icon, and a corner
     * variant for any other view. A null type, or a type with no case such as UNKNOWN, leaves the
     * background untouched.
     */
    public static void setPaymentIcon(ImageView imageView, PaymentType type) {
        if (type == null) {
            return;
        }

        // Calling valueOf on the constant's own name yields the same constant, so the switch is
        // effectively over type itself.
        switch (PaymentType.valueOf(type.name())) {
            case GOOGLEPAY:
                if(imageView.getId() == R.id.payment_icon) {
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_paywithgoogle_small));
                }
                else {
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_corner_cup));
                }
                break;
            case VISA:
                if(imageView.getId() == R.id.payment_icon) {
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_payment_methods_visa));
                }
                else {
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_corner_7));
                }
                break;
            case MASTERCARD:
                if(imageView.getId() == R.id.payment_icon) {
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_mastercard));
                }
                else {
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_corner_2));
                }
                break;

            case AMERICANEXPRESS:

                if(imageView.getId() == R.id.payment_icon) {
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_express_2));
                }
                else {
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_corner_1));
                }
                break;

            case DISCOVER:
                if(imageView.getId() == R.id.payment_icon) {
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_discovercard));
                }
                else {
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_corner_8));
                }
                break;

            // DINERS reuses the DISCOVER drawables for both variants.
            case DINERS:
                if(imageView.getId() == R.id.payment_icon) {
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_discovercard));
                }
                else {
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_corner_8));
                }
                break;

            case JCB:
                if(imageView.getId() == R.id.payment_icon) {
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_jcb));
                }
                else {
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_corner_jcb));
                }
                break;

            case CUP:
                if(imageView.getId() == R.id.payment_icon) {
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_cup));
                }
                else {
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_corner_cup));
                }
                break;

            case SUBWAYGIFTCARD:
                if(imageView.getId() == R.id.payment_icon) {
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_subwaygift_1));
                }
                else {
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_corner_6));
                }
                break;

            case PAYPAL:
                if(imageView.getId() == R.id.payment_icon) {
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_payment_methods_pay_pal));
                }
                else {
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_corner_4));
                }
                break;

            case VENMO:
                if(imageView.getId() == R.id.payment_icon) {
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_venmo_1));
                }
                else {
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_corner_5));
                }
                break;

            case ANDROIDPAY:
                if(imageView.getId() == R.id.payment_icon) {
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_androidpay));
                }
                else {
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_corner_3));
                }
                break;


        }
    }

    public static JSONObject getBaseRequest() throws JSONException {
        // Version 2.0 fields shared by both request builders, built as a fresh object on each
        // call.
        return new JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0);
    }

    /**
     * Information about the merchant requesting payment information
     *
     * @return Information about the merchant.
     */
    public static JSONObject getMerchantInfo() throws JSONException {
        // The merchant name is a fixed string and is not read from storage.
        return new JSONObject().put("merchantName", "Sample Shop");
    }

    /**
     * Information about the requested transaction.
     *
     * @param price Total price of the transaction.
     * @return Transaction information.
     */
    public static JSONObject getTransactionInfo(String price) throws JSONException {
        // These defaults, US and USD, apply when the store country is null or empty. Example
        // traces: CA gives CA and CAD, US gives US and USD, FI, IE or DE give that country and
        // EUR, and GB gives GB and GBP.
        String country = "US";
        String currency = "USD";

        // The first branch covers any non-empty country outside FI, GB, IE and DE, using USD only
        // for US and CAD for the rest.
        if((!StringUtils.isNullOrEmpty(SubwayApplication.getServices().getStorage().getStoreCountry()))
                && !(SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("FI")|| SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("GB")
                || SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("IE") || SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("DE"))) {
                country = SubwayApplication.getServices().getStorage().getStoreCountry();
                if(!SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("US")) {
                    currency = "CAD";
                }
        }
        else if(!StringUtils.isNullOrEmpty(SubwayApplication.getServices().getStorage().getStoreCountry()) && (SubwayApplication.getServices().getStorage().getStoreCountry()
                .equalsIgnoreCase("FI") || SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("IE")
                || SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("DE"))) {
            country = SubwayApplication.getServices().getStorage().getStoreCountry();
            currency = "EUR";
        }
        else if(!StringUtils.isNullOrEmpty(SubwayApplication.getServices().getStorage().getStoreCountry())
                && SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("GB")) {
            country = SubwayApplication.getServices().getStorage().getStoreCountry();
            currency = "GBP";
        }

        else if(!StringUtils.isNullOrEmpty(SubwayApplication.getServices().getStorage().getStoreCountry()) ) {
            country = SubwayApplication.getServices().getStorage().getStoreCountry();
        }


        JSONObject transactionInfo = new JSONObject();
        // The price string is sent as given and marked FINAL, with immediate-purchase checkout.
        transactionInfo.put("totalPrice", price);
        transactionInfo.put("totalPriceStatus", "FINAL");
        transactionInfo.put("countryCode", country);
        transactionInfo.put("currencyCode", currency);
        transactionInfo.put("checkoutOption", "COMPLETE_IMMEDIATE_PURCHASE");

        return transactionInfo;
    }
}
