// Stand-in server for the app's backends: a store's menu, product details with their modifier
// groups and prices, promotions active now, and combo (meal) choices, priced and checked from the
// data file for the asked store.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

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

final class MenuHandler {

    private final StubServer server;
    private final Data data;
    private final State state;

    MenuHandler(StubServer server) {
        this.server = server;
        this.data = server.data;
        this.state = server.state;
    }

    void register() {
        server.route("GET", "v1/menu/complete/{storeId}", this::completeMenu);
        server.route("GET", "v3/stores/{storeId}/menu", this::storeMenu);
        server.route("GET", "v3/stores/{storeId}/products/{productId}", this::productDetail);
        server.route("GET", "v3/stores/{storeId}/productclasses/{groupId}/{classId}", this::productClasses);
        server.route("GET", "v2/catalog/{countryCode}/component/{component}", this::nationalMenu);
        server.route("GET", "v1/nutritional-rounding-rules/{countryCode}", this::roundingRules);
        server.route("GET", "v1/menu/{locationId}/promotion", this::promotions);
        server.route("GET", "v1/menu/{locationId}/product/{productIds}/combos", r -> combos(r, List.of(r.param("productIds"))));
        server.route("GET", "v1/menu/{locationId}/product/combos", this::combosForMany);
        server.route("GET", "v1/menu/{locationId}/product/{productIds}/combo/{masterPromotionId}/nextchoice", this::nextChoice);
        server.route("GET", "v1/menu/{locationId}/product/{productIds}/combo/{masterPromotionId}/validate", this::validateCombo);
    }

    private JsonObject store(String id) {
        JsonObject s = data.store(id);
        if (s == null) throw new StubServer.Fail(404, "STORE_NOT_FOUND", "No store " + id);
        return s;
    }

    static String culture(StubServer.Req r) {
        String c = r.header("culture");
        if (empty(c)) c = r.q("lang");
        return empty(c) ? "en-US" : c;
    }

    private static JsonArray translations(String culture, String name, String description) {
        return arr(List.of(obj("culture", culture, "displayName", name, "productDescription", description, "shortDescription", description,
                "images", new JsonArray())));
    }

    private static JsonArray prices(JsonObject product, String scheme) {
        return arr(List.of(obj("price", money(Data.price(product, scheme)), "pricingScheme", Integer.valueOf(scheme == null ? "1" : scheme))));
    }

    static String scheme(JsonObject store) {
        return store == null ? "1" : str(store, "pricingScheme");
    }

    /** Categories the store serves: breakfast ones only where the store has breakfast. */
    private List<JsonObject> categoriesFor(JsonObject store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : data.categories()) {
            if (bool(c, "breakfast", false) && store != null && !bool(o(store, "features"), "hasBreakfast", false)) continue;
            out.add(c);
        }
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // menus

    private JsonObject category(JsonObject c, JsonObject store, String culture) {
        JsonArray masters = new JsonArray();
        int order = 0;
        for (String mid : strings(a(c, "masterProductIds"))) {
            JsonObject m = data.master(mid);
            if (m == null) continue;
            JsonObject products = new JsonObject();
            boolean anyInStock = false;
            for (JsonObject p : objects(a(m, "products"))) {
                JsonArray groups = new JsonArray();
                for (String g : strings(a(p, "modifierGroups"))) {
                    JsonObject grp = data.group(g);
                    JsonArray opts = new JsonArray();
                    for (JsonObject opt : objects(a(grp, "options"))) opts.add(obj("id", str(opt, "id")));
                    groups.add(obj("id", g, "min", (int) num(grp, "min", 0), "max", (int) num(grp, "max", 1), "options", opts));
                }
                anyInStock |= Data.inStock(store, str(p, "id"));
                products.add(str(p, "id"), obj("id", str(p, "id"), "masterProductId", mid, "buildTypeId", str(p, "buildTypeId"),
                        "buildTypeName", str(p, "buildTypeName"), "isDefaultBuild", bool(p, "isDefaultBuild", false),
                        "prices", prices(p, scheme(store)), "nutrition", obj("calories", num(p, "calories", 0)), "modifierGroups", groups));
            }
            masters.add(obj("id", Integer.valueOf(mid), "name", str(m, "name"), "inStock", anyInStock, "sortOrder", ++order,
                    "translations", translations(culture, str(m, "name"), str(m, "description")), "products", products));
        }
        return obj("id", str(c, "id"), "name", str(c, "name"), "sortOrder", str(c, "sortOrder"),
                "translations", translations(culture, str(c, "name"), null), "masterProducts", masters, "categories", new JsonObject());
    }

    private JsonObject menu(JsonObject store, String culture, Set<String> onlyCategories) {
        JsonObject cats = new JsonObject();
        for (JsonObject c : categoriesFor(store)) {
            // a category on request (the best sellers) comes only when asked for by id
            if (onlyCategories == null ? bool(c, "onRequest", false) : !onlyCategories.contains(str(c, "id"))) continue;
            cats.add(str(c, "id"), category(c, store, culture));
        }
        return obj("locationId", str(store, "locationId"), "menuLastUpdatedDateTime", state.now().toString(), "categories", cats);
    }

    /**
     * One path, three answers: with productIds the product details (FreshProductDetailsResponse),
     * with masterProductIds the master products (ProductDetailsResponse), else the store's menu,
     * narrowed to categoryIds when given.
     */
    private Object completeMenu(StubServer.Req r) {
        JsonObject store = store(r.param("storeId"));
        String culture = culture(r);
        String productIds = r.q("productIds");
        String masterIds = r.q("masterProductIds");
        if (!empty(productIds) || !empty(masterIds)) {
            JsonObject masters = new JsonObject();
            JsonObject mapping = new JsonObject();
            for (String id : StoreHandler.splitList(empty(productIds) ? masterIds : productIds)) {
                JsonObject m = data.master(id);
                if (m == null) m = data.masterOf(id);
                if (m == null) throw new StubServer.Fail(404, "PRODUCT_NOT_FOUND", "No product " + id);
                if (data.product(id) != null) mapping.addProperty(id, str(m, "id"));
                masters.add(str(m, "id"), masterDetail(m, store, culture));
            }
            return obj("locationId", str(store, "locationId"), "menuLastUpdatedDateTime", state.now().toString(),
                    "masterProducts", masters, "productIdToMasterProductIdMapping", mapping);
        }
        Set<String> only = null;
        if (!empty(r.q("categoryIds"))) only = new LinkedHashSet<>(StoreHandler.splitList(r.q("categoryIds")));
        return menu(store, culture, only);
    }

    /** v3 menu; a $filter naming product ids keeps the categories holding them. */
    private Object storeMenu(StubServer.Req r) {
        JsonObject store = store(r.param("storeId"));
        String filter = r.q("$filter");
        Set<String> only = null;
        if (!empty(filter)) {
            only = new LinkedHashSet<>();
            for (JsonObject c : data.categories()) {
                for (String mid : strings(a(c, "masterProductIds"))) {
                    JsonObject m = data.master(mid);
                    for (JsonObject p : objects(a(m, "products"))) {
                        if (filter.contains(str(p, "id")) || filter.contains(mid)) only.add(str(c, "id"));
                    }
                }
            }
        }
        return menu(store, culture(r), only);
    }

    /** MasterProductDetailsResponse: builds with their modifier groups and options, priced for the store. */
    JsonObject masterDetail(JsonObject m, JsonObject store, String culture) {
        JsonObject products = new JsonObject();
        boolean anyInStock = false;
        for (JsonObject p : objects(a(m, "products"))) {
            boolean inStock = Data.inStock(store, str(p, "id"));
            anyInStock |= inStock;
            products.add(str(p, "id"), productDetail(p, store, culture, inStock));
        }
        return obj("id", Integer.valueOf(str(m, "id")), "name", str(m, "name"),
                "translations", translations(culture, str(m, "name"), str(m, "description")),
                "categoryIds", a(m, "categoryIds"), "categories", a(m, "categoryIds"), "inStock", anyInStock, "products", products);
    }

    private JsonObject productDetail(JsonObject p, JsonObject store, String culture, boolean inStock) {
        JsonObject groups = groups(a(p, "modifierGroups"), store, culture);
        // energy is nutrient 2, as the app reads it
        JsonArray nutrition = arr(List.of(obj("id", "2", "name", "calories", "value", num(p, "calories", 0), "translations", translations(culture, "Calories", null))));
        return obj("id", str(p, "id"), "productId", str(p, "id"), "productName", str(p, "name"),
                "build", obj("id", str(p, "buildTypeId"), "inStock", inStock, "translations", translations(culture, str(p, "buildTypeName"), null)),
                "isDefaultBuild", bool(p, "isDefaultBuild", false), "prices", prices(p, scheme(store)),
                "nutrition", nutrition, "standardNutrition", nutrition, "packagedItem", bool(p, "packagedItem", false),
                "allergenInfo", named(a(p, "allergens"), culture), "containsInfo", named(a(p, "contains"), culture), "modifierGroups", groups);
    }

    /** A packaged product's allergens or ingredients, each under its name. */
    private static JsonArray named(JsonArray names, String culture) {
        JsonArray out = new JsonArray();
        for (String n : strings(names)) out.add(obj("name", n, "containIngredient", n, "translations", translations(culture, n, null)));
        return out;
    }

    /**
     * The modifier groups by id with their options; an option's own groups (a bread's toasting) nest in it. "more" is
     * the portion an extra gives, offered where the option has an extra price.
     */
    private JsonObject groups(JsonArray ids, JsonObject store, String culture) {
        JsonObject groups = new JsonObject();
        for (String g : strings(ids)) {
            JsonObject grp = data.group(g);
            JsonObject opts = new JsonObject();
            int sort = 0;
            for (JsonObject opt : objects(a(grp, "options"))) {
                double price = num(opt, "price", 0);
                opts.add(str(opt, "id"), obj("id", str(opt, "id"), "name", str(opt, "name"), "sortOrder", ++sort,
                        "prices", arr(List.of(obj("price", price, "pricingScheme", Integer.valueOf(scheme(store))))),
                        "isDefault", bool(opt, "isDefault", false), "isDefaultChangeable", true, "inStock", true,
                        "less", 0.0, "more", num(opt, "morePrice", 0) > 0 ? 2.0 : 0.0, "addToBasePrice", price > 0,
                        "translations", translations(culture, str(opt, "name"), null),
                        "nutrition", arr(List.of(obj("id", "2", "name", "calories", "value", num(opt, "calories", 0)))),
                        "modifierGroups", groups(a(opt, "modifierGroups"), store, culture)));
            }
            groups.add(g, obj("id", g, "min", (int) num(grp, "min", 0), "max", (int) num(grp, "max", 1), "invisible", false,
                    "portionSize", 1.0, "translations", translations(culture, str(grp, "name"), null), "options", opts));
        }
        return groups;
    }

    /** ProductDetailResponse (v3): numeric option ids are positions, the option's own id is its value. */
    private Object productDetail(StubServer.Req r) {
        JsonObject store = store(r.param("storeId"));
        JsonObject p = data.product(r.param("productId"));
        if (p == null) throw new StubServer.Fail(404, "PRODUCT_NOT_FOUND", "No product " + r.param("productId"));
        JsonObject m = data.masterOf(str(p, "id"));
        JsonArray groups = new JsonArray();
        int gi = 0;
        for (String g : strings(a(p, "modifierGroups"))) {
            JsonObject grp = data.group(g);
            JsonArray opts = new JsonArray();
            gi++;
            for (JsonObject opt : objects(a(grp, "options"))) {
                opts.add(obj("id", data.optionNumber(p, str(opt, "id")), "name", str(opt, "name"), "value", str(opt, "id"), "price", num(opt, "price", 0),
                        "calories", String.valueOf((int) num(opt, "calories", 0)), "isAvailable", true, "optionGroupCode", g));
            }
            groups.add(obj("id", gi, "name", str(grp, "name"), "limit", (int) num(grp, "max", 1), "required", num(grp, "min", 0) > 0, "options", opts));
        }
        JsonObject detail = obj("id", Integer.valueOf(str(p, "id")), "name", str(p, "name"), "description", str(m, "description"),
                "price", money(Data.price(p, scheme(store))), "calories", String.valueOf((int) num(p, "calories", 0)),
                "productClassGroupId", Integer.valueOf(strings(a(m, "categoryIds")).get(0)), "buildTypeID", Integer.valueOf(str(p, "buildTypeId")),
                "quantity", 1, "optionGroups", groups, "isNew", false, "isSeasonal", false);
        return obj("results", arr(List.of(detail)), "returnedResults", 1, "totalResults", 1, "timestamp", state.now().toString());
    }

    /** ProductClassesResponse: the category as the group, its master product as the class. */
    private Object productClasses(StubServer.Req r) {
        JsonObject store = store(r.param("storeId"));
        JsonObject cat = null;
        for (JsonObject c : data.categories()) {
            if (str(c, "id").equals(r.param("groupId"))) cat = c;
        }
        if (cat == null) throw new StubServer.Fail(404, "GROUP_NOT_FOUND", "No product group " + r.param("groupId"));
        JsonArray classes = new JsonArray();
        for (String mid : strings(a(cat, "masterProductIds"))) {
            if (!mid.equals(r.param("classId"))) continue;
            JsonObject m = data.master(mid);
            JsonArray products = new JsonArray();
            for (JsonObject p : objects(a(m, "products"))) {
                if (!Data.inStock(store, str(p, "id"))) continue;
                products.add(obj("id", Integer.valueOf(str(p, "id")), "name", str(p, "name"), "price", money(Data.price(p, scheme(store))),
                        "calories", String.valueOf((int) num(p, "calories", 0)), "productClassGroupId", Integer.valueOf(str(cat, "id")),
                        "buildTypeID", Integer.valueOf(str(p, "buildTypeId"))));
            }
            classes.add(obj("id", Integer.valueOf(mid), "name", str(m, "name"), "description", str(m, "description"), "products", products));
        }
        if (classes.size() == 0) throw new StubServer.Fail(404, "CLASS_NOT_FOUND", "No product class " + r.param("classId"));
        JsonObject group = obj("id", Integer.valueOf(str(cat, "id")), "productClassGroupCode", Integer.valueOf(str(cat, "id")),
                "name", str(cat, "name"), "productClasses", classes);
        return obj("results", arr(List.of(group)), "returnedResults", 1, "totalResults", 1);
    }

    /** The country's menu without a store (default prices). */
    private Object nationalMenu(StubServer.Req r) {
        String country = r.param("countryCode");
        if (!country.equalsIgnoreCase(data.country())) throw new StubServer.Fail(404, "COUNTRY_NOT_FOUND", "No menu for " + country);
        JsonArray cats = new JsonArray();
        for (JsonObject c : categoriesFor(null)) cats.add(category(c, null, culture(r)));
        return obj("locationId", null, "menuLastUpdatedDateTime", state.now().toString(), "categories", cats);
    }

    private Object roundingRules(StubServer.Req r) {
        String country = r.param("countryCode");
        JsonObject rules = o(o(data.root, "roundingRules"), country.toUpperCase(Locale.ROOT));
        if (rules == null) throw new StubServer.Fail(404, "RULES_NOT_FOUND", "No rounding rules for " + country);
        return obj("ruleSetName", country.toUpperCase(Locale.ROOT), "roundingRules", obj("calorieRounding", obj("rules", a(rules, "calories"))));
    }

    // ---------------------------------------------------------------------------------------------
    // promotions

    /** Whether a promotion runs now at this store: its dates, today's time window and the store's list. */
    private boolean active(JsonObject promo, JsonObject store) {
        Instant now = state.now();
        ZonedDateTime local = now.atZone(Data.zone(store));
        if (!strings(a(store, "promotionIds")).contains(str(promo, "promotionId"))
                && !strings(a(store, "offerPLUs")).contains(str(promo, "couponOfferPLU"))) return false;
        LocalDateTime t = local.toLocalDateTime();
        if (t.isBefore(LocalDateTime.parse(str(promo, "startDate"))) || t.isAfter(LocalDateTime.parse(str(promo, "stopDate")))) return false;
        JsonObject days = o(promo, "weekdays");
        if (days == null || days.size() == 0) return true;
        JsonArray span = a(days, Data.day(local.getDayOfWeek()));
        if (span.size() < 2) return false;
        LocalTime now2 = local.toLocalTime();
        return !now2.isBefore(LocalTime.parse(span.get(0).getAsString())) && now2.isBefore(LocalTime.parse(span.get(1).getAsString()));
    }

    private Object promotions(StubServer.Req r) {
        JsonObject store = store(r.param("locationId"));
        List<String> ids = StoreHandler.splitList(r.q("promotionIds"));
        List<String> plus = StoreHandler.splitList(r.q("offerPLUs"));
        JsonObject out = new JsonObject();
        for (JsonObject p : data.promotions()) {
            boolean asked = ids.contains(str(p, "promotionId")) || plus.contains(str(p, "couponOfferPLU"))
                    || plus.contains(str(p, "automaticOfferPLU")) || (ids.isEmpty() && plus.isEmpty());
            if (!asked) continue;
            JsonObject week = new JsonObject();
            JsonObject days = o(p, "weekdays");
            if (days != null) {
                for (String d : days.keySet()) {
                    JsonArray span = a(days, d);
                    week.add(d, obj("startTime", span.get(0).getAsString(), "stopTime", span.get(1).getAsString()));
                }
            }
            JsonObject promotion = obj("promotionId", Integer.valueOf(str(p, "promotionId")), "promotionName", str(p, "name"),
                    "automaticOfferPLU", str(p, "automaticOfferPLU"), "couponOfferPLU", str(p, "couponOfferPLU"),
                    "startDate", str(p, "startDate"), "stopDate", str(p, "stopDate"), "isActive", active(p, store),
                    "isLoyaltyPromotion", bool(p, "isLoyaltyPromotion", false), "offerType", (int) num(p, "offerType", 0),
                    "rewardsPointsRequired", p.get("rewardsPointsRequired"), "weekdayAssignments", week);
            JsonObject combo = data.combo(str(p, "masterPromotionId"));
            JsonObject master = combo == null ? null : obj("masterPromotionId", str(combo, "masterPromotionId"),
                    "masterPromotionName", str(combo, "name"), "promotionTypeId", str(combo, "promotionTypeId"),
                    "promotionTypeName", str(combo, "promotionTypeName"), "translations", translations(culture(r), str(combo, "name"), null));
            JsonArray items = new JsonArray();
            for (String pid : strings(a(p, "productIds"))) {
                JsonObject prod = data.product(pid);
                if (prod != null && Data.inStock(store, pid)) items.add(arr(List.of(obj("id", Integer.valueOf(pid), "nm", str(prod, "name"), "qt", 1))));
            }
            out.add(str(p, "promotionId"), obj("promotion", promotion, "masterPromotion", master, "items", items));
        }
        return obj("promotions", out);
    }

    // ---------------------------------------------------------------------------------------------
    // combos

    private List<JsonObject> combosOf(String productId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : data.combos()) {
            if (strings(a(c, "mainProductIds")).contains(productId)) out.add(c);
        }
        return out;
    }

    private JsonObject combo(StubServer.Req r) {
        JsonObject c = data.combo(r.param("masterPromotionId"));
        if (c == null || !strings(a(c, "mainProductIds")).contains(r.param("productIds"))) {
            throw new StubServer.Fail(404, "COMBO_NOT_FOUND", "No combo " + r.param("masterPromotionId") + " for " + r.param("productIds"));
        }
        return c;
    }

    /** The least a combo costs: main product plus bundle price plus the cheapest upcharge of each choice. */
    private long minBundled(JsonObject c, JsonObject main, JsonObject store) {
        long total = Data.price(main, scheme(store)) + StubServer.cents(num(c, "bundledPrice", 0));
        for (JsonObject choice : objects(a(c, "choices"))) {
            long min = Long.MAX_VALUE;
            for (JsonObject g : objects(a(choice, "groups"))) {
                for (JsonObject p : objects(a(g, "products"))) min = Math.min(min, StubServer.cents(num(p, "upcharge", 0)));
            }
            if (min != Long.MAX_VALUE) total += min;
        }
        return total;
    }

    private JsonObject combos(StubServer.Req r, List<String> productIds) {
        JsonObject store = store(r.param("locationId"));
        JsonObject masters = new JsonObject();
        for (String pid : productIds) {
            JsonObject main = data.product(pid);
            if (main == null) throw new StubServer.Fail(404, "PRODUCT_NOT_FOUND", "No product " + pid);
            for (JsonObject c : combosOf(pid)) {
                masters.add(str(c, "masterPromotionId"), obj("masterPromotionId", Integer.valueOf(str(c, "masterPromotionId")),
                        "masterPromotionName", str(c, "name"), "remainingChoices", a(c, "choices").size(),
                        "promotionTypeId", Integer.valueOf(str(c, "promotionTypeId")), "promotionTypeName", str(c, "promotionTypeName"),
                        "minBundledPrice", arr(List.of(obj("price", money(minBundled(c, main, store)), "pricingScheme", Integer.valueOf(scheme(store))))),
                        "translations", translations(culture(r), str(c, "name"), null)));
            }
        }
        return obj("masterPromotions", masters);
    }

    private Object combosForMany(StubServer.Req r) {
        JsonObject products = new JsonObject();
        for (String pid : StoreHandler.splitList(r.q("productIds"))) products.add(pid, combos(r, List.of(pid)));
        return obj("products", products);
    }

    /** The choice asked by choiceNumber (1 when absent), with each allowed product priced as its upcharge. */
    private Object nextChoice(StubServer.Req r) {
        JsonObject store = store(r.param("locationId"));
        JsonObject c = combo(r);
        List<JsonObject> choices = objects(a(c, "choices"));
        int n = StoreHandler.intOr(r.q("choiceNumber"), 1);
        if (n < 1 || n > choices.size()) throw new StubServer.Fail(400, "NO_SUCH_CHOICE", "Choice " + n + " of " + choices.size());
        JsonObject choice = choices.get(n - 1);
        JsonArray groups = new JsonArray();
        int order = 0;
        for (JsonObject g : objects(a(choice, "groups"))) {
            JsonObject options = new JsonObject();
            for (JsonObject cp : objects(a(g, "products"))) {
                JsonObject p = data.product(str(cp, "id"));
                options.add(str(cp, "id"), obj("inStock", Data.inStock(store, str(cp, "id")), "upcharge", num(cp, "upcharge", 0),
                        "prices", prices(p, scheme(store)), "translations", translations(culture(r), str(p, "name"), null),
                        "nutrition", obj("calories", num(p, "calories", 0)),
                        "modifierGroups", new JsonObject(), "packagedItem", false));
            }
            groups.add(obj("choiceGroupId", (int) num(g, "choiceGroupId", 0), "name", str(g, "name"), "quantity", (int) num(g, "quantity", 1),
                    "choiceGroupOrder", ++order, "translations", translations(culture(r), str(g, "name"), null), "choices", options));
        }
        return obj("choiceId", (int) num(choice, "choiceId", n), "name", str(choice, "name"), "remainingChoices", choices.size() - n,
                "choiceOrder", n, "translations", translations(culture(r), str(choice, "name"), null), "choiceGroups", groups);
    }

    /**
     * Checks productsChosen (one product per choice, in order) against the combo's choices and
     * prices the bundle: main product, bundle price, and each chosen product's upcharge.
     */
    private Object validateCombo(StubServer.Req r) {
        JsonObject store = store(r.param("locationId"));
        JsonObject c = combo(r);
        JsonObject main = data.product(r.param("productIds"));
        List<JsonObject> choices = objects(a(c, "choices"));
        List<String> chosen = StoreHandler.splitList(r.q("productsChosen"));
        if (chosen.size() != choices.size()) {
            throw new StubServer.Fail(400, "COMBO_INCOMPLETE", "Expected " + choices.size() + " choices, got " + chosen.size());
        }
        long total = Data.price(main, scheme(store)) + StubServer.cents(num(c, "bundledPrice", 0));
        JsonObject picked = new JsonObject();
        for (int i = 0; i < choices.size(); i++) {
            JsonObject allowed = null;
            for (JsonObject g : objects(a(choices.get(i), "groups"))) {
                for (JsonObject cp : objects(a(g, "products"))) {
                    if (str(cp, "id").equals(chosen.get(i))) allowed = cp;
                }
            }
            if (allowed == null) throw new StubServer.Fail(400, "CHOICE_NOT_ALLOWED", chosen.get(i) + " is not a choice " + (i + 1));
            if (!Data.inStock(store, chosen.get(i))) throw new StubServer.Fail(409, "OUT_OF_STOCK", chosen.get(i) + " is out of stock");
            JsonObject p = data.product(chosen.get(i));
            total += StubServer.cents(num(allowed, "upcharge", 0));
            picked.add(chosen.get(i), obj("upcharge", num(allowed, "upcharge", 0), "quantity", 1, "inStock", true,
                    "prices", prices(p, scheme(store)), "translations", translations(culture(r), str(p, "name"), null)));
        }
        JsonObject mainItem = new JsonObject();
        mainItem.add(str(main, "id"), obj("upcharge", 0.0, "quantity", 1, "inStock", Data.inStock(store, str(main, "id")),
                "prices", prices(main, scheme(store)), "translations", translations(culture(r), str(main, "name"), null)));
        return obj("masterPromotions", obj("masterPromotionId", str(c, "masterPromotionId"), "masterPromotionName", str(c, "name"),
                "promotionTypeId", str(c, "promotionTypeId"), "promotionTypeName", str(c, "promotionTypeName"),
                "bundledPrice", arr(List.of(obj("price", money(total), "pricingScheme", Integer.valueOf(scheme(store))))),
                "mainItem", mainItem, "choices", picked, "translations", translations(culture(r), str(c, "name"), null)));
    }
}
