package com.gallavex.mobile.subwayapp03.model.platform.dar.api;

import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.contentspot.SignUpContent;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.curbside.CurbsideConfigurationModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.gopro.GoProDisclamier;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.guest.GuestUserDialogModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LaunchScreenModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LoyaltyOnboarding;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.mwerrors.MwErrorMapping;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response.WarningResponse;

import gl.OrderFlowController;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Each method maps one fixed JSON file on the content host; all calls are parameterless except the
 * error mapping, so adding a locale means adding a method here.
 */
public interface DAR_API {

    /**
     * Onboarding for Germany, the United Kingdom, Ireland and Finland lives under
     * Mobile/Onboarding, while North America and Puerto Rico use the Disclaimers folder below.
     */
    @GET("/digital/Mobile/Onboarding/Germany/de-DE.json")
    OrderFlowController<Response<LoyaltyOnboarding>> getLoyaltyOnboardingForDeDe();

    @GET("/digital/Mobile/Onboarding/Germany/en-DE.json")
    OrderFlowController<Response<LoyaltyOnboarding>> getLoyaltyOnboardingForEnDe();

    /**
     * The United Kingdom and Ireland share the "tuki" folder and differ only by file name.
     */
    @GET("/digital/Mobile/Onboarding/tuki/en-GB.json")
    OrderFlowController<Response<LoyaltyOnboarding>> getLoyaltyOnboardingForEnGb();

    @GET("/digital/Mobile/Onboarding/tuki/en-IE.json")
    OrderFlowController<Response<LoyaltyOnboarding>> getLoyaltyOnboardingForEnIe();

    @GET("/digital/Mobile/Onboarding/finland/fi-FI.json")
    OrderFlowController<Response<LoyaltyOnboarding>> getLoyaltyOnboardingForFiFi();

    @GET("/digital/Mobile/Onboarding/finland/en-FI.json")
    OrderFlowController<Response<LoyaltyOnboarding>> getLoyaltyOnboardingForEnFi();


    /**
     * These paths repeat the folder name in the file name, so the pattern differs from the
     * Mobile/Onboarding files above.
     */
    @GET("/digital/Disclaimers/loyalty_onboarding/loyalty_onboarding_en-CA.json")
    OrderFlowController<Response<LoyaltyOnboarding>> getLoyaltyOnboardingForEnCa();

    @GET("/digital/Disclaimers/loyalty_onboarding/loyalty_onboarding_fr-CA.json")
    OrderFlowController<Response<LoyaltyOnboarding>> getLoyaltyOnboardingForFrCa();

    @GET("/digital/Disclaimers/loyalty_onboarding/loyalty_onboarding_en-PR.json")
    OrderFlowController<Response<LoyaltyOnboarding>> getLoyaltyOnboardingForEnPr();

    @GET("/digital/Disclaimers/loyalty_onboarding/loyalty_onboarding_es-PR.json")
    OrderFlowController<Response<LoyaltyOnboarding>> getLoyaltyOnboardingForEsPr();

    @GET("/digital/Disclaimers/loyalty_onboarding/loyalty_onboarding_en-US.json")
    OrderFlowController<Response<LoyaltyOnboarding>> getLoyaltyOnboardingForEnUs();

    /**************Launch Screen*********************/

    @GET("/digital/EO/GuestUser/GuestBrowsing.json")
    OrderFlowController<Response<LaunchScreenModel>> getLaunchScreenEnglishUSData();

    /**
     * Canadian and Puerto Rican guest browsing files sit under EO, while the European ones use the
     * Mobile folder with lowercase locale suffixes.
     */
    @GET("/digital/EO/GuestUser/GuestBrowsing_fr-ca.json")
    OrderFlowController<Response<LaunchScreenModel>> getLaunchScreenFrenchCAData();

    @GET("/digital/EO/GuestUser/GuestBrowsing_en-ca.json")
    OrderFlowController<Response<LaunchScreenModel>> getLaunchScreenEnglishCAData();

    @GET("/digital/EO/GuestUser/GuestBrowsing_en-PR.json")
    OrderFlowController<Response<LaunchScreenModel>> getLaunchScreenEnPrData();

    @GET("/digital/EO/GuestUser/GuestBrowsing_es-PR.json")
    OrderFlowController<Response<LaunchScreenModel>> getLaunchScreenEsPrData();

    @GET("/digital/Mobile/GuestUser/GuestBrowsing_fi-fi.json")
    OrderFlowController<Response<LaunchScreenModel>> getLaunchScreenFiFIData();

    @GET("/digital/Mobile/GuestUser/GuestBrowsing_en-fi.json")
    OrderFlowController<Response<LaunchScreenModel>> getLaunchScreenEnFIData();

    @GET("/digital/Mobile/GuestUser/GuestBrowsing_de-de.json")
    OrderFlowController<Response<LaunchScreenModel>> getLaunchScreenDeDEData();

    @GET("/digital/Mobile/GuestUser/GuestBrowsing_en-de.json")
    OrderFlowController<Response<LaunchScreenModel>> getLaunchScreenEnDEData();

    @GET("/digital/Mobile/GuestUser/GuestBrowsing_en-GB.json")
    OrderFlowController<Response<LaunchScreenModel>> getLaunchScreenEnGBData();

    @GET("/digital/Mobile/GuestUser/GuestBrowsing_en-IE.json")
    OrderFlowController<Response<LaunchScreenModel>> getLaunchScreenEnIEData();

    /**************Guest User Checkout Launch Screen*********************/

    @GET("/digital/EO/GuestUser/GuestCheckoutLandingLoyalty.json")
    OrderFlowController<Response<LaunchScreenModel>> getGuestLaunchScreenEnglishUSData();

    /**
     * Guest checkout landing uses lowercase suffixes under EO but mixed-case ones such as fi-FI
     * under Mobile, so path case must match each file exactly.
     */
    @GET("/digital/EO/GuestUser/GuestCheckoutLandingLoyalty_en-ca.json")
    OrderFlowController<Response<LaunchScreenModel>> getGuestLaunchScreenEnglishCAData();

    @GET("/digital/EO/GuestUser/GuestCheckoutLandingLoyalty_fr-ca.json")
    OrderFlowController<Response<LaunchScreenModel>> getGuestLaunchScreenFrenchCAData();

    @GET("/digital/EO/GuestUser/GuestCheckoutLandingLoyalty_en-pr.json")
    OrderFlowController<Response<LaunchScreenModel>> getGuestLaunchScreenEnPrData();

    @GET("/digital/EO/GuestUser/GuestCheckoutLandingLoyalty_es-pr.json")
    OrderFlowController<Response<LaunchScreenModel>> getGuestLaunchScreenEsPrData();

    @GET("/digital/Mobile/GuestUser/GuestCheckoutLandingLoyalty_fi-FI.json")
    OrderFlowController<Response<LaunchScreenModel>> getGuestLaunchScreenFiFIData();

    @GET("/digital/Mobile/GuestUser/GuestCheckoutLandingLoyalty_en-FI.json")
    OrderFlowController<Response<LaunchScreenModel>> getGuestLaunchScreenEnFIData();

    @GET("/digital/Mobile/GuestUser/GuestCheckoutLandingLoyalty_de-DE.json")
    OrderFlowController<Response<LaunchScreenModel>> getGuestLaunchScreenDeDEData();

    @GET("/digital/Mobile/GuestUser/GuestCheckoutLandingLoyalty_en-DE.json")
    OrderFlowController<Response<LaunchScreenModel>> getGuestLaunchScreenEnDEData();

    @GET("/digital/Mobile/GuestUser/GuestCheckoutLandingLoyalty_en-GB.json")
    OrderFlowController<Response<LaunchScreenModel>> getGuestLaunchScreenEnGBData();

    @GET("/digital/Mobile/GuestUser/GuestCheckoutLandingLoyalty_en-IE.json")
    OrderFlowController<Response<LaunchScreenModel>> getGuestLaunchScreenEnIEData();


    /************* GO PRO Disclaimers *********************/

    @GET("/digital/Disclaimers/cartdisclaimers.json")
    OrderFlowController<Response<GoProDisclamier>> getGoProDisclaimer();

    /**
     * This returns a WarningResponse, not a disclaimer model, although it reads from the
     * Disclaimers folder.
     */
    @GET("/digital/Disclaimers/sodiumWarning.json")
    OrderFlowController<Response<WarningResponse>> getWarningData();

    /**
     * English US and English CA both fetch curbSideConfig.json, so any change to that file affects
     * both markets.
     */
    @GET("/digital/Disclaimers/curbSideConfig.json")
    OrderFlowController<Response<CurbsideConfigurationModel>> getCurbsideEnglishUSData();

    /**
     * French Canada uses a separately named file, curbside_fr.json, rather than a locale suffix.
     */
    @GET("/digital/Disclaimers/curbside_fr.json")
    OrderFlowController<Response<CurbsideConfigurationModel>> getCurbsideFrenchCAData();

    /**
     * This path is identical to the US curbside path, so it returns the same content.
     */
    @GET("/digital/Disclaimers/curbSideConfig.json")
    OrderFlowController<Response<CurbsideConfigurationModel>> getCurbsideEnglishCAData();

    /************* Guest User Disclaimers *********************/

    @GET("/digital/EO/contentspot/guestuserlogin.json")
    OrderFlowController<Response<GuestUserDialogModel>> getGuestUserDialogLogin();
    /***************** Sign Up Content Spot*******************/

    @GET("/digital/EO/contentspot/content_spot.json")
    OrderFlowController<Response<SignUpContent>> getSignUpContentData();

    /***************** MW error mapping *******************/
    @GET("/digital/Mobile/Errors/{locale}/errorMapping.json")
    OrderFlowController<Response<MwErrorMapping>> getMwErrorMapping(@Path("locale") String locale);

}
