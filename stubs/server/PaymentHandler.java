// Stand-in server for the app's backends: payment methods kept per user (cards checked by their
// number and expiry, PayPal, gift cards with balances), payments of an order that check the amount
// against the cart's total and the method before the order is placed, and e-gift card orders.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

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

final class PaymentHandler {

    private final StubServer server;
    private final Data data;
    private final State state;
    /** Cards entered on the add-card page, by the token the first add-card step gave (empty until entered). */
    private final java.util.Map<String, JsonObject> cardEntries = new java.util.HashMap<>();

    PaymentHandler(StubServer server) {
        this.server = server;
        this.data = server.data;
        this.state = server.state;
    }

    void register() {
        server.route("GET", "payments", this::wallet);
        server.route("GET", "v3/payments/wallet", this::wallet);
        server.route("POST", "v3/payments", this::addMethod);
        server.route("POST", "v3/payments/add-payment-details-method", this::addMethod);
        server.route("POST", "cardentry/{token}", this::cardEntry);
        server.route("DELETE", "v3/payments", this::removeMethod);
        server.route("POST", "v3/payments/preferred", this::setPreferred);
        server.route("GET", "v3/payments/tenders", r -> obj("tenders", a(data.root, "tenders"), "isNPS", false));
        server.route("GET", "v3/payments/storepaymentmethods/{storeId}", this::storeMethods);
        server.route("GET", "v3/payments/generate-token-get", this::publicKey);
        server.route("GET", "payments/paypaltoken", r -> obj("clientToken", token("PPT")));
        server.route("POST", "v3/payments/orderack", this::orderAck);
        server.route("POST", "v3/payments/svalink", this::linkGiftCard);
        server.route("DELETE", "v3/payments/svalink", this::unlinkGiftCard);
        server.route("GET", "v3/payments/svabalance/{cardNumber}", r -> arr(List.of(balance(giftCard(r.param("cardNumber"))))));
        server.route("GET", "v3/payments/svaget", this::verifyGiftCard);
        server.route("POST", "v3/payments/loadsvastored", this::reloadGiftCard);
        server.route("POST", "v3/payments/addcardvalue", this::addCardValue);
        server.route("POST", "v3/payments/combinebalance", this::combine);
        server.route("POST", "v3/payments/svatransfer", this::transfer);
        server.route("POST", "v3/payments/submit", r -> pay(r, "card"));
        server.route("POST", "v3/payments/submit-details", r -> pay(r, "card"));
        server.route("POST", "v3/payments/submitstored", r -> pay(r, "stored"));
        server.route("POST", "v3/payments/submitstored-details", r -> pay(r, "stored"));
        server.route("POST", "v3/payments/submitgoogle", r -> pay(r, "google"));
        server.route("POST", "v3/payments/submitgoogle-details", r -> pay(r, "google"));
        server.route("POST", "v3/payments/submitpaypal", r -> pay(r, "paypal"));
        server.route("POST", "v3/payments/paypal-detail", r -> pay(r, "paypal"));
        // the gift-card submit path is the one submit path not named above
        server.route("POST", "v3/payments/{submitKind}", r -> {
            if (!r.param("submitKind").startsWith("submit")) throw new StubServer.Fail(404, "NOT_FOUND", r.path() + " is not served");
            return pay(r, "giftcard");
        });
        server.route("POST", "v3/payments/splittender", r -> pay(r, "split"));
        server.route("POST", "v3/payments/pay", this::adyenPaypal);
        server.route("GET", "paypal/approve/{token}", this::approvePaypal);
        // e-gift cards
        server.route("GET", "config", r -> o(o(data.root, "egift"), "config"));
        server.route("GET", "faceplates", this::faceplates);
        server.route("POST", "session", this::egiftSession);
        server.route("POST", "order", this::egiftOrder);
    }

    private String token(String prefix) {
        return prefix + "-" + Long.toHexString(Double.doubleToLongBits(Math.random())) + "-" + state.nextId("");
    }

    // ---------------------------------------------------------------------------------------------
    // wallet

    private Object wallet(StubServer.Req r) {
        State.User u = state.user(r);
        JsonArray stored = new JsonArray();
        int rank = 0;
        List<State.Payment> sorted = new ArrayList<>(u.payments);
        sorted.sort((x, y) -> Boolean.compare(y.preferred, x.preferred));
        for (State.Payment p : sorted) {
            stored.add(obj("paymentID", p.id, "preferred", p.preferred, "paymentType", p.cardType, "description", p.lastFour,
                    "expiry", p.expiry, "rank", ++rank, "scannable", false));
        }
        JsonArray gift = new JsonArray();
        for (String number : u.giftCards) {
            State.GiftCard g = state.giftCards.get(number);
            gift.add(obj("paymentID", g.number, "preferred", number.equals(u.preferredGiftCard), "status", "Active",
                    "balance", obj("availableBalance", money(g.balanceCents), "currency", g.currency)));
        }
        return obj("storedPayments", stored, "giftCards", gift,
                "CVMThreshold", obj("CVV", obj("Pickup", 25.0, "Curbside", 25.0, "Delivery", 25.0, "ThirdParty", 25.0)));
    }

    /** Card type by the number's prefix. */
    static String brand(String number) {
        if (number.startsWith("4")) return "Visa";
        if (number.matches("^(5[1-5]|2(2[2-9]|[3-6]\\d|7[01]|720)).*")) return "Mastercard";
        if (number.matches("^3[47].*")) return "Amex";
        if (number.matches("^(6011|65|64[4-9]).*")) return "Discover";
        if (number.matches("^35.*")) return "JCB";
        return "Unknown";
    }

    static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) return false;
        int sum = 0;
        boolean dbl = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (dbl) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }

    /** Expiry as YearMonth from expiryMonth/expiryYear or "MM/YY", "MMYY", "MM/YYYY". */
    static YearMonth expiry(JsonObject b) {
        String m = str(b, "expiryMonth");
        String y = str(b, "expiryYear");
        String e = str(b, "expiration", "expiry");
        if ((empty(m) || empty(y)) && !empty(e)) {
            String digits = e.replaceAll("\\D", "");
            if (digits.length() == 4) {
                m = digits.substring(0, 2);
                y = digits.substring(2);
            } else if (digits.length() == 6) {
                m = digits.substring(0, 2);
                y = digits.substring(2);
            }
        }
        if (empty(m) || empty(y)) return null;
        int year = Integer.parseInt(y.trim());
        if (year < 100) year += 2000;
        return YearMonth.of(year, Integer.parseInt(m.trim()));
    }

    /** A card number must pass the Luhn check, not be expired, and carry a 3 or 4 digit CVV when one is sent. */
    private String checkCard(JsonObject b) {
        String number = str(b, "cardNumber");
        if (number == null || !luhn(number.replaceAll("\\s", ""))) throw new StubServer.Fail(402, "PAYMENT_DECLINED", "Invalid card number");
        number = number.replaceAll("\\s", "");
        YearMonth exp = expiry(b);
        if (exp == null || exp.isBefore(YearMonth.from(state.now().atZone(ZoneOffset.UTC)))) {
            throw new StubServer.Fail(402, "PAYMENT_DECLINED", "Card expired or expiry missing");
        }
        String cvv = str(b, "cvv2");
        if (cvv != null && !cvv.matches("\\d{3,4}")) throw new StubServer.Fail(402, "PAYMENT_DECLINED", "Invalid security code");
        return number;
    }

    /** BankCardAddBody / AddCardInitBody / PaymentDetailsAddBody (a card) or PaypalAddBody (a nonce). */
    private Object addMethod(StubServer.Req r) {
        State.User u = state.user(r);
        JsonObject b = r.jsonObject();
        if (b.has("returnUrl")) {
            // the first add-card step: the card-entry page on this server, and the token that stores what is entered there
            String token = token("ACT");
            cardEntries.put(token, new JsonObject());
            return obj("redirectUrl", server.url() + "cardentry/" + token, "token", token, "redirectRequired", false);
        }
        if (!empty(str(b, "token"))) {
            JsonObject card = cardEntries.remove(str(b, "token"));
            if (card == null || !card.has("cardNumber")) throw new StubServer.Fail(400, "TOKEN_NOT_VALID", "No card was entered for this token");
            card.addProperty("preferred", bool(b, "preferred", false));
            b = card;
        }
        State.Payment p = new State.Payment();
        p.id = state.nextId("PM-");
        if (!empty(str(b, "cardNumber"))) {
            String number = checkCard(b);
            YearMonth exp = expiry(b);
            p.kind = "card";
            p.cardType = brand(number);
            p.lastFour = number.substring(number.length() - 4);
            p.expiry = String.format(Locale.US, "%02d/%02d", exp.getMonthValue(), exp.getYear() % 100);
            for (State.Payment old : u.payments) {
                if ("card".equals(old.kind) && old.lastFour.equals(p.lastFour) && old.expiry.equals(p.expiry) && old.cardType.equals(p.cardType)) {
                    throw new StubServer.Fail(409, "DUPLICATE_CARD", "This card is already in the wallet");
                }
            }
        } else if (!empty(str(b, "nonce"))) {
            p.kind = "paypal";
            p.cardType = "PayPal";
            p.lastFour = str(b, "cardHolderName") != null ? str(b, "cardHolderName") : "PayPal";
        } else {
            throw new StubServer.Fail(400, "PAYMENT_METHOD_REQUIRED", "A card number or a PayPal nonce is required");
        }
        p.preferred = bool(b, "preferred", false) || u.payments.isEmpty();
        if (p.preferred) u.payments.forEach(x -> x.preferred = false);
        u.payments.add(p);
        return obj("status", "OK", "messageBody", p.id, "paymentID", p.id);
    }

    /** The card-entry page's form (multipart fields cardNumber, cvv, expirationMonth, expirationYear, name), checked and kept for its token. */
    private Object cardEntry(StubServer.Req r) {
        if (!cardEntries.containsKey(r.param("token"))) throw new StubServer.Fail(404, "TOKEN_NOT_FOUND", "No card entry " + r.param("token"));
        String body = r.body;
        JsonObject fields = new JsonObject();
        for (String part : body.split(java.util.regex.Pattern.quote(body.substring(0, Math.max(body.indexOf("\r\n"), 0))))) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"(\\w+)\"[^\\n]*\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n(.*?)\\r?\\n?$", java.util.regex.Pattern.DOTALL).matcher(part);
            if (m.find()) fields.addProperty(m.group(1), m.group(2));
        }
        JsonObject card = obj("cardNumber", str(fields, "cardNumber"), "cvv2", str(fields, "cvv"), "expiryMonth", str(fields, "expirationMonth"),
                "expiryYear", str(fields, "expirationYear"), "cardHolderName", str(fields, "name"));
        checkCard(card);
        cardEntries.put(r.param("token"), card);
        return obj("redirectUrl", "", "outcomeCode", "OK", "outcomeMessage", "Card accepted");
    }

    private Object removeMethod(StubServer.Req r) {
        State.User u = state.user(r);
        String id = str(r.jsonObject(), "paymentID");
        State.Payment p = u.payment(id);
        if (p == null) throw new StubServer.Fail(404, "PAYMENT_NOT_FOUND", "No payment method " + id);
        u.payments.remove(p);
        if (p.preferred && !u.payments.isEmpty()) u.payments.get(0).preferred = true;
        return obj("status", "OK", "messageBody", id + " removed");
    }

    private Object setPreferred(StubServer.Req r) {
        State.User u = state.user(r);
        String id = str(r.jsonObject(), "paymentID");
        State.Payment p = u.payment(id);
        if (p != null) {
            u.payments.forEach(x -> x.preferred = x == p);
            u.preferredGiftCard = null;
        } else if (u.giftCards.contains(id)) {
            u.payments.forEach(x -> x.preferred = false);
            u.preferredGiftCard = id;
        } else {
            throw new StubServer.Fail(404, "PAYMENT_NOT_FOUND", "No payment method " + id);
        }
        return obj("status", "OK", "messageBody", id + " preferred");
    }

    private Object storeMethods(StubServer.Req r) {
        JsonObject s = data.store(r.param("storeId"));
        if (s == null) throw new StubServer.Fail(404, "STORE_NOT_FOUND", "No store " + r.param("storeId"));
        List<String> brands = StubServer.strings(a(s, "paymentBrandsAccepted"));
        return obj("ct", String.join(",", brands), "iur", null);
    }

    /** A fresh RSA public key for encrypting card data. */
    private Object publicKey(StubServer.Req r) throws NoSuchAlgorithmException {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        String key = Base64.getEncoder().encodeToString(gen.generateKeyPair().getPublic().getEncoded());
        return obj("algorithm", "RSA", "expiresInSeconds", 900, "issuedOn", state.now().toEpochMilli(), "publicKey", key,
                "status", "Success", "tokenId", token("KEY"));
    }

    private Object orderAck(StubServer.Req r) {
        JsonObject b = r.jsonObject();
        State.Cart c = state.order(str(b, "cartID", "cartId"));
        c.ackStatus = str(b, "orderStatus");
        return obj("status", "Success", "cartID", c.id, "orderStatus", server.carts().status(c));
    }

    // ---------------------------------------------------------------------------------------------
    // gift cards

    private State.GiftCard giftCard(String number) {
        State.GiftCard g = number == null ? null : state.giftCards.get(number.replaceAll("\\s", ""));
        if (g == null) throw new StubServer.Fail(404, "GIFT_CARD_NOT_FOUND", "No gift card " + number);
        return g;
    }

    private static JsonObject balance(State.GiftCard g) {
        return obj("amount", money(g.balanceCents), "currency", g.currency, "status", "Active", "rate", "1");
    }

    private Object linkGiftCard(StubServer.Req r) {
        State.User u = state.user(r);
        JsonObject b = r.jsonObject();
        State.GiftCard g = giftCard(str(b, "pan"));
        if (!g.pin.equals(str(b, "pin"))) throw new StubServer.Fail(400, "INVALID_PIN", "Wrong PIN for gift card");
        for (State.User other : state.users.values()) {
            if (other != u && other.giftCards.contains(g.number)) throw new StubServer.Fail(409, "GIFT_CARD_LINKED", "Gift card belongs to another guest");
        }
        if (!u.giftCards.contains(g.number)) u.giftCards.add(g.number);
        if (bool(b, "preferred", false)) {
            u.payments.forEach(x -> x.preferred = false);
            u.preferredGiftCard = g.number;
        }
        return obj("status", "OK", "messageBody", g.number);
    }

    private Object unlinkGiftCard(StubServer.Req r) {
        State.User u = state.user(r);
        String pan = str(r.jsonObject(), "pan");
        if (!u.giftCards.remove(pan)) throw new StubServer.Fail(404, "GIFT_CARD_NOT_FOUND", "Gift card " + pan + " is not linked");
        return obj("status", "OK", "messageBody", pan + " unlinked");
    }

    private Object verifyGiftCard(StubServer.Req r) {
        State.GiftCard g = giftCard(r.q("subcardNumber"));
        boolean ok = g.pin.equals(r.q("pin"));
        return obj("status", ok ? "Success" : "Failure", "reason", ok ? null : "Invalid PIN",
                "balanceInquiry", ok ? obj("status", "Success", "receipt", obj("accountId", g.number, "status", "Active",
                        "valueStoreBalances", arr(List.of(balance(g))))) : null);
    }

    /** Loads a linked gift card from a stored payment method. */
    private Object reloadGiftCard(StubServer.Req r) {
        State.User u = state.user(r);
        JsonObject b = r.jsonObject();
        State.GiftCard g = giftCard(str(b, "svaRefNumber"));
        if (!u.giftCards.contains(g.number)) throw new StubServer.Fail(403, "GIFT_CARD_NOT_LINKED", "Gift card is not in the wallet");
        if (u.payment(str(b, "paymentID")) == null) throw new StubServer.Fail(404, "PAYMENT_NOT_FOUND", "No payment method " + str(b, "paymentID"));
        long amount = cents(num(b, "amount", 0));
        if (amount <= 0 || amount > 50000) throw new StubServer.Fail(400, "INVALID_AMOUNT", "Reload between 0.01 and 500.00");
        g.balanceCents += amount;
        // the app reads the reply as a list of balances
        return arr(List.of(obj("status", "Success", "amount", money(g.balanceCents), "currency", g.currency, "transactionID", state.nextId("TX-"))));
    }

    private Object addCardValue(StubServer.Req r) {
        JsonObject b = r.jsonObject();
        State.GiftCard g = giftCard(str(b, "cardNumber"));
        long amount = cents(num(b, "amount", 0));
        if (amount <= 0) throw new StubServer.Fail(400, "INVALID_AMOUNT", "Amount must be positive");
        if (str(b, "currency") != null && !str(b, "currency").equalsIgnoreCase(g.currency)) {
            throw new StubServer.Fail(400, "CURRENCY_MISMATCH", "Card is in " + g.currency);
        }
        g.balanceCents += amount;
        return balance(g);
    }

    private Object combine(StubServer.Req r) {
        State.User u = state.user(r);
        JsonObject b = r.jsonObject();
        State.GiftCard from = giftCard(str(b, "c1n"));
        State.GiftCard to = giftCard(str(b, "c2n"));
        moveBalance(u, from, to);
        return balance(to);
    }

    private Object transfer(StubServer.Req r) {
        State.User u = state.user(r);
        JsonObject b = r.jsonObject();
        State.GiftCard from = giftCard(str(b, "RefNumberFrom"));
        State.GiftCard to = giftCard(str(b, "RefNumberTo"));
        moveBalance(u, from, to);
        return arr(List.of(balance(from), balance(to)));
    }

    private static void moveBalance(State.User u, State.GiftCard from, State.GiftCard to) {
        if (!u.giftCards.contains(from.number) || !u.giftCards.contains(to.number)) {
            throw new StubServer.Fail(403, "GIFT_CARD_NOT_LINKED", "Both gift cards must be in the wallet");
        }
        if (from == to) throw new StubServer.Fail(400, "SAME_CARD", "Pick two different cards");
        if (!from.currency.equals(to.currency)) throw new StubServer.Fail(400, "CURRENCY_MISMATCH", "Cards are in different currencies");
        to.balanceCents += from.balanceCents;
        from.balanceCents = 0;
    }

    // ---------------------------------------------------------------------------------------------
    // paying for an order

    /** An amount field that is a number, or an object with value/amount (minor or major units). */
    private static Long amountCents(JsonObject b, long expected) {
        JsonElement e = b.get("amount");
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            double v = num(o, "value", num(o, "amount", -1));
            if (v < 0) return null;
            // minor units when it reads so, else currency units
            return Math.round(v) == expected && v == Math.rint(v) ? expected : cents(v);
        }
        return cents(e.getAsDouble());
    }

    private static void checkAmount(long paid, long total) {
        if (paid != total) {
            throw new StubServer.Fail(400, "PAYMENT_AMOUNT_MISMATCH",
                    "Amount " + String.format(Locale.US, "%.2f", money(paid)) + " does not match the total " + String.format(Locale.US, "%.2f", money(total)));
        }
    }

    /**
     * Pays a cart: the amount must equal the cart's total and the method must be good (a valid
     * card, a stored method of the caller, a gift card with enough balance, a wallet token); then
     * the order is placed.
     */
    private Object pay(StubServer.Req r, String kind) {
        State.User u = state.user(r);
        JsonObject b = r.jsonObject();
        State.Cart c = state.cart(str(b, "cartID", "cartId"));
        if (c.orderNumber != null) throw new StubServer.Fail(409, "ALREADY_PAID", "Order " + c.orderNumber + " is already paid");
        CartHandler.Priced priced = server.carts().price(c);
        long total = priced.total;
        JsonObject payment;
        List<Runnable> debits = new ArrayList<>();
        if ("split".equals(kind) || ("card".equals(kind) && a(b, "payments").size() > 0)) {
            long sum = 0;
            List<JsonObject> parts = new ArrayList<>();
            for (JsonObject part : objects(a(b, "payments"))) {
                long amt = cents(num(part, "amount", 0));
                if (amt <= 0) throw new StubServer.Fail(400, "INVALID_AMOUNT", "Each part needs a positive amount");
                sum += amt;
                parts.add(tender(u, part, amt, debits));
            }
            checkAmount(sum, total);
            payment = obj("paymentType", "Split", "amount", money(sum), "parts", arr(parts));
        } else {
            Long amt = amountCents(b, total);
            if (amt == null && ("paypal".equals(kind))) amt = total; // PayPal details carry no amount: the approved cart total
            if (amt == null) throw new StubServer.Fail(400, "AMOUNT_REQUIRED", "amount is required");
            checkAmount(amt, total);
            if ("google".equals(kind)) {
                if (empty(str(b, "token")) && o(b, "paymentMethod") == null) throw new StubServer.Fail(402, "PAYMENT_DECLINED", "Missing wallet token");
                payment = obj("paymentType", "GooglePay", "issuer", "GooglePay", "amount", money(amt));
            } else if ("paypal".equals(kind)) {
                if (empty(str(b, "nonce")) && empty(str(b, "payload"))) throw new StubServer.Fail(402, "PAYMENT_DECLINED", "Missing PayPal approval");
                payment = obj("paymentType", "PayPal", "issuer", "PayPal", "amount", money(amt));
            } else if ("giftcard".equals(kind)) {
                payment = tender(u, obj("cardNumber", str(b, "cardNumber"), "cardType", "GiftCard"), amt, debits);
            } else if ("stored".equals(kind)) {
                payment = tender(u, obj("paymentID", str(b, "paymentID")), amt, debits);
            } else {
                payment = tender(u, b, amt, debits);
            }
        }
        debits.forEach(Runnable::run);
        server.carts().place(c, u, priced, total, payment);
        String last4 = str(payment, "cardAccountIdentifier");
        JsonObject out = obj("status", "OK", "cartID", c.id, "orderNumber", c.orderNumber, "trackingNumber", c.transactionId,
                "transactionID", c.transactionId, "transactionDate", CartHandler.SLOT.format(c.placedAt),
                "approvalNumber", "A" + c.transactionId.substring(3), "cardType", str(payment, "issuer"), "creditCardLast4", last4,
                "notes", "Pickup at " + CartHandler.SLOT.format(c.pickupTime), "redirectRequired", false, "resultCode", "Authorised");
        return out;
    }

    /** One tender: a stored method (paymentID), a gift card (enough balance), or a card number. */
    private JsonObject tender(State.User u, JsonObject part, long amount, List<Runnable> debits) {
        String id = str(part, "paymentID");
        String number = str(part, "cardNumber");
        if (!empty(id)) {
            State.Payment p = u.payment(id);
            if (p == null) {
                if (u.giftCards.contains(id)) return tender(u, obj("cardNumber", id), amount, debits);
                throw new StubServer.Fail(402, "PAYMENT_DECLINED", "No payment method " + id + " in the wallet");
            }
            if ("card".equals(p.kind)) {
                String[] mmyy = p.expiry.split("/");
                if (YearMonth.of(2000 + Integer.parseInt(mmyy[1]), Integer.parseInt(mmyy[0])).isBefore(YearMonth.from(state.now().atZone(ZoneOffset.UTC)))) {
                    throw new StubServer.Fail(402, "PAYMENT_DECLINED", "Stored card expired");
                }
            }
            return obj("paymentType", "card".equals(p.kind) ? "CreditCard" : "PayPal", "issuer", p.cardType, "cardAccountIdentifier", p.lastFour,
                    "amount", money(amount), "paymentID", p.id);
        }
        if (empty(number)) throw new StubServer.Fail(400, "PAYMENT_METHOD_REQUIRED", "A payment method is required");
        State.GiftCard g = state.giftCards.get(number.replaceAll("\\s", ""));
        if (g != null) {
            if (g.balanceCents < amount) throw new StubServer.Fail(402, "INSUFFICIENT_BALANCE", "Gift card balance is " + money(g.balanceCents));
            debits.add(() -> g.balanceCents -= amount);
            return obj("paymentType", "GiftCard", "issuer", "GiftCard", "cardAccountIdentifier", g.number.substring(g.number.length() - 4),
                    "amount", money(amount));
        }
        String card = checkCard(part);
        return obj("paymentType", "CreditCard", "issuer", brand(card), "cardAccountIdentifier", card.substring(card.length() - 4),
                "amount", money(amount));
    }

    /** PayPal links the app has begun, by the token of their PayPal approval page: each adds PayPal to its member's wallet. */
    private final java.util.Map<String, Runnable> paypalLinks = new java.util.HashMap<>();

    /**
     * Adyen PayPal: with an order (completeOrder) it pays the cart (amounts summed); else it links PayPal, answering the
     * PayPal page where the member approves it.
     */
    private Object adyenPaypal(StubServer.Req r) {
        State.User u = state.user(r);
        JsonObject b = r.jsonObject();
        String cartId = str(b, "cartID", "cartId");
        if (!bool(b, "completeOrder", true)) {
            State.Payment p = new State.Payment();
            p.kind = "paypal";
            p.cardType = "PayPal";
            p.lastFour = empty(str(o(b, "contactInfo"), "email")) ? "PayPal" : str(o(b, "contactInfo"), "email");
            String token = token("PPL");
            paypalLinks.put(token, () -> {
                p.id = state.nextId("PM-");
                p.preferred = u.payments.isEmpty();
                u.payments.add(p);
            });
            return obj("resultCode", "RedirectShopper", "action", obj("type", "redirect", "method", "GET", "paymentMethodType", "paypal",
                    "url", server.url() + "paypal/approve/" + token));
        }
        State.Cart c = state.cart(cartId);
        CartHandler.Priced priced = server.carts().price(c);
        long sum = 0;
        for (JsonObject pp : objects(a(b, "paypal"))) sum += cents(num(pp, "amount", 0));
        if (sum == 0) sum = priced.total;
        checkAmount(sum, priced.total);
        server.carts().place(c, u, priced, sum, obj("paymentType", "PayPal", "issuer", "PayPal", "amount", money(sum)));
        return obj("resultCode", "Authorised", "status", "OK", "cartID", c.id, "orderNumber", c.orderNumber,
                "transactionDate", CartHandler.SLOT.format(c.placedAt));
    }

    /** The PayPal page's approval: PayPal joins the member's wallet, and the page goes on to the payment service's return page. */
    private Object approvePaypal(StubServer.Req r) {
        Runnable link = paypalLinks.remove(r.param("token"));
        if (link == null) throw new StubServer.Fail(404, "NOT_FOUND", "No PayPal link " + r.param("token"));
        link.run();
        return obj("redirectUrl", "https://redirect.shop.example/paypal?resultCode=Authorised&redirectResult=" + r.param("token"));
    }

    // ---------------------------------------------------------------------------------------------
    // e-gift cards

    private Object faceplates(StubServer.Req r) {
        String lang = r.q("languageCode");
        JsonArray out = new JsonArray();
        for (JsonObject f : objects(a(o(data.root, "egift"), "faceplates"))) {
            if (empty(lang) || lang.toLowerCase(Locale.ROOT).startsWith(str(f, "languageCode"))) out.add(f);
        }
        return out;
    }

    private Object egiftSession(StubServer.Req r) {
        String id = token("EGS");
        state.egiftSessions.put(id, obj("created", state.now().toString()));
        return obj("sessionId", id, "session-id", id, "status", "Success");
    }

    /**
     * Checks the session, the face plates and each card's value, and that the amount is their sum;
     * keeps the order as sent.
     */
    private Object egiftOrder(StubServer.Req r) {
        String session = r.header("session-id");
        if (session == null || !state.egiftSessions.containsKey(session)) throw new StubServer.Fail(401, "SESSION_INVALID", "Unknown session");
        JsonObject b = r.jsonObject();
        JsonObject eg = o(data.root, "egift");
        List<String> plates = new ArrayList<>();
        for (JsonObject f : objects(a(eg, "faceplates"))) {
            for (JsonObject p : objects(a(f, "faceplates"))) plates.add(str(p, "code"));
        }
        long sum = 0;
        List<JsonObject> cards = objects(a(b, "egiftCards"));
        if (cards.isEmpty()) throw new StubServer.Fail(400, "NO_CARDS", "No e-gift cards in the order");
        for (JsonObject card : cards) {
            if (!plates.contains(str(card, "faceplateCode"))) throw new StubServer.Fail(400, "FACEPLATE_NOT_FOUND", "No face plate " + str(card, "faceplateCode"));
            double value = num(card, "faceValue", 0);
            if (value < num(eg, "minAmount", 0) || value > num(eg, "maxAmount", 0)) throw new StubServer.Fail(400, "INVALID_AMOUNT", "Card value " + value);
            if (empty(str(card, "recipientEmail")) && !bool(card, "selfBuy", false)) throw new StubServer.Fail(400, "RECIPIENT_REQUIRED", "Recipient email is required");
            sum += cents(value) * (long) num(card, "quantity", 1);
        }
        checkAmount(cents(num(b, "amount", 0)), sum);
        if (o(b, "creditCard") == null && o(b, "paypal") == null) throw new StubServer.Fail(400, "PAYMENT_METHOD_REQUIRED", "A card or PayPal is required");
        state.egiftSessions.remove(session);
        String number = state.nextId("EG-");
        state.egiftOrders.put(number, b);
        return obj("orderNumber", number, "status", "Success", "amount", money(sum), "currencyCode", str(b, "currencyCode"),
                "cardCount", cards.size());
    }
}
