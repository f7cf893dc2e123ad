/*
 * Turns each PaymentPlatform call into one request on a Retrofit PaymentAPI proxy, built once in
 * the constructor on an OkHttp client with 20-second timeouts and three interceptors. Each method
 * follows the same path: it builds the bearer header from the session when it is called, reads the
 * device fingerprint from the Storage argument where the endpoint takes one, and maps the reply
 * through BasePlatform.extractResult. The adapter comes from RxJavaCallAdapterFactory.create(), so
 * nothing is sent until the returned Observable is subscribed. Each subscription sends its own
 * request on the subscribing thread, so callers must subscribe off the Android main thread.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment;

import android.app.Application;

import com.ixrarel.common.candidates.spackle.BasePlatform;
import com.quantummetric.instrument.QuantumMetric;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.SslPinningSocketFactory;
import com.gallavex.mobile.subwayapp03.model.platform.interceptors.PaymentPlatformHeaderInterceptor;
import com.gallavex.mobile.subwayapp03.model.platform.interceptors.SocketTimeoutCatcherInterceptor;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.VerifyGiftCardResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.StorePaymentMethodResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ObleBexAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.OrderAcknowledgementBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentAddCardValueBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentCombineCardsBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithAdyenPaypalBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithCreditBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithMultipleBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithPaypalBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithStoredBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithSubwayBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPaypalDetailsBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentSetPreferredBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaypalAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ReloadObleBexBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.RemovePaymentMethodBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.TransferBalanceRequestBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.UnlinkObleBexRequestBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.PaymentPayWithGooglePayBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.GetPublicKeyResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentAdyenPaypalResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentBalanceResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentPayWithResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentPaypalTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentRedirectResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.ReloadObleBexResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.TendersResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.saferpay.SaferPayStoredBody;

import rx.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.CurrencyFormatter;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import payment.addcard.AddCardInitBody;
import payment.addcard.AddCardInitResponse;
import payment.addcard.PaymentDetailsAddBody;

import paymentbody.PendingPayment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implementation of the PaymentPlatform using Retrofit: wallet, cards, gift cards and the payment
 * of orders, at the base URL of the paymentBaseUrl setting. Every request carries the payment
 * headers (PaymentPlatformHeaderInterceptor), the user's token (the guest token before sign-in),
 * the device fingerprint kept in storage and, where the service asks for it, the idempotency key
 * as tokenId. The SSL pinning factory is used for https.
 */
public class RetrofitPaymentPlatform extends BasePlatform implements PaymentPlatform {

    /**
     * Sent as a fixed true to every endpoint whose PaymentAPI method takes this flag; no method
     * here passes false.
     */
    private static final boolean DIGITAL_ORDER = true;
    /**
     * Passed explicitly only by getSvagetGiftCardIvr, whose PaymentAPI method takes the content
     * type as an argument.
     */
    private static final String CONTENT_TYPE_JSON = "application/json";

    /**
     * Created once and shared by every call; the user's token is not built into it but passed with
     * each request, so one instance serves both guest and signed-in use.
     */
    private final PaymentAPI api;
    private final Session session;
    /**
     * The constructor hands this same instance to the header interceptor, while fingerprint
     * lookups use the Storage passed to each method.
     */
    private final Storage storage;

    /**
     * sslPinningSocketFactory may be null, and then the client keeps OkHttp's default socket
     * factory and trust manager; application supplies the base URL resource and the header
     * interceptor's context.
     */
    public RetrofitPaymentPlatform(Application application, Session session, Storage storage, SslPinningSocketFactory sslPinningSocketFactory) {
        this.session = session;
        this.storage = storage;
        // Each limit applies to its own phase (connecting, or a single read or write), not to the
        // whole call, so a slow but steady reply can take longer than 20 seconds in total.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS);
        if (sslPinningSocketFactory != null) {
            // OkHttp's two-argument sslSocketFactory needs the trust manager that matches the
            // socket factory, so both come from the same object.
            builder.sslSocketFactory(sslPinningSocketFactory, sslPinningSocketFactory.getX509TrustManager());
        }
        // Application interceptors run in the order added, so the header interceptor sees each
        // request first and its headers are already present for the two below.
        builder.addInterceptor(new PaymentPlatformHeaderInterceptor(application, storage));
        builder.addInterceptor(QuantumMetric.getOkHttp3Interceptor());
        // Added last, so it sits closest to the network call and sees a failed call's exception
        // before the outer interceptors do.
        builder.addInterceptor(new SocketTimeoutCatcherInterceptor());
        // Retrofit rejects a base URL whose path does not end in a slash, so the paymentBaseUrl
        // resource must keep that trailing slash.
        this.api = new Retrofit.Builder()
                .baseUrl(application.getString(R.string.paymentBaseUrl))
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(PaymentAPI.class);
    }

    /**
     * Built when a method is called, not when its Observable is subscribed. An Observable created
     * before sign-in therefore still carries the guest token. Example: with isLoggedIn() false the
     * result is "Bearer " plus the guest token, and after sign-in the same call gives "Bearer "
     * plus the session token. A null token is concatenated as the text null.
     */
    private String createAuthHeader() {
        return "Bearer " + (session.isLoggedIn() ? session.getSessionToken() : session.getGuestToken());
    }

    /**
     * Reads the Storage passed in rather than the field, once, when the request is built, just
     * like the header.
     */
    private static String fingerprint(Storage storage) {
        return storage.getDeviceFingerPrint();
    }

    /**
     * The id is wrapped in a RemovePaymentMethodBody; no fingerprint or flag is sent for this
     * endpoint.
     */
    @Override
    public Observable<BasicResponse> removePaymentMethod(String paymentAccountId) {
        return api.removePaymentMethod(createAuthHeader(), new RemovePaymentMethodBody(paymentAccountId)).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<BasicResponse> setPreferredPaymentMethod(String paymentAccountId) {
        return api.setPreferredPaymentMethod(createAuthHeader(), new PaymentSetPreferredBody(paymentAccountId)).map(BasePlatform::extractResult);
    }

    /**
     * Adds value to the card: the value without tax in the store's currency, the merchant as the
     * name, the purchase reference as the reason and the order as the store reference; the add-card
     * token identifies the request.
     */
    @Override
    public Observable<PaymentBalanceResponse> addCardValue(String paymentAccountId, String amount, Double cardValueExcludingTax, String valueMerchant, String purchaseRef, String addCardToken, String orderId) {
        // The currency comes from CurrencyFormatter.currencyCodeForStore() at call time, so it
        // follows whichever store is current when the method runs; the fifth body argument is
        // always null here.
        PaymentAddCardValueBody body = new PaymentAddCardValueBody(paymentAccountId, CurrencyFormatter.currencyCodeForStore(),
                cardValueExcludingTax, valueMerchant, null, orderId, purchaseRef);
        // The add-card token is written into the body's id field after the body is built, so it
        // travels in the request body rather than as a header.
        body.id = addCardToken;
        return api.addCardValue(createAuthHeader(), body).map(BasePlatform::extractResult);
    }

    /**
     * Sends the body with only the bearer header, unlike payWithAdyenPaypal, which also sends the
     * fingerprint and the flag.
     */
    @Override
    public Observable<PaymentAdyenPaypalResponse> addAdyenPaypal(PaymentPayWithAdyenPaypalBody paymentPayWithAdyenPaypalBody) {
        return api.addAdyenPaypal(createAuthHeader(), paymentPayWithAdyenPaypalBody).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<BasicResponse> addPaypal(PaypalAddBody addBody) {
        return api.addPaypal(createAuthHeader(), addBody).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<PaymentMethodsResponse> guestPaymentMethods() {
        return api.guestPaymentMethods(createAuthHeader()).map(BasePlatform::extractResult);
    }

    /**
     * The wallet; xSlToken asks the service for the stored-value (gift card) token as well.
     */
    @Override
    public Observable<PaymentMethodsResponse> getWallet(boolean xSlToken, Storage storage) {
        // True selects the PaymentAPI overload that carries the extra boolean, sent as true. False
        // selects the other overload, which leaves the flag out of the request instead of sending
        // false.
        if (xSlToken) {
            return api.getWallet(createAuthHeader(), true, fingerprint(storage)).map(BasePlatform::extractResult);
        }
        return api.getWallet(createAuthHeader(), fingerprint(storage)).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<TendersResponse> getTenders() {
        return api.tenders(createAuthHeader(), DIGITAL_ORDER).map(BasePlatform::extractResult);
    }

    /**
     * The result is an OkHttp ResponseBody rather than a parsed object; such a body holds its
     * connection until it is read or closed.
     */
    @Override
    public Observable<ResponseBody> sendOrderCompleteAcknowledgement(OrderAcknowledgementBody orderAcknowledgementBody) {
        return api.orderAcknowledgement(createAuthHeader(), orderAcknowledgementBody, DIGITAL_ORDER).map(BasePlatform::extractResult);
    }

    /**
     * This method and the five others that take idempotencyKey (addBankCard,
     * initiateAddCardDetails, payWithCreditCard, payWithCreditCardDetails,
     * payWithSaferPayCreditCard) forward the key unchanged. The key is never created or stored
     * here, so choosing one and reusing it on a retry is the caller's job.
     */
    @Override
    public Observable<AddCardInitResponse> initiateAddCard(AddCardInitBody addCardInitBody, String idempotencyKey, Storage storage) {
        return api.initiateAddCard(createAuthHeader(), addCardInitBody, fingerprint(storage), idempotencyKey, DIGITAL_ORDER).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<BasicResponse> addBankCard(BankCardAddBody addBody, String idempotencyKey, Storage storage) {
        return api.addBankCard(createAuthHeader(), addBody, fingerprint(storage), idempotencyKey, DIGITAL_ORDER).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<BasicResponse> initiateAddCardDetails(PaymentDetailsAddBody body, String idempotencyKey, Storage storage) {
        return api.initiateAddCardDetails(createAuthHeader(), body, fingerprint(storage), idempotencyKey, DIGITAL_ORDER).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<PaymentPaypalTokenResponse> payPalToken() {
        return api.payPalToken(createAuthHeader()).map(BasePlatform::extractResult);
    }

    /**
     * Sends the fingerprint and the flag but no idempotency key, unlike addBankCard.
     */
    @Override
    public Observable<BasicResponse> addObleBex(ObleBexAddBody addBody, Storage storage) {
        return api.addObleBex(createAuthHeader(), addBody, fingerprint(storage), DIGITAL_ORDER).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<PaymentAdyenPaypalResponse> payWithAdyenPaypal(PaymentPayWithAdyenPaypalBody paymentPayWithAdyenPaypalBody, Storage storage) {
        return api.payWithAdyenPayPal(createAuthHeader(), paymentPayWithAdyenPaypalBody, fingerprint(storage), DIGITAL_ORDER).map(BasePlatform::extractResult);
    }

    /**
     * The fingerprint and the idempotency key are both Strings next to each other, so swapping
     * them would still compile and send each in the other's place.
     */
    @Override
    public Observable<PaymentPayWithResponse> payWithCreditCard(PaymentPayWithCreditBody paymentPayWithCreditBody, String idempotencyKey, Storage storage) {
        return api.payWithCreditCard(createAuthHeader(), paymentPayWithCreditBody, fingerprint(storage), idempotencyKey, DIGITAL_ORDER).map(BasePlatform::extractResult);
    }

    /**
     * Takes a PendingPayment and returns a PaymentRedirectResponse, as do the other details and
     * SaferPay card calls.
     */
    @Override
    public Observable<PaymentRedirectResponse> payWithCreditCardDetails(PendingPayment body, String idempotencyKey, Storage storage) {
        return api.payWithCreditCardDetails(createAuthHeader(), body, fingerprint(storage), idempotencyKey, DIGITAL_ORDER).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<PaymentPayWithResponse> payWithGooglePay(PaymentPayWithGooglePayBody paymentPayWithGooglePayBody, Storage storage) {
        return api.payWithGooglePay(createAuthHeader(), paymentPayWithGooglePayBody, fingerprint(storage), DIGITAL_ORDER).map(BasePlatform::extractResult);
    }

    /**
     * Same Google Pay body as payWithGooglePay, but sent to the SaferPay endpoint and answered
     * with a redirect response.
     */
    @Override
    public Observable<PaymentRedirectResponse> payWithGoogleSaferPay(PaymentPayWithGooglePayBody paymentPayWithGooglePayBody, Storage storage) {
        return api.payWithGoogleSaferPayPay(createAuthHeader(), paymentPayWithGooglePayBody, fingerprint(storage), DIGITAL_ORDER).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<PaymentPayWithResponse> payWithMultiple(PaymentPayWithMultipleBody paymentPayWithMultipleBody, Storage storage) {
        return api.payWithMultiple(createAuthHeader(), paymentPayWithMultipleBody, fingerprint(storage), DIGITAL_ORDER).map(BasePlatform::extractResult);
    }

    /**
     * The body is a PaymentPayWithCreditBody whatever the parameter name says, sent to
     * PaymentAPI.payWithGuestPlitPayment.
     */
    @Override
    public Observable<PaymentPayWithResponse> payWithGuestSplitPayment(PaymentPayWithCreditBody paymentPayWithMultipleBody, Storage storage) {
        return api.payWithGuestPlitPayment(createAuthHeader(), paymentPayWithMultipleBody, fingerprint(storage), DIGITAL_ORDER).map(BasePlatform::extractResult);
    }

    /**
     * Header only: no fingerprint and no flag, unlike paypalDetailsPayment.
     */
    @Override
    public Observable<PaymentPayWithResponse> payWithPaypal(PaymentPayWithPaypalBody paymentPayWithPaypalBody) {
        return api.payWithPayPal(createAuthHeader(), paymentPayWithPaypalBody).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<PaymentPayWithResponse> payWithStored(PaymentPayWithStoredBody paymentPayWithStoredBody, Storage storage) {
        return api.payWithStoredPayment(createAuthHeader(), paymentPayWithStoredBody, fingerprint(storage), DIGITAL_ORDER).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<PaymentPayWithResponse> payWithObleBex(PaymentPayWithSubwayBody paymentPayWithSubwayBody) {
        return api.payWithObleBex(createAuthHeader(), paymentPayWithSubwayBody, DIGITAL_ORDER).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<PaymentPayWithResponse> paypalDetailsPayment(PaymentPaypalDetailsBody paypalDetailsBody, Storage storage) {
        return api.paypalDetailsPayment(createAuthHeader(), paypalDetailsBody, fingerprint(storage), DIGITAL_ORDER).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<PaymentRedirectResponse> payWithGooglePayDetails(PaymentPayWithGooglePayBody paymentPayWithGooglePayBody, Storage storage) {
        return api.payWithGooglePayDetails(createAuthHeader(), paymentPayWithGooglePayBody, fingerprint(storage), DIGITAL_ORDER).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<PaymentRedirectResponse> payWithSaferPayCreditCard(PendingPayment body, String idempotencyKey, Storage storage) {
        return api.payWithSaferPayCreditCard(createAuthHeader(), body, fingerprint(storage), idempotencyKey, DIGITAL_ORDER).map(BasePlatform::extractResult);
    }

    /**
     * This method and payWithSaferPayStoredDetails take the same SaferPayStoredBody and differ
     * only in the PaymentAPI method they call.
     */
    @Override
    public Observable<PaymentRedirectResponse> payWithSaferPayStored(SaferPayStoredBody body, Storage storage) {
        return api.payWithSaferPayStoredPayment(createAuthHeader(), body, fingerprint(storage), DIGITAL_ORDER).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<PaymentRedirectResponse> payWithSaferPayStoredDetails(SaferPayStoredBody body, Storage storage) {
        return api.payWithSaferPayStoredDetails(createAuthHeader(), body, fingerprint(storage), DIGITAL_ORDER).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<ReloadObleBexResponse> reloadObleBex(ReloadObleBexBody reloadObleBexBody) {
        return api.reloadObleBex(createAuthHeader(), reloadObleBexBody).map(BasePlatform::extractResult);
    }

    /**
     * Moves the balance of the first card onto the second.
     */
    @Override
    public Observable<PaymentBalanceResponse> combineGiftCards(String cardNumber, String promoCode) {
        return api.combineGiftCards(createAuthHeader(), new PaymentCombineCardsBody(cardNumber, promoCode)).map(BasePlatform::extractResult);
    }

    /**
     * The card id goes in the body with the fingerprint beside it; no flag is sent.
     */
    @Override
    public Observable<BasicResponse> unlinkObleBex(String slCard, Storage storage) {
        return api.unlinkObleBex(createAuthHeader(), new UnlinkObleBexRequestBody(slCard), fingerprint(storage)).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<List<PaymentBalanceResponse>> transferBalance(TransferBalanceRequestBody transferBalanceRequestBody) {
        return api.transferBalance(createAuthHeader(), transferBalanceRequestBody).map(BasePlatform::extractResult);
    }

    /**
     * The only call here sent without the bearer header, so the session plays no part in it; the
     * store id is its sole argument.
     */
    @Override
    public Observable<StorePaymentMethodResponse> paymentMethods(String storeId) {
        return api.paymentMethods(storeId).map(BasePlatform::extractResult);
    }

    /**
     * The four caller values follow the fixed JSON content type as separate arguments; none is
     * checked or trimmed here.
     */
    @Override
    public Observable<VerifyGiftCardResponse> getSvagetGiftCardIvr(String country, String subCardNumber, String pinNumber, String callerId) {
        return api.getSvagetGiftCardIvr(createAuthHeader(), CONTENT_TYPE_JSON, country, subCardNumber, pinNumber, callerId).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<List<PaymentBalanceResponse>> obleBexBalance(String cardNumber) {
        return api.obleBexBalance(createAuthHeader(), cardNumber, DIGITAL_ORDER).map(BasePlatform::extractResult);
    }

    /**
     * No body is sent, only the header, the fingerprint and the flag.
     */
    @Override
    public Observable<GetPublicKeyResponse> getPublicKey(Storage storage) {
        return api.getPublicKey(createAuthHeader(), fingerprint(storage), DIGITAL_ORDER).map(BasePlatform::extractResult);
    }
}
