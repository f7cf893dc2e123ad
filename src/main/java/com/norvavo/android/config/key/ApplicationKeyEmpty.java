/*
 * Fallback key that is never valid, whose apply changes nothing, and which keeps no configuration.
 */
package com.norvavo.android.config.key;

public class ApplicationKeyEmpty extends ApplicationKey {
    public ApplicationKeyEmpty() {
        super(null);
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void apply() {
        // do nothing
    }
}
