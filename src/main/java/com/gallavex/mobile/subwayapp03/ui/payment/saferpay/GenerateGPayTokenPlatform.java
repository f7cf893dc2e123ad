package com.gallavex.mobile.subwayapp03.ui.payment.saferpay;

import okhttp3.RequestBody;

import payment.addcard.UploadResponse;

import rx.Observable;

/**
 * Sends a card's details straight to the card vault page the add-card step was given (its upload
 * URL), so the card number never passes through the app's own services.
 */
public interface GenerateGPayTokenPlatform {

    Observable<UploadResponse> uploadCardDetails(RequestBody cardNumber, RequestBody cvv, RequestBody expirationMonth,
                                                 RequestBody expirationYear, RequestBody appData, RequestBody name,
                                                 String url);
}
