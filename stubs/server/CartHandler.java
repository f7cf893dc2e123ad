// Stand-in server for the app's backends: carts (items added, updated and removed, priced from the
// menu data, offers and reward certificates applied by their rules, tax and tips), pickup times
// from the store's hours, orders placed from a paid cart with their status and history, reorders
// and favourite items.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.StubServer.a;
import static server.StubServer.arr;
import static server.StubServer.bool;
import static server.StubServer.cents;
import static server.StubServer.empty;
import static server.StubServer.money;
import static server.StubServer.num;
import static server.StubServer.o;
import static server.StubServer.obj;
import static server.StubServer.objects;
import static server.StubServer.str;
import static server.StubServer.strings;

final class CartHandler {

    static final DateTimeFormatter SLOT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(java.time.ZoneOffset.UTC);

    private final StubServer server;
    private final Data data;
    private final State state;

    CartHandler(StubServer server) {
        this.server = server;
        this.data = server.data;
        this.state = server.state;
    }

    void register() {
        server.route("POST", "cart", this::createCart);
        server.route("GET", "cart/{cartId}", r -> cartJson(state.cart(r.param("cartId"))));
        server.route("POST", "cart/{cartId}", this::updateCart);
        server.route("POST", "v3/orders/cart/{cartId}", this::setStore);
        server.route("GET", "v3/orders/cart/{cartId}/items/{cartItemId}", this::cartItemDetail);
        server.route("POST", "v3/orders/cart/items", this::addFavoriteItemToCart);
        server.route("GET", "order/availableTimes/{locationId}", this::availableTimes);
        server.route("POST", "v3/orders/cart/{cartId}/pickuptimes", this::setPickupTime);
        server.route("POST", "v3/orders/cart/{cartId}/instructions", this::addInstructions);
        server.route("DELETE", "v3/orders/cart/{cartId}/instructions", this::removeInstructions);
        server.route("POST", "v2/orders/cart/offers", this::applyPromoCode);
        server.route("GET", "v3/payments/orderstatus/{cartId}", this::orderStatus);
        server.route("GET", "order/{orderId}", r -> orderJson(state.order(r.param("orderId"))));
        server.route("GET", "v3/orders/{cartId}", this::orderDetails);
        server.route("GET", "v3/orders", this::orderHistory);
        server.route("POST", "v3/orders/{cartId}/reorder", this::reorder);
        server.route("GET", "purchase-history", r -> purchaseHistory(r, false));
        server.route("POST", "Order/PurchaseHistoryServices", r -> purchaseHistory(r, false));
        server.route("GET", "recentorders", r -> purchaseHistory(r, "true".equalsIgnoreCase(r.q("includeLoyalty"))));
        server.route("GET", "guest/recent-orders", r -> purchaseHistory(r, false));
        server.route("GET", "RECENT_ORDERS", this::recentOrdersSnaplogic);
        server.route("POST", "order/{orderId}/curbsidePickupNotification", this::curbsideArrived);
        server.route("POST", "SDDSMessageNotification", this::sddsMessage);
        server.route("POST", "order/assign", this::assignGuestOrder);
        server.route("POST", "GetGuestInvitation", this::guestInvitation);
        server.route("POST", "v2/guest/favorites", this::changeFavorites);
        server.route("GET", "v2/guest/favorites", this::favorites);
    }

    // ---------------------------------------------------------------------------------------------
    // cart contents

    private Object createCart(StubServer.Req r) {
        State.User u = state.user(r);
        State.Cart c = new State.Cart();
        c.id = state.nextId("CART-");
        c.userKey = u.key;
        c.created = state.now();
        c.fulfillmentType = "pickup";
        c.region = empty(r.header("aws-preferred-region")) ? "local" : r.header("aws-preferred-region");
        c.orderType = r.header("orderSourceType");
        state.carts.put(c.id, c);
        apply(c, r.jsonObject());
        return obj("cartId", c.id, "awsCreatedRegion", c.region);
    }

    private Object updateCart(StubServer.Req r) {
        State.Cart c = state.cart(r.param("cartId"));
        if (c.orderNumber != null) throw new StubServer.Fail(409, "CART_CLOSED", "Cart " + c.id + " is already an order");
        apply(c, r.jsonObject());
        return cartJson(c);
    }

    /** OrderUpdateStoreBody (locationId) on the v3 path; any other cart field is applied as well. */
    private Object setStore(StubServer.Req r) {
        State.Cart c = state.cart(r.param("cartId"));
        apply(c, r.jsonObject());
        JsonObject out = cartJson(c);
        out.addProperty("status", "OK");
        out.addProperty("messageBody", "Store set to " + c.storeId);
        return out;
    }

    /**
     * Applies a cart body (FreshOrderPickupCartBody, OrderNewCartBody, RemoveCartItemRequest,
     * DineInBody, OrderUpdateStoreBody): store and fulfilment, items added, updated and removed,
     * offers and certificates added and removed, instructions, tips, pickup time.
     */
    void apply(State.Cart c, JsonObject b) {
        String loc = str(b, "locationId");
        if (!empty(loc)) {
            if (data.store(loc) == null) throw new StubServer.Fail(404, "STORE_NOT_FOUND", "No store " + loc);
            c.storeId = loc;
        }
        if (bool(b, "clear", false)) {
            c.items.clear();
        }
        if (str(b, "pricingScheme") != null) c.pricingScheme = str(b, "pricingScheme");
        if (str(b, "fulfillmentType") != null) c.fulfillmentType = str(b, "fulfillmentType").toLowerCase(Locale.ROOT);
        if (b.has("dineIn") && !b.get("dineIn").isJsonNull()) c.dineIn = bool(b, "dineIn", false);
        String instr = str(b, "orderInstructions", "specialInstructions");
        if (instr != null) c.instructions = instr;
        if (b.has("tips") && !b.get("tips").isJsonNull()) {
            long tips = (long) num(b, "tips", 0);
            if (tips < 0) throw new StubServer.Fail(400, "INVALID_TIP", "Tips cannot be negative");
            c.tipsCents = tips;
        }
        if (o(b, "curbside") != null) c.curbside = o(b, "curbside");
        // a delivery update (instructions, tip, contactless) keeps the address and quote the cart was started with
        JsonObject delivery = o(b, "delivery");
        if (delivery != null && c.delivery == null) c.delivery = new JsonObject();
        for (String k : delivery == null ? List.<String>of() : delivery.keySet()) {
            if (!delivery.get(k).isJsonNull()) c.delivery.add(k, delivery.get(k));
        }
        // items: FreshItems {add, update, delete} or RemoveCartItemRequest's Items {addItems, updateItems, deleteItems}
        JsonObject items = o(b, "items");
        List<String> deletes = new ArrayList<>(strings(a(b, "deleteItems")));
        if (items != null) {
            for (JsonObject add : objects(concat(a(items, "add"), a(items, "addItems")))) c.items.add(newItem(c, add));
            for (JsonObject upd : objects(concat(a(items, "update"), a(items, "updateItems")))) updateItem(c, upd);
            deletes.addAll(strings(a(items, "delete")));
            deletes.addAll(strings(a(items, "deleteItems")));
            String past = str(items, "addItemsFromPastOrderId");
            if (past != null) copyItems(state.order(past), c);
        }
        for (String id : deletes) {
            if (!c.items.removeIf(i -> i.id.equals(id))) throw new StubServer.Fail(404, "ITEM_NOT_FOUND", "No cart item " + id);
        }
        // discounts
        JsonObject disc = o(b, "discounts");
        if (disc != null) {
            if (disc.has("maxNumberOfCerts") && !disc.get("maxNumberOfCerts").isJsonNull()) c.maxCerts = (int) num(disc, "maxNumberOfCerts", 0);
            JsonObject offers = o(disc, "offers");
            for (String del : strings(a(offers, "delete"))) {
                c.offers.removeIf(f -> del.equals(str(f, "offerId")) || del.equals(str(f, "offerUri")) || del.equalsIgnoreCase(str(f, "promoCode")));
            }
            for (JsonObject add : objects(a(offers, "add"))) {
                JsonObject offer = findOffer(add);
                if (offer == null) throw new StubServer.Fail(404, "OFFER_NOT_FOUND", "No offer " + add);
                c.offers.removeIf(f -> str(offer, "offerId").equals(str(f, "offerId")));
                c.offers.add(offerRef(offer));
            }
            JsonObject certs = o(disc, "certificates");
            for (String del : strings(a(certs, "delete"))) c.certSerials.remove(del);
            State.User u = state.users.get(c.userKey);
            if (certs == null && disc.has("maxNumberOfCerts") && !disc.get("maxNumberOfCerts").isJsonNull() && u != null) {
                // a number of certificates without their serials: the member's first usable ones are applied
                c.certSerials.clear();
                for (State.Cert cert : u.certificates) {
                    if (cert.usable(state.now()) && c.certSerials.size() < c.maxCerts) c.certSerials.add(cert.serial);
                }
            }
            for (JsonObject add : objects(a(certs, "add"))) {
                String serial = str(add, "serialNumber");
                State.Cert cert = u == null ? null : u.certificate(serial);
                if (cert == null || !cert.usable(state.now())) {
                    throw new StubServer.Fail(400, "CERTIFICATE_NOT_VALID", "Certificate " + serial + " cannot be used");
                }
                if (!c.certSerials.contains(serial)) c.certSerials.add(serial);
            }
            JsonObject points = o(disc, "pointsToRedeem");
            if (points != null && num(points, "convertedPoints", 0) > (u == null ? 0 : u.points)) {
                throw new StubServer.Fail(400, "INSUFFICIENT_POINTS", "Only " + (u == null ? 0 : u.points) + " points to redeem");
            }
            if (disc.has("pointsToRedeem")) c.pointsToRedeem = points != null && num(points, "convertedPoints", 0) > 0 ? points : null;
        }
        String ready = str(b, "expectedReadyTime", "pickupTime");
        if (!empty(ready)) c.pickupTime = checkPickup(store(c), parseTime(ready, store(c)));
    }

    private static JsonArray concat(JsonArray x, JsonArray y) {
        JsonArray out = new JsonArray();
        out.addAll(x);
        out.addAll(y);
        return out;
    }

    JsonObject store(State.Cart c) {
        JsonObject s = data.store(c.storeId);
        if (s == null) throw new StubServer.Fail(400, "STORE_NOT_SET", "Cart " + c.id + " has no store");
        return s;
    }

    /** A cart line from the app's CartItem JSON, checked against the menu and the store's stock. */
    private State.Item newItem(State.Cart c, JsonObject j) {
        State.Item it = new State.Item();
        it.id = state.nextId("ITEM-");
        it.productId = str(j, "productId");
        fill(c, it, j);
        return it;
    }

    private void updateItem(State.Cart c, JsonObject j) {
        String id = str(j, "id", "cartItemId");
        for (State.Item it : c.items) {
            if (it.id.equals(id)) {
                if (str(j, "productId") != null) it.productId = str(j, "productId");
                fill(c, it, j);
                return;
            }
        }
        throw new StubServer.Fail(404, "ITEM_NOT_FOUND", "No cart item " + id);
    }

    private void fill(State.Cart c, State.Item it, JsonObject j) {
        JsonObject product = data.product(it.productId);
        if (product == null) throw new StubServer.Fail(404, "PRODUCT_NOT_FOUND", "No product " + it.productId);
        JsonObject store = data.store(c.storeId);
        if (!Data.inStock(store, it.productId)) throw new StubServer.Fail(409, "OUT_OF_STOCK", str(product, "name") + " is out of stock");
        int qty = (int) num(j, "quantity", it.quantity == 0 ? 1 : it.quantity);
        if (qty < 1 || qty > 99) throw new StubServer.Fail(400, "INVALID_QUANTITY", "Quantity " + qty);
        it.quantity = qty;
        it.name = str(product, "name");
        if (o(j, "analytics") != null) it.analytics = o(j, "analytics");
        if (j.has("options")) {
            it.options.clear();
            Map<String, Integer> perGroup = new LinkedHashMap<>();
            for (JsonObject opt : objects(a(j, "options"))) {
                String oid = str(opt, "optionId", "id");
                Object[] found = data.option(product, oid);
                if (found == null) throw new StubServer.Fail(400, "OPTION_NOT_ALLOWED", oid + " is not an option of " + it.productId);
                perGroup.merge((String) found[0], 1, Integer::sum);
                it.options.add(obj("optionId", oid, "portion", num(opt, "portion", 0), "group", found[0]));
            }
            for (String g : strings(a(product, "modifierGroups"))) {
                JsonObject grp = data.group(g);
                int n = perGroup.getOrDefault(g, 0);
                if (n > num(grp, "max", 1)) throw new StubServer.Fail(400, "TOO_MANY_OPTIONS", n + " " + g + " options, at most " + (int) num(grp, "max", 1));
                if (n < num(grp, "min", 0)) {
                    // a required group left empty takes its default option
                    for (JsonObject opt : objects(a(grp, "options"))) {
                        if (bool(opt, "isDefault", false)) it.options.add(obj("optionId", str(opt, "id"), "portion", 0.0, "group", g));
                    }
                }
            }
        } else if (it.options.isEmpty()) {
            for (String g : strings(a(product, "modifierGroups"))) {
                for (JsonObject opt : objects(a(data.group(g), "options"))) {
                    if (bool(opt, "isDefault", false)) it.options.add(obj("optionId", str(opt, "id"), "portion", 0.0, "group", g));
                }
            }
        }
        JsonObject combo = o(j, "combo");
        if (combo != null && str(combo, "comboId") != null) {
            JsonObject def = data.combo(str(combo, "comboId"));
            if (def == null || !strings(a(def, "mainProductIds")).contains(it.productId)) {
                throw new StubServer.Fail(400, "COMBO_NOT_ALLOWED", "Combo " + str(combo, "comboId") + " is not offered with " + it.productId);
            }
            List<String> chosen = new ArrayList<>();
            for (JsonObject ci : objects(a(combo, "items"))) chosen.add(str(ci, "productId"));
            List<JsonObject> choices = objects(a(def, "choices"));
            if (chosen.size() != choices.size()) throw new StubServer.Fail(400, "COMBO_INCOMPLETE", "Expected " + choices.size() + " combo items");
            for (int i = 0; i < choices.size(); i++) {
                if (upcharge(choices.get(i), chosen.get(i)) < 0) throw new StubServer.Fail(400, "CHOICE_NOT_ALLOWED", chosen.get(i) + " is not choice " + (i + 1));
            }
            it.combo = obj("comboId", str(combo, "comboId"), "productIds", chosen);
        } else if (j.has("combo")) {
            it.combo = null;
        }
    }

    /** The upcharge in cents of a product in a combo choice, -1 when it is not allowed there. */
    private static long upcharge(JsonObject choice, String productId) {
        for (JsonObject g : objects(a(choice, "groups"))) {
            for (JsonObject p : objects(a(g, "products"))) {
                if (str(p, "id").equals(productId)) return cents(num(p, "upcharge", 0));
            }
        }
        return -1;
    }

    private void copyItems(State.Cart from, State.Cart to) {
        for (State.Item old : from.items) {
            if (data.product(old.productId) == null || !Data.inStock(data.store(to.storeId), old.productId)) continue;
            State.Item it = new State.Item();
            it.id = state.nextId("ITEM-");
            it.productId = old.productId;
            it.name = old.name;
            it.quantity = old.quantity;
            it.analytics = old.analytics;
            for (JsonObject o : old.options) it.options.add(o.deepCopy());
            it.combo = old.combo == null ? null : old.combo.deepCopy();
            to.items.add(it);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // offers

    /** A data offer from an Add / PaydiantPromotion / PromoCodeOffer JSON: by id, promo code or offer URI. */
    JsonObject findOffer(JsonObject ref) {
        for (String key : new String[]{"offerId", "promoCode", "offerUri", "offerCampaignUri"}) {
            String v = str(ref, key);
            if (empty(v)) continue;
            JsonObject f = data.offer(v.substring(v.lastIndexOf(':') + 1));
            if (f != null) return f;
        }
        return null;
    }

    static JsonObject offerRef(JsonObject offer) {
        return obj("offerId", str(offer, "offerId"), "promoCode", str(offer, "promoCode"), "offerUri", "urn:offer:" + str(offer, "offerId"),
                "offerCampaignUri", "urn:campaign:" + str(offer, "offerId"));
    }

    /** Why an offer does not apply to this cart now (null when it applies). */
    private String offerProblem(JsonObject offer, State.Cart c, long subtotal, State.User u) {
        Instant now = state.now();
        if (now.isBefore(Instant.parse(State.normalizeInstant(str(offer, "startDate"))))) return "not started";
        if (now.isAfter(Instant.parse(State.normalizeInstant(str(offer, "expirationDate"))))) return "expired";
        String id = str(offer, "offerId");
        if (!"all".equals(str(offer, "audience")) && (u == null || !u.offerIds.contains(id))) return "not offered to this guest";
        if (bool(offer, "oneTime", false) && u != null && u.usedOfferIds.contains(id)) return "already used";
        if (subtotal < cents(num(offer, "minSubtotal", 0))) return "below the minimum order";
        List<String> needs = strings(a(offer, "requiresProductIds"));
        if (!needs.isEmpty() && c.items.stream().noneMatch(i -> needs.contains(i.productId))) return "needs a qualifying item";
        if ("item".equals(str(offer, "type"))) {
            List<String> targets = strings(a(offer, "productIds"));
            if (c.items.stream().noneMatch(i -> targets.contains(i.productId))) return "needs the offered item";
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // pricing

    static final class Priced {
        long subtotal, offerDiscount, certDiscount, tax, tips, deliveryFee, driverTip, total;
        double taxRate;
        final List<JsonObject> lines = new ArrayList<>();
        final Map<String, Long> lineUnit = new LinkedHashMap<>();
        final List<JsonObject> offers = new ArrayList<>();
        final List<JsonObject> certificates = new ArrayList<>();
        final List<State.Cert> usedCerts = new ArrayList<>();
        final List<String> appliedOfferIds = new ArrayList<>();
    }

    Priced price(State.Cart c) {
        Priced p = new Priced();
        JsonObject store = data.store(c.storeId);
        // the store's pricing scheme decides; without a store the one the cart was given
        String scheme = store != null ? MenuHandler.scheme(store) : c.pricingScheme;
        for (State.Item it : c.items) {
            JsonObject product = data.product(it.productId);
            long unit = Data.price(product, scheme);
            JsonArray opts = new JsonArray();
            for (JsonObject chosen : it.options) {
                Object[] found = data.option(product, str(chosen, "optionId"));
                JsonObject opt = (JsonObject) found[1];
                double portion = num(chosen, "portion", 0);
                long price = (bool(opt, "isDefault", false) ? 0 : cents(num(opt, "price", 0))) + (portion > 1.0 ? cents(num(opt, "morePrice", 0)) : 0);
                unit += price;
                JsonObject grp = data.group((String) found[0]);
                opts.add(obj("optionId", str(opt, "id"), "optionName", str(opt, "name"), "portion", portion,
                        "unitPrice", money(price), "totalPrice", money(price * it.quantity), "isAvailable", true, "inStock", true,
                        "modifierGrpId", found[0], "modifierGrpName", str(grp, "name")));
            }
            JsonObject comboJson = null;
            if (it.combo != null) {
                JsonObject def = data.combo(str(it.combo, "comboId"));
                long bundle = cents(num(def, "bundledPrice", 0));
                unit += bundle;
                JsonArray comboItems = new JsonArray();
                List<JsonObject> choices = objects(a(def, "choices"));
                List<String> chosen = strings(a(it.combo, "productIds"));
                for (int i = 0; i < chosen.size(); i++) {
                    long up = upcharge(choices.get(i), chosen.get(i));
                    unit += up;
                    JsonObject cp = data.product(chosen.get(i));
                    comboItems.add(obj("productId", chosen.get(i), "productName", str(cp, "name"), "quantity", 1, "price", money(up),
                            "upcharge", money(up), "isAvailable", true, "inStock", Data.inStock(store, chosen.get(i))));
                }
                comboJson = obj("comboId", str(def, "masterPromotionId"), "comboName", str(def, "name"), "bundledPrice", money(bundle),
                        "excludedFromPricing", false, "items", comboItems);
            }
            long line = unit * it.quantity;
            p.subtotal += line;
            p.lineUnit.put(it.id, unit);
            JsonObject master = data.masterOf(it.productId);
            p.lines.add(obj("id", it.id, "productId", it.productId, "productName", it.name, "description", str(master, "description"),
                    "quantity", it.quantity, "unitPrice", money(unit), "price", money(unit), "totalPrice", money(line),
                    "lineItemPrice", money(unit), "totalLineItemPrice", money(line),
                    "isAvailable", true, "inStock", Data.inStock(store, it.productId), "options", opts, "combo", comboJson,
                    "analytics", it.analytics, "subCategoryName", master == null ? null : categoryName(master)));
        }
        // offers, in the order they were added; together never more than the subtotal
        State.User u = state.users.get(c.userKey);
        for (JsonObject ref : c.offers) {
            JsonObject offer = data.offer(str(ref, "offerId"));
            String problem = offer == null ? "unknown offer" : offerProblem(offer, c, p.subtotal, u);
            long d = 0;
            if (problem == null) {
                String type = str(offer, "type");
                if ("percent".equals(type)) {
                    d = Math.round(p.subtotal * num(offer, "value", 0) / 100.0);
                } else if ("amount".equals(type)) {
                    d = cents(num(offer, "value", 0));
                } else if ("item".equals(type)) {
                    List<String> targets = strings(a(offer, "productIds"));
                    long cheapest = Long.MAX_VALUE;
                    for (State.Item it : c.items) {
                        if (targets.contains(it.productId)) cheapest = Math.min(cheapest, p.lineUnit.get(it.id));
                    }
                    d = Math.round(cheapest * num(offer, "value", 100) / 100.0);
                }
                d = Math.min(d, p.subtotal - p.offerDiscount);
                p.offerDiscount += d;
                p.appliedOfferIds.add(str(offer, "offerId"));
            }
            p.offers.add(obj("offerId", str(ref, "offerId"), "offerUri", str(ref, "offerUri"), "offerCampaignUri", str(ref, "offerCampaignUri"),
                    "promoCode", str(ref, "promoCode"), "offerDescription", offer == null ? problem : str(offer, "description"),
                    "rewardExpirationDate", offer == null ? null : str(offer, "expirationDate"),
                    "applied", problem == null, "discountAmount", money(d), "reason", problem));
        }
        // reward certificates: usable ones, up to the cap, never more than what is left to pay
        int max = c.maxCerts != null ? c.maxCerts : (int) num(data.loyalty(), "maxCertificatesPerOrder", 3);
        for (String serial : c.certSerials) {
            State.Cert cert = u == null ? null : u.certificate(serial);
            boolean ok = cert != null && (cert.usable(state.now()) || c.orderNumber != null) && p.usedCerts.size() < max;
            long d = 0;
            if (ok) {
                d = Math.min(cents(cert.amount), p.subtotal - p.offerDiscount - p.certDiscount);
                p.certDiscount += d;
                p.usedCerts.add(cert);
            }
            p.certificates.add(obj("serialNumber", serial, "amount", cert == null ? 0 : cert.amount, "applied", ok,
                    "expirationDate", cert == null ? null : cert.expiration, "certficateRedeemedValue", String.valueOf(money(d))));
        }
        // the member's other usable certificates are listed for the bag to offer, not applied
        for (State.Cert cert : u == null || c.orderNumber != null ? new ArrayList<State.Cert>() : u.certificates) {
            if (cert.usable(state.now()) && !c.certSerials.contains(cert.serial)) {
                p.certificates.add(obj("serialNumber", cert.serial, "amount", cert.amount, "applied", false, "expirationDate", cert.expiration));
            }
        }
        if (c.pointsToRedeem != null) {
            p.certDiscount += Math.min(cents(num(c.pointsToRedeem, "convertedAmount", 0)), p.subtotal - p.offerDiscount - p.certDiscount);
        }
        long taxable = p.subtotal - p.offerDiscount - p.certDiscount;
        p.taxRate = store == null ? 0 : Data.taxRate(store, c.dineIn);
        p.tax = Math.round(taxable * p.taxRate / 100.0);
        p.tips = c.tipsCents;
        p.deliveryFee = "delivery".equals(c.fulfillmentType) && store != null ? cents(num(store, "deliveryFee", 0)) : 0;
        // the driver's tip the app sends in the cart's delivery, in cents
        p.driverTip = "delivery".equals(c.fulfillmentType) && c.delivery != null ? (long) num(c.delivery, "driverTip", 0) : 0;
        p.total = taxable + p.tax + p.tips + p.deliveryFee + p.driverTip;
        return p;
    }

    private String categoryName(JsonObject master) {
        List<String> ids = strings(a(master, "categoryIds"));
        for (JsonObject cat : data.categories()) {
            if (!ids.isEmpty() && str(cat, "id").equals(ids.get(0))) return str(cat, "name");
        }
        return null;
    }

    /** The app's OrderFreshCartSummaryResponse shape. */
    JsonObject cartJson(State.Cart c) {
        Priced p = price(c);
        JsonObject store = data.store(c.storeId);
        JsonObject location = null;
        if (store != null) {
            JsonObject ad = o(store, "address");
            ZonedDateTime local = state.now().atZone(Data.zone(store));
            location = obj("locationId", c.storeId, "address", obj("streetAddress1", str(ad, "streetAddress1"), "city", str(ad, "city"),
                            "state", str(ad, "state"), "postalCode", str(ad, "postalCode"), "country", str(ad, "country")),
                    "address1", str(ad, "streetAddress1"), "city", str(ad, "city"), "state", str(ad, "state"), "country", str(ad, "country"),
                    "latitude", num(store, "latitude", 0), "longitude", num(store, "longitude", 0),
                    "locationPhoneNumber", str(store, "telephoneNumber"), "locationTimeZone", str(store, "timeZone"),
                    "utcOffset", local.getOffset().getId().replace("Z", "+00:00"));
        }
        State.User u = state.users.get(c.userKey);
        JsonObject customer = u == null ? null : obj("firstName", u.firstName, "lastName", u.lastName, "email", u.email, "phoneNumber", u.phone);
        JsonArray taxes = new JsonArray();
        if (p.tax > 0 || store != null) taxes.add(obj("name", String.format(Locale.US, "Sales tax %.3f%%", p.taxRate), "amount", money(p.tax)));
        JsonObject totals = obj("subTotal", money(p.subtotal), "lineItemSubTotal", money(p.subtotal),
                "discounts", obj("promotionAmount", money(p.offerDiscount), "certificateAmount", money(p.certDiscount)),
                "taxes", taxes, "totalTax", money(p.tax), "tips", money(p.tips),
                "deliveryCharges", p.deliveryFee == 0 ? null : obj("fees", obj("delivery", money(p.deliveryFee), "otherFeesTotal", 0.0),
                        "driverTip", money(p.driverTip), "dspDiscount", 0.0, "amountRequiredToAvoidSmallOrderFee", 0.0),
                "total", money(p.total));
        return obj("cartId", c.id, "countryCode", store == null ? data.country() : str(o(store, "address"), "country"),
                "locationId", c.storeId, "location", location, "customer", customer,
                "pricingScheme", c.pricingScheme != null ? c.pricingScheme : MenuHandler.scheme(store),
                "fulfillmentType", c.fulfillmentType, "dineIn", c.dineIn,
                "expectedReadyTime", c.pickupTime == null ? null : SLOT.format(c.pickupTime),
                "orderInstructions", c.instructions, "curbside", c.curbside, "delivery", delivery(c, store),
                "items", arr(p.lines), "offers", arr(p.offers), "certificates", arr(p.certificates), "pointsToRedeem", c.pointsToRedeem, "totals", totals,
                "payments", arr(c.payments), "orderNumber", c.orderNumber, "receiptShortNumber", c.orderNumber,
                "orderReceivedTime", c.placedAt == null ? null : SLOT.format(c.placedAt),
                "orderStatus", c.orderNumber == null ? null : status(c), "orderType", c.orderType,
                "curbSidePickup", c.curbside != null, "curbSideNotes", c.curbside == null ? null : str(c.curbside, "curbsideInstructions"));
    }

    /**
     * The cart's delivery as sent, with the store's address it is picked up from; once ordered, where it is by the
     * clock: received, preparing until the pickup time, then on the way with the store's driver until delivered.
     */
    private JsonObject delivery(State.Cart c, JsonObject store) {
        if (c.delivery == null) return null;
        JsonObject out = c.delivery.deepCopy();
        JsonObject ad = o(store, "address");
        if (ad != null) out.add("pickupAddress", obj("streetAddressLine1", str(ad, "streetAddress1"), "city", str(ad, "city"),
                "state", str(ad, "state"), "postalCode", str(ad, "postalCode"), "country", str(ad, "country")));
        if (c.orderNumber == null || !"delivery".equals(c.fulfillmentType)) return out;
        Instant now = state.now();
        String status = now.isBefore(c.pickupTime.minus((long) num(store, "prepMinutes", 15), ChronoUnit.MINUTES)) ? "received"
                : now.isBefore(c.pickupTime) ? "preparing"
                : now.isBefore(Instant.parse(str(out, "estimatedDeliveryTime"))) ? "onTheWay" : "delivered";
        out.addProperty("deliveryStatus", status);
        if (status.equals("onTheWay")) {
            out.add("driver", o(store, "driver"));
            out.addProperty("deliveryTrackingURL", server.url() + "delivery/track/" + str(out, "deliveryId"));
        }
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // single items

    private Object cartItemDetail(StubServer.Req r) {
        State.Cart c = state.cart(r.param("cartId"));
        String itemId = r.q("cartItemId") != null ? r.q("cartItemId") : r.param("cartItemId");
        Priced p = price(c);
        for (JsonObject line : p.lines) {
            if (!str(line, "id").equals(itemId)) continue;
            // one body for both readings of this path: the CartItem itself and {results: [CartItemDetail]}
            JsonObject out = line.deepCopy();
            JsonObject product = data.product(str(line, "productId"));
            JsonArray options = new JsonArray();
            for (JsonObject opt : objects(a(line, "options"))) {
                options.add(obj("id", data.optionNumber(product, str(opt, "optionId")), "value", str(opt, "optionId"), "quantity", 1,
                        "choice", str(opt, "optionName")));
            }
            JsonObject combo = o(line, "combo");
            JsonObject selected = null;
            if (combo != null) {
                List<String> ids = new ArrayList<>();
                for (JsonObject ci : objects(a(combo, "items"))) ids.add(str(ci, "productId"));
                selected = obj("id", str(combo, "comboId"), "name", str(combo, "comboName"), "value", String.join(",", ids),
                        "price", num(combo, "bundledPrice", 0));
            }
            out.add("results", arr(List.of(obj("cartItemId", itemId, "name", str(line, "productName"), "quantity", (int) num(line, "quantity", 1),
                    "price", str(line, "totalPrice"), "productID", str(line, "productId"), "options", options, "combo", selected))));
            return out;
        }
        throw new StubServer.Fail(404, "ITEM_NOT_FOUND", "No cart item " + itemId);
    }

    /**
     * OrderAddUpdateItemBody: one product with numeric id, its options as numeric {id, value} (as
     * the item detail gives them) and its combo as {id, value: chosen product ids}.
     */
    private Object addFavoriteItemToCart(StubServer.Req r) {
        JsonObject b = r.jsonObject();
        State.Cart c = state.cart(str(b, "cartId"));
        JsonObject product = data.product(str(b, "productId"));
        if (product == null) throw new StubServer.Fail(404, "PRODUCT_NOT_FOUND", "No product " + str(b, "productId"));
        JsonObject j = obj("productId", str(b, "productId"), "quantity", (int) num(b, "quantity", 1));
        if (b.has("options")) {
            JsonArray opts = new JsonArray();
            for (JsonObject o : objects(a(b, "options"))) {
                String id = data.optionByNumber(product, (int) num(o, "id", 0));
                opts.add(obj("optionId", id != null ? id : str(o, "value"), "portion", 0.0));
            }
            j.add("options", opts);
        }
        JsonObject combo = o(b, "combo");
        if (combo != null) {
            JsonArray items = new JsonArray();
            for (String pid : StoreHandler.splitList(str(combo, "value"))) items.add(obj("productId", pid));
            j.add("combo", obj("comboId", str(combo, "id", "comboId"), "items", items));
        }
        State.Item it = newItem(c, j);
        c.items.add(it);
        Priced p = price(c);
        JsonObject line = p.lines.get(p.lines.size() - 1);
        return obj("results", arr(List.of(obj("cartItemID", it.id, "id", it.id, "productId", it.productId, "name", it.name,
                "quantity", it.quantity, "unitPrice", line.get("unitPrice"), "totalPrice", line.get("totalPrice"), "inStock", true))),
                "returnedResults", 1, "totalResults", 1, "status", "OK");
    }

    // ---------------------------------------------------------------------------------------------
    // pickup times

    /** The earliest pickup: now plus the store's preparation time. */
    private Instant earliest(JsonObject store) {
        return state.now().plus((long) num(store, "prepMinutes", 15), ChronoUnit.MINUTES);
    }

    /** Slots of the first day (today or the next open one, within a week) from the store's hours. */
    List<Instant> slots(JsonObject store, Instant from) {
        ZoneId zone = Data.zone(store);
        Instant earliest = earliest(store);
        if (from != null && from.isAfter(earliest)) earliest = from;
        int step = (int) num(store, "slotMinutes", 15);
        ZonedDateTime first = earliest.atZone(zone);
        for (int d = 0; d < 7; d++) {
            LocalDate date = first.toLocalDate().plusDays(d);
            List<Instant> out = new ArrayList<>();
            for (LocalTime[] span : Data.spans(store, "hours", date.getDayOfWeek())) {
                ZonedDateTime t = date.atTime(span[0]).atZone(zone);
                ZonedDateTime close = span[1] == LocalTime.MAX ? date.plusDays(1).atStartOfDay(zone) : date.atTime(span[1]).atZone(zone);
                while (t.isBefore(close)) {
                    if (!t.toInstant().isBefore(earliest)) out.add(t.toInstant());
                    t = t.plusMinutes(step);
                }
            }
            if (!out.isEmpty()) return out;
        }
        return new ArrayList<>();
    }

    private Object availableTimes(StubServer.Req r) {
        JsonObject store = data.store(r.param("locationId"));
        if (store == null) throw new StubServer.Fail(404, "STORE_NOT_FOUND", "No store " + r.param("locationId"));
        Instant from = null;
        String start = r.q("start");
        if (!empty(start)) {
            try {
                from = parseTime(start, store);
            } catch (StubServer.Fail notATime) {
                from = null; // the app may send its fulfilment type here
            }
        }
        List<String> times = new ArrayList<>();
        // each slot as an instant in UTC, the form the app's pickup time readers parse (order status, curbside, reminder)
        for (Instant t : slots(store, from)) times.add(SLOT.format(t));
        return obj("availableTimes", times, "timestamp", SLOT.format(state.now()), "returnedResults", times.size(), "totalResults", times.size());
    }

    /** ISO instants, "yyyy-MM-dd HH:mm:ss" and "yyyy-MM-dd hh:mm:ss a" (store time). */
    static Instant parseTime(String s, JsonObject store) {
        s = s.trim();
        try {
            return java.time.OffsetDateTime.parse(s).toInstant();
        } catch (RuntimeException ignored) {
            // no offset: below
        }
        try {
            return Instant.parse(s.length() == 16 || (!s.endsWith("Z") && s.contains("T") && !s.contains("+")) ? State.normalizeInstant(s) : s);
        } catch (RuntimeException ignored) {
            // other formats below
        }
        for (String f : new String[]{"yyyy-MM-dd hh:mm:ss a", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                return LocalDateTime.parse(s, DateTimeFormatter.ofPattern(f, Locale.US)).atZone(Data.zone(store)).toInstant();
            } catch (RuntimeException ignored) {
                // next format
            }
        }
        throw new StubServer.Fail(400, "INVALID_TIME", "Unreadable time " + s);
    }

    /** A pickup time must be after the preparation time and inside the store's opening hours. */
    Instant checkPickup(JsonObject store, Instant t) {
        if (t.isBefore(earliest(store).minusSeconds(60))) {
            throw new StubServer.Fail(400, "PICKUP_TOO_EARLY", "Earliest pickup is " + SLOT.format(earliest(store)));
        }
        if (!Data.openAt(store, "hours", t.atZone(Data.zone(store)))) {
            throw new StubServer.Fail(400, "STORE_CLOSED", "The store is closed at " + SLOT.format(t));
        }
        return t;
    }

    private Object setPickupTime(StubServer.Req r) {
        State.Cart c = state.cart(r.param("cartId"));
        String slot = str(r.jsonObject(), "timeSlot", "dateTime");
        if (empty(slot)) throw new StubServer.Fail(400, "TIME_REQUIRED", "timeSlot is required");
        c.pickupTime = checkPickup(store(c), parseTime(slot, store(c)));
        return obj("status", "OK", "messageBody", SLOT.format(c.pickupTime));
    }

    private Object addInstructions(StubServer.Req r) {
        State.Cart c = state.cart(r.param("cartId"));
        JsonObject b = r.jsonObject();
        c.instructions = str(b, "specialInstruction", "description");
        if (bool(b, "csPickup", false) || str(b, "curbsideInstruction") != null) {
            if (c.curbside == null) c.curbside = new JsonObject();
            c.curbside.addProperty("curbsideInstructions", str(b, "curbsideInstruction"));
        }
        return obj("status", "OK", "messageBody", c.instructions);
    }

    private Object removeInstructions(StubServer.Req r) {
        State.Cart c = state.cart(r.param("cartId"));
        c.instructions = null;
        if (c.curbside != null) c.curbside.remove("curbsideInstructions");
        return obj("status", "OK");
    }

    /** ApplyPromoCodeRequest: each promo code is looked up, checked against the cart and added. */
    private Object applyPromoCode(StubServer.Req r) {
        JsonObject b = r.jsonObject();
        State.Cart c = state.cart(str(b, "cartId"));
        List<JsonObject> asked = objects(a(b, "offers"));
        if (asked.isEmpty() && str(b, "promoCode") != null) asked.add(b);
        JsonArray out = new JsonArray();
        for (JsonObject ref : asked) {
            JsonObject offer = findOffer(ref);
            if (offer == null) throw new StubServer.Fail(400, "INVALID_PROMO_CODE", "Unknown promo code " + str(ref, "promoCode"));
            Priced before = price(c);
            String problem = offerProblem(offer, c, before.subtotal, state.users.get(c.userKey));
            if (problem != null && (problem.equals("expired") || problem.equals("not started") || problem.equals("already used")
                    || problem.equals("not offered to this guest"))) {
                throw new StubServer.Fail(400, "PROMO_CODE_NOT_VALID", "Promo code " + str(ref, "promoCode") + ": " + problem);
            }
            c.offers.removeIf(f -> str(offer, "offerId").equals(str(f, "offerId")));
            c.offers.add(offerRef(offer));
        }
        Priced p = price(c);
        for (JsonObject f : p.offers) {
            out.add(obj("offerID", str(f, "offerId"), "offerCampaignUri", str(f, "offerCampaignUri"), "offerUri", str(f, "offerUri"),
                    "rewardType", "OFFER", "offerDescription", str(f, "offerDescription"), "applied", bool(f, "applied", false)));
        }
        return obj("results", arr(List.of(obj("cartID", c.id, "offers", out, "total", money(p.total),
                "promotionAmount", money(p.offerDiscount)))), "totalResults", "1", "returnedResults", "1", "timestamp", state.now().toString());
    }

    // ---------------------------------------------------------------------------------------------
    // orders

    /**
     * Turns a paid cart into an order: its number, the time it was received, its pickup time (the
     * first slot when none was chosen), the redeemed certificates and used offers, and loyalty.
     */
    void place(State.Cart c, State.User payer, Priced p, long paidCents, JsonObject payment) {
        JsonObject store = store(c);
        if (c.items.isEmpty()) throw new StubServer.Fail(400, "CART_EMPTY", "Cart " + c.id + " has no items");
        if (c.pickupTime == null || c.pickupTime.isBefore(earliest(store).minusSeconds(60))) {
            List<Instant> slots = slots(store, null);
            if (slots.isEmpty()) throw new StubServer.Fail(400, "STORE_CLOSED", "No pickup time left this week");
            c.pickupTime = slots.get(0);
        }
        State.User u = state.users.get(c.userKey);
        if (u == null) u = payer;
        c.orderNumber = state.nextId("");
        c.placedAt = state.now();
        c.paidCents = paidCents;
        c.transactionId = state.nextId("TX-");
        if ("delivery".equals(c.fulfillmentType)) {
            int ride = StoreHandler.rideMinutes(store, StoreHandler.deliveryPoint(data, o(c.delivery, "deliveryAddress")));
            c.delivery.addProperty("deliveryId", "DL-" + c.orderNumber);
            c.delivery.addProperty("estimatedPickupTime", SLOT.format(c.pickupTime));
            c.delivery.addProperty("estimatedDeliveryTime", SLOT.format(c.pickupTime.plusSeconds(ride * 60L)));
        }
        c.payments.add(payment);
        for (State.Cert cert : p.usedCerts) cert.redeemed = true;
        for (String id : p.appliedOfferIds) {
            JsonObject offer = data.offer(id);
            if (bool(offer, "oneTime", false)) u.usedOfferIds.add(id);
        }
        server.loyalty().orderPlaced(u, c, p);
        c.receipt = cartJson(c);
    }

    /** OrderInProgress until preparation starts, OrderProcessing until pickup, then OrderComplete. */
    String status(State.Cart c) {
        if (c.ackStatus != null && !c.ackStatus.isEmpty() && !c.ackStatus.equalsIgnoreCase("received")) return c.ackStatus;
        JsonObject store = data.store(c.storeId);
        Instant now = state.now();
        Instant prepStart = c.pickupTime.minus((long) num(store, "prepMinutes", 15), ChronoUnit.MINUTES);
        if (now.isBefore(prepStart)) return "OrderInProgress";
        if (now.isBefore(c.pickupTime)) return "OrderProcessing";
        return "OrderComplete";
    }

    private Object orderStatus(StubServer.Req r) {
        State.Cart c = state.cart(r.param("cartId"));
        if (c.orderNumber == null) return obj("status", "OrderError", "message", "Cart " + c.id + " has not been paid");
        return obj("status", status(c), "orderNumber", c.orderNumber, "message", "Pickup at " + SLOT.format(c.pickupTime),
                "transactionDate", SLOT.format(c.placedAt));
    }

    JsonObject orderJson(State.Cart c) {
        JsonObject out = c.receipt.deepCopy();
        out.addProperty("orderStatus", status(c));
        out.add("delivery", delivery(c, data.store(c.storeId)));
        out.add("payments", arr(c.payments));
        return out;
    }

    /** The app's CartSummary shape (v3 order history). */
    private JsonObject cartSummary(State.Cart c) {
        JsonObject rec = c.receipt;
        JsonObject totals = o(rec, "totals");
        JsonArray items = new JsonArray();
        for (JsonObject line : objects(a(rec, "items"))) {
            JsonObject it = line.deepCopy();
            it.addProperty("cartItemID", str(line, "id"));
            it.addProperty("name", str(line, "productName"));
            JsonObject combo = o(line, "combo");
            it.remove("combo");
            if (combo != null) it.add("combo", a(combo, "items"));
            items.add(it);
        }
        JsonArray taxes = new JsonArray();
        for (JsonObject t : objects(a(totals, "taxes"))) taxes.add(obj("description", str(t, "name"), "amount", num(t, "amount", 0)));
        JsonObject ad = o(o(rec, "location"), "address");
        return obj("cartId", c.id, "creationDate", SLOT.format(c.created), "status", status(c), "items", items,
                "storeID", c.storeId, "orderNumber", c.orderNumber, "trackingNumber", c.transactionId,
                "pickupDate", SLOT.format(c.pickupTime), "subTotal", num(totals, "subTotal", 0), "total", num(totals, "total", 0),
                "offers", a(rec, "offers"), "taxes", taxes, "certificates", a(rec, "certificates"), "isReOrderAllowed", true,
                "storeAddress", ad == null ? null : str(ad, "streetAddress1") + ", " + str(ad, "city"), "dineIn", c.dineIn,
                "notes", c.instructions, "curbSidePickup", c.curbside != null,
                "paymentMethods", arr(c.payments));
    }

    private Object orderDetails(StubServer.Req r) {
        State.Cart c = state.order(r.param("cartId"));
        return obj("results", arr(List.of(cartSummary(c))), "returnedResults", 1, "totalResults", 1, "timestamp", state.now().toString());
    }

    private static final Pattern QUOTED = Pattern.compile("'([^']*)'");

    /** v3/orders: the caller's orders, newest first; a quoted status in $filter narrows them, a number in $orderby caps them. */
    private Object orderHistory(StubServer.Req r) {
        State.User u = state.user(r);
        List<State.Cart> orders = state.ordersOf(u);
        String filter = r.q("$filter");
        if (!empty(filter)) {
            Matcher m = QUOTED.matcher(filter);
            if (m.find()) {
                String want = m.group(1);
                orders.removeIf(c -> !status(c).equalsIgnoreCase(want) && !c.orderNumber.equals(want) && !c.id.equals(want));
            }
        }
        int limit = StoreHandler.intOr(r.q("$orderby"), StoreHandler.intOr(r.q("$top"), orders.size()));
        JsonArray results = new JsonArray();
        for (State.Cart c : orders.subList(0, Math.min(limit, orders.size()))) results.add(cartSummary(c));
        return obj("results", results, "returnedResults", results.size(), "totalResults", orders.size(), "timestamp", state.now().toString());
    }

    /** The app's PurchaseSummary shape. */
    private JsonObject purchaseSummary(State.Cart c, State.User u, boolean withLoyalty) {
        JsonObject rec = c.receipt;
        JsonObject totals = o(rec, "totals");
        JsonObject loc = o(rec, "location");
        JsonObject out = obj("cartId", c.id, "orderNumber", c.orderNumber, "status", status(c), "storeID", c.storeId,
                "locationId", c.storeId, "orderSourceType", c.orderType,
                "location", loc == null ? null : obj("locationId", c.storeId, "address", o(loc, "address"),
                        "locationPhoneNumber", str(loc, "locationPhoneNumber"), "locationTimeZone", str(loc, "locationTimeZone"),
                        "utcOffset", str(loc, "utcOffset")),
                "storeAddress", loc == null ? null : str(loc, "address1") + ", " + str(loc, "city"),
                "items", a(rec, "items"), "lineItemCount", a(rec, "items").size(),
                "orderReceivedTime", SLOT.format(c.placedAt), "creationDate", SLOT.format(c.created),
                "pickupDate", SLOT.format(c.pickupTime), "expectedReadyTime", SLOT.format(c.pickupTime),
                "fulfillmentType", c.fulfillmentType, "orderInstructions", c.instructions,
                "countryCode", str(rec, "countryCode"), "orderType", c.orderType, "lastUpdated", SLOT.format(state.now()),
                "subTotal", num(totals, "subTotal", 0), "total", num(totals, "total", 0),
                "deliveryAddress", c.delivery == null ? null : o(c.delivery, "deliveryAddress"));
        if (withLoyalty && u != null) {
            JsonArray hist = new JsonArray();
            for (JsonObject h : u.history) {
                if (c.orderNumber.equals(str(o(h, "loyaltyHistoryDetails"), "orderId"))) hist.add(h);
            }
            out.add("loyaltyHistory", hist);
        }
        return out;
    }

    private Object purchaseHistory(StubServer.Req r, boolean withLoyalty) {
        State.User u = state.user(r);
        List<State.Cart> orders = state.ordersOf(u);
        int limit = StoreHandler.intOr(r.q("limit"), 10);
        int offset = StoreHandler.intOr(r.q("offset"), 0);
        JsonArray results = new JsonArray();
        for (int i = offset; i < Math.min(orders.size(), offset + limit); i++) results.add(purchaseSummary(orders.get(i), u, withLoyalty));
        int next = offset + results.size();
        return obj("offset", next < orders.size() ? String.valueOf(next) : null, "results", results);
    }

    private Object recentOrdersSnaplogic(StubServer.Req r) {
        State.User u = state.user(r);
        JsonArray orders = new JsonArray();
        for (State.Cart c : state.ordersOf(u)) {
            JsonObject loc = o(c.receipt, "location");
            // this older shape keeps the total as a whole number of cents
            orders.add(obj("orderId", c.id, "receiptShortNumber", c.orderNumber, "orderStatus", status(c), "fulfillmentType", c.fulfillmentType,
                    "expectedReadyTime", SLOT.format(c.pickupTime), "orderReceivedTime", SLOT.format(c.placedAt),
                    "lineItemCount", c.items.size(), "orderInstructions", c.instructions, "total", c.paidCents,
                    "location", loc == null ? null : obj("locationId", c.storeId, "address", o(loc, "address"),
                            "locationPhoneNumber", str(loc, "locationPhoneNumber"), "locationTimeZone", str(loc, "locationTimeZone"),
                            "utcOffset", str(loc, "utcOffset"))));
        }
        return obj("orders", orders);
    }

    /** A new cart at the order's store holding the order's items that are still sold there. */
    private Object reorder(StubServer.Req r) {
        State.User u = state.user(r);
        State.Cart old = state.order(r.param("cartId"));
        State.Cart c = new State.Cart();
        c.id = state.nextId("CART-");
        c.userKey = u.key;
        c.created = state.now();
        c.storeId = old.storeId;
        c.fulfillmentType = old.fulfillmentType;
        c.pricingScheme = old.pricingScheme;
        c.region = old.region;
        copyItems(old, c);
        state.carts.put(c.id, c);
        int missing = old.items.size() - c.items.size();
        return obj("results", arr(List.of(obj("cartId", c.id, "status", missing == 0 ? "Success" : "PartialSuccess",
                "title", "Reorder", "message", c.items.size() + " of " + old.items.size() + " items added"))));
    }

    private Object curbsideArrived(StubServer.Req r) {
        State.Cart c = state.order(r.param("orderId"));
        c.curbsideArrived = true;
        c.messages.add(obj("type", "curbsideArrived", "time", SLOT.format(state.now())));
        return obj("code", 0, "status", "Success", "orderId", c.orderNumber, "message", "The store knows you are here");
    }

    private Object sddsMessage(StubServer.Req r) {
        JsonObject b = r.jsonObject();
        String id = str(b, "orderId", "cartId", "orderNumber");
        if (empty(id)) throw new StubServer.Fail(400, "ORDER_REQUIRED", "orderId is required");
        State.Cart c = state.order(id);
        JsonObject msg = b.deepCopy();
        msg.addProperty("time", SLOT.format(state.now()));
        c.messages.add(msg);
        return obj("code", 0, "status", "Success", "orderId", c.orderNumber, "message", "Message " + c.messages.size() + " delivered");
    }

    /** Moves a guest's order (or cart) to the signed-in caller. */
    private Object assignGuestOrder(StubServer.Req r) {
        State.User u = state.user(r);
        State.Cart c = state.cart(str(r.jsonObject(), "cartId", "orderId", "id"));
        String from = c.userKey;
        c.userKey = u.key;
        return obj("status", "Success", "cartId", c.id, "previousOwner", from.equals(u.key) ? null : "guest");
    }

    private Object guestInvitation(StubServer.Req r) {
        JsonObject b = r.jsonObject();
        String email = str(b, "email", "emailAddress");
        if (empty(email)) throw new StubServer.Fail(400, "EMAIL_REQUIRED", "email is required");
        String invitation = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(
                (email.toLowerCase(Locale.ROOT) + "|" + str(b, "clientId") + "|" + state.now().getEpochSecond()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return obj("invitation", invitation);
    }

    // ---------------------------------------------------------------------------------------------
    // favourite items

    private Object changeFavorites(StubServer.Req r) {
        State.User u = state.user(r);
        JsonObject b = r.jsonObject();
        if (bool(b, "clearAllFavoriteItems", false)) u.favorites.clear();
        JsonObject fav = o(b, "favoriteItems");
        for (String id : strings(a(fav, "delete"))) {
            if (!u.favorites.removeIf(f -> str(f, "favoriteId").equals(id))) throw new StubServer.Fail(404, "FAVORITE_NOT_FOUND", "No favourite " + id);
        }
        for (JsonObject add : objects(a(fav, "add"))) {
            JsonObject item = o(add, "item");
            String pid = str(item, "productId");
            if (data.product(pid) == null) throw new StubServer.Fail(404, "PRODUCT_NOT_FOUND", "No product " + pid);
            u.favorites.add(obj("favoriteId", state.nextId("FAV-"), "name", str(add, "name"), "item", item.deepCopy()));
        }
        return obj("status", "OK", "messageBody", u.favorites.size() + " favourites");
    }

    private Object favorites(StubServer.Req r) {
        State.User u = state.user(r);
        JsonArray out = new JsonArray();
        for (JsonObject f : u.favorites) {
            JsonObject item = o(f, "item").deepCopy();
            JsonObject product = data.product(str(item, "productId"));
            item.addProperty("isAvailable", product != null);
            item.addProperty("inStock", product != null);
            if (product != null) item.addProperty("productName", str(product, "name"));
            item.add("images", new JsonArray()); // the stand-in's products have no pictures, as in its menu
            out.add(obj("favoriteId", str(f, "favoriteId"), "name", str(f, "name"), "isAvailable", String.valueOf(product != null), "item", item));
        }
        return obj("favoriteItems", out);
    }
}
