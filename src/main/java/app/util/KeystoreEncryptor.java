/*
 * Each encrypt call creates a new cipher with the shared key and lets the cipher pick the IV,
 * which is stored next to the ciphertext. decrypt splits the stored value at the separator,
 * rebuilds the GCM parameters from that IV and checks the tag while decrypting. getKey resolves
 * the key once per instance and caches it. It tries the key store first and falls back to a key
 * kept in preferences, so both methods always use the same cached key.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values the app stores (tokens, profile info) with AES-GCM under one key of the app:
 * kept in the Android key store, or, where the device has no key store, generated once and kept
 * in the app's private preferences. A value is stored as base64(iv) + ":" + base64(ciphertext).
 */
public class KeystoreEncryptor {

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String KEY_ALIAS = "app_storage_key";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * Must match the tag length the cipher uses when encrypting; a different value here makes
     * decryption of stored values fail.
     */
    private static final int TAG_BITS = 128;
    private static final String PREFS = "keystore_encryptor";
    private static final String PREF_KEY = "fallback_key";
    private static final String SEPARATOR = ":";

    /**
     * Used only to reach the fallback preferences.
     */
    private final Context context;
    /**
     * Null until the first encrypt or decrypt call. After that it holds the key for the life of
     * this instance.
     */
    private SecretKey secretKey;

    public KeystoreEncryptor(Context context) {
        this.context = context;
    }

    public String encrypt(String plainText) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, getKey());
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + SEPARATOR
                + Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public String decrypt(String stored) throws GeneralSecurityException {
        // Base64 output never contains ':', so the first colon is the boundary. For example,
        // "AAAA:BBBB" gives the IV "AAAA" and the ciphertext "BBBB".
        int split = stored.indexOf(SEPARATOR);
        if (split < 0) {
            throw new GeneralSecurityException("Not an encrypted value");
        }
        byte[] iv = Base64.decode(stored.substring(0, split), Base64.NO_WRAP);
        byte[] encrypted = Base64.decode(stored.substring(split + 1), Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // A wrong key or an altered value makes doFinal throw an AEADBadTagException, which is a
        // GeneralSecurityException, instead of returning text.
        cipher.init(Cipher.DECRYPT_MODE, getKey(), new GCMParameterSpec(TAG_BITS, iv));
        return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
    }

    /**
     * Synchronized so that two threads calling for the first time cannot each create or fetch a
     * separate key.
     */
    private synchronized SecretKey getKey() throws GeneralSecurityException {
        if (secretKey == null) {
            try {
                secretKey = keyStoreKey();
            } catch (GeneralSecurityException | java.io.IOException | RuntimeException e) {
                secretKey = preferencesKey();
            }
        }
        return secretKey;
    }

    private SecretKey keyStoreKey() throws GeneralSecurityException, java.io.IOException {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        // The Android key store must be loaded, with a null parameter, before aliases can be
        // queried.
        keyStore.load(null);
        // Reusing the existing alias keeps values encrypted on earlier runs readable.
        if (keyStore.containsAlias(KEY_ALIAS)) {
            return ((KeyStore.SecretKeyEntry) keyStore.getEntry(KEY_ALIAS, null)).getSecretKey();
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }

    private SecretKey preferencesKey() throws GeneralSecurityException {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String encoded = preferences.getString(PREF_KEY, null);
        if (encoded != null) {
            return new SecretKeySpec(Base64.decode(encoded, Base64.NO_WRAP), KeyProperties.KEY_ALGORITHM_AES);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES);
        generator.init(256);
        SecretKey key = generator.generateKey();
        // commit writes synchronously, so the key is on disk before any value is encrypted with
        // it.
        preferences.edit().putString(PREF_KEY, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit();
        return key;
    }
}
