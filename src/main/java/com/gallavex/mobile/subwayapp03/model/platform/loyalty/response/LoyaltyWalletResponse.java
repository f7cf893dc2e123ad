/*
 * Serves as the top-level wallet reply for a guest. It combines the certificates on hand, the
 * points balance, the current spend, the current tier and the next tiers with the enrollment date,
 * guest id and status. Gson fills each part from its key, nesting AvailableCertificate,
 * AvailablePoints, CurrentSpend, CurrentTier and NextTier objects. The class only stores these and
 * hands them back.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyWalletResponse {

    /**
     * Has no initializer, so it is null rather than empty when the JSON has no
     * availableCertificates key.
     */
    @SerializedName("availableCertificates")
    @Expose
    private List<AvailableCertificate> availableCertificates;

    @SerializedName("availablePoints")
    @Expose
    private AvailablePoints availablePoints;

    @SerializedName("currentSpend")
    @Expose
    private CurrentSpend currentSpend;

    @SerializedName("currentTier")
    @Expose
    private CurrentTier currentTier;

    /**
     * Kept as the raw JSON string; nothing here parses it.
     */
    @SerializedName("enrollmentDate")
    @Expose
    private String enrollmentDate;

    @SerializedName("guestId")
    @Expose
    private String guestId;

    /**
     * A list even though the key is singular, so a reply can carry several next tiers, each with
     * its code, rank and additional spend required.
     */
    @SerializedName("nextTier")
    @Expose
    private List<NextTier> nextTier;

    @SerializedName("status")
    @Expose
    private String status;

    public List<AvailableCertificate> getAvailableCertificates() {
        return availableCertificates;
    }

    public AvailablePoints getAvailablePoints() {
        return availablePoints;
    }

    public CurrentSpend getCurrentSpend() {
        return currentSpend;
    }

    public CurrentTier getCurrentTier() {
        return currentTier;
    }

    public String getEnrollmentDate() {
        return enrollmentDate;
    }

    public String getGuestId() {
        return guestId;
    }

    public List<NextTier> getNextTier() {
        return nextTier;
    }

    public String getStatus() {
        return status;
    }

    public void setAvailableCertificates(List<AvailableCertificate> availableCertificates) {
        this.availableCertificates = availableCertificates;
    }

    public void setAvailablePoints(AvailablePoints availablePoints) {
        this.availablePoints = availablePoints;
    }

    public void setCurrentSpend(CurrentSpend currentSpend) {
        this.currentSpend = currentSpend;
    }

    public void setCurrentTier(CurrentTier currentTier) {
        this.currentTier = currentTier;
    }

    public void setEnrollmentDate(String enrollmentDate) {
        this.enrollmentDate = enrollmentDate;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public void setNextTier(List<NextTier> nextTier) {
        this.nextTier = nextTier;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
