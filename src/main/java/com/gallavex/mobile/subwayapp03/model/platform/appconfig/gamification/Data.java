/*
 * Holds one parsed configuration payload. Gson creates the object through the implicit no-argument
 * constructor, runs the field initializers, and then fills each field whose @SerializedName key
 * appears in the JSON. Fields whose key is missing keep their initial value. Callers read the
 * nested configuration objects, lists and maps through getters, and setters on some fields replace
 * the stored reference outright. The only logic beyond field access is the null-to-zero fallback
 * for the rewards expiration value, so no method depends on another or on call order.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification;

import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.AllergyInformation;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.AmpMediaTypeIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ApplicationConfigurations;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BagFeeConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BenefitsTitle;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Bestseller;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BottleDepositsIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BottledDrinksProductIds;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BreadMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CaliforniaLegislation;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CartClearDefaultTimeInterval;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CartInStock;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CartPageConfigurations;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CategoryBadgeConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CheeseIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CheeseMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ContextualUpsellMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CookiesMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CoreIngredientConfigurations;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CustomizerCalorieCount;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CustomizerMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.DeliveryConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.DeliveryFeesNotification;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.DeliveryNearby;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.DisclaimersForMenuPDP;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.EnableGuestCheckout;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.FavConfigurations;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.FeatureActivationDate;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.FootlongProMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.GenericToyMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.GoProConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.HowItWorksConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Impressum;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.InAppNotification;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.LocationBasedDeliveryFeesNotification;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.LogLevelVerbosity;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.LoyaltyDisabeleBanner;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.LoyaltyWalletConfig;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MIAMModel;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MediaChannelMappingConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MeltMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MenuBuildSortOrder;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MenuCategorySorting;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MenuDefaultBuildMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MenuMasterProductMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MultiLanguage;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.NewUserRewardsTileAll;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.NutritionAllergenSOT;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.NutritionData;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.NutritionalDisclaimer;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.OfferCarousel;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.OrderConfirmationPageConfigurations;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.OrderExtraFeeBannerConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.PastaMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.PaymentMethods;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.PaypalExpiryDate;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.PhoneNumberConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.PhoneValidationMessage;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ProductBadgeConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ProductFiltering;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ProfilePreferenceUnavailability;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ProteinMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.RecentOrder;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.SMSConfigurations;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.SandwichArtistTipConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ScanToPay;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ShareableDessertIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.SideKickProductConfigurations;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.SideOfBaconIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.SideOfToast;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.SidekickMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.StoreTravelTime;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.TiersStatusData;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.TokenTracker;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.UltimatBreakfastIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Upsell;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.VanityCodeConfigurations;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.BottleDepositPDPDescription;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.BreakfastCookiesMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.ExpirationTimes;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.FeatureFlags;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.MenuDefaultCountryStore;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.MiamOptionsToHidden;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.ProductIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.QuickRegistrationDescription;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.SignOutPopUpForPR;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.LegalCopy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every accessor returns or stores the exact reference held in its field, with no copying. A list
 * or map taken from a getter is therefore this object's own instance, and changing it changes what
 * later callers see. Fields are neither final nor volatile and no method synchronizes, so sharing
 * one instance across threads depends on how the caller publishes it.
 */
public class Data {

    @SerializedName("allergyInformation")
    @Expose
    private AllergyInformation allergyInformation;

    @SerializedName("ampMediaTypeIdMapping")
    @Expose
    private AmpMediaTypeIdMapping ampMediaTypeIdMapping;
    @SerializedName("applicationConfigurations")
    @Expose
    private ApplicationConfigurations applicationConfigurations;
    @SerializedName("bagFeeConfiguration")
    @Expose
    private BagFeeConfiguration bagFeeConfiguration;
    /**
     * The JSON key "benefits" differs from the field name. Searching a payload for "benefitsTitle"
     * finds nothing, while the getter and setter follow the field name.
     */
    @SerializedName("benefits")
    @Expose
    private BenefitsTitle benefitsTitle;
    @SerializedName("bestseller")
    @Expose
    private Bestseller bestseller;
    @SerializedName("bottleDepositsIdMapping")
    @Expose
    private BottleDepositsIdMapping bottleDepositsIdMapping;
    @SerializedName("bottleDepositPDPDescription")
    private BottleDepositPDPDescription bottleDepositPDPDescription;

    @SerializedName("bottledDrinksProductIds")
    @Expose
    private BottledDrinksProductIds bottledDrinksProductIds;
    @SerializedName("breadMapping")
    @Expose
    private BreadMapping breadMapping;
    /**
     * Starts as null, unlike buildSizeMapping. When the "breadTypeNames" key is missing,
     * getBreadTypeNames returns null rather than an empty list, so callers must check for null
     * before iterating.
     */
    @SerializedName("breadTypeNames")
    @Expose
    private List<String> breadTypeNames = null;
    @SerializedName("breakfastCookiesMapping")
    @Expose
    private BreakfastCookiesMapping breakfastCookiesMapping;
    /**
     * Starts as an empty ArrayList because Gson runs field initializers before parsing. If the
     * "BuildSizeMapping" key is absent the list stays empty. An explicit JSON null replaces it
     * with null, because Gson assigns null to non-primitive fields. Example: payload {} gives a
     * list of size 0, while {"BuildSizeMapping":null} gives null.
     */
    @SerializedName("BuildSizeMapping")
    @Expose
    private List<String> buildSizeMapping = new ArrayList<>();
    /**
     * Same explicit null start as breadTypeNames, so an absent "buildTypeNames" key leaves
     * getBuildTypeNames returning null.
     */
    @SerializedName("buildTypeNames")
    @Expose
    private List<String> buildTypeNames = null;
    /**
     * The key begins with an uppercase letter, and Gson matches names exactly. A payload sending
     * "californiaLegislation" would leave this field null, and the same holds for the other
     * capitalised keys in this class.
     */
    @SerializedName("CaliforniaLegislation")
    @Expose
    private CaliforniaLegislation californiaLegislation;
    @SerializedName("cartClearDefaultTimeInterval")
    @Expose
    private CartClearDefaultTimeInterval cartClearDefaultTimeInterval;
    /**
     * The key is the all-lowercase "cartinstock", while the field and its accessors use camel
     * case. Only the lowercase JSON spelling fills it.
     */
    @SerializedName("cartinstock")
    @Expose
    private CartInStock cartInStock;
    @SerializedName("cartPageConfigurations")
    @Expose
    private CartPageConfigurations cartPageConfigurations;
    @SerializedName("categoryBadgeConfiguration")
    @Expose
    private CategoryBadgeConfiguration categoryBadgeConfiguration;
    @SerializedName("cheeseIdMapping")
    @Expose
    private CheeseIdMapping cheeseIdMapping;
    @SerializedName("cheeseMapping")
    @Expose
    private CheeseMapping cheeseMapping;
    @SerializedName("contextualUpsellMapping")
    @Expose
    private ContextualUpsellMapping contextualUpsellMapping;
    @SerializedName("CookiesMapping")
    @Expose
    private CookiesMapping cookiesMapping;
    @SerializedName("CoreIngredientConfigurations")
    @Expose
    private CoreIngredientConfigurations coreIngredientConfigurations;
    /**
     * CountryMenuCategories is referenced without an import, so it resolves to a type in this same
     * package.
     */
    @SerializedName("countryMenuCategories")
    @Expose
    private CountryMenuCategories countryMenuCategories;
    @SerializedName("customizerCalorieCount")
    @Expose
    private CustomizerCalorieCount customizerCalorieCount;
    @SerializedName("customizerMapping")
    @Expose
    private CustomizerMapping customizerMapping;
    @SerializedName("deliveryConfiguration")
    @Expose
    private DeliveryConfiguration deliveryConfiguration;
    @SerializedName("deliveryFeesNotification")
    @Expose
    private DeliveryFeesNotification deliveryFeesNotification;
    @SerializedName("deliveryNearby")
    @Expose
    private DeliveryNearby deliveryNearby;
    /**
     * Gson builds this list with one element per JSON array entry, reading each as a
     * NutritionalDisclaimer. There is no initializer, so an absent key leaves the field null
     * rather than an empty list.
     */
    @SerializedName("disclaimers")
    @Expose
    private List<NutritionalDisclaimer> disclaimers;

    @SerializedName("DisclaimersForMenuPDP")
    @Expose
    private DisclaimersForMenuPDP disclaimersForMenuPDP;
    /**
     * Read from "drinksProductIdMapping" and returned by getDrinksMapping. The JSON key, the field
     * name and the getter name are three different spellings for the same value.
     */
    @SerializedName("drinksProductIdMapping")
    @Expose
    private ProductIdMapping drinkMapping;
    @SerializedName("expirationTimes")
    @Expose
    private ExpirationTimes expirationTimes;
    @SerializedName("favConfigurations")
    @Expose
    private FavConfigurations favConfigurations;
    @SerializedName("featureActivationDate")
    @Expose
    private FeatureActivationDate featureActivationDate;
    @SerializedName("featureFlags")
    @Expose
    private FeatureFlags featureFlags;
    /**
     * The field carries an "m" prefix but is read from "FootlongProMapping" and accessed through
     * getFootLongProMapping and setFootLongProMapping.
     */
    @SerializedName("FootlongProMapping")
    @Expose
    private FootlongProMapping mFootLongProMapping;
    /**
     * Both gamification lists start empty, so a payload without these keys yields empty lists. A
     * list becomes null only if the JSON gives null explicitly or a caller passes null to its
     * setter.
     */
    @SerializedName("Gamification")
    @Expose
    private List<Gamification> gamification = new ArrayList<>();
    @SerializedName("GamificationConfiguration")
    @Expose
    private List<GamificationConfiguration> gamificationConfiguration = new ArrayList<>();
    /**
     * Read from the "toyIdMapping" key, which shares no words with the field or getter name.
     */
    @SerializedName("toyIdMapping")
    @Expose
    private GenericToyMapping genericToyMapping;
    @SerializedName("goProConfiguration")
    @Expose
    private GoProConfiguration goProConfiguration;
    @SerializedName("guestCheckout")
    @Expose
    private EnableGuestCheckout guestCheckout;
    @SerializedName("howItWorksConfiguration")
    @Expose
    private HowItWorksConfiguration howItWorksConfiguration;

    @SerializedName("impressum")
    @Expose
    private Impressum impressum;
    /**
     * A JSON array under "inAppNotification" becomes one InAppNotification per entry. With no
     * initializer, a missing key leaves null.
     */
    @SerializedName("inAppNotification")
    @Expose
    private List<InAppNotification> inAppNotification;
    @SerializedName("legalCopy")
    @Expose
    private LegalCopy legalCopy;
    /**
     * The key keeps the lowercase "d" in "Baseddelivery" exactly as the field does. Capitalising
     * it in the payload would leave the field null.
     */
    @SerializedName("locationBaseddeliveryFeesNotification")
    @Expose
    private LocationBasedDeliveryFeesNotification locationBaseddeliveryFeesNotification;
    @SerializedName("logLevelVerbosity")
    @Expose
    private LogLevelVerbosity logLevelVerbosity;
    /**
     * Read from "bannerMessage". The field, getter and setter all use the type name
     * LoyaltyDisabeleBanner as it stands.
     */
    @SerializedName("bannerMessage")
    @Expose
    private LoyaltyDisabeleBanner loyaltyDisabeleBanner;
    @SerializedName("loyaltyWalletConfig")
    @Expose
    private LoyaltyWalletConfig loyaltyWalletConfig;
    @SerializedName("mediaChannelMapping")
    @Expose
    private MediaChannelMappingConfiguration mediaChannelMapping;

    @SerializedName("MeltMapping")
    @Expose
    private MeltMapping meltMapping;

    @SerializedName("MenuBuildSortOrder")
    @Expose
    private MenuBuildSortOrder menuBuildSortOrder;

    @SerializedName("menuCategorySorting")
    @Expose
    private MenuCategorySorting menuCategorySorting;

    @SerializedName("MenuDefaultBuildMapping")
    @Expose
    private MenuDefaultBuildMapping menuDefaultBuildMapping;

    @SerializedName("menuDefaultCountryStore")
    @Expose
    private MenuDefaultCountryStore menuDefaultCountryStore;

    @SerializedName("MenuMasterProductMapping")
    @Expose
    private MenuMasterProductMapping menuMasterProductMapping;

    /**
     * Expects a JSON object whose values are themselves objects of whole-number values. For
     * example, {"a":{"b":1,"c":2}} gives an outer map where key "a" maps to {b=1, c=2}. Gson's
     * integer reader rejects a fractional value such as 1.5, or a number outside the int range,
     * and the whole fromJson call then throws. The field stays null when the key is absent.
     */
    @SerializedName("MenuProductCategories")
    @Expose
    private Map<String, Map<String, Integer>> menuProductCategories;

    /**
     * The JSON key is "miamModal", while the field's type is MIAMModel, so the key and the type
     * name are spelled differently.
     */
    @SerializedName("miamModal")
    @Expose
    private MIAMModel miamModal;
    @SerializedName("miamOptionsToHidden")
    @Expose
    private MiamOptionsToHidden miamOptionsToHidden;
    /**
     * A plain String with no initializer, so both an absent key and a JSON null leave it null.
     */
    @SerializedName("missingPointsDescription")
    @Expose
    private String missingPointsDescription;
    @SerializedName("multiLanguage")
    @Expose
    private MultiLanguage multiLanguage;
    /**
     * The key "newUserRewardsTile" fills a field whose name and type end in "All". The getter and
     * setter use the shorter, key-style name.
     */
    @SerializedName("newUserRewardsTile")
    @Expose
    private NewUserRewardsTileAll newUserRewardsTileAll;
    @SerializedName("nutritionAllergenSOT")
    @Expose
    private NutritionAllergenSOT nutritionAllergenSOT;
    @SerializedName("nutritionData")
    @Expose
    private NutritionData nutritionData;
    @SerializedName("offerCarousel")
    @Expose
    private OfferCarousel offerCarousel;
    /**
     * Explicit null start, so an absent "orderAgainSpecialModifiers" key makes
     * getOrderAgainSpecialModifiers return null rather than an empty list.
     */
    @SerializedName("orderAgainSpecialModifiers")
    @Expose
    private List<String> orderAgainSpecialModifiers = null;
    @SerializedName("orderConfirmationPageConfigurations")
    @Expose
    private OrderConfirmationPageConfigurations orderConfirmationPageConfigurations;
    /**
     * Read from "showPencilBanner", so the JSON name and the field name share nothing.
     * getOrderExtraFeeBanner and setOrderExtraFeeBanner follow the field name.
     */
    @SerializedName("showPencilBanner")
    @Expose
    private OrderExtraFeeBannerConfiguration orderExtraFeeBanner;

    @SerializedName("pastaMapping")
    @Expose
    private PastaMapping pastaMapping;

    @SerializedName("paymentMethods")
    @Expose
    private PaymentMethods paymentMethods;
    @SerializedName("paypalExpiryDate")
    @Expose
    private PaypalExpiryDate paypalExpiryDate;
    @SerializedName("phoneNumberConfiguration")
    @Expose
    private PhoneNumberConfiguration phoneNumberConfiguration;
    /**
     * A primitive int defaults to 0 when the key is absent. Gson skips assigning JSON null to a
     * primitive field, so an explicit null also leaves 0. A caller cannot tell a missing value
     * from a real zero, and a fractional number here makes the parse throw.
     */
    @SerializedName("phoneNumberPopupFrequency")
    @Expose
    private int phoneNumberPopupFrequency;
    @SerializedName("phoneValidationMessage")
    @Expose
    private PhoneValidationMessage phoneValidationMessage;
    @SerializedName("productBadgeConfiguration")
    @Expose
    private ProductBadgeConfiguration productBadgeConfiguration;
    @SerializedName("productFiltering")
    @Expose
    private ProductFiltering productFiltering;
    @SerializedName("profilePreferenceUnavailability")
    @Expose
    private ProfilePreferenceUnavailability profilePreferenceUnavailability;
    /**
     * No initializer, so a payload without "promotionTypes" leaves null. Each JSON array element
     * must be readable as a String.
     */
    @SerializedName("promotionTypes")
    @Expose
    private List<String> promotionTypes;

    @SerializedName("proteinMapping")
    @Expose
    private ProteinMapping proteinMapping;
    @SerializedName("quickRegistrationDescription")
    @Expose
    private QuickRegistrationDescription quickRegistrationDescription;
    @SerializedName("recentOrder")
    @Expose
    private RecentOrder recentOrder;

    /**
     * A boxed Integer, so a missing key is stored as null. getRewardsExpirationYearValue turns
     * that null into 0, and callers never receive null from it.
     */
    @SerializedName("rewardsExpirationYearValue")
    @Expose
    private Integer rewardsExpirationYearValue;

    /**
     * The JSON key "sandwichArtistTip" drops the "Configuration" suffix used by the field and its
     * accessors.
     */
    @SerializedName("sandwichArtistTip")
    @Expose
    private SandwichArtistTipConfiguration sandwichArtistTipConfiguration;

    @SerializedName("scanToPay")
    @Expose
    private ScanToPay scanToPayOption;
    @SerializedName("shareableDessertIdMapping")
    @Expose
    private ShareableDessertIdMapping shareableDessertIdMapping;
    /**
     * Read from "productDisclaimerConfiguration", although the field and its type are named for
     * sidekick products. The payload must use the disclaimer key to fill it.
     */
    @SerializedName("productDisclaimerConfiguration")
    @Expose
    private SideKickProductConfigurations sideKickProductConfigurations;
    @SerializedName("sideOfBaconIdMapping")
    @Expose
    private SideOfBaconIdMapping sideOfBaconIdMapping;
    @SerializedName("sideOfToast")
    @Expose
    private SideOfToast sideOfToast;
    @SerializedName("sidekickMapping")
    @Expose
    private SidekickMapping sidekickMapping;
    @SerializedName("signoutPopupForPR")
    @Expose
    private SignOutPopUpForPR signOutPopUpForPR;
    /**
     * The key is the plural "smsConfigurations", while the field and its accessors use the
     * singular smsConfiguration.
     */
    @SerializedName("smsConfigurations")
    @Expose
    private SMSConfigurations smsConfiguration;
    @SerializedName("storeTravelTime")
    @Expose
    private StoreTravelTime storeTravelTime;
    /**
     * A JSON array under "tiers", where each element becomes a TiersStatusData. The accessors use
     * the longer name tiersData.
     */
    @SerializedName("tiers")
    @Expose
    private List<TiersStatusData> tiersData;
    @SerializedName("tokenTracker")
    @Expose
    private TokenTracker tokenTracker;
    /**
     * The key "ultimateBreakfastProductIds" fills a field of the type spelled
     * UltimatBreakfastIdMapping.
     */
    @SerializedName("ultimateBreakfastProductIds")
    @Expose
    private UltimatBreakfastIdMapping ultimateBreakfastProductIds;
    @SerializedName("upsell")
    @Expose
    private Upsell upsell;
    /**
     * The key is "vanitycodeConfigurations" with a lowercase "code", so its casing differs from
     * the field's. Only that exact spelling fills it.
     */
    @SerializedName("vanitycodeConfigurations")
    @Expose
    private VanityCodeConfigurations vanityCodeConfigurations;

    /**
     * Returns the stored reference, which is null if the key was missing or explicitly null in the
     * payload. The same holds for each object-typed getter in this class.
     */
    public AllergyInformation getAllergyInformation() {
        return allergyInformation;
    }

    public void setAllergyInformation(AllergyInformation allergyInformation) {
        this.allergyInformation = allergyInformation;
    }

    public AmpMediaTypeIdMapping getAmpMediaTypeIdMapping() {
        return ampMediaTypeIdMapping;
    }

    public void setAmpMediaTypeIdMapping(AmpMediaTypeIdMapping ampMediaTypeIdMapping) {
        this.ampMediaTypeIdMapping = ampMediaTypeIdMapping;
    }

    public ApplicationConfigurations getApplicationConfigurations() {
        return applicationConfigurations;
    }

    public void setApplicationConfigurations(ApplicationConfigurations applicationConfigurations) {
        this.applicationConfigurations = applicationConfigurations;
    }

    public BagFeeConfiguration getBagFeeConfiguration() {
        return bagFeeConfiguration;
    }

    public void setBagFeeConfiguration(BagFeeConfiguration bagFeeConfiguration) {
        this.bagFeeConfiguration = bagFeeConfiguration;
    }

    public BenefitsTitle getBenefitsTitle() {
        return benefitsTitle;
    }

    public void setBenefitsTitle(BenefitsTitle benefitsTitle) {
        this.benefitsTitle = benefitsTitle;
    }

    public Bestseller getBestseller() {
        return bestseller;
    }

    public void setBestseller(Bestseller bestseller) {
        this.bestseller = bestseller;
    }

    public BottleDepositPDPDescription getBottleDepositPDPDescription() {
        return bottleDepositPDPDescription;
    }

    public void setBottleDepositPDPDescription(BottleDepositPDPDescription bottleDepositPDPDescription) {
        this.bottleDepositPDPDescription = bottleDepositPDPDescription;
    }

    public BottleDepositsIdMapping getBottleDepositsIdMapping() {
        return bottleDepositsIdMapping;
    }

    public void setBottleDepositsIdMapping(BottleDepositsIdMapping bottleDepositsIdMapping) {
        this.bottleDepositsIdMapping = bottleDepositsIdMapping;
    }

    public BottledDrinksProductIds getBottledDrinksProductIds() {
        return bottledDrinksProductIds;
    }

    public void setBottledDrinksProductIds(BottledDrinksProductIds bottledDrinksProductIds) {
        this.bottledDrinksProductIds = bottledDrinksProductIds;
    }

    public BreadMapping getBreadMapping() {
        return breadMapping;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list appear
     * through getBreadTypeNames. Passing null returns the field to its unset state.
     */
    public void setBreadTypeNames(List<String> breadTypeNames) {
        this.breadTypeNames = breadTypeNames;
    }

    public List<String> getBreadTypeNames() {
        return breadTypeNames;
    }

    public BreakfastCookiesMapping getBreakfastCookiesMapping() {
        return breakfastCookiesMapping;
    }

    public void setBreakfastCookiesMapping(BreakfastCookiesMapping breakfastCookiesMapping) {
        this.breakfastCookiesMapping = breakfastCookiesMapping;
    }

    /**
     * Returns the live list. Adding to it mutates this object, and it is the initializer's empty
     * list when the payload had no "BuildSizeMapping" key.
     */
    public List<String> getBuildSizeMapping() {
        return buildSizeMapping;
    }

    public void setBuildSizeMapping(List<String> buildSizeMapping) {
        this.buildSizeMapping = buildSizeMapping;
    }

    public List<String> getBuildTypeNames() {
        return buildTypeNames;
    }

    public void setBuildTypeNames(List<String> buildTypeNames) {
        this.buildTypeNames = buildTypeNames;
    }

    public CaliforniaLegislation getCaliforniaLegislation() {
        return californiaLegislation;
    }

    /**
     * Replaces the value parsed from "cartinstock"; getCartInStock then returns exactly the
     * reference passed in.
     */
    public void setCartInStock(CartInStock cartInStock) {
        this.cartInStock = cartInStock;
    }

    public CartClearDefaultTimeInterval getCartClearDefaultTimeInterval() {
        return cartClearDefaultTimeInterval;
    }

    public CartInStock getCartInStock() {
        return cartInStock;
    }

    public CartPageConfigurations getCartPageConfigurations() {
        return cartPageConfigurations;
    }

    public void setCartPageConfigurations(CartPageConfigurations cartPageConfigurations) {
        this.cartPageConfigurations = cartPageConfigurations;
    }

    public void setCategoryBadgeConfiguration(CategoryBadgeConfiguration categoryBadgeConfiguration) {
        this.categoryBadgeConfiguration = categoryBadgeConfiguration;
    }

    public CategoryBadgeConfiguration getCategoryBadgeConfiguration() {
        return categoryBadgeConfiguration;
    }

    public CheeseIdMapping getCheeseIdMapping() {
        return cheeseIdMapping;
    }

    /**
     * Named getCheesedMapping, yet it returns the cheeseMapping field, which is filled from the
     * "cheeseMapping" key when the payload is parsed.
     */
    public CheeseMapping getCheesedMapping() {
        return cheeseMapping;
    }

    public ContextualUpsellMapping getContextualUpsellMapping() {
        return contextualUpsellMapping;
    }

    public CookiesMapping getCookiesMapping() {
        return cookiesMapping;
    }

    public CountryMenuCategories getCountryMenuCategories() {
        return countryMenuCategories;
    }

    public void setCountryMenuCategories(CountryMenuCategories countryMenuCategories) {
        this.countryMenuCategories = countryMenuCategories;
    }

    public CustomizerCalorieCount getCustomizerCalorieCount() {
        return customizerCalorieCount;
    }

    public void setCustomizerCalorieCount(CustomizerCalorieCount customizerCalorieCount) {
        this.customizerCalorieCount = customizerCalorieCount;
    }

    public CustomizerMapping getCustomizerMapping() {
        return customizerMapping;
    }

    public DeliveryConfiguration getDeliveryConfiguration() {
        return deliveryConfiguration;
    }

    public void setDeliveryConfiguration(DeliveryConfiguration deliveryConfiguration) {
        this.deliveryConfiguration = deliveryConfiguration;
    }

    public DeliveryFeesNotification getDeliveryFeesNotification() {
        return deliveryFeesNotification;
    }

    public DeliveryNearby getDeliveryNearby() {
        return deliveryNearby;
    }

    public List<NutritionalDisclaimer> getDisclaimers() {
        return disclaimers;
    }

    public void setDisclaimers(List<NutritionalDisclaimer> disclaimers) {
        this.disclaimers = disclaimers;
    }

    public DisclaimersForMenuPDP getDisclaimersForMenuPDP() {
        return disclaimersForMenuPDP;
    }

    public void setDisclaimersForMenuPDP(DisclaimersForMenuPDP disclaimersForMenuPDP) {
        this.disclaimersForMenuPDP = disclaimersForMenuPDP;
    }

    /**
     * Returns the drinkMapping field, which Gson fills from "drinksProductIdMapping". A null
     * result means that key was missing.
     */
    public ProductIdMapping getDrinksMapping() {
        return drinkMapping;
    }

    public ExpirationTimes getExpirationTimes() {
        return expirationTimes;
    }

    public FeatureActivationDate getFeatureActivationDate() {
        return featureActivationDate;
    }

    public FootlongProMapping getFootLongProMapping() {
        return mFootLongProMapping;
    }

    /**
     * Returns the list itself, which starts empty. A payload with no "Gamification" key therefore
     * yields an empty list rather than null, unless setGamification stored null.
     */
    public List<Gamification> getGamification() {
        return gamification;
    }

    public List<GamificationConfiguration> getGamificationConfiguration() {
        return gamificationConfiguration;
    }

    public GenericToyMapping getGenericToyMapping() {
        return genericToyMapping;
    }

    public GoProConfiguration getGoProConfiguration() {
        return goProConfiguration;
    }

    public EnableGuestCheckout getGuestCheckout() {
        return guestCheckout;
    }

    public HowItWorksConfiguration getHowItWorksConfiguration() {
        return howItWorksConfiguration;
    }

    public Impressum getImpressum() {
        return impressum;
    }

    public List<InAppNotification> getInAppNotification() {
        return inAppNotification;
    }

    public LegalCopy getLegalCopy() {
        return legalCopy;
    }

    public LocationBasedDeliveryFeesNotification getLocationBaseddeliveryFeesNotification() {
        return locationBaseddeliveryFeesNotification;
    }

    public LogLevelVerbosity getLogLevelVerbosity() {
        return logLevelVerbosity;
    }

    public LoyaltyDisabeleBanner getLoyaltyDisabeleBanner() {
        return loyaltyDisabeleBanner;
    }

    public LoyaltyWalletConfig getLoyaltyWalletConfig() {
        return loyaltyWalletConfig;
    }

    public MediaChannelMappingConfiguration getMediaChannelMapping() {
        return mediaChannelMapping;
    }

    public void setMediaChannelMapping(MediaChannelMappingConfiguration mediaChannelMapping) {
        this.mediaChannelMapping = mediaChannelMapping;
    }

    public MeltMapping getMeltMapping() {
        return meltMapping;
    }

    public MenuBuildSortOrder getMenuBuildSortOrder() {
        return menuBuildSortOrder;
    }

    public void setMenuBuildSortOrder(MenuBuildSortOrder menuBuildSortOrder) {
        this.menuBuildSortOrder = menuBuildSortOrder;
    }

    public MenuCategorySorting getMenuCategorySorting() {
        return menuCategorySorting;
    }

    /**
     * setMenuCategory writes the menuCategorySorting field, the same one getMenuCategorySorting
     * reads, even though the method name omits "Sorting".
     */
    public void setMenuCategory(MenuCategorySorting menuCategorySorting) {
        this.menuCategorySorting = menuCategorySorting;
    }

    public MenuDefaultBuildMapping getMenuDefaultBuildMapping() {
        return menuDefaultBuildMapping;
    }

    public void setMenuDefaultBuildMapping(MenuDefaultBuildMapping menuDefaultBuildMapping) {
        this.menuDefaultBuildMapping = menuDefaultBuildMapping;
    }

    public MenuDefaultCountryStore getMenuDefaultCountryStore() {
        return menuDefaultCountryStore;
    }

    public MenuMasterProductMapping getMenuMasterProductMapping() {
        return menuMasterProductMapping;
    }

    public void setMenuMasterProductMapping(MenuMasterProductMapping menuMasterProductMapping) {
        this.menuMasterProductMapping = menuMasterProductMapping;
    }

    /**
     * Returns the nested map as Gson built it, with no copy. A null result means the
     * "MenuProductCategories" key was absent or null.
     */
    public Map<String, Map<String, Integer>> getMenuProductCategories() {
        return menuProductCategories;
    }

    public MIAMModel getMiamModal() {
        return miamModal;
    }

    public MiamOptionsToHidden getMiamOptionsToHidden() {
        return miamOptionsToHidden;
    }

    public String getMissingPointsDescription() {
        return missingPointsDescription;
    }

    public MultiLanguage getMultiLanguage() {
        return multiLanguage;
    }

    public NewUserRewardsTileAll getNewUserRewardsTile() {
        return newUserRewardsTileAll;
    }

    public NutritionAllergenSOT getNutritionAllergenSOT() {
        return nutritionAllergenSOT;
    }

    public NutritionData getNutritionData() {
        return nutritionData;
    }

    public OfferCarousel getOfferCarousel() {
        return offerCarousel;
    }

    public List<String> getOrderAgainSpecialModifiers() {
        return orderAgainSpecialModifiers;
    }

    public OrderConfirmationPageConfigurations getOrderConfirmationPageConfigurations() {
        return orderConfirmationPageConfigurations;
    }

    public OrderExtraFeeBannerConfiguration getOrderExtraFeeBanner() {
        return orderExtraFeeBanner;
    }

    public PastaMapping getPastaMapping() {
        return pastaMapping;
    }

    public PaymentMethods getPaymentMethods() {
        return paymentMethods;
    }

    public PaypalExpiryDate getPaypalExpiryDate() {
        return paypalExpiryDate;
    }

    public PhoneNumberConfiguration getPhoneNumberConfiguration() {
        return phoneNumberConfiguration;
    }

    /**
     * Returns 0 both when the key is absent and when it is JSON null, because the field is a
     * primitive int.
     */
    public int getPhoneNumberPopupFrequency() {
        return phoneNumberPopupFrequency;
    }

    public PhoneValidationMessage getPhoneValidationMessage() {
        return phoneValidationMessage;
    }

    public ProductBadgeConfiguration getProductBadgeConfiguration() {
        return productBadgeConfiguration;
    }

    public void setProductBadgeConfiguration(ProductBadgeConfiguration productBadgeConfiguration) {
        this.productBadgeConfiguration = productBadgeConfiguration;
    }

    public ProductFiltering getProductFiltering() {
        return productFiltering;
    }

    public ProfilePreferenceUnavailability getProfilePreferenceUnavailability() {
        return profilePreferenceUnavailability;
    }

    public List<String> getPromotionTypes() {
        return promotionTypes;
    }

    public ProteinMapping getProteinMapping() {
        return proteinMapping;
    }

    public QuickRegistrationDescription getQuickRegistrationDescription() {
        return quickRegistrationDescription;
    }

    public RecentOrder getRecentOrder() {
        return recentOrder;
    }

    /**
     * Takes a primitive int that is auto-boxed into the Integer field, so this setter cannot put
     * null back. After setRewardsExpirationYearValue(3), the getter returns 3.
     */
    public void setRewardsExpirationYearValue(int rewardsExpirationYearValue) {
        this.rewardsExpirationYearValue = rewardsExpirationYearValue;
    }

    /**
     * Checks for null before unboxing, because returning a null Integer as an int would throw a
     * NullPointerException. Example: with no key the field is null and this returns 0; with
     * "rewardsExpirationYearValue":2 it returns 2.
     */
    public int getRewardsExpirationYearValue() {
        return rewardsExpirationYearValue != null ? rewardsExpirationYearValue : 0;
    }

    public SandwichArtistTipConfiguration getSandwichArtistTipConfiguration() {
        return sandwichArtistTipConfiguration;
    }

    public void setSandwichArtistTipConfiguration(SandwichArtistTipConfiguration sandwichArtistTipConfiguration) {
        this.sandwichArtistTipConfiguration = sandwichArtistTipConfiguration;
    }

    public ShareableDessertIdMapping getShareableDessertIdMapping() {
        return shareableDessertIdMapping;
    }

    public SideKickProductConfigurations getSideKickProductConfigurations() {
        return sideKickProductConfigurations;
    }

    public SideOfBaconIdMapping getSideOfBaconIdMapping() {
        return sideOfBaconIdMapping;
    }

    public SideOfToast getSideOfToast() {
        return sideOfToast;
    }

    public SidekickMapping getSidekickMapping() {
        return sidekickMapping;
    }

    public SignOutPopUpForPR getSignOutPopUpForPR() {
        return signOutPopUpForPR;
    }

    public SMSConfigurations getSmsConfiguration() {
        return smsConfiguration;
    }

    public StoreTravelTime getStoreTravelTime() {
        return storeTravelTime;
    }

    public List<TiersStatusData> getTiersData() {
        return tiersData;
    }

    public TokenTracker getTokenTracker() {
        return tokenTracker;
    }

    public UltimatBreakfastIdMapping getUltimateBreakfastProductIds() {
        return ultimateBreakfastProductIds;
    }

    public Upsell getUpsell() {
        return upsell;
    }

    public VanityCodeConfigurations getVanityCodeConfigurations() {
        return vanityCodeConfigurations;
    }

    public void setPaymentMethods(PaymentMethods paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setPaypalExpiryDate(PaypalExpiryDate paypalExpiryDate) {
        this.paypalExpiryDate = paypalExpiryDate;
    }

    public void setCustomizerMapping(CustomizerMapping customizerMapping) {
        this.customizerMapping = customizerMapping;
    }

    public void setFeatureActivationDate(FeatureActivationDate featureActivationDate) {
        this.featureActivationDate = featureActivationDate;
    }

    public void setFootLongProMapping(FootlongProMapping mFootLongProMapping) {
        this.mFootLongProMapping = mFootLongProMapping;
    }

    /**
     * Replaces the list reference. Passing null makes getGamification return null, discarding the
     * empty-list default the field started with.
     */
    public void setGamification(List<Gamification> gamification) {
        this.gamification = gamification;
    }

    /**
     * As with setGamification, a null argument replaces the initial empty list, so
     * getGamificationConfiguration can then return null.
     */
    public void setGamificationConfiguration(List<GamificationConfiguration> gamificationConfiguration) {
        this.gamificationConfiguration = gamificationConfiguration;
    }

    public void setGuestCheckout(EnableGuestCheckout guestCheckout) {
        this.guestCheckout = guestCheckout;
    }

    public void setImpressum(Impressum impressum) {
        this.impressum = impressum;
    }

    public void setInAppNotification(List<InAppNotification> inAppNotification) {
        this.inAppNotification = inAppNotification;
    }

    /**
     * Stores the LegalCopy reference read elsewhere from "legalCopy", replacing whatever Gson
     * parsed.
     */
    public void setLegalCopy(LegalCopy legalCopy) {
        this.legalCopy = legalCopy;
    }

    public void setLocationBaseddeliveryFeesNotification(LocationBasedDeliveryFeesNotification locationBaseddeliveryFeesNotification) {
        this.locationBaseddeliveryFeesNotification = locationBaseddeliveryFeesNotification;
    }

    public void setLogLevelVerbosity(LogLevelVerbosity logLevelVerbosity) {
        this.logLevelVerbosity = logLevelVerbosity;
    }

    public void setLoyaltyDisabeleBanner(LoyaltyDisabeleBanner loyaltyDisabeleBanner) {
        this.loyaltyDisabeleBanner = loyaltyDisabeleBanner;
    }

    public void setLoyaltyWalletConfig(LoyaltyWalletConfig loyaltyWalletConfig) {
        this.loyaltyWalletConfig = loyaltyWalletConfig;
    }

    public void setMenuDefaultCountryStore(MenuDefaultCountryStore menuDefaultCountryStore) {
        this.menuDefaultCountryStore = menuDefaultCountryStore;
    }

    public void setMiamModal(MIAMModel miamModal) {
        this.miamModal = miamModal;
    }

    public void setMiamOptionsToHidden(MiamOptionsToHidden miamOptionsToHidden) {
        this.miamOptionsToHidden = miamOptionsToHidden;
    }

    public void setMissingPointsDescription(String missingPointsDescription) {
        this.missingPointsDescription = missingPointsDescription;
    }

    public void setMultiLanguage(MultiLanguage multiLanguage) {
        this.multiLanguage = multiLanguage;
    }

    public void setNewUserRewardsTile(NewUserRewardsTileAll newUserRewardsTileAll) {
        this.newUserRewardsTileAll = newUserRewardsTileAll;
    }

    public void setNutritionAllergenSOT(NutritionAllergenSOT nutritionAllergenSOT) {
        this.nutritionAllergenSOT = nutritionAllergenSOT;
    }

    public void setNutritionData(NutritionData nutritionData) {
        this.nutritionData = nutritionData;
    }

    public void setOfferCarousel(OfferCarousel offerCarousel) {
        this.offerCarousel = offerCarousel;
    }

    public void setOrderAgainSpecialModifiers(List<String> orderAgainSpecialModifiers) {
        this.orderAgainSpecialModifiers = orderAgainSpecialModifiers;
    }

    public void setOrderConfirmationPageConfigurations(OrderConfirmationPageConfigurations orderConfirmationPageConfigurations) {
        this.orderConfirmationPageConfigurations = orderConfirmationPageConfigurations;
    }

    public void setOrderExtraFeeBanner(OrderExtraFeeBannerConfiguration orderExtraFeeBanner) {
        this.orderExtraFeeBanner = orderExtraFeeBanner;
    }

    public void setPhoneNumberConfiguration(PhoneNumberConfiguration phoneNumberConfiguration) {
        this.phoneNumberConfiguration = phoneNumberConfiguration;
    }

    /**
     * Stores the primitive directly, so passing 0 looks the same to readers as a payload that
     * never set the value.
     */
    public void setPhoneNumberPopupFrequency(int phoneNumberPopupFrequency) {
        this.phoneNumberPopupFrequency = phoneNumberPopupFrequency;
    }

    public void setProductFiltering(ProductFiltering productFiltering) {
        this.productFiltering = productFiltering;
    }

    public void setQuickRegistrationDescription(QuickRegistrationDescription quickRegistrationDescription) {
        this.quickRegistrationDescription = quickRegistrationDescription;
    }

    public void setRecentOrder(RecentOrder recentOrder) {
        this.recentOrder = recentOrder;
    }

    public void setSideOfBaconIdMapping(SideOfBaconIdMapping sideOfBaconIdMapping) {
        this.sideOfBaconIdMapping = sideOfBaconIdMapping;
    }

    public void setSideOfToast(SideOfToast sideOfToast) {
        this.sideOfToast = sideOfToast;
    }

    public void setSignOutPopUpForPR(SignOutPopUpForPR signOutPopUpForPR) {
        this.signOutPopUpForPR = signOutPopUpForPR;
    }

    public void setSmsConfiguration(SMSConfigurations smsConfiguration) {
        this.smsConfiguration = smsConfiguration;
    }

    public void setStoreTravelTime(StoreTravelTime storeTravelTime) {
        this.storeTravelTime = storeTravelTime;
    }

    /**
     * Stores the caller's list without copying, so getTiersData returns that same instance.
     */
    public void setTiersData(List<TiersStatusData> tiersData) {
        this.tiersData = tiersData;
    }

    public void setTokenTracker(TokenTracker tokenTracker) {
        this.tokenTracker = tokenTracker;
    }

    public void setUltimateBreakfastProductIds(UltimatBreakfastIdMapping ultimateBreakfastProductIds) {
        this.ultimateBreakfastProductIds = ultimateBreakfastProductIds;
    }

    public void setUpsell(Upsell upsell) {
        this.upsell = upsell;
    }

    public void setVanityCodeConfigurations(VanityCodeConfigurations vanityCodeConfigurations) {
        this.vanityCodeConfigurations = vanityCodeConfigurations;
    }

    /**
     * Keeps the passed list as is. A null argument makes getPromotionTypes return null, just as a
     * missing key does.
     */
    public void setPromotionTypes(List<String> promotionTypes) {
        this.promotionTypes = promotionTypes;
    }

    /**
     * Replaces the map reference without copying. Later changes the caller makes to the passed
     * map, or to its inner maps, show through getMenuProductCategories.
     */
    public void setMenuProductCategories(Map<String, Map<String, Integer>> menuProductCategories) {
        this.menuProductCategories = menuProductCategories;
    }
}
