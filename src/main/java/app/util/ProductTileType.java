/*
 * Lists the kinds of product tile; all() returns them as a new array in declaration order.
 */
package app.util;

public enum ProductTileType {
    MENU_HERO,
    MENU_TILE,
    SUBMENU_TILE,
    SUBMENU_DRINKS_COOKIE_TILE,
    PDP_REGULAR_THUMB,
    PDP_FOOTLONG_THUMB,
    PDP_FOOTLONG_PRO_THUMB,
    PDP_PRODUCT_THUMB,
    PDP_REGULAR,
    PDP_FOOTLONG,
    PDP_FOOTLONG_PRO,
    PDP_INGREDIENTS,
    PDP_HERO_SIDES_DRINKS,
    UPSELL,
    QUICKADDON,
    QUICKADDONNESTED,
    CART_QUICK_ADDON,
    CART_QUICK_ADDON_NESTED,
    MIAM_CHOICE,
    MIAM_CHOICE_NESTED,
    ORDER_AGAIN,
    ORDER_AGAIN_NESTED,
    FAVORITE,
    BESTSELLER,
    BADGE,
    PDP_HERO_UPSELL;

    /**
     * Enum constructors are implicitly private, so this empty one adds nothing beyond the default.
     */
    ProductTileType() {
    }

    /**
     * Mirrors values() by hand, listing all 26 constants in declaration order. A constant added to
     * the enum is not returned here unless it is also added to this list.
     */
    public static final ProductTileType[] all() {
        return new ProductTileType[]{
                MENU_HERO,
                MENU_TILE,
                SUBMENU_TILE,
                SUBMENU_DRINKS_COOKIE_TILE,
                PDP_REGULAR_THUMB,
                PDP_FOOTLONG_THUMB,
                PDP_FOOTLONG_PRO_THUMB,
                PDP_PRODUCT_THUMB,
                PDP_REGULAR,
                PDP_FOOTLONG,
                PDP_FOOTLONG_PRO,
                PDP_INGREDIENTS,
                PDP_HERO_SIDES_DRINKS,
                UPSELL,
                QUICKADDON,
                QUICKADDONNESTED,
                CART_QUICK_ADDON,
                CART_QUICK_ADDON_NESTED,
                MIAM_CHOICE,
                MIAM_CHOICE_NESTED,
                ORDER_AGAIN,
                ORDER_AGAIN_NESTED,
                FAVORITE,
                BESTSELLER,
                BADGE,
                PDP_HERO_UPSELL
        };
    }
}
