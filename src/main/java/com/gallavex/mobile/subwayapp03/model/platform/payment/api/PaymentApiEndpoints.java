/*
 * Defines the relative request paths for the payment service as string constants. Each one is
 * built by appending a suffix to the shared PAYMENTS prefix, so the version segment is set in one
 * place. The class is abstract and holds no state, so it is only read through its static fields.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.api;

import com.gallavex.mobile.subwayapp03.model.platform.EndpointConstants;

public abstract class PaymentApiEndpoints extends EndpointConstants {
    /**
     * Base segment for every path below, so changing it moves all payment calls at once. Example:
     * PAY_WITH_CREDITCARD resolves to "v3/payments/submit".
     */
    public static final String PAYMENTS = "v3/payments";
    public static final String PAY_WITH_CREDITCARD = PAYMENTS + "/submit";
    public static final String PAY_WITH_CREDITCARD_DETAILS = PAYMENTS + "/submit-details";
    public static final String PAY_WITH_STOREDPAYMENT = PAYMENTS + "/submitstored";
    /**
     * Resolves to the same path as PAY_WITH_STOREDPAYMENT. Likewise, PAY_WITH_SAFERPAY_CREDITCARD
     * matches PAY_WITH_CREDITCARD, and RELOAD_SUBWAY_CARD and LOAD_GIFTCARD share one path.
     */
    public static final String PAY_WITH_SAFERPAY_STOREDPAYMENT = PAYMENTS + "/submitstored";
    public static final String PAY_WITH_SAFERPAY_STORED_DETAILS = PAYMENTS + "/submitstored-details";
    public static final String PAY_WITH_SAFERPAY_CREDITCARD = PAYMENTS + "/submit";
    public static final String PAYWITH_PAYPAL_ADYEN = PAYMENTS + "/pay";
    public static final String PAYWITH_SUBWAY_GIFTCARD = PAYMENTS + "/submitsubway";
    public static final String PAYWITH_SPLITTENDER = PAYMENTS + "/splittender";
    public static final String PAYWITH_GOOGLE_PAY = PAYMENTS + "/submitgoogle";
    public static final String PAYWITH_GOOGLE_PAY_DETAILS = PAYMENTS + "/submitgoogle-details";
    public static final String PAYWITH_PAYPAL = PAYMENTS + "/submitpaypal";
    public static final String PAYWITH_PAYPAL_DETAILS = PAYMENTS + "/paypal-detail";
    public static final String ADD_CARD = PAYMENTS + "/addcardvalue";
    public static final String ADD_SUBWAY_CARD = PAYMENTS + "/svalink";
    public static final String GET_WALLET = PAYMENTS + "/wallet";
    public static final String TENDERS = PAYMENTS + "/tenders";
    public static final String RELOAD_SUBWAY_CARD = PAYMENTS + "/loadsvastored";
    public static final String ADD_PAYMENT_DETAILS = PAYMENTS + "/add-payment-details-method";
    public static final String LOAD_GIFTCARD = PAYMENTS + "/loadsvastored";
    public static final String COMBINE_GIFTCARD_BALANCE  = PAYMENTS + "/combinebalance";
    public static final String GIFT_CARD_SVAGET  = PAYMENTS + "/svaget";
    public static final String TRANSFER_BALANCE = PAYMENTS + "/svatransfer";
    /**
     * The prefix and postfix pair joins to exactly the GIFTCARD_SVABALANCE string,
     * "v3/payments/svabalance/{cardNumber}", so either form gives the same template.
     */
    public static final String GIFTCARD_SVABALANCE_PREFIX = PAYMENTS + "/svabalance";
    public static final String GIFTCARD_SVABALANCE_POSTFIX = "/{cardNumber}";
    public static final String GIFTCARD_SVABALANCE = PAYMENTS + "/svabalance/{cardNumber}";
    public static final String PREFFERED_PAYMENT = PAYMENTS + "/preferred";
    public static final String GET_PUBLIC_KEY = PAYMENTS + "/generate-token-get";
    /**
     * The {storeId} segment, like {cardNumber} above, is left as literal brace text; nothing in
     * this class substitutes a value into it.
     */
    public static final String PAYMENT_METHODS = PAYMENTS + "/storepaymentmethods/{storeId}";
    public static final String ORDER_ACKNOWLEDGEMENT = PAYMENTS + "/orderack";
    public static final String SAFERPAY_ADD_PAYMENT_METHOD = PAYMENTS + "/add-payment-method";
}
