/*
 * Models one product build as Gson fills it from JSON: the build size, modifier groups keyed by id
 * with their options, nutrition entries and prices. The option methods all start from
 * getOptionsList, which copies the group map's values. They then flatten each group's option map,
 * keeping only defaults or everything. createIngredientsList and the Context-taking
 * getDefaultIngredientsAsOptions build on the default-only list. getCalories scans nutrition
 * entries by id, and Build.isFootlong compares the parsed build id; nested classes hold the
 * option, nutrition, price and translation records.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse;

import android.content.Context;

import app.util.CartUtils;
import app.util.LocaleResources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.MenuImage;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.PricingSchema;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ProductGroupItem {

    /**
     * Build id that Build.isFootlong tests for, after parsing the build's id string as an int.
     */
    public static final int FOOTLONG = 2;
    /**
     * Nutrition id whose value getCalories returns; it shares the number 2 with FOOTLONG but is
     * only ever compared against nutrition ids.
     */
    public static final int ENERGY_ID = 2;

    @SerializedName("build")
    public Build build;

    @SerializedName("id")
    public String id;

    @SerializedName("isDefaultBuild")
    public Boolean isDefaultBuild;

    /**
     * Keyed as in the JSON; it must be non-null before any option method runs, since
     * getOptionsList calls values() on it.
     */
    @SerializedName("modifierGroups")
    public Map<String, ModifierGroupMasterProduct> modifierGroupMasterProduct;

    @SerializedName("nutrition")
    public List<NutritionMasterItem> nutritionMasterItems;

    @SerializedName("prices")
    public List<PricingSchema> prices;

    @SerializedName("productName")
    public String productName;

    /**
     * Joins with ", " the first translation's display name of each default option, in the order
     * getModifierOptionsList yields them; e.g. defaults whose names are A and B give "A, B", and
     * no defaults give "". Each default option needs a non-empty translation list, as get(0) is
     * read.
     */
    public String createIngredientsList() {
        StringBuilder defaultIngredients = new StringBuilder();

        List<ModifierOptions> modifierOptionsList = getModifierOptionsList();
        for (ModifierOptions orderModifierOptions : modifierOptionsList) {
            // The isDefault check below re-tests what getModifierOptionsList already filtered on;
            // the separator is added whenever the builder already holds text.
            if (defaultIngredients.length() > 0) defaultIngredients.append(", ");
            if (orderModifierOptions.isDefault()) {
                defaultIngredients.append(orderModifierOptions.getOrderTranslation().get(0).displayName);
            }
        }

        return defaultIngredients.toString();
    }

    /**
     * Flattens every option of every group, default or not, group by group in the iteration order
     * of modifierGroups' values; e.g. groups with options {A, B} and {C} give [A, B, C].
     */
    public List<ModifierOptions> getAllModefierOptionsList() {
        List<ModifierOptions> modifierOptionsList = new ArrayList<>();
        for (int i = 0; i < getOptionsList().size(); i++) {
            for (ModifierOptions modifierOptions : getOptionsList().get(i).optionsList.values()) {
                modifierOptionsList.add(modifierOptions);
            }
        }
        return modifierOptionsList;
    }

    /**
     * Returns the value of the first nutrition entry whose id equals ENERGY_ID, or 0.0 when none
     * matches; e.g. entries (id 1, 12.0) and (id 2, 480.0) give 480.0. The list must be non-null,
     * and an empty list gives 0.0.
     */
    public Double getCalories() {

        for (NutritionMasterItem nutritionMasterItem : nutritionMasterItems) {
            if (NutritionMasterItem.nutritionIdOf(nutritionMasterItem) == ENERGY_ID) {
                return NutritionMasterItem.nutritionValueOf(nutritionMasterItem);
            }
        }

        return 0.0;
    }

    /**
     * Same list as getModifierOptionsList, the default options only, without the bread split of
     * the overload below.
     */
    public List<ModifierOptions> getDefaultIngredientsAsOptions() {

        return getModifierOptionsList();
    }

    public String getFormattedPrice() {
        return getFormattedPrice(prices);
    }

    /**
     * Keeps only options with isDefault set, walking groups in getOptionsList order and each
     * group's options in its map order; the result is a new list, empty when no option is default.
     */
    public List<ModifierOptions> getModifierOptionsList() {
        List<ModifierOptions> modifierOptionsList = new ArrayList<>();
        for (int i = 0; i < getOptionsList().size(); i++) {
            for (ModifierOptions modifierOptions : getOptionsList().get(i).optionsList.values()) {
                if (modifierOptions.isDefault()) {
                    modifierOptionsList.add(modifierOptions);
                }
            }
        }
        return modifierOptionsList;
    }

    /**
     * Emits one list: first the default options whose orderName matches the bread group name in
     * either locale, then the remaining defaults. E.g. a matching default A and a non-matching
     * default B give [A, B], chopped salad gives [B], and personal pizza gives an empty list.
     */
    public Observable<List<ModifierOptions>> getDefaultIngredientsAsOptions(Context context, int categoryID, Storage storage) {

        // For chopped salad and personal pizza this stream emits null. Otherwise it keeps each
        // option whose orderName matches the bread group name in either locale, once.
        Observable<List<ModifierOptions>> modifierOptionsList = categoryID == CartUtils.getMenuCategoryId(storage, "choppedSalad") ||
                categoryID == CartUtils.getMenuCategoryId(storage, "personalPizza") ||
                this.getModifierOptionsList() == null ||
                this.getModifierOptionsList().isEmpty() ?
                Observable.just(null) :
                Observable.from(this.getModifierOptionsList())
                        .filter(options -> LocaleResources.equalsEitherLocale(context, R.string.productdetails_bread_productoption_group_name, options.orderName))
                        .map(options -> Collections.singletonList(options))
                        .collect(ArrayList::new, List::addAll);

        // Only personal pizza makes this stream emit null, so chopped salad still gets this part.
        // It keeps each option that does not match the bread name, once.
        Observable<List<ModifierOptions>> breadModifierOptionsList = categoryID == CartUtils.getMenuCategoryId(storage, "personalPizza") ||
                this.getModifierOptionsList() == null ||
                this.getModifierOptionsList().isEmpty() ?
                Observable.just(null) :
                Observable.from(this.getModifierOptionsList())
                        .filter(options -> !LocaleResources.equalsEitherLocale(context, R.string.productdetails_bread_productoption_group_name, options.orderName))
                        .map(options -> Collections.singletonList(options))
                        .collect(ArrayList::new, List::addAll);

        // collect emits a list even when nothing passes the filter, and just(null) emits one null,
        // so zip emits exactly one list and the null checks below cover the skipped parts.
        return Observable.zip(modifierOptionsList, breadModifierOptionsList, (ingredients, breades) -> {
            List<ModifierOptions> resultList = new ArrayList<>();
            // Matched bread-name options are added first, so they come ahead of the others in the
            // result; a null or empty part adds nothing.
            if (ingredients != null && !ingredients.isEmpty()) resultList.addAll(ingredients);
            if (breades != null && !breades.isEmpty()) resultList.addAll(breades);
            return resultList;
        });
    }

    public String getFormattedPrice(List<PricingSchema> prices) {

        if (prices == null) return String.valueOf(0.0);

        for (PricingSchema price : prices) {
            price.pricingScheme.intValue();
        }

        return String.valueOf(0.0);

    }

    public Build getBuild() {
        return build;
    }

    public Boolean getDefaultBuild() {
        return isDefaultBuild;
    }

    public String getId() {
        return id;
    }

    /**
     * Builds a new list on each call, so changes to it do not touch the map; a null modifierGroups
     * map throws NullPointerException here.
     */
    public List<ModifierGroupMasterProduct> getOptionsList() {
        return new ArrayList<>(modifierGroupMasterProduct.values());
    }

    public List<PricingSchema> getPrices() {
        return prices;
    }

    public String getProductName() {
        return productName;
    }

    public void setBuild(Build build) {
        this.build = build;
    }

    public void setDefaultBuild(Boolean defaultBuild) {
        isDefaultBuild = defaultBuild;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrices(List<PricingSchema> prices) {
        this.prices = prices;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Size part of the build: a string id that getId parses and a translation list whose first
     * entry names it.
     */
    public class Build {
        @Expose
        @SerializedName("id")
        private String buildId;
        @Expose
        @SerializedName("translations")
        private List<LocationMenuImageTranslation> translations = null;

        /**
         * Returns the first translation's display name, or "" when the list is null or empty.
         */
        public String getName() {
            if (translations != null && !translations.isEmpty()) {
                return translations.get(0).displayName;
            }
            return "";
        }

        /**
         * Parses the stored string on every call; a null or non-numeric id throws
         * NumberFormatException, and so does isFootlong.
         */
        public int getId() {
            return Integer.parseInt(buildId);
        }

        public List<LocationMenuImageTranslation> getTranslations() {
            return translations;
        }

        /**
         * True only when the parsed id equals FOOTLONG; e.g. id "2" gives true and "1" gives
         * false.
         */
        public boolean isFootlong() {
            return getId() == FOOTLONG;
        }

        public void setId(String sizeId) {
            this.buildId = sizeId;
        }

        public void setTranslations(List<LocationMenuImageTranslation> sizeTranslation) {
            this.translations = sizeTranslation;
        }
    }

    /**
     * One modifier group; its options map, keyed as in the JSON, is what both option-list methods
     * flatten through values().
     */
    public class ModifierGroupMasterProduct {
        @SerializedName("invisible")
        private boolean invisible;
        @SerializedName("max")
        private int max;
        @SerializedName("min")
        private int min;
        @SerializedName("options")
        public Map<String, ModifierOptions> optionsList;
        @SerializedName("id")
        private String modifierName;
        @SerializedName("translations")
        private List<LocationMenuImageTranslation> modifierTranslation = null;


    }

    /**
     * One selectable option; isDefault decides membership in getModifierOptionsList and so in
     * every default-ingredient method, and orderName drives the bread split.
     */
    public class ModifierOptions {
        @SerializedName("prices")
        public List<Price> orderPrice = null;
        @SerializedName("isDefault")
        public boolean isDefault;
        @SerializedName("less")
        private double less;
        @SerializedName("more")
        private double more;
        @SerializedName("id")
        public String optionId;
        @SerializedName("name")
        public String orderName;
        @SerializedName("sortOrder")
        public int orderSortOrder;
        @SerializedName("translations")
        public List<LocationMenuImageTranslation> orderTranslation = null;
        @SerializedName("nutrition")
        public List<NutritionMasterItem> orderNutrition = null;

        public double getLess() {
            return less;
        }

        public double getMore() {
            return more;
        }

        public String getOptionId() {
            return optionId;
        }

        public String getOrderName() {
            return orderName;
        }

        public List<NutritionMasterItem> getOrderNutrition() {
            return orderNutrition;
        }

        public List<Price> getOrderPrice() {
            return orderPrice;
        }

        public int getOrderSortOrder() {
            return orderSortOrder;
        }

        public List<LocationMenuImageTranslation> getOrderTranslation() {
            return orderTranslation;
        }

        public boolean isBread() {
            return true;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public void setDefault(boolean aDefault) {
            isDefault = aDefault;
        }

        public void setLess(double less) {
            this.less = less;
        }

        public void setMore(double more) {
            this.more = more;
        }

        public void setOptionId(String optionId) {
            this.optionId = optionId;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public void setOrderNutrition(List<NutritionMasterItem> orderNutrition) {
            this.orderNutrition = orderNutrition;
        }

        public void setOrderPrice(List<Price> orderPrice) {
            this.orderPrice = orderPrice;
        }

        public void setOrderSortOrder(int orderSortOrder) {
            this.orderSortOrder = orderSortOrder;
        }

        public void setOrderTranslation(List<LocationMenuImageTranslation> orderTranslation) {
            this.orderTranslation = orderTranslation;
        }

    }

    /**
     * Static nested, unlike the other record classes, so it can be created without a
     * ProductGroupItem instance; getCalories compares its id with ENERGY_ID.
     */
    public static class NutritionMasterItem {

        @SerializedName("id")
        private int nutritionId;
        @SerializedName("name")
        private String nutritionName;


        /**
         * Static accessors that getCalories uses; they read the same fields as getId and
         * getNutritionValue and throw NullPointerException for a null item.
         */
        public static int nutritionIdOf(NutritionMasterItem nutritionMasterItem) {
            return nutritionMasterItem.nutritionId;
        }

        public static double nutritionValueOf(NutritionMasterItem nutritionMasterItem) {
            return nutritionMasterItem.nutritionValue;
        }

        @SerializedName("translations")
        private List<ProductGroupItem.Translation> nutritionTranslation = null;
        @SerializedName("value")
        private double nutritionValue;

        public int getId() {
            return nutritionId;
        }

        public String getNutritionName() {
            return nutritionName;
        }

        public List<Translation> getNutritionTranslation() {
            return nutritionTranslation;
        }

        public double getNutritionValue() {
            return nutritionValue;
        }

        public void setId(int id) {
            this.nutritionId = id;
        }

        public void setNutritionName(String nutritionName) {

            this.nutritionName = nutritionName;
        }

        public void setNutritionTranslation(List<ProductGroupItem.Translation> nutritionTranslation) {

            this.nutritionTranslation = nutritionTranslation;
        }

        /**
         * Takes an int that is widened to the double field.
         */
        public void setNutritionValue(int nutritionValue) {

            this.nutritionValue = nutritionValue;
        }

    }

    /**
     * Price entry for an option: a Double amount and an Integer scheme, each null when absent from
     * the JSON.
     */
    public class Price {
        @Expose
        @SerializedName("price")
        private Double price;
        @Expose
        @SerializedName("pricingScheme")
        private Integer pricingScheme;

        public Double getPrice() {
            return price;
        }

        public Integer getPricingScheme() {
            return pricingScheme;
        }


        public void setPrice(Double price) {
            this.price = price;
        }

        public void setPricingScheme(Integer pricingScheme) {
            this.pricingScheme = pricingScheme;
        }


    }

    /**
     * Translation record for nutrition entries; the build, group and option records use
     * LocationMenuImageTranslation instead.
     */
    public class Translation {
        @Expose
        @SerializedName("culture")
        public String culture;
        @Expose
        @SerializedName("displayName")
        public String displayName;
        @Expose
        @SerializedName("imageUrl")
        public String imageUrl;
        @Expose
        @SerializedName("images")
        public List<MenuImage> images = null;

        public String getCulture() {
            return culture;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public List<MenuImage> getImages() {
            return images;
        }

        public void setCulture(String culture) {
            this.culture = culture;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImages(List<MenuImage> images) {
            this.images = images;
        }

    }

}
