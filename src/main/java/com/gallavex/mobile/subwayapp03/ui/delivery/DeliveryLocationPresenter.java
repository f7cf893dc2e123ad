/*
 * Drives the delivery-address screen. It gets a location from the device, from a place suggestion
 * or from a remembered selection, turns coordinates into an address, and asks the order backend
 * for the store nearest a typed delivery address. Most lookups are anonymous interaction
 * subclasses whose onNext and onError send results to the DeliveryView. Navigation, permission
 * prompts, search text and remembered selections go through getNavigator(). onStart picks what to
 * show first, copies a guest's chosen language into Storage, then loads app and curbside
 * configuration, which are only written to Storage.
 */
package com.gallavex.mobile.subwayapp03.ui.delivery;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.util.Log;

import app.base.StoreAwarePresenter;
import app.mvp.ErrorHandler;
import app.util.CartUtils;
import app.util.StringUtils;
import com.google.android.libraries.places.api.model.Place;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatformGuest;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.AppConfig;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.curbside.CurbsideConfigurationModel;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.interaction.NearestLocationInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.DeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetAddressFromLatLongByGeoCoderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetLocationInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetLocationServicesInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetPlacesSuggestionsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetSelectedPlaceCompleteDataInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.location.transfer.AutocompleteResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.transfer.Prediction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.SplashActivity;

import exceptions.NetworkException;
import exceptions.ServiceException;
import app.mvp.BasePresenter;

import java.util.List;

/**
 * Shows results through the DeliveryView passed to the constructor, and calls ParentView-style
 * methods (search text, permissions, nearest-store navigation) on getNavigator().
 */
public class DeliveryLocationPresenter extends StoreAwarePresenter<DeliveryLocationPresenter.DeliveryView, DeliveryLocationPresenter.ParentView> {

    /**
     * Receives the nearest-location response, the fulfillment label, the guest's preferred
     * language and every app and curbside configuration value loaded here.
     */
    public final Storage storage;

    public final LocationPlatform locationPlatform;

    public final OrderPlatform orderPlatform;

    public final AzurePlatform azurePlatform;

    public final AppConfigPlatformGuest appConfigPlatform;

    public final AnalyticsManager analyticsManager;

    public DarPlatform darPlatform;

    /**
     * Passed to the place-suggestions interaction and read for coordinates by useLastKnownLocation
     * once permission is granted. It is public and not assigned in this class, so its value comes
     * from outside the presenter.
     */
    public Location lastLocation;

    /**
     * Guard read only by useLastKnownLocation, which returns at once while it is true. Every
     * permission outcome handled in this class resets it to false.
     */
    public boolean locationInProgress;

    public DeliveryLocationPresenter(DeliveryView view, Storage storage,
                                     LocationPlatform locationPlatform, OrderPlatform orderPlatform,
                                     AzurePlatform azurePlatform, AnalyticsManager analyticsManager,
                                     AppConfigPlatformGuest appConfigPlatform, DarPlatform darPlatform) {
        super(view, storage);
        this.storage = storage;
        this.locationPlatform = locationPlatform;
        this.orderPlatform = orderPlatform;
        this.azurePlatform = azurePlatform;
        this.analyticsManager = analyticsManager;
        this.appConfigPlatform = appConfigPlatform;
        this.darPlatform = darPlatform;
    }

    /**
     * The presenter keeps no copy of the search text; both reads and writes go to the navigator.
     */
    public String getSearchQuery() {
        return getNavigator().getSearchText();
    }

    public void updateSearchQuery(String newQuery) {
        getNavigator().setSearchQuery(newQuery);
    }

    public String getSavedAddress() {
        return getNavigator().getSavedAddressText();
    }

    /**
     * Only asks the navigator to check. No outcome comes back here, unlike requestDeviceLocation,
     * which passes a PermissionCallback.
     */
    public void requestLocationPermission() {

        getNavigator().checkLocationPermission();
    }

    /**
     * Starts the location-services interaction without asking for permission first. On success the
     * raw location is shown at once and then reverse-geocoded, so showLocation reaches the view
     * before showAddressFromLocation. Errors use fromParent false, so a ServiceException is shown
     * in this view rather than by the parent.
     */
    public void requestCurrentLocation() {
        new GetLocationServicesInteraction(this, locationPlatform) {

            @Override
            public void onNext(Location location) {
                getView().showLocation(location);
                loadAddressFromLatLng(location.getLatitude(), location.getLongitude());
            }

            @Override
            public void onError(Throwable e) {

                handleLocationError(e, false);
            }
        }.start();
    }

    /**
     * The query is captured by the callback so showPredictions receives it together with the
     * predictions it produced. On failure no view method is called.
     */
    public void fetchPlaceSuggestions(final String query) {
        new GetPlacesSuggestionsInteraction((Context) getNavigator().getActivity(), this, locationPlatform, query, lastLocation, false) {

            @Override
            public void onNext(AutocompleteResponse response) {
                getView().showPredictions(response.getPredictions(), query);
            }

            @Override
            public void onError(Throwable e) {

            }
        }.start();

    }

    /**
     * Fetches full place details for a prediction's place id. Only success reaches the view,
     * through showSelectedPlace; an error calls nothing on the view.
     */
    public void selectPlace(String placeId) {
        new GetSelectedPlaceCompleteDataInteraction(this, locationPlatform, placeId) {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Place location) {
                getView().showSelectedPlace(location);
            }
        }.start();
    }

    /**
     * Reverse-geocodes a coordinate pair, using the navigator's activity as the Context. The
     * latitude and longitude given here are handed back alongside the resulting address. Any
     * failure, whatever its type, becomes showLocationNotFound.
     */
    public void loadAddressFromLatLng(final double latitude, final double longitude) {

        final Context context = (Context) getNavigator().getActivity();
        new GetAddressFromLatLongByGeoCoderInteraction(this, locationPlatform,
                context, latitude, longitude) {

            @Override
            public void onError(Throwable e) {
                getView().showLocationNotFound();
            }

            @Override
            public void onNext(Address address) {
                Log.d("EnterAddress", "yes");
                getView().showAddressFromLocation(address, latitude, longitude);
            }
        }.start();
    }

    /**
     * Routes a failure by type. A NetworkException goes to showFatalError. A ServiceException goes
     * to the parent's showError when fromParent is true, or to this view's showErrorMessage
     * otherwise. Anything else goes to showMessage with the throwable's message, which may be
     * null. For example, a ServiceException from requestDeviceLocation (true) reaches the
     * navigator, while the same error from requestCurrentLocation (false) stays in this view.
     */
    public final void handleLocationError(Throwable error, boolean fromParent) {
        if (error instanceof NetworkException) {

            getView().showFatalError((NetworkException) error);

        } else if (error instanceof ServiceException) {

            if (fromParent) {
                getNavigator().showError((ServiceException) error);
            } else {
                getView().showErrorMessage((ServiceException) error);
            }

        } else {

            getView().showMessage(error.getMessage());
        }
    }

    /**
     * Reuses lastLocation instead of taking a fresh fix. After permission is granted it shows
     * loading and reverse-geocodes lastLocation's coordinates. The early return only blocks calls
     * made while locationInProgress is already true.
     */
    public final void useLastKnownLocation() {
        if (locationInProgress) {
            return;
        }
        getNavigator().requestPermission(new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                locationInProgress = false;
                getView().showLoading();
                loadAddressFromLatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            }

            @Override
            public void onPermissionDenied() {
                locationInProgress = false;
                getView().showPermissionRationale();
            }

            @Override
            public void onPermissionBlocked() {
                locationInProgress = false;
                getView().showLocationServicesDisabled();
            }
        });
    }

    @Override
    public void onStart() {
        // Chooses one initial display in priority order: a selected place wins over a remembered
        // address, and only when neither exists is the device location requested, which may prompt
        // for permission. For a remembered address, the navigator's boxed Double latitude and
        // longitude are unboxed here, so they must be non-null whenever getLastAddress is.
        super.onStart();
        if (getNavigator().getSelectedPlace() != null) {
            getView().showSelectedPlace(getNavigator().getSelectedPlace());
        } else if (getNavigator().getLastAddress() != null) {
            getView().showAddressFromLocation(getNavigator().getLastAddress(), getNavigator().getLatitude(), getNavigator().getLongitude());
        } else {
            requestDeviceLocation();
        }
        // Copies a guest's splash-screen language into storage before the loads below, so
        // loadCurbsideConfig reads that language on this same start.
        if (UserManager.getInstance().isGuestUser() && !StringUtils.isNullOrEmpty(SplashActivity.selectedLanguage)) {
            storage.setPreferedLanguage(SplashActivity.selectedLanguage);
        }
        // Both loads run on every start and only write to storage; neither touches the view.
        loadAppConfig();
        loadCurbsideConfig();
    }

    /**
     * Builds a six-line DeliveryAddress, replacing each null line with an empty string so the
     * request body never carries nulls. The coordinates and currentLocationString are not part of
     * the body; they are passed through to showNearestLocation with the response, and the place
     * argument there is always null.
     */
    public void findNearestLocation(final Activity activity, final String currentLocationString, String addressLine1, String addressLine2,
                             String addressLine3, String addressLine4, String addressLine5, String addressLine6,
                             final double latitude, final double longitude) {

        addressLine1 = addressLine1 != null ? addressLine1 : "";
        addressLine2 = addressLine2 != null ? addressLine2 : "";
        addressLine3 = addressLine3 != null ? addressLine3 : "";
        addressLine4 = addressLine4 != null ? addressLine4 : "";
        addressLine5 = addressLine5 != null ? addressLine5 : "";
        addressLine6 = addressLine6 != null ? addressLine6 : "";

        final DeliveryAddress deliveryAddress = new DeliveryAddress(
                addressLine1, addressLine2,
                addressLine3, addressLine4,
                addressLine5, addressLine6);

        final NearestLocationBody body = new NearestLocationBody(deliveryAddress);


        // Loading is hidden before the request starts; each callback overridden below calls
        // dismissDialog instead.
        getView().hideLoading();

        new NearestLocationInteraction(this, orderPlatform, azurePlatform, body) {
            @Override
            public void onNext(NearestLocationResponse response) {
                getView().dismissDialog();
                // The fulfillment label and the response are stored before navigating, so both are
                // already in storage when showNearestLocation runs.
                saveFulfillmentTypeForAnalytics();
                storage.setNearestLocationInfo(response);
                getNavigator().showNearestLocation(activity, currentLocationString, latitude, longitude, response, null);
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                getView().dismissDialog();
                getView().showErrorDialog(error.title, error.messageBody);
                CartUtils.trackErrorAction(analyticsManager,
                        "delivery details",
                        "delivery details",
                        "location",
                        error.messageBody,
                        "find location");
            }

            @Override
            public void onSessionExpiredError() {
                // An expired session gets a generic localized title and message. It tracks the two
                // strings joined with no separator, then disables the view's button.
                getView().dismissDialog();
                Context context = (Context) getNavigator().getActivity();
                getView().showErrorDialog(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
                CartUtils.trackErrorAction(analyticsManager,
                        "delivery details",
                        "delivery details",
                        "location",
                        context.getString(R.string.default_error_title) + context.getString(R.string.platform_default_message_unexpected_error_title),
                        "find location");
                getView().setButtonEnabled(false);
            }

        }.start();
    }

    /**
     * Records a state event whose value is the given address, with an empty string as the final
     * argument.
     */
    public void trackLocationEvent(String address) {
        CartUtils.trackEvent(AnalyticsDataModelBuilder.EventType.EVENT_STATE, analyticsManager, "delivery location",
                "Delivery", "delivery location",
                address,
                "");
    }

    /**
     * Action event for a delivery search. It uses the fixed delivery-details page, location
     * section and find-location action labels that the error tracking in this class also uses.
     */
    public void trackDeliverySearch() {
        analyticsManager.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("delivery details")
                .setTrackingLabel("delivery details")
                .setActionCTAName("find location")
                .setActionCTAPageName("location")
                .addSection("location")
                .addAnalyticsDataPoint("fwhtrk.event.deliverySearch", "1"), 1);
    }

    /**
     * Stores the literal label Delivery. findNearestLocation calls this on each successful
     * nearest-location response.
     */
    public void saveFulfillmentTypeForAnalytics() {
        storage.saveFulfillmentTypeForAnalytics("Delivery");
    }

    /**
     * Same labels as the platform-error tracking in findNearestLocation, with a message supplied
     * by the caller.
     */
    public void trackLocationError(String errorMessage) {
        CartUtils.trackErrorAction(analyticsManager,
                "delivery details",
                "delivery details",
                "location",
                errorMessage,
                "find location");
    }

    /**
     * Page-state event carrying only the label, page and section; no action name is set.
     */
    public void trackLocationState() {
        analyticsManager.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("delivery details")
                .addPageName("delivery details")
                .addSection("location"), 1);
    }

    /**
     * Delegates to useLastKnownLocation, so a retry goes through the same in-progress guard and
     * permission request.
     */
    public void retryLocationCheck() {
        useLastKnownLocation();
    }

    /**
     * Outcome of a permission request. Both callers in this class show a rationale when permission
     * is denied and the location-services-disabled message when it is blocked.
     */
    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();

        void onPermissionBlocked();
    }

    /**
     * Compares the preferred language without regard to case, so FR-CA still selects the French
     * Canadian set, and EN-ca the English Canadian one. A null language falls through both checks.
     * The request runs on the io scheduler and results arrive on the main thread. Only onNext
     * acts, storing the model; errors and completion leave storage unchanged.
     */
    public final void loadCurbsideConfig() {
        // Curbside configuration follows the preferred language, US English otherwise
        (storage.getPreferedLanguage() != null && storage.getPreferedLanguage().equalsIgnoreCase("fr-CA")
                ? darPlatform.getCurbsideFrCaData()
                : storage.getPreferedLanguage() != null && storage.getPreferedLanguage().equalsIgnoreCase("en-CA")
                ? darPlatform.getCurbsideEnCaData() : darPlatform.getCurbsideEnUsData())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<CurbsideConfigurationModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CurbsideConfigurationModel curbsideResponse) {
                    storage.setCurbsideConfig(curbsideResponse);
                    }
                });

    }

    /**
     * Fetches the guest app configuration on the io scheduler and copies its values into storage
     * on the main thread. A null config writes nothing. Otherwise each value is stored as
     * returned, null included. Errors and completion are ignored.
     */
    public void loadAppConfig() {

        appConfigPlatform.getAppConfigGuest()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<AppConfig>()
                {
                    @Override
                    public void onNext(AppConfig appConfig) {

                        if (appConfig != null) {
                            storage.setRefreshTokenExpirationTime(appConfig.getRefreshTokenExpirationTimes());
                            storage.setAmpMediaTypeIdMapping(appConfig.getAmpMediaTypeIdMapping());
                            storage.setPhoneNumberConfiguration(appConfig.getPhoneNumberConfiguration());
                            storage.setPhoneNumberPopupFrequency(appConfig.getPhoneNumberPopupFrequency());
                            storage.setLoyaltyGoogleWalletConfigUrl(appConfig.getLoyaltyGoogleWalletUrl());
                            storage.setInAppNotification(appConfig.getInAppNotification());
                            storage.setTiersData(appConfig.getTiersData());
                            storage.setMiamOptionsToHidden(appConfig.getMiamOptionsToHidden());
                            storage.setBreakfastCookiesMapping(appConfig.getBreakfastCookiesMapping());
                            storage.setDeliveryFeesNotification(appConfig.getDeliveryFeesNotification());
                            storage.setGenericToyMapping(appConfig.getGenericToyMapping());
                            storage.setProductFiltering(appConfig.getProductFiltering());
                            storage.setShareableDessertIdMapping(appConfig.getShareableDessertIdMapping());
                            storage.setSidekicksMapping(appConfig.getSidekickMapping());
                            storage.setPayPalExpireDate(appConfig.getPaypalRemovaldate());
                            storage.setQuickRegistrationDescription(appConfig.getQuickRegistrationDescription());
                            storage.setOrderAgainModifier(appConfig.getorderAgainSpecialModifiers());
                            storage.setVanityCodeError(appConfig.getVanityCodeError());
                            storage.setAllergenDisclaimer(appConfig.getNutritionalDisclaimer());
                            storage.setSmsOptionEnabled(appConfig.getIsSmsShowOption());
                            storage.setBreadTypeNames(appConfig.getBreadTypeNames());
                            storage.setCartConfigData(appConfig.getCartConfigurationData());
                            storage.setCartInStockData(appConfig.getCartInStock());
                            storage.setCurbsideSelectedData(appConfig.getCurbsideSelectedData());
                            storage.setHotDrinkBuildIdForDE(appConfig.getHotDrinkBuildIdForDE());
                            storage.setCurbsideNotSelectedData(appConfig.getCurbsideNotSelectedData());
                            storage.setMenuProductCategories(appConfig.getMenuProductCategories());
                            storage.setMenuBuildSortOrder(appConfig.getMenuBuildSortOrder());
                            storage.setCustomizerMapping(appConfig.getCustomizerMapping());
                            storage.setBreadMapping(appConfig.getBreadMapping());
                            storage.setPastaMapping(appConfig.getPastaMapping());
                            storage.setCheeseMapping(appConfig.getCheesedMapping());
                            storage.setBottleDepositMapping(appConfig.getBottleIDMapping());
                            storage.setCheeseIdMapping(appConfig.getCheeseIdMapping());
                            storage.setProteinMapping(appConfig.getProteinMapping());
                            storage.setHowItWorksConfiguration(appConfig.getHowItWorksConfiguration());
                            storage.setProfilePreferenceUnavailability(appConfig.getProfilePreferenceUnavailability());
                            storage.setCartClearDefaultTimeInterval(appConfig.getCartClearDefaultTimeInterval());
                            storage.seBottleDepositPDPDescription(appConfig.getBottleDepositPDPDescription());
                            storage.setCaliforniaLegislation(appConfig.getCaliforniaLegislation());
                            storage.setSideKickProductConfigurations(appConfig.sideKickProductConfigurations());
                            storage.setMeltMapping(appConfig.getMeltMapping());
                            storage.setCookiesMapping(appConfig.getCookiesMapping());
                            storage.setBuildTypesName(appConfig.getBuildTypeNames());
                            storage.setMediaChannelIdMappingData(appConfig.getMediaChannelIdMappingData());
                            storage.setOrderExtraFeeBannerConfig(appConfig.getOrderExtraFeeBanner());
                            storage.setBestSellerData(appConfig.getBestseller());
                            storage.setMenuDefaultCountryStore(appConfig.getMenuDefaultCountryStore());
                            storage.setUpSellData(appConfig.getUpsell());
                            storage.setFootLongProMappingBuildIds(appConfig.getFootLongProMappingBuildIds());
                            storage.setBuildSizeMapping(appConfig.getBuildSizeMapping());
                            storage.setDeliveryNearby(appConfig.getDeliveryNearby());
                            storage.setDisclaimersForMenuPDP(appConfig.getDisclaimersForMenuPDP());
                            storage.setProductBadgeConfig(appConfig.getProductBadgeConfig());
                            storage.setCategoryBadgeConfig(appConfig.getCategoryBadgeConfig());
                            storage.setLegalCopyText(appConfig.getLegalCopyData());
                            storage.setLoyaltyDisableBannerText(appConfig.getLoyaltyDisableBannerData());
                            storage.setNutritionAllergenSOT(appConfig.getNutritionAllergenSOT());
                            storage.setMenuCategory(appConfig.getMenuSortingCategory());
                            storage.setUltimateBreakfastIds(appConfig.getUltimateBreakfastIds());
                            storage.setBottledDrinksProductIds(appConfig.getBottledDrinksProductIds());
                            storage.setSideOfBaconIdMapping(appConfig.getSideOfBaconIdMapping());
                            storage.setPhoneValidationMessage(appConfig.getphoneValidationMessage());
                            storage.setContextualUpsellMappingTimeInterval(appConfig.getContextualUpsellMappingTimeInterval());
                            storage.setRewardsExpirationYearValue(appConfig.getRewardsExpirationYearValue());
                            storage.setTakeAwayBagFeeConfiguration(appConfig.getBagFeeConfiguration());
                            storage.setNewUserRewardsTile(appConfig.getNewUserRewardsTile());
                            storage.setMissingPointsDesc(appConfig.getMissingPointsDesc());
                            // These two values come from nested objects, so they are written only
                            // when those objects exist; when either is missing, the stored flag or
                            // status keeps its earlier value.
                            if (appConfig.getGoProConfiguration() != null) {
                                storage.setGoProFlag(appConfig.getGoProConfiguration().isProEnabled());
                            }
                            if (appConfig.getMiamModel() != null) {
                                storage.setMIAMModelStatus(appConfig.getMiamModel().getStatus());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                });
    }

    /**
     * Asks the navigator for permission. On grant it shows loading and starts a fresh location
     * fix, which is shown and reverse-geocoded as in requestCurrentLocation. Errors use fromParent
     * true, so a ServiceException is shown by the parent rather than this view.
     */
    public void requestDeviceLocation() {
        getNavigator().requestPermission(new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                locationInProgress = false;
                getView().showLoading();

                // DeliveryLocationPresenter.this is needed because a plain this here refers to the
                // PermissionCallback.
                new GetLocationInteraction(DeliveryLocationPresenter.this, locationPlatform) {

                    @Override
                    public void onNext(Location location) {
                        Log.d("Location", "LocationSuccess");
                        // A null fix is dropped with no further view calls, so this path does not
                        // end the loading state shown above.
                        if (location != null) {
                            getView().showLocation(location);
                            loadAddressFromLatLng(location.getLatitude(), location.getLongitude());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Location", "LocationError");
                        handleLocationError(e, true);
                    }
                }.start();


            }

            @Override
            public void onPermissionDenied() {
                locationInProgress = false;
                getView().showPermissionRationale();
            }

            @Override
            public void onPermissionBlocked() {
                locationInProgress = false;
                getView().showLocationServicesDisabled();
            }
        });
    }

    /**
     * Screen output for locations, addresses, predictions, loading states and errors; errors that
     * handleLocationError routes to the parent do not pass through here.
     */
    public interface DeliveryView extends ErrorHandler {
        void showLocation(Location location);

        void showAddressFromLocation(Address address, double latitude, double longitude);

        void showPredictions(List<Prediction> predictions, String query);

        void showLocationServicesDisabled();

        void showLoading();

        void hideLoading();

        void showLocationNotFound();

        void showMessage(String message);

        void showSelectedPlace(Place place);

        void showPermissionRationale();

        void showErrorMessage(ServiceException error);

        void showErrorDialog(String tag, String errorMessage);

        void dismissDialog();

        void showFatalError(NetworkException error);

        void setButtonEnabled(boolean isEnable);

    }

    /**
     * Host-screen state and navigation: search text, the last resolved address with its
     * coordinates, the selected place, permission requests, and showing the nearest store.
     * getLatitude and getLongitude return boxed Doubles, which onStart unboxes.
     */
    public interface ParentView extends BasePresenter.BaseView {

        String getSearchText();

        Address getLastAddress();

        Double getLatitude();

        Double getLongitude();

        String getSavedAddressText();

        Place getSelectedPlace();

        void showNearestLocation(Activity activity, String currentLocationString,
                                 double latitude, double longitude, NearestLocationResponse nearestLocationResponse, Place place);

        void setSearchQuery(String query);

        /**
         * Implementations report the outcome through one of the callback's three methods; each
         * callback in this class resets locationInProgress in all three.
         */
        void requestPermission(PermissionCallback callback);

        void showError(ServiceException error);

        void checkLocationPermission();
    }
}
