/*
 * Holds one cart item parsed from a platform response and derives display, analytics and meal data
 * from its fields. The response wraps a results list of CartItemDetail, and getCartItemId hands
 * back the entry at index 0. CartItemDetail works from three lists: the combos offered for the
 * item, the selectedCombo the user chose with its option groups, and the item's plain options.
 * Meal lookups match the combo id "10401", while the drink and side lookups match ProductDetail id
 * constants. Options whose visible name holds a dollar sign are kept out of the plain options text
 * and split by getExtraNameandPrice into ExtrasListDetails for a separate extras list.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import android.text.TextUtils;

import com.gallavex.mobile.subwayapp03.model.platform.common.transfer.BasicRoResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Allergy;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Combo;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Nutrition;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Option;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductDetail;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductGroup;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductOptionGroup;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;

import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.CurrencyFormatter;

import com.google.gson.annotations.SerializedName;

/**
 * Platform Response POJO containing one item from the cart
 *
 */
public class OrderCartItemDetailResponse extends BasicRoResponse<OrderCartItemDetailResponse.CartItemDetail> {

    /**
     * Yields the whole CartItemDetail at index 0 of the inherited results list, not just its id
     * field.
     */
    public CartItemDetail getCartItemId()
    {
        return results.get(0);
    }

    public class CartItemDetail {
        /**
         * Gson reads the id from either "cartItemId" or "cartItemID" and writes it back under
         * "cartItemId".
         */
        @SerializedName(alternate= {"cartItemID"}, value="cartItemId")
        public String cartItemId;

        @SerializedName("name")
        public String name;

        @SerializedName("quantity")
        public int quantity;

        @SerializedName("price")
        public String price;

        @SerializedName("productID")
        public String productID;

        @SerializedName("allergens")
        public List<Allergy> allergens;

        @SerializedName("options")
        public ArrayList<Option> options;

        /**
         * With no SerializedName, Gson maps this field by its own name, "combos"; productOptions
         * below is mapped the same way.
         */
        public ArrayList<Combo> combos;

        @SerializedName("nutritionFacts")
        public List<Nutrition> nutritions;

        public List<ProductOption> productOptions;

        @SerializedName("productClassID")
        public Integer productClassID;

        @SerializedName("productClassGroupID")
        public Integer productClassGroupID;

        /**
         * The combo the user actually chose, as opposed to the offered combos; the meal-string,
         * drink and side methods read its options groups.
         */
        @SerializedName("combo")
        public Combo selectedCombo;
        /**
         * Compared case-insensitively against option names, so that a "No Cheese" option is left
         * out of getOptionsOnView.
         */
        private String noCheese = "No Cheese";

        public static final String DOLLAR_SIGN = "$";


        /**
         * True once any combo's value matches "o_ComboMeal_Yes" ignoring case; false when combos
         * is null or holds no match.
         */
        public boolean isEntree()
        {
            if (combos != null) {
                for (Combo combo : combos) {
                    if ("o_ComboMeal_Yes".equalsIgnoreCase(combo.value)) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Returns the price of the first combo with id "10401", or -1 when combos is null or has
         * no such combo, so callers must treat -1 as absent rather than as a price.
         */
        public double getMakeItAMealPrice()
        {
            if (combos == null) {
                return -1;
            }

            for (Combo combo : combos) {
                if ("10401".equals(combo.id)) {
                    return combo.price;
                }
            }
            return -1;
        }

        /**
         * Same "10401" lookup as getMakeItAMealPrice, returning that combo's image, or an empty
         * string when it is absent.
         */
        public String getMealImagePath()
        {
            if (combos == null) {
                return "";
            }

            for (Combo combo : combos) {
                if ("10401".equals(combo.id)) {
                    return combo.image;
                }
            }

            return "";
        }

        /**
         * Before returning the "10401" combo, it overwrites that combo's options with a drink
         * group and a side group from ProductOptionGroup. The Combo is the same object held in
         * combos, so the change shows through that list and is redone on each call.
         */
        public Combo getMakeItAMealCombo()
        {
            if (combos == null) {
                return null;
            }
            for (Combo combo : combos) {
                if ("10401".equals(combo.id)) {
                    ArrayList<ProductOptionGroup> options = new ArrayList<>();
                    options.add(ProductOptionGroup.getMakeItAMealDrink());
                    options.add(ProductOptionGroup.getMakeItAMealSide());
                    combo.options = options;
                    return combo;
                }
            }
            return null;
        }

        /**
         * Returns the calories of the "10401" combo, or null when combos is null or lacks that
         * combo.
         */
        public String getMakeItAMealCalorie()
        {
            if (combos == null) {
                return null;
            }
            for (Combo combo : combos) {
                if ("10401".equals(combo.id)) {
                    return combo.calories;
                }
            }
            return null;
        }

        /**
         * The prefix makes the builder non-empty, so each group name gets a leading underscore:
         * groups named Drink and Side give "Make It A Meal_Drink_Side". With no selected combo or
         * no groups, it returns an empty string.
         */
        public String getMealOptionsStringForAnalytics()
        {
            StringBuilder itemsList = new StringBuilder();
            if (selectedCombo == null || selectedCombo.options.isEmpty()) {
                return itemsList.toString();
            }

            itemsList.append("Make It A Meal");
            for (ProductOptionGroup group : selectedCombo.options) {
                if (itemsList.length() > 0) {
                    itemsList.append("_");
                }
                itemsList.append(group.name);
            }
            return itemsList.toString();
        }

        /**
         * Joins the selected combo's group names with ", ", e.g. "Drink, Side"; it is empty when
         * nothing is selected.
         */
        public String getMealOptionsString()
        {
            StringBuilder itemsList = new StringBuilder();
            if ((selectedCombo == null) || selectedCombo.options.isEmpty()) {
                return itemsList.toString();
            }
            for (ProductOptionGroup group : selectedCombo.options) {
                if (itemsList.length() > 0) {
                    itemsList.append(", ");
                }
                itemsList.append(group.name);
            }
            return itemsList.toString();
        }

        /**
         * Walks the groups in order. A group that has options is searched by option id, and a
         * group without them is tested by its own id. The first id that isDrink accepts is
         * returned, or null if none is.
         */
        public Integer getSelectedDrinkId()
        {
            if (selectedCombo == null || selectedCombo.options == null) {
                return null;
            }
            for (ProductOptionGroup productOptionGroup : selectedCombo.options)
            {
                if (productOptionGroup.options != null && !productOptionGroup.options.isEmpty()) {
                    for (ProductOption productOption : productOptionGroup.options)
                    {
                        if (isDrink(productOption.id))
                            return productOption.id;
                    }
                }
                else {
                    if (isDrink(productOptionGroup.id))
                        return productOptionGroup.id;
                }
            }
            return null;
        }

        /**
         * Mirrors getSelectedDrinkId, but tests ids with isSide, i.e. against the side and cookies
         * ids.
         */
        public Integer getSelectedSideId()
        {
            if (selectedCombo == null || selectedCombo.options == null) {
                return null;
            }
            for (ProductOptionGroup productOptionGroup : selectedCombo.options)
            {
                if (productOptionGroup.options != null && !productOptionGroup.options.isEmpty()) {
                    for (ProductOption productOption : productOptionGroup.options)
                    {
                        if (isSide(productOption.id))
                            return productOption.id;
                    }
                }
                else {
                    if (isSide(productOptionGroup.id))
                        return productOptionGroup.id;
                }
            }
            return null;
        }

        /**
         * Returns the name of the first drink found in the selected combo's groups, or an empty
         * string.
         */
        public String getDrink()
        {
            if (selectedCombo == null || selectedCombo.options == null) {
                return "";
            }
            for (ProductOptionGroup productOptionGroup : selectedCombo.options)
            {
                if (productOptionGroup.options != null && !productOptionGroup.options.isEmpty()) {
                    for (ProductOption productOption : productOptionGroup.options)
                    {
                        // The third test looks at the group id, so inside a group whose id is
                        // MAKE_IT_A_MEAL_NEW_DRINK_ID the first option's name is returned whatever
                        // its own id.
                        if (productOption.id.equals(ProductDetail.MAKE_IT_A_MEAL_DRINK_ID) || productOption.id.equals(ProductDetail.MAKE_IT_A_MEAL_BOTTLE_DRINK_ID)
                         ||productOptionGroup.id.equals(ProductDetail.MAKE_IT_A_MEAL_NEW_DRINK_ID))
                            return productOption.name;
                    }
                }
                else {
                    if (productOptionGroup.id.equals(ProductDetail.MAKE_IT_A_MEAL_DRINK_ID) || productOptionGroup.id.equals(ProductDetail.MAKE_IT_A_MEAL_BOTTLE_DRINK_ID)
                    || productOptionGroup.id.equals(ProductDetail.MAKE_IT_A_MEAL_NEW_DRINK_ID))
                        return productOptionGroup.name;
                }
            }
            return "";
        }



        /**
         * Collects side and cookie names from the selected combo's groups; an empty list comes
         * back when nothing is selected.
         */
        public List<String> getSides()
        {
            List<String> sides = new ArrayList<String>();

            if (selectedCombo == null || selectedCombo.options == null) {
                return sides;
            }
            for (ProductOptionGroup productOptionGroup : selectedCombo.options)
            {
                if (productOptionGroup.options != null && !productOptionGroup.options.isEmpty()) {
                    for (ProductOption productOption : productOptionGroup.options)
                    {
                        if (productOption.id.equals(ProductDetail.MAKE_IT_A_MEAL_SIDE_ID) || productOption.id.equals(ProductDetail.MAKE_IT_A_MEAL_COOKIES_ID)) {
                            sides.add(productOption.name);
                            // This break leaves only the current group's option loop, so later
                            // groups are still scanned. In a group not carrying the side id, a
                            // cookies option followed by a side option are both added before the
                            // size check stops at two.
                            if (productOptionGroup.id.equals(ProductDetail.MAKE_IT_A_MEAL_SIDE_ID) || sides.size() > 1)    //only the 1st side of a side group, otherwise at most two
                                break;
                        }
                    }
                }
                else {
                    if (productOptionGroup.id.equals(ProductDetail.MAKE_IT_A_MEAL_SIDE_ID) || productOptionGroup.id.equals(ProductDetail.MAKE_IT_A_MEAL_COOKIES_ID)) {
                        sides.add(productOptionGroup.name);
                        // Here break leaves the group loop, so a bare group with the side id ends
                        // the scan, and a bare cookies group ends it once two names are held.
                        if (productOptionGroup.id.equals(ProductDetail.MAKE_IT_A_MEAL_SIDE_ID) || sides.size() > 1)    //return only 1st side
                            break;
                    }
                }
            }
            return sides;
        }

        /**
         * Joins every option name with ", " without any filtering, unlike getOptionsOnView.
         */
        public String getOptionsString()
        {
            StringBuilder itemsList = new StringBuilder();
            if (options == null || options.isEmpty()) {
                return itemsList.toString();
            }
            for (Option option : options) {
                if (itemsList.length() > 0) {
                    itemsList.append(", ");
                }

                itemsList.append(option.userVisibleName);
            }
            return itemsList.toString();
        }

        //For normal Extras display
        public String getOptionsOnView()
        {
            // Skips options with a null value, a name containing "$", or a name equal to "No
            // Cheese" in any case. The separator test omits the id check that the append has.
            // Names "Lettuce", "Bacon $1.50", "No Cheese" and "Onion" give "Lettuce, Onion".
            StringBuilder itemsList = new StringBuilder();
            if (options == null || options.isEmpty()) {
                return itemsList.toString();
            }
            for (Option option : options) {
                if (itemsList.length() > 0 && option.value != null && !option.userVisibleName.contains(DOLLAR_SIGN) && !option.userVisibleName.equalsIgnoreCase(noCheese) ) {
                    itemsList.append(", ");
                }
                if (option.id != null && option.value != null && !option.userVisibleName.contains(DOLLAR_SIGN) && !option.userVisibleName.equalsIgnoreCase(noCheese) ){
                    itemsList.append(option.userVisibleName);
                }
            }
            return itemsList.toString();
        }

        /**
         * Keeps only options with a non-null id, value and name whose name contains "$", which are
         * the ones getOptionsOnView leaves out; each is split by getExtraNameandPrice.
         */
        public List<ExtrasListDetails> getOptionsOnViewForExtras()
        {
            ArrayList<ExtrasListDetails> extrasListDetails = new ArrayList<>();
            if (options == null || options.isEmpty()) {
                return extrasListDetails;
            }
            for (Option option : options) {
                if (option.id != null && option.value != null && option.userVisibleName != null) {
                    if (option.userVisibleName.contains(DOLLAR_SIGN)){
                        ExtrasListDetails extrasListDetail = getExtraNameandPrice(option.userVisibleName);
                        if(extrasListDetail != null)
                        {
                            extrasListDetails.add(extrasListDetail);
                        }
                    }
                }
            }
            return extrasListDetails;
        }

        /**
         * Splits at the first "$": "Bacon $1.50" gives name "Bacon" and price "1.50". It returns
         * null for a null or empty string, or for one with no "$".
         */
        public ExtrasListDetails getExtraNameandPrice(String extraInline)
        {
            //split extras for display..
            if(!TextUtils.isEmpty(extraInline) && extraInline.contains(DOLLAR_SIGN) )
            {
                String extraName = extraInline.substring(0, extraInline.indexOf(DOLLAR_SIGN)).trim();
                String extraPrice = extraInline.substring(extraInline.indexOf(DOLLAR_SIGN) +1).trim();
                return new ExtrasListDetails(extraName,extraPrice);
            }
            return null;
        }

        /**
         * True when any option's value is "o_BreadPaniniYes" ignoring case; false when no option
         * matches.
         */
        public boolean containsPaniniPressedBreadOption()
        {
            if (!CollectionUtils.isNullOrEmpty(options)) {
                for (Option option : options) {
                    if (("o_BreadPaniniYes").equalsIgnoreCase(option.value)) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Same scan as the panini check, for "o_BreadToastedYes".
         */
        public boolean containsToastedBreadOption()
        {
            if (!CollectionUtils.isNullOrEmpty(options)) {
                for (Option option : options) {
                    if (("o_BreadToastedYes").equalsIgnoreCase(option.value)) {
                        return true;
                    }
                }
            }
            return false;
        }



        /**
         * True when the item's formatted group id equals the menu category id that CartUtils gives
         * for either "drinks" or "sides", so drinks count here too.
         */
        public boolean isSide(Storage storage) {
          return ((ProductGroup.formatProductGroupId(productClassGroupID)  == CartUtils.getMenuCategoryId(storage, "drinks")) ||
              (ProductGroup.formatProductGroupId(productClassGroupID)  == CartUtils.getMenuCategoryId(storage, "sides")));
        }

        /**
         * Null-safe test for the meal side id or the cookies id, used by getSelectedSideId.
         */
        private boolean isSide(Integer productId)
        {
            return (productId != null && (productId.equals(ProductDetail.MAKE_IT_A_MEAL_SIDE_ID) || productId.equals(ProductDetail.MAKE_IT_A_MEAL_COOKIES_ID)));
        }

        /**
         * Null-safe test for any of the three meal drink ids, used by getSelectedDrinkId.
         */
        private boolean isDrink(Integer productId)
        {
            return (productId != null && (productId.equals(ProductDetail.MAKE_IT_A_MEAL_DRINK_ID) || productId.equals(ProductDetail.MAKE_IT_A_MEAL_BOTTLE_DRINK_ID) || productId.equals(ProductDetail.MAKE_IT_A_MEAL_NEW_DRINK_ID)));
        }

        /**
         * True when the selected combo carries the same "10401" id that the combos lookups search
         * for.
         */
        public boolean isAMeal() {
            return ((selectedCombo != null) && (selectedCombo.id.equals("10401")));
        }
    }

    /**
     * Holds one extra's name and its price text, as split out of an option name.
     */
    public class ExtrasListDetails
    {
        String extraName;
        String extraPrice;

        public ExtrasListDetails(String extraName, String extraPrice) {
            this.extraName = extraName;
            this.extraPrice = extraPrice;
        }

        /**
         * Parses the stored text as a double before formatting it, so a price that is not numeric
         * throws NumberFormatException, and a null one throws NullPointerException.
         */
        public String getExtraPrice() {
            return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol( Double.parseDouble(extraPrice)));
        }

        public String getExtraName() {
            return extraName;
        }

        public void setExtraName(String extraName) {
            this.extraName = extraName;
        }

        public void setExtraPrice(String extraPrice) {
            this.extraPrice = extraPrice;
        }

    }
}
