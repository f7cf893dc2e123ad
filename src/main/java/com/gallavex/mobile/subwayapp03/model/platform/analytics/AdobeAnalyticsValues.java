/*
 * Supplies the analytics calls with their vocabulary: dotted key names, fixed page, section and
 * link labels, comma lists of event names, and String.format templates whose placeholders a caller
 * fills strictly in order. It also holds seven stateless static helpers and three enums of label
 * pairs. Dot-leading suffix constants become full keys through the prefix templates, and several
 * ready-made keys here equal such a join, so the same key can be reached two ways. The helpers
 * shape values before use: one flattens promotions into a single string, one maps order types, and
 * the others join parts, clean text or fix the decimal mark. Each public String field is
 * initialised from a literal, so it is a compile-time constant copied into every class that reads
 * it, and a changed value only reaches those classes once they are recompiled. Many names share
 * one value, so two of them cannot both be case labels in one string switch.
 */
package com.gallavex.mobile.subwayapp03.model.platform.analytics;

import android.annotation.SuppressLint;

import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;

import java.util.ArrayList;
import java.util.Locale;

import app.util.CollectionUtils;

/**
 * Helper class for Adobe analytics values.This class will hold all the String
 * values which will be passed to the consumers of this class.
 *
 */
public class AdobeAnalyticsValues {

    public static final String PRODUCT = "fwhtrk.page.products";
    /**
     * Names the same events as SCADD_EVENTS_KEY_CART, but three of its commas are followed by a
     * space. The two strings are therefore not equal, and splitting this one on a bare comma
     * leaves a leading space on the last three names.
     */
    public static final String ADD_TO_BAG_EVENT = "scAdd,event20,event21, event171, event172, event173";
    public static final String QUICK_ADD_ON_SOURCE_TYPE = "quick-add ons";

    /**
     * Key template with one %s, meant for the dot-leading suffix constants below. The suffix
     * brings its own dot, so String.format(EVENT_PREFIX, EVENT_ITEM_VIEWED_KEY) gives
     * "fwhtrk.event.itemViewed". A name passed without a leading dot runs straight onto "event",
     * and a null argument prints as "null", giving "fwhtrk.eventnull".
     */
    public static final String EVENT_PREFIX = "fwhtrk.event%s";

    /**
     * These four keys hold the same texts as REWARD_POINTS, REWARD_PRICE, REWARD_POINTS_REMOVE and
     * REWARD_PRICE_REMOVE further down, so either name of a pair yields the identical key. Each is
     * a separate literal, so editing one member of a pair leaves the other unchanged.
     */
    public static final String EVENT_REWARD_POINTS = "fwhtrk.event.rewardPoints";
    public static final String EVENT_REWARD_PRICE = "fwhtrk.event.rewardPrice";
    public static final String EVENT_REWARD_POINTS_REMOVED = "fwhtrk.event.rewardPointsRemoved";
    public static final String EVENT_REWARD_PRICE_REMOVED = "fwhtrk.event.rewardPriceRemoved";

    /**
     * Same text as REWARD_NAME. As with the reward keys above, the two names are independent
     * literals that only happen to match.
     */
    public static final String EVENT_REWARD_NAME = "fwhtrk.rewardName";

    public static final String REWARDS_REDEEM = "rewards redeem";

    public static final String SEARCH_RESULTS = "select location:search results";
    public static final String SELECT_LOCATION = "location";
    /**
     * One of several constants whose value is "n/a", along with EVENT_VALUE_NA, PAYMENT_MODE_NA,
     * VALUE, EVAR_NULL_DATA and CART_UPSELL_ATTRIBUTE_QUICK_ADD_ONS. They compare equal, but
     * editing one leaves the others as they were.
     */
    public static final String PICKUP_VALUE =  "n/a";

    /**
     * Dot-leading suffixes like this one fill the %s of a prefix template: EVENT_PREFIX makes
     * "fwhtrk.event.itemViewed" and PAGE_EVENT_PREFIX makes "fwhtrk.page.event.itemViewed". The
     * capital letters carry into the resulting key, so the suffix has to be kept character for
     * character.
     */
    public static final String EVENT_ITEM_VIEWED_KEY = ".itemViewed";

    public static final String EVENT_ITEM_ADDED_TO_BAG_KEY = ".itemAddedtoBag";
    public static final String EVENT_ITEM_REMOVED_KEY = ".itemRemoved";
    /**
     * With EVENT_PREFIX this suffix yields "fwhtrk.event.certsApplied", the same text as
     * NO_CERT_APPLIED. The prefix route and the ready-made constant therefore give one key.
     */
    public static final String EVENT_NO_OF_CERT_APPLIED_KEY = ".certsApplied";
    /**
     * With EVENT_PREFIX this suffix gives "fwhtrk.event.certDiscAmt", equal to CERT_DISC_AMOUNT.
     */
    public static final String EVENT_CERT_DISCOUNT_AMOUNT_KEY = ".certDiscAmt";
    /**
     * With EVENT_PREFIX this suffix gives "fwhtrk.event.discAmont", equal to
     * ORDER_DISCOUNT_AMOUNT. The spelling of the suffix is part of that key, so it has to match
     * exactly.
     */
    public static final String EVENT_DISCOUNT_AMOUNT_KEY = ".discAmont";
    public static final String EVENT_TAX_AMOUNT_KEY = ".taxAmount";
    public static final String EVENT_BAG_VIEWED_KEY = ".bagViewed";
    public static final String EVENT_CC_EMAIL_SENT_KEY = ".ccEmailsent";
    /**
     * With PAGE_EVENT_PREFIX this suffix gives "fwhtrk.page.event.errorMessage", the same text as
     * ERROR_MESSAGE_UNAVAILABLE_ITEMS_EVENT. With EVENT_PREFIX it gives
     * "fwhtrk.event.errorMessage", the same text as ERROR_MESSAGE_EVENT_KEY.
     */
    public static final String EVENT_ERROR_MESSAGE_KEY = ".errorMessage";
    /**
     * With PAGE_EVENT_PREFIX this suffix gives "fwhtrk.page.event.warningMessage", the text held
     * ready-made by WARNING_MESSAGE_EVENT_KEY and the other page-level warning event keys.
     */
    public static final String EVENT_WARNING_MESSAGE = ".warningMessage";
    public static final String PAGE_EVENT_ITEMVIEWED = " fwhtrk.page.event.itemViewed";
    public static final String CHECKOUT_PAYMENT_INPROGRESS_EVENT =
            "fwhtrk.event.paymentProcessing";
    public static final String REUSABLE_CUPS_PAGE = "reusable cups";
    public static final String REUSABLE_BOWLS_PAGE = "reusable bowls";
    /**
     * Written out as one literal rather than built from REUSABLE_CUPS_PAGE and
     * REUSABLE_BOWLS_PAGE. It keeps matching that pipe-joined pair only while those two stay
     * unchanged, because editing either one does not update it.
     */
    public static final String REUSABLE_CUPS_BOWLS_PAGE = "reusable cups|reusable bowls";
    public static final String PACKAGING = "Packaging" ;
    public static final String REUSABLE_CUP = "Re-usable Cup";
    public static final String REUSABLE_BOWL = "Re-usable Salad Bowl";
    public static final String REUSABLE_PACKAGING_EVENT  = "fwhtrk.event.reusablePackaging";
    public static final String REUSABLE_PACKAGING_PAGE  = "fwhtrk.page.resuablepackaging";
    /**
     * Same value as ALL_FAVE_ADDTOBAG_PAGE_ICON, TRACK_FAVORITE_ALL_PAGE_NAME,
     * TRACK_FAVOURITE_WARNING_PAGE_NAME and PAGE_LINK_PAGENAME_FAVOURITES. Its colon form differs
     * from the hyphen forms nearby, such as ACC_FAVE_ADDTOBAG_PAGE_EVAR.
     */
    public static final String ALL_FAVE_ADDTOBAG_PAGE = "menu:favorites";
    public static final String DASHBOARD_FAVE_ADDTOBAG_PAGE = "Dashboard Fav: AddToBagPage";
    public static final String FAV_LIST_ADDTOBAG_SECTION = "AllFavorite: Favorite BagSection";
    /**
     * Hyphenated value shared with STORE_MENU_UPSELL_ATTRIBUTE_QUICK_ADD_ONS.
     * ACC_FAVE_ACCOUNT_PAGE_EVAR beside it uses a colon instead, so the two are distinct strings.
     */
    public static final String ACC_FAVE_ADDTOBAG_PAGE_EVAR = "menu-favorites";
    public static final String ACC_FAVE_ACCOUNT_PAGE_EVAR = "account:favorites";

    public static final String ALL_FAVE_ACCOUNT_ADDTOBAG_PAGE_ICON = "account-favorites";

    public static final String ALL_FAVE_ADDTOBAG_PAGE_ICON = "menu:favorites";
    public static final String DASHBOARD_FAVE_ADDTOBAG_PAGE_ICON = "Dashboard: bottom Fav:AddToBagPage";
    public static final String DASHBOARD_FAVE_ADDTOBAG_PAGE_ICON_TRACK = "Dashboard:bottom Fav";
    /**
     * The bare action word that begins SCCHECKOUT_EVENTS_KEY. On its own it carries no event
     * names.
     */
    public static final String SCCHECKOUT_KEY = "scCheckout";
    /**
     * Names the five events that REMOVE_FROM_CART_CROSS_BUTTON and ADD_TO_BAG_VALUES_UPDATE_KEY
     * fill in, in the same order. Unlike the scAdd and scRemove lists, it starts with no action
     * word.
     */
    public static final String SCUPDATE_EVENTS_KEY_CART = "event169,event170,event174,event175,event176";

    public static final String HEADER_BAG_ICON_CLICKED = "header bag icon clicked";
    public static final String EVENT_VALUE_NA = "n/a";
    /**
     * YES and NO are upper case, while CERTIFICATE_APPLIED_VALUE_YES and
     * CERTIFICATE_APPLIED_VALUE_NO are lower case. An equals check between the two sets is
     * therefore false.
     */
    public static final String EVENT_VALUE_NO = "NO";
    public static final String EVENT_VALUE_YES = "YES";
    /**
     * "0" and "1" are Strings, so they fit the %s slots of the templates. Passed to a %d slot,
     * they throw IllegalFormatConversionException.
     */
    public static final String EVENT_VALUE_FALSE = "0";
    public static final String EVENT_VALUE_TRUE = "1";
    /**
     * A boxed Double zero, so it can fill the %.2f slots of the product templates where a text
     * such as "n/a" cannot. Formatted with %.2f, it prints "0.00" when the locale uses a point.
     */
    public static final Double EVENT_NULL_DATA = 0d;

    /**
     * The key and the value below are kept side by side as a pair. The version value is text, not
     * a number.
     */
    public static final String PAGE_DATA_LAYER_VERSION_KEY = "fwhtrk.page.dataLayerVersion";
    public static final String PAGE_DATA_LAYER_VERSION_VALUE = "2.0";

    /**
     * Twelve %s slots whose text equals the tail shared by REMOVE_FROM_CART, ADD_TO_BAG_VALUES_KEY
     * and QUICK_ADD_ON_KEY, running from eVar82 to eVar47. Formatting it needs twelve arguments in
     * that order: fewer throws MissingFormatArgumentException, and extras are silently ignored.
     */
    public static final String REMOVE = "|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s";

    /* Key names */
    public static final String PAGE_NAME_KEY = "fwhtrk.page.name";
    /**
     * Two %s slots joined by a pipe, filled by formatPageLinkValue. FULL_SCREEN_PROMO_VALUE_FORMAT
     * holds the same text.
     */
    public static final String PAGE_LINK_VALUE = "%s|%s";


    public static final String ORDER_STATUS_DELIVERED = "delivered";
    public static final String ORDER_STATUS_RECEIVED = "received order";
    public static final String ORDER_STATUS_FAILED = "failed";
    /**
     * A key, unlike the status values around it. It differs from
     * ORDER_STATUS_DELIVERY_PAGENAME_KEY both in path and in the capital S, so the two name
     * different keys.
     */
    public static final String ORDER_STATUS = "fwhtrk.page.orderstatus";
    public static final String ORDER_STATUS_CANCELLED = "cancelled";
    public static final String ORDER_STATUS_COULD_NOT_DELIVERED = "couldNotDelivered";

    /* Values */
    public static final String NEW_REPEAT_KEY = "fwhtrk.newRepeat";

    public static final String DELIVERY_PARTNER_APP_OPEN = "delivery partner app open";
    public static final String DELIVERY_PARTNER_APP_CANCEL = "delivery partner app cancel";

    // Store Loctation Ordering
    public static final String PICKUP_ORDER_TYPE = "In-store pickup";

    // Delivery Location Ordering
    public static final String ORDER_TYPE_DELIVERY = "Delivery";

    /**
     * DELIVERY and ORDER_TYPE_DELIVERY hold the same text, which is also what
     * modifyOrderTypeForAnalytics returns for "delivery". That method uses its own literal, so
     * changing the value here does not change its output.
     */
    public static final String DELIVERY = "Delivery";

    public static final String ORDER_TYPE_CURBSIDE_PICKUP = "Curbside Pickup";
    /**
     * Same text as ORDER_TYPE_INSTORE and as the result of modifyOrderTypeForAnalytics for
     * "pickup". PICKUP_ORDER_TYPE spells it with a lower-case "store pickup", so the two only
     * match under equalsIgnoreCase.
     */
    public static final String ORDER_TYPE_INSTORE_PICKUP = "In-Store Pickup";
    /**
     * Lower-case "pickup" here, a capital P in ORDER_TYPE_CURBSIDE_PICKUP, and just "curbside" in
     * ORDER_TYPE_CURBSIDE: three distinct strings that exact comparisons keep apart.
     */
    public static final String CURBSIDE_ORDER_TYPE = "Curbside pickup";
    // Accessibility
    public static final String ACCESSIBILITY = "accessibility";
    // Cart
    public static final String ACTION_QTY_INCREASE_CART = "cart quantity increase";
    public static final String ACTION_QTY_DECREASE_CART = "cart quantity decrease";
    public static final String ACTION_APPLY_VANITY_CODE ="promo code apply";
    public static final String ACTION_VANITY_CODE_SUBMIT_MY_ORDER = "submit my order";
    public static final String ACTION_VANITY_CODE_PLACE_ORDER = "place order";
    public static final String ACTION_CHANGE_PASS = "password changed";
    public static final String ACTION_ALLOWED_GPS = "gps access allowed";
    public static final String ACTION_DENIED_GPS = "gps access denied";
    public static final String ACTION_ALLOW_CAMERA = "camera access allowed";
    public static final String ACTION_KEEP_SHOPPING = "keep shopping";
    public static final String ACTION_TIP_YOUR_DRIVER = "tip your driver";
    public static final String ACTION_EXTRAS_PICKER = "ExtrasPicker";
    /**
     * Same text as STATE_BAG. The checkout label below shares its value with PAGE_CHECKOUT_SCREEN,
     * STATE_ORDER_CHECKOUT, ORDER_CHECKOUT, STATE_PAYMENT_CHECKOUT_SECTION and
     * ORDER_CHECKOUT_MODAL_SECTION.
     */
    public static final String PAGE_CART_SCREEN = "order summary";
    public static final String PAGE_CART_ORDER_CHECKOUT_SCREEN = "order checkout";

    /**
     * Same text as RE_ORDER_CLEAR_CART.
     */
    public static final String PAGE_CART_SCREEN_CLEAR_CART = "clear cart";
    public static final String PAGE_CART_SCREEN_QTY_REMOVE_ITEM_CTA = "remove miam";
    public static final String PAGE_CART_SCREEN_QTY_REMOVE_ITEM_CTA_COMBO = "remove combo";
    /**
     * Same text as PAGE_LINK_ACTION_ADD_TO_BAG and TRACK_DASHBOARD_FAVOURITE_ADD_TO_BAG.
     */
    public static final String PRODUCT_ADD_TO_BAG = "add to bag";
    public static final String ACTION_CHANGE_NUTRITIONAL_UNIT = "nutritional unit changed";

    //ReOrder
    public static final String LAST_ORDER_CATEGORY = "last order";
    /**
     * Same text as ACTION_ADD_TO_BAG and KIDS_MIAM_SELECT_SIDE_LINK.
     */
    public static final String ACTION_ADD_TO_CART = "item added to bag";
    /**
     * With EVENT_PREFIX this suffix gives "fwhtrk.event.startOnlineOrder", equal to
     * LAST_ORDER_REORDER. EVENT_START_ONLINE_ORDER is the all-lower-case variant and yields a
     * different key.
     */
    public static final String EVENT_START_ORDER_ONLINE_KEY = ".startOnlineOrder";
    public static final String REWARD_ADDED_EVENT = "fwhtrk.event.rewardAdded";
    /**
     * The added and removed keys here hold the same texts as the ones under the plain REWARD_
     * names further down. For example, the removed key equals REWARD_REMOVED.
     */
    public static final String REWARD_REMOVED_EVENT = "fwhtrk.event.rewardRemoved";
    public static final String EVENT_PROMO_VIEW_KEY = ".promoView";
    public static final String EVENT_RESTAURANT_LIST_VIEW_DETAILS_KEY = ".restaurantListViewDetails";
    public static final String EVENT_RESTAURANT_MAP_VIEW_DETAILS_KEY = ".restaurantMapViewDetails";
    /**
     * With EVENT_PREFIX this suffix gives "fwhtrk.event.restaurantDetailsViewed".
     * STORE_DETAIL_PAGE_EVENT holds the all-lower-case form, so the two are different keys.
     */
    public static final String EVENT_RESTAURANT_DETAILS_VIEWED_KEY = ".restaurantDetailsViewed";
    /**
     * With EVENT_PREFIX this suffix gives "fwhtrk.event.restaurantSearch". Its capital S sets it
     * apart from EVENT_RESTAURANT_SEARCH, which is all lower case.
     */
    public static final String EVENT_RESTAURANT_SEARCH_KEY = ".restaurantSearch";
    public static final String EVENT_RESTAURANT_SEARCH_REFINED_KEY = ".restaurantSearchRefined";
    /**
     * Same text as CONTACT_RESTRO_CLICK.
     */
    public static final String STORE_DETAIL_CLICKTOCALL = "fwhtrk.event.clicktocall";
    public static final String PAGE_LINK_KEY = "fwhtrk.page.link";
    public static final String ACTION_LUNCH_FULL_SCREEN_PROMO = "promotional banner";
    public static final String PAGE_CUSTOMIZER = "Customizer";
    /**
     * Starts with a double ampersand instead of the dotted prefix used by most keys here.
     * PRODUCT_EVENT_KEY uses the same form.
     */
    public static final String PRODUCT_KEY = "&&products";
    /**
     * Same text as PRODUCT_EVENT_EXTRA.
     */
    public static final String PRODUCT_CATEGORY = "fwhtrk.page.product.category";
    public static final String PRODUCT_SUBCATEGORY = "fwhtrk.page.product.subCategory";
    public static final String PRODUCT_EXTRAS = "extras";
    public static final String CART = "cart";
    /**
     * Takes 26 arguments in order. The first three fields take a String, an integral number and a
     * floating number. The five event values take float, integral, float, float and float.
     * Eighteen Strings then fill the eVar pairs, ending in the REMOVE tail. A %.2f slot rejects an
     * Integer and a %d slot rejects a Double, each with IllegalFormatConversionException. %.2f
     * rounds half up, so 0.125 prints as 0.13. The decimal mark follows the Locale passed to
     * String.format, or the default one.
     */
    public static final String REMOVE_FROM_CART = "%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s";
    /**
     * Takes twelve arguments: a String, then event22 as a String, then event23 as an integral
     * number, then nine Strings for eVar75 to eVar80, eVar82, eVar83 and eVar65. Because event22
     * is text, the caller supplies something like formatAmount's output rather than a number. The
     * two empty fields keep as many semicolons before the events as REMOVE_FROM_CART has.
     */
    public static final String REMOVE_FROM_CLEAR_CART = "%s;;;event22=%s|event23=%d;eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar65=%s";

    public static final String ADD_TO_GOOGLE_WALLET = "add to google wallet";
    public static final String PRODUCT_EVENT_KEY = "&&events";
    public static final String SECTION_KEY = "fwhtrk.page.section";
    /**
     * With EVENT_PREFIX this suffix gives "fwhtrk.event.startonlineorder", equal to
     * TYPE_LANDING_FIND_NEW_RESTAURANT_EVENT and PAGE_START_AN_ORDER_EVENT. It differs from
     * EVENT_START_ORDER_ONLINE_KEY only by case, yet the two suffixes make different keys.
     */
    public static final String EVENT_START_ONLINE_ORDER = ".startonlineorder";
    public static final String EVENT_PROMO_LIST_VIEW_KEY = ".promoListView";
    /**
     * Ends in a space, so any text appended to it comes out one space apart.
     */
    public static final String ORDER_STATUS_RESTAURANT_NUMBER = "call restaurant ";
    /**
     * One %s after a leading semicolon, filled by formatPlu. An empty argument leaves just ";".
     */
    public static final String SINGLE_PLU_FORMAT_KEY = ";%s";
    public static final String PAGE_ORDER_STATUS = "order status";
    public static final String PAGE_ORDER_STATUS_SCREEN = "Order status screen";
    // ReOrder
    public static final String REORDEDR_SECTION = "Reorder";



    /* Event Names */
    public static final String CERT_DISC_AMOUNT = "fwhtrk.event.certDiscAmt";
    /**
     * Same text as BOTTLE_DESPOSABLE_EVENT.
     */
    public static final String DESPOSIBLE_BOTTLE_EVENT = "fwhtrk.event.disposableBottles";

    public static final String EVENT_ALLOW_CAMERA_ACCESS_KEY = ".allowCameraAccess";
    /**
     * With EVENT_PREFIX this suffix gives "fwhtrk.event.userLogin", the same text as
     * EVENT_USER_LOGIN.
     */
    public static final String EVENT_USER_LOGIN_KEY = ".userLogin";
    /**
     * A complete key equal to PAGE_EVENT_PREFIX filled with EVENT_CART_OPEN, so that suffix and
     * this constant reach the same key.
     */
    public static final String EVENT_CART_OPEN_KEY = "fwhtrk.page.event.cartOpen";
    public static final String EVENT_PURCHASE_KEY = ".purchase";
    public static final String EVENT_DEAL_DETAILS_ITEM_CUSTOMIZED = ".itemCustomized";
    /**
     * With PAGE_EVENT_PREFIX this suffix gives "fwhtrk.page.event.MIAMSelected", equal to
     * MAKE_IT_A_MEAL_EVENT and UPDATE_MIAM_KEY.
     */
    public static final String EVENT_MIAM_SELECTED = ".MIAMSelected";
    public static final String EVENT_IS_DO_NOT_SHOW_SELECTED = ".donotShowUpsell";
    public static final String EVENT_BYO = ".byo";
    public static final String EVENT_SCAN_TO_PAY = ".displayedLoyaltyCard";
    public static final String EVENT_SHOWED_LOYALTY_CARD = ".showedLoyaltyCard";
    public static final String EVENT_KIDS_MIAM_SELECTED = ".kidsMealSelected ";
    public static final String EVENT_KIDS_MEAL_CONTINUE = "fwhtrk.page.event.kidsMealContinue";
    public static final String EVENT_GPS_ACCESS_DENIED_KEY = ".gpsAccessDenied";
    public static final String EVENT_GPS_ACCESS_ALLOWED_KEY = ".gpsAccessAllowed";
    /**
     * With EVENT_PREFIX the customized suffix gives "fwhtrk.event.sandwichCustomized". That
     * differs by one letter's case from PDP_CUSTOMIZED_SANDWICH_EVENT, so the two are separate
     * keys.
     */
    public static final String EVENT_SANDWICH_CUSTOMIZED_KEY = ".sandwichCustomized";
    public static final String EVENT_SANDWICH_FAVORITED_KEY = ".sandwichFavorited";
    public static final String EVENT_SURPRISE_SAVED_KEY = ".surpriseSaved";
    public static final String EVENT_NUTRITIONAL_UNIT_CHANGED_KEY = ".nutritionalUnitChanged";
    /**
     * With EVENT_PREFIX this suffix gives "fwhtrk.event.loggedOut", while LOGGED_OUT_EVENT holds
     * the all-lower-case "fwhtrk.event.loggedout".
     */
    public static final String EVENT_LOGGED_OUT_KEY = ".loggedOut";
    public static final String EVENT_PASS_CHANGED_KEY = ".passwordChanged";
    public static final String EVENT_NEW_ACCOUNT_KEY = ".newAccount";
    public static final String EVENT_NEW_ACCOUNT_VERIFIED_KEY = ".newAccountVerified";
    public static final String EVENT_DRINK_SELECTED = ".drinkSelected";
    public static final String EVENT_RESTAURANT_SELECTED_KEY = ".restaurantSelected";
    public static final String EVENT_RESTAURANT_CALLING_KEY = ".restaurantCallTap";
    /**
     * With EVENT_PREFIX the removed and added suffixes give camel-case keys. The added one equals
     * EVENT_PAYMENT_METHOD_ADDED. PAYMENT_METHOD_REMOVED and PAYMENT_METHOD_ADDED are all lower
     * case and do not match either.
     */
    public static final String EVENT_PAYMENT_METHOD_REMOVED_KEY = ".paymentMethodRemoved";
    public static final String EVENT_PAYMENT_METHOD_ADDED_KEY = ".paymentMethodAdded";
    /**
     * With EVENT_PREFIX this suffix gives the same text as EVENT_UPSELL_PRODUCT_ADDED_REORDER.
     */
    public static final String EVENT_UPSELL_PRODUCT_ADDED = ".upsellProductAdded";
    public static final String EVENT_CART_OPEN = ".cartOpen";
    public static final String EVENT_PROMO_ADD_TO_CALENDAR_KEY = ".promoAddtoCalendar";
    /**
     * The left suffix names the secondary click and the right one the primary click. With
     * EVENT_PREFIX, the left one equals ACTION_PROMO_SECONDARY_CTA_CLICK_NEW and the right one
     * equals PROMO_CTA_KEY.
     */
    public static final String EVENT_PROMO_LEFT_CTA_KEY = ".promoSecondaryCTAClick";
    public static final String EVENT_PROMO_RIGHT_CTA_KEY = ".promoPrimaryCTAClick";
    /**
     * With EVENT_PREFIX this suffix gives "fwhtrk.event.checkoutStarted". CHECKOUT_STARTED and
     * CHECKOUT_EVENT_STARTED use a lower-case s, so the suffix route and those constants name
     * different keys.
     */
    public static final String EVENT_CHECKOUT_STARTED = ".checkoutStarted";
    public static final String ADDRESS_HEADER = "header:default store";
    /**
     * Shares "start order" with ACTION_BOTTOM_NAV_ORDER, START_ORDER and
     * PAGE_LINK_ACTION_START_ORDER. They are equal strings, so code receiving the value cannot
     * tell which constant produced it.
     */
    public static final String ACTION_START_ORDER = "start order";
    public static final String ACTION_START_NEW_ORDER = "out of stock modal - start new order";
    public static final String ACTION_REMOVE_ITEM_AND_CONTINUE = "out of stock modal - remove and continue";
    public static final String ACTION_CONTINUE_CART = "cart continue";
    public static final String ACTION_BOTTOM_NAV = "bottom nav";
    public static final String ACTION_BOTTOM_NAV_HOME = "home";
    public static final String ACTION_BOTTOM_NAV_ORDER = "start order";
    public static final String ACTION_BOTTOM_NAV_DEALS = "deals";
    public static final String ACTION_BOTTOM_NAV_MORE = "more";
    public static final String ACTION_CUSTOMIZER_PICKER = "customizerPicker";
    /**
     * Same text as ACTION_PROMO_RIGHT_CTA.
     */
    public static final String ACTION_FULL_SCREEN_PROMO = "promo primary CTA click";
    public static final String ACTION_FULL_SCREEN_PROMO_VALUE = "full screen promo";
    public static final String ACTION_BAG_SCHEDULE_PICKUP = "order summary:schedule pickup";
    public static final String ACTION_BAG_SELECT_PAYMENT_METHOD = "order summary:select payment method";
    public static final String ACTION_BAG_SELECT_PAYMENT_METHOD_CHECKOUT = "manage payment";
    public static final String ACTION_SEARCH_APPLY_FILTER = "apply filter";
    public static final String ACTION_FAVORITE_ITEM_TRACK_PAGE_NAME = "Order Confirmation:Favorite";
    public static final String ACTION_FAVORITE_ITEM_TRACK_PAGE_NAME_HISTORY = "order history: Favorite";
    public static final String ACTION_FAVORITE_ITEM_SECTION = "dashboard:see details:view order: order details";
    public static final String ACTION_HISTORY = "history";
    public static final String ACTION_SELECT_RESTAURANT = "restaurant selected";
    public static final String ACTION_CARD_VALUE_APPLY ="apply card value";
    public static final String ACTION_BAG_CHANGE_PAYMENT_METHOD = "change for payment method";
    /**
     * These two hold dotted keys rather than action labels. ORDER_ARTISTTIP and ORDER_DRIVERTIP
     * are separate event keys with different text.
     */
    public static final String ACTION_ARTIST_TIP_PLACE_ORDER = "fwhtrk.sandwichArtistTipPercent";
    public static final String ACTION_DELIVERY_TIP_PLACE_ORDER = "fwhtrk.driverTipPercent";
    /**
     * "bag" is also the value of CART_COMBO_APPLY_LINK, PAGE_BAG_SCREEN, CART_PAGE_SECTION,
     * ORDER_SUMMARY_BAG, HAMBURGER_MENU_PAGE_SECTION_BAG and PAGE_LINK_PAGENAME_BAG.
     */
    public static final String ACTION_PLACE_ORDER = "bag";
    public static final String ACTION_SWIPE_DEAL = "deal swipe";
    public static final String ACTION_SWIPE_PROMO = "promo swipe";
    public static final String ACTION_MY_REWARDS = "my rewards";
    public static final String ACTION_REMOVE_ITEMS_AND_CONTINUE = "remove items and continue";
    public static final String ACTION_FOOTER_LINK_SIGN_IN_GUEST = "join/sign in";
    /**
     * The rewards and my-rewards footer labels both hold "rewards", as do REWARDS_KEY,
     * REWARDS_PRODUCT_FILTERING and PAGE_REQUEST_MISSING_POINTS_SECTION. Two of these cannot both
     * be case labels in one switch.
     */
    public static final String ACTION_FOOTER_LINK_REWARDS = "rewards";
    public static final String ACTION_FOOTER_LINK_MENU = "menu";
    public static final String ACTION_FOOTER_LINK_SCAN_PAY = "scan/pay";
    public static final String ACTION_FOOTER_LINK_MY_REWARDS = "rewards";
    public static final String ACTION_PROMO_PRIMARY_CTA_CLICK = "promo details page:CTA";
    public static final String ACTION_CUSTOMIZER_PROMOTIONAL_BANNER = "Customizer Promotional Banner";
    public static final String PDP_FOOTER = "pdp footer";
    /**
     * Same text as PRODUCT_COMBO_SELECT_DRINK_LINK.
     */
    public static final String PRODUCT_MAKE_IT_COMBO_DRINK = "make it a combo:select a drink";
    public static final String PRODUCT_COMBO_SELECT_DRINKS = "make it a combo:drinks";
    public static final String CART_COMBO_APPLY_CTA = "combo apply";
    public static final String CART_COMBO_APPLY_LINK = "bag";
    public static final String CART_COMBO_EDIT_CTA = "combo edit";
    public static final String TYPE_LANDING_SIGN_IN = "landing page:sign-in";
    public static final String TYPE_LANDING_SIGN_UP = "landing page:sign-up";
    public static final String TYPE_LANDING_START_ORDER = "landing page:start order";
    public static final String PRODUCT_MAKE_IT_COMBO = "make it a combo";
    public static final String QUICK_ADD_ON = "quick add on";
    /**
     * Takes three arguments: a String, event22 as text and event23 as an integral number. ("x",
     * "1.50", 2) gives "x;;;event22=1.50|event23=2". It matches the leading part of
     * REMOVE_FROM_CLEAR_CART without the eVar field.
     */
    public static final String REMOVED_FROM_CART_VALUES_KEY = "%s;;;event22=%s|event23=%d";
    public static final String ACTION_REMOVE_FROM_BAG = "item removed from bag";
    public static final String TRACKING_LABEL_PROMO_SWIPE = "promo swipe";
    /**
     * Same text as ACTION_SWIPE_PROMO and TRACKING_LABEL_PROMO_SWIPE.
     */
    public static final String PROMO_SWIPE = "promo swipe";
    public static final String UPSELL_CATEGORY_NAME = "upsell";
    public static final String FAVORITES_OR_BESTSELLER = "fwhtrk.DBFavoritesOrBestsellers";

    // Special characters
    protected static final String[] RESTRICTED_SPECIAL_CHARACTERS = { "©", "®", "™", "$", "%", "!" };

    public static final String ORDER_DRIVERTIP = "fwhtrk.event.driverTipAmount";

    /**
     * ERROR_DRIVERTIP, ERROR_MESSAGE_UNAVAILABLE_ITEMS, ORDER_ERROR_MESSAGE and ERROR_MESSAGE_KEY
     * all hold "fwhtrk.errorMessage". ERROR_MESSAGE_EVENT_KEY adds ".event" and is a separate key.
     */
    public static final String ERROR_DRIVERTIP = "fwhtrk.errorMessage";

    public static final String ERROR_MESSAGE_UNAVAILABLE_ITEMS = "fwhtrk.errorMessage";

    public static final String  ERROR_MESSAGE_UNAVAILABLE_ITEMS_EVENT = "fwhtrk.page.event.errorMessage";

    /**
     * Same text as LAST_ORDER_WARNING_MSG, UPDATE_PHONE_WARNING_MSG and WARNING_MESSAGE_KEY.
     */
    public static final String WARNING_MESSAGE_UNAVAILABLE_ITEMS = "fwhtrk.page.warningMessage";

    /**
     * Same text as LAST_ORDER_WARNING_EVENT, UPDATE_PHONE_WARNING_EVENT and
     * WARNING_MESSAGE_EVENT_KEY.
     */
    public static final String  WARNING_MESSAGE_UNAVAILABLE_ITEMS_EVENT = "fwhtrk.page.event.warningMessage";

    public static final String TRACK_DRIVERTIP_ERROR_PAGE_NAME = "checkout error modal";
    /**
     * Same key as USER_PROMO_KEY. The deal key below equals USER_DEALS_KEY.
     */
    public static final String SHOP_USER_PROMO  = "fwhtrk.user.promo";
    public static final String SHOP_USER_DEALPLU = "fwhtrk.user.dealplu";
    public static final String SHOP_DEALAPPLIED = "fwhtrk.event.dealApplied";
    public static final String PAGE_NAME_YOUR_PAYMENT_METHODS = "your payment methods:select a payment method modal";
    /**
     * These messages use the typographic apostrophe, while STORE_CLOSE_MESSAGE uses a plain one.
     * An equals check against on-screen text only matches if that text uses the same character.
     */
    public static final String IS_ALL_API_FAIL_WARNING_MESSAGE = "We’re sorry, we can’t retrieve your Rewards information right now, please try again later";
    public static final String NO_REWARDS_WARNING_MESSAGE = "You don’t have any rewards at the moment";
    public static final String NO_EXCLUSIVE_OFFERS_WARNING_MESSAGE = "You don’t have any exclusive offers at the moment";
    public static final String MY_EXCLUSIVE_OOFERS_WARNING_MESSAGE = "We’re sorry, we can’t retrieve your Offers information right now, please try again later";
    public static final String TYPE_LANDING_FIND_NEW_RESTAURANT_EVENT = "fwhtrk.event.startonlineorder";
    public static final String TYPE_LANDING_FIND_NEW_RESTAURANT = "landing page:find a restaurant";
    public static final String ORDER_ERROR_MESSAGE = "fwhtrk.errorMessage";
    public static final String CONTINUE_AS_GUEST = "continue as guest";
    public static final String GUEST_CONTINUE = "fwhtrk.event.guestContinue";
    public static final String OPEN_APP = "open app";
    /**
     * Includes ".page", while CONFIRM_DELIVERY_TO_THIS_ADDRESS_EVENT does not, so the two are
     * different keys.
     */
    public static final String CONFIRM_ADD_DELIVERY_EVENT = "fwhtrk.page.event.delivery";
    public static final String DELIVERY_ID_KEY = "fwhtrk.page.deliveryID";
    public static final String CONFIRM_DELIVERY_ADDRESS = "deliver to this address";
    public static final String DELIVERY_ADD_SOURCE_LOCATION = "fwhtrk.addressSource";
    public static final String DELIVERY_ADD_SOURCE_RECENT_LOCATION = "Recent Locations";
    public static final String DELIVERY_ADD_SOURCE_MANUAL_LOCATION = "Manual Location";
    public static final String ORDER_PAGENAME_DELIVERY_DETAILS = "delivery details";
    /**
     * Same key text as ORDER_TYPE and ORDER_TYPE_KEY.
     */
    public static final String ORDER_TYPE_DATA = "fwhtrk.orderType";
    public static final String ORDER_TYPE_DATA_SECTION = "Selecting Order Type";
    public static final String ORDER_TYPE_DATA_PAGENAME = "SelectingOrderType Page";
    public static final String ADD_PAYMENT_METHOD_PAYMENT = "add payment method";
    public static final String LOG_OUT_CTA = "log out";
    public static final String ENABLE_BIOMETRIC = "enable biometrics";
    public static final String ACC_SINGOUT_MODAL = "change in location modal";
    public static final String ACC_SINGOUT = "sign out";
    public static final String LANG_PREF_PAGE = "account: language preferences";
    public static final String COOKIE_AND_AD_PREFERENCES = "cookie & ad preferences";
    public static final String ACC_INFO_PREFERENCE = "account:customer preferences";
    public static final String CREDIT_CARD_PAGE = "account:add a payment method: credit/debit cards";
    public static final String PAYPAL_FROM_ACCOUNT = "account:add a payment method: paypal";
    /**
     * Holds a value, not a key. Same text as PAYMENT_MODE_GIFTCARD.
     */
    public static final String GIFTCARD_KEY = "gift card";
    public static final String ADD_SUBWAY_GIFTCARD_TRACK_PAGE = "account:add a payment method";
    /**
     * Contains the registered sign, one of the characters removeSpecialCharacters deletes, so
     * passing it through that helper changes it.
     */
    public static final String ADD_SUBWAY_GIFTCARD_PAGENAME = "account:add a payment method:zestmark® gift card";
    public static final String ADD_SUBWAY_GIFTCARD_SECTION = "Add Zestmark Gift Card";
    public static final String SUBWAY_GIFTCARD_SECTION_RESKIN = "zestmark gift card";
    public static final String ADD_SUBWAY_GIFTCARD_CTANAME = "add";
    public static final String ADD_SUBWAY_GIFTCARD_PAGE = "add a zestmark gift card";
    public static final String ADD_A_SUBWAY_GIFTCARD_SECTION = "add a zestmark gift card";
    public static final String ADD_A_SUBWAY_GIFTCARD_ACCOUNT_SECTION = "account:add a zestmark gift card";
    public static final String ADD_SUBWAY_GIFTCARD_PAGENAME_FROM_CHECKOUT = "order checkout:add a payment method:zestmark® gift card";
    public static final String ADD_SUBWAY_GIFTCARD_TRACK_PAGE_FROM_CHECKOUT = "order checkout:add a payment method";
    public static final String PAGE_LINK_ACTION_REMOVE_FROM_WALLET = "remove from wallet";
    public static final String PAGE_LINK_ACTION_SCAN_TO_PAY_GOOGLE_WALLET = "scan to pay";
    public static final String PAGE_LINK_ACTION_SAVE_PAYMENT_METHOD = "save payment method";
    public static final String PAGE_LINK_ACTION_SAVE_GIFT_CARD = "save gift card";
    public static final String CREDIT_CARD_PAGE_FROM_ORDER_CHECKOUT = "order checkout:add a payment method:credit/debit cards";
    public static final String PAYPAL_FROM_ORDER_CHECKOUT = "order checkout:add a payment method: paypal";
    public static final String MORE_PRODUCT_INFORMATION = "more product information";
    public static final String PAGENAME_PURCHASE_HISTORY = "Purchase history page";
    public static final String FAV_ORDER_SOURCE_TYPE = "fwhtrk.orderSourceType";
    public static final String FAV_PRODUCTID = "fwhtrk.itemFavoritedProductID";
    public static final String FAV_ORDERFAVORITED_ID = "fwhtrk.page.event.orderFavorited";
    public static final String FAV_ORDERID = "fwhtrk.itemFavoritedID";



    // Filtering according to rewards
    public static final String REWARDS_PRODUCT_FILTERING = "rewards";
    /**
     * Same text as REWARDS_PRODUCT_FILTERING.
     */
    public static final String REWARDS_KEY = "rewards";

    // Reorder event names
    public static final String RE_ORDER_CLEAR_CART = "clear cart";
    /**
     * Takes five arguments: two Strings, event22 as text, event23 as an integral number and one
     * String for the final field. ("a", "b", "1.00", 1, "c") gives
     * "a;b;;;event22=1.00|event23=1;evar65=c".
     */
    public static final String CLEAR_CART_VALUES_KEY = "%s;%s;;;event22=%s|event23=%d;evar65=%s";
    /**
     * Same text as ADD_TO_BAG_VALUES_KEY, QTY_INCREASE_VALUE_KEY and UPSELL_INTERTIAL_MIAM. It
     * takes 28 arguments: String, String, integral, float, then five event values typed float,
     * integral, float, float and float, then nineteen Strings from eVar23 to eVar47. The four
     * copies are separate literals, so editing one leaves the others unchanged.
     */
    public static final String ADD_TO_BAG_REORDER_VALUES_KEY = "%s;%s;%d;%.2f;event20=%.2f|event21=%d|event171=%.2f|event172=%.2f|event173=%.2f;eVar23=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s";
    public static final String RE_ORDER_ERROR_LINK_REMOVE_CTA = "remove items & checkout";
    public static final String RE_ORDER_ERROR_LINK_REMOVE = "last order error modal - remove items & checkout";

    // Quick add on event names
    public static final String QUICK_ADD_ON_KEY = "%s;%s;%d;%.2f;event189=%.2f|event190=%d|event182=%.2f|event183=%.2f|event184=%.2f;eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s";

    /**
     * Same text as QUICK_ADD_ON.
     */
    public static final String TRACKING_LABEL_WANT_TO_ADD_MORE = "quick add on";

    /**
     * Page Name
     */
    public static final String STATE_PRODUCT_EXTRAS_SCREEN = "product:%s:%s:customize:extras";
    public static final String STATE_PRODUCT_MAKE_IT_A_MEAL_YES_CTA = "make it a meal-yes";
    public static final String STATE_PRODUCT_PROMOTIONAL_MODAL = "product details:promotional modal";
    public static final String TRACK_PRODUCT_DETAILS = "Product details";

    public static final String DEAL_DETAILS_CTA_NAME_CUSTOMIZE = "customize";
    /**
     * PDP State
     */
    public static final String STATE_PRODUCT_SUB_MENU = "product:%s:%s";
    public static final String STATE_PAGE_NOT_AVAILABLE = "page not available";
    public static final String PAGE_REQUEST_MISSING_POINTS = "request missing points";
    public static final String PAGE_REQUEST_MISSING_POINTS_SECTION = "rewards";
    public static final String TYPE_INAPP_SIGNUPREWARDS = "new user modal";
    public static final String SIGNUP_LANDING_PAGE = "join now";
    public static final String SIGN_ME_UP_PAGE_REWARDS_PAGE_LINK = "yes sign up for rewards";
    public static final String SEE_OUR_FAQS_CTA = "see our faqs";
    public static final String STATE_REWARD_PAGE = "sign up for rewards modal";
    /**
     * Written as one literal equal to "how it works:" followed by SEE_OUR_FAQS_CTA. The
     * terms-of-use link follows the same pattern with TERMS_OF_USE.
     */
    public static final String SEE_OUR_FAQS_CTA_PAGE_LINK = "how it works:see our faqs";
    public static final String TERMS_OF_USE = "terms of use";
    public static final String TERMS_OF_USE_CTA_PAGE_LINK = "how it works:terms of use";
    public static final String STATE_SEND_GET_HELP_EMAIL = "account:get help:email send";
    public static final String STATE_GET_HELP_EMAIL_SENT = "account:get help:email sent";
    public static final String LOCATION_ERROR_POPUP = "location";
    public static final String DASHBOARD_ERROR_POPUP = "dashboard";
    public static final String ERROR_POPUP_PAGE_NAME = "select location:country change alert modal";
    public static final String ERROR_POPUP_PAGE_NAME_DASHBOARD = "select dashboard:country change alert modal";
    public static final String STATE_SCAN_TO_PAY_IN_DASHBOARD = "dashboard:scan to pay";
    public static final String GEO_SELECTED_KEY = "fwhtrk.user.geoSelected";

    // Order status
    public static final String ORDER_STATUS_PROBLEM_CALL = "problem? give us a call";
    public static final String ORDER_STATUS_DOORDASH_EMAIL = "email help@doordash.com";

    public static final String SWITCH_ORDER_TYPE_MODAL ="switch order type modal";

    // Merchandise
    public static final String SUBWAY_MERCH = "zestmark Merch";
    public static final String PRODUCT_DETAILS_PAGENAME = "Product details page";




    public static final String EVENT_CART_CONTINUE = "fwhtrk.event.cartContinue";
    /**
     * Same text as PAGE_LINK_VALUE, so formatting with it gives the same result as
     * formatPageLinkValue.
     */
    public static final String FULL_SCREEN_PROMO_VALUE_FORMAT = "%s|%s";
    public static final String REWARDS_UNAVAILABLE_KEY = "fwhtrk.event.rewardsUnavailable";
    public static final String PAGE_BAG_SCREEN = "bag";
    public static final String KIDS_MAKE_IT_MEAL = "kids meal";
    public static final String KIDS_MAKE_IT_MEAL_DRINK = "meal:select a drink";
    public static final String KIDS_MIAM_SELECT_SIDE = "kids meal:select side";
    public static final String KIDS_MIAM_ADD_TO_CART = "add to cart";
    /**
     * Same text as KIDS_MIAM_ADD_TO_CART and PAGE_LINK_ACTION_ADD_TO_CART.
     */
    public static final String KIDS_MIAM_CTA_NAME = "add to cart";
    public static final String CART_PAGE_UPSELL_MODAL = "bag upsell modal";
    public static final String PRODUCT_PAGE_UPSELL_MODAL = "product page upsell modal";
    public static final String KIDS_MIAM_SELECT_DRINK_LINK = "kids meal:select a drink";
    public static final String KIDS_MIAM_SELECT_DRINK_LINK_CANCEL = "cancel";
    public static final String CART_PAGE_UPSELL_LINK = "bag:upsell modal";
    public static final String PRODUCT_PAGE_UPSELL_LINK = "product details:upsell modal";
    public static final String PAGE_LINK_ACTION_ADD_SOMETHING_ELSE = "add something else";
    public static final String KIDS_MIAM_SELECT_SIDE_LINK = "item added to bag";




    /**
     * PRODUCT PAGE NAME
     */
    public static final String PRODUCT_MAKE_IT_MEAL = "make it a meal";
public static final String PRODUCT_MAKE_IT_MEAL_PRODUCT_PAGE = "product page:make it a meal modal";

public static final String PRODUCT_MIAM_SELECT_DRINK = "select a drink";
public static final String PRODUCT_MIAM_SELECT_SIDE = "select side";
public static final String PRODUCT_MIAM_SELECT_SIDE1 = "select a side 1";
public static final String PRODUCT_MIAM_SELECT_SIDE2 = "select a side 2";
public static final String PRODUCT_MIAM_SELECT_DRINK_LINK = "make it a meal:select a drink";
/**
 * Same text as PRODUCT_MAKE_IT_COMBO_DRINK.
 */
public static final String PRODUCT_COMBO_SELECT_DRINK_LINK = "make it a combo:select a drink";
public static final String PRODUCT_MIAM_SELECT_SIDE_PAGE = "make it a meal:select side";
public static final String PRODUCT_KIDS_MIAM_SELECT_SIDE_PAGE = "kids meal:select side";
public static final String PRODUCT_MAKE_IT_MEAL_COUNTINUE_SHOPPING = "make it a meal:continue shopping modal";
    public static final String PRODUCT_COMBO_SELECT_SIDES_LINK = "make it a combo:select a sides";
    public static final String PRODUCT_COMBO_SELECT_SIDE1_LINK_NAME = "select a side 1";
    public static final String PRODUCT_COMBO_SELECT_SIDES_LINK1 = "make it a combo:select a side 1";
    public static final String PRODUCT_COMBO_SELECT_SIDES_LINK2 = "make it a combo:select a side 2";
    /**
     * Starts with a space, so it is not equal to PRODUCT_COMBO_SELECT_SIDES1, whose text is
     * otherwise the same. The side-2 link below matches PRODUCT_COMBO_SELECT_SIDES2 exactly.
     */
    public static final String PRODUCT_COMBO_SELECT_SIDE1_LINK = " make it a combo:side 1";
    public static final String PRODUCT_COMBO_SELECT_SIDE2_LINK = "make it a combo:side 2";
    public static final String PRODUCT_COMBO_SELECT_SIDES = "make it a combo:side";
    public static final String PAGE_LINK_ACTION_ADD_TO_CART = "add to cart";

    /**
     * COMBO SOURCE PAGE NAME
     */
    public static final String COMBO_SOURCE_PAGE_PDP = "pdp";
    /**
     * The carousel value equals PDP_UPSELL_ATTRIBUTE, and the plain pdp value above equals PDP.
     * The cart value below equals CART.
     */
    public static final String COMBO_SOURCE_PAGE_PDP_UPSELL_CAROUSEL = "pdp upsell carousel";
    public static final String COMBO_SOURCE_PAGE_CART = "cart";


    /**
     * TRACK ACTION
     */
    public static final String PAGE_LINK_ACTION_ADD_ALL_TO_BAG = "add all to bag";

    /**
     * PICKUP TIME
     */
    public static final String PAGE_PICKUP_TIME_MODEL_SCREEN = "select pickup time modal";
    public static final String PAGE_PICKUP_TIME_MODEL_SCREEN_CTA_PAGEMANE = "pickup time";




    /**
     * PAGE NAME ACTION
     */
    public static final String STATE_PRODUCT_SUB_MENU_TRACK_PAGE_NAME = "product:%s";
    public static final String TYPE_INAPP_NEWREWARDS = "new rewards available modal";
    public static final String TYPE_INAPP_BIRTHDAY = "birthday modal";
    public static final String TYPE_INAPP_FREECHIPFRIDAY = "free chip friday modal";
    public static final String TYPE_INAPP_TIERLEVELUP = "leveled up modal";
    public static final String TYPE_INAPP_BONUSTIME = "bonus time  modal";
    public static final String TRACK_CUSTOMIZER = "customizer";
    public static final String TRACK_FAVOURITE_PAGE_LINK = "favorites";
    /**
     * Same text as PAGE_CHECKOUT_SCREEN and the other order-checkout labels.
     */
    public static final String ORDER_CHECKOUT = "order checkout";
    public static final String PARTNER_REDIRECTION_MODAL = "select location:partner redirection modal";


    public static final String PAGE_CHECKOUT_PAYMENT_INPROGRESS = "payment processing";


    /**
     * Push Notiifcations
     */
    public static final String NOTIFICATION_CAMPAIGN_CONTENT = "a.referrer.campaign.content";

    /**
     * These keys start with "a." rather than the dotted prefix used by most keys here, so the
     * prefix templates cannot produce them.
     */
    public static final String NOTIFICATION_CAMPAIGN_NAME = "a.referrer.campaign.name";

    public static final String NOTIFICATION_CAMPAIGN_TERM = "a.referrer.campaign.term";

    public static final String NOTIFICATION_CAMPAIGN_TRACKING_CODE =
            "a.referrer.campaign.trackingcode";

    public static final String NOTIFICATION_DEEP_LINK_ID = "a.deeplink.id";

    /**
     * Ends in a colon, so a page name appended directly follows it: "default:" plus "menu" gives
     * "default:menu".
     */
    public static final String PAGE_DEFAULT = "default:";
    public static final String PAGE_LINK_PAGENAME_PURCHASE_HISTORY_SECTION = "dashboard:more:recent order:order history";
    public static final String PAGE_LINK_PAGENAME_PURCHASE_HISTORY = "purchase history";
    public static final String PAGE_LINK_PAGENAME_PRODUCT_DETAILS = "product details";


    // START AN ORDER
    public static final String START_AN_ORDER = "START AN ORDER";

    // START ORDER
    public static final String START_ORDER = "start order";

    // TRY ANOTHER ADDRESS
    public static final String TRY_ANOTHER_ADDRESS = "TRY ANOTHER ADDRESS";

    // FILTER SELECTION PAGENAME
    public static final String FILTER_SELECTION_PAGE = "select location:store filters";

    // START A PICKUP ORDER
    public static final String START_PICKIP_ORDER = "START A PICKUP ORDER";

    //CONTACT RESTAURANT BUTTON TEXT
    public static final String CONTACT_RESTRO_BTN = "contact restaurant";

    //VIEW DETAILS BUTTION TEXT
    public static final String VIEW_DETAILS = "view details";

    public static final String DELIVERY_LOCATION_PAGE_NAME="delivery location";
    public static final String DELIVERY_START_ORDER_BUTTON="START ORDER";

    public static final String TOAST_EVENT_KEY  = "fwhtrk.page.event.toasted";
    public static final String DEFAULT_SELECTED_PAYMENT_METHOD = "fwhtrk.defaultPaymentSelection";

    /**
     * Lacks the ".event" segment that PAGE_START_AN_ORDER_EVENT and
     * TYPE_LANDING_FIND_NEW_RESTAURANT_EVENT carry, so it is a different key from both.
     */
    public static final String DELIVERY_START_ONLINE_ORDER_EVENT = "fwhtrk.startonlineorder";

    public static final String GET_DIRECTION_CLICK = "fwhtrk.page.event.storeGetDirections";

    public static final String GET_DIRECTION = "get direction";

    public static final String DELIVERY_ERROR_MSG_PAGE = "delivery error";

    public static final String DELIVERY_FIND_LOCATIONS = "find location";

    /**
     * USER_PROMO_ERROR_MESSAGE differs from this key only by a lower-case m. The key below it
     * without ".event" equals ERROR_MESSAGE_UNAVAILABLE_ITEMS.
     */
    public static final String ERROR_MESSAGE_EVENT_KEY = "fwhtrk.event.errorMessage";
    public static final String ERROR_MESSAGE_KEY = "fwhtrk.errorMessage";
    public static final String MW_ERROR_CODE = "fwhtrk.event.errorMessageMW";
    public static final String PARENT_ERROR_CODE = "fwhtrk.parentErrorCode";
    public static final String CHILD_ERROR_CODE = "fwhtrk.childErrorCode";
    public static final String UI_ERROR_CODE = "fwhtrk.event.errorMessageUI";

    public static final String LOGIN_STATUS_KEY = "fwhtrk.loginStatus";

    public static final String PDP_REGULAR = "regular";

    public static final String PDP_CUSTOMIZED_SANDWICH_EVENT = "fwhtrk.event.sandwichcustomized";

    public static final String PRODUCT_CUSTOMIZED = "customized";



    /**
     * Same text as LAST_ORDER_CATEGORY_SOURCE_TYPE.
     */
    public static final String REORDER_RECENT_ORDER = "recent order";

    public static final String GUEST_COUNTRY = "fwhtrk.guestCountry";


    public static final String PAGE_LINK_PAGENAME_DELIVEERY = "delivery details";
    public static final String PAGE_LINK_CHANGE_CTA = "change payment method";
    public static final String PAGE_PROCEEED_WITH_DELIVERY_CTA = "proceed with delivery";
    public static final String PAGE_SWITCH_TO_PICKUP_CTA = "switch to pickup";
    public static final String SEE_DETAIL_LABEL = "See details";
    public static final String GOT_IT_CTA = "got it";
    public static final String REWARD_APPLIED_LINK = "rewards apply";
    public static final String REWARD_REMOVED_LINK = "rewards remove";
    public static final String STATE_LOYALTY_SCAN_CARD_PAGE = "scan to pay";
    public static final String STATE_BIOMETRIC_ENABLEMENT_MODAL_ACCOUNT = "biometric enablement modal";
    public static final String STATE_BIOMETRIC_ENABLEMENT_MODAL_DASHBOARD = "dashboard:biometric enablement modal";
    public static final String STATE_APPLY_REWARDS_MODAL = "apply rewards modal";

    /**
     * Same text as FILTER_SELECTION_PAGE.
     */
    public static final String STATE_LOCATION_APPLY_FILTER = "select location:store filters";
    public static final String STATE_LOCATION_APPLY_FILTER_RESULTS = "location:search filter results:apply filter";


    // Sodium Warning Disclaimer
    public static final String SODIUM_WARNING_PAGE = "sodium warning disclaimer modal";
    public static final String TOGGLE_OFF = "toggle off";
    public static final String TOGGLE_ON = "toggle on";
    public static final String SODIUM_DISCLAIMER_BUTTON_OK = "ok";
    public static final String SODIUM_DISCLAIMER_BUTTON_CROSS = "cancel";
    public static final String SODIUM_DISCLAIMER_BUTTON_MORE_INFO = "more info";
    public static final String SWITCH_TO_PICKUP_ORDER = "Switch to in-store pickup";
    public static final String SWITCH_TO_CURBSIDE_ORDER = "Switch to curbside pickup";
    public static final String PAGE_LINK_LANDING_SIGN_IN = "sign in";

    public static final String ACTION_DELIVERY_RECENT_SEARCH_KEYWORD_CTA = "delivery:predictive store search-recent address";
    public static final String STATE_LOCATION_DELIVERY_SEARCH_RESULTS_KEYWORD = "location:delivery predictive search";
    public static final String PAGE_LINK_PAGENAME_ADD_PAYMENT_METHOD_CHECKOUT = "order checkout:add a payment method";
    /**
     * Same text as PAGENAME_LOAD_SCANT_TO_EARN_WITH_MODAL. The section and base names below hold
     * the same words without " modal".
     */
    public static final String PAGENAME_LOAD_SCANT_TO_EARN_MODAL = "scan to earn/redeem modal";
    public static final String PAGENAME_LOAD_SCANT_TO_EARN_WITH_MODAL = "scan to earn/redeem modal";
    public static final String PAGENAME_LOAD_SCANT_TO_EARN_SECTION = "scan to earn/redeem";
    public static final String PAGENAME_LOAD_SCANT_TO_REDDEM_REWARDS_CTA = "redeem rewards";
    public static final String PAGENAME_LOAD_SCANT_TO_REMOVED_REWARDS_CTA = " remove rewards";
    public static final String PAGENAME_LOAD_SCANT_TO_REDDEM_POINTS_CTA = "redeem points";
    public static final String PAGENAME_LOAD_SCANT_TO_REMOVE_POINTS_CTA = "remove points";
    public static final String PAGENAME_LOAD_SCANT_TO_EARN = "scan to earn/redeem";
    public static final String PAGENAME_LOAD_REDEEM_YOUR_POINT_MODAL = "redeem your points modal";
    public static final String PAGENAME_LOAD_SCANT_TO_EARN_WITH_REDEEM_POINTS_MODAL = "redeem your points:select an amount below modal";
    public static final String PAGENAME_SUBWAY_REWARDS = "welcome zestmark rewards";
    /**
     * Ends in a colon, so appended text follows it directly.
     */
    public static final String PAGE_LINK_MVP_REWARDS = "mvp rewards:";
    public static final String CURBSIDE_DELIVERY = "fwhtrk.page.event.curbsidedelivery";
    public static final String TRACK_PREFERENCE_CTA = "preferences";
    public static final String TRACK_PROFILE_CTA = "profile";
    public static final String PAGE_LINK_PAGENAME_DASHBOARD_PAGE = "dashboard";
    public static final String DASHBOARD_MVP_REWARDS = "dashboard:mvp rewards ";
    public static final String GUEST_STATE_LOCATION = "location";

    public static final String MENU_PAGE = "Menu Page";
    public static final String PAGE_LINK_ACTION_GOTO_CHECKOUT = "go to checkout";
    /**
     * Three %s slots, so ("a", "b", "c") gives "product:a:b:customize:c". STATE_PRODUCT_CUSTOMIZE
     * is the same path without the last segment and takes two arguments.
     */
    public static final String STATE_PRODUCT_CUSTOMIZE_OVERVIEW = "product:%s:%s:customize:%s";
    //Dashboard:Bag
    public static final String BAG_ICON =  "bag icon";

    public static final String PAGENAME_DELIVERY_ORDER_STATUS = "delivery order status";
    public static final String TRACK_FAVOURITE = "menu";
    public static final String TRACKING_LABEL_ERROR_OUT_OF_STOCK = "out of stock modal";
    public static final String TRACK_FAVORITE_ALL_PAGE_NAME = "menu:favorites";
    public static final String TRACK_FAVORITE_ALL_SECTION_NAME = "menu";
    public static final String TRACK_FAVORITE_ALL_ACTION_CTA_NAME = "favorites:view all";
    public static final String TRACK_FAVOURITE_ERROR_PAGE_NAME = "account:favorites";
    public static final String PAGE_LINK_PAGENAME_FAVOURITE = "favorites";
    public static final String TRACK_FAVOURITE_ACCOUNT_PAGE_NAME = "account-favorites";
    public static final String TRACK_FAVOURITES = "favorites";
    public static final String TRACK_ORDER_HISTORY_OR = "account-order history";
    public static final String TRACK_ORDER_HISTORY = "dashboard-order history";
    public static final String RECENT_ORDER_VIEW_ORDER_HISTORY = "customize last order";
    public static final String RECENT_ORDER_VIEW_RE_ORDER = "re-order";
    public static final String PAGE_LINK_PAGENAME_ORDER_DETAILS = "Order Confirmation:Favorite: itemfavorited";
    public static final String PAGE_LINK_PAGENAME_PURCHASE_HISTORY_TRACK = "order history:Favorite:itemfavorited";
    public static final String TRACK_FAVOURITE_SOURCE_TYPE = "favorite";
    public static final String TRACK_BESTSELLER = "bestseller";
    public static final String TRACK_BESTSELLER_SOURCE_TYPE = "bestseller";
    public static final String TRACK_DASHBOARD_FAVOURITE = "dashboard";
    public static final String TRACK_ACCOUNT_FAVOURITE_START_NEW_ORDER = "account:favorite:start a new order";
    public static final String TRACK_DASHBOARD_FAVOURITE_START_NEW_ORDER = "start new order";
    public static final String TRACK_FAVOURITE_WARNING_PAGE_NAME = "menu:favorites";
    public static final String TRACK_DASHBOARD_FAVOURITE_WARNING_PAGE_NAME = "dashboard:favorites";
    public static final String TRACK_FAVORITE_START_NEW_ORDER = "favorite error modal - add to bag";
    public static final String TRACK_DASHBOARD_FAVOURITE_REMOVE_CHECKOUT_PAGE_NAME = "favorite error modal - remove and checkout";
    public static final String TRACK_PDP = "product details";
    public static final String TRACK_DASHBOARD_FAVOURITE_ADD_TO_BAG = "add to bag";
    public static final String TRACK_DASHBOARD_FAVOURITE_ERROR_PAGE_NAME = "favorites error modal";
    public static final String STORE_ID_KEY = "fwhtrk.storeID";
    public static final String TRACK_MAKE_IT_A_MEAL_DETAILS = "menu:productdetails";
    public static final String PAGE_LINK_PAGENAME_PRODUCT_PAGE = "product page";
    public static final String PAGE_LINK_PAGENAME_PRODUCT_DETAILS_FLOATING_HEADER = "floating header";
    public static final String PAGE_LINK_PAGENAME_PRODUCT_PAGE_KIDS_MEAL_CONTINUE = "product page continue";
    public static final String TRACK_PRODUCT_PAGE_FLOATING_HEADER = "product page:floating header";
    public static final String PAGE_LINK_PAGENAME_CATEGORY_PAGE = "category page";



    public static final String RECENT_ORDERS_ON_DASHBOARD = "recent orders";
    public static final String VIEW_REWARDS = "view rewards";
    public static final String VIEW_MY_REWARDS_CTA = "view my rewards";
    public static final String YELLOW_STICKER = "yellow sticker";
    public static final String PAGE_LINK_VIEW_MY_REWARDS = "yellow sticker:view my rewards";
    /**
     * Starts with a colon so it can be appended to a page name: "manage rewards" plus this gives
     * "manage rewards:done".
     */
    public static final String MANAGE_REWARD_DONE = ":done";
    public static final String PAGE_LINK_ACTION_LOG_IN = "log in";
    public static final String MODAL_SIGNIN_SIGNUP = "modal sign in/ sign up";

    /**
     * Three %s slots joined by pipes, filled by formatUserPromoValue after it cleans the middle
     * argument.
     */
    public static final String USER_PROMO_VALUE_FORMAT = "%s|%s|%s";



    // Tutorial Overlay Disctionary Names
    public static final String STATE_DASHBOARD = "dashboard";
    public static final String STATE_MENU = "menu";
    public static final String PAGE_LINKNAME_TUTORIAL_OVERLAY = "tutorial overlay";
    /**
     * Starts with a colon, so STATE_DASHBOARD followed by this gives "dashboard:dismiss".
     */
    public static final String TUTORIAL_OVERLAY_DISMISS=":dismiss";

    //Biometric enablement modal
    public static final String MAYBE_LATER_CTA = "maybe later";

    // RESTAURANT SEARCH EVENTS
    public static final String EVENT_RESTAURANT_SEARCH = "fwhtrk.event.restaurantsearch";
    public static final String EVENT_DELIVERY_SEARCH = "fwhtrk.event.deliverySearch";
    public static final String EVENT_DELIVERY_PARTNER = "fwhtrk.deliveryPartner";
    public static final String WOLT_DELIVERY_PARTNER = "wolt";

    public static final String SELECT_A_NEW_RESTAURANT = "select a new restaurant modal";
    public static final String PAGE_CURBSIDE_VEHICLE_SELECTION = "curbside vehicle selection";
    public static final String CURBSIDE_VEHICLE_SELECTED = "fwhtrk.page.event.vehicleSelected";
    public static final String EVENT_SWITCH_ORDER_TYPE = "fwhtrk.event.switchOrderType";
    public static final String EVENT_CATERING = ".callForCatering";
    public static final String ORDER_STATUS_DELIVERY_DETAILS = "delivery details";
    public static final String ORDER_TYPE_INDIVIDUAL = "individual";
    public static final String DASHBOARD_FAVORITE = "dashboard:favorites";
    public static final String STATE_CURBSIDE_VEHICLE_SELECTION = "curbside vehicle selection";
    /**
     * Same text as ORDER_ERROR_NOT_READY.
     */
    public static final String STATUS_PAGE_LINK_KEY = "i'm here";
    public static final String STATUS_PAGE_LINK_KEY_PAGE_LINK = "order status";
    public static final String CURBSIDE_ORDER_STATUS_READY = "Curbside order ready";
    public static final String ORDER_TYPE_CURBSIDE = "curbside";


    // RESTAURANT SEARCH STATE
    public static final String GUEST_STATE_LOCATION_PICKUP_SEARCH_RESULTS_KEYWORD = "location:pickup predictive search";
    public static final String GUEST_STATE_LOCATION_PICKUP_PREDICTIVE_SEARCH = "pickup predictive search";
    public static final String GUEST_STATE_LOCATION_SEARCH_RESULTS = "location:search results:guest";
    public static final String GUEST_STATE_FILTER_SEARCH_RESULTS = "location:search filter results:guest";
    public static final String GUEST_STATE_MAP_RESTAURANT_VIEW = "select location:pickup map view:guest";

    public static final String GUEST_DASHBOARD_PAGE = "guest dashboard";

    public static final String CURBSIDE_ORDER_STATUS = "order:bag:confirmation";
    /**
     * Holds a page-name key despite the order-status name. The key below it holds the order-status
     * key.
     */
    public static final String ORDER_STATUS_DELIVERY_KEY = "fwhtrk.pageName";
    public static final String ORDER_STATUS_DELIVERY_PAGENAME_KEY = "fwhtrk.orderStatus";

    // Page Link Name
    public static final String ORDER_STATUS_PAGE_LINK = "order status:%s";
    /**
     * Status values mix capitalised, lower-case and camel-case forms, so each must be compared
     * using its exact spelling.
     */
    public static final String ORDER_STATUS_READY = "Ready";
    public static final String ORDER_STATUS_NOT_READY = "Not ready";
    public static final String ORDER_STATUS_PREPAIRING = "preparing";
    public static final String ORDER_STATUS_ONTHEWAY = "onTheWay";

    /**
     * Same text as REORDER_RECENT_ORDER.
     */
    public static final String LAST_ORDER_CATEGORY_SOURCE_TYPE = "recent order";
    public static final String PAYMENT_MODE_SUBWAY_CARD = "giftcard";
    public static final String PAYMENT_MODE_DEBIT_CARD = "debit card";
    public static final String ACTION_ADD_PAYMENT_METHOD_PAGE = "payment method added page";
    public static final String EVENT_PAYMENT_METHOD_ADDED = "fwhtrk.event.paymentMethodAdded";
    public static final String ORDER_DETAILS_SECTION = "Order Details";
    public static final String PAYING_WITH = "paying with ";
    public static final String ACTION_CONTINUE_PAGE = "Continue Shopping";
    public static final String NON_FOOD = "Non Food";
    /**
     * Same text and the same 28-argument order as ADD_TO_BAG_REORDER_VALUES_KEY.
     * SCADD_EVENTS_KEY_CART names its five events in the same order. ADD is this template cut off
     * after eVar80.
     */
    public static final String ADD_TO_BAG_VALUES_KEY = "%s;%s;%d;%.2f;event20=%.2f|event21=%d|event171=%.2f|event172=%.2f|event173=%.2f;eVar23=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s";
    /**
     * Takes 16 arguments: String, String, integral, float, event20 as a float, event21 as an
     * integral number, then ten Strings for eVar23, eVar75 to eVar80, eVar82, eVar83 and eVar65.
     * Same text as ADDED_TO_BAG_VALUES_KEY_FOR_RECENT_AND_REORDER_WITH_SOURCETYPE.
     */
    public static final String ADDED_TO_BAG_VALUES_KEY_WITH_RESOURCETYPE = "%s;%s;%d;%.2f;event20=%.2f|event21=%d;eVar23=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar65=%s";
    /**
     * Names only events 20 and 21, matching the two event slots of templates such as
     * ADDED_TO_BAG_VALUES_KEY and UPSELL_INTERIAL3. SCADD_EVENTS_KEY_CART adds three more.
     */
    public static final String SCADD_EVENTS_KEY = "scAdd,event20,event21";
    /**
     * Lists four events, one fewer than SCADD_REMOVE_EVENTS. That list also names event179, the
     * fifth event slot of REMOVE_FROM_CART and QUICK_ADD_ON_KEY_REMOVE.
     */
    public static final String SCADD_REMOVE_EVENTS_KEY = "scRemove,event22,event23,event177,event178";
    /**
     * Same 26-argument shape as REMOVE_FROM_CART, with events 169, 170, 174, 175 and 176 in place
     * of the removal events. SCUPDATE_EVENTS_KEY_CART names those five.
     */
    public static final String REMOVE_FROM_CART_CROSS_BUTTON = "%s;%d;%.2f;event169=%.2f|event170=%d|event174=%.2f|event175=%.2f|event176=%.2f;eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s";

    //Phone number validation error
    public static final String ORDER_CHECKOUT_PHONE_VALIDATION_ERROR="validation error";
    /**
     * Same text as STATE_LOYALTY_SCAN_CARD_PAGE.
     */
    public static final String LINK_NAME="scan to pay";

    public static final String LAST_ORDER_REORDER = "fwhtrk.event.startOnlineOrder";
    /**
     * With EVENT_PREFIX, EVENT_ITEM_REMOVED_KEY gives exactly this text. ITEM_REMOVED_EVENT_KEY is
     * the lower-case variant and a distinct key.
     */
    public static final String ITEM_REMOVED_EVENT = "fwhtrk.event.itemRemoved";
    public static final String LAST_ORDER_REORDER_FLAG = "fwhtrk.reorder";

    public static final String ACTION_CONTINUE_ORDER = "continue order";
    public static final String BANNER_IMPRESSION = "header:banner impression";
    public static final String BANNER_IMPRESSION_EVENT_KEY = "fwhtrk.event.bannerImpression";

    public static final String BANNER_DISMISS = "header:banner dismiss";
    public static final String BANNER_DISMISS_EVENT_KEY = "fwhtrk.event.bannerDismiss";

    /**
     * Uses the singular "certificate", while CERTIFICATE_APPLIED_KEY uses "certificates", so they
     * are two keys. The yes and no values near the end of the class are lower case.
     */
    public static final String CERT_APPLIED_STATUS = "fwhtrk.certificateApplied";

    //Shop/fwhtrk.event.placeOrder
    public static final String USER_PROMO_PLACE_ORDER = "fwhtrk.event.placeOrder";

    public static final String   REMOVE_POINTS = "remove points";
    /**
     * Same text as PAGELINKNAME_INCREASE_POINTS.
     */
    public static final String   INCREASE_POINTS = "increase points";
    public static final String REDEEM_POINTS = "redeem points";
    /**
     * Same text as EVENT_REWARD_APPLIED and REWARD_APPLIED_EVENT.
     */
    public static final String ORDER_CHECKOUT_REWARD_APPLIED = "fwhtrk.event.rewardApplied";

    public static final String STATE_PRODUCT = "product details";

    public static final String STATE_PRODUCT_CUSTOMIZE = "product:%s:%s:customize";

    /**
     * One %s after a colon and a space, so "cookie" gives "product:make it a meal:add side:
     * cookie". That keeps a space STATE_PRODUCT_MAKE_IT_A_MEAL_ADD_SIDE does not have.
     */
    public static final String STATE_PRODUCT_MAKE_IT_A_MEAL_ADD_SIDE_ITEM = "product:make it a meal:add side: %s";
    /**
     * One %s, so "drinks" gives "menu:drinks", the text PAGE_LINK_PAGENAME_DRINKS holds
     * ready-made.
     */
    public static final String STATE_MENU_CATEGORY = "menu:%s";
    public static final String STATE_PRODUCT_MAKE_IT_A_MEAL = "product:make it a meal";
    public static final String STATE_PRODUCT_MAKE_IT_A_MEAL_ADD_SIDE = "product:make it a meal:add side";


    public static final String STATE_FORGOT_PASS_CODE = "account:forgot password:verification code";
    public static final String STATE_FORGOT_PASS = "account:forgot password";

    public static final String STATE_CREATE_ACCOUNT_CODE = "account:create account:verification code";
    public static final String STATE_CREATE_ACCOUNT_DETAILS = "account:create account:account details";
    public static final String STATE_CREATE_ACCOUNT_DETAILS_EMAIL = "account:create account:email & password";
    public static final String STATE_CREATE_ACCOUNT_PERSONAL = "account:create account:personal info";
    public static final String STATE_CREATE_ACCOUNT_PERSONAL_INFO = "account:create account:name & phone";
    public static final String STATE_CREATE_ACCOUNT = " account:create account";
    public static final String STATE_ACCOUNT = "account";
    public static final String STATE_PAYMENT_METHODS = "account:payment methods";
    public static final String STATE_PAYMENT_METHODS_PAGE = "account:payment methods:add a payment method";
    public static final String STATE_PAYMENT_CHECKOUT_METHODS = "order checkout:payment methods";
    public static final String STATE_PAYMENT_CHECKOUT_METHODS_PAGE = "order checkout:payment methods:add a payment method";
    public static final String STATE_PAYMENT_CHECKOUT_SECTION = "order checkout";
    public static final String PAGE_LINK_PAGENAME_ORDER_DETAIL = "order detail";

    //Deals

    public static final String DISCOUNT_PROMO = "Promo";
    public static final String DISCOUNT_REWARDS = "Loyalty Rewards";
    public static final String PROMO_VIEW_KEY = "fwhtrk.event.promoView";
    public static final String PROMO_INTCMP_KEY = "fwhtrk.intCmp";
    /**
     * Same key as DISCOUNT_TYPE. SHOP_OFFER_DESCRIPTION spells it with a lower-case d and is a
     * separate key.
     */
    public static final String PROMO_SUBHEADLINE_KEY = "fwhtrk.offerDesc";
    public static final String PROMO_CTA_KEY = "fwhtrk.event.promoPrimaryCTAClick";
    /**
     * Same key as OFFER_ID.
     */
    public static final String SHOP_USER_OFFERID = "fwhtrk.offerID";
    public static final String SHOP_OFFER_DESCRIPTION = "fwhtrk.offerdesc";
    /**
     * Same text as CHECKOUT_EVENT_STARTED.
     */
    public static final String CHECKOUT_STARTED = "fwhtrk.event.checkoutstarted";

    // User PROMO State
    public static final String PAGE_LINK_PROMO_PAGENAME = "deals & promotion modal";
    /**
     * Spaced and plural, while TRACK_BESTSELLER_SOURCE_TYPE holds "bestseller". The two never
     * compare equal.
     */
    public static final String BESTSELLER_SOURCE_TYPE = "best sellers";
    public static final String ACTION_PROMO_SECONDARY_CTA_CLICK = "promo details:secondary CTA click";
    public static final String  ACTION_PROMO_SECONDARY_CTA_CLICK_NEW = "fwhtrk.event.promoSecondaryCTAClick";


    public static final String STATE_CHOOSE_PAYMENT_ACCOUNT_PAGE = "account:choose payment method";
    public static final String STATE_CHOOSE_PAYMENT_CHECKOUT_PAGE = "order checkout:choose payment method";
    public static final String GUEST_STATE_LOCATION_SEARCH_RESULTS_PAGENAME = "location:search results";
    public static final String GUEST_STATE_LOCATION_SEARCH_FILTERS_PAGENAME = "location:search results:store filters";
    public static final String STATE_UPSELL_INTERSTITIAL = "extras upsell";
    public static final String STATE_LOGGED_OUT = "logged out";

    //Favorites
    public static final String DASHBOARD_FAVOURITE = "favorite";
    /**
     * Same text as TRACK_FAVORITE_ALL_ACTION_CTA_NAME.
     */
    public static final String DASHBOARD_PAGE_VIEW_ALL = "favorites:view all";
    public static final String DASHBOARD_PAGE = "dashboard";
    public static final String STORE_MENU_UPSELL_ATTRIBUTE_QUICK_ADD_ONS = "menu-favorites";
    public static final String DASHBOARD_UPSELL_ATTRIBUTE_QUICK_ADD_ONS = "dashboard-favorites";
    /**
     * Same text as QUICK_ADD_ON_SOURCE_TYPE. QUICK_ADD_ON_ADD_TO_BAG_SOURCE_TYPE puts "cart " in
     * front of it.
     */
    public static final String CART_CHECKOUT_SOURCE_TYPE = "quick-add ons";

    public static final String PRODUCT_VIEW = "prodView";
    public static final String PRODUCT_DEFAULT = "default";
    public static final String CART_UPSELL_ATTRIBUTE_QUICK_ADD_ONS = "n/a";

    /**
     * Payment-mode labels mix lower-case, camel-case and capitalised spellings, and some differ
     * from others in this block only in case or spacing. Matching must use the exact string.
     */
    public static final String PAYMENT_MODE_VISA = "visa";
    public static final String PAYMENT_MODE_MASTER = "mastercard";
    public static final String PAYMENT_MODE_AMEX = "amex";
    public static final String PAYMENT_MODE_DINERS = "diners";
    public static final String PAYMENT_MODE_DISCOVER = "discover";
    public static final String PAYMENT_MODE_JCB = "jcb";
    public static final String PAYMENT_MODE_CUP = "cup";
    public static final String PAYMENT_MODE_CREDIT_CARD = "credit card";
    public static final String PAYMENT_MODE_SUBWAY_GIFTCARD = "SubwayGiftCard";
    public static final String PAYMENT_MODE_ANDROID = "Android Pay";


    /**
     * "none" is distinct from the "n/a" in PAYMENT_MODE_NA, and the two do not compare equal.
     */
    public static final String PAYMENT_MODE_NO_CARD = "none";
    public static final String PAYMENT_MODE_GOOGLE = "google pay";
    public static final String PAYMENT_MODE_CREDIT = "credit";
    public static final String PAYMENT_MODE_VENMO = "venmo";


    public static final String PAYMENT_MODE_SUBWAY = "subway";
    public static final String PAYMENT_MODE_AMERICAN_EXPRESS = "americanexpress";
    public static final String PAYMENT_MODE_GOOGLE_PAY = "GooglePay";

    public static final String PAYMENT_MODE_NA =  "n/a";
    public static final String VALUE = "n/a";

    public static final String PAGE_LINK_PAGENAME_AZURE_LOGIN = "azure:log in";


    public static final String ACTION_CONTINUE = "continue";

    public static final String ORDER_STATUS_VIEW_ORDER = "view order details";

    // SELECT CUSTOMIZATION PAGE NAME
    public static final String PRODUCT_COMBO_SELECT_SIDES2="make it a combo:side 2";



    //***********************
    // OnBoarding
    //***********************
    public static final String STATE_LANDING = "landing page";
    /**
     * Same text as INCREASE_POINTS. The three neighbours match DECREASE_POINTS,
     * SLIDER_INCREASE_POINTS and SLIDER_DECREASE_POINTS.
     */
    public static final String PAGELINKNAME_INCREASE_POINTS = "increase points";
    public static final String PAGELINKNAME_DECREASE_POINTS = "decrease points";
    public static final String PAGELINKNAME_SLIDER_INCREASE = "slider increase points";
    public static final String PAGELINKNAME_SLIDER_DECREASE = "slider decrease points";

    /**
     * Store search
     */
    public static final String ACTION_SEARCH_KEYWORD_CTA = "store search";
    public static final String STORE_SEARCH_KEYWORD_KEY = "fwhtrk.storeSearchKeyword";
    public static final String STORE_SEARCH_NUMBER_KEY = "fwhtrk.storeSearchNumber";
    public static final String STORE_SEARCH_FILTER_KEY = "fwhtrk.storeSearchFilters";
    public static final String ONBOARDING_DISMISS = "dismiss";
    public static final String ONBOARDING_STEP = "onboarding step";
    public static final String ONBOARDING_STEP1 = "onboarding step1";
    public static final String PAGE_LINK_ACTION_ALLOW_LOCATION_PERMISSION = "allow location permission";
    public static final String PAGE_LINK_ACTION_DENY_LOCATION_PERMISSION = "deny location permission";

    /**
     * Has a capital M, unlike MAYBE_LATER_CTA, so equals between them is false.
     */
    public static final String PAGE_LINK_MAY_BE_LATER = "Maybe later";
    public static final String STATE_ALLOW_LOCATION_TRACK_NAME = "location:find your zestmark";
    public static final String PAGE_LINK_ACTION_NO_THANKS_CTA = "no thanks CTA";

    public static final String PAGE_LINK_PAGENAME_LOCATION = "location";
    public static final String PAGE_LINK_PAGENAME_SELECT_STORE = "select store";
    public static final String PAGE_LINK_PAGENAME_BAG = "bag";



    // Favorite action value
    public static final String ACTION_FAVORITE_ITEM = "item favorited";
    public static final String ORDER_CHECKOUT_MODAL_SECTION = "order checkout";
    public static final String PAGE_LINK_ACTION_ADD_FAVOURITE = "item favorited:add favourite";
    public static final String PAGE_LINK_PAGENAME_FAV_PAGE = "favorites";
    public static final String PAGE_LINK_PAGENAME_DASHBOARD = "menu";
    public static final String PAYMENT_METHODS_PAGENAME = "payment methods";
    public static final String STATE_DEAL_DETAILS = "promo details";
    public static final String PAGE_LINK_PAGENAME_DEAL_DETAILS = "promo details page";

    // Added to track the analytics for certificate
    public static final String CERTIFICATE_APPLIED_KEY = "fwhtrk.certificatesApplied";

    public static final String PAGE_LINK_PAGENAME_DEAL_ERROR = "deal not available modal";

    public static final String EVENT_ENABLE_BIOMETRIC = "fwhtrk.event.enableBiometric";
    public static final String EVENT_DISABLE_BIOMETRIC = "fwhtrk.event.disableBiometric";

    //Refresh on Reward Tab
    public static final String DASHBOARD_PAGE_REFRESH = "rewards refresh";

    public static final String ORDER_ERROR_NOT_AVALIABLE= "Store not online";
    /**
     * Same text as STATUS_PAGE_LINK_KEY.
     */
    public static final String ORDER_ERROR_NOT_READY = "i'm here";



    //***********************
    //TOAST OPTIONS
    //***********************
    public static final String GRILLED = "grilled";
    /**
     * The underscore form. CHECKOUT_VALUE_BREAD_PANINI_PRESSED holds the spaced form.
     */
    public static final String PANINI_PRESSED = "panini_pressed";
    /**
     * Same text as GRILLED_TOASTED_LABEL. GRILLED_AND_TOASTED_ATTRIBUTE reverses the two words and
     * joins them with underscores, so it never equals these.
     */
    public static final String GRILLED_AND_TOASTED = "grilled and toasted";
    public static final String GRILLED_AND_TOASTED_ATTRIBUTE = "toasted_and_grilled";
    public static final String TOASTED = "Toasted";
    public static final String GRILLED_TOASTED_LABEL = "grilled and toasted";

    public static final String TOAST_OPTION_KEY = "fwhtrk.page.toastOption";
    /**
     * MAKE IT A MEAL
     */
    public static final String MAKE_IT_A_MEAL_EVENT = "fwhtrk.page.event.MIAMSelected";
    /**
     * Contains a semicolon, the field separator of the product templates. Used as a single %s
     * argument, it produces one more semicolon-separated field than the template itself has.
     */
    public static final String MAKE_IT_A_MEAL_MIAM = "miam;make it a meal";
    public static final String ACTION_ADD_TO_BAG = "item added to bag";


    public static final String FAQ_TYPE_PAYMENTS_ACCEPTED_ANSWER = "Payments Accepted Answer";
    public static final String FAQ_TYPE_CANCEL_ORDER_ANSWER = "Cancel Order Answer";
    public static final String FAQ_TYPE_ACCOUNT_SUSPENDED_ANSWER = "Account Suspended Answer";
    public static final String FAQ_TYPE_STORE_COUPONS_ANSWER = "Store Coupons Answer";
    public static final String FAQ_TYPE_RECURRING_CHARGE_ANSWER = "Recurring Charge Answer";

    public static final String ORDER_CONFIRMATION_NOT_HERE_PAGE_LINK_NAME = "order confirmation";

    //***********************
    //ITEM CUSTOMIZATION
    //***********************
    public static final String UTENSILS = "utensil";
    public static final String STRAWS = "straw";

    public static final String EVENT_UTENSIL_SELECTED = "fwhtrk.event.utensilSelected";
    public static final String EVENT_UTENSIL_NAME = "fwhtrk.utensilName";
    public static final String ACTION_CUSTOMIZE_ITEM = "item customized";
    /**
     * Written as one literal equal to UTENSILS, a pipe and STRAWS. Editing either of those does
     * not update it.
     */
    public static final String UTENSILS_STRAWS="utensil|straw";



    public static final String ACCOUNT_PAGE = "account";
    /**
     * Same text as DASHBOARD_UPSELL_ATTRIBUTE_QUICK_ADD_ONS.
     */
    public static final String ACCOUNT_DASHBOARD_FAVOURITE_EVAR_NAME = "dashboard-favorites";
    public static final String ACC_INFO_DELETE_ACCOUNT = "account:customer profile";
    public static final String DELETE_ACCOUNT = "delete account?";
    public static final String FAVOURITE_POSITION_KEY = "fwhtrk.position";
    public static final String OFFER_ID = "fwhtrk.offerID";
    public static final String CART_ID = "fwhtrk.cartID";
    public static final String PURCHASE_ID_KEY = "fwhtrk.purchaseID";

    // Reward
    public static final String REWARD_ITEM = "reward item:%s";
    /**
     * Same text as REWARD_PRODUCT_ADDED.
     */
    public static final String REWARD_ITEM_TRACKING_LABEL = "reward product click";
    public static final String REWARD_ITEM_ADDED = "reward item added";

    // Adobe Experience Cloud ID
    public static final String ADOBE_EXPERIENCE_CLOUD_ID = "$marketing_cloud_visitor_id";

    public static final String RESET_MY_PASSWORD = "reset my password";

    public static final String SUBWAY_GIFT_CARD_PRICE = "fwhtrk.giftCardPrice";

    public static final String SUBWAY_GIFTCARD_PAGE = "Zestmark Gift Card Page";
    public static final String SUBWAY_GIFTCARD_SECTION = "Zestmark Gift Card";
    public static final String SUBWAY_GIFTCARD_PAGENAME = "zestmark gift cards";
    public static final String SEND_SUBWAY_GIFTCARD_PAGE_RESKIN = "Send Zestmark Gift Card Page";
    public static final String ADD_SUBWAY_GIFTCARD_PAGE_RESKIN = "add zestmark gift card page";

    // Gift Card Preview Page
    public static final String SEND_SUBWAY_GIFTCARD_PREVIEW_PAGE = "Egift Card Preview Page";
    public static final String SEND_SUBWAY_GIFTCARD_USE_THIS_PAYMENT = "Use This Payment Method";
    public static final String SEND_SUBWAY_GIFTCARD_ENTER_PAYMENT_DETAILS = "Enter Payment Details";

    public static final String SEND_SUBWAY_GIFTCARD_SECTION = "Send Zestmark Gift Card";
    public static final String SEND_SUBWAY_GIFTCARD_PAGE = "Send Zestmark Gift Card Page";
    public static final String SEND_SUBWAY_GIFTCARD_CTANAME = "Send";
    public static final String SUBWAY_GIFT_CARD_PAGENAME = "gift cards";

    public static final String CHECKOUT_DRIVER_TIP = "driver tip amount";


    // Notification Setting Page
    public static final String CC_EMAIL_TOPIC_KEY = "fwhtrk.ccEmailTopic";
    /**
     * Same text as STATE_COMM_PREFS.
     */
    public static final String NOTIFICATION_SETTING_PAGE = "account:communication preferences";

    public static final String OPEN_DELIVERY_APP="open delivery app";

    /**
     * Same text as EVENT_PREFIX filled with EVENT_USER_LOGIN_KEY.
     */
    public static final String EVENT_USER_LOGIN = "fwhtrk.event.userLogin";
    public static final String EVENT_BIOMETRIC_LOGIN = "fwhtrk.event.biometricLogin";
    public static final String EVENT_LOGIN_ATTEMPT = "fwhtrk.event.loginAttempt";
    public static final String EVENT_LOGIN_TYPE = "fwhtrk.loginType";
    public static final String EVENT_PUSH_NOTIFICATION = "fwhtrk.event.pushNotification";

    /**
     * ACCOUNT_LEGAL, a colon and PRIVACY_STATEMENT give "account:legal:privacy statement", the
     * text of STATE_ACCOUNT_PP. The other legal page names follow the same pattern but are stored
     * as separate literals.
     */
    public static final String MOBILE_TERMS_OF_USE = "mobile order terms of use";
    public static final String APP_WEBSITE_TERMS_OF_USE = "app & website terms of use";
    public static final String PRIVACY_STATEMENT = "privacy statement";
    public static final String SUBWAY_REWARDS_TOC = "zestmark rewards terms of use";
    public static final String ACCOUNT_LEGAL = "account:legal";
    public static final String IMPRESSUM = "impressum";


    /**
     * A lone action word with no event list after it, unlike the scAdd, scRemove, scCheckout and
     * scView lists.
     */
    public static final String SCOPEN = "scOpen";

    public static final String ACTION_CONTINUE_VEHICLE = "continue";

    /**
     * Same text as GIFTCARD_KEY.
     */
    public static final String PAYMENT_MODE_GIFTCARD = "gift card";

    //*****************************************************
    //* PRODUCT BADGE TRACKING VAR
    //******************************************************
    public static final String PDP_PRODUCT_BADGE_DESCRIPTION="fwhtrk.product.productBadge";


    public static final String TRACK_PDP_CLEAR_ALL = "clear all";

    //Tracking
    public static final String BOTTLE_DEPOSIT_EVENT = "fwhtrk.event.bottleDeposit";
    public static final String PRODUCT_INFO_ICON = "product info icon";

    /**
     * Same key as REMOVED_BANNER_MSG.
     */
    public static final String BANNER_MESSAGE = "fwhtrk.bannerMessage";
    public static final String PAYMENT_METHOD_KEY = "fwhtrk.paymentMethod";
    /**
     * Same text as CHECKOUT_STARTED.
     */
    public static final String CHECKOUT_EVENT_STARTED = "fwhtrk.event.checkoutstarted";
    public static final String PICKUP_EVENT_KEY = "fwhtrk.page.event.pickup";
    public static final String PAYMENT_METHOD_KEY_WALLET_TYPE = "fwhtrk.walletType";


    public static final String CURRENCY_KEY = "fwhtrk.currency";
    public static final String USER_MID = "fwhtrk.user.mid";
    public static final String REWARD_COUNTRY_PAGE = "account: Rewards Country";
    public static final String EMAIL_OPT_INT = "fwhtrk.event.emailOptIn";

    public static final String ACTION_ACCOUNT_CREATED = "account created";
    public static final String ACTION_ADD_PAYMENT_METHOD = "payment method added";
    public static final String ACTION_ANYTHING_ELSE = "anythingElse";
    public static final String ACTION_BOTTOM_NAV_ACCOUNT = "account";
    public static final String ACTION_BOTTOM_NAV_LABEL = "footer links";
    public static final String ACTION_CALLING_RESTAURANT = "restaurant call button tap";
    public static final String ACTION_CART_VEHICLE_SELECTION = "vehicle selected";
    public static final String ACTION_CHECKOUT_KIDS_MIAM_EDIT_CTA = "kids meal edit";
    public static final String ACTION_CHECKOUT_MIAM_APPLY_CTA = "miam apply";
    public static final String ACTION_CHECKOUT_MIAM_EDIT_CTA = "miam edit";
    public static final String ACTION_CHECKOUT_PRODUCT_EDIT_CTA = "product edit";
    public static final String ACTION_DELIVERY_SEARCH_KEYWORD_CTA = "delivery:predictive store search ";
    public static final String ACTION_GUEST_BOTTOM_NAV_ORDER = "start order / menu";
    public static final String ACTION_LOGGED_IN = "logged-in";
    public static final String ACTION_MY_STATUS = "my status";
    public static final String ACTION_MY_STATUS_STATE = "my status: how it works modal";
    public static final String ACTION_PICKUP = "pickup";
    public static final String ACTION_PROMO_ADD_TO_CALENDAR = "promo add to calendar";
    public static final String ACTION_PROMO_LEFT_CTA = "promo secondary CTA click";
    public static final String ACTION_PROMO_RIGHT_CTA = "promo primary CTA click";
    public static final String ACTION_REMOVE_PAYMENT_METHOD = "payment method removed";
    public static final String ACTION_SAVE_SURPRISE = "surprise rewards saved";
    public static final String ACTION_VERIFIED_CODE = "code verified";
    /**
     * The first sixteen slots of ADD_TO_BAG_VALUES_KEY, ending at eVar80: String, String,
     * integral, float, five events typed float, integral, float, float and float, then seven
     * Strings for eVar23 and eVar75 to eVar80.
     */
    public static final String ADD = "%s;%s;%d;%.2f;event20=%.2f|event21=%d|event171=%.2f|event172=%.2f|event173=%.2f;eVar23=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s";
    /**
     * Takes six arguments: String, integral, float, event20 as a float, event21 as an integral
     * number and eVar23 as a String. ("x", 1, 4.5, 4.5, 1, "menu") gives
     * "x;1;4.50;event20=4.50|event21=1;eVar23=menu" when the locale uses a point.
     */
    public static final String ADDED_TO_BAG_VALUES_KEY = "%s;%d;%.2f;event20=%.2f|event21=%d;eVar23=%s";
    /**
     * Same 26-argument shape as REMOVE_FROM_CART, but with events 189, 190, 182, 183 and 184, the
     * ones SCVIEW_KEY names.
     */
    public static final String ADDED_TO_BAG_VALUES_KEY1 = "%s;%d;%.2f;event189=%.2f|event190=%d|event182=%.2f|event183=%.2f|event184=%.2f;eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s";
    /**
     * ADDED_TO_BAG_VALUES_KEY with a seventh String for eVar65.
     */
    public static final String ADDED_TO_BAG_VALUES_KEY_FOR_RECENT_AND_REORDER = "%s;%d;%.2f;event20=%.2f|event21=%d;eVar23=%s|eVar65=%s";
    /**
     * Same text as ADDED_TO_BAG_VALUES_KEY_WITH_RESOURCETYPE.
     */
    public static final String ADDED_TO_BAG_VALUES_KEY_FOR_RECENT_AND_REORDER_WITH_SOURCETYPE = "%s;%s;%d;%.2f;event20=%.2f|event21=%d;eVar23=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar65=%s";
    public static final String ADD_GIFT_CARD = "add gift card";
    public static final String ADD_PAYEMT_FROM_ORDER_CHECKOUT = "order checkout:add a payment method";
    /**
     * Takes three arguments: a String, a float and an integral number. Plain %f prints six
     * decimals, so 2.5 becomes "2.500000", not the two places of %.2f used elsewhere. eVar23 is
     * fixed in the text.
     */
    public static final String ADD_TO_BAG_FROM_PROMO_KEY = ";%s;;;event20=%f|event21=%d;eVar23=promo";
    /**
     * Takes an integral number, a float and an integral number. (2, 2.5, 1) gives ";2 side item
     * added to bag;;;event20=2.500000|event21=1;eVar23=not applicable" when the locale uses a
     * point. The first field is empty because the template starts with a semicolon.
     */
    public static final String ADD_TO_BAG_SIDE = ";%d side item added to bag;;;event20=%f|event21=%d;eVar23=not applicable";
    /**
     * Takes 30 arguments: the ADD_TO_BAG_VALUES_KEY list with two more Strings, for eVar33 and
     * eVar34, inserted after eVar23.
     */
    public static final String ADD_TO_BAG_UPSELL_VALUES_KEY = "%s;%s;%d;%.2f;event20=%.2f|event21=%d|event171=%.2f|event172=%.2f|event173=%.2f;eVar23=%s|eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s";
    /**
     * Here event21 to event173 are %s slots, so the caller passes text for them. The eVar run puts
     * eVar65, eVar106 and eVar107 before eVar102. Arguments prepared in ADD_TO_BAG_VALUES_KEY
     * order would land in the wrong pairs without any error, since all these eVar slots are %s.
     */
    public static final String ADD_TO_BAG_UPSELL_VALUES_KEY_REWARDS = "%s;%s;%d;%.2f;event20=%.2f|event21=%s|event171=%s|event172=%s|event173=%s;eVar23=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar108=%s|eVar48=%s|eVar47=%s";
    /**
     * Same 28-argument order as ADD_TO_BAG_VALUES_KEY, with events 169, 170, 174, 175 and 176,
     * which SCUPDATE_EVENTS_KEY_CART names.
     */
    public static final String ADD_TO_BAG_VALUES_UPDATE_KEY = "%s;%s;%d;%.2f;event169=%.2f|event170=%d|event174=%.2f|event175=%.2f|event176=%.2f;eVar23=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s";
    public static final String BAG_UPSELL_MODAL = "bag upsell modal";
    public static final String BAG_VIEW_EVENT = "fwhtrk.event.bagviewed";
    public static final String BILLING_ZIP_KEY = "fwhtrk.user.billingZip";
    /**
     * Same text as DESPOSIBLE_BOTTLE_EVENT.
     */
    public static final String BOTTLE_DESPOSABLE_EVENT = "fwhtrk.event.disposableBottles";
    public static final String BOTTOM_NAV_PAGE_SECTION_DASHBOARD = "dashboard";
    public static final String BOTTOM_NAV_PAGE_SECTION_DEALS = "deals and offers";
    public static final String BOTTOM_NAV_PAGE_SECTION_SCAN = "scan";
    public static final String CANCEL = "cancel";
    public static final String CART_PAGE_SECTION = "bag";
    public static final String CART_PAGE_SECTION_ORDER_BAG = "order:bag";
    public static final String CATERING_ACTION_CTA = "catering";
    /**
     * Lower case, unlike EVENT_VALUE_YES and EVENT_VALUE_NO.
     */
    public static final String CERTIFICATE_APPLIED_VALUE_NO = "no";
    public static final String CERTIFICATE_APPLIED_VALUE_YES = "yes";
    public static final String CHECKOUT_DINING_OPTIONS = "fwhtrk.page.diningOption";
    /**
     * Four empty fields, then four %s event slots. ("1", "2", "3", "4") gives
     * ";;;;event23=1|event24=2|event25=3|event26=4". A number passed instead of text is rendered
     * through its toString.
     */
    public static final String CHECKOUT_OVERVIEW_KEY = ";;;;event23=%s|event24=%s|event25=%s|event26=%s";
    /**
     * Takes 28 arguments: String, integral, float, then five float event values with no %d among
     * them, then twenty Strings whose run includes eVar81 and eVar86, which no other template here
     * uses. PURCHASE_EVENTS_KEY_ORDER_CONFIRMATION names event27, event163 and events 191 to 193
     * among its list.
     */
    public static final String CHECKOUT_VALUES_KEY = "%s;%d;%.2f;event27=%.2f|event163=%.2f|event191=%.2f|event192=%.2f|event193=%.2f;eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar81=%s|eVar82=%s|eVar83=%s|eVar86=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar108=%s|eVar48=%s|eVar47=%s";
    public static final String CHECKOUT_VALUE_BREAD_NOT_TOASTED = "bread not toasted";
    public static final String CHECKOUT_VALUE_BREAD_PANINI_PRESSED = "panini pressed";
    public static final String CHECKOUT_VALUE_BREAD_SIZE_6_INCH = "6-inch";
    public static final String CHECKOUT_VALUE_BREAD_SIZE_FOOTLONG = "footlong";
    public static final String CHECKOUT_VALUE_BREAD_TOASTED = "bread toasted";
    public static final String CHECKOUT_VALUE_MAKE_IT_A_MEAL = "Make It A Meal";
    public static final String CONFIRM_DELIVERY_TO_THIS_ADDRESS_EVENT = "fwhtrk.event.delivery";
    public static final String CONFIRM_YOUR_DELIVERY_PAGE_NAME = "select location:confirm your delivery";
    public static final String CONSUMER_PRICE_PAID = "fwhtrk.ConsumerPrice";
    public static final String CONTACTLESS_DELIVERY_TOGGLE = "fwhtrk.page.event.contactlessDelivery";
    /**
     * Same text as STORE_DETAIL_CLICKTOCALL.
     */
    public static final String CONTACT_RESTRO_CLICK = "fwhtrk.event.clicktocall";
    /**
     * Takes 27 arguments: String, String, integral, float, five events typed float, integral,
     * float, float and float, then eighteen Strings from eVar75 to eVar47 with eVar65, eVar106 and
     * eVar107 ahead of eVar102. SCCHECKOUT_EVENTS_KEY names the same five events. The quick-add-on
     * variant below puts eVar33 and eVar34 at the front of the eVar run, for 29 arguments.
     */
    public static final String CONTINUE_CHECKOUT_PRODUCT_KEY = "%s;%s;%d;%.2f;event159=%.2f|event160=%d|event185=%.2f|event186=%.2f|event187=%.2f;eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar108=%s|eVar48=%s|eVar47=%s";
    public static final String CONTINUE_CHECKOUT_PRODUCT_KEY_QUICK_ADD_ON = "%s;%s;%d;%.2f;event159=%.2f|event160=%d|event185=%.2f|event186=%.2f|event187=%.2f;eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar108=%s|eVar48=%s|eVar47=%s";
    public static final String CONTINUE_CTA = "continue";
    public static final String CURBSIDE_AVAILABLE = "fwhtrk.page.curbsideAvailable";
    public static final String CURBSIDE_SELECTED = "fwhtrk.page.event.curbsideSelected";
    public static final String CVV_IMPRESSION_EVENT_KEY = "fwhtrk.event.cscImpression";
    public static final String DASHBOARD_FAVORITE_PAGE_NAME = "dashboard";
    public static final String DASHBOARD_PAGE_MODAL = "dashboard:missing info modal";
    public static final String DECREASE_POINTS = "decrease points";
    public static final String DELETE_ACCOUNT_EVENT_KEY = "fwhtrk.page.event.attemptAccountToDelete";
    public static final String DETAIL_LABEL = "Details";
    public static final String DISCOUNT_TYPE = "fwhtrk.offerDesc";
    public static final String DRIVER_TIP = "driver tip:";
    public static final String EMPTY_BAG = "empty bag";
    public static final String EVAR_NULL_DATA = "n/a";
    /**
     * Ends in a colon, so appended text follows it directly after the purchase word and one event
     * name.
     */
    public static final String EVENT_102 = "purchase,event102:";
    public static final String EVENT_PICKUP_SELECTED = ".pickup";
    /**
     * Unlike EVENT_PREFIX, this template already ends in a dot, so it takes a name without one:
     * "orderType" gives "fwhtrk.orderType", the value of ORDER_TYPE_KEY. A dot-leading suffix such
     * as EVENT_ITEM_VIEWED_KEY would give "fwhtrk..itemViewed".
     */
    public static final String EVENT_PREFIX_NEW = "fwhtrk.%s";
    public static final String EVENT_PROMO_DETAILS_VIEW_KEY = ".promoDetails";
    public static final String EVENT_REWARD_APPLIED = "fwhtrk.event.rewardApplied";
    public static final String EVENT_REWARD_DEAL_REDEEM = "fwhtrk.event.dealRedeemed";
    public static final String EVENT_REWARD_ITEM_ADDED = "fwhtrk.event.rewardItemAdded";
    public static final String EVENT_REWARD_ITEM_REDEEM = "fwhtrk.event.rewardItemRedeem";
    /**
     * Holds the dealRemoved key. The rewardItemRemoved key is in REWARD_ITEM_REMOVED_SND.
     */
    public static final String EVENT_REWARD_ITEM_REMOVED = "fwhtrk.event.dealRemoved";
    /**
     * Same text as EVENT_PREFIX filled with EVENT_UPSELL_PRODUCT_ADDED.
     */
    public static final String EVENT_UPSELL_PRODUCT_ADDED_REORDER = "fwhtrk.event.upsellProductAdded";
    public static final String EVENT_VIEW_REWARDS = "fwhtrk.event.viewRewards";
    public static final String EXCELLENT_REWARDS_MODAL = "excellent choices modal";
    /**
     * Kept as a String, so the leading zero stays part of the value.
     */
    public static final String EXCEL_ID_SAVE_PAYMENT = "038";
    public static final String FIRST_ORDER_KEY = "fwhtrk.user.firstOrdering";
    public static final String FLATTIZA_EVENT_KEY = "Flatizza";
    /**
     * Holds "n/a" behind a prefix and colon, so it does not equal EVENT_VALUE_NA.
     */
    public static final String FLAVOR_EVENT_VALUE_NA = "fl:n/a";
    public static final String FOOTER_LINK_PAGE_NAME_ACCOUNT = "account details";
    public static final String FOOTER_LINK_PAGE_NAME_DEALS = "deals and rewards";
    public static final String FOOTER_LINK_PAGE_SECTION_ACCOUNT = "account";
    public static final String FOOTER_LINK_PAGE_SECTION_SCAN = "scan and pay";
    public static final String GUEST_ACTION_SEARCH_APPLY_FILTER = "apply filter";
    public static final String GUEST_ACTION_SEARCH_KEYWORD_CTA = "store search";
    public static final String GUEST_SIGN_IN_SIGN_UP_RESULT = "search results:%s";
    /**
     * Same text as STATE_LOCATION_DELIVERY_SEARCH_RESULTS_KEYWORD.
     */
    public static final String GUEST_STATE_LOCATION_DELIVERY_SEARCH_RESULTS_KEYWORD = "location:delivery predictive search";
    public static final String HAMBURGER_MENU_PAGE_SECTION_BAG = "bag";
    public static final String HAMBURGER_MENU_PAGE_SECTION_DASHBOARD = "dashboard";
    public static final String HAMBURGER_MENU_PAGE_SECTION_ORDER_CONFIRMATION = "order:confirmation";
    public static final String INFO_ICON_CTA_NAME = "rewards:info icon";
    public static final String INFO_ICON_TRACKING_LABEL = "info icon";
    public static final String INGREDIENTS_LIST_CTA = "ingredients list";
    /**
     * The lower-case variant of ITEM_REMOVED_EVENT and a different key.
     */
    public static final String ITEM_REMOVED_EVENT_KEY = "fwhtrk.event.itemremoved";
    public static final String JOIN_NOW_CTA_NAME = "join now";
    public static final String JOIN_NOW_SIGN_IN_CTA_NAME = "join now / sign in";
    /**
     * All lower case. EVENT_PREFIX filled with EVENT_ITEM_ADDED_TO_BAG_KEY gives
     * "fwhtrk.event.itemAddedtoBag", a different key.
     */
    public static final String LAST_ORDER_ADDED_BAG_EVENT = "fwhtrk.event.itemaddedtobag";
    public static final String LAST_ORDER_CLEAR_CART = "last order clear cart";
    public static final String LAST_ORDER_ERROR_ACTION_KEEP_SHOPPING = "last order error modal - keep shopping";
    public static final String LAST_ORDER_ERROR_CLEARCART_TRACK_LABEL = " dashboard|last order error modal - clear cart";
    public static final String LAST_ORDER_ERROR_CLEAR_CART = "last order error modal - clear cart";
    public static final String LAST_ORDER_ERROR_LINK_ADD = "last order error modal - add to bag";
    public static final String LAST_ORDER_ERROR_LINK_NEW_ORDER = "last order error modal - start new order";
    public static final String LAST_ORDER_ERROR_LINK_REMOVE = "last order error modal - remove and continue";
    public static final String LAST_ORDER_ERROR_MODEL_PAGE = " last order error modal";
    public static final String LAST_ORDER_ERROR_START_NEW_ORDER = " start new order";
    /**
     * Same text as LAST_ORDER_CATEGORY. The dashboard variant below puts "dashboard-" in front.
     */
    public static final String LAST_ORDER_EVAR23_VALUE = "last order";
    public static final String LAST_ORDER_EVAR23_VALUE_DASHBOARD = "dashboard-last order";
    public static final String LAST_ORDER_REMOVE_CHECKOUT = "remove and checkout";
    public static final String LAST_ORDER_REMOVE_CONTINUE = "remove and continue";
    public static final String LAST_ORDER_WARNING_EVENT = "fwhtrk.page.event.warningMessage";
    public static final String LAST_ORDER_WARNING_MSG = "fwhtrk.page.warningMessage";
    public static final String LEGAL_CTA = "legal";
    public static final String LINK_TO_PAYMENT_METHODS_PAGE = "your payment methods:select a payment method modal";
    public static final String LINK_TO_THIS_METHOD_CTA = "link to this payment method";
    public static final String LOCAL_TIME_KEY = "fwhtrk.localTime";
    /**
     * All lower case, unlike EVENT_PREFIX filled with EVENT_LOGGED_OUT_KEY.
     */
    public static final String LOGGED_OUT_EVENT = "fwhtrk.event.loggedout";
    public static final String MAYBE_LATER_PAGE_LINK = "missing info:maybe later";
    public static final String NEW_REPEAT = "New";
    public static final String NOT_AVAILABLE = "not available";
    public static final String NO_CERT_APPLIED = "fwhtrk.event.certsApplied";
    public static final String NO_THANKS = "No thanks";
    public static final String OKAY_CONTINUE = "okay, continue";
    public static final String OK_SIGN_ME_UP = "ok sign me up";
    public static final String ONBOARDING_GETSTARTED = "get started";
    public static final String ORDERING_OFFLINE_EVENT = "fwhtrk.event.orderingOffline";
    public static final String ORDER_ARTISTTIP = "fwhtrk.event.sandwichArtistTipAmount";
    public static final String ORDER_CANCELLED_KEY = "fwhtrk.event.orderCancel";
    public static final String ORDER_CERTIFICATE_DISCOUNT = "fwhtrk.event.orderCertificateDiscount";
    public static final String ORDER_CHECKOUT_EMAIL_TEXT = "email address";
    public static final String ORDER_CHECKOUT_FIRST_NAME_TEXT = "first name";
    public static final String ORDER_CHECKOUT_LAST_NAME_TEXT = "last name";
    public static final String ORDER_CHECKOUT_PHONE_TEXT = "phone number";
    public static final String ORDER_CHECKOUT_PICK_UP_TIME = "pick-up time";
    /**
     * Has no space after the comma, so an equals check needs exactly this text. The "not here"
     * label below is written the same way.
     */
    public static final String ORDER_CONFIRMATION_AM_HERE = "Yes,I'm really here";
    public static final String ORDER_CONFIRMATION_AM_HERE_PAGE_LINK_NAME = "order status";
    public static final String ORDER_CONFIRMATION_CANCEL = "Cancel";
    public static final String ORDER_CONFIRMATION_DELIVERY_BUTTON = "view order status";
    public static final String ORDER_CONFIRMATION_GOT_IT = "got it";
    public static final String ORDER_CONFIRMATION_NOT_HERE = "No,I'm not here yet";
    public static final String ORDER_DELIVERY_FEES = "fwhtrk.event.deliveryFees";
    public static final String ORDER_DISCOUNT = "fwhtrk.event.orderDiscount";
    public static final String ORDER_DISCOUNT_AMOUNT = "fwhtrk.event.discAmont";
    public static final String ORDER_IN_PROGRESS_ORDER_STATUS = "order status";
    public static final String ORDER_IN_PROGRESS_ORDER_STATUS_TRACKING_LABEL = "view order status";
    public static final String ORDER_IN_PROGRESS_ORDER_STATUS_VIEW_ORDER = "order status:view order status";
    public static final String ORDER_IN_PROGRESS_VIEW_ORDER_HISTORY = "view order history";
    public static final String ORDER_REVENUE = "fwhtrk.event.orderRevenue";
    public static final String ORDER_STATUS_DRIVER_CALL = "call delivery driver";
    public static final String ORDER_STATUS_DRIVER_MESSAGE = "message delivery driver";
    public static final String ORDER_STATUS_VOIDED = "voided";
    public static final String ORDER_SUBTOTAL = "fwhtrk.event.subTotal";
    public static final String ORDER_SUMMARY_BAG = "bag";
    public static final String ORDER_TAX = "fwhtrk.event.orderTax";
    /**
     * Same key text as ORDER_TYPE_KEY and ORDER_TYPE_DATA.
     */
    public static final String ORDER_TYPE = "fwhtrk.orderType";
    /**
     * Same text as ORDER_TYPE_INSTORE_PICKUP.
     */
    public static final String ORDER_TYPE_INSTORE = "In-Store Pickup";
    public static final String ORDER_TYPE_KEY = "fwhtrk.orderType";
    public static final String ORDER_VALUE = "fwhtrk.orderValue";
    public static final String OUT_OF_STOCK_MODAL = "out of stock modal";
    public static final String OUT_OF_STOCK_REMOVE_CTA = "out of stock modal-remove item(s) from bag";
    public static final String OUT_OF_STOCK_WRONG_CTA = "out of stock modal-order something else";
    public static final String PAGELINK_PROMO_VIEW = "promo view";
    public static final String PAGE_CART_SCREEN_QTY_DECREASE_CTA = "decrease quantity";
    public static final String PAGE_CART_SCREEN_QTY_INCREASE_CTA = "increase quantity";
    public static final String PAGE_CHECKOUT_SCREEN = "order checkout";
    public static final String PAGE_EVENT_DRINK_SELECTED = "fwhtrk.page.event.drinkSelected";
    /**
     * Page-level counterpart of EVENT_PREFIX: ".drinkSelected" gives
     * "fwhtrk.page.event.drinkSelected", the text of PAGE_EVENT_DRINK_SELECTED.
     */
    public static final String PAGE_EVENT_PREFIX = "fwhtrk.page.event%s";
    public static final String PAGE_LINK_ACTION_ADD_TO_BAG = "add to bag";
    public static final String PAGE_LINK_ACTION_ADD_TO_CALENDAR = "add to calendar";
    public static final String PAGE_LINK_ACTION_CALL_FOR_CATERING_CTA = "call for catering CTA";
    public static final String PAGE_LINK_ACTION_CURBSIDE_SELECTED = "curbside selected";
    public static final String PAGE_LINK_ACTION_PICK_UP_HERE = "pickup here";
    public static final String PAGE_LINK_ACTION_REMOVE_ITEM_FROM_CART = "remove item from cart";
    public static final String PAGE_LINK_ACTION_SIGN_UP = "sign up";
    public static final String PAGE_LINK_ACTION_START_ORDER = "start order";
    public static final String PAGE_LINK_CUTOMIZER_PAGENAME = "product customizer";
    public static final String PAGE_LINK_LANDING_FIND_NEW_RESTAURANT = "find a restaurant";
    public static final String PAGE_LINK_LANDING_SIGN_UP = "sign up";
    public static final String PAGE_LINK_LINK_TO_PAYMENT_MEHTOD = "link to payment method";
    public static final String PAGE_LINK_ORDER_DETAILS = "order details";
    public static final String PAGE_LINK_PAGENAME_ACCOUNT = "account";
    public static final String PAGE_LINK_PAGENAME_ADD_PAYMENT_METHOD = "account:add a payment method";
    public static final String PAGE_LINK_PAGENAME_CUTOMIZER = "customizer";
    public static final String PAGE_LINK_PAGENAME_DEALS_AND_OFFER = "deals and offers";
    public static final String PAGE_LINK_PAGENAME_DEALS_AND_OFFER_PROMO = "promo card";
    public static final String PAGE_LINK_PAGENAME_DEALS_LIST = "deals and offers";
    public static final String PAGE_LINK_PAGENAME_DRINKS = "menu:drinks";
    public static final String PAGE_LINK_PAGENAME_FAVOURITES = "menu:favorites";
    public static final String PAGE_LINK_PAGENAME_LOCATION_LISTVIEW = "location:list view";
    public static final String PAGE_LINK_PAGENAME_LOCATION_MAPVIEW = "location:map view";
    public static final String PAGE_LINK_PAGENAME_MIAM = "menu:miam";
    public static final String PAGE_LINK_PAGENAME_ORDER_CONFIRMATION = "order confirmation";
    public static final String PAGE_LINK_PAGENAME_PAYMENT_DETAILS = "account:payment methods:payment details";
    public static final String PAGE_LINK_PAGENAME_SIDES = "menu:sides";
    public static final String PAGE_LINK_PAGENAME_SUBWAY_MYWAY_REWARDS = "zestmark myway rewards";
    public static final String PAGE_LINK_PAGENAME_UPSELL = "extras upsell";
    public static final String PAGE_LINK_PAGE_NAME_LANDING = "landing page";
    public static final String PAGE_LINK_PAGE_NAME_LOCATION = "select location";
    public static final String PAGE_LINK_PAGE_NAME_LOCATION_LOAD_MORE = "select location:search results";
    public static final String PAGE_LINK_PAGE_NAME_PRODUCT_CUSTOMIZER = "customizer picker";
    /**
     * A pipe, then one %s. "credit" gives "|credit", which adds one pipe-separated part when
     * appended to an existing value.
     */
    public static final String PAGE_LINK_PAYMENT_METHOD = "|%s";
    public static final String PAGE_LINK_VIEW_ALLERGEN = "view allergen and nutritional information";
    public static final String PAGE_NAME_SCAN_TO_EARN = "scan to earn";
    public static final String PAGE_NOTIP = "no tip";
    public static final String PAGE_OTHER = "other";
    public static final String PAGE_START_AN_ORDER_EVENT = "fwhtrk.event.startonlineorder";
    public static final String PAGE_UPSELL_INTERSTITIAL = "Extras upsell";
    public static final String PAYMENT_METHOD_ADDED = "fwhtrk.event.paymentmethodadded";
    public static final String PAYMENT_METHOD_CLICK_EVENT = "fwhtrk.event.paymentMethodLinked";
    public static final String PAYMENT_METHOD_REMOVED = "fwhtrk.event.paymentmethodremoved";
    public static final String PDP = "pdp";
    public static final String PDP_UPSELL_ATTRIBUTE = "pdp upsell carousel";
    public static final String PICKUP = "Pickup";
    public static final String PICKUP_NEARBY = "Nearby";
    public static final String PRODUCT_COMBO_SELECT_SIDES1 = "make it a combo:side 1";
    public static final String PRODUCT_EVENT_EXTRA = "fwhtrk.page.product.category";
    /**
     * These five events are the first five names of PURCHASE_EVENTS_KEY_ORDER_CONFIRMATION.
     */
    public static final String PURCHASE_EVENTS_KEY = "event24,event25,event26,event27,event163";
    /**
     * Starts with a comma, so it extends an existing list: "purchase" followed by this gives
     * "purchase,event24,event25,event26,event27,event163,event191,event192,event193".
     */
    public static final String PURCHASE_EVENTS_KEY_ORDER_CONFIRMATION = ",event24,event25,event26,event27,event163,event191,event192,event193";
    public static final String PURCHASE_EVENTS_KEY_ORDER_CONFIRMATION_KEY = "fwhtrk.event.purchase";
    /**
     * Takes seven arguments: String, String, integral, float, event20 as a float, event21 as an
     * integral number, and eVar23 as a String. Unlike QTY_INCREASE_VALUE_KEY, it carries only two
     * events and one eVar.
     */
    public static final String QTY_DECREASE_VALUE_KEY = "%s;%s;%d;%.2f;event20=%.2f|event21=%d;eVar23=%s";
    /**
     * Same text as ADD_TO_BAG_VALUES_KEY.
     */
    public static final String QTY_INCREASE_VALUE_KEY = "%s;%s;%d;%.2f;event20=%.2f|event21=%d|event171=%.2f|event172=%.2f|event173=%.2f;eVar23=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s";
    public static final String QUICK_ADD_ON_ADD_TO_BAG_SOURCE_TYPE = "cart quick-add ons";
    /**
     * Every event slot here is %.2f, so the second event value must be a float, not the integral
     * number QUICK_ADD_ON_KEY takes there.
     */
    public static final String QUICK_ADD_ON_KEY_ORDER_CONFIRMATION = "%s;%s;%d;%.2f;event27=%.2f|event163=%.2f|event191=%.2f|event192=%.2f|event193=%.2f;eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar108=%s|eVar48=%s|eVar47=%s";
    /**
     * The removal counterpart of QUICK_ADD_ON_KEY, with the same eVar order and events 22, 23,
     * 177, 178 and 179. It takes 29 arguments, with an integral second event slot.
     */
    public static final String QUICK_ADD_ON_KEY_REMOVE = "%s;%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s";
    public static final String RECENT = "Recent";
    public static final String REDEEM_DETAILS = "fwhtrk.redeemDetails";
    public static final String REDEEM_POINTS_MODAL = "redeem your points modal";
    public static final String REDEEM_REWARDS_MODAL = "rewards:redeem item modal";
    public static final String REGULAR = "Regular";
    public static final String REMOVED_BANNER_MSG = "fwhtrk.bannerMessage";
    public static final String REPEAT = "Repeat";
    public static final String REWARD_APPLIED_EVENT = "fwhtrk.event.rewardApplied";
    public static final String REWARD_ITEM_REMOVED = "remove deal";
    public static final String REWARD_ITEM_REMOVED_SND = "fwhtrk.event.rewardItemRemoved";
    public static final String REWARD_MANAGE_LINK = "rewards manage";
    public static final String REWARD_NAME = "fwhtrk.rewardName";
    /**
     * Same texts as EVENT_REWARD_POINTS, EVENT_REWARD_PRICE and their removed variants near the
     * top.
     */
    public static final String REWARD_POINTS = "fwhtrk.event.rewardPoints";
    public static final String REWARD_POINTS_REMOVE = "fwhtrk.event.rewardPointsRemoved";
    public static final String REWARD_PRICE = "fwhtrk.event.rewardPrice";
    public static final String REWARD_PRICE_REMOVE = "fwhtrk.event.rewardPriceRemoved";
    public static final String REWARD_PRODUCT_ADDED = "reward product click";
    public static final String REWARD_REDEEMED = "fwhtrk.event.rewardRedeemed";
    public static final String REWARD_REMOVED = "fwhtrk.event.rewardRemoved";
    /**
     * Same text as SCADD_EVENTS_KEY_DASHBOARD_FAV. It names the five events ADD_TO_BAG_VALUES_KEY
     * fills, in the same order.
     */
    public static final String SCADD_EVENTS_KEY_CART = "scAdd,event20,event21,event171,event172,event173";
    public static final String SCADD_EVENTS_KEY_DASHBOARD_FAV = "scAdd,event20,event21,event171,event172,event173";
    /**
     * Names the five removal events in the order REMOVE_FROM_CART and QUICK_ADD_ON_KEY_REMOVE fill
     * them.
     */
    public static final String SCADD_REMOVE_EVENTS = "scRemove,event22,event23,event177,event178,event179";
    public static final String SCAN_CTA_NAME = "rewards:scan at register";
    public static final String SCAN_IN_CTA_NAME = "rewards:scan in restaurant";
    public static final String SCAN_IN_QR_CODE_TRACKING_LABEL = "scan in restaurant";
    public static final String SCAN_IN_RESTAURANT_CTA_NAME = "rewards:scan in restaurant";
    public static final String SCAN_IN_RESTAURANT_QR_CODE_TRACKING_LABEL = "scan in restaurant";
    public static final String SCAN_QR_CODE_TRACKING_LABEL = "scan at register";
    /**
     * Names events 159, 160, 185, 186 and 187, in the order of the event slots in
     * CONTINUE_CHECKOUT_PRODUCT_KEY.
     */
    public static final String SCCHECKOUT_EVENTS_KEY = "scCheckout,event159,event160,event185,event186,event187";
    /**
     * Names events 189, 190, 182, 183 and 184, in the order QUICK_ADD_ON_KEY and
     * ADDED_TO_BAG_VALUES_KEY1 fill them.
     */
    public static final String SCVIEW_KEY = "scView,event189,event190,event182,event183,event184";
    public static final String SECTION_MIAM = "miam";
    public static final String SELECT_LOCATION_PAGE_NAME = "select location";
    public static final String SIGN_OUT_CTA = "sign out";
    public static final String SLIDER_DECREASE_POINTS = "slider decrease points";
    public static final String SLIDER_INCREASE_POINTS = "slider increase points";
    public static final String START_A_NEW_ORDER = "start a new order";
    public static final String START_ORDER_CLICK_TRACKING_LABEL = "dashboard page:find a restaurant";
    public static final String STATE_ACCOUNT_ABOUT = "account:about";
    public static final String STATE_ACCOUNT_ACCESSIBILITY_CTA = "account:legal:accessibility";
    public static final String STATE_ACCOUNT_MOBILE_ORDER_TOU = "account:legal:mobile order terms of use";
    public static final String STATE_ACCOUNT_PAGE_NAME = "account details";
    public static final String STATE_ACCOUNT_PP = "account:legal:privacy statement";
    public static final String STATE_ACCOUNT_SUBWAY_REWARDS_TOC = "account:legal:zestmark rewards terms of use";
    /**
     * Uses "about" and the word "and", so unlike the legal page names above it, it is not
     * ACCOUNT_LEGAL plus APP_WEBSITE_TERMS_OF_USE.
     */
    public static final String STATE_ACCOUNT_TOU = "account:about:app and website terms of use";
    public static final String STATE_ADD_PAYMENT_METHOD = "account:add a payment method";
    public static final String STATE_ALLOW_LOCATION = "location:find your zestmark:allow location access";
    public static final String STATE_BAG = "order summary";
    public static final String STATE_CATEGORY = "category";
    public static final String STATE_CATEGORY_TAB = "category tab";
    public static final String STATE_CATEGORY_TRY_SOMETHING_ELSE = "try something different";
    public static final String STATE_COMM_PREFS = "account:communication preferences";
    public static final String STATE_CONTINUE_EXTRAS = "Continue on Extras";
    public static final String STATE_DEALS_LIST = "promo list page";
    public static final String STATE_GET_HELP = "account:get help";
    /**
     * One %s, so "Cancel Order Answer" gives "account:get help:Cancel Order Answer". The argument
     * keeps its capitals.
     */
    public static final String STATE_GET_HELP_FAQ = "account:get help:%s";
    public static final String STATE_HAMBURGER_MENU = "hamburger";
    public static final String STATE_HAMBURGER_MENU_CATERING = "call for catering popup";
    public static final String STATE_HAMBURGER_MENU_CATERING_CALL_CTA = "call for catering popup:call for catering CTA ";
    public static final String STATE_HAMBURGER_MENU_CATERING_NO_THANKS = "call for catering popup:no thanks CTA";
    public static final String STATE_LIST_RESTAURANT_DETAILS = "location:list view:restaurant details";
    public static final String STATE_LIST_RESTAURANT_VIEW = "location:list view";
    public static final String STATE_LOCATION = "location";
    public static final String STATE_LOCATION_DELIVERY_PREDICTIVE_SEARCH = "delivery predictive search";
    public static final String STATE_LOCATION_PICKUP_PREDICTIVE_SEARCH = "pickup predictive store search";
    public static final String STATE_LOCATION_PICKUP_SEARCH_RESULTS_KEYWORD = "store search";
    public static final String STATE_LOCATION_PREDICTIVE_SEARCH_RESULTS_KEYWORD = "predictive store search";
    public static final String STATE_LOCATION_REFINE_RESULTS = "location:search result:search result refined";
    public static final String STATE_LOCATION_RESTAURANT_DETAILS = "location:restaurant details";
    public static final String STATE_LOCATION_SEARCH_RESULTS = "location:search results";
    public static final String STATE_LOCATION_SEARCH_RESULTS_DIALOG = "select location:pickup option modal";
    public static final String STATE_LOCATION_SEARCH_RESULTS_DIALOG_TRACK_LABLE = "pickup option modal";
    public static final String STATE_LOCATION_SEARCH_RESULTS_DIALOG_WARNING_TEXT = "Pickup available until";
    public static final String STATE_LOG_IN = "account:log in";
    public static final String STATE_LOG_OUT = "log out";
    public static final String STATE_LOYALTY_CARD_QR = "loyalty card QR";
    public static final String STATE_LOYALTY_SCAN_CARD = "loyalty scan card";
    public static final String STATE_MANAGE_REWARDS = "manage rewards";
    public static final String STATE_MANAGE_REWARDS_PAGE = "manage rewards modal";
    public static final String STATE_MAP_RESTAURANT_DETAILS = "location:map view:restaurant details";
    public static final String STATE_MAP_RESTAURANT_VIEW = "select location:pickup map view";
    public static final String STATE_MAP_RESTAURANT_VIEW_TRACKING = "location:map view";
    public static final String STATE_MENU_MY_FAVOURITES = "menu:my favorites";
    public static final String STATE_MENU_OVERVIEW = "menu:overview";
    public static final String STATE_NATIONAL_MENU_OVERVIEW = "national menu:overview";
    public static final String STATE_ORDER_BAG = "order:bag";
    public static final String STATE_ORDER_CHECKOUT = "order checkout";
    public static final String STATE_ORDER_CONFIRMATION = "order confirmation";
    /**
     * One %s after the text of STATE_ADD_PAYMENT_METHOD and a colon, so "credit card" gives
     * "account:add a payment method:credit card".
     */
    public static final String STATE_PAYMENT_METHOD_ADDED = "account:add a payment method:%s";
    /**
     * Two %s slots like STATE_PRODUCT_CUSTOMIZE, with ":nutritional" added, so ("a", "b") gives
     * "product:a:b:customize:nutritional".
     */
    public static final String STATE_PRODUCT_NUTRITIONAL_SCREEN = "product:%s:%s:customize:nutritional";
    public static final String STATE_SURPRISE = "surprise rewards";
    public static final String STATE_YOURS_REWARDS = "account:yours rewards";
    /**
     * Uses a plain apostrophe, unlike the typographic one in the rewards warning messages.
     */
    public static final String STORE_CLOSE_MESSAGE = "We're sorry, this location is not able to take orders at the moment. Please search for another restaurant.";
    public static final String STORE_COUNTRY_KEY = "fwhtrk.storeCountry";
    public static final String STORE_DETAILS_ACTION_EVENT = "fwhtrk.page.event.storeDetails";
    public static final String STORE_DETAILS_LINK = "store details";
    public static final String STORE_DETAIL_PAGE = "store info";
    public static final String STORE_DETAIL_PAGE_CLOSE_CTA = "close";
    /**
     * All lower case, unlike EVENT_PREFIX filled with EVENT_RESTAURANT_DETAILS_VIEWED_KEY.
     */
    public static final String STORE_DETAIL_PAGE_EVENT = "fwhtrk.event.restaurantdetailsviewed";
    public static final String STORE_DETAIL_PAGE_TRACKING_LABLE = "location:store info";
    public static final String STORE_LANGUAGE_KEY = "fwhtrk.storeLanguage";
    public static final String STORE_REGION = "fwhtrk.storeRegion";
    public static final String SUPPLIER_COMPANY_INFORMATION = "supplier company information";
    public static final String TOGGLE_PAGE_NAME = "scan to earn";
    public static final String UPDATE_CART_KEY = "fwhtrk.event.updateCart";
    public static final String UPDATE_MIAM_KEY = "fwhtrk.page.event.MIAMSelected";
    public static final String UPDATE_PHONE_WARNING_EVENT = "fwhtrk.page.event.warningMessage";
    public static final String UPDATE_PHONE_WARNING_MSG = "fwhtrk.page.warningMessage";
    public static final String UPDATE_PROFILE_CTA = "update profile";
    public static final String UPDATE_PROFILE_PAGE_LINK = "missing info:update profile";
    /**
     * Takes seven arguments: String, integral, float, event20 as a float, event21 as an integral
     * number, then eVar33 and eVar34 as Strings. The WITH_RESOURCETYPE version adds an eighth
     * String for eVar65, and UPSELL_INTERIAL_MIAM_WITH_SOURCE_TYPE has the same text as that
     * version.
     */
    public static final String UPSELL_INTERIAL3 = "%s;%d;%.2f;event20=%.2f|event21=%d;eVar33=%s|eVar34=%s";
    public static final String UPSELL_INTERIAL3_WITH_RESOURCETYPE = "%s;%d;%.2f;event20=%.2f|event21=%d;eVar33=%s|eVar34=%s|eVar65=%s";
    public static final String UPSELL_INTERIAL_MIAM_WITH_SOURCE_TYPE = "%s;%d;%.2f;event20=%.2f|event21=%d;eVar33=%s|eVar34=%s|eVar65=%s";
    /**
     * Takes eight arguments, and the seventh, eVar33, is %d. It needs an integral number where
     * UPSELL_INTERTIAL2 takes a String. ":interstitial" is fixed text after the eVar34 value.
     */
    public static final String UPSELL_INTERTIAL = "%s;%s;%d;%.2f;event20=%.2f|event21=%d;eVar33=%d|eVar34=%s:interstitial";
    public static final String UPSELL_INTERTIAL1 = "%s;%s;%d;%.2f;event20=%.2f|event21=%d;eVar23=%s";
    /**
     * Takes eight arguments, with every eVar slot as %s. "bag" as the last argument gives
     * "eVar34=bag:interstitial".
     */
    public static final String UPSELL_INTERTIAL2 = "%s;%s;%d;%.2f;event20=%.2f|event21=%d;eVar33=%s|eVar34=%s:interstitial";
    /**
     * UPSELL_INTERTIAL2 with a ninth String for eVar65. UPSELL_INTERTIAL_WITH_SOURCE_TYPE has the
     * same text.
     */
    public static final String UPSELL_INTERTIAL2_WITH_RESOURCETYPE = "%s;%s;%d;%.2f;event20=%.2f|event21=%d;eVar33=%s|eVar34=%s:interstitial|eVar65=%s";
    /**
     * Takes 27 arguments. It is close to UPSELL_INTERTIAL_MIAM, but puts eVar65, eVar106 and
     * eVar107 before eVar102 and has no eVar47 at the end, so the MIAM argument list cannot be
     * reused for it as is.
     */
    public static final String UPSELL_INTERTIAL_MIAC = "%s;%s;%d;%.2f;event20=%.2f|event21=%d|event171=%.2f|event172=%.2f|event173=%.2f;eVar23=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar108=%s|eVar48=%s";
    /**
     * Same text as ADD_TO_BAG_VALUES_KEY.
     */
    public static final String UPSELL_INTERTIAL_MIAM = "%s;%s;%d;%.2f;event20=%.2f|event21=%d|event171=%.2f|event172=%.2f|event173=%.2f;eVar23=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s";
    public static final String UPSELL_INTERTIAL_WITH_SOURCE_TYPE = "%s;%s;%d;%.2f;event20=%.2f|event21=%d;eVar33=%s|eVar34=%s:interstitial|eVar65=%s";
    public static final String UPSELL_PRODUCT_SELECTED = "upsell product selected";
    public static final String USER_DEALS_KEY = "fwhtrk.user.dealplu";
    public static final String USER_EMAIL_OPTIN = "fwhtrk.user.emailOptIn";
    public static final String USER_GUEST_ID_KEY = "fwhtrk.user.guestID";
    public static final String USER_LOYALTY_ACTIVE_FLAG = "fwhtrk.user.loyaltyActiveFlag";
    public static final String USER_LOYALTY_KEY = "fwhtrk.user.loyaltyID";
    public static final String USER_PROMO_APPLIED = "fwhtrk.event.promoApplied";
    public static final String USER_PROMO_ERROR = "fwhtrk.event.promoError";
    /**
     * Differs from ERROR_MESSAGE_EVENT_KEY only by a lower-case m, so the two are separate keys.
     */
    public static final String USER_PROMO_ERROR_MESSAGE = "fwhtrk.event.errormessage";
    public static final String USER_PROMO_KEY = "fwhtrk.user.promo";
    public static final String USER_PROMO_LIST = "fwhtrk.user.promolist";
    public static final String USER_TIER_CODE = "fwhtrk.user.tierCode";
    /**
     * Same key text as USER_TIER_LEVEL_KEY.
     */
    public static final String USER_TIER_LEVEL = "fwhtrk.user.tierLevel";
    public static final String USER_TIER_LEVEL_KEY = "fwhtrk.user.tierLevel";
    public static final String UX_RENDERED_KEY = "fwhtrk.user.uxRendered";
    public static final String WARNING_MESSAGE_EVENT_KEY = "fwhtrk.page.event.warningMessage";
    public static final String WARNING_MESSAGE_KEY = "fwhtrk.page.warningMessage";
    public static final String WARNING_MSG_EMPTY_PAYMENT_METHOD = "no payment methods in wallet";

    /**
     * Builds a comma separated list of "card type|title|position" entries for the given promotions.
     */
    public static String createPromoListString(ArrayList<BasePromotion> list) {
        // Left empty when the list is null or empty, so those inputs return an empty string rather
        // than null.
        StringBuffer buffer = new StringBuffer();
        if (!CollectionUtils.isNullOrEmpty(list)) {
            // An indexed loop, so the reported position and the last-entry check both come from
            // the same index.
            for (int index = 0; index < list.size(); index++) {
                BasePromotion promotion = list.get(index);
                // Both getters' results are lower-cased with the default locale and are not passed
                // through removeSpecialCharacters, so pipes or commas inside them stay in the
                // output. A null from either getter, or a null element in the list, throws
                // NullPointerException.
                buffer.append(promotion.getCardTypeForAnalytics().toLowerCase());
                buffer.append("|");
                buffer.append(promotion.getTitleForAnalytics().toLowerCase());
                buffer.append("|");
                // Positions are reported starting at 1
                buffer.append(index + 1);
                // Adds the separator after every entry but the last, so two promotions give
                // "a|x|1, b|y|2" with no trailing comma.
                if (index < list.size() - 1) {
                    buffer.append(", ");
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Joins the two parts with a pipe through PAGE_LINK_VALUE, so ("bag", "add to bag") gives
     * "bag|add to bag". A null part prints as "null". The parts are arguments, not the format, so
     * a % inside them is copied unchanged.
     */
    public static String formatPageLinkValue(String left, String right) {
        return String.format(PAGE_LINK_VALUE, left, right);
    }

    /**
     * Puts a semicolon in front through SINGLE_PLU_FORMAT_KEY, so "12345" gives ";12345" and null
     * gives ";null".
     */
    public static String formatPlu(String plu) {
        return String.format(SINGLE_PLU_FORMAT_KEY, plu);
    }

    /**
     * Only the middle part is cleaned; prefix and suffix keep their case and symbols. ("A", "
     * Deal™ 50% ", "B") cleans the middle to "deal 50" and returns "A|deal 50|B". A null middle
     * becomes an empty part, giving "A||B".
     */
    @SuppressLint("DefaultLocale")
    public static String formatUserPromoValue(String prefix, String value, String suffix) {
        return String.format(USER_PROMO_VALUE_FORMAT, prefix, removeSpecialCharacters(value), suffix);
    }

    /**
     * Maps an internal order type to the label reported to analytics.
     */
    public static String modifyOrderTypeForAnalytics(String orderType) {
        // Makes exact, case-sensitive matches on lower-case input: "pickup" gives "In-Store
        // Pickup", while "Pickup" or "" falls through to "n/a". The argument is the receiver of
        // equals, so a null orderType throws NullPointerException. The returned texts are
        // literals, not the ORDER_TYPE constants, so changing those constants does not change this
        // mapping.
        return orderType.equals("pickup") ? "In-Store Pickup"
                : orderType.equals("curbside") ? "Curbside Pickup"
                : orderType.equals("delivery") ? "Delivery" : "n/a";
    }

    /**
     * Strips the restricted special characters, trims and lower-cases the text.
     * Returns an empty string for null or empty input.
     */
    public static String removeSpecialCharacters(String text) {
        // Whitespace-only input passes this check, is trimmed to nothing in the loop, and returns
        // "".
        if (text != null && text.length() > 0) {
            // Visits RESTRICTED_SPECIAL_CHARACTERS in array order. The array is static and shared,
            // and final fixes only the reference, so any code that can reach it could change its
            // entries and so change what every call strips.
            for (String character : RESTRICTED_SPECIAL_CHARACTERS) {
                // Trims before each replacement rather than after the loop, so space left behind
                // when the last array entry is removed stays: "hi !" loses "!" on the final pass
                // and returns "hi ". String.replace removes every occurrence, not only the first.
                text = text.trim().replace(character, "");
            }
            // Lower-cases with the default locale, so results can differ on devices whose locale
            // has special casing rules.
            return text.toLowerCase();
        }
        return "";
    }

    /**
     * Passes Locale.US, so the decimal mark is always a point whatever the device locale. %.2f
     * rounds half up, so 0.125 gives "0.13", 3 gives "3.00" and -1.5 gives "-1.50".
     */
    @SuppressLint("DefaultLocale")
    public static String formatAmount(double amount) {
        return String.format(Locale.US, "%.2f", Double.valueOf(amount));
    }

    /**
     * Each constant pairs a tracking label, every one starting with "hamburger:", with its CTA
     * text. The constructor takes the label first and the CTA second, the reverse of the getter
     * order below.
     */
    public enum HamburgerMenuTrackActionValues {
        HOME("hamburger:home", "home icon"),
        BAG("hamburger:bag", "bag icon"),
        PROFILE_SETTINGS("hamburger:profile settings", "profile settings"),
        PAYMENT_METHODS("hamburger:payment methods", "payment methods"),
        PURCHASE_HISTORY("hamburger:purchase history", "purchase history"),
        RECENT_ORDERS("hamburger:recent orders", "recent orders"),
        SUBWAY_GIFT_CARDS("hamburger:zestmark gift cards", "gift cards"),
        FAVOURITE_ITEMS("hamburger:favorite items", "favorite items"),
        DEALS_FOR_YOU("hamburger:deals for you", "deals for you"),
        SUBWAY_MYWAY_REWARDS("hamburger:zestmark myway rewards", "zestmark myway rewards"),
        FIND_YOUR_SUBWAY("hamburger:find your zestmark", "find your zestmark"),
        CATERING("hamburger:catering", "catering"),
        INGREDIENTS_LIST("hamburger:ingredients list", "ingredients list"),
        HELP("hamburger:help", "help"),
        CONTACT_US("hamburger:contact us", "contact us"),
        LEGAL("hamburger:legal", "legal"),
        ABOUT("hamburger:about", "about"),
        HIGH_CONTRAST_MODE("hamburger:high contrast mode", "high contrast mode"),
        LOGOUT("hamburger:logout", "logout");

        private final String trackingLabel;
        private final String trackActionCTA;

        /**
         * Both parameters are Strings, so swapping the arguments in a constant's declaration would
         * put the CTA text into trackingLabel without any compile error.
         */
        HamburgerMenuTrackActionValues(String trackingLabel, String trackActionCTA) {
            this.trackingLabel = trackingLabel;
            this.trackActionCTA = trackActionCTA;
        }

        public String getTrackActionCTA() {
            return trackActionCTA;
        }

        public String getTrackingLabel() {
            return trackingLabel;
        }
    }

    /**
     * Tracking labels are not unique: the restaurant-info and favorites entries both use
     * "dashboard", so only getCTAName tells them apart. The bag entry's label and CTA equal
     * HEADER_BAG_ICON_CLICKED and BAG_ICON, but are written as separate literals.
     */
    public enum HeatMapForDashboard {
        STATE_HAMBURGER_ON_DASHBOARD("dashboard:hamburger", "hamburger"),
        STATE_BAG_ON_DASHBOARD("header bag icon clicked", "bag icon"),
        STATE_RESTAURANT_INFO_ON_DASHBOARD("dashboard", "restaurant info"),
        STATE_LOYALTY_GRID_ON_DASHBOARD("dashboard:loyalty grid", "loyalty grid"),
        STATE_APPLY_REWARD_ON_DASHBOARD("dashboard:apply reward", "apply reward"),
        STATE_REMOVE_REWARD_ON_DASHBOARD("dashboard:remove reward", "remove reward"),
        STATE_FAVORTITES_ON_DASHBOARD("dashboard", "favorites card"),
        STATE_RECENT_ORDERS_ON_DASHBOARD("dashboard:recent orders", "recent orders");

        private final String trackingLabel;
        private final String ctaname;

        HeatMapForDashboard(String trackingLabel, String ctaname) {
            this.trackingLabel = trackingLabel;
            this.ctaname = ctaname;
        }

        public String getCTAName() {
            return ctaname;
        }

        public String getTrackingLabel() {
            return trackingLabel;
        }
    }

    /**
     * Most labels are the lower-case menu text itself, while some CTA names keep capitals, such as
     * "your Rewards". Only the find entry has a full "bottom nav:more:" path as its label.
     */
    public enum HeatMapForMoreMenu {
        MORE_MENU_SUBWAY_YOURS_REWARDS("your rewards", "your Rewards"),
        MORE_MENU_SUBWAY_MYWAY_REWARDS("myway rewards", "myway Rewards"),
        MORE_MENU_SUBWAY_REWARDS("rewards", "rewards"),
        MORE_MENU_SUBWAY_GIFT_CARDS("gift card", "gift card"),
        MORE_MENU_CATERING("catering", "catering"),
        MORE_MENU_ACCOUNT_INFO("profile & preferences", "profile & preferences"),
        MORE_MENU_PAYMENT_METHODS("payment methods", "payment methods"),
        MORE_MENU_FAVORITES("my favorites", "my favorites"),
        MORE_MENU_RECENT_ORDERS("order history", "order history"),
        MORE_MENU_LOG_OUT("log out", "log out"),
        MORE_MENU_FIND_A_SUBWAY("bottom nav:more:find a zestmark", "Find a Zestmark"),
        MORE_MENU_INGREDIENTS_LIST("ingredients list", "ingredients list"),
        MORE_MENU_HELP("help", "help"),
        MORE_MENU_LEGAL("legal", "legal"),
        MORE_MENU_ABOUT_THIS_APP("about this app", "about this app");

        private final String trackingLabel;
        private final String ctaname;

        HeatMapForMoreMenu(String trackingLabel, String ctaname) {
            this.trackingLabel = trackingLabel;
            this.ctaname = ctaname;
        }

        public String getCTAName() {
            return ctaname;
        }

        public String getTrackingLabel() {
            return trackingLabel;
        }
    }
}
