package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import biometric.BiometricHelper;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BagFeeConfig;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.TiersStatusData;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import compat.LocaleResolver;
import content.ContextColorCompat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import payment2.CardEncryptor;
import payment2.UnencryptedCard;

// Cart option building, bag fee, bread and bottle deposit lookups, and
// country and store checks.
public abstract class CartUtils {
    private static final String PRO = "100";
    private static final String CAPTAIN = "200";
    private static final String ALL_STARS = "300";

    public enum ScreenSource {
        PRODUCT_DETAIL, UPSELL_INTERSTITIAL, DASHBOARD, STORE_SEARCH,CUSTOMIZER,LOYALTYCAMPAIGN
    }

    public static boolean isUltimateBreakfastProduct(Storage storage, String productId) {
        if (TextUtils.isEmpty(productId)) {
            productId = "";
        }
        // An empty productId becomes "", so the contains check runs against an empty id instead of
        // null.
        return !(storage.getUltimatBreakfastIds() == null || storage.getUltimatBreakfastIds().getProductIds() == null
                || !storage.getUltimatBreakfastIds().getProductIds().contains(productId));
    }

    public static List<String> getBottleDepositIds() {
        Storage storage = SubwayApplication.getServices().getStorage();
        String storeCountry;
        // Falls back to the account profile country when no store country is set. This line
        // assumes one of the two is non-null.
        if (StringUtils.isNullOrEmpty(storage.getStoreCountry())) {
            storeCountry = storage.getAccountProfileCountry();
        } else {
            storeCountry = storage.getStoreCountry();
        }
        if (storage.getBottleDepositMapping() != null) {
            if (storeCountry.equalsIgnoreCase("US")) {
                return storage.getBottleDepositMapping().getUsBottleDepositIDs()!=null?
                        storage.getBottleDepositMapping().getUsBottleDepositIDs():new ArrayList<>();
            } else if (storeCountry.equalsIgnoreCase("CA")) {
                return storage.getBottleDepositMapping().getCaBottleDepositIDs()!=null?
                        storage.getBottleDepositMapping().getCaBottleDepositIDs():new ArrayList<>();
            } else if (storeCountry.equalsIgnoreCase("FI")) {
                return storage.getBottleDepositMapping().getFiBottleDepositIDs()!=null?
                        storage.getBottleDepositMapping().getFiBottleDepositIDs():new ArrayList<>();
            } else if (storeCountry.equalsIgnoreCase("PR")) {
                return storage.getBottleDepositMapping().getPrBottleDepositIDs()!=null?
                        storage.getBottleDepositMapping().getPrBottleDepositIDs():new ArrayList<>();
            } else if (storeCountry.equalsIgnoreCase("GB")) {
                return storage.getBottleDepositMapping().getGbBottleDepositIDs()!=null?
                        storage.getBottleDepositMapping().getGbBottleDepositIDs():new ArrayList<>();
            } else if (storeCountry.equalsIgnoreCase("IE")) {
                return storage.getBottleDepositMapping().getIeBottleDepositIDs()!=null?
                        storage.getBottleDepositMapping().getIeBottleDepositIDs():new ArrayList<>();
            }else if (storeCountry.equalsIgnoreCase("DE")) {
                return storage.getBottleDepositMapping().getDeBottleDepositIDs() != null ?
                        storage.getBottleDepositMapping().getDeBottleDepositIDs() : new ArrayList<>();
            }
        }
        // Countries without a mapping, and a missing mapping, give an empty list rather than null.
        return new ArrayList<>();
    }

    public static boolean isSupportedStore() {
        String storeCountry = SubwayApplication.getServices().getStorage().getStoreCountry();;
        return storeCountry.equalsIgnoreCase("FI") || storeCountry.equalsIgnoreCase("GB")
                || storeCountry.equalsIgnoreCase("IE")|| storeCountry.equalsIgnoreCase("DE");
    }

    public static boolean isUkOrIeStore() {
        String storeCountry = SubwayApplication.getServices().getStorage().getStoreCountry();;
        return storeCountry.equalsIgnoreCase("GB") || storeCountry.equalsIgnoreCase("IE");
    }

    /**
     * Unlike getBottleDepositIds, this returns whatever the mapping holds, which may be null. GB
     * and IE have no branch and get an empty list.
     */
    public static List<String> getBreadIds(Storage storage) {
        if (storage != null) {
            if (storage.getStoreCountry().equalsIgnoreCase("US")) {
                return storage.getBreadMapping().getUsBreadIDs();
            } else if (storage.getStoreCountry().equalsIgnoreCase("CA")) {
                return storage.getBreadMapping().getCaBreadIDs();
            } else if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                return storage.getBreadMapping().getPrBreadIDs();
            } else if (storage.getStoreCountry().equalsIgnoreCase("FI")) {
                return storage.getBreadMapping().getFiBreadIDs();
            }else if (storage.getStoreCountry().equalsIgnoreCase("DE")) {
                return storage.getBreadMapping().getDeBreadIDs();
            }else {
                return new ArrayList<>();
            }
        }
        return new ArrayList<>();
    }

    public static String encryptCardNumber(String cardNumber, Context context) {
        return CardEncryptor.encrypt(new UnencryptedCard.Builder().setNumber(cardNumber).build(),
                context.getString(R.string.adyen_public_key)).getEncryptedNumber();
    }

    public static int getMacAndCheeseProductId2(Storage storage) {
        if ((storage != null) && (!TextUtils.isEmpty(storage.getStoreCountry())) &&
                (storage.getMasterProductIdForMacAndCheese() != null) &&
                (storage.getMasterProductIdForMacAndCheese().getMacAndCheeseProductId() != null)) {
            // The switch is case-sensitive here, unlike the equalsIgnoreCase checks elsewhere, so
            // a lower-case "us" falls through to 0.
            switch (storage.getStoreCountry()) {
                case "US":
                    return storage.getMasterProductIdForMacAndCheese().getMacAndCheeseProductId().getUs();
                case "CA":
                    return storage.getMasterProductIdForMacAndCheese().getMacAndCheeseProductId().getCa();
                case "PR":
                    return storage.getMasterProductIdForMacAndCheese().getMacAndCheeseProductId().getPr();
                case "FI":
                    // FI, GB, IE and DE all read the US id. Any other country, or missing config,
                    // gives 0.
                    return storage.getMasterProductIdForMacAndCheese().getMacAndCheeseProductId().getUs();
                case "GB":
                    return storage.getMasterProductIdForMacAndCheese().getMacAndCheeseProductId().getUs();
                case "IE":
                    return storage.getMasterProductIdForMacAndCheese().getMacAndCheeseProductId().getUs();
                case "DE":
                    return storage.getMasterProductIdForMacAndCheese().getMacAndCheeseProductId().getUs();

            }
        }
        return 0;
    }

    public static boolean isUkOrIeCountry(String storeCountry) {
        return storeCountry.equalsIgnoreCase("GB") || storeCountry.equalsIgnoreCase("IE");
    }


    public static int getUpsellCategoryId(String locale, Storage storage) {
        // Each supported language tag maps to its own configured id, parsed as an int. An unknown
        // or empty tag gives 0. A non-numeric config value throws NumberFormatException.
        return !StringUtils.isNullOrEmpty(locale) ? (locale.equals("en-US") ? Integer.parseInt(storage.getUpsell().getCategoryId().getEnUs()): (locale.equals("en-CA") ? Integer.parseInt(storage.getUpsell().getCategoryId().getEnCa()): (locale.equals("fr-CA") ? Integer.parseInt(storage.getUpsell().getCategoryId().getFrCa()): (locale.equals("es-PR") ? Integer.parseInt(storage.getUpsell().getCategoryId().getEsPr()): (locale.equals("en-PR") ? Integer.parseInt(storage.getUpsell().getCategoryId().getEnPr()): (locale.equals("fi-FI") ? Integer.parseInt(storage.getUpsell().getCategoryId().getFiFi()): (locale.equals("en-GB") ? Integer.parseInt(storage.getUpsell().getCategoryId().getEnGb()): (locale.equals("en-IE") ? Integer.parseInt(storage.getUpsell().getCategoryId().getEnIe()): (locale.equals("en-FI") ? Integer.parseInt(storage.getUpsell().getCategoryId().getEnFi()): (locale.equals("de-DE") ? Integer.parseInt(storage.getUpsell().getCategoryId().getDeDE()): (locale.equals("en-DE") ? Integer.parseInt(storage.getUpsell().getCategoryId().getEnDE()) : 0))))))))))) : 0;

    }

    public static boolean isBagFeeItem(OrderFreshCartSummaryResponse.CartItem cartItem, Storage storage, String storeId) {
        BagFeeConfig takeAwayBagFeeConfig = getTakeAwayBagFeeConfig(storage, storeId);
        if (takeAwayBagFeeConfig != null) {
            // The product must match the store's take-away bag fee config, and the bag fee flag
            // must also be on.
            return cartItem.productId.equals(takeAwayBagFeeConfig.getProductId()) && ConfigFlags.isBagFeeEnabled();
        }
        return false;
    }

    public static String findMatchingId(List<String> list, String string) {
        String bestMatch = "n/a";
        if (list != null) {
            // The last matching entry wins.
            for (String item : list) {
                // Only the list entry is upper-cased, so the string passed in is expected to be
                // upper case already. Returns "n/a" when nothing matches or the list is null.
                if (string.contains(item.toUpperCase(Locale.ROOT))) {
                    bestMatch = item;
                }
            }
        }
        return bestMatch;
    }

    public static List<CartOption> buildCartOptions(List<ModifierOptions> breadModifiers, List<ModifierOptions> dlxMeatModifiers, List<ModifierOptions> cheeseModifiers, List<ModifierOptions> addToBasePriceModifiers, Context context, List<String> modifiersGroupOrder, boolean isProtein) {
        boolean addedDeluxeItem = false;
        boolean addedExtraCheeseItem = false;
        OptionAttribute.Name deluxeMeat = OptionAttribute.Name.REGULAR;
        boolean extraCheese = false;

        try {
            // The sort runs before the null check below, so a null or unsortable list only fails
            // inside this try, and the options keep their given order.
            Collections.sort(breadModifiers, new ModifierGroupComparator(modifiersGroupOrder));
        } catch (Exception e) {
        }
        List<CartOption> cartOptions = new ArrayList<>();
        if (!CollectionUtils.isNullOrEmpty(breadModifiers)) {
            for (ModifierOptions modifierOption : breadModifiers) {
                // Only options with an empty localAssetId go into the cart. This line assumes
                // localAssetId is never null.
                if (modifierOption != null && modifierOption.localAssetId.isEmpty()) {
                    // Protein options go in only when the caller passes isProtein, unless the
                    // option is also add-to-base-price.
                    if (!modifierOption.isProtein() || (modifierOption.isProtein() && isProtein) || (modifierOption.isAddToBasePrice())) {
                        cartOptions.add(new CartOption(modifierOption.getOptionId(),
                                modifierOption.getOptionNameForCartFromSelectedAttribute(context, modifierOption), modifierOption.getPortion()));
                    }
                    if (modifierOption.isBread()) {
                        if (modifierOption.selectedAttribute.getName() == OptionAttribute.Name.TOASTED || modifierOption.selectedAttribute.getName() == OptionAttribute.Name.PANINI_PRESSED) {
                            ModifierOptions modifierOptionsBread = modifierOption.getBreadOption(modifierOption.selectedAttribute.getName());
                            if (modifierOptionsBread != null) {
                                cartOptions.add(new CartOption(modifierOptionsBread.getOptionId(), modifierOptionsBread.getOptionNameForCart(context), modifierOptionsBread.getPortion()));
                            }
                        } else if (modifierOption.selectedAttribute.getName() == OptionAttribute.Name.TOASTED_AND_GRILLED) {
                            ModifierOptions modifierOptionsBreadToasted = modifierOption.getBreadOption(OptionAttribute.Name.TOASTED);
                            if (modifierOptionsBreadToasted != null) {
                                cartOptions.add(new CartOption(modifierOptionsBreadToasted.getOptionId(), modifierOptionsBreadToasted.getOptionNameForCart(context), modifierOptionsBreadToasted.getPortion()));
                            }
                            ModifierOptions modifierOptionsBreadPanini = modifierOption.getBreadOption(OptionAttribute.Name.PANINI_PRESSED);
                            if (modifierOptionsBreadPanini != null) {
                                cartOptions.add(new CartOption(modifierOptionsBreadPanini.getOptionId(), modifierOptionsBreadPanini.getOptionNameForCart(context), modifierOptionsBreadPanini.getPortion()));
                            }
                        }
                    }
                    // These flags record that the deluxe or extra-cheese item already came through
                    // the main list, so it is not added a second time from dlxMeatModifiers or
                    // cheeseModifiers.
                    if (modifierOption.orderName.contentEquals("Deluxe") || modifierOption.orderName.contentEquals("DoubleMeat")) {
                        addedDeluxeItem = true;
                    }
                    if (modifierOption.orderName.contentEquals("Extra cheese")) {
                        addedExtraCheeseItem = true;
                    }
                    if (modifierOption.isProtein()) {
                        // When more than one protein option is present, the last matching one
                        // decides deluxeMeat. Double meat is checked first, so within a single
                        // option it wins over a deluxe name.
                        if (modifierOption.selectedAttribute.getName() == OptionAttribute.Name.DOUBLE_MEAT) {
                            deluxeMeat = OptionAttribute.Name.DOUBLE_MEAT;
                        } else if (modifierOption.selectedAttribute.getName() == OptionAttribute.Name.DELUXE ||
                                !TextUtils.isEmpty(modifierOption.selectedAttribute.getDeluxeName())) {
                            deluxeMeat = OptionAttribute.Name.DELUXE;
                        }
                    }
                    if (modifierOption.isCheese() && modifierOption.selectedAttribute.getName() != OptionAttribute.Name.REGULAR) {
                        extraCheese = true;
                    }
                }
            }
        }

        // A deluxe or double-meat option is added only if a protein asked for it and the main list
        // did not already carry it. Any option with a deluxe name passes, whatever deluxeMeat is.
        if (!addedDeluxeItem && deluxeMeat != OptionAttribute.Name.REGULAR) {
            for (ModifierOptions modifierOption : dlxMeatModifiers) {
                if (modifierOption != null) {
                    if ((deluxeMeat == OptionAttribute.Name.DOUBLE_MEAT &&
                            modifierOption.orderName.contentEquals("DoubleMeat")) ||
                            (deluxeMeat == OptionAttribute.Name.DELUXE &&
                                    modifierOption.orderName.contentEquals("Deluxe"))||
                            (!TextUtils.isEmpty(modifierOption.selectedAttribute.getDeluxeName()))) {
                        cartOptions.add(new CartOption(modifierOption.getOptionId(),
                                modifierOption.getOptionNameForCartFromSelectedAttribute(context, modifierOption), modifierOption.getPortion()));
                    }
                }
            }
        }

        // Every non-null cheese modifier is added once any cheese in the main list is not REGULAR.
        if (!addedExtraCheeseItem && extraCheese) {
            for (ModifierOptions modifierOption : cheeseModifiers) {
                if (modifierOption != null) {
                    cartOptions.add(new CartOption(modifierOption.getOptionId(),
                            modifierOption.getOptionNameForCartFromSelectedAttribute(context, modifierOption), modifierOption.getPortion()));
                }
            }
        }

        // Add-to-base-price modifiers are appended last and are not checked for duplicates against
        // the bread list. An option that is in both lists appears twice.
        if (!CollectionUtils.isNullOrEmpty(addToBasePriceModifiers)) {
            for (ModifierOptions modifierOption : addToBasePriceModifiers) {
                if (modifierOption != null && modifierOption.isAddToBasePrice()) {
                    cartOptions.add(new CartOption(modifierOption.getOptionId(),
                            modifierOption.getOptionNameForCartFromSelectedAttribute(context, modifierOption), modifierOption.getPortion()));
                }

            }
        }
        return cartOptions;
    }

    public static class ModifierGroupComparator implements Comparator<ModifierOptions> {

        public List<String> groupOrder;

        public ModifierGroupComparator(List<String> groupOrder) {
            this.groupOrder = groupOrder;
        }

        @Override
        public int compare(ModifierOptions lhs, ModifierOptions rhs) {
            if (lhs != null && rhs != null) {
                int lhsIndex = groupIndex(lhs);
                int rhsIndex = groupIndex(rhs);
                if (lhsIndex == rhsIndex) {
                    // For two options in the same group this returns that index rather than 0. Any
                    // pair in a group other than the first then compares as unequal both ways.
                    // That can make Collections.sort throw its "contract violation" error, and the
                    // caller swallows that error.
                    return lhsIndex;
                }
                // Both values lie between 0 and groupOrder.size(), so the subtraction cannot
                // overflow.
                return lhsIndex - rhsIndex;
            } else {
                return 0;
            }
        }

        public final int groupIndex(ModifierOptions modifier) {
            for (int i = 0; i < groupOrder.size(); i++) {
                if (groupOrder.get(i).contentEquals(modifier.modifierGroupId)) {
                    return i;
                }
            }
            // Groups not in groupOrder get the index one past the end, so they sort after every
            // listed group.
            return groupOrder.size();
        }
    }

    public static boolean isScreenSupported(ScreenSource screenSource) {
        // A Canadian account profile turns off every screen source. LOYALTYCAMPAIGN is never
        // supported.
        if(isAccountProfileCanada())
            return false;

        if (screenSource != null) {
            switch (screenSource) {
                case STORE_SEARCH:
                case DASHBOARD:
                case PRODUCT_DETAIL:
                case UPSELL_INTERSTITIAL:
                case CUSTOMIZER:
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    public static boolean isSignatureWrap(Storage storage, int categoryId) {
        // A match on any of the three category keys counts as a signature wrap.
        return getMenuCategoryId(storage, "signatureWrap").intValue() == categoryId || getMenuCategoryId(storage, "GRILLED_WRAPS").intValue() == categoryId
                || getMenuCategoryId(storage, "signatureGrilledWraps").intValue() == categoryId;
    }

    public static int getCategoryIdForProduct(String id, Map<String, ProductCategoryMapping> productCategoryMap) {
        List<ProductCategoryMapping> productCategoryMaps = new ArrayList<>(productCategoryMap.values());
        for (ProductCategoryMapping categoryMapping : productCategoryMaps) {
            if (id.equals(categoryMapping.getProductId()))
                return categoryMapping.getCategoryId();
        }
        // Returns 1 when no mapping lists the product; callers get 1 instead of an error.
        return 1;
    }

    public static boolean isRegionMismatch(BasicResponse basicResponse, Storage storage) {
        // A region mismatch counts only for error DORD-3003, when the executing region is reported
        // and differs from the preferred region, and the resiliency flag is on.
        if (basicResponse != null && basicResponse.errorCode.equalsIgnoreCase("DORD-3003")) {
            if (basicResponse.awsExecutedRegion != null && !basicResponse.awsExecutedRegion.equalsIgnoreCase(storage.getAWSPreferredRegion())
                    && ConfigFlags.isAwsResiliencyEnabled())
                return true;
        }
        return false;
    }

    public static int getCategoryIdForMasterProduct(String productId, List<LocationMenuCategoryDefinition> menuCategoryDefinitions) {
        for (LocationMenuCategoryDefinition menuCategoryDefinition : menuCategoryDefinitions) {
            if (!(menuCategoryDefinition.nestedCategories == null || menuCategoryDefinition.nestedCategories.isEmpty())) {
                Iterator<LocationMenuCategoryDefinition> it = menuCategoryDefinition.nestedCategories.values().iterator();
                while (it.hasNext()) {
                    for (LocationMenuMasterProductSummaryDefinition productSummaryDefinition : it.next().masterProducts) {
                        if (productId.contentEquals(String.valueOf(productSummaryDefinition.id))) {
                            return menuCategoryDefinition.getId();
                        }
                    }
                }
            }
            for (LocationMenuMasterProductSummaryDefinition productSummaryDefinition2 : menuCategoryDefinition.masterProducts) {
                if (productId.equals("" + productSummaryDefinition2.id)) {
                    return menuCategoryDefinition.getId();
                }
            }
        }
        // Nested categories are searched before the category's own products, but both return the
        // top-level category's id. Returns 1 when the product is not found.
        return 1;
    }

    public static String applyBoldMarkers(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        int count = 0;
        int startMarkerIndex = 0;
        int endMarkerIndex = 0;
        int markerCounter = 0;
        do {
            char index = input.charAt(count);
            if (index == '*') {
                if (markerCounter == 0) {
                    markerCounter++;
                    startMarkerIndex = count;
                } else if (markerCounter == 1) {
                    markerCounter++;
                    endMarkerIndex = count;
                }
            }
            if (markerCounter == 2) {
                // Replacing the opening '*' with "<b>" adds two characters, so the closing '*'
                // that was at endMarkerIndex now sits at endMarkerIndex + 2. Both substrings are
                // built from the current input, so the order of these two lines matters. For
                // "a*b*c", the first step gives "a<b>b*c" and the second gives "a<b>b</b>c".
                input = input.substring(0, startMarkerIndex) + "<b>" + input.substring(startMarkerIndex + 1);
                input = input.substring(0, endMarkerIndex + 2) + "</b>" + input.substring(endMarkerIndex + 2 + 1);
                markerCounter = 0;
                // Both swaps together add five characters. Skipping five keeps the scan on the
                // text after "</b>" in the longer string, so the inserted tag is not scanned
                // again.
                count += 5;
            }
            count++;
        } while (count < input.length());
        return input;
    }

    public static String getTierName(Storage storage, String tierCode) {
        String tierName = "";
        try {
            if (storage != null && storage.getTiersData() != null) {
                for (TiersStatusData tiersStatusData : storage.getTiersData()) {
                    // Returns "" unless the requested code is one of the three known tiers and the
                    // stored tiers include it. A null tierCode is caught and also gives "".
                    if (tierCode.equalsIgnoreCase(PRO) && tiersStatusData.getTierCode().equalsIgnoreCase(PRO)) {
                        tierName = "pro";
                        break;
                    } else if (tierCode.equalsIgnoreCase(CAPTAIN) && tiersStatusData.getTierCode().equalsIgnoreCase(CAPTAIN)) {
                        tierName = "captain";
                        break;
                    } else if (tierCode.equalsIgnoreCase(ALL_STARS) && tiersStatusData.getTierCode().equalsIgnoreCase(ALL_STARS)) {
                        tierName = "all-star";
                        break;
                    }
                }
            }
        } catch (Exception e) {
            tierName = "";
        }
        return tierName;
    }

    public static boolean matchesSoupCategory(Storage storage, int catId) {
        return CartUtils.getMenuCategoryId(storage, "soup").intValue() == catId;
    }

    public static Integer getMenuCategoryId(Storage storage, String productCategory) {
        // Returns 0 when the category or country is missing, or on any exception. A caller
        // comparing against category id 0 would then match.
        Integer soupCategoryId = 0;
        try {
            if (storage != null) {
                Map<String, Map<String, Integer>> options = storage.getMenuProductCategories();
                if (options != null && options.size() > 0) {
                    if (options.containsKey(productCategory)) {
                        String countryCode = "US";
                        Map<String, Integer> productObject = options.get(productCategory);

                        if (productObject != null && productObject.containsKey(storage.getStoreCountry())) {
                            soupCategoryId = productObject.get(storage.getStoreCountry());
                        } else {
                            // When the store country has no entry, the first system locale picks
                            // the country instead: French or English in Canada, or any French
                            // region, maps to CA; a Finnish region maps to FI; anything else falls
                            // back to US.
                            Locale systemLocale = LocaleResolver.fromConfiguration(Resources.getSystem().getConfiguration()).localeAt(0);
                            String languageCode = systemLocale.getLanguage();
                            String regionCode = systemLocale.getCountry();

                            if ((languageCode.equalsIgnoreCase("fr") && regionCode.equalsIgnoreCase("CA")) ||
                                    regionCode.equalsIgnoreCase("FR") || (languageCode.equalsIgnoreCase("en") && regionCode.equalsIgnoreCase("CA"))
                                    || regionCode.equalsIgnoreCase("FR")) {
                                countryCode = "CA";
                            } else if (regionCode.equalsIgnoreCase("FI")) {
                                countryCode = "FI";
                            }

                            if (productObject != null && productObject.containsKey(countryCode)) {
                                soupCategoryId = productObject.get(countryCode);
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return soupCategoryId;
    }

    public static boolean canUseBiometric(Activity activity) {
        BiometricHelper biometricHelper = BiometricHelper.from(activity);
        // The biometric check requires the flag, Android Q or later, the USE_BIOMETRIC permission
        // granted (0 means granted), and canAuthenticate reporting success (0).
        return ConfigFlags.isBiometricEnabled() &&
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) &&
                (ContextColorCompat.checkPermission(activity, "android.permission.USE_BIOMETRIC") == 0) &&
                (biometricHelper.canAuthenticate(255) == 0);
    }

    public static int getUpsellCategoryIdForLocale(Storage storage) {
        try {
            if (storage.getUpsell() == null || storage.getUpsell().getCategoryId() == null) {
                return 0;
            }
            String locale = LocaleManager.resolveLanguageTag(storage);
            // The tag is resolved twice. Only a null result falls back to the preferred language,
            // and any exception gives 0.
            if (LocaleManager.resolveLanguageTag(storage) != null) {
                return getUpsellCategoryId(locale, storage);
            } else if (storage.getPreferedLanguage() != null) {
                return getUpsellCategoryId(storage.getPreferedLanguage(), storage);
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

}
