/*
 * Lists the screens whose load times PageLoadTracker reports, each with the event name sent under
 * event 154 and the distinct numeric id that carries its duration.
 */
package app.util;

public enum ScreenName {

    CUSTOMER_PROFILE("CustomerProfile", 207),
    DASHBOARD("Dashboard", 208),
    ACCOUNT("Account", 209),
    DEALS_LIST("DealsList", 210),
    SCAN_AND_PAY("ScanAndPay", 211),
    CATERING("Catering", 212),
    /**
     * PLACE_ORDER is the only screen PageLoadTracker times in paused segments.
     */
    PLACE_ORDER("PlaceOrder", 213),
    ORDER_DETAILS("OrderDetails", 214),
    DEAL_DETAILS("DealsDetails", 215),
    MENU("Menu", 217),
    SUB_MENU("SubMenu", 218),
    PRODUCT_DETAILS("ProductDetails", 219),
    CART("Cart", 220),
    CHECKOUT("Checkout", 221),
    FAVORITES("Favorites", 222),
    PAYMENT_METHODS("PaymentMethods", 223),
    CHOOSE_PAYMENT_METHOD("ChoosePaymentMethod", 224),
    ADD_GIFT_CARDS("AddGiftCards", 225),
    ADD_BANK_CARD("AddBankCard", 226),
    E_GIFT_CARD_PREVIEW("CydeRoPreview", 228),
    ORDER_HISTORY("OrderHistory", 229),
    STORE_DETAILS("StoreDetails", 230),
    STORE_LOCATOR("StoreLocator", 231),
    GIFT_CARDS_TRANSFER_BALANCE("GiftCardsTransferBalance", 232),
    SEND_E_GIFT_CARD("SendCydeRo", 233),
    PAYMENT_DETAILS("PaymentDetails", 234),
    GIFT_CARD("GiftCards", 235),
    DELIVERY_DETAILS("DeliveryDetails", 238),
    MY_REWARDS("MyRewards", 241),
    MY_STATUS("MyStatus", 242),
    MY_HISTORY("MyHistory", 243),
    SCAN_AT_REGISTER("ScanAtRegister", 244),
    SCAN_CHOOSE_PAYMENT("ScanChoosePayment", 245),
    MENU_TAB("MenuTab", 246),
    ADD_TO_CART("AddToCart", 322),
    GUEST_LOGIN_TAB("GuestLoginTab", 247);

    /**
     * Both fields are final and set only by the constructor, so each constant's name and id are
     * fixed.
     */
    public final String eventName;
    public final int eventId;

    ScreenName(String eventName, int eventId) {
        this.eventName = eventName;
        this.eventId = eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public int getEventId() {
        return eventId;
    }

    /**
     * Overrides only the display text, so name() and valueOf still use the constant names. CART
     * prints as "ScreenLoadTimeEvent{, eventName='Cart'}", without the id.
     */
    @Override
    public String toString() {
        return "ScreenLoadTimeEvent{" +
                ", eventName='" + eventName + '\'' +
                '}';
    }
}
