/*
 * Contract for fetching remote content as RxJava Observables: curbside configuration, launch
 * screens for signed-in and guest users, a guest login dialog, sign-up content, a GoPro
 * disclaimer, warnings, loyalty onboarding and error mappings. Most locale variants are separate
 * no-argument methods, so the caller picks the locale by choosing the method. Only loyalty
 * onboarding and error mapping take a locale argument and select the variant themselves.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar;

import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.contentspot.SignUpContent;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.curbside.CurbsideConfigurationModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.gopro.GoProDisclamier;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.guest.GuestUserDialogModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LaunchScreenModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LoyaltyOnboarding;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.mwerrors.MwErrorMapping;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response.WarningResponse;

import rx.Observable;

import java.util.Locale;

public interface DarPlatform {
    /**
     * Adding a locale means adding a method here and in every implementing class.
     */
    Observable<CurbsideConfigurationModel> getCurbsideEnCaData();

    Observable<CurbsideConfigurationModel> getCurbsideEnUsData();

    Observable<CurbsideConfigurationModel> getCurbsideFrCaData();

    Observable<GoProDisclamier> getGoProDisclaimer();

    Observable<LaunchScreenModel> getGuestLaunchScreenDeDEData();

    Observable<LaunchScreenModel> getGuestLaunchScreenEnCaData();

    Observable<LaunchScreenModel> getGuestLaunchScreenEnDEData();

    Observable<LaunchScreenModel> getGuestLaunchScreenEnFIData();

    Observable<LaunchScreenModel> getGuestLaunchScreenEnGBData();

    Observable<LaunchScreenModel> getGuestLaunchScreenEnIEData();

    Observable<LaunchScreenModel> getGuestLaunchScreenEnPrData();

    Observable<LaunchScreenModel> getGuestLaunchScreenEnUsData();

    Observable<LaunchScreenModel> getGuestLaunchScreenEsPrData();

    Observable<LaunchScreenModel> getGuestLaunchScreenFiFIData();

    Observable<LaunchScreenModel> getGuestLaunchScreenFrCaData();

    Observable<GuestUserDialogModel> getGuestUserDialogLogin();

    Observable<LaunchScreenModel> getLaunchScreenDeDEData();

    Observable<LaunchScreenModel> getLaunchScreenEnCaData();

    Observable<LaunchScreenModel> getLaunchScreenEnDEData();

    Observable<LaunchScreenModel> getLaunchScreenEnFIData();

    Observable<LaunchScreenModel> getLaunchScreenEnGBData();

    Observable<LaunchScreenModel> getLaunchScreenEnIEData();

    Observable<LaunchScreenModel> getLaunchScreenEnPrData();

    Observable<LaunchScreenModel> getLaunchScreenEnUsData();

    Observable<LaunchScreenModel> getLaunchScreenEsPrData();

    Observable<LaunchScreenModel> getLaunchScreenFiFIData();

    Observable<LaunchScreenModel> getLaunchScreenFrCaData();

    /**
     * Takes a language tag string such as "fr-CA". The implementation matches it
     * case-insensitively and falls back to en-US.
     */
    Observable<LoyaltyOnboarding> getLoyaltyOnboarding(String regionTag);

    /**
     * Takes a Locale rather than a String; the implementation compares its language and country
     * parts separately.
     */
    Observable<MwErrorMapping> getMwErrorMapping(Locale regionTag);

    Observable<SignUpContent> getSignUpContentData();

    Observable<WarningResponse> getWarningData();
}
