/*
 * Fills and drives the product page from presenter callbacks. Each callback stores what it gets in
 * the page's fields (pageData, items, promotions, selectedSize and the flags) and then redraws
 * through showPage or refreshList. The sectioned list's adapter reads this state back through the
 * data-source methods, most of which pass the question on to the presenter, and taps in the three
 * lists reach the presenter the same way. createView must run before the other methods, since they
 * use binding; only showPage waits for it. reset drops the adapter so that the next showPage
 * builds a new one.
 */
package app.productdetails;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.BaseABTestBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.UpsellModel;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.DrinkData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponseWithMultipleProducts;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.ProductDetailPageNewBinding;
import callbacks.PositionListener;
import app.injection.ConfirmCallback;
import app.mvp.BaseDialogView;
import app.ui.ProgressDialog;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.KeyboardUtils;
import app.util.StringUtils;

/**
 * The product page: the product's details card and its modifier groups in one sectioned list
 * (ProductDetailAdapter), a floating list of the groups to jump to, the quick add-on and upsell
 * sheets, and the sticky add-to-bag bar. It shows what ProductDetailsPresenter hands it and sends
 * the user's choices back to it.
 */
public class ProductDetailPage extends BaseDialogView<ProductDetailsPresenter> implements ProductDetailsPresenter.CartUpdateCallback,
        QuickAddonAdapter.QuickAddonListener, ProductDetailAdapter.ProductDetailDataSource, ModifierGroupAdapter.ItemSelectListener {

    /**
     * Set by createView; methods other than showPage and refreshPrice use it without a null check.
     */
    public ProductDetailPageNewBinding binding;
    /**
     * Built on the first showPage and then reused, with new data swapped in; reset sets it to
     * null.
     */
    public ProductDetailAdapter adapter;
    /**
     * Replaced wholesale by showProductDetails, showDrinkSelection and showEmptyState, and changed
     * in place by showSelectedProduct and showComboDetails.
     */
    public ProductPageData pageData = new ProductPageData();
    /**
     * Never reassigned, only cleared and refilled, so the list handed to the adapter is always
     * this one.
     */
    public List<MasterProductGroupItem> items = new ArrayList<>();
    /**
     * Reassigned by reset and by showComboOptions when it does not take its early return; every
     * other method changes it in place.
     */
    public List<MasterPromotion> promotions = new ArrayList<>();
    /**
     * When non-null, add to bag puts the item in as a meal combo, and isPromoApplied reports true.
     */
    public MasterPromotion appliedPromotion;
    /**
     * Index into items of the chosen size; picks from items clamp it to the last item, and the
     * presenter's prices and labels take it as the size index.
     */
    public int selectedSize;
    public boolean loading;
    public boolean favorite;
    public boolean comboSelected;
    /**
     * Starts true and is the answer that isEditable and isGroupEditable give for every group.
     */
    public boolean editFinished = true;
    /**
     * These three changed flags together make up isCustomized, and reset clears all of them.
     */
    public boolean attributeChanged;
    public boolean utensilChanged;
    public boolean packagingChanged;
    public boolean outOfStock;
    public String specialInstructions = "";
    public MasterProductGroupItem currentGroup;
    public ModifierOptions selectedUtensil;
    public ModifierOptions selectedPackaging;
    /**
     * Prices set by rows through setOptionPrice; getOptionPrice prefers them over the presenter's,
     * and clearSelection empties the map.
     */
    public Map<ModifierOptions, Double> optionPrices = new HashMap<>();
    public ConfirmCallback callback;
    public ProgressDialog progressDialog;

    public ProductDetailPage(Activity activity) {
        super(activity);
    }

    @Override
    public View createView() {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.product_detail_page_new, null, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The vertical list holds the sections; the two horizontal ones hold the group jump list
        // and the quick add-ons.
        binding.mRecyclerThree.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.mRecyclerTwo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.mRecyclerOne.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.mIconH.setOnClickListener(v -> getPresenter().navigateBack());
        binding.mIconI.setOnClickListener(v -> getPresenter().navigateBack());
        // Both open the bag, and updateCartCount shows only one of them at a time.
        binding.mIconA.setOnClickListener(v -> onBagClicked());
        binding.mAnimation.setOnClickListener(v -> onBagClicked());
        // Hides the warning banner that showErrorMessage opens.
        binding.mIconG.setOnClickListener(v -> binding.mLayoutD.setVisibility(View.GONE));
        binding.mIconB.setOnClickListener(v -> closeUpsell());
        binding.mPresenter.addButton.setOnClickListener(v -> onAddToBagClicked());
        binding.mPresenter.quantityPicker.setOnQtyChangeListenerhListener(new PositionListener() {
            @Override
            public void onPositionChanged(int quantity) {
                getPresenter().setQuantity(quantity);
                refreshPrice();
            }

            @Override
            public void onPositionRemoved(int quantity) {
                // A decrease is handled like any other change: first the presenter's count, then
                // the price.
                onPositionChanged(quantity);
            }
        });
        // The warning banner, the quick add-on panel and the upsell panel start hidden until their
        // data arrives.
        binding.mLayoutD.setVisibility(View.GONE);
        binding.mLayoutB.setVisibility(View.GONE);
        binding.mLayoutF.setVisibility(View.GONE);
    }

    /**
     * Each time the page shows: the presenter's count, with the buttons' state for it. A product that starts loading (a new
     * one, or a bag line to edit) gets the page's fresh state, and a count of 1 unless it is an edited line with its own.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getPresenter().awaitingCombo) {
            reset();
            if (!getPresenter().isEditing()) {
                getPresenter().setQuantity(1);
            }
        }
        // A stored count of 0 shows as 1 in the picker; the presenter's count is not changed here.
        binding.mPresenter.quantityPicker.setQuantity(Math.max(1, getPresenter().getQuantity()));
        binding.mPresenter.quantityPicker.updateButtonAccessibility();
    }

    public final void onBagClicked() {
        getPresenter().trackBagIconClicked();
        getPresenter().navigateToCart();
    }

    /**
     * Add to bag: with a meal promotion applied the item goes in as a combo, otherwise as it stands
     * with the chosen quantity.
     */
    public final void onAddToBagClicked() {
        MasterProductGroupItem item = getPresenter().getSelectedProduct();
        // Nothing happens until a product is selected.
        if (item == null) {
            return;
        }
        // Pushed before the branches so that every path carries the instructions.
        getPresenter().setSpecialInstructions(specialInstructions);
        OrderFreshCartSummaryResponse.CartItem cartItem = getPresenter().getCartItem();
        // An applied meal wins over editing; an edit with no cart item or an empty id falls
        // through to a plain add.
        if (appliedPromotion != null) {
            getPresenter().addMealCombo(true, item, appliedPromotion);
        } else if (getPresenter().isEditing() && cartItem != null && !TextUtils.isEmpty(cartItem.getId())) {
            // a bag line being edited: its cart item is updated with the page's choices and count
            cartItem.setQuantity(binding.mPresenter.quantityPicker.getQuantity());
            // The options are copied into a new list for the edited line.
            getPresenter().addOrEditCartItem(item, binding.mPresenter.quantityPicker.getQuantity(), new ArrayList<>(getPresenter().getSelectedOptions()),
                    cartItem, cartItem.getCombo(), false, "");
        } else {
            getPresenter().addItemToFreshCart(item, getPresenter().getSelectedOptions(), binding.mPresenter.quantityPicker.getQuantity(),
                    null, false, true, "");
        }
    }

    public final void closeUpsell() {
        binding.mLayoutF.setVisibility(View.GONE);
        // The last value tracked is the number of group items as text, for example "3" for three
        // sizes.
        getPresenter().trackUpsellModal("close", "upsell", String.valueOf(items.size()));
    }

    /**
     * Rebuilds the sectioned list from pageData and the group jump list from its modifier groups.
     */
    public final void showPage() {
        if (binding == null) {
            return;
        }
        // The first call creates the adapter with items and the store; later calls swap pageData
        // in and redraw every row.
        if (adapter == null) {
            adapter = new ProductDetailAdapter(pageData, this, items, getPresenter().getAnalyticsManager(), getActivity(), getPresenter().getStoreInfo());
            binding.mRecyclerThree.setAdapter(adapter);
        } else {
            adapter.setDataSource(pageData);
            adapter.notifyDataSetChanged();
        }
        // The jump list gets a new adapter on each call, and its row is hidden when there are no
        // groups.
        binding.mRecyclerTwo.setAdapter(new ModifierGroupAdapter(pageData.getModifierGroups(), this));
        binding.mRowA.setVisibility(pageData.getModifierGroups().isEmpty() ? View.GONE : View.VISIBLE);
        refreshPrice();
    }

    public final void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    // ----- ProductDetailsPresenter.CartUpdateCallback

    @Override
    public void showTitle(String title) {
        // The presenter's productName wins; the passed title shows only when that name is null or
        // empty.
        binding.mTitle.setText(StringUtils.isNullOrEmpty(getPresenter().productName) ? title : getPresenter().productName);
    }

    @Override
    public void setAddButtonEnabled(boolean enabled) {
        binding.mPresenter.addButton.setEnabled(enabled);
    }

    @Override
    public void showUpsell(UpsellModel upsell, String source) {
        binding.mLabelF.setText(upsell.getTitleDisplayText());
        binding.mLabelH.setText(upsell.getDescriptionDisplayText());
        binding.mLayoutF.setVisibility(View.VISIBLE);
        getPresenter().trackUpsellModalView();
    }

    @Override
    public void showAddedToCart() {
        binding.mAnimation.playAnimation();
        updateCartCount();
    }

    /**
     * The index of the chosen size (group item): the presenter reads it to pick the option group
     * of that size.
     */
    @Override
    public int getSelectedQuantity() {
        return selectedSize;
    }

    @Override
    public void showComboOptions() {
        if (comboSelected && adapter != null) {
            // the promotions of another size: the card shown keeps its list and the meal picked on it
            promotions.clear();
            promotions.addAll(getPresenter().promotions);
            refreshList();
            return;
        }
        // On entry the presenter's promotions are copied into a new list, and when an adapter
        // exists, combo mode is switched on before the adapter is set again.
        comboSelected = true;
        promotions = new ArrayList<>(getPresenter().promotions);
        if (adapter != null) {
            adapter.setComboMode(true);
            adapter.setPromotions(promotions);
            // new holders: the details card shows its promotions from the combo mode it is created in
            binding.mRecyclerThree.setAdapter(adapter);
        }
        refreshList();
    }

    @Override
    public void hideComboOptions() {
        // Leaving combo mode drops the applied meal, so the next add puts the item in alone.
        comboSelected = false;
        appliedPromotion = null;
        if (adapter != null) {
            adapter.setComboMode(false);
        }
        refreshList();
    }

    @Override
    public void showFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * The presenter passes true for a guest.
     */
    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        // Redraws so the rows read the new isLoading.
        refreshList();
    }

    @Override
    public void showDrinkSelection(DrinkData drink, LocationMenuMasterProductSummaryDefinition product, List<LocationMenuCategoryDefinition> categories,
            List<LocationMenuMasterProductSummaryDefinition> products, List<MasterProductDetailsResponse> details,
            List<MasterProductGroupItem> groups, List<MasterProductGroupItem> sizes, String name,
            List<MasterProductGroupItem> drinks, int position, int count) {
        items.clear();
        // A null drinks list leaves items empty, so selected is null; products must not be null,
        // as its size is read.
        if (drinks != null) {
            items.addAll(drinks);
        }
        // The chosen index is clamped: with selectedSize 3 and two drinks, index 1 is picked.
        MasterProductGroupItem selected = items.isEmpty() ? null : items.get(Math.min(selectedSize, items.size() - 1));
        // the presenter adds one summary per matching drink option and keeps the last match
        pageData = ProductPageBuilder.createSidesDrinksPage(drink, name, products, getPresenter().isSidesProduct(), getPresenter().isDrinkProduct(),
                getPresenter().getStorage(), products.size() - 1, getActivity(), selected);
        binding.mTitle.setText(drink.getTranslatedName());
        showPage();
    }

    @Override
    public String getSpecialInstructions() {
        return specialInstructions;
    }

    @Override
    public void showComboDetails(ComboResponseWithMultipleProducts combo, List<MasterPromotion> promotions, ModifierGroupMasterProduct group) {
        // Copied so that clearing this.promotions cannot empty the incoming list when both are the
        // same object.
        List<MasterPromotion> incoming = promotions == null ? new ArrayList<>() : new ArrayList<>(promotions);
        this.promotions.clear();
        this.promotions.addAll(incoming);
        // The group is added only once, so repeated calls do not list it twice.
        if (group != null && !pageData.getModifierGroups().contains(group)) {
            pageData.getModifierGroups().add(group);
        }
        showPage();
    }

    @Override
    public void showProductUnavailable() {
        showErrorMessage(getActivity().getString(R.string.product_unavailable_at_selected_location));
    }

    /**
     * Shows the message in the warning banner at the top of the page.
     */
    @Override
    public void showErrorMessage(String message) {
        binding.mLabelE.setText(message);
        binding.mLayoutD.setVisibility(View.VISIBLE);
        // The message is spoken by screen readers as well as shown.
        binding.mLayoutD.announceForAccessibility(message);
    }

    @Override
    public void showSelectedProduct(MasterProductGroupItem item) {
        pageData.setProductGroupItem(item);
        showPage();
    }

    @Override
    public void refreshPrice() {
        // With no binding or no selected product, the price stays as it is.
        if (binding == null || getPresenter().getSelectedProduct() == null) {
            return;
        }
        // Shows the total for the chosen size, then the calories of the selected product.
        binding.mPresenter.priceText.setText(getPresenter().calculateTotalPrice(selectedSize));
        showNutrition();
    }

    @Override
    public List<ModifierOptions> getSelectedOptions() {
        return getPresenter().getSelectedOptions();
    }

    @Override
    public void showNutrition() {
        binding.mPresenter.ratingText.setText(getPresenter().getCaloriesText(getPresenter().getSelectedProduct()));
    }

    @Override
    public ProgressDialog getProgressDialog() {
        // One dialog per page, made on first use; hideProgress does nothing if it was never made.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        return progressDialog;
    }

    @Override
    public void showProgress() {
        getProgressDialog().show();
    }

    @Override
    public void updateCartCount() {
        int count = getPresenter().getStorage().getCartItemsQuantity();
        // For example, 2 items shows "2" with the animated icon, while 0 clears the text and shows
        // the static icon.
        binding.mSubtitle.setText(count > 0 ? String.valueOf(count) : "");
        binding.mIconA.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        binding.mAnimation.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showStoreClosed() {
        // Uses the base view's error dialog, not the warning banner.
        showError(null, getActivity().getString(R.string.product_unavailable_at_selected_location));
    }

    @Override
    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showProductDetails(ProductDetailsResponse details, String name) {
        // A response with no master products shows the empty page and stops.
        List<MasterProductDetailsResponse> products = details.masterProducts == null ? new ArrayList<>() : new ArrayList<>(details.masterProducts.values());
        if (products.isEmpty()) {
            showEmptyState();
            return;
        }
        // Only the first master product is shown.
        MasterProductDetailsResponse masterProduct = products.get(0);
        items.clear();
        // The size map is read from products, or from product when products is null.
        Map<String, MasterProductGroupItem> groups = masterProduct.products != null ? masterProduct.products : masterProduct.product;
        if (groups != null) {
            items.addAll(groups.values());
        }
        // The presenter's selected product wins; otherwise the item at the clamped selectedSize is
        // used.
        MasterProductGroupItem selected = getPresenter().getSelectedProduct() != null ? getPresenter().getSelectedProduct()
                : items.isEmpty() ? null : items.get(Math.min(selectedSize, items.size() - 1));
        pageData = ProductPageBuilder.createPdpPage(masterProduct, selected, name, getPresenter().getStorage(), getActivity());
        binding.mTitle.setText(masterProduct.getTranslatedName());
        showPage();
        // The same follow-up as customizeGroupItem, here for the item the page opened on.
        if (selected != null) {
            getPresenter().handleAddToCart(selected.id);
        }
    }

    @Override
    public void showOutOfStock() {
        setOutOfStock(true);
    }

    @Override
    public void showSizes(List<MasterProductGroupItem> sizes, int selected) {
        showProducts(sizes, selected);
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(getActivity());
    }

    @Override
    public void showComboButton(boolean show) {
        if (show) {
            showComboOptions();
        } else {
            hideComboOptions();
        }
    }

    @Override
    public void close() {
        getPresenter().navigateBack();
    }

    @Override
    public boolean isComboSelected() {
        return comboSelected;
    }

    @Override
    public void updateQuantity(int quantity) {
        binding.mPresenter.quantityPicker.setQuantity(quantity);
        getPresenter().setQuantity(quantity);
        refreshPrice();
    }

    /**
     * The presenter calls this once the bag took the item: with false after an add (the flow then
     * restarts on the menu), with true after an edit of a bag line (back to where it came from).
     */
    @Override
    public void onCartItemUpdated(boolean success, OrderFreshCartSummaryResponse.CartItem item) {
        // Progress is hidden and the bag count refreshed on either outcome; only true leaves the
        // page.
        hideProgress();
        showAddedToCart();
        if (success) {
            getPresenter().navigateBack();
        }
    }

    @Override
    public void showProducts(List<MasterProductGroupItem> products, int selected) {
        items.clear();
        if (products != null) {
            items.addAll(products);
        }
        // Stored before showPage so that the rebuilt page and its price use the new size.
        setSelectedSize(selected);
        showPage();
    }

    @Override
    public void scrollToPosition(int position) {
        binding.mRecyclerThree.scrollToPosition(position);
    }

    @Override
    public void showPrice(String label, double price) {
        // Set directly; the next refreshPrice replaces this price with the presenter's total.
        binding.mPresenter.totalText.setText(label);
        binding.mPresenter.priceText.setText(CurrencyFormatter.formatAmountWithSymbol(price));
    }

    @Override
    public void showEmptyState() {
        // Leaves a blank page with the add button off.
        items.clear();
        pageData = new ProductPageData();
        showPage();
        setAddButtonEnabled(false);
    }

    @Override
    public void showPromotion(int position, MasterPromotion promotion) {
        if (promotion == null) {
            return;
        }
        if (!promotions.contains(promotion)) {
            // position is treated as one-based and clamped: 0 or 1 inserts first, and 5 with two
            // promotions appends at index 2; a promotion already listed is not added again.
            promotions.add(Math.min(Math.max(position - 1, 0), promotions.size()), promotion);
        }
        refreshList();
    }

    @Override
    public void clearSelection() {
        // The rows' price overrides are dropped along with the selection.
        optionPrices.clear();
        if (adapter != null) {
            adapter.resetSelection();
            adapter.collapseAllHeaders();
        }
        refreshList();
    }

    @Override
    public void showCustomization() {
        // Scrolls to the start of section 1, the one after the first; with no adapter, scrolls to
        // the top.
        binding.mRecyclerThree.scrollToPosition(adapter == null ? 0 : adapter.getSectionStart(1));
    }

    @Override
    public boolean isCustomized() {
        return attributeChanged || utensilChanged || packagingChanged;
    }

    /** The page's fresh state: a new list adapter for the product (its card, links and sizes), no meal of an earlier one. */
    @Override
    public void reset() {
        // The next showPage builds a new adapter for the product.
        adapter = null;
        comboSelected = false;
        // A new list rather than a clear, so the list the old adapter holds keeps its contents.
        promotions = new ArrayList<>();
        appliedPromotion = null;
        attributeChanged = false;
        utensilChanged = false;
        packagingChanged = false;
        editFinished = true;
        // Runs with no adapter, so only the price overrides are cleared.
        clearSelection();
    }

    @Override
    public void showModifiers() {
        refreshList();
        refreshPrice();
    }

    @Override
    public void showQuickAddons(List<LocationMenuMasterProductSummaryDefinition> products, List<MasterProductGroupItem> groups,
            List<QuickAddonData> addons, int position) {
        Storage storage = getPresenter().getStorage();
        // A position above 0 turns on the adapter's flag and passes 1; otherwise it passes false
        // and 0.
        binding.mRecyclerOne.setAdapter(new QuickAddonAdapter(this, addons, pageData.getProductCode(), storage,
                getPresenter().getRoundingRules(), getPresenter().getStoreCountry(), position > 0, position > 0 ? 1 : 0));
        // Hidden when there are no add-ons, whether the list is null or empty.
        binding.mLayoutB.setVisibility(addons == null || addons.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The group named allows at most max choices.
     */
    @Override
    public void showItemError(int position, String message) {
        // position is the group's maximum here: applyOption passes max and the group name, giving
        // the name followed by the formatted string with that count, for example "2".
        showErrorMessage(message + ": " + getActivity().getString(R.string.select_min_max_text, String.valueOf(position)));
    }

    @Override
    public void applyPromotion(int position, MasterPromotion promotion) {
        showPromotion(position, promotion);
    }

    @Override
    public void showCalories() {
        showNutrition();
    }

    @Override
    public void showSelectedOption(ModifierOptions option) {
        refreshList();
    }

    @Override
    public void onAddedToCart() {
        showAddedToCart();
    }

    @Override
    public void showBreadOptions() {
        showCustomization();
    }

    @Override
    public void setSelectedSize(int size) {
        selectedSize = size;
    }

    @Override
    public String getProductName() {
        return binding.mTitle.getText().toString();
    }

    @Override
    public boolean isPromoApplied() {
        return appliedPromotion != null;
    }

    /**
     * The page's add-to-bag bar opens as the product starts loading (the bag itself opens from the
     * bag icon).
     */
    @Override
    public void openCart() {
        binding.mPresenter.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void proceed() {
        // Does the same as tapping the add button.
        onAddToBagClicked();
    }

    @Override
    public void removeOption(ModifierOptions option) {
        getPresenter().removeOption(option);
        refreshList();
    }

    @Override
    public void setOutOfStock(boolean outOfStock) {
        this.outOfStock = outOfStock;
        // Out of stock shows the stock label, disables add and, through isAllergenLinkDisabled,
        // disables the allergen link; false undoes all three.
        binding.mPresenter.stockText.setVisibility(outOfStock ? View.VISIBLE : View.GONE);
        setAddButtonEnabled(!outOfStock);
    }

    @Override
    public void setVisible(boolean visible) {
        // INVISIBLE keeps the page's layout space.
        binding.getRoot().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showCartError() {
        showError(null, getActivity().getString(R.string.generic_error_message));
    }

    @Override
    public void showDefaultError(int cartFlag) {
        showCartError();
    }

    @Override
    public void showWarning(ConfirmCallback callback) {
        // OK calls the callback's onConfirm; cancel only closes the dialog.
        setCallback(callback);
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setMessage(R.string.generic_error_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onConfirm())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onAbTestBoxReceived(BaseABTestBox box) {
    }

    // ----- QuickAddonAdapter.QuickAddonListener

    @Override
    public void onUpsellSelected(int count, MasterPromotion promotion) {
        getPresenter().trackPromotionalModalProduct(String.valueOf(count), "", promotion.getTranslatedName());
        // Applied as a meal through the same path as a pick on the details card.
        applyPromotion(promotion, promotions.indexOf(promotion), false);
    }

    @Override
    public void onModifierSelected(int position, int size, boolean isModifier, ModifierOptions modifierOption) {
        // Only modifiers toggle, with a selected option removed and any other added; for other
        // rows only the list and price redraw.
        if (isModifier) {
            if (getPresenter().containsOption(modifierOption)) {
                getPresenter().removeOption(modifierOption);
            } else {
                getPresenter().addModifier(modifierOption);
            }
        }
        showModifiers();
    }

    // ----- ModifierGroupAdapter.ItemSelectListener (the floating list of groups)

    @Override
    public void onItemSelected(String name, int position) {
        getPresenter().trackFloatingHeader(name);
        // Puts the start of that group's section at the top of the list; the cast relies on the
        // LinearLayoutManager set in onViewCreated.
        if (adapter != null) {
            ((LinearLayoutManager) binding.mRecyclerThree.getLayoutManager()).scrollToPositionWithOffset(adapter.getSectionStart(position), 0);
        }
    }

    // ----- ProductDetailAdapter.ProductDetailDataSource

    @Override
    public boolean isToasted(ModifierOptions options) {
        return getPresenter().isToasted(options);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean isAttributeToggleVisible(ModifierOptions options) {
        // Only breads that can be toasted or pressed show the toggle.
        return options.isBread() && (canBeToasted(options) || canBePaniniPressed(options));
    }

    @Override
    public void onUtensilSelected(List<ModifierOptions> utensilsDataList, int position) {
        setSelectedUtensil(utensilsDataList.get(position));
        // Marks the page as customised.
        setUtensilChanged(true);
    }

    @Override
    public boolean shouldHideAllergenLink() {
        // When the store data has no disclaimer, the link is hidden.
        return getStore().getAllergenDisclaimer() == null;
    }

    @Override
    public boolean isToastedAndPressed(ModifierOptions options) {
        return getPresenter().isToasted(options) && getPresenter().isPaniniPressed(options);
    }

    @Override
    public boolean hasSelectionError(ModifierOptions options) {
        // Shows an error only for an option that is selected but out of stock.
        return !options.isInStock() && getPresenter().containsOption(options);
    }

    @Override
    public boolean canBeToasted(ModifierOptions options) {
        return getPresenter().hasInStockToastedOption(options);
    }

    @Override
    public boolean isPaniniBlocked(ModifierOptions options) {
        // Blocked when pressing is the default and cannot be changed; canPaniniPressOption relies
        // on this.
        return getPresenter().hasDefaultPaniniPress(options) && !getPresenter().isPressChangeable(options);
    }

    @Override
    public boolean isPaniniPressed(ModifierOptions options) {
        return getPresenter().isPaniniPressed(options);
    }

    @Override
    public void updateAttributeAvailability(ModifierOptions options) {
        // Only options outside the selection are given the bread attribute here.
        if (!getPresenter().getSelectedOptions().contains(options)) {
            getPresenter().applyBreadAttribute(options);
        }
    }

    @Override
    public boolean canBePaniniPressed(ModifierOptions options) {
        return getPresenter().isPaniniBreadPressed(options);
    }

    @Override
    public void onEditButtonClicked(String label) {
        // the row opens its own picker and tracks the edit
    }

    @Override
    public void onOptionUpdated(ModifierOptions options, int section) {
        // Calories are recalculated before the section redraws, so it shows the new values.
        getPresenter().recalculateCalories();
        if (adapter != null) {
            adapter.notifySectionChanged(section);
        }
        refreshPrice();
    }

    @Override
    public boolean isEditable() {
        return editFinished;
    }

    /**
     * A tap on an option row: the presenter applies the group's selection rule; a refused pick in
     * a full group says how many the group allows.
     */
    @Override
    public void applyOption(ModifierGroupMasterProduct modifierGroup, ModifierOptions option, int section) {
        // Read before applying, since applying can fill the group; the error shows only when the
        // pick was refused and the group was already full.
        boolean wasFull = getPresenter().isMaxSelected(modifierGroup);
        if (!getPresenter().applySelection(modifierGroup, option) && wasFull) {
            showItemError(modifierGroup.max, modifierGroup.getTranslatedName());
        }
        // Only the tapped section redraws.
        if (adapter != null) {
            adapter.notifySectionChanged(section);
        }
        refreshPrice();
    }

    @Override
    public void setSelectedUtensil(ModifierOptions options) {
        selectedUtensil = options;
    }

    @Override
    public double getProteinPrice(String optionName) {
        // Priced for the chosen size.
        return getPresenter().findOptionPrice(optionName, selectedSize);
    }

    @Override
    public String getTitle() {
        return pageData.getName();
    }

    @Override
    public String getSubtitle() {
        return pageData.getDescription();
    }

    @Override
    public boolean isGuest() {
        return UserManager.getInstance().isGuestUser();
    }

    @Override
    public void setEditFinished(boolean isFinished) {
        editFinished = isFinished;
    }

    @Override
    public String getCurrency() {
        return CurrencyFormatter.currencyCodeForStore();
    }

    @Override
    public void setCurrentGroup(MasterProductGroupItem groupItem) {
        currentGroup = groupItem;
    }

    @Override
    public String getCountry() {
        return getPresenter().getStoreCountry();
    }

    @Override
    public boolean canToastOption(ModifierOptions options) {
        // A toast option is offered only when toasting is not blocked and an in-stock toasted
        // option exists.
        return !isToastBlocked(options) && canBeToasted(options);
    }

    /** An option the member has picked keeps the attribute picked for it; the others show their default. */
    @Override
    public void applyDefaultAttribute(ModifierOptions options) {
        if (!getPresenter().getSelectedOptions().contains(options)) {
            getPresenter().applyDefaultAttribute(options);
        }
    }

    @Override
    public boolean isGroupItemSelected(MasterProductGroupItem item) {
        // Compares the same instance, not equals.
        return item != null && item == getPresenter().getSelectedProduct();
    }

    @Override
    public void setUtensilChanged(boolean isChanged) {
        utensilChanged = isChanged;
    }

    @Override
    public boolean isAvailable() {
        return getPresenter().isAvailable();
    }

    /**
     * A promotion picked on the details card becomes the meal added with the item; removing it
     * goes back to the item alone.
     */
    @Override
    public void applyPromotion(MasterPromotion promotion, int position, boolean isRemove) {
        if (isRemove) {
            appliedPromotion = null;
            getPresenter().trackPromotionalModalAction("remove");
        } else {
            appliedPromotion = promotion;
            getPresenter().trackPromotionalModalAction("add");
        }
        // After a removal the presenter gets false and null; after an add it gets true and the
        // promotion.
        getPresenter().setPromotion(appliedPromotion != null, appliedPromotion);
        refreshPrice();
    }

    @Override
    public String getOptionPriceText(ModifierOptions options) {
        // Zero or negative gives an empty string; otherwise the raw number, so 1.5 gives "1.5"
        // with no currency.
        return options.getPrice() > 0 ? String.valueOf(options.getPrice()) : "";
    }

    @Override
    public ArrayList<String> getAttributeNames(ModifierOptions options) {
        return getPresenter().getOptionLabels(options, selectedSize);
    }

    @Override
    public Double getOptionPrice(ModifierOptions options) {
        Double price = optionPrices.get(options);
        // A row's own price wins over the presenter's.
        return price != null ? price : getPresenter().getOptionPrice(options);
    }

    @Override
    public boolean isSpecialMode() {
        return getPresenter().isSidesProduct();
    }

    @Override
    public String getSoupOptionLabel(MasterProductGroupItem item) {
        return getPresenter().getSoupCalories(item);
    }

    /** The name the picker shows becomes the option's attribute, in the presenter's selection that goes to the cart. */
    @Override
    public void onAttributeSelected(String attributeName, ModifierOptions option, List<ModifierOptions> options) {
        List<ModifierOptions> selected = getPresenter().getSelectedOptions();
        // Uses the presenter's selected instance equal to the tapped option when there is one,
        // otherwise the tapped option; the resulting attribute is copied back to the tapped
        // option.
        ModifierOptions chosen = selected.contains(option) ? selected.get(selected.indexOf(option)) : option;
        getPresenter().applySelectedAttribute(attributeName, chosen, options);
        option.selectedAttribute = chosen.selectedAttribute;
        // Cheese options also update the presenter's cheese state.
        if (chosen.isCheese()) {
            getPresenter().updateActivityCheese(chosen, options);
        }
    }

    @Override
    public boolean isSoupProduct() {
        // A soup when the first group item has a "Soup" modifier group.
        return !items.isEmpty() && items.get(0).modifierGroupMasterProduct != null && items.get(0).modifierGroupMasterProduct.containsKey("Soup");
    }

    @Override
    public boolean isAllergenLinkDisabled() {
        return outOfStock;
    }

    @Override
    public List<String> getSidekickMapping() {
        return CartUtils.getSidekickIds(getStore());
    }

    @Override
    public void onUtensilSelectionChanged(boolean isChanged) {
        setUtensilChanged(isChanged);
    }

    @Override
    public boolean isComboEnabled() {
        return comboSelected;
    }

    @Override
    public String getDrinkOptionLabel(MasterProductGroupItem item) {
        return getPresenter().getDrinkCalories(item);
    }

    @Override
    public void setGroupItem(MasterProductGroupItem item) {
        getPresenter().setSelectedProduct(item);
    }

    @Override
    public int getCount() {
        return getPresenter().getCount();
    }

    @Override
    public void setSelectedPackagingOption(ModifierOptions options) {
        selectedPackaging = options;
    }

    @Override
    public boolean canPaniniPressOption(ModifierOptions options) {
        return !isPaniniBlocked(options) && canBePaniniPressed(options);
    }

    @Override
    public void setOptionPrice(double price, ModifierOptions options) {
        optionPrices.put(options, price);
    }

    /**
     * A size tile that opens the customisation: it becomes the chosen size and its options show.
     */
    @Override
    public void customizeGroupItem(MasterProductGroupItem item, int index) {
        // The size is set before the presenter is told, so the price uses it.
        setSelectedSize(index);
        getPresenter().setProductItem(item, index);
        showSelectedProduct(item);
        // Starts the same follow-up as showProductDetails, here for this item.
        getPresenter().handleAddToCart(item.id);
    }

    @Override
    public boolean isToastBlocked(ModifierOptions options) {
        // Blocked when toasting is selected and cannot be changed.
        return getPresenter().isToastedSelected(options) && !getPresenter().isToastedChangeable(options);
    }

    @Override
    public String getDefaultOptionLabel(MasterProductGroupItem item) {
        return getPresenter().getCaloriesText(item);
    }

    @Override
    public boolean hasSelections(ArrayList<ModifierGroupMasterProduct> modifierGroups) {
        // null, an empty list, or no group with a selection gives false; the first group with a
        // selection ends the search.
        if (modifierGroups == null) {
            return false;
        }
        for (ModifierGroupMasterProduct group : modifierGroups) {
            if (getSelectedOptionCount(group) > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isBuildOptionSelected(String optionName) {
        MasterProductGroupItem selected = getPresenter().getSelectedProduct();
        // Compares the name with the selected item's build id; any null gives false.
        return selected != null && selected.getBuild() != null && optionName != null && optionName.equals(selected.getBuild().getId());
    }

    @Override
    public boolean isGroupLimitReached(ModifierGroupMasterProduct groupSection) {
        return getPresenter().isMaxSelected(groupSection);
    }

    @Override
    public void setPackagingChanged(boolean isChanged) {
        packagingChanged = isChanged;
    }

    @Override
    public int getSelectedOptionCount(ModifierGroupMasterProduct groupSection) {
        return getPresenter().countSelectedOptions(groupSection);
    }

    @Override
    public boolean isOptionSelected(ModifierOptions options) {
        return getPresenter().containsOption(options);
    }

    @Override
    public void onHeaderToggled() {
        binding.mRecyclerThree.requestLayout();
    }

    /**
     * A straw picked on a drink: the utensil of that row; returns the row.
     */
    @Override
    public int selectStraw(int position) {
        // Counts as a customisation; the row index comes back unchanged.
        utensilChanged = true;
        return position;
    }

    /**
     * A drink or soup size tile: the size is chosen and shown.
     */
    @Override
    public void addGroupItemToCart(MasterProductGroupItem item, int count) {
        // count is stored as the size index; unlike customizeGroupItem, this does not call
        // handleAddToCart.
        setSelectedSize(count);
        getPresenter().setProductItem(item, count);
        showSelectedProduct(item);
    }

    @Override
    public boolean isGroupEditable(ModifierGroupMasterProduct groupSection) {
        // The same for every group: the page's editFinished.
        return editFinished;
    }

    /** The item's groups are loaded, so the details card lists its sizes (the adapter's size list reads only this). */
    @Override
    public boolean isPackaging() {
        return pageData.getProductGroupItem() != null && pageData.getProductGroupItem().modifierGroupMasterProduct != null;
    }

    @Override
    public double getCheesePrice(String optionName) {
        // Priced for the chosen size.
        return getPresenter().getOptionPrice(optionName, selectedSize);
    }

    @Override
    public int getImageSize() {
        return CartUtils.getMediaChannelId(getStore());
    }

    @Override
    public Storage getStore() {
        return getPresenter().getStorage();
    }

    @Override
    public void setAttributeChanged(boolean isChanged) {
        attributeChanged = isChanged;
    }

    @Override
    public boolean isDrinkProduct() {
        return getPresenter().isDrinkProduct();
    }

    @Override
    public List<MasterPromotion> getPromotions() {
        // The live list, which the page changes in place.
        return promotions;
    }
}
