/*
 * Holds one loyalty history row and formats its numbers for display. The constructor derives a
 * type from the category argument. The three format methods turn a signed Integer into a string
 * resource with an explicit sign and the absolute value. LoyaltyHistoryAdapter reads the getters
 * and format methods when it binds a row.
 */
package app.loyalty;

import android.content.Context;

import com.gallavex.mobile.emea.tuki.R;

import app.util.CartUtils;

/**
 * Model of item to display on loyalty history.
 */

public class HistoryItem {

    /**
     * TYPE_TOKEN is chosen for the category "Points" and TYPE_REWARD for anything else.
     */
    public enum HistoryItemType {
        TYPE_TOKEN,
        TYPE_REWARD
    }

    public String title;
    public String subtitle;
    public String category;
    public HistoryItemType type;
    public Integer pointsChange;
    public Integer rewardQuantity;
    public Integer earnedPoints;


    public HistoryItem(String title, Integer pointsChange, String category, String subtitle, Integer rewardQuantity, Integer earnedPoints) {
        this.title = title;
        this.pointsChange = pointsChange;
        this.subtitle = subtitle;

        // The comparison ignores case, and a null category yields false here, so it becomes
        // TYPE_REWARD.
        if ("Points".equalsIgnoreCase(category)) {
            this.type = HistoryItemType.TYPE_TOKEN;
        } else {
            this.type = HistoryItemType.TYPE_REWARD;
        }

        // The category field is filled from the subtitle argument; the category argument only
        // decides the type above.
        this.category = subtitle;
        this.rewardQuantity = rewardQuantity;
        this.earnedPoints = earnedPoints;

    }


    /**
     * The sign is kept apart from the magnitude, so -15 formats with "-" and 15, while 0 and
     * positive values get "+". The Integer is unboxed in the comparison, so pointsChange must be
     * non-null.
     */
    public String formatPointsChange(Context context) {
        String formattedText;
        try {
            String sign;
            if (pointsChange < 0) {
                sign = "-";
            } else {
                sign = "+";
            }
            formattedText = String.format(context.getString(R.string.loyalty_history_activity_item_token),
                    sign,
                    Math.abs(pointsChange)
            );
        } catch (NumberFormatException e) {
            formattedText = "";
        }

        return formattedText;
    }

    /**
     * Follows the same sign and magnitude steps as formatPointsChange, with the same string
     * resource, applied to rewardQuantity.
     */
    public String formatRewardQuantity(Context context) {
        String formattedText;
        try {
            String sign;
            if (rewardQuantity < 0) {
                sign = "-";
            } else {
                sign = "+";
            }
            formattedText = String.format(context.getString(R.string.loyalty_history_activity_item_token),
                    sign,
                    Math.abs(rewardQuantity)
            );
        } catch (NumberFormatException e) {
            formattedText = "";
        }

        return formattedText;
    }

    /**
     * Uses the earned-points resource and passes the magnitude through CartUtils.formatCount
     * instead of as a raw number. For example, -1200 gives "-" and formatCount(1200).
     */
    public String formatEarnedPoints(Context context) {
        String formattedText;
        try {
            String sign;
            if (earnedPoints < 0) {
                sign = "-";
            } else {
                sign = "+";
            }
            formattedText = String.format(context.getString(R.string.loyalty_history_activity_item_token_earned),
                    sign,
                    CartUtils.formatCount(Math.abs(earnedPoints))
            );
        } catch (NumberFormatException e) {
            formattedText = "";
        }

        return formattedText;
    }


    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }


    public Integer getRewardQuantity() {
        return rewardQuantity;
    }

    public Integer getEarnedPoints() {
        return earnedPoints;
    }

}
