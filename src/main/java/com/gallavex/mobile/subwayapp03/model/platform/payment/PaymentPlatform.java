/*
 * Declares the payment operations the app calls, each matching a PaymentAPI endpoint, but
 * returning Observables of the parsed body instead of Retrofit Response wrappers, so an
 * implementation decides how HTTP status turns into values or errors. No method takes an
 * Authorization token or DigitalOrder flag, so these have to be supplied by whatever implements
 * it. The methods taking a Storage line up with the PaymentAPI calls that send a devicefingerprint
 * header, and those taking an idempotencyKey line up with the calls that also send tokenId.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment;

import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.VerifyGiftCardResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.StorePaymentMethodResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.OrderAcknowledgementBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithAdyenPaypalBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithCreditBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithMultipleBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithPaypalBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithStoredBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithSubwayBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPaypalDetailsBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaypalAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ReloadObleBexBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ObleBexAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.TransferBalanceRequestBody;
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
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import java.util.List;

import payment.addcard.AddCardInitBody;
import payment.addcard.AddCardInitResponse;
import payment.addcard.PaymentDetailsAddBody;

import okhttp3.ResponseBody;

import paymentbody.PendingPayment;

import app.saferpay.SaferPayStoredBody;

public interface PaymentPlatform {

    /**
     * Takes only the account id, while PaymentAPI.removePaymentMethod needs a
     * RemovePaymentMethodBody sent with DELETE, so an implementation has to build that body.
     */
    Observable<BasicResponse> removePaymentMethod(String paymentAccountId);

    /**
     * Takes only the account id, while PaymentAPI.setPreferredPaymentMethod needs a
     * PaymentSetPreferredBody.
     */
    Observable<BasicResponse> setPreferredPaymentMethod(String paymentAccountId);

    /**
     * Takes seven loose values, while PaymentAPI.addCardValue needs one PaymentAddCardValueBody;
     * cardValueExcludingTax is a boxed Double, so it can be null.
     */
    Observable<PaymentBalanceResponse> addCardValue(String paymentAccountId, String amount, Double cardValueExcludingTax, String valueMerchant, String purchaseRef, String addCardToken, String orderId);

    Observable<PaymentAdyenPaypalResponse> addAdyenPaypal(PaymentPayWithAdyenPaypalBody paymentPayWithAdyenPaypalBody);

    Observable<BasicResponse> addPaypal(PaypalAddBody addBody);

    /**
     * Takes no arguments, since the matching API call needs only an Authorization header.
     */
    Observable<PaymentMethodsResponse> guestPaymentMethods();

    /**
     * xSlToken matches the boolean X-SL-Token header that only the three-argument
     * PaymentAPI.getWallet sends.
     */
    Observable<PaymentMethodsResponse> getWallet(boolean xSlToken, Storage storage);

    /**
     * Maps to PaymentAPI.tenders, which also needs the DigitalOrder header.
     */
    Observable<TendersResponse> getTenders();

    /**
     * Yields the raw ResponseBody unconverted, as the API call does, so the subscriber must
     * consume or close it.
     */
    Observable<ResponseBody> sendOrderCompleteAcknowledgement(OrderAcknowledgementBody orderAcknowledgementBody);

    /**
     * The idempotencyKey parameter appears on exactly the six operations whose API call carries a
     * tokenId header.
     */
    Observable<AddCardInitResponse> initiateAddCard(AddCardInitBody addCardInitBody, String idempotencyKey, Storage storage);

    Observable<BasicResponse> addBankCard(BankCardAddBody addBody, String idempotencyKey, Storage storage);

    Observable<BasicResponse> initiateAddCardDetails(PaymentDetailsAddBody body, String idempotencyKey, Storage storage);

    Observable<PaymentPaypalTokenResponse> payPalToken();

    Observable<BasicResponse> addObleBex(ObleBexAddBody addBody, Storage storage);

    /**
     * Unlike addAdyenPaypal, it takes a Storage, matching the API overload that also sends
     * devicefingerprint and DigitalOrder.
     */
    Observable<PaymentAdyenPaypalResponse> payWithAdyenPaypal(PaymentPayWithAdyenPaypalBody paymentPayWithAdyenPaypalBody, Storage storage);

    Observable<PaymentPayWithResponse> payWithCreditCard(PaymentPayWithCreditBody paymentPayWithCreditBody, String idempotencyKey, Storage storage);

    Observable<PaymentRedirectResponse> payWithCreditCardDetails(PendingPayment body, String idempotencyKey, Storage storage);

    Observable<PaymentPayWithResponse> payWithGooglePay(PaymentPayWithGooglePayBody paymentPayWithGooglePayBody, Storage storage);

    /**
     * Shares payWithGooglePay's argument type and endpoint but yields a PaymentRedirectResponse.
     */
    Observable<PaymentRedirectResponse> payWithGoogleSaferPay(PaymentPayWithGooglePayBody paymentPayWithGooglePayBody, Storage storage);

    Observable<PaymentPayWithResponse> payWithMultiple(PaymentPayWithMultipleBody paymentPayWithMultipleBody, Storage storage);

    /**
     * The parameter is named paymentPayWithMultipleBody but typed PaymentPayWithCreditBody,
     * matching PaymentAPI.payWithGuestPlitPayment.
     */
    Observable<PaymentPayWithResponse> payWithGuestSplitPayment(PaymentPayWithCreditBody paymentPayWithMultipleBody, Storage storage);

    Observable<PaymentPayWithResponse> payWithPaypal(PaymentPayWithPaypalBody paymentPayWithPaypalBody);

    Observable<PaymentPayWithResponse> payWithStored(PaymentPayWithStoredBody paymentPayWithStoredBody, Storage storage);

    /**
     * Takes no Storage because the API call sends DigitalOrder but no devicefingerprint.
     */
    Observable<PaymentPayWithResponse> payWithObleBex(PaymentPayWithSubwayBody paymentPayWithSubwayBody);

    Observable<PaymentPayWithResponse> paypalDetailsPayment(PaymentPaypalDetailsBody paypalDetailsBody, Storage storage);

    Observable<PaymentRedirectResponse> payWithGooglePayDetails(PaymentPayWithGooglePayBody paymentPayWithGooglePayBody, Storage storage);

    /**
     * Sends the same PendingPayment type as payWithCreditCardDetails, to the submit path rather
     * than submit-details.
     */
    Observable<PaymentRedirectResponse> payWithSaferPayCreditCard(PendingPayment body, String idempotencyKey, Storage storage);

    Observable<PaymentRedirectResponse> payWithSaferPayStored(SaferPayStoredBody body, Storage storage);

    Observable<PaymentRedirectResponse> payWithSaferPayStoredDetails(SaferPayStoredBody body, Storage storage);

    Observable<ReloadObleBexResponse> reloadObleBex(ReloadObleBexBody reloadObleBexBody);

    /**
     * Takes two strings, while PaymentAPI.combineGiftCards expects a PaymentCombineCardsBody.
     */
    Observable<PaymentBalanceResponse> combineGiftCards(String cardNumber, String promoCode);

    /**
     * slCard is a plain String here, while PaymentAPI expects an UnlinkObleBexRequestBody, so
     * the implementation wraps it.
     */
    Observable<BasicResponse> unlinkObleBex(String slCard, Storage storage);

    /**
     * Emits the whole list parsed from the JSON array reply.
     */
    Observable<List<PaymentBalanceResponse>> transferBalance(TransferBalanceRequestBody transferBalanceRequestBody);

    /**
     * No token is involved, since the API call sends no Authorization header.
     */
    Observable<StorePaymentMethodResponse> paymentMethods(String storeId);

    /**
     * The API call also needs Authorization and Content-Type headers, which are not among these
     * parameters.
     */
    Observable<VerifyGiftCardResponse> getSvagetGiftCardIvr(String country, String subCardNumber, String pinNumber, String callerId);

    /**
     * cardNumber ends up URL-encoded as a path segment of the API call.
     */
    Observable<List<PaymentBalanceResponse>> obleBexBalance(String cardNumber);

    /**
     * Takes a Storage, matching the API call's devicefingerprint header.
     */
    Observable<GetPublicKeyResponse> getPublicKey(Storage storage);
}
