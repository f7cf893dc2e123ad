/*
 * Holds a parsed cart summary response and answers questions about the cart: money totals, applied
 * deals and certificates, item counts and product kinds. Gson fills the annotated fields.
 * getCartSummary exposes the first entry of results, which the cart-wide helpers and the two
 * setters work through. The product helpers search the productDetails list instead.
 * setProductDetails and setCartItemDetails copy data from separate product and order-item lists
 * onto the summary's cart items, matching by product ID and cart item ID. Amounts are summed as
 * BigDecimal and turned into display text by CurrencyFormatter.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import android.content.Context;

import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Allergy;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Nutrition;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductDetail;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Tax;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderCartItemDetailResponse.CartItemDetail;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.CartUtils;
import app.util.CurrencyFormatter;

import com.google.gson.annotations.SerializedName;

public class OrderCartSummaryResponse {

    @SerializedName("baseUrl")
    public String baseUrl;

    @SerializedName("disclaimer")
    public String disclaimer;

    @SerializedName("results")
    private List<CartSummary> results;

    public List<CartItemDetail> cartItemDetails;

    /**
     * Searched by getProductDetailForId, isSide, isEntree, isSlider and getNumberOfEntrees; each
     * of them loops over it, so it must be set before they are called.
     */
    public List<ProductDetailResponse> productDetails;

    /**
     * Upper bound used by isCartFull: with 6 or more entree product details the cart counts as
     * full.
     */
    public static final int MAX_ENTREES_IN_CART = 6;

    /**
     * Returns the first summary; results must be non-null and hold at least one entry, as get(0)
     * on an empty list throws IndexOutOfBoundsException.
     */
    public CartSummary getCartSummary() {
        return results.get(0);
    }

    /**
     * One cart as the server sends it. The amount getters sum its lists: promotions feed
     * getTotalDiscount, which getDealsAmount adds to applied offers, and that in turn feeds
     * getTotalBeforeRewardsAmount and getTotalOrderDiscountAmountString.
     */
    public class CartSummary {
        /**
         * Accepts either cartID or cartId in incoming JSON and writes cartID when serialized.
         */
        @SerializedName(alternate = "cartId", value = "cartID")
        public String cartId;

        @SerializedName("trackingNumber")
        public String orderNumber;

        @SerializedName("notes")
        public String notes;

        @SerializedName("hasDineInTax")
        public Boolean hasDineInTax;

        @SerializedName("dineIn")
        public Boolean isDineInSelected;

        @SerializedName("cartItems")
        public List<CartItemDetail> cartItems;

        @SerializedName("favoriteName")
        public String favoriteName;

        @SerializedName("pickupDate")
        public String pickupDate;

        @SerializedName("storeID")
        public String storeId;

        @SerializedName("storeAddress")
        public String storeAddress;

        @SerializedName("total")
        public BigDecimal total;

        @SerializedName("subTotal")
        public BigDecimal subtotal;

        @SerializedName("tax")
        public List<Tax> taxes;

        @SerializedName("promos")
        public List<Promo> promotions;

        @SerializedName("offers")
        public List<Offer> offers;

        @SerializedName("certificates")
        public List<Certificate> certificates;

        public List<Offer> getAppliedOffers() {
            return offers;
        }

        /**
         * Linear search by cartItemId that returns the first match, or null when none matches;
         * equals is called on each item's cartItemId, so those must be non-null.
         */
        public CartItemDetail getCartItemDetail(String key) {
            for (CartItemDetail itemDetail : cartItems) {
                if (itemDetail.cartItemId.equals(key)) {
                    return itemDetail;
                }
            }
            return null;
        }

        /**
         * Counts offers flagged applied; offers must be non-null here.
         */
        public int getNumAppliedDeals() {
            int i = 0;
            for (Offer offer : offers) {
                if (offer.applied) {
                    i++;
                }
            }

            return i;
        }

        /**
         * Counts applied certificates; a null certificates list gives 0.
         */
        public int getNumAppliedCertificates() {
            int i = 0;
            if (certificates == null) {
                return 0;
            }
            for (Certificate certificate : certificates) {
                if (certificate.applied) {
                    i++;
                }
            }

            return i;
        }

        /**
         * When certificates is null a fresh empty list is returned, so anything added to it is not
         * kept on the summary.
         */
        public List<Certificate> getCertificates() {
            return certificates == null ? new ArrayList<Certificate>() : certificates;
        }

        /**
         * Builds a new list, so removing from the result leaves certificates untouched.
         */
        public List<Certificate> getAppliedCertificates() {
            List<Certificate> list = new ArrayList<Certificate>();

            if (certificates == null) {
                return new ArrayList<Certificate>();
            } else {
                for (Certificate certificate : certificates) {
                    if (certificate.applied) {
                        list.add(certificate);
                    }
                }
            }

            return list;
        }

        /**
         * Removes every promo-code offer from the offers field itself, not a copy, then reports
         * whether any offers remain. The removal is permanent, so getAppliedOffers,
         * getNumAppliedDeals and getDealsAmount called afterwards no longer see promo-code offers.
         * Example: offers [promo code, deal] leave [deal] and return true; [promo code] alone
         * leaves [] and returns false.
         */
        public boolean hasOffers() {
            List<Offer> offers = this.offers;
            if (offers != null && !offers.isEmpty()) {
                // Promo code offers are removed from the list itself
                Iterator<Offer> iterator = this.offers.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().isPromoCodeOffer()) {
                        iterator.remove();
                    }
                }
            }

            return offers != null && !offers.isEmpty();
        }

        /**
         * Formats the promotion total only; applied offers are added in getDealsAmountString
         * instead.
         */
        public String getDiscountsString() {
            return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(getTotalDiscount()));
        }

        public String getDealsAmountString() {
            return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(getDealsAmount()));
        }

        public String getSubtotalString() {
            return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(subtotal));
        }

        public String getTaxString() {
            return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(getTotalTax()));
        }

        /**
         * A null total reads as zero.
         */
        public BigDecimal getTotal() {
            return total == null ? new BigDecimal(0) : total;
        }

        /**
         * Applied certificate amounts plus getDealsAmount, which already includes promotions,
         * returned as a double. Example: certificate 3.00, applied offer 2.00 and promotion 1.00
         * give 6.0.
         */
        public double getTotalOrderDiscountAmountString() {
            return getCertificateAmount() + getDealsAmount().doubleValue();
        }

        public String getTotalString() {
            return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(total.doubleValue()));
        }

        /**
         * Sums the discount of every promotion; promotions carry no applied flag, so all of them
         * count, and the list must be non-null.
         */
        public BigDecimal getTotalDiscount() {
            BigDecimal i = new BigDecimal(0);
            for (Promo promo : promotions) {
                i = i.add(promo.discount);
            }

            return i;
        }

        /**
         * Sums every tax line and clamps a negative sum to zero. Example: taxes 1.20 and -2.00 sum
         * to -0.80, which is returned as 0.
         */
        public BigDecimal getTotalTax() {
            BigDecimal i = new BigDecimal(0);
            for (Tax tax : taxes) {
                i = i.add(tax.taxAmount);
            }

            return i.doubleValue() < 0 ? new BigDecimal(0) : i;
        }

        /**
         * Adds the discount of each applied offer to getTotalDiscount, so promotions count in the
         * deals amount too. Example: applied offers 1.50 and 0.50, one unapplied offer of 3.00 and
         * a promotion of 1.00 give 3.00.
         */
        public BigDecimal getDealsAmount() {
            BigDecimal i = new BigDecimal(0);
            for (Offer offer : offers) {
                if (offer.applied) {
                    i = i.add(offer.discount);
                }
            }

            return i.add(getTotalDiscount());
        }

        /**
         * Double sum of applied certificate amounts; certificates must be non-null here, as there
         * is no empty fallback.
         */
        public double getCertificateAmount() {
            double i = 0;
            for (Certificate certificate : certificates) {
                if (certificate.applied) {
                    i += certificate.getAmountAsDouble();
                }
            }

            return i;
        }

        /**
         * Same sum as getCertificateAmount; showCurrency picks formatAmountWithSymbol, otherwise
         * formatRoundedCurrency.
         */
        public String getCertificateAmountString(boolean showCurrency) {
            double i = 0;
            for (Certificate certificate : certificates) {
                if (certificate.applied) {
                    i += certificate.getAmountAsDouble();
                }
            }

            return showCurrency ? CurrencyFormatter.formatAmountWithSymbol(i) : CurrencyFormatter.formatRoundedCurrency(i);
        }

        /**
         * Item total from getOrderTotalAmount minus getDealsAmount, floored at zero. Example:
         * items 12.00 and deals 3.00 give 9.00; deals of 15.00 give 0.
         */
        public BigDecimal getTotalBeforeRewardsAmount() {
            BigDecimal totalDiscount = getOrderTotalAmount().subtract(getDealsAmount());

            return totalDiscount.doubleValue() < 0 ? new BigDecimal(0) : totalDiscount;
        }

        public String getTotalBeforeRewardsString() {
            BigDecimal totalDiscount = getTotalBeforeRewardsAmount();

            if (totalDiscount.doubleValue() < 0) {
                return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(0.00d));
            }

            return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(totalDiscount));
        }

        /**
         * Rebuilds the item total from cartItems rather than using the server's subtotal or total.
         * Each item adds price times quantity, except productID 32053, which adds its price once
         * whatever its quantity. Example: price 4.50 with quantity 2 adds 9.00, but for 32053 adds
         * 4.50.
         */
        public BigDecimal getOrderTotalAmount() {
            BigDecimal i = new BigDecimal(0);
            for (CartItemDetail cartItem : cartItems) {
                if (cartItem.productID.equals("32053")) {
                    i = i.add(new BigDecimal(cartItem.price));
                } else {
                    i = i.add(new BigDecimal(cartItem.price).multiply(new BigDecimal(cartItem.quantity)));
                }
            }

            return i;
        }

        /**
         * Formats getOrderTotalAmount; a negative sum is shown as zero with the currency symbol.
         */
        public String getOrderTotalString() {
            BigDecimal totalAmount = getOrderTotalAmount();

            if (totalAmount.doubleValue() < 0) {
                return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(0.00d));
            }

            return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(totalAmount));
        }
    }

    /**
     * Promotion entry whose discount is summed by getTotalDiscount.
     */
    public class Promo {

        @SerializedName("disclaimer")
        public String disclaimer;

        @SerializedName("discount")
        public BigDecimal discount;

        @SerializedName("name")
        public String name;
    }

    /**
     * Item shape with options, allergens and nutrition facts; getOptionsString joins its option
     * names.
     */
    public class CartItem {
        @SerializedName("name")
        public String name;

        @SerializedName("price")
        public BigDecimal price;

        @SerializedName(alternate = "cartItemId", value = "cartItemID")
        public String cartItemId;

        @SerializedName("quantity")
        public Integer quantity;

        @SerializedName("options")
        public List<CartItemOption> options;

        @SerializedName("allergens")
        public List<Allergy> allergens;

        @SerializedName("nutritionFacts")
        public List<Nutrition> nutritionFacts;

        public OrderCartItemDetailResponse cartItemDetail;

        /**
         * Joins option names with a comma and space, putting the separator only between entries.
         * Example: Lettuce and Tomato give "Lettuce, Tomato"; null or empty options give an empty
         * string.
         */
        public String getOptionsString() {
            StringBuilder result = new StringBuilder();

            if (options != null && !options.isEmpty()) {
                for (CartItemOption option : options) {
                    if (result.length() > 0) {
                        result.append(", ");
                    }

                    result.append(option.name);
                }

                return result.toString();
            }

            return result.toString();
        }
    }

    /**
     * Parses productID as an int, so a non-numeric ID throws NumberFormatException, then returns
     * the first product detail whose id, unboxed for the comparison, matches; null when none does.
     */
    public ProductDetailResponse getProductDetailForId(final Context context, final String productID) {
        int requestedProductID = Integer.parseInt(productID);

        for (ProductDetailResponse aProductDetail : this.productDetails) {
            Integer productDetailID = aProductDetail.getProduct(context).id;
            if (productDetailID == requestedProductID) {
                return aProductDetail;
            }
        }

        return null;
    }

    /**
     * For each cart item, finds the first detail in the given list whose id as text equals the
     * item's productID and copies its combos. For items that are not sides, it also replaces
     * productOptions with defaults built from the item's options. The search stops at the first
     * match. The given list is only read; it is not stored in productDetails.
     */
    public void setProductDetails(final Storage storage, final Context context, final List<ProductDetailResponse> productDetails) {
        for (CartItemDetail cartItemDetail : getCartSummary().cartItems) {
            for (ProductDetailResponse aProductDetail : productDetails) {
                ProductDetail productDetail = aProductDetail.getProduct(context);
                if (productDetail.id.toString().equals(cartItemDetail.productID)) {
                    // set back up combos and options
                    cartItemDetail.combos = productDetail.combos;

                    if (!cartItemDetail.isSide(storage)) {
                        // set the default toppings here.
                        cartItemDetail.productOptions = productDetail.getDefaultIngredientsListFromCartSummary(context, cartItemDetail.options);
                    }

                    break;
                }
            }
        }
    }

    /**
     * Finds the order item with the same cartItemId for each cart item. It copies product IDs,
     * class IDs and the selected combo onto the cart item, then overwrites option id, value and
     * quantity position by position.
     */
    public void setCartItemDetails(final List<CartItemDetail> cartItemDetails) {
        for (CartItemDetail cartItemDetail : getCartSummary().cartItems) {
            for (CartItemDetail orderItemDetail : cartItemDetails) {
                if (orderItemDetail.cartItemId.equals(cartItemDetail.cartItemId)) {
                    cartItemDetail.productID = orderItemDetail.productID;
                    cartItemDetail.productClassID = orderItemDetail.productClassID;
                    cartItemDetail.productClassGroupID = orderItemDetail.productClassGroupID;
                    cartItemDetail.selectedCombo = orderItemDetail.selectedCombo;

                    // A not-toasted bread option in the order item is passed over without
                    // advancing the cart option index i.
                    for (int i = 0, j = 0; i < cartItemDetail.options.size() && j < orderItemDetail.options.size(); j++) {
                        // Example: order options bread, o_BreadToastedNo, cheese against cart
                        // options A, B: A takes bread, the skip leaves i at 1, and B takes cheese.
                        // The loop ends as soon as either list runs out, so extra entries on
                        // either side are left as they are.
                        if ("o_BreadToastedNo".equalsIgnoreCase(orderItemDetail.options.get(j).value)) {
                            continue;
                        } else {
                            cartItemDetail.options.get(i).id = orderItemDetail.options.get(j).id;
                            cartItemDetail.options.get(i).value = orderItemDetail.options.get(j).value;
                            cartItemDetail.options.get(i).quantity = orderItemDetail.options.get(j).quantity;
                            i++;
                        }
                    }

                    break;
                }
            }
        }
    }

    /**
     * Returns 0 when the summary has no item list; results must still hold a summary.
     */
    public int getCartItemsCount() {
        return (getCartSummary().cartItems != null) ? getCartSummary().cartItems.size() : 0;
    }

    /**
     * The first product detail whose id as text equals the item's productID decides, through
     * ProductDetail.isSide; items with no match or a null ID count as not a side.
     */
    public boolean isSide(final Storage cacheDataService, Context context, final CartItemDetail cartItem) {
        for (ProductDetailResponse productDetailResponse : productDetails) {
            ProductDetail productDetail = productDetailResponse.getProduct(context);
            if (productDetail.id != null && cartItem.productID != null &&
                    productDetail.id.toString().equals(cartItem.productID)) {

                return productDetail.isSide(cacheDataService);
            }
        }

        return false;
    }

    /**
     * Same matching as isSide, deciding through ProductDetail.isEntree; no match gives false.
     */
    public boolean isEntree(final Context context, final CartItemDetail cartItem) {
        for (ProductDetailResponse productDetailResponse : productDetails) {
            ProductDetail productDetail = productDetailResponse.getProduct(context);
            if (productDetail.id != null && cartItem.productID != null &&
                    productDetail.id.toString().equals(cartItem.productID)) {
                return productDetail.isEntree();
            }
        }

        return false;
    }

    /**
     * Matches on group rather than product ID: the first detail whose productGroupId compares
     * equal to the item's productClassGroupID hands that group ID to CartUtils.isMinis; no match
     * gives false.
     */
    public boolean isSlider(final Context context, CartItemDetail cartItem, final Storage storage) {
        for (ProductDetailResponse productDetailResponse : this.productDetails) {
            ProductDetail productDetail = productDetailResponse.getProduct(context);
            if (productDetail.productGroupId != null &&
                    cartItem.productClassGroupID != null &&
                    productDetail.productGroupId.compareTo(cartItem.productClassGroupID) == 0) {
                return CartUtils.isMinis(storage, cartItem.productClassGroupID);
            }
        }

        return false;
    }

    /**
     * Counts cart items whose isAMeal is true; each item counts once whatever its quantity.
     */
    public int getNumberOfMeals() {
        int meals = 0;

        for (CartItemDetail cartItem : getCartSummary().cartItems) {
            if (cartItem.isAMeal()) {
                meals++;
            }
        }

        return meals;
    }

    /**
     * Counts cart items that report themselves as sides through their own isSide check with the
     * given storage.
     */
    public int getNumberOfSides(final Storage cacheDataService) {
        int sides = 0;

        for (CartItemDetail cartItem : getCartSummary().cartItems) {
            if (cartItem.isSide(cacheDataService)) {
                sides++;
            }
        }

        return sides;
    }

    /**
     * Counts entree entries in productDetails rather than cart items, so item quantities play no
     * part.
     */
    public int getNumberOfEntrees(final Context context) {
        int numberOfEntrees = 0;

        for (ProductDetailResponse product : productDetails) {
            if (product.getProduct(context).isEntree()) {
                numberOfEntrees++;
            }
        }

        return numberOfEntrees;
    }

    /**
     * True once the entree count reaches MAX_ENTREES_IN_CART. Example: 5 entrees give false, 6 or
     * 7 give true.
     */
    public boolean isCartFull(final Context context) {
        return !(getNumberOfEntrees(context) < MAX_ENTREES_IN_CART);
    }

}
