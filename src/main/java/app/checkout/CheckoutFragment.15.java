package app.checkout;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import analytics.Analytics2;
import app.databinding.ButtonRowBinding;
import app.databinding.CartCheckoutBinding;
import databinding.DeliveryOptionsBinding;
import databinding.PointsRedemptionBinding;
import databinding.PromoCodeBinding;
import app.ui.common.AccessibleDialog;
import app.mvp.BaseDialogView;
import app.payment.Optional;
import app.payment.PaymentHelper;
import app.ui.ProgressDialog;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.LoyaltyUtils;

import com.apptentive.android.sdk.Apptentive;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CartInStock;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.LoyaltyCampaignBox;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.Curbside;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.DeliveryData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.PointsToRedeem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderFreshPickUpTimesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.ui.SplashActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class CheckoutFragment extends BaseDialogView<CheckoutPresenter> implements CheckoutPresenter.BagView, PaymentDialogHost.CardSelectionListener {

    public EditText inputEditText;
    public OffersAdapter offersAdapter;
    public OrderFreshPickUpTimesResponse pickUpTimes;
    public boolean cartItemRemoved;
    public Animation fabCloseAnimation;
    public SeekBar pointsSeekBar;
    public AccessibleDialog cartHelper;
    public DeliveryOptionsBinding cartBinding;
    public String[] optionLabels;
    public CartCheckoutBinding binding;
    public PromoCodeBinding promoBinding;
    public PointsRedemptionBinding bottomBinding;
    public ProgressDialog progressDialog;
    public w8.m_2 walletClient;
    public PaymentMethod selectedPayment;
    public List<ObleBex> subwayCards;
    public OrderFreshCartSummaryResponse cartSummary2;
    public List<MasterPromotion> masterPromotions = new ArrayList<>();
    public FreshOrderPickupCartBody pickupCartBody = new FreshOrderPickupCartBody();
    public FreshOrderPickupCartBody pendingCartBody = new FreshOrderPickupCartBody();
    public PointsToRedeem pointsToRedeem = new PointsToRedeem();
    public boolean awaitingRefresh = false;
    public boolean autoApply = false;
    public String cardFirstName = "";
    public String vehicleColor = "";
    public String vehicleDetails = "";
    public String couponCode2 = "";
    public boolean promoApplied = false;
    public boolean artistTipApplied = false;
    public int selectedIndex3 = -1;
    public boolean pointsRedeemed = false;
    public boolean customTipActive = false;
    public String lastPromoCode = "";

    public enum PromoAction {
        APPLY,
        MANAGE,
        REMOVE
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void showPromotions2(final List<PaydiantPromotion> promotions) {
        if (getPresenter().isPaymentEnabled()) {
            binding.includedTips.tipsLayout.setVisibility(View.GONE);
            binding.scrollView.setOnTouchListener((view, motionEvent) -> CheckoutFragment.onTouchIgnoreAlt(view, motionEvent));

            binding.rightContainer.setVisibility(View.VISIBLE);
            binding.floatingActionButton.setVisibility(View.VISIBLE);

            // Both branches replace the stored animation with the one just started.
            fabCloseAnimation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.fab_open);
            binding.floatingActionButton.startAnimation(fabCloseAnimation);
            binding.floatingActionButton.setOnClickListener(v -> showPromotionsSheet(promotions, v));

        } else {
            binding.floatingActionButton.setVisibility(View.GONE);
            fabCloseAnimation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.fab_close);
            binding.floatingActionButton.startAnimation(fabCloseAnimation);
        }
    }

    @Override
    public String formatPrice(String number) {
        // Without an adapter, an empty string is returned.
        if (offersAdapter != null) {
            return offersAdapter.getErrorDescription(number);
        } else
            return "";
    }

    public final void onPaymentSelected(final PaymentMethod selectedMethod) {
        if (selectedMethod != null)
            binding.setPaymentMethod(selectedMethod);

        refreshPaymentSecurity();
        binding.setSubmitting(true);
        binding.paymentWarningView.setVisibility(View.GONE);
        // When the stored submit status is set, the cart counts as updating only if both the first
        // name and the vehicle colour are filled in. Otherwise it always counts as updating.
        if (getPresenter().getStorage().getSubmitOrderStatus()) {
            binding.setCartUpdating(cardFirstName.isEmpty() || vehicleColor.isEmpty() ? false : true);
        } else {
            binding.setCartUpdating(true);
        }
    }

    public void showPrice(double value) {
        try {
            final Optional<JSONObject> opt = PaymentHelper
                    .getPaymentDataRequest(String.format(Locale.US, "%.2f", value));
            // If no payment request can be built, nothing is shown and no error is raised.
            if (!opt.isPresent()) {
                return;
            }
            final w8.j_2 request = w8.j_2.H(opt.get().toString());
            getPresenter().isEuropeanStore();
            if (request != null)
                w8.b_2.c(walletClient.c(request), getHostActivity(), 991);

        } catch (Exception je) {
            throw new RuntimeException("The price cannot be deserialized from the JSON object.");
        }
    }

    public final void updateSubmitButton() {
        // If any of the required fields is empty, or no option is selected (-1), both buttons are
        // disabled and dimmed to 40%, and the submit status is stored as true.
        if (cardFirstName.isEmpty() || vehicleColor.isEmpty() || TextUtils.isEmpty(vehicleDetails) || selectedIndex3 == -1) {
            binding.editCartButton.setEnabled(false);
            binding.editCartButton.setAlpha(.4f);

            binding.cancelButton.setEnabled(false);
            binding.cancelButton.setAlpha(.4f);
            getPresenter().getStorage().setSubmitOrderStatus(true);

        } else {
            binding.editCartButton.setAlpha(1f);
            binding.editCartButton.setEnabled(true);

            // The cancel button is re-enabled only when all four flags agree. Otherwise it keeps
            // whatever state it already had.
            if (binding.isDiscountEligible() && binding.isPickupMode() && binding.isContactlessSelected() && !binding.isPointsApplied()) {
                binding.cancelButton.setAlpha(1f);
                binding.cancelButton.setEnabled(true);
            }
            couponCode2 = "";
        }
    }

    @Override
    public void setAllowSubmit(final boolean allowSubmit) {
        // True shows the progress dialog and false dismisses it.
        if (allowSubmit) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public String getDisplayName(String s) {
        // The argument is not used. The title shown in the third panel takes priority over the
        // first title, and an empty string is returned when neither is visible.
        if (promoBinding.thirdPanel.getVisibility() == View.VISIBLE)
            return promoBinding.secondTitle.getText().toString();
        else if (promoBinding.firstTitle.getVisibility() == View.VISIBLE)
            return promoBinding.firstTitle.getText().toString();
        else
            return "";
    }

    @Override
    public void showCartChanges(final boolean fromCart, final ArrayList<OrderFreshCartSummaryResponse.CartItem> unavailableItems, final ArrayList<String> matched,
                                final ArrayList<OrderFreshCartSummaryResponse.CartItem> availableItem, final OrderFreshCartSummaryResponse cartSummary) {
        this.awaitingRefresh = false;
        setProgressVisible(false);

        // If the unavailable-items dialog is already on screen, nothing is rebuilt. This keeps a
        // second dialog from stacking over the first, though progress has already been hidden
        // above.
        if (cartHelper != null && cartHelper.isShowing()) {
            return;
        }

        CartInStock cartInStock = getPresenter().getCartInStock();

        String header = "";
        String content = "";
        // If the config or its title or content is missing, an empty string is shown instead.
        if (cartInStock != null && cartInStock.getTitle() != null) {
            header = cartInStock.getTitle();
        }

        if (cartInStock != null && cartInStock.getMainContent() != null) {
            content = cartInStock.getMainContent();
        }

        cartHelper = new AccessibleDialog(getHostActivity());
        final ButtonRowBinding view = h1.f_2.g(getHostActivity().getLayoutInflater(),
                R.layout.cart_unavailable_products_popup, null, false);

        String formattedHeader = header;
        String formattedContent = content;
        view.titleText.setText(formattedHeader);
        view.titleText.setContentDescription(formattedHeader);
        view.contentText.setText(formattedContent);
        view.contentText.setContentDescription(formattedContent);

        if (fromCart) {
            view.actionButton.setText(view.actionButton.getContext().getString(R.string.checkout_remove_items_from_bag));
            view.actionButton.setContentDescription(view.actionButton.getContext().getString(R.string.checkout_remove_items_from_bag));
        } else {
            view.actionButton.setText(view.actionButton.getContext().getString(R.string.checkout_order_something_else));
            view.actionButton.setContentDescription(view.actionButton.getContext().getString(R.string.checkout_order_something_else));
        }

        view.actionButton.setOnClickListener(v -> onCartLoaded(availableItem, unavailableItems,
                fromCart, cartSummary, v));

        String allUnavailableDelimited = "";
        String allUnavailableApostrophe = "";
        // Each item becomes a " • item" line, and the newline is left off the last one. For ["A",
        // "B"] the text is " • A\n • B". The spoken description joins the bare names with nothing
        // between them.
        for (int i = 0, size = matched.size(); i < size; i++) {
            String item = matched.get(i);
            allUnavailableApostrophe += item;
            if (i == size - 1) {
                allUnavailableDelimited += " \u2022 ".concat(item);
            } else {
                allUnavailableDelimited += " \u2022 ".concat(item).concat("\n");
            }
        }
        String allUnavailable = allUnavailableDelimited;
        String allUnavailableSpeak = allUnavailableApostrophe;

        getPresenter().trackWarning("Certain item(s) from your order have become unavailable and will be removed from your cart " + allUnavailable,
                "bag", autoApply, "out of stock modal");

        view.itemsText.setText(allUnavailable);
        view.itemsText.setContentDescription(allUnavailableSpeak);

        cartHelper.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cartHelper.setContentView(view.r());
        // The dialog cannot be dismissed by back or an outside touch, so the user has to choose
        // the action button.
        cartHelper.setCancelable(false);

        final int widthPixels = getHostActivity().getResources().getDisplayMetrics().widthPixels;

        // The window is stretched to the full screen width. Its height follows the content.
        if (cartHelper.getWindow() != null)
            cartHelper.getWindow().setLayout(widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);

        cartHelper.show();
    }

    public void onOutOfStockConfirmed(final ArrayList<OrderFreshCartSummaryResponse.CartItem> inStockItems) {
        cartItemRemoved = true;
        getPresenter().setCartItems2(inStockItems);
    }

    public final void buildOrderBody() {
        setProgressVisible(true);
        // This is cleared again in showCartChanges. It marks that a cart update has been sent and
        // its reply is pending.
        awaitingRefresh = true;

        if (pickUpTimes != null)
            pickupCartBody.setPickupTime(pickUpTimes.getSelectedPickupDateTimein24Hrs(getPresenter().getSelectedPickUpTime2()));

        boolean curbsideSelected;
        if (getPresenter().hasCurbsideSupport() && binding.autoRefreshSwitch.isChecked())
            curbsideSelected = true;
        else
            curbsideSelected = false;

        pickupCartBody.setFulfillmentType(getPresenter().getFulfillmentType6());

        // The note starts with the typed text. The utensils and straws lines get a "; " separator
        // only when something comes before them. With typed "no onions" and both boxes checked,
        // the note becomes "no onions; <utensils>; <straws>". With only straws checked and no
        // text, it is just "<straws>" with its newlines removed.
        final StringBuilder note = new StringBuilder();
        note.append(binding.noteInput.getText().toString());
        if (note.length() > 0) {
            if (binding.marketingCheckBox.isChecked()) {
                final String utensils = "; " + getHostActivity().getResources().getString(R.string.checkout_utensils);
                note.append(utensils);
            }
            if (binding.termsCheckBox.isChecked()) {
                final String straws = "; " + getHostActivity().getResources().getString(R.string.checkout_straws).replace("\n", "");
                note.append(straws);
            }
        } else if (binding.marketingCheckBox.isChecked() && binding.termsCheckBox.isChecked()) {
            final String utensils = getHostActivity().getResources().getString(R.string.checkout_utensils);
            final String straws = "; " + getHostActivity().getResources().getString(R.string.checkout_straws).replace("\n", "");
            note.append(utensils);
            note.append(straws);
        } else if (binding.marketingCheckBox.isChecked()) {
            final String utensils = getHostActivity().getResources().getString(R.string.checkout_utensils);
            note.append(utensils);
        } else if (binding.termsCheckBox.isChecked()) {
            final String straws = getHostActivity().getResources().getString(R.string.checkout_straws).replace("\n", "");
            note.append(straws);
        }

        // Both flags are cleared on every build, whichever boxes are checked.
        resetOrderFlags();
        pickupCartBody.setSpecialInstructions(note.toString());

        // If curbside is not selected, an empty Curbside object is sent rather than leaving the
        // previous vehicle details in the body.
        if (curbsideSelected) {
            final Curbside curbside = new Curbside();
            curbside.setCurbsideInstructions(couponCode2);
            curbside.setVehicleType(cardFirstName);
            curbside.setVehicleColor(vehicleColor);
            pickupCartBody.setCurbside(curbside);
        } else {
            pickupCartBody.setCurbside(new Curbside());
        }

        if (binding.isRewardsEnabled()) {
            final boolean isContactless = cartBinding.agreeCheckBox.isChecked();
            final DeliveryData deliveryData = new DeliveryData();
            deliveryData.setContactlessDelivery(isContactless);
            deliveryData.setDeliveryInstructions(cartBinding.firstInput.getText().toString());
            try {
                if (cartSummary2 != null) {
                    if (cartSummary2.getTotals() != null) {
                        // amount in cents
                        deliveryData.setDriverTip(BigDecimal.valueOf(cartSummary2.getTotals().getDriverTipAmount()).multiply(BigDecimal.valueOf(100)).intValue());
                    }
                }
            } catch (Exception e) {
                //Do nothing
            }
            pickupCartBody.setDelivery(deliveryData);
        }

        // The tip is scaled to cents the same way, for example 1.75 becomes 175. It applies only
        // when rewards mode is off and the presenter reports tip support.
        if (!binding.isRewardsEnabled() && getPresenter().isSaTipSupported() && cartSummary2.getTotals() != null) {
            final BigDecimal tips = BigDecimal.valueOf(cartSummary2.getTotals().getTips()).multiply(BigDecimal.valueOf(100));
            pickupCartBody.setTips(tips.intValue());
        }

        final List<OrderFreshCartSummaryResponse.CartItem> updatedCartItems = new ArrayList<>();
        final FreshItems freshItems = new FreshItems();

        // keep only options that are available and in stock
        if (cartSummary2.getCartItems() != null) {
            for (int i = 0; i < cartSummary2.getCartItems().size(); i++) {
                // Items whose options list is null or empty are not added to the update list at
                // all.
                if (cartSummary2.getCartItems().get(i).getOptions() != null && !cartSummary2.getCartItems().get(i).getOptions().isEmpty()) {
                    // Options are removed from a copy while the loop reads the original list.
                    // Removing from the list being iterated would throw
                    // ConcurrentModificationException. An item keeps only options that are both
                    // available and in stock.
                    final List<CartOption> cartOptionsToBeSent = new ArrayList<>(cartSummary2.getCartItems().get(i).getOptions());
                    for (CartOption cartOptions : cartSummary2.getCartItems().get(i).getOptions()) {
                        if (!(cartOptions.isAvailable() && cartOptions.isInStock())) {
                            cartOptionsToBeSent.remove(cartOptions);
                        }
                    }

                    cartSummary2.getCartItems().get(i).setOptions(cartOptionsToBeSent);
                    updatedCartItems.add(cartSummary2.getCartItems().get(i));
                }
            }
            freshItems.setUpdateItems(updatedCartItems);
            pickupCartBody.setFreshItems(freshItems);
        }
        // The body is submitted before the tracking call below, so tracking runs whether or not
        // the update later succeeds.
        getPresenter().submitCartUpdate(null, pickupCartBody);

        if (!getPresenter().getStorage().getFulfillmentType().equalsIgnoreCase("curbside") && binding.isSubscriptionChecked())
            getPresenter().trackVehicleSelected(true);
    }

    @Override
    public void showPhone(final String phoneNumber) {
        promoBinding.headerContainer.setBackground(l0.a_2.e(getHostActivity(),
                R.drawable.bg_error_promo_code));

        final String errorPrefix = promoBinding.firstTitle.getContext().getString(R.string.alertdialog_default_title).concat(" : ");

        promoBinding.firstTitle.setText(errorPrefix.concat(phoneNumber));
        promoBinding.fourthTitle.setVisibility(View.GONE);
        promoBinding.firstTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCampaignBanner(final LoyaltyCampaignBox freeItemCountPromotion, final int totalQty, final boolean isTipZero, final GetTokenResponse.ProfileInfo profileInfo) {
        final boolean showPendingReward = LoyaltyUtils.shouldShowPendingReward(freeItemCountPromotion, profileInfo, totalQty, isTipZero);

        binding.setWalletEnabled(showPendingReward);
        binding.setMaxItems(totalQty);
    }

    @Override
    public void showLoyaltyPrompt() {
        // First and last name are joined by one space, so both empty gives " ".
        final String name = binding.includedFooter.firstNameInput.getText().toString() + " " + binding.includedFooter.lastNameInput.getText().toString();

        String language;
        // Only fr-CA and en-CA are passed through, with the case normalised. Any other selection
        // is reported as en-US.
        if (SplashActivity.selectedLanguage.equalsIgnoreCase("fr-CA")) {
            language = "fr-CA";
        } else if (SplashActivity.selectedLanguage.equalsIgnoreCase("en-CA")) {
            language = "en-CA";
        } else {
            language = "en-US";
        }

        Analytics2.setAttribute("name", name, getHostActivity().getApplicationContext(), getPresenter().getStorage());
        Analytics2.setAttribute("email", binding.includedFooter.emailInput.getText().toString(), getHostActivity().getApplicationContext(), getPresenter().getStorage());
        Analytics2.setAttribute("phone_number", binding.includedFooter.phoneInput.getText().toString(), getHostActivity().getApplicationContext(), getPresenter().getStorage());
        Analytics2.setAttribute("language", language, getHostActivity().getApplicationContext(), getPresenter().getStorage());

        Apptentive.setPersonEmail(binding.includedFooter.emailInput.getText().toString());
    }

    private void onFabClosed(final View v) {
        applyPaymentSelection(false);
    }

    private void scrollToTop() {
        binding.scrollView.S(0, 0);
    }

    public final void updatePointsButton(int progressPoints) {
        // The minus button is dimmed and made unclickable once progress is at or below one step.
        // This matches the floor that decreasePoints keeps.
        if (progressPoints <= CartUtils.getPointsForReward2(getPresenter().getStorage())) {
            bottomBinding.stepper.minusButton.setAlpha(0.6f);
            bottomBinding.stepper.minusButton.setClickable(false);
        } else {
            bottomBinding.stepper.minusButton.setAlpha(1f);
            bottomBinding.stepper.minusButton.setClickable(true);
        }
    }

    private void onCardRemoveClicked(View v) {
        try {
            getPresenter().showObleBex((ObleBex) selectedPayment);
        } catch (Exception ignored) {

        }
    }

    public final void increasePoints() {
        int progressPoints = pointsSeekBar.getProgress();
        int maxPoints = pointsSeekBar.getMax();

        // Progress moves up by one full step only if it stays within the seek bar maximum.
        // Otherwise it stays where it is, and the display is still refreshed.
        if (progressPoints + CartUtils.getPointsForReward2(getPresenter().getStorage()) <= maxPoints) {
            progressPoints = progressPoints + CartUtils.getPointsForReward2(getPresenter().getStorage());
        }

        // The step count is the whole number of reward steps in the current progress, rounded
        // down. With a step of 500 points and progress 1200, (1200 - 1200 % 500) / 500 gives 2.
        // The trailing "* 1" leaves the value unchanged.
        final int c = (progressPoints - progressPoints % CartUtils.getPointsForReward2(getPresenter().getStorage())) / (CartUtils.getPointsForReward2(getPresenter().getStorage())) * 1;
        binding.includedMap.pointsValueText.setText(CurrencyFormatter.formatWholeAmount(c));
        binding.includedMap.setPointsCount(CartUtils.formatCount(progressPoints));
        pointsSeekBar.setProgress(progressPoints);

        CheckoutTracker.track("increase points", "increase points", getPresenter().getAnalyticsManager());
    }

    public final void decreasePoints() {
        int progressPoints = pointsSeekBar.getProgress();

        // Progress moves down only if at least one full step would remain. With a step of 500,
        // progress 1000 drops to 500, but progress 500 stays at 500.
        if (progressPoints - CartUtils.getPointsForReward2(getPresenter().getStorage()) >= CartUtils.getPointsForReward2(getPresenter().getStorage())) {
            progressPoints = progressPoints - CartUtils.getPointsForReward2(getPresenter().getStorage());
        }

        pointsSeekBar.setProgress(progressPoints);
        final int c = (progressPoints - progressPoints % CartUtils.getPointsForReward2(getPresenter().getStorage())) / (CartUtils.getPointsForReward2(getPresenter().getStorage())) * 1;
        binding.includedMap.pointsValueText.setText(CurrencyFormatter.formatWholeAmount(c));
        binding.includedMap.setPointsCount(CartUtils.formatCount(progressPoints));

        CheckoutTracker.track("decrease points", "decrease points", getPresenter().getAnalyticsManager());
    }

    public final void resetOrderFlags() {
        getPresenter().setUtensilFlag(false);
        getPresenter().setStrawFlag(false);
    }

    public final void setDeliveryVisibility(final boolean isSelected) {
        cartBinding.footerText.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        if (customTipActive) {
            cartBinding.footerLayout.setVisibility(View.GONE);
        } else {
            cartBinding.footerLayout.setVisibility(View.VISIBLE);
        }
    }

    public static void onDismissDialog(final DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onCancelDialog(final DialogInterface i, int which) {
        onTipDialogCancelled(i);
    }

    private void onCancelDialogAlt(final DialogInterface i, int which) {
        onTipDialogCancelled(i);
    }

    @Override
    public void showOrderTypeDialog() {
        this.artistTipApplied = false;
        if (binding != null) {
            binding.setWalletVisible(false);
        }
    }

    // Toggles the text view's clickable state on every accessibility event sent for the host.
    public static class TextClickableToggleDelegate extends View.AccessibilityDelegate {
        public TextView textView;

        public TextClickableToggleDelegate(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
            super.sendAccessibilityEventUnchecked(host, event);

            // The state flips on every event, so the resulting clickability depends on how many
            // events have been sent.
            if (this.textView.isClickable()) {
                this.textView.setClickable(false);
            } else {
                this.textView.setClickable(true);
            }
        }
    }

}
