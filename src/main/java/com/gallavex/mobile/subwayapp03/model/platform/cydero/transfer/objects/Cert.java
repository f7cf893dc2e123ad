/*
 * Models a gift-card line item as Gson reads or writes it, through the default no-argument
 * constructor and setters for each field. Its key set overlaps CydeRo but is not the same: it has
 * notifyRecipient, which CydeRo lacks, and it lacks deliveryDate and uyoImageUrl. Nothing here
 * checks or converts values, so callers have to parse the numeric and flag strings themselves.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects;

import com.google.gson.annotations.SerializedName;

/**
 * Each field in this order line item is a plain string, including quantity, faceValue and the
 * flags. This differs from CydeRo, which uses Integer, Double and Boolean for the same names.
 * Keep both in mind before swapping one class for the other, because the JSON value types differ.
 */
public class Cert {

    @SerializedName("faceValue")
    private String faceValue;
    @SerializedName("faceplateCode")
    private String faceplateCode;
    @SerializedName("message")
    private String message;
    /**
     * A flag kept as text, so "true", "TRUE" and "1" are distinct values, and their meaning
     * depends on how each caller reads them.
     */
    @SerializedName("notifyRecipient")
    private String notifyRecipient;
    @SerializedName("programCode")
    private String programCode;
    /**
     * Text such as "2" rather than a number; callers must parse it before doing arithmetic, and a
     * non-numeric or null value passes through untouched.
     */
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("recipientEmail")
    private String recipientEmail;
    @SerializedName("recipientName")
    private String recipientName;
    /**
     * Another text flag, with the same rules as notifyRecipient.
     */
    @SerializedName("selfBuy")
    private String selfBuy;
    @SerializedName("senderName")
    private String senderName;

    public String getFaceValue() {
        return faceValue;
    }

    public String getFaceplateCode() {
        return faceplateCode;
    }

    public String getMessage() {
        return message;
    }

    public String getNotifyRecipient() {
        return notifyRecipient;
    }

    public String getProgramCode() {
        return programCode;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getSelfBuy() {
        return selfBuy;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }

    public void setFaceplateCode(String faceplateCode) {
        this.faceplateCode = faceplateCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotifyRecipient(String notifyRecipient) {
        this.notifyRecipient = notifyRecipient;
    }

    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setSelfBuy(String selfBuy) {
        this.selfBuy = selfBuy;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }
}
