// Stand-in server for the app's backends: app configuration and version by platform, static
// content JSON by path (disclaimers, onboarding, launch screens, A/B-test and promo JSON), guest
// and sign-in tokens, and the caller's public address.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.StubServer.arr;
import static server.StubServer.empty;
import static server.StubServer.o;
import static server.StubServer.obj;

final class ContentHandler {

    static final long TOKEN_SECONDS = 3600;

    private final StubServer server;
    private final Data data;
    private final State state;

    ContentHandler(StubServer server) {
        this.server = server;
        this.data = server.data;
        this.state = server.state;
    }

    void register() {
        server.route("GET", "app-config", r -> config(r, "appConfig"));
        server.route("GET", "app-version", r -> config(r, "appVersion"));
        server.route("GET", "guestToken", this::guestToken);
        server.route("POST", "token", this::signInToken);
        server.route("POST", "v1/open", r -> linkSession(r, false));
        server.route("POST", "v1/install", r -> linkSession(r, true));
    }

    /** {status, response: {result: [{os, language, data}]}} for the asked platform. */
    private Object config(StubServer.Req r, String key) {
        String os = empty(r.q("os")) ? "android" : r.q("os").toLowerCase(Locale.ROOT);
        JsonObject cfg = o(o(data.root, key), os);
        if (cfg == null) throw new StubServer.Fail(404, "CONFIG_NOT_FOUND", "No " + key + " for " + os);
        String language = StoreHandler.firstNonEmpty(r.header("culture"), r.header("Accept-Language"), r.q("language"), "en-US");
        return obj("status", "Success", "response", obj("result", arr(List.of(obj("os", os, "language", language, "data", cfg)))));
    }

    private static String b64(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    /** An unsigned-style JWT (header.claims.digest) with subject and expiry; the server trusts whatever token it is sent back. */
    String jwt(String subject, Map<String, Object> extra) {
        long now = state.now().getEpochSecond();
        JsonObject claims = obj("sub", subject, "iat", now, "exp", now + TOKEN_SECONDS, "iss", "stand-in");
        extra.forEach((k, v) -> claims.add(k, StubServer.json(v)));
        String head = b64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + b64(claims.toString());
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(head.getBytes(StandardCharsets.UTF_8));
            return head + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object guestToken(StubServer.Req r) {
        String client = r.q("clientId");
        if (empty(client)) throw new StubServer.Fail(400, "CLIENT_REQUIRED", "clientId is required");
        String token = jwt(state.nextId("guest-"), Map.of("aud", client, "role", "guest"));
        return obj("accessToken", token, "access_token", token, "tokenType", "Bearer", "expiresIn", TOKEN_SECONDS, "expires_in", TOKEN_SECONDS);
    }

    /**
     * The sign-in token endpoint (form body): an authorization code names the user, a refresh
     * token carries the user on, client credentials give an app token. Sign-in itself is the
     * vendor stand-in's; this only issues tokens.
     */
    private Object signInToken(StubServer.Req r) {
        Map<String, String> form = r.form();
        String grant = form.get("grant_type");
        String subject;
        if ("authorization_code".equals(grant)) {
            String code = form.get("code");
            if (empty(code)) throw new StubServer.Fail(400, "invalid_grant", "code is required");
            subject = code;
        } else if ("refresh_token".equals(grant)) {
            String refresh = form.get("refresh_token");
            if (empty(refresh)) throw new StubServer.Fail(400, "invalid_grant", "refresh_token is required");
            try {
                subject = new String(Base64.getUrlDecoder().decode(refresh.substring(refresh.indexOf('.') + 1)), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                throw new StubServer.Fail(400, "invalid_grant", "Unreadable refresh token");
            }
        } else if ("client_credentials".equals(grant)) {
            // an app token (catalog access): the client is the subject, no user behind it
            String client = form.get("client_id");
            if (empty(client)) throw new StubServer.Fail(400, "invalid_client", "client_id is required");
            String access = jwt("client:" + client, Map.of("aud", client));
            return obj("access_token", access, "token_type", "Bearer", "expires_in", TOKEN_SECONDS, "scope", form.get("scope"));
        } else {
            throw new StubServer.Fail(400, "unsupported_grant_type", "grant_type " + grant);
        }
        State.User u = state.userFor(jwt(subject, Map.of()));
        String access = jwt(subject, Map.of("guestId", u.guestId, "aud", String.valueOf(form.get("client_id"))));
        String refresh = "rt." + Base64.getUrlEncoder().withoutPadding().encodeToString(subject.getBytes(StandardCharsets.UTF_8));
        return obj("access_token", access, "id_token", access, "refresh_token", refresh, "token_type", "Bearer",
                "expires_in", TOKEN_SECONDS, "refresh_token_expires_in", TOKEN_SECONDS * 24 * 14, "scope", form.get("scope"),
                "profile_info", b64(obj("guestId", u.guestId, "email", u.email, "name", u.firstName).toString()));
    }

    /**
     * The link service's (Branch) session start, on each launch (install on the first): the data of the link the app
     * was opened with (an app link, or a push's link), found by its id (the link's last path segment, or the click id
     * Branch read off the link), as a JSON string; a launch without a known link gets none.
     */
    private Object linkSession(StubServer.Req r, boolean install) {
        JsonObject request = r.jsonObject();
        if (empty(StubServer.str(request, "branch_key"))) throw new StubServer.Fail(400, "KEY_REQUIRED", "branch_key is required");
        String appLink = StubServer.str(request, "android_app_link_url", "push_identifier");
        String id = StubServer.str(request, "link_identifier");
        if (id == null && appLink != null) id = appLink.replaceAll("[?#].*", "").replaceAll(".*/", "");
        JsonObject links = o(data.root, "links");
        JsonObject link = id == null ? null : o(o(links, "data"), id);
        JsonObject params = obj("+clicked_branch_link", link != null, "+is_first_session", install);
        if (link != null) {
            params.addProperty("~id", id);
            params.addProperty("~referring_link", appLink);
            link.entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
        }
        String bundle = StoreHandler.firstNonEmpty(StubServer.str(request, "randomized_bundle_token"), state.nextId("bundle-"));
        // the app's own link for this install, as the service makes one for each
        return obj("session_id", state.nextId("session-"), "randomized_bundle_token", bundle,
                "randomized_device_token", StoreHandler.firstNonEmpty(StubServer.str(request, "randomized_device_token"), state.nextId("device-")),
                "link", StubServer.str(links, "domain") + "/a/" + StubServer.str(request, "branch_key") + "?%24randomized_bundle_token=" + bundle,
                "data", params.toString());
    }

    /**
     * Requests no route took: the caller's address for "?format=json", else the static JSON
     * whose path the request path ends with, else an image of the media folder.
     */
    static Object fallback(StubServer server, StubServer.Req r) throws IOException {
        if ("GET".equals(r.method) && "json".equalsIgnoreCase(r.q("format"))) {
            return obj("ip", r.remoteAddress);
        }
        if ("GET".equals(r.method)) {
            JsonElement body = server.data.content(r.path());
            if (body != null) return body.deepCopy();
            byte[] image = server.data.media(r.path());
            if (image != null) return image;
        }
        throw new StubServer.Fail(404, "NOT_FOUND", r.method + " " + r.path() + " is not served");
    }
}
