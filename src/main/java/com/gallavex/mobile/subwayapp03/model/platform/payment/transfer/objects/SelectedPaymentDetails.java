/*
 * Carries the choices made for one checkout: the cart id, the chosen PaymentMethod, an optional
 * ObleBex card, and a separate slot for each kind of request body. paymentType is meant to hold
 * one of the PAY_WITH_ codes, but nothing here checks the value or links it to a body. Callers
 * must therefore set both the code and the matching body themselves. Every slot starts null and
 * the type starts at 0, which matches no code, until the setters run. Setters store the given
 * reference as is.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects;

import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithAdyenPaypalBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithCreditBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithMultipleBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithStoredBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithSubwayBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPaypalDetailsBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.PaymentPayWithGooglePayBody;

import app.saferpay.SaferPayStoredBody;

public class SelectedPaymentDetails {

    /**
     * Values 1 to 7, stored through setPaymentType; this class does not itself pick a body from
     * them.
     */
    public static final int PAY_WITH_SUBWAY = 1;
    public static final int PAY_WITH_STORED = 2;
    public static final int PAY_WITH_CREDIT = 3;
    public static final int PAY_WITH_MULTIPLE = 4;
    public static final int PAY_WITH_GOOGLE_PAY = 5;
    public static final int PAY_WITH_ADYEN_PAYPAL = 6;
    public static final int PAY_WITH_PAYPAL_DETAILS = 7;


    /**
     * Defaults to 0 until setPaymentType runs, so readers must not treat 0 as one of the codes.
     */
    private int paymentType;

    private String cartId;
    /**
     * Plain strings set on their own; nothing here fills them from payWithGooglePayBody or keeps
     * them in step with it.
     */
    private String googlePayCardDetails;
    private String googlePayCardNetwork;

    private PaymentPayWithGooglePayBody payWithGooglePayBody;
    private PaymentPayWithAdyenPaypalBody payWithAdyenPaypalBody;
    private PaymentPaypalDetailsBody payWithPaypalDetailsBody;


    // Payment methods
    private PaymentMethod selectedPayment;
    /**
     * Sits beside a second stored-body field of a different type further down. Each has its own
     * getter and setter, and setting one leaves the other untouched.
     */
    private PaymentPayWithSubwayBody payWithSubwayBody;
    private PaymentPayWithStoredBody payWithStoredBody;
    private SaferPayStoredBody payWithSaferPayStoredBody;
    private PaymentPayWithCreditBody payWithCreditBody;
    private PaymentPayWithMultipleBody payWithMultipleBody;
    /**
     * May be null when no card was picked; the constructor and setSelectedGiftcard both accept
     * null without checks.
     */
    private ObleBex selectedGiftcard;

    /**
     * Stores the three arguments as given; every other field stays at its default until its setter
     * is called.
     */
    public SelectedPaymentDetails(String cartId, PaymentMethod selectedPayment, ObleBex selectedGiftcard) {
        this.cartId = cartId;
        this.selectedPayment = selectedPayment;
        this.selectedGiftcard = selectedGiftcard;
    }

    public String getCartId() {
        return cartId;
    }

    public String getGooglePayCardDetails() {
        return googlePayCardDetails;
    }

    public String getGooglePayCardNetwork() {
        return googlePayCardNetwork;
    }

    public PaymentPayWithAdyenPaypalBody getPayWithAdyenPaypalBody() {
        return payWithAdyenPaypalBody;
    }

    public PaymentPayWithCreditBody getPayWithCreditBody() {
        return payWithCreditBody;
    }

    public PaymentPayWithGooglePayBody getPayWithGooglePayBody() {
        return payWithGooglePayBody;
    }

    public PaymentPayWithMultipleBody getPayWithMultipleBody() {
        return payWithMultipleBody;
    }

    public PaymentPaypalDetailsBody getPayWithPaypalDetailsBody() {
        return payWithPaypalDetailsBody;
    }

    public SaferPayStoredBody getPayWithSaferPayStoredBody() {
        return payWithSaferPayStoredBody;
    }

    public PaymentPayWithStoredBody getPayWithStoredBody() {
        return payWithStoredBody;
    }

    public PaymentPayWithSubwayBody getPayWithSubwayBody() {
        return payWithSubwayBody;
    }

    /**
     * Returns 0 if setPaymentType was never called.
     */
    public int getPaymentType() {
        return paymentType;
    }

    public ObleBex getSelectedGiftcard() {
        return selectedGiftcard;
    }

    public PaymentMethod getSelectedPayment() {
        return selectedPayment;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setGooglePayCardDetails(String googlePayCardDetails) {
        this.googlePayCardDetails = googlePayCardDetails;
    }

    public void setGooglePayCardNetwork(String googlePayCardNetwork) {
        this.googlePayCardNetwork = googlePayCardNetwork;
    }

    public void setPayWithAdyenPaypalBody(PaymentPayWithAdyenPaypalBody payWithAdyenPaypalBody) {
        this.payWithAdyenPaypalBody = payWithAdyenPaypalBody;
    }

    public void setPayWithCreditBody(PaymentPayWithCreditBody payWithCreditBody) {
        this.payWithCreditBody = payWithCreditBody;
    }

    public void setPayWithGooglePayBody(PaymentPayWithGooglePayBody payWithGooglePayBody) {
        this.payWithGooglePayBody = payWithGooglePayBody;

    }

    public void setPayWithMultipleBody(PaymentPayWithMultipleBody payWithMultipleBody) {
        this.payWithMultipleBody = payWithMultipleBody;
    }

    public void setPayWithPaypalDetailsBody(PaymentPaypalDetailsBody payWithPaypalDetailsBody) {
        this.payWithPaypalDetailsBody = payWithPaypalDetailsBody;
    }

    public void setPayWithSaferPayStoredBody(SaferPayStoredBody payWithSaferPayStoredBody) {
        this.payWithSaferPayStoredBody = payWithSaferPayStoredBody;
    }

    public void setPayWithStoredBody(PaymentPayWithStoredBody payWithStoredBody) {
        this.payWithStoredBody = payWithStoredBody;
    }

    public void setPayWithSubwayBody(PaymentPayWithSubwayBody payWithSubwayBody) {
        this.payWithSubwayBody = payWithSubwayBody;
    }

    /**
     * Accepts any int, not only the PAY_WITH_ codes.
     */
    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setSelectedGiftcard(ObleBex selectedGiftcard) {
        this.selectedGiftcard = selectedGiftcard;
    }

    public void setSelectedPayment(PaymentMethod selectedPayment) {
        this.selectedPayment = selectedPayment;
    }
}
