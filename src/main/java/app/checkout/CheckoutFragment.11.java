package app.checkout;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import bindingutil.BindingInflater;
import app.checkout.CartAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.curbside.CurbsideConfigurationModel;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.PointsToRedeem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderFreshPickUpTimesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;

import common.CheckoutHelper;
import compat.ResourceCompat;
import app.databinding.BaseFormBinding;
import app.databinding.CartCheckoutBinding;
import databinding.CheckoutSectionBinding;
import app.databinding.CounterCardBinding;
import app.databinding.FormBinding;
import app.databinding.ProductOptionBinding;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import app.mvp.BaseDialogView;
import app.payment.PaymentHelper;
import pendingpayment.PendingPayment;
import app.ui.ProgressDialog;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import util.FeatureFlags;
import app.util.ImageLoader;
import util.StringUtils;
import wallet.api.WalletClient;

// Checkout screen: builds the checkout view, wires its listeners and holds
// the state used by those listeners.
public class CheckoutFragment extends BaseDialogView<CheckoutPresenter> implements CheckoutPresenter.BagView, PaymentDialogHost.CardSelectionListener {

    public static final Character DASH = '-';
    public BottomSheetBehavior<RelativeLayout> addressSheet;
    public TextWatcher couponTextWatcher;
    public BottomSheetBehavior<RelativeLayout> paymentSheet;
    public EditText promoCodeField;
    public BottomSheetBehavior<RelativeLayout> detailsSheet;
    public boolean isSubmitting;
    public BottomSheetBehavior<RelativeLayout> pointsSheet;
    public OrderFreshPickUpTimesResponse pickUpTimes;
    public OrderFreshCartSummaryResponse.Location cartLocation;
    public boolean awaitingRefresh;
    public String cardNumber;
    public boolean isCouponValid;
    public CartAdapter.ItemCallback cartItemCallback;
    public Animation animation;
    public ROStore selectedStore;
    public int pointsIndex;
    public int pointsValue;
    public SeekBar pointsSeekBar;
    public int couponProgress;
    public FormBinding cartBinding;
    public CheckoutHelper checkoutHelper;
    public CheckoutHandler checkoutHandler;
    public double tipAmount;
    public String[] timeSlots;
    public CartCheckoutBinding binding;
    public BaseFormBinding promoBinding;
    public CheckoutSectionBinding sectionBinding;
    public ProductOptionBinding bottomBinding;
    public double driverTipAmount;
    public CounterCardBinding sheetBinding;
    public ProgressDialog progressDialog;
    public WalletClient paymentsClient;
    public List<ObleBex> cards;
    public PendingPayment cardSelection;
    public List<MasterPromotion> promotions = new ArrayList<>();
    public FreshOrderPickupCartBody pickupCartBody = new FreshOrderPickupCartBody();
    public FreshOrderPickupCartBody secondaryPickupCartBody = new FreshOrderPickupCartBody();
    public PointsToRedeem pointsToRedeem = new PointsToRedeem();
    public boolean favItemAdded = false;
    public boolean favItemUpdated = false;
    public boolean isMealSelected = false;
    public boolean isApplyClicked = false;
    public boolean hasComboItems = false;
    public String vehicleType = "";
    public String vehicleColor = "";
    public String vehicleImage = "";
    public String curbsideInstructions = "";
    public boolean isPickUpTimeEnabled = false;
    public boolean isDriverTipApplied = false;
    public int selectedVehicleIndex = -1;
    public int selectedColorIndex = -1;
    public Map<String, CurbsideConfigurationModel.ConfigurationData> vehicleConfigs = new LinkedHashMap<>();
    public Map<String, CurbsideConfigurationModel.ConfigurationData> colorConfigs = new LinkedHashMap<>();
    public boolean autoApply = false;
    public boolean cvvValid = false;
    public String paymentId = null;
    public boolean isEmptyCart = false;
    public boolean isSelectionLocked = false;
    public boolean isPaymentNavigation = false;
    public String deliveryNotes = "";
    public String cvv = "";
    public boolean hasPendingTip = false;
    public String orderType = "";
    public String currencyCode = "NA";
    public String cardOptionId = "";
    public boolean isLoyaltyApplied = false;
    public int[] carDecorationImages;
    public TextWatcher cardNumberWatcher;
    public TextWatcher driverTipWatcher;
    public TextWatcher textWatcher;

    // Re-validates the contact field it watches after each edit.
    public class FieldValidationWatcher implements TextWatcher {
        public View view;

        public FieldValidationWatcher(View view2) {
            view = view2;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The watcher tells the two fields apart by identity against the email field. Any
            // other view it is attached to is treated as the phone field.
            if (view == CheckoutFragment.getBinding(CheckoutFragment.this).includedFooter.emailField) {
                checkField(CheckoutFragment.this, CheckoutFragment.getBinding(CheckoutFragment.this).includedFooter.emailField);
                checkEmailField(CheckoutFragment.this);
            } else {
                checkField(CheckoutFragment.this, CheckoutFragment.getBinding(CheckoutFragment.this).includedFooter.phoneField);
                checkPhoneField(CheckoutFragment.this);
            }
            // Recomputes the overall contact state after either field's own check has run.
            updateContactState(CheckoutFragment.this);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i2, int i, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    }

    // Flips the layout's clickable state whenever an accessibility event is sent.
    public static class ClickableToggleDelegate extends View.AccessibilityDelegate {
        public final RelativeLayout layout;

        public ClickableToggleDelegate(RelativeLayout layout2) {
            layout = layout2;
        }

        @Override
        public void sendAccessibilityEventUnchecked(View view, AccessibilityEvent event) {
            super.sendAccessibilityEventUnchecked(view, event);
            View target = layout;
            // The delegate toggles rather than sets. An even number of events leaves the layout as
            // it started, and an odd number inverts it.
            target.setClickable(!target.isClickable());
        }
    }

    // Flips the text view's clickable state whenever an accessibility event is sent.
    public static class TextClickableToggleDelegate extends View.AccessibilityDelegate {
        public TextView textView;

        public TextClickableToggleDelegate(TextView textView2) {
            textView = textView2;
        }

        @Override
        public void sendAccessibilityEventUnchecked(View view, AccessibilityEvent event) {
            super.sendAccessibilityEventUnchecked(view, event);
            // Inverts the current clickable state on every event sent through this delegate.
            if (textView.isClickable()) {
                textView.setClickable(false);
            } else {
                textView.setClickable(true);
            }
        }
    }

    public enum OfferAction {
        APPLY,
        MANAGE,
        REMOVE
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View createView() {
        // The binding must be assigned before anything below reads this.binding or the field
        // helpers.
        CartCheckoutBinding inflate = (CartCheckoutBinding) BindingInflater.inflate(getActivity().getLayoutInflater(), R.layout.checkout, null, false);
        binding = inflate;

        // With the wallet enabled, a payments client is created and pickup times are loaded.
        // Otherwise special instructions load, and only guests get the payment methods grid.
        if (getPresenter().isWalletEnabled()) {
            this.paymentsClient = PaymentHelper.createPaymentsClient(getActivity());
            loadPickupTimes();
        } else {
            loadSpecialInstructions();
            if (UserManager.getInstance().isGuestUser()) {
                setupPaymentMethodsGrid();
            }
        }
        inflate.setStorage(getPresenter().getStorage());
        // cartBinding must be set here, because later watchers and listeners read it through
        // getCartBinding.
        cartBinding = binding.includedHeader;
        if (!FeatureFlags.isSpecialInstructionEnabled()) {
            binding.setTermsAccepted(false);
        } else {
            binding.setTermsAccepted(true);
        }

        // Country-specific toggles. FI shows the coupon entry, GB and IE expand delivery, and DE
        // preselects the meal deal. Other countries keep the binding defaults.
        if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("FI")) {
            binding.setCouponVisible(true);
            binding.setDeliveryExpanded(false);
            binding.setMealDealSelected(false);
        }
        if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("GB") || getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("IE")) {
            binding.setDeliveryExpanded(true);
            binding.setCouponVisible(false);
            binding.setMealDealSelected(false);
        }
        if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("DE")) {
            binding.setDeliveryExpanded(false);
            binding.setCouponVisible(false);
            binding.setMealDealSelected(true);
        }

        // Signed-in users get the order headings. Guests see the loading state, and for FI they
        // get the bag headings and quick add-ons text instead.
        if (getPresenter().isUserLoggedIn()) {
            binding.hintText2.setText(getActivity().getResources().getString(R.string.your_order_tuki));
            binding.hintText3.setText(getActivity().getResources().getString(R.string.your_order_tuki));
            binding.hintText1.setText(getActivity().getResources().getString(R.string.back_emea));
            binding.emailText.setText(R.string.more_fav);
            binding.setLoyaltyApplied(false);
        } else {
            setLoadingVisible(true);
            if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("FI")) {
                binding.hintText1.setText(getActivity().getResources().getString(R.string.back_emea));
                // For supported stores, the opt-in, phone and marketing rows are removed entirely
                // with View.GONE.
                if (CartUtils.isSupportedStore()) {
                    binding.includedFooter.emailOptInRow.setVisibility(8);
                    binding.includedFooter.phoneRow.setVisibility(8);
                    binding.includedFooter.marketingRow.setVisibility(8);
                }
                binding.includedFooter.emailOptInText.setText(getActivity().getResources().getString(R.string.checkout_contactInfo_emailOptIn_EMEA));
                binding.includedContact.rootLayout.setVisibility(8);
                binding.hintText3.setText(getActivity().getResources().getString(R.string.your_bag));
                binding.hintText2.setText(getActivity().getResources().getString(R.string.your_bag));
                binding.emailText.setText(R.string.checkout_quick_add_ons);
            } else {
                binding.hintText2.setText(getActivity().getResources().getString(R.string.your_order_tuki));
                binding.hintText3.setText(getActivity().getResources().getString(R.string.your_order_tuki));
                binding.hintText1.setText(getActivity().getResources().getString(R.string.back_emea));
                if (CartUtils.isSupportedStore()) {
                    binding.includedFooter.emailOptInRow.setVisibility(8);
                    binding.includedFooter.phoneRow.setVisibility(8);
                    binding.includedFooter.marketingRow.setVisibility(8);
                }
                binding.emailText.setText(R.string.more_fav);
                binding.includedFooter.emailOptInText.setText(getActivity().getResources().getString(R.string.checkout_contactInfo_emailOptIn_EMEA));
                binding.includedContact.rootLayout.setVisibility(8);
            }
        }
        binding.setPromoApplied(FeatureFlags.isPromoCodeEnabled());
        // Paint flag 8 is Paint.UNDERLINE_TEXT_FLAG. It is ORed in so the existing flags are kept.
        this.binding.feeAmountText.setPaintFlags(this.binding.stepText.getPaintFlags() | 8);
        getPresenter().loadStoreInfo();

        ROStore store = getPresenter().getStoreInfo();
        this.selectedStore = store;
        // A curbside order at a store with no curbside hours today turns curbside off on the
        // stored store info and sets the pending-tip flag. The change is written back to storage
        // so later screens see it.
        if (store != null && store.getStoreCurbsideTimeForToday(getActivity()).isEmpty() && getPresenter().getFulfillmentType().equalsIgnoreCase("curbside")) {
            this.selectedStore.getLocationFeatures().setHasCurbSide(false);
            getPresenter().getStorage().setStoreInfo(this.selectedStore);
            binding.setHasPendingTip(true);
        } else {
            binding.setHasPendingTip(false);
        }
        getPresenter().getStorage().setPaymentNavigationFromCart(true);
        updateOrderTypeUi();
        getPresenter().getStorage().isBestSellerClicked(false);
        // The latest location is observed only once the presenter reports that the view is ready.
        if (this.getPresenter().isViewReady()) {
            this.getPresenter().observeLatestLocation();
        }

        // Attaches whatever watcher is in cardNumberWatcher at this point. If the field is null,
        // no watcher is added.
        binding.couponInput.addTextChangedListener(this.cardNumberWatcher);
        inflate.curbsideSwitch.setChecked(getPresenter().isCurbsideInstructionsToggle());
        // The tip section's enabled state mirrors the curbside switch as restored from the
        // presenter.
        inflate.setTipEnabled(inflate.curbsideSwitch.isChecked());
        inflate.setGiftCardApplied(UserManager.getInstance().isGuestUser());
        getPresenter().getStorage().clearSubmitState();
        buildSampleAddOns();
        String str = ImageLoader.localizeUrl(getActivity().getString(R.string.menuCart), getPresenter().getStorage());
        String str2 = ImageLoader.localizeUrl(getActivity().getString(R.string.drinksCart), getPresenter().getStorage());
        String str3 = ImageLoader.localizeUrl(getActivity().getString(R.string.sidesCart), getPresenter().getStorage());
        inflate.setMenuCartUrl(str);
        inflate.setDrinksCartUrl(str2);
        inflate.setSidesCartUrl(str3);
        // Restores the saved vehicle only when both type and colour are non-null and non-empty.
        // Otherwise both selected indexes stay at -1.
        if (!(getPresenter().getVehicleType() == null || getPresenter().getVehicleColor() == null || getPresenter().getVehicleType().isEmpty() || getPresenter().getVehicleColor().isEmpty())) {
            String vehicleType2 = getPresenter().getVehicleType();
            String vehicleColor2 = getPresenter().getVehicleColor();
            vehicleType = vehicleType2;
            vehicleColor = vehicleColor2;
            if (getPresenter().getCurbsideConfig() != null) {
                if (getPresenter().getCurbsideConfig().getCurbsideConfiguration() != null) {
                    // Only replaces the default empty maps when the presenter has a curbside
                    // configuration. With no configuration, the loops below run over empty maps
                    // and the indexes stay at -1.
                    this.vehicleConfigs = getPresenter().getCurbsideConfig().getCurbsideConfiguration().getVechileConfiguration();
                    this.colorConfigs = getPresenter().getCurbsideConfig().getCurbsideConfiguration().getVechileColorConfiguration();
                }
            }
            for (Map.Entry<String, CurbsideConfigurationModel.ConfigurationData> next : this.vehicleConfigs.entrySet()) {
                if (next.getValue().getName().equals(vehicleType)) {
                    // Config keys are treated as 1-based numeric strings: key "3" becomes index 2.
                    // A non-numeric key throws NumberFormatException. If several entries share the
                    // name, the last one wins.
                    selectedVehicleIndex = Integer.parseInt(next.getKey()) - 1;
                }
            }
            for (Map.Entry<String, CurbsideConfigurationModel.ConfigurationData> next2 : this.colorConfigs.entrySet()) {
                if (next2.getValue().getName().equals(vehicleColor)) {
                    // Uses the same 1-based key rule as the vehicle lookup, applied to the colour
                    // configs.
                    selectedColorIndex = Integer.parseInt(next2.getKey()) - 1;
                }
            }
            updateSubmitButton();
        }
        bindSubmitClickListener();
        this.binding.includedPickup.actionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onCheckoutProceed(view);
            }
        });
        this.binding.includedTimeSlot.continueButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onContinueClick(view);
            }
        });
        this.binding.includedBottomBar.skipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onSkipClick(view);
            }
        });
        this.binding.includedBottomBar.submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onSubmitClick(view);
            }
        });
        binding.includedBottomBar.hideButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.hideSnackbar(view);
            }
        });
        this.binding.includedTimeSlot.secondaryAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onSecondaryClick(view);
            }
        });
        this.binding.includedTimeSlot.closeAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onCloseClick(view);
            }
        });
        // Moves focus to the side container and sends a focus accessibility event (type 8), so
        // screen readers start there.
        this.binding.sideContainer.requestFocus();
        this.binding.sideContainer.sendAccessibilityEvent(8);
        this.binding.closeBagButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onCloseBagClick(view);
            }
        });
        this.binding.bottomImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onRemoveItemsClick(view);
            }
        });
        this.binding.sideImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onUpdateCartClick(view);
            }
        });
        // This replaces the listener set just above on the same view. A view holds one click
        // listener, so only onRemoveItemClick runs.
        this.binding.sideImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onRemoveItemClick(view);
            }
        });
        this.binding.setHasUnsavedCart(true);
        this.binding.setFamilyPack(true);

        this.binding.locationIcon.setVisibility(8);
        ROStore rOStore = this.selectedStore;
        // For stores outside PR, or when no store is loaded, contactless follows curbside support
        // alone. PR stores also require the phone-number flag, plus direct delivery for the fee
        // waiver.
        if (rOStore == null || !rOStore.getStoreCountry().equalsIgnoreCase("PR")) {
            this.binding.setContactlessSelected(getPresenter().hasCurbsideSupport());
            this.binding.setDeliveryFeeWaived(FeatureFlags.isDeliveryEnabled());
        } else {
            this.binding.setContactlessSelected(FeatureFlags.isPhoneNumberEnabled() && getPresenter().hasCurbsideSupport());
            this.binding.setDeliveryFeeWaived(this.selectedStore.getLocationFeatures().hasDirectDelivery() && FeatureFlags.isDeliveryEnabled());
        }
        this.progressDialog = new ProgressDialog(getActivity());
        getActivity().setTitle((CharSequence) null);
        this.binding.stepText.setPaintFlags(this.binding.stepText.getPaintFlags() | 8);
        this.binding.stepCountText.setPaintFlags(this.binding.stepCountText.getPaintFlags() | 8);
        this.binding.progressText.setPaintFlags(this.binding.progressText.getPaintFlags() | 8);

        this.cards = new ArrayList<>();
        this.binding.serviceFeeContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onDrinksCartClick(view);
            }
        });
        this.binding.qrContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onSidesCartClick(view);
            }
        });
        this.binding.walletContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onMenuCartClick(view);
            }
        });
        this.binding.progressText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onPickupTimeEditClick(view);
            }
        });
        this.binding.stepText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onLocationEditClick(view);
            }
        });
        binding.includedBanner.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                CheckoutFragment.this.onRadioChanged(radioGroup, i);
            }
        });

        if (FeatureFlags.isJoinNowEnabled()) {
            this.binding.primaryButton.setVisibility(0);
            this.binding.setPromoVisible(true);
            this.binding.retryButton.setVisibility(0);
        } else {
            this.binding.primaryButton.setVisibility(8);
            this.binding.setPromoVisible(false);
            this.binding.retryButton.setVisibility(8);
        }

        this.binding.setContinueClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onSaveNoteClick(view);
            }
        });
        this.binding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onCheckoutOptionClick(view);
            }
        });
        this.binding.feeAmountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onHelpClick(view);
            }
        });
        if (!StringUtils.isNullOrEmpty(getPresenter().getSpecialInstructions())) {
            // Stored special instructions are joined with "; ". Only the first segment goes back
            // into the note field. If no separator is present, the whole string is used.
            String[] split = getPresenter().getSpecialInstructions().split("; ");
            this.binding.noteInput.setText(split[0]);
        }

        if (getPresenter().getCartConfig() != null) {
            binding.deliveryFeeText.setText(getPresenter().getCartConfig().getToggleHeader());
            binding.etaText.setText(getPresenter().getCartConfig().getToggleHeaderUnavailable());
        }
        if (getPresenter().getCurbsideConfig() != null) {
            // Reloads the configs without the null check on getCurbsideConfiguration used above.
            // Here a null configuration object makes this line throw.
            this.vehicleConfigs = getPresenter().getCurbsideConfig().getCurbsideConfiguration().getVechileConfiguration();
            this.colorConfigs = getPresenter().getCurbsideConfig().getCurbsideConfiguration().getVechileColorConfiguration();
        }

        binding.originalPriceText.setText(binding.originalPriceText.getContext().getResources().getString(R.string.characters, Integer.valueOf(144)));
        cartBinding.valueText.setText(binding.originalPriceText.getContext().getResources().getString(R.string.characters, Integer.valueOf(130)));
        binding.noteInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The note allows 144 characters. After 10 characters typed, the counter shows 134
                // remaining. An empty field goes back to the plain "144 characters" text.
                int characterLimit = 144 - editable.length();
                if (editable.length() > 0) {
                    getBinding(CheckoutFragment.this).originalPriceText.setText(getBinding(CheckoutFragment.this).originalPriceText.getContext().getResources().getString(R.string.characters_remaining, Integer.valueOf(characterLimit)));
                } else {
                    getBinding(CheckoutFragment.this).originalPriceText.setText(getBinding(CheckoutFragment.this).originalPriceText.getContext().getResources().getString(R.string.characters, Integer.valueOf(144)));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Repeats the same counter update on every change, so the label stays current
                // whether or not afterTextChanged runs.
                int characterLimit = 144 - charSequence.length();
                if (charSequence.length() > 0) {
                    getBinding(CheckoutFragment.this).originalPriceText.setText(getBinding(CheckoutFragment.this).originalPriceText.getContext().getResources().getString(R.string.characters_remaining, Integer.valueOf(characterLimit)));
                } else {
                    getBinding(CheckoutFragment.this).originalPriceText.setText(getBinding(CheckoutFragment.this).originalPriceText.getContext().getResources().getString(R.string.characters, Integer.valueOf(144)));
                }
            }
        });
        // IME action 6 is Done. A raw input type of 1 is plain text.
        cartBinding.firstInput.setImeOptions(6);
        cartBinding.firstInput.setRawInputType(1);
        cartBinding.firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The delivery note allows 130 characters. After 30 characters typed, the counter
                // shows 100 remaining.
                int characterLimit = 130 - editable.length();
                if (editable.length() > 0) {
                    getCartBinding(CheckoutFragment.this).valueText.setText(getCartBinding(CheckoutFragment.this).valueText.getContext().getResources().getString(R.string.characters_remaining, Integer.valueOf(characterLimit)));
                } else {
                    getCartBinding(CheckoutFragment.this).valueText.setText(getCartBinding(CheckoutFragment.this).valueText.getContext().getResources().getString(R.string.characters, Integer.valueOf(130)));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                int characterLimit = 130 - charSequence.length();
                if (charSequence.length() > 0) {
                    getCartBinding(CheckoutFragment.this).valueText.setText(getBinding(CheckoutFragment.this).originalPriceText.getContext().getResources().getString(R.string.characters_remaining, Integer.valueOf(characterLimit)));
                } else {
                    getCartBinding(CheckoutFragment.this).valueText.setText(getBinding(CheckoutFragment.this).originalPriceText.getContext().getResources().getString(R.string.characters, Integer.valueOf(130)));
                }
            }
        });
        this.binding.noteInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return CheckoutFragment.this.onNoteEditorAction(textView, i, keyEvent);
            }
        });

        updateUtensilAndStrawOptions();
        if (!StringUtils.isNullOrEmpty(getPresenter().getCurbsideInstructions())) {
            curbsideInstructions = getPresenter().getCurbsideInstructions();
        }
        this.addressSheet = BottomSheetBehavior.from(binding.summaryContainer);
        this.addressSheet.W0(5);

        this.addressSheet.c0(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int i) {
                // 5 is BottomSheetBehavior.STATE_HIDDEN. The separator is shown only while the
                // address sheet is visible.
                if (5 == i) {
                    CheckoutFragment.getBinding(CheckoutFragment.this).separator1.setVisibility(8);
                } else {
                    CheckoutFragment.getBinding(CheckoutFragment.this).separator1.setVisibility(0);
                }
            }

            @Override
            public void onSlide(View view, float slideOffset) {
            }
        });
        binding.clearPromotionsText.setPaintFlags(binding.clearPromotionsText.getPaintFlags() | 8);
        binding.clearPromotionsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onClearPromotions(view);
            }
        });
        this.detailsSheet = BottomSheetBehavior.from(binding.phoneContainer);
        this.detailsSheet.W0(5);

        this.detailsSheet.c0(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int i) {
                // Shares separator1 with the address sheet, so whichever of the two sheets changed
                // state last decides its visibility.
                if (5 == i) {
                    CheckoutFragment.getBinding(CheckoutFragment.this).separator1.setVisibility(8);
                } else {
                    CheckoutFragment.getBinding(CheckoutFragment.this).separator1.setVisibility(0);
                }
            }

            @Override
            public void onSlide(View view, float slideOffset) {
            }
        });

        binding.separator1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onAddressCloseClicked(view);
            }
        });
        this.paymentSheet = BottomSheetBehavior.from(binding.totalContainer);
        this.paymentSheet.W0(5);

        this.paymentSheet.c0(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int i) {
                // Shows separator2 only while the payment sheet is not hidden.
                if (5 == i) {
                    CheckoutFragment.getBinding(CheckoutFragment.this).separator2.setVisibility(8);
                } else {
                    CheckoutFragment.getBinding(CheckoutFragment.this).separator2.setVisibility(0);
                }
            }

            @Override
            public void onSlide(View view, float slideOffset) {
            }
        });

        binding.separator2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onPaymentCloseClicked(view);
            }
        });
        this.binding.promoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onPromoCloseClicked(view);
            }
        });
        this.binding.expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.expandSheet(view);
            }
        });
        this.binding.overlayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onReorderClick(view);
            }
        });
        this.binding.overlayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onCancelReorderClick(view);
            }
        });

        binding.pointsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onTipSelected(view);
            }
        });
        this.binding.headerContainer.setImportantForAccessibility(1);
        this.binding.tipsContainer.setImportantForAccessibility(1);
        // Each accessibility event sent from tipsContainer toggles headerContainer's clickable
        // state, instead of setting it to a fixed value.
        binding.tipsContainer.setAccessibilityDelegate(new ClickableToggleDelegate(binding.headerContainer));
        // Each accessibility event sent from headerContainer toggles the apply button's clickable
        // state.
        binding.headerContainer.setAccessibilityDelegate(new TextClickableToggleDelegate(binding.applyCouponButton));
        binding.applyCouponButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onTipPanelClick(view);
            }
        });
        this.binding.addressLabelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onPaymentClick(view);
            }
        });
        // Action 64 requests accessibility focus on the button.
        this.binding.confirmButton.performAccessibilityAction(64, (Bundle) null);
        this.binding.cancelButton.performAccessibilityAction(64, (Bundle) null);
        this.binding.placeOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onContinueOrderClick(view);
            }
        });
        this.binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onPlaceOrderClick(view);
            }
        });
        this.binding.editCartButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onEditCartClick(view);
            }
        });
        this.binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.placeOrder(view);
            }
        });
        this.binding.couponInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return CheckoutFragment.this.onPromoEditorDone(textView, i, keyEvent);
            }
        });
        ROStore rOStore2 = this.selectedStore;
        // With no store, location id or address, the bag is reported as empty and the pickup
        // action is left untouched.
        if (rOStore2 == null || rOStore2.getLocationId() == null || this.selectedStore.getAddress() == null) {
            getPresenter().trackEmptyBagState();
        } else {
            if (getPresenter().hasCartItems()) {
                getPresenter().getStorage().setIsEmptyCart(false);
            }
            // Pickup orders always enable the action. Delivery orders enable it only once a
            // nearest-location quote id exists.
            if (!getPresenter().getStorage().getFulfillmentType().equalsIgnoreCase("delivery")
                || !TextUtils.isEmpty(getPresenter().getStorage().getNearestLocationQuoteId())) {
                binding.includedPickup.setActionEnabled(true);
                if (!getPresenter().hasCartItems()) {
                    binding.includedPickup.setActionVisible(true);
                }
            } else {
                binding.includedPickup.setActionEnabled(false);
                binding.includedPickup.setActionVisible(false);
            }
        }
        this.binding.stepCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onContinueOrderClicked(view);
            }
        });
        this.binding.removeCouponButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onEditClicked(view);
            }
        });
        this.binding.locationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onFabClosed(view);
            }
        });
        this.binding.checkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.showCheckoutView(view);
            }
        });
        this.binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.showCartView(view);
            }
        });
        // Builds the vehicle and colour grids from the configs. This is skipped when either map is
        // null.
        if (!(vehicleConfigs == null || colorConfigs == null)) {
            Set<String> keySet = vehicleConfigs.keySet();
            ArrayList arrayList = new ArrayList<>();
            ArrayList arrayList2 = new ArrayList<>();
            for (String next2 : keySet) {
                // Entries with an empty name add neither a name nor an image. This keeps the two
                // lists the same length and in step, so an entry's position in one matches its
                // position in the other.
                if (!StringUtils.isNullOrEmpty(vehicleConfigs.get(next2).getName())) {
                    arrayList.add(vehicleConfigs.get(next2).getName());
                }
                if (!StringUtils.isNullOrEmpty(vehicleConfigs.get(next2).getName())) {
                    arrayList2.add(vehicleConfigs.get(next2).getImage());
                }
            }
            int vehicleIndex = selectedVehicleIndex;
            if (vehicleIndex == -1) {
                vehicleImage = "";
            } else {
                // selectedVehicleIndex comes from the config key, but arrayList2 holds only the
                // named entries in map order. The lookup assumes keys run 1..n in that same order.
                // A larger index throws IndexOutOfBoundsException.
                vehicleImage = (String) arrayList2.get(vehicleIndex);
            }
            final VehicleListAdapter vehicleListAdapter = new VehicleListAdapter(com.facebook.j_2.f(), vehicleConfigs);
            binding.vehicleGrid.setAdapter(vehicleListAdapter);
            binding.vehicleGrid.setExpanded(true);
            binding.vehicleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                    // The name and image lists are captured here, so a click handler uses the
                    // lists built at view creation, not later changes to the configs.
                    CheckoutFragment.this.onVehicleTypeSelected(arrayList, arrayList2, vehicleListAdapter, adapterView, view, i, j);
                }
            });
            Set<String> keySet2 = colorConfigs.keySet();
            ArrayList arrayList3 = new ArrayList<>();

            for (String colorKey : keySet2) {
                if (!StringUtils.isNullOrEmpty(colorConfigs.get(colorKey).getName())) {
                    arrayList3.add(colorConfigs.get(colorKey).getName());
                }
            }
            final ColorListAdapter colorListAdapter = new ColorListAdapter(com.facebook.j_2.f(), colorConfigs);
            binding.colorGrid.setAdapter(colorListAdapter);
            binding.colorGrid.setExpanded(true);
            binding.colorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                    CheckoutFragment.this.onVehicleColorSelected(arrayList3, colorListAdapter, adapterView, view, i, j);
                }
            });
        }
        binding.includedPickup.shopMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onShopMenuClicked(view);
            }
        });
        binding.includedPickup.findRestaurantButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onFindRestaurantClicked(view);
            }
        });
        binding.logoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onPrimaryClick(view);
            }
        });
        binding.scanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onPayClicked(view);
            }
        });
        binding.insufficientBalanceText.setContentDescription(getActivity().getString(R.string.insufficent_balance_checkout_text2).toLowerCase());
        // The index 130 matches the delivery note's character limit.
        cartBinding.setSelectedIndex(130);
        binding.loyaltyContainer.performAccessibilityAction(64, (Bundle) null);
        binding.curbsideSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                CheckoutFragment.this.onCurbsideToggleChanged(compoundButton, z);
            }
        });
        binding.setItemCount(75);
        binding.setLoyaltyEnabled(getPresenter().isLoyaltyEnabled());
        promoBinding = binding.includedPromo;
        // Input type 144 is the visible-password text variation, which turns off suggestions for
        // promo codes.
        promoBinding.searchInput.setInputType(144);
        // The custom filter runs first, then AllCaps upper-cases whatever it passes through.
        promoBinding.searchInput.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
                        return CheckoutFragment.this.filterPromoCodeInput(charSequence, i, i2, spanned, i3, i4);
                    }
                },
                new InputFilter.AllCaps()
        });
        promoBinding.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean z) {
                CheckoutFragment.this.onPromoFocusChanged(view, z);
            }
        });
        promoBinding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // The apply button is enabled only while the promo field holds at least one
                // character.
                getPromoBinding(CheckoutFragment.this).actionButton.setEnabled(charSequence.length() > 0);
            }
        });
        promoBinding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return CheckoutFragment.this.onPromoCodeSubmit(textView, i, keyEvent);
            }
        });
        promoBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.applyPromoCode(view);
            }
        });
        promoBinding.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onCancelClick(view);
            }
        });
        promoBinding.secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onDismissClick(view);
            }
        });
        this.setupPromoSection();
        binding.deliveryTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onDeliveryTabClick(view);
            }
        });
        cartBinding.footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.applyDriverTip(view);
            }
        });
        cartBinding.secondInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean z) {
                CheckoutFragment.this.onDriverTipFocusChange(view, z);
            }
        });
        cartBinding.secondInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return CheckoutFragment.this.onDriverTipEditorAction(textView, i, keyEvent);
            }
        });
        // Restores the contactless checkbox before its listener is attached, so restoring the
        // saved value does not trigger onContactlessChanged.
        this.cartBinding.agreeCheckBox.setChecked(this.getPresenter().isContactlessDelivery());
        if (this.getPresenter().getDeliveryNotes() != null && !this.getPresenter().getDeliveryNotes().isEmpty()) {
            this.cartBinding.firstInput.setText(this.getPresenter().getDeliveryNotes());
        }

        this.cartBinding.agreeCheckBox.setContentDescription(this.cartBinding.agreeCheckBox.getText() + " " + this.getActivity().getString(R.string.delivery_checkout_contacless_delivery));
        cartBinding.agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                CheckoutFragment.this.onContactlessChanged(compoundButton, z);
            }
        });
        // Limits the driver tip to 7 characters. This replaces any filters set on the field
        // before.
        cartBinding.secondInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        cartBinding.secondInput.addTextChangedListener(this.driverTipWatcher);
        binding.editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.showOverlay(view);
            }
        });
        binding.taxesInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.refreshTaxesTotal(view);
            }
        });
        binding.toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onToggleSwitch(view);
            }
        });
        // The contact section is hidden for FI, GB, IE and DE, and also when storage or the
        // country is missing. Only other countries show it together with the terms and privacy
        // text.
        if (getPresenter().getStorage() == null || StringUtils.isNullOrEmpty(getPresenter().getStorage().getStoreCountry()) || getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("FI") || getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("GB") || getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("IE") || getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("DE")) {
            binding.includedContact.rootLayout.setVisibility(8);
        } else {
            binding.includedContact.rootLayout.setVisibility(0);
            showTermsAndPrivacy();
        }
        if (UserManager.getInstance().isGuestUser()) {
            binding.includedFooter.emailInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // The email opt-in status in storage defaults to true for guests and false for
            // signed-in users.
            getPresenter().getStorage().setEmailOptStatus(true);
            binding.includedFooter.emailOptToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckoutFragment.this.onEmailOptChanged(view);
                }
            });
        } else {
            getPresenter().getStorage().setEmailOptStatus(false);
        }
        CartCheckoutBinding cartCheckoutBinding = this.binding;
        this.bottomBinding = cartCheckoutBinding.includedMap;
        this.sheetBinding = cartCheckoutBinding.includedSearch;
        this.pointsSeekBar = this.bottomBinding.stepper.seekBar;
        this.pointsSheet = BottomSheetBehavior.from(this.bottomBinding.detailsRow);
        this.pointsSheet.W0(5);

        // separator2 starts hidden, matching the payment sheet, which starts hidden.
        this.binding.separator2.setVisibility(8);
        getPresenter().updateLoyaltyPointsBalance();
        this.pointsIndex = getPresenter().getPendingCount();
        // A pending count of -1 means no points are pending, so the discount badge is hidden and
        // no maximum is computed.
        if (this.pointsIndex == -1) {
            this.sheetBinding.setHasDiscount(false);
        } else {
            this.sheetBinding.setHasDiscount(true);
            // The maximum shown on the sheet is derived from the pending count through
            // groupIndexOf.
            this.pointsValue = groupIndexOf(this.pointsIndex);
            this.sheetBinding.setCount(this.pointsIndex);
            this.sheetBinding.setMaxCount(this.pointsValue);
            this.sheetBinding.setHasBadge(false);
            int i3 = this.pointsIndex;
            // The add button stays usable when the count is at least one reward's worth of points.
            // Between zero and just under one reward, it is disabled and dimmed to 40% opacity.
            // The alpha is never reset to 1 in this method.
            if (i3 < 0 || i3 >= CartUtils.getPointsPerReward(getPresenter().getStorage())) {
                this.sheetBinding.addButton.setClickable(true);
                this.sheetBinding.addButton.setEnabled(true);
            } else {
                this.sheetBinding.addButton.setClickable(false);
                this.sheetBinding.addButton.setEnabled(false);
                this.sheetBinding.addButton.setAlpha(0.4f);
            }
        }
        this.sheetBinding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onRetryClick(view);
            }
        });
        this.sheetBinding.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onResetClick(view);
            }
        });
        this.bottomBinding.hideSheetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onHideSheetClick(view);
            }
        });
        // Chooses the currency symbol from the store country: euro for FI, DE and IE, pound for
        // GB, and dollar for every other country.
        if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("FI") || getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("DE") || getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("IE")) {
            this.sheetBinding.currencySymbol.setBackground(ResourceCompat.getDrawable(getActivity(), R.drawable.ic_euro_));
        } else if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("GB")) {
            this.sheetBinding.currencySymbol.setBackground(ResourceCompat.getDrawable(getActivity(), R.drawable.ic_pound_symbol));
        } else {
            this.sheetBinding.currencySymbol.setBackground(ResourceCompat.getDrawable(getActivity(), R.drawable.ic_dollar_green));
        }
        binding.includedMap.stepper.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onSliderContinueClick(view);
            }
        });
        binding.includedMap.stepper.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onApplyClick(view);
            }
        });
        // Bottom sheets created above are all hidden (state 5) before their callbacks are
        // registered.
        this.pointsSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Snap the slider to whole rewards.
                int pointsPerReward = CartUtils.getPointsPerReward(((CheckoutPresenter) presenterForStep(CheckoutFragment.this)).getStorage());
                // Snaps the slider down to a whole number of rewards. With 100 points per reward,
                // a raw progress of 250 becomes 200. Points per reward must be positive, or the
                // division throws.
                int steppedProgress = progress / pointsPerReward * pointsPerReward;
                // Setting progress from inside onProgressChanged calls this listener again, this
                // time with the snapped value. That second pass changes nothing, because the value
                // is already a multiple of points per reward.
                seekBar.setProgress(steppedProgress);
                // The progress is already a multiple, so the remainder here is zero and
                // redeemedPoints equals steppedProgress. The subtraction only matters if the snap
                // above is removed.
                int redeemedPoints = steppedProgress - steppedProgress % CartUtils.getPointsPerReward(((CheckoutPresenter) presenterForRemainder(CheckoutFragment.this)).getStorage());
                // Converts points to a reward count. Continuing the example, 200 points at 100 per
                // reward gives 2.
                int rewardCount = redeemedPoints / CartUtils.getPointsPerReward(((CheckoutPresenter) presenterForRewards(CheckoutFragment.this)).getStorage()) * 1;
                CheckoutFragment.getBinding(CheckoutFragment.this).includedMap.labelText.setText(CurrencyFormatter.formatWholeAmount(rewardCount));
                CheckoutFragment.getBinding(CheckoutFragment.this).includedMap.setPriceLabel(CartUtils.formatCount(redeemedPoints));
                // The stored progress and the selection are updated after the labels, so both
                // always see the snapped value and never the raw touch position.
                setPointsProgress(CheckoutFragment.this, steppedProgress);
                updatePointsSelection(CheckoutFragment.this, steppedProgress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Records where the drag started, so the value from before the drag is kept.
                setTrackingStartProgress(CheckoutFragment.this, seekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        setupSheetCallback();
        View seekBar = this.pointsSeekBar;
        // The touch listener is attached only when the seek bar exists in the layout.
        if (seekBar != null) {
            seekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return CheckoutFragment.this.onPointsSliderTouch(view, motionEvent);
                }
            });
        }
        this.bottomBinding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onPointsSliderApply(view);
            }
        });
        refreshCardBalance();
        return binding.getRoot();
    }
}
