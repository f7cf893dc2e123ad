/*
 * Implements DarPlatform with a Retrofit service built once in the constructor, forwarding each
 * call to DAR_API and mapping every result through extractResult. Unlike
 * RetrofitAppConfigPlatform, it configures the client directly instead of through
 * BaseRetrofitPlatform hooks, and it sends no auth header. Two methods choose a locale themselves.
 * getLoyaltyOnboarding matches a tag string against a fixed set of per-locale endpoints.
 * getMwErrorMapping turns a Locale into a tag passed to one endpoint. Both fall back to en-US. The
 * rest are one-to-one forwards, some to API methods with longer names, such as English instead of
 * En.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar;

import android.app.Application;
import android.text.TextUtils;

import com.ixrarel.common.candidates.spackle.RetrofitPlatformBase;
import com.quantummetric.instrument.QuantumMetric;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.dar.api.DAR_API;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.contentspot.SignUpContent;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.curbside.CurbsideConfigurationModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.gopro.GoProDisclamier;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.guest.GuestUserDialogModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LaunchScreenModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LoyaltyOnboarding;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.mwerrors.MwErrorMapping;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response.WarningResponse;
import com.gallavex.mobile.subwayapp03.model.platform.interceptors.SocketTimeoutCatcherInterceptor;

import rx.Observable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitDarPlatform extends RetrofitPlatformBase implements DarPlatform {

    private final DAR_API api;

    public RetrofitDarPlatform(Application application) {
        // The base URL comes from the ingrediantSizeUrl string resource. The service is created
        // once and reused for every call, so a changed resource or client setting takes effect
        // only in a new instance. The Gson converter and the RxJava adapter let DAR_API methods
        // return Observables of parsed bodies.
        api = new Retrofit.Builder()
                .baseUrl(application.getString(R.string.ingrediantSizeUrl))
                .client(provideHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(DAR_API.class);
    }

    private OkHttpClient provideHttpClient() {
        // Timeouts are set before the interceptors are added. OkHttp runs application interceptors
        // in the order they are added, so the instrumentation interceptor runs before
        // SocketTimeoutCatcherInterceptor, which sits closer to the network.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        setHttpClientConfiguration(okHttpClientBuilder);
        okHttpClientBuilder.addInterceptor(QuantumMetric.getOkHttp3Interceptor());
        okHttpClientBuilder.addInterceptor(new SocketTimeoutCatcherInterceptor());
        return okHttpClientBuilder.build();
    }

    private void setHttpClientConfiguration(OkHttpClient.Builder client) {
        // These are the same 20-second read, write and connect timeouts as in
        // RetrofitAppConfigPlatform.
        client.readTimeout(20, TimeUnit.SECONDS);
        client.writeTimeout(20, TimeUnit.SECONDS);
        client.connectTimeout(20, TimeUnit.SECONDS);
    }


    @Override
    public Observable<LoyaltyOnboarding> getLoyaltyOnboarding(String regionTag) {

        // Branches are checked top to bottom with equalsIgnoreCase, so "FR-ca" matches fr-CA. The
        // isEmpty test guards each equalsIgnoreCase call against a null tag. Null, empty or
        // unlisted input, such as "es-US", skips every branch and reaches the en-US fallback.
        if (!TextUtils.isEmpty(regionTag) && regionTag.equalsIgnoreCase("fr-CA")) {
            return api.getLoyaltyOnboardingForFrCa().map(RetrofitPlatformBase::extractResult);
        } else if (!TextUtils.isEmpty(regionTag) && regionTag.equalsIgnoreCase("en-CA")) {
            return api.getLoyaltyOnboardingForEnCa().map(RetrofitPlatformBase::extractResult);
        } else if (!TextUtils.isEmpty(regionTag) && regionTag.equalsIgnoreCase("en-US")) {
            return api.getLoyaltyOnboardingForEnUs().map(RetrofitPlatformBase::extractResult);
        } else if (!TextUtils.isEmpty(regionTag) && regionTag.equalsIgnoreCase("en-PR")) {
            return api.getLoyaltyOnboardingForEnPr().map(RetrofitPlatformBase::extractResult);
        } else if (!TextUtils.isEmpty(regionTag) && regionTag.equalsIgnoreCase("es-PR")) {
            return api.getLoyaltyOnboardingForEsPr().map(RetrofitPlatformBase::extractResult);
        } else if (!TextUtils.isEmpty(regionTag) && regionTag.equalsIgnoreCase("en-FI")) {
            return api.getLoyaltyOnboardingForEnFi().map(RetrofitPlatformBase::extractResult);
        } else if (!TextUtils.isEmpty(regionTag) && regionTag.equalsIgnoreCase("fi-FI")) {
            return api.getLoyaltyOnboardingForFiFi().map(RetrofitPlatformBase::extractResult);
        } else if (!TextUtils.isEmpty(regionTag) && regionTag.equalsIgnoreCase("en-GB")) {
            return api.getLoyaltyOnboardingForEnGb().map(RetrofitPlatformBase::extractResult);
        } else if (!TextUtils.isEmpty(regionTag) && regionTag.equalsIgnoreCase("en-IE")) {
            return api.getLoyaltyOnboardingForEnIe().map(RetrofitPlatformBase::extractResult);
        } else if (!TextUtils.isEmpty(regionTag) && regionTag.equalsIgnoreCase("en-DE")) {
            return api.getLoyaltyOnboardingForEnDe().map(RetrofitPlatformBase::extractResult);
        } else if (!TextUtils.isEmpty(regionTag) && regionTag.equalsIgnoreCase("de-DE")) {
            return api.getLoyaltyOnboardingForDeDe().map(RetrofitPlatformBase::extractResult);
        } else {
            // The fallback calls the same endpoint as the explicit en-US branch, so removing that
            // branch would not change any result.
            return api.getLoyaltyOnboardingForEnUs().map(RetrofitPlatformBase::extractResult);
        }
    }

    @Override
    public Observable<MwErrorMapping> getMwErrorMapping(Locale regionTag ) {
        // regionTag must not be null. getCountry returns an empty string for a Locale without a
        // country, and that matches no branch, so such a Locale falls through to en-US.
        String language = regionTag.getLanguage();
        String region = regionTag.getCountry();

        // Unlike getLoyaltyOnboarding, this passes the tag as an argument to a single API method,
        // so adding a locale needs only a new branch.
        if (language.equalsIgnoreCase("fr") && region.equalsIgnoreCase("CA")) {
            return api.getMwErrorMapping("fr-CA").map(RetrofitPlatformBase::extractResult);
        } else if (language.equalsIgnoreCase("en") && region.equalsIgnoreCase("CA")) {
            return api.getMwErrorMapping("en-CA").map(RetrofitPlatformBase::extractResult);
        } else if (language.equalsIgnoreCase("en") && region.equalsIgnoreCase("PR")) {
            return api.getMwErrorMapping("en-PR").map(RetrofitPlatformBase::extractResult);

        } else if (language.equalsIgnoreCase("es") && region.equalsIgnoreCase("PR")) {
            return api.getMwErrorMapping("es-PR").map(RetrofitPlatformBase::extractResult);

        }else if (language.equalsIgnoreCase("en") && region.equalsIgnoreCase("FI")) {
            return api.getMwErrorMapping("en-FI").map(RetrofitPlatformBase::extractResult);

        }else if (language.equalsIgnoreCase("fi") && region.equalsIgnoreCase("FI")) {
            return api.getMwErrorMapping("fi-FI").map(RetrofitPlatformBase::extractResult);

        }else if ( region.equalsIgnoreCase("GB")) {
            return api.getMwErrorMapping("en-GB").map(RetrofitPlatformBase::extractResult);

        }else if ( region.equalsIgnoreCase("IE")) {
            return api.getMwErrorMapping("en-IE").map(RetrofitPlatformBase::extractResult);

        }else if (language.equalsIgnoreCase("en") && region.equalsIgnoreCase("DE")) {
            return api.getMwErrorMapping("en-DE").map(RetrofitPlatformBase::extractResult);

        }else if (language.equalsIgnoreCase("de") && region.equalsIgnoreCase("DE")) {
            return api.getMwErrorMapping("de-DE").map(RetrofitPlatformBase::extractResult);

        }else {
            // Catch-all: for example, es-US and en-AU both request en-US.
            return api.getMwErrorMapping("en-US").map(RetrofitPlatformBase::extractResult);
        }
    }

    @Override
    public Observable<CurbsideConfigurationModel> getCurbsideEnCaData() {
        // Curbside data exists in just three locale variants, with no fallback in this class; the
        // caller chooses one.
        return api.getCurbsideEnglishCAData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<CurbsideConfigurationModel> getCurbsideEnUsData() {
        return api.getCurbsideEnglishUSData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<CurbsideConfigurationModel> getCurbsideFrCaData() {
        return api.getCurbsideFrenchCAData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<GoProDisclamier> getGoProDisclaimer() {
        return api.getGoProDisclaimer().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<LaunchScreenModel> getGuestLaunchScreenDeDEData() {
        // Guest and signed-in launch screens use separate endpoints per locale, and this class
        // does no locale selection for them.
        return api.getGuestLaunchScreenDeDEData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<LaunchScreenModel> getGuestLaunchScreenEnCaData() {
        // The interface's EnCa name maps onto DAR_API's EnglishCA name; EnUs and FrCa map the same
        // way.
        return api.getGuestLaunchScreenEnglishCAData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<LaunchScreenModel> getGuestLaunchScreenEnDEData() {
        return api.getGuestLaunchScreenEnDEData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<LaunchScreenModel> getGuestLaunchScreenEnFIData() {
        return api.getGuestLaunchScreenEnFIData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<LaunchScreenModel> getGuestLaunchScreenEnGBData() {
        return api.getGuestLaunchScreenEnGBData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<LaunchScreenModel> getGuestLaunchScreenEnIEData() {
        return api.getGuestLaunchScreenEnIEData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<LaunchScreenModel> getGuestLaunchScreenEnPrData() {
        return api.getGuestLaunchScreenEnPrData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<LaunchScreenModel> getGuestLaunchScreenEnUsData() {
        return api.getGuestLaunchScreenEnglishUSData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<LaunchScreenModel> getGuestLaunchScreenEsPrData() {
        return api.getGuestLaunchScreenEsPrData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<LaunchScreenModel> getGuestLaunchScreenFiFIData() {
        return api.getGuestLaunchScreenFiFIData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<LaunchScreenModel> getGuestLaunchScreenFrCaData() {
        return api.getGuestLaunchScreenFrenchCAData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<GuestUserDialogModel> getGuestUserDialogLogin() {
        // Takes no locale, so every caller gets the same endpoint.
        return api.getGuestUserDialogLogin().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<LaunchScreenModel> getLaunchScreenDeDEData() {
        return api.getLaunchScreenDeDEData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<LaunchScreenModel> getLaunchScreenEnCaData() {
        return api.getLaunchScreenEnglishCAData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<LaunchScreenModel> getLaunchScreenEnDEData() {
        return api.getLaunchScreenEnDEData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<LaunchScreenModel> getLaunchScreenEnFIData() {
        return api.getLaunchScreenEnFIData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<LaunchScreenModel> getLaunchScreenEnGBData() {
        return api.getLaunchScreenEnGBData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<LaunchScreenModel> getLaunchScreenEnIEData() {
        return api.getLaunchScreenEnIEData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<LaunchScreenModel> getLaunchScreenEnPrData() {
        return api.getLaunchScreenEnPrData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<LaunchScreenModel> getLaunchScreenEnUsData() {
        // Signed-in en-US uses the EnglishUS API method, mirroring the guest variant.
        return api.getLaunchScreenEnglishUSData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<LaunchScreenModel> getLaunchScreenEsPrData() {
        return api.getLaunchScreenEsPrData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<LaunchScreenModel> getLaunchScreenFiFIData() {
        return api.getLaunchScreenFiFIData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<LaunchScreenModel> getLaunchScreenFrCaData() {
        return api.getLaunchScreenFrenchCAData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<SignUpContent> getSignUpContentData() {
        return api.getSignUpContentData().map(RetrofitPlatformBase::extractResult);
    }

    @Override
    public Observable<WarningResponse> getWarningData() {
        // As in every forward here, errors from the call or from extractResult reach the
        // subscriber's onError through map.
        return api.getWarningData().map(RetrofitPlatformBase::extractResult);
    }

}
