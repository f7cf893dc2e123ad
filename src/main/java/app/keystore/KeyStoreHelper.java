/*
 * Decrypts AES-GCM ciphertext with a secret key looked up by alias in the Android keystore. The
 * constructor loads the keystore once. decrypt then fetches the key by alias and checks the
 * 128-bit GCM tag while decrypting. It returns the plaintext as UTF-8 text, and it expects the IV
 * and ciphertext from a matching CipherHelper.encrypt call.
 */
package app.keystore;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class KeyStoreHelper {

  public KeyStore keyStore;

  public KeyStoreHelper()
      throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {

    loadKeyStore();
  }

  /**
   * The keystore must be loaded before getEntry can be called; a null parameter is enough for the
   * Android keystore.
   */
  public final void loadKeyStore() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {

    keyStore = KeyStore.getInstance("AndroidKeyStore");
    keyStore.load(null);
  }

  /**
   * A wrong IV, a wrong key or altered bytes make the tag check in doFinal fail with an exception,
   * not return garbage.
   */
  public String decrypt(String alias, byte[] encryptedBytes, byte[] iv)
      throws UnrecoverableEntryException, NoSuchAlgorithmException,
      KeyStoreException, NoSuchPaddingException, InvalidKeyException, BadPaddingException,
      IllegalBlockSizeException, InvalidAlgorithmParameterException {

    final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

    // The 128-bit tag length has to match the length used when encrypting.
    final GCMParameterSpec spec = new GCMParameterSpec(128, iv);

    cipher.init(Cipher.DECRYPT_MODE, getSecretKey2(alias), spec);

    return new String(cipher.doFinal(encryptedBytes), StandardCharsets.UTF_8);
  }

  /**
   * getEntry returns null for an unknown alias, so getSecretKey then throws NullPointerException;
   * an entry that is not a secret key fails the cast.
   */
  public final SecretKey getSecretKey2(String alias)
      throws NoSuchAlgorithmException, UnrecoverableEntryException, KeyStoreException {

    KeyStore.SecretKeyEntry secretKeyEntry =
        (KeyStore.SecretKeyEntry) keyStore.getEntry(alias, null);

    return secretKeyEntry.getSecretKey();
  }
}
