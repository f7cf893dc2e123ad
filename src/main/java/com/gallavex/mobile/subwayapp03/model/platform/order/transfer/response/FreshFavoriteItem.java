/*
 * Models a favorites response that Gson fills: a list of saved items, each wrapping a product Item
 * with its chosen options (PortionData), images and an optional combo. FavoriteItem, Item and
 * PortionData implement Parcelable so they can pass between Android components. Each Parcel
 * constructor reads fields in the exact order its writeToParcel writes them. getFilterFavItem
 * narrows the list to favorites whose product is available. Item.createFavIngredientsList turns
 * the options into a comma-separated display string, using per-country protein, cheese and
 * extra-cheese id lists from Storage to drop or rewrite entries.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.MenuImage;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;

import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.StringUtils;
import app.util.LaunchDarklyFlags;

/**
 * Top-level holder that Gson fills from an object with a favoriteItems array; the list stays null
 * if that key is missing.
 */
public class FreshFavoriteItem {
    @Expose
    @SerializedName("favoriteItems")
    public List<FavoriteItem> favoriteItems = null;

    /**
     * Builds a new list holding only entries whose item.isAvailable is true, keeping their order,
     * and leaves the stored list untouched. favoriteItems and each entry's item must be non-null,
     * since both are dereferenced without checks. The String isAvailable on FavoriteItem plays no
     * part here.
     */
    public List<FavoriteItem> getFilterFavItem() {
        List<FavoriteItem> favItem = new ArrayList<>();
        for (FavoriteItem favoriteItem : favoriteItems) {
            if (favoriteItem.item.isAvailable)
                favItem.add(favoriteItem);
        }
        return favItem;
    }

    public List<FavoriteItem> getFavoriteItems() {
        return favoriteItems;
    }

    public void setFavoriteItems(List<FavoriteItem> favoriteItems) {
        this.favoriteItems = favoriteItems;
    }

    /**
     * A saved favorite. Gson fills name, favoriteId, item and the String isAvailable from JSON,
     * while setsidesDrinks has no JSON key but is still carried through parcels.
     */
    public static class FavoriteItem implements Parcelable {

        /**
         * Required by Parcelable; the framework uses it to rebuild FavoriteItem instances and
         * arrays from a parcel.
         */
        public static final Creator<FavoriteItem> CREATOR = new Creator<FavoriteItem>() {
            @Override
            public FavoriteItem createFromParcel(Parcel source) {
                return new FavoriteItem(source);
            }

            @Override
            public FavoriteItem[] newArray(int size) {
                return new FavoriteItem[size];
            }
        };
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("favoriteId")
        public String favoriteId;
        @Expose
        @SerializedName("item")
        public Item item;
        @Expose
        @SerializedName("isAvailable")
        public String isAvailable;
        /**
         * Starts false, changes only through setSetsidesDrinks, and travels as a single byte in
         * the parcel.
         */
        private boolean setsidesDrinks = false;

        /**
         * Reads in the same order writeToParcel writes: name, favoriteId, isAvailable, the
         * setsidesDrinks byte, then item. Changing one side without the other misaligns every
         * later field.
         */
        public FavoriteItem(Parcel in) {
            this.name = in.readString();
            this.favoriteId = in.readString();
            this.isAvailable = in.readString();
            // Any non-zero byte counts as true; writeToParcel only ever writes 0 or 1.
            this.setsidesDrinks = in.readByte() != 0;
            // Item's class loader is passed so the nested Parcelable class can be resolved while
            // unparcelling.
            this.item = in.readParcelable(Item.class.getClassLoader());

        }

        public boolean isSetsidesDrinks() {
            return setsidesDrinks;
        }

        public void setSetsidesDrinks(boolean setsidesDrinks) {
            this.setsidesDrinks = setsidesDrinks;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.favoriteId);
            dest.writeString(this.isAvailable);
            dest.writeByte((byte) (this.setsidesDrinks ? 1 : 0));
            // flags are passed through so Item's writeToParcel receives the same write flags.
            dest.writeParcelable(this.item, flags);
        }
    }

    /**
     * The product saved in a favorite. JSON supplies its id, name, availability, quantity, chosen
     * options, images and combo, while context has no JSON key. Only id, name, availability,
     * options, images and quantity go into a parcel, so combo and context are null on an Item
     * rebuilt from one.
     */
    public static class Item implements Parcelable {

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel parcel) {
                return new Item(parcel);
            }

            @Override
            public Item[] newArray(int i) {
                return new Item[i];
            }
        };
        /**
         * Media type id that getProductImagePath passes to getImagePath.
         */
        private static final int MEDIA_TYPE_ID_PRODUCT = 51;
        @Expose
        @SerializedName("productId")
        public String productId;
        @Expose
        @SerializedName("productName")
        public String productName;
        @Expose
        @SerializedName("isAvailable")
        public boolean isAvailable;
        /**
         * Boxed so a missing JSON value stays null; the parcel preserves that null with a presence
         * byte.
         */
        @Expose
        @SerializedName("quantity")
        public Integer quantity;
        @Expose
        @SerializedName("options")
        public List<PortionData> options = null;
        @Expose
        @SerializedName("images")
        public List<MenuImage> favimages = null;
        public Context context;
        @Expose
        @SerializedName("combo")
        public Combo combo;

        /**
         * Mirrors writeToParcel: the two strings, isAvailable via readValue, the two typed lists,
         * then a presence byte and, only if it is non-zero, the quantity int.
         */
        public Item(Parcel in) {
            this.productId = in.readString();
            this.productName = in.readString();
            // writeValue stores the primitive as a Boolean, so readValue hands back a Boolean that
            // is unboxed here.
            this.isAvailable = (Boolean) in.readValue(boolean.class.getClassLoader());
            // Each element is built through PortionData.CREATOR, so only the fields PortionData
            // writes come back. inStock, isAvailable and the substitution fields keep their
            // defaults.
            this.options = in.createTypedArrayList(PortionData.CREATOR);
            this.favimages = in.createTypedArrayList(MenuImage.CREATOR);
            if (in.readByte() == 0) {
                quantity = null;
            } else {
                quantity = in.readInt();
            }
        }

        /**
         * Scans favimages in order and returns the imageUrl of the first image whose
         * mediaChannelId equals mediaId and whose mediaTypeId equals imageType. It returns the
         * empty string when none match. favimages and both ids on each image must be non-null, as
         * they are dereferenced directly.
         */
        private String getImagePath(final int imageType, final int mediaId) {
            Log.e("getImagePath", "" + mediaId);
            for (MenuImage modelItem : this.favimages) {
                if (modelItem.mediaChannelId.intValue() == mediaId && modelItem.mediaTypeId.intValue() == imageType) {
                    return modelItem.imageUrl;
                }
            }
            return "";
        }

        /**
         * Joins the favorite's option names with ", ". The protein, extra-cheese and cheese id
         * lists are fetched from Storage only when modifierGroup is non-empty; otherwise they stay
         * empty and filter nothing. The last option across all groups whose id is in the
         * extra-cheese list supplies the name and formatted price used to rewrite cheese entries.
         */
        public String createFavIngredientsList(List<ModifierGroupMasterProduct> modifierGroup, Storage storage) {
            StringBuilder sb = new StringBuilder();
            String extraCheeseToppingName = "";
            String extraCheeseToppingDispalyPrice = "";
            List<String> extraCheeseIdsMappingList = new ArrayList();
            List<String> cheeseIdsList = new ArrayList();
            List<String> protiens = new ArrayList();
            if (modifierGroup != null && !modifierGroup.isEmpty()) {
                for (ModifierGroupMasterProduct modifierGroupMasterProduct : modifierGroup) {
                    // The map's values are copied into a list so they can be scanned in the map's
                    // iteration order.
                    List<ModifierOptions> modifierGroupOption = new ArrayList<>(modifierGroupMasterProduct.options.values());
                    // These three lookups depend only on storage, so repeating them for each group
                    // yields the same lists every pass.
                    protiens = getProteinMapping(storage);

                    extraCheeseIdsMappingList = getExtraCheeseMapping(storage);

                    cheeseIdsList = getCheeseIdMapping(storage);

                    for (ModifierOptions modifierOptions : modifierGroupOption) {
                        // A later match overwrites an earlier one, so if several extra-cheese
                        // options exist, the last one scanned wins.
                        if (extraCheeseIdsMappingList.contains(modifierOptions.getOptionId())) {
                            extraCheeseToppingName = modifierOptions.getTranslatedName();
                            extraCheeseToppingDispalyPrice = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(modifierOptions.getPrice()));
                        }
                    }
                }
            }
            // Holds the values of the first group's option map, or an empty list when there is no
            // first group or it has no options; only its first value is checked below.
            List<ModifierOptions> baseGroupOption = new ArrayList<>(modifierGroup != null && !modifierGroup.isEmpty() && modifierGroup.get(0) != null && modifierGroup.get(0).options != null ? modifierGroup.get(0).options.values() : new ArrayList<>());
            // a bottle deposit in the "Non Food" group leaves the first entry blank
            boolean isBottleDeposites = false;
            // The non-empty baseGroupOption check guarantees that the get(0) calls in the
            // condition below have an element to read.
            if (!baseGroupOption.isEmpty() && modifierGroup != null && !modifierGroup.isEmpty() && modifierGroup.get(0) != null) {
                if (modifierGroup.get(0).modifierName.equalsIgnoreCase("Non Food") && CartUtils.getBottleDepositIds().contains(baseGroupOption.get(0).optionId) && baseGroupOption.get(0).addToBasePrice) {
                    isBottleDeposites = true;
                }
            }
            // options must be non-null, since it is iterated without a check. The first branch
            // runs while nothing has been appended yet. An option skipped there (out of stock, or
            // a protein when the core-ingredient flag is on) leaves the next option to become the
            // leading entry, with no separator.
            for (final PortionData curOption : options) {
                if (sb.length() == 0) {
                    // The leading entry is never filtered by the extra-cheese list and never
                    // rewritten as a cheese, unlike later entries.
                    boolean addNameEntryToStringValue = LaunchDarklyFlags.isCoreIngredientEnabled() ? PortionData.isInStockOption(curOption) && !protiens.contains(curOption.getOptionId()) : PortionData.isInStockOption(curOption);
                    if (addNameEntryToStringValue && isBottleDeposites) {
                        sb.append("");
                    } else if (addNameEntryToStringValue)
                        sb.append(PortionData.getOptionNameOf(curOption));
                } else {
                    // With the core-ingredient flag on, a later entry must be in stock, not an
                    // extra-cheese option and not a protein; with the flag off, only the protein
                    // test is dropped.
                    boolean addNameEntryToStringValue = LaunchDarklyFlags.isCoreIngredientEnabled() ? PortionData.isInStockOption(curOption) && !extraCheeseIdsMappingList.contains(curOption.getOptionId()) && !protiens.contains(curOption.getOptionId()) : PortionData.isInStockOption(curOption) && !extraCheeseIdsMappingList.contains(curOption.getOptionId());
                    if (addNameEntryToStringValue) {
                        sb.append(", ");
                        // Example with all options in stock and the flag on: options Italian,
                        // Turkey (a protein id) and American (a cheese id), with extra-cheese name
                        // "Extra Cheese" and formatted price P, give "Italian, Extra Cheese -
                        // American + P"; Turkey is dropped.
                        if (cheeseIdsList.contains(curOption.getOptionId())) {
                            // When no extra-cheese option was found in the modifier groups, a
                            // cheese is shown by its plain name.
                            if (!StringUtils.isNullOrEmpty(extraCheeseToppingName)) {
                                sb.append(extraCheeseToppingName + " - " + curOption.getOptionName() + " + " + extraCheeseToppingDispalyPrice);
                            } else {
                                sb.append(PortionData.getOptionNameOf(curOption));
                            }
                        } else {
                            sb.append(PortionData.getOptionNameOf(curOption));
                        }
                    }
                }
            }
            return sb.toString();
        }

        /**
         * Picks the cheese id list for the store's country, matched ignoring case against US, CA,
         * FI, GB, IE and DE. A null mapping, a null list for that country, or any other country
         * gives a new empty list, so callers can use contains without null checks.
         */
        public List<String> getCheeseIdMapping(Storage mStorage) {
            if (mStorage.getCheeseIdMapping() != null) {
                if (mStorage.getStoreCountry().equalsIgnoreCase("US")) {
                    return mStorage.getCheeseIdMapping().getUsCheeseIDs() != null ? mStorage.getCheeseIdMapping().getUsCheeseIDs() : new ArrayList<>();
                } else if (mStorage.getStoreCountry().equalsIgnoreCase("CA")) {
                    return mStorage.getCheeseIdMapping().getCaCheeseIDs() != null ? mStorage.getCheeseIdMapping().getCaCheeseIDs() : new ArrayList<>();
                } else if (mStorage.getStoreCountry().equalsIgnoreCase("FI")) {
                    return mStorage.getCheeseIdMapping().getFiCheeseIDs() != null ? mStorage.getCheeseIdMapping().getFiCheeseIDs() : new ArrayList<>();
                } else if (mStorage.getStoreCountry().equalsIgnoreCase("GB")) {
                    return mStorage.getCheeseIdMapping().getGbCheeseIDs() != null ? mStorage.getCheeseIdMapping().getGbCheeseIDs() : new ArrayList<>();
                } else if (mStorage.getStoreCountry().equalsIgnoreCase("IE")) {
                    return mStorage.getCheeseIdMapping().getIeCheeseIDs() != null ? mStorage.getCheeseIdMapping().getIeCheeseIDs() : new ArrayList<>();
                } else if (mStorage.getStoreCountry().equalsIgnoreCase("DE")) {
                    return mStorage.getCheeseIdMapping().getDeCheeseIDs() != null ? mStorage.getCheeseIdMapping().getDeCheeseIDs() : new ArrayList<>();
                }
            } else {
                return new ArrayList<>();
            }
            return new ArrayList<>();
        }

        /**
         * Uses the same country switch as getCheeseIdMapping, but over getCheeseMapping().
         * createFavIngredientsList uses the result to find the extra-cheese option and to hide it
         * from later entries.
         */
        public List<String> getExtraCheeseMapping(Storage mStorage) {
            if (mStorage.getCheeseMapping() != null) {
                if (mStorage.getStoreCountry().equalsIgnoreCase("US")) {
                    return mStorage.getCheeseMapping().getUsCheeseIDs() != null ? mStorage.getCheeseMapping().getUsCheeseIDs() : new ArrayList<>();
                } else if (mStorage.getStoreCountry().equalsIgnoreCase("CA")) {
                    return mStorage.getCheeseMapping().getCaCheeseIDs() != null ? mStorage.getCheeseMapping().getCaCheeseIDs() : new ArrayList<>();
                } else if (mStorage.getStoreCountry().equalsIgnoreCase("FI")) {
                    return mStorage.getCheeseMapping().getFiCheeseIDs() != null ? mStorage.getCheeseMapping().getFiCheeseIDs() : new ArrayList<>();
                } else if (mStorage.getStoreCountry().equalsIgnoreCase("GB")) {
                    return mStorage.getCheeseMapping().getGbCheeseIDs() != null ? mStorage.getCheeseMapping().getGbCheeseIDs() : new ArrayList<>();
                } else if (mStorage.getStoreCountry().equalsIgnoreCase("IE")) {
                    return mStorage.getCheeseMapping().getIeCheeseIDs() != null ? mStorage.getCheeseMapping().getIeCheeseIDs() : new ArrayList<>();
                } else if (mStorage.getStoreCountry().equalsIgnoreCase("DE")) {
                    return mStorage.getCheeseMapping().getDeCheeseIDs() != null ? mStorage.getCheeseMapping().getDeCheeseIDs() : new ArrayList<>();

                }
            } else {
                return new ArrayList<>();
            }
            return new ArrayList<>();
        }

        /**
         * Returns the imageUrl of the image with media type MEDIA_TYPE_ID_PRODUCT whose
         * mediaChannelId equals cartImageRadius, or the empty string if there is none. Apart from
         * logging, the argument is used only as that channel id.
         */
        public String getProductImagePath(int cartImageRadius) {
            Log.e("getProductImagePath", "" + cartImageRadius);
            return this.getImagePath(MEDIA_TYPE_ID_PRODUCT, cartImageRadius);
        }

        /**
         * Uses the same country switch as getCheeseIdMapping, over getProteinMapping(). The ids it
         * returns are the ones createFavIngredientsList drops when the core-ingredient flag is on.
         */
        public List<String> getProteinMapping(Storage mStorage) {
            if (mStorage.getProteinMapping() != null) {
                if (mStorage.getStoreCountry().equalsIgnoreCase("US")) {
                    return mStorage.getProteinMapping().getUsProtienIDs() != null ? mStorage.getProteinMapping().getUsProtienIDs() : new ArrayList<>();
                } else if (mStorage.getStoreCountry().equalsIgnoreCase("CA")) {
                    return mStorage.getProteinMapping().getCaProtienIDs() != null ? mStorage.getProteinMapping().getCaProtienIDs() : new ArrayList<>();
                } else if (mStorage.getStoreCountry().equalsIgnoreCase("FI")) {
                    return mStorage.getProteinMapping().getFiProtienIDs() != null ? mStorage.getProteinMapping().getFiProtienIDs() : new ArrayList<>();
                } else if (mStorage.getStoreCountry().equalsIgnoreCase("GB")) {
                    return mStorage.getProteinMapping().getGbProtienIDs() != null ? mStorage.getProteinMapping().getGbProtienIDs() : new ArrayList<>();
                } else if (mStorage.getStoreCountry().equalsIgnoreCase("IE")) {
                    return mStorage.getProteinMapping().getIeProtienIDs() != null ? mStorage.getProteinMapping().getIeProtienIDs() : new ArrayList<>();
                } else if (mStorage.getStoreCountry().equalsIgnoreCase("DE")) {
                    return mStorage.getProteinMapping().getDeProtienIDs() != null ? mStorage.getProteinMapping().getDeProtienIDs() : new ArrayList<>();

                }
            } else {
                return new ArrayList<>();
            }
            return new ArrayList<>();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must stay in step with Item(Parcel). quantity is written as a 0 or 1
         * presence byte, followed by the int only when it is present.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.productId);
            dest.writeString(this.productName);
            dest.writeValue(this.isAvailable);
            dest.writeTypedList(this.options);
            dest.writeTypedList(this.favimages);
            if (this.quantity == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.quantity);
            }
        }

        /**
         * Combo data that Gson fills from the item's "combo" object. As an inner class, each
         * instance belongs to an enclosing Item. It is not written to a parcel.
         */
        public class Combo {

            @Expose
            @SerializedName("comboId")
            private String comboId;
            @Expose
            @SerializedName("comboName")
            private String comboName;
            @Expose
            @SerializedName("bundledPrice")
            private double bundledPrice;
            @Expose
            @SerializedName("inStock")
            private boolean inStock;
            @Expose
            @SerializedName("items")
            private List<comboItem> items = null;

            public String getComboId() {
                return comboId;
            }

            public void setComboId(String comboId) {
                this.comboId = comboId;
            }

            public String getComboName() {
                return comboName;
            }

            public void setComboName(String comboName) {
                this.comboName = comboName;
            }

            public double getBundledPrice() {
                return bundledPrice;
            }

            public void setBundledPrice(double bundledPrice) {
                this.bundledPrice = bundledPrice;
            }

            public boolean isInStock() {
                return inStock;
            }

            public void setInStock(boolean inStock) {
                this.inStock = inStock;
            }

            public List<comboItem> getItems() {
                return items;
            }

            public void setItems(List<comboItem> items) {
                this.items = items;
            }
        }

        /**
         * One product inside a combo, holding its quantity, stock flag and chosen options as the
         * JSON gives them.
         */
        public class comboItem {

            @Expose
            @SerializedName("productId")
            private String productId;
            @Expose
            @SerializedName("productName")
            private String productName;
            @Expose
            @SerializedName("quantity")
            private Integer quantity;
            @Expose
            @SerializedName("inStock")
            private boolean inStock;
            @Expose
            @SerializedName("options")
            private List<comboOption> options = null;

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public Integer getQuantity() {
                return quantity;
            }

            public void setQuantity(Integer quantity) {
                this.quantity = quantity;
            }

            public boolean isInStock() {
                return inStock;
            }

            public void setInStock(boolean inStock) {
                this.inStock = inStock;
            }

            public List<comboOption> getOptions() {
                return options;
            }

            public void setOptions(List<comboOption> options) {
                this.options = options;
            }
        }

        /**
         * An option chosen for a combo product. Its portion is an Integer here, whereas
         * PortionData keeps a Double.
         */
        public class comboOption {

            @Expose
            @SerializedName("optionId")
            private String optionId;
            @Expose
            @SerializedName("optionName")
            private String optionName;
            @Expose
            @SerializedName("portion")
            private Integer portion;

            public String getOptionId() {
                return optionId;
            }

            public void setOptionId(String optionId) {
                this.optionId = optionId;
            }

            public String getOptionName() {
                return optionName;
            }

            public void setOptionName(String optionName) {
                this.optionName = optionName;
            }

            public Integer getPortion() {
                return portion;
            }

            public void setPortion(Integer portion) {
                this.portion = portion;
            }
        }

        /**
         * A chosen option of the favorite item. Gson fills its id, name, portion, inStock,
         * isAvailable and imageUrl. The substitution fields have no JSON key and are set only
         * through their setters.
         */
        public static class PortionData implements Parcelable {

            public static final Creator<PortionData> CREATOR = new Creator<PortionData>() {
                @Override
                public PortionData createFromParcel(Parcel in) {
                    return new PortionData(in);
                }

                @Override
                public PortionData[] newArray(int size) {
                    return new PortionData[size];
                }
            };
            @Expose
            @SerializedName("optionId")
            private String optionId;
            @Expose
            @SerializedName("optionName")
            private String optionName;
            /**
             * Boxed so it can be null; the parcel writes a presence byte before the value.
             */
            @Expose
            @SerializedName("portion")
            private Double portion;
            @Expose
            @SerializedName("inStock")
            private boolean inStock;
            @Expose
            @SerializedName("isAvailable")
            private boolean isAvailable;
            @Expose
            @SerializedName("imageUrl")
            private String imageUrl;
            /**
             * needSubstitution starts false, and the other substitution fields start null or 0
             * until a setter runs; none of them is parcelled.
             */
            private boolean needSubstitution = false;
            private String substitutedOptionId;
            private String substitutedOptionName;
            private double substitutedOptionPortion;

            /**
             * Reads optionId, optionName, a presence byte plus the portion when that byte is
             * non-zero, then imageUrl, in the same order as writeToParcel. inStock is not read, so
             * a rebuilt option reports false from isInStockOption and is left out of
             * createFavIngredientsList.
             */
            public PortionData(Parcel in) {
                optionId = in.readString();
                optionName = in.readString();
                if (in.readByte() == 0) {
                    portion = null;
                } else {
                    portion = in.readDouble();
                }
                imageUrl = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(optionId);
                dest.writeString(optionName);
                if (portion == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeDouble(portion);
                }
                dest.writeString(imageUrl);
            }

            /**
             * Static accessors that createFavIngredientsList uses; option must be non-null.
             */
            public static boolean isInStockOption(final PortionData option) {
                return option.inStock;
            }

            public static String getOptionNameOf(final PortionData option) {
                return option.optionName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getOptionId() {
                return optionId;
            }

            public void setOptionId(String optionId) {
                this.optionId = optionId;
            }

            public String getOptionName() {
                return optionName;
            }

            public void setOptionName(String optionName) {
                this.optionName = optionName;
            }

            public Double getPortion() {
                return portion;
            }

            public void setPortion(Double portion) {
                this.portion = portion;
            }

            public boolean isInStock() {
                return inStock;
            }

            public void setInStock(boolean inStock) {
                this.inStock = inStock;
            }

            public boolean isAvailable() {
                return isAvailable;
            }

            public void setAvailable(boolean available) {
                isAvailable = available;
            }

            public boolean isNeedSubstitution() {
                return needSubstitution;
            }

            public void setNeedSubstitution(boolean needSubstitution) {
                this.needSubstitution = needSubstitution;
            }

            public String getSubstitutedOptionId() {
                return substitutedOptionId;
            }

            public void setSubstitutedOptionId(String substitutedOptionId) {
                this.substitutedOptionId = substitutedOptionId;
            }

            public String getSubstitutedOptionName() {
                return substitutedOptionName;
            }

            public void setSubstitutedOptionName(String substitutedOptionName) {
                this.substitutedOptionName = substitutedOptionName;
            }

            public double getSubstitutedOptionPortion() {
                return substitutedOptionPortion;
            }

            public void setSubstitutedOptionPortion(double substitutedOptionPortion) {
                this.substitutedOptionPortion = substitutedOptionPortion;
            }
        }
    }
}
