/*
 * Wraps the guest lookup reply and derives the values the app shows from it. Gson binds the
 * certificates, offers, loyalty summaries and request metadata. The token count and the
 * bonus-token check both walk loyalty.getSummaries() and filter on bucket id, a positive available
 * amount and a reward type containing Points. The offer lookups scan offersList for a
 * case-insensitive offerId match. isCachedResponse is a local flag that callers set after the
 * reply is built.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.response;

import android.text.TextUtils;

import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificates;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Loyalty;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.LoyaltyGuest;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Summaries;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.CallToActionLeft;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.DateUtils;
import app.util.CollectionUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestLookUpResponse {

    /**
     * Null when the reply has no certificates block; getCertificateCount, getValidCertificates and
     * getValidCertRewardValue all check for that before reading it.
     */
    @SerializedName("certificates")
    public Certificates certificates;
    @SerializedName("status")
    private String status;
    @SerializedName("dateTime")
    private String dateTime;
    @SerializedName("requestId")
    private String requestId;
    /**
     * Starts as null and stays null when the JSON has no offers key; the three offer methods then
     * return null.
     */
    @Expose
    @SerializedName("offers")
    public List<PaydiantPromotion> offersList = null;

    @SerializedName("loyalty")
    public Loyalty loyalty;

    /**
     * Bound from the capitalised GuestList key; it has no accessor here, and toString leaves it
     * out.
     */
    @SerializedName("GuestList")
    private List<LoyaltyGuest> guestList;

    /**
     * Not one of the JSON keys above; callers mark a cached reply through setCachedResponse.
     */
    private boolean isCachedResponse;

    private ArrayList<Certificate> filterValidCertificates(ArrayList<Certificate> certificateArrayList) {
        if (certificateArrayList == null) return null;
        ArrayList<Certificate> certificateList = new ArrayList<>();
        for (Certificate certificateData : certificateArrayList) {
            if (certificateData != null && !TextUtils.isEmpty(certificateData.getExpirationDate()) && !DateUtils.hasExpired(certificateData.getExpirationDate())) {
                certificateList.add(certificateData);
            }
        }
        certificateArrayList.removeAll(certificateList);
        return certificateArrayList;
    }

    /**
     * Marks each certificate in the given list as applied, changing the objects in place, and
     * returns the same list. A null or empty list passes through unchanged, and a null element
     * would throw on setApplied.
     */
    public ArrayList<Certificate> getAllCertificatesAsSelected(ArrayList<Certificate> certificates) {
        if(certificates != null && !certificates.isEmpty()){
            for (Certificate certificate: certificates){
                certificate.setApplied(true);
            }
        }
        return certificates;
    }

    /**
     * Returns the count from the Certificates wrapper, or 0 when there is no certificates block.
     */
    public int getCertificateCount() {
        int validCertsCount = 0;
        if(certificates != null) {
            validCertsCount = certificates.getCertificateCount();
            if (validCertsCount == 0) {
                return 0;
            }

        }
        return validCertsCount;
    }


    /**
     * Returns the left call-to-action of the first offer whose offerId matches skuCode, ignoring
     * case. It returns null when offersList is null or empty or has no match. skuCode must not be
     * null, because equalsIgnoreCase is called on it.
     */
    public CallToActionLeft getDeeplinkForOffer(String skuCode) {

        if (offersList != null) {
            if (!CollectionUtils.isNullOrEmpty(offersList)) {
                for (PaydiantPromotion object : offersList) {
                    if (skuCode.equalsIgnoreCase(object.offerId)) {
                        return object.callToActionLeft;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Does the same lookup as getDeeplinkForOffer but returns the whole matching offer, with the
     * same null cases.
     */
    public PaydiantPromotion getOfferObject(String skuCode) {

        if (offersList != null) {
            if (!CollectionUtils.isNullOrEmpty(offersList)) {
                for (PaydiantPromotion object : offersList) {
                    if (skuCode.equalsIgnoreCase(object.offerId)) {
                        return object;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Sums the available amounts of the qualifying point summaries. For example, bucket 30 with 5
     * available plus bucket 31 with 3 gives 8, while bucket 32 adds nothing.
     */
    public int getTokenCount() {

        int count = 0;

        if (loyalty != null) {
            if (!CollectionUtils.isNullOrEmpty(loyalty.getSummaries())) {
                for (Summaries summaries : loyalty.getSummaries()) {

                    int bucketId = summaries.getBucketId();

                    // contains is case-sensitive. Because && short-circuits, a null reward type
                    // throws only once getAvailable() > 0 has passed.
                    if (summaries.getAvailable() > 0 && summaries.getRewardType().contains("Points")) {
                        // only point buckets 30 and 31 count toward the token total
                        if (bucketId == 30 || bucketId == 31) {
                            // The amount goes through Long, then its string, then a double, and is
                            // cast to int; an available amount of 5 adds 5.
                            count = count + (int) Math.max(Double.parseDouble(Long.valueOf(summaries.getAvailable()).toString()), 0.0);
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Returns 0 when there is no certificates block. Certificates with a null or empty expiration
     * date never add to the total.
     */
    public int getValidCertRewardValue() {

        Certificates validCertificates = getCertificates();

        if (validCertificates == null) {
            return 0;
        }

        int couponAmount = 0;

        if (getCertificates().getCertificatesList() != null && !getCertificates().getCertificatesList().isEmpty()) {

            for (Certificate certificate : getCertificates().getCertificatesList()) {
                if (certificate != null && !TextUtils.isEmpty(certificate.getExpirationDate())) {
                    if (DateUtils.hasExpired(certificate.getExpirationDate())) {
                        couponAmount = couponAmount + certificate.getAmount();
                    }
                }
            }
        }
        return couponAmount;
    }

    /**
     * Returns null when there is no certificates block; otherwise it returns whatever
     * filterValidCertificates gives for the wrapper's list.
     */
    public ArrayList<Certificate> getValidCertificates() {
        if(certificates != null) {
            return filterValidCertificates(certificates.getCertificatesList());
        }
        return null;
    }

    /**
     * Builds and returns a new list and never changes offersList; it returns null only when
     * offersList is null. Expired offers are always dropped. On first-time use, every other offer
     * is kept; otherwise an offer is kept only when isLocationBased(posId) is false.
     */
    public List<PaydiantPromotion> getValidOffers(String posId, boolean isFirstTimeUse, Storage storage) {

        if (offersList == null) {
            return null;
        }

        List<PaydiantPromotion> offers = new ArrayList<>();
        for (PaydiantPromotion offer : offersList) {

            if (offer.isOfferExpired(storage)){
                continue;
            }

            if (isFirstTimeUse) {
                offers.add(offer);
                continue;
            }

            if (!offer.isLocationBased(posId)) {
                offers.add(offer);
            }
        }

        if (!offers.isEmpty()) {
            // Sorts ascending by expirationDate through its compareTo; a kept offer with a null
            // expirationDate can make the sort throw.
            Collections.sort(offers, (p1, p2) -> p1.expirationDate.compareTo(p2.expirationDate));
        }
        return offers;
    }

    /**
     * Returns true at the first summary in bucket 31 whose available amount is positive and whose
     * reward type contains Points. It returns false when loyalty is null or no summary qualifies.
     */
    public boolean hasValidBonusTokens() {

        if (loyalty != null) {
            if (!CollectionUtils.isNullOrEmpty(loyalty.getSummaries())) {
                for (Summaries summaries : loyalty.getSummaries()) {

                    int bucketId = summaries.getBucketId();

                    // The parsed-double test repeats getAvailable() > 0, so bucket 31 with 2
                    // available gives true and with 0 gives false.
                    if (summaries.getAvailable() > 0 && summaries.getRewardType().contains("Points") && bucketId == 31 && Double.parseDouble(Long.valueOf(summaries.getAvailable()).toString()) > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public Certificates getCertificates() {
        return certificates;
    }

    public String getDateTime() {
        return dateTime;
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }

    public List<PaydiantPromotion> getOffersList() {
        return offersList;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getStatus() {
        return status;
    }

    public boolean isCachedResponse() {
        return isCachedResponse;
    }

    public void setCachedResponse(boolean cachedResponse) {
        isCachedResponse = cachedResponse;
    }

    public void setCertificates(Certificates certificates) {
        this.certificates = certificates;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setLoyalty(Loyalty loyalty) {
        this.loyalty = loyalty;
    }

    public void setOffersList(List<PaydiantPromotion> offersList) {
        this.offersList = offersList;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "GuestLookUpResponse{" + "certificates=" + certificates + ", status='" + status + '\'' + ", dateTime='" + dateTime + '\'' + ", requestId='" + requestId + '\'' + ", offers=" + offersList + ", loyalty=" + loyalty + '}';
    }
}
