package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects;

import kc.c_2;

/**
 * Each field in this order line item is a plain string, including quantity, faceValue and the
 * flags. This differs from CydeRo, which uses Integer, Double and Boolean for the same names.
 * Keep both in mind before swapping one class for the other, because the JSON value types differ.
 */
public class Cert {

    @c_2("faceValue")
    private String faceValue;
    @c_2("faceplateCode")
    private String faceplateCode;
    @c_2("message")
    private String message;
    @c_2("notifyRecipient")
    private String notifyRecipient;
    @c_2("programCode")
    private String programCode;
    @c_2("quantity")
    private String quantity;
    @c_2("recipientEmail")
    private String recipientEmail;
    @c_2("recipientName")
    private String recipientName;
    @c_2("selfBuy")
    private String selfBuy;
    @c_2("senderName")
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
