/*
 * Static helpers that turn country names and codes into short codes, pull a two-letter province
 * code out of an Android Address, and check address lines and postal codes. Each method is
 * stateless and stands alone. getProvinceCode prefers the address's admin area and falls back to
 * parsing its first address line.
 */
package app.util;

import android.location.Address;
import android.text.TextUtils;

public class AddressUtils {

    /**
     * Maps only US, CA and PR, and PR yields "US" rather than a three-letter code. Null, empty or
     * any other code gives an empty string.
     */
    public static String toThreeLetterCountryCode(String country) {
        if (!StringUtils.isNullOrEmpty(country)) {
            switch (country) {
                case "US":
                    return "USA";
                case "PR":
                    return "US";
                case "CA":
                    return "CAN";
            }
        }
        return "";
    }

    /**
     * The caller must pass a non-null name. Only Canada and Puerto Rico (any case) are rewritten;
     * anything else comes back unchanged.
     */
    public static String normalizeCountryName(String countryName) {
        if (countryName.equalsIgnoreCase("Canada")) {
            return "CAN";
        } else if (countryName.equalsIgnoreCase("Puerto Rico")) {
            return "US";
        }
        return countryName;
    }

    public static String getProvinceCode(Address address) {
        if (address == null) {
            return "";
        }
        // A null country name is treated as not Puerto Rico.
        if (TextUtils.isEmpty(address.getAdminArea()) && "Puerto Rico".equalsIgnoreCase(address.getCountryName())) {
            return "PR";
        } else {
            String parsedProvinceCode = address.getAdminArea() == null ? "" : address.getAdminArea();
            // A null admin area is treated as empty.
            if (parsedProvinceCode.length() != 2) {
                String addressLine = address.getAddressLine(0);
                if (!StringUtils.isNullOrEmpty(addressLine)) {
                    // Keeps the text after the first comma and drops the line's final character.
                    // Example: "Halifax, NS B3H 1A1" becomes "NS B3H 1A", whose first token "NS"
                    // is returned. With no comma, indexOf gives -1, so the parse starts at index
                    // 0.
                    addressLine = addressLine.substring(addressLine.indexOf(",") + 1, addressLine.length() - 1).trim();
                    if (!StringUtils.isNullOrEmpty(addressLine)) {
                        // Takes the token before the first space; if there is no space, the
                        // whole remaining text is used.
                        parsedProvinceCode = addressLine.substring(0, addressLine.indexOf(" ") < 0 ? addressLine.length() : addressLine.indexOf(" ")).trim();
                    }
                }
                //make sure we don't return something besides a two character province code
                if (parsedProvinceCode.length() == 2) {
                    return parsedProvinceCode;
                }
                return "";
            } else {
                return parsedProvinceCode;
            }
        }
    }

    /**
     * Null, empty, or any line containing '#' is rejected.
     */
    public static boolean isValidAddressLine(String addressLine) {
        if (StringUtils.isNullOrEmpty(addressLine)) {
            return false;
        }
        return !addressLine.contains("#");
    }

    /**
     * Accepts a code if any one of the four patterns matches the whole string, e.g. "A1B 2C3" via
     * the first or "12345" via the second. The third and fourth patterns accept upper-case letters
     * only.
     */
    public static boolean isValidPostalCode(String postCode) {
        if (StringUtils.isNullOrEmpty(postCode)) {
            return false;
        }
        return postCode.matches("^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d$") || // Canada
                postCode.matches("^\\d{5}$") || // Puerto Rico
                postCode.matches("^[A-Z]{1,2}[0-9]{1,2}[A-Z]?\\s?[0-9][A-Z]{2}$") || // UK
                postCode.matches("^[AC-Y]{1}[0-9]{1}[0-9W]{1}[ \\-]?[0-9AC-Y]{4}$"); // IRE
    }
}
