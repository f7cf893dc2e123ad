/*
 * Builds the deals screen as a dialog view driven by DealsPresenter. createView inflates the
 * layout and wires the start-order button, and the presenter then calls showLoading,
 * showStoreInfo, showPromotions and showError to update it. showStoreInfo fills a header card with
 * the pickup or curbside store address, or with the saved delivery address, or hides the card.
 * showPromotions splits the promotions into a national section and an exclusive-offers section,
 * each under a synthetic header row, and hands the rows to a RecyclerView adapter whose callbacks
 * route clicks back to the presenter. The adapter's legal-text callback opens a centered
 * disclaimer popup, and the list's bottom divider is visible only while that popup is open.
 */
package app.deals;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageTextBinding2;
import app.databinding.DealsListBindingBase;
import app.mvp.BaseDialogView;
import app.ui.ProgressDialog;
import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.LaunchDarklyFlags;
import app.util.PageLoadTracker;
import app.util.ScreenName;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

/**
 * This view represents the UI for the Deals list.
 */
public class DealsListView extends BaseDialogView<DealsPresenter> implements DealsPresenter.DealsView {

    /**
     * Assigned in createView; every other method dereferences it, so createView has to run before
     * the presenter calls anything else on this view.
     */
    public DealsListBindingBase binding;
    /**
     * Also created in createView. showLoading shows it, and showError dismisses it only if it is
     * currently showing.
     */
    public ProgressDialog loadingDialog;

    public DealsListView(Activity context) {
        super(context);
    }

    @Override
    public View createView() {
        // Starts the load timer for this screen; showPromotions finishes it, so the measured time
        // runs from view creation until promotions have been handled.
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.DEALS_LIST);
        // Inflated with no parent and not attached; the root is returned to the base dialog view
        // below.
        binding = (DealsListBindingBase) DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.deals_list, null, false);
        loadingDialog = new ProgressDialog(getActivity());
        binding.actionButton.setOnClickListener(this::onStartOrderClick);
        // The presenter decides whether the app bar is dropped; when it is not hidden, the XML
        // visibility is left as it is.
        if (getPresenter().shouldHideAppBar()) {
            binding.dealsListAppbarlayout.setVisibility(View.GONE);
        }
        // The divider starts hidden. showDisclaimerPopup makes it visible, and both the close icon
        // and the dismiss listener hide it again.
        binding.bottomDivider.setVisibility(View.GONE); ///hide bottom divider of disclaimerview
        return binding.getRoot();
    }

    /**
     * Callback called when the start order button is clicked.
     */
    private void onStartOrderClick(View view) {
        getPresenter().startOrder(getActivity().getString(R.string.rewards_start_an_order));
    }

    @Override
    public String getTitle() {
        return getActivity().getString(R.string.deals_list_toolbar_title);
    }

    /**
     * Collapses the layout through the binding before showing the dialog; showError reverses both
     * only when the dialog is up, so an error with no earlier showLoading leaves the layout
     * unchanged.
     */
    @Override
    public void showLoading() {
        binding.setCollapsed(true);
        loadingDialog.show();
    }

    @Override
    public void showError() {
        if (loadingDialog.isShowing()) {
            binding.setCollapsed(false);
            loadingDialog.dismiss();
        }
    }

    /**
     * Displays the pickup store or the delivery address in the header, based on the fulfillment mode.
     *
     * @param store {@link ROStore}
     */
    public final void showStoreHeader(ROStore store) {
        // A null store hides the whole header card and skips every fulfillment branch.
        if (store != null) {
            binding.storeCard.setVisibility(View.VISIBLE);
            // The fulfillment type is compared case-insensitively. Pickup and curbside share the
            // address handling and differ only in subtitle text and analytics label. For a type
            // that matches neither this nor delivery, the card is made visible but its text and
            // listeners are left as they were.
            if (getPresenter().getFulfillmentType().equalsIgnoreCase("pickup") || getPresenter().getFulfillmentType().equalsIgnoreCase("curbside")) {
                // With no address the title is blanked and the content description holds only the
                // pickup label.
                if (store.address != null) {
                    String storeTitle = store.address.getFormattedAddress();
                    binding.titleText.setText(storeTitle);
                    binding.storeSelectedTitle.setContentDescription(getActivity().getResources().getString(R.string.dashboard_pickup_label) + store.address.getFormattedAddress());

                } else {
                    binding.titleText.setText("");
                    binding.storeSelectedTitle.setContentDescription(getActivity().getResources().getString(R.string.dashboard_pickup_label));
                }

                if (getPresenter().getFulfillmentType().equalsIgnoreCase("pickup")) {
                    binding.subtitleText.setText(getActivity().getResources().getString(R.string.dashboard_pickup_label));
                    getPresenter().getStorage().saveFulfillmentTypeForAnalytics("In-Store Pickup");
                } else {
                    binding.subtitleText.setText(getActivity().getResources().getString(R.string.curbside_pickup_type));
                    getPresenter().getStorage().saveFulfillmentTypeForAnalytics("Curbside Pickup");
                }

                // The title tap also records header analytics, while the icon tap only opens the
                // store finder.
                binding.titleText.setOnClickListener(this::onPickupClick);
                binding.storeSelectedTitle.setOnClickListener(this::onPickupIconClick);
                // Announces the header to accessibility services once its text is set.
                binding.storeSelectedTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

            } else if (getPresenter().getFulfillmentType().equalsIgnoreCase("delivery")) {
                // The delivery branch reads the address from storage, not from the store; with no
                // saved address the card is hidden even though a store was given.
                if (getPresenter().getStorage().getDeliveryAddress() != null){
                    binding.subtitleText.setText(getActivity().getResources().getString(R.string.delivery_to));
                    getPresenter().getStorage().saveFulfillmentTypeForAnalytics("Delivery");
                    String mStoreTitle = getPresenter().getStorage().getDeliveryAddress();
                    binding.titleText.setText(mStoreTitle);
                    // The max width is in pixels.
                    binding.subtitleText.setMaxWidth(250);
                    binding.titleText.setOnClickListener(this::onDeliveryAddressClick);
                    binding.storeSelectedTitle.setOnClickListener(this::onDeliveryIconClick);
                    binding.storeSelectedTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }else{
                    binding.storeCard.setVisibility(View.GONE);
                }
            }
        } else {
            binding.storeCard.setVisibility(View.GONE);
        }
    }


    /**
     * Sorts the promotions into sections and displays them in the list.
     *
     * @param deals {@link ArrayList}
     */
    @Override
    public void showPromotions(ArrayList<BasePromotion> deals) {
        // Tracking gets the list as passed, including a null or empty one.
        getPresenter().trackPromoListView(deals);
        // A null or empty list counts as 0, so the scroll offset is 0 and no adapter is set.
        int size = CollectionUtils.isNullOrEmpty(deals) ? 0 : deals.size();
        binding.setScrollOffset(size);

        if (size > 0) {
            // filterPromotions with true yields the national deals and with false the rest. Both
            // results are cast to ArrayList, so the presenter has to return ArrayList instances or
            // the cast throws.
            ArrayList<BasePromotion> nationalDealsList = (ArrayList<BasePromotion>) getPresenter().filterPromotions(deals, true);
            ArrayList<BasePromotion> ListPromotions = (ArrayList<BasePromotion>) getPresenter().filterPromotions(deals, false);
            // When neither section has entries, only the offset is reset; the RecyclerView keeps
            // whatever adapter it already had.
            if (nationalDealsList.isEmpty() && ListPromotions.isEmpty()) {
                binding.setScrollOffset(0);
            } else {
                ArrayList<BasePromotion> newDealsList = new ArrayList<>();
                if (!nationalDealsList.isEmpty()) {

                    //Add national deals header
                    BasePromotion mNationalDealsHeader = new AdobePromotion();
                    // View type 1 marks a header row: an otherwise empty AdobePromotion that
                    // carries only the section title.
                    mNationalDealsHeader.setViewType(1);
                    mNationalDealsHeader.setViewHeader(getActivity().getString(R.string.national_deals));
                    newDealsList.add(mNationalDealsHeader);

                    newDealsList.addAll(nationalDealsList);
                }

                //Add Exclusive Offers header
                BasePromotion mExclusiveOffersHeader = new AdobePromotion();
                mExclusiveOffersHeader.setViewType(1);
                mExclusiveOffersHeader.setViewHeader(getActivity().getString(R.string.my_exclusive_offers));

                if (ListPromotions.isEmpty()) {
                    // With no exclusive offers the header row carries the disclaimer flag.
                    // Example: two national deals and no exclusive offers give national header,
                    // deal, deal, exclusive header with disclaimer, which is five rows.
                    mExclusiveOffersHeader.setShowDisclaimer(true);
                }
                newDealsList.add(mExclusiveOffersHeader);

                if (!ListPromotions.isEmpty()) {
                    newDealsList.addAll(ListPromotions);
                }

                // With the flag off, every AdobePromotion is removed, including both header rows,
                // since they are AdobePromotion instances. Example: national deals A (Adobe) and P
                // (Paydiant) and no exclusive offers give the single row P and an offset of 1.
                if (!LaunchDarklyFlags.isAdobeTargetPromotionEnabled()) {
                    ArrayList<BasePromotion> pendingPromotionList = new ArrayList<>();
                    // Removal runs on a copy while the loop walks the original list, which avoids
                    // a ConcurrentModificationException from removing during iteration.
                    pendingPromotionList.addAll(newDealsList);

                    if (!CollectionUtils.isNullOrEmpty(newDealsList)) {
                        for (BasePromotion promotion : newDealsList) {
                            if (promotion instanceof AdobePromotion) {
                                pendingPromotionList.remove(promotion);
                            }
                        }
                    }
                    binding.setScrollOffset(pendingPromotionList.size());
                    setupPromotionsList(pendingPromotionList);
                } else {
                    binding.setScrollOffset(newDealsList.size());
                    setupPromotionsList(newDealsList);
                }
            }
        }

        // Reached on every path, including the empty case, so loading is dismissed and the page
        // timer is finished exactly once per call.
        getPresenter().dismissLoading();
        PageLoadTracker.getInstance().finishTimer(ScreenName.DEALS_LIST);
    }


    /**
     * Callback called when the pickup store title is clicked
     */
    private void onPickupClick(View view) {
        // Opens the store finder in the existing flow with no extra argument, then records the
        // header tap.
        boolean newPickupFlow = false;
        getPresenter().openPickupStoreFinder(newPickupFlow, null);
        CartUtils.trackDefaultStoreHeader(getPresenter().getAnalyticsManager(), "dashboard", "dashboard", "dashboard");
    }

    /**
     * Callback called when the delivery address title is clicked
     */

    private void onDeliveryAddressClick(View view) {
        getPresenter().openDeliveryAddress(getPresenter().getStorage().getDeliveryAddress());
        CartUtils.trackDefaultStoreHeader(getPresenter().getAnalyticsManager(), "dashboard", "dashboard", "dashboard");
    }

    /**
     * Same navigation as tapping the title, but without the analytics call.
     */
    private void onPickupIconClick(View view) {
        getPresenter().openPickupStoreFinder(false, null);
    }

    private void onDeliveryIconClick(View view) {
        getPresenter().openDeliveryAddress(getPresenter().getStorage().getDeliveryAddress());
    }


    /**
     * Displays the Deals List within this view
     *
     * @param deals {@link ArrayList}
     */
    public final void setupPromotionsList(ArrayList<BasePromotion> deals) {
        // Each call creates a fresh layout manager and adapter, replacing any list shown before.
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter reads storage directly and reports row actions through this listener, which
        // forwards each one to the presenter or to the disclaimer popup.
        DealsAdapter adapter = new DealsAdapter(getPresenter().getStorage(), deals, getActivity(), new DealsAdapter.PromoActionListener() {
            @Override
            public void showLegalText(String legalText) {
                showDisclaimerPopup(legalText);
            }

            @Override
            public void openDeeplink(String deeplinkUrl, BasePromotion promotion) {
                getPresenter().onPromotionClick(deeplinkUrl, promotion);
            }

            @Override
            public void showPromoDialog(PaydiantPromotion promotion, AdobePromotion adobePromotion, boolean isIntab) {
                getPresenter().showPaydiantPromotion(promotion, adobePromotion, isIntab);
            }

            @Override
            public void onPromoClicked(BasePromotion basePromotion, int position, String queryId) {
                getPresenter().openPromotion(basePromotion, position, queryId);
            }

            @Override
            public void onPromoCardAction(BasePromotion basePromotion, int position, int actionId, String offerName, boolean isIntab) {
                try {
                    getPresenter().trackPromoDetailsView(basePromotion, position, actionId, offerName, isIntab);
                } catch (Exception e) {
                }
            }
        });
        binding.recyclerList.setAdapter(adapter);
    }


    /**
     * Event coordinates are relative to the popup, so anything below zero or beyond the content
     * view's width or height is outside. Example: with content 1000 px wide, x = -3 or x = 1004
     * returns true. As a touch interceptor, returning true consumes the event, so such touches
     * never reach the popup's normal handling.
     */
    public static boolean isTouchOutsidePopup(PopupWindow popup, View v, MotionEvent event) {
        return (event.getX() < 0 || event.getX() > popup.getContentView().getWidth() || event.getY() < 0 || event.getY() > popup.getContentView().getHeight());
    }

    /**
     * Bound to the close icon in showDisclaimerPopup.
     */
    private void onPopupCloseClick(PopupWindow popup, View view) {
        popup.dismiss();
        binding.bottomDivider.setVisibility(View.GONE); //hide bottom divider of disclaimerview
    }

    /**
     * Runs on every dismissal, including paths other than the close icon, so the divider is always
     * hidden again once the popup closes.
     */
    private void onDisclaimerDismissed() {
        binding.bottomDivider.setVisibility(View.GONE); //hide bottom divider of disclaimerview
    }


    /**
     * Displays Disclaimer Text from the clicked Promotion
     *
     * @param disclaimerText String
     */
    public final void showDisclaimerPopup(String disclaimerText) {
        // Shown before the popup opens and hidden by the dismiss listener; see createView.
        binding.bottomDivider.setVisibility(View.VISIBLE); //show bottom divider of disclaimerview on list
        ImageTextBinding2 disclaimerDetailBinding = (ImageTextBinding2) DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.dialog_disclaimer_detail, null, false);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The popup width is the display width minus 25 px; on a 1080 px wide display it is 1055
        // px, and the height wraps the content.
        int displayWidth = size.x;
        final PopupWindow popup = new PopupWindow(disclaimerDetailBinding.getRoot(), displayWidth - 25, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(false);
        popup.setFocusable(true);
        // Routes every touch through isTouchOutsidePopup, which consumes touches outside the
        // content bounds.
        popup.setTouchInterceptor((v, event) -> isTouchOutsidePopup(popup, v, event));
        popup.showAtLocation(disclaimerDetailBinding.getRoot(), Gravity.CENTER, 0, 0);

        // Listeners and text are set after the popup is shown; the text still appears because the
        // content view is the one already displayed.
        disclaimerDetailBinding.iconView.setOnClickListener(view -> onPopupCloseClick(popup, view));
        popup.setOnDismissListener(() -> onDisclaimerDismissed());
        disclaimerDetailBinding.titleView.setText(disclaimerText);
    }

    @Override
    public void showStoreInfo() {
        // The store read from storage is written back before the header is drawn.
        ROStore store = getPresenter().getStorage().getStoreInfo();
        // The refreshing flag on the binding tracks whether a store is available.
        binding.setRefreshing(store != null);

        if (store != null) {
            getPresenter().getStorage().setStoreInfo(store);
            showStoreHeader(store);
        } else if (getPresenter().getStorage().getFulfillmentType().equalsIgnoreCase("delivery")) {
            showDeliveryAddress();
        }
    }


    /**
     * The icon opens the delivery address screen without analytics, while the title variant below
     * also records the tap.
     */
    private void onAddressIconClick(View view) {
        getPresenter().openDeliveryAddress(getPresenter().getStorage().getDeliveryAddress());
    }

    private void onAddressClick(View view) {
        getPresenter().openDeliveryAddress(getPresenter().getStorage().getDeliveryAddress());
        CartUtils.trackDefaultStoreHeader(getPresenter().getAnalyticsManager(), "dashboard", "dashboard", "dashboard");
    }

    /**
     * Mirrors the delivery branch of showStoreHeader but uses its own click handlers and also
     * copies the last order's store id into the nearest-location id. With no saved address nothing
     * changes, so the card keeps its previous visibility.
     */
    public final void showDeliveryAddress() {
        if (getPresenter().getStorage().getDeliveryAddress() != null){
            binding.storeCard.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(getActivity().getResources().getString(R.string.delivery_to));
            getPresenter().getStorage().saveFulfillmentTypeForAnalytics("Delivery");
            String mStoreTitle = getPresenter().getStorage().getDeliveryAddress();
            String mStoreId = getPresenter().getStorage().getLastOrderStoreId();
            getPresenter().getStorage().setNearestLocationId(mStoreId);
            binding.titleText.setText(mStoreTitle);
            binding.subtitleText.setMaxWidth(250);
            binding.titleText.setOnClickListener(this::onAddressClick);
            binding.storeSelectedTitle.setOnClickListener(this::onAddressIconClick);
            binding.storeSelectedTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }
}
