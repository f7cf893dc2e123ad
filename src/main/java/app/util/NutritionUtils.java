package app.util;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;

import java.util.List;

/**
 * Calorie values as the menu shows them: rounded by the store's calorie rounding rules.
 */
public final class NutritionUtils {

    private NutritionUtils() {
    }

    /**
     * Rounds the calories by the rules for the store's country; null stays null.
     */
    public static Double getRoundedCalories(Double calories, List<RoundingRule> roundingRules, String storeCountry) {
        return PriceRounder.roundToRule(calories, roundingRules, storeCountry);
    }
}
