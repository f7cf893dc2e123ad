/*
 * Runs the loyalty rewards screen as a dialog view for its presenter. createView inflates the
 * layout, wires click handlers to presenter calls and prepares fade animations. The presenter then
 * pushes data back through callbacks such as showCertificatesWithRewards, showLoyaltyHistory and
 * showTokenError. The offers list and history list each get a new adapter whenever new data
 * arrives, and the token footer and progress bar are recomputed from the presenter's token
 * remainder through updateTokenCounts. History records are flattened into rows by
 * buildHistoryItems and shown a batch at a time through the load-more button, while the token
 * counter switches between balance and tokens to go on each onRefreshDelayed tick.
 */
package com.gallavex.mobile.subwayapp03.ui.loyalty;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.core.view.animation.PathInterpolatorCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.LayoutUtils;
import app.ui.ProgressDialog;
import app.ui.common.AccessibleDialog;

import app.loyalty.HistoryItem;
import app.loyalty.LoyaltyHistoryAdapter;
import app.loyalty.RewardOffersAdapter;

import app.analytics.ApptentiveHelper;
import app.databinding.DashboardBinding;
import app.databinding.LinearTextBinding2;
import app.databinding.ToolbarBinding9;
import app.databinding.ProfileHeaderBinding;
import app.injection.ConfirmCallback;
import app.mvp.BaseDialogView;

import app.util.CollectionUtils;
import app.util.DateUtils;
import app.util.LaunchDarklyFlags;
import app.util.LocaleUtils;
import app.util.LoyaltyUtils;
import app.util.CartUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyHistory;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.Reward;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.RewardOffer;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import androidx.core.view.ViewCompat;

/**
 * Implements the presenter's view contract. Most fields are assigned in createView, so callbacks
 * that touch binding, tokenView or emptyStateBinding assume createView has already run.
 */
public class LoyaltyView extends BaseDialogView<LoyaltyPresenter> implements LoyaltyPresenter.LoyaltyView
{
    /**
     * Replaced on every offers callback and null until the first one, which the selection getters
     * and submitSelectedOffers check for.
     */
    public RewardOffersAdapter offersAdapter;
    /**
     * Set by setupHistoryList; updateLoadMoreVisibility treats a null adapter as zero rows
     * displayed.
     */
    public LoyaltyHistoryAdapter historyAdapter;
    public ToolbarBinding9 binding;
    /**
     * The binding's actionSection, which holds the header token counter, status label and seek
     * bar.
     */
    public DashboardBinding tokenView;
    public ProgressDialog loadingDialog;
    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;
    /**
     * Latest footer progress animation, kept so stopUpdates can cancel it.
     */
    public ProgressBarAnimation progressAnimation;
    /**
     * Token remainder from the presenter, refreshed by updateTokenCounts and read by the counter
     * ticks and the progress bar.
     */
    public int tokenCount = 0;
    public final int[] carouselTextIds = {R.string.accessibility_subway_my_way_reward_carousel_earn_token,
            R.string.accessibility_subway_my_way_reward_carousel_collect_rewards,
            R.string.accessibility_subway_my_way_reward_carousel_receive_surprise,
            R.string.accessibility_subway_my_way_reward_carousel_special_offers};

    /**
     * Counts onRefreshDelayed calls; its parity picks which number the counter shows.
     */
    public int tickCount;
    /**
     * The store-closed popup, kept so a second request while it is showing is ignored and the
     * action handler can dismiss it.
     */
    public AccessibleDialog errorDialog;
    public LinearTextBinding2 emptyStateBinding;
    /**
     * Set by showTokenError so that showing the tokens again brings the error container back.
     */
    public boolean tokenError;

    public LoyaltyView(Activity activity)
    {
        super(activity);
    }

    @Override
    public void showError(String error, String message)
    {
        // Dismisses the loading dialog before the base class shows the error, so the dialog does
        // not remain on screen with it.
        hideProgress();
        super.showError(error, message);
    }

    @Override
    public void showEmptyHistory()
    {
        binding.infoSection.recyclerView.setVisibility(View.GONE);
        binding.infoSection.emptyView.setVisibility(View.VISIBLE);
        // The total is fixed at zero here, in the same "count plus points label" format that
        // showLoyaltyHistory uses.
        binding.infoSection.pointsTotal.setText("0" + " " + getActivity().getResources().getString(R.string.points_loyalty));
        binding.setShowError(true);
        // Applies the pending error flag to the layout now rather than on the next frame.
        binding.executePendingBindings();
        // Reports the error state together with the error text shown to the user.
        getPresenter().trackScreenState("subway myway rewards",
                "subway myway rewards",
                "subway myway rewards",
                getActivity().getString(R.string.loyalty_history_activity_error_text));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View createView()
    {
        // Inflated without a parent; the root is returned at the end of this method.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.loyalty, null, false);
        getActivity().setTitle(getActivity().getString(R.string.accessibility_subway_my_way_page_title));
        loadingDialog = new ProgressDialog(getActivity());
        // tokenView must be set before anything below touches the token widgets, and later
        // callbacks such as showTokenLoading and stopUpdates rely on it too.
        tokenView = binding.actionSection;
        tokenView.setExpanded(true);

        // move accessibility focus to the toolbar and the title
        binding.toolbar.performAccessibilityAction(64, null);
        binding.titleText.performAccessibilityAction(64, null);
        binding.toolbar.setOnClickListener(LoyaltyView.this::onRewardsClosed);

        // setup empty/error view for the offers
        emptyStateBinding = binding.headerSection;

        binding.listFooter.setClickListener(LoyaltyView.this::onInfoClicked);
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.white));

        binding.scanButton.setOnClickListener(LoyaltyView.this::onScanClicked);

        binding.missingTokensLabel.setOnClickListener(LoyaltyView.this::onMissingTokensClicked);
        binding.setShowFooter(true);
        // Loading starts true only while the presenter still has navigation pending;
        // setupOffersList later reads this flag to decide whether the offers list is visible.
        binding.setLoading(getPresenter().hasPendingNavigation());
        // The show and hide buttons toggle the same loading flag, so the offers list visibility
        // follows them on the next setupOffersList call.
        binding.showTokensButton.setOnClickListener(LoyaltyView.this::onTokensShown);
        binding.hideTokensButton.setOnClickListener(LoyaltyView.this::onTokensHidden);
        binding.infoSection.loadMoreButton.setOnClickListener(LoyaltyView.this::onRefreshClicked);

        setupMissingTokensLink();

        // The header seek bar is display-only: the touch listener consumes every touch so the user
        // cannot drag it.
        tokenView.progressSeekBar.setOnTouchListener((view, event) ->
        {
            // returning true means that this view is consuming the event and preventing further propagation
            return true;
        });

        fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
        // Both fades last three seconds and are reused on every counter tick.
        fadeInAnimation.setDuration(3000);

        fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
        fadeOutAnimation.setDuration(3000);
        // Shows the certificate reward value in the token header immediately; updateTokenCounts
        // writes it again once data arrives.
        LayoutUtils.applyPriceText(tokenView, String.valueOf(getPresenter().getValidCertRewardValue()));

        // tokenCount is still zero at this point, so the description reads as zero tokens until
        // updateTokenProgress rewrites it.
        String ttt = String.format(getActivity().getString(R.string.rewards_tokens_text), tokenCount);
        binding.listFooter.controls.setContentDescription(ttt);
        return binding.getRoot();
    }

    /**
     * Shows the load-more button only when there are more than five items and some are not
     * displayed yet, and the label offers the next batch capped at five. For example, 12 items
     * with 5 shown leaves 7, so the label says 5; with 10 shown it says 2. A null list, an empty
     * list or one with five or fewer items hides the button.
     */
    public final void updateLoadMoreVisibility(ArrayList<HistoryItem> allItems)
    {
        boolean shouldShow = false;
        if(!CollectionUtils.isNullOrEmpty(allItems))
        {
            if(allItems.size() > 5)
            {
                int displayedItems = historyAdapter != null ? historyAdapter.getDisplayedItems().size() : 0;
                int diffSize = allItems.size() - displayedItems;

                if(diffSize > 0)
                {
                    setLoadMoreFooter(diffSize <= 5 ? diffSize : 5);
                    shouldShow = true;
                }
            }
        }

        if(shouldShow)
        {
            binding.infoSection.loadMoreButton.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.infoSection.loadMoreButton.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the same count into the underlined button label and into its accessibility
     * description, so screen readers hear the number shown.
     */
    public final void setLoadMoreFooter(int remaining)
    {
        String formatted = String.format(getActivity().getString(R.string.loyalty_history_activity_footer_load_next_transactions), remaining);
        setFooterText(new SpannableString(formatted));

        binding.infoSection.loadMoreButton.setContentDescription(String.format(getActivity().getString(R.string.accessibility_loyalty_history_load_more_transactions), remaining));
    }

    /**
     * Reached from the underlined missing-tokens link in the history section, wired in
     * setupMissingTokensLink.
     */
    private void onMissingTokensSubmit(View v)
    {
        getPresenter().openMissingTokensUrl(getActivity());
    }

    /**
     * The label in the main layout goes to setRewardsRefresh(true), which asks the presenter to
     * prepare the cart; the history-section link goes to onMissingTokensSubmit instead.
     */
    private void onMissingTokensClicked(View v)
    {
        setRewardsRefresh(true);
    }

    private void onRefreshClicked(View v)
    {
        // load more items from the list, if available
        refreshHistory();
    }

    /**
     * Clears loading so the next setupOffersList shows the offers list, and brings the error
     * container back if a token error was recorded.
     */
    private void onTokensShown(View v)
    {
        binding.setLoading(false);

        if (tokenError)
        {
            emptyStateBinding.container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets loading and hides the error container whether or not a token error occurred.
     */
    private void onTokensHidden(View v)
    {
        binding.setLoading(true);
        emptyStateBinding.container.setVisibility(View.GONE);
    }

    private void onInfoClicked(View v)
    {
        // Logs an engagement event before opening the rewards info dialog.
        ApptentiveHelper.engage(v.getContext(), "rewards_info_tapped");
        openRewardsInfo();
    }

    private void onRewardsClosed(View v)
    {
        ApptentiveHelper.engage(v.getContext(), "rewards_closed");
        getPresenter().closeScreen();
    }

    private void onScanClicked(View v)
    {
        ApptentiveHelper.engage(v.getContext(), "scan_at_register");
        // Acts only once an offers adapter exists; see submitSelectedOffers.
        submitSelectedOffers();
    }

    // loyalty view
    @Override
    public void showRewardsAndCertificates(int numPending, ArrayList<Certificate> certsFromCart, List<RewardOffer> items)
    {
        // Hides any error container left by showTokenError before the new list is built.
        emptyStateBinding.container.setVisibility(View.GONE);

        // The offers panel is made visible only when the list is empty; otherwise its visibility
        // stays as it was.
        if(items.isEmpty())
            binding.offersPanel.setVisibility(View.VISIBLE);

        // A new adapter replaces the old one, so getSelectedOffers and getSelectedCertificates
        // read from this list from now on.
        offersAdapter = new RewardOffersAdapter(items);
        setupOffersList();

        // Recomputes the token footer from the presenter after every list refresh.
        updateTokenCounts();
    }

    @Override
    public void showCertificatesWithRewards(int certCount, ArrayList<Certificate> certsFromCart, int numPending, List<RewardOffer> items)
    {
        binding.offersPanel.setVisibility(View.VISIBLE);
        emptyStateBinding.container.setVisibility(View.GONE);

        // A pending-rewards row is inserted at the top of the caller's list, which is changed in
        // place, only when the count is positive. For example, 3 pending and two offers give three
        // rows, the first being the pending row carrying 3.
        if(numPending > 0)
        {
            RewardOffer rewardItem = new RewardOffer(null, null, RewardOffer.ItemType.TYPE_PENDING_REWARD);
            rewardItem.setPendingRewardsCount(numPending);
            items.add(0, rewardItem);
        }

        offersAdapter = new RewardOffersAdapter(items);
        setupOffersList();

        updateTokenCounts();
    }

    /**
     * Pulls the token remainder and certificate value from the presenter, writes the header code,
     * the rewards total and the "to go" message, then animates the footer progress.
     */
    public final void updateTokenCounts()
    {
        tokenCount = getPresenter().getTokenRemainder();
        tokenView.setCouponCode(String.valueOf(getPresenter().getValidCertRewardValue()));

        // The currency sign and value swap order by locale: with a value of 4, French Canada gives
        // "4$" and other locales "$4", each followed by the localized "in rewards" text.
        String prefix1 = LocaleUtils.isFrenchCanada() ? String.valueOf(getPresenter().getValidCertRewardValue()) : "$";
        String prefix2 = LocaleUtils.isFrenchCanada() ? "$" : String.valueOf(getPresenter().getValidCertRewardValue());

        binding.listFooter.rewardsTotalText.setText(prefix1 + prefix2 + " " + getActivity().getString(R.string.in_rewards));
        binding.listFooter.toGoText.setText(getPresenter().getTokenMessage(getActivity()));
        // Must run after tokenCount is updated above, because the progress value is computed from
        // it.
        updateTokenProgress();
    }

    /**
     * Returns an empty list rather than null before any offers have loaded.
     */
    @Override
    public ArrayList<Certificate> getSelectedCertificates()
    {
        if(offersAdapter != null)
            return offersAdapter.getSelectedCertificates();
        else
            return new ArrayList<>();
    }

    /**
     * Marks the given cart offers as selected or not in the current adapter; it uses offersAdapter
     * directly, so an offers callback must have run first.
     */
    @Override
    public void showCartOffers(List<Offer> items, boolean b)
    {
        offersAdapter.setOffersSelected(items, b);
    }

    /**
     * Unlike showCartOffers, does nothing when no adapter exists yet.
     */
    @Override
    public void showCertificates(List<Certificate> items, boolean b)
    {
        if(offersAdapter != null)
            offersAdapter.setCertificatesSelected(items, b);
    }

    /**
     * Same empty-list fallback as getSelectedCertificates.
     */
    @Override
    public ArrayList<PaydiantPromotion> getSelectedOffers()
    {
        if(offersAdapter != null)
            return offersAdapter.getSelectedOffers();
        else
            return new ArrayList<>();
    }

    /**
     * Switches the header to its loading state and shows the progress dialog.
     */
    @Override
    public void showTokenLoading()
    {
        tokenView.setSelectedItem(DashboardView.TokenState.TOKEN_LOADING);
        showProgress();
    }

    /**
     * The isShowing checks make repeated show and hide calls have no further effect.
     */
    @Override
    public void showProgress()
    {
        if(loadingDialog != null)
        {
            if(!loadingDialog.isShowing())
                loadingDialog.show();
        }
    }

    @Override
    public void hideProgress()
    {
        if(loadingDialog != null)
        {
            if(loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    @Override
    public void initViews()
    {
        // The banner is shown only when the scan-to-pay flag is on.
        binding.setShowBanner(LaunchDarklyFlags.isScanToPayEnabled());
    }

    /**
     * Hands out the same progress dialog that showProgress and hideProgress control.
     */
    @Override
    public ProgressDialog getCartUpdateListener()
    {
        return loadingDialog;
    }

    /**
     * Returns the label text as currently displayed, so it follows the localized string.
     */
    @Override
    public String getCtaLabel()
    {
        return binding.missingTokensLabel.getText().toString();
    }

    /**
     * Tracks the scan button label, then passes the selected offers, the selected certificates and
     * the full offer list to the presenter; nothing happens before an adapter exists.
     */
    public void submitSelectedOffers()
    {
        if(offersAdapter != null)
        {
            getPresenter().trackLoyaltyCardShown(binding.scanButton.getText().toString());
            getPresenter().showRewards(offersAdapter.getSelectedOffers(), offersAdapter.getSelectedCertificates(), offersAdapter.getOffers());
        }
    }

    public void setRewardsRefresh(boolean b)
    {
        getPresenter().prepareCart(b);
    }

    /**
     * Passes the activity to the info dialog helper through a weak reference.
     */
    public final void openRewardsInfo()
    {
        LoyaltyUtils.showRewardsInfoDialog(new WeakReference<>(getActivity()));
    }

    /**
     * Stops the header counter and cancels the footer progress animation if one has started; the
     * presenter's refresh schedule is not touched here.
     */
    @Override
    public void stopUpdates()
    {
        tokenView.countingText.stopCounting();
        if(progressAnimation != null)
        {
            progressAnimation.cancel();
        }
    }

    @Override
    public void release()
    {
        // Zeroing the counter means the next onRefreshDelayed again starts on the "to go" text.
        tickCount = 0;
        // Resets the header seek bar; ProgressBar clamps progress below its minimum up to that
        // minimum.
        tokenView.progressSeekBar.setProgress(-1);
    }

    /**
     * Writes the balance as "balance points", clears the error and empty flags, then rebuilds the
     * history list.
     */
    @Override
    public void showLoyaltyHistory(List<LoyaltyHistory> nm, int balance)
    {
        binding.infoSection.pointsTotal.setText(balance + " " + getActivity().getResources().getString(R.string.points_loyalty));
        binding.infoSection.emptyView.setVisibility(View.GONE);
        binding.setShowError(false);
        binding.setShowEmpty(false);
        // Applies the cleared flags to the layout immediately.
        binding.executePendingBindings();

        // Records without reward details are dropped by buildHistoryItems, so the list can be
        // shorter than the input.
        ArrayList<HistoryItem> items = buildHistoryItems(getActivity(), nm);
        setupHistoryList(items);
    }

    /**
     * Asks the adapter for its next batch, redraws, scrolls to the last row and recomputes the
     * load-more label from the new displayed count. Requires setupHistoryList to have run first.
     */
    public final void refreshHistory()
    {
        historyAdapter.loadMore();
        historyAdapter.notifyDataSetChanged();
        binding.infoSection.recyclerView.scrollToPosition(historyAdapter.getItemCount() - 1);
        updateLoadMoreVisibility(historyAdapter.getAllItems());
    }

    /**
     * Creates a new adapter and layout manager on each call, and checks the load-more button
     * against the full item list.
     */
    public final void setupHistoryList(ArrayList<HistoryItem> itemList)
    {
        historyAdapter = new LoyaltyHistoryAdapter(itemList);
        binding.infoSection.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.infoSection.recyclerView.setAdapter(historyAdapter);
        updateLoadMoreVisibility(itemList);
    }

    /**
     * Turns each history record into one row holding a date, points, reward type, action label,
     * earned amount and redeemed amount. Records without details or rewards are skipped, and any
     * exception ends the loop and returns the rows built so far.
     */
    public static ArrayList<HistoryItem> buildHistoryItems(Context context, List <LoyaltyHistory> loyaltyHistoryItems)
    {
        ArrayList<HistoryItem> historyItems = new ArrayList<>();
        try
        {
            if(!CollectionUtils.isNullOrEmpty(loyaltyHistoryItems))
            {
                for(LoyaltyHistory current: loyaltyHistoryItems)
                {

                    if(current.getLoyaltyHistoryDetails() == null || current.getLoyaltyHistoryDetails().getRewards() == null || current.getLoyaltyHistoryDetails().getRewards().isEmpty())
                        continue;

                    // Counters and labels restart for every record.
                    Integer pointsAmount = 0, earnedAmount = 0, redeemedAmount = 0;
                    String rewardType = "";
                    String action = "";

                    // First pass: a recognized reward subtype sets the action label and adds its
                    // amount; when several rewards match, the last one's label is kept.
                    for(Reward reward : current.getLoyaltyHistoryDetails().getRewards())
                    {
                        if(!TextUtils.isEmpty(reward.getRewardSubType()))
                        {
                            if (reward.getRewardSubType().equalsIgnoreCase("Enrollment"))
                            {
                                action = context.getString(R.string.mvp_rewards_welcome);
                                pointsAmount += reward.getRewardAmount();
                            }
                            else if (reward.getRewardSubType().equalsIgnoreCase("Goodwill"))
                            {
                                action = context.getString(R.string.goodwill_points);
                                pointsAmount += reward.getRewardAmount();
                            }
                            else if (reward.getRewardSubType().equalsIgnoreCase("TokenConv"))
                            {
                                action = context.getString(R.string.my_way_token_conversion);
                                pointsAmount += reward.getRewardAmount();
                            }
                            else if(reward.getRewardSubType().equalsIgnoreCase("CertConv"))
                            {
                                action = context.getString(R.string.my_way_rewards_conversion);
                                pointsAmount += reward.getRewardAmount();
                            }
                        }
                    }

                    // The record type and then the order type pick the final label, replacing any
                    // label from the subtype pass. A null record type throws, and the catch below
                    // ends the build.
                    if (current.getLoyaltyHistoryType().equalsIgnoreCase("MISSING_TRANSACTION"))
                    {
                        action = context.getString(R.string.missing_points);
                        for(Reward reward: current.getLoyaltyHistoryDetails().getRewards())
                        {
                            if(!TextUtils.isEmpty(reward.getRewardStatus()))
                            {
                                if (reward.getRewardStatus().equalsIgnoreCase("Earned"))
                                {
                                    pointsAmount += reward.getRewardAmount();
                                }
                            }
                        }
                    }
                    else if(!TextUtils.isEmpty(current.getLoyaltyHistoryDetails().getOrderType()) && current.getLoyaltyHistoryDetails().getOrderType().equalsIgnoreCase("INSTORE"))
                    {
                        // In-store orders add only rewards whose status is Earned.
                        action = context.getString(R.string.in_restaurant_purchase);
                        for(Reward reward: current.getLoyaltyHistoryDetails().getRewards())
                        {
                            if(!TextUtils.isEmpty(reward.getRewardStatus()))
                            {
                                if (reward.getRewardStatus().equalsIgnoreCase("Earned"))
                                    pointsAmount += reward.getRewardAmount();
                            }
                        }
                    }
                    else if(!TextUtils.isEmpty(current.getLoyaltyHistoryDetails().getOrderType()) && current.getLoyaltyHistoryDetails().getOrderType().equalsIgnoreCase("DIGITAL"))
                    {
                        // Digital orders track three totals. For example, rewards base Earned 10,
                        // bonus Earned 5 and one Redeemed 20 give 15 points, 5 earned and 20
                        // redeemed.
                        action = context.getString(R.string.mobile_purchase);
                        for(Reward reward: current.getLoyaltyHistoryDetails().getRewards())
                        {
                            if(!TextUtils.isEmpty(reward.getRewardStatus()))
                            {
                                if (reward.getRewardStatus().equalsIgnoreCase("Earned"))
                                    pointsAmount += reward.getRewardAmount();

                                // Earned amount counts only Earned rewards whose subtype is
                                // present and is not base.
                                if(reward.getRewardStatus().equalsIgnoreCase("Earned") && !TextUtils.isEmpty(reward.getRewardSubType()) && !reward.getRewardSubType().equalsIgnoreCase("base"))
                                    earnedAmount += reward.getRewardAmount();

                                if (reward.getRewardStatus().equalsIgnoreCase("Redeemed"))
                                    redeemedAmount += reward.getRewardAmount();

                                // Reverted rewards are added to the points total as well.
                                if (reward.getRewardStatus().equalsIgnoreCase("Reverted"))
                                    pointsAmount += reward.getRewardAmount();
                            }
                        }
                    }

                    // Reward type stays empty when the record has no top-level reward.
                    if(current.getReward() != null)
                    {
                        rewardType = current.getReward().getRewardType();
                    }

                    // Dates are reformatted from ISO to the short form before the row is stored.
                    historyItems.add(new HistoryItem(DateUtils.reformatIsoToShortDate(current.getLoyaltyHistoryDate()), pointsAmount, rewardType, action, earnedAmount, redeemedAmount));
                }
            }
        }
        catch(Exception e)
        {
            //do nothing
        }
        // Returns an empty list for null or empty input.
        return historyItems;
    }

    /**
     * Animation that moves a progress bar from a start value to an end value over the animation's
     * duration, shaped by a cubic path interpolator.
     */
    public class ProgressBarAnimation extends Animation
    {
        public ProgressBar bar;
        public int startValue = 0;
        public int endValue = 0;

        public ProgressBarAnimation(ProgressBar progressBar, int start, int end)
        {
            setInterpolator(PathInterpolatorCompat.create(0.13f, 0.0f, 0.0f, 1));
            bar = progressBar;
            startValue = start;
            // Only the end is scaled by 100; the start is used as given. For example, start 0 and
            // end 96 move the bar from 0 to 9600.
            endValue = end * 100;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t)
        {
            super.applyTransformation(interpolatedTime, t);

            // Linear blend of start and end by the interpolated time: at 0.5, with start 0 and end
            // 9600, the bar is set to 4800.
            float value = startValue + (endValue - startValue) * interpolatedTime;
            bar.setProgress((int) value);
        }
    }

    /**
     * Animates display for token balance.
     */
    @Override
    public void onRefreshDelayed()
    {
        tickCount++;
        // Even ticks show the balance with the tokens label; odd ticks show the amount still to
        // go.
        if ((tickCount % 2) == 0)
        {
            // Fade-out and fade-in are started back to back on the same view, and the second call
            // replaces the first.
            tokenView.countingText.startAnimation(fadeOutAnimation);
            tokenView.countingText.setText(Integer.toString(tokenCount));
            tokenView.statusLabel.setText(getActivity().getResources().getString(R.string.rewards_tokens));
            tokenView.countingText.startAnimation(fadeInAnimation);
        }
        else
        {
            tokenView.countingText.startAnimation(fadeOutAnimation);
            // Tokens to go are measured against a goal of 200: a balance of 140 shows 60.
            int tokensRemaining = 200 - tokenCount;
            tokenView.countingText.setText(Integer.toString(tokensRemaining));
            tokenView.statusLabel.setText(getActivity().getResources().getString(R.string.to_go_text));
            tokenView.countingText.startAnimation(fadeInAnimation);
        }

        // Each tick asks the presenter to schedule the next one, so the cycle continues only
        // through that schedule.
        getPresenter().scheduleRefresh();
    }

    @Override
    public void showTokenError()
    {
        tokenError = true;
        getPresenter().trackScreenState("rewards",
                "rewards",
                "rewards",
                getActivity().getString(R.string.loyalty_error_state_token_message));
        emptyStateBinding.container.setVisibility(View.VISIBLE);
        tokenView.setSelectedItem(DashboardView.TokenState.TOKEN_ERROR);
        binding.offersPanel.setVisibility(View.GONE);
        binding.offersRecycler.setVisibility(View.GONE);
        // Replaces the previous offers adapter so its items and selections are no longer used.
        offersAdapter = new RewardOffersAdapter(null);
        setupOffersList();
        // Hides the header seek bar thumb; mutate keeps the alpha change on this drawable instead
        // of on every drawable that shares its state.
        tokenView.progressSeekBar.getThumb().mutate().setAlpha(0);
        tokenView.setProgress(0);
    }

    @Override
    public void onLookUpLoaded()
    {
        // Moves the header to its fetched state once the lookup completes.
        tokenView.setSelectedItem(DashboardView.TokenState.TOKEN_FETCHED);
    }

    /**
     * Maps tokens to a bar value of 25 plus 0.855 per token, cut to an int and then scaled by 100
     * inside ProgressBarAnimation. For example, 100 tokens give 25 + 85.5 = 110.5, so 110 and an
     * end of 11000; 200 tokens give 196, so 19600.
     */
    public final void updateTokenProgress()
    {
        int minProgressBar = 25;
        double progressBarIncrements = .855;
        double increments = (progressBarIncrements * (double) tokenCount);

        double resulting = minProgressBar + increments;

        // A new animation replaces the old field, so stopUpdates cancels only the latest one.
        progressAnimation = new LoyaltyView.ProgressBarAnimation(binding.listFooter.seekBar, 0, (int)resulting);
        progressAnimation.setDuration(2000);
        binding.listFooter.seekBar.startAnimation(progressAnimation);
        // Disabled so the footer seek bar only reflects the animation.
        binding.listFooter.seekBar.setEnabled(false);
        // Reads as count over the fixed goal of 200, the same goal the "to go" counter uses.
        binding.listFooter.tokenCountText.setText(tokenCount + "/200" + " " + getActivity().getString(R.string.rewards_tokens));

        String ttt = String.format(getActivity().getString(R.string.rewards_tokens_text), tokenCount);
        binding.listFooter.controls.setContentDescription(ttt);
    }

    /**
     * The offers list stays hidden while the loading flag is set, and the show and hide tokens
     * buttons toggle that flag.
     */
    public final void setupOffersList()
    {
        if(binding.isLoading())
            binding.offersRecycler.setVisibility(View.GONE);
        else
            binding.offersRecycler.setVisibility(View.VISIBLE);

        binding.offersRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.offersRecycler.setAdapter(offersAdapter);

        // adjust header elevation based on scroll position
        binding.offersRecycler.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                View topView = llm.findViewByPosition(0);

                // The header is flat only when row 0 is laid out, its top is exactly zero and it
                // is the first visible item; otherwise it gets 3dp of elevation converted to
                // pixels.
                if(topView != null && topView.getTop() == 0 && llm.findFirstVisibleItemPosition() == 0)
                    ViewCompat.setElevation(binding.headerView, 0.00f);
                else
                    ViewCompat.setElevation(binding.headerView, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getActivity().getResources().getDisplayMetrics()));
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Copies the text and underlines its full length before setting it on the load-more button.
     */
    public final void setFooterText(SpannableString text)
    {
        SpannableString spanString = new SpannableString(text);
        UnderlineSpan span = new UnderlineSpan();
        spanString.setSpan(span, 0, text.length(), 0);
        binding.infoSection.loadMoreButton.setText(spanString);
    }

    /**
     * Underlines the whole missing-tokens request text and sends taps to onMissingTokensSubmit.
     */
    public final void setupMissingTokensLink()
    {
        String text = getActivity().getString(R.string.loyalty_history_activity_submit_missing_tokens_request);
        SpannableString spanString = new SpannableString(text);
        UnderlineSpan span = new UnderlineSpan();
        spanString.setSpan(span, 0, text.length(), 0);
        binding.infoSection.missingTokensLink.setText(spanString);
        binding.infoSection.missingTokensLink.setOnClickListener(LoyaltyView.this::onMissingTokensSubmit);
    }

    /**
     * Tracks the unavailable restaurant even when the popup is already showing, then returns early
     * so only one popup exists at a time. The popup is as wide as the screen, can be cancelled,
     * and its action dismisses it before calling the callback.
     */
    @Override
    public void showStoreConfirmDialog(ConfirmCallback onStoreSelected)
    {
        CartUtils.trackRestaurantUnavailable(getPresenter().getAnalytics(), "subway myway rewards");
        if(errorDialog != null && errorDialog.isShowing())
            return;

        errorDialog = new AccessibleDialog(getActivity());
        ProfileHeaderBinding dialogBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.store_close_error_popup, null, false);
        dialogBinding.pointsText.setOnClickListener(v -> onPopupActionClicked(onStoreSelected, v));

        // Android requires requestWindowFeature to come before setContentView.
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        errorDialog.setContentView(dialogBinding.getRoot());
        errorDialog.setCancelable(true);
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;
        if(errorDialog.getWindow() != null)
            errorDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        errorDialog.show();
    }

    /**
     * Dismisses first so the callback runs with the popup already closed.
     */
    private void onPopupActionClicked(ConfirmCallback onClick, View v)
    {
        errorDialog.dismiss();
        onClick.onConfirm();
    }

    @Override
    public void showTimedAlert(String message, BaseDialogView.StoreChangeCallback callback)
    {
        super.showTimedAlert(message, callback);
    }
}
