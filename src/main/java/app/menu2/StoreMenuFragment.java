package app.menu2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.injection.ConfirmCallback;
import app.mvp.BaseDialogView;
import app.storelocator.AccessibleDialogWrapper;
import app.ui.LayoutUtils;
import app.ui.ProgressDialog;
import app.ui.common.AccessibleDialog;
import app.databinding.ActionButtonsBinding;
import app.databinding.FavoriteItemBinding;
import app.databinding.HomeHeaderBinding;
import app.databinding.ProfileHeaderBinding;
import app.util.CartUtils;
import app.util.SnackbarMessage;
import app.util.DeepLinks;
import app.util.LaunchDarklyFlags;
import app.util.ImageLoader;
import app.util.StringUtils;
import app.analytics.ApptentiveHelper;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MenuCategorySorting;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.contentspot.SignUpContent;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.dialog.SodiumWarningDialog;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response.SodiumConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response.WarningResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductGroup;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;

import favourites.ProductFavouritesAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements the presenter's view contract. Several interface methods do something other than
 * their names suggest, so read each body before relying on the name. Most methods read from and
 * write to storeMenuBinding, so none of them may run before createView has inflated it.
 */
public class StoreMenuFragment extends BaseDialogView<StoreMenuPresenter> implements StoreMenuPresenter.StoreMenuFragmentView {

    /**
     * Set by showFavoriteCategories to true when the best-seller list was non-empty and to false
     * otherwise, and returned by isBestsellerMode. Several methods have a String parameter with
     * the same name, which is why showFavoriteCategories writes this field through this.
     */
    public boolean bestSellerShown;
    /**
     * True only when showFavoriteCategories found no best sellers and at least one filtered
     * favorite. It is returned by isFavoritesTab.
     */
    public boolean favoritesShown;
    /**
     * Inflated from R.layout.storemenu in createView. Until then it is null, and nearly every view
     * method would throw on it.
     */
    public HomeHeaderBinding storeMenuBinding;
    /**
     * Bound only when showSodiumWarningDialog finds a matching city. onWarningConfirmationChecked
     * reads its checkbox, so it must be called only after the dialog has been built, which the
     * sodium button handlers guarantee.
     */
    public ActionButtonsBinding sodiumWarningBinding;
    /**
     * Holds the most recently built sodium dialog, and the three sodium button handlers dismiss
     * it. If more than one configured city matches, each match builds and shows a new dialog, and
     * this field keeps only the last one.
     */
    public SodiumWarningDialog sodiumWarningDialog;
    /**
     * Reset to false in createView and set to true by showSodiumWarningDialog on a city match.
     * Nothing else clears it. It gates the warning-modal tracking in showSodiumWarningIfNeeded and
     * is what isSodiumWarningVisible reports.
     */
    public boolean sodiumWarningEnabled;
    /**
     * Created in createView. refreshMenuBag and showPlatformError dismiss it without a null check,
     * while hideMenu and clearMenu check it first.
     */
    public ProgressDialog progressDialog;

    /**
     * One slot shared by showFavoriteWarning, showSodiumDialog and showDisclaimerDialog. While any
     * one of them is showing, the other two return early without showing anything.
     */
    public AccessibleDialog storeCloseErrorDialog;
    /**
     * Replaced by each call to showFavoriteAdd. The start-new-order and image-view handlers
     * dismiss whatever instance it currently holds.
     */
    public AccessibleDialogWrapper favoriteUnavailableDialog;

    /**
     * Written by the favorites adapter's onRangeChanged callback in setupFavoritesAdapter with the
     * first index it reports.
     */
    public int favoriteFirstIndex;
    /**
     * Written by the same onRangeChanged callback with the second index it reports.
     */
    public int favoriteSecondIndex;

    /**
     * A single slot for the current snackbar. Each show method first checks the existing
     * snackbar's priority, and each delayed dismiss helper acts on whatever this field holds when
     * it runs.
     */
    public SnackbarMessage snackbar;

    /**
     * Rebound each time one of the three store-closed dialogs is built. Only its pointsText view
     * gets a click listener.
     */
    public ProfileHeaderBinding storeCloseErrorBinding;

    /**
     * Written by the category grid's span lookup on every getSpanSize call, and read by the
     * category adapter's isHeroLayout and shouldShowShortDescription. It therefore reflects the
     * last position the grid measured, not necessarily the item being bound.
     */
    public int gridSpanCount;

    /**
     * Forwards the best-seller adapter's four values to onProductSelected in the same order. The
     * adapter's second value (position) therefore arrives as onProductSelected's categoryId, and
     * that is the value addProductToBag receives.
     */
    public final BestSellerAdapter.OnProductClickListener productClickListener = (masterProductSummaryDefinition, position, categoryId, bestsellerPosition) ->
            onProductSelected(masterProductSummaryDefinition, position, categoryId, bestsellerPosition);

    public HashMap<String, Boolean> itemStockFlags;
    public HashMap<String, HashMap<String, Boolean>> nestedStockFlags;
    public HashMap<String, Boolean> optionStockFlags;

    /**
     * The three stock maps are created here, so they start empty rather than null. The binding and
     * progress dialog are created later, in createView.
     */
    public StoreMenuFragment(Activity activity) {
        super(activity);
        itemStockFlags = new HashMap<>();
        nestedStockFlags = new HashMap<>();
        optionStockFlags = new HashMap<>();
    }

    /**
     * Reports whether a sodium dialog was ever built for the store's city since createView, not
     * whether one is on screen now.
     */
    @Override
    public boolean isSodiumWarningVisible() {
        return sodiumWarningEnabled;
    }

    /**
     * menuFlag and menuPos are not used. Only the item, its product details and the category id
     * reach the availability check.
     */
    @Override
    public void showFavoriteDetails(FreshFavoriteItem.FavoriteItem item, FreshProductDetailsResponse freshProductDetailsResponse, Integer categoryId, int menuFlag, int menuPos) {
        checkFavoriteAvailability(item, freshProductDetailsResponse, categoryId);
    }

    /**
     * Only true changes anything: it hides the promo card and its overlay. False leaves both as
     * they are.
     */
    @Override
    public void setFavoritesVisible(boolean shown) {
        if (shown) {
            storeMenuBinding.promoCard.setVisibility(View.GONE);
            storeMenuBinding.overlayView.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty name falls back to the best-seller heading string resource.
     */
    @Override
    public void setSectionTitle(String name) {
        storeMenuBinding.sectionTitle.setText(StringUtils.isNullOrEmpty(name) ?
                getActivity().getString(R.string.menu_order_bestseller_items) : name);
    }


    /**
     * Only builds the ProductGroup span map from the groups. categoryId is not used and no view is
     * touched.
     */
    @Override
    public void showMenuGroups(List<ProductGroup> groupDefinitions, String categoryId) {
        ProductGroup.initSpanMap(groupDefinitions);
    }

    /**
     * Only hides the search layout. The bag animation itself is handled in setCartEmpty through
     * swapLottieAndImage.
     */
    @Override
    public void showBagAnimation(){
        storeMenuBinding.searchLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean isBestsellerMode() {
        return bestSellerShown;
    }

    /**
     * Returns the progress dialog created in createView, or null if createView has not yet run.
     */
    @Override
    public ProgressDialog getRequestConfig() {
        return progressDialog;
    }

    @Override
    public int getSelectedTab() {
        // This returns the banner's View visibility constant, not a tab index.
        return storeMenuBinding.searchLayout.getVisibility();
    }

    /**
     * Returns the flag that showFavoriteCategories sets when the favorites carousel was chosen.
     */
    @Override
    public boolean isFavoritesTab() {
        return favoritesShown;
    }

    /**
     * Dismisses the progress dialog unconditionally. Unlike hideMenu, it neither checks for null
     * nor checks whether the dialog is showing.
     */
    @Override
    public void refreshMenuBag() {
        progressDialog.dismiss();
    }

    /**
     * Only true has an effect, hiding the end icon. False leaves it visible or hidden as before.
     */
    @Override
    public void setBagVisible(boolean shown) {
        if (shown) {
            storeMenuBinding.endIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Wired to the promo layout in createView with the title "Menu". The tap is tracked before the
     * favorites screen opens. The view argument exists only to fit the click-listener shape.
     */
    private void openOrderScreen(String sectionTitle, View view) {
        getPresenter().trackViewAllFavorites("menu");
        OrderActivity.openFavorites(getActivity(), sectionTitle);

    }

    /**
     * Clears the storage's item-removed flag before branching. Guest users are shown the favorites
     * list and the hosting activity is finished, while signed-in users only have the bag icon
     * shown again.
     */
    private void handleBagClose(View view) {
        getPresenter().getStorage().setItemRemoved(false);
        if (UserManager.getInstance().isGuestUser()) {
            getPresenter().showFavoritesList();
            getActivity().finish();
        } else {
            getPresenter().showBagIcon();
        }
    }

    /**
     * Wired to the end icon. It clears the item-removed flag and shows the bag icon, without the
     * guest branch of handleBagClose.
     */
    private void onBagDismissClicked(View view) {
        getPresenter().getStorage().setItemRemoved(false);
        getPresenter().showBagIcon();
    }

    /**
     * Wired to the promo card. When the profile-preferences flag is on, it only asks the presenter
     * to hide progress. Otherwise it shows the profile-preference alert using storage and the
     * activity.
     */
    private void onHelpClicked(View view) {
        if (LaunchDarklyFlags.isProfilePreferencesEnabled()) {
            getPresenter().hideProgress();
        } else {
            CartUtils.showProfilePreferenceAlert(getPresenter().getStorage(), getActivity());
        }
    }

    /**
     * Reached through productClickListener from the best-seller carousel. The parameter names do
     * not match what the listener passes: categoryId receives the adapter's position, and menuFlag
     * and menuPosition are not used.
     */
    private void onProductSelected(LocationMenuMasterProductSummaryDefinition masterProductSummary, int categoryId, int menuFlag, int menuPosition) {
        // The click is tracked only when the product has translations. An empty display name is
        // tracked as "".
        if (masterProductSummary != null && masterProductSummary.translations != null && !masterProductSummary.translations.isEmpty()) {
            String translations = !TextUtils.isEmpty(masterProductSummary.translations.get(0).displayName) ? masterProductSummary.translations.get(0).displayName : "";
            getPresenter().trackBestsellerClick(translations);
        }
        // The product is handed to addProductToBag whether or not it was tracked, so a null
        // summary is passed through as null.
        getPresenter().addProductToBag(masterProductSummary, categoryId);
    }

    /**
     * Positive-button handler for the dialog built in showErrorMessage. It closes the dialog and
     * brings back the bag icon.
     */
    private void onDialogOkClicked(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        getPresenter().showBagIcon();
    }

    /**
     * A missing modal flag shows the warning before tracking. Tracking errors are swallowed so the
     * menu tracking below still runs.
     */
    private void showSodiumWarningIfNeeded(String bestSellerShown) {
        // The parameter holds the carousel type chosen in showFavoriteCategories, one of
        // "bestseller", "favorites" or "n/a". The dialog step runs first, so sodiumWarningEnabled
        // already reflects the current store city when the tracking check below reads it.
        if (!getPresenter().isDoNotShowSodiumWarningModal())
            showWarningIfNeeded();
        try {
            // Each level of the warning response is checked before the display text is read.
            // Tracking happens only when a dialog was enabled and the text is non-empty.
            if (sodiumWarningEnabled && getPresenter().getStorage() != null && getPresenter().getStorage().getWarningResponseModel() != null && getPresenter().getStorage().getWarningResponseModel().getSodiumConfiguration() != null && getPresenter().getStorage().getWarningResponseModel().getSodiumConfiguration().getMainContent() != null &&
                    !TextUtils.isEmpty(getPresenter().getStorage().getWarningResponseModel().getSodiumConfiguration().getMainContent().getDisplayText())) {
                getPresenter().trackWarningModal(getPresenter().getStorage().getWarningResponseModel().getSodiumConfiguration().getMainContent().getDisplayText(), "1", "sodium warning disclaimer modal", bestSellerShown);
            }
        }catch (Exception ignored){

        }
        // A null store id stops menu tracking. Otherwise the overview is tracked only when no
        // sodium warning is shown.
        if(getPresenter().getStoreId()==null)
            getPresenter().stopMenuTracking();
        else if(!getPresenter().isSodiumWarningShown())
            getPresenter().trackMenuOverview(bestSellerShown);
    }

    /**
     * The checkbox choice is recorded before tracking and dismissal. The display text read for
     * tracking comes from the same response the dialog was built from.
     */
    private void onSodiumOkClicked(WarningResponse warningResponse, View v) {
        onWarningConfirmationChecked();
        CartUtils.trackActionEvent(getPresenter().getAnalyticsManager(), "menu", "ok", "sodium warning disclaimer modal", warningResponse.getSodiumConfiguration().getMainContent().getDisplayText(), "ok");
        sodiumWarningDialog.dismiss();
    }

    /**
     * Tracks the tap, opens the first call-to-action's deep link, then dismisses the dialog. The
     * "do not show" checkbox is not consulted on this path.
     */
    private void onSodiumMoreInfoClicked(WarningResponse warningResponse, View v) {
        CartUtils.trackActionEvent(getPresenter().getAnalyticsManager(), "menu", "more info", "sodium warning disclaimer modal", warningResponse.getSodiumConfiguration().getMainContent().getDisplayText(), "more info");

        // The "more info" deep link is resolved to a path and opened in a custom tab.
        openDeepLink(DeepLinks.getLinkPath(warningResponse.getSodiumConfiguration().getCTA().getCTA1().getDeeplink()));
        // The dialog is dismissed after the custom tab launch is requested. If resolving or
        // parsing the link throws, the dialog stays open.
        sodiumWarningDialog.dismiss();
    }

    /**
     * Same steps as the OK handler: record the checkbox, track, dismiss. Only the tracked action
     * label differs.
     */
    private void onSodiumCancelClicked(WarningResponse warningResponse, View view) {
        onWarningConfirmationChecked();
        CartUtils.trackActionEvent(getPresenter().getAnalyticsManager(), "menu", "cancel", "sodium warning disclaimer modal", warningResponse.getSodiumConfiguration().getMainContent().getDisplayText(), "cancel");
        sodiumWarningDialog.dismiss();
    }

    /**
     * Used by the 3-second timer in showToast. It dismisses whichever snackbar is in the field at
     * that time, if it is shown.
     */
    private void dismissSuccessSnackbar() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    /**
     * Used by the 3-second timer in showPromoMessage, with the same check-then-dismiss steps as
     * the other two helpers.
     */
    private void dismissSuccessSnackbarDelayed() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    /**
     * Used by the 3-second timer in showWarningBanner, again acting on the snackbar current when
     * the timer fires.
     */
    private void dismissTrashSnackbar() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    /**
     * Bound to the remove button of the unavailable-favorite dialog. outofStock carries the
     * whole-item flag and available carries the missing-options flag, and both are forwarded to
     * handleFavoriteAddition before the dialog closes.
     */
    private void onStartNewOrderWithItem(FreshFavoriteItem.FavoriteItem item, Boolean outofStock, boolean available, Integer categoryId, FreshProductDetailsResponse freshProductDetailsResponse, View view) {
        getPresenter().trackFavoriteEvent("menu", "start new order");
        handleFavoriteAddition(item, outofStock, available, categoryId, freshProductDetailsResponse);
        favoriteUnavailableDialog.dismiss();
    }

    /**
     * Bound to the note view of the same dialog. It tracks the tap and forwards only the product
     * id through addFavoriteItem, whatever the stock flags were.
     */
    private void onStartNewOrderClicked(FreshFavoriteItem.FavoriteItem item, View view) {
        getPresenter().trackFavoriteEvent("menu", "start new order");
        addFavoriteItem(item);
        favoriteUnavailableDialog.dismiss();
    }

    /**
     * Bound to the dialog's image view. The isShowing check makes a second tap, or a tap after
     * another path already closed the dialog, do nothing.
     */
    private void onFavoriteDialogDismissed(View view) {
        if (favoriteUnavailableDialog != null && favoriteUnavailableDialog.isShowing()) {
            favoriteUnavailableDialog.dismiss();
        }
    }

    /**
     * Attached to the banner badge by updateStoreWarningBanner. It hides the banner area and
     * tracks the banner text that is currently shown.
     */
    private void onCustomTextEntered(View view) {
        storeMenuBinding.searchLayout.setVisibility(View.GONE);
        getPresenter().trackMenuEvent(storeMenuBinding.searchText.getText().toString());
    }

    /**
     * Handler for showFavoriteWarning's dialog. Dismissing before the callback means that, if the
     * callback opens another store-closed dialog, the isShowing guard in the show methods does not
     * block it.
     */
    private void onStoreCloseOkClicked(ConfirmCallback callback, View v) {
        storeCloseErrorDialog.dismiss();
        callback.onConfirm();
    }

    /**
     * Handler for showSodiumDialog's copy of the store-closed dialog, with the same
     * dismiss-then-confirm order.
     */
    private void onStoreCloseAltClicked(ConfirmCallback callback, View v) {
        storeCloseErrorDialog.dismiss();
        callback.onConfirm();
    }

    /**
     * Handler for showDisclaimerDialog's copy, again dismissing before calling back.
     */
    private void onStoreCloseThirdClicked(ConfirmCallback callback, View v) {
        storeCloseErrorDialog.dismiss();
        callback.onConfirm();
    }

    /**
     * Attached to the location text when the fulfillment type is delivery. It passes the stored
     * delivery address to the presenter, then tracks the header tap.
     */
    private void onDeliveryAddressClicked(View v) {
        getPresenter().showFavoritesView(getPresenter().getStorage().getDeliveryAddress());
        CartUtils.trackDefaultStoreHeader(getPresenter().getAnalyticsManager(), "menu", "menu:overview", "menu");
    }

    /**
     * Attached to the location text for pickup and curbside. It asks the presenter for the bag
     * view and tracks the same header event as the delivery path.
     */
    private void onStoreAddressClicked(View v) {
        getPresenter().showBagView();
        CartUtils.trackDefaultStoreHeader(getPresenter().getAnalyticsManager(), "menu", "menu:overview", "menu");
    }

    private void onBagButtonClicked(View v) {
        // Guests can open the bag only when guest checkout is enabled.
        if (!UserManager.getInstance().isGuestUser() || (UserManager.getInstance().isGuestUser() && LaunchDarklyFlags.isGuestCheckoutFlowEnabled())) {
            // The helper records an engagement event named my_bag before the presenter shows
            // loading.
            ApptentiveHelper.engage(v.getContext(), "my_bag");
            getPresenter().showLoading();
            // With no store id, the tap starts menu tracking instead of tracking a bag-icon click.
            if(getPresenter().getStoreId()==null)
                getPresenter().startMenuTracking();
            else
                getPresenter().trackBagIconClick();
        }
    }

    /**
     * Prepares the favorites carousel: title, visibility, a horizontal layout manager and a start
     * position. The adapter itself is attached afterwards by setupFavoritesAdapter, which is the
     * only caller here.
     */
    public final void showFavoriteItems(List<FreshFavoriteItem.FavoriteItem> favoriteItemList) {
        storeMenuBinding.sectionTitle.setText(getActivity().getString(R.string.overview_favorite_items));
        storeMenuBinding.sectionTitle.setVisibility(View.VISIBLE);
        storeMenuBinding.promoLayout.setVisibility(View.VISIBLE);
        storeMenuBinding.categoryList.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        storeMenuBinding.categoryList.setLayoutManager(linearLayoutManager);
        // Start near the middle of the position range, aligned to the list size
        int centerPos = Integer.MAX_VALUE / 2;
        // Start the carousel deep inside the position range at a multiple of the list size, so
        // position % size is 0 and the first item shows first. For example, 1073741823 % 5 = 3
        // gives 1073741820. The list must not be empty, because a size of 0 makes the modulo throw
        // ArithmeticException.
        int initialPosition = centerPos - (centerPos % favoriteItemList.size());
        // The layout manager keeps this as a pending position and applies it on the next layout,
        // after setupFavoritesAdapter has attached the adapter.
        linearLayoutManager.scrollToPosition(initialPosition);
    }

    /**
     * Can only set the warning-banner flag to true, never clear it. A flag stored earlier
     * therefore stays on, even for a store that is now open 24 hours.
     */
    public void updateStoreWarningBanner() {
        if (getPresenter().getStoreInfo() != null && getPresenter().getStoreInfo().getLocationHours() != null && getPresenter().getStoreInfo().getLocationHours().getRestaurantOperatingHours() != null && !getPresenter().getStoreInfo().getLocationHours().getRestaurantOperatingHours().isOpen24Hours(getActivity()))
            getPresenter().getStorage().setStoreMenuWarningBannerFlag(true);
        // The banner is never used for delivery, and it also needs the flag set above and stored
        // store info.
        if (!getPresenter().getStorage().getFulfillmentType().equalsIgnoreCase("delivery") && getPresenter().getStorage().getStoreMenuWarningBannerFlag() && getPresenter().getStorage().getStoreInfo()!= null) {
            // The outer check reads store info from storage, but the values used below come from
            // the presenter's store info.
            ROStore roStore = getPresenter().getStoreInfo();
            if (roStore.getLocationHours() != null && roStore.getLocationHours().getRestaurantOperatingHours() != null) {
                if (!roStore.getLocationHours().getRestaurantOperatingHours().isOpen24Hours(getActivity())) {
                    int preOrderMin = roStore.orderCutOffTime != null ? roStore.orderCutOffTime : 0;
                    // The lead time is the store's order cut-off plus same-day preparation time,
                    // with a missing value counted as 0. For example, a cut-off of 15 and a
                    // preparation time of 10 give 25.
                    preOrderMin = preOrderMin + (roStore.getIndividualOrderSettings() != null &&
                            roStore.getIndividualOrderSettings().getOrderSameDayPreparationTime() != null ?
                            roStore.getIndividualOrderSettings().getOrderSameDayPreparationTime() : 0);
                    // The lead time in minutes is passed to the store's own time-difference
                    // calculation. The returned minutes are compared against that same lead below.
                    long diffMins = roStore.getStoreTimeDiff(getActivity(), preOrderMin);
                    // The closing banner shows only while the store-time difference lies in [lead,
                    // lead + 30] minutes. With a lead of 25 that is 25 to 55 minutes inclusive.
                    if (diffMins <= preOrderMin + 30 && diffMins >= preOrderMin && roStore.getAboutToStoreCloseTime() != null) {
                        // Switches the binding into its banner state before the closing-time text
                        // is bound.
                        storeMenuBinding.setEmpty(true);
                        // Whitespace is stripped from the closing-time text before it is bound.
                        storeMenuBinding.setSearchQuery(roStore.getAboutToStoreCloseTime().replaceAll("\\s+", ""));
                        // Locale.ROOT keeps the tracked text's lowercase form independent of the
                        // device language.
                        getPresenter().trackMenuClick(storeMenuBinding.searchText.getText().toString()
                                .toLowerCase(Locale.ROOT));
                    }
                }
                // The badge listener is attached whenever the store has operating hours, even when
                // the time window did not show the banner.
                storeMenuBinding.badgeIcon.setOnClickListener(this::onCustomTextEntered);
            }
        }
    }

    /**
     * The categoryId parameter is forwarded as the best-seller adapter's category and is parsed as
     * an int there. The bestSellerShown String is passed on to the adapters and to the sodium
     * step's tracking.
     */
    @Override
    public void showFavoriteCategories(List<LocationMenuMasterProductSummaryDefinition> bestSellers,
                                       List<LocationMenuCategoryDefinition> menuCategories,
                                       String bestSellerShown, FreshFavoriteItem favorites, String categoryId) {
        // Stays "n/a" when neither carousel is shown, and that value is what the delayed sodium
        // step tracks.
        String favType = "n/a";
        // Best sellers take precedence over favorites. Only one carousel kind is shown, and the
        // two flags record which one.
        if(!bestSellers.isEmpty()) {
            showBestSellerList(bestSellers, bestSellerShown, categoryId);
            this.bestSellerShown = true;
            favoritesShown = false;
            favType = "bestseller";
        } else {
            this.bestSellerShown = false;

            if(favorites != null && !favorites.getFilterFavItem().isEmpty()) {
                setupFavoritesAdapter(true, bestSellerShown, favorites, null);
                favoritesShown = true;
                favType = "favorites";
            } else {
                favoritesShown = false;
                // With no best sellers and no favorites, the whole carousel section, including its
                // title, is hidden.
                hideFavoriteSection();
            }
        }

        // The category span map is initialised before the null-or-empty check, so it receives the
        // list as given.
        LocationMenuCategoryDefinition.initSpanMap(menuCategories, getPresenter().getAnalyticsBundle());
        if (menuCategories != null && !menuCategories.isEmpty()) {
            showMenuCategories(bestSellerShown, menuCategories);
        } else {
            showEmptyMenu();
        }

        // The first category whose id matches the pending category is selected.
        if (getPresenter().getPendingCategory() != null && menuCategories != null) {
            for (int i = 0; i < menuCategories.size(); i++)
                if (menuCategories.get(i).getId().equals(getPresenter().getPendingCategory().getId())) {
                    getPresenter().selectCategory(menuCategories.get(i));
                    break;
                }
        }

        // The root becomes visible first, then the progress dialog and both shimmer placeholders
        // are cleared, so the bound content replaces the loading state in one pass.
        storeMenuBinding.getRoot().setVisibility(View.VISIBLE);
        hideMenu();
        hideMenuLoading();
        hideLoadingState();
        updateDeliveryNotification();

        // A final copy is needed because favType is reassigned above and the lambda below can only
        // capture effectively final locals.
        final String favTypeFinal = favType;
        // The sodium check and the menu tracking run 500 ms after the menu is bound, and they
        // carry the favorites type chosen above.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> showSodiumWarningIfNeeded(favTypeFinal),
                500);

        // The presenter receives the same category list after the view has been bound, including a
        // null or empty list.
        getPresenter().showCategoryList(menuCategories);
        getPresenter().showCategoryError(menuCategories);

        // A bag count of -1 skips the second progress dismissal.
        if(getPresenter().getBagCount(false) != -1)
            hideMenu();
    }

    /**
     * Clears the progress dialog and both shimmer placeholders, then restores the bag icon.
     */
    @Override
    public void onDialogClosed() {
        hideMenu();
        hideMenuLoading();
        hideLoadingState();

        getPresenter().showBagIcon();
    }

    /**
     * When the best-sellers flag is off, nothing changes here, although showFavoriteCategories has
     * already set bestSellerShown to true.
     */
    public final void showBestSellerList(List<LocationMenuMasterProductSummaryDefinition> bestsellerList, String bestSellerShown, String favoritesShown) {
        if (LaunchDarklyFlags.isBestSellersEnabled()) {
            storeMenuBinding.sectionTitle.setVisibility(View.VISIBLE);
            // The promo layout is hidden for best sellers, whereas showFavoriteItems shows it for
            // favorites.
            storeMenuBinding.promoLayout.setVisibility(View.GONE);
            storeMenuBinding.categoryList.setVisibility(View.VISIBLE);
            // favoritesShown holds the category id here and is parsed as an int, so a non-numeric
            // or null id throws NumberFormatException before the adapter is built.
            BestSellerAdapter bestSellerAdapter = new BestSellerAdapter(getPresenter().getAnalyticsBundle(), bestsellerList, Integer.parseInt(favoritesShown), bestSellerShown, getPresenter().getStorage(), getPresenter().getStorage().getStoreCountry(), false, productClickListener);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            storeMenuBinding.categoryList.setLayoutManager(linearLayoutManager);
            // Start near the middle of the position range, aligned to the list size
            int centerPos = Integer.MAX_VALUE / 2;
            // Same alignment as the favorites carousel, so the first best seller shows first. An
            // empty list would make the modulo throw, so callers pass only non-empty lists.
            int initialPosition = centerPos - (centerPos % bestsellerList.size());
            linearLayoutManager.scrollToPosition(initialPosition);
            // The adapter is attached after the pending scroll position is set, so the first
            // layout starts at the aligned middle position.
            storeMenuBinding.categoryList.setAdapter(bestSellerAdapter);
            // executePendingBindings applies queued binding changes now, instead of on the next
            // frame.
            storeMenuBinding.executePendingBindings();
        }
    }


    /**
     * Builds the sodium dialog only when storage and its warning response exist. The city match
     * happens inside showSodiumWarningDialog.
     */
    public void showWarningIfNeeded() {
        if (getPresenter().getStorage() != null && getPresenter().getStorage().getWarningResponseModel() !=  null) {
            showSodiumWarningDialog(getPresenter().getStorage().getWarningResponseModel());
        }
    }

    @Override
    public void showSignUpContent(boolean showContent, SignUpContent signUpdata) {
        if (showContent) {
            storeMenuBinding.promoCard.setVisibility(View.GONE);
            storeMenuBinding.overlayView.setVisibility(View.GONE);
        } else {
            //show sign up layout
            storeMenuBinding.promoCard.setVisibility(View.VISIBLE);
            storeMenuBinding.overlayView.setVisibility(View.VISIBLE);
            storeMenuBinding.footerText.setText(getPresenter().getSignUpImageUrl(signUpdata));
            int screenDensity = CartUtils.getScreenDensityDpi(storeMenuBinding.cartIcon.getContext());
            // The density-specific URL is chosen by passing the density in dpi together with the
            // Android image object that holds the candidates.
            String url = signUpdata.getSignUpContentSpot().getSignUpContentSpotImage().getAndroid().getImageUrl(screenDensity, signUpdata.getSignUpContentSpot().getSignUpContentSpotImage().getAndroid());
            ImageLoader.loadImageSimple(storeMenuBinding.cartIcon.getContext(), url, storeMenuBinding.cartIcon);
        }
    }

    @Override
    public void showEmptyMenu() {
        storeMenuBinding.searchIcon.setClickable(true);
        storeMenuBinding.searchIcon.setEnabled(true);
    }


    /**
     * Only delivery collapses the fee area and fills it. US and PR show plain text, CA builds a
     * clickable disclaimer line, and any other country leaves the text as it was while still
     * collapsed.
     */
    public void updateDeliveryNotification() {
        // The notice needs a fulfillment type, store info and a store country. Otherwise the fee
        // area is collapsed.
        if (getPresenter().getStorage().getFulfillmentType() != null && getPresenter().getStoreInfo() != null && getPresenter().getStoreInfo().getStoreCountry() != null) {
            if (getPresenter().getStorage().getFulfillmentType().equalsIgnoreCase("delivery")) {
                storeMenuBinding.setCollapsed(true);
                if (getPresenter().getStorage().getLocationBasedDeliveryFeesNotification() != null) {
                    // The outer check reads the presenter's store info, but the country branches
                    // read the store info held in storage.
                    if (getPresenter().getStorage().getStoreInfo().getStoreCountry().equalsIgnoreCase("US")) {
                        if (getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationUS() != null && !TextUtils.isEmpty(getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationUS().getDeliveryFeesNotificationText())) {
                            String deliveryFeesNotificationText = getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationUS().getDeliveryFeesNotificationText();
                            storeMenuBinding.cartCountText.setText(deliveryFeesNotificationText);
                        }
                    } else if (getPresenter().getStorage().getStoreInfo().getStoreCountry().equalsIgnoreCase("CA")) {
                        if (getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationCA() != null && !TextUtils.isEmpty(getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationCA().getDeliveryFeesNotificationText())) {
                            String deliveryFeesNotificationText = getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationCA().getDeliveryFeesNotificationText();
                            String deliveryDisclaimerHyperLinkText = getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationCA().getDeliveryDisclaimerHyperLinkText();
                            String deliveryDisclaimerDetailText = getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationCA().getDeliveryDisclaimerDetailText();
                            // The link text starts one character after the fee text, because a
                            // single space separates them. For example, with 20 fee characters and
                            // a 7-character link, the link spans [21, 28).
                            int totalLengthFirstLine = deliveryFeesNotificationText.length();
                            // Used only for its length, which gives the exclusive end of the link
                            // span.
                            String fullTextFirstLine = deliveryFeesNotificationText + " " + deliveryDisclaimerHyperLinkText;
                            int totalLengthBothLines = fullTextFirstLine.length();
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                            spannableStringBuilder.append(deliveryFeesNotificationText);
                            spannableStringBuilder.append(" ");
                            spannableStringBuilder.append(deliveryDisclaimerHyperLinkText);
                            // Two spaces are appended: the first separates the link from the icon,
                            // and the last one is replaced by the info icon span.
                            spannableStringBuilder.append("  ");
                            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.ic_info_1);
                            // The icon is sized to the text's line height (descent minus ascent),
                            // so it lines up with the surrounding glyphs.
                            int size = (int) (storeMenuBinding.cartCountText.getPaint().getFontMetrics().descent - storeMenuBinding.cartCountText.getPaint().getFontMetrics().ascent);
                            // Without bounds, an ImageSpan drawable would draw at zero size.
                            drawable.setBounds(0, 0, size, size);
                            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                            // The image sits on the final appended space, from length - 1 to
                            // length.
                            spannableStringBuilder.setSpan(imageSpan, spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ClickableSpan firstClickablePart = new ClickableSpan() {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setUnderlineText(false);
                                }

                                @Override
                                public void onClick(View widget) {
                                    CartUtils.showDisclaimerPopup(deliveryDisclaimerDetailText, getActivity());
                                }
                            };
                            ClickableSpan secondClickablePart = new ClickableSpan() {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setUnderlineText(true); // Underline the second part
                                }
                                @Override
                                public void onClick(View widget) {
                                    CartUtils.showDisclaimerPopup(deliveryDisclaimerDetailText, getActivity());
                                }
                            };
                            // The icon character and the link text both open the same disclaimer
                            // popup. Only the link text is underlined.
                            spannableStringBuilder.setSpan(firstClickablePart, spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.setSpan(secondClickablePart, totalLengthFirstLine + 1, totalLengthBothLines, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // The same TextView that the US and PR branches fill with plain text.
                            TextView tvDynamic = storeMenuBinding.cartCountText;
                            tvDynamic.setText(spannableStringBuilder);
                            // A LinkMovementMethod is needed for the ClickableSpans to receive
                            // taps. The transparent highlight hides the tap flash.
                            tvDynamic.setMovementMethod(LinkMovementMethod.getInstance());
                            tvDynamic.setHighlightColor(Color.TRANSPARENT);
                        }
                    } else if (getPresenter().getStorage().getStoreInfo().getStoreCountry().equalsIgnoreCase("PR")) {
                        if (getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationPR() != null && !TextUtils.isEmpty(getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationPR().getDeliveryFeesNotificationText())) {
                            String deliveryFeesNotificationText = getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationPR().getDeliveryFeesNotificationText();
                            storeMenuBinding.cartCountText.setText(deliveryFeesNotificationText);
                        }
                    }
                }
            } else {
                storeMenuBinding.setCollapsed(false);
            }
        } else {
            storeMenuBinding.setCollapsed(false);
        }
    }

    /**
     * Reverses clearBestsellers by stopping the second shimmer and hiding its placeholder layout.
     */
    public void hideLoadingState() {
        storeMenuBinding.shimmerTwo.stopShimmer();
        storeMenuBinding.locationLayout.setVisibility(View.GONE);
    }

    /**
     * Picks the storage's bread-id list by store country, compared case-insensitively. Any other
     * country gets a new empty list, so the bread-list branch in showFavoriteAdd never matches for
     * it.
     */
    public List<String> getBreadProductIds() {
        if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("US")) {
            return getPresenter().getStorage().getBreadMapping().getUsBreadIDs();
        } else if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("CA")) {
            return getPresenter().getStorage().getBreadMapping().getCaBreadIDs();
        } else if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("PR")) {
            return getPresenter().getStorage().getBreadMapping().getPrBreadIDs();
        } else if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("FI")) {
            return getPresenter().getStorage().getBreadMapping().getFiBreadIDs();
        } else if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("GB")) {
            return getPresenter().getStorage().getBreadMapping().getGbBreadIDs();
        } else if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("IE")) {
            return getPresenter().getStorage().getBreadMapping().getIeBreadIDs();
        }else if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("DE")) {
            return getPresenter().getStorage().getBreadMapping().getDeBreadIDs();
        }
        return new ArrayList<>();
    }

    /**
     * Always checks the US category id list, whatever the store country is. The category adapter's
     * isFavorite callback uses it.
     */
    public final boolean isProductInUsMenuCategory(String productId) {
        return getPresenter().getStorage().getMenuCategory() != null
                && getPresenter().getStorage().getMenuCategory().getUsMenuCategoryIds() != null
                && !getPresenter().getStorage().getMenuCategory().getUsMenuCategoryIds().isEmpty()
                && getPresenter().getStorage().getMenuCategory().getUsMenuCategoryIds().contains(productId);
    }

    @Override
    public void showPlatformError(BasicResponse freshCacheServiceErrorResponse) {
        progressDialog.dismiss();
        if (freshCacheServiceErrorResponse != null && !TextUtils.isEmpty(freshCacheServiceErrorResponse.messageBody)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(freshCacheServiceErrorResponse.title)
                    .setMessage(freshCacheServiceErrorResponse.messageBody)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .create()
                    .show();

        }
    }


    /**
     * This returns false as soon as a matching option, or a product without modifier groups whose
     * id matches, is out of stock. It returns true otherwise, including when the id is never found
     * or the list is empty. The match on optionId is case-insensitive.
     */
    public final Boolean isOptionOutOfStock(ArrayList<MasterProductDetailsResponse> masterProductDetailsResponses, String optionId) {
        Boolean result = true;
        for (int i = 0; i < masterProductDetailsResponses.size(); i++) {
            if(masterProductDetailsResponses.get(i).products!=null && !masterProductDetailsResponses.get(i).products.isEmpty()) {
                // For each product in each response, the inner checks run only when that
                // response's product map is non-null and non-empty.
                for (Map.Entry<String, MasterProductGroupItem> entry : masterProductDetailsResponses.get(i).products.entrySet()) {
                    if(entry.getValue().modifierGroupMasterProduct!=null && !entry.getValue().modifierGroupMasterProduct.isEmpty()){
                        for (Map.Entry<String, ModifierGroupMasterProduct> entry1 : entry.getValue().modifierGroupMasterProduct.entrySet()) {
                            if(entry1.getValue().options!=null && !entry1.getValue().options.isEmpty()){
                                for (ModifierOptions option : entry1.getValue().options.values()) {
                                    // A null option is skipped. optionId must itself be non-null,
                                    // because it is the receiver of equalsIgnoreCase.
                                    if (option != null && optionId.equalsIgnoreCase(option.getOptionId())) {
                                        if (!option.isInStock()) {
                                            return false;
                                        }
                                    }
                                }
                            }
                        }

                    }else{
                        // A product without modifier groups is matched by its own id, and its
                        // stock is taken from the enclosing master product response.
                        if (optionId.equalsIgnoreCase(entry.getValue().id)) {
                            if(!masterProductDetailsResponses.get(i).isInStock()) {
                                return false;
                            }
                        }
                    }
                }
            }

            }
        return result;
    }

    @Override
    public void showFavoriteWarning(FreshFavoriteItem.FavoriteItem item, ConfirmCallback callback) {
        CartUtils.trackRestaurantUnavailable(getPresenter().getAnalyticsManager(), "menu");

        // Analytics are tracked even when an existing store-closed dialog makes this call return
        // early.
        if (storeCloseErrorDialog != null && storeCloseErrorDialog.isShowing()) {
            return;
        }
        // A fresh dialog and binding replace the shared fields on each call that gets past the
        // guard.
        storeCloseErrorDialog = new AccessibleDialog(getActivity());
        storeCloseErrorBinding = (ProfileHeaderBinding) androidx.databinding.DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.store_close_error_popup, null, false);
        storeCloseErrorBinding.pointsText.setOnClickListener((v) -> {
            onStoreCloseOkClicked(callback, v);

        });

        // Window features must be requested before content is set, so this call has to stay above
        // setContentView.
        storeCloseErrorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        storeCloseErrorDialog.setContentView(storeCloseErrorBinding.getRoot());


        // Cancelable, unlike the sodium and favorite dialogs, so back or an outside tap closes it
        // without calling the callback.
        storeCloseErrorDialog.setCancelable(true);

        int width = getActivity().getResources().getDisplayMetrics().widthPixels;

        if (storeCloseErrorDialog.getWindow() != null) {

            // The dialog spans the full screen width in pixels and wraps its content height.
            storeCloseErrorDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        storeCloseErrorDialog.show();
    }

    /**
     * Flattens every master product's product map into one map keyed by product id. When two
     * master products hold the same key, the later putAll wins, and HashMap value order decides
     * which is later. The response's masterProducts map and each products map must be non-null,
     * because putAll throws on a null map.
     */
    public final Map<String, MasterProductGroupItem> collectMasterProducts(FreshProductDetailsResponse freshProductDetailsResponse) {
        Map<String, MasterProductGroupItem> allMasterProducts = new HashMap<>();
        List<MasterProductDetailsResponse> masterProducts = new ArrayList<>(freshProductDetailsResponse.masterProducts.values());
        for (MasterProductDetailsResponse masterProduct : masterProducts) {
            allMasterProducts.putAll(masterProduct.products);
        }
        return allMasterProducts;
    }

    /**
     * Hides the cart layout, title, promo layout and carousel together. showFavoriteItems and
     * showBestSellerList show some of them again.
     */
    public void hideFavoriteSection() {
        storeMenuBinding.cartLayout.setVisibility(View.GONE);
        storeMenuBinding.sectionTitle.setVisibility(View.GONE);
        storeMenuBinding.promoLayout.setVisibility(View.GONE);
        storeMenuBinding.categoryList.setVisibility(View.GONE);
    }

    /**
     * hasUsCategory is computed once per call. The span lookup reads storage again on every
     * getSpanSize call.
     */
    public final void showMenuCategories(String bestSellerShown, List<LocationMenuCategoryDefinition> menuCategories) {
        final boolean hasUsCategory = hasMatchingUsCategory(menuCategories);
        // The listener's hero and short-description answers depend on gridSpanCount, so they read
        // whatever span the grid last computed.
        CategoryAdapter adapter = new CategoryAdapter(menuCategories, bestSellerShown, getPresenter().getStorage(), new CategoryAdapter.CategoryActionListener() {
            @Override
            public void onCategoryClicked(LocationMenuCategoryDefinition categoryDefinition) {
                getPresenter().selectCategory(categoryDefinition);
            }

            @Override
            public boolean isHeroLayout() {
                return gridSpanCount == 2;
            }

            @Override
            public boolean shouldShowShortDescription() {
                return gridSpanCount == 2;
            }

            @Override
            public boolean isFavorite(String id) {
                return isProductInUsMenuCategory(id);
            }
        }, hasUsCategory);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2); // Two-column grid
        storeMenuBinding.productList.setLayoutManager(gridLayoutManager);
        // For example, with a US store whose configured list is ["10"] and categories with ids 10,
        // 20 and 30, positions 0, 1 and 2 get spans 2, 1 and 1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A null sorting config skips every country branch, and the first-item-wide
                // fallback below applies.
                MenuCategorySorting menuCategorySorting = getPresenter().getStorage().getMenuCategory();
                if (menuCategorySorting != null) {
                    // The US and CA lists are used only when hasUsCategory is true. FI, IE, GB and
                    // DE need only their own list.
                    if (hasUsCategory && getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("US") &&
                            getPresenter().getStorage().getMenuCategory().getUsMenuCategoryIds() != null &&
                            !getPresenter().getStorage().getMenuCategory().getUsMenuCategoryIds().isEmpty() && !menuCategories.equals(Collections.emptyList())) {
                        List<String> usMenuCatogeryIsds = getPresenter().getStorage().getMenuCategory().getUsMenuCategoryIds();
                        // Categories on the country's list span both grid columns and the rest
                        // span one. gridSpanCount keeps the last computed span, and that is what
                        // isHeroLayout and shouldShowShortDescription read.
                        gridSpanCount = usMenuCatogeryIsds.contains(menuCategories.get(position).getId().toString()) ? 2 : 1;
                        return usMenuCatogeryIsds.contains(menuCategories.get(position).getId().toString()) ? 2 : 1;
                    } else if (hasUsCategory && getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("CA") && getPresenter().getStorage().getMenuCategory().getCaMenuCategoryIDs() != null
                            && !getPresenter().getStorage().getMenuCategory().getCaMenuCategoryIDs().isEmpty() && !menuCategories.equals(Collections.emptyList())) {
                        List<String> caMenuCatogeryIDs = getPresenter().getStorage().getMenuCategory().getCaMenuCategoryIDs();
                        gridSpanCount = caMenuCatogeryIDs.contains(menuCategories.get(position).getId().toString()) ? 2 : 1;
                        return caMenuCatogeryIDs.contains(menuCategories.get(position).getId().toString()) ? 2 : 1;
                    } else if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("FI") && getPresenter().getStorage().getMenuCategory().getFiMenuCategoryIDs() != null
                            && !getPresenter().getStorage().getMenuCategory().getFiMenuCategoryIDs().isEmpty() && !menuCategories.equals(Collections.emptyList())) {
                        List<String> fiMenuCatogeryIDs = getPresenter().getStorage().getMenuCategory().getFiMenuCategoryIDs();
                        gridSpanCount = fiMenuCatogeryIDs.contains(menuCategories.get(position).getId().toString()) ? 2 : 1;
                        return fiMenuCatogeryIDs.contains(menuCategories.get(position).getId().toString()) ? 2 : 1;
                    } else if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("IE") && getPresenter().getStorage().getMenuCategory().getIeMenuCategoryIDs() != null
                            && !getPresenter().getStorage().getMenuCategory().getIeMenuCategoryIDs().isEmpty() && !menuCategories.equals(Collections.emptyList())) {
                        List<String> ieMenuCatogeryIDs = getPresenter().getStorage().getMenuCategory().getIeMenuCategoryIDs();
                        gridSpanCount = ieMenuCatogeryIDs.contains(menuCategories.get(position).getId().toString()) ? 2 : 1;
                        return ieMenuCatogeryIDs.contains(menuCategories.get(position).getId().toString()) ? 2 : 1;
                    } else if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("GB") && getPresenter().getStorage().getMenuCategory().getGbMenuCategoryIDs() != null
                            && !getPresenter().getStorage().getMenuCategory().getGbMenuCategoryIDs().isEmpty() && !menuCategories.equals(Collections.emptyList())) {
                        List<String> gbMenuCatogeryIDs = getPresenter().getStorage().getMenuCategory().getGbMenuCategoryIDs();
                        gridSpanCount = gbMenuCatogeryIDs.contains(menuCategories.get(position).getId().toString()) ? 2 : 1;
                        return gbMenuCatogeryIDs.contains(menuCategories.get(position).getId().toString()) ? 2 : 1;
                    } else if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("DE") && getPresenter().getStorage().getMenuCategory().getDeMenuCategoryIDs() != null
                            && !getPresenter().getStorage().getMenuCategory().getDeMenuCategoryIDs().isEmpty() && !menuCategories.equals(Collections.emptyList())) {
                        List<String> deMenuCatogeryIDs = getPresenter().getStorage().getMenuCategory().getDeMenuCategoryIDs();
                        gridSpanCount = deMenuCatogeryIDs.contains(menuCategories.get(position).getId().toString()) ? 2 : 1;
                        return deMenuCatogeryIDs.contains(menuCategories.get(position).getId().toString()) ? 2 : 1;
                    }
                }
                // Without a matching country list, only the first category spans both columns.
                gridSpanCount = position == 0 ? 2 : 1;
                return position == 0 ? 2 : 1;
            }
        });
        // The adapter is attached after the layout manager and span lookup, so the first layout
        // already uses the two-column rules.
        storeMenuBinding.productList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Re-enables the bag icon once the grid has been bound.
        showEmptyMenu();
    }

    /**
     * Category ids are ints while the configured ids are strings, so each configured id is parsed.
     * Ids that are not numeric are skipped.
     */
    public final boolean hasMatchingUsCategory(List<LocationMenuCategoryDefinition> menuCategoryList){
        ArrayList<Integer> usMenuCategoriesIds = new ArrayList<>();
        for (LocationMenuCategoryDefinition menuCategory : menuCategoryList) {
            // For example, configured ids ["12", "x", "40"] against categories with ids 12 and 30
            // give true. "12" matches, "x" is skipped by the catch, and the loop keeps running
            // after the match.
            usMenuCategoriesIds.add(menuCategory.getId());
        }
        MenuCategorySorting menuCatCategorySorting = getPresenter().getStorage().getMenuCategory();
        boolean isUsPresent = false;
        if (menuCatCategorySorting != null) {
            if (getPresenter().getStorage().getMenuCategory().getUsMenuCategoryIds() != null &&
                    !getPresenter().getStorage().getMenuCategory().getUsMenuCategoryIds().isEmpty()) {
                List<String> usMenuCategories = getPresenter().getStorage().getMenuCategory().getUsMenuCategoryIds();
                for (String usMenuCategory : usMenuCategories) {
                    try{
                        if (usMenuCategoriesIds.contains(Integer.parseInt(usMenuCategory)))
                            isUsPresent = true;
                    } catch (Exception ignored){

                    }
                }
            }
        }
        return isUsPresent;
    }

    /**
     * Records the "do not show again" choice only when the box is checked. An unchecked or hidden
     * box leaves the presenter's state unchanged.
     */
    public final void onWarningConfirmationChecked() {
        if (sodiumWarningBinding.checkBox.isChecked()) {
            getPresenter().dismissSodiumWarning();
        }
    }

    @Override
    public void hideMenuLoading() {
        storeMenuBinding.shimmerOne.stopShimmer();
        storeMenuBinding.bannerLayout.setVisibility(View.GONE);
    }

    @Override
    public void showFavoriteAdd(FreshFavoriteItem.FavoriteItem item, FreshProductDetailsResponse freshProductDetailsResponse, Integer categoryId, Integer selectedCategoryId, boolean isFreshKidCategories, boolean outofStockComboItem, Boolean isInStock) {
        // Only one unavailable-favorite dialog exists at a time, so a repeat call while it is
        // showing does nothing.
        if (favoriteUnavailableDialog != null && favoriteUnavailableDialog.isShowing()) {
            return;
        }
        // A new wrapper is created per call, and the field is pointed at it before anything is
        // shown.
        favoriteUnavailableDialog = new AccessibleDialogWrapper(getActivity());
        FavoriteItemBinding favoriteItemBinding = (FavoriteItemBinding) androidx.databinding.DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.favorite_unavailable_dialog, null, false);


        // Merges all master products so the favorite's product id can be found in one lookup.
        Map<String, MasterProductGroupItem> allMasterProducts = collectMasterProducts(freshProductDetailsResponse);

        // The favorite is looked up by product id across all master products. A missing entry
        // makes the whole item unavailable below.
        MasterProductGroupItem masterProductGroupItem = allMasterProducts.get(item.item.productId);

        // For kids or combo items that the caller reports as out of stock, the build is marked out
        // of stock. This forces the whole item down the unavailable branch.
        if ((isFreshKidCategories || outofStockComboItem) && !isInStock) {
            if (masterProductGroupItem != null && masterProductGroupItem.getBuild() != null)
                masterProductGroupItem.getBuild().setInStock(false);
        }

        // outofStock = true means the item as a whole can still be ordered. outOfStockFlag = true
        // means some options are missing and are listed in outofStockNames.
        Boolean outofStock = true;
        boolean outOfStockFlag = false;
        boolean isBreadAvailable = true;
        boolean isEggAvailable = true;
        String outofStockNames = "";



        // A missing product, a missing build or a build that is out of stock makes the whole item
        // unavailable, and option checks are skipped.
        if (masterProductGroupItem == null || masterProductGroupItem.getBuild() == null || !masterProductGroupItem.getBuild().isInStock()) {
            // Also resets the other state to its starting values, so no missing-option list or
            // substitution note comes from this branch.
            outofStock = false;
            isBreadAvailable = true;
            isEggAvailable = true;
            outofStockNames = "";
            outofStock = false;

        } else if (!masterProductGroupItem.getAllgetModifierOptionsList().isEmpty()) {
            // Each map is keyed by option id with an in-stock flag as the value. A map can be
            // null, and that group's branch is then skipped.
            HashMap<String, Boolean> modifierOptionsHashMapWithInStock = masterProductGroupItem.getModifierOptionsHashMapWithInStock();
            HashMap<String, Boolean> breadModifierOptionsHashMapWithInStock = masterProductGroupItem.getBreadModifierOptionsHashMapWithInStock();
            HashMap<String, Boolean> eggModifierOptionsHashMapWithInStock = masterProductGroupItem.getEggModifierOptionsHashMapWithInStock();
            HashMap<String, Boolean> pastaModifierOptionsHashMapWithInStock = masterProductGroupItem.getPastaModifierOptionsHashMapWithInStock();


            // Both ids start empty, so the toasted and grilled branches cannot match until an
            // in-stock bread has been seen.
            String favBreadModifierOptionToastedOptionID = "";
            String favBreadModifierOptionGrilledOptionID = "";
            // The options are checked in list order, and each option goes to the first matching
            // group: egg, bread, the country bread list, pasta, the accepted toasted or grilled
            // option, general modifiers, and otherwise unavailable.
            for (FreshFavoriteItem.Item.PortionData portionData : item.item.options) {

                if (eggModifierOptionsHashMapWithInStock != null && eggModifierOptionsHashMapWithInStock.containsKey(portionData.getOptionId())) {
                    // A key that is present but mapped to null counts as out of stock.
                    Boolean isToggle = eggModifierOptionsHashMapWithInStock.get(portionData.getOptionId()) == null ? false : eggModifierOptionsHashMapWithInStock.get(portionData.getOptionId());
                    if (isToggle != null && isToggle) {
                        portionData.setInStock(true);
                    } else {

                        isEggAvailable = false;
                        outOfStockFlag = true;
                        outofStockNames = outofStockNames.concat(portionData.getOptionName()).concat(", ");
                        portionData.setInStock(false);
                        // A missing egg can be swapped for the substitute egg. With no substitute,
                        // the whole item becomes unavailable.
                        ModifierOptions eggModifierOptionsInStock = masterProductGroupItem.getSubstituteEgg();
                        if (eggModifierOptionsInStock != null) {
                            portionData.setNeedSubstitution(true);
                            portionData.setSubstitutedOptionId(eggModifierOptionsInStock.optionId);
                            portionData.setSubstitutedOptionName(eggModifierOptionsInStock.getOptionNameForCart(getActivity()));
                            portionData.setSubstitutedOptionPortion(eggModifierOptionsInStock.getPortion());
                        } else {
                            outofStock = false;
                        }
                    }

                } else if (breadModifierOptionsHashMapWithInStock != null && breadModifierOptionsHashMapWithInStock.containsKey(portionData.getOptionId())) {
                    // Like the egg branch, a key mapped to null counts as out of stock.
                    Boolean isToggle = breadModifierOptionsHashMapWithInStock.get(portionData.getOptionId()) == null ? false : breadModifierOptionsHashMapWithInStock.get(portionData.getOptionId());
                    if (isToggle != null && isToggle) {


                        // The toasted and grilled option ids are recorded only once an in-stock
                        // bread has been seen. Such an option is therefore accepted only if it
                        // comes after the bread in the favorite's options.
                        ModifierOptions favBreadModifierOptionToastedOption = masterProductGroupItem.getFavBreadModifierOptionToastedAndInStock(item.item.options);
                        ModifierOptions favBreadModifierOptionGrilledOption = masterProductGroupItem.getFavBreadModifierOptionGrilledAndInStock(item.item.options);
                        favBreadModifierOptionToastedOptionID = favBreadModifierOptionToastedOption != null && favBreadModifierOptionToastedOption.isInStock() ? favBreadModifierOptionToastedOption.getOptionId() : favBreadModifierOptionToastedOptionID;
                        favBreadModifierOptionGrilledOptionID = favBreadModifierOptionGrilledOption != null && favBreadModifierOptionGrilledOption.isInStock() ? favBreadModifierOptionGrilledOption.getOptionId() : favBreadModifierOptionGrilledOptionID;

                        portionData.setInStock(true);
                    } else {
                        isBreadAvailable = false;
                        outofStockNames = outofStockNames.concat(portionData.getOptionName()).concat(", ");
                        portionData.setInStock(false);
                        outOfStockFlag = true;

                        // A missing bread is replaced when a substitute exists, but unlike egg the
                        // item stays orderable even without one.
                        ModifierOptions substituteBread = masterProductGroupItem.getSubstituteBread();
                        if (substituteBread != null) {
                            portionData.setNeedSubstitution(true);
                            portionData.setSubstitutedOptionId(substituteBread.optionId);
                            portionData.setSubstitutedOptionName(substituteBread.getOptionNameForCart(getActivity()));
                            portionData.setSubstitutedOptionPortion(substituteBread.getPortion());
                        }

                    }

                } else if (getBreadProductIds().contains(portionData.getOptionId())) {

                    isBreadAvailable = false;
                    outofStockNames = outofStockNames.concat(portionData.getOptionName()).concat(", ");
                    portionData.setInStock(false);
                    outOfStockFlag = true;

                    ModifierOptions substituteBread = masterProductGroupItem.getSubstituteBread();
                    if (substituteBread != null) {
                        portionData.setNeedSubstitution(true);
                        portionData.setSubstitutedOptionId(substituteBread.optionId);
                        portionData.setSubstitutedOptionName(substituteBread.getOptionNameForCart(getActivity()));
                        portionData.setSubstitutedOptionPortion(substituteBread.getPortion());
                    }


                } else if (pastaModifierOptionsHashMapWithInStock != null && pastaModifierOptionsHashMapWithInStock.containsKey(portionData.getOptionId())) {
                    Boolean isToggle = pastaModifierOptionsHashMapWithInStock.get(portionData.getOptionId()) == null ? false : pastaModifierOptionsHashMapWithInStock.get(portionData.getOptionId());
                    if (isToggle != null && isToggle) {
                        portionData.setInStock(true);
                    } else {

                        // A missing pasta sets isBreadAvailable to false, so the substitution note
                        // is shown for it too.
                        isBreadAvailable = false;
                        outOfStockFlag = true;
                        outofStockNames = outofStockNames.concat(portionData.getOptionName()).concat(", ");
                        portionData.setInStock(false);
                        ModifierOptions pastaModifierOptionsInStock = masterProductGroupItem.getSubstitutePasta();
                        if (pastaModifierOptionsInStock != null) {
                            portionData.setNeedSubstitution(true);
                            portionData.setSubstitutedOptionId(pastaModifierOptionsInStock.optionId);
                            portionData.setSubstitutedOptionName(pastaModifierOptionsInStock.getOptionNameForCart(getActivity()));
                            portionData.setSubstitutedOptionPortion(pastaModifierOptionsInStock.getPortion());
                        }
                    }

                } else if (!favBreadModifierOptionToastedOptionID.isEmpty() && portionData.getOptionId().equals(favBreadModifierOptionToastedOptionID)) {
                    portionData.setInStock(true);
                } else if (!favBreadModifierOptionGrilledOptionID.isEmpty() && portionData.getOptionId().equals(favBreadModifierOptionGrilledOptionID)) {
                    portionData.setInStock(true);
                } else if (modifierOptionsHashMapWithInStock != null && modifierOptionsHashMapWithInStock.containsKey(portionData.getOptionId())) {
                    Boolean isToggle = modifierOptionsHashMapWithInStock.get(portionData.getOptionId()) == null ? false : modifierOptionsHashMapWithInStock.get(portionData.getOptionId());
                    // For sides and drinks categories, a missing modifier makes the whole item
                    // unavailable instead of being listed as a missing option.
                    if (CartUtils.isSidesCategory(getPresenter().getStorage(), selectedCategoryId) || CartUtils.matchesDrinkCount(getPresenter().getStorage(), selectedCategoryId)) {
                        if (isToggle != null && isToggle) {
                            portionData.setInStock(true);
                        } else {
                            outofStock = false;
                        }
                    } else {
                        if (isToggle != null && isToggle) {
                            portionData.setInStock(true);
                        } else {
                            outofStockNames = outofStockNames.concat(portionData.getOptionName()).concat(", ");
                            outOfStockFlag = true;
                            portionData.setInStock(false);
                        }
                    }
                } else {
                    // An option found in none of the maps is listed as missing and marked out of
                    // stock, but the item as a whole stays orderable.
                    outOfStockFlag = true;
                    outofStockNames = outofStockNames.concat(portionData.getOptionName()).concat(", ");
                    portionData.setInStock(false);
                }
            }
        }
        // The trailing separator is dropped. For example, "Egg, Bread, " becomes "Egg, Bread".
        String outofstockItems = outofStockNames.replaceAll(", $", "");
        // The substitution note is added on a new line whenever a bread, pasta or egg option was
        // missing.
        if (!isBreadAvailable || !isEggAvailable) {
            String message = getActivity().getString(R.string.some_items_may_be_substituted);
            outofstockItems = outofStockNames.replaceAll(", $", "").concat("\n" + message);
        }
        // The favorite is bound before the visibility changes below, so layout bindings that read
        // the item see it.
        favoriteItemBinding.setFavoriteItem(item);


        // A wholly unavailable item takes precedence over a partial one. If neither applies, the
        // layout keeps its default state.
        if (!outofStock) {
            favoriteItemBinding.subtotalView.setText(getActivity().getString(R.string.favorite_modal_error_msg));
            getPresenter().trackFavoritesWarning(getActivity().getString(R.string.product_carousel_product_unavailable_analytics), "menu", item.item.productName);
            favoriteItemBinding.totalView.setVisibility(View.VISIBLE);
            favoriteItemBinding.totalView.setText(item.item.productName);
            favoriteItemBinding.totalView.setContentDescription(item.item.productName);
            favoriteItemBinding.subtotalView.setVisibility(View.VISIBLE);
            favoriteItemBinding.priceView.setVisibility(View.GONE);
            favoriteItemBinding.quantityView.setVisibility(View.GONE);
            favoriteItemBinding.removeButton.setText(getActivity().getString(R.string.start_new_order));
            favoriteItemBinding.removeButton.setContentDescription(getActivity().getString(R.string.start_new_order));
        } else if (outOfStockFlag) {
            // The missing names are appended straight after the localized prefix, together with
            // the substitution note when it was added.
            favoriteItemBinding.quantityView.setText(getActivity().getString(R.string.favorite_modal_error_msg_for_items) + outofstockItems);
            getPresenter().trackFavoritesWarning(getActivity().getString(R.string.favorite_modal_error_msg_for_items_analytics) + outofstockItems, "menu", item.item.productName);
            favoriteItemBinding.priceView.setVisibility(View.VISIBLE);
            favoriteItemBinding.priceView.setText(item.item.productName);
            favoriteItemBinding.priceView.setContentDescription(item.item.productName);
            favoriteItemBinding.quantityView.setContentDescription(getActivity().getString(R.string.favorite_modal_error_msg_for_items) + outofstockItems);
            favoriteItemBinding.quantityView.setVisibility(View.VISIBLE);
            favoriteItemBinding.noteView.setVisibility(View.VISIBLE);
            favoriteItemBinding.totalView.setVisibility(View.GONE);
            favoriteItemBinding.subtotalView.setVisibility(View.GONE);
        }


        // Effectively final copies are needed for capture by the click lambdas below.
        final Boolean isInstock = outofStock;
        final boolean isOutStock = outOfStockFlag;


        // The start-new-order button receives both flags, and handleFavoriteAddition decides from
        // them whether to start over or add the item.
        favoriteItemBinding.removeButton.setOnClickListener((v) -> {
            onStartNewOrderWithItem(item, isInstock, isOutStock, categoryId, freshProductDetailsResponse, v);
        });
        // The note view forwards only the product id, whatever the stock flags were.
        favoriteItemBinding.noteView.setOnClickListener((v) -> {
            onStartNewOrderClicked(item, v);

        });

        // As with the other dialogs, the no-title feature has to be requested before content is
        // set.
        favoriteUnavailableDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        favoriteUnavailableDialog.setContentView(favoriteItemBinding.getRoot());


        // This dialog cannot be cancelled with back or by tapping outside, so it closes only
        // through its own buttons or the image view.
        favoriteUnavailableDialog.setCancelable(false);

        int width = getActivity().getResources().getDisplayMetrics().widthPixels;

        if (favoriteUnavailableDialog.getWindow() != null) {

            favoriteUnavailableDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // The image view is the dialog's only close control that neither starts an order nor adds
        // the item.
        favoriteItemBinding.imageView.setOnClickListener((v) -> {
            onFavoriteDialogDismissed(v);
        });

        // Shown only after every binding, listener and window size is set, so the first frame is
        // complete.
        favoriteUnavailableDialog.show();
    }


    @Override
    public void clearMenu() {
        // The progress dialog is shown only if it is not already showing.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }


    @Override
    public void clearBestsellers() {
        storeMenuBinding.locationLayout.setVisibility(View.VISIBLE);
        storeMenuBinding.shimmerTwo.startShimmer();
    }

    /**
     * Does not add anything here. It passes the product id to the presenter's showMessage, which
     * is also what handleFavoriteAddition does for an unavailable item.
     */
    public void addFavoriteItem(FreshFavoriteItem.FavoriteItem item) {
        getPresenter().showMessage(item.item.productId);
    }

    @Override
    public void hideMenu() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void checkFavoriteAvailability(FreshFavoriteItem.FavoriteItem item, FreshProductDetailsResponse productDetails, Integer categoryId) {
        // This uses the same availability rules as showFavoriteAdd, but it does not substitute and
        // does not rename anything for display.
        MasterProductGroupItem masterProductGroupItem = collectMasterProducts(productDetails).get(item.item.productId);
        // outofStock = true means the whole item can be ordered, and outOfStockFlag = true means
        // some options are missing, with the same meanings as in showFavoriteAdd.
        Boolean outofStock = true;
        boolean outOfStockFlag = false;

        if (masterProductGroupItem == null || masterProductGroupItem.getBuild() == null || !masterProductGroupItem.getBuild().isInStock()) {
            outofStock = false;
        } else if (!masterProductGroupItem.getAllgetModifierOptionsList().isEmpty()) {
            HashMap<String, Boolean> modifierOptionsHashMapWithInStock = masterProductGroupItem.getModifierOptionsHashMapWithInStock();
            HashMap<String, Boolean> breadModifierOptionsHashMapWithInStock = masterProductGroupItem.getBreadModifierOptionsHashMapWithInStock();
            HashMap<String, Boolean> eggModifierOptionsHashMapWithInStock = masterProductGroupItem.getEggModifierOptionsHashMapWithInStock();

            String favBreadModifierOptionToastedOptionID = "";
            String favBreadModifierOptionGrilledOptionID = "";
            String outofStockNames = "";
            // setInStock writes into the favorite's own option objects, so the item passed on to
            // the presenter carries these flags.
            for (FreshFavoriteItem.Item.PortionData portionData : item.item.options) {
                if (eggModifierOptionsHashMapWithInStock != null && eggModifierOptionsHashMapWithInStock.containsKey(portionData.getOptionId())) {
                    // Unlike showFavoriteAdd, there is no pasta map and no country bread list
                    // here, so such options fall through to the general modifier map or the
                    // missing branch.
                    boolean isToggle = eggModifierOptionsHashMapWithInStock.get(portionData.getOptionId()) == null ? false : eggModifierOptionsHashMapWithInStock.get(portionData.getOptionId());
                    if (isToggle) {
                        portionData.setInStock(true);
                    } else {
                        outofStockNames = outofStockNames.concat(portionData.getOptionName()).concat(", ");
                        portionData.setInStock(false);
                        // A missing egg makes the item unavailable only when no substitute egg
                        // exists. It is still listed as missing either way.
                        if (masterProductGroupItem.getSubstituteEgg() == null) {
                            outofStock = false;
                        }
                        outOfStockFlag = true;
                    }
                } else if (breadModifierOptionsHashMapWithInStock != null && breadModifierOptionsHashMapWithInStock.containsKey(portionData.getOptionId())) {


                    boolean isToggle = breadModifierOptionsHashMapWithInStock.get(portionData.getOptionId()) == null ? false : breadModifierOptionsHashMapWithInStock.get(portionData.getOptionId());
                    if (isToggle) {
                        ModifierOptions favBreadModifierOptionToastedOption = masterProductGroupItem.getFavBreadModifierOptionToastedAndInStock(item.item.options);
                        ModifierOptions favBreadModifierOptionGrilledOption = masterProductGroupItem.getFavBreadModifierOptionGrilledAndInStock(item.item.options);
                        favBreadModifierOptionToastedOptionID = favBreadModifierOptionToastedOption != null && favBreadModifierOptionToastedOption.isInStock() ? favBreadModifierOptionToastedOption.getOptionId() : favBreadModifierOptionToastedOptionID;
                        favBreadModifierOptionGrilledOptionID = favBreadModifierOptionGrilledOption != null && favBreadModifierOptionGrilledOption.isInStock() ? favBreadModifierOptionGrilledOption.getOptionId() : favBreadModifierOptionGrilledOptionID;

                        portionData.setInStock(true);
                    } else {
                        outofStockNames = outofStockNames.concat(portionData.getOptionName()).concat(", ");
                        portionData.setInStock(false);
                        outOfStockFlag = true;
                    }
                } else if (!favBreadModifierOptionToastedOptionID.isEmpty() && portionData.getOptionId().equals(favBreadModifierOptionToastedOptionID)) {
                    portionData.setInStock(true);
                } else if (!favBreadModifierOptionGrilledOptionID.isEmpty() && portionData.getOptionId().equals(favBreadModifierOptionGrilledOptionID)) {
                    portionData.setInStock(true);
                } else if (modifierOptionsHashMapWithInStock != null && modifierOptionsHashMapWithInStock.containsKey(portionData.getOptionId())) {
                    // The sides and drinks rule from showFavoriteAdd does not apply here. Any
                    // missing general modifier is only listed as missing.
                    boolean isToggle = modifierOptionsHashMapWithInStock.get(portionData.getOptionId()) == null ? false : modifierOptionsHashMapWithInStock.get(portionData.getOptionId());
                    if (isToggle) {
                        portionData.setInStock(true);
                    } else {
                        outofStockNames = outofStockNames.concat(portionData.getOptionName()).concat(", ");
                        outOfStockFlag = true;
                        portionData.setInStock(false);
                    }
                } else {
                    outofStockNames = outofStockNames.concat(portionData.getOptionName()).concat(", ");
                    outOfStockFlag = true;
                    portionData.setInStock(false);
                }
            }
            // For kids combos, any combo product whose master product is out of stock makes the
            // whole item unavailable. The master id is mapped back to a fresh product id through
            // productIdMapping.
            if (item.item.combo != null && CartUtils.isFreshFitKids(getPresenter().getStorage(), getPresenter().getCategoryIdForFavorite(item, categoryId))) {
                List<FreshFavoriteItem.Item.comboItem> comboItemList = item.item.combo.getItems();
                List<MasterProductDetailsResponse> masterProductList = new ArrayList<>(productDetails.masterProducts.values());
                // productIdMapping is cast so that it can be searched by value.
                com.google.gson.internal.LinkedTreeMap<String, String> productIdMapping = (com.google.gson.internal.LinkedTreeMap) productDetails.productIdMapping;
                for (int i = 0; i < masterProductList.size(); i++) {
                    for (int j = 0; j < comboItemList.size(); j++) {
                        // Each master product's id is turned back into a fresh product id. A match
                        // on any combo item, case-insensitive, can clear the whole-item flag, and
                        // the loops do not stop early.
                        String freshProductId = CartUtils.findKeyByValue(productIdMapping, String.valueOf(masterProductList.get(i).id));
                        String productId = comboItemList.get(j).getProductId();
                        if (freshProductId.equalsIgnoreCase(productId)) {
                            if (!masterProductList.get(i).isInStock()) {
                                outofStock = false;
                            }
                        }
                    }
                }
            }
            // For breakfast combos, each combo item is checked in turn and the check stops at the
            // first one that fails. An item with options fails if any option is out of stock. An
            // item without options fails if its master product is out of stock.
            if (item.item.combo != null && CartUtils.isUltimateBreakfastProduct(getPresenter().getStorage(), item.item.productId)) {
                List<FreshFavoriteItem.Item.comboItem> comboItemList = item.item.combo.getItems();
                ArrayList<MasterProductDetailsResponse> masterProductList = new ArrayList<>(productDetails.masterProducts.values());
                com.google.gson.internal.LinkedTreeMap<String, String> productIdMapping = (com.google.gson.internal.LinkedTreeMap) productDetails.productIdMapping;
                if (CartUtils.isUltimateBreakfastProduct(getPresenter().getStorage(), item.item.productId)) {
                    for (int i = 0; i < comboItemList.size(); i++) {
                        // Combo items with options are checked option by option against all master
                        // product responses.
                        if (comboItemList.get(i).getOptions() != null && !comboItemList.get(i).getOptions().isEmpty()) {
                            boolean isAnyOptionOutofStock = false;
                            for (int k = 0; k < comboItemList.get(i).getOptions().size(); k++) {
                                String ufbOptionId = comboItemList.get(i).getOptions().get(k).getOptionId();
                                // A false result means that this option is out of stock.
                                Boolean isOptionOutofStock = isOptionOutOfStock(masterProductList, ufbOptionId);
                                if (!isOptionOutofStock)
                                    isAnyOptionOutofStock = true;
                            }
                            if (isAnyOptionOutofStock) {
                                outofStock = false;
                                break;
                            }
                        } else {
                            // Without options, the combo item is matched by product id against
                            // every master product, and all matches are checked before the loop
                            // can stop.
                            boolean isAnyMasterProductOutofStock = false;
                            for (int j = 0; j < masterProductList.size(); j++) {
                                String freshProductId = CartUtils.findKeyByValue(productIdMapping, String.valueOf(masterProductList.get(j).id));
                                String productId = comboItemList.get(i).getProductId();
                                if (freshProductId.equalsIgnoreCase(productId)) {
                                    if (!masterProductList.get(j).isInStock()) {
                                        outofStock = false;
                                        isAnyMasterProductOutofStock = true;
                                    }
                                }
                            }
                            if (isAnyMasterProductOutofStock)
                                break;
                        }
                    }
                }
            }
        }
        // The item goes straight to the bag only when it is fully available and no option is
        // missing. Otherwise the caller shows the availability dialog.
        if (outofStock && !outOfStockFlag) {
            getPresenter().addFavoriteItem(item, categoryId, productDetails, outOfStockFlag);
        } else {
            // The kids-combo and breakfast tests are recomputed here and passed along with the
            // whole-item flag, so the presenter knows which special rules applied.
            getPresenter().showFavoriteProduct(item, productDetails, categoryId, CartUtils.isFreshFitKids(getPresenter().getStorage(), getPresenter().getCategoryIdForFavorite(item, categoryId)), CartUtils.isUltimateBreakfastProduct(getPresenter().getStorage(), item.item.productId), outofStock);
        }
    }


    @Override
    public void setCartEmpty(boolean isEmpty) {
        storeMenuBinding.bottomBar.setVisibility(View.GONE);
        storeMenuBinding.dividerView.setVisibility(View.GONE);
        if (getPresenter().isCategorySelectionEnabled()) {
            storeMenuBinding.startIcon.setVisibility(View.INVISIBLE);
        }
        // The binding's refreshing variable mirrors the presenter's do-not-show-sodium-warning
        // flag on every call.
        storeMenuBinding.setRefreshing(getPresenter().isDoNotShowSodiumWarning());
        if (!isEmpty) {
            if (getPresenter().getCartItemsQuantity() > 0) {
                // The animation plays once: the flag is cleared right after the swap, so later
                // updates only set the static icon.
                if (getPresenter().isShowBagAnimation()) {
                    CartUtils.swapLottieAndImage(storeMenuBinding.animationView, storeMenuBinding.searchIcon);
                    getPresenter().setShowBagAnimation(false);
                }
                storeMenuBinding.searchIcon.setImageResource(R.drawable.bag_full);
                storeMenuBinding.titleText.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));
                storeMenuBinding.titleText.setText(String.valueOf(getPresenter().getCartItemsQuantity()));
                // The accessibility text is built from a prefix string, the quantity and a suffix
                // string.
                storeMenuBinding.searchIcon.setContentDescription(getActivity().getResources().getString(R.string.dashboard_item_in_bag) + getPresenter().getCartItemsQuantity() + getActivity().getResources().getString(R.string.items_count));
            } else {
                storeMenuBinding.searchIcon.setImageResource(R.drawable.bag_empty);
                storeMenuBinding.titleText.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.black));
                storeMenuBinding.titleText.setText("0");
                storeMenuBinding.searchIcon.setContentDescription(getActivity().getResources().getString(R.string.dashboard_item_in_bag) + "0" + getActivity().getResources().getString(R.string.items_count));
            }
        } else {
            // When the cart is empty and the count reads "0", the full-bag image is shown with the
            // cart quantity.
            if (storeMenuBinding.titleText.getText().equals("0")) {
                if (getPresenter().isShowBagAnimation()) {
                    CartUtils.swapLottieAndImage(storeMenuBinding.animationView, storeMenuBinding.searchIcon);
                    getPresenter().setShowBagAnimation(false);
                }
                storeMenuBinding.searchIcon.setImageResource(R.drawable.bag_full);
                storeMenuBinding.titleText.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));
                storeMenuBinding.titleText.setText(String.valueOf(getPresenter().getCartItemsQuantity()));
                storeMenuBinding.titleText.setContentDescription(String.valueOf(getPresenter().getCartItemsQuantity()));
            }
        }

        // The listener is set again on every call, replacing the previous one on the same view.
        storeMenuBinding.searchIcon.setOnClickListener(this::onBagButtonClicked);
        Storage storage = getPresenter().getStorage();
        ROStore store = getPresenter().getStoreInfo();
        // Without a store or its address, the location label is left unchanged.
        if (store != null && store.address != null) {
            // Reads the fulfillment type from storage here, but the pickup check below reads it
            // from the presenter.
            if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
                storeMenuBinding.cartLabel.setText(R.string.delivery_to);
                // The address is underlined through HTML markup.
                String myAddress = "<u>" + getPresenter().getStorage().getDeliveryAddress() + "</u>";
                storeMenuBinding.locationText.setText(Html.fromHtml(myAddress));
                // setMaxWidth takes pixels, so 250 is not scaled for screen density.
                storeMenuBinding.cartLabel.setMaxWidth(250);
                storeMenuBinding.locationText.setOnClickListener(this::onDeliveryAddressClicked);
            } else {
                String myAddress1 = "<u>" + store.address.getFormattedAddress() + "</u>";
                storeMenuBinding.locationText.setText(Html.fromHtml(myAddress1));
                storeMenuBinding.locationText.setContentDescription(store.address.getFormattedAddress());
                // Any fulfillment other than pickup here is labelled as curbside.
                if (getPresenter().getFulfillmentType().equalsIgnoreCase("pickup")) {
                    storeMenuBinding.cartLabel.setText(getActivity().getResources().getString(R.string.Pickup_from));
                } else {
                    storeMenuBinding.cartLabel.setText(getActivity().getResources().getString(R.string.curbside_pickup_type));
                }
                storeMenuBinding.locationText.setOnClickListener(this::onStoreAddressClicked);
            }
        } else {

            if (getPresenter().isCategorySelectionEnabled()) {
                storeMenuBinding.bottomBar.setVisibility(View.VISIBLE);
                storeMenuBinding.dividerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void hideMenuProgress() {
        storeMenuBinding.searchIcon.setClickable(false);
        storeMenuBinding.searchIcon.setEnabled(false);
    }


    @Override
    public void showErrorMessage(String message) {
        try {
            hideMenu();
            hideMenuLoading();
            hideLoadingState();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.alertdialog_default_title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, this::onDialogOkClicked)
                    .create()
                    .show();
        } catch (Exception exception) {

        }
    }

    @Override
    public void showMenuProgress() {
        storeMenuBinding.bannerLayout.setVisibility(View.VISIBLE);
        storeMenuBinding.shimmerOne.startShimmer();
    }

    @Override
    public void setMenuVisible(boolean isProductssLoading) {
        // A false flag means loading is still in progress, so both shimmer placeholders are shown.
        if (!isProductssLoading) {
            // True does nothing, so the placeholders stay until one of the hide methods clears
            // them.
            showMenuProgress();
            clearBestsellers();
        }
    }


    @Override
    public void onViewCreated() {
        super.onViewCreated();
        int statusBarColor = androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white);
        getActivity().getWindow().setStatusBarColor(statusBarColor);
    }


    @Override
    public View createView() {
        // Everything below dereferences this binding, so the inflate has to come first.
        storeMenuBinding = (HomeHeaderBinding) androidx.databinding.DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.storemenu, null, false);
        // The sodium warning stays off until a matching city turns it on.
        sodiumWarningEnabled = false;
        getActivity().getResources().getDimensionPixelSize(R.dimen.menu_grid_spacing);
        // API 28 and above set the heading and the pane title directly. Older versions set them
        // through an accessibility delegate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            storeMenuBinding.counterText.setAccessibilityHeading(true);
            storeMenuBinding.counterText.setAccessibilityPaneTitle(getActivity().getResources().getString(R.string.store_menu_heading_accesseblity));
        } else {
            androidx.core.view.ViewCompat.setAccessibilityDelegate(storeMenuBinding.counterText, new androidx.core.view.AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
                    info.setHeading(true);
                    info.setPaneTitle(getActivity().getResources().getString(R.string.store_menu_heading_accesseblity));
                    super.onInitializeAccessibilityNodeInfo(host, info);
                }
            });
        }


        // With nested scrolling off, the category grid scrolls with its parent instead of
        // separately.
        storeMenuBinding.productList.setNestedScrollingEnabled(false);

        // The app bar starts collapsed. The left icon expands it with animation through
        // expandAppBar.
        storeMenuBinding.appBar.setExpanded(false);

        getPresenter().getStorage().isBestSellerClicked(false);
        storeMenuBinding.leftIcon.setOnClickListener(this::expandAppBar);
        storeMenuBinding.promoLayout.setOnClickListener(view -> openOrderScreen("Menu", view));

        // The bag is first bound as a non-empty cart.
        setCartEmpty(false);
        storeMenuBinding.startIcon.setOnClickListener(this::handleBagClose);

        storeMenuBinding.endIcon.setOnClickListener(this::onBagDismissClicked);
        getPresenter().getStorage().isBestSellerClicked(false);
        // Created here, after which the dismiss methods that skip a null check can run.
        progressDialog = new ProgressDialog(getActivity());

        // Sends a focus accessibility event for the start icon as the view is built.
        storeMenuBinding.startIcon.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

        // The join-now flag decides the promo card's first visibility. showSignUpContent and
        // setFavoritesVisible can change it later.
        if (LaunchDarklyFlags.isJoinNowEnabled()) {
            storeMenuBinding.promoCard.setVisibility(View.VISIBLE);
        } else {
            storeMenuBinding.promoCard.setVisibility(View.GONE);
        }

        storeMenuBinding.promoCard.setOnClickListener(this::onHelpClicked);

        // Runs last, once the binding exists, so the closing-time banner can be bound.
        updateStoreWarningBanner();
        return storeMenuBinding.getRoot();
    }


    @Override
    public void showError(String title, String message) {
        hideMenu();
        hideMenuLoading();
        hideLoadingState();
        super.showError(title, message);
    }

    @Override
    public void showPromoMessage(String message) {
        // A visible snackbar is replaced only when its priority is at or after HIGH. Otherwise the
        // new message is dropped.
        if (snackbar != null && snackbar.isShown()) {
            if (LayoutUtils.isAtOrAfter(snackbar, SnackbarMessage.Priority.HIGH))
                snackbar.dismiss();
            else
                return;
        }

        // Anchored to the category list with a top margin of 56 dp converted to pixels, on a green
        // background with a checkmark icon.
        snackbar =
                new SnackbarMessage.Builder(storeMenuBinding.categoryList, message, R.color.white, R.color.kelley_green)
                        .setActionType(SnackbarMessage.ActionType.ACTION_ICON)
                        .setIconRes(R.drawable.ic_success_checkmark)
                        .setAnimations(R.anim.snackbar_show, R.anim.snackbar_hide)
                        .setTopMargin((int) LayoutUtils.dpToPx(56, getActivity()))
                        .build();

        snackbar.show();

        // After 3 s this dismisses whichever snackbar is current at that moment, which may be a
        // newer one.
        new Handler(Looper.getMainLooper()).postDelayed(
                ()-> dismissSuccessSnackbarDelayed(),
                3000);
    }

    @Override
    public void showSodiumDialog(ConfirmCallback callback) {
        CartUtils.trackRestaurantUnavailable(getPresenter().getAnalyticsManager(), "menu");

        if (storeCloseErrorDialog != null && storeCloseErrorDialog.isShowing()) {
            return;
        }
        storeCloseErrorDialog = new AccessibleDialog(getActivity());
        storeCloseErrorBinding = (ProfileHeaderBinding) androidx.databinding.DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.store_close_error_popup, null, false);
        storeCloseErrorBinding.pointsText.setOnClickListener((v) -> {
            onStoreCloseAltClicked(callback, v);
        });

        storeCloseErrorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        storeCloseErrorDialog.setContentView(storeCloseErrorBinding.getRoot());


        storeCloseErrorDialog.setCancelable(true);

        int width = getActivity().getResources().getDisplayMetrics().widthPixels;

        if (storeCloseErrorDialog.getWindow() != null) {

            storeCloseErrorDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        storeCloseErrorDialog.show();
    }

    @Override
    public void showWarningBanner(String message) {
        if (snackbar != null && snackbar.isShown()) {
            if (LayoutUtils.isAtOrAfter(snackbar, SnackbarMessage.Priority.HIGH))
                snackbar.dismiss();
            else
                return;
        }

        snackbar =
                new SnackbarMessage.Builder(storeMenuBinding.categoryList, message, R.color.white, R.color.grey_3)
                        .setActionType(SnackbarMessage.ActionType.ACTION_ICON)
                        .setIconRes(R.drawable.ic_trash)
                        .setAnimations(R.anim.snackbar_show, R.anim.snackbar_hide)
                        .setTopMargin((int) LayoutUtils.dpToPx(56, getActivity()))
                        .build();

        // The message is tracked before it is shown.
        getPresenter().trackMenuClick(message);

        snackbar.show();

        new Handler(Looper.getMainLooper()).postDelayed(
                ()-> dismissTrashSnackbar(),
                3000);
    }


    public final void openDeepLink(String deepLink) {
        // The link string is parsed without checks, and the custom tab is opened on the hosting
        // activity.
        Uri uri = Uri.parse(deepLink);
        final androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
        builder.setColorSchemeParams(2, new androidx.browser.customtabs.CustomTabColorSchemeParams.Builder()
                .setToolbarColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.green))
                .setSecondaryToolbarColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.darkgreen))
                .build());

        // Start and exit animations are set so that the tab slides in and out horizontally.
        builder.setStartAnimations(getActivity(), R.anim.slide_in_right, R.anim.slide_out_right);
        builder.setExitAnimations(getActivity(), android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        // Open the link in a custom tab
        builder.build().launchUrl(getActivity(), uri);
    }

    @Override
    public void showToast(String sodiumMsg) {
        if (snackbar != null && snackbar.isShown()) {
            if (LayoutUtils.isAtOrAfter(snackbar, SnackbarMessage.Priority.HIGH))
                snackbar.dismiss();
            else
                return;
        }

        snackbar =
                new SnackbarMessage.Builder(storeMenuBinding.categoryList, sodiumMsg, R.color.white, R.color.kelley_green)
                        .setActionType(SnackbarMessage.ActionType.ACTION_ICON)
                        .setIconRes(R.drawable.ic_success_checkmark)
                        .setAnimations(R.anim.snackbar_show, R.anim.snackbar_hide)
                        .setTopMargin((int) LayoutUtils.dpToPx(56, getActivity()))
                        .build();

        getPresenter().trackMenuClick(sodiumMsg);

        snackbar.show();

        new Handler(Looper.getMainLooper()).postDelayed(
                ()-> dismissSuccessSnackbar(),
                3000);
    }

    public final void showSodiumWarningDialog(WarningResponse warningResponse) {
        // Show the sodium warning dialog when the store's city is configured for it
        if (warningResponse != null && warningResponse.getSodiumConfiguration() != null) {
            SodiumConfiguration sodiumConfiguration = warningResponse.getSodiumConfiguration();
            String storeCity = getPresenter().getStoreCity();
            // The dialog is built for each configured city that matches the store city,
            // case-insensitively. A missing city list or store city throws.
            for (String city : sodiumConfiguration.getStateConfiguration().getCity()) {
                if (storeCity.equalsIgnoreCase(city)) {
                    sodiumWarningEnabled = true;
                    sodiumWarningDialog = new SodiumWarningDialog(getActivity());
                    sodiumWarningBinding = (ActionButtonsBinding) androidx.databinding.DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.sodium_warning_dialog, null, false);

                    sodiumWarningDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    sodiumWarningDialog.setContentView(sodiumWarningBinding.getRoot());


                    // Not cancelable, so it closes only through its three button handlers.
                    sodiumWarningDialog.setCancelable(false);

                    int width = getActivity().getResources().getDisplayMetrics().widthPixels;

                    if (sodiumWarningDialog.getWindow() != null) {

                        sodiumWarningDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
                    }
                    // The header, main content and both call-to-action configs are read without
                    // null checks, so each must be present once a city matches.
                    if (warningResponse.getSodiumConfiguration().getHeaderConfig().getIsHeaderEnabled()) {
                        ImageLoader.loadImageSimple(sodiumWarningBinding.leftIcon.getContext(), warningResponse.getSodiumConfiguration().getHeaderConfig().getHeaderImage(), sodiumWarningBinding.leftIcon);
                        sodiumWarningBinding.leftIcon.setVisibility(View.VISIBLE);
                        sodiumWarningBinding.leftIcon.setContentDescription(warningResponse.getSodiumConfiguration().getHeaderConfig().getHeaderTitle());
                    } else {
                        sodiumWarningBinding.leftIcon.setVisibility(View.GONE);
                    }
                    if (warningResponse.getSodiumConfiguration().getMainContent().getIsMainContentEnabled()) {
                        sodiumWarningBinding.leftLabel.setText(warningResponse.getSodiumConfiguration().getMainContent().getDisplayText());
                        sodiumWarningBinding.leftLabel.setContentDescription(warningResponse.getSodiumConfiguration().getMainContent().getDisplayText());
                        sodiumWarningBinding.leftLabel.setVisibility(View.VISIBLE);
                    } else {
                        sodiumWarningBinding.leftLabel.setVisibility(View.GONE);
                    }
                    // The second call-to-action drives the OK button, primaryButton, and the first
                    // drives the "more info" container. The secondary button always gets a cancel
                    // listener, and its visibility is not changed here.
                    if (warningResponse.getSodiumConfiguration().getCTA().getCTA2().getIsCTA2Enable()) {
                        sodiumWarningBinding.primaryButton.setVisibility(View.VISIBLE);
                        sodiumWarningBinding.primaryButton.setContentDescription(warningResponse.getSodiumConfiguration().getCTA().getCTA2().getDisplayText());
                    } else {
                        sodiumWarningBinding.primaryButton.setVisibility(View.GONE);
                    }
                    if (warningResponse.getSodiumConfiguration().getCTA().getCTA1().getIsCTA1Enable()) {
                        sodiumWarningBinding.rightLabel.setContentDescription(warningResponse.getSodiumConfiguration().getCTA().getCTA1().getDisplayText());
                        sodiumWarningBinding.rightContainer.setContentDescription(warningResponse.getSodiumConfiguration().getCTA().getCTA1().getDisplayText());
                        sodiumWarningBinding.rightContainer.setVisibility(View.VISIBLE);
                    } else {
                        sodiumWarningBinding.rightContainer.setVisibility(View.GONE);
                    }
                    // The checkbox is shown only when configured. onWarningConfirmationChecked
                    // records the dismissal only while it is checked.
                    if (warningResponse.getSodiumConfiguration().getConfirmationEnable()) {
                        sodiumWarningBinding.checkBox.setVisibility(View.VISIBLE);
                    } else {
                        sodiumWarningBinding.checkBox.setVisibility(View.GONE);
                    }
                    sodiumWarningDialog.show();

                    // The listeners are attached after show(). OK and cancel record the checkbox
                    // choice, but "more info" does not.
                    sodiumWarningBinding.primaryButton.setOnClickListener((v) -> {

                        onSodiumOkClicked(warningResponse, v);

                    });
                    sodiumWarningBinding.rightContainer.setOnClickListener((v) -> {

                        onSodiumMoreInfoClicked(warningResponse, v);

                    });
                    sodiumWarningBinding.secondaryButton.setOnClickListener((v) -> {

                        onSodiumCancelClicked(warningResponse, v);

                    });
                }
            }
        }
    }

    public void handleFavoriteAddition(FreshFavoriteItem.FavoriteItem item, Boolean outOfStockFlag, boolean result, Integer categoryId, FreshProductDetailsResponse freshProductDetailsResponse) {

        // outOfStockFlag carries the whole-item availability from the dialog: false starts a new
        // order. result carries the missing-options flag: only when it is true is the item added
        // and a promo marked pending.
        if (!outOfStockFlag) {
            getPresenter().showMessage(item.item.productId);
        } else {
            if (result) {
                getPresenter().addFavoriteItem(item, categoryId, freshProductDetailsResponse, result);
                getPresenter().markPromoPending();
            }
        }
    }

    @Override
    public void showDisclaimerDialog(ConfirmCallback callback) {
        CartUtils.trackRestaurantUnavailable(getPresenter().getAnalyticsManager(), "menu");

        if (storeCloseErrorDialog != null && storeCloseErrorDialog.isShowing()) {
            return;
        }
        storeCloseErrorDialog = new AccessibleDialog(getActivity());
        storeCloseErrorBinding = (ProfileHeaderBinding) androidx.databinding.DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.store_close_error_popup, null, false);
        storeCloseErrorBinding.pointsText.setOnClickListener((v) -> {
            onStoreCloseThirdClicked(callback, v);
        });

        storeCloseErrorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        storeCloseErrorDialog.setContentView(storeCloseErrorBinding.getRoot());


        storeCloseErrorDialog.setCancelable(true);

        int width = getActivity().getResources().getDisplayMetrics().widthPixels;

        if (storeCloseErrorDialog.getWindow() != null) {

            storeCloseErrorDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        storeCloseErrorDialog.show();
    }

    /**
     * The storage parameter is not used, because the adapter takes the presenter's storage. The
     * favorites carousel setup runs before the adapter is attached.
     */
    public void setupFavoritesAdapter(boolean isFreshKidCategory, String bestSellerShown, FreshFavoriteItem favorites, Storage storage) {
        if(favorites!=null && !favorites.getFilterFavItem().isEmpty())
            showFavoriteItems(favorites.getFilterFavItem());
        // The adapter is built even when favorites are null or empty. Only the carousel setup is
        // skipped in that case.
        ProductFavouritesAdapter productFavouritesAdapter = new ProductFavouritesAdapter(isFreshKidCategory, getActivity().getResources().getString(R.string.dashboard_recent_order_section_image_base_url), getActivity().getResources().getString(R.string.favourite_list_background_image_url), favorites, null, false, false, getPresenter().getStorage(), getPresenter().getAnalyticsManager(), getPresenter().getFulfillmentType(), new ProductFavouritesAdapter.ProductFavouritesListener() {
            @Override
            public boolean isEditable() {
                return false;
            }

            @Override
            public void onItemUpdated(FreshFavoriteItem.FavoriteItem item, FreshProductDetailsResponse freshProductDetailsResponse, Integer categoryId, int menuFlag, int menuPosition) {
                if (item != null) {
                    String productName = item.item.productName;
                    // The tracked position key joins the flag and the position with a bar. For
                    // example, flag 1 and position 3 give "1|3".
                    getPresenter().trackFavoriteClick(menuFlag + "|" + menuPosition, productName);
                    // The presenter looks up stores for the tapped favorite, and the availability
                    // checks follow from there.
                    getPresenter().findStoresForItem(item, freshProductDetailsResponse, categoryId, menuFlag, menuPosition);
                }
            }
            @Override
            public void onItemRemoved(FreshFavoriteItem.FavoriteItem item) {

            }
            @Override
            public void onRangeChanged(int firstIndex, int secondIndex) {
                favoriteFirstIndex = firstIndex;
                favoriteSecondIndex = secondIndex;
            }

            @Override
            public void onStartNewOrder() {

            }
        });
        // Replaces whatever adapter the carousel held before, including a best-seller adapter.
        storeMenuBinding.categoryList.setAdapter(productFavouritesAdapter);
        storeMenuBinding.executePendingBindings();
    }

    /**
     * Wired to the left icon in createView. It expands the app bar, which starts collapsed, with
     * animation.
     */
    private void expandAppBar(View view) {
        storeMenuBinding.appBar.setExpanded(true, true);
    }
}
