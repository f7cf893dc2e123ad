/*
 * Represents a splash message with content text, a hash and a url, read from and written to JSON
 * under the keys content, hash and url. fromJson fills a null object or any absent key with empty
 * strings. isEmpty treats a message lacking a url or a hash as absent. hasSameHash compares only
 * the hash, so messages with different content but the same hash count as the same.
 */
package com.norvavo.android.protocol.model;

import android.text.TextUtils;

import com.norvavo.android.protocol.JsonUtils;

import org.json.JSONObject;

public class SplashMessage {
    public String message = "";
    public String hash = "";
    public String url = "";

    public SplashMessage() {
    }

    /**
     * The message text keeps its empty-string initial value.
     */
    public SplashMessage(String hash, String url) {
        this.hash = hash;
        this.url = url;
    }

    public static SplashMessage fromJson(final JSONObject messageObject) {
        final SplashMessage splashMessage = new SplashMessage();

        if (messageObject == null) {
            return splashMessage;
        }

        splashMessage.message = messageObject.optString("content", "");
        splashMessage.hash = messageObject.optString("hash", "");
        splashMessage.url = messageObject.optString("url", "");

        return splashMessage;
    }

    public boolean hasSameHash(SplashMessage other) {
        // A null hash on either side gives false, so two messages with null hashes do not match;
        // other itself must not be null.
        return this.hash != null && other.hash != null && this.hash.equals(other.hash);
    }

    public boolean isEmpty() {
        // A null or empty url or hash makes the message empty even when content is present.
        return TextUtils.isEmpty(this.url) || TextUtils.isEmpty(this.hash);
    }

    public JSONObject toJson() {
        final JSONObject splashMessageObject = new JSONObject();
        JsonUtils.safePut(splashMessageObject, "content", message);
        JsonUtils.safePut(splashMessageObject, "hash", hash);
        JsonUtils.safePut(splashMessageObject, "url", url);
        return splashMessageObject;

    }

    @Override
    public String toString() {
        return "SplashMessage{" +
                "message='" + message + '\'' +
                ", hash='" + hash + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SplashMessage that = (SplashMessage) o;

        if (hash != null ? !hash.equals(that.hash) : that.hash != null) return false;
        if (message != null ? !message.equals(that.message) : that.message != null) return false;
        return url != null ? url.equals(that.url) : that.url == null;

    }

    @Override
    public int hashCode() {
        int result = message != null ? message.hashCode() : 0;
        result = 31 * result + (hash != null ? hash.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }
}
