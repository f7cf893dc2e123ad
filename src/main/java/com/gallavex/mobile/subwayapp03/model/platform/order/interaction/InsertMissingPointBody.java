/*
 * Holds the fields of a missing-points request as strings, shaped for Gson to turn into JSON. Each
 * field carries @Expose, so it is included even when Gson is built to keep only exposed fields.
 * Each also carries a @SerializedName, so it is written under that capitalised key rather than
 * under its Java name.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertMissingPointBody {

    /**
     * Amount is a string, so a value like "5.25" is written as a quoted JSON string, not as a
     * number.
     */
    @Expose
    @SerializedName("Amount")
    private String amount;

    @Expose
    @SerializedName("SubwayNum")
    private String subwayNum;

    @Expose
    @SerializedName("TerminalNumber")
    private String terminalNumber;

    @Expose
    @SerializedName("TransactionNum")
    private String transactionNum;

    /**
     * Both dates are plain strings and no format is enforced here, so the caller decides how they
     * are written.
     */
    @Expose
    @SerializedName("TransactionDate")
    private String transactionDate;

    @Expose
    @SerializedName("FormSubmissionDate")
    private String formSubmissionDate;

    @Expose
    @SerializedName("GuestProfileID")
    private String guestProfileID;

    /**
     * Arguments follow the field order. All are strings, so mixing up two of them still compiles.
     * Gson leaves out null fields unless it is configured to serialize nulls.
     */
    public InsertMissingPointBody(String amount, String subwayNum, String terminalNumber, String transactionNum, String transactionDate, String formSubmissionDate, String guestProfileID) {
        this.amount = amount;
        this.subwayNum = subwayNum;
        this.terminalNumber = terminalNumber;
        this.transactionNum = transactionNum;
        this.transactionDate = transactionDate;
        this.formSubmissionDate = formSubmissionDate;
        this.guestProfileID = guestProfileID;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getFormSubmissionDate() {
        return this.formSubmissionDate;
    }

    public String getGuestProfileID() {
        return this.guestProfileID;
    }

    public String getSubwayNum() {
        return this.subwayNum;
    }

    public String getTerminalNumber() {
        return this.terminalNumber;
    }

    public String getTransactionDate() {
        return this.transactionDate;
    }

    public String getTransactionNum() {
        return this.transactionNum;
    }

    /**
     * The setters let any field be changed after construction, for example before the body is
     * sent.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFormSubmissionDate(String formSubmissionDate) {
        this.formSubmissionDate = formSubmissionDate;
    }

    public void setGuestProfileID(String guestProfileID) {
        this.guestProfileID = guestProfileID;
    }

    public void setSubwayNum(String subwayNum) {
        this.subwayNum = subwayNum;
    }

    public void setTerminalNumber(String terminalNumber) {
        this.terminalNumber = terminalNumber;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionNum(String transactionNum) {
        this.transactionNum = transactionNum;
    }
}
