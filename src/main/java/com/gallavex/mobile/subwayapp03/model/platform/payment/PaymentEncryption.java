/*
 * Encrypts a string with an RSA public key given as Base64 X.509 data and returns the ciphertext
 * as Base64 text wrapped in ENC_[...]. encryptData does the work, and getEncryptedDataInFormat is
 * the only public way in.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class PaymentEncryption {

    private static String encryptData(String publicKeyBase64, String data) {
        byte[] publicKey, dataEncyrpted;
        String base64DataEnc = null;

        try {
            publicKey = Base64.decode(publicKeyBase64, Base64.NO_WRAP);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey pbKey =  keyFactory.generatePublic(keySpec);


            // PKCS#1 v1.5 padding limits the input to the key size in bytes minus 11; a 2048-bit
            // key accepts at most 245 bytes and yields 256.
            Cipher cipher = Cipher.getInstance("RSA/NONE/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pbKey);

            dataEncyrpted = cipher.doFinal(data.getBytes());
            base64DataEnc = Base64.encodeToString(dataEncyrpted, Base64.NO_WRAP);

        } catch (NoSuchAlgorithmException | InvalidKeySpecException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException ignored) {

        }

        // Stays null when any of the caught exceptions is thrown, because the catch block does not
        // assign it.
        return base64DataEnc;
    }

    public static String getEncryptedDataInFormat(String publicKey, String data) {
        return String.format("ENC_[%s]", encryptData(publicKey, data));
    }
}
