/*
 * Registers a security provider named "AndroidKeyStore" whose key generator and key store share
 * the static KEYS map. Initialising the generator with a KeyGenParameterSpec records the alias,
 * and generating a key stores a random 32-byte AES key under it. The store then reads, lists and
 * deletes entries in that same map. Keys live only in memory, certificates are not held, and the
 * store refuses any entry it did not generate itself.
 */
package com.gallavex.mobile.subwayapp03.model.platform;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The phone's "AndroidKeyStore" security provider, which the JVM lacks: its KeyGenerator makes AES keys under the
 * alias of a KeyGenParameterSpec, its KeyStore gives them back by alias. The app's Session keeps the sign-in token
 * through it (app.keystore.KeyStoreHelper, CipherHelper).
 */
public final class DeviceKeyStore extends Provider {

    /**
     * Static because the framework builds new Generator and Store instances from their class
     * names, so the map is their only shared state; ConcurrentHashMap rejects a null alias.
     */
    private static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

    private DeviceKeyStore() {
        // The name must be "AndroidKeyStore" for lookups of that store type to resolve here; each
        // put maps a service type and algorithm to a class name that is instantiated by
        // reflection.
        super("AndroidKeyStore", "1.0", "device key store");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    /** Installs the provider of this test's class loader (Robolectric loads the app anew per sandbox). */
    public static void install() {
        // addProvider does nothing when a provider of the same name is already installed, so one
        // left by an earlier sandbox's class loader is removed first.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new DeviceKeyStore());
    }

    public static final class Generator extends KeyGeneratorSpi {
        private String alias;

        /**
         * Size and randomness are ignored; a key is always 32 bytes.
         */
        @Override protected void engineInit(SecureRandom random) {}
        @Override protected void engineInit(int keySize, SecureRandom random) {}

        @Override
        protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
            // Any other kind of spec fails this cast with ClassCastException; a generator that was
            // never given a spec has a null alias, and putting its key then throws.
            alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
        }

        @Override
        protected SecretKey engineGenerateKey() {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // Generating again under the same alias replaces the earlier key.
            KEYS.put(alias, key);
            return key;
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            SecretKey key = KEYS.get(alias);
            // An unknown alias gives null; the protection parameter is ignored.
            return key == null ? null : new KeyStore.SecretKeyEntry(key);
        }

        /**
         * The password is ignored.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        /**
         * KeyStore refuses calls until load runs, so load is accepted with nothing read, and store
         * writes nothing.
         */
        @Override public void engineLoad(InputStream stream, char[] password) {}
        @Override public void engineStore(OutputStream stream, char[] password) {}
        /**
         * No certificates are held, so the certificate lookups give null or false.
         */
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Entries come only from the generator; adding a key or certificate directly throws.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
    }
}
