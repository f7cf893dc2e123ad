/*
 * Drives a favorites view. createView inflates the layout, wires its clicks, hides the bottom
 * sheet and creates the progress dialog. The presenter then calls back through the
 * FavoritesPresenter.FavoritesScreen methods to fill the list, redraw the bag badge, show
 * snackbars and open dialogs. When a favorite is picked, onDeliveryLocationFound checks each saved
 * option against the product's stock maps and either shows the in-stock banner with an add-to-bag
 * button or hands over to the presenter's showFavoriteItem. showFavoriteDialog runs a similar
 * check to fill the summary sheet. binding, bottomSheet and progressDialog are set in createView,
 * which the other methods need to have run.
 */
package favorites;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Insets;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.ApptentiveHelper;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.internal.LinkedTreeMap;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import androidx.core.content.ContextCompat;

import app.databinding.FavoriteItemBinding4;
import app.databinding.ProfileHeaderBinding;

import app.ui.common.AccessibleDialog;

import favourites.ProductFavouritesAdapter;

import app.injection.ConfirmCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.mvp.BaseDialogView;

import ui.transition.TransitionHelper;

import app.ui.LayoutUtils;
import app.ui.ProgressDialog;

import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.SnackbarMessage;

public class FavoritesScreen extends BaseDialogView<FavoritesPresenter> implements FavoritesPresenter.FavoritesScreen {

    /**
     * This handler runs on the main looper and is the only one the snackbar hide task is posted
     * on. refreshFavorites and showFavoriteDialog create fresh handlers instead.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the most recently built snackbar. showFavoriteAddedSnackbar replaces it, and
     * hideSnackbar and the in-stock banner path dismiss it if it is still shown.
     */
    public SnackbarMessage snackbar;
    public FavoriteItemBinding4 binding;
    public BottomSheetBehavior<RelativeLayout> bottomSheet;
    public ProgressDialog progressDialog;
    public AccessibleDialog errorDialog;
    /**
     * Set by onDeliveryLocationFound to the product whose id matches the favorite. It keeps its
     * value between calls.
     */
    public MasterProductGroupItem selectedItem;
    /**
     * Modifier groups of the selected product. createFavIngredientsList uses them in both
     * showFavoriteDialog and onDeliveryLocationFound to build the ingredients text.
     */
    public List<ModifierGroupMasterProduct> modifierGroups;
    /**
     * Held as a single Runnable, so every delayed post in showFavoriteAddedSnackbar queues the
     * same task object.
     */
    public final Runnable hideSnackbarTask = this::hideSnackbar;

    public HashMap<String, Boolean> stockCache = new HashMap<>();
    public HashMap<String, HashMap<String, Boolean>> groupStockCache = new HashMap<>();
    public HashMap<String, Boolean> optionStockCache = new HashMap<>();

    public FavoritesScreen(Activity activity) {
        super(activity);
    }

    /**
     * From API 30 on, the status and navigation bar insets are subtracted from the window bounds.
     * Older versions return the display height as reported by getMetrics.
     */
    public static int getAvailableHeight(Activity activity) {
        // Window bounds from WindowMetrics include the system bars. The insets are read ignoring
        // visibility, so hidden bars still count. For example, a 2400 px window with bars of 100
        // and 50 gives 2250.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
            final Insets insets = metrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            return metrics.getBounds().height() - insets.top - insets.bottom;
        } else {
            // Before API 30 the height comes from the default display's metrics, and no bar
            // heights are taken off.
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.heightPixels;
        }
    }

    private void announceFavoritesTitle() {
        // Announces the favorites title string through the root view's accessibility announcement.
        // refreshFavorites posts this call.
        binding.getRoot().announceForAccessibility(getActivity().getString(R.string.accessibility_Favorites_title));
    }

    /**
     * Set on checkView in createView. It records the "favorites_back" engagement through
     * ApptentiveHelper and then asks the presenter for the dashboard.
     */
    private void onBackClicked(View view) {
        ApptentiveHelper.engage(getActivity(), "favorites_back");

        getPresenter().openDashboard();
    }

    /**
     * Run by hideSnackbarTask. It dismisses only a snackbar that is still shown, so a post that
     * arrives after a manual dismiss does nothing.
     */
    private void hideSnackbar() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    /**
     * The positive button of the remove dialog. The dialog closes before the presenter deletes the
     * favorite.
     */
    private void onRemoveConfirmed(FreshFavoriteItem.FavoriteItem item, DialogInterface dialog, int id) {
        dialog.dismiss();
        getPresenter().deleteFavorite(item);
    }

    /**
     * expanded means the favorite is orderable. When it is false, the button starts a new order.
     * When it is true and some extras are missing, the button adds the item to the bag with the
     * missing options left out.
     */
    private void onStartNewOrderClicked(FreshFavoriteItem.FavoriteItem item, Boolean expanded, boolean visible, Integer categoryId, View view) {
        // The order action runs before any tracking. With expanded false the favorite is removed,
        // and with expanded and visible both true the item is added to the bag.
        handleItemOrder(item, expanded, visible, categoryId);
        if (!expanded) {
            // Tracking follows the same branches as handleItemOrder, so when expanded is true and
            // visible is false nothing is ordered and nothing is tracked.
            getPresenter().trackActionClick("Account", "start new order");
        } else if (visible) {
            // Only the three known screen names send an add-to-bag event. Any other name sends
            // none.
            if (getPresenter().getScreenName().equalsIgnoreCase("Dashboard"))
                getPresenter().trackAddToBagClick("Dashboard");
            else if (getPresenter().getScreenName().equalsIgnoreCase("Menu"))
                getPresenter().trackAddToBagClick("Menu");
            else if (getPresenter().getScreenName().equalsIgnoreCase("Account")) {
                // Only the Account screen's label is sent in lower case. The other two labels keep
                // their capitals.
                getPresenter().trackAddToBagClick("Account".toLowerCase());
            }
        }
    }

    /**
     * Set on extraView in showFavoriteDialog. It removes the favorite by product id and then
     * tracks a start-new-order click for the Account screen.
     */
    private void onStartNewOrderWithItem(FreshFavoriteItem.FavoriteItem item, View view) {
        removeFavoriteProduct(item);
        getPresenter().trackActionClick("Account", "start new order");
    }

    /**
     * The store-closed dialog is dismissed before the caller's onConfirm runs, so the dialog is
     * already closed when the callback starts.
     */
    private void onStoreCloseConfirmed(ConfirmCallback onConfirm, View view) {
        errorDialog.dismiss();
        onConfirm.onConfirm();
    }

    /**
     * The bag listener installed by showFavoritesList. It records the "my_bag" engagement, opens
     * the bag and tracks the icon click.
     */
    private void onBagClickedOnResume(View view) {
        ApptentiveHelper.engage(view.getContext(), "my_bag");
        getPresenter().openBag();
        getPresenter().trackBagIconClick();
    }

    /**
     * The bag listener installed by showContent. It does the same three steps as the other bag
     * handlers.
     */
    private void onBagClicked(View view) {
        ApptentiveHelper.engage(view.getContext(), "my_bag");
        getPresenter().openBag();
        getPresenter().trackBagIconClick();
    }

    /**
     * The bag listener installed by showBagPopup. It is set whether or not the badge was updated.
     */
    private void onBagClickedOnStart(View view) {
        ApptentiveHelper.engage(view.getContext(), "my_bag");
        getPresenter().openBag();
        getPresenter().trackBagIconClick();
    }

    /**
     * Unknown or other countries get an empty list, so no option is treated as country bread.
     */
    public List<String> getBreadIds() {
        // Each branch reads the country again from storage and compares it without case, so "gb"
        // selects the GB list. showFavoriteDialog calls this once for each option that reaches the
        // bread-id check.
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
        } else if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("DE")) {
            return getPresenter().getStorage().getBreadMapping().getDeBreadIDs();
        }
        return new ArrayList<>();

    }

    /**
     * Set on cancelButton in the in-stock banner. The presenter gets the item, its category and
     * the captured visible flag.
     */
    private void onAddToBagClicked(FreshFavoriteItem.FavoriteItem item, Integer categoryId, boolean visible, View view) {
        getPresenter().addToBag(item, categoryId, visible);
    }

    /**
     * badgeView and infoIcon both lead here. Both return to the plain list by hiding the banner
     * and summary and showing the RecyclerView.
     */
    private void onListCollapsed(View view) {
        showFavoritesListOnly();
    }

    private void onListDismissed(View view) {
        showFavoritesListOnly();
    }

    /**
     * Set on chevronView. It hides the list and the top layout, and showFavoritesListOnly does not
     * make topLayout visible again.
     */
    private void onHideListClicked(View view) {
        hideFavoritesList();
    }

    /**
     * Any click listener makes a view clickable, and that is what stops taps on the divider from
     * reaching views behind it.
     */
    public static void onNoOpClicked(View view) {
        // consumes the click
    }

    /**
     * Set on iconView. It sends the sheet to STATE_HIDDEN rather than STATE_COLLAPSED.
     */
    private void onDetailsClicked(View view) {
        collapseBottomSheet();
    }

    /**
     * The error, delete-error and cancel buttons each close only their own dialog. None of them
     * calls the presenter.
     */
    public static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    public static void dismissDialogAfterError(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    public static void dismissDialogOnCancel(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    // FavoritesScreen Implementation
    @Override
    public void showLoading() {
        // Needs createView to have created progressDialog.
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Every hide also redraws the bag icon state through showContent.
        progressDialog.dismiss();
        showContent();
    }

    @Override
    public TransitionHelper getNavigator() {
        // No transition helper is supplied, so callers get null.
        return null;
    }

    @Override
    public ProgressDialog getRequestContext() {
        // The progress dialog is also handed out as the request context.
        return progressDialog;
    }

    @Override
    public View createView() {
        // Inflated with no parent and not attached, so the returned root gets its layout params
        // from whoever adds it to a window.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.favorite_list, null, false);
        // Accessibility focus is requested before the view is attached, so it may not take effect.
        binding.checkView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        // Click wiring: checkView goes back to the dashboard, badgeView and infoIcon return to the
        // plain list, and chevronView hides the list.
        binding.checkView.setOnClickListener(this::onBackClicked);
        binding.badgeView.setOnClickListener(this::onListCollapsed);
        binding.infoIcon.setOnClickListener(this::onListDismissed);
        binding.chevronView.setOnClickListener(this::onHideListClicked);
        // unitView is described with the account title. showFavoriteDetails makes it visible only
        // on the Account screen.
        binding.unitView.setContentDescription(getActivity().getString(R.string.nav_account_title));
        // bottom sheet
        bottomSheet = BottomSheetBehavior.from(binding.footerLayout);
        // The sheet starts hidden, and the divider callback below keeps the divider visible only
        // while the sheet is showing.
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Every state other than hidden, including dragging and settling, makes the
                // divider visible.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    binding.divider.setVisibility(View.GONE);
                } else {
                    binding.divider.setVisibility(View.VISIBLE);
                }
            }

            // Slide offsets are ignored, so only state changes affect the divider.
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        // prevent background click-through
        binding.divider.setOnClickListener(FavoritesScreen::onNoOpClicked);
        // The progress dialog is created here, so showLoading and hideLoading work only after this
        // point.
        progressDialog = new ProgressDialog(getActivity());
        binding.iconView.setOnClickListener(this::onDetailsClicked);
        // This call comes after binding, bottomSheet and progressDialog are set, which the
        // screen's callback methods dereference.
        getPresenter().showContent();

        // The loading binding follows whether the bag feature is enabled. configureList sets it
        // again the same way.
        binding.setLoading(getPresenter().isBagFeatureEnabled());

        // Sends the favorites page view for the current screen name each time the view is created.
        saveReturnScreen();

        return binding.getRoot();
    }

    /**
     * Hides the sheet instead of collapsing it, and the state callback then hides the divider too.
     */
    public void collapseBottomSheet() {
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void showError(String title, String message) {
        // hideLoading also redraws the bag badge through showContent before the base class shows
        // the error.
        hideLoading();
        super.showError(title, message);

    }

    @Override
    public void showError(BasicResponse basicResponse) {
        progressDialog.dismiss();
        // A null response or an empty body dismisses the progress dialog without showing anything.
        if (basicResponse != null && !TextUtils.isEmpty(basicResponse.messageBody))
            new AlertDialog.Builder(getActivity())
                    .setTitle(basicResponse.title)
                    .setMessage(basicResponse.messageBody)
                    .setPositiveButton(android.R.string.ok, FavoritesScreen::dismissDialog)
                    .create()
                    .show();
    }

    @Override
    public void showUnavailableDialogWithRetry(FreshFavoriteItem.FavoriteItem item, ConfirmCallback onConfirm) {

        // These restaurant-unavailable labels are lower case, while the page-view and add-to-bag
        // trackers use capitalised screen names.
        if (getPresenter().getScreenName().equalsIgnoreCase("Dashboard")) {
            CartUtils.trackRestaurantUnavailable(getPresenter().getAnalyticsManager(), "dashboard");
        } else if (getPresenter().getScreenName().equalsIgnoreCase("Menu")) {
            CartUtils.trackRestaurantUnavailable(getPresenter().getAnalyticsManager(), "menu");
        } else if (getPresenter().getScreenName().equalsIgnoreCase("Account")) {
            CartUtils.trackRestaurantUnavailable(getPresenter().getAnalyticsManager(), "account");
        }

        // Analytics is recorded before this check, so repeated calls while the dialog is open
        // still track but do not stack dialogs.
        if (errorDialog != null && errorDialog.isShowing())
            return;

        // A new dialog and a new binding are built on every call that gets past the showing check,
        // and errorDialog then points to the new one.
        errorDialog = new AccessibleDialog(getActivity());
        ProfileHeaderBinding errorBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.store_close_error_popup, null, false);

        // pointsText acts as the confirm control. Tapping it closes the dialog and then runs
        // onConfirm.
        errorBinding.pointsText.setOnClickListener(v -> {
            onStoreCloseConfirmed(onConfirm, v);
        });

        // The title bar is removed before setContentView, because a window feature can only be
        // requested before content is added.
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        errorDialog.setContentView(errorBinding.getRoot());
        // Cancelable, so the back button closes the dialog without running onConfirm.
        errorDialog.setCancelable(true);

        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        // The width comes from the resource display metrics, that is, the full display width in
        // pixels.
        int width = displayMetrics.widthPixels;

        // The dialog is given the full screen width. Its height wraps its content.
        if (errorDialog.getWindow() != null)
            errorDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        errorDialog.show();

    }

    /**
     * Sends the favorites page view with the screen's own label. Names other than Dashboard, Menu
     * and Account send nothing.
     */
    public final void saveReturnScreen() {
        if (getPresenter().getScreenName().equalsIgnoreCase("Dashboard")) {
            getPresenter().trackFavoritesPageView("Dashboard");
        } else if (getPresenter().getScreenName().equalsIgnoreCase("Menu")) {
            getPresenter().trackFavoritesPageView("Menu");
        } else if (getPresenter().getScreenName().equalsIgnoreCase("Account")) {
            getPresenter().trackFavoritesPageView("Account");
        }
    }

    /**
     * expanded is a Boolean, so unboxing a null value here throws.
     */
    public void handleItemOrder(FreshFavoriteItem.FavoriteItem item, Boolean expanded, boolean visible, Integer categoryId) {
        // With expanded false the favorite is removed by its raw product id. With expanded true
        // and visible false, nothing happens.
        if (!expanded) {
            getPresenter().removeFavorite(item.item.productId);
        } else if (visible) {
            getPresenter().addToBag(item, categoryId, visible);
            // The bag add is marked pending after the request is issued.
            getPresenter().setCartAddPending();
        }
    }

    @Override
    public void showFavoriteDialog(FreshFavoriteItem.FavoriteItem item, FreshProductDetailsResponse details, Integer categoryId, Integer id, boolean setsidesDrinks, boolean dashboardItem, Boolean unavailable) {
        // Products from every master-product group are merged into one map by product id. When ids
        // repeat, the later group overwrites the earlier one.
        Map<String, MasterProductGroupItem> masterProducts = flattenMasterProducts(details);
        // products holds every master product and is passed whole to calculateCalories for the
        // binding's price.
        ArrayList<MasterProductGroupItem> products = new ArrayList<>(masterProducts.values());
        // p is the favorite's own product. It is null when no group holds the id, and then the
        // stock checks are skipped and unavl stays false.
        MasterProductGroupItem p = masterProducts.get(item.item.productId);
        // For sides or drinks, and for dashboard items, a favorite not already flagged unavailable
        // has its build forced out of stock. This skips the option checks below and shows the
        // unavailable layout.
        if (setsidesDrinks || dashboardItem) {
            // unavailable is unboxed here, so it must be non-null whenever setsidesDrinks or
            // dashboardItem is true.
            if (!unavailable && p != null && p.getBuild() != null)
                p.getBuild().setInStock(false);
        }
        // unavl becomes the binding's expanded flag and visibleExtra its visible flag. The bread,
        // egg and pasta flags start true, and any of them turning false adds the substitution
        // notice.
        Boolean unavl = false;
        String missingOptionNames = "";
        Boolean visibleBread = true;
        Boolean visibleEggs = true;
        Boolean visiblePasta = true;
        Boolean visibleExtra = false;
        // unavl starts true only for an in-stock build. Each missing egg or pasta without a
        // substitute clears it, while a missing bread never does. visibleExtra records that at
        // least one option needs attention.
        if (p != null && p.getBuild() != null && p.getBuild().isInStock()) {
            unavl = true;
            // A product with no modifier options keeps unavl true and visibleExtra false, so
            // neither of the missing-option layouts below is applied.
            if (!p.getAllgetModifierOptionsList().isEmpty()) {
                HashMap<String, Boolean> modifierStockMap = p.getModifierOptionsHashMapWithInStock();
                HashMap<String, Boolean> breadStockMap = p.getBreadModifierOptionsHashMapWithInStock();
                HashMap<String, Boolean> eggsStockMap = p.getEggModifierOptionsHashMapWithInStock();
                HashMap<String, Boolean> pastaStockMap = p.getPastaModifierOptionsHashMapWithInStock();
                // Each saved option is settled by the first map that holds its id. The result is
                // stored on the option object itself through setInStock and the substitution
                // setters.
                List<FreshFavoriteItem.Item.PortionData> option = item.item.options;
                // These hold the ids of the toasted and grilled forms of an in-stock bread. Later
                // options with these ids count as in stock without a map lookup.
                String toastedBreadId = "";
                String grilledBreadId = "";
                for (FreshFavoriteItem.Item.PortionData o : option) {
                    if (eggsStockMap != null && eggsStockMap.containsKey(o.getOptionId())) {
                        // A key mapped to null counts as out of stock, the same as an explicit
                        // false.
                        Boolean b = eggsStockMap.get(o.getOptionId()) == null ? false : eggsStockMap.get(o.getOptionId());
                        if (b != null && b) {
                            o.setInStock(true);
                        } else {
                            visibleEggs = false;
                            // missingOptionNames collects the names of missing options as "A, B, ". The trailing
                            // separator is stripped at line 503, giving for example "A, B".
                            missingOptionNames = missingOptionNames.concat(o.getOptionName()).concat(", ");
                            o.setInStock(false);
                            // With a substitute egg, the option records the substitute's id, cart
                            // name and portion. Without one, the favorite is no longer orderable.
                            ModifierOptions eggs = p.getSubstituteEgg();
                            if (eggs != null) {
                                o.setNeedSubstitution(true);
                                o.setSubstitutedOptionId(eggs.optionId);
                                o.setSubstitutedOptionName(eggs.getOptionNameForCart(getActivity()));
                                o.setSubstitutedOptionPortion(eggs.getPortion());
                            } else
                                unavl = false;
                            visibleExtra = true;
                        }
                        continue;
                    }
                    if (breadStockMap != null && breadStockMap.containsKey(o.getOptionId())) {
                        Boolean b = breadStockMap.get(o.getOptionId()) == null ? false : breadStockMap.get(o.getOptionId());
                        if (b != null && b) {
                            // Both lookups take the whole option list. An in-stock toasted or
                            // grilled form overwrites any id found earlier, while a null or
                            // out-of-stock one keeps the earlier id.
                            ModifierOptions toastedBread = p.getFavBreadModifierOptionToastedAndInStock(option);
                            ModifierOptions grilledBread = p.getFavBreadModifierOptionGrilledAndInStock(option);

                            toastedBreadId = toastedBread != null && toastedBread.isInStock() ?
                                    toastedBread.getOptionId() : toastedBreadId;
                            grilledBreadId = grilledBread != null && grilledBread.isInStock() ?
                                    grilledBread.getOptionId() : grilledBreadId;
                            o.setInStock(true);
                        } else {
                            visibleBread = false;
                            missingOptionNames = missingOptionNames.concat(o.getOptionName()).concat(", ");
                            o.setInStock(false);
                            ModifierOptions bread = p.getSubstituteBread();
                            if (bread != null) {
                                o.setNeedSubstitution(true);
                                o.setSubstitutedOptionId(bread.optionId);
                                o.setSubstitutedOptionName(bread.getOptionNameForCart(getActivity()));
                                o.setSubstitutedOptionPortion(bread.getPortion());
                            }
                            visibleExtra = true;
                        }
                        continue;
                    }
                    if (pastaStockMap != null && pastaStockMap.containsKey(o.getOptionId())) {
                        Boolean b = pastaStockMap.get(o.getOptionId()) == null ? false : pastaStockMap.get(o.getOptionId());
                        if (b != null && b) {
                            o.setInStock(true);
                        } else {
                            visiblePasta = false;
                            missingOptionNames = missingOptionNames.concat(o.getOptionName()).concat(", ");
                            o.setInStock(false);
                            ModifierOptions pasta = p.getSubstitutePasta();
                            if (pasta != null) {
                                o.setNeedSubstitution(true);
                                o.setSubstitutedOptionId(pasta.optionId);
                                o.setSubstitutedOptionName(pasta.getOptionNameForCart(getActivity()));
                                o.setSubstitutedOptionPortion(pasta.getPortion());
                            } else
                                unavl = false;
                            visibleExtra = true;
                        }
                        continue;
                    }
                    // Bread ids for the store's country that are not in this product's bread map
                    // count as unavailable bread, with a substitute when the product has one.
                    if (getBreadIds().contains(o.getOptionId())) {
                        // These breads are listed as missing and clear visibleBread, so the
                        // substitution notice appears even though the product's bread map never
                        // mentioned them.
                        missingOptionNames = missingOptionNames.concat(o.getOptionName()).concat(", ");
                        o.setInStock(false);
                        ModifierOptions bread = p.getSubstituteBread();
                        if (bread != null) {
                            o.setNeedSubstitution(true);
                            o.setSubstitutedOptionId(bread.optionId);
                            o.setSubstitutedOptionName(bread.getOptionNameForCart(getActivity()));
                            o.setSubstitutedOptionPortion(bread.getPortion());
                        }
                        visibleExtra = true;
                        visibleBread = false;
                        continue;
                    }
                    // A match here marks the option in stock without consulting any map.
                    if (!toastedBreadId.isEmpty() && o.getOptionId().equals(toastedBreadId)) {
                        o.setInStock(true);
                        continue;
                    }
                    if (!grilledBreadId.isEmpty() && o.getOptionId().equals(grilledBreadId)) {
                        o.setInStock(true);
                        continue;
                    }
                    // The general modifier map covers the remaining options. An id that is not in
                    // it goes to the else branch and is listed as missing.
                    if (modifierStockMap != null && modifierStockMap.containsKey(o.getOptionId())) {
                        Boolean b = modifierStockMap.get(o.getOptionId()) == null ? false : modifierStockMap.get(o.getOptionId());
                        // For sides or drinks, a missing general modifier makes the whole item
                        // unavailable instead of being listed as a missing extra. visibleExtra is
                        // not set in that case.
                        if (CartUtils.isSidesCategory(getPresenter().getStorage(), id) || CartUtils.matchesDrinkCount(getPresenter().getStorage(), id)) {
                            if (b != null && b) {
                                o.setInStock(true);
                            } else {
                                unavl = false;
                            }
                            continue;
                        }
                        if (b != null && b) {
                            o.setInStock(true);
                            continue;
                        } else {
                            missingOptionNames = missingOptionNames.concat(o.getOptionName()).concat(", ");
                            o.setInStock(false);
                        }
                    } else {
                        // An option in none of the maps is listed as missing, but unlike a missing
                        // egg or pasta without a substitute it leaves unavl unchanged.
                        missingOptionNames = missingOptionNames.concat(o.getOptionName()).concat(", ");
                        o.setInStock(false);
                    }
                    // Reached only by options just listed as missing, because every in-stock path
                    // continues earlier.
                    visibleExtra = true;
                }
            }
        }
        // The binding gets the item, the two flags and the calorie figure before any text view is
        // filled, so the layout's bindings see the new state.
        binding.setFavoriteItem(item);
        binding.setExpanded(unavl);
        binding.setVisible(visibleExtra);
        // The price binding is fed the presenter's calculateCalories result over all products and
        // this favorite.
        binding.setPrice(getPresenter().calculateCalories(products, item));

        // With nothing missing, missingOptionsText stays empty, and the anchored pattern removes
        // only the final separator.
        String missingOptionsText = missingOptionNames.replaceAll(", $", "");
        // The substitution notice is added only when a bread, egg or pasta option was missing.
        // Missing plain modifiers are only listed.
        if (!visibleBread || !visibleEggs || !visiblePasta) {
            missingOptionsText = missingOptionNames.replaceAll(", $", "").concat("\n" + getActivity().getString(R.string.some_items_may_be_substituted));
        }
        // The summary replaces the list while this sheet content is shown.
        binding.summaryLayout.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);

        // Not orderable: the product name and the generic error are shown, the missing-options
        // views are hidden, and the button reads start new order.
        if (!unavl) {
            binding.hintView.setText(getActivity().getString(R.string.favorite_modal_error_msg));
            if (getPresenter().getScreenName().equalsIgnoreCase("Dashboard")) {
                getPresenter().trackWarningMessage(getActivity().getString(R.string.product_carousel_product_unavailable_analytics)
                        , "dashboard", item.item.productName);
            } else if (getPresenter().getScreenName().equalsIgnoreCase("Menu")) {
                getPresenter().trackWarningMessage(getActivity().getString(R.string.product_carousel_product_unavailable_analytics)
                        , "menu", item.item.productName);
            } else if (getPresenter().getScreenName().equalsIgnoreCase("Account")) {
                getPresenter().trackWarningMessage(getActivity().getString(R.string.product_carousel_product_unavailable_analytics)
                        , "account", item.item.productName);
            }
            binding.emailView.setVisibility(View.VISIBLE);
            binding.emailView.setText(item.item.productName);
            binding.emailView.setContentDescription(item.item.productName);
            binding.hintView.setVisibility(View.VISIBLE);
            binding.dateView.setVisibility(View.GONE);
            binding.totalView.setVisibility(View.GONE);
            binding.extraView.setVisibility(View.GONE);
            binding.shadowView.setVisibility(View.GONE);
            binding.confirmButton.setText(getActivity().getString(R.string.start_new_order));
            binding.confirmButton.setContentDescription(getActivity().getString(R.string.start_new_order));
        } else if (visibleExtra) {
            // For example, missing names "Ham, Egg" give the items message followed directly by
            // "Ham, Egg", with no separator added between them.
            binding.totalView.setText(getActivity().getString(R.string.favorite_modal_error_msg_for_items) + missingOptionsText);
            if (getPresenter().getScreenName().equalsIgnoreCase("Dashboard")) {
                getPresenter().trackWarningMessage(getActivity().getString(R.string.favorite_modal_error_msg_for_items_analytics) + missingOptionsText
                        , "dashboard", item.item.productName);
            } else if (getPresenter().getScreenName().equalsIgnoreCase("Menu")) {
                getPresenter().trackWarningMessage(getActivity().getString(R.string.favorite_modal_error_msg_for_items_analytics) + missingOptionsText
                        , "menu", item.item.productName);
            } else if (getPresenter().getScreenName().equalsIgnoreCase("Account")) {
                getPresenter().trackWarningMessage(getActivity().getString(R.string.favorite_modal_error_msg_for_items_analytics) + missingOptionsText
                        , "account", item.item.productName);
            }
            binding.dateView.setVisibility(View.VISIBLE);
            binding.dateView.setText(item.item.productName);
            binding.dateView.setContentDescription(item.item.productName);
            binding.totalView.setContentDescription(getActivity().getString(R.string.favorite_modal_error_msg_for_items) + missingOptionsText);
            binding.confirmButton.setText(getActivity().getString(R.string.remove_and_continue_items_button));
            binding.totalView.setVisibility(View.VISIBLE);
            // extraView is shown so the user can drop the favorite and start over through
            // onStartNewOrderWithItem.
            binding.extraView.setVisibility(View.VISIBLE);
            binding.extraView.setVisibility(View.VISIBLE);
            binding.emailView.setVisibility(View.GONE);
            binding.hintView.setVisibility(View.GONE);
        }
        // With details, the product name and ingredients are shown. Without details, the subtitle
        // and primary button appear instead.
        if (details != null) {
            binding.labelView.setText(item.item.productName);
            binding.labelView.setVisibility(View.VISIBLE);
            String ingredients = "";
            // The ingredients list is built twice, once for the empty check and once for the text.
            if (item.item.createFavIngredientsList(modifierGroups, getPresenter().getStorage()).equals("")) {
                binding.nameLabel.setVisibility(View.GONE);
            } else {
                ingredients = item.item.createFavIngredientsList(modifierGroups, getPresenter().getStorage());
                StringBuilder cmblist = new StringBuilder();

                // For sides, drinks or dashboard items, the combo name and bundled price come
                // first, then each combo item's options, or its product name when it has none. For
                // example, combo "Meal" at 5.5 with items "Chips" and "Cola" gives "Meal $5.5,
                // Chips, Cola".
                if (setsidesDrinks || dashboardItem) {
                    if (null != item.item.combo) {
                        String comboName = !TextUtils.isEmpty(item.item.combo.getComboName()) ? item.item.combo.getComboName() : "";
                        double bundledPrice = item.item.combo.getBundledPrice();
                        // The dollar sign is fixed and the double uses Java's default string form,
                        // so a bundled price of 5.0 shows as "$5.0".
                        cmblist = new StringBuilder(comboName + " $" + bundledPrice);
                        for (int j = 0; j < item.item.combo.getItems().size(); j++) {
                            if (item.item.combo.getItems().get(j).getOptions() != null && !item.item.combo.getItems().get(j).getOptions().isEmpty()) {
                                for (int k = 0; k < item.item.combo.getItems().get(j).getOptions().size(); k++) {
                                    cmblist.append(", ").append(item.item.combo.getItems().get(j).getOptions().get(k).getOptionName());
                                }
                            } else {
                                String combotitle = item.item.combo.getItems().get(j).getProductName();
                                cmblist
                                        .append(", ").append(combotitle);
                            }
                        }
                    }
                    // Without a combo, cmblist stays empty and the ingredients are unchanged.
                    if (!TextUtils.isEmpty(cmblist.toString())) {
                        String comboDescription = cmblist.toString();
                        ingredients = ingredients + ", " + comboDescription;
                    }
                }

                binding.setName(ingredients);
                binding.nameLabel.setVisibility(View.VISIBLE);
            }
            // The checked flag is set only for sides or drinks that are fully available.
            if (!unavl || visibleExtra) {
                // The checked flag is cleared for an unorderable item or one with missing options,
                // whatever its category.
                binding.setChecked(false);
            } else if (CartUtils.isSidesCategory(getPresenter().getStorage(), id) || CartUtils.matchesDrinkCount(getPresenter().getStorage(), id)) {
                binding.setChecked(true);
            } else
                binding.setChecked(false);
        } else {
            // Without details, the product label is hidden and the subtitle and primary button are
            // shown.
            binding.labelView.setVisibility(View.GONE);
            binding.subtitleView.setVisibility(View.VISIBLE);
            binding.primaryButton.setVisibility(View.VISIBLE);
        }

        // The effectively-final copies capture the flags as they were when the dialog was built,
        // for use in the click lambdas.
        Boolean finalExpanded = unavl;
        boolean finalVisible = visibleExtra;
        // confirmButton runs handleItemOrder and its tracking with the flags captured when this
        // dialog was built.
        binding.confirmButton.setOnClickListener(view ->
                onStartNewOrderClicked(item, finalExpanded, finalVisible, categoryId, view)
        );
        // extraView removes the favorite and starts a new order, without any stock check.
        binding.extraView.setOnClickListener(view ->
                onStartNewOrderWithItem(item, view));

        Resources resources = getActivity().getResources();
        Boolean finalExpanded3 = unavl;
        // The sheet content may use 75% of the usable height. For example, with a usable height of
        // 2000 px, height is 1500, and the scroll view is capped at 1500 minus the button, header
        // and container heights.
        int height = (int) (getAvailableHeight(getActivity()) * 0.75);
        // unavl chooses between two dimension resources. getDimension returns pixels, and the int
        // cast drops the fraction.
        int buttonPreviewHeight =
                (int) (!finalExpanded3 ?
                        resources.getDimension(R.dimen.bottom_sheet_dashboard_button_container_height) :
                        resources.getDimension(R.dimen.bottom_sheet_dashboard_buttons_container_height));
        // The view heights are read before any new layout pass. If the views have not been
        // measured yet, they read 0 and the cap is never applied.
        int headerHeight = binding.headerLayout.getHeight();
        // The container height is a fixed dimension, while the header and scroll heights are
        // measured values.
        int containerHeight =
                (int) resources.getDimension(R.dimen.bottom_sheet_dashboard_buttons_layout_container_height);
        int scrollViewHeight = binding.scrollView.getHeight();
        // For example, a height of 1500, a button area of 200, a header of 150 and a container of
        // 100 give addHeight 1050, so a scroll view measured at 1200 is clamped to 1050.
        int addHeight = height - buttonPreviewHeight - headerHeight - containerHeight;

        if (scrollViewHeight > addHeight) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.scrollView.getLayoutParams();
            params.height = addHeight;
            // The new height takes effect through setLayoutParams, which requests a fresh layout.
            binding.scrollView.invalidate();
            binding.scrollView.setLayoutParams(params);
            // The posted callbacks are empty, so the delay has no visible effect.
            new Handler(Looper.getMainLooper()).postDelayed(FavoritesScreen::onLayoutShrunk, 200);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(FavoritesScreen::onLayoutNormal, 200);
        }
    }

    public final void configureList(List<FreshFavoriteItem.FavoriteItem> categories, FreshProductDetailsResponse details) {
        // Two columns are used only when there are favorites. An empty list falls back to a
        // vertical list.
        if (categories != null && !categories.isEmpty()) {
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            binding.recyclerView.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager layoutManager = new
                    LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);
        }

        // The list does not take part in nested scrolling with its parent.
        binding.recyclerView.setNestedScrollingEnabled(false);

        binding.setLoading(getPresenter().isBagFeatureEnabled());

        // With no master products, the sides and drinks flags on the favorites are left as they
        // were. A null list of favorites is skipped.
        if (categories != null && details != null && details.masterProducts != null && !details.masterProducts.values().isEmpty()) {
            ArrayList<MasterProductDetailsResponse> masterProductDetails = new ArrayList<>(details.masterProducts.values());
            // Each favorite's sides-or-drinks flag comes from its category, found through the
            // master product id of its product. The lookup chain runs twice for each favorite.
            for (FreshFavoriteItem.FavoriteItem outlet : categories) {
                outlet.setSetsidesDrinks(CartUtils.isSidesCategory(getPresenter().getStorage(), getPresenter().getFavoriteCategoryId(
                        outlet, getPresenter().findMasterProductId(outlet.item.productId, masterProductDetails))) || CartUtils.matchesDrinkCount(getPresenter().getStorage(), getPresenter().getFavoriteCategoryId(
                        outlet, getPresenter().findMasterProductId(outlet.item.productId, masterProductDetails))));
            }
        }
    }

    @Override
    public void updateBagCount() {
        // After an add to the bag, the progress dialog closes, the plain list comes back and the
        // added snackbar is shown.
        progressDialog.dismiss();
        showFavoritesListOnly();
        showFavoriteAddedSnackbar();
    }

    @Override
    public void showBagPopup() {
        // The selected binding follows whether this is a delivery order, even when the badge below
        // is left as it is.
        binding.setSelected(getPresenter().isDeliveryOrder());
        // The badge is updated only while it still reads "0". A nonzero count is left unchanged
        // here.
        if (binding.statusView.getText().equals("0")) {
            if (getPresenter().isShowBagAnimation()) {
                CartUtils.swapLottieAndImage(binding.animationView, binding.closeView);
                getPresenter().setShowBagAnimation(false);
            }
            binding.closeView.setImageResource(R.drawable.bag_full);
            binding.statusView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            // The badge shows the presenter's cart quantity, and the icon's description puts that
            // number before the items-in-bag text.
            binding.statusView.setText(String.valueOf(getPresenter().getCartItemsQuantity()));
            binding.closeView.setContentDescription(getPresenter().getCartItemsQuantity() + getActivity().getResources().getString(R.string.dashboard_item_in_bag));
        }
        binding.closeView.setOnClickListener(this::onBagClickedOnStart);
    }

    @Override
    public void showFavoritesList() {
        // The snackbar is shown before the badge is redrawn.
        showFavoriteAddedSnackbar();
        binding.setSelected(getPresenter().isDeliveryOrder());
        // Delivery orders show the full bag with the quantity in white. Any other order type
        // resets the badge to "0" in black.
        if (getPresenter().isDeliveryOrder()) {
            if (getPresenter().isShowBagAnimation()) {
                CartUtils.swapLottieAndImage(binding.animationView, binding.closeView);
                getPresenter().setShowBagAnimation(false);
            }
            binding.closeView.setImageResource(R.drawable.bag_full);
            binding.statusView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.statusView.setText(String.valueOf(getPresenter().getCartItemsQuantity()));
            binding.closeView.setContentDescription(getPresenter().getCartItemsQuantity() + getActivity().getResources().getString(R.string.dashboard_item_in_bag));
        } else {
            binding.closeView.setImageResource(R.drawable.bag_empty);
            binding.statusView.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.statusView.setText("0");
            binding.closeView.setContentDescription("0" + getActivity().getResources().getString(R.string.dashboard_item_in_bag));
        }
        binding.closeView.setOnClickListener(this::onBagClickedOnResume);
        // Resets the product-added flag once the favorites list reflects it.
        getPresenter().getStorage().setProductAdded(false);
    }

    public final void showFavoritesListOnly() {
        binding.bannerLayout.setVisibility(View.GONE);
        binding.summaryLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    public final void hideFavoritesList() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.topLayout.setVisibility(View.GONE);
    }

    public final void showFavoriteAddedSnackbar() {
        // A showing snackbar is kept and no new one is shown unless isAtOrAfter reports it at or
        // after the HIGH level. Otherwise it is dismissed and replaced.
        if (snackbar != null && snackbar.isShown()) {
            // a visible snackbar of higher priority stays
            if (!LayoutUtils.isAtOrAfter(snackbar, SnackbarMessage.Priority.HIGH)) {
                return;
            }
            snackbar.dismiss();
        }
        // The same string is read twice, once for analytics and once for the snackbar text.
        final String msg = getActivity().getString(R.string.fav_item_added);

        // The snackbar is anchored to the list, uses white text on green with a checkmark icon,
        // and sits 56 dp from the top.
        snackbar = new SnackbarMessage.Builder(binding.recyclerView, getActivity().getString(R.string.fav_item_added),
                R.color.white,
                R.color.kelley_green)
                .setActionType(SnackbarMessage.ActionType.ACTION_ICON)
                .setIconRes(R.drawable.ic_success_checkmark)
                .setAnimations(R.anim.snackbar_show, R.anim.snackbar_hide)
                .setTopMargin((int) (LayoutUtils.dpToPx(56.0F, getActivity())))
                .build();

        // Analytics runs before the snackbar shows. trackFavoriteAdded compares lower-case names
        // without case, so it matches the same screens as the capitalised checks elsewhere.
        trackFavoriteAdded(msg);
        snackbar.show();
        // The hide task is posted on the main-thread handler 3 seconds later. Earlier posts are
        // not cancelled, so an older task can hide a newer snackbar early.
        handler.postDelayed(hideSnackbarTask, 3000L);
    }

    public final void trackFavoriteAdded(String title) {

        if (getPresenter().getScreenName().equalsIgnoreCase("dashboard")) {
            getPresenter().trackEvent(title, "dashboard");
        } else if (getPresenter().getScreenName().equalsIgnoreCase("menu")) {
            getPresenter().trackEvent(title, "menu");

        } else if (getPresenter().getScreenName().equalsIgnoreCase("account"))
            getPresenter().trackEvent(title, "account");
    }

    public static void onLayoutShrunk() {
    }

    public static void onLayoutNormal() {

    }

    @Override
    public void showDeleteError(BasicResponse basicResponse) {
        // hideLoading redraws the badge before the error dialog opens.
        hideLoading();
        // basicResponse is dereferenced without a null check, unlike in showError.
        new AlertDialog.Builder(getActivity())
                .setTitle(basicResponse.title)
                .setMessage(basicResponse.messageBody)
                .setPositiveButton(android.R.string.ok, FavoritesScreen::dismissDialogAfterError)
                .create()
                .show();
    }

    @Override
    public void showFavoriteDetails(boolean showComboItems, String country, FreshFavoriteItem data, FreshProductDetailsResponse
            details, Storage storage) {
        // configureList picks the layout manager and sets the sides-and-drinks flags before the
        // adapter is built from the same data.
        configureList(data.getFilterFavItem(), details);

        if (getPresenter().getScreenName().equalsIgnoreCase("Account")) {
            binding.setDescription(getActivity().getString(R.string.nav_account_title));
            binding.unitView.setVisibility(View.VISIBLE);
        }
        // The sides and drinks handling in the adapter is enabled only on the Dashboard and
        // Account screens.
        boolean setsidesDrinks = ((getPresenter().getScreenName().equalsIgnoreCase("Dashboard") || getPresenter().getScreenName().equalsIgnoreCase("Account")) ? true : false);

        // The empty state is set only for a non-null empty list. A null list leaves it unchanged.
        if (data.getFilterFavItem() != null && data.getFilterFavItem().isEmpty())
            binding.setFavorited(true);

        // The adapter gets two image URL strings, the data and details, a fixed false flag, the
        // screen's sides-and-drinks setting, storage, analytics and fulfilment type. Its listener
        // routes item events back into this screen.
        ProductFavouritesAdapter productCarouselDeliveryAdapter = new ProductFavouritesAdapter(
                showComboItems, getActivity().getResources().getString(R.string.dashboard_recent_order_section_image_base_url),
                getActivity().getResources().getString(R.string.favourite_list_background_image_url),
                data,
                details,
                false,
                setsidesDrinks,
                storage,
                getPresenter().getAnalyticsManager(),
                getPresenter().getFulfillmentType(),
                new ProductFavouritesAdapter.ProductFavouritesListener() {

                    @Override
                    public void onItemRemoved(FreshFavoriteItem.FavoriteItem item) {
                        // A null item is ignored. Otherwise the remove dialog opens, and a state
                        // event records the formatted remove message with the item's name.
                        if (item != null) {
                            showRemoveDialog(item);
                            CartUtils.trackStateEvent(getPresenter().getAnalyticsManager(), "account:favorites", "favorites", "favorites", getActivity().getString(R.string.favorite_remove_message, item.name));
                        }

                    }

                    @Override
                    public void onStartNewOrder() {
                        // With store info present, the presenter refreshes the view.
                        if (storage.getStoreInfo() != null) {
                            getPresenter().refreshView();
                        } else {
                            // With no store chosen, removeFavorite is called with an empty id.
                            getPresenter().removeFavorite("");
                        }
                    }

                    @Override
                    public void onItemUpdated(FreshFavoriteItem.FavoriteItem updatedItem, FreshProductDetailsResponse details, Integer categoryId2, int id, int quantity) {
                        // A store is already chosen. On Dashboard or Account with delivery and an
                        // empty cart, the delivery address is looked up first, and every other
                        // case goes straight to onDeliveryLocationFound.
                        if (getPresenter().getStorage().getStoreId() != null) {
                            if (getPresenter().getScreenName().equalsIgnoreCase("Dashboard") || getPresenter().getScreenName().equalsIgnoreCase("Account")) {
                                if (getPresenter().getStorage().getFulfillmentType().equalsIgnoreCase("delivery")) {
                                    if (!getPresenter().getStorage().getHasItemInCart()) {
                                        getPresenter().lookupWithDeliveryAddress(updatedItem, details, categoryId2);
                                    } else {
                                        onDeliveryLocationFound(updatedItem, details, categoryId2);
                                    }
                                } else if (getPresenter().getStorage().getFulfillmentType().equalsIgnoreCase("pickup") || getPresenter().getStorage().getFulfillmentType().equalsIgnoreCase("curbside")) {
                                    // For pickup and curbside, both branches go to
                                    // onDeliveryLocationFound whatever the cart holds.
                                    if (!getPresenter().getStorage().getHasItemInCart()) {
                                        onDeliveryLocationFound(updatedItem, details, categoryId2);
                                    } else {
                                        onDeliveryLocationFound(updatedItem, details, categoryId2);
                                    }
                                } else {
                                    onDeliveryLocationFound(updatedItem, details, categoryId2);
                                }
                            } else {
                                onDeliveryLocationFound(updatedItem, details, categoryId2);
                            }
                        } else {
                            // No store: delivery looks up the nearest location or asks for one,
                            // and pickup and curbside report the product unavailable.
                            if (getPresenter().getStorage().getFulfillmentType().equalsIgnoreCase("delivery")) {
                                if (getPresenter().getStorage().getNearestLocationInfo() != null) {
                                    getPresenter().lookupWithDeliveryAddress(updatedItem, details, categoryId2);
                                } else {
                                    // Without a nearest location, the presenter shows the mismatch
                                    // dialog with the saved delivery address and gets itself as
                                    // the callback target.
                                    getPresenter().showMismatchDialog(updatedItem, getPresenter().getStorage().getDeliveryAddress(), getPresenter());
                                }
                            } else {
                                // Pickup, curbside and any other non-delivery type with no store
                                // open the store mismatch dialog.
                                getPresenter().showStoreMismatchDialog(updatedItem, getPresenter().getStorage().getDeliveryAddress(), getPresenter());
                            }
                        }
                    }

                    // Quantity changes from the adapter are ignored.
                    @Override
                    public void onRangeChanged(int quantity, int total) {

                    }

                    @Override
                    public boolean isEditable() {
                        // The adapter allows editing only while the bag feature is enabled.
                        return getPresenter().isBagFeatureEnabled();
                    }
                });
        // executePendingBindings applies the binding changes made above at once instead of on the
        // next frame.
        binding.recyclerView.setAdapter(productCarouselDeliveryAdapter);
        binding.executePendingBindings();
    }

    /**
     * A missing name is formatted as an empty string in the message. Only the positive button
     * deletes, through onRemoveConfirmed.
     */
    public final void showRemoveDialog(FreshFavoriteItem.FavoriteItem item) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.favorites_remove_title)
                .setMessage(getActivity().getString(R.string.favorite_remove_message, !TextUtils.isEmpty(item.name) ? item.name : ""))
                .setPositiveButton(R.string.favorite_edit_remove, (dialog, which) -> onRemoveConfirmed(item, dialog, which))
                .setNegativeButton(R.string.favorite_edit_cancel, FavoritesScreen::dismissDialogOnCancel)
                .create()
                .show();
    }

    @Override
    public void showContent() {
        // Redraws the badge the same way as showFavoritesList but installs onBagClicked and leaves
        // the product-added flag alone.
        binding.setSelected(getPresenter().isDeliveryOrder());
        if (getPresenter().isDeliveryOrder()) {
            if (getPresenter().isShowBagAnimation()) {
                CartUtils.swapLottieAndImage(binding.animationView, binding.closeView);
                getPresenter().setShowBagAnimation(false);
            }
            binding.closeView.setImageResource(R.drawable.bag_full);
            binding.statusView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.statusView.setText(String.valueOf(getPresenter().getCartItemsQuantity()));
            binding.closeView.setContentDescription(getPresenter().getCartItemsQuantity() + getActivity().getResources().getString(R.string.dashboard_item_in_bag));
        } else {
            binding.closeView.setImageResource(R.drawable.bag_empty);
            binding.statusView.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.statusView.setText("0");
            binding.closeView.setContentDescription("0" + getActivity().getResources().getString(R.string.dashboard_item_in_bag));
        }
        binding.closeView.setOnClickListener(this::onBagClicked);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing sets the activity's status bar to white.
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.white));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopening the screen always starts with the bottom sheet hidden.
        if(bottomSheet.getState() != BottomSheetBehavior.STATE_HIDDEN){
            bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Returns FALSE on the first match that is out of stock. An option matched only by in-stock
     * entries, or found nowhere, counts as in stock. Product ids are compared case-insensitively.
     */
    public final Boolean isOptionInStock(ArrayList<MasterProductDetailsResponse> details, String optionId) {
        for (int i = 0; i < details.size(); i++) {
            if (details.get(i).products != null && !details.get(i).products.isEmpty()) {
                for (Map.Entry<String, MasterProductGroupItem> p : details.get(i).products.entrySet()) {
                    // A product with modifier groups is judged by its options. A product without
                    // any is compared by id against its master product's stock flag.
                    if (p.getValue().modifierGroupMasterProduct != null && !p.getValue().modifierGroupMasterProduct.isEmpty()) {
                        for (Map.Entry<String, ModifierGroupMasterProduct> c : p.getValue().modifierGroupMasterProduct.entrySet()) {
                            if (c.getValue().options != null && !c.getValue().options.isEmpty()) {
                                for (ModifierOptions o : c.getValue().options.values()) {
                                    // Ids are compared without case and null options are skipped.
                                    // For example, "abc" matches option "ABC", and if that option
                                    // is out of stock the result is FALSE even when another master
                                    // product lists it in stock.
                                    if (o != null && optionId.equalsIgnoreCase(o.getOptionId()) && !o.isInStock()) {
                                        return Boolean.FALSE;
                                    }
                                }
                            }
                        }
                    } else if (optionId.equalsIgnoreCase(p.getValue().id) && !details.get(i).isInStock()) {
                        return Boolean.FALSE;
                    }
                }
            }
        }
        return Boolean.TRUE;
    }

    public final Map<String, MasterProductGroupItem> flattenMasterProducts(FreshProductDetailsResponse productDetails) {
        // Null or empty details give an empty map rather than null.
        Map<String, MasterProductGroupItem> productDetailsList = new HashMap<>();
        if (productDetails != null
                && productDetails.masterProducts != null && !productDetails
                .masterProducts.values().isEmpty()) {
            // The loop runs over a copy of the groups, and each group's products map is merged in
            // with putAll.
            for (MasterProductDetailsResponse child : new ArrayList<>(productDetails.masterProducts.values())) {
                productDetailsList.putAll(child.products);
            }
        }
        return productDetailsList;
    }

    public void removeFavoriteProduct(FreshFavoriteItem.FavoriteItem item) {
        // A missing product id is passed on as an empty string rather than null.
        getPresenter().removeFavorite(!TextUtils.isEmpty(item.item.productId) ? item.item.productId : "");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void refreshFavorites() {
        // The announcement is delayed 200 ms, presumably so it follows the screen change.
        new Handler(Looper.getMainLooper()).postDelayed(this::announceFavoritesTitle, 200);

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Unlike showFavoriteDialog, this pass only marks each option's stock and never records
     * substitutes. A missing bread never clears unavl here, but a missing egg or pasta does when
     * no substitute exists.
     */
    @Override
    public void onDeliveryLocationFound(FreshFavoriteItem.FavoriteItem item, FreshProductDetailsResponse details, Integer categoryId) {
        Map<String, MasterProductGroupItem> masterProducts = flattenMasterProducts(details);
        ArrayList<MasterProductGroupItem> products = new ArrayList<>(masterProducts.values());
        // details must be non-null with non-null masterProducts. flattenMasterProducts tolerates
        // null, but this line does not.
        ArrayList<MasterProductDetailsResponse> masterProductDetails = new ArrayList<>(details.masterProducts.values());
        // The loop iterates a copy, and the last match wins. selectedItem is a field and is not
        // reset here, so if nothing matches, the previous call's product is kept.
        Iterator<MasterProductGroupItem> iter = new ArrayList<>(masterProducts.values()).iterator();
        while (iter.hasNext()) {
            MasterProductGroupItem o = iter.next();
            if (item.item.productId.equals(o.id))
                selectedItem = o;
        }

        // modifierGroups is replaced only when the new product has options. Otherwise the list
        // from an earlier call stays and feeds createFavIngredientsList below.
        if (selectedItem != null && selectedItem.getOptionsList() != null && !selectedItem.getOptionsList().isEmpty())
            modifierGroups = selectedItem.getOptionsList();

        // p is read from the map again here, and selectedItem above only decides modifierGroups.
        MasterProductGroupItem p = masterProducts.get(item.item.productId);
        Boolean unavl = false;
        Boolean visibleExtra = false;
        if (p != null && p.getBuild() != null && p.getBuild().isInStock()) {
            unavl = true;
            if (!p.getAllgetModifierOptionsList().isEmpty()) {
                HashMap<String, Boolean> modifierStockMap = p.getModifierOptionsHashMapWithInStock();
                HashMap<String, Boolean> breadStockMap = p.getBreadModifierOptionsHashMapWithInStock();
                HashMap<String, Boolean> eggsStockMap = p.getEggModifierOptionsHashMapWithInStock();
                HashMap<String, Boolean> pastaStockMap = p.getPastaModifierOptionsHashMapWithInStock();
                List<FreshFavoriteItem.Item.PortionData> option = item.item.options;
                String toastedBreadId = "";
                String grilledBreadId = "";
                String missingOptionNames = "";

                for (FreshFavoriteItem.Item.PortionData o : option) {
                    // The maps are checked in a fixed order: egg, bread, pasta, then toasted or
                    // grilled bread, then general modifiers. An option id found in an earlier map
                    // is never looked up in a later one.
                    if (eggsStockMap != null && eggsStockMap.containsKey(o.getOptionId())) {
                        Boolean b = eggsStockMap.get(o.getOptionId()) == null ? false : eggsStockMap.get(o.getOptionId());
                        if (b != null && b) {
                            o.setInStock(true);
                        } else {
                            missingOptionNames = missingOptionNames.concat(o.getOptionName()).concat(", ");
                            o.setInStock(false);
                            // Only whether a substitute egg exists matters here. Nothing is copied
                            // onto the option.
                            ModifierOptions eggs = p.getSubstituteEgg();
                            if (eggs == null)
                                unavl = false;
                            visibleExtra = true;
                        }
                        continue;
                    }
                    if (breadStockMap != null && breadStockMap.containsKey(o.getOptionId())) {
                        Boolean b = breadStockMap.get(o.getOptionId()) == null ? false : breadStockMap.get(o.getOptionId());
                        if (b != null && b) {
                            ModifierOptions toastedBread = p.getFavBreadModifierOptionToastedAndInStock(option);
                            ModifierOptions grilledBread = p.getFavBreadModifierOptionGrilledAndInStock(option);

                            toastedBreadId = toastedBread != null && toastedBread.isInStock() ?
                                    toastedBread.getOptionId() : toastedBreadId;
                            grilledBreadId = grilledBread != null && grilledBread.isInStock() ?
                                    grilledBread.getOptionId() : grilledBreadId;
                            o.setInStock(true);
                        } else {
                            missingOptionNames = missingOptionNames.concat(o.getOptionName()).concat(", ");
                            o.setInStock(false);
                            // A missing bread sets visibleExtra, and that alone sends the favorite
                            // to showFavoriteItem instead of the banner.
                            visibleExtra = true;
                        }
                        continue;
                    }
                    if (pastaStockMap != null && pastaStockMap.containsKey(o.getOptionId())) {
                        Boolean b = pastaStockMap.get(o.getOptionId()) == null ? false : pastaStockMap.get(o.getOptionId());
                        if (b != null && b) {
                            o.setInStock(true);
                        } else {
                            missingOptionNames = missingOptionNames.concat(o.getOptionName()).concat(", ");
                            o.setInStock(false);
                            ModifierOptions pasta = p.getSubstitutePasta();
                            if (pasta == null)
                                unavl = false;
                            visibleExtra = true;
                        }
                        continue;
                    }
                    // The toasted and grilled ids are only known after their bread option has been
                    // seen. If a toasted option comes before its bread in the list, it falls
                    // through to the modifier map instead.
                    if (!toastedBreadId.isEmpty() && o.getOptionId().equals(toastedBreadId)) {
                        o.setInStock(true);
                        continue;
                    }
                    if (!grilledBreadId.isEmpty() && o.getOptionId().equals(grilledBreadId)) {
                        o.setInStock(true);
                        continue;
                    }
                    if (modifierStockMap != null && modifierStockMap.containsKey(o.getOptionId())) {
                        Boolean b = modifierStockMap.get(o.getOptionId()) == null ? false : modifierStockMap.get(o.getOptionId());
                        if (b != null && b) {
                            o.setInStock(true);
                            continue;
                        } else {
                            missingOptionNames = missingOptionNames.concat(o.getOptionName()).concat(", ");
                            o.setInStock(false);
                        }
                    } else {
                        // An option that is in none of the maps counts as out of stock and marks
                        // the item as having unavailable extras.
                        missingOptionNames = missingOptionNames.concat(o.getOptionName()).concat(", ");
                        o.setInStock(false);
                    }
                    // Reached only by options just listed as missing, because every in-stock path
                    // continues earlier.
                    visibleExtra = true;
                }

                // The combo checks run only after the option loop, so they can only clear unavl,
                // never set it back to true.
                if (item.item.combo != null) {
                    // For this category, a combo item whose master product is out of stock marks
                    // the whole favorite unavailable, even when all its options are in stock.
                    if (CartUtils.isFreshFitKids(getPresenter().getStorage(), getPresenter().getFavoriteCategoryId(item, categoryId))) {
                        List<FreshFavoriteItem.Item.comboItem> combo = item.item.combo.getItems();
                        ArrayList<MasterProductDetailsResponse> deliveryMenus = new ArrayList<>(details.masterProducts.values());
                        // productIdMapping is cast to Gson's LinkedTreeMap, so
                        // details.productIdMapping must be of that type or the cast throws.
                        LinkedTreeMap<String, String> productIdMapping = (LinkedTreeMap<String, String>) details.productIdMapping;
                        for (int i = 0; i < deliveryMenus.size(); i++) {
                            for (int j = 0; j < combo.size(); j++) {
                                // Each master product's id is mapped back to a product id through
                                // findKeyByValue and compared without case to the combo item's
                                // product id.
                                String value = String.valueOf(deliveryMenus.get(i).id);
                                String comboProductId = combo.get(j).getProductId();
                                // findKeyByValue's result is dereferenced directly. This relies on
                                // every deliveryMenus id having a key in productIdMapping.
                                if ((CartUtils.findKeyByValue(productIdMapping, value)).equalsIgnoreCase(comboProductId)) {
                                    if (!deliveryMenus.get(i).isInStock()) {
                                        unavl = false;
                                    }
                                }

                            }
                        }
                    }
                }

                // The breakfast check runs apart from the kids check above, and either one can
                // clear unavl for the same favorite.
                if (item.item.combo != null) {
                    if (CartUtils.isUltimateBreakfastProduct(getPresenter().getStorage(),
                            item.item.productId)) {
                        List<FreshFavoriteItem.Item.comboItem> combo = item.item.combo.getItems();
                        ArrayList<MasterProductDetailsResponse> deliveryMenus = new ArrayList<>(details.masterProducts.values());
                        LinkedTreeMap<String, String> productIdMapping = (LinkedTreeMap<String, String>) details.productIdMapping;
                        if (CartUtils.isUltimateBreakfastProduct(getPresenter().getStorage(),
                                item.item.productId)) {
                            for (int j = 0; j < combo.size(); j++) {
                                boolean foundMismatch = false;

                                if (combo.get(j).getOptions() != null && !combo.get(j).getOptions().isEmpty()) {
                                    // an out-of-stock option clears the availability
                                    for (int k = 0; k < combo.get(j).getOptions().size(); k++) {
                                        String optionId = combo.get(j).getOptions().get(k).getOptionId();
                                        // An out-of-stock option in the combo clears unavl and sets
                                        // foundMismatch, which stops the combo loop after the
                                        // current combo item.
                                        if (!isOptionInStock(deliveryMenus, optionId)) {
                                            unavl = false;
                                            foundMismatch = true;
                                        }
                                    }
                                } else {
                                    // A combo item without options is checked by its product id
                                    // against the master products' stock, as in the kids check
                                    // above.
                                    for (int i = 0; i < deliveryMenus.size(); i++) {
                                        String value = String.valueOf(deliveryMenus.get(i).id);
                                        String comboProductId = combo.get(j).getProductId();

                                        if ((CartUtils.findKeyByValue(productIdMapping, value)).equalsIgnoreCase(comboProductId)) {
                                            if (!deliveryMenus.get(i).isInStock()) {
                                                unavl = false;
                                                foundMismatch = true;
                                            }
                                        }
                                    }
                                }

                                // The loop stops at the first combo item holding an out-of-stock
                                // option or product, so a later in-stock option cannot flip unavl
                                // back to true.
                                if (foundMismatch) {
                                    break;
                                }
                            }
                        }


                    }
                }

            }
        } else
            unavl = false;

        // The summary banner is shown only when the product is in stock and no option is missing.
        // Any missing option, or a product with no build or an out-of-stock build, falls through
        // to the presenter's showFavoriteItem.
        if (unavl && !visibleExtra) {

            String name = "";
            // Outside sides, desserts and drinks, the tracked name joins the build name and the
            // translated product name, so "Footlong" and "Italian" give "Footlong Italian".
            // Otherwise it is the first option's name, or the translated name when there are no
            // options.
            if (!CartUtils.isSidesCategory(getPresenter().getStorage(), getPresenter().getFavoriteCategoryId(item, categoryId)) && !CartUtils.isDessertsCategory(getPresenter().getStorage(), getPresenter().getFavoriteCategoryId(item, categoryId)) && !CartUtils.matchesDrinkCount(getPresenter().getStorage(), getPresenter().getFavoriteCategoryId(item, categoryId))) {
                // Assumes masterProducts holds a build for productId. That is guaranteed here
                // because unavl is true only when p and p.getBuild() were non-null.
                name = String.format("%s %s", masterProducts.get(item.item.productId).getBuild().getName(), getPresenter().getTranslatedName(item.item.productId, masterProductDetails));
            } else {
                if (item.item.options != null && !item.item.options.isEmpty()) {
                    name = item.item.options.get(0).getOptionName();
                } else
                    name = getPresenter().getTranslatedName(item.item.productId, masterProductDetails);
            }
            // The category name and the screen label go with every ordered and favorite-event call
            // below.
            String category = CartUtils.getCategoryName(getPresenter().getStorage(), getPresenter().getFavoriteCategoryId(item, categoryId));
            if (getPresenter().getScreenName().equalsIgnoreCase("Dashboard")) {
                getPresenter().trackFavoriteOrdered(name, item.favoriteId, "Dashboard",
                        category);
            } else if (getPresenter().getScreenName().equalsIgnoreCase("Menu")) {
                getPresenter().trackFavoriteOrdered(name, item.favoriteId, "Menu",
                        category);
            } else if (getPresenter().getScreenName().equalsIgnoreCase("Account"))
                getPresenter().trackFavoriteOrdered(name, item.favoriteId, "Account",
                        category);
            binding.setFavoriteItem(item);
            binding.setPrice(getPresenter().calculateCalories(products, item));
            // The price text puts the product's price, formatted with its currency symbol, into
            // the fav_item_price_text string, and the same text becomes the content description.
            String priceText = getActivity().getString(R.string.fav_item_price_text, CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(masterProducts.get(item.item.productId).getPrice())));
            binding.phoneView.setText(priceText);
            binding.phoneView.setContentDescription(priceText);
            binding.addressView.setText(item.item.productName);
            String ingredients = "";
            if (item.item.createFavIngredientsList(modifierGroups, getPresenter().getStorage()).equals("")) {
                binding.nameLabel.setVisibility(View.GONE);
            } else {
                ingredients = item.item.createFavIngredientsList(modifierGroups, getPresenter().getStorage());
                StringBuilder cmblist = new StringBuilder();

                // Any exception while building the combo list is swallowed. Ingredients then keep
                // their value from before the combo part, and the label is still shown.
                try {
                    if (CartUtils.isFreshFitKids(getPresenter().getStorage(), getPresenter().getFavoriteCategoryId(item, categoryId))
                            || CartUtils.isUltimateBreakfastProduct(getPresenter().getStorage(), item.item.productId)) {
                        if (null != item.item.combo) {
                            for (int j = 0; j < item.item.combo.getItems().size(); j++) {
                                if (item.item.combo.getItems().get(j).getOptions() != null && !item.item.combo.getItems().get(j).getOptions().isEmpty()) {
                                    for (int k = 0; k < item.item.combo.getItems().get(j).getOptions().size(); k++) {
                                        cmblist.append(", ").append(item.item.combo.getItems().get(j).getOptions().get(k).getOptionName());
                                    }
                                } else {
                                    String combotitle = item.item.combo.getItems().get(j).getProductName();
                                    cmblist
                                            .append(", ").append(combotitle);
                                }
                            }
                        }

                        if (!TextUtils.isEmpty(cmblist.toString())) {
                            // substring(1) drops only the leading comma. The leading space stays,
                            // so the result reads "ingredients,  Item" with two spaces.
                            // showFavoriteDialog keeps the comma instead.
                            String comboDescription = cmblist.substring(1);
                            ingredients = ingredients + ", " + comboDescription;
                        }
                    }

                } catch (Exception e) {
                }
                // The label is made visible before its text is set, and it stays visible even when
                // the combo part failed.
                binding.nameLabel.setVisibility(View.VISIBLE);
                binding.setName(ingredients);
            }

            // The list is hidden and the banner shown, and any snackbar still showing is
            // dismissed.
            binding.recyclerView.setVisibility(View.GONE);
            binding.bannerLayout.setVisibility(View.VISIBLE);
            if (snackbar != null && snackbar.isShown()) {
                snackbar.dismiss();
            }
            if (getPresenter().getScreenName().equalsIgnoreCase("Dashboard")) {
                getPresenter().trackFavoriteEvent(
                        "Dashboard",
                        name,
                        item.favoriteId,
                        category);
            } else if (getPresenter().getScreenName().equalsIgnoreCase("Menu")) {
                getPresenter().trackFavoriteEvent(
                        "Menu",
                        name,
                        item.favoriteId,
                        category);
            }else if (getPresenter().getScreenName().equalsIgnoreCase("Account")) {
                getPresenter().trackFavoriteEvent(
                        "Account",
                        name,
                        item.favoriteId,
                        category);
            }
            // finalVisible is always false here, because this branch is reached only when
            // visibleExtra is false.
            boolean finalVisible = visibleExtra;
            binding.cancelButton.setOnClickListener(view ->
                    onAddToBagClicked(item, categoryId, finalVisible, view));
        } else {
            String name = "";
            // With missing options, the tracked name is built as in the banner branch. Otherwise
            // the favorite's saved product name is used.
            if (visibleExtra) {
                if (!CartUtils.isSidesCategory(getPresenter().getStorage(), getPresenter().getFavoriteCategoryId(item, categoryId)) && !CartUtils.isDessertsCategory(getPresenter().getStorage(), getPresenter().getFavoriteCategoryId(item, categoryId)) && !CartUtils.matchesDrinkCount(getPresenter().getStorage(), getPresenter().getFavoriteCategoryId(item, categoryId))) {
                    // Unlike the branch above, unavl may be false here, so
                    // masterProducts.get(productId) or its build can be null. Then this format
                    // call throws a NullPointerException.
                    name = String.format("%s %s", masterProducts.get(item.item.productId).getBuild().getName(), getPresenter().getTranslatedName(item.item.productId, masterProductDetails));
                } else {
                    if (item.item.options != null && !item.item.options.isEmpty()) {
                        name = item.item.options.get(0).getOptionName();
                    } else
                        name = getPresenter().getTranslatedName(item.item.productId, masterProductDetails);
                }
            } else
                name = item.item.productName;

            String category = CartUtils.getCategoryName(getPresenter().getStorage(), getPresenter().getFavoriteCategoryId(item, categoryId));
            if (getPresenter().getScreenName().equalsIgnoreCase("Dashboard")) {
                getPresenter().trackFavoriteOrdered(name, item.favoriteId, "Dashboard",
                        category);
            } else if (getPresenter().getScreenName().equalsIgnoreCase("Menu")) {
                getPresenter().trackFavoriteOrdered(name, item.favoriteId, "Menu",
                        category);
            } else if (getPresenter().getScreenName().equalsIgnoreCase("Account"))
                getPresenter().trackFavoriteOrdered(name, item.favoriteId, "Account",
                        category);
            // The presenter gets the favorite, the details and the category, whether it is a kids
            // or breakfast product, and the final availability flag.
            getPresenter().showFavoriteItem(item, details, categoryId, CartUtils.isFreshFitKids(getPresenter().getStorage(), getPresenter().getFavoriteCategoryId(item, categoryId)), CartUtils.isUltimateBreakfastProduct(getPresenter().getStorage(), item.item.productId), unavl);

        }
    }
}
