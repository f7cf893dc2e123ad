/*
 * Holds one menu product as read from a Gson-mapped JSON response, and lets it be passed between
 * Android components as a Parcelable. Most methods work from the modifierGroups map:
 * getOptionsList flattens it into a fixed category order, and the default-ingredient, stock,
 * calorie and toasting helpers all walk that ordered list or look groups up by key such as
 * "Bread", "Pasta" or "Egg". Several helpers write modifierGroupId or attributes back onto the
 * shared ModifierOptions objects they return, so results from different calls share and mutate the
 * same option instances. Parcel writing and reading must stay in the same field order.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.PricingSchema;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.menu2.ModifierOptionsComparator2;
import app.util.CartUtils;
import app.util.CurrencyFormatter;

public class MasterProductGroupItem implements Parcelable {
    @SerializedName("id")
    public String id;
    /**
     * Carries no SerializedName annotation, so Gson matches it by its own field name; it is set
     * through setNewTranslateName and is not written to the parcel.
     */
    public String newTranslateName;
    @SerializedName("productId")
    public String productId;
    @SerializedName("productName")
    public String productName; // This is the item Name
    @SerializedName("build")
    public Build build;
    @SerializedName("isDefaultBuild")
    public Boolean isDefaultBuild;
    @SerializedName("prices")
    public List<PricingSchema> prices;
    @SerializedName("standardNutrition")
    public List<NutritionMasterItem> standardNutrition;
    @SerializedName("nutrition")
    public List<NutritionMasterItem> nutritionMasterItems;
    @SerializedName("packagedItem")
    public Boolean packagedItem;
    @SerializedName("vendorContactInfo")
    public String vendorContactInfo;
    @SerializedName("allergenInfo")
    public List<AllergenInfo> allergenInfo;
    @SerializedName("containsInfo")
    public List<ContainsInfo> containsInfo;
    @SerializedName("servingSizeUOM")
    public String servingSizeUOM;
    @SerializedName("modifierGroups")
    public Map<String, ModifierGroupMasterProduct> modifierGroupMasterProduct = new LinkedHashMap<>();
    @SerializedName("uomPrices")
    public UomPrices uomPrices;
    /**
     * Only the PricingSchema whose pricingScheme equals this value is used by getFormattedPrice
     * and getPrice; other entries in prices are ignored.
     */
    public static final int PRICING_SCHEME = 1;
    /**
     * getCaloriesInDouble parses each nutrition id to an int and compares it with this value,
     * while getTotalCalories compares option nutrition ids with the string "2" directly.
     */
    public static final int ENERGY_ID = 2;

    public static final Parcelable.Creator<MasterProductGroupItem> CREATOR
            = new Parcelable.Creator<MasterProductGroupItem>() {
        public MasterProductGroupItem createFromParcel(Parcel in) {
            return new MasterProductGroupItem(in);
        }

        public MasterProductGroupItem[] newArray(int size) {
            return new MasterProductGroupItem[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.productName);
        dest.writeParcelable(this.build, flags);
        // Encodes the nullable Boolean as three states in one byte: null becomes 0, true becomes 1
        // and false becomes 2, so null survives the round trip.
        dest.writeByte(this.isDefaultBuild == null ? (byte) 0 : (byte) (this.isDefaultBuild ? 1 : 2));
        dest.writeTypedList(this.prices);
        dest.writeTypedList(this.nutritionMasterItems);
        dest.writeMap(this.modifierGroupMasterProduct);
        dest.writeByte(this.packagedItem == null ? (byte) 0 : (byte) (this.packagedItem ? 1 : 2));
        dest.writeString(this.vendorContactInfo);
        dest.writeTypedList(this.allergenInfo);
        dest.writeTypedList(this.containsInfo);
        dest.writeString(this.servingSizeUOM);
    }

    public MasterProductGroupItem() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; a mismatch here corrupts every
     * following value rather than failing loudly.
     */
    public MasterProductGroupItem(Parcel in) {
        this.id = in.readString();
        this.productName = in.readString();
        this.build = in.readParcelable(Build.class.getClassLoader());
        byte tmpIsDefaultBuild = in.readByte();
        // Decodes the tri-state byte: 0 gives null, 1 gives true, and 2 gives false because only 1
        // compares equal.
        this.isDefaultBuild = tmpIsDefaultBuild == 0 ? null : tmpIsDefaultBuild == 1;
        this.prices = in.createTypedArrayList(PricingSchema.CREATOR);

        this.nutritionMasterItems = in.createTypedArrayList(NutritionMasterItem.CREATOR);
        // readMap fills the map created by the field initializer, so entries are appended in
        // parcel order onto that empty LinkedHashMap instead of replacing it.
        in.readMap(this.modifierGroupMasterProduct, ModifierGroupMasterProduct.class.getClassLoader());

        byte tmpPackagedItem = in.readByte();
        this.packagedItem = tmpPackagedItem == 0 ? null : tmpPackagedItem == 1;
        this.vendorContactInfo = in.readString();
        this.allergenInfo = in.createTypedArrayList(AllergenInfo.CREATOR);
        this.containsInfo = in.createTypedArrayList(ContainsInfo.CREATOR);
        this.servingSizeUOM = in.readString();


    }

    public List<AllergenInfo> getAllergenInfo() {
        return allergenInfo;
    }

    public Build getBuild() {
        return build;
    }

    public List<ContainsInfo> getContainsInfo() {
        return containsInfo;
    }

    public Boolean getDefaultBuild() {
        return isDefaultBuild;
    }

    public List<ModifierOptions> getDefaultIngredientsAsOptions() {
        return getDefaultInStockModifierOptions();
    }

    public List<ModifierOptions> getDefaultIngredientsAsOptionsPasta() {
        return getDefaultInStockModifierOptionsPasta();
    }

    public String getId() {
        return id;
    }

    public String getNewTranslateName() {
        return newTranslateName;
    }

    public void setNewTranslateName(String newTranslateName) {
        this.newTranslateName = newTranslateName;
    }

    public List<NutritionMasterItem> getNutritionMasterItems() {
        return nutritionMasterItems;
    }

    /**
     * Treats a missing packagedItem as false so callers always receive a non-null value.
     */
    public Boolean getPackagedItem() {
        return this.packagedItem != null ? this.packagedItem : false;
    }

    public List<PricingSchema> getPrices() {
        return prices;
    }

    public String getProductName() {
        return productName;
    }

    public String getServingSizeUOM() {
        return servingSizeUOM;
    }

    public List<NutritionMasterItem> getStandardNutrition() {
        return standardNutrition;
    }

    public String getVendorContactInfo() {
        return vendorContactInfo;
    }

    public void setAllergenInfo(List<AllergenInfo> allergenInfo) {
        this.allergenInfo = allergenInfo;
    }

    public void setBuild(Build build) {
        this.build = build;
    }

    public void setContainsInfo(List<ContainsInfo> containsInfo) {
        this.containsInfo = containsInfo;
    }

    public void setDefaultBuild(Boolean defaultBuild) {
        isDefaultBuild = defaultBuild;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNutritionMasterItems(List<NutritionMasterItem> nutritionMasterItems) {
        this.nutritionMasterItems = nutritionMasterItems;
    }

    public void setPackagedItem(Boolean packagedItem) {
        this.packagedItem = packagedItem;
    }

    public void setPrices(List<PricingSchema> prices) {
        this.prices = prices;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setServingSizeUOM(String servingSizeUOM) {
        this.servingSizeUOM = servingSizeUOM;
    }

    public void setStandardNutrition(List<NutritionMasterItem> standardNutrition) {
        this.standardNutrition = standardNutrition;
    }

    public void setVendorContactInfo(String vendorContactInfo) {
        this.vendorContactInfo = vendorContactInfo;
    }

    /**
     * Method to get the formatted price
     *
     * @return The price to be return as a string
     */
    public String getFormattedPrice() {
        return getFormattedPrice(prices);

    }

    /**
     * Method to get the formatted price from the list of prices
     *
     * @param prices The price list to be check
     * @return The price to be return as a string
     */
    public String getFormattedPrice(List<PricingSchema> prices) {
        // A null price list yields the text "0.0" rather than a formatted currency string.
        if (prices == null) {
            return String.valueOf(0.0);
        }
        // The first entry matching PRICING_SCHEME wins; later entries with the same scheme are
        // never looked at.
        for (PricingSchema priceSchema :
                prices) {
            if (priceSchema.pricingScheme == PRICING_SCHEME) {
                // Formats the amount with a currency symbol first and then passes that string
                // through formatPriceString.
                return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(priceSchema.price));
            }
        }
        // When no entry matches PRICING_SCHEME, the plain text "0.0" is returned, without any
        // currency formatting.
        return String.valueOf(0.0);
    }

    /**
     * Unlike getFormattedPrice, this expects prices to be non-null; it returns the raw price of
     * the first PRICING_SCHEME entry, or 0 when none match.
     */
    public double getPrice() {
        for (PricingSchema priceSchema :
                prices) {
            if (priceSchema.pricingScheme == PRICING_SCHEME) {
                return priceSchema.price;
            }
        }
        return 0;
    }

    /**
     * Returns the modifier groups reordered by category: every group named exactly "Bread" first,
     * then "Pasta", "Rice", "Protein", "Egg", and all remaining groups last. Within each category
     * the map's insertion order is kept. For example, groups in the order Cheese, Bread, Veggies,
     * Egg come out as Bread, Egg, Cheese, Veggies. A fresh list is built on each call, so callers
     * may change it without touching the map.
     */
    public List<ModifierGroupMasterProduct> getOptionsList() {

        List<ModifierGroupMasterProduct> groupMasterProductsList = new ArrayList<>(modifierGroupMasterProduct.values());

        List<ModifierGroupMasterProduct> breadModifierGroupMasterProduct = new ArrayList<>();
        List<ModifierGroupMasterProduct> riceModifierGroupMasterProduct = new ArrayList<>();
        List<ModifierGroupMasterProduct> pastaModifierGroupMasterProduct = new ArrayList<>();
        List<ModifierGroupMasterProduct> proteinModifierGroupMasterProduct = new ArrayList<>();
        List<ModifierGroupMasterProduct> eggModifierGroupMasterProduct = new ArrayList<>();
        List<ModifierGroupMasterProduct> otherModifierGroupMasterProduct = new ArrayList<>();
        /*
         * Sort the Ingredient list by custom sorting.
         */

        //split into groups --> bread, pasta, rice, protein, egg and other
        for (ModifierGroupMasterProduct modifierGroupMasterProduct : groupMasterProductsList) {
            // The match is exact and case-sensitive, so "bread" or "BREAD" falls into the other
            // bucket; modifierName must be non-null or contentEquals throws.
            if (modifierGroupMasterProduct.modifierName.contentEquals("Bread")) {
                breadModifierGroupMasterProduct.add(modifierGroupMasterProduct);
            } else if (modifierGroupMasterProduct.modifierName.contentEquals("Pasta")) {
                pastaModifierGroupMasterProduct.add(modifierGroupMasterProduct);
            } else if (modifierGroupMasterProduct.modifierName.contentEquals("Rice")) {
                riceModifierGroupMasterProduct.add(modifierGroupMasterProduct);
            } else if (modifierGroupMasterProduct.modifierName.contentEquals("Protein")) {
                proteinModifierGroupMasterProduct.add(modifierGroupMasterProduct);
            } else if (modifierGroupMasterProduct.modifierName.contentEquals("Egg")) {
                eggModifierGroupMasterProduct.add(modifierGroupMasterProduct);
            } else {
                otherModifierGroupMasterProduct.add(modifierGroupMasterProduct);
            }
        }
        //add modifier group master products as Breads, then Pastas, Rice, Proteins, Eggs, then Other
        groupMasterProductsList.clear();
        groupMasterProductsList.addAll(breadModifierGroupMasterProduct);
        groupMasterProductsList.addAll(pastaModifierGroupMasterProduct);
        groupMasterProductsList.addAll(riceModifierGroupMasterProduct);
        groupMasterProductsList.addAll(proteinModifierGroupMasterProduct);
        groupMasterProductsList.addAll(eggModifierGroupMasterProduct);
        groupMasterProductsList.addAll(otherModifierGroupMasterProduct);

        return groupMasterProductsList;
    }

    /**
     * Flattens every option of every group into one list, following the category order of
     * getOptionsList and the insertion order of each group's options map.
     */
    public List<ModifierOptions> getAllgetModifierOptionsList() {
        List<ModifierOptions> options = new ArrayList<>();
        for (int i = 0; i < getOptionsList().size(); i++) {
            for (ModifierOptions option : getOptionsList().get(i).options.values()) {
                options.add(option);
            }
        }
        return options;
    }

    public List<ModifierOptions> getBottleOptionsList() {
        List<ModifierOptions> optionsList = new ArrayList<>();

        ArrayList<ModifierGroupMasterProduct> modifierGroupMasterProducts = new ArrayList<>(modifierGroupMasterProduct.values());
        for (ModifierGroupMasterProduct modifierGroupMasterProduct : modifierGroupMasterProducts) {
            // Only groups named exactly "Non Food" are searched for deposit options.
            if (modifierGroupMasterProduct.modifierName.contentEquals("Non Food")) {
                ArrayList<ModifierOptions> modifierOptionGroup = new ArrayList<>(modifierGroupMasterProduct.options.values());
                for (ModifierOptions modifierOption : modifierOptionGroup) {
                    // An option is kept only when it adds to the base price and its optionId
                    // appears in the set returned by CartUtils.getBottleDepositIds.
                    if (modifierOption.isAddToBasePrice() && CartUtils.getBottleDepositIds().contains(modifierOption.optionId)) {
                        optionsList.add(modifierOption);
                    }
                }
            }
        }
        return optionsList;
    }

    /**
     * Returns a fresh TOASTED attribute, built with false as its second argument, as soon as any
     * option's order name equals "Toasted" ignoring case; returns null when the list holds none.
     */
    public OptionAttribute getToastedOption(List<ModifierOptions> options) {
        for (ModifierOptions option : options) {
            if (option.getOrderName().equalsIgnoreCase("Toasted")) {
                return new OptionAttribute(OptionAttribute.Name.TOASTED, false);
            }
        }
        return null;
    }

    /**
     * Maps each optionId in groups named "Bread" (case-insensitive) to its inStock flag; a
     * repeated optionId keeps the value from the last group visited.
     */
    public HashMap<String, Boolean> getBreadModifierOptionsHashMapWithInStock() {
        HashMap<String, Boolean> modifierOptions = new HashMap<>();
        List<ModifierGroupMasterProduct> ingredients = getOptionsList();
        for (int i = 0; i < ingredients.size(); i++) {
            if (ingredients.get(i).modifierName.equalsIgnoreCase("Bread")) {
                for (ModifierOptions modifierOption : ingredients.get(i).options.values()) {
                    modifierOptions.put(modifierOption.optionId, modifierOption.inStock);
                }
            }
        }
        return modifierOptions;
    }

    /**
     * Looks up the group stored under the key "Pasta"; when that key is absent the result is
     * false. With a null argument the question is whether a default pasta is out of stock; with an
     * argument it is whether the option with the same optionId is out of stock.
     */
    public boolean isPastaOutOfStock(ModifierOptions selectedBread) {

        ModifierGroupMasterProduct modifierGroupMasterProduct = this.modifierGroupMasterProduct.get("Pasta");
        boolean hasDefaultPasta = false;
        boolean isSelectedPastaOutOfStock = false;
        if (modifierGroupMasterProduct != null) {
            ArrayList<ModifierOptions> modifierOptionGroup = new ArrayList<>(modifierGroupMasterProduct.options.values());
            for (ModifierOptions modifierOption : modifierOptionGroup) {
                if (modifierOption.isDefault) {
                    hasDefaultPasta = true;
                }
                // With no selection, the first default option found out of stock ends the scan
                // with true.
                if (selectedBread == null) {

                    // no option given: any default out-of-stock option needs replacement
                    if (modifierOption.isDefault) {
                        if (!modifierOption.isInStock()) {
                            isSelectedPastaOutOfStock = true;
                            return isSelectedPastaOutOfStock;
                        }
                    }
                } else {

                    // A selection with a null optionId never matches, so it falls through to
                    // false; an optionId not found in the group also yields false.
                    if (selectedBread.getOptionId() != null && modifierOption.getOptionId().contentEquals(selectedBread.getOptionId())) {

                        if (!modifierOption.isInStock()) {
                            isSelectedPastaOutOfStock = true;
                            return isSelectedPastaOutOfStock;
                        }
                    }
                }
            }

            // if no default pasta we treat selected bread as out of stock and make sure that it is replace by something that is in stock
            if (!hasDefaultPasta && selectedBread == null) {
                isSelectedPastaOutOfStock = true;
            }
        }
        return isSelectedPastaOutOfStock;
    }

    /**
     * Same rules as isPastaOutOfStock, applied to the group stored under the key "Bread".
     */
    public boolean isBreadOutOfStock(ModifierOptions selectedBread) {

        ModifierGroupMasterProduct modifierGroupMasterProduct = this.modifierGroupMasterProduct.get("Bread");
        boolean hasDefaultBread = false;
        boolean isSelectedBreadOutOfStock = false;
        if (modifierGroupMasterProduct != null) {
            ArrayList<ModifierOptions> modifierOptionGroup = new ArrayList<>(modifierGroupMasterProduct.options.values());
            for (ModifierOptions modifierOption : modifierOptionGroup) {
                if (modifierOption.isDefault) {
                    hasDefaultBread = true;
                }
                if (selectedBread == null) {

                    // no option given: any default out-of-stock option needs replacement
                    if (modifierOption.isDefault) {
                        if (!modifierOption.isInStock()) {
                            isSelectedBreadOutOfStock = true;
                            return isSelectedBreadOutOfStock;
                        }
                    }
                } else {

                    // Unlike the pasta check, there is no null guard here, so
                    // selectedBread.getOptionId() must be non-null when a selection is passed.
                    if (modifierOption.getOptionId().contentEquals(selectedBread.getOptionId())) {

                        if (!modifierOption.isInStock()) {
                            isSelectedBreadOutOfStock = true;
                            return isSelectedBreadOutOfStock;
                        }
                    }
                }
            }

            // if no default bread we treat selected bread as out of stock and make sure that it is replace by something that is in stock
            if (!hasDefaultBread && selectedBread == null) {
                isSelectedBreadOutOfStock = true;
            }
        }
        return isSelectedBreadOutOfStock;
    }


    /**
     * Scans the given options for the first bread option whose selectedAttribute has a name and
     * whose getToastedOption is non-null; that toasted option's isDefault decides the result.
     * Null, empty or unmatched lists give false.
     */
    public boolean isToastedByDefault(List<ModifierOptions> modifierOptions) {

        if (modifierOptions != null && !modifierOptions.isEmpty()) {
            for (ModifierOptions modifierOption : modifierOptions) {

                // Options without a named selectedAttribute are skipped before isBread is checked.
                if (modifierOption.selectedAttribute != null && modifierOption.selectedAttribute.getName() != null) {
                    if (modifierOption.isBread()) {
                        ModifierOptions toastedOption = modifierOption.getToastedOption();
                        if (toastedOption != null) {
                            // Returns from inside the loop, so only the first qualifying bread
                            // option is consulted even if later ones disagree.
                            return toastedOption.isDefault();
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Works like isToastedByDefault, but reads getPaniniPressedOption from the first qualifying
     * bread option.
     */
    public boolean isPaniniPressedByDefault(List<ModifierOptions> modifierOptions) {

        if (modifierOptions != null && !modifierOptions.isEmpty()) {
            for (ModifierOptions modifierOption : modifierOptions) {

                if (modifierOption.selectedAttribute != null && modifierOption.selectedAttribute.getName() != null) {
                    if (modifierOption.isBread()) {
                        ModifierOptions paniniPressedOption = modifierOption.getPaniniPressedOption();
                        if (paniniPressedOption != null) {
                            return paniniPressedOption.isDefault();
                        }
                    }
                }


            }
        }
        return false;

    }


    /**
     * Resolves a toasting state name. A null group map gives NOT_TOASTED. With options given, the
     * first bread option that has a named selectedAttribute decides the result. Without options,
     * the menu's Bread groups are searched for a default "Toasted" bread attribute.
     */
    public String getDefaultToastedOption(List<ModifierOptions> modifierOptions) {
        if (modifierGroupMasterProduct == null) {
            return OptionAttribute.Name.NOT_TOASTED.name();
        } else {
            if (modifierOptions != null && !modifierOptions.isEmpty()) {
                for (ModifierOptions modifierOption : modifierOptions) {
                    // Options without a named selectedAttribute, and options that are not bread,
                    // are passed over; if none qualify the loop ends and NOT_TOASTED is returned
                    // without consulting the menu.
                    if (modifierOption.selectedAttribute != null && modifierOption.selectedAttribute.getName() != null) {
                        if (modifierOption.isBread()) {
                            OptionAttribute.Name toastedAndGrilledName = OptionAttribute.Name.TOASTED_AND_GRILLED;
                            OptionAttribute.Name toastedName = OptionAttribute.Name.TOASTED;
                            OptionAttribute.Name notToastedName = OptionAttribute.Name.NOT_TOASTED;
                            OptionAttribute.Name regularName = OptionAttribute.Name.REGULAR;
                            OptionAttribute.Name paniniName = OptionAttribute.Name.PANINI_PRESSED;
                            if (toastedAndGrilledName == modifierOption.selectedAttribute.getName()) {
                                return toastedAndGrilledName.name();
                            } else if (toastedName == modifierOption.selectedAttribute.getName()) {
                                return toastedName.name();
                            } else if (notToastedName == modifierOption.selectedAttribute.getName()) {
                                return notToastedName.name();
                            } else if (regularName == modifierOption.selectedAttribute.getName()) {
                                return notToastedName.name();
                            } else if (paniniName == modifierOption.selectedAttribute.getName()) {
                                return paniniName.name();
                            } else {
                                return OptionAttribute.Name.PANINI_INACTIVE.name();
                            }
                        }
                    }

                }
            } else {
                // Only reached when the options argument is null or empty; group names must match
                // "Bread" exactly and case-sensitively here.
                ArrayList<ModifierGroupMasterProduct> modifierGroupMasterProducts = new ArrayList<>(modifierGroupMasterProduct.values());
                for (ModifierGroupMasterProduct modifierGroupMasterProduct : modifierGroupMasterProducts) {
                    if (modifierGroupMasterProduct.modifierName.contentEquals("Bread")) {
                        ArrayList<ModifierOptions> modifierOptionsArrayList = new ArrayList<>(modifierGroupMasterProduct.options.values());
                        for (ModifierOptions modifierOption : modifierOptionsArrayList) {
                            if (modifierOption.getBreadAttributes() != null && !modifierOption.getBreadAttributes().isEmpty()) {
                                for (ModifierOptions option : modifierOption.getBreadAttributes()) {
                                    // The first bread attribute whose orderName is exactly
                                    // "Toasted" and is marked default gives TOASTED.
                                    if (option.orderName.contentEquals("Toasted") && option.isDefault()) {
                                        return OptionAttribute.Name.TOASTED.name();
                                    }

                                }
                            }
                        }
                    }


                }
            }

            // Fallback when nothing above returned: no qualifying bread option, or no default
            // toasted attribute on the menu.
            return OptionAttribute.Name.NOT_TOASTED.name();
        }

    }

    /**
     * Returns the nutrition value of the first item whose id parses to ENERGY_ID, or 0.0 if none
     * does. nutritionMasterItems must be non-null, and every id checked before a match must parse
     * as an int, or Integer.parseInt throws NumberFormatException.
     */
    public Double getCaloriesInDouble() {
        for (NutritionMasterItem item : nutritionMasterItems) {
            switch (Integer.parseInt(item.getId())) {
                case ENERGY_ID:
                    return item.getNutritionValue();
            }
        }
        return 0.0d;
    }


    /**
     * Sums energy values, entries whose id is "2", over the selected options, scaling by the
     * option's type and selected attribute. Null entries in the list are skipped and a null or
     * empty list gives 0. Each selected option's orderNutrition must be non-null, and non-bread
     * options need a non-null selectedAttribute.
     */
    public Double getTotalCalories(List<ModifierOptions> selectedOptions) {
        double totalCalories = 0;
        if (selectedOptions != null && !selectedOptions.isEmpty()) {
            for (ModifierOptions modifierOption : selectedOptions) {
                if (modifierOption != null) {
                    // Each energy entry on an option is added separately, so an option carrying
                    // two entries with id "2" counts twice.
                    for (NutritionMasterItem nutritionMasterItem : modifierOption.orderNutrition) {
                        // Bread energy is added at face value, whatever attribute is selected.
                        if (nutritionMasterItem.getId().contentEquals("2")) {
                            if (modifierOption.isBread()) {
                                totalCalories += nutritionMasterItem.getNutritionValue();
                            } else if (modifierOption.isProtein()) {
                                // Protein energy is scaled by the selected portion: REGULAR counts
                                // once, DELUXE 1.5 times and DOUBLE_MEAT twice, and any other
                                // attribute adds nothing. Example: a 200-calorie protein with
                                // DELUXE adds 1.5 × 200 = 300.
                                if (modifierOption.selectedAttribute.getName() == OptionAttribute.Name.REGULAR) {
                                    totalCalories += nutritionMasterItem.getNutritionValue();
                                } else if (modifierOption.selectedAttribute.getName() == OptionAttribute.Name.DELUXE) {
                                    totalCalories += 1.5 * nutritionMasterItem.getNutritionValue();
                                } else if (modifierOption.selectedAttribute.getName() == OptionAttribute.Name.DOUBLE_MEAT) {
                                    totalCalories += 2 * nutritionMasterItem.getNutritionValue();
                                }

                            } else if (modifierOption.orderName.contentEquals("Deluxe") || modifierOption.orderName.contentEquals("DoubleMeat")) {
                                if (modifierOption.isProtein()) {
                                    if (modifierOption.orderName.contentEquals("Deluxe")) {
                                        totalCalories += 1.5 * modifierOption.getCalories();
                                    } else if (modifierOption.orderName.contentEquals("DoubleMeat")) {
                                        totalCalories += 2 * modifierOption.getCalories();
                                    }
                                }
                            } else if (modifierOption.selectedAttribute.getName() == OptionAttribute.Name.REGULAR) {
                                totalCalories += nutritionMasterItem.getNutritionValue();
                            } else if (modifierOption.selectedAttribute.getName() == OptionAttribute.Name.LESS) {
                                totalCalories += nutritionMasterItem.getNutritionValue() * modifierOption.getLess();
                            } else if (modifierOption.selectedAttribute.getName() == OptionAttribute.Name.MORE) {
                                totalCalories += nutritionMasterItem.getNutritionValue() * modifierOption.getMore();
                            }

                        }
                    }
                }

            }

        }
        return totalCalories;

    }

    /**
     * Builds the starting ingredient list: for each group in getOptionsList order, the options
     * that are both default and in stock, sorted with ModifierOptionsComparator. For the Bread
     * group only, when no default bread is in stock, the first in-stock bread in comparator order
     * is added instead, so the item still gets a bread. Each returned option has its
     * modifierGroupId overwritten with its group's name.
     */
    public List<ModifierOptions> getDefaultInStockModifierOptions() {
        List<ModifierOptions> ingredients = new ArrayList<>();
        List<ModifierGroupMasterProduct> groupMasterProductsList = getOptionsList();
        for (int i = 0; i < getOptionsList().size(); i++) {
            boolean isThereDefaultBreadSelected = false;
            List<ModifierOptions> defaultModifierOptionsPerModifierGroup = new ArrayList<>();
            for (ModifierOptions modifierOption : getOptionsList().get(i).options.values()) {
                // getOptionsList is rebuilt on each access, but it returns groups in the same
                // order every time, so index i points at the same group as in
                // groupMasterProductsList.
                if (modifierOption.isDefault() && modifierOption.isInStock()) {
                    // The flag is reset for every group and set only when the current group is
                    // Bread, so the fallback block below only acts on the Bread group.
                    if (groupMasterProductsList.get(i).modifierName.equalsIgnoreCase("Bread")) {
                        isThereDefaultBreadSelected = true;
                    }
                    // Writes the group name onto the shared option object, so the tag is visible
                    // to every other holder of this option.
                    modifierOption.modifierGroupId = getOptionsList().get(i).modifierName;
                    defaultModifierOptionsPerModifierGroup.add(modifierOption);
                    Collections.sort(defaultModifierOptionsPerModifierGroup, new ModifierOptionsComparator());
                }
            }
            if (!isThereDefaultBreadSelected) {
                List<ModifierOptions> inStockModifierOptionsPerModifierGroup = new ArrayList<>();
                if (groupMasterProductsList.get(i).modifierName.equalsIgnoreCase("Bread")) {
                    for (ModifierOptions modifierOption : getOptionsList().get(i).options.values()) {
                        if (modifierOption.isInStock()) {
                            modifierOption.modifierGroupId = getOptionsList().get(i).modifierName;
                            inStockModifierOptionsPerModifierGroup.add(modifierOption);
                            Collections.sort(inStockModifierOptionsPerModifierGroup, new ModifierOptionsComparator());
                        }
                    }
                    if (!inStockModifierOptionsPerModifierGroup.isEmpty()) {
                        // Example: Bread has default Italian out of stock, with Wheat and
                        // Flatbread in stock; after sorting, whichever of the two
                        // ModifierOptionsComparator puts first is added as the single bread.
                        defaultModifierOptionsPerModifierGroup.add(inStockModifierOptionsPerModifierGroup.get(0));
                    }
                }
            }
            ingredients.addAll(defaultModifierOptionsPerModifierGroup);
        }
        return ingredients;
    }

    /**
     * Same as the default in-stock options, with the first in-stock pasta used when no default pasta is in stock.
     */
    public List<ModifierOptions> getDefaultInStockModifierOptionsPasta() {
        // Same flow as getDefaultInStockModifierOptions, but the fallback is done for the group
        // named "Pasta" (case-insensitive) instead of Bread, so a Bread group with no in-stock
        // default gets no fallback here.
        List<ModifierOptions> ingredients = new ArrayList<>();
        List<ModifierGroupMasterProduct> groupMasterProductsList = getOptionsList();
        for (int i = 0; i < getOptionsList().size(); i++) {
            boolean isThereDefaultBreadSelected = false;
            List<ModifierOptions> defaultModifierOptionsPerModifierGroup = new ArrayList<>();
            for (ModifierOptions modifierOption : getOptionsList().get(i).options.values()) {
                if (modifierOption.isDefault() && modifierOption.isInStock()) {
                    if (groupMasterProductsList.get(i).modifierName.equalsIgnoreCase("Pasta")) {
                        isThereDefaultBreadSelected = true;
                    }
                    modifierOption.modifierGroupId = getOptionsList().get(i).modifierName;
                    defaultModifierOptionsPerModifierGroup.add(modifierOption);
                    Collections.sort(defaultModifierOptionsPerModifierGroup, new ModifierOptionsComparator());
                }
            }
            if (!isThereDefaultBreadSelected) {
                List<ModifierOptions> inStockModifierOptionsPerModifierGroup = new ArrayList<>();
                if (groupMasterProductsList.get(i).modifierName.equalsIgnoreCase("Pasta")) {
                    for (ModifierOptions modifierOption : getOptionsList().get(i).options.values()) {
                        if (modifierOption.isInStock()) {
                            modifierOption.modifierGroupId = getOptionsList().get(i).modifierName;
                            inStockModifierOptionsPerModifierGroup.add(modifierOption);
                            Collections.sort(inStockModifierOptionsPerModifierGroup, new ModifierOptionsComparator());
                        }
                    }
                    if (!inStockModifierOptionsPerModifierGroup.isEmpty()) {
                        defaultModifierOptionsPerModifierGroup.add(inStockModifierOptionsPerModifierGroup.get(0));
                    }
                }
            }
            ingredients.addAll(defaultModifierOptionsPerModifierGroup);
        }
        return ingredients;
    }

    /**
     * Joins the translated names of the default in-stock options with ", ", keeping the order from
     * getDefaultInStockModifierOptions.
     */
    public String createIngredientsList() {
        StringBuilder ingredients = new StringBuilder();
        for (ModifierOptions option : getDefaultInStockModifierOptions()) {

            if (ingredients.length() > 0) {
                ingredients.append(", ");
            }
            // The separator is written before the isDefault check, so an option that is not
            // default still adds ", " but no name.
            if (option.isDefault) {
                ingredients.append(option.getTranslatedName());
            }

        }
        return ingredients.toString();
    }

    /**
     * Returns the modifier group names from the menu ordered by category
     */
    public List<String> getDefaultOrderedIngredientCategories() {
        List<String> modifierGroupIds = new ArrayList<>();
        for (ModifierGroupMasterProduct modifierGroupMasterProduct : getOptionsList()
                ) {
            modifierGroupIds.add(modifierGroupMasterProduct.modifierName);
        }
        return modifierGroupIds;
    }

    /**
     * The options argument is only checked for being null or empty, which returns ""; the names
     * listed come from getDefaultInStockModifierOptions, preceded by breadName when it is
     * non-empty.
     */
    public String createIngredientsList(List<ModifierOptions> options, String breadName) {

        StringBuilder ingredients = new StringBuilder();
        if (options != null && !options.isEmpty()) {

            if (breadName != null && !breadName.isEmpty()) {
                ingredients.append(breadName);
            }

            for (ModifierOptions option : getDefaultInStockModifierOptions()) {

                if (ingredients.length() > 0) {
                    ingredients.append(", ");
                }
                if (option.isDefault) {
                    ingredients.append(option.getTranslatedName());
                }

            }
        } else {
            return "";
        }
        return ingredients.toString();
    }

    /**
     * Compares the number of default options with the number of default in-stock options
     */
    public boolean areSomeIngredientsUnavailable() {
        // Counts every default option across all groups, whether in stock or not.
        List<ModifierOptions> ingredients = new ArrayList<>();
        List<ModifierOptions> defaultIngredients = new ArrayList<>();
        List<ModifierGroupMasterProduct> groupMasterProductsList = getOptionsList();
        for (int i = 0; i < groupMasterProductsList.size(); i++) {
            List<ModifierOptions> defaultModifierOptionsPerModifierGroup = new ArrayList<>();
            for (ModifierOptions modifierOption : groupMasterProductsList.get(i).options.values()) {
                if (modifierOption.isDefault) {
                    defaultModifierOptionsPerModifierGroup.add(modifierOption);
                }
            }
            ingredients.addAll(defaultModifierOptionsPerModifierGroup);
        }

        // This second count comes from getDefaultInStockModifierOptions, so a fallback bread added
        // there counts toward it as well.
        defaultIngredients = getDefaultInStockModifierOptions();


        // Example: six default options with one out of stock and not bread gives 6 against 5, so
        // the result is true.
        return ingredients.size() != defaultIngredients.size();

    }

    /**
     * Collects options from groups named exactly "Extra" whose order name is "DoubleMeat" or
     * "Deluxe", or whose selectedAttribute has a non-empty deluxe name; selectedAttribute must be
     * non-null for the options that reach that third check.
     */
    public List<ModifierOptions> getProteinOptions() {
        List<ModifierOptions> optionsList = new ArrayList<>();

        ArrayList<ModifierGroupMasterProduct> modifierGroupMasterProducts = new ArrayList<>(modifierGroupMasterProduct.values());
        for (ModifierGroupMasterProduct modifierGroupMasterProduct : modifierGroupMasterProducts) {
            if (modifierGroupMasterProduct.modifierName.contentEquals("Extra")) {
                ArrayList<ModifierOptions> modifierOptionGroup = new ArrayList<>(modifierGroupMasterProduct.options.values());
                for (ModifierOptions modifierOption : modifierOptionGroup) {
                    if (modifierOption.orderName.contentEquals("DoubleMeat") || modifierOption.orderName.contentEquals("Deluxe") || !TextUtils.isEmpty(modifierOption.selectedAttribute.getDeluxeName())) {
                        optionsList.add(modifierOption);
                    }
                }
            }
        }
        return optionsList;
    }


    /**
     * Returns a fresh PANINI_PRESSED attribute, built with false as its second argument, when any
     * option's order name equals "Panini-Bread-Press" ignoring case; returns null otherwise.
     */
    public OptionAttribute getPaniniPressedOption(List<ModifierOptions> options) {
        for (ModifierOptions option : options) {
            if (option.getOrderName().equalsIgnoreCase("Panini-Bread-Press")) {
                return new OptionAttribute(OptionAttribute.Name.PANINI_PRESSED, false);
            }
        }
        return null;
    }

    /**
     * Maps optionId to inStock for groups named "Bread" or "Egg" ignoring case; with an id present
     * in both, the group later in getOptionsList order wins, and Bread sorts before Egg.
     */
    public HashMap<String, Boolean> getBreadAndEggModifierOptionsHashMapWithInStock() {
        HashMap<String, Boolean> modifierOptions = new HashMap<>();
        List<ModifierGroupMasterProduct> ingredients = getOptionsList();
        for (int i = 0; i < ingredients.size(); i++) {
            if (ingredients.get(i).modifierName.equalsIgnoreCase("Bread") || ingredients.get(i).modifierName.equalsIgnoreCase("Egg")) {
                for (ModifierOptions modifierOption : ingredients.get(i).options.values()) {
                    modifierOptions.put(modifierOption.optionId, modifierOption.inStock);
                }
            }
        }
        return modifierOptions;
    }

    /**
     * Maps optionId to inStock across all groups; a duplicate optionId keeps the value from the
     * last group in getOptionsList order.
     */
    public HashMap<String, Boolean> getModifierOptionsHashMapWithInStock() {
        HashMap<String, Boolean> modifierOptions = new HashMap<>();
        List<ModifierGroupMasterProduct> ingredients = getOptionsList();
        for (int i = 0; i < ingredients.size(); i++) {
            for (ModifierOptions modifierOption : ingredients.get(i).options.values()) {
                modifierOptions.put(modifierOption.optionId, modifierOption.inStock);
            }
        }
        return modifierOptions;
    }

    /**
     * True when optionId matches, ignoring case, any option in a group named "Cheese" ignoring
     * case; each option there must have a non-null optionId.
     */
    public boolean isCheeseOption(String optionId) {
        List<ModifierGroupMasterProduct> ingredients = getOptionsList();
        for (int i = 0; i < ingredients.size(); i++) {
            if (ingredients.get(i).modifierName.equalsIgnoreCase("Cheese")) {
                for (ModifierOptions modifierOption : ingredients.get(i).options.values()) {
                    if (modifierOption.getOptionId().equalsIgnoreCase(optionId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Despite matching on the cheese group like isCheeseOption, this returns true only when the
     * matching cheese option is not in stock; an in-stock or unknown id gives false.
     */
    public boolean isCheeseInStockOption(String optionId) {
        List<ModifierGroupMasterProduct> ingredients = getOptionsList();
        for (int i = 0; i < ingredients.size(); i++) {
            if (ingredients.get(i).modifierName.equalsIgnoreCase("Cheese")) {
                for (ModifierOptions modifierOption : ingredients.get(i).options.values()) {
                    if (modifierOption.getOptionId().equalsIgnoreCase(optionId) && !modifierOption.inStock) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same case-insensitive id match as isCheeseOption, across groups named Bread, Protein or Egg.
     */
    public boolean isBreadEggOrProteinOption(String optionId) {
        List<ModifierGroupMasterProduct> ingredients = getOptionsList();
        for (int i = 0; i < ingredients.size(); i++) {
            if (ingredients.get(i).modifierName.equalsIgnoreCase("Bread") || ingredients.get(i).modifierName.equalsIgnoreCase("Protein") || ingredients.get(i).modifierName.equalsIgnoreCase("Egg")) {
                for (ModifierOptions modifierOption : ingredients.get(i).options.values()) {
                    if (modifierOption.getOptionId().equalsIgnoreCase(optionId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Picks a replacement bread: the group under the "Bread" key, sorted with
     * ModifierOptionsComparator2, and its first in-stock option. Returns null when the key is
     * missing or nothing is in stock.
     */
    public ModifierOptions getSubstituteBread() {
        ModifierGroupMasterProduct modifierGroupMasterProduct = this.modifierGroupMasterProduct.get("Bread");
        if (modifierGroupMasterProduct != null) {
            ArrayList<ModifierOptions> modifierOptionGroup = new ArrayList<>(modifierGroupMasterProduct.options.values());
            // The sort runs on a copy, so the map's own order is left unchanged.
            Collections.sort(modifierOptionGroup, new ModifierOptionsComparator2());
            for (ModifierOptions modifierOption : modifierOptionGroup) {
                if (modifierOption.isInStock()) {
                    modifierOption.modifierGroupId = "Bread";
                    // Before returning, the chosen option is tagged with its group name and
                    // getAttributes(null, null) is called on it; both act on the shared option
                    // object.
                    modifierOption.getAttributes(null, null);
                    return modifierOption;
                }
            }
        }
        return null;
    }

    public ModifierOptions getSubstitutePasta() {
        ModifierGroupMasterProduct modifierGroupMasterProduct = this.modifierGroupMasterProduct.get("Pasta");
        if (modifierGroupMasterProduct != null) {
            ArrayList<ModifierOptions> modifierOptionGroup = new ArrayList<>(modifierGroupMasterProduct.options.values());
            Collections.sort(modifierOptionGroup, new ModifierOptionsComparator2());
            for (ModifierOptions modifierOption : modifierOptionGroup) {
                if (modifierOption.isInStock()) {
                    modifierOption.modifierGroupId = "Pasta";
                    modifierOption.getAttributes(null, null);
                    return modifierOption;
                }
            }
        }
        // Unlike getSubstituteBread and getSubstituteEgg, a missing group or no in-stock pasta
        // yields a new empty ModifierOptions rather than null, so callers must handle both forms
        // of "none" differently.
        return new ModifierOptions();
    }

    /**
     * Same selection as getSubstituteBread, using the "Egg" key; null is returned when there is
     * nothing to substitute.
     */
    public ModifierOptions getSubstituteEgg() {
        ModifierGroupMasterProduct modifierGroupMasterProduct = this.modifierGroupMasterProduct.get("Egg");
        if (modifierGroupMasterProduct != null) {
            ArrayList<ModifierOptions> modifierOptionGroup = new ArrayList<>(modifierGroupMasterProduct.options.values());
            Collections.sort(modifierOptionGroup, new ModifierOptionsComparator2());
            for (ModifierOptions modifierOption : modifierOptionGroup) {
                if (modifierOption.isInStock()) {
                    modifierOption.modifierGroupId = "Egg";
                    modifierOption.getAttributes(null, null);
                    return modifierOption;
                }
            }
        }
        return null;
    }

    /**
     * Searches the bread attributes of every option in Bread groups for the first one whose
     * optionId equals a selected cart option's id and whose orderName is exactly "Toasted";
     * returns null when none match. selectedOptions must be non-null and each cart option's
     * optionId non-null.
     */
    public ModifierOptions getBreadModifierOptionToastedAndInStock(List<CartOption> selectedOptions) {
        List<ModifierGroupMasterProduct> ingredients = getOptionsList();
        for (int i = 0; i < ingredients.size(); i++) {
            if (ingredients.get(i).modifierName.equalsIgnoreCase("Bread")) {
                for (ModifierOptions modifierOption : ingredients.get(i).options.values()) {
                    if (modifierOption.getBreadAttributes() != null && !modifierOption.getBreadAttributes().isEmpty()) {
                        for (ModifierOptions option : modifierOption.getBreadAttributes()) {
                            for (CartOption option1 : selectedOptions) {
                                // Matching uses String.equals, so case matters here, unlike the id
                                // checks in isCheeseOption.
                                if (option1.getOptionId().equals(option.optionId)) {
                                    if (option.orderName.contentEquals("Toasted")) {
                                        return option;
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        return null;
    }

    /**
     * Same search as getBreadModifierOptionToastedAndInStock, matched against the option ids of a
     * saved favorite's portion data.
     */
    public ModifierOptions getFavBreadModifierOptionToastedAndInStock(List<FreshFavoriteItem.Item.PortionData> selectedOptions) {
        List<ModifierGroupMasterProduct> ingredients = getOptionsList();
        for (int i = 0; i < ingredients.size(); i++) {
            if (ingredients.get(i).modifierName.equalsIgnoreCase("Bread")) {
                for (ModifierOptions modifierOption : ingredients.get(i).options.values()) {
                    if (modifierOption.getBreadAttributes() != null && !modifierOption.getBreadAttributes().isEmpty()) {
                        for (ModifierOptions option : modifierOption.getBreadAttributes()) {
                            for (FreshFavoriteItem.Item.PortionData option1 : selectedOptions) {
                                if (option1.getOptionId().equals(option.optionId)) {
                                    if (option.orderName.contentEquals("Toasted")) {
                                        return option;
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        return null;
    }

    /**
     * Same search as getBreadModifierOptionToastedAndInStock, but looks for the attribute whose
     * orderName is exactly "Panini-Bread-Press".
     */
    public ModifierOptions getBreadModifierOptionGrilledAndInStock(List<CartOption> selectedOptions) {
        List<ModifierGroupMasterProduct> ingredients = getOptionsList();
        for (int i = 0; i < ingredients.size(); i++) {
            if (ingredients.get(i).modifierName.equalsIgnoreCase("Bread")) {
                for (ModifierOptions modifierOption : ingredients.get(i).options.values()) {
                    if (modifierOption.getBreadAttributes() != null && !modifierOption.getBreadAttributes().isEmpty()) {
                        for (ModifierOptions option : modifierOption.getBreadAttributes()) {
                            for (CartOption option1 : selectedOptions) {
                                if (option1.getOptionId().equals(option.optionId)) {
                                    if (option.orderName.contentEquals("Panini-Bread-Press")) {
                                        return option;
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        return null;
    }

    /**
     * Favorite-item form of getBreadModifierOptionGrilledAndInStock, matching "Panini-Bread-Press"
     * against portion data ids.
     */
    public ModifierOptions getFavBreadModifierOptionGrilledAndInStock(List<FreshFavoriteItem.Item.PortionData> selectedOptions) {
        List<ModifierGroupMasterProduct> ingredients = getOptionsList();
        for (int i = 0; i < ingredients.size(); i++) {
            if (ingredients.get(i).modifierName.equalsIgnoreCase("Bread")) {
                for (ModifierOptions modifierOption : ingredients.get(i).options.values()) {
                    if (modifierOption.getBreadAttributes() != null && !modifierOption.getBreadAttributes().isEmpty()) {
                        for (ModifierOptions option : modifierOption.getBreadAttributes()) {
                            for (FreshFavoriteItem.Item.PortionData option1 : selectedOptions) {
                                if (option1.getOptionId().equals(option.optionId)) {
                                    if (option.orderName.contentEquals("Panini-Bread-Press")) {
                                        return option;
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        return null;
    }

    /**
     * Maps optionId to inStock for groups named "Egg" ignoring case.
     */
    public HashMap<String, Boolean> getEggModifierOptionsHashMapWithInStock() {
        HashMap<String, Boolean> modifierOptions = new HashMap<>();
        List<ModifierGroupMasterProduct> ingredients = getOptionsList();
        for (int i = 0; i < ingredients.size(); i++) {
            if (ingredients.get(i).modifierName.equalsIgnoreCase("Egg")) {
                for (ModifierOptions modifierOption : ingredients.get(i).options.values()) {
                    modifierOptions.put(modifierOption.optionId, modifierOption.inStock);
                }
            }
        }
        return modifierOptions;
    }

    /**
     * Maps optionId to inStock for groups named "Pasta" ignoring case.
     */
    public HashMap<String, Boolean> getPastaModifierOptionsHashMapWithInStock() {
        HashMap<String, Boolean> modifierOptions = new HashMap<>();
        List<ModifierGroupMasterProduct> ingredients = getOptionsList();
        for (int i = 0; i < ingredients.size(); i++) {
            if (ingredients.get(i).modifierName.equalsIgnoreCase("Pasta")) {
                for (ModifierOptions modifierOption : ingredients.get(i).options.values()) {
                    modifierOptions.put(modifierOption.optionId, modifierOption.inStock);
                }
            }
        }
        return modifierOptions;
    }

    /**
     * Maps optionId to inStock for groups named "Cheese" ignoring case.
     */
    public HashMap<String, Boolean> getCheeseModifierOptionsHashMapWithInStock() {
        HashMap<String, Boolean> modifierOptions = new HashMap<>();
        List<ModifierGroupMasterProduct> ingredients = getOptionsList();
        for (int i = 0; i < ingredients.size(); i++) {
            if (ingredients.get(i).modifierName.equalsIgnoreCase("Cheese")) {
                for (ModifierOptions modifierOption : ingredients.get(i).options.values()) {
                    modifierOptions.put(modifierOption.optionId, modifierOption.inStock);
                }
            }
        }
        return modifierOptions;
    }

    /**
     * Collects options named exactly "Extra cheese" from groups named exactly "Extra".
     */
    public List<ModifierOptions> getCheeseOptions() {
        List<ModifierOptions> optionsList = new ArrayList<>();
        ArrayList<ModifierGroupMasterProduct> modifierGroupMasterProducts = new ArrayList<>(modifierGroupMasterProduct.values());
        for (ModifierGroupMasterProduct modifierGroupMasterProduct : modifierGroupMasterProducts) {
            if (modifierGroupMasterProduct.modifierName.contentEquals("Extra")) {
                ArrayList<ModifierOptions> modifierOptionGroup = new ArrayList<>(modifierGroupMasterProduct.options.values());
                for (ModifierOptions modifierOption : modifierOptionGroup) {
                    if (modifierOption.orderName.contentEquals("Extra cheese")) {
                        optionsList.add(modifierOption);
                    }
                }
            }
        }
        return optionsList;
    }

    /**
     * Collects options named exactly "Extra cheese" from groups named exactly "Cheese", the same
     * name filter as getCheeseOptions applied to a different group.
     */
    public List<ModifierOptions> getCheeseOptionsList() {
        List<ModifierOptions> optionsList = new ArrayList<>();
        ArrayList<ModifierGroupMasterProduct> modifierGroupMasterProducts = new ArrayList<>(modifierGroupMasterProduct.values());
        for (ModifierGroupMasterProduct modifierGroupMasterProduct : modifierGroupMasterProducts) {
            if (modifierGroupMasterProduct.modifierName.contentEquals("Cheese")) {
                ArrayList<ModifierOptions> modifierOptionGroup = new ArrayList<>(modifierGroupMasterProduct.options.values());
                for (ModifierOptions modifierOption : modifierOptionGroup) {
                    if (modifierOption.orderName.contentEquals("Extra cheese")) {
                        optionsList.add(modifierOption);
                    }
                }
            }
        }
        return optionsList;
    }

    /**
     * Builds the utensil list. For groups whose name contains "Utensils", in-stock options are
     * gathered; when any exist, a single header option built from utensilsName is placed first,
     * but only if the map has a "Drinks" key. An empty list is returned when no utensil group has
     * an in-stock option.
     */
    public List<ModifierOptions> getUtensilsDataList(String utensilsName) {
        List<ModifierOptions> modifierOptionsList = new ArrayList<>();
        ModifierOptions options = new ModifierOptions();
        List<ModifierOptions> modifierOptionsListWithDrinks = new ArrayList<>();
        for (ModifierGroupMasterProduct modifierGroupMasterProduct : modifierGroupMasterProduct.values()) {
            if (modifierGroupMasterProduct.modifierName.contains("Utensils")) {
                // The header gets utensilsName as its order name and as the displayName of its
                // only translation; with a null or empty name it stays a blank ModifierOptions.
                if (!TextUtils.isEmpty(utensilsName) && utensilsName != null) {
                    options.setOrderName(utensilsName);
                    LocationMenuImageTranslation translation = new LocationMenuImageTranslation();
                    translation.displayName = utensilsName;
                    ArrayList<LocationMenuImageTranslation> translationArrayList = new ArrayList<>();
                    translationArrayList.add(translation);
                    options.setOrderTranslation(translationArrayList);
                }

                for (ModifierOptions modifierOption : modifierGroupMasterProduct.options.values()) {
                    if (modifierOption.isInStock()) {
                        modifierOptionsList.add(modifierOption);
                    }
                }
                if (!modifierOptionsList.isEmpty()) {
                    // The header is added only when a "Drinks" group exists, so without one the
                    // result is just the in-stock utensil options.
                    if (this.modifierGroupMasterProduct.containsKey("Drinks")) {
                        modifierOptionsListWithDrinks.add(options);
                    }
                    modifierOptionsListWithDrinks.addAll(modifierOptionsList);
                }

            }
        }

        return modifierOptionsListWithDrinks;
    }


}
