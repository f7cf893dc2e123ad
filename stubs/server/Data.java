// Stand-in server for the app's backends: the server's data (stores, menu, offers, users, places,
// static content) read from stubs/server/data.json, with the look-ups the handlers share.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import static server.StubServer.a;
import static server.StubServer.o;
import static server.StubServer.objects;
import static server.StubServer.str;
import static server.StubServer.strings;

public final class Data {

    static final String FILE = "stubs/server/data.json";

    final JsonObject root;
    /** The data file's folder, whose media/ holds the images served under /media/ (null when read from the class path). */
    private Path dir;

    Data(JsonObject root) {
        this.root = root;
    }

    /**
     * Finds data.json: the system property "stub.data", then stubs/server/data.json under the
     * working directory, then server/data.json on the class path, then stubs/server/data.json
     * above the directory this class was loaded from (target/classes → project root).
     */
    public static Data load() throws IOException {
        String prop = System.getProperty("stub.data");
        if (prop != null) return load(Paths.get(prop));
        Path local = Paths.get(FILE);
        if (Files.isRegularFile(local)) return load(local);
        try (InputStream in = Data.class.getResourceAsStream("/server/data.json")) {
            if (in != null) return read(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        try {
            Path dir = Paths.get(Data.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path p = dir; p != null; p = p.getParent()) {
                Path f = p.resolve(FILE);
                if (Files.isRegularFile(f)) return load(f);
            }
        } catch (Exception ignored) {
            // no code source: fall through
        }
        throw new IOException("data file not found: " + FILE);
    }

    public static Data load(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            Data data = read(r);
            data.dir = file.toAbsolutePath().getParent();
            return data;
        }
    }

    private static Data read(Reader r) {
        return new Data(JsonParser.parseReader(r).getAsJsonObject());
    }

    /** The server's TLS identity from the data file: its key to serve HTTPS with, its certificate to be trusted. */
    SSLContext tls() throws IOException {
        JsonObject tls = o(root, "tls");
        char[] password = str(tls, "password").toCharArray();
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(new ByteArrayInputStream(Base64.getDecoder().decode(str(tls, "pkcs12"))), password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(store);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // stores

    List<JsonObject> stores() {
        return objects(a(root, "stores"));
    }

    JsonObject store(String id) {
        if (id == null) return null;
        for (JsonObject s : stores()) {
            if (id.equalsIgnoreCase(str(s, "locationId"))) return s;
        }
        return null;
    }

    String country() {
        return str(root, "country");
    }

    String currency() {
        return str(o(root, "currency"), "iso");
    }

    static ZoneId zone(JsonObject store) {
        String z = str(store, "timeZone");
        return z == null ? ZoneId.of("UTC") : ZoneId.of(z);
    }

    static String day(DayOfWeek d) {
        return d.getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH).toLowerCase(Locale.ROOT);
    }

    /** Opening spans of a store's day ("hours" or "breakfastHours"); "24:00" closes at midnight. */
    static List<LocalTime[]> spans(JsonObject store, String key, DayOfWeek d) {
        List<LocalTime[]> out = new ArrayList<>();
        JsonObject hours = o(store, key);
        for (JsonElement e : a(hours, day(d))) {
            JsonArray span = e.getAsJsonArray();
            String close = span.get(1).getAsString();
            out.add(new LocalTime[]{LocalTime.parse(span.get(0).getAsString()),
                    close.equals("24:00") ? LocalTime.MAX : LocalTime.parse(close)});
        }
        return out;
    }

    static boolean openAt(JsonObject store, String key, ZonedDateTime when) {
        ZonedDateTime local = when.withZoneSameInstant(zone(store));
        LocalTime t = local.toLocalTime();
        for (LocalTime[] span : spans(store, key, local.getDayOfWeek())) {
            if (!t.isBefore(span[0]) && t.isBefore(span[1])) return true;
        }
        return false;
    }

    static double taxRate(JsonObject store, boolean dineIn) {
        if (dineIn && store.has("dineInTaxRate")) return StubServer.num(store, "dineInTaxRate", 0);
        return StubServer.num(store, "taxRate", 0);
    }

    /** Great-circle distance in kilometres. */
    static double haversineKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0088;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    // ---------------------------------------------------------------------------------------------
    // menu

    List<JsonObject> categories() {
        return objects(a(root, "categories"));
    }

    List<JsonObject> masterProducts() {
        return objects(a(root, "masterProducts"));
    }

    JsonObject master(String id) {
        for (JsonObject m : masterProducts()) {
            if (str(m, "id").equals(id)) return m;
        }
        return null;
    }

    /** A product (a build of a master product) by id. */
    JsonObject product(String id) {
        for (JsonObject m : masterProducts()) {
            for (JsonObject p : objects(a(m, "products"))) {
                if (str(p, "id").equals(id)) return p;
            }
        }
        return null;
    }

    JsonObject masterOf(String productId) {
        for (JsonObject m : masterProducts()) {
            for (JsonObject p : objects(a(m, "products"))) {
                if (str(p, "id").equals(productId)) return m;
            }
        }
        return null;
    }

    JsonObject group(String name) {
        return o(o(root, "modifierGroups"), name);
    }

    /** The option with this id among the product's modifier groups; returns {group name, option}. */
    Object[] option(JsonObject product, String optionId) {
        for (String g : strings(a(product, "modifierGroups"))) {
            for (JsonObject opt : objects(a(group(g), "options"))) {
                if (str(opt, "id").equals(optionId)) return new Object[]{g, opt};
                Object[] own = option(opt, optionId);
                if (own != null) return own;
            }
        }
        return null;
    }

    /**
     * The numeric id the older (v3) shapes give an option: its group's place among the product's
     * groups times 100 plus its own place in the group (both from 1); 0 when not an option.
     */
    int optionNumber(JsonObject product, String optionId) {
        int gi = 0;
        for (String g : strings(a(product, "modifierGroups"))) {
            gi++;
            int oi = 0;
            for (JsonObject opt : objects(a(group(g), "options"))) {
                oi++;
                if (str(opt, "id").equals(optionId)) return gi * 100 + oi;
            }
        }
        return 0;
    }

    /** The option id behind a numeric v3 option id, null when there is none. */
    String optionByNumber(JsonObject product, int number) {
        List<String> groups = strings(a(product, "modifierGroups"));
        int gi = number / 100;
        int oi = number % 100;
        if (gi < 1 || gi > groups.size()) return null;
        List<JsonObject> opts = objects(a(group(groups.get(gi - 1)), "options"));
        return oi < 1 || oi > opts.size() ? null : str(opts.get(oi - 1), "id");
    }

    /** Price in cents of a product under a pricing scheme (the store's when none is given). */
    static long price(JsonObject product, String scheme) {
        JsonObject prices = o(product, "prices");
        if (prices == null) return 0;
        String v = scheme != null && prices.has(scheme) ? str(prices, scheme) : str(prices, "1");
        return v == null ? 0 : StubServer.cents(Double.parseDouble(v));
    }

    static boolean inStock(JsonObject store, String productId) {
        return store == null || !strings(a(store, "outOfStock")).contains(productId);
    }

    List<JsonObject> combos() {
        return objects(a(root, "combos"));
    }

    JsonObject combo(String masterPromotionId) {
        for (JsonObject c : combos()) {
            if (str(c, "masterPromotionId").equals(masterPromotionId)) return c;
        }
        return null;
    }

    List<JsonObject> promotions() {
        return objects(a(root, "promotions"));
    }

    // ---------------------------------------------------------------------------------------------
    // offers, loyalty, places, content

    List<JsonObject> offers() {
        return objects(a(root, "offers"));
    }

    JsonObject offer(String idOrCodeOrPlu) {
        if (idOrCodeOrPlu == null) return null;
        for (JsonObject f : offers()) {
            if (idOrCodeOrPlu.equalsIgnoreCase(str(f, "offerId")) || idOrCodeOrPlu.equalsIgnoreCase(str(f, "promoCode"))
                    || idOrCodeOrPlu.equals(str(f, "plu"))) return f;
        }
        return null;
    }

    JsonObject loyalty() {
        return o(root, "loyalty");
    }

    List<JsonObject> places() {
        return objects(a(root, "places"));
    }

    JsonObject place(String id) {
        for (JsonObject p : places()) {
            if (str(p, "placeId").equals(id)) return p;
        }
        return null;
    }

    /**
     * The place whose street, city, state and postal code best cover the words of a typed address:
     * a word counts when it equals a word of the place (a postal code counts three times), or when
     * it has three letters or more and begins one.
     */
    JsonObject geocode(String address) {
        if (StubServer.empty(address)) return null;
        String[] words = address.toLowerCase(Locale.ROOT).split("[\\s,]+");
        JsonObject best = null;
        int bestScore = 0;
        for (JsonObject p : places()) {
            List<String> tokens = List.of((str(p, "street") + " " + str(p, "city") + " " + str(p, "state") + " " + str(p, "postalCode"))
                    .toLowerCase(Locale.ROOT).split("[\\s,]+"));
            int score = 0;
            for (String w : words) {
                if (w.equals(str(p, "postalCode"))) score += 3;
                else if (tokens.contains(w)) score += 1;
                else if (w.length() >= 3 && tokens.stream().anyMatch(t -> t.startsWith(w))) score += 1;
            }
            if (score > bestScore) {
                best = p;
                bestScore = score;
            }
        }
        return best;
    }

    static String description(JsonObject place) {
        return str(place, "street") + ", " + str(place, "city") + ", " + str(place, "state") + " " + str(place, "postalCode")
                + ", " + str(place, "country");
    }

    /** The image of the media folder that a GET of /media/NAME asks for, else null. */
    byte[] media(String path) throws IOException {
        if (dir == null || !path.startsWith("/media/")) return null;
        Path file = dir.resolve("media").resolve(path.substring(path.lastIndexOf('/') + 1));
        return Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }

    /** The static JSON whose listed path the request path ends with (the longest such path). */
    JsonElement content(String path) {
        JsonElement best = null;
        int bestLen = -1;
        for (JsonObject c : objects(a(root, "content"))) {
            for (String p : strings(a(c, "paths"))) {
                String norm = p.startsWith("/") ? p : "/" + p;
                if (path.toLowerCase(Locale.ROOT).endsWith(norm.toLowerCase(Locale.ROOT)) && norm.length() > bestLen) {
                    best = c.get("body");
                    bestLen = norm.length();
                }
            }
        }
        return best;
    }
}
