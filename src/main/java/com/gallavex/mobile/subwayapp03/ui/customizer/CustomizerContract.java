/*
 * Every step works on one shared selection list, which getSelection creates on its first read.
 * createChildren and refreshChildren give the steps adapter objects (StepData, BreadData,
 * NutritionData, IngredientsData) that read and change this presenter's fields and keep no state
 * of their own. Adds and removals go through selectOption and removeOption, which also inform the
 * modifier group and mark the item customized. Finishing the last step, or adding explicitly,
 * calls applyChanges: it turns the selection into one cart item and starts an update when the host
 * gives a cart item id, else an add. Both requests answer through onCartUpdated or onCartError,
 * which act only while requestPending is set, so after onBuildCancelled a late answer does
 * nothing.
 */
package com.gallavex.mobile.subwayapp03.ui.customizer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.CustomizerBox;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderAddItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdateCartItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;

import app.bread.ModifierOptionPresenter;
import app.customizer.extras.ProteinBowlCustomizer;
import app.ingredient.picker.IngredientPickerAdapter;
import app.ingredients.IngredientsPresenter;
import app.mvp.BasePresenter;
import app.mvp.CompositePresenter;
import app.mvp.ErrorHandler;
import app.hierarchy.CompositeNode;
import app.nutrition.NutritionPresenter;
import app.ui.ProgressDialog;
import app.util.CartUtils;
import modifier.ModifierPresenter;
import pricing.PricingPresenter;
import size.SizePresenter;
import ui.transition.TransitionHelper;

/**
 * The customizer of one menu item: it holds the item being built (its product, the selected
 * options with their attributes, the quantity) and shows one step at a time (size, bread,
 * modifiers, priced extras, combo, protein bowl, nutrition, ingredients), each of which reads and
 * changes that one selection. Applying the changes adds the item to the cart, or updates the cart
 * item being edited.
 */
public class CustomizerContract extends CompositePresenter<CustomizerContract.CustomizerViewContract, CustomizerContract.CustomizerHost> {

    public final SizePresenter sizeStep;
    public final app.customizer.CustomizerPresenter comboStep;
    public final ProteinBowlCustomizer caloriesStep;
    public final PricingPresenter pricingStep;
    public final ModifierPresenter modifiersStep;
    public final ModifierOptionPresenter breadStep;
    public final NutritionPresenter nutritionStep;
    /**
     * Not final because it needs the host's product: createChildren builds it, so it is null
     * before then and refreshChildren checks for that.
     */
    public IngredientsPresenter ingredientsStep;

    public final AnalyticsManager analyticsManager;
    public final MBoxABTestPlatform mboxABTestPlatform;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final Storage storage;

    /**
     * The item being built; null until the host's product is first read.
     */
    public List<ModifierOptions> selectedOptions;
    /**
     * The selection the customizer started from, restored by resetSelection.
     */
    public List<ModifierOptions> initialOptions;
    /**
     * Set by selectOption and replaceAttribute and cleared only by resetSelection; removeOption
     * leaves it as it was. Several StepData questions (isPremium, isBreadOption, isToastable,
     * isSingleChoice) are about this one option and answer false while it is null.
     */
    public ModifierOptions lastSelectedOption;
    /**
     * Starts at 1, but onStart replaces it with the host's quantity on every start, and the add
     * and update methods set it again from their argument before sending.
     */
    public int quantity = 1;
    /**
     * Set by every change made through this class (select, remove, attribute swaps,
     * notifyDataChanged) and cleared only by resetSelection.
     */
    public boolean customized = false;
    public boolean headerVisible = true;
    /**
     * Written only by onShowLoading, onHideLoading and onBuildCancelled; the showLoading calls
     * made before a request do not set it, so back is blocked only if the view calls
     * onShowLoading.
     */
    public boolean loading = false;
    /**
     * True while an add or update request is out; a cancelled build drops its answer.
     */
    public boolean requestPending = false;
    /**
     * Public and not assigned in this class; steps read it through getCustomizerBox and get null
     * until something sets it.
     */
    public CustomizerBox customizerBox;

    /**
     * Every step except the ingredients step comes in here; that one depends on the host's
     * product, so createChildren builds it later.
     */
    public CustomizerContract(CustomizerViewContract view,
                              SizePresenter sizeStep,
                              app.customizer.CustomizerPresenter comboStep,
                              ProteinBowlCustomizer caloriesStep,
                              PricingPresenter pricingStep,
                              ModifierPresenter modifiersStep,
                              ModifierOptionPresenter breadStep,
                              NutritionPresenter nutritionStep,
                              AnalyticsManager analyticsManager,
                              MBoxABTestPlatform mboxABTestPlatform,
                              OrderPlatform orderPlatform,
                              AzurePlatform azurePlatform,
                              Storage storage) {
        super(view);
        this.sizeStep = sizeStep;
        this.comboStep = comboStep;
        this.caloriesStep = caloriesStep;
        this.pricingStep = pricingStep;
        this.modifiersStep = modifiersStep;
        this.breadStep = breadStep;
        this.nutritionStep = nutritionStep;
        this.analyticsManager = analyticsManager;
        this.mboxABTestPlatform = mboxABTestPlatform;
        this.orderPlatform = orderPlatform;
        this.azurePlatform = azurePlatform;
        this.storage = storage;
        setChildNavigationEnabled(true);
    }

    /**
     * The steps in the order the customizer walks through them.
     */
    @Override
    public BasePresenter[] createChildren() {
        // getProduct reads the host through getNavigator, so children can be created only once the
        // host is in place.
        ingredientsStep = getNavigator().buildIngredientsPresenter(getProduct());
        // The step only exists from here on, so it gets its data source now as well as on each
        // refreshChildren.
        ingredientsStep.attachSupport(new IngredientsData());
        // showNextStep walks this order. With these eight children, leaving index 7 (ingredients)
        // gives 7 + 1 >= 8, so the item is sent to the cart instead.
        return new BasePresenter[]{sizeStep, breadStep, modifiersStep, pricingStep, comboStep, caloriesStep, nutritionStep, ingredientsStep};
    }

    @Override
    public void refreshChildren() {
        // StepData has no fields of its own, so one instance can serve five steps; each of them
        // reads and writes the outer presenter's selection and flags.
        StepData stepData = new StepData();
        sizeStep.attachSupport(stepData);
        comboStep.attachSupport(stepData);
        caloriesStep.attachSupport(stepData);
        pricingStep.attachSupport(stepData);
        modifiersStep.attachSupport(stepData);
        breadStep.attachSupport(new BreadData());
        nutritionStep.attachSupport(new NutritionData());
        // ingredientsStep is null until createChildren has run, and this check lets
        // refreshChildren run before that without a NullPointerException.
        if (ingredientsStep != null) {
            ingredientsStep.attachSupport(new IngredientsData());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Taken from the host on every start, so a quantity held only in this field does not
        // survive a restart.
        quantity = getNavigator().getQty();
        // The opening step is chosen only when no step is current, so a later start keeps the step
        // already shown.
        if (getCurrentChild() == null) {
            // A protein bowl opens on its bowl step, an edited combo item on the combo step, and
            // every other item on its modifiers.
            if (getNavigator().isProteinBowl()) {
                // The checks run in this order, so a protein bowl opened with a combo still starts
                // on the bowl step.
                setInitialChild(caloriesStep);
            } else if (getNavigator().getCartItemCombo() != null) {
                setInitialChild(comboStep);
            } else {
                setInitialChild(modifiersStep);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Nothing leaves the screen while an add or update is on its way.
        if (loading) {
            return false;
        }
        return super.onBackPressed();
    }

    /**
     * Not cached: every call, including those from the step adapters, asks the host again.
     */
    public MasterProductGroupItem getProduct() {
        return getNavigator().getProduct();
    }

    public String getProductName() {
        return getNavigator().getProductName();
    }

    /**
     * The selected options, read on first use: those of the cart item being edited, else the
     * product's default options that are in stock.
     */
    public List<ModifierOptions> getSelection() {
        // Filled on the first call only. A host editing a cart item with options [A, B] gives [A,
        // B], and a new item gives the product's in-stock defaults. initialOptions is taken at the
        // same moment, so resetSelection goes back to the edited item's options. The lists are
        // copies, but the option objects in them are shared, so attributes changed in place by
        // replaceAttribute or swapOption show in the snapshot too.
        if (selectedOptions == null) {
            List<ModifierOptions> cartItemOptions = getNavigator().getCartItemOptions();
            selectedOptions = cartItemOptions != null ? new ArrayList<>(cartItemOptions) : new ArrayList<>(getProduct().getDefaultInStockModifierOptions());
            initialOptions = new ArrayList<>(selectedOptions);
        }
        return selectedOptions;
    }

    /**
     * Compares the group's name with the option's modifierGroupId, ignoring case, and returns the
     * first match in the map's iteration order. Groups with a null name are skipped, and a null
     * option or no match gives null.
     */
    public ModifierGroupMasterProduct findGroup(ModifierOptions option) {
        if (option == null) {
            return null;
        }
        for (ModifierGroupMasterProduct group : getProduct().modifierGroupMasterProduct.values()) {
            if (group.modifierName != null && group.modifierName.equalsIgnoreCase(option.modifierGroupId)) {
                return group;
            }
        }
        return null;
    }

    /**
     * Counts copies by optionId, ignoring case; since selectOption allows duplicates, [X, X, Y]
     * gives 2 for X. Entries with a null optionId are never counted.
     */
    public int countSelected(ModifierOptions option) {
        int count = 0;
        for (ModifierOptions selected : getSelection()) {
            if (selected.optionId != null && selected.optionId.equalsIgnoreCase(option.optionId)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Appends without checking for an existing copy, so selecting X twice leaves two entries. The
     * matching group is told through optionAdded, and isRequired and canAdd later read that
     * group's getSelectedOptionCount.
     */
    public final void selectOption(ModifierOptions option) {
        getSelection().add(option);
        lastSelectedOption = option;
        ModifierGroupMasterProduct group = findGroup(option);
        if (group != null) {
            group.optionAdded();
        }
        customized = true;
    }

    /**
     * Scans from the end and removes only the last entry with the same optionId, ignoring case:
     * [X, Y, X] becomes [X, Y]. When nothing matches, the list, the group and customized all stay
     * as they were.
     */
    public final void removeOption(ModifierOptions option) {
        for (int i = getSelection().size() - 1; i >= 0; i--) {
            if (getSelection().get(i).optionId.equalsIgnoreCase(option.optionId)) {
                getSelection().remove(i);
                ModifierGroupMasterProduct group = findGroup(option);
                if (group != null) {
                    group.optionRemoved();
                }
                customized = true;
                return;
            }
        }
    }

    /**
     * Shows the selection again on the current step.
     */
    public final void refreshCurrentStep() {
        // Only a step that is the common CustomizerPresenter is redrawn; any other current step,
        // or none, is left as it is.
        BasePresenter current = getCurrentChild();
        if (current instanceof com.gallavex.mobile.subwayapp03.ui.customizer.common.CustomizerPresenter) {
            ((com.gallavex.mobile.subwayapp03.ui.customizer.common.CustomizerPresenter.CustomizerView)
                    ((com.gallavex.mobile.subwayapp03.ui.customizer.common.CustomizerPresenter) current).getView())
                    .showOptions(getSelection(), getNavigator().getStoreCountry());
        }
    }

    /**
     * Moves on to the step after the current one; after the last step the item goes to the bag.
     */
    public void showNextStep() {
        // A negative index (no current step) sends the item just as the last step does;
        // applyChanges(false) then opens the cart after an add.
        int index = getCurrentChildIndex();
        if (index < 0 || index + 1 >= getChildCount()) {
            applyChanges(false);
        } else {
            showChild(getChild(index + 1), TransitionHelper.Direction.FORWARD);
        }
    }

    /**
     * The cart item built from the selection, with one cart option per selected option.
     */
    public final OrderFreshCartSummaryResponse.CartItem buildCartItem() {
        // Each selected entry becomes its own CartOption, so a duplicated option is sent twice.
        List<CartOption> options = new ArrayList<>();
        for (ModifierOptions option : getSelection()) {
            CartOption cartOption = new CartOption();
            cartOption.setOptionId(option.optionId);
            cartOption.setOptionName(option.getTranslatedName());
            cartOption.setPortion(option.getPortion());
            cartOption.setModifierGrpId(option.modifierGroupId);
            options.add(cartOption);
        }
        OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem(getProduct().getId(),
                getNavigator().getProductName(), quantity, getNavigator().getImageUrl(), options);
        // The combo comes from the host as it is; this class only reads it.
        if (getNavigator().getCartItemCombo() != null) {
            cartItem.setCombo(getNavigator().getCartItemCombo());
        }
        // The id is set only when the host has one; applyChanges uses the same test to choose an
        // update over an add.
        if (!TextUtils.isEmpty(getNavigator().getCartItemId())) {
            cartItem.setId(getNavigator().getCartItemId());
        }
        return cartItem;
    }

    /**
     * Sends the item to the cart: an update of the cart item being edited, else a new item.
     */
    public void applyChanges(boolean continueShopping) {
        OrderFreshCartSummaryResponse.CartItem cartItem = buildCartItem();
        List<OrderFreshCartSummaryResponse.CartItem> items = new ArrayList<>();
        items.add(cartItem);
        FreshItems freshItems = new FreshItems();
        // When editing, continueShopping is not passed on: updateCustomizedItem always ends in
        // onCartUpdated with false, so the cart opens.
        boolean editing = !TextUtils.isEmpty(getNavigator().getCartItemId());
        if (editing) {
            freshItems.setUpdateItems(items);
        } else {
            freshItems.setAdd(items);
        }
        FreshOrderPickupCartBody body = new FreshOrderPickupCartBody(null, freshItems);
        body.setPricingScheme(storage.getPricingScheme());
        if (editing) {
            updateCustomizedItem(quantity, getSelection(), getNavigator().getCartItemCombo(), body);
        } else {
            // getProduct().getId() must be a decimal integer string, or Integer.parseInt throws
            // NumberFormatException before any request starts.
            addCustomizedProduct(Integer.parseInt(getProduct().getId()), quantity, body, getNavigator().getGroupId(), getNavigator().getMasterProductId(), continueShopping);
        }
    }

    /**
     * Updates the edited cart item with this body (also sent again once a new cart replaces the
     * session's).
     */
    public void updateCustomizedItem(int itemQuantity, List<ModifierOptions> options, OrderFreshCartSummaryResponse.Combo combo, FreshOrderPickupCartBody body) {
        // From applyChanges, the arguments are the current quantity and selection, so this only
        // replaces selectedOptions with a copy of itself. A caller that kept the old list from
        // getSelection then holds a list that no longer follows the selection.
        quantity = itemQuantity;
        selectedOptions = new ArrayList<>(options);
        // Set before the interaction starts, so an answer that arrives at once is not dropped by
        // the check in onCartUpdated or onCartError.
        requestPending = true;
        getView().showLoading();
        // The anonymous interaction routes each outcome back: success to onCartUpdated, and both a
        // platform error and an expired session to onCartError, so the user sees the same
        // add-to-bag error for either.
        new UpdateCartItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), body) {
            @Override
            public void onNext(OrderFreshCartSummaryResponse response) {
                // Always false: after an update the cart opens rather than the customizer closing.
                onCartUpdated(response, false);
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                onCartError();
            }

            @Override
            public void onSessionExpiredError() {
                onCartError();
            }
        }.start();
    }

    /**
     * Adds the product with this body to the cart (also sent again once a new cart replaces the
     * session's). With continueShopping the customizer only closes; else the cart opens.
     */
    public void addCustomizedProduct(int productId, int itemQuantity, FreshOrderPickupCartBody body, int categoryId, int masterProductId, final boolean continueShopping) {
        quantity = itemQuantity;
        requestPending = true;
        getView().showLoading();
        // The product id makes a round trip: Integer.parseInt in applyChanges and String.valueOf
        // in the mapping turn an id such as "0042" into "42". The host's group id is passed as the
        // category id.
        new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), body, storage,
                new ProductCategoryMapping(masterProductId, categoryId, String.valueOf(productId), getNavigator().getBuildName())) {
            @Override
            public void onItemAdded(OrderFreshCartSummaryResponse response) {
                // Passes the caller's continueShopping through, so an add from addToBag(true)
                // closes the customizer.
                onCartUpdated(response, continueShopping);
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                onCartError();
            }

            @Override
            public void onSessionExpiredError() {
                onCartError();
            }
        }.start();
    }

    /**
     * Returns at once when no request is pending, so an answer after onBuildCancelled, or a second
     * answer to the same request, changes nothing.
     */
    public final void onCartUpdated(OrderFreshCartSummaryResponse response, boolean continueShopping) {
        if (!requestPending) {
            return;
        }
        requestPending = false;
        getView().hideLoading();
        storage.setCartResponse(response);
        storage.setHasItemInCart(true);
        if (continueShopping) {
            getNavigator().finishActivity();
        } else {
            getNavigator().openCheckoutCart();
        }
    }

    /**
     * Same guard as onCartUpdated: the error shows at most once per request and never after a
     * cancel.
     */
    public final void onCartError() {
        if (!requestPending) {
            return;
        }
        requestPending = false;
        getView().hideLoading();
        getView().showAddToBagError();
    }

    /**
     * The progress dialog was cancelled: the answer of the request still out is dropped.
     */
    public void onBuildCancelled() {
        // Only the answer is ignored: nothing here stops the interaction already started, and
        // clearing requestPending makes onCartUpdated and onCartError return early.
        requestPending = false;
        loading = false;
    }

    public void onShowLoading() {
        loading = true;
    }

    public void onHideLoading() {
        loading = false;
    }

    /**
     * What the customizer steps read and change: the one selection of this customizer.
     */
    public class StepData implements SizePresenter.SizeDataProvider, app.customizer.CustomizerPresenter.CustomizerView,
            ProteinBowlCustomizer.ProteinBowlCustomizerCallbacks, PricingPresenter.PricingDataProvider,
            ModifierPresenter.ModifierPresenterListener {

        @Override
        public Object getActivity() {
            return getNavigator().getActivity();
        }

        @Override
        public AnalyticsManager getAnalyticsManager() {
            return analyticsManager;
        }

        @Override
        public void notifyDataChanged() {
            // Marks the item customized even if the step changed the selection directly, then
            // redraws the current step.
            customized = true;
            refreshOptions();
        }

        @Override
        public void setHeaderVisible(boolean visible) {
            headerVisible = visible;
        }

        @Override
        public String getHeaderText() {
            return getNavigator().getProductName();
        }

        /**
         * Uses equals, so it returns the first copy's index, or -1 when the option is not
         * selected.
         */
        @Override
        public int getOptionIndex(ModifierOptions option) {
            return getSelection().indexOf(option);
        }

        @Override
        public boolean isOptionSelected() {
            // True once anything has been selected, or had its attribute replaced, since the start
            // or the last reset, even if that option was later removed.
            return lastSelectedOption != null;
        }

        /**
         * Shows the selection again on the current step.
         */
        @Override
        public void refreshOptions() {
            refreshCurrentStep();
        }

        @Override
        public String getOptionLabel(ModifierOptions option) {
            // The host's activity must be a Context, or this cast throws ClassCastException.
            return option.getOptionNameForCart((Context) getNavigator().getActivity());
        }

        /** The badge of the option's picked attribute (toasted, panini pressed, less, more...), as the row's icon; 0 for none. */
        @Override
        public int getOptionQuantity(ModifierOptions option) {
            // Matches by equals rather than by optionId, and the first equal entry that has an
            // attribute decides.
            for (ModifierOptions selected : getSelection()) {
                if (selected.equals(option) && selected.selectedAttribute != null) {
                    return selected.selectedAttribute.getBadgeForName();
                }
            }
            return 0;
        }

        @Override
        public ModifierOptions getSelectedOption() {
            return lastSelectedOption;
        }

        @Override
        public List<ModifierOptions> getOptions() {
            return getProduct().getAllgetModifierOptionsList();
        }

        @Override
        public Bundle createOptionBundle(ModifierOptions modifierOption, boolean isIncluded) {
            // Built fresh on each call. Missing calories are stored as 0, and the image is the one
            // at index 0 for the media channel chosen from storage.
            Bundle bundle = new Bundle();
            bundle.putString("optionId", modifierOption.optionId);
            bundle.putString("optionName", modifierOption.getTranslatedName());
            bundle.putString("groupId", modifierOption.modifierGroupId);
            bundle.putBoolean("included", isIncluded);
            bundle.putDouble("price", modifierOption.getPrice());
            Double calories = modifierOption.getCalories();
            bundle.putDouble("calories", calories == null ? 0 : calories);
            bundle.putString("imageUrl", modifierOption.getImageUrl(0, CartUtils.getMediaChannelId(storage)));
            return bundle;
        }

        @Override
        public ModifierGroupMasterProduct getModifierGroup(ModifierOptions option) {
            return findGroup(option);
        }

        @Override
        public List<ModifierOptions> getSelectedOptions() {
            // Returns the live list, not a copy: a caller that changes it bypasses selectOption,
            // so neither customized nor the group counts follow.
            return getSelection();
        }

        @Override
        public String getProductTitle() {
            return getNavigator().getProductName();
        }

        @Override
        public String getProductId() {
            return getProduct().getId();
        }

        @Override
        public String getCountryCode() {
            return getNavigator().getStoreCountry();
        }

        @Override
        public String getCategoryName() {
            return getNavigator().getBuildName();
        }

        @Override
        public List<ModifierOptions> getAvailableOptions() {
            List<ModifierOptions> available = new ArrayList<>();
            for (ModifierOptions option : getOptions()) {
                if (option.isInStock()) {
                    available.add(option);
                }
            }
            return available;
        }

        @Override
        public String getOptionDescription(ModifierOptions option) {
            // The group name prefixes the option, so group "Bread" and option "Italian" give
            // "Bread: Italian"; an option without a group gives its own name alone.
            ModifierGroupMasterProduct group = findGroup(option);
            return group == null ? option.getTranslatedName() : group.getTranslatedName() + ": " + option.getTranslatedName();
        }

        @Override
        public Double getOptionPrice(ModifierOptions option) {
            return option.getPrice();
        }

        /**
         * True while a group of the item has fewer options selected than its minimum.
         */
        @Override
        public boolean isRequired() {
            // Depends on the group counts kept up by selectOption and removeOption: a group with
            // min 1 and no option selected makes this true. A product with no groups gives false.
            for (ModifierGroupMasterProduct group : getProduct().modifierGroupMasterProduct.values()) {
                if (group.getSelectedOptionCount() < group.min) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean isSingleChoice() {
            // Looks only at the last selected option's group; with no such option, or no group
            // found, the answer is false.
            ModifierGroupMasterProduct group = findGroup(lastSelectedOption);
            return group != null && group.max == 1;
        }

        @Override
        public boolean isEditable() {
            return !isLocked();
        }

        @Override
        public boolean isDefaultSelected() {
            // Mutual containsAll ignores order and count, so a selection [A, A, B] checked against
            // defaults [A, B] still counts as the default.
            return getSelection().containsAll(getProduct().getDefaultInStockModifierOptions())
                    && getProduct().getDefaultInStockModifierOptions().containsAll(getSelection());
        }

        @Override
        public boolean isOutOfStock() {
            return getProduct().areSomeIngredientsUnavailable();
        }

        @Override
        public boolean isPremium() {
            // A last selected option priced at exactly 0 is not premium; only a positive price
            // counts.
            return lastSelectedOption != null && lastSelectedOption.getPrice() > 0;
        }

        @Override
        public boolean isWrapOption() {
            return getNavigator().isSignatureWrap() || getNavigator().isSignatureWrapCategory();
        }

        @Override
        public boolean isBreadOption() {
            return lastSelectedOption != null && lastSelectedOption.isBread();
        }

        @Override
        public boolean isProteinOption() {
            return lastSelectedOption != null && lastSelectedOption.isProtein();
        }

        @Override
        public boolean isAttributeSelected(OptionAttribute attribute, ModifierOptions option) {
            // Only the first selected entry with the same id, ignoring case, decides; an option
            // that is not selected gives false.
            for (ModifierOptions selected : getSelection()) {
                if (selected.optionId.equalsIgnoreCase(option.optionId)) {
                    return selected.selectedAttribute != null && selected.selectedAttribute.getName() == attribute.getName();
                }
            }
            return false;
        }

        @Override
        public boolean isCustomized() {
            return customized;
        }

        /**
         * A packaged item is sold as it is.
         */
        @Override
        public boolean isLocked() {
            // Boolean.TRUE.equals treats a null packaged flag as not packaged, so such an item
            // stays editable.
            return Boolean.TRUE.equals(getProduct().getPackagedItem());
        }

        /**
         * Minis take no extras.
         */
        @Override
        public boolean isExtraAllowed() {
            return !getNavigator().isMinis();
        }

        @Override
        public void replaceAttribute(ModifierOptions option, OptionAttribute originalAttribute, OptionAttribute replacementAttribute) {
            // Changes the first matching entry only, and originalAttribute is not consulted. The
            // option object is changed in place, so initialOptions, which holds the same object,
            // sees the new attribute too; an option that is not selected is left alone.
            for (ModifierOptions selected : getSelection()) {
                if (selected.optionId.equalsIgnoreCase(option.optionId)) {
                    selected.selectedAttribute = replacementAttribute;
                    lastSelectedOption = selected;
                    customized = true;
                    return;
                }
            }
        }

        @Override
        public void deselectOption(ModifierOptions option) {
            // Removes one copy, the last one, as removeOption does.
            removeOption(option);
        }

        @Override
        public CustomizerBox getCustomizerBox() {
            return customizerBox;
        }

        @Override
        public void resetSelection() {
            // This call makes sure initialOptions has been taken; without it, a reset before any
            // other read would copy a null list and throw NullPointerException.
            getSelection();
            // A copy, so later changes do not touch the snapshot; attributes changed in place on
            // shared option objects stay changed.
            selectedOptions = new ArrayList<>(initialOptions);
            lastSelectedOption = null;
            customized = false;
            refreshOptions();
        }

        @Override
        public void applyChanges() {
            // Same as finishing the last step: after an add the cart opens.
            CustomizerContract.this.applyChanges(false);
        }

        @Override
        public void addToBag(boolean continueShopping) {
            CustomizerContract.this.applyChanges(continueShopping);
        }

        /**
         * The selected option can be toasted (it has a toasted attribute option).
         */
        @Override
        public boolean isToastable() {
            return lastSelectedOption != null && lastSelectedOption.getToastedOption() != null;
        }

        /**
         * The selected option is a side (soup, cookies).
         */
        @Override
        public boolean isSideOption() {
            return lastSelectedOption != null && (ModifierGroupMasterProduct.SOUPS.equalsIgnoreCase(lastSelectedOption.modifierGroupId)
                    || ModifierGroupMasterProduct.COOKIES.equalsIgnoreCase(lastSelectedOption.modifierGroupId));
        }

        @Override
        public void onSkip() {
            // Skipping is the same as moving forward, so skipping the last step sends the item to
            // the cart.
            showNextStep();
        }
    }

    /**
     * What the bread step reads: the bread options and their attribute choices (toasted, pressed).
     */
    public class BreadData implements ModifierOptionPresenter.ModifierOptionsView {

        @Override
        public Object getActivity() {
            return getNavigator().getActivity();
        }

        @Override
        public Bundle getImageData(ModifierOptions option, boolean isHighlighted) {
            // Carries the option id, the image at index 0 for the storage's media channel, and
            // whether the row is highlighted.
            Bundle bundle = new Bundle();
            bundle.putString("optionId", option.optionId);
            bundle.putString("imageUrl", option.getImageUrl(0, CartUtils.getMediaChannelId(storage)));
            bundle.putBoolean("highlighted", isHighlighted);
            return bundle;
        }

        @Override
        public Double getBaseCalories(ModifierOptions option) {
            return option.getCalories();
        }

        /**
         * The attribute option (e.g. toasted) replaces the bread's earlier attribute option.
         */
        @Override
        public void onAttributeSelected(ModifierOptions parent, ModifierOptions option) {
            // Removes one copy of each of the parent bread's attribute options, then adds the
            // chosen one. With toasted selected, choosing pressed removes toasted and leaves only
            // pressed, provided each was selected at most once.
            for (ModifierOptions attribute : parent.getBreadAttributes()) {
                removeOption(attribute);
            }
            selectOption(option);
        }

        @Override
        public List<ModifierOptions> getModifierOptions() {
            return getSelection();
        }

        @Override
        public String getTitle() {
            return getNavigator().getProductName();
        }

        @Override
        public void goBack() {
            getNavigator().goBack();
        }
    }

    /**
     * What the nutrition step reads: the item's name, options and calories.
     */
    public class NutritionData implements NutritionPresenter.NutritionView {

        @Override
        public Object getActivity() {
            return getNavigator().getActivity();
        }

        @Override
        public void navigateBack() {
            getNavigator().goBack();
        }

        @Override
        public String getProductNameText() {
            return getNavigator().getProductName();
        }

        @Override
        public String getFlavorText() {
            // Joins the selected names with ", ": [A, B] gives "A, B", a duplicate appears twice
            // and an empty selection gives an empty string.
            StringBuilder builder = new StringBuilder();
            for (ModifierOptions option : getSelection()) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(option.getTranslatedName());
            }
            return builder.toString();
        }

        @Override
        public String getNutritionText() {
            // Rounded to a whole number: 512.6 gives "513", and null calories give "0".
            Double calories = getProduct().getTotalCalories(getSelection());
            return String.valueOf(calories == null ? 0 : Math.round(calories));
        }

        @Override
        public String formatModifierName(ModifierOptions option) {
            return option.getTranslatedName();
        }

        @Override
        public Double lookupModifierCalories(ModifierOptions option) {
            return option.getCalories();
        }

        @Override
        public List<RoundingRule> getRoundingRules() {
            return getNavigator().getRoundingRules();
        }

        @Override
        public List<ModifierOptions> getModifierList() {
            return getSelection();
        }

        @Override
        public boolean isSideAvailable() {
            // True when the product has a soups or cookies group, whether or not one of its
            // options is selected.
            return hasGroup(ModifierGroupMasterProduct.SOUPS) || hasGroup(ModifierGroupMasterProduct.COOKIES);
        }

        @Override
        public boolean isExtraAvailable() {
            return hasGroup(ModifierGroupMasterProduct.EXTRA);
        }

        @Override
        public boolean isMealAvailable() {
            return hasGroup(ModifierGroupMasterProduct.COMBO);
        }

        @Override
        public boolean hasOptionsToRemove() {
            return !getSelection().isEmpty();
        }

        @Override
        public String getStoreCountry() {
            return getNavigator().getStoreCountry();
        }

        @Override
        public boolean isSummaryVisible() {
            return headerVisible;
        }

        @Override
        public boolean isDrinkAvailable() {
            return hasGroup(ModifierGroupMasterProduct.DRINKS);
        }

        @Override
        public boolean isDrinkSelected() {
            for (ModifierOptions option : getSelection()) {
                if (ModifierGroupMasterProduct.DRINKS.equalsIgnoreCase(option.modifierGroupId)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Compares ignoring case with the name as receiver, so a group with a null modifierName
         * just fails to match.
         */
        private boolean hasGroup(String name) {
            for (ModifierGroupMasterProduct group : getProduct().modifierGroupMasterProduct.values()) {
                if (name.equalsIgnoreCase(group.modifierName)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * What the ingredients picker reads and changes: the item's groups and the selection.
     */
    public class IngredientsData implements IngredientsPresenter.IngredientsDataSource {

        @Override
        public Object getActivity() {
            return getNavigator().getActivity();
        }

        @Override
        public List<RoundingRule> getRoundingRules() {
            return getNavigator().getRoundingRules();
        }

        @Override
        public List<ModifierGroupMasterProduct> getProductGroups() {
            return getProduct().getOptionsList();
        }

        @Override
        public String getCategoryId() {
            return String.valueOf(getNavigator().getGroupId());
        }

        @Override
        public String getOptionName(ModifierOptions o) {
            return o.getTranslatedName();
        }

        @Override
        public Double getOptionPrice(ModifierOptions o) {
            return o.getPrice();
        }

        @Override
        public int getQuantity(ModifierOptions o) {
            // The number of copies of this option in the selection, counted by optionId.
            return countSelected(o);
        }

        @Override
        public List<ModifierOptions> getOptions() {
            return getSelection();
        }

        @Override
        public int getProductId() {
            // The host's master product id, not the product's own getId.
            return getNavigator().getMasterProductId();
        }

        @Override
        public List<ModifierOptions> getOptionsList() {
            return getSelection();
        }

        @Override
        public List<ModifierOptions> getProductOptions() {
            return getProduct().getAllgetModifierOptionsList();
        }

        @Override
        public boolean isCustomizing() {
            return customized;
        }

        @Override
        public boolean isAttributeAvailable(OptionAttribute data, ModifierOptions option) {
            return option.isInStock();
        }

        @Override
        public boolean applyOption(ModifierOptions o, IngredientPickerAdapter.CustomizationType customizationType) {
            // Gated by canAdd: a group with max 2 that already has 2 refuses, and the selection
            // stays unchanged.
            if (!canAdd(o)) {
                return false;
            }
            selectOption(o);
            return true;
        }

        @Override
        public boolean removeOption(ModifierOptions o) {
            // Compares sizes to report whether anything was removed; the outer call needs
            // CustomizerContract.this because an unqualified removeOption would call this method
            // again.
            int before = getSelection().size();
            CustomizerContract.this.removeOption(o);
            return getSelection().size() < before;
        }

        @Override
        public boolean swapOption(ModifierOptions option, OptionAttribute startAttribute, OptionAttribute endAttribute) {
            // The first entry with the same id gets endAttribute in place; startAttribute is not
            // checked, and false means the option is not selected.
            for (ModifierOptions selected : getSelection()) {
                if (selected.optionId.equalsIgnoreCase(option.optionId)) {
                    selected.selectedAttribute = endAttribute;
                    customized = true;
                    return true;
                }
            }
            return false;
        }

        @Override
        public String getStoreCountry() {
            return getNavigator().getStoreCountry();
        }

        /**
         * An option can be added while it is in stock and its group is below its maximum.
         */
        @Override
        public boolean canAdd(ModifierOptions o) {
            // With no group found only stock matters; a group with max 3 and 2 selected still
            // accepts.
            ModifierGroupMasterProduct group = findGroup(o);
            return o.isInStock() && (group == null || group.getSelectedOptionCount() < group.max);
        }

        @Override
        public String getProductNameOverride() {
            return getNavigator().getProductName();
        }

        @Override
        public void refresh() {
            refreshCurrentStep();
        }
    }

    /**
     * The customizer's own view: the sheet the steps are shown in, and the progress and error
     * dialogs of the add to bag.
     */
    public interface CustomizerViewContract extends ErrorHandler {
        void showAddToBagError();

        ProgressDialog getDialog();

        void showDialog();

        void hideDialog();

        void onCancelled();

        /**
         * The add and update methods call showLoading before starting their request, and
         * hideLoading once either answer arrives.
         */
        void showLoading();

        void hideLoading();

        void hideProgress();
    }

    /**
     * What the hosting activity hands the customizer: the product and cart item it was opened
     * with, the store's data, and the way out.
     */
    public interface CustomizerHost extends CompositeNode.SupportHost {
        MasterProductGroupItem getProduct();

        /**
         * Goes into the ProductCategoryMapping of an add, and IngredientsData reports it as the
         * product id.
         */
        int getMasterProductId();

        int getGroupId();

        OrderFreshCartSummaryResponse.CartItem getCartItem();

        /**
         * A non-empty id turns applyChanges into an update of that cart item and is set as the
         * built item's id.
         */
        String getCartItemId();

        String getBuildName();

        String getProductName();

        String getCartId();

        int getQty();

        String getBaseUrl();

        void finishActivity();

        void goBack();

        IngredientsPresenter buildIngredientsPresenter(MasterProductGroupItem product);

        /**
         * Non-null opens the customizer on the combo step (unless the item is a protein bowl) and
         * is set on the built cart item.
         */
        OrderFreshCartSummaryResponse.Combo getCartItemCombo();

        boolean isPersonalPizza();

        boolean isSignatureWrapCategory();

        boolean isSignatureWrap();

        boolean isMinis();

        String getImageUrl();

        boolean isGrilledPanini();

        boolean isSpecialCategory();

        boolean isChoppedSalad();

        boolean isUncategorized();

        /**
         * Checked first in onStart, so a protein bowl opens on its bowl step whenever the opening
         * step is chosen.
         */
        boolean isProteinBowl();

        boolean isMightyMelt();

        boolean isMeltBuildInUs();

        /**
         * Null means a new item, so getSelection starts from the product's in-stock defaults
         * instead.
         */
        List<ModifierOptions> getCartItemOptions();

        void openCheckoutCart();

        Storage getStorage();

        String getStoreCountry();

        List<RoundingRule> getRoundingRules();
    }
}
