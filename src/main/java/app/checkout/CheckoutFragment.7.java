package app.checkout;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import androidx.core.text.HtmlCompat;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body.GuestProfileBody;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body.PrimaryPhone;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body.PrivacyPreferences;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body.privacypreferences.Email;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body.privacypreferences.Sms;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.AddressInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.CardPaymentAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ContactInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithCreditBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.CardCompany;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;

import app.mvp.BaseDialogView;
import app.ui.common.AccessibleDialog;
import app.databinding.BaseFormBinding;
import app.databinding.CartCheckoutBinding;
import app.databinding.CounterCardBinding;
import app.util.BooleanConstants;
import app.util.CartUtils;
import app.util.ContextColorCompat;
import app.util.FeatureFlags2;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CheckoutFragment extends BaseDialogView<CheckoutPresenter> implements CheckoutPresenter.BagView, PaymentDialogHost.CardSelectionListener {

	public PaymentPayWithCreditBody creditPaymentBody;
	public CartCheckoutBinding binding;
	public BaseFormBinding promoBinding;
	public BottomSheetBehavior<RelativeLayout> bottomSheetBehavior;
	public AccessibleDialog cartHelper;
	public boolean refreshPending = false;
	public boolean pendingUpdate = false;
	public boolean favItemUpdated;

	public boolean hasComboItems = false;
	public boolean hasUnavailableItems = false;

	public PaymentMethod selectedPayment;
	public ObleBex selectedCard;
	public boolean cardCoversOrder;
	public OrderFreshCartSummaryResponse cartSummary2;
	public CounterCardBinding sheetBinding;
	public EditText lastFocusedInput;
	public int selectedPosition;
	public TextWatcher firstNameWatcher;
	public TextWatcher lastNameWatcher;
	public TextWatcher phoneWatcher;
	public TextWatcher emailWatcher;

	/**
	 * Each watcher is created only once, so repeated calls keep the existing instances and never
	 * stack duplicate listeners on the same field.
	 */
	public final void initWatchers() {
		if (firstNameWatcher == null) {
			firstNameWatcher = new FieldValidationWatcher(binding.includedFooter.firstNameInput);
		}
		if (lastNameWatcher == null) {
			lastNameWatcher = new FieldValidationWatcher(binding.includedFooter.lastNameInput);
		}
		if (phoneWatcher == null) {
			phoneWatcher = new CardNumberGroupingWatcher(binding.includedFooter.phoneInput);
		}
		if (emailWatcher == null) {
			emailWatcher = new CardHolderWatcher(binding.includedFooter.emailInput);
		}
	}


	@Override
	public void showCheckoutPage() {
		bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
		binding.separator2.setVisibility(View.GONE);
		binding.includedMap.mapContainer.setVisibility(View.GONE);
		sheetBinding.setHasBadge(false);
	}

	/**
	 * Builds the credit payment request from the new card body and the contact footer fields.
	 */
	public final void buildPaymentRequest2() {

		// Returns without building anything when no new card has been entered, so
		// creditPaymentBody keeps whatever value it held before.
		if (getPresenter().getNewCardBody() == null) {
			return;
		}
		BankCardAddBody selectedCard = getPresenter().getNewCardBody();
		creditPaymentBody = new PaymentPayWithCreditBody();
		creditPaymentBody.setCartID(getPresenter().getStorage().getCartSession());

		// The card type is only set for Puerto Rico stores and address-optional countries; for
		// other stores it is left unset.
		if (getPresenter().isPuertoRicoStore()) {

			// An AMEX card sends the enum's toString() value instead of its name; any other card
			// sends its name.
			if (selectedCard.cardCompany != null && !TextUtils.isEmpty(selectedCard.cardCompany.getName()) && selectedCard.cardCompany.getName().equalsIgnoreCase(CardCompany.AMEX.getName())) {
				creditPaymentBody.setCardType(selectedCard.cardCompany.toString());
			} else if (selectedCard.cardCompany != null) {
				creditPaymentBody.setCardType(selectedCard.cardCompany.getName());
			}

		} else if (isAddressOptionalCountry()) {
			creditPaymentBody.setCardType(selectedCard.cardCompany.getName());
		}
		creditPaymentBody.setCardNumber(selectedCard.cardNumber);

		creditPaymentBody.setCardHolderName(selectedCard.firstName + " " + selectedCard.lastName);

		creditPaymentBody.setCvv2(selectedCard.cvv);
		creditPaymentBody.setExpiration(selectedCard.expirationDate);
		creditPaymentBody.setExpMonth(selectedCard.expMonth);
		creditPaymentBody.setExpYear(selectedCard.expYear);
		if (isAddressOptionalCountry()) {
			creditPaymentBody.setZip(selectedCard.address.zip);
		}

		// The amount falls back to 0 when the cart summary has no totals.
		creditPaymentBody.setAmount(cartSummary2.getTotals() != null ? cartSummary2.getTotals().getTotal() : 0);

		ContactInfo contactInfo = new ContactInfo();
		contactInfo.setEmail(binding.includedFooter.emailInput.getText().toString());
		// The phone number and the full billing address are only sent for address-optional
		// countries, so other countries send an empty AddressInfo.
		if (isAddressOptionalCountry()) {
			contactInfo.setPhone(binding.includedFooter.phoneInput.getText().toString());
		}
		contactInfo.setFirstName(binding.includedFooter.firstNameInput.getText().toString());
		contactInfo.setLastName(binding.includedFooter.lastNameInput.getText().toString());
		contactInfo.setDevicePushToken(getPresenter().getDeviceIdOrEmpty());

		AddressInfo addressInfo = new AddressInfo();
		if (isAddressOptionalCountry()) {
			addressInfo.setAddress1(selectedCard.address.addressLine1);
			addressInfo.setAddress2(selectedCard.address.addressLine2);
			addressInfo.setCity(selectedCard.address.city);
			addressInfo.setState(selectedCard.address.state);
			addressInfo.setCountry(selectedCard.address.country);
			addressInfo.setZip(selectedCard.address.zip);
		}
		creditPaymentBody.setContactInfo(contactInfo);
		creditPaymentBody.setAddressInfo(addressInfo);

		// Risk information is only attached when a network connection is available.
		if (getPresenter().hasNetwork()) {
			creditPaymentBody.setRisBody(buildRiskInfo2(cartSummary2));
		}
	}
	public final boolean isUkOrIreland() {
		String storeCountry = SubwayApplication.getServices().getStorage().getStoreCountry();
		return storeCountry.equalsIgnoreCase("GB") || storeCountry.equalsIgnoreCase("IE");
	}

	public double getCartTotal() {
		if (cartSummary2 != null && cartSummary2.getTotals() != null) {
			return cartSummary2.getTotals().getSubTotal() + cartSummary2.getTotals().getTotalTax();
		} else if (cartSummary2 != null && cartSummary2.getTotals() != null) {
			return cartSummary2.getTotals().getSubTotal();
		} else {
			return 0;
		}
	}


	/**
	 * The form counts as valid only when the name and email fields are filled and a payment is
	 * usable. A payment is usable when a payment method is selected, or when a card is selected, a
	 * checkout tab is known and the card covers the order. The promo code must also pass its
	 * check.
	 */
	public final boolean isFormValid() {
		if (isAddressRequiredCountry()) {
			return (getPresenter().isNotEmptyText(binding.includedFooter.firstNameInput.getText().toString()) && getPresenter().isNotEmptyText(binding.includedFooter.lastNameInput.getText().toString()) && getPresenter()
					.isNotBlankText(binding.includedFooter.emailInput.getText().toString()) && (selectedPayment != null || (selectedCard != null && !TextUtils.isEmpty(getPresenter().getLastCheckoutTab()) && cardCoversOrder)) && isPromoCodeValid());


		} else {
			// The phone number is validated only in this branch, not for address-required
			// countries.
			return (getPresenter().isNotEmptyText(binding.includedFooter.firstNameInput.getText().toString()) && getPresenter().isNotEmptyText(binding.includedFooter.lastNameInput.getText().toString()) && getPresenter()
					.isValidPhone(binding.includedFooter.phoneInput.getText().toString()) && getPresenter().isNotBlankText(binding.includedFooter.emailInput.getText().toString()) && (selectedPayment != null || (
					selectedCard != null && !TextUtils.isEmpty(getPresenter().getLastCheckoutTab()) && cardCoversOrder)) && isPromoCodeValid());
		}

	}

	public final boolean isPromoCodeValid() {
		String promoCode = getPromoCode2();
		return !(binding.isFreeItemAdded() && StringUtils.isNullOrEmpty(promoCode) && getPresenter().isInvalidSecurityCode(promoCode));
	}

	public final void updateEarnPoints() {
		if (cartSummary2 != null) {
			try {
				// The total is rounded to 2 decimals with half-even rounding before points are
				// calculated, so 12.345 becomes 12.34 and 12.355 becomes 12.36.
				BigDecimal amountDecimal = BigDecimal.valueOf(getCartTotal()).setScale(2, BigDecimal.ROUND_HALF_EVEN);
				int loyaltyPoints = getPresenter().calculateLoyaltyPoints(amountDecimal.doubleValue(), CartUtils.MAX_ITEM_QUANTITY);
				String text = getActivity().getString(R.string.cart_earn_token, loyaltyPoints);
				String txt = CartUtils.applyBoldMarkers(text);
				// The same bold-marked text is shown in both the subtotal and the earn-points
				// views.
				binding.subtotalText.setText(HtmlCompat.fromHtml(txt, HtmlCompat.FROM_HTML_MODE_COMPACT));
				binding.earnPointsText.setText(HtmlCompat.fromHtml(txt, HtmlCompat.FROM_HTML_MODE_COMPACT));
			} catch (Exception e) {
				// Leave the earn text unchanged if it cannot be built.
			}
		}
	}

	@Override
	public void setContactlessEnabled(boolean isEnabled) {
		// The controls are disabled when contactless is off, except when the selected payment has
		// id "0" and the user is a guest; in that case they stay enabled.
		if (!isEnabled && (selectedPayment == null || !selectedPayment.paymentId.equalsIgnoreCase("0") || !UserManager.getInstance().isGuestUser())) {
			binding.setAllergenWarning(false);
			binding.cancelButton.setAlpha(0.4f);
			binding.confirmButton.setAlpha(0.4f);
			binding.confirmButton.setEnabled(false);
			binding.cancelButton.setEnabled(false);
		} else {
			// The allergen warning is shown only to users who are not logged in.
			binding.setAllergenWarning(!getPresenter().isUserLoggedIn());
			binding.cancelButton.setAlpha(1f);
			binding.confirmButton.setAlpha(1f);
			binding.confirmButton.setEnabled(true);
			binding.cancelButton.setEnabled(true);
		}
	}

	public final void resetPromoUi() {

		promoBinding.promoCode.setText("");
		promoBinding.promoCode.setVisibility(View.GONE);
		promoBinding.promoIcon.setVisibility(View.GONE);
		promoBinding.applyCouponButton.setEnabled(true);
		promoBinding.applyCouponButton.setAlpha(1.0f);
		// The padding values are raw pixels, not dp.
		promoBinding.inputLayout.setPadding(0, 15, 0, 0);
		promoBinding.headerContainer.setBackground(ContextColorCompat.getDrawable(getActivity(), R.drawable.delivery_details_editview_border));

		// The fourth panel is shown only when digital offers are enabled; the title and the other
		// panels are always hidden on reset.
		if (FeatureFlags2.isDigitalOffersEnabled()) {
			promoBinding.fourthPanel.setVisibility(View.VISIBLE);

		} else {
			promoBinding.fourthPanel.setVisibility(View.GONE);

		}
		promoBinding.fourthTitle.setVisibility(View.GONE);
		promoBinding.secondPanel.setVisibility(View.GONE);
		promoBinding.thirdPanel.setVisibility(View.GONE);
	}

	@Override
	public void showSplash() {
		// The checkout page-load timer is finished for every fulfillment type except curbside.
		if (!getPresenter().getFulfillmentType().equalsIgnoreCase("curbside")) {
			PageLoadTracker.getInstance().finishTimer(ScreenName.CHECKOUT);
		}
		// The scroll is posted so that it runs after the pending layout pass.
		binding.scrollView.post(this::scrollToTop);
	}

	@Override
	public void showDeliveryError(String error, String desc) {
		promoBinding.headerContainer.setBackground(ContextColorCompat.getDrawable(getActivity(), R.drawable.bg_error_promo_code));
		// The error text reads as the default alert title, then " : ", then the error message.
		String errorTxt = promoBinding.promoCode.getContext().getString(R.string.alertdialog_default_title) + " : ";
		promoBinding.promoCode.setText(errorTxt.concat(error));
		promoBinding.fourthTitle.setText(desc);
		promoBinding.promoCode.setVisibility(View.VISIBLE);
	}

	@Override
	public GuestProfileBody buildGuestProfile() {
		String date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS-HH:mm", Locale.getDefault()).format(new Date());
		GuestProfileBody body = new GuestProfileBody();
		body.setEmail(binding.includedFooter.emailInput.getText().toString());
		body.setFirstName(binding.includedFooter.firstNameInput.getText().toString());
		body.setLastName(binding.includedFooter.lastNameInput.getText().toString());
		body.setSourceCode("MobileAppAndroid");

		if (getPresenter().getNewCardBody() == null || getPresenter().getNewCardBody().address == null || getPresenter().getNewCardBody().address.country == null) {
			String country = Locale.getDefault().getCountry();
			// A French device locale is mapped to Canada; any locale not listed falls back to
			// "US".
			if (country.equalsIgnoreCase("CA") || country.equalsIgnoreCase("FR")) {
				body.setCountry("CA");
			} else if (country.equalsIgnoreCase("PR")) {
				body.setCountry("PR");
			} else if (country.equalsIgnoreCase("GB")) {
				body.setCountry("GB");
			} else if (country.equalsIgnoreCase("IE")) {
				body.setCountry("IE");
			} else if (country.equalsIgnoreCase("DE")) {
				body.setCountry("DE");
			} else {
				body.setCountry("US");
			}
		} else {
			CardPaymentAddBody selectedCard = getPresenter().getNewCardBody();
			String country = selectedCard.address.country;
			// A card country of "USA" is shortened to its first two letters, "US"; any other value
			// is passed through as given.
			body.setCountry(
					country.equalsIgnoreCase("USA") ? selectedCard.address.country.substring(0, 2) : country);

		}
		PrimaryPhone primaryPhone = new PrimaryPhone();
		primaryPhone.setCountryCode("+1");
		// Dashes are removed before sending, so "555-123-4567" becomes "5551234567". The country
		// code is always "+1".
		primaryPhone.setNumber(binding.includedFooter.phoneInput.getText().toString().replace("-", ""));
		body.setPrimaryPhone(primaryPhone);

		PrivacyPreferences privacyPreferences = new PrivacyPreferences();
		Sms sms = new Sms();
		sms.setOptOut(BooleanConstants.DEFAULT_SMS_OPT_OUT);
		sms.setLastUpdated(date);
		sms.setSourceCode("MobileAppAndroid");

		Email email = new Email();
		// The email opt-out flag is the inverse of the opt-in checkbox.
		email.setOptOut(!binding.includedFooter.emailOptInCheckbox.isChecked());
		email.setLastUpdated(date);
		email.setSourceCode("MobileAppAndroid");

		privacyPreferences.setSms(sms);
		privacyPreferences.setEmail(email);
		body.setPrivacyPreferences(privacyPreferences);
		return body;
	}

	/**
	 * Returns true when the gift card has some balance but not enough to cover the cart total.
	 */
	public final boolean hasSufficientGiftCardBalance(ObleBex obleBex) {

		String storeCountry = SubwayApplication.getServices().getStorage().getStoreCountry();
		// Any store country other than "US" is treated as a CAD cart.
		String cartCountry = storeCountry.equalsIgnoreCase("US") ? "USD" : "CAD";
		Double giftCardCAD = obleBex.getCADBalance();
		Double giftCardUSD = obleBex.getUSDBalance();
		Double giftCardBalance = obleBex.getAvailableBalance();
		// The SVS provider checks the single available balance and applies only to USD carts.
		if (FeatureFlags2.getGiftCardProvider().getGiftCardServiceProvider().equalsIgnoreCase("SVS")) {
			return cartSummary2 != null && cartSummary2.getTotals() != null && cartSummary2.getTotals().getTotal() >= 0 && cartCountry.equalsIgnoreCase("USD") && giftCardBalance < cartSummary2.getTotals().getTotal() && giftCardBalance > 0.0;

		} else {
			// Other providers compare the balance in the cart's currency against the total, while
			// requiring a positive balance in the other currency.
			return  ((cartSummary2 != null && cartSummary2.getTotals() != null && cartSummary2.getTotals().getTotal() >= 0) && ((cartCountry.equalsIgnoreCase("USD") && giftCardUSD < cartSummary2.getTotals().getTotal() && giftCardCAD > 0.0)
					|| (cartCountry.equalsIgnoreCase("CAD") && giftCardCAD < cartSummary2.getTotals().getTotal() && giftCardUSD > 0.0)));
		}

	}

	public final void updatePlaceOrderText(String placeOrderText) {
		String finalString = getActivity().getString(R.string.checkout_place_order_button, placeOrderText);
		binding.confirmButton.setText(finalString);
		// The bullet character is removed from the content description so screen readers do not
		// announce it.
		binding.confirmButton.setContentDescription(finalString.replace("•", ""));
		binding.cancelButton.setText(finalString);
		binding.cancelButton.setContentDescription(finalString.replace("•", ""));
	}

	/**
	 * Watches the first-name and last-name fields; after each edit it validates the field and
	 * refreshes the place-order state.
	 */
	public class FieldValidationWatcher implements TextWatcher {
		public View view;

		public FieldValidationWatcher(View view) {
			this.view = view;
		}

		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		}

		@Override
		public void afterTextChanged(Editable editable) {
			// Any view other than the first-name input is handled as the last-name input.
			if (view == binding.includedFooter.firstNameInput) {
				handleFieldEdit(CheckoutFragment.this, binding.includedFooter.firstNameInput);
				validateFirstName(CheckoutFragment.this);
			} else {
				handleFieldEdit(CheckoutFragment.this, binding.includedFooter.lastNameInput);
				validateLastName(CheckoutFragment.this);
			}
			refreshPlaceOrderState(CheckoutFragment.this);
		}
	}

	/**
	 * Watches the email field and runs the same handle, validate and refresh sequence.
	 */
	public class CardHolderWatcher implements TextWatcher {
		public View view;

		public CardHolderWatcher(View view) {
			this.view = view;
		}

		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		}

		@Override
		public void afterTextChanged(Editable editable) {
			handleFieldEdit(CheckoutFragment.this, binding.includedFooter.emailInput);
			validateEmail(CheckoutFragment.this);
			refreshPlaceOrderState(CheckoutFragment.this);
		}
	}

	public enum PromoAction {
		APPLY,
		MANAGE,
		REMOVE
	}

	@Override
	public void onComboItemAdded(int position, OrderFreshCartSummaryResponse.Combo combo, OrderFreshCartSummaryResponse.CartItem cartItem) {
		// The bottom sheet is collapsed before the item details are loaded, with a quantity of 1.
		collapseBottomSheet();
		getPresenter().loadCartItemDetails(cartItem, 1, combo);
		getPresenter().setDeliveryMode(true);
		favItemUpdated = true;
	}

	public void updateDeliveryFeesNotice() {
		binding.setLoyaltyVisible(true);
		// The US and PR branches set plain text; only the CA branch builds a span with a
		// disclaimer link and an info icon.
		if (getPresenter().getStorage().getLocationBasedDeliveryFeesNotification() != null) {
			if (getPresenter().getStorage().getStoreInfo().getStoreCountry().equalsIgnoreCase("US")) {
				if (getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationUS() != null) {
					if (!TextUtils.isEmpty(getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationUS().getDeliveryFeesNotificationText())) {
						String title = getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationUS().getDeliveryFeesNotificationText();
						binding.giftCardText.setText(title);
					}
				}
			} else if (getPresenter().getStorage().getStoreInfo().getStoreCountry().equalsIgnoreCase("CA")) {
				if (getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationCA() != null) {
					if (!TextUtils.isEmpty(getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationCA().getDeliveryFeesNotificationText())) {
						String promoMsg = getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationCA().getDeliveryFeesNotificationText();
						String linkTxt = getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationCA().getDeliveryDisclaimerHyperLinkText();
						String messageTxt = getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationCA().getDeliveryDisclaimerDetailText();
						// The link starts one character after the message, past the single
						// separating space, and ends at the end of the link text.
						int msgLinkStartIndex = promoMsg.length();
						String all = promoMsg + " " + linkTxt;
						int msgLinkEndIndex = all.length();

						SpannableStringBuilder str = new SpannableStringBuilder();
						str.append(promoMsg);
						str.append(" ");
						str.append(linkTxt);
						// The last of these two spaces is replaced by the icon; the first one
						// keeps the icon apart from the link text.
						str.append("  "); // Adding 2 spaces to add the icon.
						Drawable drawable = ContextColorCompat.getDrawable(getActivity(), R.drawable.ic_info_1);
						TextPaint paint = binding.giftCardText.getPaint();
						Paint.FontMetrics metrics = paint.getFontMetrics();
						// The icon is sized to the font's line height (descent minus ascent) so
						// that it matches the surrounding text.
						float size = metrics.descent - metrics.ascent;

						if (drawable != null) {
							drawable.setBounds(0, 0, (int) size, (int) size);
							ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
							int start = str.length() - 1;
							int end = str.length();
							str.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
						ClickableSpan clickableSpan = new ClickableSpan() {
							@Override
							public void updateDrawState(TextPaint ds) {
								super.updateDrawState(ds);
								ds.setUnderlineText(false);
							}

							@Override
							public void onClick(View view) {
								CartUtils.showDisclaimerPopup(messageTxt, hostActivityForIcon(CheckoutFragment.this));
							}
						};
						// This covers the same final character as the icon, so tapping the icon
						// also opens the disclaimer.
						str.setSpan(clickableSpan, str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

						//Add clickable text
						ClickableSpan linkPolicySpan = new ClickableSpan() {
							@Override
							public void updateDrawState(TextPaint ds) {
								super.updateDrawState(ds);
								ds.setUnderlineText(true);
							}

							@Override
							public void onClick(View view) {
								CartUtils.showDisclaimerPopup(messageTxt, hostActivityForLink(CheckoutFragment.this));
							}
						};
						// The span runs from msgLinkStartIndex + 1 to the end of the link text,
						// which leaves out the leading space and the two trailing spaces.
						str.setSpan(linkPolicySpan, msgLinkStartIndex + 1, msgLinkEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						binding.giftCardText.setText(str);
						// LinkMovementMethod is needed for ClickableSpan taps to reach onClick;
						// the transparent highlight hides the tap color.
						binding.giftCardText.setMovementMethod(LinkMovementMethod.getInstance());
						binding.giftCardText.setHighlightColor(Color.TRANSPARENT);
					}
				}
			} else if (getPresenter().getStorage().getStoreInfo().getStoreCountry().equalsIgnoreCase("PR")) {
				if (getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationPR() != null) {
					if (!TextUtils.isEmpty(getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationPR().getDeliveryFeesNotificationText())) {
						String title = getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationPR().getDeliveryFeesNotificationText();
						binding.giftCardText.setText(title);
					}
				}
			}
		}
	}

	/**
	 * Both flags are reset first, so stale values never survive a cart change. The loop stops as
	 * soon as both flags are true.
	 */
	public final void updateCartFlags() {
		hasComboItems = false;
		hasUnavailableItems = false;

		if (cartSummary2 != null && cartSummary2.getCartItems() != null) {
			for (OrderFreshCartSummaryResponse.CartItem item : cartSummary2.getCartItems()) {
				// A drink product sets only hasComboItems; every product that is not a drink sets
				// hasUnavailableItems, and it sets hasComboItems too when it carries combo items.
				if (CartUtils.isDrinkProduct(getPresenter().getStorage(), item.productId)) {
					hasComboItems = true;
				} else {
					if (item.getCombo() != null && item.getCombo().getComboItems() != null && !item.getCombo().getComboItems().isEmpty()) {
						hasComboItems = true;
					}
					hasUnavailableItems = true;
				}

				if (hasComboItems && hasUnavailableItems) {
					break;
				}
			}
		}
	}

}
