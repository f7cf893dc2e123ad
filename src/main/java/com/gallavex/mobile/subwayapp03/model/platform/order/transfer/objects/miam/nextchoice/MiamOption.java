/*
 * One option inside a MiamModifierGroup, parsed from JSON with its id, sort order, stock and
 * default flags, prices, translations and nutrition. getPrice derives a single price from the
 * prices list, and sortOrder drives MiamOptionsComparator.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.PricingSchema;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class MiamOption {

    private static final int PRICING_SCHEME = 1;

    /**
     * Returns the price of the first entry in prices whose pricingScheme is PRICING_SCHEME, or 0.0
     * when none matches; prices stays null unless JSON supplies it, so it must be present before
     * this runs.
     */
    public double getPrice() {
        double price = 0.0;
        for (PricingSchema p : prices) {
            if (p.pricingScheme == PRICING_SCHEME) {
                price = p.price;
                break;
            }
        }
        return price;
    }

    public MiamOption() {
    }

    @SerializedName("id")
    private String id;
    @SerializedName("sortOrder")
    private int sortOrder;
    @SerializedName("inStock")
    private boolean inStock;
    @SerializedName("prices")
    private List<PricingSchema> prices = null;
    @SerializedName("translations")
    private List<LocationMenuImageTranslation> translations = null;
    @SerializedName("isDefault")
    private boolean isDefault;


    @SerializedName("nutrition")
    private Map<String, Double> nutrition = new LinkedHashMap<>();
    @SerializedName("addToBasePrice")
    public Boolean addToBasePrice;

    /**
     * A missing addToBasePrice reads as false.
     */
    public Boolean isAddToBasePrice() {
        return (addToBasePrice != null) ? addToBasePrice : false;
    }

    public void setAddToBasePrice(Boolean addToBasePrice) {
        this.addToBasePrice = addToBasePrice;
    }

    public String getId() {
        return id;
    }

    public Map<String, Double> getNutrition() {
        return nutrition;
    }

    public List<PricingSchema> getPrices() {
        return prices;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public List<LocationMenuImageTranslation> getTranslations() {
        return translations;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isInStock() {
        return inStock;
    }
}
