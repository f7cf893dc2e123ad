/*
 * Accepts any non-empty API key as valid without parsing it, and its apply leaves the
 * configuration unchanged; it is only chosen after the versioned format fails.
 */
package com.norvavo.android.config.key;

import android.text.TextUtils;

import com.norvavo.android.config.Configuration;

public class ApplicationKeyStandard extends ApplicationKey {
    public ApplicationKeyStandard(Configuration configuration) {
        super(configuration);
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(configuration.apiKey);
    }

    @Override
    public void apply() {
        // do nothing
    }
}
