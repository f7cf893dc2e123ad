/*
 * Gson mapping for a response carrying a public key together with its algorithm, token id, issue
 * time, lifetime and status, with a plain getter and setter for each field. @Expose marks every
 * field so that it is still read and written by a Gson instance built to skip fields without that
 * annotation.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPublicKeyResponse {
    @SerializedName("algorithm")
    @Expose
    private String algorithm;
    /**
     * A boxed Integer, so it stays null when the key is absent instead of silently reading as
     * zero.
     */
    @SerializedName("expiresInSeconds")
    @Expose
    private Integer expiresInSeconds;
    /**
     * A boxed Long for the same reason: an absent issuedOn stays null rather than 0.
     */
    @SerializedName("issuedOn")
    @Expose
    private Long issuedOn;
    @SerializedName("publicKey")
    @Expose
    private String publicKey;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("tokenId")
    @Expose
    private String tokenId;

    public String getAlgorithm() {
        return algorithm;
    }

    public Integer getExpiresInSeconds() {
        return expiresInSeconds;
    }

    public Long getIssuedOn() {
        return issuedOn;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getStatus() {
        return status;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public void setExpiresInSeconds(Integer expiresInSeconds) {
        this.expiresInSeconds = expiresInSeconds;
    }

    public void setIssuedOn(Long issuedOn) {
        this.issuedOn = issuedOn;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

}
