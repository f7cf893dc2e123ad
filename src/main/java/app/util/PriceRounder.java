/*
 * Parses price strings, rounds them to the nearest step given by range-based rules, and formats
 * the result with no decimals; it also pulls a calories value out of nutrition entries.
 * formatRounded checks the input with parsePrice, then roundString parses it again and passes the
 * number through roundToRule. Prices below 5 are settled before any rule is examined. Otherwise
 * the first rule whose range holds the price sets the step.
 */
package app.util;

import android.text.TextUtils;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.NutritionInfo;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;

import java.util.List;
import java.util.Locale;

public class PriceRounder {

    /**
     * Empty input, any price containing a hyphen such as a range, and any price that cannot be
     * parsed come back untouched.
     * Otherwise the rounded value is printed with no decimals, e.g. "7.49" under a rule of 1 gives
     * "7".
     */
    public static String formatRounded(String price, List<RoundingRule> roundingRules, String countryCode) {
        if (TextUtils.isEmpty(price) || price.contains("-") || parsePrice(price) == null) return price;
        // roundString returns Double.toString text such as "8.0", which is parsed back here.
        double rounded = Double.valueOf(roundString(price, roundingRules, countryCode));
        // Locale.US keeps the digits ASCII, and "%.0f" rounds half up, so an unmatched 7.5 prints
        // "8".
        return String.format(Locale.US, "%.0f", rounded);
    }

    /**
     * Returns the value of the first non-null entry whose name is calories in any letter case;
     * returns null for a null or empty list or when no entry matches.
     */
    public static Double findCalories(List<NutritionInfo> nutritionInfoList) {
        if (nutritionInfoList == null || nutritionInfoList.isEmpty()) return null;

        for (NutritionInfo info : nutritionInfoList) {
            if (info != null && info.displayName != null &&
                    info.displayName.equalsIgnoreCase("CALORIES")) {
                return info.value;
            }
        }
        return null;
    }

    public static Double roundToRule(Double price, List<RoundingRule> rules, String countryCode) {
        if (price == null) return null;

        // For Canada, prices below 5 round to the nearest whole number, e.g. 3.6 gives 4.0; every
        // other country code, including null, gets 0.0.
        if (price < 5) {
            if (countryCode != null && countryCode.equalsIgnoreCase("CA")) {
                return Double.parseDouble(String.valueOf(Math.round(price)));
            }
            return 0.0;
        }

        // Null rules leave the price unchanged, but only after the below-5 branch above has run.
        if (rules == null) return price;

        RoundingRule match = null;

        for (RoundingRule rule : rules) {

            // A null limit is unbounded; a price exactly on a limit misses this strict test and
            // matches only through the inclusive flags below.
            if ((rule.upperLimit == null || rule.upperLimit > price) &&
                    (rule.lowerLimit == null || rule.lowerLimit < price)) {
                match = rule;
            }
            else if ((areEqualValues(rule.upperLimit, price) && rule.upperLimitInclusive) ||
                    (areEqualValues(rule.lowerLimit, price) && rule.lowerLimitInclusive)) {
                match = rule;
            }

            // The first matching rule wins, so list order decides between overlapping ranges.
            if (match != null) break;
        }

        if (match != null) {
            // The step is truncated by intValue, so a step of 0.5 becomes 0 and yields 0.0 instead
            // of dividing by zero.
            if (match.roundToValue.intValue() == 0) return 0.0;

            // Example: 7.49 with step 2 gives floor 6 and ceil 8; the distances 1.49 and 0.51 pick
            // 8. Ties go to the ceiling because the test is strict, so 7 gives 8.
            double floor = Math.floor(price / match.roundToValue.intValue()) * match.roundToValue.intValue();
            double ceil = floor + match.roundToValue.intValue();
            boolean checkFloor = Math.abs(price - floor) < Math.abs(ceil - price);

            return checkFloor ? floor : ceil;
        }

        // No rule covered the price, so it is returned unrounded.
        return price;
    }

    public static Double parsePrice(String priceString) {
        if (TextUtils.isEmpty(priceString)) return null;

        try {
            // A hyphen or an en dash marks a range, which has no single value to parse.
            if (priceString.contains("-") || priceString.contains("–")) return null;

            // Keeps only digits and dots, e.g. "$7.49" gives "7.49", but "7,49" gives "749". A
            // string with no digits becomes empty, and parseDouble then throws, which is caught
            // and returned as null.
            String cleaned = priceString.replaceAll("[^\\d.]", "");
            return Double.parseDouble(cleaned);
        } catch (Exception e) {
            return null;
        }
    }

    public static String roundString(String priceString, List<RoundingRule> rules, String countryCode) {
        Double price = parsePrice(priceString);
        // An unparsable price counts as 0.0, which then takes the below-5 branch.
        if (price == null) price = 0.0;
        return "" + roundToRule(price, rules, countryCode);
    }

    /**
     * The getters cross over: getValue returns the Double held in label, and getLabel returns the
     * String held in value.
     */
    public static class LabeledValue {
        public String value;
        public Double label;

        public LabeledValue(String value, Double label) {
            this.value = value;
            this.label = label;
        }

        public Double getValue() {
            return label;
        }

        public String getLabel() {
            return value;
        }
    }

    public static boolean areEqualValues(Double a, Double b) {
        // Null on either side is never equal, even when both are null. Double.compare treats NaN
        // as equal to NaN and 0.0 as different from -0.0.
        return (a == null || b == null) ? false : Double.compare(a, b) == 0;
    }
}
