package app.util;

import android.content.res.Resources;

import java.util.regex.Pattern;

/**
 * Checks for what a user types (card and phone numbers, free text) and a quantity string helper.
 */
public final class ValidationUtils {

    private static final Pattern NOT_BLANK = Pattern.compile(".*\\S.*", Pattern.DOTALL);

    private ValidationUtils() {
    }

    /**
     * Luhn check of a card number given as digits only.
     */
    public static boolean isValidCardNumber(String number) {
        if (number == null || number.length() < 12 || number.length() > 19) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            char c = number.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            int digit = c - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    /**
     * US and CA numbers follow the North American plan: ten digits, optionally after a leading 1,
     * with area code and exchange starting 2-9. Other countries take 7 to 15 digits. Spaces,
     * dashes, dots, brackets and a leading + are ignored.
     */
    public static boolean isValidPhoneNumber(String number, String countryCode) {
        if (number == null) {
            return false;
        }
        String digits = number.replaceAll("[\\s\\-().+]", "");
        if (!digits.matches("\\d+")) {
            return false;
        }
        if ("US".equalsIgnoreCase(countryCode) || "CA".equalsIgnoreCase(countryCode) || "PR".equalsIgnoreCase(countryCode)) {
            if (digits.length() == 11 && digits.charAt(0) == '1') {
                digits = digits.substring(1);
            }
            return digits.matches("[2-9]\\d{2}[2-9]\\d{6}");
        }
        return digits.length() >= 7 && digits.length() <= 15;
    }

    /**
     * True when the text has something besides white space.
     */
    public static boolean isMatchingPattern(String text) {
        return text != null && NOT_BLANK.matcher(text).matches();
    }

    /**
     * The zero string for a quantity of zero, otherwise the plural for the quantity, formatted
     * with it.
     */
    public static String getQuantityOrString(Resources resources, int pluralsId, int zeroStringId, int quantity) {
        if (quantity == 0) {
            return resources.getString(zeroStringId);
        }
        return resources.getQuantityString(pluralsId, quantity, quantity);
    }
}
