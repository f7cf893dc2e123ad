/*
 * Declares the Retrofit endpoints of the payment service, one method per HTTP call, with paths
 * relative to the client's base URL. Each method returns an RxJava 1 Observable of a Retrofit
 * Response, so callers read the status code, headers and body themselves. Authorization,
 * devicefingerprint, tokenId and DigitalOrder values are passed in on every call rather than fixed
 * here. Several methods share one verb and path and differ only in body or response type, so the
 * Java method chosen decides how the same endpoint's JSON is written and parsed.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment;

import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.VerifyGiftCardResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.StorePaymentMethodResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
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
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ObleBexAddBody;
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

import rx.Observable;

import java.util.List;

import payment.addcard.AddCardInitBody;
import payment.addcard.AddCardInitResponse;
import payment.addcard.PaymentDetailsAddBody;

import okhttp3.ResponseBody;

import paymentbody.PendingPayment;

import app.saferpay.SaferPayStoredBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Because every return type wraps Response<T>, a non-2xx reply is emitted as a Response whose body
 * is null and whose errorBody holds the raw payload; onError is reached by transport or conversion
 * failures.
 */
public interface PaymentAPI {

    /**
     * Like payPalToken, this path has no v3 prefix, and the Authorization header is its only
     * header.
     */
    @GET("payments")
    Observable<Response<PaymentMethodsResponse>> guestPaymentMethods(@Header("Authorization") String apiKey);

    /**
     * Retrofit leaves out a header whose value is null, so a null deviceFingerPrint sends the
     * request without devicefingerprint.
     */
    @GET("v3/payments/wallet")
    Observable<Response<PaymentMethodsResponse>> getWallet(@Header("Authorization") String token, @Header("devicefingerprint") String deviceFingerPrint);

    /**
     * This overload hits the same path as the two-argument getWallet; the boolean is written as
     * the text true or false, so passing false still sends an X-SL-Token header.
     */
    @GET("v3/payments/wallet")
    Observable<Response<PaymentMethodsResponse>> getWallet(@Header("Authorization") String token, @Header("X-SL-Token") boolean xSlToken, @Header("devicefingerprint") String deviceFingerPrint);

    /**
     * initiateAddCard, addBankCard and addPaypal all POST to v3/payments; only the serialized body
     * and the type the reply is parsed into differ. DigitalOrder is sent as true or false.
     */
    @POST("v3/payments")
    Observable<Response<AddCardInitResponse>> initiateAddCard(@Header("Authorization") String apiKey, @Body AddCardInitBody addCardInitBody, @Header("devicefingerprint") String deviceFingerPrint, @Header("tokenId") String tokenId, @Header("DigitalOrder") boolean digitalOrder);

    /**
     * Same headers as initiateAddCard, but the reply is read as a BasicResponse instead of an
     * AddCardInitResponse.
     */
    @POST("v3/payments")
    Observable<Response<BasicResponse>> addBankCard(@Header("Authorization") String apiKey, @Body BankCardAddBody bankCardAddBody, @Header("devicefingerprint") String deviceFingerPrint, @Header("tokenId") String tokenId, @Header("DigitalOrder") boolean digitalOrder);

    /**
     * Sends only Authorization, without the devicefingerprint, tokenId and DigitalOrder headers
     * that the other two calls on this path carry.
     */
    @POST("v3/payments")
    Observable<Response<BasicResponse>> addPaypal(@Header("Authorization") String token, @Body PaypalAddBody paypalAddBody);

    /**
     * Takes the same tokenId, devicefingerprint and DigitalOrder headers as initiateAddCard, on
     * its own path.
     */
    @POST("v3/payments/add-payment-details-method")
    Observable<Response<BasicResponse>> initiateAddCardDetails(@Header("Authorization") String token, @Body PaymentDetailsAddBody paymentDetailsAddBody, @Header("devicefingerprint") String deviceFingerPrint, @Header("tokenId") String tokenId, @Header("DigitalOrder") boolean digitalOrder);

    /**
     * The same path is used with DELETE by unlinkObleBex, so the HTTP verb alone separates linking
     * from unlinking.
     */
    @POST("v3/payments/svalink")
    Observable<Response<BasicResponse>> addObleBex(@Header("Authorization") String token, @Body ObleBexAddBody obleBexAddBody, @Header("devicefingerprint") String deviceFingerPrint, @Header("DigitalOrder") boolean digitalOrder);

    /**
     * The reply is parsed as a PaymentBalanceResponse.
     */
    @POST("v3/payments/addcardvalue")
    Observable<Response<PaymentBalanceResponse>> addCardValue(@Header("Authorization") String token, @Body PaymentAddCardValueBody paymentAddCardValueBody);

    /**
     * payWithAdyenPayPal and addAdyenPaypal share path, body type and response type; this one also
     * sends devicefingerprint and DigitalOrder.
     */
    @POST("v3/payments/pay")
    Observable<Response<PaymentAdyenPaypalResponse>> payWithAdyenPayPal(@Header("Authorization") String token, @Body PaymentPayWithAdyenPaypalBody paymentPayWithAdyenPaypalBody, @Header("devicefingerprint") String deviceFingerPrint, @Header("DigitalOrder") boolean digitalOrder);

    /**
     * Only Authorization is sent on this call to the shared pay path.
     */
    @POST("v3/payments/pay")
    Observable<Response<PaymentAdyenPaypalResponse>> addAdyenPaypal(@Header("Authorization") String token, @Body PaymentPayWithAdyenPaypalBody paymentPayWithAdyenPaypalBody);

    /**
     * No v3 prefix, and apiKey goes in Authorization as the only header.
     */
    @GET("payments/paypaltoken")
    Observable<Response<PaymentPaypalTokenResponse>> payPalToken(@Header("Authorization") String apiKey);

    /**
     * A GET with no body; the reply is parsed as a TendersResponse.
     */
    @GET("v3/payments/tenders")
    Observable<Response<TendersResponse>> tenders(@Header("Authorization") String token, @Header("DigitalOrder") boolean digitalOrder);

    /**
     * The reply is kept as a raw OkHttp ResponseBody, not converted, so whoever consumes it has to
     * read or close it to release the connection.
     */
    @POST("v3/payments/orderack")
    Observable<Response<ResponseBody>> orderAcknowledgement(@Header("Authorization") String token, @Body OrderAcknowledgementBody orderAcknowledgementBody, @Header("DigitalOrder") boolean digitalOrder);

    /**
     * Sends only Authorization with the body; the reply is a BasicResponse.
     */
    @POST("v3/payments/preferred")
    Observable<Response<BasicResponse>> setPreferredPaymentMethod(@Header("Authorization") String token, @Body PaymentSetPreferredBody paymentPaymentSetPreferredBody);

    @HTTP(method = "DELETE", path = "v3/payments", hasBody = true)
    Observable<Response<BasicResponse>> removePaymentMethod(@Header("Authorization") String token, @Body RemovePaymentMethodBody removePaymentMethodBody);

    /**
     * payWithCreditCard and payWithSaferPayCreditCard POST to the same submit path with different
     * body and response types.
     */
    @POST("v3/payments/submit")
    Observable<Response<PaymentPayWithResponse>> payWithCreditCard(@Header("Authorization") String token, @Body PaymentPayWithCreditBody paymentPayWithCreditBody, @Header("devicefingerprint") String deviceFingerPrint, @Header("tokenId") String tokenId, @Header("DigitalOrder") boolean digitalOrder);

    /**
     * Shares its body type and path with payWithGoogleSaferPayPay; here the reply is parsed as a
     * PaymentPayWithResponse.
     */
    @POST("v3/payments/submitgoogle")
    Observable<Response<PaymentPayWithResponse>> payWithGooglePay(@Header("Authorization") String token, @Body PaymentPayWithGooglePayBody paymentPayWithGooglePayBody, @Header("devicefingerprint") String deviceFingerprint, @Header("DigitalOrder") boolean digitalOrder);

    /**
     * Same request as payWithGooglePay, but the JSON is parsed as a PaymentRedirectResponse.
     */
    @POST("v3/payments/submitgoogle")
    Observable<Response<PaymentRedirectResponse>> payWithGoogleSaferPayPay(@Header("Authorization") String token, @Body PaymentPayWithGooglePayBody paymentPayWithGooglePayBody, @Header("devicefingerprint") String deviceFingerprint, @Header("DigitalOrder") boolean digitalOrder);

    /**
     * Uses the Google Pay body on the separate submitgoogle-details path, parsed as a
     * PaymentRedirectResponse.
     */
    @POST("v3/payments/submitgoogle-details")
    Observable<Response<PaymentRedirectResponse>> payWithGooglePayDetails(@Header("Authorization") String token, @Body PaymentPayWithGooglePayBody paymentPayWithGooglePayBody, @Header("devicefingerprint") String deviceFingerprint, @Header("DigitalOrder") boolean digitalOrder);

    /**
     * payWithMultiple and payWithGuestPlitPayment share the splittender path; this one sends a
     * PaymentPayWithMultipleBody.
     */
    @POST("v3/payments/splittender")
    Observable<Response<PaymentPayWithResponse>> payWithMultiple(@Header("Authorization") String token, @Body PaymentPayWithMultipleBody paymentPayWithMultipleBody, @Header("devicefingerprint") String deviceFingerprint, @Header("DigitalOrder") boolean digitalOrder);

    /**
     * Sends a PaymentPayWithCreditBody to splittender, not the multiple-tender body.
     */
    @POST("v3/payments/splittender")
    Observable<Response<PaymentPayWithResponse>> payWithGuestPlitPayment(@Header("Authorization") String token, @Body PaymentPayWithCreditBody paymentPayWithCreditBody, @Header("devicefingerprint") String deviceFingerprint, @Header("DigitalOrder") boolean digitalOrder);

    /**
     * Only Authorization is sent; no device or DigitalOrder headers.
     */
    @POST("v3/payments/submitpaypal")
    Observable<Response<PaymentPayWithResponse>> payWithPayPal(@Header("Authorization") String token, @Body PaymentPayWithPaypalBody paymentPayWithPaypalBody);

    /**
     * Sends DigitalOrder but no devicefingerprint.
     */
    @POST("v3/payments/submitsubway")
    Observable<Response<PaymentPayWithResponse>> payWithObleBex(@Header("Authorization") String token, @Body PaymentPayWithSubwayBody paymentPayWithSubwayBody, @Header("DigitalOrder") boolean digitalOrder);

    /**
     * payWithStoredPayment and payWithSaferPayStoredPayment share submitstored; this one sends a
     * PaymentPayWithStoredBody and reads a PaymentPayWithResponse.
     */
    @POST("v3/payments/submitstored")
    Observable<Response<PaymentPayWithResponse>> payWithStoredPayment(@Header("Authorization") String token, @Body PaymentPayWithStoredBody paymentPayWithStoredBody, @Header("devicefingerprint") String deviceFingerPrint, @Header("DigitalOrder") boolean digitalOrder);

    /**
     * Sends a PendingPayment with the same five headers as payWithCreditCard, and the reply is
     * read as a PaymentRedirectResponse.
     */
    @POST("v3/payments/submit-details")
    Observable<Response<PaymentRedirectResponse>> payWithCreditCardDetails(@Header("Authorization") String token, @Body PendingPayment body, @Header("devicefingerprint") String deviceFingerPrint, @Header("tokenId") String tokenId, @Header("DigitalOrder") boolean digitalOrder);

    /**
     * Same path and headers as payWithCreditCard, but it sends a PendingPayment and parses a
     * PaymentRedirectResponse.
     */
    @POST("v3/payments/submit")
    Observable<Response<PaymentRedirectResponse>> payWithSaferPayCreditCard(@Header("Authorization") String token, @Body PendingPayment body, @Header("devicefingerprint") String deviceFingerPrint, @Header("tokenId") String tokenId, @Header("DigitalOrder") boolean digitalOrder);

    /**
     * Sends a SaferPayStoredBody to the shared submitstored path.
     */
    @POST("v3/payments/submitstored")
    Observable<Response<PaymentRedirectResponse>> payWithSaferPayStoredPayment(@Header("Authorization") String token, @Body SaferPayStoredBody body, @Header("devicefingerprint") String deviceFingerPrint, @Header("DigitalOrder") boolean digitalOrder);

    /**
     * Uses the same SaferPayStoredBody as payWithSaferPayStoredPayment, on the -details path.
     */
    @POST("v3/payments/submitstored-details")
    Observable<Response<PaymentRedirectResponse>> payWithSaferPayStoredDetails(@Header("Authorization") String token, @Body SaferPayStoredBody body, @Header("devicefingerprint") String deviceFingerPrint, @Header("DigitalOrder") boolean digitalOrder);

    /**
     * The reply is parsed as a PaymentPayWithResponse.
     */
    @POST("v3/payments/paypal-detail")
    Observable<Response<PaymentPayWithResponse>> paypalDetailsPayment(@Header("Authorization") String token, @Body PaymentPaypalDetailsBody body, @Header("devicefingerprint") String deviceFingerPrint, @Header("DigitalOrder") boolean digitalOrder);

    /**
     * Sends only Authorization with the body.
     */
    @POST("v3/payments/loadsvastored")
    Observable<Response<ReloadObleBexResponse>> reloadObleBex(@Header("Authorization") String token, @Body ReloadObleBexBody reloadObleBexBody);

    /**
     * The reply is parsed as a PaymentBalanceResponse.
     */
    @POST("v3/payments/combinebalance")
    Observable<Response<PaymentBalanceResponse>> combineGiftCards(@Header("Authorization") String token, @Body PaymentCombineCardsBody combineCardsBody);

    @HTTP(method = "DELETE", path = "v3/payments/svalink", hasBody = true)
    Observable<Response<BasicResponse>> unlinkObleBex(@Header("Authorization") String token, @Body UnlinkObleBexRequestBody slCard, @Header("devicefingerprint") String deviceFingerPrint);

    /**
     * The reply is parsed as a JSON array, giving a List of PaymentBalanceResponse.
     */
    @POST("v3/payments/svatransfer")
    Observable<Response<List<PaymentBalanceResponse>>> transferBalance(@Header("Authorization") String token, @Body TransferBalanceRequestBody slCard);

    @GET("v3/payments/storepaymentmethods/{storeId}")
    Observable<Response<StorePaymentMethodResponse>> paymentMethods(@Path("storeId") String storeId);

    @GET("v3/payments/svaget")
    Observable<Response<VerifyGiftCardResponse>> getSvagetGiftCardIvr(@Header("Authorization") String apiKey, @Header("Content-Type") String contentType, @Query("country") String country, @Query("subcardNumber") String subCardNumber, @Query("pin") String pinNumber, @Query("callerId") String callerId);

    /**
     * cardNumber is URL-encoded into the path, and the reply is read as a list.
     */
    @GET("v3/payments/svabalance/{cardNumber}")
    Observable<Response<List<PaymentBalanceResponse>>> obleBexBalance(@Header("Authorization") String token, @Path("cardNumber") String cardNumber, @Header("DigitalOrder") boolean digitalOrder);

    /**
     * Sends Authorization, devicefingerprint and DigitalOrder; the reply is parsed as a
     * GetPublicKeyResponse.
     */
    @GET("v3/payments/generate-token-get")
    Observable<Response<GetPublicKeyResponse>> getPublicKey(@Header("Authorization") String token, @Header("devicefingerprint") String deviceFingerPrint, @Header("DigitalOrder") boolean digitalOrder);
}
