/*
 * Models the JSON body of a preference update as Gson-mapped objects: a top-level delete list and
 * a modify section, which groups notification flags, a scan-to-pay payment id and two red-dot
 * objects. Callers build it through setters and hand it to the preference update interaction;
 * every field starts null and, under Gson's default settings, null fields are left out of the
 * JSON, so only sections that were set are sent. The nested types are inner (non-static) classes,
 * so creating one needs an enclosing instance, as in body.new Modify().
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.DealsListRedDot;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.RewardsListRedDot;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatePreferanceBody {

    /**
     * Elements are typed as Object, so Gson serializes each by its runtime type; nothing here
     * limits what the list may hold.
     */
    @SerializedName("delete")
    @Expose
    private List<Object> delete;

    @SerializedName("modify")
    @Expose
    private Modify modify;

    public List<Object> getDelete() {
        return delete;
    }

    public Modify getModify() {
        return modify;
    }

    public void setDelete(List<Object> delete) {
        this.delete = delete;
    }

    public void setModify(Modify modify) {
        this.modify = modify;
    }

    /**
     * Each field maps to its JSON key through SerializedName, and the Java names need not match,
     * as scan_to_pay mapping to scanToPayResponse shows.
     */
    public class Modify {
        @SerializedName("notifications")
        @Expose
        private Notifications notifications;

        @SerializedName("scan_to_pay")
        @Expose
        private ScanToPayResponse scanToPayResponse;

        @SerializedName("rewards_list_red_dot")
        @Expose
        private RewardsListRedDot rewardsListRedDot;

        @SerializedName("deals_list_red_dot")
        @Expose
        private DealsListRedDot dealsListRedDot;

        public DealsListRedDot getDealsListRedDot() {
            return dealsListRedDot;
        }

        public Notifications getNotifications() {
            return notifications;
        }

        public RewardsListRedDot getRewardsListRedDot() {
            return rewardsListRedDot;
        }

        public ScanToPayResponse getScanToPayResponse() {
            return scanToPayResponse;
        }

        public void setDealsListRedDot(DealsListRedDot dealsListRedDot) {
            this.dealsListRedDot = dealsListRedDot;
        }

        public void setNotifications(Notifications notifications) {
            this.notifications = notifications;
        }

        public void setRewardsListRedDot(RewardsListRedDot rewardsListRedDot) {
            this.rewardsListRedDot = rewardsListRedDot;
        }

        public void setScanToPayResponse(ScanToPayResponse scanToPayResponse) {
            this.scanToPayResponse = scanToPayResponse;
        }
    }

    /**
     * Every field is boxed or a reference, so an unset value stays null rather than false or zero,
     * and default Gson output then omits it.
     */
    public class Notifications {

        @SerializedName("current_tier_level")
        @Expose
        private String currentTierLevel;

        @SerializedName("offers_list")
        @Expose
        private List<String> offersList;

        @SerializedName("bonus_time")
        @Expose
        private String bonusTime;

        @SerializedName("new_rewards_available")
        @Expose
        private Boolean newRewardsAvailable;

        @SerializedName("tier_level_up")
        @Expose
        private Boolean tierLevelUp;

        @SerializedName("birthday_last_seen")
        @Expose
        private String birthdayLastSeen;

        @SerializedName("free_chip_friday")
        @Expose
        private String freeChipFriday;

        /**
         * Its JSON key keeps the camel-case form isMarketingPopUpShown, unlike the snake_case keys
         * around it.
         */
        @SerializedName("isMarketingPopUpShown")
        @Expose
        private Boolean isMarketingPopUpShown;

        @SerializedName("new_rewards")
        @Expose
        private Boolean newRewards;

        @SerializedName("onboarding")
        @Expose
        private Boolean onboarding;

        public String getBirthdayLastSeen() {
            return birthdayLastSeen;
        }

        public String getBonusTime() {
            return bonusTime;
        }

        public String getCurrentTierLevel() {
            return currentTierLevel;
        }

        public String getFreeChipFriday() {
            return freeChipFriday;
        }

        public Boolean getNewRewards() {
            return newRewards;
        }

        public Boolean getNewRewardsAvailable() {
            return newRewardsAvailable;
        }

        public List<String> getOffersList() {
            return offersList;
        }

        public Boolean getOnboarding() {
            return onboarding;
        }

        public Boolean getTierLevelUp() {
            return tierLevelUp;
        }

        /**
         * Folds null into false, so callers get a definite answer even when the flag was never
         * set; the other Boolean getters return null in that case.
         */
        public Boolean isMarketingPopUpShown() {
            return isMarketingPopUpShown != null && isMarketingPopUpShown;
        }

        public void setBirthdayLastSeen(String birthdayLastSeen) {
            this.birthdayLastSeen = birthdayLastSeen;
        }

        public void setBonusTime(String bonusTime) {
            this.bonusTime = bonusTime;
        }

        public void setCurrentTierLevel(String currentTierLevel) {
            this.currentTierLevel = currentTierLevel;
        }

        public void setFreeChipFriday(String freeChipFriday) {
            this.freeChipFriday = freeChipFriday;
        }

        /**
         * Takes a primitive boolean, so once set the field holds only true or false and cannot be
         * reset to null through this setter.
         */
        public void setMarketingPopUpShown(boolean marketingPopUpShown) {
            isMarketingPopUpShown = marketingPopUpShown;
        }

        public void setNewRewards(Boolean newRewards) {
            this.newRewards = newRewards;
        }

        public void setNewRewardsAvailable(Boolean newRewardsAvailable) {
            this.newRewardsAvailable = newRewardsAvailable;
        }

        public void setOffersList(List<String> offersList) {
            this.offersList = offersList;
        }

        public void setOnboarding(Boolean onboarding) {
            this.onboarding = onboarding;
        }

        public void setTierLevelUp(Boolean tierLevelUp) {
            this.tierLevelUp = tierLevelUp;
        }
    }

    /**
     * paymentId is public and carries no Expose annotation, so a Gson instance configured to
     * require Expose skips it, while default Gson writes it as payment_id.
     */
    public class ScanToPayResponse {

        @SerializedName("payment_id")
        public String paymentId;

        public String getPaymentId() {
            return this.paymentId;
        }

        public void setPaymentId(String paymentId) {
            this.paymentId = paymentId;
        }
    }

}
