package com.gallavex.mobile.subwayapp03.model.platform.location;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;

import app.util.LocaleResources;

import com.ixrarel.common.candidates.spackle.BasePlatform;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.quantummetric.instrument.QuantumMetric;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.interceptors.SocketTimeoutCatcherInterceptor;
import com.gallavex.mobile.subwayapp03.model.platform.location.transfer.AutocompleteResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.transfer.DirectionsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.transfer.PlaceLatLng;
import com.gallavex.mobile.subwayapp03.model.platform.location.transfer.Prediction;
import com.gallavex.mobile.subwayapp03.model.platform.location.transfer.TravelTimeResponse;

import exceptions.NetworkException;
import exceptions.ServiceException;

import gl.d_2;
import gl.h_2;
import gl.j_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import k8.c_2;
import k8.l_2;
import k8.m_2;
import k8.o_2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class GoogleLocationPlatform extends BasePlatform implements LocationPlatform
{
	public interface LocationAPI
	{
		@GET("place/details/json")
		d_2<PlaceLatLng> getPlacesLatLong(@Query("placeid") String placeId, @Query("fields") String fields, @Query("key") String apiKey);

		@GET("place/autocomplete/json")
		d_2<AutocompleteResponse> getAutocompletePrediction(@Query("input") String input, @Query("location") String latLong, @Query("radius") String radius, @Query("types") String cities, @Query("components") String components, @Query("key") String apiKey);

		@GET("directions/json?mode=walking")
		d_2<Response<TravelTimeResponse>> getWalkingTravelTime(@Query("origin") String storeLatLng, @Query("destination") String currentLatLng, @Query("key") String apiKey);

		@GET("directions/json?mode=driving")
		d_2<Response<TravelTimeResponse>> getDrivingTravelTime(@Query("origin") String storeLatLng, @Query("destination") String currentLatLng, @Query("key") String apiKey);

		@GET("directions/json")
		d_2<DirectionsResponse> getMapDirections(@Query("origin") String start, @Query("destination") String end, @Query("mode") String mode, @Query("key") String apiKey);
	}

	private final String locationAPIKey;
	private final Application application;

	private c_2 fusedLocationClient;
	private final GoogleApiClient client;
	private GoogleApiClient googleApiClient;

	private final LocationAPI api;
	private final PlacesClient placesClient;
	private final vl.a_2<Location> locationSubject = vl.a_2.M();
	private final vl.a_2<LatLng> geocodinglocationSubject = vl.a_2.M();
	private final vl.a_2<Place> geocodingPlaceSubject = vl.a_2.M();


	private final static int INTERVAL = 5000;
	private final static int FASTEST_INTERVAL = 500;
	/**
	 * The countries are separated by "|", which the autocomplete components parameter reads as
	 * alternatives.
	 */
	private final static String COMPONENTS = "country:us|country:pr|country:ca|country:gu|country:mp|country:fi|country:gb|country:ie|country:de";

	private final Object sync = new Object();
	private int subscriberCount = 0;
	private int subscriberLocationServicesCount = 0;
	private AutocompleteSessionToken token = null;
	public static final String CITIES = "(cities)";


	public GoogleLocationPlatform(final Application application)
	{
		this.application = application;
		locationAPIKey = "YOUR_GOOGLE_MAPS_API_KEY";

		HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
		logging.setLevel(HttpLoggingInterceptor.Level.BODY);
		final OkHttpClient.Builder builder = new OkHttpClient
			.Builder()
			.addInterceptor(logging);

		builder.addInterceptor(QuantumMetric.getOkHttp3Interceptor());

		builder.addInterceptor(new SocketTimeoutCatcherInterceptor());

		// These relative paths resolve against this base URL, so "place/details/json" becomes
		// .../api/geocode/place/details/json.
		api = new Retrofit
			.Builder()
			.baseUrl("https://maps.googleapis.com/maps/api/geocode/")
			.client(builder.build())
			.addConverterFactory(GsonConverterFactory.create())
			.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
			.build()
			.create(LocationAPI.class);

		client = new GoogleApiClient
			.Builder(application)
			.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks()
			{
				@Override
				public void onConnected(Bundle bundle)
				{
					// The fastest interval is 500 ms and the normal interval is 5000 ms, the same
					// values as FASTEST_INTERVAL and INTERVAL.
					final LocationRequest request = new LocationRequest()
						.k0(500l)
						.z0(5000l);

					final m_2.a_2 builder = new m_2.a_2().a(request);
					final m_2 locationSettingsRequest = builder.b();

					l_2
						.d
						.a(getClient(), locationSettingsRequest)
						.setResultCallback((result) -> {
							final int code = result.getStatus().getStatusCode();
							if (code == LocationSettingsStatusCodes.SUCCESS)
							{
								l_2.b.a(getClient(), request, getLocationSubject()::onNext);
								Location url = l_2.b.b(getClient());
								if (url != null)
								{
									getLocationSubject().onNext(url);
								}
							}
							else if (code == LocationSettingsStatusCodes.RESOLUTION_REQUIRED)
							{
								// RESOLUTION_REQUIRED fails the shared subject with the settings
								// result attached, so the caller can read the status and ask the
								// user to change settings. Once errored, this subject emits
								// nothing more.
								getLocationSubject().onError(new ServiceException(result));
							}
							else if (code == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)
							{
								getLocationSubject().onError(new Throwable("Cannot fix location services"));
							}
						});
				}

				@Override
				public void onConnectionSuspended(int i)
				{
				}
			})
			.addOnConnectionFailedListener(result -> {
				// The error is sent only while the subject has observers. Otherwise it would end
				// the shared subject for every later subscriber.
				if (locationSubject.N())
				{
					locationSubject.onError(new NetworkException(result));
				}
			})
			.addApi(l_2.a)
			.build();
		Places.initialize(application, locationAPIKey);
		placesClient = Places.createClient(application.getApplicationContext());
		fusedLocationClient = l_2.a(application.getApplicationContext());
	}

	// Returns true if the text matches one of the store search country names.
	private boolean applySearchFilter(final Context context, final String localizedText)
	{
		return (LocaleResources.matchesEitherLocale(context, R.string.store_search_canada, localizedText)) ||
			(LocaleResources.matchesEitherLocale(context, R.string.store_search_united_states, localizedText)) ||
			(LocaleResources.matchesEitherLocale(context, R.string.store_search_puerto_rico, localizedText)) ||
			(LocaleResources.matchesEitherLocale(context, R.string.store_search_guam, localizedText)) ||
			(LocaleResources.matchesEitherLocale(context, R.string.store_search_northern_mariana_islands, localizedText)) ||
			(LocaleResources.matchesEitherLocale(context, R.string.store_search_usa, localizedText)) ||
			(LocaleResources.matchesEitherLocale(context, R.string.store_search_virgin_islands, localizedText));
	}

	private static d_2<LatLng> toLatLng(final PlaceLatLng response)
	{
		final com.gallavex.mobile.subwayapp03.model.platform.location.transfer.Location latLng = response
			.getResult()
			.getGeometry()
			.getLocation();

		return d_2.m(new LatLng(latLng.getLat(), latLng.getLng()));
	}

	@Override
	public d_2<Location> fetchLocation()
	{
		final vl.a_2<Location> locationServicesPublishSubject = vl.a_2.M();
		// Every call replaces googleApiClient, while the subscriber count is shared across calls.
		// The unsubscribe and connect paths below always act on whatever client was built last.
		googleApiClient = new GoogleApiClient
			.Builder(application)
			.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks()
			{
				@Override
				public void onConnected(Bundle bundle)
				{
					final LocationRequest request = (new LocationRequest())
						.k0(500l)
						.z0(5000l);
					final m_2.a_2 builder = (new m_2.a_2()).a(request);
					m_2 locationSettingsRequest = builder.b();
					l_2
						.d
						.a(getGoogleApiClient(), locationSettingsRequest)
						.setResultCallback(new ResultCallback<o_2>()
						{
							public void onResult(o_2 result)
							{
								switch(result
									.getStatus()
									.getStatusCode())
								{
									case LocationSettingsStatusCodes.SUCCESS:
									{
										// The client may have been disconnected by the last
										// unsubscribe before this callback arrived. Requesting
										// updates on a disconnected client is skipped.
										if (!getGoogleApiClient().isConnected())
										{
											return;
										}

										l_2.b.a(getGoogleApiClient(), request, locationServicesPublishSubject::onNext);
										Location url = l_2.b.b(getGoogleApiClient());
										if (url != null)
										{
											locationServicesPublishSubject.onNext(url);
										}
										break;
									}
									case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
									{
										locationServicesPublishSubject.onError(new ServiceException(result));
										break;
									}
									case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
									{
										locationServicesPublishSubject.onError(new Throwable("Cannot fix location services"));
										break;
									}
								}
							}
						});
				}

				@Override
				public void onConnectionSuspended(int i)
				{
				}
			})
			.addOnConnectionFailedListener(result -> {
				if (locationServicesPublishSubject.N())
				{
					locationServicesPublishSubject.onError(new NetworkException(result));
				}
			})
			.addApi(l_2.a)
			.build();

		// Subscribing first to the subject and then to the created observable means updates pushed
		// by the location callback reach every subscriber, including ones added after connect.
		return locationServicesPublishSubject.s(d_2.c(subscriber -> {
			subscriber.add(new hl.a_2()
			{
				@Override
				public void onUnsubscribe()
				{
					// Runs under the same lock as the increment below, so the count and the
					// connect/disconnect decision change together; the client is disconnected only
					// when the last subscriber leaves.
					synchronized(sync)
					{
						final int subscriberLocationServicesCount = decrementAndGetLocationServicesSubscription();
						if ((subscriberLocationServicesCount == 0) &&
							(getGoogleApiClient().isConnected()))
						{
							l_2.b.c(getGoogleApiClient(), getLocationSubject()::onNext);
							getGoogleApiClient().disconnect();
						}
					}
				}
			});

			// The first subscriber connects the client, and the settings check then runs in
			// onConnected. Later subscribers skip the connect and only get the last known location
			// once settings report SUCCESS.
			synchronized (sync)
			{
				final int subscriberLocationServicesCount = incrementAndGetLocationServicesSubscription();
				// A count of 1 means this is the first live subscription since the count last
				// dropped to 0. The counter is shared by every call to this method.
				if (subscriberLocationServicesCount == 1)
				{
					googleApiClient.connect();
				}
				else
				{
					final LocationRequest request = new LocationRequest()
						.k0(FASTEST_INTERVAL)
						.z0(INTERVAL);
					final m_2.a_2 builder = new m_2.a_2().a(request);

					final m_2 locationSettingsRequest = builder.b();
					l_2
						.d
						.a(googleApiClient, locationSettingsRequest)
						.setResultCallback(new ResultCallback<o_2>()
						{
							@Override
							public void onResult(o_2 result)
							{
								final Status status = result.getStatus();

								switch(status.getStatusCode())
								{
									case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
									{
										locationServicesPublishSubject.onError(new ServiceException(result));
										break;
									}
									case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
									{
										locationServicesPublishSubject.onError(new Throwable("Cannot fix location services"));
										break;
									}
									case LocationSettingsStatusCodes.SUCCESS:
									{
										final Location lastLocation = l_2.b.b(getGoogleApiClient());
										if (lastLocation != null)
										{
											subscriber.onNext(lastLocation);
										}
										break;
									}
								}
							}
						});
				}
			}
		}));
	}

	@Override
	public d_2<AutocompleteResponse> getAutocomplete(final Context context, final String input, final boolean onlyCities)
	{
		k5.c_2.a("Fetching autocomplete city names for input: " + '\"' + input + '\"');

		return d_2.c(new d_2.a_2<AutocompleteResponse>(){
			public void call(final j_2<? super AutocompleteResponse> subscriber)
			{
				// The session token is reset to null before each request, so requests are built
				// with a null token.
				token = null;

				AutocompleteResponse response = new AutocompleteResponse();
				FindAutocompletePredictionsRequest request;
				if (onlyCities)
				{
					request = FindAutocompletePredictionsRequest
						.builder()
						.setTypeFilter(TypeFilter.CITIES)
						.setSessionToken(token)
						.setQuery(input)
						.build();
				}
				else
				{
					request = FindAutocompletePredictionsRequest
						.builder()
						.setTypeFilter(TypeFilter.ADDRESS)
						.setSessionToken(token)
						.setQuery(input)
						.build();
				}

				final List<Prediction> predictions = new ArrayList<>();

				// Emits exactly one response and then completes. Any failure is reported as a
				// generic Throwable, and only the ApiException message is logged.
				getPlacesClient().findAutocompletePredictions(request)
					.k(result -> {
						for (AutocompletePrediction prediction : result.getAutocompletePredictions())
						{
							k5.c_2.a("findAutocompletePredictions %s", prediction.getPlaceId());
							// getPrimaryText(null) and the other text getters are called with
							// null, so the text is returned without styling spans.
							k5.c_2.a("findAutocompletePredictions %s", prediction.getPrimaryText(null).toString());

							final Prediction p = new Prediction();
							p.setDescription(prediction.getFullText(null).toString());
							p.setPlaceId(prediction.getPlaceId().toString());
							p.setPrimaryText(prediction.getPrimaryText(null).toString());
							p.setSecondaryText(prediction.getSecondaryText(null).toString());
							predictions.add(p);
						}
						response.setPredictions(predictions);
						subscriber.onNext(response);
						subscriber.onCompleted();
					}).h(e -> {
						subscriber.onError(new Throwable("Error in google places API"));
						if (e instanceof ApiException)
						{
							ApiException apiException = (ApiException) e;
							k5.c_2.c("Error in fetching autocomplete city names as :%s", apiException.getMessage());
						}
					});
			}
		});
	}

	@Override
	public d_2<Place> getCompletePlacesData(String placeid)
	{
		// The shared subject is subscribed before the fetch starts, so the result pushed by onNext
		// reaches this subscriber. A failed fetch is only logged, and the observable never emits
		// an error.
		return geocodingPlaceSubject.s(d_2.c(subscriber -> {
			subscriber.add(new hl.a_2()
			{
				@Override
				public void onUnsubscribe()
				{
				}
			});

			String placeId = placeid;
			List<Place.Field> placeFields = Arrays.asList(Place.Field.ID,Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS,
				Place.Field.TYPES, Place.Field.LAT_LNG);

			final FetchPlaceRequest request = FetchPlaceRequest.newInstance(placeId, placeFields);

			placesClient.fetchPlace(request)
				.k(response -> {
					Place place = response.getPlace();
					k5.c_2.a( "Place found %s",place.getLatLng());
					geocodingPlaceSubject.onNext(place);
					// The token is cleared after a place fetch, so the next autocomplete starts
					// without a session.
					token = null;
				}).h(e -> {
					if (e instanceof ApiException)
					{
						ApiException apiException = (ApiException) e;
						int statusCode = apiException.getStatusCode();
						k5.c_2.c("Place not  found %s",e.getMessage());
					}
				});
		}));

	}

	public d_2<TravelTimeResponse> getDeliveryRecentSearchesAddress(LatLng store, LatLng current)
	{
		// The origin and destination are formatted as "lat,lng" from the LatLng fields a and b.
		// This method uses the walking endpoint.
		d_2<Response<TravelTimeResponse>> travelTimeObservable = api.getWalkingTravelTime(store.a + "," + store.b, current.a + "," + current.b, locationAPIKey);

		return travelTimeObservable
			.o(BasePlatform::extractResult).o(travelTimeResponse -> {
				List<TravelTimeResponse.Route> routes = travelTimeResponse.routes;
				if (routes != null && routes.size() > 0) {
					if (travelTimeResponse.routes.get(0).legs != null && travelTimeResponse.routes.get(0).legs.size() > 0) {

						if (travelTimeResponse.routes.get(0).legs.get(0).duration != null) {
							travelTimeResponse.travelTime = travelTimeResponse.routes.get(0).legs.get(0).duration.value;
						}
					}
				}

				travelTimeResponse.routes = null;
				return travelTimeResponse;
			});


	}

	@Override
	public d_2<DirectionsResponse> getDrivingDirections(LatLng start, LatLng end)
	{
		String startLocationString = start.a + "," + start.b;
		String endLocationString = end.a + "," + end.b;

		return api.getMapDirections(startLocationString, endLocationString, "driving", locationAPIKey);
	}

	@Override
	public d_2<TravelTimeResponse> getDrivingTravelTime(LatLng store, LatLng current)
	{
		d_2<Response<TravelTimeResponse>> travelTimeObservable = api.getDrivingTravelTime(store.a + "," + store.b, current.a + "," + current.b, locationAPIKey);

		return travelTimeObservable
			.o(BasePlatform::extractResult).o(travelTimeResponse -> {
				List<TravelTimeResponse.Route> routes = travelTimeResponse.routes;
				if (routes != null && routes.size() > 0) {
					if (travelTimeResponse.routes.get(0).legs != null && travelTimeResponse.routes.get(0).legs.size() > 0) {

						if (travelTimeResponse.routes.get(0).legs.get(0).duration != null) {
							travelTimeResponse.travelTime = travelTimeResponse.routes.get(0).legs.get(0).duration.value;
						}
					}
				}

				travelTimeResponse.routes = null;
				return travelTimeResponse;
			});

	}

	@Override
	public d_2<Location> getLatestLocation()
	{
		// The shared subject is subscribed first, then the connect logic runs. Fixes pushed by
		// onConnected reach all subscribers of this method.
		return locationSubject.s(d_2.c(new d_2.a_2<Location>()
		{
			@Override
			public void call(j_2<? super Location> subscriber)
			{
				subscriber.add(new hl.a_2()
				{
					@Override
					public void onUnsubscribe()
					{
						// Mirrors the connect logic below. When the count drops to 0, updates are
						// removed and the shared client is disconnected, so the next subscriber
						// reconnects it.
						synchronized(sync)
						{
							final int subscriberCount = decrementAndGetSubscription();

							if ((subscriberCount == 0) &&
								(getClient().isConnected()))
							{
								l_2.b.c(getClient(), getLocationSubject()::onNext);
								getClient().disconnect();
							}
						}
					}
				});

				// Only the first subscriber connects the client. Later ones receive the cached
				// last location directly, because the connected client already streams updates
				// into locationSubject.
				synchronized (sync)
				{
					final int subscriberCount = incrementAndGetSubscription();

					if (subscriberCount == 1)
					{
						getClient().connect();
					}
					else
					{
						final LocationRequest request = new LocationRequest()
							.k0(FASTEST_INTERVAL)
							.z0(INTERVAL);

						final m_2.a_2 builder = new m_2.a_2().a(request);
						final m_2 locationSettingsRequest = builder.b();

						l_2
							.d
							.a(getClient(), locationSettingsRequest)
							.setResultCallback(result -> {
								final int code = result.getStatus().getStatusCode();
								if (code == LocationSettingsStatusCodes.SUCCESS)
								{
									Location url = l_2.b.b(getClient());
									if (url != null)
									{
										subscriber.onNext(url);
									}
								}
								else if (code == LocationSettingsStatusCodes.RESOLUTION_REQUIRED)
								{
									// Settings errors for a later subscriber go to the shared
									// subject, so every current subscriber receives them, not just
									// the one that triggered the check.
									getLocationSubject().onError(new ServiceException(result));
								}
								else if (code == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)
								{
									getLocationSubject().onError(new Throwable("Cannot fix location services"));
								}
							});
					}
				}
			}

		}));
	}



	@Override
	public d_2<LatLng> getPlaceLatlong(final String placeid)
	{
		// Results are delivered through the shared subject rather than through the subscriber.
		// Every open subscription to this method receives each place's coordinates, and a failure
		// is only logged.
		return geocodinglocationSubject.s(d_2.c(subscriber -> {
			subscriber.add(new hl.a_2()
			{
				@Override
				public void onUnsubscribe()
				{
				}
			});

			String placeId = placeid;
			// Only the ID and LAT_LNG fields are requested, so place.getLatLng() is available on
			// the fetched place.
			List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.LAT_LNG);

			final FetchPlaceRequest request = FetchPlaceRequest.newInstance(placeId, placeFields);

			placesClient.fetchPlace(request)
				.k(response -> {
					Place place = response.getPlace();
					k5.c_2.a( "Place found %s",place.getLatLng());
					geocodinglocationSubject.onNext(place.getLatLng());
				}).h(e -> {
					if (e instanceof ApiException)
					{
						ApiException apiException = (ApiException) e;
						int statusCode = apiException.getStatusCode();
						k5.c_2.c("Place not  found %s",e.getMessage());
					}
				});

		}));
	}


	@Override
	public d_2<AutocompleteResponse> getAutocomplete(String addressOrZip, String currentLatLng, String searchInMiles)
	{
		// The search is restricted to city types and to the countries listed in COMPONENTS.
		// searchInMiles is passed as the radius value unchanged.
		return api.getAutocompletePrediction(addressOrZip, currentLatLng, searchInMiles, CITIES, COMPONENTS, locationAPIKey);
	}

	@Override
	public d_2<TravelTimeResponse> getWalkingTravelTime(LatLng store, LatLng current)
	{
		d_2<Response<TravelTimeResponse>> travelTimeObservable = api.getWalkingTravelTime(store.a + "," + store.b, current.a + "," + current.b, locationAPIKey);

		return travelTimeObservable
			.o(BasePlatform::extractResult).o(travelTimeResponse -> {
				List<TravelTimeResponse.Route> routes = travelTimeResponse.routes;
				if (routes != null && routes.size() > 0)
				{
					if (travelTimeResponse.routes.get(0).legs != null && travelTimeResponse.routes.get(0).legs.size() > 0)
					{
						if (travelTimeResponse.routes.get(0).legs.get(0).duration != null)
						{
							travelTimeResponse.travelTime = travelTimeResponse.routes.get(0).legs.get(0).duration.value;
						}
					}
				}

				travelTimeResponse.routes = null;
				return travelTimeResponse;
			});
	}

	@Override
	public d_2<Address> getAddressByGeocoder(Context context, final String zip)
	{
		return d_2.c(subscriber -> {

			List<Address> geoLocations = null;

			try
			{
				// Locale.US fixes the language used for the returned addresses. Only the first
				// match is requested, at most one result.
				Geocoder geocoder = new Geocoder(context, Locale.US);
				geoLocations = geocoder.getFromLocationName(zip, 1);
			}
			catch (IOException e)
			{
				k5.c_2.c("Error: %s", e.getLocalizedMessage());
			}
			// An IOException and an empty result both end in onError, so a subscriber never
			// completes without a value.
			if (geoLocations != null && !geoLocations.isEmpty())
			{
				subscriber.onNext(geoLocations.get(0));
				subscriber.onCompleted();
			}
			else
			{
				subscriber.onError(new Throwable("Error in retrieving latlong from zip"));
			}
		});
	}

	@Override
	public d_2<Address> getAddressFromLatLongByGeoCoder(Context context, double latitude, double longitude)
	{
		return d_2.c(subscriber -> {

			List<Address> geoLocations = null;

			try
			{
				Geocoder geocoder = new Geocoder(context, Locale.US);
				geoLocations = geocoder.getFromLocation(latitude, longitude, 1);
			}
			catch (IOException e)
			{
				k5.c_2.c("Error: %s", e.getLocalizedMessage());
			}
			if (geoLocations != null && !geoLocations.isEmpty())
			{
				subscriber.onNext(geoLocations.get(0));
				subscriber.onCompleted();
			}
			else
			{
				subscriber.onError(new Throwable("Error in retrieving Address from latlong"));
			}
		});
	}

	@SuppressLint("MissingPermission")
	@Override
	public h_2<Location> getCurrentLocation()
	{
		return h_2.b(singleSubscriber ->
		{
			final int priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
			// A null cancellation token means this request cannot be cancelled. The result task
			// reports success only with a non-null location.
			fusedLocationClient.b(priority, null).e(task ->
			{
				// A successful task with a null location is still treated as a failure, so the
				// single always either emits a location or errors.
				if (task.u() && task.q() != null)
				{
					singleSubscriber.c(task.q());
				}
				else
				{
					final Exception exception = new Exception("No location");
					singleSubscriber.b(exception);
				}
			});
		});
	}

	private GoogleApiClient getClient()
	{
		return client;
	}

	private GoogleApiClient getGoogleApiClient()
	{
		return googleApiClient;
	}

	private vl.a_2<Location> getLocationSubject()
	{
		return locationSubject;
	}

	private PlacesClient getPlacesClient()
	{
		return placesClient;
	}

	// Callers hold the sync lock.
	private int incrementAndGetSubscription()
	{
		return ++subscriberCount;
	}

	private int decrementAndGetSubscription()
	{
		return --subscriberCount;
	}

	private int incrementAndGetLocationServicesSubscription()
	{
		return ++subscriberLocationServicesCount;
	}

	private int decrementAndGetLocationServicesSubscription()
	{
		return --subscriberLocationServicesCount;
	}
}
