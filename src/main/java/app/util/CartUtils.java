/*
 * Static helpers around ordering. Most of them read country-keyed configuration from a Storage
 * object, such as category ids, bag fee products, and bread, bottle deposit, pasta, sidekick and
 * cookie ids. Each picks the entry for the store country, the account profile country, the
 * preferred language tag or the device region. A second group turns modifier selections into cart
 * options and back. submitCart rebuilds a cart from the stored summary, creates it on the server,
 * loads the new summary and then calls the presenter chosen by a case number. That flow keeps its
 * working state in the static fields cartBody, freshCartSummary, freshItems and basicPresenter, so
 * a later call replaces what an earlier one set. The remaining methods send analytics events
 * through AnalyticsManager and show dialogs, popups and animations.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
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
import app.mvp.BasePresenter;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import androidx.biometric.BiometricManager;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import androidx.core.os.ConfigurationCompat;
import androidx.core.content.ContextCompat;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;
import com.adyen.checkout.cse.CardEncrypter;
import com.adyen.checkout.cse.UnencryptedCard;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.google.gson.internal.LinkedTreeMap;
import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Preferences;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MediaChannelMappingConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import app.databinding.ImageTextBinding2;
import app.menu2.ModifierOptionsComparator2;
import androidx.appcompat.app.AlertDialog;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.NewUserRewardsTile;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.ProductIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.interaction.NearestLocationInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;
import com.airbnb.lottie.LottieAnimationView;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.BreakfastCookiesMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.MiamOptionsToHidden;
import app.cart.ProductCartPresenter;
import app.storelocator.StoreAnalyticsTracker;
import app.checkout.CheckoutPresenter;
import app.elrinex.PromoDetailsPresenter;
import app.loyalty.RewardsPresenter;
import app.menu2.StoreMenuPresenter;
import app.productdetails.ProductDetailsPresenter;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.CartDeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.Delivery;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderCartSummaryDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.AddCertificate;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartCertificates;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOffers;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.Discounts;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.ui.account.purchasehistory.PurchaseHistoryPresenter;
import com.gallavex.mobile.subwayapp03.ui.customizer.CustomizerContract;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;
import com.gallavex.mobile.subwayapp03.ui.dashboard.guest.GardeLio;
import com.gallavex.mobile.subwayapp03.ui.loyalty.LoyaltyPresenter;
import com.gallavex.mobile.subwayapp03.ui.navigation.NavigationPresenter;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderPresenter;
import com.gallavex.mobile.subwayapp03.ui.storefinder.storedetails.StoreDetailsPresenter;
import favorites.FavoritesPresenter;
import combo.ComboCartPresenter;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentResolver;
import android.provider.Settings;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;
import java.text.DateFormat;
import android.text.InputFilter;
import android.text.Spanned;
import java.util.regex.Pattern;

// Cart option building, bag fee, bread and bottle deposit lookups, and
// country and store checks.
// Cart, storage and analytics helper methods.
public abstract class CartUtils {

    /**
     * Working state of submitCart: the request body being rebuilt for the new cart. Each call to
     * submitCart replaces it with a new, empty body before filling it.
     */
    public static OrderNewCartBody cartBody;
  /**
   * The stored cart summary that submitCart copies items, delivery details and discounts from;
   * null when storage holds no cart, which sends submitCart down its empty-cart branch.
   */
  public static OrderFreshCartSummaryResponse freshCartSummary;
  /**
   * Item list shared between submitCart and its summary callback through getFreshItems and
   * setFreshItems; the callback swaps in a new FreshItems before putting the remapped update items
   * into it.
   */
  public static FreshItems freshItems;
  /**
   * Presenter of the latest submitCart call, returned by getSessionStore. The case switch in the
   * summary callback checks it with instanceof and calls nothing when the type does not match.
   */
  public static BasePresenter basicPresenter;
    /**
     * The error dialog showErrorDialog last created; kept so a second error does not open another
     * dialog while this one is still showing.
     */
    public static AlertDialog alertDialog;
  public static final Integer MAX_ITEM_QUANTITY = 10;
  public static final Integer MAX_ORDER_TOTAL = 350;
  /**
   * Fallback for getPointsForRewardOrDefault when storage has no tier configuration or no points
   * value.
   */
  public static final Integer DEFAULT_POINTS_FOR_REWARD = 150;
  /**
   * Takes the same value as DEFAULT_POINTS_FOR_REWARD, 150, because it is assigned from it.
   */
  public static final Integer DEFAULT_MIN_TOTAL = DEFAULT_POINTS_FOR_REWARD;
  public static final Integer MAX_EXTRAS = 3;
  public static final Integer BULK_THRESHOLD = 50;
  public static final Integer FULL_VALUE = 100;
  public static double DEFAULT_FEE = 25.0;
  /**
   * Set by showStoreLocatorDialog to the localized analytics title just before it is tracked as a
   * warning.
   */
  public static String analyticsTitle = "";
  public static String enableFlag = "enable";

  /**
   * Linear scan of the stored in-app notifications: the first whose type equals the given type,
   * ignoring case, is returned; null when storage holds no list or no entry matches. Every stored
   * notification needs a non-null type, since equalsIgnoreCase is called on it.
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

  /**
   * Makes startWithText bold, and boldText bold and in the given color, inside fullText. Both are
   * searched after trimming, and only their first occurrence is styled. The spans are set only
   * when fullText is longer than the two other strings together. For example, fullText "Earn 10
   * points now" has 18 characters, boldText "10 points" has 9 and startWithText "Earn" has 4;
   * since 18 > 13, both spans apply.
   */
  public static SpannableStringBuilder buildHighlightedText(String fullText, String boldText, int color, String startWithText) {
    SpannableStringBuilder cs = new SpannableStringBuilder();
    SpannableString ss = new SpannableString(fullText);

    try {
      // The lengths compared are those of the untrimmed strings, while the searches below use the
      // trimmed ones.
      if (fullText.length() > boldText.length() + startWithText.length()) {
        if (!startWithText.isEmpty()) {
          // indexOf gives -1 when the trimmed text is absent. setSpan then throws, the catch below
          // ends the styling, and the spans set before that point stay on the text.
          int boldTextStart = fullText.indexOf(startWithText.trim());
          int boldTextEnd = boldTextStart + startWithText.trim().length();
          ss.setSpan(new StyleSpan(Typeface.BOLD), boldTextStart, boldTextEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // An empty boldText skips the color span, so only startWithText is styled.
        if (!boldText.isEmpty()) {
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

    // cs is still empty here, so the result holds just ss with whatever spans were set.
    return cs.append(ss);
  }

  /**
   * True when the lowercased value is in the flag helper's supported-countries list, which is
   * copied into a new list first. Only lowercase list entries can match, and a null argument
   * throws at toLowerCase. isSupportedLocale performs the same test.
   */
  public static boolean isConfiguredValue(String searchString) {
    ArrayList<String> list = new ArrayList<>(LaunchDarklyFlags.getSupportedCountries());
    return list.contains(searchString.toLowerCase());
  }

  public static PostalAddress toDeliveryAddress(NearestLocationResponse locationDetails) {
    StringBuilder deliverAddress = new StringBuilder();
    if (locationDetails.getDeliveryAddress() != null) {
      // String concatenation turns a null state or zip into the text "null" inside the combined
      // line; a null city is appended by StringBuilder as "null" too.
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

  /**
   * Variant of buildHighlightedText with different styling: startWithText gets bold only, and
   * boldText gets the color but no bold. The position of boldText is computed before the
   * startWithText check, and its color span is set without testing boldText for emptiness.
   */
  public static SpannableStringBuilder buildHighlightedTextOrdered(String fullText, String boldText, int color, String startWithText) {
    SpannableStringBuilder cs = new SpannableStringBuilder();
    SpannableString ss = new SpannableString(fullText);

    try {
      // Same length guard as buildHighlightedText; a failed search still ends in the catch with
      // the spans set so far.
      if (fullText.length() > boldText.length() + startWithText.length()) {
        int boldTextStart = fullText.indexOf(boldText.trim());
        int boldTextEnd = boldTextStart + boldText.trim().length();
        if (!startWithText.isEmpty()) {
          int startWithTextStart = fullText.indexOf(startWithText.trim());
          int startWithTextEnd = startWithTextStart + startWithText.trim().length();
          ss.setSpan(new StyleSpan(Typeface.BOLD), startWithTextStart, startWithTextEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ss.setSpan(new ForegroundColorSpan(color), boldTextStart, boldTextEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    } catch (Exception e) {

    }
    return cs.append(ss);
  }

  /**
   * Compares against the id configured under "choppedSalad". getMenuCategoryId gives 0 when
   * nothing is configured, so a categoryId of 0 then matches.
   */
  public static boolean isChoppedSalad(Storage storage, int categoryId) {
    Integer id = getMenuCategoryId(storage, "choppedSalad");
    return id == categoryId;
  }

  /**
   * Same first-match, case-insensitive scan as findInAppNotification; null when nothing matches.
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
   * Finds the name by walking the sub category name map rather than calling get, stopping at the
   * first equal key. Returns "" when the id is absent. The map must not be null.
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
   * True when the id equals any of ten configured category ids: all sandwiches, breakfast, fresh
   * fit, fresh fit kids, sub of the day, simple six, featured products, mighty melt, "MINIS" and
   * grilled panini. Each lookup goes through getMenuCategoryId, which falls back to 0, so a
   * categoryId of 0 matches whenever any of these keys is unconfigured.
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
    Integer miniCategory = getMenuCategoryId(storage, "MINIS");
    Integer grilledPaniniCategory = getMenuCategoryId(storage, "grilledPanini");

    // Integer and int operands are compared after unboxing, so this compares values, not Integer
    // objects.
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
   * Prints whole numbers without a decimal part and other numbers in their default double form:
   * 5.0 gives "5" and 5.25 gives "5.25". The cast to long decides wholeness, so values outside the
   * long range never count as whole and print in exponent form, e.g. 1.0E20.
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
    // Each item runs isBagFeeItem, which looks the bag fee configuration up again for every item;
    // the first bag fee item found is returned.
    for (CartItem cartItem : cartItems) {
      if (isBagFeeItem(cartItem, storage, storeCountry)) {
        return cartItem;
      }
    }
    return null;
  }

  /**
   * Accepts seven configured sandwich ids plus anything isUncategorized accepts, which is any id
   * that none of that method's named categories claims. For example, the id configured for
   * "cookies" is not among those categories, so it passes isUncategorized and counts as a sandwich
   * category here.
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


  /**
   * Picks the bag fee product for a country: the given one, or the stored store country when the
   * argument is null or empty. CA, US, IE (also written IRE), PR and FI each have their own
   * configuration object, copied into a new BagFeeConfig of product id, name and description. Any
   * other code gets the generic config as stored. Null comes back when storage or the bag fee
   * configuration is missing, when both countries are null, or when a lookup throws.
   */
  public static BagFeeConfig getTakeAwayBagFeeConfig(Storage storage, String takeAwayStoreCountry) {
    if (storage == null) {
      return null;
    }
    // With both sources null there is nothing to switch on. An empty argument with a null stored
    // country still reaches the switch below, which throws on a null string, and the catch then
    // returns null.
    if (takeAwayStoreCountry == null && storage.getStoreCountry() == null) {
      return null;
    }
    if (storage.getTakeAwayBagFeeConfiguration() != null) {
      try {
        if (takeAwayStoreCountry == null || takeAwayStoreCountry.isEmpty()) {
          takeAwayStoreCountry = storage.getStoreCountry();
        }
        Log.d("GETBAGFEECONFIG", "Store Country - " + takeAwayStoreCountry);
        // The switch is case-sensitive, so a lowercase "ca" falls to the default branch and gets
        // the generic configuration.
        switch (takeAwayStoreCountry) {
          case "CA":
            BagFeeConfigurationCa bagFeeConfigurationCa = storage.getTakeAwayBagFeeConfiguration().getBagFeeConfigurationCa();
            return new BagFeeConfig(bagFeeConfigurationCa.getProductId(), bagFeeConfigurationCa.getProductName(), bagFeeConfigurationCa.getProductDescription());
          case "US":
            BagFeeConfigurationUs bagFeeConfigurationUs = storage.getTakeAwayBagFeeConfiguration().getBagFeeConfigurationUs();
            return new BagFeeConfig(bagFeeConfigurationUs.getProductId(), bagFeeConfigurationUs.getProductName(), bagFeeConfigurationUs.getProductDescription());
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
          default:
            return storage.getTakeAwayBagFeeConfiguration().getBagFeeConfig();
        }
      } catch (Exception exception) {
        // A missing per-country configuration object shows up here as an exception and leads to
        // the null result after the block.
        Log.d("GETBAGFEECONFIG ", "Exception " + exception.getMessage());
      }
    }
    return null;
  }
  /**
   * Reads the gift card provider flag value as a JSON string, maps it to GiftCardProvider with
   * Gson and returns its header key. Returns "" when the flag has no value.
   */
  public static String getGiftCardApiKey(){
    Gson gson = new Gson();
    if (LaunchDarklyFlags.getGiftCardProviderValue() != null) {
      GiftCardProvider cardProvider = gson.fromJson(LaunchDarklyFlags.getGiftCardProviderValue().toJsonString(),new TypeToken<GiftCardProvider>(){}.getType());
      return cardProvider.getApiHeaderKey();
    }
    return "";
  }

  /**
   * Matches only the id configured under "sides"; an unconfigured key yields 0, which then matches
   * a categoryId of 0.
   */
  public static boolean isSidesCategory(Storage storage, int categoryId) {
    Integer sidesCategory = getMenuCategoryId(storage, "sides");
    return sidesCategory == categoryId;
  }


  /**
   * Works in two stages. When bestseller config with a default store and a store country exist,
   * the country picks the category id: CA takes the French Canadian entry, and any country other
   * than CA, DE, FI, GB, IE and PR takes en-US. Otherwise the preferred language tag picks among
   * eleven tags, with unknown tags falling back to en-US. Returns "" when there is no bestseller
   * config or no preferred language.
   */
  public static String getBestsellerCategoryId(Storage storage) {

    // getDeafultCategooryid() is not null-checked; the default store must carry it whenever this
    // branch is taken.
    if (storage.getBestseller()!= null && storage.getBestseller().getDefaultStore()!=null && !TextUtils.isEmpty(storage.getStoreCountry())) {

      switch (storage.getStoreCountry()) {
        case "CA":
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
    // Reached when no store country is set or the default store is missing. The tag is matched
    // case-sensitively, so "EN-us" takes the default branch.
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
        default:
          return storage.getBestseller().getDefaultStore().getDeafultCategooryid().getEnUs();
      }
    }
      return "";
  }

  /**
   * Same flag parsing as getGiftCardApiKey, returning the header value instead of the key; ""
   * without a flag value.
   */
  public static String getGiftCardApiValue(){
    Gson gson = new Gson();
    if (LaunchDarklyFlags.getGiftCardProviderValue() != null) {
      GiftCardProvider cardProvider = gson.fromJson(LaunchDarklyFlags.getGiftCardProviderValue().toJsonString(),new TypeToken<GiftCardProvider>(){}.getType());
      return cardProvider.getApiHeaderValue();
    }
    return "";
  }


  /**
   * Location id of the bestseller default store for the preferred language tag, using the same
   * eleven tags and en-US fallback as the language stage of getBestsellerCategoryId. Returns ""
   * without bestseller config or language. Unlike that method, it never consults the store
   * country.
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
   * Maps the stored analytics tier name to its tier code, ignoring case: "pro" gives "100",
   * "captain" gives "200" and "all-star" gives "300". Any other name, missing tier data or a
   * swallowed exception, such as from a null tier name, gives "". getTierName(storage, tierCode)
   * performs the reverse mapping.
   */
  public static String getTierPoints(Storage storage) {
    try {
      if (storage != null && storage.getTiersData() != null) {
        String tierName = storage.getTierLevelForAnalytics();
        if (tierName.equalsIgnoreCase("pro")) {
          return PRO;
        } else if (tierName.equalsIgnoreCase("captain")) {
          return CAPTAIN;
        } else if (tierName.equalsIgnoreCase("all-star")) {
          return ALL_STARS;
        }

      }
    } catch (Exception e) {
      //ignore
    }
    return "";
  }

  /**
   * Matches the id configured under "sideKicks"; an unconfigured key gives 0.
   */
  public static boolean isSideKicksCategory(Storage storage, int categoryId) {
    Integer sidekicksCategory = getMenuCategoryId(storage, "sideKicks");
    return sidekicksCategory == categoryId;
  }

  /**
   * Appends one bag fee item with quantity 1 to the body's add list, creating the FreshItems and
   * the list when they are absent, and returns the same body object. The product comes from
   * getTakeAwayBagFeeConfig for the stored store country. Without a config the item is still
   * added, with an empty id and name. Each call adds one more item, so calling twice puts two bag
   * fee items in the list.
   */
  public static FreshOrderPickupCartBody addBagFeeToCart(Storage storage, FreshOrderPickupCartBody freshCartbody) {
    FreshItems freshItems;
    if (freshCartbody.getFreshItems() != null) {
      freshItems = freshCartbody.getFreshItems();
    } else {
      freshItems = new FreshItems();
    }

    // Passing null makes getTakeAwayBagFeeConfig fall back to the stored store country.
    BagFeeConfig bagFeeConfig = getTakeAwayBagFeeConfig(storage, null);
    String productId = bagFeeConfig != null ? bagFeeConfig.getProductId() : "";
    String productName = bagFeeConfig != null ? bagFeeConfig.getProductName() : "";
    CartItem bagFeeItem = new OrderFreshCartSummaryResponse.CartItem(productId, productName,
        1, "", Collections.emptyList());

    List<CartItem> addedItems;
    if (freshItems.getAdd() != null) {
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
   * Prefers the tier name from stored tier data whose code equals tierLevel, uppercased. Without a
   * match it falls back to the localized strings for codes "100", "200" and "300". Returns a
   * single space, not "", when nothing fits or an exception is swallowed, e.g. for a null
   * tierLevel.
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
      if (tierLevel.equalsIgnoreCase(PRO)) {
        return context.getString(R.string.recruit_loyalty_tier);
      } else if (tierLevel.equalsIgnoreCase(CAPTAIN)) {
        return context.getString(R.string.captain_loyalty_tier);
      } else if (tierLevel.equalsIgnoreCase(ALL_STARS)) {
        return context.getString(R.string.allstar_loyalty_tier);
      }
    } catch (Exception e) {
      //ignore
    }
    return " ";
  }


  /**
   * Matches only the "signatureWrap" id; isSignatureWrap also accepts the two grilled wrap keys.
   */
  public static boolean isSignatureWrapCategory(Storage storage, int categoryId) {
    Integer signatureWrapCategory = getMenuCategoryId(storage, "signatureWrap");
    return signatureWrapCategory == categoryId;
  }

    /**
     * Tier codes shared by getTierPoints and both getTierName methods.
     */
    private static final String PRO = "100";
    private static final String CAPTAIN = "200";
    private static final String ALL_STARS = "300";

    /**
     * Screens that callers pass to isScreenSupported and trackScreenView. LOYALTYCAMPAIGN is the
     * one value isScreenSupported rejects.
     */
    public enum ScreenSource {
        PRODUCT_DETAIL, UPSELL_INTERSTITIAL, DASHBOARD, STORE_SEARCH,CUSTOMIZER,LOYALTYCAMPAIGN
    }

    /**
     * True only when the configured ultimate breakfast id list exists and contains the id. A null
     * or empty id is searched as "", so it matches only if "" is in the list.
     */
    public static boolean isUltimateBreakfastProduct(Storage storage, String productId) {
        if (TextUtils.isEmpty(productId)) {
            productId = "";
        }
        return !(storage.getUltimatBreakfastIds() == null || storage.getUltimatBreakfastIds().getProductIds() == null
                || !storage.getUltimatBreakfastIds().getProductIds().contains(productId));
    }

    /**
     * Takes the country from the store, or from the account profile when the store country is null
     * or empty. Returns the configured list for US, CA, FI, PR, GB, IE or DE, or a new empty list
     * when that list, the mapping or the country is unknown.
     */
    public static List<String> getBottleDepositIds() {
        // Storage comes from the application's services, not from a parameter, so this reads the
        // app-wide instance.
        Storage storage = SubwayApplication.getServices().getStorage();
        String storeCountry;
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
        return new ArrayList<>();
    }

    /**
     * True for store countries FI, GB, IE and DE, ignoring case. The stored country must not be
     * null. getCartTotal adds tax for the same four countries.
     */
    public static boolean isSupportedStore() {
        String storeCountry = SubwayApplication.getServices().getStorage().getStoreCountry();;
        return storeCountry.equalsIgnoreCase("FI") || storeCountry.equalsIgnoreCase("GB")
                || storeCountry.equalsIgnoreCase("IE")|| storeCountry.equalsIgnoreCase("DE");
    }

    /**
     * True for a GB or IE store country; isUkOrIeCountry applies the same check to a given code.
     */
    public static boolean isUkOrIeStore() {
        String storeCountry = SubwayApplication.getServices().getStorage().getStoreCountry();;
        return storeCountry.equalsIgnoreCase("GB") || storeCountry.equalsIgnoreCase("IE");
    }

    /**
     * Returns the bread ids for a US, CA, PR, FI or DE store; other countries, GB and IE among
     * them, get an empty list. The store country and the bread mapping must be non-null when
     * storage is given.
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

    /**
     * Encrypts the card number with the Adyen client-side encryption library, using the public key
     * from the string resources, and returns the encrypted number. Only the number is set on the
     * card that gets encrypted.
     */
    public static String encryptCardNumber(String cardNumber, Context context) {
        return CardEncrypter.encrypt(new UnencryptedCard.Builder().setNumber(cardNumber).build(),
                context.getString(R.string.adyen_public_key)).getEncryptedNumber();
    }

    /**
     * Product id per store country: US, CA and PR have their own entries, while FI, GB, IE and DE
     * reuse the US entry. Any other country or missing config gives 0, which matchesStorageCode
     * compares against.
     */
    public static int getMacAndCheeseProductId(Storage storage) {
        if ((storage != null) && (!TextUtils.isEmpty(storage.getStoreCountry())) &&
                (storage.getMasterProductIdForMacAndCheese() != null) &&
                (storage.getMasterProductIdForMacAndCheese().getMacAndCheeseProductId() != null)) {
            switch (storage.getStoreCountry()) {
                case "US":
                    return storage.getMasterProductIdForMacAndCheese().getMacAndCheeseProductId().getUs();
                case "CA":
                    return storage.getMasterProductIdForMacAndCheese().getMacAndCheeseProductId().getCa();
                case "PR":
                    return storage.getMasterProductIdForMacAndCheese().getMacAndCheeseProductId().getPr();
                case "FI":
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

    /**
     * Case-insensitive GB or IE test; storeCountry must not be null.
     */
    public static boolean isUkOrIeCountry(String storeCountry) {
        return storeCountry.equalsIgnoreCase("GB") || storeCountry.equalsIgnoreCase("IE");
    }


    /**
     * Nested ternaries map one of eleven exact, case-sensitive tags to its configured upsell
     * category id, parsed as an int. A null, empty or unknown tag gives 0. For example, "en-GB"
     * reads getEnGb(). The configured strings must be numeric, since Integer.parseInt throws
     * NumberFormatException otherwise; getUpsellCategoryIdForLocale catches that.
     */
    public static int getUpsellCategoryId(String locale, Storage storage) {
        return !StringUtils.isNullOrEmpty(locale) ? (locale.equals("en-US") ? Integer.parseInt(storage.getUpsell().getCategoryId().getEnUs()): (locale.equals("en-CA") ? Integer.parseInt(storage.getUpsell().getCategoryId().getEnCa()): (locale.equals("fr-CA") ? Integer.parseInt(storage.getUpsell().getCategoryId().getFrCa()): (locale.equals("es-PR") ? Integer.parseInt(storage.getUpsell().getCategoryId().getEsPr()): (locale.equals("en-PR") ? Integer.parseInt(storage.getUpsell().getCategoryId().getEnPr()): (locale.equals("fi-FI") ? Integer.parseInt(storage.getUpsell().getCategoryId().getFiFi()): (locale.equals("en-GB") ? Integer.parseInt(storage.getUpsell().getCategoryId().getEnGb()): (locale.equals("en-IE") ? Integer.parseInt(storage.getUpsell().getCategoryId().getEnIe()): (locale.equals("en-FI") ? Integer.parseInt(storage.getUpsell().getCategoryId().getEnFi()): (locale.equals("de-DE") ? Integer.parseInt(storage.getUpsell().getCategoryId().getDeDE()): (locale.equals("en-DE") ? Integer.parseInt(storage.getUpsell().getCategoryId().getEnDE()) : 0))))))))))) : 0;

    }

    /**
     * An item is the bag fee when its product id equals the configured bag fee product and the bag
     * fee flag is on. The storeId argument is read by getTakeAwayBagFeeConfig as a country code,
     * with null meaning the stored store country. The flag is read after the id comparison, and
     * neither check runs without a config.
     */
    public static boolean isBagFeeItem(OrderFreshCartSummaryResponse.CartItem cartItem, Storage storage, String storeId) {
        BagFeeConfig takeAwayBagFeeConfig = getTakeAwayBagFeeConfig(storage, storeId);
        if (takeAwayBagFeeConfig != null) {
            return cartItem.productId.equals(takeAwayBagFeeConfig.getProductId()) && LaunchDarklyFlags.isBagFeeEnabled();
        }
        return false;
    }

    /**
     * Scans the list for entries whose uppercased form occurs in string and returns the last such
     * entry, as written in the list. Returns "n/a" when none matches or the list is null. string
     * itself is not uppercased, so only upper-case text in it can match; e.g. list ["ab", "abc"]
     * with "XABCX" returns "abc".
     */
    public static String findMatchingId(List<String> list, String string) {
        String bestMatch = "n/a";
        if (list != null) {
            // The last matching entry wins.
            for (String item : list) {
                if (string.contains(item.toUpperCase(Locale.ROOT))) {
                    bestMatch = item;
                }
            }
        }
        return bestMatch;
    }

    /**
     * Turns selected modifiers into cart options in four passes: the sorted main list, then deluxe
     * or double-meat options, then extra cheese, then add-to-base-price options. The first pass
     * records several things: whether a Deluxe or DoubleMeat option was itself in the list,
     * whether Extra cheese was, the meat attribute among proteins, and whether any cheese had a
     * non-regular attribute. The meat and cheese passes add options only when the first pass found
     * the need but not the option itself.
     */
    public static List<CartOption> buildCartOptions(List<ModifierOptions> breadModifiers, List<ModifierOptions> dlxMeatModifiers, List<ModifierOptions> cheeseModifiers, List<ModifierOptions> addToBasePriceModifiers, Context context, List<String> modifiersGroupOrder, boolean isProtein) {
        boolean addedDeluxeItem = false;
        boolean addedExtraCheeseItem = false;
        OptionAttribute.Name deluxeMeat = OptionAttribute.Name.REGULAR;
        boolean extraCheese = false;

        // breadModifiers is sorted in place by group order. A failure, such as a null list or a
        // null group order, is swallowed and the current order kept.
        try {
            Collections.sort(breadModifiers, new ModifierGroupComparator(modifiersGroupOrder));
        } catch (Exception e) {
        }
        List<CartOption> cartOptions = new ArrayList<>();
        if (!CollectionUtils.isNullOrEmpty(breadModifiers)) {
            for (ModifierOptions modifierOption : breadModifiers) {
                // Options that carry a local asset id are skipped entirely, including from the
                // flag bookkeeping below.
                if (modifierOption != null && modifierOption.localAssetId.isEmpty()) {
                    // Non-proteins always go in. Proteins go in only when isProtein is true,
                    // unless they add to the base price.
                    if (!modifierOption.isProtein() || (modifierOption.isProtein() && isProtein) || (modifierOption.isAddToBasePrice())) {
                        cartOptions.add(new CartOption(modifierOption.getOptionId(),
                                modifierOption.getOptionNameForCartFromSelectedAttribute(context, modifierOption), modifierOption.getPortion()));
                    }
                    // A bread's toasting choice becomes extra options: TOASTED or PANINI_PRESSED
                    // adds the matching bread option, and TOASTED_AND_GRILLED adds both. Any other
                    // attribute adds nothing.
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
                    // contentEquals is exact and case-sensitive. These order names decide whether
                    // the later passes still have to add meat or cheese options.
                    if (modifierOption.orderName.contentEquals("Deluxe") || modifierOption.orderName.contentEquals("DoubleMeat")) {
                        addedDeluxeItem = true;
                    }
                    if (modifierOption.orderName.contentEquals("Extra cheese")) {
                        addedExtraCheeseItem = true;
                    }
                    // The last protein seen decides: a later protein with a deluxe attribute or
                    // deluxe name replaces an earlier DOUBLE_MEAT, and the other way round.
                    if (modifierOption.isProtein()) {
                        if (modifierOption.selectedAttribute.getName() == OptionAttribute.Name.DOUBLE_MEAT) {
                            deluxeMeat = OptionAttribute.Name.DOUBLE_MEAT;
                        } else if (modifierOption.selectedAttribute.getName() == OptionAttribute.Name.DELUXE ||
                                !TextUtils.isEmpty(modifierOption.selectedAttribute.getDeluxeName())) {
                            deluxeMeat = OptionAttribute.Name.DELUXE;
                        }
                    }
                    // Any cheese not at REGULAR, for example at MORE, counts as extra cheese.
                    if (modifierOption.isCheese() && modifierOption.selectedAttribute.getName() != OptionAttribute.Name.REGULAR) {
                        extraCheese = true;
                    }
                }
            }
        }

        // Adds the DoubleMeat or Deluxe option matching the recorded attribute. It also adds any
        // option whose selected attribute carries a deluxe name, whichever attribute was recorded.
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

        // Every non-null option in cheeseModifiers is added, not only one.
        if (!addedExtraCheeseItem && extraCheese) {
            for (ModifierOptions modifierOption : cheeseModifiers) {
                if (modifierOption != null) {
                    cartOptions.add(new CartOption(modifierOption.getOptionId(),
                            modifierOption.getOptionNameForCartFromSelectedAttribute(context, modifierOption), modifierOption.getPortion()));
                }
            }
        }

        // Entries are appended without checking the options the first pass already added.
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

    // Orders modifier options by the position of their group in the given list; unknown groups go last.
    public static class ModifierGroupComparator implements Comparator<ModifierOptions> {

        /**
         * Group ids in display order; an option's position in this list is its sort key.
         */
        public List<String> groupOrder;

        public ModifierGroupComparator(List<String> groupOrder) {
            this.groupOrder = groupOrder;
        }

        /**
         * Orders options by groupIndex, so groups earlier in groupOrder come first and unknown
         * groups come last at index size. Different groups compare by index difference; e.g.
         * indexes 0 and 2 give -2. If either option is null, the pair is reported as equal.
         */
        @Override
        public int compare(ModifierOptions lhs, ModifierOptions rhs) {
            if (lhs != null && rhs != null) {
                int lhsIndex = groupIndex(lhs);
                int rhsIndex = groupIndex(rhs);
                if (lhsIndex == rhsIndex) {
                    return lhsIndex;
                }
                return lhsIndex - rhsIndex;
            } else {
                return 0;
            }
        }

        /**
         * Returns the position of the option's modifierGroupId in groupOrder, matched exactly.
         * When the id is absent it returns groupOrder.size(), which sorts after every listed
         * group.
         */
        public final int groupIndex(ModifierOptions modifier) {
            for (int i = 0; i < groupOrder.size(); i++) {
                if (groupOrder.get(i).contentEquals(modifier.modifierGroupId)) {
                    return i;
                }
            }
            return groupOrder.size();
        }
    }

    /**
     * Returns false for any screen when the account profile country is Canada, or, without a
     * profile country, when the device region is CA or FR. Otherwise STORE_SEARCH, DASHBOARD,
     * PRODUCT_DETAIL, UPSELL_INTERSTITIAL and CUSTOMIZER give true, and LOYALTYCAMPAIGN and null
     * give false.
     */
    public static boolean isScreenSupported(ScreenSource screenSource) {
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

    /**
     * Matches any of three configured ids: "signatureWrap", "GRILLED_WRAPS" and
     * "signatureGrilledWraps". Each missing key contributes a 0 that matches a categoryId of 0.
     */
    public static boolean isSignatureWrap(Storage storage, int categoryId) {
        return getMenuCategoryId(storage, "signatureWrap").intValue() == categoryId || getMenuCategoryId(storage, "GRILLED_WRAPS").intValue() == categoryId
                || getMenuCategoryId(storage, "signatureGrilledWraps").intValue() == categoryId;
    }

    /**
     * Walks the mapping values for the first entry with this product id and returns its category
     * id, or 1 when none matches. The values are copied into a list first, so the search follows
     * the map's value order.
     */
    public static int getCategoryIdForProduct(String id, Map<String, ProductCategoryMapping> productCategoryMap) {
        List<ProductCategoryMapping> productCategoryMaps = new ArrayList<>(productCategoryMap.values());
        for (ProductCategoryMapping categoryMapping : productCategoryMaps) {
            if (id.equals(categoryMapping.getProductId()))
                return categoryMapping.getCategoryId();
        }
        return 1;
    }

    /**
     * True only for error code DORD-3003 when the response names an executing region that differs
     * from the stored preferred region, ignoring case, and the resiliency flag is on. The region
     * comparison runs before the flag is read.
     */
    public static boolean isRegionMismatch(BasicResponse basicResponse, Storage storage) {
        if (basicResponse != null && basicResponse.errorCode.equalsIgnoreCase("DORD-3003")) {
            if (basicResponse.awsExecutedRegion != null && !basicResponse.awsExecutedRegion.equalsIgnoreCase(storage.getAWSPreferredRegion())
                    && LaunchDarklyFlags.isAwsResiliencyEnabled())
                return true;
        }
        return false;
    }

    /**
     * Finds the top-level category that holds the product. For each category it searches the
     * nested categories first and then the category's own master products; a hit in a nested
     * category still returns the parent's id. Ids are compared as strings, e.g. productId "42"
     * matches a summary id of 42. Returns 1 when nothing matches. masterProducts must be non-null
     * at both levels.
     */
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
        return 1;
    }

    /**
     * Replaces each pair of asterisks with <b> and </b>, e.g. "a*bc*d" becomes "a<b>bc</b>d". An
     * unmatched last asterisk stays as is, and empty or null input gives "".
     */
    public static String applyBoldMarkers(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        int count = 0;
        int startMarkerIndex = 0;
        int endMarkerIndex = 0;
        int markerCounter = 0;
        // The marker indexes are recorded in the string before the pair is replaced.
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
                // Putting "<b>" in place of the first "*" moves the second one 2 places right. In
                // "a*bc*d" the markers are at 1 and 4, so after this line the second "*" is at 4 +
                // 2 = 6, which the next line cuts out.
                input = input.substring(0, startMarkerIndex) + "<b>" + input.substring(startMarkerIndex + 1);
                input = input.substring(0, endMarkerIndex + 2) + "</b>" + input.substring(endMarkerIndex + 2 + 1);
                markerCounter = 0;
                // The pair made the string 5 characters longer (3 + 4 - 2). With end 4 in the
                // example, count becomes 9 and then 10, the first character after "</b>", so the
                // scan resumes right after the closing tag.
                count += 5;
            }
            count++;
        } while (count < input.length());
        return input;
    }

    /**
     * Gives the analytics name "pro", "captain" or "all-star" for tier code "100", "200" or "300",
     * but only when stored tier data contains an entry with that code. Otherwise, and after any
     * exception, it returns "". getTierPoints maps the other way.
     */
    public static String getTierName(Storage storage, String tierCode) {
        String tierName = "";
        try {
            if (storage != null && storage.getTiersData() != null) {
                for (TiersStatusData tiersStatusData : storage.getTiersData()) {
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

    /**
     * Matches the id configured under "soup"; an unconfigured key gives 0.
     */
    public static boolean matchesSoupCategory(Storage storage, int catId) {
        return CartUtils.getMenuCategoryId(storage, "soup").intValue() == catId;
    }

    /**
     * Reads the per-country id map configured for a category key, e.g. "breakfast" mapped to
     * {"US": 3, "CA": 7}. The store country's entry wins. Without it, the device locale decides:
     * fr-CA, en-CA or region FR map to CA, region FI to FI, and anything else to US. Returns 0
     * when storage, the map, the key or the chosen country entry is missing, or on any exception.
     */
    public static Integer getMenuCategoryId(Storage storage, String productCategory) {
        Integer soupCategoryId = 0;
        try {
            if (storage != null) {
                Map<String, Map<String, Integer>> options = storage.getMenuProductCategories();
                if (options != null && options.size() > 0) {
                    if (options.containsKey(productCategory)) {
                        String countryCode = "US";
                        Map<String, Integer> productObject = options.get(productCategory);

                        // containsKey with a null store country looks up a null key. A country
                        // absent from the map falls through to the device locale.
                        if (productObject != null && productObject.containsKey(storage.getStoreCountry())) {
                            soupCategoryId = productObject.get(storage.getStoreCountry());
                        } else {
                            // Resources.getSystem() carries the device configuration, not a locale
                            // the app has set on its own resources.
                            Locale systemLocale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
                            String languageCode = systemLocale.getLanguage();
                            String regionCode = systemLocale.getCountry();

                            if ((languageCode.equalsIgnoreCase("fr") && regionCode.equalsIgnoreCase("CA")) ||
                                    regionCode.equalsIgnoreCase("FR") || (languageCode.equalsIgnoreCase("en") && regionCode.equalsIgnoreCase("CA"))
                                    || regionCode.equalsIgnoreCase("FR")) {
                                countryCode = "CA";
                            } else if (regionCode.equalsIgnoreCase("FI")) {
                                countryCode = "FI";
                            }

                            // Even the device-derived country may be missing from the map, which
                            // leaves the result at 0.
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

    /**
     * All four must hold: the biometric flag, Android 10 (API 29) or later, the USE_BIOMETRIC
     * permission granted, and BiometricManager reporting that weak (class 2) biometrics can
     * authenticate now. The manager is created before the flag is read.
     */
    public static boolean canUseBiometric(Activity activity) {
        BiometricManager biometricHelper = BiometricManager.from(activity);
        return LaunchDarklyFlags.isBiometricEnabled() &&
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) &&
                (ContextCompat.checkSelfPermission(activity, "android.permission.USE_BIOMETRIC") == PackageManager.PERMISSION_GRANTED) &&
                (biometricHelper.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS);
    }

    /**
     * True while the activity can still show views: it exists and is neither finishing nor
     * destroyed.
     */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Resolves the app's language tag and passes it to getUpsellCategoryId. If resolution yields
     * null, the preferred language is used instead. Returns 0 without upsell config, without any
     * tag, or when the lookup throws, e.g. on a non-numeric id.
     */
    public static int getUpsellCategoryIdForLocale(Storage storage) {
        try {
            if (storage.getUpsell() == null || storage.getUpsell().getCategoryId() == null) {
                return 0;
            }
            String locale = LocaleUtils.resolveLanguageTag(storage);
            // The tag is resolved a second time for this test; only the first result is passed on.
            if (LocaleUtils.resolveLanguageTag(storage) != null) {
                return getUpsellCategoryId(locale, storage);
            } else if (storage.getPreferedLanguage() != null) {
                return getUpsellCategoryId(storage.getPreferedLanguage(), storage);
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }


    /**
     * A null or empty id is searched as "". The result is true only when the configured bottled
     * drink id list exists and contains the id.
     */
    public static boolean isBottledDrinkProduct(Storage storage, String productId) {
        if (TextUtils.isEmpty(productId)) productId = "";

        return storage.getBottledDrinksProductIds() != null &&
                storage.getBottledDrinksProductIds().getProductIds() != null &&
                storage.getBottledDrinksProductIds().getProductIds().contains(productId);
    }

    /**
     * Walks the category name map for the id and returns "" when it is absent. The map must not be
     * null, and each key is unboxed.
     */
    public static String getCategoryName(Storage storage, final int categoryId) {
        for (Map.Entry<Integer, String> entry : storage.getProductCategoryNameMap().entrySet()) {
            if (entry.getKey().intValue() == categoryId) {
                return entry.getValue();
            }
        }

        return "";
    }

    /**
     * Matches the id configured under "breakfast".
     */
    public static boolean isBreakfastCategory(Storage storage, final int categoryId) {
        return getMenuCategoryId(storage, "breakfast").intValue() == categoryId;
    }

    /**
     * Sign-out handler for the store locator dialog. It tracks the sign-out, closes the dialog,
     * clears the last promo and resets the default locale to the device one. It then routes
     * through the post-login path for the current session. Only after that does it clear analytics
     * and preference data and set the stored flags.
     */
    public static void clearSessionAndRestart(StoreAnalyticsTracker dashboardAnalyticsTracker, Storage storage, final Activity activity, DialogInterface dialogInterface, int i) {
        dashboardAnalyticsTracker.trackSignOut();
        dialogInterface.dismiss();
        storage.clearLastPromo();
        // The locale read here comes from the device configuration, so an app-chosen language is
        // dropped on sign-out.
        LocaleUtils.setDefaultLocale(Resources.getSystem().getConfiguration().locale);

        // Routing is called before the stored data below is cleared.
        AzureActivity.routeAfterLogin(activity, SubwayApplication.getServices().getSession());

        storage.clearAnalyticsData();
        storage.clearPreferenceData();
        storage.setLoggedInFromGuest(false);
        storage.setClearOrdersForLoggedIn(true);
        storage.setIsCountryUpdated(true);
        storage.setIsShopPromoAppliedOnCart(false);
    }

    /**
     * Returns the CA build id as a string whenever a store country is set. The country's value
     * does not pick the entry; it only has to be present. Returns "" without storage, mapping or
     * country.
     */
    public static String getMacAndCheeseBuildCa(Storage mStorage) {
        if (mStorage != null
                && mStorage.getMacAndCheeseBuildIdMapping() != null
                && mStorage.getMacAndCheeseBuildIdMapping().getMacAndCheeseBuildId() != null
                && !TextUtils.isEmpty(mStorage.getStoreCountry())) {

            String mcNCheeseBuildIdCa = String.valueOf(mStorage.getMacAndCheeseBuildIdMapping().getMacAndCheeseBuildId().getCa());
            if (!TextUtils.isEmpty(mcNCheeseBuildIdCa)) {
                return mcNCheeseBuildIdCa;
            }
        }

        return "";
    }

    /**
     * Matches the id configured under "breakfastSides".
     */
    public static boolean isBreakfastSidesCategory(Storage storage, final int categoryId) {
        return getMenuCategoryId(storage, "breakfastSides").intValue() == categoryId;
    }

    /**
     * Derives a country code in a fixed priority: PR (the device check also accepts Spain), then
     * CA, then GB, then IE, else US. With isNotRTL true every check reads the device region. With
     * false each check reads the account profile country and falls back to getCountryCode(true)
     * when the profile is empty; that call reads only the device, so the fallbacks cannot loop. DE
     * and FI never come out of this method.
     */
    public static String getCountryCode(boolean isNotRTL) {
        if (isPuertoRicoOrSpainLocale(isNotRTL)) {
            return "PR";
        } else if (isCanada(isNotRTL)) {
            return "CA";
        } else if (isUnitedKingdom(isNotRTL)) {
            return "GB";
        }else if (isIrelandLocale(isNotRTL)) {
            return "IE";
        }
        return "US";
    }

    /**
     * True for profile country CA, ignoring case. With no profile country, the device-based
     * getCountryCode(true) decides, so a device region of CA or FR counts.
     */
    public static boolean isAccountProfileCanada() {

        String country = SubwayApplication.getServices().getStorage().getAccountProfileCountry();

        if (TextUtils.isEmpty(country)) {
            String CountryCode = getCountryCode(true);
            return CountryCode.equalsIgnoreCase("CA");
        } else {
            if (country != null && country.equalsIgnoreCase("CA")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Comparator on dd/MM/yyyy expiration dates, with the later date first. Returns -1 when the
     * first expires later, 1 otherwise, even for equal dates, and 0 when either date does not
     * parse.
     */
    public static int compareByExpirationDate(AdobePromotion promotion1, AdobePromotion promotion2) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {

            Date parsedDate1 = format.parse(promotion1.getExpirationDate());
            Date parsedDate2 = format.parse(promotion2.getExpirationDate());
            return parsedDate1.getTime() > parsedDate2.getTime() ? -1 : 1;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The store country, when non-empty, overrides the countryCode argument. The id is then looked
     * up in the cookie list for US, CA, FI, GB or IE. Returns false for other countries, a missing
     * mapping, or any exception such as a null per-country list or a null store country.
     */
    public static boolean isCookieIdForCountry(Storage mStorage, Integer cookieId, String countryCode) {

        try {
            if (mStorage != null && mStorage.getCookiesMapping() != null) {
                List<Integer> usCookieIDs = mStorage.getCookiesMapping().getUsCookieIDs();
                List<Integer> caCookieIDs = mStorage.getCookiesMapping().getCaCookieIDs();
                List<Integer> fiCookieIDs = mStorage.getCookiesMapping().getFiCookieIDs();
                List<Integer> gbCookieIDs = mStorage.getCookiesMapping().getGbCookieIDs();
                List<Integer> ieCookieIds = mStorage.getCookiesMapping().getIeCookieIds();
                String stCountry = mStorage.getStoreCountry();
                if (!stCountry.isEmpty()) {
                    countryCode = stCountry;
                }

                if (countryCode.equalsIgnoreCase("US")) {
                    return usCookieIDs.contains(cookieId);
                }

                if (countryCode.equalsIgnoreCase("CA")) {
                    return caCookieIDs.contains(cookieId);
                }

                if (countryCode.equalsIgnoreCase("FI")) {
                    return fiCookieIDs.contains(cookieId);
                }

                if (countryCode.equalsIgnoreCase("GB")) {
                    return gbCookieIDs.contains(cookieId);
                }
                if (countryCode.equalsIgnoreCase("IE")) {
                    return ieCookieIds.contains(cookieId);
                }
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * Opens the URL with an ACTION_VIEW intent only when some activity resolves it. Exceptions
     * while resolving or starting are swallowed, so a failure shows nothing.
     */
    public static void openUrlInBrowser(String url, Activity activity) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        try {
            if (browserIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(browserIntent);
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Matches the id configured under "cookies".
     */
    public static boolean isCookiesCategory(Storage storage, final int categoryId) {
        return getMenuCategoryId(storage, "cookies").intValue() == categoryId;
    }

    /**
     * Returns the localized banner text for eleven preferred-language tags, matched without regard
     * to case. Returns "" for any other tag and when the text config or language is missing;
     * unlike most language lookups here, it has no en-US fallback.
     */
    public static String getLoyaltyDisableBannerText(Storage mStorage) {

        if (mStorage.getLoyaltyDisableBannerText() != null && mStorage.getPreferedLanguage() != null) {

            if (mStorage.getPreferedLanguage().equalsIgnoreCase("fr-CA")) {
                return mStorage.getLoyaltyDisableBannerText().getFrCa();
            } else if (mStorage.getPreferedLanguage().equalsIgnoreCase("en-CA")) {
                return mStorage.getLoyaltyDisableBannerText().getEnCa();
            } else if (mStorage.getPreferedLanguage().equalsIgnoreCase("en-US")) {
                return mStorage.getLoyaltyDisableBannerText().getEnUs();

            } else if (mStorage.getPreferedLanguage().equalsIgnoreCase("en-PR")) {
                return mStorage.getLoyaltyDisableBannerText().getEnPr();

            } else if (mStorage.getPreferedLanguage().equalsIgnoreCase("es-PR")) {
                return mStorage.getLoyaltyDisableBannerText().getEsPr();
            } else if (mStorage.getPreferedLanguage().equalsIgnoreCase("en-FI")) {
                return mStorage.getLoyaltyDisableBannerText().getEnFi();
            } else if (mStorage.getPreferedLanguage().equalsIgnoreCase("fi-FI")) {
                return mStorage.getLoyaltyDisableBannerText().getFiFi();
            } else if (mStorage.getPreferedLanguage().equalsIgnoreCase("en-IE")) {
                return mStorage.getLoyaltyDisableBannerText().getEnIe();
            } else if (mStorage.getPreferedLanguage().equalsIgnoreCase("en-GB")) {
                return mStorage.getLoyaltyDisableBannerText().getEnGb();
            } else if (mStorage.getPreferedLanguage().equalsIgnoreCase("en-DE")) {
                return mStorage.getLoyaltyDisableBannerText().getEnDe();
            } else if (mStorage.getPreferedLanguage().equalsIgnoreCase("de-DE")) {
                return mStorage.getLoyaltyDisableBannerText().getDeDe();
            }
        }

        return "";
    }

    /**
     * Records an action event on the fixed "page not available" page and section, with the
     * lowercased page name as CTA name and tracking label. pageName must not be null.
     */
    public static void trackActionNotAvailable(AnalyticsManager analyticsManager, String pageName) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .addPageName("page not available")
                        .addSection("page not available")
                        .setActionCTAPageName("page not available")
                        .setActionCTAName(pageName.toLowerCase())
                        .setTrackingLabel(pageName.toLowerCase()),
                1);
    }

    /**
     * State event on the same fixed page, carrying the lowercased error message and both error
     * event counters set to "1". errorMessage must not be null.
     */
    public static void trackErrorState(AnalyticsManager analyticsManager, String errorMessage) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .addPageName("page not available")
                        .addSection("page not available")
                        .addAnalyticsDataPoint("fwhtrk.errorMessage", errorMessage.toLowerCase())
                        .addAnalyticsDataPoint("fwhtrk.event.errorMessageMW", "1")
                        .addAnalyticsDataPoint("fwhtrk.event.errorMessage", "1"),
                1);
    }

    /**
     * Returns the offer id of the first notification of this type that has a non-empty one.
     * Notifications of the type without an offer id are passed over. Returns "" when none has one.
     */
    public static String getInAppOfferId(Storage storage, String inApp) {

        if (storage.getInAppNotification() != null) {

            for (int i = 0; i < storage.getInAppNotification().size(); i++) {

                if (storage.getInAppNotification().get(i).getType().equalsIgnoreCase(inApp)
                        && !TextUtils.isEmpty(storage.getInAppNotification().get(i).getOfferId())) {

                    return storage.getInAppNotification().get(i).getOfferId();
                }
            }
        }
        return "";

    }

    /**
     * Case-insensitive match against the app-wide stored store country. Returns false when storage
     * or the country is missing; a null countryCode also gives false.
     */
    public static boolean isStoreCountry(String countryCode) {

        if (SubwayApplication.getServices().getStorage() != null && !TextUtils.isEmpty(SubwayApplication.getServices().getStorage().getStoreCountry())) {
            return SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase(countryCode);
        }
        return false;
    }

    /**
     * Picks the wallet badge drawable for the fr-CA, es-PR, fi-FI or de-DE preferred languages,
     * and the en-US badge for any other or missing language.
     */
    public static Drawable getAddToWalletBadge(Context mContext, Storage mStorage) {
        if (!StringUtils.isNullOrEmpty(mStorage.getPreferedLanguage()) && mStorage.getPreferedLanguage().equalsIgnoreCase("fr-CA")) {
            return androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.fc_frca_add_to_google_wallet_add_wallet_badge);
        } else if (!StringUtils.isNullOrEmpty(mStorage.getPreferedLanguage()) && mStorage.getPreferedLanguage().equalsIgnoreCase("es-PR")) {
            return androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.ic_espr_add_to_google_wallet_add_wallet_badge);
        } else if (!StringUtils.isNullOrEmpty(mStorage.getPreferedLanguage()) && mStorage.getPreferedLanguage().equalsIgnoreCase("fi-FI")) {
            return androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.ic_fifi_add_to_google_wallet_add_wallet_badge);
        } else if (!StringUtils.isNullOrEmpty(mStorage.getPreferedLanguage()) && mStorage.getPreferedLanguage().equalsIgnoreCase("de-DE")) {
            return androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.ic_dede_add_to_google_wallet_add_wallet_badge);
        } else {
            return androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.ic_enus_add_to_google_wallet_add_wallet_badge);
        }
    }

    /**
     * Same supported-countries test as isConfiguredValue: the lowercased code must be in the flag
     * helper's list.
     */
    public static boolean isSupportedLocale(String localeCode) {
        List<String> supportedCountries = new ArrayList<String>(LaunchDarklyFlags.getSupportedCountries());

        return supportedCountries.contains(localeCode.toLowerCase());
    }

    /**
     * Action event with the fixed CTA name and tracking label "cookie & ad preferences", plus the
     * caller's CTA page, page name and section.
     */
    public static void trackCookiePreferences(AnalyticsManager analyticsManager, String pageName, String section,
                                              String ctaPageName) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel("cookie & ad preferences")
                        .setActionCTAName("cookie & ad preferences").setActionCTAPageName(ctaPageName)
                        .addPageName(pageName).addSection(section),
                1);
    }

    /**
     * Returns the prefValue of the first preference whose prefType is "Language", in any case.
     * Returns "" for a null or empty list or when no such entry exists.
     */
    public static String getLanguagePreference(List<Preferences> preferencesList) {
        if (!CollectionUtils.isNullOrEmpty(preferencesList)) {
            for (Preferences preferences : preferencesList) {
                if (preferences.prefType.equalsIgnoreCase("Language")) {
                    return preferences.prefValue;
                }
            }
        }

        return "";
    }

    /**
     * The fulfillment argument becomes the page name, while pageName becomes the CTA page name.
     */
    public static void trackDefaultStoreHeader(AnalyticsManager analyticsManager, String pageName, String fulfillment, String section) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setActionCTAName("header:default store")
                        .setActionCTAPageName(pageName)
                        .setTrackingLabel("header:default store")
                        .addPageName(fulfillment).addSection(section),
                1);
    }


    /**
     * Sets the body's fulfillment type and location id. The location comes from storage: the
     * nearest delivery location for delivery, and the chosen store id otherwise. When that is
     * null, the fallback is the menu default store's location for the store country: en-US for US,
     * en-CA for CA, en-PR for PR, en-FI for FI, en-GB for GB and en-IE for IE. Any other country,
     * or missing store info, gives "".
     */
    public static void applyLocationToCart(Storage mStorage, OrderNewCartBody body) {
        String locationId = "";

        if (mStorage.getStoreInfo() != null) {
            // The country here comes from the stored store info, not from getStoreCountry(), and
            // must not be null.
            if (mStorage.getStoreInfo().getStoreCountry().equalsIgnoreCase("US")) {
                if (mStorage.getMenuDefaultStoreIds() != null && mStorage.getMenuDefaultStoreIds().getLocationID() != null) {
                    locationId = mStorage.getMenuDefaultStoreIds().getLocationID().getEnUs();
                }
            } else if (mStorage.getStoreInfo().getStoreCountry().equalsIgnoreCase("CA")) {
                if (mStorage.getMenuDefaultStoreIds() != null && mStorage.getMenuDefaultStoreIds().getLocationID() != null) {
                    locationId = mStorage.getMenuDefaultStoreIds().getLocationID().getEnCa();
                }
            } else if (mStorage.getStoreInfo().getStoreCountry().equalsIgnoreCase("PR")) {
                if (mStorage.getMenuDefaultStoreIds() != null && mStorage.getMenuDefaultStoreIds().getLocationID() != null) {
                    locationId = mStorage.getMenuDefaultStoreIds().getLocationID().getEnPr();
                }
            } else if (mStorage.getStoreInfo().getStoreCountry().equalsIgnoreCase("FI")) {
                if (mStorage.getMenuDefaultStoreIds() != null && mStorage.getMenuDefaultStoreIds().getLocationID() != null) {
                    locationId = mStorage.getMenuDefaultStoreIds().getLocationID().getEnFI();
                }
            } else if (mStorage.getStoreInfo().getStoreCountry().equalsIgnoreCase("GB")) {
                if (mStorage.getMenuDefaultStoreIds() != null && mStorage.getMenuDefaultStoreIds().getLocationID() != null) {
                    locationId = mStorage.getMenuDefaultStoreIds().getLocationID().getEnGB();
                }
            }
            else if (mStorage.getStoreInfo().getStoreCountry().equalsIgnoreCase("IE")) {
                if (mStorage.getMenuDefaultStoreIds() != null && mStorage.getMenuDefaultStoreIds().getLocationID() != null) {
                    locationId = mStorage.getMenuDefaultStoreIds().getLocationID().getEnIE();
                }
            }
        }


        // Both branches set the same fulfillment type; only the source of the location differs.
        // The stored fulfillment type must not be null.
        if (mStorage.getFulfillmentType().equalsIgnoreCase("delivery")) {
            body.setFulfillmentType(mStorage.getFulfillmentType());

            if (mStorage.getNearestLocationId() != null) {
                body.setLocationId(mStorage.getNearestLocationId());
            } else {
                body.setLocationId(locationId);
            }
        } else {
            body.setFulfillmentType(mStorage.getFulfillmentType());
            if (mStorage.getStoreId() != null) {
                body.setLocationId(mStorage.getStoreId());
            } else {
                body.setLocationId(locationId);
            }
        }
    }

    /**
     * Accepts either of two configured keys, "crisps" and "Crisps - Kiosk".
     */
    public static boolean isCrispsCategory(Storage storage, final int categoryId) {
        return getMenuCategoryId(storage, "crisps").intValue() == categoryId || getMenuCategoryId(storage, "Crisps - Kiosk").intValue() == categoryId;
    }

    // Delivery orders take the delivery cart flow, every other fulfillment type the regular one
    public static void updateCartForFulfillment(UpdateCartData data) {
        // fetchNearestDelivery refreshes the delivery location and then calls submitCart itself.
        // Without a stored nearest location it only closes the dialog.
        if (data.getmStorage().getFulfillmentType().equalsIgnoreCase("delivery")) {
            fetchNearestDelivery(data);
        } else {
            submitCart(data);

        }
    }

    /**
     * True when none of eight checks claims the id: special categories, personal pizza, chopped
     * salad, sides, drinks, signature wraps, soup and grilled panini. Together they perform
     * nineteen getMenuCategoryId lookups per call. Categories outside that set, such as cookies or
     * desserts, count as uncategorized, and isSandwichCategory accepts them.
     */
    public static boolean isUncategorized(Storage storage, int categoryId) {
        return !isSpecialCategory(storage, categoryId) &&
                !isPersonalPizza(storage, categoryId) &&
                !isChoppedSalad(storage, categoryId) &&
                !isSidesCategory(storage, categoryId) &&
                !matchesDrinkCount(storage, categoryId) &&
                !isSignatureWrap(storage, categoryId) &&
                !matchesSoupCategory(storage, categoryId) &&
                !isGrilledPanini(storage, categoryId);
    }

    /**
     * Uses the store country if set, else the account profile country, and returns true when that
     * is PR. Null storage gives false.
     */
    public static boolean isPuertoRicoStore(Storage mStorage) {
        String storeCountry = null;
        String cuCountry = null;

        if (mStorage != null && !TextUtils.isEmpty(mStorage.getStoreCountry())) {
            storeCountry = mStorage.getStoreCountry();
        }

        if (mStorage != null && !TextUtils.isEmpty(mStorage.getAccountProfileCountry())) {
            cuCountry = mStorage.getAccountProfileCountry();
        }

        final String countryCode = TextUtils.isEmpty(storeCountry) ? cuCountry : storeCountry;

        return countryCode != null && countryCode.equalsIgnoreCase("PR");
    }

    /**
     * Reverse lookup over a Gson LinkedTreeMap, which iterates in insertion order. The loop keeps
     * going after a match, so the key of the last entry whose value equals value, ignoring case,
     * is returned; "" when none matches.
     */
    public static String findKeyByValue(LinkedTreeMap<String, String> map, String value) {
        String key = "";
        Set<Map.Entry<String, String>> pairs = map.entrySet();
        for (Map.Entry<String, String> pair : pairs) {

            if (value.equalsIgnoreCase(pair.getValue())) {
                key = pair.getKey();
            }
        }
        return key;
    }

    /**
     * Matches the id configured under "desserts".
     */
    public static boolean isDessertsCategory(Storage storage, final int categoryId) {
        return getMenuCategoryId(storage, "desserts").intValue() == categoryId;
    }

    // True when any of the given category ids belongs to the side-of-toast categories
    public static boolean hasSideOfToastCategory(Storage storage, List<String> categoryIds) {
        // Without configured ids the list stays empty, and the method then returns false for any
        // input.
        List<String> sideOfToastIds = new ArrayList<>();
        if (storage != null && storage.getSideOfToast() != null && storage.getSideOfToast().getCategoryIds() != null
                && storage.getSideOfToast().getCategoryIds().getIds() != null) {
            sideOfToastIds = storage.getSideOfToast().getCategoryIds().getIds();
        }

        if (categoryIds != null) {
            for (String categoryId : categoryIds) {
                // Each id is matched by exact string equality.
                if (sideOfToastIds.contains(categoryId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the master product id of the first mapping for this product id, as a string, or ""
     * when none matches.
     */
    public static String getMasterProductId(String productId, Map<String, ProductCategoryMapping> productCategoryMapping) {

        List<ProductCategoryMapping> categoryMappings = new ArrayList<>(productCategoryMapping.values());
        String masterProductId = "";

        for (ProductCategoryMapping mapping : categoryMappings) {
            if (productId.equals(mapping.getProductId())) {
                masterProductId = String.valueOf(mapping.getMasterProductId());
                break;
            }
        }
        return masterProductId;
    }

    /**
     * With isNotRTL true, a device region of CA or FR counts as Canada; otherwise
     * isAccountProfileCanada decides.
     */
    public static boolean isCanada(boolean isNotRTL) {
        if (isNotRTL) {
            String country = androidx.core.os.ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getCountry();

            return !TextUtils.isEmpty(country) && (country.equalsIgnoreCase("CA") || country.equalsIgnoreCase("FR"));
        } else {
            return isAccountProfileCanada();
        }
    }

    /**
     * Stores the new cart summary and clears the stored update request body in the same step.
     */
    public static void saveCartResponse(Storage mStorage, OrderFreshCartSummaryResponse response) {

        mStorage.setCartResponse(response);
        mStorage.setUpdateCartRequestBody(null);

    }

    /**
     * Returns the media channel id of the first mapping entry whose fulfillment type equals the
     * stored one, ignoring case. Returns -1 without storage, fulfillment type or mappings, or when
     * nothing matches.
     */
    public static int getMediaChannelId(Storage mStorage) {
        if (mStorage != null && !TextUtils.isEmpty(mStorage.getFulfillmentType()) && mStorage.getMediaChannelIdMappingData() != null) {
            for (MediaChannelMappingConfiguration.MediaChannelMappingData mediaChannelData : mStorage.getMediaChannelIdMappingData()) {
                if (mediaChannelData != null && !TextUtils.isEmpty(mediaChannelData.getFulfillmentType()) && mStorage.getFulfillmentType().equalsIgnoreCase(mediaChannelData.getFulfillmentType())) {
                    return mediaChannelData.getMediaChannelId();
                }
            }
        }
        return -1;
    }

    /**
     * With isNotRTL true, checks for device region GB; otherwise the account profile check
     * isUkCountry decides.
     */
    public static boolean isUnitedKingdom(boolean isNotRTL) {
        if (isNotRTL) {
            String country = androidx.core.os.ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getCountry();

            if (!TextUtils.isEmpty(country)) {
                return country.equalsIgnoreCase("GB");
            }

            return false;
        } else {
            return isUkCountry();
        }
    }

    // True when the date lies past the configured number of reward expiration years from now
    public static boolean isBeyondRewardsExpiration(Date expirationDate) {
        // A configured value of 0 or less turns the check off and gives false.
        int rewardsExpirationYear = SubwayApplication.getServices().getStorage().getRewardsExpirationYearValue();

        if (rewardsExpirationYear > 0) {
            Date currentDate = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentDate);
            calendar.add(Calendar.YEAR, rewardsExpirationYear);

            // The date must be strictly after the limit; a date exactly at the limit gives false.
            // With 4 years configured, a date 4 years and one day ahead is beyond it.
            if (calendar.getTime().before(expirationDate)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the default menu store location id for seven preferred-language tags: fr-CA, en-CA,
     * en-US, en-PR, es-PR, en-FI and fi-FI. Other tags, such as en-GB or de-DE, and missing config
     * or language give "".
     */
    public static String getLocalizedStoreId(Storage storage){

        if (storage.getmenuDefaultCountryStore() != null && storage.getPreferedLanguage() != null) {
            if (storage.getPreferedLanguage().equalsIgnoreCase("fr-CA")) {
                return storage.getmenuDefaultCountryStore().getLocationID().getFrCa();
            } else if (storage.getPreferedLanguage().equalsIgnoreCase("en-CA")) {
                return storage.getmenuDefaultCountryStore().getLocationID().getEnCa();
            }
            else if(storage.getPreferedLanguage().equalsIgnoreCase("en-US")){
                return storage.getmenuDefaultCountryStore().getLocationID().getEnUs();
            }
            else if(storage.getPreferedLanguage().equalsIgnoreCase("en-PR")){
                return storage.getmenuDefaultCountryStore().getLocationID().getEnPr();
            }
            else if(storage.getPreferedLanguage().equalsIgnoreCase("es-PR")) {
                return storage.getmenuDefaultCountryStore().getLocationID().getEsPr();
            }
            else if (storage.getPreferedLanguage().equalsIgnoreCase("en-FI")) {
                return storage.getmenuDefaultCountryStore().getLocationID().getEnFI();
            }
            else if (storage.getPreferedLanguage().equalsIgnoreCase("fi-FI")) {
                return storage.getmenuDefaultCountryStore().getLocationID().getFiFI();
            }
        }

        return "";
    }


    /**
     * With lookForDefaultLocale true, checks for device region IE; otherwise isIrelandCountry on
     * the account profile decides.
     */
    public static boolean isIrelandLocale(boolean lookForDefaultLocale){
        boolean isIreland;

        if(lookForDefaultLocale){

            Locale locale = androidx.core.os.ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
            String country = locale.getCountry();

            isIreland = !TextUtils.isEmpty(country) && country.equalsIgnoreCase("IE");
        }
        else{
            isIreland = isIrelandCountry();
        }


        return isIreland;
    }

    /**
     * Shows one non-cancelable alert with the response's title, or the default title when that is
     * empty, and its message, and keeps it in alertDialog. Nothing happens while that dialog is
     * showing or when the activity is finishing. Any exception, such as one from a null response
     * or activity, is swallowed.
     */
    public static void showErrorDialog(BasicResponse errorResponse, Activity activity){
        try {
            if (alertDialog == null || !alertDialog.isShowing()) {
                if (!activity.isFinishing()) {
                    alertDialog = new AlertDialog.Builder(activity)
                            .setTitle(TextUtils.isEmpty(errorResponse.title) ? activity.getString(R.string.alertdialog_default_title) : errorResponse.title)
                            .setMessage(errorResponse.messageBody)
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> CartUtils.dismissDialog(dialog, which))
                            .setCancelable(false)
                            .create();
                    alertDialog.show();
                }
            }
        }catch (Exception e){}
    }
    /*
    * gathers overwritten options and
    * gives the order
    * */
    public static List<ModifierOptions> collectModifierOptions(MasterProductGroupItem curItem,
                                                               List<CartOption> overwrittenOptions, Context context, Storage storage) {
        // Works in two passes over the item's modifier groups, each sorted with
        // ModifierOptionsComparator2 and tagged with its group name. In the first pass, Protein
        // groups contribute their default options up to the group max, and other groups contribute
        // the menu options whose ids appear in overwrittenOptions; deluxe, double meat and extra
        // cheese choices are only recorded. Each group's option map is then refilled in sorted
        // order. The second pass sets selectedAttribute on the collected options from those
        // records.
        List<ModifierGroupMasterProduct> modifierMasterProducts =
                new ArrayList<>(curItem.modifierGroupMasterProduct.values());

        //choose custom, or default order version
        List<ModifierOptions> modifierOptions = new ArrayList<>();
        // These records are filled while overwritten options are scanned and are applied to
        // proteins, cheeses and breads in the second pass.
        OptionAttribute.Name overwrittenProteinStatus = OptionAttribute.Name.REGULAR;
        String proteinAttribute = "";
        String deluxeAttribute = "";
        String cheeseAttribute = "";
        String cheeseAttributeForOptionsChange = "";
        for (ModifierGroupMasterProduct master: modifierMasterProducts ){

            List<ModifierOptions> options =  new ArrayList<>(master.options.values());
            Collections.sort(options, new ModifierOptionsComparator2());

            //Attaching the name from the master here
            for (ModifierOptions option: options) {
                // The group name goes into modifierGroupId, the field ModifierGroupComparator
                // sorts on in buildCartOptions.
                option.modifierGroupId = master.modifierName;
            }

            //find only default protein modifiers in menu and add them.
            if (master.modifierName.contentEquals("Protein")) {
                for (ModifierOptions menuOption : options) {
                    // Default proteins are added while the group's selected count differs from its
                    // max, and optionAdded is called for each one added.
                    if (menuOption.isProtein() && menuOption.isDefault && master.getSelectedOptionCount() != master.max) {
                        modifierOptions.add(menuOption);
                        master.optionAdded();
                    }
                }
            }
            else if (overwrittenOptions != null && !overwrittenOptions.isEmpty()) {
                // Every overwritten option is matched by id against every menu option of the
                // group, so an id listed twice in overwrittenOptions adds the menu option twice.
                for (CartOption order : overwrittenOptions) {
                    for (ModifierOptions menuOption : options) {
                        if (order.getOptionId().contentEquals(menuOption.optionId)) {
                            // A deluxe choice is recognised by the localized DELUXE name or by a
                            // deluxe name on the menu option. That deluxe name becomes the protein
                            // attribute text.
                            if (order.getOptionName().contentEquals(context.getString(OptionAttribute.Name.DELUXE.getStringResId())) ||
                                            !TextUtils.isEmpty(menuOption.selectedAttribute.getDeluxeName())) {

                                proteinAttribute = menuOption.selectedAttribute.getDeluxeName();
                                deluxeAttribute = OptionAttribute.Name.DELUXE.name();
                            } else {
                                // Double meat and the storage's deluxe name only set the records;
                                // the menu options themselves are not added in these branches.
                                if (menuOption.orderName.contentEquals("DoubleMeat")) {
                                    overwrittenProteinStatus = OptionAttribute.Name.DOUBLE_MEAT;
                                } else if (order.getOptionName().contentEquals(storage.getDeluxeName())) {
                                    proteinAttribute = order.getOptionName() + " ";
                                    deluxeAttribute = OptionAttribute.Name.DELUXE.name();
                                } else if (menuOption.orderName.contentEquals("Extra cheese")) {

                                    // The extra cheese choice keeps both the translated name, used
                                    // as the cheese attribute text, and the order name, used in
                                    // the second pass's check.
                                    cheeseAttribute = menuOption.getTranslatedName();
                                    cheeseAttributeForOptionsChange = menuOption.getOrderName();
                                } else if (menuOption.isBread()) {
                                    modifierOptions.add(menuOption);
                                    master.optionAdded();
                                } else {


                                    //check for less/more
                                    //set those extra options here.
                                    if (order.getOptionName().startsWith(context.getString(OptionAttribute.Name.LESS.getStringResId()))) {
                                        menuOption.selectedAttribute = new OptionAttribute
                                                (OptionAttribute.Name.LESS, menuOption.isProtein());

                                    } else if (order.getOptionName().startsWith(context.getString(OptionAttribute.Name.MORE.getStringResId()))) {
                                        menuOption.selectedAttribute = new OptionAttribute
                                                (OptionAttribute.Name.MORE, menuOption.isProtein());

                                    }

                                    modifierOptions.add(menuOption);
                                        master.optionAdded();
                                }
                            }
                        }
                    }
                }
            }
            // The group's map is emptied and refilled from the sorted list, keyed by optionId.
            master.options.clear();
            //repackage the sorted options
            for (ModifierOptions options1 : options) {
                master.options.put(options1.optionId, options1);
            }
        }
        // bread attribute is shared across bread options and only changes when toasted or pressed is found
        OptionAttribute.Name attr = OptionAttribute.Name.REGULAR;
        // An option that is not a protein, cheese or bread keeps the attribute set in the first
        // pass, such as LESS or MORE.
        for(ModifierOptions option : modifierOptions){

            if(option.isProtein()){
                // Without a deluxe record, a protein gets overwrittenProteinStatus, which is
                // REGULAR or DOUBLE_MEAT. With one, it gets an attribute built from the recorded
                // deluxe name text.
                if (TextUtils.isEmpty(proteinAttribute) && !deluxeAttribute.equalsIgnoreCase("Deluxe")) {
                    option.selectedAttribute = new OptionAttribute
                            (overwrittenProteinStatus, true);
                } else {
                    option.selectedAttribute = new OptionAttribute(proteinAttribute);
                }
            }
            else if (option.isCheese()){

                // These tests compare the recorded translated name and order name;
                // contains("Cheese") is case-sensitive.
                if (cheeseAttribute.equalsIgnoreCase("Extra cheese") || cheeseAttribute.contains("Cheese") ||
                        cheeseAttributeForOptionsChange.equalsIgnoreCase("Extra cheese")) {
                    option.selectedAttribute = new OptionAttribute(cheeseAttribute,false);

                } else {
                    option.selectedAttribute = new OptionAttribute
                            (OptionAttribute.Name.REGULAR, false);
                }
            }
            else if(option.isBread()){
                    boolean isToasted = false;
                    boolean isPanini = false;

                    List<ModifierOptions> breadAttr = option.getBreadAttributes();

                    // Toasted and panini choices are found by comparing each bread attribute's
                    // translated name with the cart option names, while the attribute's order name
                    // tells which of the two it is.
                    for(ModifierOptions attributes : breadAttr){
                        if(overwrittenOptions != null){
                            for(CartOption orderOption : overwrittenOptions){
                                if(attributes.getTranslatedName().contentEquals(orderOption.getOptionName())){
                                    if(attributes.orderName.contentEquals("Toasted")){
                                        isToasted = true;
                                    }
                                    else if(attributes.orderName.contentEquals("Panini-Bread-Press")){
                                        isPanini = true;
                                    }
                                }
                            }
                        }
                    }

                    // When both are found, the bread gets TOASTED_AND_GRILLED.
                    if(isToasted && isPanini){
                        attr = OptionAttribute.Name.TOASTED_AND_GRILLED;
                    }
                    else if(isToasted){
                        attr = OptionAttribute.Name.TOASTED;
                    }
                    else if(isPanini){
                        attr = OptionAttribute.Name.PANINI_PRESSED;
                    }
                    option.selectedAttribute = new OptionAttribute(attr, false);
            }

        }
        return modifierOptions;
    }

    /**
     * With lookForDefaultLocale true, checks for device region PR or ES; otherwise
     * isProfileCountryPuertoRico decides, and that check has no Spain case.
     */
    public static boolean isPuertoRicoOrSpainLocale(boolean lookForDefaultLocale){
        boolean isPuertoRicoOrSpain;

        if(lookForDefaultLocale){
            Locale locale = androidx.core.os.ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
            String country = locale.getCountry();

            isPuertoRicoOrSpain = !TextUtils.isEmpty(country) && (country.equalsIgnoreCase("PR") || country.equalsIgnoreCase("ES"));
        }
        else{
            isPuertoRicoOrSpain = isProfileCountryPuertoRico();
        }


        return isPuertoRicoOrSpain;
    }

    /**
     * Inflates the disclaimer layout with data binding and shows it as a focusable popup centered
     * on the screen. The popup is 25 pixels narrower than the display and as tall as its content.
     * Touching outside it or tapping the icon closes it.
     */
    public static void showDisclaimerPopup(String message, Activity activity){
        ImageTextBinding2 disclaimer = androidx.databinding.DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_disclaimer_detail, null, false);
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The width is in raw pixels from the default display, so the 25-pixel margin is not
        // density-scaled.
        int width = size.x;
        PopupWindow mDisclaimerPopup = new PopupWindow
                (disclaimer.getRoot(), width - 25, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mDisclaimerPopup.setOutsideTouchable(true);
        mDisclaimerPopup.setFocusable(true);

        mDisclaimerPopup.showAtLocation(disclaimer.getRoot(), Gravity.CENTER, 0, 0);
        disclaimer.iconView.setOnClickListener(view -> CartUtils.dismissPopup(mDisclaimerPopup, view));
        disclaimer.titleView.setText(message);
    }


    /**
     * Returns the configured national menu category list for US, DE, FI, CA, IE, GB or PR. A new
     * empty list comes back for an empty or missing list, any other country, or missing config.
     * country is switched on case-sensitively and must not be null.
     */
    public static List<String> getNationalMenuCategories(Storage storage, String country){
        if(storage != null && storage.getCategoriesForNationalMenu() != null){
            switch (country) {
                case "US":
                    if(storage.getCategoriesForNationalMenu().getUsCategoriesList() != null && !storage.getCategoriesForNationalMenu().getUsCategoriesList().isEmpty()) {
                        return storage.getCategoriesForNationalMenu().getUsCategoriesList();
                    }
                    else{
                        return new ArrayList<>();
                    }
                case "DE":
                    if(storage.getCategoriesForNationalMenu().getDeCategoriesList() != null && !storage.getCategoriesForNationalMenu().getDeCategoriesList().isEmpty()) {
                        return storage.getCategoriesForNationalMenu().getDeCategoriesList();
                    }
                    else{
                        return new ArrayList<>();
                    }
                case "FI":
                    if(storage.getCategoriesForNationalMenu().getFiCategoriesList() != null && !storage.getCategoriesForNationalMenu().getFiCategoriesList().isEmpty()) {
                        return storage.getCategoriesForNationalMenu().getFiCategoriesList();
                    }
                    else{
                        return new ArrayList<>();
                    }
                case "CA":
                    if(storage.getCategoriesForNationalMenu().getCaCategoriesList() != null && !storage.getCategoriesForNationalMenu().getCaCategoriesList().isEmpty()) {
                        return storage.getCategoriesForNationalMenu().getCaCategoriesList();
                    }
                    else{
                        return new ArrayList<>();
                    }
                case "IE":
                    if(storage.getCategoriesForNationalMenu().getIeCategoriesList() != null && !storage.getCategoriesForNationalMenu().getIeCategoriesList().isEmpty()) {
                        return storage.getCategoriesForNationalMenu().getIeCategoriesList();
                    }
                    else{
                        return new ArrayList<>();
                    }
                case "GB":
                    if(storage.getCategoriesForNationalMenu().getGbCategoriesList() != null && !storage.getCategoriesForNationalMenu().getGbCategoriesList().isEmpty()) {
                        return storage.getCategoriesForNationalMenu().getGbCategoriesList();
                    }
                    else{
                        return new ArrayList<>();
                    }
                case "PR":
                    if(storage.getCategoriesForNationalMenu().getPrCategoriesList() != null && !storage.getCategoriesForNationalMenu().getPrCategoriesList().isEmpty()) {
                        return storage.getCategoriesForNationalMenu().getPrCategoriesList();
                    }
                    else{
                        return new ArrayList<>();
                    }
                default:
                    //In this case the selected country is other non-supported than the previous ones.
                    return new ArrayList<>();
            }
        }
        else{
            return new ArrayList<>();
        }
    }

    /**
     * True when catId equals the id configured under "drinks"; an unconfigured key gives 0.
     */
    public static boolean matchesDrinkCount(Storage storage, int catId) {
        if(catId == getMenuCategoryId(storage, "drinks")){
            return true;
        }
        return false;
    }

    /**
     * Each case tests the services other than the one named. "pickup" checks flag-gated delivery
     * or curbside, "delivery" checks pickup or flag-gated curbside, and "curbside" checks
     * flag-gated delivery or pickup. Other option names, and stores without location features,
     * give false.
     */
    public static boolean isServiceAvailableForStore(String outletOption, ROStore stores) {

        if(stores.getLocationFeatures() != null){
            switch (outletOption){
                case "pickup":
                    boolean hasDelivery;
                    if(stores.getStoreCountry().equalsIgnoreCase("FI") || stores.getStoreCountry().equalsIgnoreCase("PR")){
                        // FI and PR stores use the direct delivery flag
                        hasDelivery = stores.getLocationFeatures().hasDirectDelivery();
                    }
                    else{
                        hasDelivery = stores.getLocationFeatures().hasDelivery;
                    }
                    return (hasDelivery && LaunchDarklyFlags.isDeliveryEnabled())
                            || (stores.getLocationFeatures().hasCurbSide && LaunchDarklyFlags.isCurbsideEnabled());
                case "delivery":
                    return stores.getLocationFeatures().hasPickup || (stores.getLocationFeatures().hasCurbSide && LaunchDarklyFlags.isCurbsideEnabled());
                case "curbside":
                    boolean hasDelivery1;
                    if(stores.getStoreCountry().equalsIgnoreCase("FI") || stores.getStoreCountry().equalsIgnoreCase("PR")){
                        // FI and PR stores use the direct delivery flag
                        hasDelivery1 = stores.getLocationFeatures().hasDirectDelivery();
                    }
                    else{
                        hasDelivery1 = stores.getLocationFeatures().hasDelivery;
                    }
                    return (hasDelivery1 && LaunchDarklyFlags.isDeliveryEnabled()) || stores.getLocationFeatures().hasPickup;
            }
        }
        return false;
    }

    /**
     * With a stored nearest-location response, requests the nearest location again for its
     * delivery address. On success it stores the result, saves "delivery" as the fulfillment type
     * and continues with submitCart. Errors close the progress dialog, and platform errors also
     * show showErrorDialog.
     */
    public static void fetchNearestDelivery(UpdateCartData cartData){
        if(cartData.getmStorage() != null && cartData.getmStorage().getNearestLocationInfo() != null){
            NearestLocationResponse response = cartData.getmStorage().getNearestLocationInfo();
            NearestLocationBody body = new NearestLocationBody(response.getDeliveryAddress());

            new NearestLocationInteraction(cartData.getBasicPresenter(), cartData.getmOrderPlatform(), cartData.getmAzurePlatform(), body){
                @Override
                public void onNext(NearestLocationResponse object) {
                    cartData.getmStorage().setNearestLocationInfo(object);
                    cartData.getmStorage().saveFulfillmentType("delivery");
                    submitCart(cartData);
                }

                @Override
                public void onPlatformError(BasicResponse errorResponse) {
                    try {
                        cartData.getDialog().dismiss();
                        showErrorDialog(errorResponse, cartData.getActivity());
                    }catch (Exception e){

                    }
                }

                @Override
                public void onSessionExpiredError() {
                    cartData.getDialog().dismiss();
                }
            }.start();
            return;
        }else{
            // Without a stored nearest location, only the progress dialog is closed and no cart is
            // submitted.
            if(cartData.getDialog() != null && cartData.getDialog().isShowing()){
                cartData.getDialog().dismiss();
            }
        }
    }

    /**
     * Tests whether the product id is in the configured drinks list; false without storage or
     * mapping. getProductIds() must not be null when the mapping exists.
     */
    public static boolean isDrinkProduct(Storage storage, String productId){
        boolean val = false;
        if(storage != null){
            ProductIdMapping drinksProductIDMapping = storage.getDrinksIdMapping();
            if(drinksProductIDMapping != null) {
                val = drinksProductIDMapping.getProductIds().contains(productId);
            }
        }
        return val;
    }

    /**
     * Alert built from the profile preference unavailability config. Each text falls back to ""
     * when that config is missing, which leaves an empty dialog with an empty button.
     */
    public static void showProfilePreferenceAlert(Storage apiStorage, Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(apiStorage.getProfilePreferenceUnavailability() != null ? apiStorage.getProfilePreferenceUnavailability().getAlertTitle() : "")
                .setMessage(apiStorage.getProfilePreferenceUnavailability() != null ? apiStorage.getProfilePreferenceUnavailability().getAlertMessage() : "")
                .setPositiveButton(apiStorage.getProfilePreferenceUnavailability() != null ? apiStorage.getProfilePreferenceUnavailability().getAlertCTATitle() : "", (dialog, which) -> CartUtils.dismissDialogNegative(dialog, which))
                .show();
    }

    /**
     * Picks the tile for eleven preferred-language tags, or the en-US tile for any other tag, and
     * returns a new tile with the chosen one's title and description. The preferred language and
     * the tile config must be non-null, since a switch on a null string throws.
     */
    public static NewUserRewardsTile  getNewUserRewardsTileForLanguage(Storage thisStorage) {
        NewUserRewardsTile newUserRewardsTile =  null;
        switch (thisStorage.getPreferedLanguage()) {
            case "en-US": {
                newUserRewardsTile = (thisStorage.getNewUserRewardsTile().getNewUserRewardsTileENUS());
                break;
            }
            case "de-DE": {
               newUserRewardsTile = (thisStorage.getNewUserRewardsTile().getNewUserRewardsTileDEDE());
                break;
            }
            case "en-GB": {
               newUserRewardsTile = (thisStorage.getNewUserRewardsTile().getNewUserRewardsTileENGB());
                break;
            }
            case "fr-CA": {
               newUserRewardsTile = (thisStorage.getNewUserRewardsTile().getNewUserRewardsTileFRCA());
                break;
            }
            case "en-CA": {
               newUserRewardsTile = (thisStorage.getNewUserRewardsTile().getNewUserRewardsTileENCA());
                break;
            }
            case "en-IE": {
               newUserRewardsTile = (thisStorage.getNewUserRewardsTile().getNewUserRewardsTileENIE());
                break;
            }
            case "en-PR": {
                newUserRewardsTile = (thisStorage.getNewUserRewardsTile().getNewUserRewardsTileENPR());
                break;
            }
            case "es-PR": {
                newUserRewardsTile = (thisStorage.getNewUserRewardsTile().getNewUserRewardsTileESPR());
                break;
            }
            case "en-FI": {
                newUserRewardsTile = (thisStorage.getNewUserRewardsTile().getNewUserRewardsTileENFI());
                break;
            }
            case "fi-FI": {
                newUserRewardsTile = (thisStorage.getNewUserRewardsTile().getNewUserRewardsTileFIFI());
                break;
            }
            case "en-DE": {
                newUserRewardsTile = (thisStorage.getNewUserRewardsTile().getNewUserRewardsTileENDE());
                break;
            }
            default: {
                newUserRewardsTile = (thisStorage.getNewUserRewardsTile().getNewUserRewardsTileENUS());
                break;
            }
        }
        return new NewUserRewardsTile(newUserRewardsTile.getNewUserRewardsTitle(),newUserRewardsTile.getNewUserRewardsDescription());

    }

    /**
     * True for profile country GB, or, with no profile country, when the device-derived code is
     * GB.
     */
    public static boolean isUkCountry() {
        String countryCode = SubwayApplication.getServices().getStorage().getAccountProfileCountry();
        if (TextUtils.isEmpty(countryCode))
            return getCountryCode(true).equalsIgnoreCase("GB");
        else return countryCode != null && countryCode.equalsIgnoreCase("GB");
    }

    /**
     * Message-only alert with an OK button that dismisses it. Unlike showErrorDialog, it stays
     * cancelable by the back button.
     */
    public static void showPromotionAppliedAlert(Activity activity) {
        new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.already_promotion_applied_text)).setPositiveButton(activity.getString(R.string.txt_ok), (dialog, which) -> {
            dismissDialogPositive(dialog, which);
        }).show();
    }

    /**
     * Routes to trackStateEvent for EVENT_STATE and to trackActionEvent for any other type.
     * trackingLabel and page are lowercased here and must be non-null.
     */
    public static void trackEvent(AnalyticsDataModelBuilder.EventType type, AnalyticsManager analyticsManager, String section, String trackingLabel, String page, String warningMessage, String cta) {
        if (AnalyticsDataModelBuilder.EventType.EVENT_STATE.equals(type))
            trackStateEvent(analyticsManager, section, trackingLabel.toLowerCase(), page.toLowerCase(), warningMessage);
        else
            trackActionEvent(analyticsManager, section, trackingLabel.toLowerCase(), page.toLowerCase(), warningMessage, cta);
    }

    /**
     * Returns subtotal plus total tax for FI, GB, IE and DE stores, and the subtotal alone
     * elsewhere. For example, subtotal 10.0 and tax 2.4 give 12.4 in a GB store and 10.0 in a US
     * store. Returns 0.0 without a summary or totals.
     */
    public static double getCartTotal(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {

        if (orderFreshCartSummaryResponse != null && orderFreshCartSummaryResponse.getTotals() != null) {

            double cartSubTotal;

            if (isStoreCountry("FI") || isStoreCountry("GB") || isStoreCountry("IE") || isStoreCountry("DE")) {

                cartSubTotal = orderFreshCartSummaryResponse.getTotals().getSubTotal() + orderFreshCartSummaryResponse.getTotals().getTotalTax();
            } else {
                cartSubTotal = orderFreshCartSummaryResponse.getTotals().getSubTotal();
            }

            return cartSubTotal;
        }
        return 0.0;
    }

    /**
     * True when any option is double meat, unless categoryId is one of the US melt build ids. In
     * that case the result is false for every option, because the melt test does not depend on the
     * option.
     */
    public static boolean hasUnpaidDoubleMeat(List<ModifierOptions> options, Integer categoryId, Storage storage) {
        for (ModifierOptions modifierOption : options) {
            if (modifierOption.isDoubleMeat() && !CartUtils.isMeltBuildInUs(storage, categoryId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tracks the dialog as a warning under its analytics title, then shows a non-cancelable dialog
     * whose only button signs out through clearSessionAndRestart. Does nothing for a missing or
     * finishing activity or for null storage. Each call builds a new AnalyticsManager and tracker.
     */
    public static void showStoreLocatorDialog(Storage storage, Activity activity) {

        if (activity == null || activity.isFinishing() || storage == null) {
            return;
        }

        final AnalyticsManager manager = new AnalyticsManager(activity.getApplication(), storage,
                activity.getApplicationContext());

        final StoreAnalyticsTracker tracker = new StoreAnalyticsTracker(manager);

        analyticsTitle = activity.getResources().getString(R.string.store_locator_dialog_title_two_analytics);
        tracker.trackWarning(analyticsTitle);

        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.store_locator_dialog_title_two))
                .setMessage(activity.getString(R.string.store_locator_dialog_message_two))
                .setPositiveButton(R.string.store_locator_sign_out, (dialog, which) -> {
                    CartUtils.clearSessionAndRestart(tracker, storage, activity, dialog, which);
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Action event in which null or empty strings become "", and section serves as both CTA page
     * name and section. The warning counter is always 1, and the warning message is sent without
     * lowercasing.
     */
    public static void trackActionEvent(AnalyticsManager analyticsManager, String section, String trackingLabel, String page, String warningMessage, String cta) {

        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(TextUtils.isEmpty(cta) ? "" : cta)
                .setActionCTAPageName(TextUtils.isEmpty(section) ? "" : section)
                .setTrackingLabel(TextUtils.isEmpty(trackingLabel) ? "" : trackingLabel)
                .addPageName(TextUtils.isEmpty(page) ? "" : page)
                .addSection(TextUtils.isEmpty(section) ? "" : section)
                .addAnalyticsDataPoint("fwhtrk.page.warningMessage", TextUtils.isEmpty(warningMessage) ? "" : warningMessage)
                .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", 1);

        analyticsManager.track(analyticsDataModelBuilder, 1);
    }

    /**
     * Returns a label for "pickup", "curbside" or "delivery"; only pickup gets a different text,
     * "In-Store Pickup". Anything else gives null, e.g. "Pickup", since the match is
     * case-sensitive.
     */
    public static String getOrderTypeLabel(String deliveryOption) {
        if (deliveryOption.contentEquals("pickup")) {
            return "In-Store Pickup";
        }
        if (deliveryOption.contentEquals("curbside")) {
            return "curbside";
        }
        if (deliveryOption.contentEquals("delivery")) {
            return "delivery";
        }
        return null;
    }

    /**
     * Matches the id configured under "grilledPanini".
     */
    public static boolean isGrilledPanini(Storage storage, int categoryId) {
        return CartUtils.getMenuCategoryId(storage, "grilledPanini").intValue() == categoryId;
    }

    /**
     * Action event for the change in location modal. The tracking label joins label and CTA, so
     * "store" and "change" give "store|change", while an empty trackingLabel gives an empty label.
     * With section "menu", the CTA page name becomes "menu:change in location modal". section must
     * not be null.
     */
    public static void trackChangeLocation(AnalyticsManager analyticsManager, String section, String trackingLabel, String page, String ctaName) {
        ctaName = TextUtils.isEmpty(ctaName) ? "" : ctaName;

        // The section is prefixed to the modal name unless it already is the modal name
        String ctaPagePrefix = (!section.equalsIgnoreCase("change in location modal") && !TextUtils.isEmpty(section)) ? section + ":" : "";

        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(ctaName)
                .setActionCTAPageName(ctaPagePrefix + "change in location modal")
                .setTrackingLabel(TextUtils.isEmpty(trackingLabel) ? "" : trackingLabel + "|" + ctaName)
                .addPageName(TextUtils.isEmpty(page) ? "" : page)
                .addSection(TextUtils.isEmpty(section) ? "" : section);

        analyticsManager.track(analyticsDataModelBuilder, 1);
    }

    /**
     * State event in which missing values become "" and the warning message is lowercased.
     */
    public static void trackStateEvent(AnalyticsManager analyticsManager, String section, String trackingLabel, String page, String warningMessage) {

        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel(TextUtils.isEmpty(trackingLabel) ? "" : trackingLabel)
                .addPageName(TextUtils.isEmpty(page) ? "" : page)
                .addSection(TextUtils.isEmpty(section) ? "" : section)
                .addAnalyticsDataPoint("fwhtrk.page.warningMessage", !StringUtils.isNullOrEmpty(warningMessage) ? warningMessage.toLowerCase() : "")
                .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", 1);

        analyticsManager.track(analyticsDataModelBuilder, 1);
    }

    /**
     * Returns the configured pasta ids for PR, US or CA stores, and an empty list for other
     * countries or missing config. The store country must be non-null.
     */
    public static List<String> getPastaIds(Storage storage) {
        String countryCode = storage.getStoreCountry();

        if (countryCode.equalsIgnoreCase("PR")) {
            if (storage.getPastaMapping() != null) {
                if (storage.getPastaMapping().getPrPastaIDs() != null) {
                    return storage.getPastaMapping().getPrPastaIDs();
                } else {
                    return new ArrayList<>();
                }
            } else {
                return new ArrayList<>();
            }
        } else if (countryCode.equalsIgnoreCase("US")) {
            if (storage.getPastaMapping() != null) {
                if (storage.getPastaMapping().getUsPastaIDs() != null) {
                    return storage.getPastaMapping().getUsPastaIDs();
                } else {
                    return new ArrayList<>();
                }
            } else {
                return new ArrayList<>();
            }
        } else if (countryCode.equalsIgnoreCase("CA")) {
            if (storage.getPastaMapping() != null) {
                if (storage.getPastaMapping().getCaPastaIDs() != null) {
                    return storage.getPastaMapping().getCaPastaIDs();
                } else {
                    return new ArrayList<>();
                }
            } else {
                return new ArrayList<>();
            }
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Matches the id configured under "hotSides".
     */
    public static boolean isHotSides(Storage storage, int categoryId) {
        return CartUtils.getMenuCategoryId(storage, "hotSides").intValue() == categoryId;
    }

    /**
     * State event with only tracking label, page and section; missing ones are sent as "".
     */
    public static void trackSimpleStateEvent(AnalyticsManager analyticsManager, String section, String trackingLabel, String page) {

        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel(TextUtils.isEmpty(trackingLabel) ? "" : trackingLabel)
                .addPageName(TextUtils.isEmpty(page) ? "" : page)
                .addSection(TextUtils.isEmpty(section) ? "" : section);

        analyticsManager.track(analyticsDataModelBuilder, 1);
    }

    /**
     * Hides the image and plays the Lottie animation in its place. When the animation ends, the
     * image comes back and the animation view is hidden again.
     */
    public static void swapLottieAndImage(LottieAnimationView lottieView, ImageView imageView) {

        imageView.setVisibility(View.GONE);
        lottieView.setVisibility(View.VISIBLE);

        lottieView.playAnimation();


        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                imageView.setVisibility(View.VISIBLE);
                lottieView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * A source type of "recent order" or "rewards", in any case, is returned in lower case;
     * otherwise the lowercased default is returned, and the default must not be null.
     */
    public static String getSourceTypeLabel(OrderFreshCartSummaryResponse.CartItem cartItem, String defaultValue) {

        if (cartItem != null && cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null &&
                cartItem.getAnalytics().getSourceType().equalsIgnoreCase("recent order")) {
            return "recent order";
        } else if (cartItem != null && cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null &&
                cartItem.getAnalytics().getSourceType().equalsIgnoreCase("rewards")) {
            return "rewards";
        } else return defaultValue.toLowerCase();

    }

    /**
     * Matches the id configured under "hotSidesSoup".
     */
    public static boolean isHotSidesSoup(Storage storage, int categoryId) {
        return CartUtils.getMenuCategoryId(storage, "hotSidesSoup").intValue() == categoryId;
    }

    /**
     * Works like trackEvent, except that non-state types go to trackChangeLocation with the CTA
     * name. trackingLabel and page must be non-null.
     */
    public static void trackEventByType(AnalyticsDataModelBuilder.EventType type, AnalyticsManager analyticsManager, String section, String trackingLabel, String page, String warningMessage, String ctaName) {
        if (AnalyticsDataModelBuilder.EventType.EVENT_STATE.equals(type))
            trackSimpleStateEvent(analyticsManager, section, trackingLabel.toLowerCase(), page.toLowerCase());
        else
            trackChangeLocation(analyticsManager, section, trackingLabel.toLowerCase(), page.toLowerCase(), ctaName);
    }


    /**
     * Returns the id of the first category that holds the master product, or 0 when nothing
     * matches or categories is null or empty. For three configured category keys, and for
     * categories with no products of their own but with nested ones, the nested categories are
     * searched when present, and a hit returns the parent's id. Otherwise the category's own
     * products are searched.
     */
    public static Integer findCategoryForProduct(Storage storage, Integer masterProductId,
                                                 List<LocationMenuCategoryDefinition> categories) {
        if (categories != null && !categories.isEmpty()) {
            for (LocationMenuCategoryDefinition category : categories) {

                // && binds tighter than ||, so the last term is one test: no own products and some
                // nested categories.
                if (getMenuCategoryId(storage, "sides").equals(category.getId()) || getMenuCategoryId(storage, "drinks").equals(category.getId()) || getMenuCategoryId(storage, "subwaySeries").equals(category.getId()) || category.masterProducts.isEmpty() && category.nestedCategories != null && !category.nestedCategories.isEmpty()) {
                    if (category.nestedCategories != null && !category.nestedCategories.isEmpty()) {
                        for (LocationMenuCategoryDefinition childCategory : category.nestedCategories.values()) {
                            for (LocationMenuMasterProductSummaryDefinition productSummary : childCategory.masterProducts) {
                                if (masterProductId.equals(productSummary.id)) {
                                    return category.getId();
                                }
                            }
                        }
                    } else {
                        try {
                            for (LocationMenuMasterProductSummaryDefinition productSummary : category.masterProducts) {
                                if (masterProductId.equals(productSummary.id)) {
                                    return category.getId();
                                }
                            }
                        } catch (Exception e) {
                            return 0;
                        }
                    }
                } else {
                    for (LocationMenuMasterProductSummaryDefinition productSummary : category.masterProducts) {
                        if (masterProductId.equals(productSummary.id)) {
                            return category.getId();
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns the configured product filtering list for US, CA, PR, FI, GB, IE or DE stores as
     * stored, which may be null. Other countries, no country or no config give an empty list.
     */
    public static List<String> getProductFilteringList(Storage storage) {

        if (storage.getProductFiltering() != null) {

            String countryCode = storage.getStoreCountry();

            if (!TextUtils.isEmpty(countryCode)) {

                if (countryCode.equalsIgnoreCase("US")) {
                    return storage.getProductFiltering().getUsProductFiltering();
                }

                else if (countryCode.equalsIgnoreCase("CA")) {
                    return storage.getProductFiltering().getCaProductFiltering();
                }

                else if (countryCode.equalsIgnoreCase("PR")) {
                    return storage.getProductFiltering().getPrProductFiltering();
                }

                else if (countryCode.equalsIgnoreCase("FI")) {
                    return storage.getProductFiltering().getFiProductFiltering();
                }
                else if (countryCode.equalsIgnoreCase("GB")) {
                    return storage.getProductFiltering().getGbProductFiltering();
                }
                else if (countryCode.equalsIgnoreCase("IE")) {
                    return storage.getProductFiltering().getIeProductFiltering();
                }
                else if (countryCode.equalsIgnoreCase("DE")) {
                    return storage.getProductFiltering().getDeProductFiltering();
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * True for profile country IE, or, with no profile country, when the device-derived code is
     * IE.
     */
    public static boolean isIrelandCountry() {

        String countryCode = SubwayApplication.getServices().getStorage().getAccountProfileCountry();

        if (TextUtils.isEmpty(countryCode)) {
            return getCountryCode(true).equalsIgnoreCase("IE");
        } else {
            return countryCode != null && countryCode.equalsIgnoreCase("IE");
        }
    }

    /**
     * Sorts by multiplier type, highest first, and then by expiration date, latest first. The
     * second, stable sort sets the final order; entries it reports as equal, which happens only
     * when a date fails to parse, keep the multiplier order from the first sort. Lists of 0 or 1
     * entries are left untouched.
     */
    public static void sortPromotions(List<AdobePromotion> adobePromotionList) {
        if (adobePromotionList.size() > 1) {
            Collections.sort(adobePromotionList, (lhs, rhs) -> compareByMultiplier(lhs, rhs));

            Collections.sort(adobePromotionList, (lhs, rhs) -> compareByExpirationDate(lhs, rhs));
        }
    }

    // BREAKFAST START

    public static List<String> getBreakfastCookies(Storage storage, boolean isDataFromAccount) {

        // isDataFromAccount is passed to getCountryCode as its isNotRTL argument, so true reads
        // the device region and false the account profile. The matching list for US, CA, FI or PR
        // is returned if configured, and an empty list otherwise.
        String countryCode = CartUtils.getCountryCode(isDataFromAccount);

        if (storage != null && storage.getBreakfastCookiesMapping() != null) {

            BreakfastCookiesMapping breakfastCookiesMapping = storage.getBreakfastCookiesMapping();

            switch (countryCode) {
                case "US": {
                    if (breakfastCookiesMapping.getUs() != null) {
                        return breakfastCookiesMapping.getUs();
                    }
                    break;
                }
                case "CA": {
                    if (breakfastCookiesMapping.getCa() != null) {
                        return breakfastCookiesMapping.getCa();
                    }
                    break;
                }
                case "FI": {
                    if (breakfastCookiesMapping.getFi() != null) {
                        return breakfastCookiesMapping.getFi();
                    }
                    break;
                }
                case "PR": {
                    if (breakfastCookiesMapping.getPr() != null) {
                        return breakfastCookiesMapping.getPr();
                    }
                    break;
                }
            }

            return new ArrayList<>();
        }

        return new ArrayList<>();

    }

    /**
     * Strips a country-configured word from a product name. For names containing "Breakfast" or
     * "breakfast", the first list word found (case-sensitive) other than "wrap" is removed
     * everywhere, then one "wrap" and one "Wrap", and the result is returned. Otherwise "6''" and
     * "4'' Mini Sub " are removed, and the list is searched from its end.
     */
    public static String removeProductNameWithBreakfast(List<String> countryList, String productName) {
        if (productName.contains("Breakfast") || productName.contains("breakfast")) {

            for (int i = 0; i < countryList.size(); i++) {
                if (productName.contains(countryList.get(i))) {
                    if (!countryList.get(i).equalsIgnoreCase("wrap")) {
                        // replace removes every occurrence; the replaceFirst calls below remove
                        // only the first "wrap" and the first "Wrap".
                        productName = productName.replace(countryList.get(i), "").trim();
                        if (productName.contains("wrap")) {
                            productName = productName.replaceFirst("wrap", "").trim();
                        }
                        if (productName.contains("Wrap")) {
                            productName = productName.replaceFirst("Wrap", "").trim();
                        }
                        return productName;
                    }
                }
            }
        }

        if (productName.contains("6''")) {
            productName = productName.replace("6''", "").trim();
        }

        // Only the exact text "4'' Mini Sub ", trailing space included, is removed; a "4''" in
        // other text stays.
        if (productName.contains("4''")) {
            productName = productName.replace("4'' Mini Sub ", "").trim();
        }

        // Containment is tested case-insensitively, but the removal in the last branch is
        // case-sensitive, so a word found only in another case leaves the name unchanged. "wrap"
        // and "régalo" are removed only when they are the first word; if one is found elsewhere,
        // the search moves on to earlier list entries. For example, list ["Sub", "Wrap"] with
        // "Wrap Chicken" gives "Chicken".
        for (int i = countryList.size() - 1; i >= 0; i--) {
            if (productName.toLowerCase(Locale.ROOT).contains(countryList.get(i).toLowerCase(Locale.ROOT))) {
                String firstWord = productName.split(" ")[0];
                if (countryList.get(i).equalsIgnoreCase("wrap")) {
                    if (firstWord.equalsIgnoreCase("wrap")) {
                        return productName.replaceFirst(countryList.get(i), "").trim();
                    }
                } else if (countryList.get(i).equalsIgnoreCase("régalo")) {
                    if (firstWord.equalsIgnoreCase("régalo")) {
                        // This branch returns the whole name lowercased, unlike every other path.
                        return productName.toLowerCase(Locale.ROOT).replaceFirst(countryList.get(i), "").trim();
                    }
                } else {
                    return productName.replace(countryList.get(i), "").trim();
                }
            }
        }

        return productName;
    }

    // BREAKFAST END

    public static boolean isFreshFitKids(Storage storage, int categoryId) {
        // Matches the id configured under "freshFitKids".
        return CartUtils.getMenuCategoryId(storage, "freshFitKids").intValue() == categoryId;
    }

    /**
     * State event for the select-a-new-restaurant modal with a fixed English warning message,
     * whatever the app language.
     */
    public static void trackRestaurantUnavailable(AnalyticsManager analyticsManager, String section) {

        final String warningMessage = "We're sorry, this location is not able to take orders " +
                "at the moment. Please search for another restaurant.";

        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("select a new restaurant modal")
                .addSection(section)
                .addPageName("select a new restaurant modal")
                .addAnalyticsDataPoint("fwhtrk.page.warningMessage", warningMessage)
                .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", "1");

        analyticsManager.track(analyticsDataModelBuilder, 1);

    }

    public static List<String> getMiamHiddenOptions(Storage storage, boolean isDataFromAccount) {

        // Uses the same country derivation as getBreakfastCookies; configured lists exist for US,
        // CA and PR only, and every other case gives an empty list.
        String countryCode = CartUtils.getCountryCode(isDataFromAccount);

        if (storage != null && storage.getMiamOptionsToHidden() != null) {

            MiamOptionsToHidden miamOptionsToHidden = storage.getMiamOptionsToHidden();

            switch (countryCode) {
                case "US": {
                    if (miamOptionsToHidden.getUs() != null) {
                        return miamOptionsToHidden.getUs();
                    }
                    break;
                }
                case "CA": {
                    if (miamOptionsToHidden.getCa() != null) {
                        return miamOptionsToHidden.getCa();
                    }
                    break;
                }
                case "PR": {
                    if (miamOptionsToHidden.getPr() != null) {
                        return miamOptionsToHidden.getPr();
                    }
                    break;
                }
            }

            return new ArrayList<>();
        }

        return new ArrayList<>();

    }

    /**
     * Same as removeProductNameWithBreakfast without the "4'' Mini Sub " removal and without the
     * "régalo" rule, so that word is removed wherever it is found.
     */
    public static String removeProductName(List<String> countryList, String productName) {

        if (productName.contains("Breakfast") || productName.contains("breakfast")) {

            for (int i = 0; i < countryList.size(); i++) {
                if (productName.contains(countryList.get(i))) {
                    if (!countryList.get(i).equalsIgnoreCase("wrap")) {
                        productName = productName.replace(countryList.get(i), "").trim();
                        if (productName.contains("wrap")) {
                            productName = productName.replaceFirst("wrap", "").trim();
                        }
                        if (productName.contains("Wrap")) {
                            productName = productName.replaceFirst("Wrap", "").trim();
                        }
                        return productName;
                    }
                }
            }
        }

        if (productName.contains("6''")) {
            productName = productName.replace("6''", "").trim();
        }

        for (int i = countryList.size() - 1; i >= 0; i--) {
            if (productName.toLowerCase(Locale.ROOT).contains(countryList.get(i).toLowerCase(Locale.ROOT))) {
                String firstWord = productName.split(" ")[0];
                if (countryList.get(i).equalsIgnoreCase("wrap")) {
                    if (firstWord.equalsIgnoreCase("wrap")) {
                        return productName.replaceFirst(countryList.get(i), "").trim();
                    }
                } else {
                    return productName.replace(countryList.get(i), "").trim();
                }
            }
        }

        return productName;
    }

    // Rebuilds the cart request from the stored cart summary, creates a new cart and passes the
    // refreshed summary on to the presenter that asked for the update.
    public static void submitCart(UpdateCartData data) {
        // All working state lives in the static fields, which are reset at the start of each call.
        // The callbacks read getSessionStore and getFreshItems when they fire, so a second call
        // before they run changes what they see.
        try {
            cartBody = new OrderNewCartBody();
            // The summary here is the one last saved in storage, e.g. by saveCartResponse.
            freshCartSummary = data.getmStorage().getCartResponse();
            freshItems = new FreshItems();
            basicPresenter = data.getBasicPresenter();

            if (freshCartSummary != null) {
                for (OrderFreshCartSummaryResponse.CartItem cartItemOld : freshCartSummary.getCartItems()) {
                    // Each old item's analytics id is set to its cart id. The summary callback
                    // later matches response items by this analytics id against the ids of pending
                    // update items.
                    cartItemOld.getAnalytics().setId(cartItemOld.getId());
                }
                // The whole stored item list is sent as items to add, which rebuilds the cart's
                // contents.
                freshItems.setAdd(freshCartSummary.getCartItems());
                cartBody.setPricingScheme(data.getmStorage().getPricingScheme());
                cartBody.setFreshItems(freshItems);
                if(freshCartSummary.getLocationId() != null && !freshCartSummary.getLocationId().isEmpty()){
                    cartBody.setLocationId(freshCartSummary.getLocationId());
                }
                if(freshCartSummary.getCurbsideInstructions() != null){
                    cartBody.setCurbside(freshCartSummary.getCurbsideInstructions());
                }
                //set fulfillment type
                if(freshCartSummary.getFulfillmentType() != null && !freshCartSummary.getFulfillmentType().isEmpty()){
                    cartBody.setFulfillmentType(freshCartSummary.getFulfillmentType());
                }
                if(freshCartSummary.getSpecialInstructions() != null && !freshCartSummary.getSpecialInstructions().isEmpty()){
                    cartBody.setOrderInstructions(freshCartSummary.getSpecialInstructions());
                }
                if(freshCartSummary.getPickupTime() != null && !freshCartSummary.getPickupTime().isEmpty()){
                    cartBody.setExpectedReadyTime(freshCartSummary.getPickupTime());
                }
                cartBody.setDineIn(freshCartSummary.getDineIn());

                // Delivery carts copy the stored delivery address and the quote id of the stored
                // nearest location. getDelivery() and getNearestLocationInfo() must then be
                // non-null.
                if (data.getmStorage().getFulfillmentType().equalsIgnoreCase("delivery")
                        && freshCartSummary.getDelivery().getDeliveryAddress()!=null) {

                    CartDeliveryAddress cartDeliveryAddress = new CartDeliveryAddress(
                                    freshCartSummary.getDelivery().getDeliveryAddress().getStreetAddressLine1(),
                                    freshCartSummary.getDelivery().getDeliveryAddress().getStreetAddressLine2(),
                                    freshCartSummary.getDelivery().getDeliveryAddress().getCity(),
                                    freshCartSummary.getDelivery().getDeliveryAddress().getState(),
                                    freshCartSummary.getDelivery().getDeliveryAddress().getPostalCode(),
                                    freshCartSummary.getDelivery().getDeliveryAddress().getCountry());
                    Delivery delivery = new Delivery();
                    delivery.setCartDeliveryAddress(cartDeliveryAddress);
                    delivery.setQuoteId(data.getmStorage().getNearestLocationInfo().getQuoteId());
                    cartBody.setDelivery(delivery);
                }

                // Discounts are attached only when at least one of certificates, offers or a
                // positive points redemption exists, as checked below.
                Discounts discounts = new Discounts();
                if (freshCartSummary.getCertificates() != null && !freshCartSummary.getCertificates().isEmpty()) {
                    List<AddCertificate> certificateList = new ArrayList<>();
                    for(Certificate certificate: freshCartSummary.getCertificates()){
                        certificateList.add(new AddCertificate(String.valueOf(certificate.amount), certificate.expirationDate, certificate.serialNumber));
                    }
                    discounts.setCertificates(new CartCertificates(freshCartSummary.getCertificates(), true));
                }
                if (freshCartSummary.getOffers() != null && !freshCartSummary.getOffers().isEmpty()) {
                    List<Offer> offers = freshCartSummary.getOffers();
                    List<PaydiantPromotion> offerList = new ArrayList<>();
                    if (offers != null && !offers.isEmpty()) {
                        for (Offer offer : offers) {
                            PaydiantPromotion paydiantPromotion = new PaydiantPromotion();
                            paydiantPromotion.setOfferId(offer.offerId);
                            paydiantPromotion.setOfferDescription(offer.description);
                            paydiantPromotion.setOfferCampaignUri(offer.offerCampaignUri);
                            paydiantPromotion.setOfferUri(offer.offerUri);
                            paydiantPromotion.setExpirationDate(offer.rewardExpirationDate);
                            // Every offer is sent again with type "S&D", keeping its applied
                            // state.
                            paydiantPromotion.setOfferType("S&D");
                            paydiantPromotion.setApplied(offer.applied);
                            offerList.add(paydiantPromotion);
                        }
                    }
                    discounts.setOffers(new CartOffers(offerList, true));
                }

                if(freshCartSummary.getPointsToRedeem() != null){
                    // Both the converted amount and the converted points must be above 0 as ints
                    // for the redemption to be kept.
                    if(freshCartSummary.getPointsToRedeem().getConvertedAmount() != null && freshCartSummary.getPointsToRedeem().getConvertedAmount().intValue() > 0
                            && freshCartSummary.getPointsToRedeem().getConvertedPoints() != null && freshCartSummary.getPointsToRedeem().getConvertedPoints().intValue() > 0){
                        discounts.setPointsToRedeem(freshCartSummary.getPointsToRedeem());
                    }
                }

                if ((freshCartSummary.getCertificates() != null && !freshCartSummary.getCertificates().isEmpty())
                        || (freshCartSummary.getOffers() != null && !freshCartSummary.getOffers().isEmpty())
                        || (freshCartSummary.getPointsToRedeem() != null
                        && freshCartSummary.getPointsToRedeem().getConvertedAmount() != null && freshCartSummary.getPointsToRedeem().getConvertedAmount().intValue() > 0
                        && freshCartSummary.getPointsToRedeem().getConvertedPoints() != null && freshCartSummary.getPointsToRedeem().getConvertedPoints().intValue() > 0)) {
                    cartBody.setDiscounts(discounts);
                }
            } else {
                // Without a stored summary, an empty cart is created for the stored fulfillment
                // type and store id.
                cartBody.setPricingScheme(data.getmStorage().getPricingScheme());
                cartBody.setFreshItems(freshItems);

                if(data.getmStorage().getFulfillmentType() != null && !data.getmStorage().getFulfillmentType().isEmpty()) {
                    cartBody.setFulfillmentType(data.getmStorage().getFulfillmentType());
                }

                if(data.getmStorage().getStoreId() != null && !data.getmStorage().getStoreId().isEmpty()){
                    cartBody.setLocationId(data.getmStorage().getStoreId());
                }
            }

            // The first request creates the cart. Its onNext stores the new cart id and the region
            // the cart was created in, then a second request loads the summary for that id.
            OrderStartOrderInteraction interaction = new OrderStartOrderInteraction(data.getBasicPresenter(), data.getmOrderPlatform(),data.getmAzurePlatform(), cartBody,data.getmStorage()) {
                @Override
                public void onNext(OrderFreshCreateCartResponse orderFreshCreateCartResponse) {
                    data.getmStorage().setCartSession(orderFreshCreateCartResponse.getCartId());
                    data.getmStorage().setAWSPreferredRegion(orderFreshCreateCartResponse.getAwsCreatedRegion());
                    //get cart summary from cart id
                    OrderCartSummaryDetailsInteraction cartSummaryDetailsInteraction = new OrderCartSummaryDetailsInteraction(this.presenter,data.getmOrderPlatform(), data.getmAzurePlatform(),data.getmStorage().getCartSession(),data.getmStorage(), data.getmStorage().getFulfillmentType()) {
                        @Override
                        public void onNext(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
                            if (orderFreshCartSummaryResponse != null
                                    && orderFreshCartSummaryResponse.getCartItems() != null
                                    && data.getmStorage() != null
                                    && data.getmStorage().getCartRequestBody() != null
                                    && data.getmStorage().getCartRequestBody().getFreshItems() != null) {
                                // Pending update items from the stored cart request body are
                                // pointed at the new cart's item ids, found through the analytics
                                // ids set above.
                                List<OrderFreshCartSummaryResponse.CartItem> cartUpdateItems = null;
                                if (data.getmStorage().getCartRequestBody().getFreshItems().getUpdateItems() != null) {
                                    cartUpdateItems = data.getmStorage().getCartRequestBody().getFreshItems().getUpdateItems();
                                }

                                List<OrderFreshCartSummaryResponse.CartItem> tempUpdateItems = new ArrayList<>();

                                // freshItems is replaced here, so the getFreshItems calls below
                                // return this new object.
                                CartUtils.setFreshItems(new FreshItems());

                                if(cartUpdateItems != null) {
                                    for (OrderFreshCartSummaryResponse.CartItem cartItem1 : orderFreshCartSummaryResponse.getCartItems()) {
                                        for (OrderFreshCartSummaryResponse.CartItem cartItem2 : cartUpdateItems) {
                                            if (cartItem1.getAnalytics() != null && cartItem1.getAnalytics().getId() != null && cartItem1.getAnalytics().getId().equalsIgnoreCase(cartItem2.getId())) {
                                                // The update item takes the new cart id, and the
                                                // response item's analytics id is set to it as well.
                                                cartItem2.setId(cartItem1.getId());
                                                cartItem1.getAnalytics().setId(cartItem1.getId());
                                                // Added once, with its matching response item.
                                                tempUpdateItems.add(cartItem2);
                                            }
                                        }
                                    }

                                    // getFreshItems() is expected to return the FreshItems set
                                    // just above. The update list is then placed into it.
                                    CartUtils.getFreshItems().setUpdateItems(tempUpdateItems);
                                    // The stored request body keeps its other fields, but its
                                    // items become only the remapped updates, and it is saved as
                                    // the update request body.
                                    FreshOrderPickupCartBody updatedCartBody = data.getmStorage().getCartRequestBody();
                                    //clear the items to add from updated cart body so the items are not added again
                                    updatedCartBody.setFreshItems(CartUtils.getFreshItems());
                                    data.getmStorage().setUpdateCartRequestBody(updatedCartBody);
                                }
                            }

                            // the case number tells which presenter started the update and what it continues with
                            switch (data.getCaseItem()) {
                                // Each case checks that basicPresenter has the expected type and
                                // calls the method that continues the caller's action against the
                                // new cart. On a type mismatch nothing is called; only the default
                                // branch closes the progress dialog in this switch.
                                case 1:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        CheckoutPresenter checkoutPresenter = (CheckoutPresenter) CartUtils.getSessionStore();
                                        List<OrderFreshCartSummaryResponse.CartItem> cartItems = data.getCartItems();
                                        data.getListener();
                                        checkoutPresenter.updateCartItems(cartItems, null, data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 2:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        CheckoutPresenter checkoutPresenter = (CheckoutPresenter) CartUtils.getSessionStore();
                                        data.getListener();
                                        checkoutPresenter.submitCartUpdate(null, data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 3:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).applyPointsRedemption(data.getmStorage().getCartRequestBody(), data.getRemovedPoints(), data.getRemovedAmount());
                                    }
                                    break;
                                case 4:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        CheckoutPresenter checkoutPresenter = (CheckoutPresenter) CartUtils.getSessionStore();
                                        data.getListener();
                                        checkoutPresenter.submitTipUpdate(null, data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 5:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        CheckoutPresenter checkoutPresenter = (CheckoutPresenter) CartUtils.getSessionStore();
                                        data.getListener();
                                        checkoutPresenter.updateCartFulfillment(null, data.getmStorage().getCartRequestBody(), data.isToggleStatus(), data.isViewUpdateFlags());
                                    }
                                    break;
                                case 6:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        CheckoutPresenter checkoutPresenter = (CheckoutPresenter) CartUtils.getSessionStore();
                                        OrderFreshCartSummaryResponse.CartItem cartItem = data.getCartItem();
                                        int updatedQty = data.getUpdatedQty();
                                        data.getListener();
                                        checkoutPresenter.updateCartItemQuantity(cartItem, updatedQty, null, data.isQtyIncreased(), data.isMealRemoved(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 7:
                                    // Case 7 reloads the summary through OrderFlowPresenter with
                                    // the listener and promo flags carried in UpdateCartData.
                                    if (CartUtils.getSessionStore() instanceof OrderFlowPresenter) {
                                        ((OrderFlowPresenter) CartUtils.getSessionStore()).loadCartSummary(data.getCartSummaryListener(), data.isClearPromoCode(), data.isFromApplyPromoCode(), data.isDelivery());
                                    }
                                    break;
                                case 8:
                                    if (CartUtils.getSessionStore() instanceof ProductCartPresenter) {
                                        ((ProductCartPresenter) CartUtils.getSessionStore()).updateCartItem(data.getSelectedSize(), data.getSelectedFlavor(), data.getQuantity(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 9:
                                    if (CartUtils.getSessionStore() instanceof ComboCartPresenter) {
                                        ((ComboCartPresenter) CartUtils.getSessionStore()).updateItem(data.getCartItemDetail(), data.getCombo(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 10:
                                    if (CartUtils.getSessionStore() instanceof ProductDetailsPresenter) {
                                        ((ProductDetailsPresenter) CartUtils.getSessionStore()).updateCartItem(data.getSelectedProduct(), data.getQuantity(), data.getOptions(), data.getCartItemDetail(), data.getCombo(), data.isCustomized(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 11:
                                    if (CartUtils.getSessionStore() instanceof StoreDetailsPresenter) {
                                        ((StoreDetailsPresenter) CartUtils.getSessionStore()).updateCart(data.getmStorage().getCartRequestBody(), data.getFulfillmentType(), data.getNearestLocationResponse(), data.getRoStoreSelected(), data.isRedirectToMenu());
                                    }
                                    break;
                                case 12:
                                    if (CartUtils.getSessionStore() instanceof StoreDetailsPresenter) {
                                        ((StoreDetailsPresenter) CartUtils.getSessionStore()).updateCartFulfillment(data.getRoStoreSelected(), data.getFulfillmentType(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 13:
                                    if (CartUtils.getSessionStore() instanceof StoreFinderPresenter) {
                                        ((StoreFinderPresenter) CartUtils.getSessionStore()).updateCartFulfillment(data.getRoStoreSelected(), data.getFulfillmentType(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 14:
                                    if (CartUtils.getSessionStore() instanceof RewardsPresenter) {
                                        ((RewardsPresenter) CartUtils.getSessionStore()).refreshCartSummary();
                                    }
                                    break;
                                case 15:
                                    if (CartUtils.getSessionStore() instanceof StoreFinderPresenter) {
                                        ((StoreFinderPresenter) CartUtils.getSessionStore()).updateCartItem(data.getmStorage().getCartRequestBody(), data.getFulfillmentType(), data.getNearestLocationResponse(), data.getRoStoreSelected(), data.isRedirectToMenu(), data.isStoreChangeScenario(), data.isShouldSkipMenu());
                                    }
                                    break;
                                case 16:
                                    if (CartUtils.getSessionStore() instanceof PurchaseHistoryPresenter) {
                                        PurchaseSummary purchaseSummary = data.getPurchaseSummary();
                                        // The purchase summary is pointed at the new cart id
                                        // before the presenter adds its items; case 18 does the
                                        // same for the dashboard.
                                        purchaseSummary.setCartId(data.getmStorage().getCartSession());
                                        ((PurchaseHistoryPresenter) CartUtils.getSessionStore()).updateCart(purchaseSummary, data.isSingleItemAdded(), data.getPosition(), data.getmButtonName(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 17:
                                    if (CartUtils.getSessionStore() instanceof CustomizerContract) {
                                        ((CustomizerContract) CartUtils.getSessionStore()).updateCustomizedItem(data.getQuantity(), data.getOptions(), data.getCombo(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 18:
                                    if (CartUtils.getSessionStore() instanceof DashboardPresenter) {
                                        PurchaseSummary purchaseSummaryItem = data.getPurchaseSummary();
                                        purchaseSummaryItem.setCartId(data.getmStorage().getCartSession());
                                        ((DashboardPresenter) CartUtils.getSessionStore()).addItemsToCart(purchaseSummaryItem, data.getActivityName(), data.isSingleItemAdded(), data.getPosition(), data.isFromLastErrorModal(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 19:
                                    if (CartUtils.getSessionStore() instanceof DashboardPresenter) {
                                        ((CustomizerContract) CartUtils.getSessionStore()).addCustomizedProduct(data.getProductId(), data.getQuantity(), data.getmStorage().getCartRequestBody(), data.getCategoryId(), data.getMasterProductId(), data.isContinueShopping());
                                    }
                                    break;
                                case 20:
                                    if (CartUtils.getSessionStore() instanceof DashboardPresenter) {
                                        ((DashboardPresenter) CartUtils.getSessionStore()).addFavoriteItemToCart(data.getProductIdStr(), data.getPrice(), data.getQuantity(), data.getPortionData(), data.getmStorage().getCartRequestBody(), data.getCombo(), data.getCategoryId(), data.getMasterProductId(), data.getProductName(), data.isIngredientsMissing(), data.getmCartOption());
                                    }
                                    break;
                                case 21:
                                    if (CartUtils.getSessionStore() instanceof GardeLio) {
                                        ((GardeLio) CartUtils.getSessionStore()).addItemToCart(data.getProductIdStr(), data.getPrice(), data.getQuantity(), data.getmStorage().getCartRequestBody(), data.getCategoryId(), data.getMasterProductId(), data.getProductName(), data.getFavoriteId(), data.getmCartOption());
                                    }
                                    break;
                                case 22:
                                    if (CartUtils.getSessionStore() instanceof NavigationPresenter) {
                                        ((NavigationPresenter) CartUtils.getSessionStore()).addItemToCart(data.getPrice(), data.getProductIdStr(), data.getQuantity(), data.getmStorage().getCartRequestBody(), data.getCategoryId(), data.getMasterProductId(), data.getCategoryName(), data.getQuickAddOnSelectedPositon(), data.getPaydiantPromotion(), data.getmNewRewardsAddonList());
                                    }
                                    break;
                                case 23:
                                    if (CartUtils.getSessionStore() instanceof OrderFlowPresenter) {
                                        ((OrderFlowPresenter) CartUtils.getSessionStore()).addProductToCart(data.getProductDetailResponse(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 24:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).addItemToCart(data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 25:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).addItemToCart(data.getProductName(), data.getProductIdStr(), data.getmStorage().getCartRequestBody(), data.getCategoryId(), data.getMasterProductId());
                                    }
                                    break;
                                case 26:
                                    if (CartUtils.getSessionStore() instanceof FavoritesPresenter) {
                                        ((FavoritesPresenter) CartUtils.getSessionStore()).addCartItemAndTrack(data.getProductIdStr(), data.getPrice(), data.getQuantity(), data.getPortionData(), data.getmStorage().getCartRequestBody(), data.getCombo(), data.getCategoryId(), data.getMasterProductId(), data.getProductName(), data.getFavoriteId(), data.isIngredientsMissing(), data.getmCartOption());
                                    }
                                    break;
                                case 27:
                                    if (CartUtils.getSessionStore() instanceof ProductCartPresenter) {
                                        ((ProductCartPresenter) CartUtils.getSessionStore()).addItemToCart(data.getMasterProductId(), data.getProductIdStr(), data.getPrice(), data.getSelectedSize(), data.getSelectedFlavor(), data.getQuantity(), data.isContinueShopping(), data.getProductName(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 28:
                                    if (CartUtils.getSessionStore() instanceof ProductDetailsPresenter) {
                                        ((ProductDetailsPresenter) CartUtils.getSessionStore()).addItemToCart(data.getProductIdStr(), data.getQuantity(), data.getmStorage().getCartRequestBody(), data.isCustomized(), data.getCategoryId(), data.getMasterProductId(), data.isContinueShopping(), data.getCategoryName());
                                    }
                                    break;
                                case 29:
                                    if (CartUtils.getSessionStore() instanceof ProductDetailsPresenter) {
                                        ((ProductDetailsPresenter) CartUtils.getSessionStore()).addQuickAddOnsToCart(data.getProductName(), data.getProductIdStr(), data.getPrice(), data.getQuantity(), data.getmStorage().getCartRequestBody(), data.getCategoryId(), data.getMasterProductId(), data.getCartItem(), data.getCategoryName(), data.getQuickAddOnSelectedPositon());
                                    }
                                    break;
                                case 30:
                                    if (CartUtils.getSessionStore() instanceof LoyaltyPresenter) {
                                        ((LoyaltyPresenter) CartUtils.getSessionStore()).reloadCartSummary();
                                    }
                                    break;
                                case 31:
                                    if (CartUtils.getSessionStore() instanceof StoreFinderPresenter) {
                                        ((StoreFinderPresenter) CartUtils.getSessionStore()).addItemToCart(data.getProductIdStr(), data.getmStorage().getCartRequestBody(), data.getCategoryId(), data.getMasterProductId());
                                    }
                                    break;
                                case 32:
                                    if (CartUtils.getSessionStore() instanceof StoreFinderPresenter) {
                                        ((StoreFinderPresenter) CartUtils.getSessionStore()).addItemsToCart(data.getRoStoreSelected(), data.getmStorage().getCartRequestBody(), data.getFulfillmentType(), data.getNearestLocationResponse(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 33:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).submitDineInCheckout(data.isDineIn());
                                    }
                                    break;

                                case 34:
                                    if (CartUtils.getSessionStore() instanceof LoyaltyPresenter) {
                                        ((LoyaltyPresenter) CartUtils.getSessionStore()).removeOffersFromCart(data.getOffersToRemove());
                                    }
                                    break;
                                case 35:
                                    if (CartUtils.getSessionStore() instanceof StoreDetailsPresenter) {
                                        ((StoreDetailsPresenter) CartUtils.getSessionStore()).resetCartAndAddItems(data.getRoStoreSelected(), data.getmStorage().getCartRequestBody(), data.getFulfillmentType(), data.getNearestLocationResponse(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 36:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).removeOffer(data.getAppliedOffers());
                                    }
                                    break;
                                case 37:
                                    if (CartUtils.getSessionStore() instanceof RewardsPresenter) {
                                        ((RewardsPresenter) CartUtils.getSessionStore()).removeOffer(data.getAppliedOffers(), data.getCartItemDetail());
                                    }
                                    break;
                                case 38:
                                    if (CartUtils.getSessionStore() instanceof RewardsPresenter) {
                                        ((RewardsPresenter) CartUtils.getSessionStore()).removeOffers(data.getOffersToRemove());
                                    }
                                    break;
                                case 39:
                                    if (CartUtils.getSessionStore() instanceof PromoDetailsPresenter) {
                                        ((PromoDetailsPresenter) CartUtils.getSessionStore()).removeOffer(data.getPaydiantPromotion());
                                    }
                                    break;
                                case 40:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).removeOfferWithUris(data.getAppliedOffers(), data.getItems(), data.getCartItem());
                                    }
                                    break;
                                case 41:
                                    if (CartUtils.getSessionStore() instanceof LoyaltyPresenter) {
                                        ((LoyaltyPresenter) CartUtils.getSessionStore()).addOffersToCart(data.getOfferAdd());
                                    }
                                    break;
                                case 42:
                                    if (CartUtils.getSessionStore() instanceof RewardsPresenter) {
                                        ((RewardsPresenter) CartUtils.getSessionStore()).addOffersToCart(data.getOfferAdd());
                                    }
                                    break;
                                case 43:
                                    if (CartUtils.getSessionStore() instanceof DashboardPresenter) {
                                        ((DashboardPresenter) CartUtils.getSessionStore()).applyOffer(data.getPaydiantPromotion(),data.isLeftCallToAction());
                                    }
                                    break;
                                case 44:
                                    if (CartUtils.getSessionStore() instanceof PromoDetailsPresenter) {
                                        ((PromoDetailsPresenter) CartUtils.getSessionStore()).addOfferToCart(data.getPaydiantPromotion(),data.isLeftCallToAction());
                                    }
                                    break;
                                case 45:
                                    if (CartUtils.getSessionStore() instanceof StoreFinderPresenter) {
                                        ((StoreFinderPresenter) CartUtils.getSessionStore()).applyOffersToCart(data.getPaydiantPromotion(),data.getRoStoreSelected(), data.isDelivery());
                                    }
                                    break;
                                case 46:
                                    if (CartUtils.getSessionStore() instanceof StoreFinderPresenter) {
                                        ((StoreFinderPresenter) CartUtils.getSessionStore()).applyOfferToCart(data.getVoucherOfferList(),data.getPromoCode());
                                    }
                                    break;
                                case 47:
                                    if (CartUtils.getSessionStore() instanceof RewardsPresenter) {
                                        ((RewardsPresenter) CartUtils.getSessionStore()).addOffer(data.getPaydiantPromotion());
                                    }
                                    break;
                                case 48:
                                    if (CartUtils.getSessionStore() instanceof StoreMenuPresenter) {
                                        ((StoreMenuPresenter) CartUtils.getSessionStore()).applyVoucherOffer(data.getVoucherOfferList(),data.getAdobePromotion());
                                    }
                                    break;
                                case 49:
                                    if (CartUtils.getSessionStore() instanceof StoreMenuPresenter) {
                                        ((StoreMenuPresenter) CartUtils.getSessionStore()).applyPaydiantOffer(data.getPaydiantPromotion());
                                    }
                                    break;
                                case 50:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).applyPromoCode(data.getPromoCode(),data.getVoucherOfferList());
                                    }
                                    break;
                                case 51:
                                    if (CartUtils.getSessionStore() instanceof app.rewards2.RewardsPresenter) {
                                        ((app.rewards2.RewardsPresenter) CartUtils.getSessionStore()).applyCertificates(data.getRewards(), data.getRewards(), data.isForfeitable());
                                    }
                                    break;
                                case 52:
                                    if (CartUtils.getSessionStore() instanceof StoreMenuPresenter) {
                                        ((StoreMenuPresenter) CartUtils.getSessionStore()).addItemToOrder(data.getProductIdStr(), data.getPrice(), data.getQuantity(), data.getPortionData(), data.getmStorage().getCartRequestBody(), data.getCombo(), data.getCategoryId(), data.getMasterProductId(), data.getProductName(), data.getFavoriteId(), data.isIngredientsMissing(), data.getmCartOption());
                                    }
                                    break;

                                case 53:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).removeCartItem(data.getCartItem(), data.getRemoveCartItemRequestAWS());
                                    }
                                    break;

                                case 54:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).removeCartItemFromSummary(data.getCartItem(), data.getRemoveCartItemRequestAWS());
                                    }
                                    break;

                                case 55:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).removeCartItems(data.getCartItemsArray(), data.isRedirectToMenu(), data.isSingleProductRemoved(),
                                                data.isPlaceOrderClicked(), data.getOrderFreshCartSummaryResponse(), data.isModalCTAClicked(), data.isAnyItemAvailable(), data.getRemoveCartItemRequestAWS());
                                    }
                                    break;
                                case 56:
                                    if (CartUtils.getSessionStore() instanceof ProductCartPresenter) {
                                        ((ProductCartPresenter) CartUtils.getSessionStore()).replaceCartItem(data.getCartItem(), data.getMasterProductId(), data.getProductIdStr(), data.getPrice(),
                                                data.getSelectedSize(), data.getSelectedFlavor(), data.getQuantity(), data.getCombos(),data.getProductName(), data.getRemoveCartItemRequestAWS());
                                    }
                                    break;
                                case 57:
                                    if (CartUtils.getSessionStore() instanceof StoreFinderPresenter) {
                                        ((StoreFinderPresenter) CartUtils.getSessionStore()).removeCartItems(data.getCartItemsArray(), data.getmStorage().getCartRequestBody(), data.getFulfillmentType(), data.getNearestLocationResponse(),
                                                data.getRoStoreSelected(), data.isRedirectToMenu(), data.getRemoveCartItemRequestAWS());
                                    }
                                    break;

                                case 58:
                                    if (CartUtils.getSessionStore() instanceof StoreDetailsPresenter) {
                                        ((StoreDetailsPresenter) CartUtils.getSessionStore()).removeCartItems(data.getCartItemsArray(), data.getRoStoreSelected(), data.getmStorage().getCartRequestBody(), data.getFulfillmentType(),
                                                data.getNearestLocationResponse(), data.getRemoveCartItemRequestAWS());
                                    }
                                    break;

                                case 59:
                                    if (CartUtils.getSessionStore() instanceof ProductDetailsPresenter) {
                                        ((ProductDetailsPresenter) CartUtils.getSessionStore()).removeAndUpdateCartItem(data.getCartItem(), data.getSelectedProduct(), data.getOptions(),
                                                data.getQuantity(), data.getCombo(), data.isCustomized(), data.isContinueShopping(), data.getRemoveCartItemRequestAWS());
                                    }
                                    break;
                                case 60:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).addCertificates(data.isForfeitable());
                                    }
                                    break;
                                case 61:
                                    if (CartUtils.getSessionStore() instanceof LoyaltyPresenter) {
                                        ((LoyaltyPresenter) CartUtils.getSessionStore()).addCertificatesToCart(data.getRewards(), data.getRewards());
                                    }
                                    break;
                                case 62:
                                    if (CartUtils.getSessionStore() instanceof RewardsPresenter) {
                                        ((RewardsPresenter) CartUtils.getSessionStore()).addCertificates(data.getRewards(), data.getRewards());
                                    }
                                    break;
                                case 63:
                                    if (CartUtils.getSessionStore() instanceof app.rewards2.RewardsPresenter) {
                                        ((app.rewards2.RewardsPresenter) CartUtils.getSessionStore()).applyCertificates(data.getRewards(), data.getRewards(), data.isForfeitable());
                                    }
                                    break;
                                case 64:
                                    if (CartUtils.getSessionStore() instanceof GardeLio) {
                                        ((GardeLio) CartUtils.getSessionStore()).removeCertificatesFromCart();
                                    }
                                    break;
                                case 65:
                                    if (CartUtils.getSessionStore() instanceof DashboardPresenter) {
                                        ((DashboardPresenter)CartUtils.getSessionStore()).removeReward();
                                    }
                                    break;
                                case 66:
                                    if (CartUtils.getSessionStore() instanceof LoyaltyPresenter) {
                                        ((LoyaltyPresenter) CartUtils.getSessionStore()).removeCertificatesFromCart(data.getRewards(), data.isShouldRemoveAllCertsFromCart(), data.getRewards());
                                    }
                                    break;
                                case 67:
                                    if (CartUtils.getSessionStore() instanceof RewardsPresenter) {
                                        ((RewardsPresenter) CartUtils.getSessionStore()).removeCertificates(data.getRewards(), data.isShouldRemoveAllCertsFromCart(), data.getRewards());
                                    }
                                    break;
                                case 68:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).removeCertificates(data.getCertificateList());
                                    }
                                    break;
                                case 69:
                                    if (CartUtils.getSessionStore() instanceof LoyaltyPresenter) {
                                        ((LoyaltyPresenter) CartUtils.getSessionStore()).updateCertificateQuantity(data.getRewards());
                                    }
                                    break;
                                case 70:
                                    if (CartUtils.getSessionStore() instanceof RewardsPresenter) {
                                        ((RewardsPresenter) CartUtils.getSessionStore()).updateCertificates(data.getRewards());
                                    }
                                    break;
                                case 71:
                                    if (CartUtils.getSessionStore() instanceof DashboardPresenter) {
                                        ((DashboardPresenter) CartUtils.getSessionStore()).applyOffer(data.getPaydiantPromotion(),data.isLeftCallToAction());
                                    }
                                    break;

                                case 72:
                                    if (CartUtils.getSessionStore() instanceof LoyaltyPresenter) {
                                        ((LoyaltyPresenter) CartUtils.getSessionStore()).loadCartSummary();
                                    }
                                    break;

                                case 73:
                                    if (CartUtils.getSessionStore() instanceof RewardsPresenter) {
                                        ((RewardsPresenter) CartUtils.getSessionStore()).reloadCartAfterOffer(data.getPaydiantPromotion());
                                    }
                                    break;
                                case 74:
                                    if (CartUtils.getSessionStore() instanceof RewardsPresenter) {
                                        ((RewardsPresenter) CartUtils.getSessionStore()).loadCartSummary();
                                    }
                                    break;

                                case 75:
                                    if (CartUtils.getSessionStore() instanceof StoreFinderPresenter) {
                                        ((StoreFinderPresenter) CartUtils.getSessionStore()).checkCartAvailability(data.getBasicResponse(), data.getRoStoreSelected(), data.getUpdateItemBody(), data.getFulfillmentType(),
                                                data.getNearestLocationResponse());
                                    }
                                    break;
                                case 76:
                                    if (CartUtils.getSessionStore() instanceof StoreDetailsPresenter) {
                                        ((StoreDetailsPresenter) CartUtils.getSessionStore()).checkCartItemsAvailability(data.getBasicResponse(), data.getRoStoreSelected(), data.getUpdateItemBody(), data.getFulfillmentType(),
                                                data.getNearestLocationResponse());
                                    }
                                    break;
                                case 77:
                                    if (CartUtils.getSessionStore() instanceof DashboardPresenter) {
                                        ((DashboardPresenter) CartUtils.getSessionStore()).refreshCartSummary();
                                    }
                                    break;
                                case 78:
                                    if (CartUtils.getSessionStore() instanceof GardeLio) {
                                        ((GardeLio) CartUtils.getSessionStore()).refreshCartSummary();
                                    }
                                    break;
                                case 79:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).applyOffer(data.getAppliedOffers());
                                    }
                                    break;
                                case 80:
                                    if (CartUtils.getSessionStore() instanceof ProductDetailsPresenter) {
                                        ((ProductDetailsPresenter) CartUtils.getSessionStore()).addItemToCart(data.getProductIdStr(), data.getQuantity(),
                                                data.getmStorage().getCartRequestBody(), data.isCustomized(), data.getCategoryId(), data.getMasterProductId(), data.isContinueShopping(), data.getCategoryName());
                                    }
                                    break;

                                default:
                                    // Unknown case numbers only close the progress dialog.
                                    data.getDialog().dismiss();
                                    break;
                            }
                        }

                        @Override
                        public void onPlatformError(BasicResponse basicResponse) {
                            // A failed summary request closes the dialog without an error message,
                            // unlike a failed cart creation.
                            data.getDialog().dismiss();
                        }

                        @Override
                        public void onSessionExpiredError() {
                            data.getDialog().dismiss();
                        }
                    };
                    cartSummaryDetailsInteraction.start();
                }

                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    // Cart creation errors close the dialog and show the response through
                    // showErrorDialog.
                    try {
                        data.getDialog().dismiss();
                        showErrorDialog(basicResponse, data.getActivity());
                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onSessionExpiredError() {
                    data.getDialog().dismiss();
                }
            };
            interaction.start();
        } catch (Exception e) {
            if (data.getDialog() != null && data.getDialog().isShowing())
                data.getDialog().dismiss();
        }
    }

    /**
     * Looks the item's product id up in the sidekick ids for the app-wide storage's store country.
     */
    public static boolean isSidekickProduct(OrderFreshCartSummaryResponse.CartItem product) {
        final Storage storage = SubwayApplication.getServices().getStorage();
        final List<String> sideKickProducts  = getSidekickIds(storage);
        return sideKickProducts.contains(product.productId);
    }

    /**
     * Reads Settings.Secure.ANDROID_ID, which on Android 8.0 and later is scoped to the app
     * signing key, the user and the device.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Application application) {
        final ContentResolver androidID = application.getContentResolver();
        return (android.provider.Settings.Secure.getString(androidID, Settings.Secure.ANDROID_ID));
    }

    /**
     * String form keyed by store country rather than language: CA takes fr-CA, PR es-PR, FI fi-FI,
     * GB en-GB, IE en-IE and DE de-DE, and anything else en-US. Returns "" when the config or the
     * country is missing. Unlike the int overload, nothing is parsed.
     */
    public static String getUpsellCategoryId(final Storage storage) {
        String catalogId = "";
        // get the category id from json.
        if (storage.getUpsell() == null || storage.getUpsell().getCategoryId() == null
                || storage.getStoreCountry() == null) return catalogId;

        if (storage.getStoreCountry().equalsIgnoreCase("CA")) {
            catalogId = storage.getUpsell().getCategoryId().getFrCa();
        } else if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
            catalogId = storage.getUpsell().getCategoryId().getEsPr();
        } else if (storage.getStoreCountry().equalsIgnoreCase("FI")) {
            catalogId = storage.getUpsell().getCategoryId().getFiFi();
        } else if (storage.getStoreCountry().equalsIgnoreCase("GB")) {
            catalogId = storage.getUpsell().getCategoryId().getEnGb();
        } else if (storage.getStoreCountry().equalsIgnoreCase("IE")) {
            catalogId = storage.getUpsell().getCategoryId().getEnIe();
        } else if (storage.getStoreCountry().equalsIgnoreCase("DE")) {
            catalogId = storage.getUpsell().getCategoryId().getDeDE();
        } else {
            catalogId = storage.getUpsell().getCategoryId().getEnUs();
        }

        return catalogId;
    }


    /**
     * Same first-match, case-insensitive lookup as findInAppNotification.
     */
    public static InAppNotification findInAppNotificationForType(Storage storage, String type) {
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
     * Same first-match, case-insensitive lookup as findInAppNotification.
     */
    public static InAppNotification findInAppNotificationByType(Storage storage, String type) {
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
     * Same first-match, case-insensitive lookup as findInAppNotification.
     */
    public static InAppNotification findInAppNotificationOfType(Storage storage, String type) {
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
     * Same first-match, case-insensitive lookup as findInAppNotification.
     */
    public static InAppNotification lookupInAppNotification(Storage storage, String type) {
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
     * Compares the id, as a string, with the US shareable dessert list whatever the store country
     * is. The US list must be non-null when the mapping exists.
     */
    public static boolean isShareableDessert(Storage storage, int shareableDessertCategoryId) {
        if (storage.getShareableDessertIdMapping() != null && storage.getShareableDessertIdMapping().getUsShareableDessertIDs().contains(String.valueOf(shareableDessertCategoryId))) {
            return true;
        } else {

            return false;
        }
    }

    /**
     * Matches the id configured under "personalPizza"; 0 when unconfigured.
     */
    public static boolean isPersonalPizza(Storage storage, int menuCategoryId) {
        boolean isPersonalPizzaCategory = getMenuCategoryId(storage, "personalPizza") == menuCategoryId;
        return isPersonalPizzaCategory;
    }

    /**
     * Matches the id configured under "proteinBowl"; 0 when unconfigured.
     */
    public static boolean isProteinBowl(Storage storage, int menuCategoryId) {
        boolean isProteinBowl = getMenuCategoryId(storage, "proteinBowl") == menuCategoryId;
        return isProteinBowl;
    }

    /**
     * Matches the id configured under "mightyMelt", as isSpecialCategory does.
     */
    public static boolean isMightyMelt(Storage storage, int menuCategoryId) {
        boolean isMightyMelt = getMenuCategoryId(storage, "mightyMelt") == menuCategoryId;
        return isMightyMelt;
    }

    /**
     * Matches the id configured under "MINIS"; the key is upper case, unlike most keys here.
     */
    public static boolean isMinis(Storage storage, int menuCategoryId) {
        boolean isMinis = getMenuCategoryId(storage, "MINIS") == menuCategoryId;
        return isMinis;
    }

    /**
     * True when buildId is among the configured melt build ids and the store country is US in any
     * case. Returns false for null storage or missing ids. Exceptions, such as from a null store
     * country, are swallowed as false.
     */
    public static boolean isMeltBuildInUs(Storage storage, Integer buildId) {
        try {
            final List<Integer> buildIds = (storage != null && storage.getMeltMapping() != null && storage.getMeltMapping().getBuildIds() != null) ? storage.getMeltMapping().getBuildIds() : null;
            String storeCountry = storage != null ? storage.getStoreCountry() : "";

            if (buildIds != null && !buildIds.isEmpty() && buildIds.contains(buildId) && storeCountry.equalsIgnoreCase("us")) {
                return true;
            }
        } catch (Exception ex) {

        }
        return false;
    }

    /**
     * Click handler that only closes the dialog.
     */
    public static void dismissDialogPositive(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Click handler that only closes the dialog; showProfilePreferenceAlert uses it for its
     * button.
     */
    public static void dismissDialogNegative(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * True for profile country PR, or, with no profile country, when the device-derived code is
     * PR.
     */
    public static boolean isProfileCountryPuertoRico() {
        String profileCountry = SubwayApplication.getServices().getStorage().getAccountProfileCountry();
        if (TextUtils.isEmpty(profileCountry)) {
            return getCountryCode(true).equalsIgnoreCase("PR");
        }

        return (profileCountry != null && profileCountry.equalsIgnoreCase("PR"));
    }

    /**
     * Returns the configured points needed for a reward, or 150 when storage, its tier
     * configuration or the value is missing.
     */
    public static int getPointsForRewardOrDefault(Storage storage) {
        int pointsForReward = DEFAULT_POINTS_FOR_REWARD;
        if (storage != null && storage.getTierConfigurtionResponse() != null
                && storage.getTierConfigurtionResponse().getPointsForReward() != null) {
            pointsForReward = storage.getTierConfigurtionResponse().getPointsForReward();
        }
        return pointsForReward;
    }

    /**
     * Click handler that only closes the dialog; showErrorDialog's OK button uses it.
     */
    public static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Closes the popup; showDisclaimerPopup attaches it to the icon.
     */
    public static void dismissPopup(PopupWindow popupWindow, View btnClear) {
        popupWindow.dismiss();

    }

    /**
     * Keeps the promotions whose type is in the stored promotion type list, in input order, and
     * then sorts them with sortPromotions. Returns an empty list, never null, when the input or
     * the type list is null or empty.
     */
    public static ArrayList<AdobePromotion> filterPromotionsByType(Storage storage, ArrayList<AdobePromotion> adobePromotions) {
        ArrayList<AdobePromotion> filteredPromotions = new ArrayList<>();
        List<String> fitlerArray = storage.getPromotionType();
        if (adobePromotions != null && !adobePromotions.isEmpty()) {
            for (int i = 0; i < adobePromotions.size(); i++) {
                AdobePromotion fetchedPomotion = adobePromotions.get(i);
                if (fitlerArray != null && fitlerArray.contains(fetchedPomotion.getPromotionType())) {
                    filteredPromotions.add(fetchedPomotion);
                }
            }

            // sort the filtered array according to multiplier promotion type
            if (!filteredPromotions.isEmpty()) {
                sortPromotions(filteredPromotions);
            }
        }
        return filteredPromotions;
    }

    /**
     * includeLocaleString is passed to getCountryCode as its isNotRTL argument. CA, PR and US
     * return their configured lists, or an empty list when a list is missing or empty; GB and IE
     * get an empty list.
     */
    public static List<String> getSideOfBaconIds(Storage storage, boolean includeLocaleString) {
        String countryCode = getCountryCode(includeLocaleString);

        if (storage != null && storage.getSideOfBaconIdMapping() != null) {
            switch (countryCode) {
                case "CA":
                    return storage.getSideOfBaconIdMapping().getCa() != null && !storage.getSideOfBaconIdMapping().getCa().isEmpty() ?
                            storage.getSideOfBaconIdMapping().getCa() : new ArrayList<>();
                case "PR":
                    return storage.getSideOfBaconIdMapping().getPr() != null && !storage.getSideOfBaconIdMapping().getPr().isEmpty() ?
                            storage.getSideOfBaconIdMapping().getPr() : new ArrayList<>();
                case "US":

                    return storage.getSideOfBaconIdMapping().getUs() != null && !storage.getSideOfBaconIdMapping().getUs().isEmpty() ?
                            storage.getSideOfBaconIdMapping().getUs() :new ArrayList<>();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Returns the configured sidekick ids for a store country among US, FI, CA, PR, DE, GB and IE.
     * A new empty list comes back otherwise, including when that country's list is missing or
     * empty.
     */
    public static List<String> getSidekickIds(Storage storage) {

        if (!StringUtils.isNullOrEmpty(storage.getStoreCountry())) {
            if (storage.getStoreCountry().equalsIgnoreCase("US")) {
                if (storage.getSidekickMapping() != null && storage.getSidekickMapping().getUsSidekicksIDs() != null && !storage.getSidekickMapping().getUsSidekicksIDs().isEmpty()) {
                    return storage.getSidekickMapping().getUsSidekicksIDs();
                }
            } else if (storage.getStoreCountry().equalsIgnoreCase("FI")) {
                if (storage.getSidekickMapping() != null && storage.getSidekickMapping().getFiSidekicksIDs() != null && !storage.getSidekickMapping().getFiSidekicksIDs().isEmpty()) {
                    return storage.getSidekickMapping().getFiSidekicksIDs();
                }
            } else if (storage.getStoreCountry().equalsIgnoreCase("CA")) {
                if (storage.getSidekickMapping() != null && storage.getSidekickMapping().getCaSidekicksIDs() != null && !storage.getSidekickMapping().getCaSidekicksIDs().isEmpty()) {
                    return storage.getSidekickMapping().getCaSidekicksIDs();
                }
            } else if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                if (storage.getSidekickMapping() != null && storage.getSidekickMapping().getPrSidekicksIDs() != null && !storage.getSidekickMapping().getPrSidekicksIDs().isEmpty()) {
                    return storage.getSidekickMapping().getPrSidekicksIDs();
                }
            } else if (storage.getStoreCountry().equalsIgnoreCase("DE")) {
                if (storage.getSidekickMapping() != null && storage.getSidekickMapping().getDeSidekicksIDs() != null && !storage.getSidekickMapping().getDeSidekicksIDs().isEmpty()) {
                    return storage.getSidekickMapping().getDeSidekicksIDs();
                }
            } else if (storage.getStoreCountry().equalsIgnoreCase("GB")) {
                if (storage.getSidekickMapping() != null && storage.getSidekickMapping().getGbSidekicksIDs() != null && !storage.getSidekickMapping().getGbSidekicksIDs().isEmpty()) {
                    return storage.getSidekickMapping().getGbSidekicksIDs();
                }
            } else if (storage.getStoreCountry().equalsIgnoreCase("IE")) {
                if (storage.getSidekickMapping() != null && storage.getSidekickMapping().getIeSidekicksIDs() != null && !storage.getSidekickMapping().getIeSidekicksIDs().isEmpty()) {
                    return storage.getSidekickMapping().getIeSidekicksIDs();
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * Sorts by multiplier promotion type, highest first. It never returns 0; equal values give 1.
     */
    public static int compareByMultiplier(AdobePromotion a, AdobePromotion b) {
        return a.getMultiplierPromotionType() > b.getMultiplierPromotionType() ? -1 : 1;
    }

    /**
     * True when numPoints equals the points for a reward, which is 150 when not configured.
     */
    public static boolean isPointsValue(Storage storage, int numPoints) {
        return getPointsForRewardOrDefault(storage) == numPoints;
    }

    public static boolean isStoreInPuertoRico(Storage storage) {
        return  (storage != null &&  storage.getStoreCountry() != null && storage.getStoreCountry().equalsIgnoreCase("PR"));
    }

    public static boolean isAccountProfilePuertoRico(Storage storage) {
        return  (storage != null &&  storage.getAccountProfileCountry() != null && storage.getAccountProfileCountry().equalsIgnoreCase("PR"));
    }

    /**
     * True when the expiration date lies beyond the configured number of years from now, the same
     * test isBeyondRewardsExpiration makes on a Date. Slashes become dashes before parsing as
     * dd-MM-yyyy, so both separators work. An unparseable date or a setting of 0 or less gives
     * false.
     */
    public static boolean isRewardExpired(String expirationDate) {
        boolean isExpired = false;

        int expirationYear = SubwayApplication.getServices().getStorage().getRewardsExpirationYearValue();
        if (expirationYear > 0) {

            Date todaysDate = new Date();
            Calendar c = Calendar.getInstance();
            c.setTime(todaysDate);
            c.add(Calendar.YEAR, expirationYear);
            Date date4YearsFromToday = c.getTime();

            DateFormat format = new SimpleDateFormat("dd-MM-yyyy");
            Date offerExpirationDate;
            try {
                offerExpirationDate = format.parse(expirationDate.replace("/", "-"));
                if (date4YearsFromToday.before(offerExpirationDate)) {
                    isExpired = true;
                }
            } catch (ParseException e) {
                // Error occured
                return isExpired;
            }
        }
        return isExpired;
    }

    /**
     * Action event with the fixed excel id "74f", the error message as given (not lowercased) and
     * the error counter.
     */
    public static void trackErrorAction(AnalyticsManager analyticsManager, String trackingLabel, String pageName, String sectionName, String errorMessage, String ctaName) {

        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                .setExcelId("74f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel(trackingLabel)
                .addPageName(pageName)
                .setActionCTAName(ctaName)
                .addSection(sectionName)
                .addAnalyticsDataPoint("fwhtrk.errorMessage", errorMessage)
                .addAnalyticsDataPoint("fwhtrk.page.event.errorMessage", "1");
        analyticsManager.track(analyticsDataModelBuilder, 1);
    }

    /**
     * With an error code, the response is sent as an error with message, parent and child codes
     * and both error counters; without one it is sent as a warning message. A missing child code
     * or message becomes "n/a", so a null response is a warning with "n/a". trackingLabel serves
     * as both label and page name, and pageName as the section.
     */
    public static void trackErrorResponse(AnalyticsManager analyticsManager, String trackingLabel, String pageName, BasicResponse basicResponse) {
        String parentErrorCode = null;
        if (basicResponse != null) {
            parentErrorCode = !TextUtils.isEmpty(basicResponse.errorCode) ? basicResponse.errorCode : null;
        }

        String childErrorCode = "n/a";
        if (basicResponse != null) {
            childErrorCode = !TextUtils.isEmpty(basicResponse.getChildErrorCode()) ? basicResponse.getChildErrorCode() : "n/a";
        }

        String errorMessage = "n/a";
        if (basicResponse != null && basicResponse.messageBody != null) {
            errorMessage = basicResponse.messageBody;
            errorMessage = errorMessage.toLowerCase();
        }

        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel(trackingLabel)
                .addPageName(trackingLabel)
                .addSection(pageName);
        if (TextUtils.isEmpty(parentErrorCode)) {
            analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.page.warningMessage", errorMessage)
                    .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", "1");
        } else {
            analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.errorMessage", errorMessage)
                    .addAnalyticsDataPoint("fwhtrk.parentErrorCode", parentErrorCode)
                    .addAnalyticsDataPoint("fwhtrk.childErrorCode", childErrorCode)
                    .addAnalyticsDataPoint("fwhtrk.event.errorMessageMW", 1)
                    .addAnalyticsDataPoint("fwhtrk.event.errorMessage", "1");
        }
        analyticsManager.track(analyticsDataModelBuilder, 1);
    }

    /**
     * Missing codes are reported as "n/a". For example, a null parent with child "E1" sends parent
     * "E1" and child "n/a". warningMessage must be non-null, since it is lowercased.
     */
    public static void trackWarningEvent(AnalyticsManager analyticsManager, String trackingLabel, String pageName, String sectionName, String warningMessage, String childErrorCode, String parentErrorCode) {
        String warning_code;
        String parent_error_code;
        // Without a parent code, the child code is reported as the parent one
        if (StringUtils.isNullOrEmpty(parentErrorCode) && !StringUtils.isNullOrEmpty(childErrorCode)) {
            parent_error_code = childErrorCode;
            warning_code = "n/a";
        } else {
            parent_error_code = StringUtils.isNullOrEmpty(parentErrorCode) ? "n/a" : parentErrorCode;
            warning_code = StringUtils.isNullOrEmpty(childErrorCode) ? "n/a" : childErrorCode;
        }

        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                .setExcelId("74f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel(trackingLabel)
                .addPageName(pageName)
                .addSection(sectionName)
                .addAnalyticsDataPoint("fwhtrk.page.warningMessage", warningMessage.toLowerCase())
                .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", "1")
                .addAnalyticsDataPoint("fwhtrk.parentErrorCode", parent_error_code)
                .addAnalyticsDataPoint("fwhtrk.childErrorCode", warning_code);

        analyticsManager.track(analyticsDataModelBuilder, 1);
    }

    /**
     * Sends the error form when doTrack is true and a title is present: excel id, parent code
     * errorCodeTitle, child code errorCode or "n/a", and both error counters. Otherwise it sends
     * the warning form. doTrack is unboxed, so it must not be null, and errorMessage is lowercased
     * in both forms.
     */
    public static void trackCtaAction(AnalyticsManager analyticsManager, String trackingLabel, String pageName, String sectionName, String errorMessage, String ctaName, String errorCode, String errorCodeTitle, Boolean doTrack) {
        if (doTrack && !TextUtils.isEmpty(errorCodeTitle)) {
            AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                    .setExcelId("74f")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setTrackingLabel(trackingLabel)
                    .addPageName(pageName)
                    .setActionCTAName(ctaName)
                    .addSection(sectionName)
                    .addAnalyticsDataPoint("fwhtrk.errorMessage", errorMessage.toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.parentErrorCode", StringUtils.isNullOrEmpty(errorCodeTitle) ? "n/a" : errorCodeTitle)
                    .addAnalyticsDataPoint("fwhtrk.childErrorCode", StringUtils.isNullOrEmpty(errorCode) ? "n/a" : errorCode)
                    .addAnalyticsDataPoint("fwhtrk.event.errorMessageMW", "1")
                    .addAnalyticsDataPoint("fwhtrk.event.errorMessage", "1");

            analyticsManager.track(analyticsDataModelBuilder, 1);
        } else {
            AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setTrackingLabel(trackingLabel)
                    .addPageName(pageName)
                    .addSection(sectionName)
                    .setActionCTAName(ctaName)
                    .addAnalyticsDataPoint("fwhtrk.page.warningMessage", errorMessage.toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", "1");

            analyticsManager.track(analyticsDataModelBuilder, 1);
        }
    }

    /**
     * State-event counterpart of trackCtaAction, with the same choice between the error and
     * warning forms and the same non-null requirements.
     */
    public static void trackStateEvent(AnalyticsManager analyticsManager, String trackingLabel, String pageName, String sectionName, String errorMessage, String errorCode, String errorCodeTitle, Boolean doTrack) {
        if (doTrack && !TextUtils.isEmpty(errorCodeTitle)) {
            AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                    .setExcelId("74f")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel(trackingLabel)
                    .addPageName(pageName)
                    .addSection(sectionName)
                    .addAnalyticsDataPoint("fwhtrk.errorMessage", errorMessage.toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.parentErrorCode", StringUtils.isNullOrEmpty(errorCodeTitle) ? "n/a" : errorCodeTitle)
                    .addAnalyticsDataPoint("fwhtrk.childErrorCode", StringUtils.isNullOrEmpty(errorCode) ? "n/a" : errorCode)
                    .addAnalyticsDataPoint("fwhtrk.event.errorMessageMW", "1")
                    .addAnalyticsDataPoint("fwhtrk.event.errorMessage", "1");

            analyticsManager.track(analyticsDataModelBuilder, 1);
        } else {
            AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel(trackingLabel)
                    .addPageName(pageName)
                    .addSection(sectionName)
                    .addAnalyticsDataPoint("fwhtrk.page.warningMessage", errorMessage.toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", "1");

            analyticsManager.track(analyticsDataModelBuilder, 1);
        }
    }

    /**
     * Returns the lowercased name of the category at index, or "" for a null or empty list, a null
     * category or a missing name. The index must be within the list, because get is called before
     * any other check.
     */
    public static String getLowerCaseCategoryName(List<LocationMenuCategoryDefinition> categories, int index) {
        if (categories != null && !categories.isEmpty() && categories.get(index) != null && categories.get(index).getName() != null && !categories.get(index).getName().isEmpty()) {
            return categories.get(index).getName().toLowerCase();
        }
        return "";
    }

    /**
     * For the "Bread" modifier groups of the item, overwrites each translation's display name with
     * the side-of-toast text for its culture when that text is non-empty; other cultures keep
     * their name. The translations are changed in place.
     */
    public static void localizeBreadModifiers(Storage storage, MasterProductGroupItem item) {
        if (item != null && item.getOptionsList() != null) {
            for (ModifierGroupMasterProduct product : item.getOptionsList()) {
                if (product != null && product.modifierName != null && product.modifierName.contentEquals("Bread")) {
                    List<LocationMenuImageTranslation> translations = product.getModifierTranslation();
                    for (LocationMenuImageTranslation translation : translations) {
                        if (translation != null && translation.culture != null) {
                            String displayName = getLocalizedToastText(storage, translation.culture);
                            if (!TextUtils.isEmpty(displayName)) {
                                translation.displayName = displayName;
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Returns the side-of-toast text for en-US, en-CA, fr-CA, en-PR or es-PR, in any case, and ""
     * for other cultures or missing config.
     */
    public static String getLocalizedToastText(Storage storage, String culture) {
        if (storage != null && storage.getSideOfToast() != null && culture != null) {
            if (culture.equalsIgnoreCase("en-US")) {
                return storage.getSideOfToast().getEnUS();
            }
            if (culture.equalsIgnoreCase("en-CA")) {
                return storage.getSideOfToast().getEnCA();
            }
            if (culture.equalsIgnoreCase("fr-CA")) {
                return storage.getSideOfToast().getFrCA();
            }
            if (culture.equalsIgnoreCase("en-PR")) {
                return storage.getSideOfToast().getEnPR();
            }
            if (culture.equalsIgnoreCase("es-PR")) {
                return storage.getSideOfToast().getEsPR();
            }
        }
        return "";
    }

    /**
     * Returns the static item list the submitCart summary callback fills.
     */
    public static FreshItems getFreshItems() {
        return freshItems;
    }

    /**
     * Replaces the static item list; the summary callback calls it with a new FreshItems before
     * filling it.
     */
    public static void setFreshItems(FreshItems freshItems) {
        CartUtils.freshItems = freshItems;
    }

    /**
     * Returns an InputFilter that keeps only ASCII letters and spaces from each edit. Returning
     * null accepts the input unchanged; otherwise the filtered text replaces it, so typing "Jo3e"
     * inserts "Joe". Accented letters such as "é" are removed as well.
     */
    public static InputFilter letterOnlyFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                boolean keepOriginal = true;
                StringBuilder sb = new StringBuilder(end - start);
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (isLetterOrSpace(c))
                        sb.append(c);
                    else
                        keepOriginal = false;
                }
                if (keepOriginal)
                    return null;
                else {
                    // Styled input keeps its spans on the shorter text through copySpansFrom.
                    if (source instanceof Spanned) {
                        SpannableString sp = new SpannableString(sb);
                        TextUtils.copySpansFrom((Spanned) source, start, sb.length(), null, sp, 0);
                        return sp;
                    } else {
                        return sb;
                    }
                }
            }

            public final boolean isLetterOrSpace(char c) {
                // A pattern is compiled for every character checked.
                return Pattern.compile("^[a-zA-Z ]+$").matcher(String.valueOf(c)).matches();
            }
        };
    }

    /**
     * The delivery note as it goes with the order: one line, without surrounding blanks.
     */
    public static String formatDeliveryNote(String note, Context context) {
        // Each line break and the blanks around it become a single space, e.g. " Gate 4 \n  ring
        // bell " gives "Gate 4 ring bell". A "\r" before a break is removed too, since it counts
        // as a blank.
        return note.trim().replaceAll("\\s*\n\\s*", " ");
    }

    /**
     * Always uses US grouping with commas, whatever the device locale: 1234567 gives "1,234,567",
     * and a null count prints "null".
     */
    public static String formatCount(Integer count) {
        return String.format(Locale.US, "%,d", count);
    }

    /**
     * left must be non-null; a null right counts as different.
     */
    public static boolean differsIgnoreCase(String left, String right) {
        return !left.equalsIgnoreCase(right);
    }

    /**
     * Returns the presenter of the latest submitCart call, or null before any call.
     */
    public static BasePresenter getSessionStore() {
        return basicPresenter;
    }
    /**
     * Stores the body as the update request body that saveCartResponse later clears.
     */
    public static void storeUpdateCartBody(Storage storage, FreshOrderPickupCartBody updateCartBod) {
        storage.setUpdateCartRequestBody(updateCartBod);
    }

    /**
     * Compares with getMacAndCheeseProductId, which gives 0 for unconfigured countries, so an id
     * of 0 then matches.
     */
    public static boolean matchesStorageCode(Storage store, int productCodeId) {
        return productCodeId == getMacAndCheeseProductId(store);
    }

    /**
     * Returns density in dots per inch, e.g. 160 for mdpi and 480 for xxhdpi.
     */
    public static int getScreenDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * Whether the product is among the user's favorites the app keeps in storage.
     */
    public static boolean containsFavorite(Storage storage, int productId) {
        Map<Integer, Boolean> favorites = storage.getFavoriteMap();
        // A missing or false entry counts as not a favorite; the int key is boxed for the lookup.
        return favorites != null && Boolean.TRUE.equals(favorites.get(productId));
    }

    /**
     * The name of the category at this index of the list, or "" when there is none.
     */
    public static String getCategoryName(List<LocationMenuCategoryDefinition> categories, int index) {
        // Bounds are checked first, so any index is accepted.
        if (categories == null || index < 0 || index >= categories.size() || categories.get(index) == null) {
            return "";
        }
        // A null name is returned as null, not "".
        return categories.get(index).getName();
    }

    /**
     * Tracks the screen the source names as a page state (e.g. PRODUCT_DETAIL as "product detail").
     */
    public static void trackScreenView(ScreenSource screenSource) {
        String pageName = screenSource.name().toLowerCase(Locale.ROOT).replace('_', ' ');
        // Sent through the app-wide analytics manager, with the same text as page name and
        // section.
        SubwayApplication.getServices().getAnalyticsManager().track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .addPageName(pageName)
                .addSection(pageName), 1);
    }

    /**
     * Whether the product group is one of the fountain drinks configured for the store's country
     * (the build sort order's fountainDrinks, keyed by product group id).
     */
    public static boolean isFountainDrink(Storage storage, Integer productGroupId) {
        if (productGroupId == null || storage.getMenuBuildSortOrder() == null || storage.getMenuBuildSortOrder().getFountainDrinks() == null) {
            return false;
        }
        // The store country picks the inner map; a country without one gives false.
        Map<String, Integer> countryDrinks = storage.getMenuBuildSortOrder().getFountainDrinks().get(storage.getStoreCountry());
        return countryDrinks != null && countryDrinks.containsKey(String.valueOf(productGroupId));
    }

    /**
     * Keeps the category the item was added from: its name is the sub category the next
     * analytics events report.
     */
    public static void saveSelectedCategoryId(Storage storage, Integer categoryId) {
        Map<Integer, String> categoryNames = storage.getProductCategoryNameMap();
        if (categoryId != null && categoryNames != null && categoryNames.get(categoryId) != null) {
            // The name is lowercased before storing; an id without a name leaves the stored value
            // unchanged.
            storage.setSubCategoryNameForAnalytics(categoryNames.get(categoryId).toLowerCase());
        }
    }

    /**
     * A boxed flag read as a condition; null counts as false.
     */
    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    /**
     * The reverse of getCategoryName: the id under which the category name map holds this name,
     * or null when no entry has it.
     */
    public static Integer getCategoryId(Storage storage, final String categoryName) {
        for (Map.Entry<Integer, String> entry : storage.getProductCategoryNameMap().entrySet()) {
            // Matches exactly and case-sensitively. When several ids share the name, the first in
            // the map's iteration order wins.
            if (entry.getValue().equals(categoryName)) {
                return entry.getKey();
            }
        }

        return null;
    }
}
