/*
 * Provides the app's location services. Device location comes from two reference-counted Play
 * services connections, and autocomplete and place lookups go through the Places SDK. Directions
 * and travel times come from Retrofit calls to the Maps web endpoints, and geocoding uses the
 * Android Geocoder. getLatestLocation and fetchLocation each count their subscribers under the
 * shared sync lock. The first subscriber connects a client whose onConnected callback checks
 * location settings and starts updates. Later subscribers only run a settings check and receive
 * the last known fix, and the last unsubscribe removes updates and disconnects. Connection
 * callbacks push into PublishSubjects, which are merged with a per-subscriber observable that does
 * the counting.
 */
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

import rx.Observable;
import rx.Single;
import rx.Subscriber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import location.LocationApis;
import location.internal.FusedLocationClient;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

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
	/**
	 * Retrofit declarations, each resolved against the googleMapsBaseUrl resource. Coordinates are
	 * passed as "lat,lng" strings and every call carries locationAPIKey as the key query
	 * parameter.
	 */
	public interface LocationAPI
	{
		@GET("place/details/json")
		Observable<PlaceLatLng> getPlacesLatLong(@Query("placeid") String placeId, @Query("fields") String fields, @Query("key") String apiKey);

		/**
		 * location, radius, types and components are sent as given. getAutocomplete fills types
		 * with CITIES and components with COMPONENTS.
		 */
		@GET("place/autocomplete/json")
		Observable<AutocompleteResponse> getAutocompletePrediction(@Query("input") String input, @Query("location") String latLong, @Query("radius") String radius, @Query("types") String cities, @Query("components") String components, @Query("key") String apiKey);

		/**
		 * The mode is fixed in the path, and Retrofit appends origin, destination and key after
		 * it. The raw Response is returned so the callers can pass it to
		 * BasePlatform.extractResult.
		 */
		@GET("directions/json?mode=walking")
		Observable<Response<TravelTimeResponse>> getWalkingTravelTime(@Query("origin") String storeLatLng, @Query("destination") String currentLatLng, @Query("key") String apiKey);

		@GET("directions/json?mode=driving")
		Observable<Response<TravelTimeResponse>> getDrivingTravelTime(@Query("origin") String storeLatLng, @Query("destination") String currentLatLng, @Query("key") String apiKey);

		/**
		 * Unlike the two travel-time calls, the mode is a query parameter here, and the body is
		 * deserialized straight into DirectionsResponse with no Response wrapper.
		 */
		@GET("directions/json")
		Observable<DirectionsResponse> getMapDirections(@Query("origin") String start, @Query("destination") String end, @Query("mode") String mode, @Query("key") String apiKey);
	}

	private final String locationAPIKey;
	private final Application application;

	/**
	 * Used only by getCurrentLocation, which asks for a single fix and holds no connection or
	 * subscriber count.
	 */
	private FusedLocationClient fusedLocationClient;
	/**
	 * Built once in the constructor but not connected there. getLatestLocation connects it when
	 * subscriberCount goes from 0 to 1 and disconnects it when the count returns to 0.
	 */
	private final GoogleApiClient client;
	/**
	 * Stays null until the first fetchLocation subscriber arrives. At that point it is replaced by
	 * that call's own client, and later calls reuse it while subscriberLocationServicesCount stays
	 * above 0.
	 */
	private GoogleApiClient googleApiClient;

	private final LocationAPI api;
	private final PlacesClient placesClient;
	/**
	 * Shared by every getLatestLocation subscriber and fed by the updates requested on client.
	 * Once onError is called it is terminated, and any later subscriber receives only that error.
	 */
	private final rx.subjects.PublishSubject<Location> locationSubject = rx.subjects.PublishSubject.create();
	private final rx.subjects.PublishSubject<LatLng> geocodinglocationSubject = rx.subjects.PublishSubject.create();
	/**
	 * Every place fetched by getCompletePlacesData is pushed here, so each current subscriber of
	 * that method receives every fetched place, not only its own.
	 */
	private final rx.subjects.PublishSubject<Place> geocodingPlaceSubject = rx.subjects.PublishSubject.create();


	/**
	 * Intervals in milliseconds for the settings checks made for later subscribers. The
	 * onConnected callbacks use the same values as literals.
	 */
	private final static int INTERVAL = 5000;
	private final static int FASTEST_INTERVAL = 500;
	/**
	 * Joined with "|" and sent as the components parameter, which limits web autocomplete results
	 * to these nine country codes.
	 */
	private final static String COMPONENTS = "country:us|country:pr|country:ca|country:gu|country:mp|country:fi|country:gb|country:ie|country:de";

	/**
	 * Guards both subscriber counters together with the connect and disconnect decisions that
	 * depend on them, so a subscribe and an unsubscribe cannot both see a count of 0 or 1.
	 */
	private final Object sync = new Object();
	private int subscriberCount = 0;
	private int subscriberLocationServicesCount = 0;
	/**
	 * Set to null before each SDK autocomplete request and after each successful place fetch, so
	 * requests go out with a null session token.
	 */
	private AutocompleteSessionToken token = null;
	public static final String CITIES = "(cities)";


	public GoogleLocationPlatform(final Application application)
	{
		this.application = application;
		// The same key is used to initialize Places and as the key parameter of every Retrofit
		// request.
		locationAPIKey = "YOUR_GOOGLE_MAPS_API_KEY";

		HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
		// BODY level writes full request and response bodies to the log for every call on this
		// client.
		logging.setLevel(HttpLoggingInterceptor.Level.BODY);
		final OkHttpClient.Builder builder = new OkHttpClient
			.Builder()
			.addInterceptor(logging);

		builder.addInterceptor(QuantumMetric.getOkHttp3Interceptor());

		builder.addInterceptor(new SocketTimeoutCatcherInterceptor());

		// The LocationAPI paths are relative, so Retrofit resolves them against this base URL.
		// Retrofit rejects a base URL that does not end with a slash.
		api = new Retrofit
			.Builder()
			.baseUrl(application.getString(R.string.googleMapsBaseUrl))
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
					// Settings are checked before updates are requested, so a device with location
					// turned off gets an error instead of silence. Status codes other than the
					// three handled below produce no event.
					final LocationRequest request = new LocationRequest()
						.setFastestInterval(500l)
						.setInterval(5000l);

					final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(request);
					final LocationSettingsRequest locationSettingsRequest = builder.build();

					LocationApis
						.SettingsApi
						.checkLocationSettings(getClient(), locationSettingsRequest)
						.setResultCallback((result) -> {
							final int code = result.getStatus().getStatusCode();
							if (code == LocationSettingsStatusCodes.SUCCESS)
							{
								// Updates are pushed into the shared subject. The last known
								// location is emitted at once, so a subscriber gets a fix without
								// waiting for the first update.
								LocationApis.FusedLocationApi.requestLocationUpdates(getClient(), request, getLocationSubject()::onNext);
								Location url = LocationApis.FusedLocationApi.getLastLocation(getClient());
								if (url != null)
								{
									getLocationSubject().onNext(url);
								}
							}
							else if (code == LocationSettingsStatusCodes.RESOLUTION_REQUIRED)
							{
								// Terminates the shared subject. The ServiceException is built
								// from the settings result, which holds the status returned by the
								// check.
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
				// The error is pushed only when someone is subscribed. A PublishSubject with no
				// observers would otherwise be terminated, and every later subscriber would see
				// only this error.
				if (locationSubject.hasObservers())
				{
					locationSubject.onError(new NetworkException(result));
				}
			})
			.addApi(LocationApis.API)
			.build();
		Places.initialize(application, locationAPIKey);
		placesClient = Places.createClient(application.getApplicationContext());
		// getCurrentLocation relies on this client and does not need a GoogleApiClient connection.
		fusedLocationClient = LocationApis.getFusedLocationProviderClient(application.getApplicationContext());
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

	/**
	 * Reads result.geometry.location from a place-details response. A null anywhere in that chain
	 * throws inside the operator and reaches the subscriber as an error.
	 */
	private static Observable<LatLng> toLatLng(final PlaceLatLng response)
	{
		final com.gallavex.mobile.subwayapp03.model.platform.location.transfer.Location latLng = response
			.getResult()
			.getGeometry()
			.getLocation();

		return Observable.just(new LatLng(latLng.getLat(), latLng.getLng()));
	}

	@Override
	public Observable<Location> fetchLocation()
	{
		// Created per call. Updates are requested into the subject of the call whose client
		// connected, while later calls' subjects receive only settings errors.
		final rx.subjects.PublishSubject<Location> locationServicesPublishSubject = rx.subjects.PublishSubject.create();
		// Every call builds its own client, while the subscriber count is shared across calls. The
		// first subscriber makes its client googleApiClient and connects it; later subscribers and
		// the last unsubscribe act on that connected client.
		final GoogleApiClient locationServicesClient = new GoogleApiClient
			.Builder(application)
			.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks()
			{
				@Override
				public void onConnected(Bundle bundle)
				{
					// By the time this runs, getGoogleApiClient returns this call's client,
					// because the first subscriber assigned it before calling connect.
					final LocationRequest request = (new LocationRequest())
						.setFastestInterval(500l)
						.setInterval(5000l);
					final LocationSettingsRequest.Builder builder = (new LocationSettingsRequest.Builder()).addLocationRequest(request);
					LocationSettingsRequest locationSettingsRequest = builder.build();
					LocationApis
						.SettingsApi
						.checkLocationSettings(getGoogleApiClient(), locationSettingsRequest)
						.setResultCallback(new ResultCallback<LocationSettingsResult>()
						{
							public void onResult(LocationSettingsResult result)
							{
								switch(result
									.getStatus()
									.getStatusCode())
								{
									case LocationSettingsStatusCodes.SUCCESS:
									{
										// The settings result can arrive after the last subscriber
										// has disconnected the client. In that case no updates are
										// requested.
										if (!getGoogleApiClient().isConnected())
										{
											return;
										}

										LocationApis.FusedLocationApi.requestLocationUpdates(getGoogleApiClient(), request, locationServicesPublishSubject::onNext);
										Location url = LocationApis.FusedLocationApi.getLastLocation(getGoogleApiClient());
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
				if (locationServicesPublishSubject.hasObservers())
				{
					locationServicesPublishSubject.onError(new NetworkException(result));
				}
			})
			.addApi(LocationApis.API)
			.build();

		// The merge carries connection-driven events from the subject and runs the counting block
		// below once per subscription.
		return locationServicesPublishSubject.mergeWith(Observable.create(subscriber -> {
			subscriber.add(new rx.android.MainThreadSubscription()
			{
				@Override
				public void onUnsubscribe()
				{
					synchronized(sync)
					{
						// Example: with two subscribers, the first unsubscribe brings the count to
						// 1 and does nothing, and the second brings it to 0 and disconnects the
						// client if it is still connected.
						final int subscriberLocationServicesCount = decrementAndGetLocationServicesSubscription();
						if ((subscriberLocationServicesCount == 0) &&
							(getGoogleApiClient().isConnected()))
						{
							LocationApis.FusedLocationApi.removeLocationUpdates(getGoogleApiClient(), getLocationSubject()::onNext);
							getGoogleApiClient().disconnect();
						}
					}
				}
			});

			synchronized (sync)
			{
				final int subscriberLocationServicesCount = incrementAndGetLocationServicesSubscription();
				// Only the first subscriber connects. Every later one reuses the connected client
				// for a settings check.
				if (subscriberLocationServicesCount == 1)
				{
					googleApiClient = locationServicesClient;
					googleApiClient.connect();
				}
				else
				{
					final LocationRequest request = new LocationRequest()
						.setFastestInterval(FASTEST_INTERVAL)
						.setInterval(INTERVAL);
					final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(request);

					final LocationSettingsRequest locationSettingsRequest = builder.build();
					LocationApis
						.SettingsApi
						.checkLocationSettings(googleApiClient, locationSettingsRequest)
						.setResultCallback(new ResultCallback<LocationSettingsResult>()
						{
							@Override
							public void onResult(LocationSettingsResult result)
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
									// A later subscriber receives the last known fix directly,
									// without being added to the update stream.
									case LocationSettingsStatusCodes.SUCCESS:
									{
										final Location lastLocation = LocationApis.FusedLocationApi.getLastLocation(getGoogleApiClient());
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
	public Observable<AutocompleteResponse> getAutocomplete(final Context context, final String input, final boolean onlyCities)
	{
		// Every subscription runs a new request, because Observable.create defers the work until
		// subscribe.
		logging.Logger.log("Fetching autocomplete city names for input: " + '\"' + input + '\"');

		return Observable.create(new Observable.OnSubscribe<AutocompleteResponse>(){
			public void call(final Subscriber<? super AutocompleteResponse> subscriber)
			{
				token = null;

				AutocompleteResponse response = new AutocompleteResponse();
				FindAutocompletePredictionsRequest request;
				// onlyCities picks between the CITIES and ADDRESS type filters. Both branches
				// otherwise build the same request.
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

				// Built fresh for each subscription, so results from earlier queries never
				// accumulate.
				final List<Prediction> predictions = new ArrayList<>();

				getPlacesClient().findAutocompletePredictions(request)
					.addOnSuccessListener(result -> {
						for (AutocompletePrediction prediction : result.getAutocompletePredictions())
						{
							logging.Logger.log("findAutocompletePredictions %s", prediction.getPlaceId());
							// Passing null as the style returns the prediction text without any
							// character styling.
							logging.Logger.log("findAutocompletePredictions %s", prediction.getPrimaryText(null).toString());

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
					}).addOnFailureListener(e -> {
						subscriber.onError(new Throwable("Error in google places API"));
						if (e instanceof ApiException)
						{
							ApiException apiException = (ApiException) e;
							logging.Logger.error("Error in fetching autocomplete city names as :%s", apiException.getMessage());
						}
					});
			}
		});
	}

	@Override
	public Observable<Place> getCompletePlacesData(String placeid)
	{
		// The shared subject is subscribed before the fetch starts, so the result pushed by onNext
		// reaches this subscriber. A failed fetch is logged and reported to the subscriber as an
		// error.
		return geocodingPlaceSubject.mergeWith(Observable.create(subscriber -> {
			subscriber.add(new rx.android.MainThreadSubscription()
			{
				@Override
				public void onUnsubscribe()
				{
				}
			});

			String placeId = placeid;
			// Requests the ID, address, address components, types and coordinates. Place getters
			// for fields not listed return null.
			List<Place.Field> placeFields = Arrays.asList(Place.Field.ID,Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS,
				Place.Field.TYPES, Place.Field.LAT_LNG);

			final FetchPlaceRequest request = FetchPlaceRequest.newInstance(placeId, placeFields);

			placesClient.fetchPlace(request)
				.addOnSuccessListener(response -> {
					Place place = response.getPlace();
					logging.Logger.log( "Place found %s",place.getLatLng());
					// The result goes only to the shared subject and onCompleted is never called,
					// so the returned observable stays open until the caller unsubscribes.
					geocodingPlaceSubject.onNext(place);
					token = null;
				}).addOnFailureListener(e -> {
					subscriber.onError(e);
					if (e instanceof ApiException)
					{
						ApiException apiException = (ApiException) e;
						int statusCode = apiException.getStatusCode();
						logging.Logger.error("Place not  found %s",e.getMessage());
					}
				});
		}));

	}

	public Observable<TravelTimeResponse> getDeliveryRecentSearchesAddress(LatLng store, LatLng current)
	{
		// Uses the walking endpoint and reduces the result in the same way as
		// getWalkingTravelTime.
		Observable<Response<TravelTimeResponse>> travelTimeObservable = api.getWalkingTravelTime(store.latitude + "," + store.longitude, current.latitude + "," + current.longitude, locationAPIKey);

		return travelTimeObservable
			.map(BasePlatform::extractResult).map(travelTimeResponse -> {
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
	public Observable<DirectionsResponse> getDrivingDirections(LatLng start, LatLng end)
	{
		// Built by plain double concatenation, so latitude 40.7 and longitude -74.0 give
		// "40.7,-74.0".
		String startLocationString = start.latitude + "," + start.longitude;
		String endLocationString = end.latitude + "," + end.longitude;

		return api.getMapDirections(startLocationString, endLocationString, "driving", locationAPIKey);
	}

	@Override
	public Observable<TravelTimeResponse> getDrivingTravelTime(LatLng store, LatLng current)
	{
		// Sends the same origin and destination format as the walking variant, to the driving
		// endpoint.
		Observable<Response<TravelTimeResponse>> travelTimeObservable = api.getDrivingTravelTime(store.latitude + "," + store.longitude, current.latitude + "," + current.longitude, locationAPIKey);

		return travelTimeObservable
			.map(BasePlatform::extractResult).map(travelTimeResponse -> {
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
	public Observable<Location> getLatestLocation()
	{
		// Subscribers share locationSubject. The inner observable only manages the subscriber
		// count, and for later subscribers it also delivers a one-off last known fix.
		return locationSubject.mergeWith(Observable.create(new Observable.OnSubscribe<Location>()
		{
			@Override
			public void call(Subscriber<? super Location> subscriber)
			{
				subscriber.add(new rx.android.MainThreadSubscription()
				{
					@Override
					public void onUnsubscribe()
					{
						// MainThreadSubscription runs onUnsubscribe on the main thread, while the
						// count is still changed under the lock.
						synchronized(sync)
						{
							final int subscriberCount = decrementAndGetSubscription();

							if ((subscriberCount == 0) &&
								(getClient().isConnected()))
							{
								LocationApis.FusedLocationApi.removeLocationUpdates(getClient(), getLocationSubject()::onNext);
								getClient().disconnect();
							}
						}
					}
				});

				synchronized (sync)
				{
					final int subscriberCount = incrementAndGetSubscription();

					if (subscriberCount == 1)
					{
						// Connecting starts the onConnected callback in the constructor, which
						// requests updates into locationSubject.
						getClient().connect();
					}
					else
					{
						// A later subscriber joins an already connected client, so only a settings
						// check and a last known fix are needed.
						final LocationRequest request = new LocationRequest()
							.setFastestInterval(FASTEST_INTERVAL)
							.setInterval(INTERVAL);

						final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(request);
						final LocationSettingsRequest locationSettingsRequest = builder.build();

						LocationApis
							.SettingsApi
							.checkLocationSettings(getClient(), locationSettingsRequest)
							.setResultCallback(result -> {
								final int code = result.getStatus().getStatusCode();
								if (code == LocationSettingsStatusCodes.SUCCESS)
								{
									Location url = LocationApis.FusedLocationApi.getLastLocation(getClient());
									if (url != null)
									{
										subscriber.onNext(url);
									}
								}
								else if (code == LocationSettingsStatusCodes.RESOLUTION_REQUIRED)
								{
									// A resolution request for a later subscriber goes only to
									// the one that triggered the check, so the shared subject
									// stays open.
									subscriber.onError(new ServiceException(result));
								}
								else if (code == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)
								{
									// This case terminates the shared subject, so every current
									// getLatestLocation subscriber receives the error, not only
									// the one that triggered the check.
									getLocationSubject().onError(new Throwable("Cannot fix location services"));
								}
							});
					}
				}
			}

		}));
	}



	@Override
	public Observable<LatLng> getPlaceLatlong(final String placeid)
	{
		// Results are delivered to the subscriber that requested them, which then completes, and
		// a failure is reported to that subscriber as an error.
		return Observable.create(subscriber -> {
			subscriber.add(new rx.android.MainThreadSubscription()
			{
				@Override
				public void onUnsubscribe()
				{
				}
			});

			String placeId = placeid;
			// Only the ID and coordinates are requested, which is all this method emits.
			List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.LAT_LNG);

			final FetchPlaceRequest request = FetchPlaceRequest.newInstance(placeId, placeFields);

			placesClient.fetchPlace(request)
				.addOnSuccessListener(response -> {
					Place place = response.getPlace();
					logging.Logger.log( "Place found %s",place.getLatLng());
					// The coordinates are pushed to the shared subject and also emitted to this
					// subscriber, which then completes.
					geocodinglocationSubject.onNext(place.getLatLng());
					subscriber.onNext(place.getLatLng());
					subscriber.onCompleted();
				}).addOnFailureListener(e -> {
					subscriber.onError(e);
					if (e instanceof ApiException)
					{
						ApiException apiException = (ApiException) e;
						int statusCode = apiException.getStatusCode();
						logging.Logger.error("Place not  found %s",e.getMessage());
					}
				});

		});
	}


	@Override
	public Observable<AutocompleteResponse> getAutocomplete(String addressOrZip, String currentLatLng, String searchInMiles)
	{
		// Uses the web endpoint instead of the Places SDK. The type is fixed to CITIES and the
		// countries to COMPONENTS, whatever the input.
		return api.getAutocompletePrediction(addressOrZip, currentLatLng, searchInMiles, CITIES, COMPONENTS, locationAPIKey);
	}

	@Override
	public Observable<TravelTimeResponse> getWalkingTravelTime(LatLng store, LatLng current)
	{
		Observable<Response<TravelTimeResponse>> travelTimeObservable = api.getWalkingTravelTime(store.latitude + "," + store.longitude, current.latitude + "," + current.longitude, locationAPIKey);

		return travelTimeObservable
			.map(BasePlatform::extractResult).map(travelTimeResponse -> {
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
	public Observable<Address> getAddressByGeocoder(Context context, final String zip)
	{
		// The lookup runs on whatever thread subscribes, because Geocoder calls block until they
		// return.
		return Observable.create(subscriber -> {

			List<Address> geoLocations = null;

			try
			{
				Geocoder geocoder = new Geocoder(context, Locale.US);
				// Asks for at most one match and interprets the text with Locale.US.
				geoLocations = geocoder.getFromLocationName(zip, 1);
			}
			catch (IOException e)
			{
				logging.Logger.error("Error: %s", e.getLocalizedMessage());
			}
			// An IOException leaves the list null, so network failures and empty results both end
			// in the same onError.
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
	public Observable<Address> getAddressFromLatLongByGeoCoder(Context context, double latitude, double longitude)
	{
		return Observable.create(subscriber -> {

			List<Address> geoLocations = null;

			try
			{
				Geocoder geocoder = new Geocoder(context, Locale.US);
				// Reverse lookup for at most one address. An IOException, a null list and an empty
				// list all reach the onError below.
				geoLocations = geocoder.getFromLocation(latitude, longitude, 1);
			}
			catch (IOException e)
			{
				logging.Logger.error("Error: %s", e.getLocalizedMessage());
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

	/**
	 * The missing-permission lint check is suppressed here, so callers must hold location
	 * permission before subscribing.
	 */
	@SuppressLint("MissingPermission")
	@Override
	public Single<Location> getCurrentLocation()
	{
		return Single.create(singleSubscriber ->
		{
			final int priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
			// Asks for one high-accuracy fix with no cancellation token. A failed task and a null
			// result both become the same "No location" error.
			fusedLocationClient.getCurrentLocation(priority, null).addOnCompleteListener(task ->
			{
				if (task.isSuccessful() && task.getResult() != null)
				{
					singleSubscriber.onSuccess(task.getResult());
				}
				else
				{
					singleSubscriber.onError(new Exception("No location"));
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

	private rx.subjects.PublishSubject<Location> getLocationSubject()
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

	/**
	 * Kept apart from subscriberCount because fetchLocation connects googleApiClient, while
	 * getLatestLocation connects client.
	 */
	private int incrementAndGetLocationServicesSubscription()
	{
		return ++subscriberLocationServicesCount;
	}

	private int decrementAndGetLocationServicesSubscription()
	{
		return --subscriberLocationServicesCount;
	}
}
