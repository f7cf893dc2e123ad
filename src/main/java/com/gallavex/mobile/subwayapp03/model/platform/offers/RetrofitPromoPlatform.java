/*
 * Loads promotions by asking Adobe Target for content at seven mbox locations, treating each
 * returned string as a URL and fetching the JSON there through Retrofit. getPromotions starts a
 * Target prefetch, then returns a cold Observable. On subscription, loadLocationRequests sends all
 * location requests with one shared callback. That callback feeds each answer into the stream and
 * completes it after as many answers as promoMBoxProd has entries. The overridden hooks supply
 * timeouts, interceptors, the RxJava call adapter, Gson conversion and the base URL to
 * BaseRetrofitPlatform.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers;

import android.app.Application;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Target;
import com.adobe.marketing.mobile.TargetParameters;
import com.adobe.marketing.mobile.TargetPrefetch;
import com.adobe.marketing.mobile.TargetRequest;
import com.quantummetric.instrument.QuantumMetric;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.BaseRetrofitPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.interceptors.AcceptLanguageHeaderInterceptor;
import com.gallavex.mobile.subwayapp03.model.platform.interceptors.SocketTimeoutCatcherInterceptor;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MboxParam;
import com.gallavex.mobile.subwayapp03.model.platform.offers.api.PromoApi;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.response.PromoResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.CartUtils;
import app.util.StringUtils;

import logging.Logger;

import rx.functions.Func1;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitPromoPlatform extends BaseRetrofitPlatform<PromoApi> implements PromoPlatform {

    private final Session session;
    private final Storage storage;

    /**
     * Used only for log labels and as the answer count that ends a round. Its length must equal
     * the number of requests loadLocationRequests sends (seven here), or the stream completes too
     * early or never.
     */
    private String[] promoMBoxProd = {"MBOX-MOB-WEB-01",
                                        "MBOX-MOB-WEB-02",
                                        "MBOX-MOB-WEB-03",
                                        "MBOX-MOB-WEB-04",
                                        "MBOX-MOB-WEB-05",
                                        "MBOX-MOB-WEB-06",
                                        "MBOX-MOB-WEB-07"};

    private String[] promoMBoxDEV = {"MBOX-MOB-WEB-DEV-01",
            "MBOX-MOB-WEB-DEV-02",
            "MBOX-MOB-WEB-DEV-03",
            "MBOX-MOB-WEB-DEV-04",
            "MBOX-MOB-WEB-DEV-05",
            "MBOX-MOB-WEB-DEV-06",
            "MBOX-MOB-WEB-DEV-07"};

    /**
     * PromoApi.class is handed to the base class along with the application. Storage supplies the
     * mbox parameters for every Target request and prefetch.
     */
    public RetrofitPromoPlatform(Application application, Session session, Storage storage) {
        super(PromoApi.class, application);
        this.session = session;
        this.storage = storage;
    }

    @Override
    public OkHttpClient.Builder provideHttpClientConfiguration(OkHttpClient.Builder builder) {
        // The same 20-second limit applies to connecting, reading and writing each promo JSON
        // request.
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.connectTimeout(20, TimeUnit.SECONDS);

        return builder;
    }

    @Override
    public void providerCallAdapters(List<CallAdapter.Factory> callAdapterFactories) {
        // Lets PromoApi methods return rx Observables instead of Retrofit Calls.
        callAdapterFactories.add(RxJavaCallAdapterFactory.create());
    }

    @Override
    public void provideNetworkInterceptors(List<Interceptor> networkInterceptors) {
        // OkHttp runs network interceptors in the order added. So the Accept-Language header is
        // set before the QuantumMetric interceptor sees the request, and the timeout catcher sits
        // nearest the socket.
        networkInterceptors.add(new AcceptLanguageHeaderInterceptor());
        networkInterceptors.add(QuantumMetric.getOkHttp3Interceptor());
        networkInterceptors.add(new SocketTimeoutCatcherInterceptor());
    }

    @Override
    public void provideConverterFactories(List<Converter.Factory> converterFactories) {
        // Gson turns each response body into a PromoResponse.
        converterFactories.add(GsonConverterFactory.create());
    }

    @Override
    public String provideBaseUrl() {
        // Matters only for relative URLs: getPromoJson passes its address through @Url, and an
        // absolute one replaces this base.
        return mApplication.getString(R.string.subwayMediaBaseUrl);
    }

    @Override
    public Observable<PromoResponse> getPromoJson(String url) {
        // No fallback here; getPromotionsForMbox adds its own error handling per URL.
        return getApi().getPromoJson(url);
    }

    /**
     * Builds one Target request with pageName used as both page name and page section. Every
     * request built with the same callback reports to that one callback. The default content
     * string from resources is what Target returns for a location it has no content for.
     */
    private TargetRequest getLocationRequest(String locationId, String pageName, AdobeCallback<String> callback) {
        MboxParam mboxParams = new MboxParam.MboxParamBuilder(this.mApplication, storage)
                .prepareStorageBasedParams(false)
                .pageName(pageName).pageSection(pageName)
                .build();

        TargetParameters defaultParameters = new TargetParameters.Builder(mboxParams.getMboxParams())
                .build();
        return new TargetRequest(locationId, defaultParameters,
                mApplication.getString(R.string.adobeTargetRequestDefaultContent), callback);
    }

    /**
     * One result list is created per call of this method, not per subscription, so every
     * subscription to the returned Observable appends to that same list.
     */
    private Observable<List<AdobePromotion>> getPromotionsForMbox() {
        // Each round collects into its own list: the home and the deals tab load at once, and one
        // shared list gave each round the other's promotions as well.
        ArrayList<AdobePromotion> adobePromotions = new ArrayList<>();

        String [] promoMBoxArray = promoMBoxProd;

        // Nothing is sent until subscription: create runs loadLocationRequests at that point, and
        // the subscriber is then fed only from Target's callback.
        return Observable.<String>create(
                    simpleSubscriber -> loadLocationRequests(new AdobeCallback<String>() {
                        private int roundIndex = 0;

                        @Override
                        public synchronized void call(String s) {
                            // roundIndex names the location by arrival order, which may not match
                            // the location that actually answered.
                            Logger.log("Promotion json url for MBox [%s] [%s]", promoMBoxArray[roundIndex], s);
                            simpleSubscriber.onNext(s);

                            // completes once every mbox location has answered
                            if (++roundIndex == promoMBoxArray.length) {
                                roundIndex = 0;
                                simpleSubscriber.onCompleted();
                            }
                        }
                    }))
                    .flatMap(new Func1<String, Observable<PromoResponse>>() {
                        @Override
                        public Observable<PromoResponse> call(String s) {
                            // A failed fetch becomes a freshly constructed PromoResponse, so one
                            // bad location cannot error the whole stream. flatMap merges the
                            // fetches, so responses may come out in a different order than the
                            // URLs arrived.
                            return getPromoJson(s)
                                    .onErrorResumeNext(new Func1<Throwable, Observable<? extends PromoResponse>>() {
                                        @Override
                                        public Observable<PromoResponse> call(Throwable throwable) {
                                            return Observable.just(new PromoResponse());
                                        }
                                    });
                        }
                    })
                    .toList()
                .flatMapIterable(
                    new Func1<List<PromoResponse>, Iterable<PromoResponse>>() {
                        @Override
                        public Iterable<PromoResponse> call(List<PromoResponse> promoResponses) {
                            // toList holds everything until every fetch has finished and the
                            // create stream has completed. The responses are then re-emitted one
                            // at a time.
                            return promoResponses;
                        }
                    })
                .map(
                    new Func1<PromoResponse, List<AdobePromotion>>() {
                        @Override
                        public List<AdobePromotion> call(PromoResponse promoResponse) {
                            // PromoResponse is added with addAll, so it is itself a collection of
                            // AdobePromotion. The same list instance is emitted each time:
                            // responses with 2, 0 and 3 promotions give three emissions of one
                            // list that ends with 5 items, so a subscriber that keeps a reference
                            // sees later additions.
                            adobePromotions.addAll(promoResponse);
                            return adobePromotions;
                        }
                    });
    }


    /**
     * The seven location ids here match promoMBoxProd entry for entry. All are sent in one batch
     * and answer through the single shared callback.
     */
    private void loadLocationRequests(AdobeCallback<String> callback) {
        List<TargetRequest> targetRequestList = new ArrayList<>();

        targetRequestList.add(getLocationRequest("MBOX-MOB-WEB-01", "dashboard", callback));
        targetRequestList.add(getLocationRequest("MBOX-MOB-WEB-02", "dashboard", callback));
        targetRequestList.add(getLocationRequest("MBOX-MOB-WEB-03", "dashboard", callback));
        targetRequestList.add(getLocationRequest("MBOX-MOB-WEB-04", "dashboard", callback));
        targetRequestList.add(getLocationRequest("MBOX-MOB-WEB-05", "dashboard", callback));
        targetRequestList.add(getLocationRequest("MBOX-MOB-WEB-06", "dashboard", callback));
        targetRequestList.add(getLocationRequest("MBOX-MOB-WEB-07", "dashboard", callback));

        Target.retrieveLocationContent(targetRequestList, null);
    }

    /**
     * Asks Target to prefetch the same seven locations with dashboard page parameters. The outcome
     * is only logged, and nothing in this class waits for it.
     */
    private void prefetchContents() {
        List<TargetPrefetch> prefetches = new ArrayList<>();

        MboxParam mboxParams = new MboxParam.MboxParamBuilder(this.mApplication, storage)
                .prepareStorageBasedParams(false)
                .pageName("dashboard").pageSection("dashboard")
                .build();

        TargetParameters defaultParameters = new TargetParameters.Builder(mboxParams.getMboxParams()).build();

        // Tier values are added only when a tier level is stored. They go to the prefetch only,
        // not to the location requests built by getLocationRequest.
        if(!StringUtils.isNullOrEmpty(storage.getTierLevelForAnalytics())) {
            defaultParameters.getParameters().put("fwhtrk.user.tierLevel", storage.getTierLevelForAnalytics());
            defaultParameters.getParameters().put("fwhtrk.user.tierCode", CartUtils.getTierPoints(storage));
        }
        prefetches.add(new TargetPrefetch("MBOX-MOB-WEB-01", defaultParameters));
        prefetches.add(new TargetPrefetch("MBOX-MOB-WEB-02", defaultParameters));
        prefetches.add(new TargetPrefetch("MBOX-MOB-WEB-03", defaultParameters));
        prefetches.add(new TargetPrefetch("MBOX-MOB-WEB-04", defaultParameters));
        prefetches.add(new TargetPrefetch("MBOX-MOB-WEB-05", defaultParameters));
        prefetches.add(new TargetPrefetch("MBOX-MOB-WEB-06", defaultParameters));
        prefetches.add(new TargetPrefetch("MBOX-MOB-WEB-07", defaultParameters));

        Target.prefetchContent(prefetches, new HashMap<>(), new AdobeCallback<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // A false result is ignored without logging.
                if (aBoolean) {
                    Logger.log("Adobe Prefetch: Contents pre-fetched");
                }
            }
        });
    }

    @Override
    public Observable<List<AdobePromotion>> getPromotions() {
        // The prefetch starts on every call, before the returned Observable is even subscribed.
        // The location requests sent on subscription do not wait for it to finish.
        prefetchContents();
        return getPromotionsForMbox();
    }

}
