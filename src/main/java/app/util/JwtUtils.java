package app.util;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

/**
 * Reads the claims of a JSON web token (header.payload.signature) without checking its signature.
 */
public final class JwtUtils {

    private JwtUtils() {
    }

    /**
     * The token's payload as JSON; throws IllegalArgumentException when it is not a JWT.
     */
    public static JsonObject parsePayload(String token) {
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            throw new IllegalArgumentException("Not a JWT");
        }
        String json = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /**
     * The token's expiry ("exp"), in seconds since the epoch; throws when the token has none.
     */
    public static int parseExpiry(String token) {
        JsonObject payload = parsePayload(token);
        if (!payload.has("exp")) {
            throw new IllegalArgumentException("The token has no expiry");
        }
        return payload.get("exp").getAsInt();
    }
}
