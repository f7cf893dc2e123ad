package app.util;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

/**
 * Formats a store's phone number the way its country writes it.
 */
public final class PhoneNumberFormatter {

    private PhoneNumberFormatter() {
    }

    /**
     * The number formatted for the store's country (the default country when the store has none);
     * the number as given when it cannot be formatted, "" when there is none.
     */
    public static String formatPhoneNumber(String number, String defaultCountry, String storeCountry) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        String country = TextUtils.isEmpty(storeCountry) ? defaultCountry : storeCountry;
        String formatted = PhoneNumberUtils.formatNumber(number, country);
        return formatted != null ? formatted : number;
    }
}
