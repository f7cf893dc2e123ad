package com.gallavex.mobile.subwayapp03.ui.navigation;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.PopupWindow;
import androidx.appcompat.app.AppCompatActivity;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.OTEventListener;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.DealsListRedDot;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.InAppNotification;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LoyaltyOnboarding;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig.NewPromoModalWindow;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoresInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdatePreferanceBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;
import com.gallavex.mobile.subwayapp03.ui.deals.DealsActivity;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import analytics.AnalyticsPresenter;
import app.injection.Callback2;
import cart.CartPresenter;
import app.ui.common.PromotionPair;
import config.FeatureConfig;
import consent.ConsentChecker;
import app.deals.DealsPresenter;
import deeplink.DeeplinkPresenter;
import app.ui.ProgressDialog;
import favorites.FavoritesPresenter;
import location.LocationHelper;
import menu.MenuPresenter;
import app.mvp.ErrorHandler;
import presenter.BasePresenter;
import presenter.BasePresenter2;
import app.loyalty.rewards.ScanToPayPresenter;
import ui.transition.TransitionHelper;
import app.util.CartUtils;
import app.util.DeepLinks;
import util.StringUtils;
import java.util.ArrayList;
import java.util.List;

public class NavigationPresenter extends BasePresenter2<NavigationPresenter.NavigationView, NavigationPresenter.ContextProvider> {
	public final OrderPlatform orderPlatform;
	public ScanToPayPresenter navigationPresenter;

	public final AzurePlatform azurePlatform;
	public final Storage storage;
	public Context context;
	public PromotionPair promotionList;
	public boolean dealLoading;
	public DealsPresenter loadingIndicator;
	public final DashboardPresenter dashboard;
	public final MBoxABTestPlatform mBoxABTestPlatform;
	public final CartPresenter cartPlatform;
	public final DeeplinkPresenter deeplinkController;
	public final MenuPresenter menuHandler;
	public final FavoritesPresenter favoritesController;
	public final AnalyticsPresenter analyticsPlatform;
	public final FeatureConfig featureConfig;
	public LocationHelper locationHelper;
	public DarPlatform darPlatform;

	// Returns the pending flag and clears it
	public final boolean consumeBackPressed() {
		// The flag is read and reset in one call, so only the first caller after it is set sees
		// true.
		boolean bootstrapped = this.bootstrapped;
		this.bootstrapped = false;
		return bootstrapped;
	}

	public boolean isBannerShown = false;


	/**
	 * Both halves of the promotion pair are joined, first then second, and the index passed on is
	 * the position in that joined list. For example, with 2 items in the first half and 3 in the
	 * second, a match on the second item of the second half opens at position 3. The id match
	 * ignores case and the first match wins; with no match, or with promotionList null, nothing
	 * opens.
	 */
	public final void openPromoDeal(String id) {
		if (promotionList != null) {
			List<BasePromotion> promotionArrayList = new ArrayList<>();
			promotionArrayList.addAll(promotionList.getFirst());
			promotionArrayList.addAll(promotionList.getSecond());
			for (BasePromotion listItem : promotionArrayList) {
				if (listItem instanceof PaydiantPromotion) {
					PaydiantPromotion paydiantPromotion = (PaydiantPromotion) listItem;
					if (!TextUtils.isEmpty(paydiantPromotion.offerId) && paydiantPromotion.offerId.equalsIgnoreCase(id)) {
						// The context value is cast to Activity, so the provider must hold an
						// Activity at this point.
						DealsActivity.startWithPosition((Activity) getContextProvider().getValue(), paydiantPromotion, promotionArrayList.indexOf(listItem));
						return;
					}
				}
				if (listItem instanceof AdobePromotion) {
					AdobePromotion adobePromotion = (AdobePromotion) listItem;

					if (!TextUtils.isEmpty(adobePromotion.id) && adobePromotion.id.equalsIgnoreCase(id)) {
						DealsActivity.startWithPosition((Activity) getContextProvider().getValue(), adobePromotion, promotionArrayList.indexOf(listItem));
						return;
					}
				}
			}
		}
	}


	/**
	 * Dashboard promos load only when no app update is required.
	 */
	public final void checkAppUpdate() {
		if (!SubwayApplication.isAppUpdateRequired()) {
			loadDashboardPromo();
		}
	}

	public void checkBiometricPrompt() {
		// The prompt is shown only when the stored biometric setting is -1 and the popup has not
		// been shown before.
		if (storage.isBiometricRequired() == -1) {
			if (!storage.isBiometricPopUpDisplayed()) {
				dashboard.showBiometricPrompt();
			}
		}
	}

	public boolean bootstrapped = false;
	public boolean hasPendingUpdate = false;

	public final void findNearestStore(final NearestLocationResponse response) {
		getView().showLoading();
		// Only the part of the pickup location id before the first "-" is used as the store query;
		// an id with no "-" is passed whole, and a null id throws before any request starts.
		FindStoresInteraction fs = new FindStoresInteraction(this, orderPlatform, azurePlatform, response.getPickupLocationId().split("-")[0], null, null, null) {
			@Override
			public void onPlatformError(BasicResponse error) {
				((NavigationView) getNearestPlatformErrorView(NavigationPresenter.this)).hideLoading();
				((NavigationView) getNearestAlertView(NavigationPresenter.this)).showError(error.title, error.messageBody);
				CartUtils.trackErrorResponse(getAnalyticsManager(NavigationPresenter.this), "dashboard", "dashboard", error);
			}

			@Override
			public void onSessionExpiredError() {
				((NavigationView) getNearestSessionView(NavigationPresenter.this)).hideLoading();
				Context context = (Context) ((ContextProvider) getNearestContext(NavigationPresenter.this)).getValue();
				((NavigationView) getNearestErrorView(NavigationPresenter.this)).showError(context.getString(com.gallavex.mobile.emea.tuki.R.string.default_error_title), context.getString(com.gallavex.mobile.emea.tuki.R.string.platform_default_message_unexpected_error_title));
			}


			@Override
			public void onStoresReturned(List<ROStore> results, String query, String reason) {
				((NavigationView) getNearestStoresView(NavigationPresenter.this)).hideLoading();

				// Only the first result is used; a null or empty list leaves the screen unchanged
				// apart from hiding the loading indicator.
				ROStore store = null;
				if (results != null && !results.isEmpty()) {
					store = results.get(0);
				}

				if (store != null) {
					// The store info is saved before the nearest location is applied and the
					// screen is moved, so the next screen reads the new store.
					getStorageOf(NavigationPresenter.this).setStoreInfo(store);
					applyNearestLocation(NavigationPresenter.this, response);
					getLocationStore(NavigationPresenter.this).setCategorySelectionEnabled(true);
					navigateTo(getLocationStore(NavigationPresenter.this), TransitionHelper.Direction.FORWARD);
				}
			}
		};
		fs.start();
	}

	public final void loadPromotions() {
		// The second half is added before the first, the reverse of openPromoDeal, so positions in
		// the deals list differ from the ones openPromoDeal computes. The deals screen opens even
		// when there are no promotions.
		PromotionPair promos = dashboard.getDeliveryLocation();
		if (promos != null) {
			ArrayList<BasePromotion> draftPromotions = new ArrayList<>();
			draftPromotions.addAll(promos.getSecond());
			draftPromotions.addAll(promos.getFirst());
			updateDealsRedDot(dealLoading, draftPromotions);
			loadingIndicator.setBasePromotions(draftPromotions);

		}
		navigateTo(loadingIndicator, TransitionHelper.Direction.FORWARD);
	}

	public final void refreshDeliveryAddress() {
		// A null delivery address becomes an empty string, so updateDeliveryAddress never gets
		// null from here.
		updateDeliveryAddress(getStorage().getDeliveryAddress() != null ? getStorage().getDeliveryAddress() : "");
	}

	@Override
	public BasePresenter[] getPresenters() {
		return new BasePresenter[]{dashboard, navigationPresenter, cartPlatform, favoritesController, deeplinkController,
				menuHandler, analyticsPlatform};
	}

	public interface NavigationView extends ErrorHandler, NavigationListener {
		void selectTab(int tab);

		void hideBag();

		void setUserName(String name);

		void dismissTutorial();

		void setBottomBarVisible(boolean visible);


		void showInAppNotifications(ArrayList<InAppNotification> notificationList, String title, String callToAction, List<String> notificationDates, String url, AdobePromotion activeOffer);


		void setUserEmail(String email);

		void clearNotifications();

		void onRedDotCleared();

		void showMessage(String message);

		void showLoading();

		void hideLoading();

		void showLoyaltyOnboarding(LoyaltyOnboarding loyaltyOnboarding);

		void hideDialog();

		ProgressDialog getCartView();

		void dismissDialog3();

		Activity getActivity();

		void showCartQuantity(int quantity);

		void showPromo(NewPromoModalWindow newPromo);

		void updateToolbarTitle(String s);

		void setLoading(boolean loading);

		void showPromoModal(NewPromoModalWindow newPromoModalWindow, PopupWindow popupWindow);

		void onOffersRefreshed();

		void dismissPromo();

		void onOrderStarted();

		void onCartUpdated();

		void hideProgress();

		void hideBottomNav();

		void showCartError(Callback2 callable);


		void onCartLoaded();

		void onDealsRefreshed();


		boolean isAttached();

		void showCartUpdated();
	}

	public void onOrderClicked(final int position) {
		getView().showLoading();
		// With no stored store id the loading indicator shown above is never hidden, since no
		// interaction starts and nothing calls hideLoading.
		if (!TextUtils.isEmpty(storage.getStoreId())) {

			// The stored store id is cut at the first "-" before the lookup, the same way
			// findNearestStore cuts the pickup location id.
			FindStoresInteraction findStoresInteraction = new FindStoresInteraction(this, dashboard.getOrderPlatform(), azurePlatform, storage.getStoreId().split("-")[0], null, null, null) {
				@Override
				public void onPlatformError(BasicResponse error) {
					((NavigationView) getSelectionView(NavigationPresenter.this)).hideLoading();
					((NavigationView) getErrorViewForPlatform(NavigationPresenter.this)).showError(error.title, error.messageBody);
					CartUtils.trackErrorResponse(getAnalyticsManager(NavigationPresenter.this), "dashboard", "dashboard", error);
				}

				@Override
				public void onSessionExpiredError() {
					((NavigationView) getLookupView(NavigationPresenter.this)).hideLoading();
					Context context = (Context) ((ContextProvider) getLookupContext(NavigationPresenter.this)).getValue();
					((NavigationView) getLookupErrorView(NavigationPresenter.this)).showError(context.getString(com.gallavex.mobile.emea.tuki.R.string.default_error_title), context.getString(com.gallavex.mobile.emea.tuki.R.string.platform_default_message_unexpected_error_title));
				}


				@Override
				public void onStoresReturned(List<ROStore> results, String query, String reason) {
					((NavigationView) getLookupStoresView(NavigationPresenter.this)).hideLoading();

					// Only the first returned store counts; a null or empty result hides the
					// loading indicator and does nothing else.
					ROStore store = null;
					if (results != null && !results.isEmpty()) {
						store = results.get(0);
					}

					if (store != null) {
						// An open store goes straight to the category at this position; a closed
						// one shows the cart error, and its callback opens the store locator with
						// the same position so the chosen category is kept.
						if (store.isStoreOpen()) {
							OrderActivity.openCategory(((NavigationView) getOpenCategoryView(NavigationPresenter.this)).getActivity(), position);
						} else {
							((NavigationView) getStoreRequiredView(NavigationPresenter.this)).showCartError(
									new Callback2() {
										@Override
										public void onComplete() {
											BaseBottomNavActivity.launchStoreLocatorForCategory(((NavigationView) getLaunchView(NavigationPresenter.this)).getActivity(), position);
										}
									}
							);
						}
					}
				}
			};
			findStoresInteraction.start();
		}
	}

	/**
	 * When OneTrust is off, both eligibility checks return true whatever consent is stored.
	 */
	public final boolean checkDeliveryEligibility(Context context) {
		ConsentChecker consentChecker = new ConsentChecker(context, storage);
		if (SubwayApplication.isOneTrustEnabled()) {
			return consentChecker.isEnabled();
		} else {
			return true;
		}
	}

	public final boolean checkPickupEligibility(Context context) {
		ConsentChecker consentChecker = new ConsentChecker(context, storage);
		if (SubwayApplication.isOneTrustEnabled()) {
			return consentChecker.isRequired();
		} else {
			return true;
		}
	}

	public void saveNearestLocation(NearestLocationResponse response) {
		// An empty or null pickup location id stops here, so none of the three stored values is
		// written and the earlier ones stay.
		if (TextUtils.isEmpty(response.getPickupLocationId())) {
			return;
		}
		storage.setNearestLocationInfo(response);
		storage.setNearestLocationId(response.getPickupLocationId());
		storage.saveCurrentDeliveryAddress(CartUtils.toDeliveryAddress(response));
	}

	public void updateDealsRedDot(boolean screenLoaded, List<BasePromotion> list) {

		// The preference is sent only once the screen has loaded. It holds the analytics PLU of
		// every promotion in the list, and the delete list is set to empty.
		if (screenLoaded) {
			DealsListRedDot dealsListRedDot = new DealsListRedDot();

			List<String> mList = new ArrayList<>();
			for (BasePromotion basePromotion : list) {
				mList.add(basePromotion.getOfferPLUForAnalytics());
			}

			dealsListRedDot.setOffersList(mList);

			UpdatePreferanceBody updatePreferanceBody = new UpdatePreferanceBody();

			UpdatePreferanceBody.Modify modify = updatePreferanceBody.new Modify();

			modify.setDealsListRedDot(dealsListRedDot);

			updatePreferanceBody.setModify(modify);

			updatePreferanceBody.setDelete(new ArrayList<String>());

			// The key "deals_list_red_dot" names the preference being changed, so it must match
			// the server-side name.
			updateRedDotPreference(updatePreferanceBody, "deals_list_red_dot");

		}
	}

	public final void showInAppNotification(ArrayList<InAppNotification> notificationList, String title, String callToAction, List<String> notificationDates, String url, AdobePromotion activeOffer) {
		// The bottom navigation is hidden before the notifications are shown.
		getView().hideBottomNav();
		getView().showInAppNotifications(notificationList, title, callToAction, notificationDates, url, activeOffer);
	}

	public final void initOneTrustSdk() {
		// Initialize SDK and get instance of SDK
		final OTPublishersHeadlessSDK otPublishersHeadlessSDK = new OTPublishersHeadlessSDK(context);
		final String domainUrl = context.getString(com.gallavex.mobile.emea.tuki.R.string.domainURL);
		final String domainId = context.getString(com.gallavex.mobile.emea.tuki.R.string.domainId);
		String languageCode = "en";

		// The language code is the part of the stored language before the first "-", in lowercase.
		// For example, "fr-CA" gives "fr", and a null or empty value keeps "en".
		if (!StringUtils.isNullOrEmpty(storage.getPreferedLanguage())) {
			// All languages should use lowercase letters: e.g. en for English, fr for French etc
			languageCode = storage.getPreferedLanguage().split("-")[0].toLowerCase();
		}

		// Creating OT params with parameters we want to pass to SDK
		final OTSdkParams.SdkParamsBuilder SDK_PARAMS_BUILDER = new OTSdkParams.SdkParamsBuilder();
		final OTSdkParams otSdkParams = SDK_PARAMS_BUILDER.build();

		final OTConfiguration OT_INSTANCE = OTConfiguration.OTConfigurationBuilder.newInstance()
				.shouldEnableDarkMode("true")
				.build();
		OTCallback callback = new OTCallback() {
			@Override
			public void onSuccess(OTResponse otSuccessResponse) {
				final String data = otSuccessResponse.getResponseData();
				// Logic for handling success
				if (SubwayApplication.isOneTrustEnabled()) {
					// With OneTrust on, consent is complete here only when no banner has to be
					// shown. When a banner is needed, this path never calls onConsentComplete.
					if (!otPublishersHeadlessSDK.shouldShowBanner()) {
						onConsentComplete(NavigationPresenter.this);
					}
				} else {
					onConsentComplete(NavigationPresenter.this);
				}
			}

			@Override
			public void onFailure(OTResponse otErrorResponse) {
				final int errorCode = otErrorResponse.getResponseCode();
				String data = otErrorResponse.getResponseMessage();

				Log.i("LOG_TAG", otErrorResponse.toString());
			}
		};

		// Results arrive through the callback; a failure is only logged, so consent is never
		// completed on that path.
		otPublishersHeadlessSDK.startSDK(domainUrl, domainId, languageCode, otSdkParams, callback);
	}

	public final void initOneTrustWithListeners() {
		// Initialize SDK and get instance of SDK
		final OTPublishersHeadlessSDK otPublishersHeadlessSDK = new OTPublishersHeadlessSDK(context);
		final String domainUrl = context.getString(com.gallavex.mobile.emea.tuki.R.string.domainURL);
		final String domainId = context.getString(com.gallavex.mobile.emea.tuki.R.string.domainId);


		String languageCode = "en";
		// Same language rule as initOneTrustSdk: "de-DE" gives "de".
		if (!StringUtils.isNullOrEmpty(storage.getPreferedLanguage())) {
			// All languages should use lowercase letters: e.g. en for English, fr for French etc
			languageCode = storage.getPreferedLanguage().split("-")[0].toLowerCase();

		}


		// Creating OT params with parameters we want to pass to SDK
		final OTSdkParams.SdkParamsBuilder SDK_PARAMS_BUILDER = new OTSdkParams.SdkParamsBuilder();
		final OTSdkParams otSdkParams = SDK_PARAMS_BUILDER.build();

		final OTConfiguration OT_INSTANCE = OTConfiguration.OTConfigurationBuilder.newInstance()
				.shouldEnableDarkMode("true")
				.build();


		// Add event listeners to detect when consent choices are made in the SDK UI
		otPublishersHeadlessSDK.addEventListener(new OTEventListener() {
			@Override
			public void allSDKViewsDismissed(String s) {

			}

			@Override
			public void onBannerClickedAcceptAll() {
				applyConsentChoices(NavigationPresenter.this, isCookiesAccepted(NavigationPresenter.this, (Context) ((ContextProvider) getBannerAcceptContext(NavigationPresenter.this)).getValue()), isAnalyticsAccepted(NavigationPresenter.this, (Context) ((ContextProvider) getBannerAcceptView(NavigationPresenter.this)).getValue()));
			}

			@Override
			public void onBannerClickedRejectAll() {
				applyConsentChoices(NavigationPresenter.this, isCookiesAccepted(NavigationPresenter.this, (Context) ((ContextProvider) getBannerRejectContext(NavigationPresenter.this)).getValue()), isAnalyticsAccepted(NavigationPresenter.this, (Context) ((ContextProvider) getBannerRejectView(NavigationPresenter.this)).getValue()));
			}

			@Override
			public void onHideBanner() {
			}

			@Override
			public void onHidePreferenceCenter() {
			}

			@Override
			public void onHideVendorList() {
			}

			@Override
			public void onPreferenceCenterAcceptAll() {
				applyConsentChoices(NavigationPresenter.this, isCookiesAccepted(NavigationPresenter.this, (Context) ((ContextProvider) getPreferenceAcceptContext(NavigationPresenter.this)).getValue()), isAnalyticsAccepted(NavigationPresenter.this, (Context) ((ContextProvider) getPreferenceAcceptView(NavigationPresenter.this)).getValue()));
			}

			@Override
			public void onPreferenceCenterConfirmChoices() {
				applyConsentChoices(NavigationPresenter.this, isCookiesAccepted(NavigationPresenter.this, (Context) ((ContextProvider) getPreferenceConfirmContext(NavigationPresenter.this)).getValue()), isAnalyticsAccepted(NavigationPresenter.this, (Context) ((ContextProvider) getPreferenceConfirmView(NavigationPresenter.this)).getValue()));
			}

			@Override
			public void onPreferenceCenterPurposeConsentChanged(String s, int i) {

			}

			@Override
			public void onPreferenceCenterPurposeLegitimateInterestChanged(String s, int i) {

			}

			@Override
			public void onPreferenceCenterRejectAll() {
				applyConsentChoices(NavigationPresenter.this, isCookiesAccepted(NavigationPresenter.this, (Context) ((ContextProvider) getPreferenceRejectContext(NavigationPresenter.this)).getValue()), isAnalyticsAccepted(NavigationPresenter.this, (Context) ((ContextProvider) getPreferenceRejectView(NavigationPresenter.this)).getValue()));
			}

			@Override
			public void onShowBanner(OTUIDisplayReason otuiDisplayReason) {
			}

			@Override
			public void onShowPreferenceCenter(OTUIDisplayReason otuiDisplayReason) {
			}

			@Override
			public void onShowVendorList() {
			}

			@Override
			public void onVendorConfirmChoices() {
			}

			@Override
			public void onVendorListVendorConsentChanged(String s, int i) {

			}

			@Override
			public void onVendorListVendorLegitimateInterestChanged(String s, int i) {

			}
		});
		OTCallback callback = new OTCallback() {
			@Override
			public void onSuccess(OTResponse otSuccessResponse) {
				final String data = otSuccessResponse.getResponseData();
				// Logic for handling success
				if (SubwayApplication.isOneTrustEnabled()) {
					// The banner needs an AppCompatActivity, so the context value must be one.
					// When no banner is shown, or OneTrust is off, the Adobe promotions are
					// applied directly.
					if (otPublishersHeadlessSDK.shouldShowBanner()) {
						// Show banner UI
						otPublishersHeadlessSDK.showBannerUI((AppCompatActivity) ((ContextProvider) getBannerShowView(NavigationPresenter.this)).getValue());
					} else {
						applyAdobePromotions(NavigationPresenter.this, getAdobePromotions(NavigationPresenter.this));
					}
				} else {
					applyAdobePromotions(NavigationPresenter.this, getAdobePromotions(NavigationPresenter.this));
				}
			}

			@Override
			public void onFailure(OTResponse otErrorResponse) {
				final int errorCode = otErrorResponse.getResponseCode();
				// On failure the promotions are still applied, so they do not wait on consent.
				applyAdobePromotions(NavigationPresenter.this, getAdobePromotions(NavigationPresenter.this));
				String data = otErrorResponse.getResponseMessage();

				Log.i("LOG_TAG", otErrorResponse.toString());
			}
		};

		otPublishersHeadlessSDK.startSDK(domainUrl, domainId, languageCode, otSdkParams, callback);
	}

	public void handlePromoClick(NewPromoModalWindow newPromo, PopupWindow promoWindow) {
		getView().showPromoModal(newPromo, promoWindow);

		// The CTA, header and subheader texts are lowercased for tracking and must not be null.
		trackPromoPrimaryClick(newPromo.getPromoCTAText().toLowerCase(), newPromo.getPromoHeaderText().toLowerCase(), newPromo.getPromoSubHeaderText().toLowerCase());

		// A link path takes priority over a deal-details link. Only when both checks fail is the
		// CTA link passed on to start an order.
		final String deeplink = DeepLinks.getLinkPath(newPromo.getPromoCTADeepLink());
		if (!StringUtils.isNullOrEmpty(deeplink)) {
			openUrlInCustomTab(deeplink);

		} else if (DeepLinks.isDealDetailsUri(newPromo.getPromoCTADeepLink())) {
			String dealId = DeepLinks.getDealId(newPromo.getPromoCTADeepLink());
			// A null or empty deal id does nothing, so no order flow starts.
			if (dealId != null && !dealId.isEmpty()) {
				openPromoDeal(dealId);
			}

		} else {
			proceedWithOrder(newPromo.getPromoCTADeepLink());
		}


	}
}
