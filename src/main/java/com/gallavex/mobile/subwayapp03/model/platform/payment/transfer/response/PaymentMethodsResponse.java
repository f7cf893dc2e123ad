/*
 * Parses a response listing stored payment methods, gift cards and a CVM threshold, and exposes
 * them to callers in null-free forms. getAllPaymentMethods merges both lists into one list of
 * PaymentMethod, which requires StoredPayment and ObleBex to be PaymentMethod types. The two list
 * getters substitute an empty list when the key was missing, so callers never need a null check.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response;

import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.CVMThreshold;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.StoredPayment;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Provides payment methods: stored payments and Subway gift cards.
 */
public class PaymentMethodsResponse {

    /**
     * Private, and read only through getCVMThreshold. It stays null when the JSON has no
     * "CVMThreshold" key.
     */
    @SerializedName("CVMThreshold")
    private CVMThreshold cVMThreshold;

    @SerializedName("giftCards")
    public List<ObleBex> giftCards;

    @SerializedName("storedPayments")
    public List<StoredPayment> storedPayments;

    /**
     * Builds a new list on each call, with stored payments first and gift cards after them. For
     * example, 2 stored payments and 1 gift card give 3 entries, with the gift card at index 2.
     * When both lists are null or empty, the result is an empty list, never null.
     */
    public List<PaymentMethod> getAllPaymentMethods() {
        List<PaymentMethod> allPaymentMethods = new ArrayList<>();
        boolean hasStoredPayments = storedPayments != null && !storedPayments.isEmpty();
        if (hasStoredPayments){
            allPaymentMethods.addAll(storedPayments);
        }
        boolean hasGiftCards = giftCards != null && !giftCards.isEmpty();
        if (hasGiftCards){
            allPaymentMethods.addAll(giftCards);
        }
        return  allPaymentMethods;
    }

    public CVMThreshold getCVMThreshold() {
        return cVMThreshold;
    }

    public void setCVMThreshold(CVMThreshold CVMThreshold) {
        this.cVMThreshold = CVMThreshold;
    }

    public List<StoredPayment> getStoredPayments(){
        // When the field is set, this returns the live field list, so changes made through it
        // alter this response. When the field is null, it returns a fresh empty list, and anything
        // added to that list is not kept.
        return storedPayments != null ? storedPayments : new ArrayList<>();
    }

    public List<ObleBex> getSubwayGiftCards() {
        return giftCards != null ? giftCards : new ArrayList<>();
    }
}
