/*
 * Holds the request body for placing an e-gift order, which Gson turns into JSON from the fields'
 * @SerializedName keys rather than from the getters. A caller fills it through the eleven-argument
 * constructor with the CreditCard and Paypal payment data, the CydeRo line items, the shipping
 * groups and the codes, and may adjust any field later through the setters. Three methods do more
 * than return a field: getAmount trims trailing zeros, getCydeRo picks the first line item and
 * isUSCurrencySelected checks the currency code.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.body;

import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.CreditCard;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.CydeRo;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.Paypal;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.ShippingGroup;

import java.math.BigDecimal;
import java.util.List;

import app.util.CollectionUtils;

import com.google.gson.annotations.SerializedName;

public class EgiftPlaceOrderBody {

    /**
     * Static, so Gson leaves it out of the JSON; the brandCode sent is whatever the constructor or
     * setBrandCode stored, and this class never defaults the field to this value.
     */
    public static final String BRAND_CODE = "SUBWAY";

    @SerializedName("creditCard")
    private CreditCard creditCard;
    @SerializedName("amount")
    private BigDecimal amount;
    @SerializedName("languageCode")
    private String languageCode;
    @SerializedName("currencyCode")
    private String currencyCode;
    @SerializedName("egiftCards")
    private List<CydeRo> egiftCards;
    @SerializedName("brandCode")
    private String brandCode;
    @SerializedName("blackboxUrl")
    private String blackboxUrl;
    @SerializedName("paypal")
    private Paypal paypal;
    @SerializedName("shippingGroups")
    private List<ShippingGroup> shippingGroups;
    @SerializedName("notifyOffers")
    private String notifyOffers;
    @SerializedName("promoCode")
    private String promoCode;

    /**
     * Stores every argument as given, with no null checks or copies, so the lists stay shared with
     * the caller and later changes to them show up in the body. The arguments are positional and
     * mostly Strings, so two swapped arguments still compile.
     */
    public EgiftPlaceOrderBody(CreditCard creditCard,
                               BigDecimal amount,
                               String languageCode,
                               String currencyCode,
                               List<CydeRo> egiftCards,
                               String brandCode,
                               String blackboxUrl,
                               Paypal paypal,
                               List<ShippingGroup> shippingGroups,
                               String notifyOffers,
                               String promoCode) {
        this.creditCard = creditCard;
        this.amount = amount;
        this.languageCode = languageCode;
        this.currencyCode = currencyCode;
        this.egiftCards = egiftCards;
        this.brandCode = brandCode;
        this.blackboxUrl = blackboxUrl;
        this.paypal = paypal;
        this.shippingGroups = shippingGroups;
        this.notifyOffers = notifyOffers;
        this.promoCode = promoCode;
    }


    /**
     * Compares without regard to case and puts the literal first, so "usd" counts as US and a null
     * currency code gives false instead of throwing.
     */
    public boolean isUSCurrencySelected() {
        return "USD".equalsIgnoreCase(currencyCode);
    }

    public BigDecimal getAmount() {
        // Returns a trimmed value, while the stored field that Gson serializes keeps its scale.
        // For example 12.50 gives 12.5, but 10.00 gives 1E+1 with scale -1, whose toString is
        // "1E+1" rather than "10".
        return amount != null ? amount.stripTrailingZeros() : null;
    }

    public String getBlackboxUrl() {
        return blackboxUrl;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public CydeRo getCydeRo() {
        // Returns only the first line item, or null when the list is null or empty; any later
        // cards in egiftCards are not seen through this getter.
        return !CollectionUtils.isNullOrEmpty(egiftCards) ? egiftCards.get(0) : null;
    }

    public List<CydeRo> getEgiftCards() {
        return egiftCards;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getNotifyOffers() {
        return notifyOffers;
    }

    public Paypal getPaypal() {
        return paypal;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public List<ShippingGroup> getShippingGroups() {
        return shippingGroups;
    }

    /**
     * Stores the value as passed; zeros are stripped only on read, in getAmount.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setBlackboxUrl(String blackboxUrl) {
        this.blackboxUrl = blackboxUrl;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setEgiftCards(List<CydeRo> egiftCards) {
        this.egiftCards = egiftCards;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setNotifyOffers(String notifyOffers) {
        this.notifyOffers = notifyOffers;
    }

    public void setPaypal(Paypal paypal) {
        this.paypal = paypal;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setShippingGroups(List<ShippingGroup> shippingGroups) {
        this.shippingGroups = shippingGroups;
    }
}
