/*
 * Models localized disclaimer text loaded by Gson. The root's "Disclaimers" object holds one entry
 * for the cart screen and one for the customiser screen, and each entry is a GoProDisclamiers
 * carrying one string per locale key. Fields are public as well as reachable through getters and
 * setters, so reading or assigning either way has the same effect. Nothing here selects a locale:
 * a caller picks the matching getter, and a locale missing from the JSON yields null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.gopro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoProDisclamier {

    @SerializedName("Disclaimers")
    @Expose
    public Disclaimers disclaimers;

    public Disclaimers getDisclaimers() {
        return disclaimers;
    }

    public void setDisclaimers(Disclaimers disclaimers) {
        this.disclaimers = disclaimers;
    }


    /**
     * Declared as an inner class, like GoProDisclamiers, so building one in code needs an
     * enclosing GoProDisclamier instance, as in root.new Disclaimers().
     */
    public class Disclaimers {

        @SerializedName("cartScreenDisclaimer")
        @Expose
        public GoProDisclamiers cartScreenDisclaimer;
        @SerializedName("customiserScreenDisclaimer")
        @Expose
        public GoProDisclamiers customiserScreenDisclaimer;

        public GoProDisclamiers getCartScreenDisclaimer() {
            return cartScreenDisclaimer;
        }

        public void setCartScreenDisclaimer(GoProDisclamiers cartScreenDisclaimer) {
            this.cartScreenDisclaimer = cartScreenDisclaimer;
        }

        public GoProDisclamiers getCustomiserScreenDisclaimer() {
            return customiserScreenDisclaimer;
        }

        public void setCustomiserScreenDisclaimer(GoProDisclamiers customiserScreenDisclaimer) {
            this.customiserScreenDisclaimer = customiserScreenDisclaimer;
        }
    }

    /**
     * Keys are lowercase language-region tags such as "en-us". Because each is a fixed field,
     * supporting another locale means adding a field with its own annotation, and a tag not listed
     * here is dropped when read.
     */
    public class GoProDisclamiers {

        @SerializedName("de-de")
        @Expose
        public String dede;
        @SerializedName("en-ca")
        @Expose
        public String enCa;
        @SerializedName("en-pr")
        @Expose
        public String enPr;
        @SerializedName("en-us")
        @Expose
        public String enUs;
        /**
         * The tags pair languages with regions freely, so "en-de" and "de-de" hold separate
         * values, and likewise "en-fi" and "fi-fi".
         */
        @SerializedName("en-de")
        @Expose
        public String ende;
        @SerializedName("en-fi")
        @Expose
        public String enfi;
        @SerializedName("es-pr")
        @Expose
        public String esPr;
        @SerializedName("fi-fi")
        @Expose
        public String fifi;
        @SerializedName("fr-ca")
        @Expose
        public String frCa;

        public String getDede() {
            return dede;
        }

        public void setDede(String dede) {
            this.dede = dede;
        }

        public String getEnCa() {
            return enCa;
        }

        public void setEnCa(String enCa) {
            this.enCa = enCa;
        }

        public String getEnPr() {
            return enPr;
        }

        public void setEnPr(String enPr) {
            this.enPr = enPr;
        }

        public String getEnUs() {
            return enUs;
        }

        public void setEnUs(String enUs) {
            this.enUs = enUs;
        }

        public String getEnde() {
            return ende;
        }

        public void setEnde(String ende) {
            this.ende = ende;
        }

        public String getEnfi() {
            return enfi;
        }

        public void setEnfi(String enfi) {
            this.enfi = enfi;
        }

        public String getEsPr() {
            return esPr;
        }

        public void setEsPr(String esPr) {
            this.esPr = esPr;
        }

        public String getFifi() {
            return fifi;
        }

        public void setFifi(String fifi) {
            this.fifi = fifi;
        }

        public String getFrCa() {
            return frCa;
        }

        public void setFrCa(String frCa) {
            this.frCa = frCa;
        }

    }

}
