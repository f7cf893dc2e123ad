// Stand-in server for the app's backends: what the server keeps while it runs (users keyed by the
// bearer token they send, carts and the orders placed from them, gift cards, favourites, e-gift card
// orders).
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StubServer.a;
import static server.StubServer.bool;
import static server.StubServer.cents;
import static server.StubServer.num;
import static server.StubServer.o;
import static server.StubServer.objects;
import static server.StubServer.str;
import static server.StubServer.strings;

final class State {

    Clock clock = Clock.systemUTC();
    final Data data;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Cart> carts = new LinkedHashMap<>();
    final Map<String, GiftCard> giftCards = new LinkedHashMap<>();
    final Set<String> favoriteStores = new LinkedHashSet<>();
    final Map<String, JsonObject> egiftSessions = new LinkedHashMap<>();
    final Map<String, JsonObject> egiftOrders = new LinkedHashMap<>();
    private int counter = 1000;

    State(Data data) {
        this.data = data;
        for (JsonObject g : objects(a(data.root, "giftCards"))) {
            GiftCard c = new GiftCard();
            c.number = str(g, "cardNumber");
            c.pin = str(g, "pin");
            c.balanceCents = cents(num(g, "balance", 0));
            c.currency = str(g, "currency");
            giftCards.put(c.number, c);
        }
        for (JsonObject u : objects(a(data.root, "users"))) {
            User user = newUser(str(u, "token"), u);
            users.put(user.key, user);
        }
    }

    Instant now() {
        return clock.instant();
    }

    synchronized String nextId(String prefix) {
        return prefix + (++counter);
    }

    // ---------------------------------------------------------------------------------------------
    // users

    /**
     * The key a token stands for: a JWT's subject (so a refreshed token keeps the same user),
     * otherwise the whole token. Sign-in itself is a stand-in: the token is trusted as it comes.
     */
    static String userKey(String token) {
        String sub = str(claims(token), "sub", "oid", "guestId");
        return sub != null ? sub : token;
    }

    /** A JWT's claims; none for any other token. */
    static JsonObject claims(String token) {
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]),
                        StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not a JWT: the token is the key
            }
        }
        return new JsonObject();
    }

    /**
     * The caller's user, made on first sight of its token from the data's "newUser" and the ids,
     * names and e-mail that the sign-in service put in the token; a token of a sign-up (claim
     * newUser) is a member that the sign-up enrolled today.
     */
    User user(StubServer.Req req) {
        String token = req.token();
        if (token == null) throw new StubServer.Fail(401, "UNAUTHORIZED", "A bearer token is required");
        return userFor(token);
    }

    User userOrNull(StubServer.Req req) {
        String token = req.token();
        return token == null ? null : userFor(token);
    }

    User userFor(String token) {
        String key = userKey(token);
        User u = users.get(key);
        if (u == null) {
            JsonObject d = o(data.root, "newUser").deepCopy(), claims = claims(token);
            for (String k : new String[] {"guestId", "identityId", "firstName", "lastName", "email"}) {
                if (claims.has(k)) d.add(k, claims.get(k));
            }
            if (bool(claims, "newUser", false)) {
                d.addProperty("loyaltyMember", true);
                d.addProperty("enrollmentDate", LocalDate.now(clock.withZone(java.time.ZoneOffset.UTC)).toString());
            }
            u = newUser(token, d);
            users.put(u.key, u);
        }
        return u;
    }

    User byGuestId(String guestId) {
        for (User u : users.values()) {
            if (u.guestId.equals(guestId)) return u;
        }
        return null;
    }

    private User newUser(String token, JsonObject d) {
        User u = new User();
        u.key = userKey(token);
        u.guestId = str(d, "guestId") != null ? str(d, "guestId") : "G-" + Integer.toHexString(u.key.hashCode() & 0x7fffffff);
        u.identityId = str(d, "identityId") != null ? str(d, "identityId") : "ID-" + u.guestId.substring(2);
        u.firstName = str(d, "firstName");
        u.lastName = str(d, "lastName");
        u.email = str(d, "email");
        u.phone = str(d, "phone");
        u.countryCode = str(d, "countryCode");
        u.dob = str(d, "dob");
        u.loyaltyMember = bool(d, "loyaltyMember", false);
        u.enrollmentDate = str(d, "enrollmentDate");
        if (o(d, "profilePreferences") != null) LoyaltyHandler.merge(u.profilePreferences, o(d, "profilePreferences"));
        u.points = (int) num(d, "points", 0);
        u.lifetimeSpendCents = cents(num(d, "lifetimeSpend", 0));
        for (JsonObject c : objects(a(d, "certificates"))) {
            Cert cert = new Cert();
            cert.serial = str(c, "serialNumber");
            cert.amount = (int) num(c, "amount", 0);
            cert.expiration = str(c, "expirationDate");
            u.certificates.add(cert);
        }
        u.offerIds.addAll(strings(a(d, "offerIds")));
        for (JsonObject p : objects(a(d, "storedPayments"))) {
            Payment pm = new Payment();
            pm.id = str(p, "paymentID");
            pm.cardType = str(p, "cardType");
            pm.lastFour = str(p, "lastFour");
            pm.expiry = str(p, "expiry");
            pm.preferred = bool(p, "preferred", false);
            pm.kind = "card";
            u.payments.add(pm);
        }
        u.giftCards.addAll(strings(a(d, "giftCards")));
        if (o(d, "preferences") != null) LoyaltyHandler.merge(u.preferences, o(d, "preferences"));
        for (JsonObject h : objects(a(d, "history"))) {
            JsonObject e = h.deepCopy();
            e.remove("daysAgo");
            e.addProperty("loyaltyHistoryDate", CartHandler.SLOT.format(now().minus(Duration.ofDays((long) num(h, "daysAgo", 0)))));
            u.history.add(e);
        }
        for (JsonObject p : objects(a(d, "tillPurchases"))) {
            Cart c = new Cart();
            c.userKey = u.key;
            c.storeId = str(p, "storeId");
            c.transactionId = str(p, "transactionId");
            c.paidCents = cents(num(p, "amount", 0));
            c.placedAt = now().minus(Duration.ofDays((long) num(p, "daysAgo", 0)));
            u.tillPurchases.add(c);
        }
        return u;
    }

    // ---------------------------------------------------------------------------------------------
    // carts and orders

    Cart cart(String id) {
        Cart c = id == null ? null : carts.get(id);
        if (c == null) throw new StubServer.Fail(404, "CART_NOT_FOUND", "No cart " + id);
        return c;
    }

    /** An order is a cart that has been paid; looked up by cart id or order number. */
    Cart order(String id) {
        for (Cart c : carts.values()) {
            if (c.orderNumber != null && (id.equals(c.id) || id.equals(c.orderNumber))) return c;
        }
        throw new StubServer.Fail(404, "ORDER_NOT_FOUND", "No order " + id);
    }

    List<Cart> ordersOf(User u) {
        List<Cart> out = new ArrayList<>();
        for (Cart c : carts.values()) {
            if (c.orderNumber != null && u.key.equals(c.userKey)) out.add(c);
        }
        out.sort((x, y) -> y.placedAt.compareTo(x.placedAt));
        return out;
    }

    // ---------------------------------------------------------------------------------------------

    static final class User {
        String key, guestId, identityId, firstName, lastName, email, phone, zip, countryCode, dob, enrollmentDate, preferredGiftCard;
        boolean loyaltyMember;
        int points;
        long lifetimeSpendCents;
        final List<Cert> certificates = new ArrayList<>();
        final Set<String> offerIds = new LinkedHashSet<>();
        final Set<String> usedOfferIds = new LinkedHashSet<>();
        final List<Payment> payments = new ArrayList<>();
        final List<String> giftCards = new ArrayList<>();
        /** Loyalty history entries, newest first (LoyaltyHistory shape). */
        final List<JsonObject> history = new ArrayList<>();
        /** Purchases paid at a store's till, which earned no points (no scan): a missing-points claim names one. */
        final List<Cart> tillPurchases = new ArrayList<>();
        /** Preference categories (notifications, scan_to_pay ...) as sent by the app. */
        final JsonObject preferences = new JsonObject();
        /** Privacy and language preferences of the guest profile. */
        final JsonObject profilePreferences = new JsonObject();
        final List<JsonObject> favorites = new ArrayList<>();
        final Map<String, Integer> challengeProgress = new LinkedHashMap<>();

        Cert certificate(String serial) {
            for (Cert c : certificates) {
                if (c.serial.equals(serial)) return c;
            }
            return null;
        }

        Payment payment(String id) {
            for (Payment p : payments) {
                if (p.id.equals(id)) return p;
            }
            return null;
        }
    }

    static final class Cert {
        String serial, expiration;
        int amount;
        boolean redeemed;

        boolean usable(Instant now) {
            return !redeemed && (expiration == null || !Instant.parse(normalizeInstant(expiration)).isBefore(now));
        }
    }

    static final class Payment {
        String id, cardType, lastFour, expiry, kind;
        boolean preferred;
    }

    static final class GiftCard {
        String number, pin, currency;
        long balanceCents;
    }

    static final class Cart {
        String id, userKey, storeId, fulfillmentType, pricingScheme, instructions, region;
        boolean dineIn;
        Instant created, pickupTime;
        JsonObject curbside, delivery;
        long tipsCents;
        Integer maxCerts;
        /** Loyalty points the member turns into money off this cart, as the app asked. */
        JsonObject pointsToRedeem;
        final List<Item> items = new ArrayList<>();
        /** Offers asked for, as sent (offerId, promoCode, offerUri ...). */
        final List<JsonObject> offers = new ArrayList<>();
        final List<String> certSerials = new ArrayList<>();
        // order state, set when paid
        String orderNumber, transactionId, orderType, ackStatus;
        Instant placedAt;
        long paidCents;
        int pointsEarned;
        boolean curbsideArrived;
        final List<JsonObject> payments = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();
        /** The priced cart at payment time, frozen for the order's history. */
        JsonObject receipt;
    }

    static final class Item {
        String id, productId, name;
        int quantity;
        JsonObject analytics;
        /** Chosen options: optionId and portion (0 regular, 0.5 less, 1 more). */
        final List<JsonObject> options = new ArrayList<>();
        /** The combo as sent: comboId (master promotion id) and its items' productIds. */
        JsonObject combo;
    }

    /** Accepts "2099-12-31", "2099-12-31T23:59" and full instants. */
    static String normalizeInstant(String s) {
        if (s.length() == 10) return LocalDate.parse(s).atStartOfDay().toInstant(java.time.ZoneOffset.UTC).toString();
        if (s.length() == 16) return s + ":00Z";
        if (!s.endsWith("Z") && !s.contains("+")) return s + "Z";
        return s;
    }
}
