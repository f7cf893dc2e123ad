/*
 * Gson-mapped saved favorite product with its selected options, plus helpers that turn those
 * options into display text, calorie and price totals, availability checks and the ProductOption
 * and Option lists used elsewhere. Nearly every helper walks the options list; several do so
 * without a null check and so require it to be non-null, while others treat null as no options.
 * Calories arrive as text on each FavoriteOption and are parsed on every getCalories call.
 * removeNotToastedOptionAsIngredient edits the options list in place, so it changes the results of
 * every later call.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import android.content.Context;
import android.text.TextUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Option;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductDetail;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductOption;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.CurrencyFormatter;
import app.util.LocaleResources;

import com.google.gson.annotations.SerializedName;

public class FavoriteItem {

    @SerializedName("favoriteName")
    public String favoriteName;

    /**
     * Either "productID" or "productId" in the JSON fills this field; the class-group and
     * cart-item ids below accept both spellings the same way.
     */
    @SerializedName(value = "productID", alternate = {"productId"})
    public Integer productId;
    @SerializedName("productClassID")
    public Integer productClassId;
    @SerializedName(value = "productClassGroupID", alternate = {"productClassGroupId"})
    public Integer productClassGroupId;
    @SerializedName(value = "cartItemID", alternate = {"cartItemId"})
    public String cartItemId;
    @SerializedName("options")
    public List<FavoriteOption> options;

    @SerializedName("image")
    public String relativeImageUrl;

    @SerializedName("price")
    public Double price;

    /**
     * Primitive, so a missing isAvailable key reads as false.
     */
    @SerializedName("isAvailable")
    public boolean isAvailable;

    /**
     * Returns false as soon as a non-null default option has the same id, compared by int value
     * because == on two Integer objects would compare references; option.optionId must be non-null
     * or unboxing throws. Example: id 7 against defaults 3 and 7 is not extra; against 3 and 5 it
     * is.
     */
    private boolean isExtraIngredient(FavoriteOption option, List<Option> defaultOptions) {
        for (Option defaultOption : defaultOptions) {
            if (defaultOption != null && defaultOption.id != null) {
                if (defaultOption.id.intValue() == option.optionId.intValue()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Single selection returns only the first favorite option and ignores classOptions. Otherwise
     * every favorite option is converted and classOptions are inserted at index 1, right after the
     * first favorite, or at the start when there are none: favorites A, B with class options X, Y
     * give A, X, Y, B.
     */
    public List<ProductOption> convertFavoriteOptionToProductOption(List<ProductOption> classOptions, boolean isSingleSelection) {
        List<ProductOption> mergedList = new ArrayList<>();
        if (isSingleSelection && options != null && !options.isEmpty()) {
            ProductOption productOption = new ProductOption();
            productOption.id = options.get(0).optionId;
            productOption.name = options.get(0).userVisibleName;
            productOption.value = options.get(0).value;
            productOption.relativeImageUrl = options.get(0).relativeImageUrl;
            // Calories become the text of a double, so 250 is stored as "250.0".
            productOption.calories = options.get(0).getCalories() + "";
            productOption.available = options.get(0).isAvailable;
            mergedList.add(productOption);
            return mergedList;
        }
        if (options != null) {
            for (FavoriteOption favoriteOption : options) {
                ProductOption productOption = new ProductOption();
                productOption.id = favoriteOption.optionId;
                productOption.name = favoriteOption.userVisibleName;
                productOption.value = favoriteOption.value;
                productOption.relativeImageUrl = favoriteOption.relativeImageUrl;
                productOption.calories = favoriteOption.getCalories() + "";
                productOption.available = favoriteOption.isAvailable;
                mergedList.add(productOption);
            }
        }
        if (classOptions != null && !classOptions.isEmpty()) {
            if (!mergedList.isEmpty()) {
                mergedList.addAll(1, classOptions);
            } else {
                mergedList.addAll(0, classOptions);
            }
        }
        return mergedList;
    }

    /**
     * Joins option display names with ", " in list order, for example "Bread, Lettuce"; options
     * must be non-null.
     */
    public String createIngredientList() {
        StringBuilder ingredients = new StringBuilder();
        for (FavoriteOption option : options) {
            if (ingredients.length() > 0) {
                ingredients.append(", ");
            }
            ingredients.append(option.userVisibleName);
        }

        return ingredients.toString();
    }

    /**
     * In single-selection mode with options present, only the first option's name is used and
     * protein is ignored; otherwise all names are joined and protein is placed second. options
     * must be non-null on the second path.
     */
    public String createIngredientListWithProteins(String protein, boolean isSingleProteinSelection) {
        StringBuilder ingredients = new StringBuilder();
        if (isSingleProteinSelection && options != null && !options.isEmpty()) {
            String firstProtein = options.get(0).userVisibleName;
            // A name starting with a digit loses everything up to and including its first space,
            // so "12 Ham" becomes "Ham"; with no space indexOf gives -1, substring starts at 0 and
            // the name is kept whole. The name must be non-empty, as charAt(0) is read.
            if (Character.isDigit(firstProtein.charAt(0))) {
                firstProtein = firstProtein.substring(firstProtein.indexOf(' ') + 1);
            }
            ingredients.append(firstProtein);
        } else {
            for (FavoriteOption option : options) {
                if (ingredients.length() > 0) {
                    ingredients.append(", ");
                }
                ingredients.append(option.userVisibleName);
            }

            if (!TextUtils.isEmpty(protein)) {
                if (ingredients.length() > 0) {
                    // The protein goes after the first separator, so "Bread, Lettuce" becomes
                    // "Bread, Ham, Lettuce".
                    int proteinIndex = ingredients.indexOf(", ");
                    if (proteinIndex != -1) {
                        ingredients.insert(proteinIndex + 2, protein + ", ");
                    } else {
                        // A single ingredient has no separator, so the protein goes first: "Bread"
                        // becomes "Ham, Bread".
                        ingredients.insert(0, protein + ", ");
                    }
                } else {
                    // With no options at all the result is just the protein.
                    ingredients.append(protein);
                }
            }
        }

        return ingredients.toString();
    }

    public class FavoriteOption {
        @SerializedName("isAvailable")
        public boolean isAvailable;
        @SerializedName("id")
        public Integer optionId;
        @SerializedName("choice")
        public String value;
        @SerializedName("name")
        public String userVisibleName;
        @SerializedName("price")
        public Double price;
        @SerializedName("image")
        public String relativeImageUrl;

        /**
         * Kept as raw text from the server and parsed on demand by getCalories.
         */
        @SerializedName("calories")
        private String calories;

        public double getCalories() {
            // Strips every character other than digits and dots before parsing, so "250 kcal"
            // gives 250.0; null or empty text, text with no digits, or text like "1.2.3" that
            // still fails to parse gives 0.
            if (TextUtils.isEmpty(calories)) {
                return 0;
            } else {
                try {
                    return Double.parseDouble(calories.replaceAll("[^\\d.]", ""));
                } catch (Exception e) {

                }
            }
            return 0;
        }
    }

    /**
     * @return current favorite item calories
     */
    public double getAdditionalCalories() {
        // Sums getCalories over all options; null options give 0.
        double calories = 0;
        if (options != null) {
            for (FavoriteOption option : options) {
                calories = calories + option.getCalories();
            }
        }
        return calories;
    }

    /**
     * @param productDetail - current product
     * @return sum of the calories of the favorite options that are not among the product's default options
     */
    public double getExtrasCalories(ProductDetail productDetail) {
        if (productDetail == null) {
            return getAdditionalCalories();
        } else {
            List<Option> defaultOptions = productDetail.getDefaultOptionsForCart();
            if (defaultOptions == null || defaultOptions.isEmpty()) {
                return getAdditionalCalories();
            } else {
                // Example: options A of 100 and B of 50 calories, with A among the defaults, give
                // 50. Only the fallback branches tolerate null options.
                double calories = 0;
                for (FavoriteOption favoriteOption : options) {
                    if (isExtraIngredient(favoriteOption, defaultOptions)) {
                        calories = calories + favoriteOption.getCalories();
                    }
                }
                return calories;
            }
        }
    }

    public ArrayList<Option> getFavoriteOptionsAsOption(boolean isSingleSelection) {
        ArrayList<Option> defaultOptions = new ArrayList<>();
        // Single selection keeps only the first favorite option; otherwise every option is
        // returned.
        if (isSingleSelection && options != null && !options.isEmpty()) {
            defaultOptions.add(new Option(options.get(0).optionId, options.get(0).value, 1));
        } else {
            // Null options outside single selection yield an empty list rather than null.
            if (options == null) {
                return defaultOptions;
            }
            for (FavoriteOption favoriteOption : options) {
                defaultOptions.add(new Option(favoriteOption.optionId, favoriteOption.value, 1));
            }
        }
        return defaultOptions;
    }

    public String getTotalPrice() {
        // Adds each option's price to the base price, with a null base counted as 0, then formats
        // with the currency symbol via CurrencyFormatter. Every option price must be non-null
        // since += unboxes it. Example: 5.0 plus 0.5 and 1.0 gives 6.5 before formatting.
        double sum = price == null ? 0d : price;
        for (FavoriteOption option : options) {
            sum += option.price;
        }
        return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(sum));
    }

    /**
     * Method to be used to check is all the ingredients for the favorites item are available
     *
     * @return true if there are some ingredients which are unavailable otherwise false
     */
    public boolean someIngredientsUnavailable() {
        for (FavoriteOption option : options) {
            if (!option.isAvailable) return true;
        }
        return false;
    }

    public List<Integer> getUnavailableOptionIds() {
        // Collects ids of unavailable options in list order; empty when all are available.
        List<Integer> unavailableOptions = new ArrayList<>();
        for (FavoriteOption option : options) {
            if (!option.isAvailable) unavailableOptions.add(option.optionId);
        }
        return unavailableOptions;
    }

    public void removeNotToastedOptionAsIngredient() {
        // Removes only the first option whose value equals "o_BreadToastedNo", ignoring case.
        if (options != null) {
            Iterator<FavoriteOption> iterator = options.iterator();
            while (iterator.hasNext()) {
                FavoriteOption favoriteOption = iterator.next();
                if ("o_BreadToastedNo".equalsIgnoreCase(favoriteOption.value)) {
                    options.remove(favoriteOption);
                    // The break is required: removing through the list rather than the iterator
                    // would make the next iterator.next() throw ConcurrentModificationException.
                    break;
                }
            }
        }
    }

    public boolean isFootlong(Context context) {
        // Delegates to LocaleResources.matchesEitherLocale with the footlong product-details
        // string and favoriteName; the matching rule lives in that helper.
        return LocaleResources.matchesEitherLocale(context, R.string.productdetails_footlong, favoriteName);
    }
}
