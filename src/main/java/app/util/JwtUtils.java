package app.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Reads claims from a JSON web token (header.payload.signature, each part base64url). The
 * signature is not checked: the app only reads its own tokens' expiry.
 */
public final class JwtUtils {

    private JwtUtils() {
    }

    /**
     * The token's "exp" claim, in epoch seconds. Throws when the token is not a JWT or has no
     * expiry, so callers treat such a token as they choose.
     */
    public static int parseExpiry(String token) throws Exception {
        JsonElement exp = parsePayload(token).get("exp");
        if (exp == null || exp.isJsonNull()) {
            throw new Exception("token has no expiry");
        }
        return exp.getAsInt();
    }

    public static JsonObject parsePayload(String token) throws Exception {
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            throw new Exception("not a JWT");
        }
        byte[] payload = Base64.getUrlDecoder().decode(parts[1]);
        return JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
