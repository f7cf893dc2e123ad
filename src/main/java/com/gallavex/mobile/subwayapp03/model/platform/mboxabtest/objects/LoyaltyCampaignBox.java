/*
 * Holds a loyalty campaign box: the inherited title, subtitle and view identity, exposed through
 * getters and setters, plus a nested pending-card configuration. That configuration carries card
 * texts, colour strings and an enrollment flag. Values are returned as stored, with no defaults or
 * parsing; colours stay strings for the caller to convert.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects;

import com.google.gson.annotations.SerializedName;

public class LoyaltyCampaignBox extends BaseABTestBox {


    /**
     * Null when the payload lacks "loyaltyPendingConfig".
     */
    @SerializedName("loyaltyPendingConfig")
    private LoyaltyPendingConfig loyaltyPendingConfig;

    public LoyaltyPendingConfig getLoyaltyPendingConfig() {
        return loyaltyPendingConfig;
    }

    /**
     * Gives access to the public base fields through getters and setters, without adding any
     * logic.
     */
    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getViewId() {
        return viewId;
    }

    public String getViewName() {
        return viewName;
    }

    public void setLoyaltyPendingConfig(LoyaltyPendingConfig loyaltyPendingConfig) {
        this.loyaltyPendingConfig = loyaltyPendingConfig;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }


    /**
     * As a non-static inner class, every instance belongs to an enclosing LoyaltyCampaignBox; code
     * outside the box must write box.new LoyaltyPendingConfig() to create one.
     */
    public class LoyaltyPendingConfig {

        /**
         * A colour kept as text; nothing here checks its format.
         */
        @SerializedName("cardbgColor")
        private String cardbgColor;

        @SerializedName("cardTitleTextColor")
        private String cardTitleTextColor;

        @SerializedName("cardInfoMsgTxtColor")
        private String cardInfoMsgTxtColor;

        @SerializedName("cardTitle")
        private String cardTitle;

        @SerializedName("cardInfoMsg")
        private String cardInfoMsg;

        /**
         * A primitive flag, so a missing key reads as false; its name matches the JSON key
         * exactly, including the spelling.
         */
        @SerializedName("enrollomentCampaign")
        private boolean enrollomentCampaign;

        public String getCardInfoMsg() {
            return cardInfoMsg;
        }

        public String getCardInfoMsgTxtColor() {
            return cardInfoMsgTxtColor;
        }

        public String getCardTitle() {
            return cardTitle;
        }

        public String getCardTitleTextColor() {
            return cardTitleTextColor;
        }

        public String getCardbgColor() {
            return cardbgColor;
        }

        public boolean isEnrollomentCampaign() {
            return enrollomentCampaign;
        }

        public void setCardInfoMsg(String cardInfoMsg) {
            this.cardInfoMsg = cardInfoMsg;
        }

        public void setCardInfoMsgTxtColor(String cardInfoMsgTxtColor) {
            this.cardInfoMsgTxtColor = cardInfoMsgTxtColor;
        }

        public void setCardTitle(String cardTitle) {
            this.cardTitle = cardTitle;
        }

        public void setCardTitleTextColor(String cardTitleTextColor) {
            this.cardTitleTextColor = cardTitleTextColor;
        }

        public void setCardbgColor(String cardbgColor) {
            this.cardbgColor = cardbgColor;
        }

        public void setEnrollomentCampaign(boolean enrollomentCampaign) {
            this.enrollomentCampaign = enrollomentCampaign;
        }
    }
}
