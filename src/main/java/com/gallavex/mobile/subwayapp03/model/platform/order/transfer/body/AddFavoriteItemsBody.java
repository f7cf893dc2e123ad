/*
 * Builds the JSON request body for adding favorite items, with a clearAllFavoriteItems flag beside
 * them. The tree runs from the body to FavoriteItems, whose add list holds AddFavoriteItems
 * entries. Each entry pairs a name with an ItemFavoriteItems product that carries a quantity,
 * options and a Combo, and the Combo's ComboItem entries carry their own comboOption lists. All
 * nested types are inner classes, not static ones, so each instance needs an enclosing instance,
 * as in body.new FavoriteItems() and favoriteItems.new ItemFavoriteItems().
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddFavoriteItemsBody {

    /**
     * A Boolean rather than a boolean, so leaving it null lets Gson's default output omit the key
     * instead of sending false.
     */
    @Expose
    @SerializedName("clearAllFavoriteItems")
    private Boolean clearAllFavoriteItems;

    /**
     * Null until setFavoriteItems runs; while null, Gson omits it from the output.
     */
    @Expose
    @SerializedName("favoriteItems")
    private FavoriteItems favoriteItems;

    public Boolean getClearAllFavoriteItems() {
        return clearAllFavoriteItems;
    }

    public FavoriteItems getFavoriteItems() {
        return favoriteItems;
    }

    public void setClearAllFavoriteItems(Boolean clearAllFavoriteItems) {
        this.clearAllFavoriteItems = clearAllFavoriteItems;
    }

    public void setFavoriteItems(FavoriteItems favoriteItems) {
        this.favoriteItems = favoriteItems;
    }

    /**
     * Wrapper whose only serialized field is the add list; the item types are declared inside it,
     * so they are built from a FavoriteItems instance.
     */
    public class FavoriteItems {
        /**
         * One favorite product. productId, quantity and options are public, while productName and
         * combo are private; options has no accessor, so it is set directly.
         */
        public class ItemFavoriteItems {

            @Expose
            @SerializedName("productId")
            public String productId;
            @Expose
            @SerializedName("productName")
            private String productName;
            /**
             * An Integer, so null omits the key rather than sending 0.
             */
            @Expose
            @SerializedName("quantity")
            public Integer quantity;
            /**
             * Null by default; a null list is left out of the JSON, while an empty list is sent as
             * [].
             */
            @Expose
            @SerializedName("options")
            public List<OptionFavoriteItems> options = null;
            /**
             * Stays null, and is omitted from the output, unless setCombo is called.
             */
            @Expose
            @SerializedName("combo")
            private Combo combo;

            public Combo getCombo() {
                return combo;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public Integer getQuantity() {
                return quantity;
            }

            public void setCombo(Combo combo) {
                this.combo = combo;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setQuantity(Integer quantity) {
                this.quantity = quantity;
            }
        }

        /**
         * One chosen option of a favorite product, with a nullable portion and two availability
         * flags.
         */
        public class OptionFavoriteItems{

            @Expose
            @SerializedName("optionId")
            public String optionId;
            @Expose
            @SerializedName("optionName")
            public String optionName;
            /**
             * Nullable Double; a null value drops the key from the output.
             */
            @Expose
            @SerializedName("portion")
            public Double portion;
            /**
             * inStock and isAvailable are primitives, so they are always serialized and default to
             * false when never set.
             */
            @Expose
            @SerializedName("inStock")
            private boolean inStock;
            @Expose
            @SerializedName("imageUrl")
            public String imageUrl;
            @Expose
            @SerializedName("isAvailable")
            private boolean isAvailable;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getOptionId() {
                return optionId;
            }

            public String getOptionName() {
                return optionName;
            }

            public Double getPortion() {
                return portion;
            }

            public boolean isAvailable() {
                return isAvailable;
            }

            public boolean isInStock() {
                return inStock;
            }

            /**
             * Writes the isAvailable field, whose JSON key keeps the is prefix.
             */
            public void setAvailable(boolean available) {
                isAvailable = available;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setInStock(boolean inStock) {
                this.inStock = inStock;
            }

            public void setOptionId(String optionId) {
                this.optionId = optionId;
            }

            public void setOptionName(String optionName) {
                this.optionName = optionName;
            }

            public void setPortion(Double portion) {
                this.portion = portion;
            }
        }

        /**
         * Groups its component ComboItem entries under a comboId, a comboName and a bundledPrice.
         */
        public class Combo {
            /**
             * A primitive double, so an unset price is still sent as 0.0.
             */
            @Expose
            @SerializedName("bundledPrice")
            private double bundledPrice;
            @Expose
            @SerializedName("comboId")
            private String comboId;
            @Expose
            @SerializedName("comboName")
            private String comboName;
            /**
             * Null by default, so getItems can return null; callers check before iterating.
             */
            @Expose
            @SerializedName("items")
            private List<ComboItem> items = null;

            public double getBundledPrice() {
                return bundledPrice;
            }

            public String getComboId() {
                return comboId;
            }

            public String getComboName() {
                return comboName;
            }

            public List<ComboItem> getItems() {
                return items;
            }

            public void setBundledPrice(double bundledPrice) {
                this.bundledPrice = bundledPrice;
            }

            public void setComboId(String comboId) {
                this.comboId = comboId;
            }

            public void setComboName(String comboName) {
                this.comboName = comboName;
            }

            public void setItems(List<ComboItem> items) {
                this.items = items;
            }
        }

        /**
         * One product within a combo. Unlike ItemFavoriteItems, it keeps productId and quantity
         * private, while options is public and also has a getter and setter.
         */
        public class ComboItem {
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
            @SerializedName("options")
            public List<comboOption> options = null;

            public List<comboOption> getOptions() {
                return options;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public Integer getQuantity() {
                return quantity;
            }

            public void setOptions(List<comboOption> options) {
                this.options = options;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setQuantity(Integer quantity) {
                this.quantity = quantity;
            }
        }

        /**
         * Option of a combo product; it carries no image url and no availability flag, only an id,
         * a name, a portion and a stock flag.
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
            private Double portion;
            /**
             * Defaults to false and is always serialized.
             */
            @Expose
            @SerializedName("inStock")
            private boolean inStock;

            public String getOptionId() {
                return optionId;
            }

            public String getOptionName() {
                return optionName;
            }

            public Double getPortion() {
                return portion;
            }

            public boolean isInStock() {
                return inStock;
            }

            public void setInStock(boolean inStock) {
                this.inStock = inStock;
            }

            public void setOptionId(String optionId) {
                this.optionId = optionId;
            }

            public void setOptionName(String optionName) {
                this.optionName = optionName;
            }

            public void setPortion(Double portion) {
                this.portion = portion;
            }

        }

        /**
         * One entry of the add list, pairing a name string with an ItemFavoriteItems.
         */
        public class AddFavoriteItems {
            @Expose
            @SerializedName("item")
            public ItemFavoriteItems item;
            @Expose
            @SerializedName("name")
            public String name;

            public ItemFavoriteItems getItem() {
                return item;
            }

            public String getName() {
                return name;
            }

            public void setItem(ItemFavoriteItems item) {
                this.item = item;
            }

            public void setName(String name) {
                this.name = name;
            }

        }

        /**
         * Null by default; setAdd is its only setter and there is no getter, so readers use the
         * public field.
         */
        @Expose
        @SerializedName("add")
        public List<AddFavoriteItems> add = null;

        /**
         * Stores the caller's list reference rather than a copy, so later changes to that list
         * show up in the body.
         */
        public void setAdd(List<AddFavoriteItems> add) {
            this.add = add;
        }
    }
}
