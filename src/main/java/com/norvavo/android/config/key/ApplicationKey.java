/*
 * Base of the API key formats. newInstance tries the versioned format first, then accepts any
 * non-empty key, and otherwise falls back to a key that is never valid. The static helpers turn an
 * Adler-32 checksum into lowercase hex without leading zeros, which versioned-key validation
 * compares against.
 */
package com.norvavo.android.config.key;

import com.norvavo.android.config.Configuration;

import java.util.zip.Adler32;

public abstract class ApplicationKey {
    Configuration configuration;

    public ApplicationKey(Configuration configuration) {
        this.configuration = configuration;
    }

    public static ApplicationKey newInstance(Configuration configuration) {
        ApplicationKeyV1 keyV1 = new ApplicationKeyV1(configuration);
        if (keyV1.isValid()) {
            return keyV1;
        }

        ApplicationKeyStandard keyStandard = new ApplicationKeyStandard(configuration);
        if (keyStandard.isValid()) {
            return keyStandard;
        }

        return new ApplicationKeyEmpty();
    }

    public abstract boolean isValid();

    public abstract void apply();

    /**
     * A null string gives 0. The bytes come from the platform default charset, so the checksum of
     * a non-ASCII key depends on that charset.
     */
    public static long adler32(String string) {
        if (string == null)
            return 0L;
        Adler32 adler32 = new Adler32();
        byte bytes[] = string.getBytes();
        adler32.update(bytes, 0, bytes.length);
        return adler32.getValue();
    }

    public static String checksumAdler32(String data) {
        return Long.toHexString(ApplicationKey.adler32(data));
    }
}
