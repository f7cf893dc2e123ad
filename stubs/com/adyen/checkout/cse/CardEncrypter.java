// Stand-in for Adyen's client-side encryption (com.adyen.checkout:cse, not served): encrypts each card field on the
// device with the merchant's RSA public key ("exponent|modulus", hex), as Adyen does: a fresh AES-256 key encrypts
// {field, generationtime} as JSON, the RSA key wraps the AES key, and the result reads
// "adyenan0_1_1$<wrapped key>$<iv + ciphertext>" (Base64). AES-GCM stands in for Adyen's AES-CCM, which the
// platform's crypto providers do not offer.
package com.adyen.checkout.cse;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class CardEncrypter {
    private static final SecureRandom RANDOM = new SecureRandom();

    private CardEncrypter() {}

    public static EncryptedCard encrypt(UnencryptedCard card, String publicKey) {
        PublicKey key = parsePublicKey(publicKey);
        String time = generationTime();
        return new EncryptedCard(
                field("number", card.number, time, key),
                field("expiryMonth", card.expiryMonth, time, key),
                field("expiryYear", card.expiryYear, time, key),
                field("cvc", card.cvc, time, key));
    }

    private static String generationTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static PublicKey parsePublicKey(String publicKey) {
        String[] parts = publicKey == null ? new String[0] : publicKey.split("\\|");
        if (parts.length != 2) {
            throw new IllegalArgumentException("Invalid public key: expected \"exponent|modulus\" in hex");
        }
        try {
            return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(new BigInteger(parts[1], 16), new BigInteger(parts[0], 16)));
        } catch (GeneralSecurityException | NumberFormatException e) {
            throw new IllegalArgumentException("Invalid public key", e);
        }
    }

    private static String field(String name, String value, String time, PublicKey rsaKey) {
        if (value == null) {
            return null;
        }
        try {
            String json = new JSONObject().put(name, value).put("generationtime", time).toString();
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            SecretKey aesKey = generator.generateKey();
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, aesKey, new GCMParameterSpec(64, iv));
            byte[] sealed = aes.doFinal(json.getBytes(StandardCharsets.UTF_8));
            byte[] ivAndSealed = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, ivAndSealed, 0, iv.length);
            System.arraycopy(sealed, 0, ivAndSealed, iv.length, sealed.length);
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, rsaKey);
            byte[] wrappedKey = rsa.doFinal(aesKey.getEncoded());
            Base64.Encoder base64 = Base64.getEncoder();
            return "adyenan0_1_1$" + base64.encodeToString(wrappedKey) + "$" + base64.encodeToString(ivAndSealed);
        } catch (GeneralSecurityException | JSONException e) {
            throw new IllegalStateException("Card encryption failed", e);
        }
    }
}
