package app.util;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BagFeeConfig;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BagFeeConfigurationCa;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BagFeeConfigurationFi;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BagFeeConfigurationIe;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BagFeeConfigurationPr;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BagFeeConfigurationUs;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.InAppNotification;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.TiersStatusData;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.launchdarkly.GiftCardProvider;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.OrderNewCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.CartItem;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import delivery.location.PostalAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import presenter.BasePresenter;

public abstract class CartUtils {
  public static OrderNewCartBody cartBody;
  public static OrderFreshCartSummaryResponse freshCartSummary;
  public static FreshItems freshItems;
  public static BasePresenter basicPresenter;
  public static androidx.appcompat.app.a_2 alertDialog;
  public static final Integer MAX_ITEM_QUANTITY = 10;
  public static final Integer MAX_ORDER_TOTAL = 350;
  public static final Integer DEFAULT_POINTS_FOR_REWARD = 150;
  /**
   * The default minimum total is tied to the reward points default, so both are 150.
   */
  public static final Integer DEFAULT_MIN_TOTAL = DEFAULT_POINTS_FOR_REWARD;
  public static final Integer MAX_EXTRAS = 3;
  public static final Integer BULK_THRESHOLD = 50;
  public static final Integer FULL_VALUE = 100;
  public static double DEFAULT_FEE = 25.0;
  public static String analyticsTitle = "";
  public static String enableFlag = "enable";

  /**
   * Returns the first notification whose type matches, ignoring case, or null when none matches or
   * none are stored.
   */
  public static InAppNotification findInAppNotification(Storage storage, String type) {
    if (storage.getInAppNotification() != null) {
      for (int i = 0; i < storage.getInAppNotification().size(); i++) {

        if (storage.getInAppNotification().get(i).getType().equalsIgnoreCase(type)) {
          return storage.getInAppNotification().get(i);
        }
      }
    }
    return null;
  }

  public static SpannableStringBuilder buildHighlightedText(String fullText, String boldText, int color, String startWithText) {
    SpannableStringBuilder cs = new SpannableStringBuilder();
    SpannableString ss = new SpannableString(fullText);

    try {
      // The length guard skips all styling unless the full text is strictly longer than both parts
      // together. With "Earn 50 points" (14), "50" (2) and "Earn" (4), 14 > 6, so both spans are
      // applied.
      if (fullText.length() > boldText.length() + startWithText.length()) {
        if (!startWithText.isEmpty()) {
          // Only the first occurrence of the trimmed text is styled. If it is absent, indexOf
          // gives -1, setSpan throws, and the catch below returns the text unstyled.
          int boldTextStart = fullText.indexOf(startWithText.trim());
          int boldTextEnd = boldTextStart + startWithText.trim().length();
          ss.setSpan(new StyleSpan(Typeface.BOLD), boldTextStart, boldTextEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!boldText.isEmpty()) {
          // The highlight gets both a colour span and a bold span over the same range. The leading
          // text gets bold only.
          int boldTextStart = fullText.indexOf(boldText.trim());
          int boldTextEnd = boldTextStart + boldText.trim().length();
          ForegroundColorSpan fcs = new ForegroundColorSpan(color);
          StyleSpan bss = new StyleSpan(Typeface.BOLD);
          ss.setSpan(fcs, boldTextStart, boldTextEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          ss.setSpan(bss, boldTextStart, boldTextEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
      }
    } catch (Exception e) {

    }

    return cs.append(ss);
  }

  /**
   * Only the search string is lower-cased, so configured values must already be stored in lower
   * case to match.
   */
  public static boolean isConfiguredValue(String searchString) {
    ArrayList<String> list = new ArrayList<>(FeatureFlags.getConfiguredValues());
    return list.contains(searchString.toLowerCase());
  }

  /**
   * Builds a PostalAddress from the location's delivery address. Without one, an empty
   * PostalAddress is returned rather than null.
   */
  public static PostalAddress toDeliveryAddress(NearestLocationResponse locationDetails) {
    StringBuilder deliverAddress = new StringBuilder();
    if (locationDetails.getDeliveryAddress() != null) {
      // The combined line has commas and no spaces, for example "Springfield,IL,62701".
      deliverAddress.append(locationDetails.getDeliveryAddress().getCity())
          .append("," + locationDetails.getDeliveryAddress().getState())
          .append("," + locationDetails.getDeliveryAddress().getZip());

      PostalAddress address = new PostalAddress();
      address.setStreetAddress(locationDetails.getDeliveryAddress().getStreetAddressLine1());
      address.setCityStateZip(deliverAddress.toString());
      address.setOptionalAddress(locationDetails.getDeliveryAddress().getStreetAddressLine2());
      address.setCity(locationDetails.getDeliveryAddress().getCity());
      address.setState(locationDetails.getDeliveryAddress().getState());
      address.setPostalCodeAlt(locationDetails.getDeliveryAddress().getZip());
      address.setCountry(locationDetails.getDeliveryAddress().getCountry());

      return address;
    }

    return new PostalAddress();
  }

  public static SpannableStringBuilder buildHighlightedTextOrdered(String fullText, String boldText, int color, String startWithText) {
    SpannableStringBuilder cs = new SpannableStringBuilder();
    SpannableString ss = new SpannableString(fullText);

    try {
      // Unlike buildHighlightedText, the colour span is applied even when boldText is empty.
      // indexOf("") is 0, so that case gives a zero-length span at the start.
      if (fullText.length() > boldText.length() + startWithText.length()) {
        int boldTextStart = fullText.indexOf(boldText.trim());
        int boldTextEnd = boldTextStart + boldText.trim().length();
        if (!startWithText.isEmpty()) {
          int startWithTextStart = fullText.indexOf(startWithText.trim());
          int startWithTextEnd = startWithTextStart + startWithText.trim().length();
          ss.setSpan(new StyleSpan(Typeface.BOLD), startWithTextStart, startWithTextEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The highlight here is coloured but not bolded. Only startWithText is made bold.
        ss.setSpan(new ForegroundColorSpan(color), boldTextStart, boldTextEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    } catch (Exception e) {

    }
    return cs.append(ss);
  }

  public static boolean isChoppedSalad(Storage storage, int categoryId) {
    // getMenuCategoryId yields an Integer. Comparing it with == against an int unboxes it, so this
    // is a value comparison.
    Integer id = getMenuCategoryId(storage, "choppedSalad");
    return id == categoryId;
  }

  /**
   * Same lookup as findInAppNotification: first case-insensitive type match, otherwise null.
   */
  public static InAppNotification findNotificationByType(Storage storage, String type) {
    if (storage.getInAppNotification() != null) {
      for (int i = 0; i < storage.getInAppNotification().size(); i++) {
        if (storage.getInAppNotification().get(i).getType().equalsIgnoreCase(type)) {
          return storage.getInAppNotification().get(i);
        }
      }
    }
    return null;
  }

  /**
   * Returns "" when the id is not in the sub-category map.
   */
  public static String getProductSubCategoryName(Storage storage, int catgoryId) {
    String subCategoryName = "";
    Map<Integer, String> productSubCategoryNameMap = storage.getProductSubCategoryNameMap();
    for (Map.Entry<Integer, String> entry : productSubCategoryNameMap.entrySet()) {
      int subCategory = entry.getKey();
      if (subCategory == catgoryId) {
        subCategoryName = entry.getValue();
        break;
      }
    }
    return subCategoryName;
  }

  /**
   * Covers more categories than isSandwichCategory (fresh fit kids, featured, minis) but does not
   * include uncategorized ids.
   */
  public static boolean isSpecialCategory(Storage storage, int categoryId) {
    Integer allSandwichesCategory = getMenuCategoryId(storage, "allSandwiches");
    Integer breakfastCategory = getMenuCategoryId(storage, "breakfast");
    Integer freshFitCategory = getMenuCategoryId(storage, "freshFit");
    Integer freshFitKidsCategory = getMenuCategoryId(storage, "freshFitKids");
    Integer subOfDayCategory = getMenuCategoryId(storage, "subOfTheDay");
    Integer simpleSixCategory = getMenuCategoryId(storage, "simpleSix");
    Integer featuredProductCategory = getMenuCategoryId(storage, "featuredProducts");
    Integer mightyMeltCategory = getMenuCategoryId(storage, "mightyMelt");
    // This key is upper-case, unlike the other camel-case keys.
    Integer miniCategory = getMenuCategoryId(storage, "MINIS");
    Integer grilledPaniniCategory = getMenuCategoryId(storage, "grilledPanini");

    return allSandwichesCategory == categoryId
        || breakfastCategory == categoryId
        || freshFitCategory == categoryId
        || freshFitKidsCategory == categoryId
        || subOfDayCategory == categoryId
        || simpleSixCategory == categoryId
        || featuredProductCategory == categoryId
        || mightyMeltCategory == categoryId
        || miniCategory == categoryId
        || grilledPaniniCategory == categoryId;
  }

  /**
   * Whole values print without a decimal part (3.0 gives "3"). Others use Double's own text (2.5
   * gives "2.5").
   */
  public static String formatNumber(double number) {
    // Check if the number is a whole number
    if (number == (long) number) {
      return String.format("%d", (long) number);
    } else {
      return String.format("%s", number);
    }
  }

  /**
   * Finds the cart item for bag fee if exists.
   *
   * @param cartItems list of cart items
   * @return the cart item for bag fee or null
   */
  public static CartItem findCartItem(List<CartItem> cartItems, Storage storage, String storeCountry) {
    // Returns the first bag fee item in list order, or null if there is none.
    for (CartItem cartItem : cartItems) {
      if (isBagFeeItem(cartItem, storage, storeCountry)) {
        return cartItem;
      }
    }
    return null;
  }

  /**
   * Uncategorized ids count as sandwiches here.
   */
  public static boolean isSandwichCategory(Storage storage, int categoryId) {
    Integer allSandwichesCategory = getMenuCategoryId(storage, "allSandwiches");
    Integer breakfastCategory = getMenuCategoryId(storage, "breakfast");
    Integer freshFitCategory = getMenuCategoryId(storage, "freshFit");
    Integer subOfDayCategory = getMenuCategoryId(storage, "subOfTheDay");
    Integer simpleSixCategory = getMenuCategoryId(storage, "simpleSix");
    Integer grilledPaniniCategory = getMenuCategoryId(storage, "grilledPanini");
    Integer mightyMeltCategory = getMenuCategoryId(storage, "mightyMelt");
    return allSandwichesCategory == categoryId
        || breakfastCategory == categoryId
        || freshFitCategory == categoryId
        || subOfDayCategory == categoryId
        || simpleSixCategory == categoryId
        || grilledPaniniCategory == categoryId
        || mightyMeltCategory == categoryId
        || isUncategorized(storage, categoryId);
  }


  public static BagFeeConfig getTakeAwayBagFeeConfig(Storage storage, String takeAwayStoreCountry) {
    if (storage == null) {
      return null;
    }
    if (takeAwayStoreCountry == null && storage.getStoreCountry() == null) {
      return null;
    }
    if (storage.getTakeAwayBagFeeConfiguration() != null) {
      try {
        // An explicit country wins. A null or empty one falls back to the store country kept in
        // storage.
        if (takeAwayStoreCountry == null || takeAwayStoreCountry.isEmpty()) {
          takeAwayStoreCountry = storage.getStoreCountry();
        }
        Log.d("GETBAGFEECONFIG", "Store Country - " + takeAwayStoreCountry);
        // A country that is still null after the fallback makes the switch throw. The catch below
        // turns that into a null result.
        switch (takeAwayStoreCountry) {
          case "CA":
            BagFeeConfigurationCa bagFeeConfigurationCa = storage.getTakeAwayBagFeeConfiguration().getBagFeeConfigurationCa();
            return new BagFeeConfig(bagFeeConfigurationCa.getProductId(), bagFeeConfigurationCa.getProductName(), bagFeeConfigurationCa.getProductDescription());
          case "US":
            BagFeeConfigurationUs bagFeeConfigurationUs = storage.getTakeAwayBagFeeConfiguration().getBagFeeConfigurationUs();
            return new BagFeeConfig(bagFeeConfigurationUs.getProductId(), bagFeeConfigurationUs.getProductName(), bagFeeConfigurationUs.getProductDescription());
            // "IRE" and "IE" both select the Irish configuration.
            case "IRE":
            case "IE":
            BagFeeConfigurationIe bagFeeConfigurationEu = storage.getTakeAwayBagFeeConfiguration().getBagFeeConfigurationIe();
            return new BagFeeConfig(bagFeeConfigurationEu.getProductId(), bagFeeConfigurationEu.getProductName(), bagFeeConfigurationEu.getProductDescription());
          case "PR":
            BagFeeConfigurationPr bagFeeConfigurationPr = storage.getTakeAwayBagFeeConfiguration().getBagFeeConfigurationPr();
            return new BagFeeConfig(bagFeeConfigurationPr.getProductId(), bagFeeConfigurationPr.getProductName(), bagFeeConfigurationPr.getProductDescription());
            case "FI":
              BagFeeConfigurationFi bagFeeConfigurationFi = storage.getTakeAwayBagFeeConfiguration().getBagFeeConfigurationFi();
              return new BagFeeConfig(bagFeeConfigurationFi.getProductId(), bagFeeConfigurationFi.getProductName(), bagFeeConfigurationFi.getProductDescription());
          // Any other country code uses the generic bag fee configuration rather than a
          // per-country one.
          default:
            return storage.getTakeAwayBagFeeConfiguration().getBagFeeConfig();
        }
      } catch (Exception exception) {
        Log.d("GETBAGFEECONFIG ", "Exception " + exception.getMessage());
      }
    }
    return null;
  }
  /**
   * The provider JSON is parsed again on every call. Returns "" only when no flags are loaded.
   */
  public static String getGiftCardApiKey(){
    Gson gson = new Gson();
    if (FeatureFlags.getFlags() != null) {
      GiftCardProvider cardProvider = gson.fromJson(FeatureFlags.getFlags().getGiftCardProvider(),new TypeToken<GiftCardProvider>(){}.getType());
      return cardProvider.getApiHeaderKey();
    }
    return "";
  }

  public static boolean isSidesCategory(Storage storage, int categoryId) {
    Integer sidesCategory = getMenuCategoryId(storage, "sides");
    return sidesCategory == categoryId;
  }


  public static String getBestsellerCategoryId(Storage storage) {

    // Store country takes precedence. Preferred language is used only when no store country is set
    // or the default store is absent.
    if (storage.getBestseller()!= null && storage.getBestseller().getDefaultStore()!=null && !TextUtils.isEmpty(storage.getStoreCountry())) {

      switch (storage.getStoreCountry()) {
        case "CA":
          // Canada by store country maps to the French-Canadian entry, not en-CA.
          return storage.getBestseller().getDefaultStore().getDeafultCategooryid().getFrCa();
        case "DE":
          return storage.getBestseller().getDefaultStore().getDeafultCategooryid().getDeDE();
        case "FI":
          return storage.getBestseller().getDefaultStore().getDeafultCategooryid().getFiFI();
        case  "GB":
          return storage.getBestseller().getDefaultStore().getDeafultCategooryid().getEnGb();
        case  "IE":
          return storage.getBestseller().getDefaultStore().getDeafultCategooryid().getEnIe();
        case  "PR":
          return storage.getBestseller().getDefaultStore().getDeafultCategooryid().getEsPr();
        default:
          return storage.getBestseller().getDefaultStore().getDeafultCategooryid().getEnUs();
      }
    }
    // This branch checks the bestseller config but not its default store.
    if (storage.getBestseller() != null && storage.getPreferedLanguage() != null) {
      switch (storage.getPreferedLanguage()){
        case "de-DE":
          return storage.getBestseller().getDefaultStore().getDeafultCategooryid().getDeDE();
        case "fr-CA":
          return storage.getBestseller().getDefaultStore().getDeafultCategooryid().getFrCa();
        case "en-CA":
          return storage.getBestseller().getDefaultStore().getDeafultCategooryid().getEnCa();
        case "en-GB":
          return storage.getBestseller().getDefaultStore().getDeafultCategooryid().getEnGb();
        case "en-IE":
          return storage.getBestseller().getDefaultStore().getDeafultCategooryid().getEnIe();
        case "es-PR":
          return storage.getBestseller().getDefaultStore().getDeafultCategooryid().getEsPr();
        case "en-DE":
          return storage.getBestseller().getDefaultStore().getDeafultCategooryid().getEnDE();
        case "fi-FI":
          return storage.getBestseller().getDefaultStore().getDeafultCategooryid().getFiFI();
        case "en-FI":
          return storage.getBestseller().getDefaultStore().getDeafultCategooryid().getEnFI();
        case "en-PR":
          return storage.getBestseller().getDefaultStore().getDeafultCategooryid().getEnPr();
        case "en-US":
          return storage.getBestseller().getDefaultStore().getDeafultCategooryid().getEnUs();
        // Unrecognised languages use the en-US category.
        default:
          return storage.getBestseller().getDefaultStore().getDeafultCategooryid().getEnUs();
      }
    }
      return "";
  }

  /**
   * Same parsing as getGiftCardApiKey, returning the header value instead of the key.
   */
  public static String getGiftCardApiValue(){
    Gson gson = new Gson();
    if (FeatureFlags.getFlags() != null) {
      GiftCardProvider cardProvider = gson.fromJson(FeatureFlags.getFlags().getGiftCardProvider(),new TypeToken<GiftCardProvider>(){}.getType());
      return cardProvider.getApiHeaderValue();
    }
    return "";
  }


  /**
   * Selection here goes by preferred language only, never by store country. Unknown languages fall
   * back to en-US.
   */
  public static String getBestsellerLocationId(Storage storage) {
    if (storage.getBestseller() != null && storage.getPreferedLanguage() != null) {
      switch (storage.getPreferedLanguage()){
        case "de-DE":
          return storage.getBestseller().getDefaultStore().getLocationID().getDeDE();
        case "fr-CA":
          return storage.getBestseller().getDefaultStore().getLocationID().getFrCa();
        case "en-CA":
          return storage.getBestseller().getDefaultStore().getLocationID().getEnCa();
        case "en-GB":
          return storage.getBestseller().getDefaultStore().getLocationID().getEnGB();
        case "en-IE":
          return storage.getBestseller().getDefaultStore().getLocationID().getEnIE();
        case "es-PR":
          return storage.getBestseller().getDefaultStore().getLocationID().getEsPr();
        case "en-DE":
          return storage.getBestseller().getDefaultStore().getLocationID().getEnDE();
        case "fi-FI":
          return storage.getBestseller().getDefaultStore().getLocationID().getFiFI();
        case "en-FI":
          return storage.getBestseller().getDefaultStore().getLocationID().getEnFI();
        case "en-PR":
          return storage.getBestseller().getDefaultStore().getLocationID().getEnPr();
        case "en-US":
          return storage.getBestseller().getDefaultStore().getLocationID().getEnUs();
        default:
          return storage.getBestseller().getDefaultStore().getLocationID().getEnUs();
      }
    }
    return "";
  }

  /**
   * Maps an analytics tier name to its tier code, for example "captain" gives "200". Returns ""
   * for an unknown name, when no tier data is stored, or on any exception.
   */
  public static String getTierPoints(Storage storage) {
    try {
      if (storage != null && storage.getTiersData() != null) {
        String tierName = storage.getTierLevelForAnalytics();
        if (tierName.equalsIgnoreCase("pro")) {
          return "100";
        } else if (tierName.equalsIgnoreCase("captain")) {
          return "200";
        } else if (tierName.equalsIgnoreCase("all-star")) {
          return "300";
        }

      }
    } catch (Exception e) {
      //ignore
    }
    return "";
  }

  public static boolean isSideKicksCategory(Storage storage, int categoryId) {
    Integer sidekicksCategory = getMenuCategoryId(storage, "sideKicks");
    return sidekicksCategory == categoryId;
  }

  /**
   * The body passed in is changed in place and also returned. Each call appends one more bag fee
   * line, so calling twice adds two.
   */
  public static FreshOrderPickupCartBody addBagFeeToCart(Storage storage, FreshOrderPickupCartBody freshCartbody) {
    FreshItems freshItems;
    if (freshCartbody.getFreshItems() != null) {
      freshItems = freshCartbody.getFreshItems();
    } else {
      freshItems = new FreshItems();
    }

    BagFeeConfig bagFeeConfig = getTakeAwayBagFeeConfig(storage, null);
    // Without a configuration the bag item is still added, with an empty product id and name.
    String productId = bagFeeConfig != null ? bagFeeConfig.getProductId() : "";
    String productName = bagFeeConfig != null ? bagFeeConfig.getProductName() : "";
    // The bag fee is always added with quantity 1 and no options.
    CartItem bagFeeItem = new OrderFreshCartSummaryResponse.CartItem(productId, productName,
        1, "", Collections.emptyList());

    List<CartItem> addedItems;
    if (freshItems.getAdd() != null) {
      // An existing add list is extended directly rather than copied.
      addedItems = freshItems.getAdd();
    } else {
      addedItems = new ArrayList<>();
    }
    addedItems.add(bagFeeItem);
    freshItems.setAdd(addedItems);
    freshCartbody.setFreshItems(freshItems);
    return freshCartbody;
  }

  /**
   * Names from stored tier data win, upper-cased. The fixed codes "100", "200" and "300" are the
   * fallback. Note that "100" maps to the recruit string, while getTierPoints maps "pro" to "100".
   */
  public static String getTierName(Storage storage, String tierLevel, Context context) {
    try {
      if (storage != null && storage.getTiersData() != null) {
        for (TiersStatusData data : storage.getTiersData()) {
          if (tierLevel.equalsIgnoreCase(data.getTierCode())) {
            return data.getTierName().toUpperCase();
          }
        }
      }
      if (tierLevel.equalsIgnoreCase("100")) {
        return context.getString(R.string.recruit_loyalty_tier);
      } else if (tierLevel.equalsIgnoreCase("200")) {
        return context.getString(R.string.captain_loyalty_tier);
      } else if (tierLevel.equalsIgnoreCase("300")) {
        return context.getString(R.string.allstar_loyalty_tier);
      }
    } catch (Exception e) {
      //ignore
    }
    // Returns a single space, not an empty string, when nothing matches.
    return " ";
  }


  public static boolean isSignatureWrapCategory(Storage storage, int categoryId) {
    Integer signatureWrapCategory = getMenuCategoryId(storage, "signatureWrap");
    return signatureWrapCategory == categoryId;
  }



}
