/*
 * Maps menu-category codes to display decisions for an ordering UI. Each ProductGroup is a
 * category record filled by Gson. The static helpers first pass an incoming code through
 * formatProductGroupId, which folds the alternate _CA numbering onto the primary codes, then
 * switch on the result to pick a grid span, selector text, badge layout, display name or category
 * test. Grid spans live in one static SparseIntArray shared by every instance and caller. It is
 * built from a full group list and rebuilt lazily only while still null, so the first list seen
 * decides spans until initSpanMap is called again.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import android.util.SparseIntArray;

import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.emea.tuki.R;

import java.util.List;

public class ProductGroup {
	public static final int SIDES_AND_DRINK_LIMIT = 25;

	@SerializedName("id")
	public Integer dataGroupCode;

	@SerializedName("productClassGroupCode")
	public Integer uiGroupCode;

	@SerializedName("name")
	public String productName;

	@SerializedName("productClasses")
	public List<ProductClass> productClasses;

	@SerializedName("image")
	public String relativeImgUrl;

	@SerializedName("dtImage")
	public String imageDate;

	public static final int FAVORITES = 99;
	public static final String FAVORITES_NAME = "Favorites";
	public static final String FAVOURITES_NAME = "Favourites";

	public static final int ALL_SANDWICHES = 1;
	/**
	 * formatProductGroupId maps each _CA code back to its primary code; several, such as
	 * BREAKFAST_CA, SUB_DAY_CA and PIZZA_CA, equal their primary code.
	 */
	private static final int ALL_SANDWICHES_CA = 14;
	public static final String ALL_SANDWICHES_NAME = "All Sandwiches";

	public static final int BREAKFAST = 2;
	private static final int BREAKFAST_CA = 2;
	public static final String BREAKFAST_NAME = "Breakfast";

	public static final int FRESH_FIT = 5;
	private static final int FRESH_FIT_CA = 16;
	private static final int FEATURED_CA = 15;
	public static final int FEATURED = 4;
	public static final String FRESH_FIT_NAME = "Fresh Fit";
	public static final String FEATURED_NAME = "Featured";

	public static final int MIGHTY_MELTS = 1008;
	public static final int MIGHTY_MELTS_CA = 1008;
	public static final String MIGHTY_MELTS_NAME = "Mighty Melts";

	public static final int FRESH_FIT_FOR_KIDS = 6;
	public static final String FRESH_FIT_FOR_KIDS_NAME = "Fresh Fit For Kids";
	private static final int FRESH_FIT_FOR_KIDS_CA = 19;
	public static final int UNDER_5_MENU = 770;
	public static final int UNDER_5_MENU_CA = 684;
	public static final String UNDER5MENU_NAME = "Under 5 Menu";

	public static final int CHOPPED_SALADS = 7;
	public static final String CHOPPED_SALADS_NAME = "Chopped Salads";
	private static final int CHOPPED_SALADS_CA = 18;

	public static final int GRILLED_PANINIS = 1006;
	public static final int MINIS = 725;
	public static final String MINIS_NAME = "Minis";
	public static final int FLATIZZA = 9;
	public static final String GRILLED_PANINIS_NAME = "Grilled Paninis";

	public static final int SUB_DAY = 1004;
	public static final String SUB_DAY_NAME = "Sub Of The Day";
	private static final int SUB_DAY_CA = 1004;
	private static final int FLATIZZA_CA = 109;

	public static final int GRILLED_PANINIS_CA = 1006;
	public static final String SIGNATURE_GRILLED_WRAPS_NAME = "Signature Grilled Wraps";
	//Drinks
	private static final int DRINKS_CA = 777;
	public static final int DRINKS = 788;
	public static final String DRINKS_NAME = "Drinks";
	private static final int SIDES_CA = 776;
	public static final String SIDES_NAME = "Sides";
	public static final int SIDES = 784;
	private static final int SOUPS_CA = 1001;
	public static final int SOUPS = 1001;
	public static final String SOUPS_NAME = "Soups";
	private static final int PIZZA_CA = 1002;
	public static final int PIZZA = 1002;
	public static final String PIZZA_NAME = "Pizza";
	public static final int SIGNATURE_WRAPS_CA = 1005;
	public static final int SIGNATURE_WRAPS = 1005;
	public static final String SIGNATURE_WRAPS_NAME = "Signature Wraps";
	public static final int GRILLED_WRAPS = 7050;
	public static final String GRILLED_WRAPS_NAME = "Grilled Wraps";
	public static final int SIGNATURE_GRILLDED_WRAPS = 1010;
	public static final int SIGNATURE_GRILLDED_WRAPS_CA = 1010;
	private static final int SIMPLE_SIX_CA = 1000;
	public static final int SIMPLE_SIX = 1000;
	public static final String SIMPLE_SIX_NAME = "Simple 6" + ((char) 0x2122);

	/** Grid span per group code, filled by {@link #initSpanMap(List)}. */
	private static SparseIntArray spanMap;

	/**
	 * Counts promo groups and side/drink groups by raw uiGroupCode without formatProductGroupId,
	 * so an alternate code such as FEATURED_CA (15) is not counted. Entries from an earlier call
	 * are overwritten, not cleared.
	 */
	public static void initSpanMap(List<ProductGroup> allGroups) {
		if(spanMap == null)
			spanMap = new SparseIntArray();
        int numberOfPromoBlocks = 0;
		int sidesAndDrinks = 0;

        for(ProductGroup group : allGroups) {
            if(FAVORITES == group.uiGroupCode) {
                numberOfPromoBlocks++;
            } else if(FEATURED == group.uiGroupCode) {
                numberOfPromoBlocks++;
            } else if(SUB_DAY == group.uiGroupCode) {
                numberOfPromoBlocks++;
            }
			if(SIDES == group.uiGroupCode || DRINKS == group.uiGroupCode)
				sidesAndDrinks++;
        }

        // One promo group gets a full span of 2, two promo groups get 1 each, and with three,
        // Favorites takes 2 and the other two take 1. With zero or more than three, promo entries
        // stay as they were, and getSpan falls back to 2 for any absent code.
        if(numberOfPromoBlocks == 1) {
			spanMap.put(SUB_DAY, 2);
			spanMap.put(FEATURED, 2);
			spanMap.put(FAVORITES, 2);
        } else if(numberOfPromoBlocks == 2) {
			spanMap.put(SUB_DAY,1);
			spanMap.put(FEATURED,1);
			spanMap.put(FAVORITES,1);
        } else if(numberOfPromoBlocks == 3) {
			spanMap.put(FAVORITES, 2);
			spanMap.put(SUB_DAY, 1);
			spanMap.put(FEATURED, 1);
        }

		// Exactly two matches, such as one Sides and one Drinks or two Sides, give each a span of
		// 1. Any other count, including zero, gives 2.
		if(sidesAndDrinks == 2) {
			spanMap.put(SIDES, 1);
			spanMap.put(DRINKS, 1);
		} else {
			spanMap.put(SIDES, 2);
			spanMap.put(DRINKS, 2);
		}
    }

	/**
	 * True if the group belongs to none of the known categories and so uses the default layout.
	 */
	public static boolean isDefaultCategory(int id) {
		return !isSandwichGroup(id) && !isPizzaGroup(id)
				&& !isSaladGroup(id) && !isSide(id)
				&& !isDrinks(id) && !isWrapGroup(id)
				&& !isSoup(id) && !isGrilledPaniniGroup(id);
	}

	/**
	 * @return True if the extras popup is supported for the category; false for kids meals and sides
	 */
	public static boolean isInterstitialPopupForExtrasSupported(int id) {
		// Both comparisons format the id, so alternate codes count too: 19 maps to 6 and 776 maps
		// to 784, and both give false.
		return (FRESH_FIT_FOR_KIDS != formatProductGroupId(id) && SIDES != formatProductGroupId(id));
	}

	public static boolean isSandwichGroupWithImageOnTheRight(int id) {
		// The id is reassigned to its formatted value inside the first comparison, so the later
		// checks see the primary code. Featured, kids and Minis codes pass isSandwichGroup and so
		// fail isDefaultCategory, which returns false here. An unknown code such as 12345 returns
		// true.
		return ALL_SANDWICHES == (id = formatProductGroupId(id))
				|| BREAKFAST == id
				|| FRESH_FIT == id
				|| SUB_DAY == id
				|| SIMPLE_SIX_CA == id
				|| GRILLED_PANINIS == id
				|| MIGHTY_MELTS == id || isDefaultCategory(id);
	}

	/**
	 * Formats the code before the lookup, while getSpan reads uiGroupCode as is. The list is used
	 * only when the shared map is still unbuilt. An absent code hits the -1 sentinel and gives
	 * false.
	 */
	public static boolean isSpanOne(int productGroup, List<ProductGroup> allGroups) {
		productGroup = formatProductGroupId(productGroup);
		if(spanMap == null)
			initSpanMap(allGroups);
		return (spanMap.get(productGroup, -1) != -1 && spanMap.get(productGroup) == 1);
	}

	/**
	 * With Favorites and Featured both present, for example, a Featured group gets 1 and an All
	 * Sandwiches group, having no entry, gets 2.
	 */
	public int getSpan(List<ProductGroup> allGroups) {

		if(spanMap == null)
			initSpanMap(allGroups);
		if(spanMap.get(uiGroupCode, -1) != -1)
			return spanMap.get(uiGroupCode);
		else
			return 2;
	}

	/**
	 * Every primary code maps to itself, so applying this twice gives the same result; 14 becomes
	 * 1 and 1 stays 1.
	 */
	public static int formatProductGroupId(int id) {
		switch(id) {
			case ALL_SANDWICHES_CA:
				return ALL_SANDWICHES;
			case BREAKFAST_CA:
				return BREAKFAST;
			case FRESH_FIT_CA:
				return FRESH_FIT;
			case FRESH_FIT_FOR_KIDS_CA:
				return FRESH_FIT_FOR_KIDS;
			case SUB_DAY_CA:
				return SUB_DAY;
			case FLATIZZA_CA:
				return FLATIZZA;
			case CHOPPED_SALADS_CA:
				return CHOPPED_SALADS;
			case FEATURED_CA:
				return FEATURED;
			case PIZZA_CA:
				return PIZZA;
			case DRINKS_CA:
				return DRINKS;
			case SIDES_CA:
				return SIDES;
			case SOUPS_CA:
				return SOUPS;
			case SIMPLE_SIX_CA:
				return SIMPLE_SIX;
			default:
				return id;
		}
	}

	/**
	 * Returns a string resource id. Kids meals ignore the flags, and paninis and unknown groups
	 * use the footlong/six-inch pair only when hasOption is set. Code 14 with the footlong flag,
	 * for example, maps to 1 and yields R.string.footlong.
	 */
	public static int getDetailTextForSelector(int categoryCode, boolean isSelectedOptionFootlong,
			boolean showSize, boolean hasOption) {
		switch(formatProductGroupId(categoryCode)) {
			case FRESH_FIT_FOR_KIDS:
				return R.string.mini;
			case ALL_SANDWICHES:
			case SUB_DAY:
			case FRESH_FIT:
			case FEATURED:
			case BREAKFAST:
			case SIMPLE_SIX:
				return isSelectedOptionFootlong ? R.string.footlong : R.string.six_inch;

			case PIZZA:
				return R.string.pizza;

			case SIGNATURE_GRILLDED_WRAPS_CA:
			case GRILLED_WRAPS:
			case SIGNATURE_WRAPS:
				return R.string.wrap;
			case GRILLED_PANINIS:
				if(hasOption)
					return isSelectedOptionFootlong ? R.string.footlong : R.string.six_inch;
				return R.string.grilled_panini;
			case CHOPPED_SALADS:
				return R.string.salad;
			case MINIS:
				return R.string.minis_bread_selector_name;
			default:
				if(hasOption)
					return isSelectedOptionFootlong ? R.string.footlong : R.string.six_inch;
				return showSize ? R.string.six_inch : R.string.default_size;
		}
	}

	/**
	 * @return the badge layout for a category and 0 for no badge
	 */
	public static int getProductGroupBadge(int productGroupId) {
		// Six groups share the sub-of-the-day badge layout, while Featured, the wraps and any
		// unlisted code get 0.
		switch (formatProductGroupId(productGroupId)) {
			case CHOPPED_SALADS:
				return R.layout.product_badge_salad_deal;

			case ALL_SANDWICHES:
				return R.layout.product_badge_all_sandwiches;

			case SIMPLE_SIX:
			case PIZZA:
			case SOUPS:
			case SUB_DAY:
			case DRINKS:
			case SIDES:
				return R.layout.product_badge_sub_of_day;

			case FRESH_FIT:
			case FRESH_FIT_FOR_KIDS:
				return R.layout.product_badge_freshfit;

			case BREAKFAST:
				return R.layout.product_badge_breakfast_deal;
			case FLATIZZA:
				return 0;
			default:
				return 0;
		}
	}

	/**
	 * Gets the product group name constant.
	 * @param productGroupId The category id to search by
	 * @return Category name, or an empty string if the id has no name
	 */
	public static String getProductGroupName(int productGroupId) {
		// Featured and Flatizza have no case, so like Favorites they get the empty string.
		switch(formatProductGroupId(productGroupId)) {
			case MIGHTY_MELTS:
				return MIGHTY_MELTS_NAME;

			case FRESH_FIT:
				return FRESH_FIT_NAME;

			case CHOPPED_SALADS:
				return CHOPPED_SALADS_NAME;

			case PIZZA:
				return PIZZA_NAME;

			case SOUPS:
				return SOUPS_NAME;

			case SIGNATURE_WRAPS:
				return SIGNATURE_WRAPS_NAME;

			case ALL_SANDWICHES:
				return ALL_SANDWICHES_NAME;

			case SIMPLE_SIX:
				return SIMPLE_SIX_NAME;

			case SIGNATURE_GRILLDED_WRAPS_CA:
				return SIGNATURE_GRILLED_WRAPS_NAME;

			case SUB_DAY:
				return SUB_DAY_NAME;

			case DRINKS:
				return DRINKS_NAME;

			case GRILLED_WRAPS:
				return GRILLED_WRAPS_NAME;

			case GRILLED_PANINIS:
				return GRILLED_PANINIS_NAME;

			case FRESH_FIT_FOR_KIDS:
				return FRESH_FIT_FOR_KIDS_NAME;

			case BREAKFAST:
				return BREAKFAST_NAME;

			case MINIS:
				return MINIS_NAME;
			case UNDER_5_MENU:
				return UNDER5MENU_NAME;
			case SIDES:
				return SIDES_NAME;

			case FAVORITES:
			default:
				return "";
		}
	}



	public static boolean isDrinks(int productClassGroupId) {
		return DRINKS == formatProductGroupId(productClassGroupId);
	}

	public static boolean isFreshFitCategory(int group) {
		return FRESH_FIT == formatProductGroupId(group);
	}

	public static boolean isGrilledPaniniGroup(int id) {
		return GRILLED_PANINIS == formatProductGroupId(id);
	}

	public static boolean isKidsMeal(int group) {
		return FRESH_FIT_FOR_KIDS == formatProductGroupId(group);
	}

	/**
	 * isMightyMelt, isMinis, isSignatureWrapGroup and isWrapGroup compare the raw code. None of
	 * their codes has an alternate in formatProductGroupId, so the result matches a formatted
	 * check.
	 */
	public static boolean isMightyMelt(int group) {
		return MIGHTY_MELTS == group;
	}

	public static boolean isMinis(int group) {
		return MINIS == group;
	}

	public static boolean isPizzaGroup(int group) {
		return PIZZA == formatProductGroupId(group);
	}

	public static boolean isSaladGroup(int id) {
		return CHOPPED_SALADS == formatProductGroupId(id);
	}

	/**
	 * Paninis, Minis and kids meals count as sandwiches here, which keeps them out of
	 * isDefaultCategory.
	 */
	public static boolean isSandwichGroup(int groupId) {
		groupId = formatProductGroupId(groupId);
		return ALL_SANDWICHES == groupId
				|| BREAKFAST == groupId
				|| FRESH_FIT == groupId
				|| FRESH_FIT_FOR_KIDS == groupId
				|| SUB_DAY == groupId
				|| SIMPLE_SIX == groupId
				|| FEATURED == groupId
				|| MIGHTY_MELTS == groupId
				|| MINIS == groupId
				|| GRILLED_PANINIS == groupId;
	}

	public static boolean isSide(int productClassGroupId) {
		return SIDES == formatProductGroupId(productClassGroupId);
	}

	public static boolean isSignatureWrapGroup(int id) {
		return id == SIGNATURE_WRAPS;
	}

	public static boolean isSoup(int group) {
		return SOUPS == formatProductGroupId(group);
	}

	public static boolean isWrapGroup(int group) {
		return SIGNATURE_WRAPS == group
				|| GRILLED_WRAPS == group
				|| SIGNATURE_GRILLDED_WRAPS_CA == group;
	}

	/**
	 * True only for Fresh Fit, Sub Of The Day and kids after formatting; 16, for example, maps to
	 * 5 and returns true.
	 */
	public static boolean shouldShowBadgeOnProductDetail(int productGroupId) {
		switch (formatProductGroupId(productGroupId)) {
			case FRESH_FIT:
			case SUB_DAY:
			case FRESH_FIT_FOR_KIDS:
				return true;

			default:
				return false;
		}
	}

    /**
     * Returns null when productName was never set.
     */
    @Override
    public String toString() {
        return productName;
    }
}
