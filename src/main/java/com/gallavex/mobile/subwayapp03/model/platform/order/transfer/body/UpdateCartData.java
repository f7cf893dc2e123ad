/*
 * Packs the inputs of one cart request into a single mutable object that callers build once and
 * pass along. Each constructor stores a shared context and the fields for one scenario, such as a
 * quantity change, a promotion, a store switch or a reorder. The shared context is caseItem,
 * activity, storage, presenter and progress dialog, plus the order and Azure platforms in all but
 * the session-taking dine-in form. Every other field stays at null, 0 or false. Nothing here reads
 * caseItem or checks which fields belong together, so a reader must know which constructor built
 * the object before trusting a getter. Some accessor pairs share one field, while look-alike
 * fields such as cartItems and cartItemsArray, or combo and combos, stay separate.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body;

import android.app.Activity;
import android.content.Context;

import app.ui.ProgressDialog;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Combo;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.DrinkData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.RemoveCartItemRequest;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.vanity_code.response.VoucherInquiryResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;
import com.gallavex.mobile.subwayapp03.ui.storefinder.storedetails.StoreDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

import app.checkout.CheckoutPresenter;

import app.mvp.BasePresenter;

/**
 * No constructor checks its arguments. List and object parameters are assigned by reference, so
 * later changes the caller makes to a passed list show through the matching getter.
 */
public class UpdateCartData {
    /**
     * Only the constructor that takes removedPoints and removedAmount as its first two ints fills
     * these. Every other form leaves both at 0, so a 0 read back can't tell "nothing removed" from
     * "not supplied".
     */
    private int removedPoints, removedAmount;

    /**
     * Numeric product id. It is filled only by the constructor that opens with an int productId;
     * every other product form stores its id in productIdStr and leaves this at 0. The two fields
     * are independent.
     */
    private int productId;
    /**
     * Boxed so it can stay null. Forms that take no quantity leave it null, and unboxing
     * getQuantity() into an int then throws NullPointerException. Forms that take an int quantity
     * box it, so it is non-null there. Forms that take an Integer keep whatever was passed, null
     * included.
     */
    private Integer quantity;
    private boolean continueShopping;
    /**
     * Plain int even though several constructors take an Integer for it. Those constructors unbox
     * on assignment, so a null masterProductId argument throws NullPointerException before the
     * object exists; the same applies to categoryId below.
     */
    private int masterProductId;
    /**
     * Filled by the product, favorite and quick add-on forms. It stays 0 for the store, promotion,
     * reward and purchase-summary forms, which take no category.
     */
    private int categoryId;

    /**
     * Returns 0 for every form that takes no master product id, such as the store-change,
     * promotion or certificate forms.
     */
    public int getMasterProductId() {
        return masterProductId;
    }

    /**
     * Takes an int, so unlike the Integer-taking constructors it can never receive null.
     */
    public void setMasterProductId(int masterProductId) {
        this.masterProductId = masterProductId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    /**
     * Plain int setter, so it can't receive the null that an Integer-taking constructor would fail
     * on.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Filled only by the quick add-on constructor that also takes a PaydiantPromotion. Every other
     * form leaves it null.
     */
    private List<QuickAddonData> mNewRewardsAddonList;

    /**
     * Held apart from updateItemBody although both are FreshOrderPickupCartBody.
     * getmOrderPickupCartBody() and getUpdateItemBody() read different fields, and only
     * setmOrderPickupCartBody() puts a caller-supplied value here.
     */
    private FreshOrderPickupCartBody mOrderPickupCartBody;
    /**
     * One cart line. It is read and written by both getCartItem/setCartItem and
     * getCartItemDetail/setCartItemDetail, so a write through either pair shows through the other.
     */
    private OrderFreshCartSummaryResponse.CartItem cartItem;
    private FreshOrderPickupCartBody updateItemBody;
    /**
     * Filled only by the constructor that also takes the redirect, single-removal and place-order
     * flags. The two other list-taking constructors store into cartItems instead, so
     * getCartItemsArray() is null for them.
     */
    private ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItemsArray;
    private boolean singleProductRemoved;
    private OrderFreshCartSummaryResponse orderFreshCartSummaryResponse;
    /**
     * Filled by the listener-plus-list form and by the update-body-plus-list form. The latter
     * receives an ArrayList but keeps it here, not in cartItemsArray.
     */
    private List<OrderFreshCartSummaryResponse.CartItem> cartItems;
    private boolean isPlaceOrderClicked;
    /**
     * Filled with fulfillmentType by the store-selection forms. The form that takes only a store
     * and a fulfillment type leaves it null.
     */
    private NearestLocationResponse nearestLocationResponse;
    /**
     * Set by four forms: the update-body list form, the cart-availability form and both
     * store-change forms with a redirect flag. It is false elsewhere.
     */
    private boolean redirectToMenu;
    private boolean isModalCTAClicked;
    private boolean isAnyItemAvailable;
    private Offer appliedOffers;
    /**
     * Plain String with no check against known values; whatever the caller passes is returned
     * unchanged by getFulfillmentType().
     */
    private String fulfillmentType;
    /**
     * Stored by every constructor exactly as passed, null included; this class calls nothing on
     * it.
     */
    private BasePresenter basicPresenter;
    private String categoryName;
    private MasterProductGroupItem selectedProduct;
    /**
     * Modifier options list shared by the two edit-product forms and the quantity-options-combo
     * form; null for the rest.
     */
    private List<ModifierOptions> options;
    private boolean customized;
    /**
     * Filled by the offer-swap form and, under a different parameter name, by the expired-offer
     * form. Its contents therefore depend on which constructor was used.
     */
    private ArrayList<Offer> offersToRemove;
    private ArrayList<PaydiantPromotion> offerAdd;
    private PaydiantPromotion paydiantPromotion;
    /**
     * Chosen store. It is filled by the store-selection, update-body and promotion-with-store
     * forms, and is null otherwise.
     */
    private ROStore roStoreSelected;
    private List<String> items;
    private String promoCode;
    private Context context;
    /**
     * Declared flavor first, but every constructor that takes these lists selectedSize before
     * selectedFlavor. Because both are DrinkData, swapping the two arguments still compiles and
     * silently reverses them.
     */
    private DrinkData selectedFlavor, selectedSize;
    /**
     * No private modifier, so other classes in this package can read and write it directly,
     * bypassing the accessors. The same holds for mCartOption and ingredientsMissing.
     */
    boolean leftCallToAction;
    private boolean isDelivery;
    private boolean viewUpdateFlags;
    /**
     * Filled only by the certificate form, together with forfeitable. Any other form leaves it
     * false.
     */
    private boolean shouldRemoveAllCertsFromCart;
    /**
     * Set by the three purchase-summary forms along with isSingleItemAdded; 0 otherwise, which is
     * also a valid position, so 0 alone doesn't show it was supplied.
     */
    private int position;
    private PurchaseSummary purchaseSummary;
    private boolean isSingleItemAdded;
    private BasicResponse basicResponse;
    private ArrayList<Certificate> rewards;
    private List<Certificate> certificateList;
    /**
     * No constructor takes this list; it stays null unless setRewardsSelectedList() is called. The
     * rewards and certificateList fields beside it come from the certificate form.
     */
    private ArrayList<Certificate> rewardsSelectedList;
    /**
     * Defaults to 0.0. The forms without a price leave it there, so 0.0 can mean either a zero
     * price or no price given.
     */
    private double price;
    List<CartOption> mCartOption;
    private boolean shouldSkipMenu;
    boolean ingredientsMissing;
    /**
     * Filled only by the cart-summary form that takes a CartSummaryListener, next to
     * clearPromoCode and isDelivery.
     */
    private boolean isFromApplyPromoCode;
    /**
     * Remove-request body. Five forms fill it: the remove-one-item form, the update-body list
     * form, the edit-product form with a listener-free remove request, the drink-edit form and the
     * cart-availability form.
     */
    private RemoveCartItemRequest removeCartItemRequestAWS;
    private ProgressDialog dialog;
    /**
     * Passed to every constructor and kept as given. Nothing in this class branches on it; it
     * exists only for the code that receives the object.
     */
    private int caseItem;
    /**
     * Filled only by the two quick add-on forms; 0 otherwise, which is also a valid first
     * position.
     */
    private int quickAddOnSelectedPositon;
    /**
     * Both flags and updatedQty are set together by the two quantity-change forms, one with and
     * one without a cart item; all three stay at defaults elsewhere.
     */
    private boolean isQtyIncreased, isMealRemoved;
    private int updatedQty;
    /**
     * Filled only by the constructor that takes a FreshProductDetailsResponse as its first
     * argument.
     */
    private FreshProductDetailsResponse productDetailResponse;
    private AdobePromotion adobePromotion;
    private String productName;
    /**
     * Text product id used by most product forms. Independent of productId, so setting one never
     * updates the other.
     */
    private String productIdStr;
    /**
     * clearPromoCode comes only from the cart-summary form and isStoreChangeScenario only from the
     * store-change form that also takes shouldSkipMenu.
     */
    private boolean clearPromoCode, isStoreChangeScenario;
    private boolean forfeitable;
    private String activityName;
    private boolean isFromLastErrorModal;
    private String mButtonName;
    /**
     * Filled only by the promotion form that also takes an AdobePromotion and a promo code.
     */
    private VoucherInquiryResponse.OffersList voucherOfferList;
    /**
     * A Combo, unlike the combo field below, which is OrderFreshCartSummaryResponse.Combo. Only
     * the drink-edit form with a cart item fills this one.
     */
    private Combo combos;
    /**
     * No constructor takes either presenter; both stay null unless setStoreDetailPresenter() or
     * setDashboardPresenter() is called.
     */
    private StoreDetailsPresenter storeDetailPresenter;
    private DashboardPresenter dashboardPresenter;
    private boolean dineIn;
    private Activity activity;
    /**
     * Cart-summary combo. Several constructors name their parameter combos yet store it here, so
     * the parameter type decides the field, not its name.
     */
    private OrderFreshCartSummaryResponse.Combo combo;
    private Storage mStorage;
    private OrderPlatform mOrderPlatform;
    private AzurePlatform mAzurePlatform;
    private Session session;
    private MBoxABTestPlatform abTestPlatform;
    private CheckoutPresenter.CartRequestTag listener;
    /**
     * Filled only by the cart-summary form. Unlike the CartRequestTag listener passed to other
     * forms, this one is kept and returned.
     */
    private OrderFlowPresenter.CartSummaryListener cartSummaryListener;
    /**
     * Filled only by the two favorite forms that also take a combo and ingredientsMissing.
     */
    private List<FreshFavoriteItem.Item.PortionData> portionData;

    /**
     * Filled only by the toggle form, together with viewUpdateFlags.
     */
    private boolean toggleStatus;

    /**
     * Filled by the two favorite forms whose favoriteId follows productName. The favorite form
     * without that parameter leaves it null.
     */
    private String favoriteId;


    /**
     * Quantity-change form without a cart item: cartItem stays null, unlike the form that takes
     * the cart item first. The shared trailing block comes in at least three orders: caseItem
     * first, caseItem between the Azure platform and the presenter, or the platforms first.
     * Matching a call by position alone is error-prone.
     */
    public UpdateCartData(CheckoutPresenter.CartRequestTag listener, boolean isQtyIncrease, boolean isMealRemoved, int updatedQty,
                          int caseItem, Activity activity, Storage mStorage, OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          BasePresenter basicPresenter, ProgressDialog dialog) {
        this.updatedQty = updatedQty;
        this.isQtyIncreased = isQtyIncrease;
        this.dialog = dialog;
        this.isMealRemoved = isMealRemoved;
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.activity = activity;
    }

    /**
     * Batch form: the given list goes into cartItems, so read it back through getCartItems(), not
     * getCartItemsArray().
     */
    public UpdateCartData(CheckoutPresenter.CartRequestTag listener, List<OrderFreshCartSummaryResponse.CartItem> cartItems, int caseItem,
                          Activity activity, Storage mStorage, OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.cartItems = cartItems;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Numeric-id add form and the only constructor that fills productId. The int quantity is
     * boxed, so getQuantity() is non-null here. The four leading ints share one type, so swapping
     * them compiles without warning.
     */
    public UpdateCartData(int productId, int quantity, int categoryId, int masterProductId, boolean continueShopping,
                          Activity activity, Storage mStorage, OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.productId = productId;
        this.quantity = quantity;
        this.categoryId = categoryId;
        this.masterProductId = masterProductId;
        this.continueShopping = continueShopping;
        this.activity = activity;
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
    }

    /**
     * Favorite reorder form without a favorite id. categoryId and masterProductId unbox into int
     * fields, so null for either throws NullPointerException here. quantity stays boxed and may be
     * null. The variant with favoriteId after productName stores the same fields plus that id.
     */
    public UpdateCartData(String productIdStr, double price, Integer quantity, List<FreshFavoriteItem.Item.PortionData> portionData,
                          OrderFreshCartSummaryResponse.Combo combo, Integer categoryId, Integer masterProductId, String productName,
                          boolean ingredientsMissing, List<CartOption> mCartOption, Activity activity, Storage mStorage,
                          OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform, int caseItem,
                          BasePresenter basicPresenter, ProgressDialog dialog) {
        this.productIdStr = productIdStr;
        this.price = price;
        this.quantity = quantity;
        this.categoryId = categoryId;
        this.masterProductId = masterProductId;
        this.portionData = portionData;
        this.caseItem = caseItem;
        this.combo = combo;
        this.productName = productName;
        this.ingredientsMissing = ingredientsMissing;
        this.mCartOption = mCartOption;
        this.activity = activity;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
    }

    /**
     * Holds only the shared context: every field it fills is also filled by the Activity-first
     * context-only form that follows, so both produce equivalent objects.
     */
    public UpdateCartData(CheckoutPresenter.CartRequestTag listener, int caseItem, Activity activity,
                          Storage mStorage, OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Context-only form; every scenario field keeps its default.
     */
    public UpdateCartData(Activity activity, Storage mStorage, OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Store form that also carries an earlier response. It is the only constructor that fills
     * basicResponse, and it keeps it beside the chosen store, update body, fulfillment type and
     * nearest location.
     */
    public UpdateCartData(BasicResponse basicResponse, ROStore roStoreSelected, FreshOrderPickupCartBody updateItemBody,
                          String fulfillmentType, NearestLocationResponse nearestLocationResponse,
                          Activity activity, Storage mStorage, OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
        this.roStoreSelected = roStoreSelected;
        this.updateItemBody = updateItemBody;
        this.fulfillmentType = fulfillmentType;
        this.nearestLocationResponse = nearestLocationResponse;
        this.basicResponse = basicResponse;
    }

    /**
     * Certificate form and the only one filling rewards, certificateList, forfeitable and
     * shouldRemoveAllCertsFromCart. rewardsSelectedList is left null.
     */
    public UpdateCartData(ArrayList<Certificate> rewards, List<Certificate> certificateList, boolean forfeitable,
                          boolean shouldRemoveAllCertsFromCart, Activity activity, Storage mStorage,
                          OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform, int caseItem,
                          BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
        this.rewards = rewards;
        this.certificateList = certificateList;
        this.forfeitable = forfeitable;
        this.shouldRemoveAllCertsFromCart = shouldRemoveAllCertsFromCart;
    }

    /**
     * Remove-one-item form: pairs the cart line with its remove request and fills nothing else
     * beyond the shared context.
     */
    public UpdateCartData(OrderFreshCartSummaryResponse.CartItem cartItem, RemoveCartItemRequest removeCartItemRequestAWS,
                          Activity activity, Storage mStorage, OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
        this.cartItem = cartItem;
        this.removeCartItemRequestAWS = removeCartItemRequestAWS;

    }

    /**
     * Update-body form with a list: the ArrayList goes into cartItems, so getCartItemsArray()
     * returns null for this form. It is one of the two constructors that fill updateItemBody.
     */
    public UpdateCartData(ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItems, FreshOrderPickupCartBody updateItemBody,
                          String fulfillmentType, NearestLocationResponse nearestLocationResponse, ROStore roStoreSelected,
                          boolean redirectToMenu, RemoveCartItemRequest removeCartItemRequestAWS,
                          Activity activity, Storage mStorage, OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
        this.removeCartItemRequestAWS = removeCartItemRequestAWS;
        this.cartItems = cartItems;
        this.updateItemBody = updateItemBody;
        this.fulfillmentType = fulfillmentType;
        this.nearestLocationResponse = nearestLocationResponse;
        this.roStoreSelected = roStoreSelected;
        this.redirectToMenu = redirectToMenu;

    }

    /**
     * Edit-product form with a remove request: keeps the old cart line, the chosen product, its
     * options, quantity, combo and the customized and continueShopping flags together.
     */
    public UpdateCartData(OrderFreshCartSummaryResponse.CartItem cartItem, MasterProductGroupItem selectedProduct,
                          List<ModifierOptions> options, Integer quantity, OrderFreshCartSummaryResponse.Combo combo,
                          boolean customized, boolean continueShopping, RemoveCartItemRequest removeCartItemRequestAWS,
                          Activity activity, Storage mStorage, OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
        this.removeCartItemRequestAWS = removeCartItemRequestAWS;
        this.cartItem = cartItem;
        this.selectedProduct = selectedProduct;
        this.options = options;
        this.quantity = quantity;
        this.combo = combo;
        this.customized = customized;
        this.continueShopping = continueShopping;
    }

    /**
     * Drink-edit form. Its Combo argument goes into combos, not combo, and the int quantity is
     * boxed. Size comes before flavor in the parameter list.
     */
    public UpdateCartData(OrderFreshCartSummaryResponse.CartItem cartItem, int masterProductId, String productIdStr,
                          double price, DrinkData selectedSize, DrinkData selectedFlavor, int quantity, Combo combos,
                          String productName, RemoveCartItemRequest removeCartItemRequestAWS,
                          Activity activity, Storage mStorage, OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
        this.removeCartItemRequestAWS = removeCartItemRequestAWS;
        this.cartItem = cartItem;
        this.masterProductId = masterProductId;
        this.productIdStr = productIdStr;
        this.price = price;
        this.selectedSize = selectedSize;
        this.selectedFlavor = selectedFlavor;
        this.quantity = quantity;
        this.combos = combos;
        this.productName = productName;
    }

    /**
     * Cart-availability form and the only one filling cartItemsArray and
     * orderFreshCartSummaryResponse. Its first parameter is named cartItems but lands in
     * cartItemsArray, so getCartItems() returns null here.
     */
    public UpdateCartData(ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItems, boolean redirectToMenu,
                          boolean singleProductRemoved, boolean isPlaceOrderClicked, OrderFreshCartSummaryResponse orderFreshCartSummaryResponse,
                          boolean isModalCTAClicked, boolean isAnyItemAvailable, RemoveCartItemRequest removeCartItemRequestAWS,
                          Activity activity, Storage mStorage, OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
        this.cartItemsArray = cartItems;
        this.redirectToMenu = redirectToMenu;
        this.singleProductRemoved = singleProductRemoved;
        this.isPlaceOrderClicked = isPlaceOrderClicked;
        this.orderFreshCartSummaryResponse = orderFreshCartSummaryResponse;
        this.isModalCTAClicked = isModalCTAClicked;
        this.isAnyItemAvailable = isAnyItemAvailable;
        this.removeCartItemRequestAWS = removeCartItemRequestAWS;
    }

    /**
     * Offer form: the only constructor filling appliedOffers and items, alongside the cart line
     * they refer to.
     */
    public UpdateCartData(Offer appliedOffers, List<String> items, OrderFreshCartSummaryResponse.CartItem cartItem,
                          Activity activity, Storage mStorage, OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
        this.appliedOffers = appliedOffers;
        this.cartItem = cartItem;
        this.items = items;

    }

    /**
     * Offer-swap form: both lists are kept by reference, and paydiantPromotion stays null.
     */
    public UpdateCartData(ArrayList<Offer> offersToRemove, ArrayList<PaydiantPromotion> offerAdd,
                          Activity activity, Storage mStorage, OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
        this.offersToRemove = offersToRemove;
        this.offerAdd = offerAdd;
    }

    /**
     * Promotion form with store and delivery flag. It is one of the two forms that set isDelivery;
     * the other is the cart-summary form.
     */
    public UpdateCartData(PaydiantPromotion paydiantPromotion, boolean leftCallToAction, ROStore roStoreSelected, boolean isDelivery,
                          Activity activity, Storage mStorage, OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
        this.paydiantPromotion = paydiantPromotion;
        this.roStoreSelected = roStoreSelected;
        this.leftCallToAction = leftCallToAction;
        this.isDelivery = isDelivery;
    }

    /**
     * Promo-code form. appliedOffer lands in paydiantPromotion and adobePromo in adobePromotion.
     * It is the only constructor that fills voucherOfferList, adobePromotion and promoCode.
     */
    public UpdateCartData(PaydiantPromotion appliedOffer, VoucherInquiryResponse.OffersList voucherOfferList,
                          AdobePromotion adobePromo, String promoCode,
                          Activity activity, Storage mStorage, OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
        this.paydiantPromotion = appliedOffer;
        this.voucherOfferList = voucherOfferList;
        this.adobePromotion = adobePromo;
        this.promoCode = promoCode;
    }

    /**
     * Single-promotion form: only paydiantPromotion is filled beyond the shared context.
     */
    public UpdateCartData(PaydiantPromotion appliedOffer, Activity activity, Storage mStorage,
                          OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
        this.paydiantPromotion = appliedOffer;

    }

    /**
     * Expired-offer form: expiredOfferList is stored in offersToRemove and selectedOffer in
     * paydiantPromotion. getOffersToRemove() therefore returns the expired list for objects built
     * this way.
     */
    public UpdateCartData(ArrayList<Offer> expiredOfferList, PaydiantPromotion selectedOffer, Activity activity, Storage mStorage,
                          OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
        this.offersToRemove = expiredOfferList;
        this.paydiantPromotion = selectedOffer;
    }

    /**
     * Dine-in form with the order and Azure platforms. A call that passes null literals for both
     * the fourth and fifth arguments matches this and the session-taking form equally and won't
     * compile without a cast.
     */
    public UpdateCartData(boolean dineIn, Activity activity, Storage mStorage, OrderPlatform mOrderPlatform,
                          AzurePlatform mAzurePlatform, int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
        this.dineIn = dineIn;
    }

    /**
     * A dine-in form with the session and the A/B test platform in the places where the other
     * dine-in form takes the order and Azure platforms, so getmOrderPlatform() and
     * getmAzurePlatform() stay null for this instance: a replay needs the other form.
     */
    public UpdateCartData(boolean dineIn, Activity activity, Storage mStorage, Session session,
                          MBoxABTestPlatform abTestPlatform, int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.session = session;
        this.abTestPlatform = abTestPlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
        this.dineIn = dineIn;
    }

    /**
     * Store-selection form: chosen store, fulfillment type and nearest location, with
     * redirectToMenu left false.
     */
    public UpdateCartData(ROStore roStoreSelected, String fulfillmentType, NearestLocationResponse nearestLocationResponse,
                          Activity activity, Storage mStorage, OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
        this.roStoreSelected = roStoreSelected;
        this.fulfillmentType = fulfillmentType;
        this.nearestLocationResponse = nearestLocationResponse;
    }

    /**
     * Product lookup form. categoryId and masterProductId unbox into int fields, so null for
     * either throws NullPointerException. quantity stays null.
     */
    public UpdateCartData(String productIdStr, Integer categoryId,
                          Integer masterProductId, Activity activity, Storage mStorage, OrderPlatform mOrderPlatform,
                          AzurePlatform mAzurePlatform, int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
        this.masterProductId = masterProductId;
        this.productIdStr = productIdStr;
        this.categoryId = categoryId;
    }

    /**
     * Add form with customization and category name. quantity is kept boxed as passed, so it may
     * be null, while the int category and master ids cannot be.
     */
    public UpdateCartData(String productIdStr, Integer quantity, boolean customized, int categoryId,
                          int masterProductId, boolean continueShopping, String categoryName,
                          Activity activity, Storage mStorage, OrderPlatform mOrderPlatform,
                          AzurePlatform mAzurePlatform, int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
        this.productIdStr = productIdStr;
        this.quantity = quantity;
        this.categoryId = categoryId;
        this.customized = customized;
        this.masterProductId = masterProductId;
        this.continueShopping = continueShopping;
        this.categoryName = categoryName;
    }

    /**
     * Quick add-on form with a cart line. The Double price unboxes into the double field, so a
     * null price throws NullPointerException during construction.
     */
    public UpdateCartData(String productName, String productIdStr, Double price, Integer quantity, int categoryId,
                          int masterProductId, OrderFreshCartSummaryResponse.CartItem cartItem, String categoryName, int quickAddOnSelectedPositon,
                          Activity activity, Storage mStorage, OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
        this.masterProductId = masterProductId;
        this.productIdStr = productIdStr;
        this.quantity = quantity;
        this.categoryId = categoryId;
        this.productName = productName;
        this.price = price;
        this.cartItem = cartItem;
        this.categoryName = categoryName;
        this.quickAddOnSelectedPositon = quickAddOnSelectedPositon;

    }

    /**
     * String-id add form: like the numeric-id form but keeps the id in productIdStr and the
     * quantity boxed as passed.
     */
    public UpdateCartData(String productIdStr, Integer quantity, int categoryId, int masterProductId,
                          boolean continueShopping, Activity activity, Storage mStorage, OrderPlatform mOrderPlatform,
                          AzurePlatform mAzurePlatform, int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
        this.masterProductId = masterProductId;
        this.productIdStr = productIdStr;
        this.quantity = quantity;
        this.continueShopping = continueShopping;
        this.categoryId = categoryId;

    }

    /**
     * Drink add form: size precedes flavor, the int quantity is boxed, and no cart line or combo
     * is kept.
     */
    public UpdateCartData(int masterProductId, String productIdStr, double price, DrinkData selectedSize,
                          DrinkData selectedFlavor, int quantity, boolean continueShopping, String productName,
                          Activity activity, Storage mStorage, OrderPlatform mOrderPlatform,
                          AzurePlatform mAzurePlatform, int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
        this.productName = productName;
        this.masterProductId = masterProductId;
        this.productIdStr = productIdStr;
        this.price = price;
        this.selectedSize = selectedSize;
        this.selectedFlavor = selectedFlavor;
        this.quantity = quantity;
        this.continueShopping = continueShopping;
    }

    /**
     * Favorite reorder form with a favorite id. The Integer category and master ids unbox as in
     * the form without the id, so null for either throws NullPointerException.
     */
    public UpdateCartData(String productIdStr, double price, Integer quantity, List<FreshFavoriteItem.Item.PortionData> portionData,
                          OrderFreshCartSummaryResponse.Combo combo, Integer categoryId, Integer masterProductId,
                          String productName, String favoriteId, boolean ingredientsMissing, List<CartOption> mCartOption,
                          Activity activity, Storage mStorage, OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
        this.productIdStr = productIdStr;
        this.price = price;
        this.quantity = quantity;
        this.categoryId = categoryId;
        this.productName = productName;
        this.favoriteId = favoriteId;
        this.masterProductId = masterProductId;
        this.ingredientsMissing = ingredientsMissing;
        this.mCartOption = mCartOption;
        this.combo = combo;
        this.portionData = portionData;

    }

    /**
     * Name-and-id form: no quantity, price or cart line, so getQuantity() returns null and
     * getPrice() returns 0.0.
     */
    public UpdateCartData(String productName, String productIdStr, int categoryId, int masterProductId,
                          Activity activity, Storage mStorage, OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.productName = productName;
        this.productIdStr = productIdStr;
        this.categoryId = categoryId;
        this.masterProductId = masterProductId;
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Only constructor filling removedPoints and removedAmount. Note the order: points first, then
     * amount, both plain ints followed by caseItem, so the three ints can be swapped without a
     * compile error.
     */
    public UpdateCartData(int removedPoints, int removedAmount, int caseItem, Activity activity, Storage mStorage,
                          OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform, BasePresenter basicPresenter,
                          ProgressDialog dialog) {
        this.removedAmount = removedAmount;
        this.removedPoints = removedPoints;
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Toggle form and the only constructor setting toggleStatus and viewUpdateFlags.
     */
    public UpdateCartData(CheckoutPresenter.CartRequestTag listener, boolean toggleStatus, boolean viewUpdateFlags,
                          int caseItem, Activity activity, Storage mStorage, OrderPlatform mOrderPlatform,
                          AzurePlatform mAzurePlatform, BasePresenter basicPresenter, ProgressDialog dialog) {
        // updateItemBody is not set by this constructor, so this copies its current (unset) value.
        this.mOrderPickupCartBody = updateItemBody;
        this.toggleStatus = toggleStatus;
        this.viewUpdateFlags = viewUpdateFlags;
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;

    }

    /**
     * Quantity-change form that keeps the cart line being changed, next to updatedQty and the
     * increase and meal-removed flags.
     */
    public UpdateCartData(OrderFreshCartSummaryResponse.CartItem cartItem, int updatedQty, CheckoutPresenter.CartRequestTag listener,
                          boolean isQtyIncreased, boolean isMealRemoved,
                          int caseItem, Activity activity, Storage mStorage, OrderPlatform mOrderPlatform,
                          AzurePlatform mAzurePlatform, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.updatedQty = updatedQty;
        this.isQtyIncreased = isQtyIncreased;
        this.isMealRemoved = isMealRemoved;
        this.cartItem = cartItem;
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Favorite form without portions, combo or ingredientsMissing, which keep their defaults. The
     * Integer category and master ids unbox into int fields and must not be null.
     */
    public UpdateCartData(String productIdStr, double price, Integer quantity, Integer categoryId, Integer masterProductId, String productName, String favoriteId, List<CartOption> mCartOption,
                          Activity activity, Storage mStorage, OrderPlatform mOrderPlatform,
                          AzurePlatform mAzurePlatform, int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.productIdStr = productIdStr;
        this.price = price;
        this.quantity = quantity;
        this.categoryId = categoryId;
        this.productName = productName;
        this.favoriteId = favoriteId;
        this.masterProductId = masterProductId;
        this.mCartOption = mCartOption;
        this.activity = activity;

        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
    }

    /**
     * Product-details form: keeps only the details response beyond the shared context.
     */
    public UpdateCartData(FreshProductDetailsResponse productDetailResponse, Activity activity, Storage mStorage,
                          OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          int caseItem, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.productDetailResponse = productDetailResponse;
        this.activity = activity;

        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
    }

    /**
     * Quick add-on rewards form: the only constructor filling mNewRewardsAddonList. Its price
     * comes first as a plain double, unlike the other quick add-on form.
     */
    public UpdateCartData(double price, String productIdStr, Integer quantity, int categoryId, int masterProductId,
                          String categoryName, int quickAddOnSelectedPositon, PaydiantPromotion paydiantPromotion,
                          List<QuickAddonData> mNewRewardsAddonList, Activity activity, Storage mStorage,
                          OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform, int caseItem,
                          BasePresenter basicPresenter, ProgressDialog dialog) {
        this.productIdStr = productIdStr;
        this.price = price;
        this.quantity = quantity;
        this.categoryId = categoryId;
        this.masterProductId = masterProductId;
        this.categoryName = categoryName;
        this.quickAddOnSelectedPositon = quickAddOnSelectedPositon;
        this.paydiantPromotion = paydiantPromotion;
        this.mNewRewardsAddonList = mNewRewardsAddonList;
        this.activity = activity;

        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
    }

    /**
     * Cart-summary form: the only constructor that keeps a listener, here the CartSummaryListener,
     * next to clearPromoCode, isFromApplyPromoCode and isDelivery.
     */
    public UpdateCartData(OrderFlowPresenter.CartSummaryListener cartSummaryListener, boolean clearPromoCode,
                          boolean isFromApplyPromoCode, boolean isDelivery, int caseItem,
                          Activity activity, Storage mStorage, OrderPlatform mOrderPlatform,
                          AzurePlatform mAzurePlatform, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.cartSummaryListener = cartSummaryListener;
        this.clearPromoCode = clearPromoCode;
        this.isFromApplyPromoCode = isFromApplyPromoCode;
        this.isDelivery = isDelivery;
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Drink size-and-flavor form: keeps only the two DrinkData values and a boxed quantity, which
     * may be null.
     */
    public UpdateCartData(DrinkData selectedSize, DrinkData selectedFlavor, Integer quantity,
                          int caseItem, Activity activity, Storage mStorage, OrderPlatform mOrderPlatform,
                          AzurePlatform mAzurePlatform, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.selectedSize = selectedSize;
        this.selectedFlavor = selectedFlavor;
        this.quantity = quantity;
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Cart-line-and-combo form. The parameter named combos is stored in combo, so read it with
     * getCombo(), not getCombos().
     */
    public UpdateCartData(OrderFreshCartSummaryResponse.CartItem cartItem, OrderFreshCartSummaryResponse.Combo combos,
                          OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          int caseItem, Activity activity, Storage mStorage, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.cartItem = cartItem;
        this.combo = combos;
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Edit-product form without a remove request. As in the form above, combos goes into combo.
     */
    public UpdateCartData(MasterProductGroupItem selectedProduct, Integer quantity, List<ModifierOptions> options,
                          OrderFreshCartSummaryResponse.CartItem cartItem, OrderFreshCartSummaryResponse.Combo combos,
                          boolean customized, OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          int caseItem, Activity activity, Storage mStorage, BasePresenter basicPresenter, ProgressDialog dialog) {

        this.selectedProduct = selectedProduct;
        this.quantity = quantity;
        this.options = options;
        this.customized = customized;
        this.cartItem = cartItem;
        this.combo = combos;
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;

    }

    /**
     * Store-change form and the only one filling isStoreChangeScenario and shouldSkipMenu, along
     * with the store, fulfillment type, nearest location and redirect flag.
     */
    public UpdateCartData(String fulfillmentType, NearestLocationResponse nearestLocationResponse,
                          ROStore roStoreSelected, boolean redirectToMenu, boolean isStoreChangeScenario,
                          boolean shouldSkipMenu, OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          int caseItem, Activity activity, Storage mStorage, BasePresenter basicPresenter, ProgressDialog dialog) {

        this.nearestLocationResponse = nearestLocationResponse;
        this.roStoreSelected = roStoreSelected;
        this.redirectToMenu = redirectToMenu;
        this.isStoreChangeScenario = isStoreChangeScenario;
        this.shouldSkipMenu = shouldSkipMenu;
        this.fulfillmentType = fulfillmentType;
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Quantity-options-combo form: no cart line or product, so getSelectedProduct() and
     * getCartItem() stay null.
     */
    public UpdateCartData(Integer quantity, List<ModifierOptions> options, OrderFreshCartSummaryResponse.Combo combo,
                          OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform, int caseItem,
                          Activity activity, Storage mStorage, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.quantity = quantity;
        this.options = options;
        this.combo = combo;
        this.dialog = dialog;
        this.activity = activity;

    }

    /**
     * Store-and-fulfillment form without a nearest location, so getNearestLocationResponse()
     * returns null.
     */
    public UpdateCartData(ROStore roStoreSelected, String fulfillmentType, OrderPlatform mOrderPlatform,
                          AzurePlatform mAzurePlatform, int caseItem, Activity activity, Storage mStorage, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.roStoreSelected = roStoreSelected;
        this.fulfillmentType = fulfillmentType;
        this.dialog = dialog;
        this.activity = activity;

    }

    /**
     * Store-change form with a redirect flag but without the store-change and skip-menu flags,
     * which stay false.
     */
    public UpdateCartData(String fulfillmentType, NearestLocationResponse nearestLocationResponse,
                          ROStore roStoreSelected, boolean redirectToMenu, OrderPlatform mOrderPlatform,
                          AzurePlatform mAzurePlatform, int caseItem, Activity activity, Storage mStorage, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;
        this.fulfillmentType = fulfillmentType;
        this.nearestLocationResponse = nearestLocationResponse;
        this.roStoreSelected = roStoreSelected;
        this.redirectToMenu = redirectToMenu;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Purchase-summary form with activity name and last-error flag; context stays null, unlike the
     * next form.
     */
    public UpdateCartData(PurchaseSummary purchaseSummary, String activityName,
                          boolean isSingleItemAdded, int position, boolean isFromLastErrorModal, OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          int caseItem, Activity activity, Storage mStorage, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;

        this.isSingleItemAdded = isSingleItemAdded;
        this.position = position;
        this.purchaseSummary = purchaseSummary;
        this.activityName = activityName;
        this.isFromLastErrorModal = isFromLastErrorModal;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Same fields as the form above plus context, the only constructor filling it. Context sits
     * between Activity and Storage in the parameter list.
     */
    public UpdateCartData(PurchaseSummary purchaseSummary, String activityName,
                          boolean isSingleItemAdded, int position, boolean isFromLastErrorModal, OrderPlatform mOrderPlatform, AzurePlatform mAzurePlatform,
                          int caseItem, Activity activity, Context context, Storage mStorage, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.context = context;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;

        this.isSingleItemAdded = isSingleItemAdded;
        this.position = position;
        this.purchaseSummary = purchaseSummary;
        this.activityName = activityName;
        this.isFromLastErrorModal = isFromLastErrorModal;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Purchase-summary form with a button name instead of an activity name; the only constructor
     * filling mButtonName.
     */
    public UpdateCartData(PurchaseSummary purchaseSummary, boolean isSingleItemAdded, int position, String mButtonName, OrderPlatform mOrderPlatform,
                          AzurePlatform mAzurePlatform, int caseItem, Activity activity, Storage mStorage, BasePresenter basicPresenter, ProgressDialog dialog) {
        this.caseItem = caseItem;
        this.mStorage = mStorage;
        this.mOrderPlatform = mOrderPlatform;
        this.mAzurePlatform = mAzurePlatform;
        this.basicPresenter = basicPresenter;

        this.isSingleItemAdded = isSingleItemAdded;
        this.position = position;
        this.mButtonName = mButtonName;
        this.purchaseSummary = purchaseSummary;
        this.dialog = dialog;
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public AdobePromotion getAdobePromotion() {
        return adobePromotion;
    }

    public void setAdobePromotion(AdobePromotion adobePromotion) {
        this.adobePromotion = adobePromotion;
    }

    public boolean isAnyItemAvailable() {
        return isAnyItemAvailable;
    }

    public void setAnyItemAvailable(boolean anyItemAvailable) {
        isAnyItemAvailable = anyItemAvailable;
    }

    public Offer getAppliedOffers() {
        return appliedOffers;
    }

    public void setAppliedOffers(Offer appliedOffers) {
        this.appliedOffers = appliedOffers;
    }

    public BasePresenter getBasicPresenter() {
        return basicPresenter;
    }

    public void setBasicPresenter(BasePresenter basicPresenter) {
        this.basicPresenter = basicPresenter;
    }

    public BasicResponse getBasicResponse() {
        return basicResponse;
    }

    public void setBasicResponse(BasicResponse basicResponse) {
        this.basicResponse = basicResponse;
    }

    public OrderFreshCartSummaryResponse.CartItem getCartItem() {
        return cartItem;
    }

    public void setCartItem(OrderFreshCartSummaryResponse.CartItem cartItem) {
        this.cartItem = cartItem;
    }

    /**
     * Alias of getCartItem(): both return the same cartItem field.
     */
    public OrderFreshCartSummaryResponse.CartItem getCartItemDetail() {
        return cartItem;
    }

    /**
     * Writes the same field as setCartItem().
     */
    public void setCartItemDetail(OrderFreshCartSummaryResponse.CartItem cartItem) {
        this.cartItem = cartItem;
    }

    /**
     * Null for the cart-availability form, whose list is read through getCartItemsArray().
     */
    public List<OrderFreshCartSummaryResponse.CartItem> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<OrderFreshCartSummaryResponse.CartItem> cartItems) {
        this.cartItems = cartItems;
    }

    /**
     * Non-null only for the cart-availability form or after setCartItemsArray().
     */
    public ArrayList<OrderFreshCartSummaryResponse.CartItem> getCartItemsArray() {
        return cartItemsArray;
    }

    public void setCartItemsArray(ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItemsArray) {
        this.cartItemsArray = cartItemsArray;
    }

    public OrderFlowPresenter.CartSummaryListener getCartSummaryListener() {
        return cartSummaryListener;
    }

    public void setCartSummaryListener(OrderFlowPresenter.CartSummaryListener cartSummaryListener) {
        this.cartSummaryListener = cartSummaryListener;
    }

    /**
     * Returned exactly as passed to the constructor or to setCaseItem().
     */
    public int getCaseItem() {
        return caseItem;
    }

    public void setCaseItem(int caseItem) {
        this.caseItem = caseItem;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<Certificate> getCertificateList() {
        return certificateList;
    }

    public void setCertificateList(List<Certificate> certificateList) {
        this.certificateList = certificateList;
    }

    /**
     * Returns the OrderFreshCartSummaryResponse.Combo, filled by the favorite, edit-product,
     * cart-line-and-combo and quantity-options-combo forms.
     */
    public OrderFreshCartSummaryResponse.Combo getCombo() {
        return combo;
    }

    public void setCombo(OrderFreshCartSummaryResponse.Combo combo) {
        this.combo = combo;
    }

    /**
     * Returns the Combo type, filled only by the drink-edit form.
     */
    public Combo getCombos() {
        return combos;
    }

    public void setCombos(Combo combos) {
        this.combos = combos;
    }

    /**
     * Separate from getActivity(). It is non-null only for the purchase-summary form that takes a
     * Context, or after setContext().
     */
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isCustomized() {
        return customized;
    }

    public void setCustomized(boolean customized) {
        this.customized = customized;
    }

    public DashboardPresenter getDashboardPresenter() {
        return dashboardPresenter;
    }

    public void setDashboardPresenter(DashboardPresenter dashboardPresenter) {
        this.dashboardPresenter = dashboardPresenter;
    }

    public boolean isDelivery() {
        return isDelivery;
    }

    public void setDelivery(boolean delivery) {
        isDelivery = delivery;
    }

    /**
     * Can be null if the caller passed no dialog.
     */
    public ProgressDialog getDialog() {
        return dialog;
    }

    public void setDialog(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    public boolean isDineIn() {
        return dineIn;
    }

    public void setDineIn(boolean dineIn) {
        this.dineIn = dineIn;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public boolean isForfeitable() {
        return forfeitable;
    }

    public void setForfeitable(boolean forfeitable) {
        this.forfeitable = forfeitable;
    }

    public boolean isFromApplyPromoCode() {
        return isFromApplyPromoCode;
    }

    public void setFromApplyPromoCode(boolean fromApplyPromoCode) {
        isFromApplyPromoCode = fromApplyPromoCode;
    }

    public boolean isFromLastErrorModal() {
        return isFromLastErrorModal;
    }

    public void setFromLastErrorModal(boolean fromLastErrorModal) {
        isFromLastErrorModal = fromLastErrorModal;
    }

    public String getFulfillmentType() {
        return fulfillmentType;
    }

    public void setFulfillmentType(String fulfillmentType) {
        this.fulfillmentType = fulfillmentType;
    }

    public boolean isIngredientsMissing() {
        return ingredientsMissing;
    }

    public void setIngredientsMissing(boolean ingredientsMissing) {
        this.ingredientsMissing = ingredientsMissing;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public boolean isLeftCallToAction() {
        return leftCallToAction;
    }

    public void setLeftCallToAction(boolean leftCallToAction) {
        this.leftCallToAction = leftCallToAction;
    }

    // The listener is never stored; this always returns null.
    public CheckoutPresenter.CartRequestTag getListener() {
        return null;
    }

    /**
     * Ignores its argument, so getListener() is unaffected.
     */
    public void setListener(CheckoutPresenter.CartRequestTag listener) {
    }

    public boolean isMealRemoved() {
        return isMealRemoved;
    }

    public void setMealRemoved(boolean mealRemoved) {
        isMealRemoved = mealRemoved;
    }

    public boolean isModalCTAClicked() {
        return isModalCTAClicked;
    }

    public void setModalCTAClicked(boolean modalCTAClicked) {
        isModalCTAClicked = modalCTAClicked;
    }

    public NearestLocationResponse getNearestLocationResponse() {
        return nearestLocationResponse;
    }

    public void setNearestLocationResponse(NearestLocationResponse nearestLocationResponse) {
        this.nearestLocationResponse = nearestLocationResponse;
    }

    public ArrayList<PaydiantPromotion> getOfferAdd() {
        return offerAdd;
    }

    public void setOfferAdd(ArrayList<PaydiantPromotion> offerAdd) {
        this.offerAdd = offerAdd;
    }

    /**
     * For the expired-offer form this holds the expired list, not offers chosen for removal.
     */
    public ArrayList<Offer> getOffersToRemove() {
        return offersToRemove;
    }

    public void setOffersToRemove(ArrayList<Offer> offersToRemove) {
        this.offersToRemove = offersToRemove;
    }

    public List<ModifierOptions> getOptions() {
        return options;
    }

    public void setOptions(List<ModifierOptions> options) {
        this.options = options;
    }

    public OrderFreshCartSummaryResponse getOrderFreshCartSummaryResponse() {
        return orderFreshCartSummaryResponse;
    }

    public void setOrderFreshCartSummaryResponse(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
        this.orderFreshCartSummaryResponse = orderFreshCartSummaryResponse;
    }

    /**
     * Filled by several forms under different parameter names: paydiantPromotion, appliedOffer or
     * selectedOffer.
     */
    public PaydiantPromotion getPaydiantPromotion() {
        return paydiantPromotion;
    }

    public void setPaydiantPromotion(PaydiantPromotion paydiantPromotion) {
        this.paydiantPromotion = paydiantPromotion;
    }

    public boolean isPlaceOrderClicked() {
        return isPlaceOrderClicked;
    }

    public void setPlaceOrderClicked(boolean placeOrderClicked) {
        isPlaceOrderClicked = placeOrderClicked;
    }

    public List<FreshFavoriteItem.Item.PortionData> getPortionData() {
        return portionData;
    }

    public void setPortionData(List<FreshFavoriteItem.Item.PortionData> portionData) {
        this.portionData = portionData;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public FreshProductDetailsResponse getProductDetailResponse() {
        return productDetailResponse;
    }

    public void setProductDetailResponse(FreshProductDetailsResponse productDetailResponse) {
        this.productDetailResponse = productDetailResponse;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductIdStr() {
        return productIdStr;
    }

    public void setProductIdStr(String productIdStr) {
        this.productIdStr = productIdStr;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public PurchaseSummary getPurchaseSummary() {
        return purchaseSummary;
    }

    public void setPurchaseSummary(PurchaseSummary purchaseSummary) {
        this.purchaseSummary = purchaseSummary;
    }

    public boolean isQtyIncreased() {
        return isQtyIncreased;
    }

    public void setQtyIncreased(boolean qtyIncreased) {
        isQtyIncreased = qtyIncreased;
    }

    /**
     * May return null, so callers that unbox it need a null check.
     */
    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public int getQuickAddOnSelectedPositon() {
        return quickAddOnSelectedPositon;
    }

    public void setQuickAddOnSelectedPositon(int quickAddOnSelectedPositon) {
        this.quickAddOnSelectedPositon = quickAddOnSelectedPositon;
    }

    public boolean isRedirectToMenu() {
        return redirectToMenu;
    }

    public void setRedirectToMenu(boolean redirectToMenu) {
        this.redirectToMenu = redirectToMenu;
    }

    public RemoveCartItemRequest getRemoveCartItemRequestAWS() {
        return removeCartItemRequestAWS;
    }

    public void setRemoveCartItemRequestAWS(RemoveCartItemRequest removeCartItemRequestAWS) {
        this.removeCartItemRequestAWS = removeCartItemRequestAWS;
    }

    public int getRemovedAmount() {
        return removedAmount;
    }

    public void setRemovedAmount(int removedAmount) {
        this.removedAmount = removedAmount;
    }

    public int getRemovedPoints() {
        return removedPoints;
    }

    public void setRemovedPoints(int removedPoints) {
        this.removedPoints = removedPoints;
    }

    public ArrayList<Certificate> getRewards() {
        return rewards;
    }

    public void setRewards(ArrayList<Certificate> rewards) {
        this.rewards = rewards;
    }

    public ArrayList<Certificate> getRewardsSelectedList() {
        return rewardsSelectedList;
    }

    public void setRewardsSelectedList(ArrayList<Certificate> rewardsSelectedList) {
        this.rewardsSelectedList = rewardsSelectedList;
    }

    public ROStore getRoStoreSelected() {
        return roStoreSelected;
    }

    public void setRoStoreSelected(ROStore roStoreSelected) {
        this.roStoreSelected = roStoreSelected;
    }

    public DrinkData getSelectedFlavor() {
        return selectedFlavor;
    }

    public void setSelectedFlavor(DrinkData selectedFlavor) {
        this.selectedFlavor = selectedFlavor;
    }

    public MasterProductGroupItem getSelectedProduct() {
        return selectedProduct;
    }

    public void setSelectedProduct(MasterProductGroupItem selectedProduct) {
        this.selectedProduct = selectedProduct;
    }

    public DrinkData getSelectedSize() {
        return selectedSize;
    }

    public void setSelectedSize(DrinkData selectedSize) {
        this.selectedSize = selectedSize;
    }

    public boolean isShouldRemoveAllCertsFromCart() {
        return shouldRemoveAllCertsFromCart;
    }

    public void setShouldRemoveAllCertsFromCart(boolean shouldRemoveAllCertsFromCart) {
        this.shouldRemoveAllCertsFromCart = shouldRemoveAllCertsFromCart;
    }

    public boolean isShouldSkipMenu() {
        return shouldSkipMenu;
    }

    public void setShouldSkipMenu(boolean shouldSkipMenu) {
        this.shouldSkipMenu = shouldSkipMenu;
    }

    public boolean isSingleItemAdded() {
        return isSingleItemAdded;
    }

    public void setSingleItemAdded(boolean singleItemAdded) {
        isSingleItemAdded = singleItemAdded;
    }

    public boolean isSingleProductRemoved() {
        return singleProductRemoved;
    }

    public void setSingleProductRemoved(boolean singleProductRemoved) {
        this.singleProductRemoved = singleProductRemoved;
    }

    public boolean isStoreChangeScenario() {
        return isStoreChangeScenario;
    }

    public void setStoreChangeScenario(boolean storeChangeScenario) {
        isStoreChangeScenario = storeChangeScenario;
    }

    public StoreDetailsPresenter getStoreDetailPresenter() {
        return storeDetailPresenter;
    }

    public void setStoreDetailPresenter(StoreDetailsPresenter storeDetailPresenter) {
        this.storeDetailPresenter = storeDetailPresenter;
    }

    public boolean isToggleStatus() {
        return toggleStatus;
    }

    public void setToggleStatus(boolean toggleStatus) {
        this.toggleStatus = toggleStatus;
    }

    /**
     * Filled by the two constructors that take updateItemBody; null for every other form until
     * set.
     */
    public FreshOrderPickupCartBody getUpdateItemBody() {
        return updateItemBody;
    }

    public void setUpdateItemBody(FreshOrderPickupCartBody updateItemBody) {
        this.updateItemBody = updateItemBody;
    }

    public int getUpdatedQty() {
        return updatedQty;
    }

    public void setUpdatedQty(int updatedQty) {
        this.updatedQty = updatedQty;
    }

    public boolean isViewUpdateFlags() {
        return viewUpdateFlags;
    }

    public void setViewUpdateFlags(boolean viewUpdateFlags) {
        this.viewUpdateFlags = viewUpdateFlags;
    }

    public VoucherInquiryResponse.OffersList getVoucherOfferList() {
        return voucherOfferList;
    }

    public void setVoucherOfferList(VoucherInquiryResponse.OffersList voucherOfferList) {
        this.voucherOfferList = voucherOfferList;
    }

    public AzurePlatform getmAzurePlatform() {
        return mAzurePlatform;
    }

    public void setmAzurePlatform(AzurePlatform mAzurePlatform) {
        this.mAzurePlatform = mAzurePlatform;
    }

    public String getmButtonName() {
        return mButtonName;
    }

    public void setmButtonName(String mButtonName) {
        this.mButtonName = mButtonName;
    }

    public List<CartOption> getmCartOption() {
        return mCartOption;
    }

    public void setmCartOption(List<CartOption> mCartOption) {
        this.mCartOption = mCartOption;
    }

    public List<QuickAddonData> getmNewRewardsAddonList() {
        return mNewRewardsAddonList;
    }

    public void setmNewRewardsAddonList(List<QuickAddonData> mNewRewardsAddonList) {
        this.mNewRewardsAddonList = mNewRewardsAddonList;
    }

    /**
     * Reads mOrderPickupCartBody, not updateItemBody; null until setmOrderPickupCartBody() gives
     * it a value.
     */
    public FreshOrderPickupCartBody getmOrderPickupCartBody() {
        return mOrderPickupCartBody;
    }

    public void setmOrderPickupCartBody(FreshOrderPickupCartBody mOrderPickupCartBody) {
        this.mOrderPickupCartBody = mOrderPickupCartBody;
    }

    /**
     * Null for the session-taking dine-in form unless set afterwards.
     */
    public OrderPlatform getmOrderPlatform() {
        return mOrderPlatform;
    }

    public void setmOrderPlatform(OrderPlatform mOrderPlatform) {
        this.mOrderPlatform = mOrderPlatform;
    }

    /**
     * Every constructor stores storage as passed, so this returns whatever the caller supplied,
     * null included.
     */
    public Storage getmStorage() {
        return mStorage;
    }

    public void setmStorage(Storage mStorage) {
        this.mStorage = mStorage;
    }

    /**
     * True only when one of the five continueShopping-taking forms passed true, or after
     * setContinueShopping(true).
     */
    public boolean isContinueShopping() {
        return continueShopping;
    }

    public void setContinueShopping(boolean continueShopping) {
        this.continueShopping = continueShopping;
    }

    /**
     * Filled only by the cart-summary form; false otherwise.
     */
    public boolean isClearPromoCode() {
        return clearPromoCode;
    }

    public void setClearPromoCode(boolean clearPromoCode) {
        this.clearPromoCode = clearPromoCode;
    }
}
