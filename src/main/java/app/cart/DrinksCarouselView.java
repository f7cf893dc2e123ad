/*
 * Shows one menu category's products in a scrolling list and passes cart actions to
 * ProductCartPresenter. createView inflates the layout, wires the header icons to the presenter,
 * hides the bottom sheet and builds the continue-shopping dialog through initSheet. The presenter
 * later calls showProducts, which builds a fresh CategoryAdapter and may scroll to a category once
 * layout has finished. Loading state is shared between loadingDialog and the root view's
 * visibility: showLoading hides the content behind the dialog, and showResponse or showCartBadge
 * dismiss the dialog and show the content again. Both dialog buttons call addToOrder, which sends
 * the drinkData, drinkOption and quantity fields, so those must hold the chosen item before a
 * button is pressed.
 */
package app.cart;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.mvp.BaseFormDelegate;
import app.choice.ComponentProvider;
import app.databinding.SearchResultsBinding;
import app.ui.ContinueShoppingDialog;
import app.ui.ProgressDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.DrinkData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Product;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import java.util.ArrayList;
import java.util.List;

public class DrinksCarouselView extends BaseFormDelegate<ProductCartPresenter> implements ProductCartPresenter.ProductListView, CategoryAdapter.MenuActionListener {
    public SearchResultsBinding binding;
    public ProgressDialog loadingDialog;
    public ContinueShoppingDialog sheetController;
    public BottomSheetBehavior<LinearLayout> bottomSheet;
    public CategoryAdapter adapter;

    public ComponentProvider presenter = new AdapterComponentProvider(this);
    /**
     * Item count that addToOrder passes to startOrderAndAdd.
     */
    public int quantity;

    /**
     * Both buttons add the current item first and then record analytics: the secondary button adds
     * with continue-shopping false and tracks checkout, and the primary button adds with it true
     * and tracks continue shopping.
     */
    public final void initSheet() {
        sheetController = new ContinueShoppingDialog(getActivity());
        ContinueShoppingDialog.ContinueShoppingListener listener = new ContinueShoppingDialog.ContinueShoppingListener() {
            @Override
            public void onSecondaryAction() {
                addToOrder(false);
                getPresenter().trackGoToCheckout();
            }

            @Override
            public void onPrimaryAction() {
                addToOrder(true);
                getPresenter().trackContinueShopping();
            }
        };
        sheetController.setListener(listener);
    }

    public DrinksCarouselView(Activity a) {
        super(a);
    }

    @Override
    public View createView() {
        // Inflated with no parent and not attached, because the root is returned to the caller,
        // which places it.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.product_drinks_carousel, null, false);
        binding.backIcon.setOnClickListener(this::onCarouselClick);
        // The list starts in its empty state until showProducts fills the adapter.
        binding.setEmpty(true);
        // showLoading, showCartBadge and showResponse dereference loadingDialog, so they can only
        // run after createView has created it.
        loadingDialog = new ProgressDialog(getActivity());
        binding.searchIcon.setOnClickListener(this::onCloseClick);
        binding.setHint(getPresenter().getCategoryTitle());
        // The content description joins the category title and the accessibility suffix with no
        // separator between them.
        binding.subtitleText.setContentDescription(getPresenter().getCategoryTitle() + getActivity().getString(R.string.accessibility_title_menu));
        // 64: request accessibility focus
        binding.backIcon.performAccessibilityAction(64, null);
        binding.setQuery(getPresenter().getViewCategoryTitle());
        bottomSheet = BottomSheetBehavior.from(binding.filterLayout);
        // The filter sheet starts hidden; the callback below sets rootView to GONE whenever the
        // sheet reaches the hidden state.
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float v) {
            }

            @Override
            public void onStateChanged(View view, int i) {
                if (BottomSheetBehavior.STATE_HIDDEN == i) {
                    binding.rootView.setVisibility(View.GONE);
                }
            }
        });
        // Runs after the binding exists, so the dialog is ready before any product can be added.
        initSheet();
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Dismisses the loading dialog and restores the content through showCartBadge, then closes the
     * screen.
     */
    @Override
    public void onCartUpdated() {
        showCartBadge();
        getPresenter().dismissView();
    }

    private void onCarouselClick(View v) {
        getPresenter().openBag();
    }

    private void onCloseClick(View v) {
        getPresenter().dismissView();
    }

    /**
     * Each call creates a new adapter and replaces the previous one on the list. The same
     * slotOrderIds instance fills six list parameters and category_items fills two, so those
     * adapter slots share one list.
     */
    public final void buildProductList(List<LocationMenuCategoryDefinition> categories, List<MasterProductDetailsResponse> productDetails, final int index, final Product touchedProduct) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ArrayList<MasterProductGroupItem> result = new ArrayList<>();
        ArrayList<DrinkData> slotOrderIds = new ArrayList<>();
        ArrayList<MasterProductGroupItem> category_items = new ArrayList<>();
        adapter = new CategoryAdapter(result, getActivity(), categories, productDetails, getPresenter().getStorageInstance(), this, slotOrderIds, slotOrderIds, slotOrderIds, slotOrderIds, slotOrderIds, slotOrderIds, false, category_items, category_items, false);
        binding.resultsList.setLayoutManager(layoutManager);
        binding.resultsList.setAdapter(adapter);
        // Seeds the new adapter with the presenter's current cart item.
        adapter.onCartItemChanged(getPresenter().getCartItem());
        // An index of -1 means no scroll is wanted.
        if (index != -1) {
            // Scrolling waits for the first global layout, when the RecyclerView has its
            // positions. The listener removes itself after that call, so the scroll happens once
            // per build.
            binding.resultsList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    scrollToProduct(index, touchedProduct);
                    binding.resultsList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    /**
     * Static so it can serve as the OK handler of the response dialog.
     */
    public static void onDialogDismiss(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    @Override
    public void showProgress() {
        // Only announces the drinks menu for accessibility; showAddingProgress and resetView are
        // the calls that show the dialog.
        binding.subtitleText.announceForAccessibility(getActivity().getString(R.string.accessibility_drinks_menu));
    }

    @Override
    public void showAddingProgress() {
        showLoading();
    }

    @Override
    public void resetView() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        // The binding's loading flag follows isFulfillmentReady, and titleText shows the cart item
        // count as plain text.
        binding.setLoading(getPresenter().isFulfillmentReady());
        binding.titleText.setText(String.valueOf(getPresenter().getCartItemCount()));
    }

    public final void scrollToProduct(int index, Product touchedProduct) {
        // indexOfCategory maps the category index to an adapter position; -1 means the category is
        // not in the list, and then nothing scrolls.
        int position = adapter.indexOfCategory(index);
        if (position != -1) {
            if (touchedProduct != null) {
                binding.resultsList.findViewHolderForAdapterPosition(position);
            }
            binding.resultsList.scrollToPosition(position);
        }
    }

    @Override
    public ProgressDialog getCartConfig() {
        return loadingDialog;
    }

    @Override
    public void showProducts(List<LocationMenuCategoryDefinition> categories, List<MasterProductDetailsResponse> productDetails, int scrollIndex, Product touchedProduct) {
        buildProductList(categories, productDetails, scrollIndex, touchedProduct);
    }

    public final void showResponse(BasicResponse response) {
        loadingDialog.dismiss();
        // An alert appears only when a message body exists. A null response or an empty body just
        // restores the content.
        if (response != null && !TextUtils.isEmpty(response.messageBody)) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(response.title)
                    .setMessage(response.messageBody)
                    .setPositiveButton(android.R.string.ok, (dialog, id) -> onDialogDismiss(dialog, id))
                    .create().show();
        }
        // Runs in every case, undoing the GONE set by showLoading.
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void showCartBadge() {
        loadingDialog.dismiss();
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(BasicResponse response) {
        showResponse(response);
    }

    /**
     * Both error paths share showResponse, so they dismiss loading and show the same kind of
     * alert.
     */
    @Override
    public void showPlatformError(BasicResponse exception) {
        showResponse(exception);
    }

    public final void showLoading() {
        loadingDialog.show();
        // The content stays hidden while the dialog shows, until showResponse or showCartBadge
        // makes it visible again.
        binding.getRoot().setVisibility(View.GONE);

    }

    public final void addToOrder(boolean isContinueshopping) {
        // isContinueshopping is true from the primary button and false from the secondary one; the
        // fourth argument is always null here.
        getPresenter().startOrderAndAdd(drinkData, drinkOption, quantity, null, isContinueshopping);
    }

    @Override
    public void onDrinkSelected(DrinkData drinkData, LocationMenuMasterProductSummaryDefinition productsInCategory, List<LocationMenuCategoryDefinition> categories, List<LocationMenuMasterProductSummaryDefinition> exclusions, List<MasterProductDetailsResponse> productDetails, List<MasterProductGroupItem> category_items, List<DrinkData> useNextDrinksAsOptions, boolean isDiscoverDrink, int scrollIndex, List<MasterProductGroupItem> category_subsection_items, List<MasterProductGroupItem> category_subsection_items_connected, LocationMenuCategoryDefinition subsectionForOpenDrink, int adapterPositionOfOpenSubsection) {

    }

    /**
     * Item and option that addToOrder passes to startOrderAndAdd.
     */
    public DrinkData drinkOption;
    public DrinkData drinkData;

    @Override
    public void onProductSelected(DrinkData drinkData, LocationMenuMasterProductSummaryDefinition productsInCategory, List<LocationMenuCategoryDefinition> categories, List<LocationMenuMasterProductSummaryDefinition> exclusions, List<MasterProductDetailsResponse> productDetails, List<MasterProductGroupItem> category_items, List<DrinkData> useNextDrinksAsOptions, boolean isDiscoverDrink, int scrollIndex, List<MasterProductGroupItem> category_subsection_items, List<MasterProductGroupItem> category_subsection_items_connected, LocationMenuCategoryDefinition subsectionForOpenDrink, int adapterPositionOfOpenSubsection, boolean openQuickOrderSection) {
    }
}
