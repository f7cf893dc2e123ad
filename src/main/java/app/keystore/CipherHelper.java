/*
 * Encrypts text with AES-GCM under a key that is generated in the Android keystore. Each encrypt
 * call first creates a new key for the given alias, then encrypts with a cipher-chosen IV. It
 * keeps that IV and the ciphertext in public fields, so the caller can pass both to
 * KeyStoreHelper.decrypt for the same alias.
 */
package app.keystore;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class CipherHelper {

  /**
   * IV from the latest encrypt call; decryption needs it alongside the ciphertext.
   */
  public byte[] iv;
  /**
   * Output of the latest doFinal; with GCM this includes the authentication tag.
   */
  public byte[] encrypted;

  public CipherHelper() {

  }

  /**
   * Each call replaces the alias's key in the keystore, so only ciphertext from the newest call
   * stays decryptable.
   */
  public byte[] encrypt(String alias, String stringToEncrypt)
      throws NoSuchAlgorithmException, NoSuchProviderException,
      NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, BadPaddingException,
      IllegalBlockSizeException {

    final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

    cipher.init(Cipher.ENCRYPT_MODE, createSecretKey(alias));

    // The provider picks the IV during init, so it can only be read after init.
    iv = cipher.getIV();

    encrypted = cipher.doFinal(stringToEncrypt.getBytes(StandardCharsets.UTF_8));

    return encrypted;
  }

  public final SecretKey createSecretKey(String alias) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException {

    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");

    // Below API level M the spec is never built or applied; an error is logged and generateKey
    // runs on the uninitialised generator.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

      KeyGenParameterSpec keySpec =
          new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
              .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
              .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
              .build();

      keyGenerator.init(keySpec);
    } else {

      Log.e("KeyGenerator", "Unsupported");
    }
    return keyGenerator.generateKey();
  }

  public byte[] getIv() {
    return iv;
  }
}
