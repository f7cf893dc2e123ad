/*
 * Drives a product details screen. It loads one master product from the order platform, keeps that
 * product's in-stock items and hands them to the view. It also sends cart item updates and asks
 * the host to refresh the cart afterwards. In onResume the host decides whether the cart must be
 * reset, which sets reloadRequired so that onStart reloads instead of showing the default state.
 * Results are stored in public fields and a static cache, and platform errors are shown on the
 * view and tracked in analytics.
 */
package app.productdetails2;

import android.app.Activity;
import android.content.Context;

import app.ui.ProgressDialog;
import app.ui.AbTestCallback;
import app.mvp.ErrorView;
import app.mvp.BasePresenter;
import app.util.CartUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetAllProductDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdateCartItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public class FreshProductDetailsPresenter extends BasePresenter<FreshProductDetailsPresenter.ProductDetailsView, FreshProductDetailsPresenter.ProductDetailsHost> {

    /**
     * Implemented by the navigator: needsCartReset is queried on each resume, and refreshCart is
     * called after a successful cart update.
     */
    public interface ProductDetailsHost extends BaseView {
        boolean needsCartReset();

        void refreshCart();
    }

    //region Interfaces
    public interface ProductDetailsView extends ErrorView, AbTestCallback {
        /**
         * Receives the full response plus the image base URL read from string resources.
         */
        void showProductDetails(final ProductDetailsResponse details, final String imageBaseUrl);
        void onCartUpdated();
        void reset();
        void showDefaultState();
        void showProgress();
        void setGuestMode(boolean isGuest);

        ProgressDialog getStoreInfo();
    }
    //endregion

    //region Members
    public static ProductDetailsResponse cachedProductDetails;
    public String imageBaseUrl;
    public int productId;
    /**
     * Built from the values of the response's master products map; only its first entry feeds
     * groupItems.
     */
    public List<MasterProductDetailsResponse> productDetailsList;
    /**
     * Holds the in-stock items of the first master product, reordered so that a footlong item is
     * not first.
     */
    public List<MasterProductGroupItem> groupItems;
    public OrderPlatform orderPlatform;
    public AzurePlatform azurePlatform;
    public AnalyticsManager analyticsManager;
    public Storage storage;
    /**
     * Set on resume when the host asks for a cart reset and cleared only after a successful load,
     * so a failed load is retried on the next onStart.
     */
    public boolean reloadRequired;
    public Session session;
    public boolean resetRequired;
    //endregion

    //region Protected Constructors
    protected FreshProductDetailsPresenter() {
        super(null);
    }
    //endregion

    //region Base Overrides
    @Override
    public void onResume() {
        // Checked before super.onResume, so the view is already reset and both flags are set when
        // the base resume runs.
        if(getNavigator().needsCartReset()){
            getView().reset();
            reloadRequired = true;
            resetRequired = true;
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        CartUtils.trackScreenView(CartUtils.ScreenSource.PRODUCT_DETAIL);
        // This is true only after a requested reset and stays true until a load succeeds;
        // otherwise the view shows its default state.
        if (reloadRequired) {
            reloadProducts();
        } else {
            getView().showDefaultState();
        }
        // A logged-in session also marks the shared user manager as non-guest; in the guest case
        // only the view is updated.
        if (session.isLoggedIn()) {
            UserManager.getInstance().setGuestUser(false);
            getView().setGuestMode(false);
        } else {
            getView().setGuestMode(true);
        }
    }
    //endregion

    //region Methods
    public void updateCartItem(OrderFreshCartSummaryResponse.CartItem cartItem, OrderFreshCartSummaryResponse.Combo combo, FreshOrderPickupCartBody cartBody){
        // When no body is given, a new one is built from this single item and saved to storage
        // before the request starts; a body supplied by the caller is sent as is.
        if (cartBody == null) {
            cartBody = new FreshOrderPickupCartBody();
            FreshItems freshItems = new FreshItems();
            if (combo != null) {

                // The combo is attached to the item itself, so a non-null combo changes the
                // caller's cartItem.
                cartItem.setCombo(combo);
            }
            List<OrderFreshCartSummaryResponse.CartItem> updateItems = new ArrayList<>();
            updateItems.add(cartItem);
            freshItems.setUpdateItems(updateItems);
            cartBody.setFulfillmentType(storage.getFulfillmentType());
            cartBody.setFreshItems(freshItems);
            storage.setUpdateCartRequestBody(cartBody);
        }
        new UpdateCartItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), cartBody) {
            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                // A region mismatch is not reported to the user; instead the update is retried
                // through CartUtils with the same item and combo, the host activity and the view's
                // store info dialog.
                if(CartUtils.isRegionMismatch(basicResponse, storage)){
                    Activity activity = (Activity) getNavigator().getActivity();
                    CartUtils.updateCartForFulfillment(new UpdateCartData(cartItem, combo, orderPlatform, azurePlatform, 9, activity, storage, presenter, getView().getStoreInfo() ) );
                } else {
                    Logger.error("Error %s", basicResponse.messageBody);
                    getView().showError(basicResponse.title, basicResponse.messageBody);
                    CartUtils.trackErrorResponse(analyticsManager, "Product details page", "product details", basicResponse);
                }
            }

            @Override
            public void onSessionExpiredError() {
                // The navigator's activity is cast to Context only to read the error strings from
                // resources.
                Context context = (Context) getNavigator().getActivity();
                getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse cartResponse) {
                getView().onCartUpdated();
                refreshCartView();
                refreshCartView();
            }
        }.start();
    }

    /**
     * Keeps the input order. An empty list gives an empty list, and a null input or an item with a
     * null build throws NullPointerException.
     */
    public final List<MasterProductGroupItem> filterInStockItems(List<MasterProductGroupItem> groupItems) {
        List<MasterProductGroupItem> filteredGroupItems = new ArrayList<>();
        for (MasterProductGroupItem productGroupItem : groupItems) {
            if (productGroupItem.build.isInStock()) {
                filteredGroupItems.add(productGroupItem);
            }
        }
        return filteredGroupItems;
    }

    public void reloadProducts() {
        loadProductDetails();
    }

    public void refreshCartView() {
        getNavigator().refreshCart();
    }

    public void loadProductDetails() {
        getView().showProgress();
        List<Integer> productMasterIds = new ArrayList<>();
        productMasterIds.add(productId);
        // Requests details for this one product id, using the stored store and fulfillment type.
        new GetAllProductDetailsInteraction(this, orderPlatform, storage.getStoreId(), productMasterIds, storage.getFulfillmentType(), "1,2", azurePlatform) {
            @Override
            public void onNext(ProductDetailsResponse productDetails) {
                cachedProductDetails = productDetails;
                // The get(0) below takes the first value of the master products map; an empty map
                // throws IndexOutOfBoundsException there.
                productDetailsList = new ArrayList<>(productDetails.masterProducts.values());
                groupItems = filterInStockItems(new ArrayList<>(productDetailsList.get(0).products.values()));
                // When at least two items are in stock and the first is a footlong, the first two
                // swap places and every item after them is dropped; for example A (footlong), B, C
                // becomes B, A.
                if (cachedProductDetails.masterProducts != null && groupItems.size() > 1 && groupItems.get(0).build.isFootlong((Context) getNavigator().getActivity())) {
                    MasterProductGroupItem masterProductGroupItem = groupItems.get(0);
                    MasterProductGroupItem masterProductGroupItem2 = groupItems.get(1);
                    groupItems.clear();
                    groupItems.add(masterProductGroupItem2);
                    groupItems.add(masterProductGroupItem);
                }
                imageBaseUrl = loadImageBaseUrl();
                getView().showProductDetails(productDetails, imageBaseUrl);
                reloadRequired = false;
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                // Unlike updateCartItem, a load error gets no region-mismatch handling; it is only
                // shown and tracked.
                getView().showError(basicResponse.title, basicResponse.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "Product details page", "product details", basicResponse);
            }

            @Override
            public void onSessionExpiredError() {
            }
        }.start();
    }
    //endregion

    public String loadImageBaseUrl() {
        // Reads from the navigator's activity, so it needs an attached navigator whose activity is
        // a Context.
        return ((Context) getNavigator().getActivity()).getString(R.string.imageBaseUrl);
    }
}
