/*
 * Drives the card reload screen: it loads payment methods and cards, chooses a payment method,
 * checks amounts and sends the reload request. Unless a sign-in is pending, onResume fetches
 * payment methods, then fills paymentMethods, picks selectedMethod and refreshes obleBex for the
 * stored cardNumber. The view sets reloadAmount and selectedMethod through setters. submitReload
 * then builds the request from cardNumber, reloadAmount and the selected payment id, and reports
 * the outcome to the view and navigator. After copyPaymentMethodsToPending, pendingMethods lets
 * the next fetch pick out a newly added method.
 */
package app.reload;

import android.content.Context;
import android.text.TextUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.GetPaymentMethodsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.ReloadObleBexInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ReloadObleBexBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.StoredPayment;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.ReloadObleBexResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;

import java.util.ArrayList;

import app.payment.PaymentHelper;
import app.util.CartUtils;
import app.mvp.BasePresenter;

public class ReloadPresenter extends BasePresenter<ReloadPresenter.CardReloadView, ReloadPresenter.ReloadView> {

	public interface CardReloadView extends PresenterView {
		void setPaymentOptionsEnabled(boolean enabled);

		void showProgress();

		void showError(String message);

		void showReloadFailed();

		void showExitDialog();

		boolean shouldConfirmExit();

		void onReloadSuccess();
	}

	public interface ReloadView extends BasePresenter.BaseView {
		void onReloadComplete(String screen);

		void navigateBack();

		void onSelectionReady();
	}

	public final PaymentPlatform paymentPlatform;
	public final AzurePlatform azurePlatform;

	public ArrayList<PaymentMethod> paymentMethods; // stored payment methods other than PayPal and unknown types
	public ArrayList<PaymentMethod> pendingMethods; // earlier copy of paymentMethods, compared with the next loaded list
	public PaymentMethod selectedMethod; // the selected payment method
	public String cardNumber; // subway card data
	public ObleBex obleBex; // subway card data

	public PaymentMethodsResponse paymentMethodsResponse;
	public String reloadAmount = null;
	public AnalyticsManager analyticsManager;

	public final Storage storage;

	public ReloadPresenter(CardReloadView view, PaymentPlatform platform, AzurePlatform azurePlatform,
						   Storage storage, AnalyticsManager analyticsManager) {
		super(view);
		paymentPlatform = platform;
		this.azurePlatform = azurePlatform;
		this.storage = storage;
		this.analyticsManager = analyticsManager;
	}

	@Override public void onResume() {

		// While sign-in is awaited, no fetch starts and no progress is shown.
		if (!AzureActivity.isAwaitingSignIn()) {

			getView().showProgress();

			new GetPaymentMethodsInteraction(this, paymentPlatform, azurePlatform,
					false, storage) {
				@Override
				public void onSessionExpiredError() {

				}

				@Override
				public void onNext(PaymentMethodsResponse paymentMethodsResponse) {

					ReloadPresenter.this.paymentMethodsResponse = paymentMethodsResponse;

					// Order matters: getDefaultPaymentMethod reads the new paymentMethods and the
					// previous selectedMethod, and it consumes pendingMethods.
					paymentMethods = filterStoredPayments();

					selectedMethod = getDefaultPaymentMethod();

					// get the card to show the balance
					for (final ObleBex gift : paymentMethodsResponse.getSubwayGiftCards()) {
						// Compares the card numbers of loaded cards with the stored one; if none
						// match, obleBex stays as it was.
						if (gift.getCardNumber().equals(cardNumber)) {
							obleBex = gift;
							break;
						}
					}

					// Payment options are enabled only if at least one method is left after
					// filtering.
					getView().setPaymentOptionsEnabled(hasPaymentMethods());

				}

				@Override
				public void onPlatformError(BasicResponse response) {
					getView().showError(response.messageBody);
				}
			}.start();
		}

	}

	/**
	 * Keeps each stored payment whose type is neither PAYPAL nor UNKNOWN, in response order.
	 * paymentMethodsResponse must already be set.
	 */
	public final ArrayList<PaymentMethod> filterStoredPayments() {

		final ArrayList<PaymentMethod> panPaymentMethods = new ArrayList<>();

		for (final StoredPayment storedPayment : paymentMethodsResponse.getStoredPayments()) {
			final PaymentType type = storedPayment.getPaymentType();
			if (type != PaymentType.PAYPAL && type != PaymentType.UNKNOWN) {
				panPaymentMethods.add(storedPayment);
			}
		}

		return panPaymentMethods;
	}

	/**
	 * Priority is a method that is new since copyPaymentMethodsToPending, then the current
	 * selection, then the first default card, then the first method. For example, pending ids A,B
	 * with loaded A,B,C give C even when A is the default. pendingMethods is cleared on every call
	 * that gets past the empty check, so a new method is picked only once.
	 */
	public PaymentMethod getDefaultPaymentMethod() {

		if (!hasPaymentMethods()) {
			return null;
		}

		final PaymentMethod pendingPaymentMethod = findMatchingPaymentMethod();
		pendingMethods = null;

		if (pendingPaymentMethod != null) {
			return pendingPaymentMethod;
		}

		if (selectedMethod != null) {
			return selectedMethod;
		}

		for (final PaymentMethod method : paymentMethods) {
			if (method.isDefaultCard()) {
				return method;
			}
		}

		return paymentMethods.get(0);
	}

	public String getCardDisplayName() {
		return obleBex != null ? PaymentHelper.getLastFour(obleBex) : null;
	}

	// returns the first loaded payment method whose id is not in pendingMethods
	public final PaymentMethod findMatchingPaymentMethod() {

		// With no snapshot, or an empty one, nothing counts as new. Ids are compared ignoring
		// case, so "ab1" matches "AB1".
		if (pendingMethods == null || pendingMethods.isEmpty() || !hasPaymentMethods()) {
			return null;
		}

		for (final PaymentMethod method : paymentMethods) {
			boolean found = false;
			for (final PaymentMethod pendingMethod : pendingMethods) {
				if (method.getPaymentId().equalsIgnoreCase(pendingMethod.getPaymentId())) {
					found = true;
					break;
				}
			}
			if (!found) {
				return method;
			}
		}

		return null;

	}

	/**
	 * Returns an empty string rather than null when no card is loaded; otherwise the balance is
	 * formatted for the profile country from storage.
	 */
	public String getBalance() {
		if (obleBex != null) {
			return obleBex.getObleBexBalance(storage.getAccountProfileCountry());
		}
		return "";
	}

	public String getBalanceForAccessibility() {
		if (obleBex != null) {
			return obleBex.getObleBexBalanceForAccessibility(storage.getAccountProfileCountry());
		}
		return "";
	}

	/**
	 * Navigates back only when onBackPressed returns true; otherwise the exit dialog is already
	 * showing.
	 */
	public void onContinue() {
		if (onBackPressed()) {
			getNavigator().navigateBack();
		}
	}

	/**
	 * reloadValue must be a whole-number string, or parseInt throws, and obleBex must be set. The
	 * check fails on empty input; otherwise amount plus the card's balance in that currency must
	 * be at most 500. For example, 100 on a balance of 420.5 gives 520.5 and is rejected.
	 */
	public boolean isValidAmount(String reloadValue, String resultCurrency) {
		return !TextUtils.isEmpty(reloadValue) && ((Integer.parseInt(reloadValue) + getCurrencyBalance(resultCurrency)) <= 500);
	}

	public void submitReload() {
		// selectedMethod must be set, because getSelectedPaymentId dereferences it.
		final ReloadObleBexBody reloadObleBexBody = new ReloadObleBexBody(getCardNumber(), reloadAmount, getSelectedPaymentId());
		new ReloadObleBexInteraction(this, paymentPlatform, azurePlatform, reloadObleBexBody) {
			@Override
			public void onSessionExpiredError() {

			}

			@Override
			public void onNext(ReloadObleBexResponse reloadObleBexResponse) {
				getView().onReloadSuccess();
				getNavigator().onReloadComplete("subway_card");
			}

			@Override
			public void onPlatformError(BasicResponse response) {
				final Context context = (Context) getNavigator().getActivity();
				// With an error code, the server message is replaced by the local failure text and
				// tracked as an error response. Without one, only a state event carrying that text
				// is tracked. Either way the view then shows the failure.
				if(!TextUtils.isEmpty(response.errorCode)) {
					response.messageBody = context.getString(R.string.relaod_subwyay_card_dialog_failure_message);
					CartUtils.trackErrorResponse(analyticsManager,"gift cards", "account", response);
				} else {
					CartUtils.trackEvent(AnalyticsDataModelBuilder.EventType.EVENT_STATE, analyticsManager, "account", "gift cards", "gift cards", context.getString(R.string.relaod_subwyay_card_dialog_failure_message), "");
				}


				getView().showReloadFailed();

			}
		}.start();
	}

	/**
	 * Bounds are inclusive: 5 and 500 pass, while 4 and 501 fail.
	 */
	public boolean isAmountInRange(int sum) {
		return sum >= 5 && sum <= 500;
	}

	public String getCountry() { return storage.getAccountProfileCountry(); }

	public String getDefaultAmount() {
		return "10";
	}

	/**
	 * Sets both fields together, so the next onResume finds this card again by its number. obleBex
	 * must not be null.
	 */
	public void selectObleBex(ObleBex obleBex) {
		this.obleBex = obleBex;
		this.cardNumber = obleBex.getCardNumber();
	}

	public double getCurrencyBalance(String resultCurrency) {
		return this.obleBex.getCurrencyBalance(resultCurrency);
	}

	public String getReloadAmount() {
		return reloadAmount;
	}

	public PaymentMethod getSelectedMethod() {
		return selectedMethod;
	}

	public String getSelectedPaymentId() {
		return selectedMethod.getPaymentId();
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public ArrayList<PaymentMethod> getPaymentMethods() {
		return paymentMethods;
	}

	public boolean hasPaymentMethods() {
		return paymentMethods != null && !paymentMethods.isEmpty();
	}

	/**
	 * Stores the same list reference, not a copy. The snapshot still holds the old list because
	 * onNext assigns a new list to paymentMethods instead of changing it.
	 */
	public void copyPaymentMethodsToPending() {
		pendingMethods = paymentMethods;
	}

	public void setReloadAmount(String reloadAmount) {
		this.reloadAmount = reloadAmount;
	}

	public void setSelectedCurrency(String selectedCurrency) {
		storage.setSelectedCurrency(selectedCurrency);
	}

	public void setSelectedMethod(PaymentMethod selectedMethod) {
		this.selectedMethod = selectedMethod;
	}

	public boolean canReload(boolean isCurrencyValueReady) {
		return (isCurrencyValueReady && hasPaymentMethods());
	}

	@Override
	public boolean onBackPressed() {
		// Returns false after showing the exit dialog, so onContinue does not navigate; otherwise
		// the base class result decides.
		if(getView().shouldConfirmExit()) {
			getView().showExitDialog();
			return false;
		}
		return super.onBackPressed();
	}

	public void onSelectionReady() {
		getNavigator().onSelectionReady();
	}
}
