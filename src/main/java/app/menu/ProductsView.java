/*
 * Drives a menu category screen: a header with a fulfilment summary, a bag badge and a category
 * badge, a horizontal strip of categories, and a product list in one of two layouts. The presenter
 * returned by getPresenter() supplies all data and receives every user action, and this class only
 * writes views through the data-binding object. createView must run first, because every other
 * method reads the binding it creates. Two pairs of methods toggle the header and list loading
 * shimmers and the empty state. The grid and list adapters report selections back here, and they
 * are forwarded to the presenter.
 */
package app.menu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.LayoutUtils;
import app.ui.ProgressDialog;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CategoryBadgeConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.DrinkData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Product;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.cart.CategoryAdapter;
import app.databinding.ProductDetailBinding7;
import app.util.CartUtils;
import app.util.SnackbarMessage;
import app.util.LaunchDarklyFlags;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.analytics.ApptentiveHelper;
import app.mvp.BaseFormDelegate;

/**
 * Acts as the presenter's view and as the listener handed to CategoryAdapter, so product and drink
 * taps from the list come back through onProductSelected and onDrinkSelected below.
 */
public class ProductsView extends BaseFormDelegate<CategoryPresenter> implements CategoryPresenter.ProductsView, CategoryAdapter.MenuActionListener {

    /**
     * Created in createView and not read anywhere else in this class.
     */
    public ProgressDialog loadingHelper;
    /**
     * Holds the snackbar currently on screen; hideBag replaces it and the delayed hideSnackbar
     * reads it, so both work on the same instance.
     */
    public SnackbarMessage snackbar;
    /**
     * Null until createView inflates the layout, so any method that touches views before then
     * throws a NullPointerException.
     */
    public ProductDetailBinding7 binding;
    /**
     * Set by showProductList and passed into the grid adapter by showProductGrid, so
     * showProductList must run before the grid is built.
     */
    public String locale;
    /**
     * Holds the selected category id from showProductList; the grid's span lookup reads it each
     * time layout runs, not once when the grid is built.
     */
    public int categoryId;
    /**
     * Kept so the list adapter created in setupProductList outlives that call.
     */
    public CategoryAdapter productAdapter;

    public ProductsView(Activity activity) {
        super(activity);
    }

    /**
     * Returns true for the "freshFit" category in any country, and for "freshFitKids" only when
     * the country code is US. For example, the kids id with country "CA" gives false.
     */
    public final boolean isFreshFitItem(int categoryId, String countryCode) {
        if (categoryId==(CartUtils.getMenuCategoryId(getPresenter().getStorage(), "freshFit")))
            return true;
        else if (countryCode.equalsIgnoreCase("US") && categoryId==(CartUtils.getMenuCategoryId(getPresenter().getStorage(), "freshFitKids"))){
            return true;
        }else
            return false;

    }


    @Override
    public void hideSnack() {
        // Stops both shimmers and hides the header loading container and the bottom empty-state
        // bar, without making the list visible again.
        binding.listShimmer.stopShimmer();
        binding.headerContainer.setVisibility(View.GONE);
        binding.headerShimmer.stopShimmer();
        binding.bottomBar.setVisibility(View.GONE);

    }

    @Override
    public void showMenuSpinner() {
        // Hides the list and shows the header container with a running shimmer, so the user sees a
        // placeholder while the menu loads; showError undoes this.
        binding.relatedList.setVisibility(View.GONE);
        binding.headerContainer.setVisibility(View.VISIBLE);
        binding.listShimmer.startShimmer();
    }

    private void onSearchClicked(View anchor) {
        getPresenter().openSearch();

    }
    @Override
    public void clearCategories() {
        // The loading flag follows the presenter's delivery check, and dismissBagAnimation sets it
        // the same way.
        binding.setLoading(getPresenter().isFulfillmentDelivery());
        // The bag badge is only filled in when the presenter reports delivery; otherwise the bag
        // is reset to an empty icon with a count of zero.
        if(getPresenter().isFulfillmentDelivery()){
            // With the bag icon disabled, the whole bag area, its icon and its count are hidden,
            // and the count is not written.
            if(!getPresenter().isBagIconEnabled()){
                binding.imageContainer.setVisibility(View.GONE);
                binding.backIcon.setVisibility(View.GONE);
                binding.subtitleText.setVisibility(View.GONE);
            }
            else {
                // The swap between the animation and the static image runs at most once, because
                // the presenter flag is cleared straight after. Later calls only update the icon
                // and the count.
                if(getPresenter().isShowBagAnimation()) {
                    CartUtils.swapLottieAndImage(binding.loadingAnimation,binding.backIcon);
                    getPresenter().setShowBagAnimation(false);
                }
                binding.backIcon.setImageResource(R.drawable.bag_full);
                binding.subtitleText.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                binding.subtitleText.setText(String.valueOf(getPresenter().getCartItemsQuantity()));
                // The spoken label is built by joining prefix, count and suffix with no separator.
                // With 3 items it reads as the prefix string, then "3", then the suffix string, so
                // any spacing has to come from the two resources.
                binding.backIcon.setContentDescription(getActivity().getResources().getString(R.string.dashboard_item_in_bag) + getPresenter().getCartItemsQuantity() + getActivity().getResources().getString(R.string.items_count));
                binding.imageContainer.setVisibility(View.VISIBLE);
                binding.backIcon.setVisibility(View.VISIBLE);
                binding.subtitleText.setVisibility(View.VISIBLE);
            }
        }
        else {
            // This branch does not touch visibility, so the bag area stays in whatever visible
            // state the layout or an earlier call left it.
            binding.backIcon.setImageResource(R.drawable.bag_empty);
            binding.subtitleText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.subtitleText.setText("0");
            binding.backIcon.setContentDescription(getActivity().getResources().getString(R.string.dashboard_item_in_bag) + "0" + getActivity().getResources().getString(R.string.items_count));
        }
        // The click handler is attached on every path, but onBagClicked can still ignore the tap
        // for guest users.
        binding.backIcon.setOnClickListener(anchor -> onBagClicked(anchor));
        Storage storage = getPresenter().getStorage();
        ROStore store = getPresenter().getStoreInfo();

        // This branch uses the stored fulfilment type string, not the presenter's delivery check
        // used above, so the two header halves are driven by separate sources.
        if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
            binding.detailText.setText(R.string.delivery_to);
            // The address is wrapped in an underline tag and rendered through Html.fromHtml, which
            // shows it underlined like a link that opens the delivery address change.
            String delAddress = "<u>" + getPresenter().getStorage().getDeliveryAddress() + "</u>";
            binding.footerText.setText(Html.fromHtml(delAddress));
            binding.detailText.setMaxWidth(250);
            binding.footerText.setOnClickListener(anchor -> onDeliveryAddressClicked(anchor));

        } else {
            // With no store, or a store without an address, the footer keeps its previous text and
            // description, but the label and the click handler are still set.
            if (store != null) {
                if (store.address != null) {
                    String pickupAddress = "<u>" + store.address.getFormattedAddress() + "</u>";
                    binding.footerText.setText(Html.fromHtml(pickupAddress));
                    binding.footerText.setContentDescription(store.address.getFormattedAddress());
                }
            }
            // Any fulfilment type other than "delivery" or "pickup" gets the curbside label.
            if(storage.getFulfillmentType().equalsIgnoreCase("pickup")) {
                binding.detailText.setText(getActivity().getResources().getString(R.string.Pickup_from));
            }
            else {
                binding.detailText.setText(getActivity().getResources().getString(R.string.curbside_pickup_type));
            }

            binding.footerText.setOnClickListener(anchor -> onPickupAddressClicked(anchor));
        }

    }

    /**
     * Asks the presenter to change the store, then records the header tap with fixed category
     * screen labels; the delivery handler below records the same event.
     */
    private void onPickupAddressClicked(View anchor) {
            getPresenter().changeStore();
            CartUtils.trackDefaultStoreHeader(getPresenter().getAnalyticsManager(), "category", "category page", "category");
    }

    private void onDeliveryAddressClicked(View anchor) {
            getPresenter().changeDeliveryAddress(getPresenter().getStorage().getDeliveryAddress());
            CartUtils.trackDefaultStoreHeader(getPresenter().getAnalyticsManager(), "category", "category page", "category");
    }

    /**
     * Guest users get no response to the tap unless the guest checkout flag is on, and in that
     * case no tracking is sent either.
     */
    private void onBagClicked(View anchor) {
        if (UserManager.getInstance().isGuestUser() && !LaunchDarklyFlags.isGuestCheckoutFlowEnabled()) {
            return;
        }
        // Sends the "my_bag" engagement event, then records the tap, then opens the bag, in that
        // order on each accepted tap.
        ApptentiveHelper.engage(
                anchor.getContext(),
                "my_bag"
        );
        getPresenter().trackBagIconClick();

        getPresenter().openBag();
    }

    /* Shows a confirmation snackbar once an item was added to favourites. */
    @Override
    public void hideBag() {
        // When a snackbar is already showing, it is replaced only if LayoutUtils.isAtOrAfter
        // reports that it is at least HIGH priority; otherwise the current one stays and no new
        // message is shown.
        if (snackbar!=null && snackbar.isShown()){
            if(LayoutUtils.isAtOrAfter(snackbar, SnackbarMessage.Priority.HIGH))
                snackbar.dismiss();
            else{
                return;
            }
        }
        snackbar = new SnackbarMessage.Builder(binding.relatedList, getActivity().getString(R.string.fav_item_added),
                R.color.white, R.color.kelley_green)
                .setActionType(SnackbarMessage.ActionType.ACTION_ICON)
                .setIconRes(R.drawable.ic_success_checkmark)
                .setAnimations(R.anim.snackbar_show, R.anim.snackbar_hide)
                .setTopMargin((int) LayoutUtils.dpToPx(56.0f, getActivity()))
                .build();
        snackbar.show();

        // A main-looper handler is used so the dismissal runs on the UI thread, 3000 ms after the
        // message appears.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(this::hideSnackbar, 3000L);
    }
    /**
     * Reads the snackbar field when the delay ends, so it dismisses whichever snackbar is current
     * at that moment, if it is still shown.
     */
    private void hideSnackbar() {
        if (snackbar!=null && snackbar.isShown()){
            snackbar.dismiss();
        }
    }



    /**
     * Sorts the given list of products, by putting
     * the in-stock products above out-of-stock products.
     */
    public final List<LocationMenuMasterProductSummaryDefinition> sortInStockFirst(List<LocationMenuMasterProductSummaryDefinition> list) {
        // Builds a new list and leaves the input unchanged; in-stock and out-of-stock items each
        // keep their original relative order.
        List<LocationMenuMasterProductSummaryDefinition> inStock = new ArrayList<>();
        List<LocationMenuMasterProductSummaryDefinition> outOfStock = new ArrayList<>();
        List<LocationMenuMasterProductSummaryDefinition> sorted = new ArrayList<>();

        // For example, [A out, B in, C out, D in] gives inStock [B, D] and outOfStock [A, C], so
        // the result is [B, D, A, C].
        for (LocationMenuMasterProductSummaryDefinition item : list) {
            if (item.isInStock()) {
                inStock.add(item);
            } else {
                outOfStock.add(item);
            }
        }
        sorted.addAll(inStock);
        sorted.addAll(outOfStock);

        return sorted;
    }

    /* Shows the disclaimer configured for the current country. */
    public final void showMenuDisclaimer() {
        // The description text is hidden whether or not a disclaimer is found, and priceText is
        // only set when both disclaimer objects exist.
        binding.descriptionText.setVisibility(View.GONE);
        if (getPresenter().getStorage().getDisclaimersForMenuPDP() != null
                && getPresenter().getStorage().getDisclaimersForMenuPDP().getMenuDisclaimerForUsCa() != null) {
            String disclaimer;
            // The store country picks one field of the disclaimer object, US, PR, FI, GB, IE or
            // DE, compared without regard to case.
            if (getPresenter().getStoreCountry().equalsIgnoreCase("US")) {
                disclaimer = getPresenter().getStorage().getDisclaimersForMenuPDP().getMenuDisclaimerForUsCa().getUs();
            } else if (getPresenter().getStoreCountry().equalsIgnoreCase("PR")) {
                disclaimer = getPresenter().getStorage().getDisclaimersForMenuPDP().getMenuDisclaimerForUsCa().getPr();
            } else if (getPresenter().getStoreCountry().equalsIgnoreCase("FI")) {
                disclaimer = getPresenter().getStorage().getDisclaimersForMenuPDP().getMenuDisclaimerForUsCa().getFi();
            } else if (getPresenter().getStoreCountry().equalsIgnoreCase("GB")) {
                disclaimer = getPresenter().getStorage().getDisclaimersForMenuPDP().getMenuDisclaimerForUsCa().getGb();
            } else if (getPresenter().getStoreCountry().equalsIgnoreCase("IE")) {
                disclaimer = getPresenter().getStorage().getDisclaimersForMenuPDP().getMenuDisclaimerForUsCa().getIe();
            } else if (getPresenter().getStoreCountry().equalsIgnoreCase("DE")) {
                disclaimer = getPresenter().getStorage().getDisclaimersForMenuPDP().getMenuDisclaimerForUsCa().getDe();
            } else {
                // Every other country, including CA, falls back to this value.
                disclaimer = getPresenter().getStorage().getDisclaimersForMenuPDP().getMenuDisclaimerForUsCa().getCa();
            }
            binding.setPriceText(disclaimer);
        }
    }

    /**
     * Builds a two-column grid adapter whose selection callback carries the fiqoriEnabled value
     * captured here through to the presenter.
     */
    public final void showProductGrid(List<LocationMenuMasterProductSummaryDefinition> products, final boolean fiqoriEnabled) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new ProductListAdapter(
                getPresenter().getFreshFitBundle(),
                products,
                this.categoryId,
                this.locale,
                getPresenter().getStorage().getStoreCountry(),
                getPresenter().getStorage(),
                (selectedProduct) -> onProductSelected(fiqoriEnabled, selectedProduct),
                fiqoriEnabled,
                getPresenter().getSafeCategoryName()
        );

        // Each cell normally takes one of the two spans.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The position equal to the product count, one past the last product, takes both
                // columns in a fresh-fit category. For example, with 5 products, position 5 spans
                // 2 while positions 0 to 4 span 1.
                if(position == products.size() && isFreshFitItem(categoryId, getPresenter().getStorage().getStoreCountry()))
                    return 2;
                return 1;
            }
        });
        binding.relatedList.setLayoutManager(manager);
        binding.relatedList.setAdapter(adapter);
        // The adapter is new, so this notification only forces a full bind of the fresh grid.
        adapter.notifyDataSetChanged();
    }

    private void onProductSelected(boolean sscsEnabled, LocationMenuMasterProductSummaryDefinition product) {
        getPresenter().onProductSelected(product, sscsEnabled);
    }

    /**
     * List callback: the drink and the passed mSelectedCategoryList are ignored, and
     * selectedCategory's master products are sent in stock order instead.
     */
    @Override
    public void onProductSelected(DrinkData updatedDrink, LocationMenuMasterProductSummaryDefinition category, List<LocationMenuCategoryDefinition> mCategoryList, List<LocationMenuMasterProductSummaryDefinition> mSelectedCategoryList, List<MasterProductDetailsResponse> mMasterProductsList, List<MasterProductGroupItem> productFavorites, List<DrinkData> drinkOption, boolean nestedOptionsEnabled, int position, List<MasterProductGroupItem> mFavoritesCategoryList, List<MasterProductGroupItem> favsList, LocationMenuCategoryDefinition selectedCategory, int previousSubCategoryPosition, boolean fiqoriEnabled) {
        // Passes a null drink along with the tapped product summary and both favourites lists.
        getPresenter().openProductWithDrinks(null, category, mCategoryList, sortInStockFirst(selectedCategory.masterProducts), mMasterProductsList, productFavorites, drinkOption, nestedOptionsEnabled, position, mFavoritesCategoryList, favsList, previousSubCategoryPosition, fiqoriEnabled);
    }

    @Override
    public void onDrinkSelected(DrinkData updatedDrink, LocationMenuMasterProductSummaryDefinition category,  List<LocationMenuCategoryDefinition> mCategoryList, List<LocationMenuMasterProductSummaryDefinition> mSelectedCategoryList, List<MasterProductDetailsResponse> mMasterProductsList, List<MasterProductGroupItem> productFavorites, List<DrinkData> drinkOption, boolean nestedOptionsEnabled, int position, List<MasterProductGroupItem> mFavoritesCategoryList, List<MasterProductGroupItem> favsList, LocationMenuCategoryDefinition selectedCategory, int previousSubCategoryPosition) {
        // For a drink, the product argument and favsList are null and the fiqori flag is always
        // false, while the chosen drink is passed first.
        getPresenter().openProductWithDrinks(updatedDrink, null, mCategoryList, sortInStockFirst(selectedCategory.masterProducts), mMasterProductsList, productFavorites, drinkOption, nestedOptionsEnabled, position, mFavoritesCategoryList, null,previousSubCategoryPosition, false);
    }

    @Override
    public void onStart() {
        // The badge is refreshed before the header texts are set, and the group name is also
        // written to storage for later screens to read.
        super.onStart();
        updateMediaBadge();
        binding.setProductName(getPresenter().getCategoryHeader());
        binding.titleText.setText(getPresenter().getProductGroupName());
        getPresenter().getStorage().setProductGroupName(getPresenter().getProductGroupName());
    }

    @Override
    public View createView() {
        // Inflated with no parent and not attached; the caller receives the root view to place.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.storesubmenu, null, false);
        this.loadingHelper = new ProgressDialog(getActivity());
        showMenuDisclaimer();
        // Resets the stored best-seller flag to false each time the view is created.
        getPresenter().getStorage().isBestSellerClicked(false);
        binding.favoriteIcon.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        binding.favoriteIcon.setOnClickListener(anchor -> onSearchClicked(anchor));

        // From API 28 the heading and pane title are set on the view itself; on older versions a
        // compat delegate adds the same two properties to the node info each time it is built.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.headerTitle.setAccessibilityHeading(true);
            binding.headerTitle.setAccessibilityPaneTitle(getActivity().getResources().getString(R.string.store_sub_menu_heading_accesseblity));
        }
        else {
            ViewCompat.setAccessibilityDelegate(binding.headerTitle, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(final View host, final AccessibilityNodeInfoCompat info) {
                    info.setHeading(true);
                    info.setPaneTitle(getActivity().getResources().getString(R.string.store_sub_menu_heading_accesseblity));
                    super.onInitializeAccessibilityNodeInfo(host, info);
                }
            });
        }
        return binding.getRoot();
    }

    /* Shows the product list and stops the menu loading animation. */
    @Override
    public void hideProgress() {
        binding.contentContainer.setVisibility(View.VISIBLE);
        binding.relatedList.setVisibility(View.VISIBLE);
        binding.headerShimmer.stopShimmer();
        binding.bottomBar.setVisibility(View.GONE);
    }

    @Override
    public void showProductList(List<LocationMenuCategoryDefinition> categoryList, List<LocationMenuMasterProductSummaryDefinition> menuProducts, int categoryId, Integer selectedCategoryID, String locale, boolean fiqoriEnabled) {
        // The field takes selectedCategoryID while the header uses the categoryId argument, so the
        // grid's span rule and the header can refer to different categories.
        this.categoryId = selectedCategoryID;
        this.locale = locale;

        updateCategoryHeader(categoryList,categoryId);

        // With a null or empty product list the previous adapter stays in place, yet showError
        // below still shows the list and stops the shimmer.
        if (menuProducts != null && !menuProducts.isEmpty()) {
            showProductGrid(menuProducts,fiqoriEnabled);
        }
        // Ends the loading state on both paths, and the page-load timer is stopped afterwards.
        showError();

        PageLoadTracker.getInstance().finishTimer(ScreenName.SUB_MENU);
    }

    @Override
    public void showProducts(List<MasterProductGroupItem> productsList
            , List<LocationMenuCategoryDefinition> categoryList, int previouslSelectedCategoryID
            , List<LocationMenuCategoryDefinition> subCategoryList, List<MasterProductDetailsResponse> mMasterProductsList
            , int library, Product savedConfiguredProduct, List<DrinkData> mFountainDrinkOptions, List<DrinkData> mHotDrinkOptions
            , List<DrinkData> mCookieDrinkOptions, List<DrinkData> mSoupOptions, List<DrinkData> mHotSideOptions
            , List<DrinkData> mOtherOptions, boolean nestedOptionsEnabled , List<MasterProductGroupItem> mFavoritesCategoryList,List<MasterProductGroupItem> favsList , LocationMenuCategoryDefinition selectedCategoryForFavs,
                                boolean fiqoriEnabled){
        // Updates the header for the previous category, then swaps in the vertical list adapter
        // and stops the same page-load timer as showProductList.
        updateCategoryHeader(categoryList,previouslSelectedCategoryID);

        setupProductList(productsList, subCategoryList, mMasterProductsList, mFountainDrinkOptions, mHotDrinkOptions,
                mCookieDrinkOptions, mSoupOptions, mHotSideOptions, mOtherOptions, nestedOptionsEnabled,mFavoritesCategoryList ,favsList ,
                selectedCategoryForFavs, fiqoriEnabled);

        PageLoadTracker.getInstance().finishTimer(ScreenName.SUB_MENU);
    }

    public final void updateCategoryHeader(List<LocationMenuCategoryDefinition> categoryList, int categoryId){
        // Both fields are cleared first, so a category without a match or without a translation
        // does not keep the last category's text.
        binding.setProductId("");
        binding.setDescription("");
        for (LocationMenuCategoryDefinition category : categoryList) {
            // Only the first category with a matching id is used; if none match, both fields stay
            // empty.
            if(category.getId() == categoryId){

                // Only the first translation is read, and only when its description is non-empty.
                if (category.translations != null && !category.translations.isEmpty() && !TextUtils.isEmpty(category.translations.get(0).productDescription)) {
                    binding.setDescription(category.translations.get(0).productDescription);
                }
                // The legal disclaimer is looked up for the media channel id stored in storage,
                // and the result is written into the productId binding field.
                String disclamerKey = category.getCategoryLegalDisclaimerDescription(CartUtils.getMediaChannelId(getPresenter().getStorage()));
                binding.setProductId(disclamerKey);
                break;
            }
        }
    }

    /**
     * Styles the text badge from fixed colours: media type 63 uses the yellow_300 background and
     * 64 uses green_700, both with black text and the badge description. Any other type hides the
     * label and image and clears the available flag.
     */
    public void updateBadgeForMediaType(){


        try {
            // The badge is read again on each access; a null badge throws here and is caught
            // below, leaving the views unchanged.
            if (getPresenter().getBadgeToShow().getMediaTypeId() == 63) {

                if(!StringUtils.isNullOrEmpty(getPresenter().getBadgeToShow().getDescription())) {
                    // The background resource is set first because setBackgroundResource replaces
                    // the drawable; the tint must then go onto the new drawable, cast to
                    // GradientDrawable.
                    binding.priceLabel.setBackgroundResource(R.drawable.bg_badge_yellow);
                    ((GradientDrawable) binding.priceLabel.getBackground()).setColor(ContextCompat.getColor(getActivity(), R.color.yellow_300));
                    binding.priceLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.solid_black));
                    binding.priceLabel.setText(getPresenter().getBadgeToShow().getDescription());
                    binding.setAvailable(true);
                    binding.setBrandName(getPresenter().getBadgeToShow().getDescription());
                }
            } else if (getPresenter().getBadgeToShow().getMediaTypeId() == 64 && !StringUtils.isNullOrEmpty(getPresenter().getBadgeToShow().getDescription())) {

                    // A 64 badge with an empty description falls to the else branch and is hidden,
                    // while a 63 badge with an empty description is left as it was.
                    binding.priceLabel.setBackgroundResource(R.drawable.bg_badge_yellow);
                    ((GradientDrawable) binding.priceLabel.getBackground()).setColor(ContextCompat.getColor(getActivity(), R.color.green_700));
                    binding.priceLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.solid_black));
                    binding.priceLabel.setText(getPresenter().getBadgeToShow().getDescription());
                    binding.setAvailable(true);
                    binding.setBrandName(getPresenter().getBadgeToShow().getDescription());

            }else{
                // Clears the available flag, which shouldShowBadgeDescription reports, and hides
                // both the label and the image.
                binding.setAvailable(false);
                binding.priceLabel.setVisibility(View.GONE);
                binding.setImageUrl("");
                binding.productImage.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }
    }

    /**
     * Picks the header badge: an image badge when the type equals CartUtils.MAX_EXTRAS, a text
     * badge styled from stored config for types 63 and 64, and otherwise the fallback in
     * updateBadgeForMediaType. A null badge hides both the image and the label.
     */
    public void updateMediaBadge() {
        try {
        if (getPresenter().getBadgeToShow() != null) {

            // An image badge hides the text label and clears available, so only the image path
            // from the presenter is shown.
            if (getPresenter().getBadgeToShow().getMediaTypeId() == CartUtils.MAX_EXTRAS) {
                binding.setImageUrl(getPresenter().getCategoryBadgeImagePath());
                binding.priceLabel.setVisibility(View.GONE);
                binding.setAvailable(false);
            }

            else if(getPresenter().getBadgeToShow().getMediaTypeId() == 63 || getPresenter().getBadgeToShow().getMediaTypeId() == 64){
                // For text badges the image is cleared first, so an earlier image badge does not
                // stay visible.
                binding.setImageUrl("");
                binding.productImage.setVisibility(View.GONE);

                if (getPresenter().getStorage().getCategoryBadgeConfig() != null && getPresenter().getStorage().getCategoryBadgeConfig().getStyleAttributes()!= null) {
                    // Style attributes are keyed by the media type id as a string; a badge of type
                    // 64 reads the entry "64".
                    CategoryBadgeConfiguration.StyleAttributes styleAttributes= getPresenter().getStorage().getCategoryBadgeConfig().getStyleAttributes().get(String.valueOf(getPresenter().getBadgeToShow().mediaTypeId));
                    // Both colours and the description must be non-empty; if any is missing the
                    // label is not styled and available keeps its earlier value.
                    if (styleAttributes != null && !StringUtils.isNullOrEmpty(styleAttributes.getTextColor()) && !StringUtils.isNullOrEmpty(styleAttributes.getBackgroundColor()) && !StringUtils.isNullOrEmpty(getPresenter().getBadgeToShow().getDescription())) {

                        binding.priceLabel.setText(getPresenter().getBadgeToShow().getDescription());
                        // Color.parseColor throws on a string it cannot parse, and that exception
                        // is caught by the outer catch, ending the update at that point.
                        binding.priceLabel.setTextColor(Color.parseColor(styleAttributes.getTextColor()));
                        binding.priceLabel.setBackgroundResource(R.drawable.bg_badge_yellow);
                        ((GradientDrawable) binding.priceLabel.getBackground()).setColor(Color.parseColor(styleAttributes.getBackgroundColor()));
                        binding.setAvailable(true);

                    }
                }
            }

            else {
                // Everything is hidden before updateBadgeForMediaType runs, so that method starts
                // from a cleared badge.
                binding.setImageUrl("");
                binding.productImage.setVisibility(View.GONE);
                binding.setAvailable(false);
                binding.priceLabel.setVisibility(View.GONE);
                updateBadgeForMediaType();
            }
        }
        else{
            // With no badge, the view ends in the same state as the hidden branches above.
            binding.setAvailable(false);
            binding.priceLabel.setVisibility(View.GONE);
            binding.setImageUrl("");
            binding.productImage.setVisibility(View.GONE);
        }
    } catch (Exception e){

        }
}


    /**
     * Reflects the available flag last written by the badge methods, so it is true only after a
     * text badge was applied.
     */
    @Override
    public boolean shouldShowBadgeDescription() {
        return binding.isAvailable();
    }


    @Override
    public void showEmptyState() {
        // Opposite of hideProgress: hides content and list, shows the bottom bar and starts the
        // header shimmer.
        binding.contentContainer.setVisibility(View.GONE);
        binding.relatedList.setVisibility(View.GONE);
        binding.bottomBar.setVisibility(View.VISIBLE);
        binding.headerShimmer.startShimmer();
    }

    /**
     * Scrolls the page to the title's scroll offset.
     */
    @Override
    public void refreshView() {
        // scrollTo uses the title view's own scroll offset within its content, not its position
        // inside the scroll view.
        ProductDetailBinding7 binding = this.binding;
        binding.scrollView.scrollTo(0, binding.titleText.getScrollY());
    }

    @Override
    public void showProgress() {
        // Hides only the horizontal category strip; nothing else changes.
        binding.optionsList.setVisibility(View.GONE);
    }

    @Override
    public void dismissBagAnimation() {
        // Sets the loading flag from the delivery check again, in the same way as the start of
        // clearCategories.
        binding.setLoading(getPresenter().isFulfillmentDelivery());
    }

    @Override
    public void showError() {
        // Shows the list, stops the list shimmer and hides the header container, undoing
        // showMenuSpinner.
        binding.relatedList.setVisibility(View.VISIBLE);
        binding.listShimmer.stopShimmer();
        binding.headerContainer.setVisibility(View.GONE);
    }


    @Override
    public void showCategories(List<LocationMenuCategoryDefinition> categoryList, int previouslySelectedCategoryId) {
        // Whether the strip is shown depends only on the presenter flag, and the adapter is
        // rebuilt in either case.
        if (getPresenter().isCategoryListHidden()) {
            binding.optionsList.setVisibility(View.GONE);
        }
        else {
            binding.optionsList.setVisibility(View.VISIBLE);
        }

        RecyclerView.Adapter<CategoryListAdapter.BaseCategoryViewHolder> adapter;
        adapter = new CategoryListAdapter(categoryList, previouslySelectedCategoryId,  (selectedCategory) -> onCategorySelected(selectedCategory));
        // Stays 0 when no category matches the id, so the strip then starts at its first item.
        int iterator =0;
        // Compares the boxed id with equals, and indexOf returns the first element equal to the
        // match; when several match, the last one found sets the index.
        for (LocationMenuCategoryDefinition category : categoryList) {
            if (category.getId().equals(previouslySelectedCategoryId)) {
                iterator=categoryList.indexOf(category);
            }
        }
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.optionsList.setLayoutManager(manager);
        binding.optionsList.setAdapter(adapter);
        // scroll to the category before the selected one
        try {
            // Scrolls to one item before the selected category so the previous category stays
            // visible at the left edge. For example, a selection at index 3 scrolls to index 2.
            manager.scrollToPosition(iterator-1);

        } catch (Exception ex){

        }
        adapter.notifyDataSetChanged();

    }

    private void onCategorySelected(LocationMenuCategoryDefinition selectedCategory) {
        getPresenter().onCategorySelected(selectedCategory);
    }

    public final void setupProductList(List<MasterProductGroupItem> productsList, List<LocationMenuCategoryDefinition> categoryList, List<MasterProductDetailsResponse> mMasterProductsList,
                                  List<DrinkData> mFountainDrinkOptions, List<DrinkData> mHotDrinkOptions, List<DrinkData> mCookieDrinkOptions, List<DrinkData> mSoupOptions,
                                  List<DrinkData> mHotSideOptions, List<DrinkData> mOtherOptions, boolean nestedOptionsEnabled ,List<MasterProductGroupItem> mFavoritesCategoryList,List<MasterProductGroupItem> favsList,
                                  LocationMenuCategoryDefinition selectedCategoryForFavs, boolean fiqoriEnabled) {

        // Unlike the two-column grid, this builds a single-column vertical list backed by
        // CategoryAdapter.
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Passing this as the listener is what routes product and drink taps back to
        // onProductSelected and onDrinkSelected above.
        productAdapter = new CategoryAdapter(
                productsList,
                getActivity(),
                categoryList,
                mMasterProductsList,
                getPresenter().getStorage(),
                this,
                mFountainDrinkOptions,
                mHotDrinkOptions,
                mCookieDrinkOptions,
                mSoupOptions,
                mHotSideOptions,
                mOtherOptions,
                nestedOptionsEnabled,
                mFavoritesCategoryList,
                favsList,
                fiqoriEnabled
        );
        binding.relatedList.setLayoutManager(manager);
        binding.relatedList.setAdapter(productAdapter);

        // The selected category is set before the notification so the first bind already sees it.
        productAdapter.setSelectedCategory(selectedCategoryForFavs);
        productAdapter.notifyDataSetChanged();

    }
}
