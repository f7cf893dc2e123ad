package app.productdetails;

import android.app.Activity;
import android.content.Context;
import presenter.BasePresenter;
import app.util.CartUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RemoveCartItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptionsComparator;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponseWithMultipleProducts;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.RemoveCartItemRequest;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProductDetailsPresenter extends BasePresenter<ProductDetailsPresenter.CartUpdateCallback, ProductDetailsPresenter.ProductDetailsView> {

    public int productId, menuId;

    public final Storage storage;

    public List<MasterProductGroupItem> productGroupItems;
    public List<MasterProductGroupItem> productGroups;
    public String productName;
    public boolean fromCart = false;
    public List<ModifierOptions> selectedOptions = new ArrayList<>();
    public final List<ModifierOptions> defaultOptions = new ArrayList<>();

    public final OrderPlatform orderPlatform;
    public ArrayList<String> selectedIds;
    public List<MasterPromotion> promotions = new ArrayList<>();
    public Context context;
    public String currentItemId;
    public final AzurePlatform azurePlatform;

    public final AnalyticsManager analyticsManager;
    public boolean comboSelected;

    public List<ModifierOptions> breadOptions = new ArrayList<>();
    public List<ModifierOptions> cheeseOptions = new ArrayList<>();
    public List<ModifierOptions> comboOptions2 = new ArrayList<>();
    public List<ModifierOptions> breadOptions2 = new ArrayList<>();
    public List<ModifierOptions> riceOptions = new ArrayList<>();
    public List<ModifierOptions> cheeseOptions2 = new ArrayList<>();
    public List<ModifierOptions> proteinOptions = new ArrayList<>();
    public List<ModifierOptions> vegetableOptions = new ArrayList<>();
    public List<ModifierOptions> sauceOptions = new ArrayList<>();
    public List<ModifierOptions> pastaOptions = new ArrayList<>();
    public List<ModifierOptions> seasoningOptions = new ArrayList<>();
    public List<ModifierOptions> extraOptions = new ArrayList<>();
    public List<ModifierOptions> eggOptions = new ArrayList<>();
    public List<ModifierOptions> packagingOptions = new ArrayList<>();
    public int selectedIndex = 0;
    public List<ModifierOptions> pendingOptions = new ArrayList<>();
    public RemoveCartItemRequest removeCartItemRequest;
    public OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem();

    public interface ProductDetailsView extends BaseView {

        boolean isEditMode();

        boolean isEditable();

        String getStoreCountry();

        void setPrice(double price);

        int getQuantity();

        void addToCart(MasterProductGroupItem selectedProduct, List<ModifierOptions> combinedOptions, OrderFreshCartSummaryResponse.Combo selectedCombo, boolean isCheckedSticky, Integer comboPromotion, String productName, String productCode, int id);

        void hideLoading();

        void showLoading();

        void dismiss();

        void showAlert(String title, boolean cancelable, String message);

        void showLoading2();

        void hideLoading2();

        List<RoundingRule> getRoundingRules();

        void clearSelections();

        void showWarnings(ArrayList<String> warnings);
    }

    /**
     * The cart error is shown after the base detach has run. getScreen() must still return a
     * screen at that point.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        getScreen().showCartError();
    }

    /**
     * A null response is ignored. Otherwise the error is shown and then tracked under this page's
     * analytics labels.
     */
    public void showErrorResponse(BasicResponse response) {
        if (response != null) {
            getScreen().showError(response.title, response.messageBody);
            CartUtils.trackErrorResponse(analyticsManager, "Product details page", "product details", response);
        }
    }


    /**
     * Orders default options ahead of non-default ones.
     */
    public class DefaultFirstComparator implements Comparator<ModifierOptions> {
        public DefaultFirstComparator() {
        }

        /**
         * Returns 0 when both options are default or both are not. Stable sorts therefore keep
         * their earlier relative order.
         */
        @Override
        public int compare(ModifierOptions o1, ModifierOptions o2) {
            if (o1.isDefault() && !o2.isDefault()) {
                return -1;
            } else if (!o1.isDefault() && o2.isDefault()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Builds the cart-line summary from defaultOptions. Each option goes into the first category
     * whose check it passes, in the order below, so an option that passes two checks lands only in
     * the earlier one. The category lists are fields, and most are cleared first so repeated calls
     * don't pile up entries. When defaultOptions is null or empty, nothing is cleared and an empty
     * string is returned.
     */
    public String buildCartSummary() {
        StringBuilder summaryBuilder = new StringBuilder();

        if (defaultOptions != null && !defaultOptions.isEmpty()) {
            breadOptions2.clear();
            riceOptions.clear();
            cheeseOptions2.clear();
            proteinOptions.clear();
            vegetableOptions.clear();
            sauceOptions.clear();
            seasoningOptions.clear();
            extraOptions.clear();
            eggOptions.clear();
            pastaOptions.clear();
            packagingOptions.clear();

            for (ModifierOptions option : defaultOptions) {
                if (option != null) {
                    if (option.isExtra()) {
                        extraOptions.add(option);
                        // Collections.sort is stable, so sorting by DefaultFirstComparator second
                        // keeps the ModifierOptionsComparator order inside the default group and
                        // inside the non-default group. Sorting after every add gives the same
                        // final order as one sort after the loop.
                        Collections.sort(extraOptions, new ModifierOptionsComparator());
                        Collections.sort(extraOptions, new DefaultFirstComparator());
                    } else if (option.isPackaging()) {
                        packagingOptions.add(option);
                        Collections.sort(packagingOptions, new ModifierOptionsComparator());
                        Collections.sort(packagingOptions, new DefaultFirstComparator());
                    } else if (option.isCheese()) {
                        cheeseOptions2.add(option);
                        Collections.sort(cheeseOptions2, new ModifierOptionsComparator());
                        Collections.sort(cheeseOptions2, new DefaultFirstComparator());
                    } else if (option.isProtein()) {
                        proteinOptions.add(option);
                        Collections.sort(proteinOptions, new ModifierOptionsComparator());
                        Collections.sort(proteinOptions, new DefaultFirstComparator());
                    } else if (option.isSauce()) {
                        sauceOptions.add(option);
                        Collections.sort(sauceOptions, new ModifierOptionsComparator());
                        Collections.sort(sauceOptions, new DefaultFirstComparator());
                    } else if (option.isPastaType()) {
                        pastaOptions.add(option);
                        Collections.sort(pastaOptions, new ModifierOptionsComparator());
                        Collections.sort(pastaOptions, new DefaultFirstComparator());
                    } else if (option.isSeasonings()) {
                        seasoningOptions.add(option);
                        Collections.sort(seasoningOptions, new ModifierOptionsComparator());
                        Collections.sort(seasoningOptions, new DefaultFirstComparator());
                    } else if (option.isVegetable()) {
                        vegetableOptions.add(option);
                        Collections.sort(vegetableOptions, new ModifierOptionsComparator());
                        Collections.sort(vegetableOptions, new DefaultFirstComparator());
                    } else if (option.isBread()) {
                        breadOptions2.add(option);
                        Collections.sort(breadOptions2, new ModifierOptionsComparator());
                        Collections.sort(breadOptions2, new DefaultFirstComparator());
                    } else if (option.isRice()) {
                        riceOptions.add(option);
                        Collections.sort(riceOptions, new ModifierOptionsComparator());
                        Collections.sort(riceOptions, new DefaultFirstComparator());
                    } else if (option.isEgg()) {
                        eggOptions.add(option);
                        Collections.sort(eggOptions, new ModifierOptionsComparator());
                        Collections.sort(eggOptions, new DefaultFirstComparator());
                    } else if (option.isCombo()) {
                        // comboOptions2 is not in the clear list above, so it keeps entries from
                        // earlier calls. This method never appends it.
                        comboOptions2.add(option);
                        Collections.sort(comboOptions2, new ModifierOptionsComparator());
                        Collections.sort(comboOptions2, new DefaultFirstComparator());
                    }
                }
            }

            // The build name leads this summary and is added only when a product is selected and
            // hasBuildSizeMatch() holds.
            if (getSelectedProduct() != null && hasBuildSizeMatch()) {
                summaryBuilder.append(getSelectedProduct().getBuild().getName());
            }

            // Bread goes first here, or last at the end of the summary
            if (!getScreen().isLoggedIn()) {
                for (ModifierOptions option : breadOptions2) {
                    String optionStr = buildOptionLabel(option, context);
                    if (summaryBuilder.length() > 0) {
                        summaryBuilder.append(", ");
                    }
                    summaryBuilder.append(optionStr);
                }
            }

            // Every append adds ", " only when the builder already has text. This keeps a
            // separator off the front whichever category turns out to be the first non-empty one.
            for (ModifierOptions option : riceOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }

            for (ModifierOptions option : proteinOptions) {
                // selectedIndex is never reset here, so it counts non-REGULAR proteins across
                // every call to either summary method. selectedAttribute must be non-null for
                // every protein option, or this line throws.
                if (option.selectedAttribute.getName() != OptionAttribute.Name.REGULAR) {
                    selectedIndex++;
                }
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : eggOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : cheeseOptions2) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : vegetableOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : sauceOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : seasoningOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : extraOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : packagingOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }

            for (ModifierOptions option : pastaOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }


            // The same bread list is printed here instead of at the top, depending on login state,
            // so bread appears exactly once.
            if (getScreen().isLoggedIn()) {
                for (ModifierOptions option : breadOptions2) {
                    String optionStr = buildOptionLabel(option, context);
                    if (summaryBuilder.length() > 0) {
                        summaryBuilder.append(", ");
                    }
                    summaryBuilder.append(optionStr);
                }
            }

        }

        return summaryBuilder.toString();
    }

    /**
     * Returns the combo entry whose key matches the product group id, ignoring case. Only an entry
     * with at least one master promotion counts, and the first such key found wins. Returns null
     * when combos is missing or empty, when isEligibleForUpsell() is false, or when no key
     * matches. A null productGroup is compared as "".
     */
    public ComboResponse findComboResponse(MasterProductGroupItem
                                                   productGroup, ComboResponseWithMultipleProducts combos) {

        ComboResponse comboResponse = null;

        if (combos != null && combos.getMasterPromotions() != null && combos.getMasterPromotions().size() != 0 && isEligibleForUpsell()) {
            for (String tempKey : combos.getMasterPromotions().keySet()) {
                if (tempKey.equalsIgnoreCase(productGroup != null ? productGroup.getId() : "")) {
                    comboResponse = combos.getMasterPromotions().get(tempKey);
                    if (comboResponse != null && comboResponse.getMasterPromotions().size() != 0) {
                        return comboResponse;
                    }
                }

            }


        }
        return null;
    }

    /**
     * With no protein or no panini-press option, the press counts as changeable. Only an existing
     * option can lock it.
     */
    public boolean isPressChangeable(ModifierOptions selectedProtein) {
        if (selectedProtein != null && selectedProtein.getPaniniPressedOption() != null) {
            return selectedProtein.getPaniniPressedOption().isDefaultChangeable();
        }
        return true;
    }


    /**
     * Fresh objects are assigned instead of clearing the old ones, so any code still holding the
     * previous cart item or list keeps its contents.
     */
    public void resetCartState() {
        currentItemId = "";
        cartItem = new OrderFreshCartSummaryResponse.CartItem();
        pendingOptions = new ArrayList<>();
    }

    /**
     * Scans in list order and returns the first in-stock item whose build id fits the store
     * country. The view's selected index moves only on such a match. If nothing matches, the first
     * item is returned without moving the view index. Returns null only for an empty list.
     * productGroupItems must be non-null, and every item must have a build.
     */
    public MasterProductGroupItem findFirstInStockItem() {
        for (int i = 0; i < productGroupItems.size(); i++) {
            MasterProductGroupItem item1 = productGroupItems.get(i);
            // The country is read on each pass through the loop, and it must be non-null or equals
            // throws.
            if (storage.getStoreCountry().equals("CA")) {
                if (item1.getBuild().getId().equals("31")) {
                    if (item1.getBuild().isInStock()) {
                        getScreen().setSelectedIndexView(i);
                        return item1;
                    }
                } else if (item1.getBuild().getId().equals(CartUtils.getMacAndCheeseBuildCa(storage))) {
                    if (item1.getBuild().isInStock()) {
                        getScreen().setSelectedIndexView(i);
                        return item1;
                    }
                }
            } else if (item1.getBuild().getId().equals("64")) {
                if (item1.getBuild().isInStock()) {
                    getScreen().setSelectedIndexView(i);
                    return item1;
                }
            } else {
                if (item1.getBuild().getId().equals(CartUtils.getMacAndCheeseBuildCa(storage))) {
                    if (item1.getBuild().isInStock()) {
                        getScreen().setSelectedIndexView(i);
                        return item1;
                    }
                }
            }
        }

        // This fallback ignores stock, so it can return an out-of-stock item.
        if (!productGroupItems.isEmpty()) {
            return productGroupItems.get(0);
        }

        return null;
    }

    /**
     * Like buildCartSummary but built from selectedOptions, and this version also clears the
     * combo, cookie and dessert lists. Category checks run in a different order here: pasta is
     * tested first, and packaging last.
     */
    public String buildSelectedOptionsSummary() {
        StringBuilder summaryBuilder = new StringBuilder();

        if (selectedOptions != null && !selectedOptions.isEmpty()) {

            breadOptions2.clear();
            riceOptions.clear();
            cheeseOptions2.clear();
            proteinOptions.clear();
            vegetableOptions.clear();
            sauceOptions.clear();
            seasoningOptions.clear();
            extraOptions.clear();
            eggOptions.clear();
            pastaOptions.clear();
            comboOptions2.clear();
            breadOptions.clear();
            cheeseOptions.clear();
            packagingOptions.clear();


            for (ModifierOptions option : selectedOptions) {
                if (option != null) {
                    if (option.isPastaType()) {
                        pastaOptions.add(option);
                        Collections.sort(pastaOptions, new ModifierOptionsComparator());
                        Collections.sort(pastaOptions, new DefaultFirstComparator());
                    } else if (option.isExtra()) {
                        extraOptions.add(option);
                        Collections.sort(extraOptions, new ModifierOptionsComparator());
                        Collections.sort(extraOptions, new DefaultFirstComparator());
                    } else if (option.isCheese()) {
                        cheeseOptions2.add(option);
                        Collections.sort(cheeseOptions2, new ModifierOptionsComparator());
                        Collections.sort(cheeseOptions2, new DefaultFirstComparator());
                    } else if (option.isProtein()) {
                        proteinOptions.add(option);
                        Collections.sort(proteinOptions, new ModifierOptionsComparator());
                        Collections.sort(proteinOptions, new DefaultFirstComparator());
                    } else if (option.isSauce()) {
                        sauceOptions.add(option);
                        Collections.sort(sauceOptions, new ModifierOptionsComparator());
                        Collections.sort(sauceOptions, new DefaultFirstComparator());
                    } else if (option.isSeasonings()) {
                        seasoningOptions.add(option);
                        Collections.sort(seasoningOptions, new ModifierOptionsComparator());
                        Collections.sort(seasoningOptions, new DefaultFirstComparator());
                    } else if (option.isVegetable()) {
                        vegetableOptions.add(option);
                        Collections.sort(vegetableOptions, new ModifierOptionsComparator());
                        Collections.sort(vegetableOptions, new DefaultFirstComparator());
                    } else if (option.isBread()) {
                        breadOptions2.add(option);
                        Collections.sort(breadOptions2, new ModifierOptionsComparator());
                        Collections.sort(breadOptions2, new DefaultFirstComparator());
                    } else if (option.isRice()) {
                        riceOptions.add(option);
                        Collections.sort(riceOptions, new ModifierOptionsComparator());
                        Collections.sort(riceOptions, new DefaultFirstComparator());
                    } else if (option.isEgg()) {
                        eggOptions.add(option);
                        Collections.sort(eggOptions, new ModifierOptionsComparator());
                        Collections.sort(eggOptions, new DefaultFirstComparator());
                    } else if (option.isCombo()) {
                        comboOptions2.add(option);
                        Collections.sort(comboOptions2, new ModifierOptionsComparator());
                        Collections.sort(comboOptions2, new DefaultFirstComparator());
                    } else if (option.isCookie()) {
                        // Cookies are collected in breadOptions, not breadOptions2. breadOptions2
                        // holds real breads.
                        breadOptions.add(option);
                        Collections.sort(breadOptions, new ModifierOptionsComparator());
                        Collections.sort(breadOptions, new DefaultFirstComparator());
                    } else if (isShareableDessert() && option.isDesertDrink()) {
                        cheeseOptions.add(option);
                        Collections.sort(cheeseOptions, new ModifierOptionsComparator());
                        Collections.sort(cheeseOptions, new DefaultFirstComparator());
                    } else if (option.isPackaging()) {
                        packagingOptions.add(option);
                        Collections.sort(packagingOptions, new ModifierOptionsComparator());
                        Collections.sort(packagingOptions, new DefaultFirstComparator());
                    }

                }
            }

            // Combo, cookie and dessert entries are printed ahead of the build name.
            for (ModifierOptions option : comboOptions2) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }

            for (ModifierOptions option : breadOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }

            for (ModifierOptions option : cheeseOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }


            // For sides menus the build name is left out.
            if (getSelectedProduct() != null && hasBuildSizeMatch()) {
                if (!CartUtils.isSidesCategory(storage, menuId)) {
                    if (summaryBuilder.length() > 0) {
                        summaryBuilder.append(", ");
                    }
                    summaryBuilder.append(getSelectedProduct().getBuild().getName());

                }
            }

            for (ModifierOptions option : pastaOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }

            if (!getScreen().isLoggedIn()) {
                for (ModifierOptions option : breadOptions2) {
                    String optionStr = buildOptionLabel(option, context);
                    if (summaryBuilder.length() > 0) {
                        summaryBuilder.append(", ");
                    }
                    summaryBuilder.append(optionStr);
                }
            }

            for (ModifierOptions option : riceOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }

            for (ModifierOptions option : proteinOptions) {

                // Same counter as in buildCartSummary, and it keeps growing across calls.
                if (option.selectedAttribute.getName() != OptionAttribute.Name.REGULAR) {
                    selectedIndex++;
                }
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : eggOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : cheeseOptions2) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : vegetableOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : sauceOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : seasoningOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : extraOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }

            for (ModifierOptions option : packagingOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                // When available, the packaging label replaces everything built so far
                if (isAvailable()) {
                    // This wipes everything appended so far, the ", " just added included. Only
                    // the last packaging label survives, followed by bread when the user is logged
                    // in.
                    summaryBuilder.setLength(0);
                }
                summaryBuilder.append(optionStr);
            }
            if (getScreen().isLoggedIn()) {
                for (ModifierOptions option : breadOptions2) {
                    String optionStr = buildOptionLabel(option, context);
                    if (summaryBuilder.length() > 0) {
                        summaryBuilder.append(", ");
                    }
                    summaryBuilder.append(optionStr);
                }
            }

        }

        return summaryBuilder.toString();

    }


    /**
     * True only for a bread option with a selected attribute whose bread attributes include a
     * "Panini-Bread-Press" entry, matched ignoring case, that is default-changeable. Every other
     * case returns false.
     */
    public boolean hasPaniniPressOption(ModifierOptions modifierOptions) {
        if (modifierOptions.selectedAttribute != null && modifierOptions.selectedAttribute.getName() != null) {
            if (modifierOptions.isBread() && modifierOptions.getBreadAttributes() != null && !modifierOptions.getBreadAttributes().isEmpty()) {
                for (ModifierOptions modifierOption : modifierOptions.getBreadAttributes()) {
                    // getOrderName() must be non-null for each bread attribute, or this call
                    // throws.
                    if (modifierOption.getOrderName().equalsIgnoreCase("Panini-Bread-Press") && modifierOption.isDefaultChangeable()) {
                        return true;
                    }
                }
            } else {
                return false;
            }
        }
        return false;
    }


    /**
     * Deletes the existing cart line, then re-adds it through applyCartItem with the new
     * selections. A fresh request is built on every call and kept in the field, so the
     * region-mismatch path below can resend it.
     */
    public void removeAndUpdateCartItem(OrderFreshCartSummaryResponse.CartItem
                                                item, MasterProductGroupItem selectedProduct, List<ModifierOptions> combinedOptions,
                                        Integer comboPromotion, OrderFreshCartSummaryResponse.Combo
                                                selectedCombo, boolean isCheckedSticky, boolean isEligibleForUpsell, RemoveCartItemRequest
                                                removeCartItemBody) {
        removeCartItemRequest = new RemoveCartItemRequest();

        // With no caller-supplied body, the request deletes just this item by its id. item must
        // then be non-null.
        if (removeCartItemBody == null) {
            RemoveCartItemRequest.Items tempItem = removeCartItemRequest.new Items();
            List<String> deleteItems = new ArrayList<>();
            deleteItems.add(item.getId());
            tempItem.setDeleteItems(deleteItems);
            removeCartItemRequest.setItems(tempItem);
        } else removeCartItemRequest = removeCartItemBody;

        new RemoveCartItemInteraction(this, orderPlatform, azurePlatform,
                storage.getCartSession(), removeCartItemRequest) {
            @Override
            public void onNext(OrderFreshCartSummaryResponse response) {

                // The cart response is stored before applyCartItem runs, so the re-add sees the
                // cart without the removed line.
                CartUtils.saveCartResponse(storage, response);
                applyCartItem(item, selectedProduct, combinedOptions, comboPromotion, selectedCombo, isCheckedSticky, isEligibleForUpsell);

            }

            // An expired session is ignored here, so no error is shown and the item is not
            // re-added.
            @Override
            public void onSessionExpiredError() {
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                // On a region mismatch, the whole edit, removal request included, is handed to the
                // fulfillment cart update to retry. Any other platform error is only tracked.
                if (CartUtils.isRegionMismatch(basicResponse, storage)) {

                    // The host activity must be an Activity for this cast to succeed.
                    UpdateCartData updateCartData = new UpdateCartData(item, selectedProduct, combinedOptions, comboPromotion, selectedCombo, isCheckedSticky, isEligibleForUpsell, removeCartItemRequest, (Activity) getHost().getActivity(), storage, orderPlatform, azurePlatform, 59, presenter, getScreen().getSessionData());
                    CartUtils.updateCartForFulfillment(updateCartData);
                } else
                    trackResponse(basicResponse);
            }
        }.start();
    }

    public void showDefaultError() {
        // The host activity is cast to Context to resolve string resources. It must be non-null.
        Context context = (Context) getHost().getActivity();
        String title = context.getString(R.string.default_error_title);
        String message = context.getString(R.string.platform_default_message_unexpected_error_title);
        getScreen().showError(title, message);
    }

    /**
     * Same scan-and-fallback rules as findFirstInStockItem, but with different build ids per
     * country. CA and PR share the same ids. Every other country takes the default branch.
     */
    public MasterProductGroupItem findInStockItemForCountry() {
        for (int i = 0; i < productGroupItems.size(); i++) {
            MasterProductGroupItem item = productGroupItems.get(i);
            switch (storage.getStoreCountry()) {
                case "CA":
                    if (item.getBuild().getId().equals("38") || item.getBuild().getId().equals("41")) {
                        if (item.getBuild().isInStock()) {
                            getScreen().setSelectedIndexView(i);
                            return item;
                        }
                    } else {
                        if (item.getBuild().getId().equals(CartUtils.getMacAndCheeseBuildCa(storage))) {
                            if (item.getBuild().isInStock()) {
                                getScreen().setSelectedIndexView(i);
                                return item;
                            }
                        }

                    }
                    break;
                case "PR":
                    if (item.getBuild().getId().equals("38") || item.getBuild().getId().equals("41")) {
                        if (item.getBuild().isInStock()) {
                            getScreen().setSelectedIndexView(i);
                            return item;
                        }
                    } else {
                        if (item.getBuild().getId().equals(CartUtils.getMacAndCheeseBuildCa(storage))) {
                            if (item.getBuild().isInStock()) {
                                getScreen().setSelectedIndexView(i);
                                return item;
                            }
                        }

                    }
                    break;
                default:
                    if (item.getBuild().getId().equals("39") || item.getBuild().getId().equals("41")) {
                        if (item.getBuild().isInStock()) {
                            getScreen().setSelectedIndexView(i);
                            return item;
                        }
                    } else {
                        if (item.getBuild().getId().equals(CartUtils.getMacAndCheeseBuildCa(storage))) {
                            if (item.getBuild().isInStock()) {
                                getScreen().setSelectedIndexView(i);
                                return item;
                            }
                        }

                    }
                    break;
            }
        }

        // If nothing in stock matches, the first item is returned without changing the view's
        // selected index. Null is returned only when the list is empty.
        if (!productGroupItems.isEmpty()) {
            return productGroupItems.get(0);
        }

        return null;
    }
}
