// Stand-in server for the app's backends: stores (search by distance from a point, by typed text,
// by postal code or by id, with their hours), store favourites and promos, delivery locations, and
// the geocoding, places and directions look-ups, all from the data file's stores and places.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.StubServer.a;
import static server.StubServer.arr;
import static server.StubServer.bool;
import static server.StubServer.empty;
import static server.StubServer.num;
import static server.StubServer.o;
import static server.StubServer.obj;
import static server.StubServer.str;
import static server.StubServer.strings;

/**
 * Answers store, favourite, delivery and map look-up requests from the data file's stores and
 * places. register binds each path to a handler on the server. A store search takes a reference
 * point from geo, a geocoded address or a postal code; when it finds one, it drops stores beyond
 * 80 km and sorts the rest by distance, then filters, pages and shapes each store through roStore.
 * Favourites are kept in the shared state as "email|storeId" strings. A delivery quote goes to the
 * nearest delivering store within that store's own radius.
 */
final class StoreHandler {

    /** Searches around a point only reach this far. */
    static final double SEARCH_RADIUS_KM = 80;
    static final double KM_PER_MILE = 1.609344;

    private final StubServer server;
    private final Data data;
    private final State state;

    StoreHandler(StubServer server) {
        this.server = server;
        this.data = server.data;
        this.state = server.state;
    }

    void register() {
        server.route("GET", "locations", this::findLocations);
        server.route("GET", "Store/StoreLocatorZipService", this::findLocations);
        server.route("GET", "locations/{locationId}", r -> roStore(store(r.param("locationId")), null, null));
        server.route("GET", "v3/stores/{storeId}/breakfastavailable", this::breakfast);
        server.route("POST", "v3/stores/{storeId}/offerpromos", this::storePromos);
        server.route("POST", "v3/savefavorite", this::saveFavorite);
        server.route("DELETE", "v3/removefavorite/{storeId}", this::removeFavorite);
        server.route("POST", "delivery/nearestLocation", this::nearestDeliveryLocation);
        server.route("GET", "guest/recent-delivery-addresses", this::recentDeliveryAddresses);
        server.route("GET", "recent-delivery-addresses", this::recentDeliveryAddresses);
        server.route("GET", "guest/recent-curbside-vehicles", this::recentVehicles);
        server.route("GET", "place/autocomplete/json", this::autocomplete);
        server.route("GET", "place/details/json", this::placeDetails);
        server.route("GET", "geocode/json", this::geocode);
        server.route("GET", "directions/json", this::directions);
    }

    JsonObject store(String id) {
        JsonObject s = data.store(id);
        if (s == null) throw new StubServer.Fail(404, "STORE_NOT_FOUND", "No store " + id);
        return s;
    }

    // ---------------------------------------------------------------------------------------------
    // store search

    private Object findLocations(StubServer.Req r) {
        double[] point = null;
        List<JsonObject> stores = new ArrayList<>(data.stores());
        String ids = firstNonEmpty(r.q("location_Ids"), r.q("locId"));
        String geo = r.q("geo");
        String address = r.q("address");
        String zip = firstNonEmpty(r.q("zipcode"), r.q("zip"));
        if (!empty(ids)) {
            // the app asks for a store with its satellite suffix ("1001-0")
            List<String> wanted = new ArrayList<>();
            for (String id : ids.split("\\s*,\\s*")) wanted.add(id.replaceFirst("-\\d+$", ""));
            stores.removeIf(s -> !wanted.contains(str(s, "locationId")));
            stores.sort(Comparator.comparingInt(s -> wanted.indexOf(str(s, "locationId"))));
        } else if (!empty(geo)) {
            point = latLng(geo);
        } else if (!empty(address)) {
            JsonObject place = data.geocode(address);
            if (place != null) {
                point = new double[]{num(place, "lat", 0), num(place, "lng", 0)};
            } else {
                String text = address.toLowerCase(Locale.ROOT);
                stores.removeIf(s -> !storeText(s).contains(text));
            }
        } else if (!empty(zip)) {
            JsonObject place = null;
            for (JsonObject p : data.places()) {
                if (zip.equalsIgnoreCase(str(p, "postalCode"))) place = p;
            }
            if (place != null) point = new double[]{num(place, "lat", 0), num(place, "lng", 0)};
            else stores.removeIf(s -> !zip.equalsIgnoreCase(str(o(s, "address"), "postalCode")));
        }
        if (point != null) {
            double[] p = point;
            stores.removeIf(s -> distanceKm(s, p) > SEARCH_RADIUS_KM);
            stores.sort(Comparator.comparingDouble(s -> distanceKm(s, p)));
        }
        // filters
        List<String> plus = new ArrayList<>();
        for (String v : r.qAll("fltrByOfferPLUs")) plus.addAll(splitList(v));
        if (r.q("Plus") != null) plus.addAll(splitList(r.q("Plus")));
        if (!plus.isEmpty()) stores.removeIf(s -> strings(a(s, "offerPLUs")).stream().noneMatch(plus::contains));
        String promo = r.q("fltrByPromotionId");
        if (!empty(promo)) stores.removeIf(s -> !strings(a(s, "promotionIds")).contains(promo));
        for (String feature : splitList(r.q("fltrByLocFeatures"))) {
            // only names of store features filter; other values are not features
            if (feature.startsWith("has") || feature.startsWith("is")) stores.removeIf(s -> !bool(o(s, "features"), feature, false));
        }
        String country = r.q("countryCode");
        if (country != null && country.matches("[A-Za-z]{2}")) {
            stores.removeIf(s -> !country.equalsIgnoreCase(str(o(s, "address"), "country")));
        }
        if ("true".equalsIgnoreCase(r.q("fltrByLocStatus"))) {
            ZonedDateTime now = state.now().atZone(java.time.ZoneOffset.UTC);
            stores.removeIf(s -> !Data.openAt(s, "hours", now));
        }
        // paging
        int total = stores.size();
        int offset = intOr(firstNonEmpty(r.q("offset"), r.q("$skip")), 0);
        int limit = intOr(firstNonEmpty(r.q("maxLimit"), r.q("$top")), 20);
        if (limit <= 0) limit = 20;
        List<JsonObject> page = stores.subList(Math.min(offset, total), Math.min(total, offset + limit));
        JsonArray out = new JsonArray();
        for (JsonObject s : page) out.add(roStore(s, point == null ? null : point[0], point == null ? null : point[1]));
        int next = offset + page.size();
        return obj("locations", out, "offset", next < total ? String.valueOf(next) : null, "odata.count", total);
    }

    private static String storeText(JsonObject s) {
        JsonObject ad = o(s, "address");
        return (str(s, "name") + " " + str(ad, "streetAddress1") + " " + str(ad, "city") + " " + str(ad, "state") + " "
                + str(ad, "postalCode")).toLowerCase(Locale.ROOT);
    }

    static double distanceKm(JsonObject s, double[] p) {
        return Data.haversineKm(p[0], p[1], num(s, "latitude", 0), num(s, "longitude", 0));
    }

    /** The app's ROStore shape, with the distance from the given point when there is one. */
    JsonObject roStore(JsonObject s, Double lat, Double lng) {
        Instant now = state.now();
        ZonedDateTime local = now.atZone(Data.zone(s));
        JsonObject ad = o(s, "address");
        boolean metric = !"US".equalsIgnoreCase(str(ad, "country"));
        JsonObject distance = null;
        if (lat != null) {
            double km = distanceKm(s, new double[]{lat, lng});
            double d = metric ? km : km / KM_PER_MILE;
            distance = obj("distance", Math.round(d * 100) / 100.0, "distanceUnits", metric ? "km" : "mi");
        }
        JsonObject features = o(s, "features") == null ? new JsonObject() : o(s, "features").deepCopy();
        boolean open = Data.openAt(s, "hours", local);
        JsonObject settings = obj("orderCutOffTime", 15, "orderSameDayPreparationTime", (int) num(s, "prepMinutes", 15),
                "orderFutureDayPrepartionTime", (int) num(s, "prepMinutes", 15), "orderHandlingCapacity", 20, "orderTimeLimit", 7);
        JsonObject hours = obj("restaurantOperatingHours", weekHours(s, "hours"), "breakfastHours", weekHours(s, "breakfastHours"),
                "curbsideHours", bool(features, "hasCurbSide", false) ? weekHours(s, "hours") : null,
                "isLocationOperating", true, "isTempClosed", false, "storeLocator", true, "locationFeatures", features,
                "holidayHours", new JsonArray(), "orderCutOffTime", 15, "orderHandlingCapacity", 20);
        JsonObject currency = o(data.root, "currency");
        return obj("locationId", str(s, "locationId"), "legalEntityName", str(s, "name"),
                "address", obj("streetAddress1", str(ad, "streetAddress1"), "city", str(ad, "city"), "state", str(ad, "state"),
                        "zip", str(ad, "postalCode"), "postalCode", str(ad, "postalCode"), "country", str(ad, "country"),
                        "county", str(ad, "county")),
                "latitude", num(s, "latitude", 0), "longitude", num(s, "longitude", 0), "distance", distance,
                "telephoneNumber", str(s, "telephoneNumber"), "countryDialingCode", s.has("countryDialingCode") ? str(s, "countryDialingCode") : "+1",
                "locationTimeZone", str(s, "timeZone"), "utcOffset", local.getOffset().getId().replace("Z", "+00:00"),
                "locationType", "Restaurant", "isOpen", open, "isOnline", true, "isLocationOperating", true,
                "isTempClosed", false, "storeLocator", true,
                "locationFeatures", features, "locationHours", hours, "individualOrderSettings", settings,
                "orderCutOffTime", 15, "orderHandlingCapacity", 20, "orderProductivityThreshold", 10, "orderSidesThreshold", 10,
                "offerPLUs", a(s, "offerPLUs"), "paymentBrandsAccepted", a(s, "paymentBrandsAccepted"),
                "storeCurrency", obj("currencySymbol", str(currency, "symbol"), "currencyISOCode", str(currency, "iso")),
                "posCapabilities", obj("supportsSATip", bool(features, "hasInStoreTipping", false)),
                "holidayHours", new JsonArray(), "disclaimers", new JsonArray(), "publicAttributes", o(s, "publicAttributes"), "vatId", str(s, "vatId"));
    }

    /** {monday: [{open, close}], ...} from the store's spans. */
    private static JsonObject weekHours(JsonObject s, String key) {
        JsonObject out = new JsonObject();
        for (DayOfWeek d : DayOfWeek.values()) {
            JsonArray spans = new JsonArray();
            for (LocalTime[] span : Data.spans(s, key, d)) {
                spans.add(obj("open", span[0].toString(), "close", span[1] == LocalTime.MAX ? "24:00" : span[1].toString()));
            }
            out.add(Data.day(d), spans);
        }
        return out;
    }

    private Object breakfast(StubServer.Req r) {
        JsonObject s = store(r.param("storeId"));
        boolean has = bool(o(s, "features"), "hasBreakfast", false);
        boolean now = has && Data.openAt(s, "breakfastHours", state.now().atZone(Data.zone(s)));
        String msg = !has ? "This store does not serve breakfast." : now ? "Breakfast is being served." : "Breakfast is not being served now.";
        return obj("title", now ? "Breakfast available" : "Breakfast not available", "message", msg, "status", now ? "Available" : "Unavailable");
    }

    /** Which of the asked offer PLUs this store carries. */
    private Object storePromos(StubServer.Req r) {
        JsonObject s = store(r.param("storeId"));
        List<String> carried = strings(a(s, "offerPLUs"));
        JsonArray list = new JsonArray();
        for (String plu : strings(a(r.jsonObject(), "Plus"))) {
            list.add(obj("plu", plu, "isAvailable", carried.contains(plu), "locationId", str(s, "locationId")));
        }
        JsonArray results = new JsonArray();
        results.add(list);
        return obj("results", results, "returnedResults", 1, "totalResults", 1);
    }

    private Object saveFavorite(StubServer.Req r) {
        JsonObject b = r.jsonObject();
        String id = str(b, "storeId", "locationId", "id");
        store(id);
        String who = str(b, "email", "emailAddress");
        state.favoriteStores.add((who == null ? "" : who.toLowerCase(Locale.ROOT)) + "|" + id);
        return obj("status", "Success", "messageBody", "Store " + id + " saved");
    }

    private Object removeFavorite(StubServer.Req r) {
        String id = r.param("storeId");
        boolean removed = state.favoriteStores.removeIf(f -> f.endsWith("|" + id));
        if (!removed) throw new StubServer.Fail(404, "FAVORITE_NOT_FOUND", "Store " + id + " is not a favourite");
        return obj("status", "Success", "messageBody", "Store " + id + " removed");
    }

    // ---------------------------------------------------------------------------------------------
    // delivery

    /** The nearest delivering store within its radius of the geocoded address, with a quote. */
    private Object nearestDeliveryLocation(StubServer.Req r) {
        JsonObject b = r.jsonObject();
        JsonObject ad = o(b, "deliveryAddress");
        double[] p = deliveryPoint(data, ad);
        String plu = str(b, "offerPLU");
        String promo = str(b, "promotionId");
        JsonObject best = null;
        for (JsonObject s : data.stores()) {
            if (!bool(o(s, "features"), "hasDelivery", false)) continue;
            if (distanceKm(s, p) > num(s, "deliveryRadiusKm", 0)) continue;
            if (plu != null && !plu.equals("0") && !strings(a(s, "offerPLUs")).contains(plu)) continue;
            if (promo != null && !strings(a(s, "promotionIds")).contains(promo)) continue;
            if (best == null || distanceKm(s, p) < distanceKm(best, p)) best = s;
        }
        if (best == null) throw new StubServer.Fail(404, "NO_DELIVERY_LOCATION", "No store delivers to this address");
        Instant now = state.now();
        int prep = (int) num(best, "prepMinutes", 15);
        int ride = rideMinutes(best, p);
        Instant pickup = now.plusSeconds(prep * 60L);
        Instant delivered = pickup.plusSeconds(ride * 60L);
        JsonObject echo = ad.deepCopy();
        echo.addProperty("latitude", p[0]);
        echo.addProperty("longitude", p[1]);
        return obj("quoteId", state.nextId("Q-"), "pickupLocationId", str(best, "locationId"),
                "pickupTime", CartHandler.SLOT.format(pickup), "deliveryTime", CartHandler.SLOT.format(delivered),
                "deliveryTimeRangeMin", prep + ride, "deliveryTimeRangeMax", prep + ride + 15, "deliveryAddress", echo);
    }

    /** Where a delivery address lies, geocoded from its street, city and ZIP. */
    static double[] deliveryPoint(Data data, JsonObject ad) {
        if (ad == null) throw new StubServer.Fail(400, "ADDRESS_REQUIRED", "deliveryAddress is required");
        String text = String.join(" ", nonNull(str(ad, "streetAddressLine1", "address1"), str(ad, "city"), str(ad, "zip", "postalCode")));
        JsonObject place = data.geocode(text);
        if (place == null) throw new StubServer.Fail(404, "ADDRESS_NOT_FOUND", "Address not found: " + text);
        return new double[] {num(place, "lat", 0), num(place, "lng", 0)};
    }

    /** The driver's minutes from the store to the point, at 20 km/h by road. */
    static int rideMinutes(JsonObject store, double[] p) {
        return (int) Math.ceil(distanceKm(store, p) * 1.3 / 20.0 * 60);
    }

    private Object recentDeliveryAddresses(StubServer.Req r) {
        State.User u = state.user(r);
        Map<String, JsonObject> seen = new LinkedHashMap<>();
        for (State.Cart c : state.ordersOf(u)) {
            JsonObject ad = c.delivery == null ? null : firstObject(c.delivery, "deliveryAddress", "cartDeeliveryAddress", "cartDeliveryAddress");
            if (ad != null) seen.putIfAbsent(ad.toString(), ad);
        }
        JsonArray list = arr(seen.values());
        return obj("deliveryAddresses", list, "recentDeliveryAddresses", list);
    }

    private Object recentVehicles(StubServer.Req r) {
        State.User u = state.user(r);
        int limit = intOr(r.q("limit"), 5);
        Map<String, JsonObject> seen = new LinkedHashMap<>();
        for (State.Cart c : state.ordersOf(u)) {
            if (c.curbside == null || str(c.curbside, "vehicleType") == null) continue;
            String key = str(c.curbside, "vehicleType") + "|" + str(c.curbside, "vehicleColor");
            seen.putIfAbsent(key, obj("vehicleType", str(c.curbside, "vehicleType"), "vehicleColor", str(c.curbside, "vehicleColor"),
                    "lastUpdated", c.placedAt.toString()));
        }
        List<JsonObject> list = new ArrayList<>(seen.values());
        return obj("curbsideVehicles", arr(list.subList(0, Math.min(limit, list.size()))));
    }

    // ---------------------------------------------------------------------------------------------
    // geocoding

    private Object autocomplete(StubServer.Req r) {
        String input = r.q("input");
        if (empty(input)) return obj("status", "INVALID_REQUEST", "predictions", new JsonArray());
        String[] words = input.toLowerCase(Locale.ROOT).split("[\\s,]+");
        List<JsonObject> hits = new ArrayList<>();
        // The public Places autocomplete searches a worldwide index and ranks by relevance. Here
        // only the data file's places are offered, each must contain every typed word as a plain
        // substring, and matched_substrings below marks only the first word.
        for (JsonObject p : data.places()) {
            String text = Data.description(p).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) {
                if (!w.isEmpty() && !text.contains(w)) all = false;
            }
            if (all) hits.add(p);
        }
        String loc = r.q("location");
        if (!empty(loc)) {
            double[] pt = latLng(loc);
            hits.sort(Comparator.comparingDouble(p -> Data.haversineKm(pt[0], pt[1], num(p, "lat", 0), num(p, "lng", 0))));
        }
        JsonArray preds = new JsonArray();
        for (JsonObject p : hits) {
            String desc = Data.description(p);
            int at = desc.toLowerCase(Locale.ROOT).indexOf(words[0]);
            JsonArray terms = new JsonArray();
            for (String t : desc.split(", ")) terms.add(obj("value", t));
            preds.add(obj("description", desc, "place_id", str(p, "placeId"),
                    "structured_formatting", obj("main_text", str(p, "street"), "secondary_text",
                            str(p, "city") + ", " + str(p, "state") + ", " + str(p, "country")),
                    "matched_substrings", at < 0 ? new JsonArray() : arr(List.of(obj("offset", at, "length", words[0].length()))),
                    "terms", terms, "types", arr(List.of("street_address"))));
        }
        return obj("status", preds.size() == 0 ? "ZERO_RESULTS" : "OK", "predictions", preds);
    }

    private JsonObject placeJson(JsonObject p) {
        // The viewport's northeast and southwest corners are the same point here, where the public
        // geocoding service returns a box around the place.
        JsonObject loc = obj("lat", num(p, "lat", 0), "lng", num(p, "lng", 0));
        return obj("place_id", str(p, "placeId"), "formatted_address", Data.description(p), "name", str(p, "street"),
                "geometry", obj("location", loc, "viewport", obj("northeast", loc, "southwest", loc)),
                "address_components", arr(List.of(
                        obj("long_name", str(p, "street"), "short_name", str(p, "street"), "types", arr(List.of("route"))),
                        obj("long_name", str(p, "city"), "short_name", str(p, "city"), "types", arr(List.of("locality"))),
                        obj("long_name", str(p, "state"), "short_name", str(p, "state"), "types", arr(List.of("administrative_area_level_1"))),
                        obj("long_name", str(p, "postalCode"), "short_name", str(p, "postalCode"), "types", arr(List.of("postal_code"))),
                        obj("long_name", str(p, "country"), "short_name", str(p, "country"), "types", arr(List.of("country"))))));
    }

    private Object placeDetails(StubServer.Req r) {
        JsonObject p = data.place(firstNonEmpty(r.q("placeid"), r.q("place_id")));
        if (p == null) return obj("status", "NOT_FOUND");
        return obj("status", "OK", "result", placeJson(p));
    }

    /** Forward (address=) or reverse (latlng=, nearest place) geocoding. */
    private Object geocode(StubServer.Req r) {
        JsonObject p;
        if (!empty(r.q("latlng"))) {
            double[] pt = latLng(r.q("latlng"));
            // Reverse geocoding returns only the single nearest place in the data file, however
            // far away it is. The public service returns several results for the addresses and
            // areas at the point.
            p = data.places().stream().min(Comparator.comparingDouble(x -> Data.haversineKm(pt[0], pt[1], num(x, "lat", 0), num(x, "lng", 0)))).orElse(null);
        } else {
            p = data.geocode(firstNonEmpty(r.q("address"), r.q("components")));
        }
        if (p == null) return obj("status", "ZERO_RESULTS", "results", new JsonArray());
        return obj("status", "OK", "results", arr(List.of(placeJson(p))));
    }

    /** A straight-line route scaled to road length, at walking or driving speed. */
    private Object directions(StubServer.Req r) {
        double[] from = point(r.q("origin"));
        double[] to = point(r.q("destination"));
        if (from == null || to == null) return obj("status", "NOT_FOUND", "routes", new JsonArray());
        String mode = r.q("mode") == null ? "driving" : r.q("mode");
        // The public directions service routes along real roads. Here the distance is the straight
        // line times 1.3, and the time comes from a fixed speed: 5 km/h walking, 15 bicycling, 30
        // for any other mode, transit included. For example, places 10 km apart by air give 13 km
        // and 1560 s driving.
        double km = Data.haversineKm(from[0], from[1], to[0], to[1]) * 1.3;
        double kmh = mode.equals("walking") ? 5 : mode.equals("bicycling") ? 15 : 30;
        int seconds = (int) Math.round(km / kmh * 3600);
        int meters = (int) Math.round(km * 1000);
        JsonObject start = obj("lat", from[0], "lng", from[1]);
        JsonObject end = obj("lat", to[0], "lng", to[1]);
        JsonObject leg = obj("distance", obj("value", meters, "text", String.format(Locale.US, "%.1f km", km)),
                "duration", obj("value", seconds, "text", (seconds + 59) / 60 + " mins"),
                "start_location", start, "end_location", end, "start_address", r.q("origin"), "end_address", r.q("destination"),
                "steps", arr(List.of(obj("start_location", start, "end_location", end, "travel_mode", mode.toUpperCase(Locale.ROOT),
                        "html_instructions", "Head to destination"))));
        // travelTime and driving are extra fields that the public response does not carry, and
        // each route here has one leg with one step.
        return obj("status", "OK", "travelTime", seconds, "driving", !mode.equals("walking"),
                "routes", arr(List.of(obj("legs", arr(List.of(leg)), "summary", mode, "warnings", new JsonArray(),
                        "bounds", obj("northeast", end, "southwest", start), "copyrights", "stand-in"))));
    }

    private double[] point(String s) {
        if (empty(s)) return null;
        double[] p = latLng(s);
        if (p != null) return p;
        JsonObject place = data.geocode(s);
        return place == null ? null : new double[]{num(place, "lat", 0), num(place, "lng", 0)};
    }

    // ---------------------------------------------------------------------------------------------

    static double[] latLng(String s) {
        if (s == null) return null;
        String[] parts = s.split(",");
        if (parts.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static List<String> splitList(String s) {
        List<String> out = new ArrayList<>();
        if (s == null) return out;
        for (String p : s.split(",")) {
            if (!p.trim().isEmpty()) out.add(p.trim());
        }
        return out;
    }

    static int intOr(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static String firstNonEmpty(String... v) {
        for (String s : v) {
            if (!empty(s)) return s;
        }
        return null;
    }

    private static List<String> nonNull(String... v) {
        List<String> out = new ArrayList<>();
        for (String s : v) {
            if (s != null) out.add(s);
        }
        return out;
    }

    private static JsonObject firstObject(JsonObject o, String... keys) {
        for (String k : keys) {
            if (o(o, k) != null) return o(o, k);
        }
        return null;
    }
}
