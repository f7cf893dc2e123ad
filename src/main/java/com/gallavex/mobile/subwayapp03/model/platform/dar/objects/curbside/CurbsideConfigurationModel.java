/*
 * Holds the curbside settings that Gson reads from JSON. The root wraps a single
 * CurbsideConfiguration, which groups header/body texts for an alert, local notifications and a
 * confirmation prompt, an icon string, an order-status screen section, and two string-keyed maps
 * of name/image entries. Each nested type mirrors one JSON object, and @SerializedName gives its
 * exact, case-sensitive key. The types share no state and need no call order: every getter returns
 * what deserialization or a setter last stored. Any part the JSON omits stays null, except the two
 * maps, which start empty.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.curbside;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Root object whose only field comes from the top-level "curbsideConfiguration" key, which starts
 * lowercase unlike the capitalised keys inside it.
 */
public class CurbsideConfigurationModel {

    @SerializedName("curbsideConfiguration")
    @Expose
    private CurbsideConfiguration curbsideConfiguration;

    public CurbsideConfiguration getCurbsideConfiguration() {
        return this.curbsideConfiguration;
    }

    public void setCurbsideConfiguration(CurbsideConfiguration curbsideConfiguration) {
        this.curbsideConfiguration = curbsideConfiguration;
    }

    /**
     * Header and body text pair read from the "AlertMessage" object; either is null when the JSON
     * leaves it out.
     */
    public static class AlertMessage {

        @SerializedName("Body")
        @Expose
        private String body;
        @SerializedName("Header")
        @Expose
        private String header;

        public String getBody() {
            return this.body;
        }

        public String getHeader() {
            return this.header;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setHeader(String header) {
            this.header = header;
        }
    }

    /**
     * One entry of the two vehicle maps in CurbsideConfiguration: a display name plus an image
     * string, each null when absent.
     */
    public static class ConfigurationData {

        @SerializedName("Image")
        @Expose
        private String image;
        @SerializedName("Name")
        @Expose
        private String name;

        public String getImage() {
            return this.image;
        }

        public String getName() {
            return this.name;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Prompt text with one header and exactly two option labels; Gson skips unmapped keys, so any
     * further option in the JSON is not kept.
     */
    public static class ConfirmationMessage {

        @SerializedName("Header")
        @Expose
        private String header;
        @SerializedName("Option1")
        @Expose
        private String option1;
        @SerializedName("Option2")
        @Expose
        private String option2;

        public String getHeader() {
            return this.header;
        }

        public String getOption1() {
            return this.option1;
        }

        public String getOption2() {
            return this.option2;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public void setOption1(String option1) {
            this.option1 = option1;
        }

        public void setOption2(String option2) {
            this.option2 = option2;
        }
    }

    /**
     * Groups every curbside section; each field is filled from the capitalised key in its
     * annotation, and a section missing from the JSON leaves its getter returning null.
     */
    public static class CurbsideConfiguration {

        @SerializedName("AlertMessage")
        @Expose
        private CurbsideConfigurationModel.AlertMessage alertMessage;
        @SerializedName("ConfirmationMessage")
        @Expose
        private CurbsideConfigurationModel.ConfirmationMessage confirmationMessage;
        @SerializedName("CurbsideIcon")
        @Expose
        private CurbsideConfigurationModel.CurbsideIcon curbsideIcon;
        @SerializedName("LocalNotificationErrorText")
        @Expose
        private CurbsideConfigurationModel.LocalNotificationErrorText localNotificationErrorText;
        @SerializedName("LocalNotificationText")
        @Expose
        private CurbsideConfigurationModel.LocalNotificationText localNotificationText;
        @SerializedName("OrderStatusScreen")
        @Expose
        private CurbsideConfigurationModel.OrderStatusScreen orderStatusScreen;
        /**
         * Keyed by the JSON object's own keys, so lookups need the exact key strings. The
         * annotation keeps the "Vechile" spelling, so JSON spelled any other way leaves this map
         * empty. The initializer makes the getter return an empty map rather than null when the
         * key is absent.
         */
        @SerializedName("VechileConfiguration")
        @Expose
        private Map<String, CurbsideConfigurationModel.ConfigurationData> vechileConfiguration = new LinkedHashMap<>();
        /**
         * Same shape as the vehicle map but holding colour entries; the two maps are independent,
         * so a key present in one need not exist in the other.
         */
        @SerializedName("VechileColorConfiguration")
        @Expose
        private Map<String, CurbsideConfigurationModel.ConfigurationData> vechileColorConfiguration = new LinkedHashMap<>();

        public AlertMessage getAlertMessage() {
            return this.alertMessage;
        }

        public ConfirmationMessage getConfirmationMessage() {
            return this.confirmationMessage;
        }

        public CurbsideIcon getCurbsideIcon() {
            return this.curbsideIcon;
        }

        public LocalNotificationErrorText getLocalNotificationErrorText() {
            return this.localNotificationErrorText;
        }

        public LocalNotificationText getLocalNotificationText() {
            return this.localNotificationText;
        }

        public OrderStatusScreen getOrderStatusScreen() {
            return this.orderStatusScreen;
        }

        /**
         * Returns the stored map itself, not a copy, so changes a caller makes to it alter this
         * configuration.
         */
        public Map<String, CurbsideConfigurationModel.ConfigurationData> getVechileColorConfiguration() {
            return this.vechileColorConfiguration;
        }

        public Map<String, CurbsideConfigurationModel.ConfigurationData> getVechileConfiguration() {
            return this.vechileConfiguration;
        }

        public void setAlertMessage(CurbsideConfigurationModel.AlertMessage alertMessage) {
            this.alertMessage = alertMessage;
        }

        public void setConfirmationMessage(CurbsideConfigurationModel.ConfirmationMessage confirmationMessage) {
            this.confirmationMessage = confirmationMessage;
        }

        public void setCurbsideIcon(CurbsideConfigurationModel.CurbsideIcon curbsideIcon) {
            this.curbsideIcon = curbsideIcon;
        }

        public void setLocalNotificationText(CurbsideConfigurationModel.LocalNotificationText localNotificationText) {
            this.localNotificationText = localNotificationText;
        }

        public void setOrderStatusScreen(CurbsideConfigurationModel.OrderStatusScreen orderStatusScreen) {
            this.orderStatusScreen = orderStatusScreen;
        }

        /**
         * Replaces the map wholesale; passing null makes the getter return null instead of an
         * empty map.
         */
        public void setVechileColorConfiguration(Map<String, CurbsideConfigurationModel.ConfigurationData> vechileColorConfiguration) {
            this.vechileColorConfiguration = vechileColorConfiguration;
        }

        public void setVechileConfiguration(Map<String, CurbsideConfigurationModel.ConfigurationData> vechileConfiguration) {
            this.vechileConfiguration = vechileConfiguration;
        }
    }

    /**
     * Wraps a single string under the lowercase key "icon", unlike the capitalised keys of its
     * sibling types.
     */
    public static class CurbsideIcon {

        @SerializedName("icon")
        @Expose
        private String icon;

        public String getIcon() {
            return this.icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * Same header/body shape as LocalNotificationText but read from its own
     * "LocalNotificationErrorText" key; the two objects share no values.
     */
    public static class LocalNotificationErrorText {

        @SerializedName("Body")
        @Expose
        private String body;
        @SerializedName("Header")
        @Expose
        private String header;

        public String getBody() {
            return this.body;
        }

        public String getHeader() {
            return this.header;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setHeader(String header) {
            this.header = header;
        }
    }

    public static class LocalNotificationText {

        @SerializedName("Body")
        @Expose
        private String body;
        @SerializedName("Header")
        @Expose
        private String header;

        public String getBody() {
            return this.body;
        }

        public String getHeader() {
            return this.header;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setHeader(String header) {
            this.header = header;
        }
    }

    /**
     * Texts for the order status display. All fields but errorMessage are plain strings, and
     * errorMessage is a nested object with its own keys.
     */
    public static class OrderStatusScreen {

        @SerializedName("ConfirmationMessage")
        @Expose
        private String confirmationMessage;
        @SerializedName("DashboardTileWait")
        @Expose
        private String dashboardTileWait;
        @SerializedName("ErrorMessage")
        @Expose
        private CurbsideConfigurationModel.ErrorMessage errorMessage;
        @SerializedName("ThanksMessage")
        @Expose
        private String thanksMessage;
        /**
         * The JSON key contains a space and must read "Wait Period" exactly. The value is held as
         * text, so any numeric use needs parsing.
         */
        @SerializedName("Wait Period")
        @Expose
        private String waitPeriod;

        public String getConfirmationMessage() {
            return this.confirmationMessage;
        }

        public String getDashboardTileWait() {
            return this.dashboardTileWait;
        }

        public CurbsideConfigurationModel.ErrorMessage getErrorMessage() {
            return this.errorMessage;
        }

        public String getThanksMessage() {
            return this.thanksMessage;
        }

        public String getWaitPeriod() {
            return this.waitPeriod;
        }

        public void setConfirmationMessage(String confirmationMessage) {
            this.confirmationMessage = confirmationMessage;
        }

        public void setDashboardTileWait(String dashboardTileWait) {
            this.dashboardTileWait = dashboardTileWait;
        }

        public void setErrorMessage(CurbsideConfigurationModel.ErrorMessage errorMessage) {
            this.errorMessage = errorMessage;
        }

        public void setThanksMessage(String thanksMessage) {
            this.thanksMessage = thanksMessage;
        }

        public void setWaitPeriod(String waitPeriod) {
            this.waitPeriod = waitPeriod;
        }
    }

    /**
     * Unlike the other nested types, this is an inner class, so creating one in code needs an
     * enclosing model, as in model.new ErrorMessage(). Its body key is lowercase "body" while
     * Title and CT1 to CT3 are capitalised, and Gson matches keys case-sensitively, so "Body" in
     * the JSON leaves body null.
     */
    public class ErrorMessage {

        @SerializedName("body")
        @Expose
        private String body;
        @SerializedName("CT1")
        @Expose
        private String cT1;
        @SerializedName("CT2")
        @Expose
        private String cT2;
        @SerializedName("CT3")
        @Expose
        private String cT3;
        @SerializedName("Title")
        @Expose
        private String title;

        public String getBody() {
            return this.body;
        }

        public String getCT1() {
            return this.cT1;
        }

        public String getCT2() {
            return this.cT2;
        }

        public String getCT3() {
            return this.cT3;
        }

        public String getTitle() {
            return this.title;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setCT1(String cT1) {
            this.cT1 = cT1;
        }

        public void setCT2(String cT2) {
            this.cT2 = cT2;
        }

        public void setCT3(String cT3) {
            this.cT3 = cT3;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
