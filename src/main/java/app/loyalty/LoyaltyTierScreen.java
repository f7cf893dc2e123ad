/*
 * Runs a three-tab loyalty screen for rewards, tier status and history, as the view half of a
 * presenter pair. The presenter loads data and calls back into the show and hide methods here,
 * which swap one of several inflated layouts into a shared progress container. The tab cards and
 * the presenter's reload callbacks go through selectTab, which records the tab, restyles the
 * cards, starts a page-load timer and asks the presenter for that tab's data; the matching show
 * methods finish the timer later. History rows are built from each server response by a static
 * converter, kept in a list field and revealed five at a time through an adapter, and another page
 * is fetched once fewer than five hidden rows remain. The rewards tab builds a list of header
 * rows, promotions and an optional merch card for its adapter, while the status tab binds a
 * read-only progress bar and tier-specific texts from the presenter's wallet response.
 */
package app.loyalty;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.ProgressDialog;
import app.ui.LayoutUtils;

import app.ui.common.AccessibleDialog;

import app.injection.ConfirmCallback;

import app.mvp.BaseDialogView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyHistory;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyHistoryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyWalletResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.Reward;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.SubwayMerchBox;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import com.gallavex.mobile.subwayapp03.ui.loyalty.GenericWebViewActivity;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.PageLoadTracker;
import app.util.SnackbarMessage;
import app.util.StringUtils;
import app.util.AnalyticsBanners;
import app.util.CollectionUtils;
import app.util.LaunchDarklyFlags;
import app.util.LocaleUtils;
import app.util.LoyaltyUtils;
import app.util.DateUtils;
import app.util.ScreenName;

import app.analytics.ApptentiveHelper;

import app.databinding.ShimmerHomeBinding;
import app.databinding.LinearTextBinding2;
import app.databinding.RecyclerSectionBinding;
import app.databinding.ShimmerLoadingBinding;
import app.databinding.StoreListBinding;
import app.databinding.OrderStatusBinding;
import app.databinding.ImageTextBinding2;
import app.databinding.ProfileHeaderBinding;

import logging.Logger;

/**
 * Every method that touches tierBinding assumes createView has already run, because none of them
 * check that binding for null.
 */
public class LoyaltyTierScreen extends BaseDialogView<RewardsPresenter> implements RewardsPresenter.RewardsView, RewardsAdapter.PromotionListener {

    /**
     * Tab indices used by selectTab and applyTabForeground. reloadData and onHistoryTabSelected
     * pass the same values as the literals 0 and 2, so those calls must stay in step with these
     * constants.
     */
    public final int TAB_REWARDS = 0;
    public final int TAB_STATUS = 1;
    public final int TAB_HISTORY = 2;

    /**
     * Display name of the tab shown before the current switch. selectTab sets it to the localized
     * tab title after each switch except the first, when it stays "rewards".
     */
    public String currentTab;
    /**
     * Analytics name of the previous tab. selectTab passes it to trackNavigation together with the
     * new tab's literal name, then replaces it with the new tab's analytics name.
     */
    public String currentAnalyticsTab;

    public OrderStatusBinding tierBinding;
    /**
     * Stays null until showHistoryTab inflates it. History can load while the rewards tab is on
     * screen, so the presenter callbacks that touch history views check it first.
     */
    public ShimmerHomeBinding historyBinding = null;

    /**
     * Index last passed to selectTab. It is returned by getSelectedTab and by applyTabForeground.
     */
    public int selectedTab;
    public SnackbarMessage snackbar;
    /**
     * Promotion saved by openOffer so that the empty-state banner's button can reopen it through
     * retryPendingPromotion.
     */
    public PaydiantPromotion pendingPromotion;
    /**
     * Set to true when showRewardsTab starts the history load and to false when showHistoryTab
     * starts it. hasHistory reports this flag to the presenter.
     */
    public boolean showEmptyState = false;

    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;

    public final int[] carouselTitles = {
            R.string.accessibility_subway_my_way_reward_carousel_earn_token,
            R.string.accessibility_subway_my_way_reward_carousel_collect_rewards,
            R.string.accessibility_subway_my_way_reward_carousel_receive_surprise,
            R.string.accessibility_subway_my_way_reward_carousel_special_offers
    };

    /**
     * Balance cached by onWalletLoaded. bindPointsProgress reads it for both the displayed count
     * and the rewards-worth calculation.
     */
    public int pointsBalance = 0;
    /**
     * Starts at -1 so that only the first selectTab call keeps the default "rewards" names. That
     * call raises it to 0, and nothing in this class changes it after that.
     */
    public int initialTabCounter = -1;

    /**
     * Shared by showStoreDialog and showStoreClosedDialog, so only one store-closed popup is on
     * screen at a time. The confirm handlers dismiss the popup through this field.
     */
    public AccessibleDialog storeCloseDialog;

    public ProfileHeaderBinding storeClosePopupBinding;

    /**
     * Refers to the content section nested in tierBinding. createView assigns it, and the expand
     * and collapse click handlers toggle its container.
     */
    public LinearTextBinding2 walletBinding;

    /**
     * Dismisses only when the dialog exists and is showing, so repeated calls from the presenter
     * have no further effect.
     */
    @Override
    public void hideProgressDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Shows the dialog only when it exists and is not already showing, so overlapping requests do
     * not show it twice.
     */
    @Override
    public void showProgressDialog() {
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * Runs the same check as showProgressDialog. updateLoadMoreVisibility calls it just before
     * asking the presenter for the next history page.
     */
    public void showLoadingDialog() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Hides the empty-state banner that openOffer shows.
     */
    @Override
    public void hideLoadMoreProgress() {
        tierBinding.emptyState.setVisibility(View.GONE);
    }

    /**
     * Stops all five rewards placeholder shimmers and hides their footer. The null check covers
     * calls that arrive before createView has inflated the rewards layout.
     */
    public void hideRewardsLoading() {
        if (rewardsBinding != null) {
            rewardsBinding.mShimmerOne.stopShimmer();
            rewardsBinding.mShimmerTwo.stopShimmer();
            rewardsBinding.mShimmerThree.stopShimmer();
            rewardsBinding.mShimmerFour.stopShimmer();
            rewardsBinding.mShimmerFive.stopShimmer();
            rewardsBinding.mFooter.setVisibility(View.GONE);
        }
    }

    /**
     * showRewardsTab calls this before the rewards request goes out. showRewards and showMerchBox
     * undo it through hideRewardsLoading once data or an error arrives.
     */
    public final void showRewardsLoading() {
        if (rewardsBinding != null) {
            rewardsBinding.mFooter.setVisibility(View.VISIBLE);
            rewardsBinding.mShimmerOne.startShimmer();
            rewardsBinding.mShimmerTwo.startShimmer();
            rewardsBinding.mShimmerThree.startShimmer();
            rewardsBinding.mShimmerFour.startShimmer();
            rewardsBinding.mShimmerFive.startShimmer();
        }
    }

    /**
     * Error state for history: it shows a points total of zero with the empty view and hides the
     * list. It also records the error text as an analytics event and finishes the history
     * page-load timer that selectTab started; showHistoryPoints finishes the same timer on the
     * success path.
     */
    @Override
    public void showHistoryError() {
        if (historyBinding == null) {
            return;
        }
        historyBinding.container.setVisibility(View.VISIBLE);
        historyBinding.missingTokensLink.setVisibility(View.VISIBLE);
        historyBinding.recyclerView.setVisibility(View.GONE);
        historyBinding.emptyView.setVisibility(View.VISIBLE);
        historyBinding.summaryBar.setVisibility(View.VISIBLE);
        String pts = "0 " + getActivity().getResources().getString(R.string.points_loyalty);
        historyBinding.pointsTotal.setText(pts);
        tierBinding.setVisible(true);
        tierBinding.executePendingBindings();
        getPresenter().trackEvent("rewards", "rewards", "rewards",
                getActivity().getString(R.string.loyalty_history_activity_error_text));
        PageLoadTracker.getInstance().finishTimer(ScreenName.MY_HISTORY);
    }

    @Override
    public void hideHistoryLoading() {
        // The rewards tab loads the history before the history tab is first shown.
        if (historyBinding == null) {
            return;
        }
        historyBinding.shimmerItem1.stopShimmer();
        historyBinding.shimmerItem2.stopShimmer();
        historyBinding.shimmerItem3.stopShimmer();
        historyBinding.shimmerItem4.stopShimmer();
        historyBinding.shimmerItem5.stopShimmer();
        historyBinding.shimmerItem6.stopShimmer();
        historyBinding.shimmerItem7.stopShimmer();
        historyBinding.shimmerItem8.stopShimmer();
        historyBinding.shimmerItem9.stopShimmer();
        historyBinding.actionContainer.setVisibility(View.GONE);
    }

    /**
     * Has no null check, so historyBinding must be inflated first. showHistoryTab inflates it just
     * before calling this.
     */
    public final void showHistoryLoading() {
        historyBinding.actionContainer.setVisibility(View.VISIBLE);
        historyBinding.shimmerItem1.startShimmer();
        historyBinding.shimmerItem2.startShimmer();
        historyBinding.shimmerItem3.startShimmer();
        historyBinding.shimmerItem4.startShimmer();
        historyBinding.shimmerItem5.startShimmer();
        historyBinding.shimmerItem6.startShimmer();
        historyBinding.shimmerItem7.startShimmer();
        historyBinding.shimmerItem8.startShimmer();
        historyBinding.shimmerItem9.startShimmer();
    }

    /**
     * Redraws the current rewards list after the presenter removes an offer. It does nothing until
     * a rewards list has been built.
     */
    @Override
    public void onOfferRemoved() {
        if (promotionAdapter != null) {
            promotionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Goes through selectTab with tab 0 and without navigation analytics. This reattaches the
     * rewards layout and requests the rewards again.
     */
    @Override
    public void reloadData() {
        selectTab(0, false);
    }

    /**
     * Switches to tab 2 the same way, without recording a navigation event.
     */
    @Override
    public void onHistoryTabSelected() {
        selectTab(2, false);
    }

    @Override
    public void showAppliedCertificates(List<Certificate> certificates, boolean showErrorView) {
        if (certificatesAdapter != null) {
            certificatesAdapter.setCertificatesSelected(certificates, true);
        }
    }

    /**
     * Calls certificatesAdapter without a null check, so that adapter must be set before the
     * presenter calls this method.
     */
    @Override
    public void showAppliedOffers(List<Offer> offers, boolean showErrorView) {
        certificatesAdapter.setOffersSelected(offers, showErrorView);
    }

    @Override
    public int getSelectedTab() {
        return selectedTab;
    }

    /**
     * Adapter for the rewards list. showRewards and showMerchBox build a new one on each call, and
     * refresh and onOfferRemoved redraw it.
     */
    public RewardsAdapter promotionAdapter;

    /**
     * The rewards, status and error layouts are inflated once in createView. They are reattached
     * to progressContainer whenever their tab or state is shown.
     */
    public ShimmerLoadingBinding rewardsBinding = null;
    public StoreListBinding statusBinding = null;
    public RecyclerSectionBinding errorBinding = null;

    public ProgressDialog loadingDialog;

    /**
     * Rows built from every history response received. showHistory appends to this list, and the
     * history adapter is built over this same list.
     */
    public ArrayList<HistoryItem> historyItems = new ArrayList<>();
    public LoyaltyHistoryAdapter historyAdapter;
    /**
     * Counts onNextPage calls. showRefreshing resets it to 0.
     */
    public int pageCount;
    public RewardClickAnalytics promotionTracker = new RewardClickAnalytics();

    /**
     * Set by showMerchBox. The collapse handler in createView shows the wallet container again
     * only when this is true.
     */
    public boolean hasMerchBox;

    public RewardOffersAdapter certificatesAdapter;

    public LoyaltyTierScreen(Activity activity) {
        super(activity);
    }

    /**
     * Turns raw history entries into display rows, one per entry that gets a non-empty
     * description; an entry with no rewards list, or an empty one, is dropped. Any exception skips
     * that entry only, so the rows of later entries are still built.
     */
    public static ArrayList<HistoryItem> buildHistoryItems(Context context, List<LoyaltyHistory> history) {
        // If iterating the list fails, the outer try returns the rows built so far. The inner try
        // around each entry stops one bad entry from dropping the others.
        ArrayList<HistoryItem> historyItems = new ArrayList<>();
        try {
            if (!CollectionUtils.isNullOrEmpty(history)) {
                for (LoyaltyHistory h : history) {
                    try {
                    if (h.getLoyaltyHistoryDetails() == null || h.getLoyaltyHistoryDetails().getRewards() == null || h.getLoyaltyHistoryDetails().getRewards().isEmpty()) {
                        continue;
                    }
                    // Boxed Integers are auto-unboxed on +=, so a null reward amount throws and
                    // that entry is skipped through the catch below.
                    Integer points = 0;
                    Integer baseValue = 0;
                    Integer bonus = 0;
                    String desc = "";

                    // First pass: the description follows the subtype, or the Expired status, of
                    // the last reward that matches one. Each matching test adds that reward's
                    // amount to points, so a reward with a listed subtype and Expired status is
                    // added once by each test.
                    for (Reward reward : h.getLoyaltyHistoryDetails().getRewards()) {
                        if (!TextUtils.isEmpty(reward.getRewardSubType())) {
                            // Anniversary is a separate if, not part of the else-if chain below.
                            // It matches none of the names in that chain, so it adds its amount
                            // only once.
                            if (reward.getRewardSubType().equalsIgnoreCase("Anniversary")) {
                                desc = context.getString(R.string.anniversary_bonus);
                                points += reward.getRewardAmount();
                            }
                            if (reward.getRewardSubType().equalsIgnoreCase("Enrollment")) {
                                desc = context.getString(R.string.mvp_rewards_welcome);
                                points += reward.getRewardAmount();
                            } else if (reward.getRewardSubType().equalsIgnoreCase("Goodwill")) {
                                desc = context.getString(R.string.goodwill_points);
                                points += reward.getRewardAmount();
                            } else if (reward.getRewardSubType().equalsIgnoreCase("TokenConv")) {
                                desc = context.getString(R.string.my_way_token_conversion);
                                points += reward.getRewardAmount();
                            } else if (reward.getRewardSubType().equalsIgnoreCase("CertConv")) {
                                desc = context.getString(R.string.my_way_rewards_conversion);
                                points += reward.getRewardAmount();
                            }
                        }
                        if(!TextUtils.isEmpty(reward.getRewardStatus())){
                            if(reward.getRewardStatus().equalsIgnoreCase("Expired")){
                                desc = context.getString(R.string.points_expired);
                                points += reward.getRewardAmount();
                            }
                        }
                    }
                    // The second pass chooses by entry type and order type. It overwrites the
                    // first pass's description, and its sums add to the points already gathered.
                    // Example: an INSTORE entry whose only reward is Earned with subtype Goodwill
                    // and amount 4 ends with points 8, 4 from each pass, and baseValue 4.
                    if (h.getLoyaltyHistoryType().equalsIgnoreCase("MISSING_TRANSACTION")) {
                        desc = context.getString(R.string.missing_points);
                        for (Reward reward : h.getLoyaltyHistoryDetails().getRewards()) {
                            if (!TextUtils.isEmpty(reward.getRewardStatus())) {
                                if (reward.getRewardStatus().equalsIgnoreCase("Earned")) {
                                    points += reward.getRewardAmount();
                                }
                            }
                        }
                    } else if (!TextUtils.isEmpty(h.getLoyaltyHistoryDetails().getOrderType()) && h.getLoyaltyHistoryDetails().getOrderType().equalsIgnoreCase("INSTORE") && !h.getLoyaltyHistoryType().equalsIgnoreCase("REVERT_TRANSACTION")) {
                        // In-restaurant and mobile entries sum the same way. Points take every
                        // Earned amount, baseValue takes only Earned amounts whose subtype is set
                        // and is not "base", and bonus takes every Redeemed amount. Example:
                        // Earned base 10, Earned with subtype Promo 5 and Redeemed 3 give points
                        // 15, baseValue 5 and bonus 3.
                        desc = context.getString(R.string.in_restaurant_purchase);
                        for (Reward instorereward : h.getLoyaltyHistoryDetails().getRewards()) {
                            if (!TextUtils.isEmpty(instorereward.getRewardStatus())) {
                                if (instorereward.getRewardStatus().equalsIgnoreCase("Earned")) {
                                    points += instorereward.getRewardAmount();
                                }
                                if (instorereward.getRewardStatus().equalsIgnoreCase("Earned") && !TextUtils.isEmpty(instorereward.getRewardSubType()) && !instorereward.getRewardSubType().equalsIgnoreCase("base")) {
                                    baseValue += instorereward.getRewardAmount();
                                }
                                if (instorereward.getRewardStatus().equalsIgnoreCase("Redeemed")) {
                                    bonus += instorereward.getRewardAmount();
                                }
                            }
                        }
                    } else if (!TextUtils.isEmpty(h.getLoyaltyHistoryDetails().getOrderType()) && h.getLoyaltyHistoryDetails().getOrderType().equalsIgnoreCase("DIGITAL") && !h.getLoyaltyHistoryType().equalsIgnoreCase("REVERT_TRANSACTION")) {
                        // Excludes revert entries like the in-restaurant branch does, so a DIGITAL
                        // or INSTORE entry of type REVERT_TRANSACTION falls through to the voided
                        // branch below.
                        desc = context.getString(R.string.mobile_purchase);
                        for (Reward mobilereward : h.getLoyaltyHistoryDetails().getRewards()) {
                            if (!TextUtils.isEmpty(mobilereward.getRewardStatus())) {
                                if (mobilereward.getRewardStatus().equalsIgnoreCase("Earned")) {
                                    points += mobilereward.getRewardAmount();
                                }
                                if (mobilereward.getRewardStatus().equalsIgnoreCase("Earned") && !TextUtils.isEmpty(mobilereward.getRewardSubType()) && !mobilereward.getRewardSubType().equalsIgnoreCase("base")) {
                                    baseValue += mobilereward.getRewardAmount();
                                }
                                if (mobilereward.getRewardStatus().equalsIgnoreCase("Redeemed")) {
                                    bonus += mobilereward.getRewardAmount();
                                }
                            }
                        }
                    } else if (h.getLoyaltyHistoryType().equalsIgnoreCase("REVERT_TRANSACTION")) {
                        // Voided entries go by the sign of each Reverted amount. Negative amounts
                        // go to points, and also to baseValue when the subtype is not "base";
                        // positive amounts go to bonus. Example: Reverted -10 base, Reverted -5
                        // Promo and Reverted 2 give points -15, baseValue -5 and bonus 2.
                        desc = context.getString(R.string.voided);
                        for (Reward voidreward : h.getLoyaltyHistoryDetails().getRewards()) {
                            if (!StringUtils.isNullOrEmpty(voidreward.getRewardStatus())) {
                                if (voidreward.getRewardStatus().equalsIgnoreCase("Reverted") && voidreward.getRewardAmount() < 0) {
                                    points += voidreward.getRewardAmount();
                                }
                                if (!StringUtils.isNullOrEmpty(voidreward.getRewardStatus())) {
                                    // getRewardSubType is not checked for null here, so a null
                                    // subtype throws and the catch skips that entry.
                                    if (voidreward.getRewardStatus().equalsIgnoreCase("Reverted") && voidreward.getRewardAmount() < 0 && !voidreward.getRewardSubType().equalsIgnoreCase("base")) {
                                        baseValue += voidreward.getRewardAmount();
                                    }
                                }
                                if (!StringUtils.isNullOrEmpty(voidreward.getRewardStatus())) {
                                    if (voidreward.getRewardStatus().equalsIgnoreCase("Reverted") && voidreward.getRewardAmount() > 0) {
                                        bonus += voidreward.getRewardAmount();
                                    }
                                }

                            }
                        }
                    }
                    // An entry whose rewards matched no rule keeps an empty description and
                    // produces no row.
                    if (!TextUtils.isEmpty(desc)) {
                        String rewardType = "";
                        // rewardType stays empty when the entry has no top-level reward.
                        if (h.getReward() != null) {
                            rewardType = h.getReward().getRewardType();
                        }
                        HistoryItem historyItem = new HistoryItem(DateUtils.reformatIsoToShortDate(h.getLoyaltyHistoryDate()), points, rewardType, desc, baseValue, bonus);
                        historyItems.add(historyItem);
                    }
                    } catch (Exception ignored) {
                    }
                }
            }
        } catch (Exception ignored) {
        }


        return historyItems;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View createView() {
        // Builds the screen root, then inflates the rewards, status and error bodies against
        // progressContainer without attaching them. The tab methods later swap one of these bodies
        // into that container. tierBinding must be set here before bindTabClicks and every later
        // method.
        tierBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.loyalty_tier_view, null, false);
        getActivity().setTitle(getActivity().getString(R.string.accessibility_subway_my_way_page_title));
        rewardsBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.loyalty_tier_my_rewards, tierBinding.progressContainer, false);
        statusBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.loyalty_tier_my_status, tierBinding.progressContainer, false);
        errorBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.loyalty_tier_error_view, tierBinding.progressContainer, false);

        // One progress dialog per view. The show and hide dialog methods reuse it, and
        // getProgressDialog returns it.
        loadingDialog = new ProgressDialog(getActivity());
        bindTabClicks();
        tierBinding.menuIcon.performAccessibilityAction(64, null);
        tierBinding.noticeIcon.performAccessibilityAction(64, null);
        tierBinding.menuIcon.setOnClickListener(this::onCloseClicked);
        // While the presenter reports rewards updating, the close icon is hidden and the footer
        // layout is shown; otherwise only the close icon is visible. iconImage, rewardText and
        // noticeIcon are hidden on both paths.
        if (getPresenter().isRewardsUpdating()) {
            tierBinding.menuIcon.setVisibility(View.GONE);
            tierBinding.iconImage.setVisibility(View.GONE);
            tierBinding.rewardText.setVisibility(View.GONE);
            tierBinding.noticeIcon.setVisibility(View.GONE);
            tierBinding.footerLayout.setVisibility(View.VISIBLE);
        } else {
            tierBinding.menuIcon.setVisibility(View.VISIBLE);
            tierBinding.iconImage.setVisibility(View.GONE);
            tierBinding.rewardText.setVisibility(View.GONE);
            tierBinding.noticeIcon.setVisibility(View.GONE);
            tierBinding.footerLayout.setVisibility(View.GONE);
        }
        walletBinding = tierBinding.contentSection;
        tierBinding.seekBarCard.setClickListener(this::onInfoClicked);
        Window window = getActivity().getWindow();
        window.setStatusBarColor(getActivity().getResources().getColor(R.color.white));
        tierBinding.setPressed(true);
        // The header starts expanded only when the presenter says checkout is possible.
        tierBinding.setExpanded(getPresenter().canCheckout());
        // Tapping the dialog layout collapses the header, and restores the wallet container only
        // if a merch box was shown. Tapping the logo expands the header and always hides the
        // container, so the two handlers switch between these states.
        tierBinding.dialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tierBinding.setExpanded(false);
                if (hasMerchBox) {
                    walletBinding.container.setVisibility(View.VISIBLE);
                }
            }
        });
        tierBinding.logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tierBinding.setExpanded(true);
                walletBinding.container.setVisibility(View.GONE);
            }
        });
        // historyBinding is still null on a first createView call, so this wiring only runs when a
        // history layout already exists. showHistoryTab wires the same button and link each time
        // it inflates the layout again.
        if (historyBinding != null) {
            historyBinding.loadMoreButton.setOnClickListener(v -> {
                loadMoreHistory();
            });
            setupMissingTokensLink();
        }

        // Both fades use the platform fade animations with the duration changed to 3000 ms.
        fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
        fadeInAnimation.setDuration(3000);
        fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
        fadeOutAnimation.setDuration(3000);
        // The divider is visible only while a disclaimer popup is open. showDisclaimerPopup shows
        // it, and the popup's close and dismiss handlers hide it again.
        tierBinding.divider.setVisibility(View.GONE);
        return tierBinding.getRoot();
    }

    private void onCloseClicked(View v) {
        ApptentiveHelper.engage(v.getContext(), "rewards_closed");
        getPresenter().openStoreList();
    }

    private void onInfoClicked(View v) {
        ApptentiveHelper.engage(v.getContext(), "rewards_info_tapped");
        openInfoPage();
    }

    /**
     * applyTabForeground reapplies the current tab's styling. Its return value, which is always
     * selectedTab, is what trackBagIcon receives.
     */
    private void onBagClicked(View v) {
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.CART);
        ApptentiveHelper.engage(v.getContext(), "my_bag");
        getPresenter().closeNavigator();
        int tabTrackVar = applyTabForeground(selectedTab);
        getPresenter().trackBagIcon(tabTrackVar);
    }

    /**
     * The empty-state button records a banner dismiss, then retries the promotion saved by
     * openOffer.
     */
    private void onEmptyPromotionClicked(View v) {
        AnalyticsBanners.trackBannerDismiss(getPresenter().getAnalyticsManagerInstance(), "rewards", "rewards", getActivity().getResources().getString(R.string.analytics_text_empty_promotion).toLowerCase());
        retryPendingPromotion();
    }

    public final void openInfoPage() {
        LoyaltyUtils.showRewardsInfoDialog(new WeakReference<>(getActivity()));
    }

    /**
     * Wires the three tab cards to selectTab with analytics on, plus the bag icon and the
     * empty-state retry button. createView runs it right after inflating the screen layout.
     */
    public final void bindTabClicks() {
        tierBinding.promoCard.setOnClickListener(this::onRewardsTabClicked);
        tierBinding.rewardCard.setOnClickListener(this::onStatusTabClicked);
        tierBinding.summaryCard.setOnClickListener(this::onHistoryTabClicked);
        tierBinding.closeImage.setOnClickListener(this::onBagClicked);
        tierBinding.emptyStateButton.setOnClickListener(this::onEmptyPromotionClicked);
    }

    private void onRewardsTabClicked(View v) {
        selectTab(TAB_REWARDS, true);
    }

    private void onStatusTabClicked(View v) {
        selectTab(TAB_STATUS, true);
    }

    private void onHistoryTabClicked(View v) {
        selectTab(TAB_HISTORY, true);
    }

    /**
     * The title and analytics lists are rebuilt on each call in tab order, so index tab picks the
     * matching name. A tab outside 0 to 2 matches no case; after the first call it then throws on
     * the list lookup.
     */
    public final void selectTab(int tab, boolean trackAnalytics) {
        ArrayList<String> tablist = new ArrayList<String>();
        tablist.add(getActivity().getString(R.string.text_my_rewards_tab));
        tablist.add(getActivity().getString(R.string.text_my_status_tab));
        tablist.add(getActivity().getString(R.string.text_history_tab));
        ArrayList<String> analyticsList = new ArrayList<>();
        analyticsList.add(getActivity().getString(R.string.analytics_my_rewards_tab));
        analyticsList.add(getActivity().getString(R.string.analytics_my_status_tab));
        analyticsList.add(getActivity().getString(R.string.analytics_history_tab));
        if (currentTab == null) {
            currentTab = "rewards";
            currentAnalyticsTab = "rewards";
        }
        // selectedTab is stored before applyTabForeground runs, because that method returns the
        // field rather than its argument.
        selectedTab = tab;
        applyTabForeground(tab);
        switch (tab) {
            case 0:
                PageLoadTracker.getInstance().startScreenTimer(ScreenName.MY_REWARDS);
                // trackNavigation receives the previous tab's analytics name. The field still
                // holds that name because it is updated only after the switch.
                if (trackAnalytics) {
                    getPresenter().trackNavigation(currentAnalyticsTab, "rewards");
                }
                showRewardsTab();
                break;
            case 1:
                PageLoadTracker.getInstance().startScreenTimer(ScreenName.MY_STATUS);
                if (trackAnalytics) {
                    getPresenter().trackNavigation(currentAnalyticsTab, "my status");
                }
                showStatusTab();
                break;
            case 2:
                PageLoadTracker.getInstance().startScreenTimer(ScreenName.MY_HISTORY);
                if (trackAnalytics) {
                    getPresenter().trackNavigation(currentAnalyticsTab, "history");
                }
                showHistoryTab();
                break;
        }
        // The first selection keeps the default "rewards" names as the previous tab
        if(initialTabCounter < 0){
            currentTab = "rewards";
            currentAnalyticsTab = "rewards";
            initialTabCounter++;
        }else {
            // Later calls record the tab just shown, so that it serves as the previous tab on the
            // next switch.
            currentTab = tablist.get(tab);
            currentAnalyticsTab = analyticsList.get(tab);
        }
    }

    /**
     * Marks one tab as selected in the binding, sets the highlight drawable as that card's
     * foreground and clears the other two cards. The history tab makes tabContent INVISIBLE, which
     * hides it but keeps its space; the other tabs show it. An index outside 0 to 2 changes
     * nothing, and the method always returns selectedTab.
     */
    public final int applyTabForeground(int tab) {
        switch (tab) {
            case 0:
                tierBinding.setRewardsTabSelected(true);
                tierBinding.setHistoryTabSelected(false);
                tierBinding.setStatusTabSelected(false);
                tierBinding.promoCard.setForeground(getActivity().getDrawable(R.drawable.bg_loyalty_options));
                tierBinding.rewardCard.setForeground(null);
                tierBinding.summaryCard.setForeground(null);
                tierBinding.tabContent.setVisibility(View.VISIBLE);
                break;
            case 1:
                tierBinding.setRewardsTabSelected(false);
                tierBinding.setHistoryTabSelected(false);
                tierBinding.setStatusTabSelected(true);
                tierBinding.rewardCard.setForeground(getActivity().getDrawable(R.drawable.bg_loyalty_options));
                tierBinding.promoCard.setForeground(null);
                tierBinding.summaryCard.setForeground(null);
                tierBinding.tabContent.setVisibility(View.VISIBLE);
                break;
            case 2:
                tierBinding.setRewardsTabSelected(false);
                tierBinding.setHistoryTabSelected(true);
                tierBinding.setStatusTabSelected(false);
                tierBinding.summaryCard.setForeground(getActivity().getDrawable(R.drawable.bg_loyalty_options));
                tierBinding.promoCard.setForeground(null);
                tierBinding.rewardCard.setForeground(null);
                tierBinding.tabContent.setVisibility(View.INVISIBLE);
                break;
        }
        return selectedTab;
    }

    /**
     * Reattaches the rewards body and starts the points shimmer and the list placeholders. It
     * hides the header row and the list section until data arrives, then requests the rewards.
     * History is also requested when no rows exist and no adapter was built, with showEmptyState
     * set to true, which hasHistory reports.
     */
    public final void showRewardsTab() {
        tierBinding.progressContainer.removeAllViews();
        tierBinding.progressContainer.addView(rewardsBinding.getRoot());
        rewardsBinding.mShimmerSix.setVisibility(View.VISIBLE);
        rewardsBinding.mShimmerSix.startShimmer();
        showRewardsLoading();
        rewardsBinding.mHeaderRow.setVisibility(View.GONE);
        rewardsBinding.mSectionTwo.setVisibility(View.GONE);
        getPresenter().loadRewards();
        if (CollectionUtils.isNullOrEmpty(historyItems) && historyAdapter == null) {
            showEmptyState = true;
            getPresenter().loadHistory("rewards", false);
        }
    }

    /**
     * Shows the status body only when the presenter holds a wallet response. Without one, the
     * error body is shown and an error event is tracked. The status page-load timer is finished
     * here on both paths.
     */
    public final void showStatusTab() {
        tierBinding.emptyState.setVisibility(View.GONE);
        if (getPresenter().getWalletResponse() != null) {
            tierBinding.progressContainer.removeAllViews();
            tierBinding.progressContainer.addView(statusBinding.getRoot());
            bindStatusTier();
            getPresenter().trackMyStatusView();
        } else {
            tierBinding.progressContainer.removeAllViews();
            tierBinding.progressContainer.addView(errorBinding.getRoot());
            getPresenter().trackEvent("my status", "rewards", "my status",
                    getActivity().getString(R.string.loyalty_error_state_token_message_for_analytics));
        }
        PageLoadTracker.getInstance().finishTimer(ScreenName.MY_STATUS);
    }

    /**
     * Needs a wallet with a tier code and a current spend. In that case the seek bar gets a fixed
     * range of 0 to 100 and is made read-only, the three tier names are bound as labels, and the
     * tier rank picks the tier-specific binder. The benefits list and the how-it-works link below
     * are bound on every call.
     */
    public final void bindStatusTier() {
        LoyaltyWalletResponse walletResponse = getPresenter().getWalletResponse();
        if (walletResponse != null && walletResponse.getCurrentTier() != null && !StringUtils.isNullOrEmpty(walletResponse.getCurrentTier().getTierCode()) && walletResponse.getCurrentSpend() != null) {

            // Progress value: a "200" member enrolled in an earlier year who is below the "200"
            // spend gets DEFAULT_POINTS_FOR_REWARD. A "300" member enrolled earlier whose total
            // spend is below the "300" threshold gets FULL_VALUE. Everyone else gets the
            // presenter's computed percent, and the first matching branch wins.
            int tierBonus = walletResponse.getCurrentTier().getTierCode() != null && walletResponse.getCurrentTier().getTierCode().equalsIgnoreCase("200") && DateUtils.isFromDifferentYear(walletResponse.getEnrollmentDate()) && getPresenter().getTierProgressSpend() < getPresenter().getTier200Spend() ? CartUtils.DEFAULT_POINTS_FOR_REWARD :
                    walletResponse.getCurrentTier().getTierCode() != null && walletResponse.getCurrentTier().getTierCode().equalsIgnoreCase("300") && DateUtils.isFromDifferentYear(walletResponse.getEnrollmentDate()) && getPresenter().getTotalSpendInt() < getPresenter().getTier300Spend() ? CartUtils.FULL_VALUE :
                            getPresenter().computeProgressPercent(getPresenter().getTierProgressSpend(), getPresenter().getTier300SpendOrDefault(), getPresenter().getTier200Spend(), walletResponse.getCurrentTier().getTierCode());
            statusBinding.setStoreDistance(CartUtils.getTierName(getPresenter().getStorage(), "100", getActivity().getApplicationContext()));
            statusBinding.setStorePhone(CartUtils.getTierName(getPresenter().getStorage(), "200", getActivity().getApplicationContext()));
            statusBinding.setStoreHours(CartUtils.getTierName(getPresenter().getStorage(), "300", getActivity().getApplicationContext()));
            statusBinding.radiusSeekBar.setMax(100);
            statusBinding.radiusSeekBar.setProgress(tierBonus);
            statusBinding.radiusSeekBar.setClickable(false);
            statusBinding.radiusSeekBar.setFocusable(false);
            statusBinding.radiusSeekBar.setEnabled(false);
            // Ranks 2 and 3 have their own binders, and any other rank is bound as the rising star
            // tier. A null rank leaves the tier-specific views unchanged.
            if (walletResponse.getCurrentTier().getTierRank() != null) {
                switch (walletResponse.getCurrentTier().getTierRank()) {
                    case 2:
                        bindCaptainTier(walletResponse);
                        break;
                    case 3:
                        bindAllStarTier(walletResponse);
                        break;
                    default:
                        bindRisingStarTier(walletResponse);
                        break;
                }
            }
        }

        BenefitsAdapter adapter = new BenefitsAdapter(getActivity(), getPresenter().getStorage(), getPresenter());
        statusBinding.storeList.setAdapter(adapter);
        statusBinding.storeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        statusBinding.infoLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().trackHowItWorks();
                getPresenter().showHowItWorks();
            }
        });
    }

    /**
     * The tier binders share these steps: set the tier badge, set a binding flag, write the spend
     * message, then write the expiry. The expiry is reformatted from an ISO timestamp with
     * milliseconds to month/day/year; an empty result binds an empty string, so no "through" text
     * is shown.
     */
    public final void bindRisingStarTier(LoyaltyWalletResponse walletResponse) {
        statusBinding.closeIcon.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ic_group_recruit_inner));
        statusBinding.setShowError(true);
        updateNextTierSpend(walletResponse);
        String expiry = DateUtils.reformatDateWithEmptyCheck(walletResponse.getCurrentTier().getExpirationDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "MM/dd/yyyy");
        statusBinding.directionsIcon.setVisibility(View.VISIBLE);
        statusBinding.extraLabel.setVisibility(View.GONE);
        statusBinding.directionsIcon.setBackgroundResource(R.drawable.rising_star_label);
        statusBinding.setExpiryText(StringUtils.isNullOrEmpty(expiry) ? "" : getActivity().getString(R.string.through_text, expiry));
    }

    /**
     * Captain binder. It differs from the rising star binder only in its badge drawable, its label
     * drawable and the binding flag it sets.
     */
    public final void bindCaptainTier(LoyaltyWalletResponse walletResponse) {
        statusBinding.closeIcon.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ic_group_captain_inner));
        statusBinding.setShowLoading(true);
        updateNextTierSpend(walletResponse);
        String expiry = DateUtils.reformatDateWithEmptyCheck(walletResponse.getCurrentTier().getExpirationDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "MM/dd/yyyy");
        statusBinding.directionsIcon.setVisibility(View.VISIBLE);
        statusBinding.extraLabel.setVisibility(View.GONE);
        statusBinding.directionsIcon.setBackgroundResource(R.drawable.hot_shot_label);
        statusBinding.setExpiryText(StringUtils.isNullOrEmpty(expiry) ? "" : getActivity().getString(R.string.through_text, expiry));
    }

    /**
     * All-star binder; it does not call updateNextTierSpend. Its spend message comes from
     * updateAllStarSpend for earlier-year members still below the "300" spend, and is the
     * highest-tier text otherwise.
     */
    public final void bindAllStarTier(LoyaltyWalletResponse walletResponse) {
        statusBinding.closeIcon.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ic_group_allstar_inner));
        statusBinding.setShowEmpty(true);
        statusBinding.setShowFavorite(true);
        if (walletResponse.getCurrentTier().getTierCode() != null && walletResponse.getCurrentTier().getTierCode().equalsIgnoreCase("300") && DateUtils.isFromDifferentYear(walletResponse.getEnrollmentDate()) && getPresenter().getTotalSpendInt() < getPresenter().getTier300Spend()) {

            updateAllStarSpend(walletResponse);
        } else {
            statusBinding.setShowFavorite(true);
            statusBinding.setStoreAddress(getActivity().getString(R.string.you_are_at_highest));
        }
        String expiry = DateUtils.reformatDateWithEmptyCheck(walletResponse.getCurrentTier().getExpirationDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "MM/dd/yyyy");
        statusBinding.directionsIcon.setVisibility(View.VISIBLE);
        statusBinding.extraLabel.setVisibility(View.GONE);
        statusBinding.directionsIcon.setBackgroundResource(R.drawable.the_boss_label);
        statusBinding.setExpiryText(StringUtils.isNullOrEmpty(expiry) ? "" : getActivity().getString(R.string.through_text, expiry));
    }

    /**
     * Writes the spend-to-next-tier message for the first next tier whose rank is exactly one
     * above the current rank and whose additional spend is set. A null current rank skips every
     * tier, and an exception inside the try moves on to the next tier. showFavorite is true when
     * the required spend is at or below CartUtils.DEFAULT_FEE.
     */
    public final void updateNextTierSpend(LoyaltyWalletResponse walletResponse) {
        if (walletResponse.getNextTier() == null || walletResponse.getNextTier().isEmpty()) {
            return;
        }
        for (int i = 0; i < walletResponse.getNextTier().size(); i++) {
            if (walletResponse.getCurrentTier().getTierRank() == null || walletResponse.getNextTier().get(i).getTierRank() != walletResponse.getCurrentTier().getTierRank() + 1) {
                continue;
            }
            String tierbonus = walletResponse.getNextTier().get(i).getTierRank() == 2 ? CartUtils.getTierName(getPresenter().getStorage(), "200", getActivity().getApplicationContext()) :
                    walletResponse.getNextTier().get(i).getTierRank() == 3 ? CartUtils.getTierName(getPresenter().getStorage(), "300", getActivity().getApplicationContext()) : "";
            try {
                if (walletResponse.getNextTier().get(i) != null && walletResponse.getNextTier().get(i).getAdditionalSpendRequired() != null) {
                    boolean shouldShowFavorite = !(walletResponse.getNextTier().get(i).getAdditionalSpendRequired() > CartUtils.DEFAULT_FEE);
                    statusBinding.setShowFavorite(shouldShowFavorite);
                    // Formats with US symbols so the decimal separator is always a dot, e.g. 7.5
                    // becomes "7.50". For fr-CA the dot is then swapped, giving "7,50", before the
                    // value goes into the currency string.
                    DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                    String spendStr = df.format(walletResponse.getNextTier().get(i).getAdditionalSpendRequired());
                    if (spendStr.endsWith(".0")) {
                        int endIndex = spendStr.lastIndexOf(".0");
                        if (endIndex != -1) {
                            spendStr = spendStr.substring(0, endIndex);
                        }
                    }
                    if (LocaleUtils.resolveLanguageTag(getPresenter().getStorage()).equalsIgnoreCase("fr-CA")) {
                        spendStr = spendStr.replace(".", ",");
                    }
                    String currencySpend = getActivity().getString(R.string.currency, spendStr);
                    // Captain members enrolled in an earlier year get the remaining spend for this tier
                    if (walletResponse.getCurrentTier().getTierCode() != null && walletResponse.getCurrentTier().getTierCode().equalsIgnoreCase("200") && DateUtils.isFromDifferentYear(walletResponse.getEnrollmentDate()) && getPresenter().getTierProgressSpend() < getPresenter().getTier200Spend()) {

                        tierbonus = CartUtils.getTierName(getPresenter().getStorage(), "200", getActivity().getApplicationContext());
                        DecimalFormat df2 = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                        // The remaining amount is the "200" spend minus the presenter's amount to
                        // the next tier; e.g. 150 and 40 give "110.00". The string is parsed back
                        // after turning any comma into a dot, so the fr-CA form can still be
                        // compared with DEFAULT_FEE.
                        String spendTotalStr = df2.format(getPresenter().getTier200Spend() - getPresenter().getAmountToNextTier());
                        if (LocaleUtils.resolveLanguageTag(getPresenter().getStorage()).equalsIgnoreCase("fr-CA")) {
                            spendTotalStr = spendTotalStr.replace(".", ",");
                        }
                        String spendTotal = getActivity().getString(R.string.currency, spendTotalStr);
                        boolean shouldShowfav = !(Double.parseDouble(spendTotalStr.replace(",", ".")) > CartUtils.DEFAULT_FEE);
                        statusBinding.setShowFavorite(shouldShowfav);
                        statusBinding.setStoreAddress(getActivity().getString(R.string.spend_more_text_captain, spendTotal, tierbonus));
                        return;
                    }
                    statusBinding.setStoreAddress(getActivity().getString(R.string.spend_more_text, currencySpend, tierbonus));
                    return;
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Builds the same remaining-spend message as the earlier-year captain case, from the "300"
     * spend; e.g. 300 and 120 give "180.00", or "180,00" for fr-CA. On any exception the previous
     * text and flag stay in place.
     */
    public final void updateAllStarSpend(LoyaltyWalletResponse walletResponse) {
        String tierbonus = CartUtils.getTierName(getPresenter().getStorage(), "300", getActivity().getApplicationContext());
        try {
            DecimalFormat df2 = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
            String spendTotalStr = df2.format(getPresenter().getTier300Spend() - getPresenter().getAmountToNextTier());
            if (LocaleUtils.resolveLanguageTag(getPresenter().getStorage()).equalsIgnoreCase("fr-CA")) {
                spendTotalStr = spendTotalStr.replace(".", ",");
            }
            String spendTotal = getActivity().getString(R.string.currency, spendTotalStr);
            boolean shouldShowfav = !(Double.parseDouble(spendTotalStr.replace(",", ".")) > CartUtils.DEFAULT_FEE);
            statusBinding.setShowFavorite(shouldShowfav);
            statusBinding.setStoreAddress(getActivity().getString(R.string.spend_more_text_captain, spendTotal, tierbonus));
        } catch (Exception ignored) {
        }
    }

    /**
     * Inflates the history layout again on every visit and drops the old adapter, so
     * setupHistoryList builds a new adapter for the new RecyclerView over the retained
     * historyItems. With the loyalty-disabled flag on, the error state is shown and no request is
     * made. Otherwise, with no cached history a load starts and showEmptyState is set to false; a
     * cached history is shown at once with the current points balance.
     */
    public final void showHistoryTab() {
        tierBinding.emptyState.setVisibility(View.GONE);
        if (getPresenter().getWalletResponse() != null) {
            getPresenter().trackHistoryView();
        } else {
            getPresenter().trackEvent("history", "rewards", "history",
                    getActivity().getString(R.string.loyalty_error_state_token_message_for_analytics));
        }
        tierBinding.progressContainer.removeAllViews();
        historyBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.rewards_history, tierBinding.progressContainer, false);
        historyBinding.setShowLoading(false);
        tierBinding.progressContainer.addView(historyBinding.getRoot());
        historyAdapter = null;

        historyBinding.loadMoreButton.setOnClickListener(view -> this.onLoadMoreClicked(view));

        setupMissingTokensLink();

        if (!LaunchDarklyFlags.isLoyaltyDisabled()) {
            if (getPresenter().getHistory() == null) {
                showHistoryLoading();
                showEmptyState = false;
                getPresenter().loadHistory("history", false);
            } else {
                hideHistoryLoading();
                int points = getPresenter().getAvailablePointsBalance();
                showHistoryPoints(points);
            }
        } else {
            hideHistoryLoading();
            showHistoryError();
        }
    }

    private void onLoadMoreClicked(View v) {
        loadMoreHistory();
    }

    /**
     * Records the request as a rewards action before the presenter opens its dialog.
     */
    private void onSubmitMissingTokensClicked(View view) {
        getPresenter().trackRewardsAction(getActivity().getString(R.string.loyalty_history_activity_submit_missing_tokens_request_for_analytics));
        getPresenter().showCartDialog(getActivity());
    }

    /**
     * Needs historyAdapter, which exists only after showHistoryPoints has run for the current
     * layout. After revealing the next page it scrolls itemsList to the adapter's last position.
     * It then updates the button, which may fetch another page, and records the count for the
     * following page.
     */
    public void loadMoreHistory() {
        historyAdapter.loadMore();
        historyAdapter.notifyDataSetChanged();
        tierBinding.itemsList.scrollToPosition(historyAdapter.getItemCount() - 1);
        updateLoadMoreVisibility(historyAdapter.getAllItems());
        trackLoadMoreAnalytics(historyAdapter.getAllItems());
    }

    /**
     * Repeats the remaining-row arithmetic from updateLoadMoreVisibility to report how many rows
     * the next tap will reveal, at most 5. Nothing is tracked when there are 5 or fewer rows in
     * total, or when no rows remain hidden. Exceptions are swallowed, so an analytics failure does
     * not reach the caller.
     */
    public final void trackLoadMoreAnalytics(ArrayList<HistoryItem> historyItems) {
        try {
            if (!CollectionUtils.isNullOrEmpty(historyItems) && historyItems.size() > 5) {
                ArrayList<HistoryItem> displayedItems = historyAdapter != null ? historyAdapter.getDisplayedItems() : new ArrayList<>();
                int remaining = historyItems.size() - displayedItems.size();
                if (remaining > 0) {
                    int nextToLoad = Math.min(remaining, 5);
                    String analyticTrack = String.format(getActivity().getString(
                            R.string.accessibility_loyalty_history_load_more_transactions_for_analytics), nextToLoad);
                    getPresenter().trackRewardsAction(analyticTrack);
                }
            }

        } catch (Exception ignore) {
        }
    }

    /**
     * Counts a page request and asks the presenter to schedule a refresh. showRefreshing resets
     * the count to 0.
     */
    @Override
    public void onNextPage() {
        pageCount = pageCount + 1;
        getPresenter().scheduleRefresh();
    }

    /**
     * Runs the empty onViewResumed hook before the base class shows the error.
     */
    @Override
    public void showError(String title, String message) {
        this.onViewResumed();
        super.showError(title, message);
    }

    @Override
    public void onViewPaused() {

    }

    @Override
    public void onViewResumed() {

    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * The unavailable-restaurant event is recorded before the duplicate check, so it is sent even
     * when a popup is already open and no new one appears. The popup spans the full display width
     * in pixels with wrapped height and is cancelable. Its button dismisses it before running the
     * callback.
     */
    @Override
    public void showStoreDialog(ConfirmCallback confirmCallback) {
        CartUtils.trackRestaurantUnavailable(getPresenter().getAnalyticsManagerInstance(), "rewards");
        if (storeCloseDialog != null && storeCloseDialog.isShowing()) {
            return;
        }
        storeCloseDialog = new AccessibleDialog(getActivity());
        storeClosePopupBinding =
                DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.store_close_error_popup, null, false);
        storeClosePopupBinding.pointsText.setOnClickListener(v -> onStoreCloseConfirmed(confirmCallback, v));
        storeCloseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        storeCloseDialog.setContentView(storeClosePopupBinding.getRoot());
        storeCloseDialog.setCancelable(true);
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        if(storeCloseDialog.getWindow() != null) {
            storeCloseDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        storeCloseDialog.show();
    }

    private void onStoreCloseConfirmed(ConfirmCallback confirmCallback, View v) {
        storeCloseDialog.dismiss();
        confirmCallback.onConfirm();
    }

    @Override
    public void showAlert(String title, String message) {
        // A plain alert whose single OK button only dismisses it.
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getActivity().getString(R.string.txt_ok), (dialog, which) -> {
                    dismissDialog(dialog, which);
                }).create().show();
    }

    @Override
    public void onPromotionRemove(PaydiantPromotion promotion) {
        getPresenter().addPromotionToCart(promotion);
    }

    /**
     * Hides any earlier empty-state banner, then routes by offer type. "Non S&D" offers go to
     * showPromotion. Other offers show the progress dialog and open directly when a store is
     * selected, and open in a modal when no store is selected. offerType must be non-null for the
     * first comparison.
     */
    @Override
    public void onPromotionAdd(PaydiantPromotion promotion) {
        tierBinding.emptyState.setVisibility(View.GONE);
        if (promotion.offerType.equalsIgnoreCase("Non S&D")) {
            getPresenter().showPromotion(promotion);
        } else if (getPresenter().getStorage().getStoreId() != null) {
            showProgressDialog();
            getPresenter().openPromotion(promotion, getPresenter());
        } else {
            getPresenter().openPromotionModal(promotion, getPresenter());
        }
    }

    /**
     * Forwards the click, its position and its language to the reward click tracker along with the
     * analytics manager.
     */
    @Override
    public void onPromotionTracked(PaydiantPromotion promotion, int position, String viewType, int language) {
        promotionTracker.trackRewardClick(promotion, position, language, getPresenter().getAnalyticsManagerInstance());
    }

    /**
     * Static helper used as the OK handler in showAlert.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Runs only for wallets whose tier code is set and is not "100". For those, the header is
     * shown using the first promotion that passes the type filter, and hidden again when none
     * does. The text uses the first word of the promotion type and its display expiry date. Any
     * exception is logged and leaves the views as they were.
     */
    public final void showBonusBanner() {
        try {
            if (getPresenter().getWalletResponse() != null
                    && getPresenter().getWalletResponse().getCurrentTier() != null
                    && getPresenter().getWalletResponse().getCurrentTier().getTierCode() != null
                    && !getPresenter().getWalletResponse().getCurrentTier().getTierCode().equalsIgnoreCase("100")
            ) {
                rewardsBinding.mHeader.setVisibility(View.VISIBLE);
                AdobePromotion promotionForBonusBanner = null;
                ArrayList<AdobePromotion> promotions = getPresenter().getAdobePromotions();
                ArrayList<AdobePromotion> filteredPromotions =
                        CartUtils.filterPromotionsByType(getPresenter().getStorage(), promotions);
                if (!filteredPromotions.isEmpty()) {
                    promotionForBonusBanner = filteredPromotions.get(0);
                }
                if (promotionForBonusBanner != null) {
                    String content = getActivity().getResources().getString(R.string.bonus_banner_text,promotionForBonusBanner.getPromotionType().split(" ")[0],
                            DateUtils.toDisplayDate(promotionForBonusBanner.getExpirationDate()));
                    SpannableString spannableString = new SpannableString(content);
                    // The span's own onClick is empty; the label's click listener below opens the
                    // disclaimer. updateDrawState does not call super, so the default link colour
                    // and underline are replaced by a regular asset typeface in black, and the
                    // UnderlineSpan below adds the underline back.
                    ClickableSpan clickableSpan = new ClickableSpan() {

                        @Override
                        public void onClick(View widget) {
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            Typeface plain = Typeface.createFromAsset(getActivity().getAssets(),
                                    "fonts/SubwaySansLCGApp-Regular.ttf");
                            ds.setTypeface(plain);
                            ds.setColor(Color.BLACK);
                        }
                    };
                    // The linked range runs from two characters after the first bullet to the end
                    // of the text, skipping the bullet and the character after it. If there is no
                    // bullet, indexOf gives -1 and the range starts at index 1.
                    spannableString.setSpan(clickableSpan, content.indexOf("•") + 2,
                            content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new UnderlineSpan(), content.indexOf("•") + 2,
                            content.length(), 0);
                    // LinkMovementMethod makes the TextView pass touches to its spans.
                    rewardsBinding.mLabelTwo.setMovementMethod(new LinkMovementMethod());
                    rewardsBinding.mLabelTwo.setText(spannableString);
                    AdobePromotion finalPromotionForBonusBanner = promotionForBonusBanner;
                    rewardsBinding.mLabelTwo.setOnClickListener(v -> onMerchPromoClicked(finalPromotionForBonusBanner,v));
                } else {
                    rewardsBinding.mHeader.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Logger.error("Error: %s", e.getMessage());
        }
    }

    private void onMerchPromoClicked(AdobePromotion adobePromotion,View view) {
        CartUtils.showDisclaimerPopup(adobePromotion.getLegalDisclaimersDisplayText(),getActivity());
    }

    /**
     * Builds rows from the response and appends them to historyItems. The list is shown with the
     * current balance only when this response produced rows. A null response, or one with no
     * usable entries, shows the error state even if earlier responses filled the list.
     */
    @Override
    public void showHistory(LoyaltyHistoryResponse response) {
        if (response != null) {
            int points = getPresenter().getAvailablePointsBalance();
            ArrayList<HistoryItem> existingItems = buildHistoryItems(getActivity(), response.getLoyaltyHistory());
            historyItems.addAll(existingItems);
            if (!CollectionUtils.isNullOrEmpty(existingItems)) {
                showHistoryPoints(points);
            } else {
                hideHistoryLoading();
                showHistoryError();
            }
        } else {
            hideHistoryLoading();
            showHistoryError();
        }
    }

    /**
     * Success state for history: it shows the list area, the formatted balance and the paged list,
     * then finishes the history page-load timer. Calls made before the history tab is shown return
     * at once, because historyBinding is still null.
     */
    public void showHistoryPoints(int points) {
        if (historyBinding == null) {
            return;
        }
        historyBinding.loadMoreButton.setVisibility(View.VISIBLE);
        historyBinding.container.setVisibility(View.VISIBLE);
        historyBinding.missingTokensLink.setVisibility(View.VISIBLE);
        historyBinding.summaryBar.setVisibility(View.VISIBLE);
        String pts = CartUtils.formatCount(points) + " " + getActivity().getResources().getString(R.string.points_loyalty);
        historyBinding.pointsTotal.setText(pts);
        historyBinding.emptyView.setVisibility(View.GONE);
        tierBinding.setVisible(false);
        tierBinding.setEnabled(false);
        tierBinding.executePendingBindings();
        setupHistoryList(historyItems);
        PageLoadTracker.getInstance().finishTimer(ScreenName.MY_HISTORY);
    }

    /**
     * Replaces the history body with the shared error layout. It reads historyBinding without a
     * null check, so the history tab must have been shown first.
     */
    @Override
    public void showEmptyHistory() {
        tierBinding.tabContent.setVisibility(View.VISIBLE);
        historyBinding.summaryBar.setVisibility(View.GONE);
        tierBinding.progressContainer.removeAllViews();
        tierBinding.progressContainer.addView(errorBinding.getRoot());
    }

    /**
     * Stops the points shimmer. If the presenter reports load errors, the error layout replaces
     * the body. Otherwise the rewards body stays, with the header row and header text visible and
     * the points sections hidden.
     */
    @Override
    public void onWalletError() {
        rewardsBinding.mShimmerSix.stopShimmer();
        rewardsBinding.mShimmerSix.setVisibility(View.GONE);

        if (getPresenter().hasLoadErrors()) {
            tierBinding.progressContainer.removeAllViews();
            tierBinding.progressContainer.addView(errorBinding.getRoot());
        } else {
            rewardsBinding.mHeaderRow.setVisibility(View.VISIBLE);
            rewardsBinding.mSectionOne.setVisibility(View.GONE);
            rewardsBinding.mSectionOneTitle.setVisibility(View.GONE);
            rewardsBinding.mSectionThreeText.setVisibility(View.GONE);
            rewardsBinding.mHeaderText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void refresh() {
        if (promotionAdapter != null) {
            promotionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fallback rewards list used when reward data could not be loaded; hasMerchBox is set even if
     * the rewards layout is missing. With load errors the error layout replaces the body.
     * Otherwise two header rows with error texts are shown; when the merch flag is on and the box
     * has a card type, the offers header drops its error and a merch card is appended.
     */
    @Override
    public void showMerchBox(SubwayMerchBox subwayMerchBox) {
        hasMerchBox = true;
        if (rewardsBinding != null) {
            rewardsBinding.mShimmerSix.stopShimmer();
            rewardsBinding.mShimmerSix.setVisibility(View.GONE);
            hideRewardsLoading();
            String analyticTrack = "We’re sorry, we can’t retrieve your Rewards information right now, please try again later";
            if (getPresenter().hasLoadErrors()) {
                tierBinding.progressContainer.removeAllViews();
                tierBinding.progressContainer.addView(errorBinding.getRoot());
            } else {
                ArrayList<BasePromotion> data = new ArrayList<>();
                PaydiantPromotion rewardsPromotion = new PaydiantPromotion();
                rewardsPromotion.setViewType(1);
                rewardsPromotion.setViewHeader(getActivity().getString(R.string.text_my_rewards));
                rewardsPromotion.setShowErrorForRewards(true);
                rewardsPromotion.setShowText(getActivity().getString(R.string.rewards_we_cant_text));
                rewardsPromotion.setShowDisclaimer(false);
                data.add(rewardsPromotion);
                PaydiantPromotion promotion = new PaydiantPromotion();
                promotion.setViewType(1);
                promotion.setViewHeader(getActivity().getString(R.string.my_exclusive_offers));
                promotion.setShowErrorForRewards(true);
                promotion.setShowText(getActivity().getString(R.string.exclusive_we_cant_text));
                promotion.setShowDisclaimer(false);
                data.add(promotion);
                if (LaunchDarklyFlags.isSubwayMerchEnabled() && subwayMerchBox != null && !TextUtils.isEmpty(subwayMerchBox.getCardType())) {
                    promotion.setShowErrorForRewards(false);
                    PaydiantPromotion subwayMerchPromo = new PaydiantPromotion();
                    subwayMerchPromo.setViewType(2);
                    subwayMerchPromo.setSubwayMerchBox(subwayMerchBox);
                    data.add(subwayMerchPromo);
                }
                if (!LaunchDarklyFlags.isSubwayMerchEnabled() &&
                        subwayMerchBox != null && !TextUtils.isEmpty(subwayMerchBox.getCardType())) {
                    // The offers error is added to the analytics text only when the box has a card
                    // type and the merch flag is off.
                    analyticTrack = "We’re sorry, we can’t retrieve your Rewards information right now, please try again later | We’re sorry, we can’t retrieve your Offers information right now, please try again later";
                }
                promotionAdapter = new RewardsAdapter(data, getActivity(), this, getPresenter().getAnalyticsManagerInstance(), getPresenter().getStorage(), getPresenter().getWalletResponse());
                hideRewardsLoading();
                rewardsBinding.mSectionTwo.setVisibility(View.VISIBLE);
                rewardsBinding.mList.setVisibility(View.VISIBLE);
                rewardsBinding.mSectionTwoText.setVisibility(View.GONE);
                rewardsBinding.mSectionTwoTitle.setVisibility(View.GONE);
                rewardsBinding.mSectionOneText.setVisibility(View.GONE);
                rewardsBinding.mList.setAdapter(promotionAdapter);
                rewardsBinding.mList.setLayoutManager(new LinearLayoutManager(getActivity()));
            }
            getPresenter().trackEvent("rewards", "rewards", "rewards", analyticTrack.toLowerCase());
        }
        // Finished outside the null check, so the rewards timer is closed even when the rewards
        // layout was never inflated.
        PageLoadTracker.getInstance().finishTimer(ScreenName.MY_REWARDS);
    }

    /**
     * Builds the rewards list from header rows and promotions. When showErrorPoints is false, the
     * points balance is first rebound through onWalletLoaded.
     */
    @Override
    public void showRewards(GuestLookUpResponse response, List<PaydiantPromotion> promoRewards, List<PaydiantPromotion> promoOffers, boolean showErrorPoints, SubwayMerchBox subwayMerchBox) {
        if (!showErrorPoints) {
            onWalletLoaded();
        }
        if (rewardsBinding != null) {
            String analyticTrack = "We’re sorry, we can’t retrieve your Rewards information right now, please try again later";
            ArrayList<BasePromotion> data = new ArrayList<>();
            // When both lists arrive, the rewards header and rewards come first. Only with the
            // non-S&D offers flag on do the offers header, the offers and an optional merch card
            // follow. Empty-state texts and their analytics depend on which list is empty, checked
            // as both, then offers only, then rewards only; the error prefix is added when no
            // wallet response is held.
            if (promoRewards != null && promoOffers != null) {
                if (getPresenter().getWalletResponse() != null) {
                    getPresenter().trackRewardsView();
                } else {
                    getPresenter().trackEvent("rewards", "rewards", "rewards",
                            analyticTrack.toLowerCase());
                }
                BasePromotion reward = new PaydiantPromotion();
                reward.setViewType(1);
                reward.setViewHeader(getActivity().getString(R.string.text_my_rewards));
                data.add(reward);
                if (!promoRewards.isEmpty()) {
                    data.addAll(promoRewards);
                }
                if (LaunchDarklyFlags.isNonSndOffersEnabled()) {
                    BasePromotion offers = new PaydiantPromotion();
                    offers.setViewType(1);
                    offers.setViewHeader(getActivity().getString(R.string.my_exclusive_offers));
                    data.add(offers);
                    if (!promoOffers.isEmpty()) {
                        data.addAll(promoOffers);
                    }
                    if (LaunchDarklyFlags.isSubwayMerchEnabled() && subwayMerchBox != null && !TextUtils.isEmpty(subwayMerchBox.getCardType())) {
                        PaydiantPromotion subwayMerchPromo = new PaydiantPromotion();
                        subwayMerchPromo.setViewType(2);
                        subwayMerchPromo.setSubwayMerchBox(subwayMerchBox);
                        data.add(subwayMerchPromo);
                    }
                    if (promoRewards.isEmpty() && promoOffers.isEmpty()) {
                        offers.setShowDisclaimer(true);
                        reward.setShowDisclaimer(true);
                        reward.setShowText(getActivity().getString(R.string.rewards_not_present));
                        offers.setShowText(getActivity().getString(R.string.exclusive_not_present_text));
                        reward.setShowErrorForRewards(false);
                        offers.setShowErrorForRewards(false);
                        analyticTrack = "You don’t have any rewards at the moment | You don’t have any exclusive offers at the moment";
                        if (getPresenter().getWalletResponse() == null) {
                            analyticTrack = "We’re sorry, we can’t retrieve your Rewards information right now, please try again later | You don’t have any rewards at the moment | You don’t have any exclusive offers at the moment";
                        }
                        getPresenter().trackEvent("rewards", "rewards", "rewards", analyticTrack.toLowerCase());

                    } else if (promoOffers.isEmpty()) {
                        offers.setShowDisclaimer(true);
                        offers.setShowText(getActivity().getString(R.string.exclusive_not_present_text));
                        reward.setShowErrorForRewards(false);
                        analyticTrack = "You don’t have any exclusive offers at the moment";
                        if (getPresenter().getWalletResponse() == null) {
                            analyticTrack = "We’re sorry, we can’t retrieve your Rewards information right now, please try again later | You don’t have any exclusive offers at the moment";
                        }
                        getPresenter().trackEvent("rewards", "rewards", "rewards", analyticTrack.toLowerCase());
                    } else if (promoRewards.isEmpty()) {
                        reward.setShowText(getActivity().getString(R.string.rewards_not_present));
                        reward.setShowDisclaimer(true);
                        reward.setShowErrorForRewards(false);
                        analyticTrack = "You don’t have any rewards at the moment";
                        if (getPresenter().getWalletResponse() == null) {
                            analyticTrack = "We’re sorry, we can’t retrieve your Rewards information right now, please try again later | You don’t have any rewards at the moment";
                        }
                        getPresenter().trackEvent("rewards", "rewards", "rewards", analyticTrack.toLowerCase());
                    }
                }
                // Section two text is shown only when both lists have items, whatever the offers
                // flag is.
                if (!promoRewards.isEmpty() && !promoOffers.isEmpty()) {
                    rewardsBinding.mSectionTwoText.setVisibility(View.VISIBLE);
                } else {
                    rewardsBinding.mSectionTwoText.setVisibility(View.GONE);
                }
                promotionAdapter = new RewardsAdapter(data, getActivity(), this, getPresenter().getAnalyticsManagerInstance(), getPresenter().getStorage(), getPresenter().getWalletResponse());
                hideRewardsLoading();
                rewardsBinding.mSectionTwo.setVisibility(View.VISIBLE);
                rewardsBinding.mList.setVisibility(View.VISIBLE);
                rewardsBinding.mSectionTwoTitle.setVisibility(View.GONE);
                rewardsBinding.mSectionOneText.setVisibility(View.GONE);
                rewardsBinding.mList.setAdapter(promotionAdapter);
                rewardsBinding.mList.setLayoutManager(new LinearLayoutManager(getActivity()));
            } else {
                BasePromotion reward = new PaydiantPromotion();
                reward.setViewType(1);
                reward.setViewHeader(getActivity().getString(R.string.text_my_rewards));
                data.add(reward);
                BasePromotion offers = new PaydiantPromotion();
                offers.setViewType(1);
                offers.setViewHeader(getActivity().getString(R.string.my_exclusive_offers));
                data.add(offers);
                if ((promoRewards == null && promoOffers == null)) {
                    offers.setShowDisclaimer(true);
                    reward.setShowDisclaimer(true);
                    reward.setShowText(getActivity().getString(R.string.rewards_not_present));
                    offers.setShowText(getActivity().getString(R.string.exclusive_not_present_text));
                    reward.setShowErrorForRewards(false);
                    offers.setShowErrorForRewards(false);
                    analyticTrack = "You don’t have any rewards at the moment | You don’t have any exclusive offers at the moment";
                    if (getPresenter().getWalletResponse() == null) {
                        analyticTrack = "We’re sorry, we can’t retrieve your Rewards information right now, please try again later | You don’t have any rewards at the moment | You don’t have any exclusive offers at the moment";
                    }
                    getPresenter().trackEvent("rewards", "rewards", "rewards", analyticTrack.toLowerCase());
                } else if (promoOffers == null) {
                    offers.setShowDisclaimer(true);
                    offers.setShowText(getActivity().getString(R.string.exclusive_not_present_text));
                    offers.setShowErrorForRewards(false);
                    analyticTrack = "You don’t have any exclusive offers at the moment";
                    if (getPresenter().getWalletResponse() == null) {
                        analyticTrack = "We’re sorry, we can’t retrieve your Rewards information right now, please try again later | You don’t have any exclusive offers at the moment";
                    }
                    getPresenter().trackEvent("rewards", "rewards", "rewards", analyticTrack.toLowerCase());
                } else if (promoRewards == null) {
                    reward.setShowText(getActivity().getString(R.string.rewards_not_present));
                    reward.setShowDisclaimer(true);
                    reward.setShowErrorForRewards(false);
                    analyticTrack = "You don’t have any rewards at the moment";
                    if (getPresenter().getWalletResponse() == null) {
                        analyticTrack = "We’re sorry, we can’t retrieve your Rewards information right now, please try again later | You don’t have any rewards at the moment";
                    }
                    getPresenter().trackEvent("rewards", "rewards", "rewards", analyticTrack.toLowerCase());
                }
                if (LaunchDarklyFlags.isSubwayMerchEnabled() && subwayMerchBox != null && !TextUtils.isEmpty(subwayMerchBox.getCardType())) {
                    offers.setShowDisclaimer(false);
                    PaydiantPromotion subwayMerchPromo = new PaydiantPromotion();
                    subwayMerchPromo.setViewType(2);
                    subwayMerchPromo.setSubwayMerchBox(subwayMerchBox);
                    data.add(subwayMerchPromo);
                }
                promotionAdapter = new RewardsAdapter(data, getActivity(), this, getPresenter().getAnalyticsManagerInstance(), getPresenter().getStorage(), getPresenter().getWalletResponse());
                hideRewardsLoading();
                rewardsBinding.mSectionTwo.setVisibility(View.VISIBLE);
                rewardsBinding.mList.setVisibility(View.VISIBLE);
                rewardsBinding.mSectionTwoTitle.setVisibility(View.GONE);
                rewardsBinding.mSectionOneText.setVisibility(View.GONE);
                rewardsBinding.mList.setAdapter(promotionAdapter);
                rewardsBinding.mList.setLayoutManager(new LinearLayoutManager(getActivity()));
            }
        }
        // Finished on every path, including when rewardsBinding is null.
        PageLoadTracker.getInstance().finishTimer(ScreenName.MY_REWARDS);
    }

    /**
     * A non-empty cart shows the full bag with the quantity in white, plays the bag animation once
     * and clears its flag. The content description is built from the in-bag text, the count and
     * the items text. Otherwise the empty bag and "0" are shown. Exceptions are swallowed.
     */
    @Override
    public void updateView() {
        try {
            if (getPresenter().hasStoreCart() && getPresenter().getCartItemsQuantity() > 0) {
                if (getPresenter().shouldShowBagAnimation()) {
                    CartUtils.swapLottieAndImage(tierBinding.loadingAnimation, tierBinding.closeImage);
                    getPresenter().setShowBagAnimation(false);
                }
                tierBinding.closeImage.setImageResource(R.drawable.bag_full);
                tierBinding.subtitleText.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                tierBinding.subtitleText.setText(String.valueOf(getPresenter().getCartItemsQuantity()));
                tierBinding.closeImage.setContentDescription(getActivity().getResources().getString(R.string.dashboard_item_in_bag)
                        + getPresenter().getCartItemsQuantity()
                        + getActivity().getResources().getString(R.string.items_count));
            } else {
                tierBinding.closeImage.setImageResource(R.drawable.bag_empty);
                tierBinding.subtitleText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                tierBinding.subtitleText.setText("0");
                tierBinding.closeImage.setContentDescription(getActivity().getResources().getString(R.string.dashboard_item_in_bag)
                        + "0"
                        + getActivity().getResources().getString(R.string.items_count));
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void showTimedAlert(String text, BaseDialogView.StoreChangeCallback callback) {
        super.showTimedAlert(text, callback);
    }

    /**
     * Saves the promotion for retryPendingPromotion and shows the empty-state banner with either
     * the empty-promotion or the not-available text, tracking an impression for the text shown.
     * Accessibility focus then moves to the banner, and the banner is made clickable.
     */
    @Override
    public void openOffer(PaydiantPromotion promotion, boolean isEmptyPromotion) {
        pendingPromotion = promotion;
        tierBinding.emptyState.setVisibility(View.VISIBLE);
        if (isEmptyPromotion) {
            tierBinding.labelThree.setText(getActivity().getResources().getString(R.string.text_empty_promotion));
            AnalyticsBanners.trackPromoImpression(getPresenter().getAnalyticsManagerInstance(), promotion, "rewards", "rewards", getActivity().getString(R.string.analytics_text_empty_promotion).toLowerCase());
        } else {
            tierBinding.labelThree.setText(getActivity().getResources().getString(R.string.text_itemnot_available_location));
            AnalyticsBanners.trackPromoImpression(getPresenter().getAnalyticsManagerInstance(), promotion, "rewards", "rewards", getActivity().getString(R.string.analytics_text_itemnot_available_location).toLowerCase());

        }
        tierBinding.emptyState.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        tierBinding.emptyState.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        tierBinding.emptyState.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        tierBinding.emptyState.setClickable(true);
    }

    /**
     * Used as a touch interceptor: it returns true, consuming the touch, when the touch falls
     * outside the popup content's bounds. Example: with content 300 by 200, a touch at x 320
     * returns true and one at 150,100 returns false.
     */
    public static boolean isOutsideTouch(final PopupWindow popupWindow, final View view, final MotionEvent event) {
        return event.getX() < 0 || event.getX() > popupWindow.getContentView().getWidth() || event.getY() < 0 || event.getY() > popupWindow.getContentView().getHeight();
    }

    private void hideDisclaimer() {
        tierBinding.divider.setVisibility(View.GONE);
    }

    private void onDisclaimerCloseClicked(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        tierBinding.divider.setVisibility(View.GONE);
    }

    @Override
    public void showLegalDisclaimer(String data) {
        showDisclaimerPopup(data);
    }

    /**
     * Shows the disclaimer in a focusable popup centred on screen, with the divider visible while
     * the popup is open. isOutsideTouch consumes touches outside the content. The close icon and
     * the dismiss listener both hide the divider again.
     */
    public final void showDisclaimerPopup(String data) {
        tierBinding.divider.setVisibility(View.VISIBLE);
        ImageTextBinding2 disclaimerPopupBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.dialog_disclaimer_detail, null, false);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // getSize returns the display width in pixels, so the popup is 25 pixels narrower than the
        // display.
        PopupWindow popUp = new PopupWindow(disclaimerPopupBinding.getRoot(), width - 25, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popUp.setOutsideTouchable(false);
        popUp.setFocusable(true);
        popUp.setTouchInterceptor((view, motionEvent) -> isOutsideTouch(popUp, view, motionEvent));
        popUp.showAtLocation(disclaimerPopupBinding.getRoot(), Gravity.CENTER, 0, 0);
        disclaimerPopupBinding.iconView.setOnClickListener(v -> onDisclaimerCloseClicked(popUp, v));
        popUp.setOnDismissListener(this::hideDisclaimer);
        disclaimerPopupBinding.titleView.setText(data);
    }

    @Override
    public void initViews() {
        // The binding flag follows the scan-to-pay feature flag.
        tierBinding.setDismissed(LaunchDarklyFlags.isScanToPayEnabled());
    }

    @Override
    public ProgressDialog getProgressDialog() {
        return loadingDialog;
    }

    @Override
    public void showQuickAddons(List<QuickAddonData> addonItems, PaydiantPromotion freeItem, List<MasterProductGroupItem> masterProduct) {
        getPresenter().openProductSelection(addonItems, getPresenter().getImageBaseUrl(), getPresenter().getRoundingRules(), getPresenter().getStorage(), getPresenter().getStorage().getStoreCountry(), freeItem, masterProduct);
    }

    /**
     * Caches the available points balance and rebinds the points section. showRewards calls this
     * before building its list when showErrorPoints is false.
     */
    @Override
    public void onWalletLoaded() {
        pointsBalance = getPresenter().getAvailablePointsBalance();
        this.bindPointsProgress();
    }

    /**
     * Info text shown when the balance is below one reward's threshold. The formatted whole amount
     * 1 is inserted, and the last 3 characters for fr-CA, or the last 2 otherwise, are coloured
     * solid black.
     */
    public final void showPointsToMoneyInfo() {
        String pointsInfo = getActivity().getResources().getString(R.string.points_to_money_info);
        String infoText = String.format(pointsInfo, CurrencyFormatter.formatWholeAmount(1));
        int textColor = ContextCompat.getColor(getActivity(), R.color.solid_black);
        SpannableString mainSpannableString = new SpannableString(infoText);
        if (LocaleUtils.resolveLanguageTag(getPresenter().getStorage()).equalsIgnoreCase("fr-CA")) {
            mainSpannableString.setSpan(new ForegroundColorSpan(textColor), infoText.length() - 3, infoText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            mainSpannableString.setSpan(new ForegroundColorSpan(textColor), infoText.length() - 2, infoText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        rewardsBinding.mSectionOneTitle.setText(mainSpannableString);
    }

    /**
     * Replaces the points shimmer with the balance. The earn-rate text is chosen by the stored
     * wallet tier code: "200", "300" or any other; with no tier code stored the text is left
     * unchanged. Below the points-per-reward threshold the info text is shown; otherwise the
     * reward worth is shown and the bonus banner refreshed. Any exception falls back to the info
     * text.
     */
    public final void bindPointsProgress() {
        try {
            if (rewardsBinding != null) {
                rewardsBinding.mShimmerSix.stopShimmer();
                rewardsBinding.mShimmerSix.setVisibility(View.GONE);
                rewardsBinding.mHeaderRow.setVisibility(View.VISIBLE);
                rewardsBinding.mSectionOne.setVisibility(View.VISIBLE);
                rewardsBinding.mSectionOneTitle.setVisibility(View.VISIBLE);
                rewardsBinding.mHeaderText.setVisibility(View.GONE);
                rewardsBinding.mHeaderTitle.setText(CartUtils.formatCount(pointsBalance));
                rewardsBinding.setTitle(CartUtils.formatCount(pointsBalance));
                rewardsBinding.mSectionThreeText.setVisibility(View.VISIBLE);

                if (getPresenter().getStorage().getLoyaltyWalletResponse() != null && getPresenter().getStorage().getLoyaltyWalletResponse().getCurrentTier() != null && !StringUtils.isNullOrEmpty(getPresenter().getStorage().getLoyaltyWalletResponse().getCurrentTier().getTierCode())) {
                    if (getPresenter().getStorage().getLoyaltyWalletResponse().getCurrentTier().getTierCode().equalsIgnoreCase("200")) {
                        rewardsBinding.mSectionThreeText.setText(String.format(getActivity().getResources().getString(R.string.text_points_spent_captain), CurrencyFormatter.formatWholeAmount(1)));
                    } else if (getPresenter().getStorage().getLoyaltyWalletResponse().getCurrentTier().getTierCode().equalsIgnoreCase("300")) {
                        rewardsBinding.mSectionThreeText.setText(String.format(getActivity().getResources().getString(R.string.text_points_spent_allstar), CurrencyFormatter.formatWholeAmount(1)));
                    } else {
                        rewardsBinding.mSectionThreeText.setText(String.format(getActivity().getResources().getString(R.string.text_ten_points_spent), CurrencyFormatter.formatWholeAmount(1)));
                    }
                }
                if (pointsBalance < CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage())) {
                    showPointsToMoneyInfo();
                } else {
                    // Integer division counts whole rewards only; e.g. with a threshold of 200, a
                    // balance of 450 gives 2, formatted as a whole amount. Whitespace is removed
                    // from the amount before it goes into the text.
                    String rewardsWorth = CurrencyFormatter.formatWholeAmount(pointsBalance / CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage()) * 1);
                    String pointsText = getActivity().getResources().getString(R.string.rewards_calc_filled_text, rewardsWorth.replaceAll("\\s+", ""));
                    int pointsColor = ContextCompat.getColor(getActivity(), R.color.solid_black);
                    SpannableString mainSpannableString = new SpannableString(pointsText);
                    if (LocaleUtils.resolveLanguageTag(getPresenter().getStorage()).equalsIgnoreCase("fr-CA")) {
                        // Each language tag has a fixed start offset for the colour span, which
                        // covers the amount plus one character. A string shorter than the span's
                        // end throws, and the catch below handles it.
                        mainSpannableString.setSpan(new ForegroundColorSpan(pointsColor), 8, rewardsWorth.length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (LocaleUtils.resolveLanguageTag(getPresenter().getStorage()).equalsIgnoreCase("es-PR")) {
                        mainSpannableString.setSpan(new ForegroundColorSpan(pointsColor), 19, rewardsWorth.length() + 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        mainSpannableString.setSpan(new ForegroundColorSpan(pointsColor), 12, rewardsWorth.length() + 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    rewardsBinding.mSectionOneTitle.setText(mainSpannableString);
                    showBonusBanner();
                }
            }
        } catch (Exception e) {
            showPointsToMoneyInfo();
        }

    }

    /**
     * Shows the item-added snackbar, then hides it through hideFavoriteSnackbar after 3000 ms,
     * which also clears the storage's product-added flag. If a snackbar is already up, this call
     * returns and leaves it in place unless LayoutUtils.isAtOrAfter reports it at HIGH priority.
     * When the old snackbar is replaced, the flag is cleared first.
     */
    @Override
    public void showPromotionSheet(PaydiantPromotion promotion) {
        if (snackbar != null && snackbar.isShown()) {
            if (!LayoutUtils.isAtOrAfter(snackbar, SnackbarMessage.Priority.HIGH)) {
                return;
            }
            snackbar.dismiss();
            getPresenter().getStorage().setProductAdded(false);
        }
        snackbar = new SnackbarMessage.Builder(
                tierBinding.dialogLayout,
                getActivity().getString(R.string.fav_item_added),
                R.color.white,
                R.color.kelley_green)
                .setActionType(SnackbarMessage.ActionType.ACTION_ICON)
                .setIconRes(R.drawable.ic_success_checkmark)
                .setAnimations(R.anim.snackbar_show, R.anim.snackbar_hide)
                .setTopMargin((int) LayoutUtils.dpToPx(56, getActivity()))
                .build();
        snackbar.show();
        AnalyticsBanners.trackPromoImpression(getPresenter().getAnalyticsManagerInstance(), promotion, "rewards", "rewards", getActivity().getString(R.string.analytics_fav_item_added).toLowerCase());
        // Posted on the main looper. The delayed check reads the snackbar field, so after 3000 ms
        // it acts on whichever snackbar is current then.
        new Handler(Looper.getMainLooper()).postDelayed(this::hideFavoriteSnackbar, 3000);
    }

    private void hideFavoriteSnackbar() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
            getPresenter().getStorage().setProductAdded(false);
        }
    }

    /**
     * Same replace-and-auto-hide flow as showPromotionSheet, for the promo-applied message,
     * without touching the product-added flag. new Handler() binds to the calling thread's looper,
     * so this must run on a thread that has one, such as the main thread.
     */
    @Override
    public void showPromotionDetail(PaydiantPromotion promotion) {
        if (snackbar != null && snackbar.isShown()) {
            // A lower-priority snackbar does not replace the one shown
            if (!LayoutUtils.isAtOrAfter(snackbar, SnackbarMessage.Priority.HIGH)) {
                return;
            }
            snackbar.dismiss();
        }
        AnalyticsBanners.trackPromoImpression(getPresenter().getAnalyticsManagerInstance(), promotion, "rewards", "rewards", getActivity().getString(R.string.analytics_promo_applied).toLowerCase());
        snackbar = new SnackbarMessage.Builder(
                tierBinding.dialogLayout,
                getActivity().getString(R.string.promo_applied),
                R.color.white,
                R.color.kelley_green)
                .setActionType(SnackbarMessage.ActionType.ACTION_ICON)
                .setIconRes(R.drawable.ic_success_checkmark)
                .setAnimations(R.anim.snackbar_show, R.anim.snackbar_hide)
                .setTopMargin((int) LayoutUtils.dpToPx(56, getActivity()))
                .build();
        snackbar.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (snackbar != null && snackbar.isShown()) {
                    snackbar.dismiss();
                }
            }
        }, 3000);
    }

    /**
     * Hides the banner and opens the modal for the promotion saved by openOffer. pendingPromotion
     * is still null if openOffer has not run.
     */
    public void retryPendingPromotion() {
        tierBinding.emptyState.setVisibility(View.GONE);
        getPresenter().openPromotionModal(pendingPromotion, getPresenter());
    }

    @Override
    public void showRefreshing() {
        pageCount = 0;
    }

    /**
     * Returns showEmptyState: true when the last history load was started from the rewards tab,
     * false after the history tab started one.
     */
    @Override
    public boolean hasHistory() {
        return showEmptyState;
    }

    /**
     * Opens the URL in the in-app web view activity, passed under the "adyenURLData" extra.
     */
    @Override
    public void openMerchUrl(String url) {
        Intent intent = new Intent(getActivity(), GenericWebViewActivity.class);
        intent.putExtra("adyenURLData", url);
        getActivity().startActivity(intent);
    }

    /**
     * Builds the adapter once per history layout, over historyItems, so rows appended later show
     * through the same list. showHistoryTab drops the adapter when it inflates the layout again.
     */
    public final void setupHistoryList(ArrayList<HistoryItem> items) {
        if (historyBinding == null) {
            return;
        }
        // Initialize adapter if first load
        if (historyAdapter == null) {
            historyAdapter = new LoyaltyHistoryAdapter(historyItems);
            historyBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            historyBinding.recyclerView.setAdapter(historyAdapter);
        }
        // Handle visibility of load more button
        updateLoadMoreVisibility(historyItems);
    }

    /**
     * Paging rule for the load-more button, applied only when there are more than 5 rows; with 5
     * or fewer the button keeps its current visibility. Example: 12 rows with 5 displayed leave 7
     * hidden, so the footer offers 5; 12 rows with 10 displayed offer 2.
     */
    public final void updateLoadMoreVisibility(ArrayList<HistoryItem> historyItems) {
        if (!CollectionUtils.isNullOrEmpty(historyItems) && historyItems.size() > 5) {
            ArrayList<HistoryItem> displayedItems = historyAdapter != null
                    ? historyAdapter.getDisplayedItems()
                    : new ArrayList<>();
            int remaining = historyItems.size() - displayedItems.size();
            // The button is shown whenever any row is hidden, offering up to a page of 5.
            if (remaining > 0) {
                int nextToLoad = Math.min(remaining, 5);
                setLoadMoreFooter(nextToLoad);
                historyBinding.loadMoreButton.setVisibility(View.VISIBLE);
            } else {
                historyBinding.loadMoreButton.setVisibility(View.GONE);
            }
            // Fetch more history if needed
            if (remaining < 5
                    && getPresenter().getHistory().getPaging() != null
                    && !StringUtils.isNullOrEmpty(getPresenter().getHistory().getPaging().getNextStartDate())
                    && getPresenter().getHistory().getPaging().getNextDays() != null) {
                // A new server page is requested, behind the loading dialog, when fewer than 5
                // rows remain hidden and the last response's paging gives both a next start date
                // and a day count. Example: 12 rows with 10 displayed leave 2, so a fetch starts
                // if paging allows. getHistory must be non-null at this point.
                showLoadingDialog();
                getPresenter().loadMoreHistory();
            }
        }
    }

    /**
     * The footer text and its content description are both formatted with the number of rows the
     * next tap reveals.
     */
    public final void setLoadMoreFooter(int nextToLoad) {
        String loadText = getActivity().getString(R.string.loyalty_history_activity_footer_load_next_transactions);
        String formattedText = String.format(loadText, nextToLoad);
        SpannableString spanString = new SpannableString(formattedText);
        setFooterText(spanString);
        historyBinding.loadMoreButton.setContentDescription(String.format(
                getActivity().getString(R.string.accessibility_loyalty_history_load_more_transactions), nextToLoad));
    }

    /**
     * Copies the text and underlines all of it before setting it on the load-more button.
     */
    public final void setFooterText(SpannableString spanString) {
        SpannableString content = new SpannableString(spanString);
        content.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        historyBinding.loadMoreButton.setText(content);
    }

    /**
     * Underlines the whole missing-tokens text. Tapping it records an action and then calls the
     * presenter's showCartDialog. It needs historyBinding, and both callers run it only when the
     * history layout exists.
     */
    public final void setupMissingTokensLink() {
        String missingTokens = getActivity().getString(R.string.loyalty_history_activity_submit_missing_tokens_request);
        SpannableString contentMissingTokens = new SpannableString(missingTokens);
        contentMissingTokens.setSpan(new UnderlineSpan(), 0, missingTokens.length(), 0);
        historyBinding.missingTokensLink.setText(contentMissingTokens);
        historyBinding.missingTokensLink.setOnClickListener(this::onSubmitMissingTokensClicked);
    }

    /**
     * Same single-popup flow as showStoreDialog, with the analytics event labelled "dashboard".
     */
    @Override
    public void showStoreClosedDialog(boolean pickup, PurchaseSummary summary, ConfirmCallback c) {
        CartUtils.trackRestaurantUnavailable(getPresenter().getAnalyticsManagerInstance(), "dashboard");
        if (storeCloseDialog != null && storeCloseDialog.isShowing()) {
            return;
        }
        storeCloseDialog = new AccessibleDialog(getActivity());
        storeClosePopupBinding =
                DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.store_close_error_popup, null, false);
        storeClosePopupBinding.pointsText.setOnClickListener(v -> onDashboardStoreCloseConfirmed(c, v));
        storeCloseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        storeCloseDialog.setContentView(storeClosePopupBinding.getRoot());
        storeCloseDialog.setCancelable(true);
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        if(storeCloseDialog.getWindow() != null) {
            storeCloseDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        storeCloseDialog.show();
    }

    private void onDashboardStoreCloseConfirmed(ConfirmCallback c, View v) {
        storeCloseDialog.dismiss();
        c.onConfirm();
    }
}
