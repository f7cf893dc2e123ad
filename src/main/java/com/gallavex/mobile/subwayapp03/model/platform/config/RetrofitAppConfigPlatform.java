/*
 * Fetches app configuration and challenge rewards over Retrofit, giving the base class the URL,
 * 20-second timeouts, an RxJava call adapter, a Gson converter and a header interceptor.
 * getAppConfig sends a bearer token chosen by a flavor switch plus a culture tag resolved from
 * Storage. getChallengRewards sends the current session token instead. Each response Observable is
 * mapped through extractResult.
 */
package com.gallavex.mobile.subwayapp03.model.platform.config;

import android.app.Application;

import com.ixrarel.common.candidates.spackle.RetrofitPlatformBase;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.enums.FlavorEnvironment;
import com.gallavex.mobile.subwayapp03.model.platform.BaseRetrofitPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigAPI;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.object.ChallengeRequest;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.object.ChallengeResponse;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.AppConfig;
import com.gallavex.mobile.subwayapp03.model.platform.interceptors.AppConfigHeaderInterceptor;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.util.LocaleUtils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitAppConfigPlatform extends BaseRetrofitPlatform<AppConfigAPI> implements AppConfigPlatform {
	private final Storage storage;
	private final Session session;

	public RetrofitAppConfigPlatform(Application application, Session session, Storage storage) {
		super(AppConfigAPI.class, application);
		this.session = session;
		this.storage = storage;
	}

	@Override
	public OkHttpClient.Builder provideHttpClientConfiguration(OkHttpClient.Builder client) {
		client.readTimeout(20, TimeUnit.SECONDS);
		client.writeTimeout(20, TimeUnit.SECONDS);
		client.connectTimeout(20, TimeUnit.SECONDS);
		return client;
	}

	public String createAuthHeaderValue() {
		String authValue = "YOUR_DEFAULT_API_TOKEN";
		// The literal "production" uppercases to PRODUCTION, so this switch takes the PRODUCTION
		// branch. valueOf throws IllegalArgumentException if the string names no constant, and
		// flavors in neither group keep the default value.
		switch (FlavorEnvironment.valueOf("production".toUpperCase(Locale.ENGLISH))) {

			case QE:
			case AWSQE:
			case CFAQE:
			case CFAQE1:
			case CFAQE2:
			case QE1:
			case PERF:
			case CFAPE:
			case CFAPE1:
			case CFAPE2:
			case AWSPERF:
				authValue = "YOUR_TEST_API_TOKEN";
				break;
			case PRODUCTION:
			case PRODUCTIONFR:
				authValue ="YOUR_PRODUCTION_API_TOKEN";
				break;
		}
		return "Bearer " + authValue;
	}

	/**
	 * Same flavor selection as createAuthHeaderValue; only the token for the test group differs.
	 */
	public String createAuthHeaderValueForAppVersion() {
		String authValue = "YOUR_DEFAULT_API_TOKEN";
		switch (FlavorEnvironment.valueOf("production".toUpperCase(Locale.ENGLISH))) {

			case QE:
			case AWSQE:
			case CFAQE:
			case CFAQE1:
			case CFAQE2:
			case QE1:
			case PERF:
			case CFAPE:
			case CFAPE1:
			case CFAPE2:
			case AWSPERF:
				authValue = "YOUR_TEST_APP_VERSION_API_TOKEN";
				break;
			case PRODUCTION:
			case PRODUCTIONFR:
				authValue = "YOUR_PRODUCTION_API_TOKEN";
				break;
		}
		return "Bearer " + authValue;
	}


	public String createdynamicAuthHeaderValue() {
		// The token is read when the method is called, so each request carries the current session
		// token. A null token becomes the text "Bearer null" through string concatenation.
		String authValue = session.getSessionToken();
		return "Bearer " + authValue;
	}


	@Override
	public String provideBaseUrl() {
		return mApplication.getString(R.string.appconfigUrl);
	}

	@Override
	public Observable<AppConfig> getAppConfig(){
		// The header and culture are evaluated when this method runs, before any subscription. A
		// later locale change therefore does not affect an Observable that was already returned.
		return getApi().getAppConfig(createAuthHeaderValue(), getCulture()).map(RetrofitPlatformBase::extractResult);
	}

	@Override
	public Observable<ChallengeResponse> getChallengRewards(ChallengeRequest challengeRequest) {
		return getApi().getChallengRewards(createdynamicAuthHeaderValue(), challengeRequest).map(RetrofitPlatformBase::extractResult);
	}

	@Override
	public void providerCallAdapters(List<CallAdapter.Factory> factories) {
		// Calling super first keeps any base-class factories ahead of the RxJava one in the list.
		super.providerCallAdapters(factories);
		factories.add(RxJavaCallAdapterFactory.create());
	}

	@Override
	public void provideConverterFactories(List<Converter.Factory> factories) {
		super.provideConverterFactories(factories);
		factories.add(GsonConverterFactory.create());
	}

	@Override
	public void provideNetworkInterceptors(List<Interceptor> networkInterceptors) {
		super.provideNetworkInterceptors(networkInterceptors);
		// Registered as a network interceptor, so OkHttp runs it only for requests that reach the
		// network, after the application interceptors.
		networkInterceptors.add(new AppConfigHeaderInterceptor());

	}
	private String getCulture() {
		// The culture follows whatever LocaleUtils derives from Storage at call time.
		return LocaleUtils.resolveLanguageTag(storage);
	}

}
