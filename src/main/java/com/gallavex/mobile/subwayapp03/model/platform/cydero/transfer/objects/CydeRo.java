/*
 * Describes one e-gift card line item, the element type of EgiftPlaceOrderBody's egiftCards list,
 * with Gson mapping each annotated field to its JSON key. Only the constructor limits the sender
 * name to 30 characters; setSenderName and Gson filling the fields directly store the text as
 * given. Unlike Cert, quantity, faceValue and selfBuy are typed as Integer, Double and Boolean
 * here, and the faceplate image URL is kept only in memory.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects;

import app.util.StringUtils;

import com.google.gson.annotations.SerializedName;

public class CydeRo {

    /**
     * Upper bound, counted in UTF-16 char units rather than code points, that the constructor
     * applies to senderName.
     */
    private static final int SENDERNAME_CHAR_LIMIT = 30;
    @SerializedName("message")
    private String message;
    @SerializedName("faceplateCode")
    private String faceplateCode;
    /**
     * Marked transient, so Gson neither writes it to JSON nor reads it from JSON; it holds only
     * what the constructor or setter puts there.
     */
    private transient String faceplateImageUrl;
    @SerializedName("senderName")
    private String senderName;
    @SerializedName("recipientName")
    private String recipientName;
    @SerializedName("programCode")
    private String programCode;
    @SerializedName("quantity")
    private Integer quantity;
    @SerializedName("deliveryDate")
    private String deliveryDate;
    @SerializedName("uyoImageUrl")
    private String uyoImageUrl;
    @SerializedName("recipientEmail")
    private String recipientEmail;
    /**
     * A boxed Double, so it can be null and holds a binary floating-point value, unlike the
     * BigDecimal amount in EgiftPlaceOrderBody.
     */
    @SerializedName("faceValue")
    private Double faceValue;
    /**
     * Boxed so that the setter or JSON can leave it null, although the constructor takes a
     * primitive and so stores true or false.
     */
    @SerializedName("selfBuy")
    private Boolean selfBuy;

    public CydeRo(String message,
                     String faceplateCode,
                     String faceplateImageUrl,
                     String senderName,
                     String recipientName,
                     String programCode,
                     Integer quantity,
                     String deliveryDate,
                     String uyoImageUrl,
                     String recipientEmail,
                     Double faceValue,
                     boolean selfBuy) {
        this.message = message;
        this.faceplateCode = faceplateCode;
        this.faceplateImageUrl = faceplateImageUrl;
        // Keeps at most the first 30 chars. A 35-character name is cut to its first 30, a
        // 12-character name is kept whole because Math.min picks its length, and names flagged by
        // the StringUtils.isNullOrEmpty check are stored as passed.
        this.senderName = !StringUtils.isNullOrEmpty(senderName) ? senderName.substring(0, Math.min(SENDERNAME_CHAR_LIMIT, senderName.length())) : senderName;
        this.recipientName = recipientName;
        this.programCode = programCode;
        this.quantity = quantity;
        this.deliveryDate = deliveryDate;
        this.uyoImageUrl = uyoImageUrl;
        this.recipientEmail = recipientEmail;
        this.faceValue = faceValue;
        this.selfBuy = selfBuy;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public Double getFaceValue() {
        return faceValue;
    }

    public String getFaceplateCode() {
        return faceplateCode;
    }

    public String getFaceplateImageUrl() {
        return faceplateImageUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getProgramCode() {
        return programCode;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public Boolean getSelfBuy() {
        return selfBuy;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getUyoImageUrl() {
        return uyoImageUrl;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setFaceValue(Double faceValue) {
        this.faceValue = faceValue;
    }

    public void setFaceplateCode(String faceplateCode) {
        this.faceplateCode = faceplateCode;
    }

    public void setFaceplateImageUrl(String faceplateImageUrl) {
        this.faceplateImageUrl = faceplateImageUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setSelfBuy(Boolean selfBuy) {
        this.selfBuy = selfBuy;
    }

    /**
     * Stores the name without the 30-character cut that the constructor applies.
     */
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setUyoImageUrl(String uyoImageUrl) {
        this.uyoImageUrl = uyoImageUrl;
    }
}
