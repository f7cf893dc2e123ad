/*
 * Fetches remote JSON configuration for several app screens in two steps. First, an Adobe Target
 * location request returns a path string. Then a Retrofit API call, using the Gson converter and
 * RxJava adapter registered below, downloads the JSON at that path and parses it. Each public
 * getter wraps both steps in an rx Observable: most start the Target request through a private
 * load method whose callback emits the path, while three build the request inline and read the
 * result from a one-element array. In every getter but the upsell one, failures become a single
 * null emission instead of an error.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest;

import android.app.Application;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Target;
import com.adobe.marketing.mobile.TargetParameters;
import com.adobe.marketing.mobile.TargetRequest;
import com.quantummetric.instrument.QuantumMetric;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.BaseRetrofitPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.interceptors.AcceptLanguageHeaderInterceptor;
import com.gallavex.mobile.subwayapp03.model.platform.interceptors.SocketTimeoutCatcherInterceptor;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.api.MBoxABTestJsonApi;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.CheckoutBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.CustomizerBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.DashboardBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.DashboardStoreConfirmationBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.GuestChekoutBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.LoyaltyCampaignBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.ProductDetailBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.StoreLocatorBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.SubwayMerchBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.UpsellModel;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.UpsellModelBoxResponse;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig.NewPromoModalWindow;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardsConfig;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.StringUtils;

import logging.Logger;

import rx.functions.Func1;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements MBoxABTestPlatform on top of BaseRetrofitPlatform, supplying the overrides for HTTP
 * client timeouts, interceptors, call adapters, converters and the base URL; mApplication and
 * getApi() used throughout are inherited from the base class.
 */
public class RetrofitMBoxJsonPlatform extends BaseRetrofitPlatform<MBoxABTestJsonApi> implements MBoxABTestPlatform {

    public static final String PROFILE_LANGUAGE_KEY = "a.profile_language";
    private final SimpleDateFormat LOCAL_TIME_FORMATTER = new SimpleDateFormat("MM-dd-yy|HH-mm");
    private final Session session;
    private final Storage storage;
    /**
     * Shared across calls of getUpsellModelMbox: each call clears it and every emission of that
     * chain appends to and returns this same instance, so a list a subscriber already holds is
     * changed by later calls.
     */
    private ArrayList<UpsellModel> upsellModelList = new ArrayList<>();

    public RetrofitMBoxJsonPlatform(Application application, Session session,
                                    Storage storage) {
        // Passes the API interface type and the application to the base platform; storage is kept
        // for Target parameters and the visitor ID.
        super(MBoxABTestJsonApi.class, application);
        this.session = session;
        this.storage = storage;
    }

    // Builds a Target request for the given mbox, using storage-based profile parameters and page name/section
    private TargetRequest getLocationRequest(String mBoxName, boolean inputContentProfileParamsOverride, String pageName, AdobeCallback<String> callback) {
        // The same pageName value fills both page name and page section; prepareStorageBasedParams
        // reads profile values from storage with the override flag passed through, and among
        // callers of this method only loadUpsellModelRequests passes true.
        MboxParam mboxParam = new MboxParam.MboxParamBuilder(mApplication, storage)
                .prepareStorageBasedParams(inputContentProfileParamsOverride)
                .pageName(pageName)
                .pageSection(pageName)
                .build();

        TargetParameters targetParameters = new TargetParameters.Builder(mboxParam.getMboxParams()).build();
        // The string resource is supplied as the request's default content, and the callback is
        // what receives the returned content string for this mbox.
        return new TargetRequest(mBoxName, targetParameters, mApplication.getString(R.string.adobeTargetRequestDefaultContent), callback);
    }

    @Override
    public Observable<CustomizerBox> getCustomizerJsonForMBox() {
        final List<TargetRequest> requests = new ArrayList<>();
        // One-element array used as a mutable holder, because a local captured by the lambda below
        // must be effectively final and cannot be reassigned.
        final String[] output = new String[1];
        final TargetRequest m012Request = new TargetRequest("mboxCustomizer_1",
                null,
                mApplication.getString(R.string.adobeTargetRequestDefaultContent),
                s -> {
                    // Stores the returned content in output[0], where the observable below reads
                    // it as the path to fetch.
                    Logger.log("CUSTOMIZER json url for mbox [%s] [%s]", "mboxCustomizer_1", s);
                    output[0] = s;
                });
        requests.add(m012Request);

        return Observable
                .<String>unsafeCreate(subscriber -> {
                    Target.retrieveLocationContent(requests, null);
                    subscriber.onNext(output[0]);
                    subscriber.onCompleted();
                })
                .flatMap(s ->
                        getCustomizerJson(s))
                .onErrorResumeNext(throwable ->
                       Observable.just(null)
                )
                .map(item -> {
                    return item;
                });
    }

    @Override
    public Observable<DashboardBox> getDashboardJsonForMBox() {
        return Observable
                .<String>create(subscriber -> {
                    loadDashboardMboxRequests(s -> {
                        Logger.log("Dashboard json url for mbox [%s] [%s]", "mboxDash_1", s);
                        subscriber.onNext(s);
                        subscriber.onCompleted();
                    });
                })
                .flatMap(s -> {
                    return getDashboardJson(s);
                })
                .onErrorResumeNext(throwable -> {
                    return Observable.just(null);
                })
                .map(item -> {
                    return item;
                });
    }

    @Override
    public Observable<DashboardStoreConfirmationBox> getDashboardStoreForMbox() {
        return Observable
                .<String>create(subscriber -> {
                    loadStoreConfirmationRequests(s -> {
                        Logger.log("getStoreJsonForMBox json url for mbox [%s] [%s]", "mboxRestaurantConfirmation_1", s);
                        subscriber.onNext(s);
                        subscriber.onCompleted();
                    });
                })
                .flatMap(s -> {
                    // A null or empty path short-circuits to a null item without any HTTP call.
                    // For example, if Target hands back "" the subscriber receives null.
                    if(StringUtils.isNullOrEmpty(s)) {
                        return Observable.just(null);
                    }
                    return getDashboardStoreJson(s);
                })
                .onErrorResumeNext(throwable -> {
                    return Observable.just(null);
                })
                .map(item -> {
                    return item;
                });
    }

    @Override
    public Observable<CardsConfig> getDealsCardConfigJsonForMbox() {
        return Observable
                .<String>create(subscriber -> {
                    loadDealsCardConfigRequests(s -> {
                        Logger.log("DealsCardConfig json url for mbox [%s] [%s]", "MBOX-CARD-CONFIG", s);
                        subscriber.onNext(s);
                        subscriber.onCompleted();
                    });
                })
                .flatMap(s -> {
                    // The inner fallback turns an HTTP or parse failure into a freshly constructed
                    // CardsConfig, so subscribers get a default object; the outer null fallback
                    // then covers only failures outside this fetch, such as in the Target step.
                    return getDealsCardConfigJson(s)
                            .onErrorResumeNext(new Func1<Throwable, Observable<? extends CardsConfig>>() {
                                @Override
                                public Observable<? extends CardsConfig> call(Throwable throwable) {
                                    return Observable.just(new CardsConfig());
                                }
                            });
                })
                .onErrorResumeNext(throwable -> {
                    return Observable.just(null);
                })
                .map(item -> {
                    return item;
                });
    }

    @Override
    public Observable<NewPromoModalWindow> getFullScreenPromoModalJsonForMBox() {
        return Observable
                .<String>create(subscriber -> {
                    loadFullScreenPromoModalRequests(s -> {
                        Logger.log("FullScreenPromoModal json url for mbox [%s] [%s]", "MBOX-MOB-WEB-LAUNCH-PROMO", s);
                        subscriber.onNext(s);
                        subscriber.onCompleted();
                    });
                })
                .flatMap(s -> {
                    // Downloads the promo modal JSON at the path from Target; failures fall
                    // through to the null emission below.
                    return getFullScreenPromoModalJson(s);
                })
                .onErrorResumeNext(throwable -> {
                    return Observable.just(null);
                })
                .map(item -> {
                    return item;
                });
    }


    @Override
    public Observable<LoyaltyCampaignBox> getLoyaltyCampaignJsonForMBox() {
        return Observable
                .<String>create(subscriber -> {
                    loadLoyaltyCampaignRequests(s -> {
                        Logger.log("getLoyaltyCampaignJsonForMBox json url for mbox [%s] [%s]", "mboxLoyaltyConfig_1", s);
                        subscriber.onNext(s);
                        subscriber.onCompleted();
                    });
                })
                .flatMap(s -> {
                    // Same short-circuit as the store confirmation getter: a null or empty path
                    // yields null and skips the network request.
                    if(StringUtils.isNullOrEmpty(s)) {
                        return Observable.just(null);
                    }
                    return getLoyaltyJson(s);
                })
                .onErrorResumeNext(throwable -> {
                    return Observable.just(null);
                })
                .map(item -> {
                    return item;
                });
    }

    @Override
    public Observable<ProductDetailBox> getProductDetailJsonForMBox() {
        final List<TargetRequest> requests = new ArrayList<>();
        // Parameters come from storage alone, with the override flag false and no page name or
        // section, unlike requests built through getLocationRequest.
        final MboxParam mboxParam = new MboxParam.MboxParamBuilder(
                mApplication,
                storage)
                .prepareStorageBasedParams(false).build();

        final TargetParameters targetParameters = new TargetParameters.Builder(mboxParam.getMboxParams()).build();
        final String[] output = new String[1];
        // This inline request carries the storage-based parameters, whereas the customizer and
        // store locator requests pass null parameters.
        final TargetRequest m010Request = new TargetRequest("mboxPDP_1",
                targetParameters,
                mApplication.getString(R.string.adobeTargetRequestDefaultContent),
                s -> {
                    Logger.log("PDP json url for mbox [%s] [%s]", "mboxPDP_1", s);
                    output[0] = s;
                });
        requests.add(m010Request);

        return Observable
                .<String>unsafeCreate(subscriber -> {
                    // As in the customizer getter, emits whatever output[0] holds right after the
                    // request is sent.
                    Target.retrieveLocationContent(requests, null);
                    subscriber.onNext(output[0]);
                    subscriber.onCompleted();
                })
                .flatMap(s ->
                        getPDPJson(s))
                .onErrorResumeNext(throwable ->
                        Observable.just(null)
                )
                .map(item -> {
                    return item;
                });
    }

    @Override
    public Observable<StoreLocatorBox> getStoreLocatorBox() {
        final List<TargetRequest> requests = new ArrayList<>();
        final String[] output = new String[1];
        // Sent with null parameters, so no storage-based profile values accompany this request.
        final TargetRequest m010Request = new TargetRequest("mboxLocator_1",
                null,
                mApplication.getString(R.string.adobeTargetRequestDefaultContent),
                s -> {
                    Logger.log("Store locator json url for mbox [%s] [%s]", "mboxLocator_1", s);
                    output[0] = s;
                });
        requests.add(m010Request);

        return Observable
                .<String>unsafeCreate(subscriber -> {
                    // Emits output[0] as it stands once the request has been sent; errors further
                    // down are replaced by null.
                    Target.retrieveLocationContent(requests, null);
                    subscriber.onNext(output[0]);
                    subscriber.onCompleted();
                })
                .flatMap(s ->
                        getStoreLocatorJson(s))
                .onErrorResumeNext(throwable ->
                        Observable.just(null)
                )
                .map(item -> {
                    return item;
                });
    }

    @Override
    public Observable<List<SubwayMerchBox>> getSubwayMerchJsonForMBox() {
        return Observable
                .<String>create(subscriber -> {
                    // Page name for this request is set inside loadSubwauMerchMboxRequests; the
                    // fetched JSON is parsed into a list of merch boxes.
                    loadSubwauMerchMboxRequests(s -> {
                        Logger.log("SubwayMerch json url for mbox [%s] [%s]", "mboxRewards_subMerch", s);
                        subscriber.onNext(s);
                        subscriber.onCompleted();
                    });
                })
                .flatMap(s -> getSubwayMerchJson(s))
                .onErrorResumeNext(throwable -> Observable.just(null))
                .map(item -> {
                    return item;
                });
    }

    @Override
    public Observable<List<UpsellModel>> getUpsellModelMbox() {
        // The clear happens when this method is called, before anything subscribes, not when the
        // returned Observable is subscribed.
        upsellModelList.clear();
        return Observable
                .<String>create(subscriber -> {
                    loadUpsellModelRequests(s -> {
                        Logger.log("getUpsellModelMbox json url for mbox [%s] [%s]", "mboxPDP_popup", s);
                        subscriber.onNext(s);
                        subscriber.onCompleted();
                    });
                })
                // Collected results are accumulated into upsellModelList
                .flatMap(s -> getUpsellModelJson(s)
                        .onErrorResumeNext(throwable -> Observable.just(new UpsellModelBoxResponse()))
                        .toList()
                        .flatMapIterable(o -> o)
                        .map(o -> {
                            // Unchecked cast of each gathered list; the shared list is returned,
                            // not a copy. For example, one fetched list of 3 models gives one
                            // emission of upsellModelList holding 3 entries.
                            upsellModelList.addAll((Collection<UpsellModel>) o);
                            return upsellModelList;
                        }));
    }

    @Override
    public OkHttpClient.Builder provideHttpClientConfiguration(OkHttpClient.Builder builder) {
        // The 20-second limit is set separately for read, write and connect; each applies to its
        // own phase, so a request is not capped at 20 seconds in total.
        final int requestTimeOutInSeconds = 20;
        builder.readTimeout(requestTimeOutInSeconds, TimeUnit.SECONDS)
                .writeTimeout(requestTimeOutInSeconds, TimeUnit.SECONDS)
                .connectTimeout(requestTimeOutInSeconds, TimeUnit.SECONDS);

        // Returns the same builder it received, now carrying the three timeouts.
        return builder;
    }

    @Override
    public void provideNetworkInterceptors(List<Interceptor> interceptors) {
        // Appends to the caller's list, keeping any entries already there, in this order: the
        // Accept-Language interceptor, the Quantum Metric OkHttp interceptor, then the socket
        // timeout catcher.
        interceptors.add(new AcceptLanguageHeaderInterceptor());
        interceptors.add(QuantumMetric.getOkHttp3Interceptor());
        interceptors.add(new SocketTimeoutCatcherInterceptor());
    }

    private Observable<CheckoutBox> getCheckoutJson(String path) {
        // Each private fetch below hands the Target-provided path string straight to the matching
        // Retrofit API method and returns its Observable unchanged.
        return getApi().getCheckoutJson(path);
    }

    private Observable<CustomizerBox> getCustomizerJson(String path) {
        return getApi().getCustomizerJson(path);
    }

    private Observable<DashboardBox> getDashboardJson(String path) {
        return getApi().getDashboardJson(path);
    }

    private Observable<DashboardStoreConfirmationBox> getDashboardStoreJson(String path) {
        return getApi().getDashboardStoreJson(path);
    }

    private Observable<CardsConfig> getDealsCardConfigJson(String path) {
        return getApi().getDealsCardConfigJson(path);
    }

    private Observable<NewPromoModalWindow> getFullScreenPromoModalJson(String path) {
        return getApi().getFullScreenPromoModalJson(path);
    }

    private Observable<GuestChekoutBox> getGuestCheckoutJson(String path) {
        return getApi().getGuestCheckoutModalJson(path);
    }

    private Observable<LoyaltyCampaignBox> getLoyaltyJson(String path) {
        return getApi().getLoyaltyJson(path);
    }

    private Observable<ProductDetailBox> getPDPJson(String path) {
        return getApi().getPDPJson(path);
    }

    private Observable<StoreLocatorBox> getStoreLocatorJson(String path) {
        return getApi().getStoreLocatorBoxJson(path);
    }

    private Observable<List<SubwayMerchBox>> getSubwayMerchJson(String path) {
        return getApi().getSubwayMerchJson(path);
    }

    private Observable<List<UpsellModel>> getUpsellModelJson(String path) {
        return getApi().getUpsellModelJson(path);
    }

    //region Activity loaders

    private void loadDashboardMboxRequests(AdobeCallback<String> callback) {
        // Each load method sends a one-request list to Target; the callback passed in by a public
        // getter receives the content, which that getter treats as the JSON path.
        final List<TargetRequest> requests = new ArrayList<>();

        // Dashboard requests use "dashboard" as page name and section, with the storage override
        // flag off.
        requests.add(getLocationRequest(
                "mboxDash_1",
                false,
                "dashboard",
                callback));

        Target.retrieveLocationContent(requests, null);
    }

    private void loadDealsCardConfigRequests(AdobeCallback<String> callback) {
        final List<TargetRequest> requests = new ArrayList<>();

        // The card config request also reports the dashboard page.
        requests.add(getLocationRequest(
                "MBOX-CARD-CONFIG",
                false,
                "dashboard",
                callback));

        Target.retrieveLocationContent(requests, null);
    }

    private void loadFullScreenPromoModalRequests(AdobeCallback<String> callback) {
        final List<TargetRequest> requests = new ArrayList<>();

        requests.add(getLocationRequest(
                "MBOX-MOB-WEB-LAUNCH-PROMO",
                false,
                "dashboard",
                callback));

        Target.retrieveLocationContent(requests, null);
    }

    private void loadLocationRequests(AdobeCallback<String> callback) {
        final List<TargetRequest> requests = new ArrayList<>();

        // Reports the "order summary" page for the checkout mbox.
        requests.add(getLocationRequest(
                "mboxCheckoutPage_1",
                false,
                "order summary",
                callback));

        Target.retrieveLocationContent(requests, null);
    }

    private void loadLoyaltyCampaignRequests(AdobeCallback<String> callback) {
        final List<TargetRequest> requests = new ArrayList<>();

        requests.add(getLocationRequest(
                "mboxLoyaltyConfig_1",
                false,
                "dashboard",
                callback));

        Target.retrieveLocationContent(requests, null);
    }

    private void loadMIAMMBoxRequests(AdobeCallback<String> callback) {
        final List<TargetRequest> requests = new ArrayList<>();

        requests.add(getLocationRequest(
                "mboxUpsellMIAM_1",
                false,
                "dashboard",
                callback));

        Target.retrieveLocationContent(requests, null);
    }

    private void loadStoreConfirmationRequests(AdobeCallback<String> callback) {
        final List<TargetRequest> requests = new ArrayList<>();

        // The store confirmation request reports the dashboard page as well.
        requests.add(getLocationRequest(
                "mboxRestaurantConfirmation_1",
                false,
                "dashboard",
                callback));

        Target.retrieveLocationContent(requests, null);
    }

    private void loadSubwauMerchMboxRequests(AdobeCallback<String> callback) {
        final List<TargetRequest> requests = new ArrayList<>();

        requests.add(getLocationRequest(
                "mboxRewards_subMerch",
                false,
                "subway Merch",
                callback));

        Target.retrieveLocationContent(requests, null);
    }

    private void loadUpsellModelRequests(AdobeCallback<String> callback) {
        final List<TargetRequest> requests = new ArrayList<>();

        // The only load method that passes true for the storage override flag, with the upsell
        // modal page name used as both page name and section.
        requests.add(getLocationRequest(
                "mboxPDP_popup",
                true,
                "product page upsell modal",
                callback));

        Target.retrieveLocationContent(requests, null);
    }

    //endregion

    @Override
    public void providerCallAdapters(List<CallAdapter.Factory> factories) {
        // Lets the Retrofit API methods return rx Observables, which every fetch above relies on.
        factories.add(RxJavaCallAdapterFactory.create());
    }

    @Override
    public void provideConverterFactories(List<Converter.Factory> factories) {
        // Gson turns response bodies into the box and config objects that the getters emit.
        factories.add(GsonConverterFactory.create());
    }

    @Override
    public String provideBaseUrl() {
        // The base URL is read from a string resource, so the host for all JSON fetches depends on
        // the app's resource configuration.
        return mApplication.getString(R.string.subwayMediaBaseUrl);
    }

    public String getVisitorId() {
        String adobeExperienceCloudID = storage.getAdobeExperienceCloudID();
        // Returns an empty string rather than null when storage has no stored Experience Cloud ID.
        return adobeExperienceCloudID == null ? "" : adobeExperienceCloudID;
    }
}
