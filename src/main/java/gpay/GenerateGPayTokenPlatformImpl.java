/*
 * Sends the card details of the add-card step as a multipart POST and hands back the parsed upload
 * response as an Rx Observable. The constructor builds one OkHttp client and one Retrofit service
 * for the instance's lifetime. uploadCardDetails then passes each form part and the target URL to
 * that service and unwraps the HTTP response through BasePlatform.extractResult.
 */
package gpay;

import android.app.Application;

import com.ixrarel.common.candidates.spackle.BasePlatform;
import com.quantummetric.instrument.QuantumMetric;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.interceptors.SocketTimeoutCatcherInterceptor;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.ui.payment.saferpay.GenerateGPayTokenPlatform;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import payment.addcard.UploadResponse;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Posts the card's details as a multipart form to the upload URL of the add-card step (an
 * absolute URL; the client's base URL, the paymentBaseUrl setting, only completes relative ones).
 */
public class GenerateGPayTokenPlatformImpl extends BasePlatform implements GenerateGPayTokenPlatform {

    interface UploadAPI {
        @Multipart
        @POST
        Observable<Response<UploadResponse>> uploadCardDetails(@Url String url,
                                                               @Part("cardNumber") RequestBody cardNumber,
                                                               @Part("cvv") RequestBody cvv,
                                                               @Part("expirationMonth") RequestBody expirationMonth,
                                                               @Part("expirationYear") RequestBody expirationYear,
                                                               @Part("appData") RequestBody appData,
                                                               @Part("name") RequestBody name);
    }

    private final UploadAPI api;
    private final Session session;

    public GenerateGPayTokenPlatformImpl(Application application, Session session) {
        this.session = session;
        // Read, write and connect timeouts are each 20 seconds; application interceptors run in
        // the order added, so the instrumentation interceptor sees each request before
        // SocketTimeoutCatcherInterceptor.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(QuantumMetric.getOkHttp3Interceptor())
                .addInterceptor(new SocketTimeoutCatcherInterceptor())
                .build();
        // Gson converts the response body into UploadResponse and the RxJava adapter lets the
        // service return an Observable; the base URL comes from the paymentBaseUrl string
        // resource.
        this.api = new Retrofit.Builder()
                .baseUrl(application.getString(R.string.paymentBaseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(UploadAPI.class);
    }

    @Override
    public Observable<UploadResponse> uploadCardDetails(RequestBody cardNumber, RequestBody cvv, RequestBody expirationMonth,
                                                        RequestBody expirationYear, RequestBody appData, RequestBody name,
                                                        String url) {
        // The order of arguments differs from the service's: url comes last in this method but
        // first in the service call. extractResult maps each Response to its UploadResponse.
        return api.uploadCardDetails(url, cardNumber, cvv, expirationMonth, expirationYear, appData, name)
                .map(BasePlatform::extractResult);
    }
}
