/*
 * Declares the Retrofit HTTP GET endpoints that fetch locale-specific JSON content files: loyalty
 * onboarding, guest-browsing launch screens, guest checkout landing screens, cart and sodium
 * disclaimers, curbside configuration, the guest login dialog, the sign-up content spot and the
 * middleware error mapping. To pick a locale, the caller calls that locale's own method, whose
 * path is fixed in its annotation. Only getMwErrorMapping takes the locale as an argument, which
 * Retrofit substitutes into its {locale} path segment. Every method returns an RxJava Observable
 * of a Retrofit Response, so the request runs when the caller subscribes and the body is converted
 * into the named model class.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar.api;

import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.contentspot.SignUpContent;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.curbside.CurbsideConfigurationModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.gopro.GoProDisclamier;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.guest.GuestUserDialogModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LaunchScreenModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LoyaltyOnboarding;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.mwerrors.MwErrorMapping;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response.WarningResponse;

import rx.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit builds the implementation at runtime. Because every path starts with a slash, it
 * resolves from the root of the base URL's host and drops any path on the base URL itself.
 */
public interface DAR_API {

    /**
     * Wrapping the model in Response means a non-2xx status is emitted as a normal item rather
     * than an error, so subscribers must check isSuccessful() before reading body(), which is null
     * on failure; only transport failures reach onError.
     */
    @GET("/digital/Mobile/Onboarding/Germany/de-DE.json")
    Observable<Response<LoyaltyOnboarding>> getLoyaltyOnboardingForDeDe();

    @GET("/digital/Mobile/Onboarding/Germany/en-DE.json")
    Observable<Response<LoyaltyOnboarding>> getLoyaltyOnboardingForEnDe();

    /**
     * The en-GB and en-IE onboarding files share the tuki folder, while Germany and Finland each
     * have their own folder under Mobile/Onboarding.
     */
    @GET("/digital/Mobile/Onboarding/tuki/en-GB.json")
    Observable<Response<LoyaltyOnboarding>> getLoyaltyOnboardingForEnGb();

    @GET("/digital/Mobile/Onboarding/tuki/en-IE.json")
    Observable<Response<LoyaltyOnboarding>> getLoyaltyOnboardingForEnIe();

    @GET("/digital/Mobile/Onboarding/finland/fi-FI.json")
    Observable<Response<LoyaltyOnboarding>> getLoyaltyOnboardingForFiFi();

    @GET("/digital/Mobile/Onboarding/finland/en-FI.json")
    Observable<Response<LoyaltyOnboarding>> getLoyaltyOnboardingForEnFi();


    /**
     * The Canadian, Puerto Rican and US onboarding files sit under Disclaimers with a
     * loyalty_onboarding_ prefix rather than under Mobile/Onboarding, so a new locale's path must
     * follow its own market's layout, not one common pattern.
     */
    @GET("/digital/Disclaimers/loyalty_onboarding/loyalty_onboarding_en-CA.json")
    Observable<Response<LoyaltyOnboarding>> getLoyaltyOnboardingForEnCa();

    @GET("/digital/Disclaimers/loyalty_onboarding/loyalty_onboarding_fr-CA.json")
    Observable<Response<LoyaltyOnboarding>> getLoyaltyOnboardingForFrCa();

    @GET("/digital/Disclaimers/loyalty_onboarding/loyalty_onboarding_en-PR.json")
    Observable<Response<LoyaltyOnboarding>> getLoyaltyOnboardingForEnPr();

    @GET("/digital/Disclaimers/loyalty_onboarding/loyalty_onboarding_es-PR.json")
    Observable<Response<LoyaltyOnboarding>> getLoyaltyOnboardingForEsPr();

    @GET("/digital/Disclaimers/loyalty_onboarding/loyalty_onboarding_en-US.json")
    Observable<Response<LoyaltyOnboarding>> getLoyaltyOnboardingForEnUs();

    /**************Launch Screen*********************/

    @GET("/digital/EO/GuestUser/GuestBrowsing.json")
    Observable<Response<LaunchScreenModel>> getLaunchScreenEnglishUSData();

    /**
     * The US English launch screen above has no locale suffix, and the suffix case varies from
     * file to file (fr-ca here, en-PR and en-GB further down); Retrofit sends each path exactly as
     * written, so the case must match the server file.
     */
    @GET("/digital/EO/GuestUser/GuestBrowsing_fr-ca.json")
    Observable<Response<LaunchScreenModel>> getLaunchScreenFrenchCAData();

    @GET("/digital/EO/GuestUser/GuestBrowsing_en-ca.json")
    Observable<Response<LaunchScreenModel>> getLaunchScreenEnglishCAData();

    @GET("/digital/EO/GuestUser/GuestBrowsing_en-PR.json")
    Observable<Response<LaunchScreenModel>> getLaunchScreenEnPrData();

    @GET("/digital/EO/GuestUser/GuestBrowsing_es-PR.json")
    Observable<Response<LaunchScreenModel>> getLaunchScreenEsPrData();

    /**
     * The Finnish, German, UK and Irish launch screens come from Mobile/GuestUser, while the North
     * American ones come from EO/GuestUser.
     */
    @GET("/digital/Mobile/GuestUser/GuestBrowsing_fi-fi.json")
    Observable<Response<LaunchScreenModel>> getLaunchScreenFiFIData();

    @GET("/digital/Mobile/GuestUser/GuestBrowsing_en-fi.json")
    Observable<Response<LaunchScreenModel>> getLaunchScreenEnFIData();

    @GET("/digital/Mobile/GuestUser/GuestBrowsing_de-de.json")
    Observable<Response<LaunchScreenModel>> getLaunchScreenDeDEData();

    @GET("/digital/Mobile/GuestUser/GuestBrowsing_en-de.json")
    Observable<Response<LaunchScreenModel>> getLaunchScreenEnDEData();

    @GET("/digital/Mobile/GuestUser/GuestBrowsing_en-GB.json")
    Observable<Response<LaunchScreenModel>> getLaunchScreenEnGBData();

    @GET("/digital/Mobile/GuestUser/GuestBrowsing_en-IE.json")
    Observable<Response<LaunchScreenModel>> getLaunchScreenEnIEData();

    /**************Guest User Checkout Launch Screen*********************/

    @GET("/digital/EO/GuestUser/GuestCheckoutLandingLoyalty.json")
    Observable<Response<LaunchScreenModel>> getGuestLaunchScreenEnglishUSData();

    /**
     * Guest checkout landing screens deserialize into the same LaunchScreenModel as the
     * guest-browsing screens, so a change to that model affects both groups.
     */
    @GET("/digital/EO/GuestUser/GuestCheckoutLandingLoyalty_en-ca.json")
    Observable<Response<LaunchScreenModel>> getGuestLaunchScreenEnglishCAData();

    @GET("/digital/EO/GuestUser/GuestCheckoutLandingLoyalty_fr-ca.json")
    Observable<Response<LaunchScreenModel>> getGuestLaunchScreenFrenchCAData();

    @GET("/digital/EO/GuestUser/GuestCheckoutLandingLoyalty_en-pr.json")
    Observable<Response<LaunchScreenModel>> getGuestLaunchScreenEnPrData();

    @GET("/digital/EO/GuestUser/GuestCheckoutLandingLoyalty_es-pr.json")
    Observable<Response<LaunchScreenModel>> getGuestLaunchScreenEsPrData();

    @GET("/digital/Mobile/GuestUser/GuestCheckoutLandingLoyalty_fi-FI.json")
    Observable<Response<LaunchScreenModel>> getGuestLaunchScreenFiFIData();

    @GET("/digital/Mobile/GuestUser/GuestCheckoutLandingLoyalty_en-FI.json")
    Observable<Response<LaunchScreenModel>> getGuestLaunchScreenEnFIData();

    @GET("/digital/Mobile/GuestUser/GuestCheckoutLandingLoyalty_de-DE.json")
    Observable<Response<LaunchScreenModel>> getGuestLaunchScreenDeDEData();

    @GET("/digital/Mobile/GuestUser/GuestCheckoutLandingLoyalty_en-DE.json")
    Observable<Response<LaunchScreenModel>> getGuestLaunchScreenEnDEData();

    @GET("/digital/Mobile/GuestUser/GuestCheckoutLandingLoyalty_en-GB.json")
    Observable<Response<LaunchScreenModel>> getGuestLaunchScreenEnGBData();

    @GET("/digital/Mobile/GuestUser/GuestCheckoutLandingLoyalty_en-IE.json")
    Observable<Response<LaunchScreenModel>> getGuestLaunchScreenEnIEData();


    /************* GO PRO Disclaimers *********************/

    @GET("/digital/Disclaimers/cartdisclaimers.json")
    Observable<Response<GoProDisclamier>> getGoProDisclaimer();

    /**
     * Although it sits under the GO PRO heading, this fetches a separate sodium warning file into
     * WarningResponse.
     */
    @GET("/digital/Disclaimers/sodiumWarning.json")
    Observable<Response<WarningResponse>> getWarningData();

    /**
     * This path is identical to the English Canada one below, so both methods always return the
     * same content; only French Canada has its own curbside file.
     */
    @GET("/digital/Disclaimers/curbSideConfig.json")
    Observable<Response<CurbsideConfigurationModel>> getCurbsideEnglishUSData();

    @GET("/digital/Disclaimers/curbside_fr.json")
    Observable<Response<CurbsideConfigurationModel>> getCurbsideFrenchCAData();

    @GET("/digital/Disclaimers/curbSideConfig.json")
    Observable<Response<CurbsideConfigurationModel>> getCurbsideEnglishCAData();

    /************* Guest User Disclaimers *********************/

    @GET("/digital/EO/contentspot/guestuserlogin.json")
    Observable<Response<GuestUserDialogModel>> getGuestUserDialogLogin();
    /***************** Sign Up Content Spot*******************/

    @GET("/digital/EO/contentspot/content_spot.json")
    Observable<Response<SignUpContent>> getSignUpContentData();

    /***************** MW error mapping *******************/
    @GET("/digital/Mobile/Errors/{locale}/errorMapping.json")
    Observable<Response<MwErrorMapping>> getMwErrorMapping(@Path("locale") String locale);

}
