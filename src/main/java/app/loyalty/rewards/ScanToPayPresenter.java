package app.loyalty.rewards;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.GetPaymentMethodsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.RewardOffer;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.mvp.TitledBasePresenter;
import app.mvp.BasePresenter;
import app.payment.PaymentHelper;
import app.util.LaunchDarklyFlags;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Presenter for the scan-to-pay screen: holds the certificates, promotions and selected payment
 * method, and refreshes payment methods every five minutes while started.
 */
public class ScanToPayPresenter extends TitledBasePresenter<ScanToPayPresenter.RewardsModalView, ScanToPayPresenter.CartView> {

	public final AzurePlatform azurePlatform;
	public final PaymentPlatform paymentPlatform;
	public Storage storage;
	public final AnalyticsManager analyticsManager;
	public List<Certificate> certificates;
	public List<PaydiantPromotion> promotions;
	public boolean paymentTokenDisabled;
	public PaymentMethod selectedPayment;
	public List<PaymentMethod> paymentMethods;
	public boolean isReady;



	// When set, overrideCount replaces the counted number of rewards
	public boolean countOverridden = false;
	/**
	 * Only read by countSelectedRewards; it does not change the applied counts.
	 */
	public int overrideCount = 0;

	// The redeem rewards modal is displayed only once, and only if there are rewards but none of them is applied
	public boolean rewardsModalShown;
	/**
	 * Not read by any code in this class.
	 */
	public boolean bypassCheck = false;

	// Delayed check for the redeem rewards modal
	public Handler timerHandler = new Handler(Looper.getMainLooper());
	/**
	 * Posted by onStart and scheduleModalCheck, and removed by onStop and clearSelection.
	 */
	public Runnable modalTask = this::maybeShowRewardsModal;

	/** Decides whether to show the redeem rewards modal. */
	public final void maybeShowRewardsModal() {
		// Without a storage the do-not-show preference can't be checked, so the modal is skipped.
		if (storage == null || rewardsModalShown) return;
		// Shown only when nothing is applied, at least one reward is selected or overridden, and
		// the user hasn't opted out.
		if (countAllRewards() == 0 && countSelectedRewards() > 0 && !storage.isDoNotShowRedeemRewardsModal()) {
			// Set before showing so a second queued run of modalTask does nothing until
			// resetShownFlag in onStop.
			this.rewardsModalShown = true;
			getView().showRedeemRewardsModal();
		}
	}

	// When set, the next start loads the rewards from the cart
	public boolean pendingReload = false;

	public Handler mainHandler = new Handler(Looper.getMainLooper());
	public Runnable refreshTask = new Runnable() {
		@Override
		public void run() {
			loadPaymentMethods();
			// The runnable reposts itself, so the refresh repeats until onStop or clearSelection removes it.
			// 5 * 60 * 1000 = 300000 ms.
			mainHandler.postDelayed(this, 5 * 60 * 1000); // repost after 5 min
		}
	};

	public ScanToPayPresenter(RewardsModalView modalView, PaymentPlatform paymentPlatform, AzurePlatform azurePlatform,
							  Storage storage, AnalyticsManager analyticsManager) {
		super(modalView);
		this.paymentPlatform = paymentPlatform;
		this.azurePlatform = azurePlatform;
		this.storage = storage;
		this.analyticsManager = analyticsManager;
	}



	public void sendAppliedRewards(int storeId, int orderType, int paymentMethodId) {
		// The cache key is passed on as the payment token for the host's request.
		final String paymentToken = buildCacheKey();
		getNavigator().sendPaymentRequest(paymentToken, storeId, orderType, paymentMethodId);
	}

	/**
	 * Builds a pipe-separated key from the member id, the selected payment token, the first certificate's
	 * serial number, the number of applied certificates and the ids of the applied promotions.
	 *
	 * @return A string representing the current state.
	 */
	public final String buildCacheKey() {
		final StringBuilder stringBuilder = new StringBuilder();

		// The field order is fixed, with empty fields still delimited. For example, member "M1",
		// token "T", one applied certificate "S9" and no promotions gives "M1|T|S9|1||".
		stringBuilder.append(storage.getMdmId());
		stringBuilder.append("|");

		// A disabled token leaves the field empty, so the key does not change when the token
		// changes.
		if (selectedPayment != null && !TextUtils.isEmpty(selectedPayment.paymentToken) && !paymentTokenDisabled) {
			stringBuilder.append(selectedPayment.paymentToken);
		}

		stringBuilder.append("|");

		// Uses the serial of the first certificate in the list, which need not be one of the
		// applied ones.
		if (countAppliedCertificates() > 0 && certificates.get(0) != null) {
			stringBuilder.append(certificates.get(0).getSerialNumber());
		}
		stringBuilder.append("|");

		stringBuilder.append(countAppliedCertificates());
		stringBuilder.append("|");

		if (getAppliedPromotions() != null && !getAppliedPromotions().isEmpty()) {
			// Promotion ids are joined with "|", so the number of fields in the key grows with the
			// number of applied promotions.
			for (int i = 0; i < getAppliedPromotions().size(); i++) {
				stringBuilder.append(getAppliedPromotions().get(i).propositionGuid);
				if (i < getAppliedPromotions().size() - 1) {
					stringBuilder.append("|");
				}
			}
		}

		stringBuilder.append("|");

		return stringBuilder.toString();
	}

	public int countSelectedRewards() {
		int countFromCerts = (certificates != null ? certificates.size() : 0);
		int countFromOffers = (promotions != null ? promotions.size() : 0);
		// The override replaces the whole sum, including when it is set to 0.
		return countOverridden ? overrideCount : countFromCerts + countFromOffers;
	}

	/**
	 * Counts the total number of applied rewards.
	 *
	 * @return The number of applied rewards.
	 */
	public int countAllRewards() {
		int num = countAppliedCertificates();
		return num + countAppliedPromotions();
	}


	public int countRemainingRewards() {
		// Can go negative if an override count is lower than the number of applied rewards.
		return countSelectedRewards() - countAllRewards();
	}

	/**
	 * Retrieves a list of applied promotions.
	 *
	 * @return A list of applied promotions, or null if there are no promotions.
	 */
	public List<PaydiantPromotion> getAppliedPromotions() {
		// Returns null, not an empty list, when there are no promotions. Callers must check for
		// both.
		if (promotions == null || promotions.isEmpty()) {
			return null;
		}

		final List<PaydiantPromotion> appliedPromotions = new ArrayList<>();
		for (PaydiantPromotion promotion : promotions) {
			// Null entries are skipped rather than counted.
			if (promotion != null && promotion.isApplied()) {
				appliedPromotions.add(promotion);
			}
		}
		return appliedPromotions;
	}

	/**
	 * Counts the total number of applied promotions.
	 *
	 * @return The number of applied promotions.
	 */
	public final int countAppliedPromotions() {
		List<PaydiantPromotion> appliedPromotions = getAppliedPromotions();
		return appliedPromotions != null ? appliedPromotions.size() : 0;
	}


	/** Returns how many certificates are applied. */
	public int countAppliedCertificates() {
		List<Certificate> appliedCertificates = getAppliedCertificates();
		return appliedCertificates != null ? appliedCertificates.size() : 0;
	}

	/**
	 * Retrieves a list of certificates that have been applied.
	 *
	 * @return A list of applied certificates, or null if there are no certificates.
	 */
	public final List<Certificate> getAppliedCertificates() {
		// Follows the same null-versus-empty rule as getAppliedPromotions.
		if (certificates == null || certificates.isEmpty()) {
			return null;
		}

		final List<Certificate> appliedCertificates = new ArrayList<>();
		for (Certificate certificate : certificates) {
			if (certificate != null && certificate.isApplied()) {
				appliedCertificates.add(certificate);
			}
		}
		return appliedCertificates;
	}

	public void scheduleModalCheck() {
		// Removing first keeps only one pending check, restarting the 5-second delay.
		timerHandler.removeCallbacks(modalTask);
		timerHandler.postDelayed(modalTask, 5000);
	}
	public void showQrCode(Bitmap bitmap) {
		getView().showQrBitmap(bitmap);
	}

	/**
	 * Finds a matching payment method from the list of available payment methods.
	 *
	 * @param paymentMethod The selected payment method to match.
	 * @param paymentMethodList The list of available payment methods.
	 * @return The matching PaymentMethod object, or null if no match is found.
	 */
	public final PaymentMethod findMatchingPaymentMethod(PaymentMethod paymentMethod, List<PaymentMethod> paymentMethodList) {
		if (paymentMethodList == null || paymentMethodList.isEmpty() || paymentMethod == null) {
			return null;
		}
		for (PaymentMethod paymentMethodItem : paymentMethodList) {
			// Matches by payment id ignoring case. List items with a null id throw here.
			if (paymentMethodItem.getPaymentId().equalsIgnoreCase(paymentMethod.getPaymentId())) {
				return paymentMethodItem;
			}
		}
		return null;
	}

	/**
	 * Checks if a promotion is already in the list.
	 *
	 * @param promotion     The promotion to check.
	 * @param promotionList The list of promotions.
	 * @return True if the promotion is found, false otherwise.
	 */
	public final boolean containsPromotion(PaydiantPromotion promotion, List<PaydiantPromotion> promotionList) {
		if (promotionList == null || promotionList.isEmpty()) {
			return false;
		}
		for (PaydiantPromotion promotionItem : promotionList) {
			// A null promotion or a null propositionGuid on either side throws here.
			if (promotionItem.propositionGuid.equalsIgnoreCase(promotion.propositionGuid)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks if a certificate is already in the list.
	 *
	 * @param certificate     The certificate to check.
	 * @param certificateList The list of certificates.
	 * @return True if the certificate is found, false otherwise.
	 */
	public final boolean containsCertificate(Certificate certificate, ArrayList<Certificate> certificateList) {
		if (certificateList == null || certificateList.isEmpty()) {
			return false;
		}
		for (Certificate certificateItem : certificateList) {
			// Compared by serial number ignoring case. Null serials throw.
			if (certificateItem.getSerialNumber().equalsIgnoreCase(certificate.getSerialNumber())) {
				return true;
			}
		}
		return false;
	}


	/**
	 * Tries to load valid promotion objects into the modal.  Should only be called if there is no incoming list of
	 * objects from the cart.
	 */
	public final void loadValidOffers() {

		final GuestLookUpResponse guestLookUpResponse = storage.getGuestLookUpResponse();
		if (guestLookUpResponse != null) {
			// The host activity is cast to Context to read the resource string.
			promotions = guestLookUpResponse.getValidOffers(((Context) getNavigator().getActivity()).getString(R.string.api_value_nonsnd_desc),
					LaunchDarklyFlags.isNonSndOffersEnabled(), storage);
		}
	}

	/**
	 * Loads promotions from the cart if they are available and non-empty.
	 *
	 * This method retrieves the list of {@link RewardOffer} items from the cart and checks if each item
	 * is of type {@link RewardOffer.ItemType#TYPE_OFFER}. If an item is a promotion, it is added to the
	 * {@code promotions} list, and marked as applied if it is already present in the cart's promotions list.
	 *
	 * If the {@code promotions} list is {@code null}, it is initialized as a new {@link ArrayList}.
	 *
	 */
	public final void loadOffersFromCart() {
		// Requires the host to implement CartView, or the cast fails.
		final ArrayList<RewardOffer> rewardOffers = getNavigator().getRewardOffers();
		final List<PaydiantPromotion> paydiantPromotions = getNavigator().getPromotionsInCart();
		if (rewardOffers != null && !rewardOffers.isEmpty()) {
			for (RewardOffer rewardOffer : rewardOffers) {
				if (RewardOffer.ItemType.TYPE_OFFER == rewardOffer.getItemType()) {
					final PaydiantPromotion promotion = rewardOffer.getOffer();
					if (promotions == null) {
						promotions = new ArrayList<>();
					}
					// Only promotions also found in the cart are marked applied. The rest are
					// added unapplied.
					if (containsPromotion(promotion, paydiantPromotions)) {
						promotion.setApplied(true);
					}
					// Appends without checking for duplicates, so calling this twice duplicates
					// entries.
					promotions.add(promotion);
				}
			}
		}
	}

	/**
	 * Tries to load valid certificate objects into the modal.  Should only be called if there is no incoming list of
	 * objects from the cart.
	 */
	public final void loadValidCertificates() {
		//Certificate list from lookup response
		final GuestLookUpResponse guestLookUpResponse = storage.getGuestLookUpResponse();
		if (guestLookUpResponse != null) {
			// When the cart already holds certificates, all valid ones are returned marked as
			// selected.
			final ArrayList<Certificate> guestLoyaltyCertificates = guestLookUpResponse.getValidCertificates();
			// Certificate list with selected status
			certificates = storage.getHasCertsInCart() ? guestLookUpResponse.getAllCertificatesAsSelected
					(guestLoyaltyCertificates) : guestLoyaltyCertificates;
		}
	}

	/**
	 * Loads certificates from the cart if they are available and non-empty.
	 *
	 * This method retrieves the list of {@link RewardOffer} items from the cart and checks if each item
	 * is of type {@link RewardOffer.ItemType#TYPE_REWARD}. If an item is a certificate, it is added to
	 * the {@code certificates} list, and marked as applied if it is already present in the cart's certificates list.
	 *
	 * If the {@code certificates} list is {@code null}, it is initialized as a new {@link ArrayList}.
	 *
	 */
	public final void loadCertificatesFromCart() {
		// Same shape as loadOffersFromCart but for TYPE_REWARD items.
		final ArrayList<RewardOffer> rewardOffers = getNavigator().getRewardOffers();
		final ArrayList<Certificate> paydiantCertificates = getNavigator().getCertificatesInCart();
		if (rewardOffers != null && !rewardOffers.isEmpty()) {
			for (RewardOffer rewardOffer : rewardOffers) {
				if (RewardOffer.ItemType.TYPE_REWARD == rewardOffer.getItemType()) {
					Certificate certificate = rewardOffer.getCertificate();
					if (certificates == null) {
						certificates = new ArrayList<>();
					}
					if (containsCertificate(certificate, paydiantCertificates)) {
						certificate.setApplied(true);
					}
					certificates.add(certificate);
				}
			}
		}
	}

	public void setCountOverride(boolean shouldOverride, int overrideValue) {
		countOverridden = shouldOverride;
		overrideCount = overrideValue;
	}

	public void markRedeemModalDismissed() {
		if (this.storage != null)
			this.storage.setDoNotShowRedeemRewardsModal();
	}

	public List<PaydiantPromotion> getPromotions() {
		return promotions;
	}

	public PaymentMethod getSelectedPaymentMethod() {
		return selectedPayment;
	}

	public boolean isPaymentTokenDisabled() {
		return paymentTokenDisabled;
	}


	public List<Certificate> getCertificates() {
		return certificates;
	}

	public void setSelectedPaymentMethod(PaymentMethod paymentMethod) {
		this.selectedPayment = paymentMethod;
	}

	public void setPromotions(List<PaydiantPromotion> list) {
		promotions = list;
	}

	public void setCertificates(List<Certificate> list) {
		certificates = list;
	}

	public void setPaymentTokenDisabled(boolean paymentTokenDisabled) {
		this.paymentTokenDisabled = paymentTokenDisabled;
	}

	public void refreshOffers() {
		// Skipped while the host is busy, so cart-sourced rewards are not overwritten by lookup
		// data.
		if (getNavigator().isBusy()) {
			return;
		}
		loadValidCertificates();
		loadValidOffers();
		getView().updateRewardsUi();
	}

	public void showAppliedItems(List<Certificate> certs, List<PaydiantPromotion> appliedPromos) {
		// Cleared so onStop does not wipe the selection the host is about to use.
		isReady = false;
		getNavigator().showAppliedRewards(certs, appliedPromos);

	}

	public interface CartView extends BasePresenter.BaseView {
		boolean isBusy();

		void dismissView();

		void refreshRewards();


		ArrayList<Certificate> getCertificatesInCart();

		void showAppliedRewards(List<Certificate> certs, List<PaydiantPromotion> promos);

		ArrayList<RewardOffer> getRewardOffers();

		List<PaydiantPromotion> getPromotionsInCart();

		void sendPaymentRequest(String paymentToken, int storeId, int orderType, int subwayPaymentType);


	}

	public interface RewardsModalView extends TitledBasePresenter.TitledView {
		void showQrBitmap(Bitmap bitmap);
		void showRedeemRewardsModal();


		void updateRewardsUi();

		void showLoading();

		void hideLoading();

		void showLoyaltyStatus(boolean isLoggedIn);

		void showAccountCountry(String country);
	}

	public boolean isPersistent() {
		return true;
	}




	/**
	 * The lists are loaded only when null, so rewards kept from a previous start survive. Use
	 * clearSelection to force a reload.
	 */
	@Override
	public void onStart() {
		super.onStart();
		// Posted without removing a pending one first, unlike scheduleModalCheck.
		timerHandler.postDelayed(modalTask, 5000);
		getView().showLoyaltyStatus(this.storage.isLoyaltySupported());
		getView().showAccountCountry(this.storage.getAccountProfileCountry());
		trackQrScanShown();


		// A busy host or a pending reload takes rewards from the cart. Otherwise they come from
		// the guest lookup.
		if (getNavigator().isBusy()) {
			if (certificates == null) {
				loadCertificatesFromCart();
			}
			if (promotions == null) {
				loadOffersFromCart();
			}
			getNavigator().refreshRewards();
		} else if (pendingReload) {
			if (certificates == null) {
				loadCertificatesFromCart();
			}
			if (promotions == null) {
				loadOffersFromCart();
			}
			getNavigator().refreshRewards();
			// Consumed once, so only the next start reloads from the cart.
			pendingReload = false;
		} else {
			if (certificates == null) {
				loadValidCertificates();
			}
			if (promotions == null) {
				loadValidOffers();
			}
		}
		getView().updateRewardsUi();
		isReady = true;
		// Runs immediately, then every five minutes through the runnable's own repost.
		mainHandler.post(refreshTask);
	}

	@Override
	public void onStop() {
		// isReady is false after showAppliedItems or closeRewardsPage, which keeps the selection
		// across the stop.
		if (isReady) {
			clearSelection();
		}
		mainHandler.removeCallbacks(refreshTask);
		timerHandler.removeCallbacks(modalTask);
		resetShownFlag();
		super.onStop();

	}

	public final void resetShownFlag() {
		this.rewardsModalShown = false;
	}
	public void loadPaymentMethods() {
		getView().showLoading();
		new GetPaymentMethodsInteraction(this, paymentPlatform, azurePlatform, true, true, storage) {
			@Override
			public void onNext(PaymentMethodsResponse paymentMethodsResponse) {
				// May be null. Each later step checks for that.
				paymentMethods = paymentMethodsResponse.getAllPaymentMethods();

				if (paymentMethods != null && !LaunchDarklyFlags.isPaypalPaymentEnabled()) {
					final Iterator<PaymentMethod> it = paymentMethods.iterator();
					while (it.hasNext()) {
						PaymentMethod method = it.next();
						// PayPal methods are removed in place while the feature flag is off.
						if (PaymentType.PAYPAL == PaymentHelper.getPaymentType(method)) {
							it.remove();
						}
					}
				}
				// With no prior choice, the default card is picked, or else the first method.
				if (selectedPayment == null && paymentMethods != null) {
					for (PaymentMethod paymentMethod : paymentMethods) {
						if (paymentMethod.defaultCard) {
							selectedPayment = paymentMethod;
							break;
						}
					}
					if (selectedPayment == null && !paymentMethods.isEmpty())
						setSelectedPaymentMethod(paymentMethods.get(0));
				} else {
					// A previous choice is replaced by the matching new object, or becomes null if
					// it no longer exists.
					selectedPayment = findMatchingPaymentMethod(selectedPayment, paymentMethods);
				}
				getView().hideLoading();
			}

			@Override
			public void onPlatformError(BasicResponse basicResponse) {
				getView().hideLoading();
			}

			@Override
			public void onSessionExpiredError() {
				getView().hideLoading();
			}
		}.start();
	}

	public void clearSelection() {
		// Clear the selected payment method and offers and certs
		selectedPayment = null;
		promotions = null;
		certificates = null;
		// Stops both the refresh loop and any pending modal check.
		mainHandler.removeCallbacks(refreshTask);
		timerHandler.removeCallbacks(modalTask);

	}

	public void closeRewardsPage() {
		isReady = false;
		getNavigator().dismissView();
	}

	/** Track when your “apply rewards” modal is displayed */
	public void trackModalShown() {
		analyticsManager.track(
				new AnalyticsDataModelBuilder()
						.setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
						.setTrackingLabel("apply rewards modal")
						.addPageName("apply rewards modal")
						.addSection("loyalty scan card"),
				1
		);
	}

	/** Track any button tap inside the “apply rewards” modal */
	public void trackActionClick(String action) {
		analyticsManager.track(
				new AnalyticsDataModelBuilder()
						.setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
						.addPageName("apply rewards modal")
						.addSection("loyalty scan card")
						.setActionCTAName(action.toLowerCase())
						.setActionCTAPageName("loyalty scan card")
						.setTrackingLabel(action.toLowerCase()),
				1
		);
	}

	/** Track when the loyalty card QR on the scan-to-pay screen is shown */
	public void trackQrScanShown() {
		analyticsManager.track(
				new AnalyticsDataModelBuilder()
						.setExcelId("086")
						.setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
						.setTrackingLabel("loyalty card QR")
						.addPageName("scan to pay")
						.addSection("loyalty scan card"),
				1
		);
	}

	/** Track any button tap on the scan-to-pay screen */
	public void trackScanToPayAction(String action) {
		analyticsManager.track(
				new AnalyticsDataModelBuilder()
						.setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
						.addPageName("scan to pay")
						.addSection("loyalty scan card")
						.setActionCTAName(action.toLowerCase())
						.setActionCTAPageName("loyalty scan card")
						.setTrackingLabel(action.toLowerCase()),
				1
		);
	}


}
