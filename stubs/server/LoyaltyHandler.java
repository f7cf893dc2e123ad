// Stand-in server for the app's backends: loyalty (points earned by orders, points turned into
// reward certificates, history, wallet, tiers), the guest's offers and promo codes, challenges,
// and the account: profile, preferences and phone number, each kept per user.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.StubServer.a;
import static server.StubServer.arr;
import static server.StubServer.bool;
import static server.StubServer.empty;
import static server.StubServer.money;
import static server.StubServer.num;
import static server.StubServer.o;
import static server.StubServer.obj;
import static server.StubServer.objects;
import static server.StubServer.str;
import static server.StubServer.strings;

final class LoyaltyHandler {

    private final StubServer server;
    private final Data data;
    private final State state;

    LoyaltyHandler(StubServer server) {
        this.server = server;
        this.data = server.data;
        this.state = server.state;
    }

    void register() {
        server.route("GET", "digital-loyalty/v2/points", this::points);
        server.route("GET", "digital-loyalty/v2/certificates", this::certificates);
        server.route("GET", "digital-offers/v2/offers", this::offers);
        server.route("POST", "GuestTransaction/LoyaltyGuestLookupMobileAppService", this::guestLookup);
        server.route("GET", "v2/offers/promoCode/{promocode}", this::voucher);
        server.route("POST", "digital-guest/v2/guest/profile", this::enroll);
        server.route("GET", "digital-guest/v2/guest/profile/{guestId}", r -> profile(self(r, r.param("guestId"))));
        server.route("PATCH", "digital-guest/v2/guest/profile/{guestId}", this::updateProfile);
        server.route("GET", "digital-loyalty/v2/loyalty/{country}/guest/{guestId}/history", this::history);
        server.route("POST", "digital-loyalty/v1/insert-missing-points", this::missingPoints);
        server.route("GET", "digital-loyalty/v3/loyalty/{country}/guest/{guestId}/wallet", r -> wallet(self(r, r.param("guestId"))));
        server.route("GET", "v3/loyalty/wallet", r -> wallet(self(r, r.q("guestId"))));
        server.route("GET", "digital-loyalty/v3/loyalty/{country}/tier/configuration", this::tiers);
        server.route("GET", "UserProfile", this::account);
        server.route("PATCH", "UserProfile", this::updateAccount);
        server.route("GET", "v2/guest/profile", this::findByPhone);
        server.route("POST", "v2/guest/profile/validate/{guestId}", this::validatePhone);
        server.route("PATCH", "v2/preferences/{category}", this::updatePreferences);
        server.route("GET", "preferences", r -> state.user(r).preferences);
        server.route("GET", "v2/preferences", r -> state.user(r).preferences);
        server.route("*", "challenge-reward", this::challenge);
    }

    /** The caller, who must be the guest named (when one is named). */
    private State.User self(StubServer.Req r, String guestId) {
        State.User u = state.user(r);
        if (!empty(guestId) && !guestId.equals(u.guestId)) throw new StubServer.Fail(403, "FORBIDDEN", "Guest " + guestId + " is not the caller");
        return u;
    }

    private static JsonObject ok() {
        return obj("responseCode", "200", "responseMessage", "OK", "responseSuccess", true);
    }

    private JsonObject rules() {
        return data.loyalty();
    }

    // ---------------------------------------------------------------------------------------------
    // points follow orders

    /**
     * Called when an order is paid: members earn points on what they paid for food (after
     * discounts, before tax and tips); redeemed certificates are recorded; every pointsForReward
     * points turn into a certificate; order challenges advance.
     */
    void orderPlaced(State.User u, State.Cart c, CartHandler.Priced p) {
        long food = p.subtotal - p.offerDiscount - p.certDiscount;
        u.lifetimeSpendCents += food;
        String when = CartHandler.SLOT.format(c.placedAt);
        for (State.Cert cert : p.usedCerts) {
            u.history.add(0, entry(when, "REDEEM", c, List.of(reward(cert.amount, "CERTIFICATE", cert.serial))));
        }
        if (u.loyaltyMember) {
            int earned = (int) Math.floor(food / 100.0 * num(rules(), "pointsPerCurrencyUnit", 0));
            c.pointsEarned = earned;
            u.points += earned;
            u.history.add(0, entry(when, "EARN", c, List.of(reward(earned, "POINTS", "base"))));
            convert(u, c);
        }
        for (JsonObject ch : objects(a(data.root, "challenges"))) {
            if ("ORDER".equals(str(ch, "eventCode"))) u.challengeProgress.merge(str(ch, "challengeId"), 1, Integer::sum);
        }
    }

    /** Every pointsForReward points become a certificate worth rewardAmount, up to maxConversions at once. */
    private void convert(State.User u, State.Cart c) {
        int per = (int) num(rules(), "pointsForReward", 0);
        int max = (int) num(rules(), "maxConversions", 1);
        for (int n = 0; per > 0 && u.points >= per && n < max; n++) {
            u.points -= per;
            State.Cert cert = new State.Cert();
            cert.serial = state.nextId("C-");
            cert.amount = (int) num(rules(), "rewardAmount", 0);
            cert.expiration = state.now().plus((long) num(rules(), "certificateValidDays", 30), ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString();
            u.certificates.add(cert);
            u.history.add(0, entry(CartHandler.SLOT.format(state.now()), "CONVERT", null, List.of(reward(-per, "POINTS", "CertConv"),
                    reward(cert.amount, "CERTIFICATE", cert.serial))));
        }
    }

    private static JsonObject reward(int amount, String type, String subType) {
        // as the app reads it: a certificate used in an order is redeemed, anything else earned
        return obj("rewardAmount", amount, "rewardStatus", "CERTIFICATE".equals(type) ? "Redeemed" : "Earned", "rewardType", type, "rewardSubType", subType);
    }

    private static JsonObject entry(String when, String type, State.Cart c, List<JsonObject> rewards) {
        return obj("loyaltyHistoryDate", when, "loyaltyHistoryType", type,
                "loyaltyHistoryDetails", obj("locationId", c == null ? null : c.storeId, "orderId", c == null ? null : c.orderNumber,
                        "orderType", c == null ? null : "DIGITAL", "transactionId", c == null ? null : c.transactionId, "rewards", arr(rewards)));
    }

    private State.User member(StubServer.Req r) {
        State.User u = state.user(r);
        if (!u.loyaltyMember) throw new StubServer.Fail(404, "NOT_ENROLLED", "Guest " + u.guestId + " is not in the loyalty program");
        return u;
    }

    private List<State.Cert> usable(State.User u) {
        List<State.Cert> out = new ArrayList<>();
        for (State.Cert c : u.certificates) {
            if (c.usable(state.now())) out.add(c);
        }
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // loyalty reads

    private Object points(StubServer.Req r) {
        State.User u = member(r);
        JsonArray summaries = arr(List.of(obj("bucketId", 30, "available", u.points, "rewardType", "Points"),
                obj("bucketId", 2, "available", usable(u).size(), "rewardType", "CERTIFICATE")));
        String now = state.now().toString();
        return obj("status", "Success", "dateTime", now, "requestId", state.nextId("REQ-"),
                "loyalty", obj("status", "Success", "responseDetails", ok(), "summaries", summaries, "dateTime", now),
                "GuestList", arr(List.of(guest(u))));
    }

    private Object certificates(StubServer.Req r) {
        State.User u = member(r);
        JsonArray list = new JsonArray();
        for (State.Cert c : usable(u)) {
            list.add(obj("amount", c.amount, "applied", false, "expirationDate", c.expiration, "serialNumber", c.serial));
        }
        return obj("status", "Success", "dateTime", state.now().toString(),
                "certificates", obj("certificatesList", list, "certificateCount", list.size(), "status", "Success", "responseDetails", ok(),
                        "dateTime", state.now().toString()));
    }

    /** Offers the guest can use now: the ones for everybody and the guest's own, not expired or used. */
    List<JsonObject> offersFor(State.User u) {
        List<JsonObject> out = new ArrayList<>();
        Instant now = state.now();
        for (JsonObject f : data.offers()) {
            String id = str(f, "offerId");
            boolean mine = "all".equals(str(f, "audience")) || (u != null && u.offerIds.contains(id));
            if (!mine || (u != null && u.usedOfferIds.contains(id))) continue;
            if (now.isBefore(Instant.parse(State.normalizeInstant(str(f, "startDate"))))
                    || now.isAfter(Instant.parse(State.normalizeInstant(str(f, "expirationDate"))))) continue;
            out.add(f);
        }
        return out;
    }

    /** The app's PaydiantPromotion shape. */
    static JsonObject promotion(JsonObject f, String status) {
        return obj("offerId", str(f, "offerId"), "offerTitle", str(f, "title"), "offerDescription", str(f, "description"),
                "offerDetailedDescription", str(f, "description"), "expirationDate", str(f, "expirationDate"),
                "offerExpirationDateTime", str(f, "expirationDate"), "offerStartDateTime", str(f, "startDate"), "startDate", str(f, "startDate"),
                "promoCode", str(f, "promoCode"), "offerCampaignUri", "urn:campaign:" + str(f, "offerId"), "offerUri", "urn:offer:" + str(f, "offerId"),
                "offerStatus", status, "offerType", str(f, "offerType"), "propositionGuid", str(f, "offerId"),
                "ImagesList", new JsonArray(), "CTAList", a(f, "CTAList"), "LegalDisclaimersList", new JsonArray());
    }

    private Object offers(StubServer.Req r) {
        State.User u = state.user(r);
        JsonArray list = new JsonArray();
        for (JsonObject f : offersFor(u)) list.add(promotion(f, "ACTIVE"));
        return obj("status", "Success", "dateTime", state.now().toString(), "offers", list);
    }

    private static JsonObject guest(State.User u) {
        return obj("memberFirstName", u.firstName, "memberLastName", u.lastName, "guestId", u.guestId);
    }

    private Object guestLookup(StubServer.Req r) {
        state.user(r);
        String id = str(r.jsonObject(), "guestId");
        State.User g = state.byGuestId(id);
        if (g == null) throw new StubServer.Fail(404, "GUEST_NOT_FOUND", "No guest " + id);
        return obj("status", "Success", "dateTime", state.now().toString(), "GuestList", arr(List.of(guest(g))),
                "loyalty", obj("status", g.loyaltyMember ? "Enrolled" : "NotEnrolled", "summaries",
                        arr(List.of(obj("bucketId", 30, "available", g.points, "rewardType", "Points")))));
    }

    private Object voucher(StubServer.Req r) {
        State.User u = state.userOrNull(r);
        JsonObject f = data.offer(r.param("promocode"));
        if (f == null || empty(str(f, "promoCode"))) throw new StubServer.Fail(404, "INVALID_PROMO_CODE", "Unknown promo code " + r.param("promocode"));
        boolean usable = offersFor(u).contains(f);
        String status = usable ? "Valid" : state.now().isAfter(Instant.parse(State.normalizeInstant(str(f, "expirationDate")))) ? "Expired" : "NotEligible";
        // the lookup succeeded; whether the code can be used is the offer's status, as the app reads it
        JsonObject offer = promotion(f, usable ? "ACTIVE" : "INACTIVE");
        return obj("status", "Success", "offer", offer, "eligibility", status, "expirationDate", str(f, "expirationDate"));
    }

    private Object history(StubServer.Req r) {
        State.User u = self(r, r.param("guestId"));
        int days = StoreHandler.intOr(r.q("days"), 90);
        Instant end = empty(r.q("nextStartDate")) ? state.now().plusSeconds(1) : parseDay(r.q("nextStartDate"));
        Instant start = end.minus(days, ChronoUnit.DAYS);
        JsonArray out = new JsonArray();
        boolean older = false;
        for (JsonObject h : u.history) {
            Instant t = Instant.parse(State.normalizeInstant(str(h, "loyaltyHistoryDate")));
            if (!t.isBefore(start) && t.isBefore(end)) out.add(h);
            else if (t.isBefore(start)) older = true;
        }
        return obj("loyaltyHistory", out, "paging", older ? obj("nextDays", days, "nextStartDate", start.toString()) : null);
    }

    private static Instant parseDay(String s) {
        return Instant.parse(State.normalizeInstant(s.length() > 10 && s.charAt(10) == ' ' ? s.replace(' ', 'T') : s));
    }

    /**
     * Missing points: a claim is credited when it names one of the guest's own orders or till
     * purchases (by transaction or order number) with its amount and day, that earned no points.
     */
    private Object missingPoints(StubServer.Req r) {
        State.User u = member(r);
        JsonArray results = new JsonArray();
        JsonElement body = r.json();
        List<JsonObject> claims = body.isJsonArray() ? objects(body.getAsJsonArray()) : List.of(r.jsonObject());
        for (JsonObject claim : claims) {
            String tx = str(claim, "TransactionNum");
            State.Cart found = null;
            List<State.Cart> purchases = new ArrayList<>(state.ordersOf(u));
            purchases.addAll(u.tillPurchases);
            for (State.Cart c : purchases) {
                if (tx != null && (tx.equals(c.transactionId) || tx.equals(c.orderNumber))) found = c;
            }
            String problem = null;
            if (found == null) problem = "No such transaction";
            else if (StubServer.cents(num(claim, "Amount", -1)) != found.paidCents) problem = "Amount does not match";
            else if (!found.placedAt.atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString().equals(str(claim, "TransactionDate"))) problem = "Date does not match";
            else if (found.pointsEarned > 0) problem = "Points already credited";
            if (problem == null) {
                int earned = (int) Math.floor(found.paidCents / 100.0 * num(rules(), "pointsPerCurrencyUnit", 0));
                found.pointsEarned = earned;
                u.points += earned;
                u.history.add(0, entry(CartHandler.SLOT.format(state.now()), "MISSING_TRANSACTION", found, List.of(reward(earned, "POINTS", "MISSING_POINTS"))));
                convert(u, found);
            }
            results.add(obj("TransactionNum", tx, "status", problem == null ? "Credited" : "Rejected", "message", problem));
        }
        boolean all = true;
        for (JsonObject res : objects(results)) all &= "Credited".equals(str(res, "status"));
        return obj("status", obj("code", all ? "0" : "1", "message", all ? "Success" : "Rejected"), "results", results);
    }

    private Object wallet(State.User u) {
        if (!u.loyaltyMember) throw new StubServer.Fail(404, "NOT_ENROLLED", "Guest " + u.guestId + " is not in the loyalty program");
        String currency = str(rules(), "currencyCode");
        JsonArray certs = new JsonArray();
        for (State.Cert c : usable(u)) {
            certs.add(obj("serialNumber", c.serial, "monetaryValue", c.amount, "valueCurrency", currency, "expirationDate", c.expiration));
        }
        double per = num(rules(), "pointsForReward", 1);
        double value = Math.floor(u.points / per) * num(rules(), "rewardAmount", 0);
        List<JsonObject> tiers = objects(a(rules(), "tiers"));
        JsonObject current = tiers.get(0);
        for (JsonObject t : tiers) {
            if (u.lifetimeSpendCents >= StubServer.cents(num(t, "qualifyingSpend", 0))) current = t;
        }
        JsonArray next = new JsonArray();
        for (JsonObject t : tiers) {
            if (num(t, "tierRank", 0) > num(current, "tierRank", 0)) {
                next.add(obj("tierCode", str(t, "tierCode"), "tierRank", (int) num(t, "tierRank", 0),
                        "additionalSpendRequired", money(StubServer.cents(num(t, "qualifyingSpend", 0)) - u.lifetimeSpendCents)));
            }
        }
        String year = LocalDate.now(state.clock.withZone(ZoneOffset.UTC)).withDayOfYear(1).toString();
        String yearEnd = LocalDate.now(state.clock.withZone(ZoneOffset.UTC)).withDayOfYear(1).plusYears(1).minusDays(1).toString();
        return obj("guestId", u.guestId, "status", "Active", "enrollmentDate", u.enrollmentDate, "availableCertificates", certs,
                "availablePoints", obj("balance", u.points, "monetaryValue", value, "valueCurrency", currency,
                        "expirationDate", state.now().plus((long) num(rules(), "pointsValidDays", 365), ChronoUnit.DAYS).truncatedTo(ChronoUnit.DAYS).toString()),
                "currentSpend", obj("totalSpend", money(u.lifetimeSpendCents), "spendCurrency", currency, "startDate", year, "expirationDate", yearEnd),
                "currentTier", obj("tierCode", str(current, "tierCode"), "tierRank", (int) num(current, "tierRank", 0), "startDate", year, "expirationDate", yearEnd),
                "nextTier", next);
    }

    private Object tiers(StubServer.Req r) {
        JsonObject l = rules();
        return obj("currencyCode", str(l, "currencyCode"), "forfeitureSupported", bool(l, "forfeitureSupported", false),
                "increment", (int) num(l, "increment", 0), "loyaltyVendor", str(l, "loyaltyVendor"), "maxConversions", (int) num(l, "maxConversions", 0),
                "pointsForReward", (int) num(l, "pointsForReward", 0), "programCode", str(l, "programCode"),
                "rewardAmount", (int) num(l, "rewardAmount", 0), "tiers", a(l, "tiers"), "unit", str(l, "unit"));
    }

    // ---------------------------------------------------------------------------------------------
    // account and preferences

    /** Joins the loyalty program (GuestProfileBody); names and email in the body fill the profile. */
    private Object enroll(StubServer.Req r) {
        State.User u = state.user(r);
        JsonObject b = r.jsonObject();
        if (u.loyaltyMember) return obj("status", "AlreadyEnrolled", "message", "Guest " + u.guestId + " is already a member");
        u.loyaltyMember = true;
        u.enrollmentDate = LocalDate.now(state.clock.withZone(ZoneOffset.UTC)).toString();
        if (str(b, "firstName") != null) u.firstName = str(b, "firstName");
        if (str(b, "lastName") != null) u.lastName = str(b, "lastName");
        if (str(b, "email") != null) u.email = str(b, "email");
        return obj("status", "Success", "message", "Guest " + u.guestId + " enrolled", "guestId", u.guestId);
    }

    /** The app's AccountPreferencesResponse shape. */
    private Object profile(State.User u) {
        JsonObject p = u.profilePreferences;
        return obj("guestId", u.guestId, "firstName", u.firstName, "lastName", u.lastName, "email", u.email,
                "primaryPhone", u.phone == null ? null : obj("countryCode", "+1", "number", u.phone), "dob", u.dob, "country", u.countryCode,
                "identifiers", o(p, "identifiers"), "preferences", o(p, "preferences"), "privacyPreferences", o(p, "privacyPreferences"),
                "loyalty", obj("status", u.loyaltyMember ? "Enrolled" : "NotEnrolled", "enrollmentDate", u.enrollmentDate,
                        "programCode", str(rules(), "programCode")),
                "sourceCode", "MOBILE");
    }

    private Object updateProfile(StubServer.Req r) {
        State.User u = self(r, r.param("guestId"));
        merge(u.profilePreferences, r.jsonObject());
        return profile(u);
    }

    /** Deep merge: objects merge key by key, anything else replaces. */
    static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement old = into.get(e.getKey());
            if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            else into.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    /** The app's Account shape (capitalised keys). */
    private Object account(StubServer.Req r) {
        State.User u = state.user(r);
        String gid = r.q("guestId");
        if (!empty(gid) && !gid.equals(u.guestId)) throw new StubServer.Fail(403, "FORBIDDEN", "Guest " + gid + " is not the caller");
        JsonArray prefs = new JsonArray();
        JsonObject stored = o(u.profilePreferences, "accountPreferences");
        if (stored != null) {
            for (String k : stored.keySet()) prefs.add(obj("Type", k, "Value", str(stored, k)));
        }
        return obj("GuestId", u.guestId, "IdentityId", u.identityId, "FirstName", u.firstName, "LastName", u.lastName, "Email", u.email,
                "PhoneNumber", u.phone, "MobileNumber", u.phone, "PostalCode", u.zip, "DoB", u.dob, "AddressCountry", u.countryCode,
                "EmailOptIn", bool(u.profilePreferences, "EmailOptIn", false), "SMSOptIn", String.valueOf(bool(u.profilePreferences, "SMSOptIn", false)),
                "LoyaltyActiveFlag", u.loyaltyMember, "Preferences", prefs);
    }

    /** UpdateAccountBody: names, email, phone, birthday, opt-ins and preferences. */
    private Object updateAccount(StubServer.Req r) {
        State.User u = state.user(r);
        JsonObject b = r.jsonObject();
        String gid = str(b, "GuestID");
        if (!empty(gid) && !gid.equals(u.guestId)) throw new StubServer.Fail(403, "FORBIDDEN", "Guest " + gid + " is not the caller");
        String email = str(b, "Email");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new StubServer.Fail(400, "INVALID_EMAIL", "Invalid email " + email);
        if (str(b, "FirstName") != null) u.firstName = str(b, "FirstName");
        if (str(b, "LastName") != null) u.lastName = str(b, "LastName");
        if (email != null) u.email = email;
        if (str(b, "PhoneNumber", "MobileNumber") != null) u.phone = str(b, "PhoneNumber", "MobileNumber");
        if (str(b, "DoB") != null) u.dob = str(b, "DoB");
        if (str(b, "PostalCode") != null) u.zip = str(b, "PostalCode");
        if (str(b, "AddressCountry") != null) u.countryCode = str(b, "AddressCountry");
        if (b.has("LoyaltyActiveFlag") && bool(b, "LoyaltyActiveFlag", false) && !u.loyaltyMember) {
            u.loyaltyMember = true;
            u.enrollmentDate = LocalDate.now(state.clock.withZone(ZoneOffset.UTC)).toString();
        }
        if (b.has("EmailOptIn")) u.profilePreferences.addProperty("EmailOptIn", bool(b, "EmailOptIn", false));
        if (b.has("SMSOptIn")) u.profilePreferences.addProperty("SMSOptIn", bool(b, "SMSOptIn", false));
        JsonObject stored = o(u.profilePreferences, "accountPreferences");
        if (stored == null) u.profilePreferences.add("accountPreferences", stored = new JsonObject());
        for (JsonObject p : objects(a(b, "Preferences"))) stored.addProperty(str(p, "Type"), str(p, "Value"));
        return new StubServer.Reply(200, ok());
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private Object findByPhone(StubServer.Req r) {
        state.user(r);
        String number = digits(StoreHandler.firstNonEmpty(r.q("number"), r.q("searchBy")));
        JsonArray out = new JsonArray();
        for (State.User u : state.users.values()) {
            if (!number.isEmpty() && number.equals(digits(u.phone))) {
                out.add(obj("guestId", u.guestId, "firstName", u.firstName, "lastName", u.lastName, "email", u.email));
            }
        }
        return obj("guests", out, "count", out.size());
    }

    /** A phone number is valid with 10 digits (country code +1) and not held by another guest; a valid one is saved. */
    private Object validatePhone(StubServer.Req r) {
        State.User u = self(r, r.param("guestId"));
        JsonObject b = r.jsonObject();
        JsonObject phone = o(b, "primaryPhone");
        String number = digits(phone != null ? str(phone, "number") : str(b, "number"));
        JsonObject invalid = new JsonObject();
        if (number.length() != 10) invalid.add("primaryPhone", obj("number", number, "message", "Phone numbers have 10 digits"));
        for (State.User other : state.users.values()) {
            if (other != u && number.equals(digits(other.phone))) invalid.add("primaryPhone", obj("number", number, "message", "Phone number belongs to another guest"));
        }
        String email = str(b, "email");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) invalid.add("email", obj("address", email, "message", "Invalid email"));
        boolean valid = invalid.size() == 0;
        if (valid) {
            u.phone = number;
            if (email != null) u.email = email;
        }
        return obj("isValid", valid, "invalidFields", invalid);
    }

    /** UpdatePreferanceBody: "modify" categories merged into the preferences, "delete" keys removed from the category. */
    private Object updatePreferences(StubServer.Req r) {
        State.User u = state.user(r);
        String category = r.param("category");
        JsonObject b = r.jsonObject();
        // "modify" holds the categories by name, as the preferences read back
        JsonObject modify = o(b, "modify");
        if (modify != null) merge(u.preferences, modify);
        JsonObject cat = o(u.preferences, category);
        if (cat == null) u.preferences.add(category, cat = new JsonObject());
        for (String k : strings(a(b, "delete"))) cat.remove(k);
        return u.preferences;
    }

    /** ChallengeRequest: the guest's progress on the challenge; reaching the goal pays its points once. */
    private Object challenge(StubServer.Req r) {
        JsonObject b = r.jsonObject();
        State.User u = empty(str(b, "externalAcctId")) ? state.user(r) : state.byGuestId(str(b, "externalAcctId"));
        if (u == null) u = state.user(r);
        String code = str(b, "eventCode");
        JsonObject ch = null;
        for (JsonObject c : objects(a(data.root, "challenges"))) {
            if (str(c, "challengeId").equals(code) || str(c, "eventCode").equals(code)) ch = c;
        }
        if (ch == null) throw new StubServer.Fail(404, "CHALLENGE_NOT_FOUND", "No challenge " + code);
        String id = str(ch, "challengeId");
        int progress = u.challengeProgress.getOrDefault(id, 0);
        int goal = (int) num(ch, "goalCount", 1);
        String result; // "0" rewarded now, "1" rewarded before, "2" in progress
        if (progress >= goal && !u.challengeProgress.containsKey(id + ":rewarded")) {
            int pts = (int) num(ch, "rewardPoints", 0);
            u.points += pts;
            u.challengeProgress.put(id + ":rewarded", 1);
            u.history.add(0, entry(CartHandler.SLOT.format(state.now()), "CHALLENGE", null, List.of(reward(pts, "POINTS", id))));
            result = "0";
        } else {
            result = u.challengeProgress.containsKey(id + ":rewarded") ? "1" : "2";
        }
        return obj("status", "Success", "response", obj("code", result, "description", str(ch, "name"), "progress", Math.min(progress, goal),
                "goal", goal, "rewardPoints", (int) num(ch, "rewardPoints", 0)));
    }
}
