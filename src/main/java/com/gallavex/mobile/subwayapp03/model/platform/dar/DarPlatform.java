package com.gallavex.mobile.subwayapp03.model.platform.dar;

import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.contentspot.SignUpContent;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.curbside.CurbsideConfigurationModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.gopro.GoProDisclamier;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.guest.GuestUserDialogModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LaunchScreenModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LoyaltyOnboarding;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.mwerrors.MwErrorMapping;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response.WarningResponse;

import gl.d_2;

import java.util.Locale;

/**
 * Remote content source; each locale variant is its own method rather than a parameter, except
 * loyalty onboarding and error mapping.
 */
public interface DarPlatform {
    d_2<CurbsideConfigurationModel> getCurbsideEnCaData();

    d_2<CurbsideConfigurationModel> getCurbsideEnUsData();

    d_2<CurbsideConfigurationModel> getCurbsideFrCaData();

    d_2<GoProDisclamier> getGoProDisclaimer();

    d_2<LaunchScreenModel> getGuestLaunchScreenDeDEData();

    d_2<LaunchScreenModel> getGuestLaunchScreenEnCaData();

    d_2<LaunchScreenModel> getGuestLaunchScreenEnDEData();

    d_2<LaunchScreenModel> getGuestLaunchScreenEnFIData();

    d_2<LaunchScreenModel> getGuestLaunchScreenEnGBData();

    d_2<LaunchScreenModel> getGuestLaunchScreenEnIEData();

    d_2<LaunchScreenModel> getGuestLaunchScreenEnPrData();

    d_2<LaunchScreenModel> getGuestLaunchScreenEnUsData();

    d_2<LaunchScreenModel> getGuestLaunchScreenEsPrData();

    d_2<LaunchScreenModel> getGuestLaunchScreenFiFIData();

    d_2<LaunchScreenModel> getGuestLaunchScreenFrCaData();

    d_2<GuestUserDialogModel> getGuestUserDialogLogin();

    d_2<LaunchScreenModel> getLaunchScreenDeDEData();

    d_2<LaunchScreenModel> getLaunchScreenEnCaData();

    d_2<LaunchScreenModel> getLaunchScreenEnDEData();

    d_2<LaunchScreenModel> getLaunchScreenEnFIData();

    d_2<LaunchScreenModel> getLaunchScreenEnGBData();

    d_2<LaunchScreenModel> getLaunchScreenEnIEData();

    d_2<LaunchScreenModel> getLaunchScreenEnPrData();

    d_2<LaunchScreenModel> getLaunchScreenEnUsData();

    d_2<LaunchScreenModel> getLaunchScreenEsPrData();

    d_2<LaunchScreenModel> getLaunchScreenFiFIData();

    d_2<LaunchScreenModel> getLaunchScreenFrCaData();

    /**
     * regionTag is a language tag such as "fr-CA"; unknown or empty tags fall back to en-US
     * content.
     */
    d_2<LoyaltyOnboarding> getLoyaltyOnboarding(String regionTag);

    /**
     * Chooses the error mapping from the locale's language and country, falling back to en-US.
     */
    d_2<MwErrorMapping> getMwErrorMapping(Locale regionTag);

    d_2<SignUpContent> getSignUpContentData();

    d_2<WarningResponse> getWarningData();
}
