/*
 * Holds a brand configuration payload filled by Gson, whose @SerializedName keys map the JSON
 * objects balance, catalog, features, payment, preferences and shipping onto fields with plain
 * getters and setters. Its one derived query, getValidAmountRange, walks from the catalog to the
 * currency catalog, then to the CAD or USD entry and its electronic catalog. It returns that
 * electronic catalog's ranged catalog, or null when any link in the chain is missing.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response;

import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.Balance;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.Catalog;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.Currency;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.CurrencyCatalog;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.ElectronicCatalog;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.Features;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.Payment;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.Preferences;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.RangedCatalog;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.Shipping;
import com.gallavex.mobile.subwayapp03.ui.payment.oblebex.sendegiftcard.SendCydeRoFragment;

public class BrandConfigurationResponse {

    @SerializedName("balance")
    private Balance balance;

    @SerializedName("catalog")
    private Catalog catalog;

    @SerializedName("features")
    private Features features;

    @SerializedName("payment")
    private Payment payment;

    @SerializedName("preferences")
    private Preferences preferences;

    @SerializedName("shipping")
    private Shipping shipping;

    /**
     * Returns the ranged catalog for the given currency code. Each nested object is checked for
     * null, so a partial payload yields null instead of throwing, and callers must handle a null
     * result.
     */
    public RangedCatalog getValidAmountRange(String currencyCode){
        if(catalog !=null){
            CurrencyCatalog currencyCatalog = catalog.getCurrencyCatalog();
            Currency currency = null;
            if(currencyCatalog!=null){
                // A case-insensitive match against the code at index 1 of
                // SendCydeRoFragment.CURRENCY_CODES selects the CAD entry. Any other value falls
                // through to USD, including null, because equalsIgnoreCase returns false for a
                // null argument.
                if(SendCydeRoFragment.CURRENCY_CODES[1].equalsIgnoreCase(currencyCode)){
                    currency = currencyCatalog.getCAD();
                } else {
                    currency = currencyCatalog.getUSD();
                }
            }
            // currency is still null here when currencyCatalog was null or the chosen entry is
            // absent, which skips straight to the final null return.
            if(currency!=null){
                ElectronicCatalog electronicCatalog = currency.getElectronicCatalog();
                if(electronicCatalog!=null){
                    return electronicCatalog.getRangedCatalog();
                }
            }
        }
        return null;
    }

    public Balance getBalance() {
        return balance;
    }

    public Catalog getCatalog() {
        return catalog;
    }

    public Features getFeatures() {
        return features;
    }

    public Payment getPayment() {
        return payment;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public Shipping getShipping() {
        return shipping;
    }

    public void setBalance(Balance balance) {
        this.balance = balance;
    }

    public void setCatalog(Catalog catalog) {
        this.catalog = catalog;
    }

    public void setFeatures(Features features) {
        this.features = features;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public void setPreferences(Preferences preferences) {
        this.preferences = preferences;
    }

    public void setShipping(Shipping shipping) {
        this.shipping = shipping;
    }
}
