/*
 * Helpers for the loyalty rewards screens: time-window and token-count arithmetic, message lookup
 * from plural resources, a one-way first-certificate flag in Storage, the enrollment-campaign
 * pending-reward check, and the rewards info dialog. State lives only in Storage and the dialog.
 * showRewardsInfoDialog builds the dialog and wires its two buttons to handlers that both log the
 * same engagement event before dismissing it.
 */
package app.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.app.AlertDialog;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.LoyaltyCampaignBox;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.lang.ref.WeakReference;
import java.util.TimeZone;

import app.analytics.ApptentiveHelper;
import app.databinding.SummaryItemBinding;
import androidx.databinding.DataBindingUtil;
import logging.Logger;

public class LoyaltyUtils {

    public static boolean isRecent(long systemCurrentTimeMilliseconds, int plateCooldownSeconds) {
        long nowMilliseconds = System.currentTimeMillis();
        // True only when the timestamp lies strictly in the past and less than the cooldown ago.
        // Example: with a 30 s cooldown, a stamp 10 000 ms old gives 10 000 < 30 000, so true. The
        // 1000L factor keeps the product in long arithmetic.
        return nowMilliseconds > systemCurrentTimeMilliseconds &&
                nowMilliseconds - systemCurrentTimeMilliseconds < (plateCooldownSeconds * 1000L);
    }

    public static String getEarnTokenMessage(int numberOfEarnedTokens, int moreRewardEnabled, Resources resources) {
        String message;
        // Tokens still needed out of 200, passed as the quantity; e.g. 150 earned leaves 50. A
        // count above 200 gives a negative number.
        int unearnedTokensNumber = 200 - numberOfEarnedTokens;

        // Any non-zero flag selects the more-reward plural. Both cases share the zero-token
        // string.
        if (moreRewardEnabled != 0) {
            message = String.format(ValidationUtils.getQuantityOrString(resources, R.plurals.earn_token_message_for_more_reward, R.string.zero_token_earn_token_message, unearnedTokensNumber));
        } else {
            message = String.format(ValidationUtils.getQuantityOrString(resources, R.plurals.earn_token_message_for_zero_reward, R.string.zero_token_earn_token_message, unearnedTokensNumber));
        }

        return message;
    }

    public static String getAnotherRewardMessage(int earnedTokens, Resources resources) {
        // Same 200-token arithmetic as getEarnTokenMessage, using the another-reward plural.
        return ValidationUtils.getQuantityOrString(resources, R.plurals.earn_token_message_for_another_reward, R.string.zero_token_earn_token_message, 200 - earnedTokens);
    }


    public static void onRewardsInfoCloseClick(SummaryItemBinding dataBinding, AlertDialog rewardsInfoDialog, View v) {
        // Records the rewards_info_closed engagement, then dismisses. The dismiss handler below
        // does the same, so both buttons are counted alike.
        ApptentiveHelper.engage(dataBinding.getRoot().getContext(), "rewards_info_closed");
        rewardsInfoDialog.dismiss();
    }

    public static void onRewardsInfoDismissClick(SummaryItemBinding dataBinding, AlertDialog rewardsInfoDialog, View v) {
        ApptentiveHelper.engage(dataBinding.getRoot().getContext(), "rewards_info_closed");
        rewardsInfoDialog.dismiss();
    }

    public static void markFirstCertificateEarned(GuestLookUpResponse guestLookUpResponse, Storage storage) {
        // The flag is only ever set, never cleared here, and only once the lookup reports at least
        // one certificate.
        if (!storage.isFirstCertificateEarned() && guestLookUpResponse.getCertificateCount() > 0) {
            storage.setFirstCertificateEarned();
        }
    }

    public static boolean isCampaignDatePassed() {
        // True from a fixed campaign date onward, with that date built in the EST time zone rather
        // than the device's zone.
        return DateUtils.isNotBefore(DateUtils.now(), DateUtils.createDate(2018, 2, 12, TimeZone.getTimeZone("EST")));
    }

    public static boolean shouldShowPendingReward(final LoyaltyCampaignBox loyaltyCampaignBox, GetTokenResponse.ProfileInfo profileInfo, int currentCertificateCount, boolean isFirstCertificateEarned) {
        if (loyaltyCampaignBox == null) {
            // Logs the inputs first. The null branch avoids calling toString on a missing box.
            Logger.log("LoyaltyUtils#showPendingRewardForLoyaltyEnrollmentCampaign: loyaltyCampaignBox:" + loyaltyCampaignBox
                    + " profileInfo.newUser?:" + (profileInfo != null && profileInfo.newUser) + " currentCertificateCount:" + currentCertificateCount
                    + " isFirstCertificateEarned:" + isFirstCertificateEarned);
        } else {
            Logger.log("LoyaltyUtils#showPendingRewardForLoyaltyEnrollmentCampaign: loyaltyCampaignBox:" + loyaltyCampaignBox.toString()
                    + " profileInfo.newUser?:" + (profileInfo != null && profileInfo.newUser) + " currentCertificateCount:" + currentCertificateCount
                    + " isFirstCertificateEarned:" + isFirstCertificateEarned);
        }

        // All seven conditions must hold: an enrollment campaign config, a new user, no
        // certificates now and none earned before. Any null input gives false.
        return (
                (
                        loyaltyCampaignBox != null
                                && loyaltyCampaignBox.getLoyaltyPendingConfig() != null
                                && loyaltyCampaignBox.getLoyaltyPendingConfig().isEnrollomentCampaign()
                                && profileInfo != null
                                && profileInfo.newUser
                                && currentCertificateCount == 0
                                && !isFirstCertificateEarned
                )
        );
    }

    public static void showRewardsInfoDialog(WeakReference<Activity> activityWeakReference) {
        // Does nothing once the activity has been garbage-collected.
        if(activityWeakReference.get() != null) {
            SummaryItemBinding dataBinding = (SummaryItemBinding) DataBindingUtil.inflate(activityWeakReference.get().getLayoutInflater(), R.layout.rewards_info, null, false);
            // Moves accessibility focus to the text view so screen readers start there.
            dataBinding.textViewJ.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,null);
            View rewardsView = dataBinding.getRoot();

            AlertDialog.Builder builder = new AlertDialog.Builder(activityWeakReference.get());
            builder.setView(rewardsView);
            // Not cancelable, so back presses and outside taps leave it open; only the two click
            // handlers below dismiss it.
            builder.setCancelable(false);
            AlertDialog rewardsInfoDialog = builder.create();
            if (rewardsInfoDialog.getWindow() != null) {
                rewardsInfoDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
            // The transparent window background lets the layout's own background show instead of
            // the dialog frame.
            rewardsInfoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            rewardsInfoDialog.show();

            // Listeners are attached after show(), and each captures the binding and dialog for
            // its handler.
            dataBinding.imageVieww.setOnClickListener(v -> {
                LoyaltyUtils.onRewardsInfoCloseClick(dataBinding, rewardsInfoDialog, v);
            });

            dataBinding.buttonI.setOnClickListener(v -> {
                LoyaltyUtils.onRewardsInfoDismissClick(dataBinding, rewardsInfoDialog, v);
            });
        }
    }
}
