/*
 * Carries one loyalty history entry as bound by Gson from the loyaltyHistoryDTO object or array
 * that LoyaltyHistoryList reads. Each field keeps its JSON key's text unparsed, apart from
 * deltaList, and the getters and setters only read or replace fields, with no checks.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class LoyaltyHistoryDTOItem {

    @SerializedName("alchemyId")
    private String alchemyId;

    /**
     * Held as text, so callers must parse it themselves; a missing key leaves null rather than
     * zero.
     */
    @SerializedName("amount")
    private String amount;

    /**
     * createDate, postDate and transDate are three separate raw strings with no format enforced
     * here, so comparing or sorting them needs parsing by the caller.
     */
    @SerializedName("createDate")
    private String createDate;

    /**
     * The only nested object here; when items are parsed by LoyaltyHistoryList's deserializer,
     * that parser's BucketList adapter applies to any BucketList values found beneath it.
     */
    @SerializedName("deltaList")
    private DeltaList deltaList;

    /**
     * A string, not a boolean, so checks against it must compare text.
     */
    @SerializedName("hasAdditionalItems")
    private String hasAdditionalItems;

    @SerializedName("historyId")
    private String historyId;

    @SerializedName("locationId")
    private String locationId;

    @SerializedName("loyaltyHistoryType")
    private String loyaltyHistoryType;

    @SerializedName("postDate")
    private String postDate;

    @SerializedName("transDate")
    private String transDate;

    @SerializedName("type")
    private String type;

    @SerializedName("xref")
    private String xref;


    /**
     * The explicit no-argument constructor lets Gson create instances through it, leaving every
     * field null until set.
     */
    public LoyaltyHistoryDTOItem() {}

    public String getAlchemyId() {
        return alchemyId;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public DeltaList getDeltaList() {
        return deltaList;
    }

    public String getHasAdditionalItems() {
        return hasAdditionalItems;
    }

    public String getHistoryId() {
        return historyId;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLoyaltyHistoryType() {
        return loyaltyHistoryType;
    }

    public String getPostDate() {
        return postDate;
    }

    public String getTransDate() {
        return transDate;
    }

    public String getType() {
        return type;
    }

    public String getXref() {
        return xref;
    }

    public void setAlchemyId(String alchemyId) {
        this.alchemyId = alchemyId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDeltaList(DeltaList deltaList) {
        this.deltaList = deltaList;
    }

    public void setHasAdditionalItems(String hasAdditionalItems) {
        this.hasAdditionalItems = hasAdditionalItems;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLoyaltyHistoryType(String loyaltyHistoryType) {
        this.loyaltyHistoryType = loyaltyHistoryType;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setXref(String xref) {
        this.xref = xref;
    }

}
