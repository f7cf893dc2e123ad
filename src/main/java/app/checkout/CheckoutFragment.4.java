package app.checkout;

import static app.util.StringUtils.isNullOrEmpty;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.gallavex.mobile.emea.tuki.R;
import app.databinding.CartCheckoutBinding;
import app.databinding.FormBinding;
import app.mvp.BaseDialogView;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.FeatureFlags2;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderFreshPickUpTimesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.Address;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import java.util.Map;

/**
 * Checkout screen that renders the cart summary, fees, tips, pickup times and the store or
 * delivery address, and acts on card selection from the payment dialog.
 */
public class CheckoutFragment extends BaseDialogView<CheckoutPresenter> implements CheckoutPresenter.BagView, PaymentDialogHost.CardSelectionListener {

    public CartCheckoutBinding binding;
    public FormBinding cartBinding;
    public boolean awaitingRefresh = false;
    public TipSelector adapter2;
    public ObleBex selectedCard;
    public boolean cartLoaded2 = false;
    public Double totalAmount = 0.0;
    public boolean isTipEnabled = false;
    public OrderFreshCartSummaryResponse cartSummary2;
    public Map<String, ComboResponse> comboResponses2;
    public OrderFreshPickUpTimesResponse pickUpTimes;
    public ROStore store;
    public OrderFreshCartSummaryResponse.Location storeLocation;
    public boolean isSubmitting;


    /**
     * Renders the given cart summary: totals and fees, tip options, pickup times, the store or
     * delivery address and the offers of the cart.
     *
     * @param cartSummary    The {@link OrderFreshCartSummaryResponse} containing the details of the user's cart.
     * @param comboResponses The combos of the cart, by key.
     * @param isRefresh      A boolean indicating whether this is a refresh of the cart data or an initial load.
     */
    @Override
    public void showComboItems(OrderFreshCartSummaryResponse cartSummary, Map<String, ComboResponse> comboResponses, boolean isRefresh) {
        // This only clears the empty-cart flag. It never sets the flag back to true, so an empty
        // cart has to be recorded elsewhere.
        if (getPresenter().getStorage().getHasItemInCart()) {
            getPresenter().getStorage().setIsEmptyCart(false);
        }

        binding.setLocationSelected(false);
        store = getPresenter().getStoreInfo4();
        this.cartSummary2 = cartSummary;
        this.comboResponses2 = comboResponses;
        // The summary and combos are stored in fields before any of the update calls below run, so
        // later steps such as setupOffers and submitPayment use this call's data.
        cartLoaded2 = true;

        updateCheckoutSections();
        binding.setSplitPaymentEnabled(CartUtils.isStoreInPuertoRico(getPresenter().getStorage()));

        binding.orderStatusText.setVisibility(View.VISIBLE);
        binding.orderNumberText.setVisibility(View.VISIBLE);
        binding.historyText.setVisibility(View.VISIBLE);
        binding.setDeliveryTime(getPresenter().getCartDisclaimer());
        updateEarnPoints();

        if (store != null) {
            binding.includedPickup.setActive(true);
            if (this.cartSummary2.getCartItems().isEmpty()) {
                binding.includedPickup.setEmptyState(true);
            }
        }
        updateRewardsBanner();

        binding.setFreshCartSummary(cartSummary);
        updateCertificateAction(cartSummary);

        updateImageBaseUrl(getPresenter().getImageBaseUrl());

        checkCartItems();

        if (this.cartSummary2.getCartItems().isEmpty()) {
            getPresenter().setHasCartItems(false);
            if (!UserManager.getInstance().isGuestUser()) {
                getPresenter().trackEmptyBagState();
            }
            cartBinding.errorText.setVisibility(View.GONE);
        }

        boolean isProductsAvailable = getPresenter().hasDineInTax();
        binding.setOrderPlaced(isProductsAvailable);
        // The dine-in or take-out choice is preselected only for pickup, when dine-in tax applies,
        // and when the delivery fee is not waived.
        if (isProductsAvailable && getPresenter().getFulfillmentType().equalsIgnoreCase("pickup")) {
            if (!binding.isDeliveryFeeWaived()) {
                if (getPresenter().isDineIn()) {
                    binding.includedBanner.titleText.setChecked(true);
                } else {
                    binding.includedBanner.subtitleText.setChecked(true);
                }
            }
        }
        // Zero is formatted through the same currency helpers as the totals. This lets the
        // case-insensitive string comparison detect a zero taxes-and-fees total, and in that case
        // the share icon is hidden. Nothing in this method shows the icon again.
        String string = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0));
        if (this.cartSummary2.getTotals() != null && this.cartSummary2.getTotals().getTaxesAndFeesTotalString(binding.isRewardsEnabled()).equalsIgnoreCase(string)) {
            binding.shareIcon.setVisibility(View.GONE);
        }

        showTaxes(this.cartSummary2);

        // Totals are rendered one of three ways. Delivery shows the fee rows and tips.
        // Non-delivery with tip support shows tips but no fee rows. Everything else shows only the
        // total. When totals are null, a zero total is shown instead.
        if (this.cartSummary2.getTotals() != null) {
            if (getPresenter().isDelivery()) {
                if (this.cartSummary2.getCartItems() != null && !this.cartSummary2.getCartItems().isEmpty()) {
                    if (this.cartSummary2.getTotals().getServiceFeeAmount() > 0) {
                        binding.nutritionText.setText(this.cartSummary2 != null && this.cartSummary2.getTotals() != null
                                ? this.cartSummary2.getTotals().getServiceFeeString()
                                : "");
                        binding.menuContainer.setVisibility(View.VISIBLE);
                    } else {
                        binding.menuContainer.setVisibility(View.GONE);
                    }

                    if (this.cartSummary2.getTotals().getSmallOrderFeeAmount() > 0) {
                        binding.priceLabelText.setText(this.cartSummary2 != null && this.cartSummary2.getTotals() != null
                                ? this.cartSummary2.getTotals().getSmallOrderFeeString()
                                : "");
                        binding.historyContainer.setVisibility(View.VISIBLE);
                    } else {
                        binding.historyContainer.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(this.cartSummary2.getTotals().getExtraDealsString())) {
                        // The deals amount is shown as a discount with a leading minus, so "$2.00"
                        // becomes "-$2.00".
                        binding.taxAmountText.setText(String.format("-%s", this.cartSummary2.getTotals().getExtraDealsString()));
                        binding.taxLabelText.setVisibility(View.VISIBLE);
                        binding.taxAmountText.setVisibility(View.VISIBLE);
                    } else {
                        binding.taxLabelText.setVisibility(View.GONE);
                        binding.taxAmountText.setVisibility(View.GONE);
                    }

                    // Visibility depends on the Prop 22 fee amount, but the text comes from the
                    // other-fee string.
                    if (this.cartSummary2.getTotals().getProp22FeeAmount() > 0) {
                        binding.unitPriceText.setText(this.cartSummary2 != null && this.cartSummary2.getTotals() != null
                                ? this.cartSummary2.getTotals().getOtherFeeString()
                                : "");
                        binding.favoriteContainer.setVisibility(View.VISIBLE);
                    } else {
                        binding.favoriteContainer.setVisibility(View.GONE);
                    }

                    // Tip options and the tip amount are set up before the adapter is attached and
                    // notified, so the list renders with the current options.
                    setupTipOptions();
                    updateTipAmount();
                    cartBinding.itemList.setAdapter(adapter2);
                    adapter2.notifyDataSetChanged();
                } else {
                    // A delivery cart with no items clears the saved driver tip tab, and its total
                    // is taken straight from the totals.
                    getPresenter().getStorage().setDriverTipTab("");
                    updatePlaceOrderText(this.cartSummary2.getTotals().getTotalString());
                    binding.historyText.setText(this.cartSummary2.getTotals().getTotalString());
                    totalAmount = this.cartSummary2.getTotals().getTotal();
                }

                updateDeliveryFeesNotice();
            } else if (!getPresenter().isDelivery() && getPresenter().isSaTipSupported()) {
                if (this.cartSummary2.getCartItems() != null && !this.cartSummary2.getCartItems().isEmpty()) {
                    updatePlaceOrderText(this.cartSummary2.getTotals().getTotalString());
                    binding.historyText.setText(this.cartSummary2.getTotals().getTotalString());
                    totalAmount = this.cartSummary2.getTotals().getTotal();
                    binding.historyContainer.setVisibility(View.GONE);
                    binding.menuContainer.setVisibility(View.GONE);
                    binding.taxLabelText.setVisibility(View.GONE);
                    binding.taxAmountText.setVisibility(View.GONE);
                    binding.favoriteContainer.setVisibility(View.GONE);
                    binding.setLoyaltyVisible(false);
                    setupTipOptions();
                    updateTipAmount();
                    cartBinding.itemList.setAdapter(adapter2);
                    adapter2.notifyDataSetChanged();
                } else {
                    getPresenter().getStorage().setDriverTipTab("");
                    updatePlaceOrderText(this.cartSummary2.getTotals().getTotalString());
                    binding.historyText.setText(this.cartSummary2.getTotals().getTotalString());
                    totalAmount = this.cartSummary2.getTotals().getTotal();
                }
            } else {
                updatePlaceOrderText(this.cartSummary2.getTotals().getTotalString());
                binding.historyText.setText(this.cartSummary2.getTotals().getTotalString());
                totalAmount = this.cartSummary2.getTotals().getTotal();
                binding.historyContainer.setVisibility(View.GONE);
                binding.menuContainer.setVisibility(View.GONE);
                binding.taxLabelText.setVisibility(View.GONE);
                binding.taxAmountText.setVisibility(View.GONE);
                binding.favoriteContainer.setVisibility(View.GONE);
                binding.setLoyaltyVisible(false);
            }
        } else {
            // With no totals, the total falls back to a formatted 0.0, and totalAmount is reset so
            // a stale amount is not kept.
            updatePlaceOrderText(CurrencyFormatter.formatAmountWithSymbol(0.0));
            binding.historyText.setText(CurrencyFormatter.formatAmountWithSymbol(0.0));
            totalAmount = 0.0;
            // Fee rows are hidden only when the fulfillment type is known and is not delivery. An
            // empty type leaves them unchanged.
            if (!getPresenter().getFulfillmentType().isEmpty() && !getPresenter().getFulfillmentType().equalsIgnoreCase("delivery")) {
                binding.historyContainer.setVisibility(View.GONE);
                binding.menuContainer.setVisibility(View.GONE);
                binding.taxLabelText.setVisibility(View.GONE);
                binding.taxAmountText.setVisibility(View.GONE);
                binding.favoriteContainer.setVisibility(View.GONE);
            }

        }
        refreshPaymentSecurity();
        setupOffers();
        updateGiftCardView(selectedCard);
        // Pickup times are requested only on the first render, never on a refresh. The branches
        // are checked in order and the first match wins. The waived-fee branch only shows the
        // times already cached, which may still be null.
        if (!isRefresh) {
            if (pickUpTimes == null && ("pickup".equalsIgnoreCase(getPresenter().getFulfillmentType()) || "curbside".equalsIgnoreCase(getPresenter().getFulfillmentType()))) {
                getPresenter().loadPickupTimes();
            } else if (getPresenter().isFeatureEnabled() && ("pickup".equalsIgnoreCase(getPresenter().getFulfillmentType()) || "curbside".equalsIgnoreCase(getPresenter().getFulfillmentType()))) {
                getPresenter().loadPickupTimes();
            } else if (isTipEnabled && ("pickup".equalsIgnoreCase(getPresenter().getFulfillmentType()) || "curbside".equalsIgnoreCase(getPresenter().getFulfillmentType()))) {
                getPresenter().loadPickupTimes();
            } else if (binding.isDeliveryFeeWaived()) {
                // While a refresh is awaited, the dialog stays open.
                if (!awaitingRefresh) {
                    dismissDialog();
                }
                showPickUpTimes2(pickUpTimes);
            } else if ("pickup".equalsIgnoreCase(getPresenter().getFulfillmentType()) || "curbside".equalsIgnoreCase(getPresenter().getFulfillmentType())) {
                getPresenter().loadPickupTimes();
            }
        }
        if (!binding.isDeliveryFeeWaived()) {
            updateOrderTypeUi();
        }
        // A new location is built on every call. If the address copy below throws, it is kept
        // without an address or coordinates.
        storeLocation = new OrderFreshCartSummaryResponse.Location();
        OrderFreshCartSummaryResponse.Address address = new OrderFreshCartSummaryResponse.Address();
        // The address source depends on fulfillment. Non-delivery with a store uses the store's
        // address, or the cart location if the store has none. Non-delivery without a store uses
        // the cart location. Delivery uses the delivery address.
        if (store != null && !cartSummary2.getFulfillmentType().equalsIgnoreCase("delivery")) {
            Address address2 = store.getAddress();
            if (address2 == null) {
                if (cartSummary2 != null && cartSummary2.getLocation() != null && cartSummary2.getLocation().getAddress() != null) {
                    if (cartSummary2.getLocation().getAddress().getStreetAddress1() != null && !cartSummary2.getLocation().getAddress().getStreetAddress1().isEmpty()) {
                        binding.setScheduleEnabled(true);
                        binding.badgeLabelText.setText(cartSummary2.getLocation().getAddress().getStreetAddress1());
                        binding.badgeLabelText.setContentDescription(cartSummary2.getLocation().getAddress().getStreetAddress1());
                    }
                    String cityLine = "";
                    if (cartSummary2.getLocation().getAddress().getCity() != null && !cartSummary2.getLocation().getAddress().getCity().isEmpty()) {
                        // Every part is followed by ", ", so the line ends with a trailing
                        // separator, e.g. "Springfield, IL, 62701, ".
                        cityLine = "".concat(cartSummary2.getLocation().getAddress().getCity()).concat(", ");
                    }
                    if (cartSummary2.getLocation().getAddress().getState() != null && !cartSummary2.getLocation().getAddress().getState().isEmpty()) {
                        cityLine = cityLine.concat(cartSummary2.getLocation().getAddress().getState()).concat(", ");
                    }
                    if (cartSummary2.getLocation().getAddress().getPostalCode() != null && !cartSummary2.getLocation().getAddress().getPostalCode().isEmpty()) {
                        cityLine = cityLine.concat(cartSummary2.getLocation().getAddress().getPostalCode()).concat(", ");
                    }
                    if (!cityLine.isEmpty()) {
                        binding.setOnlineOrder(true);
                        binding.badgeLabelText.setText(binding.badgeLabelText.getText().toString() + " " + cityLine);
                    }

                    if (cartSummary2.getLocation().getAddress().getStreetAddress3() != null && !cartSummary2.getLocation().getAddress().getStreetAddress3().isEmpty()) {
                        binding.setCardEnabled(true);
                        binding.badgeLabelText.setText(binding.badgeLabelText.getText().toString() + " " + cartSummary2.getLocation().getAddress().getStreetAddress3());
                        binding.badgeLabelText.setContentDescription(binding.badgeLabelText.getText().toString() + " " + cartSummary2.getLocation().getAddress().getStreetAddress3());
                    }
                    // Any exception while copying is swallowed, so storeLocation may end up with
                    // only part of its data.
                    try {
                        address.setCity(cartSummary2.getLocation().getAddress().getCity());
                        address.setState(cartSummary2.getLocation().getAddress().getState());
                        address.setCountry(cartSummary2.getLocation().getAddress().getCountry());
                        address.setStreetAddress1(cartSummary2.getLocation().getAddress().getStreetAddress1());
                        address.setStreetAddress2(cartSummary2.getLocation().getAddress().getStreetAddress2());
                        address.setStreetAddress3(cartSummary2.getLocation().getAddress().getStreetAddress3());
                        address.setPostalCode(cartSummary2.getLocation().getAddress().getPostalCode());
                        storeLocation.setLongitude(store.getLongitude());
                        storeLocation.setLatitude(store.getLatitude());
                        storeLocation.setAddress(address);
                    } catch (Exception ignored) {
                    }
                }
            } else {
                String str = "";
                if (!isNullOrEmpty(address2.getStreetAddress3())) {
                    // This branch is reached only when streetAddress3 is set. The country helpers
                    // then pick the line format.
                    if (isFinlandStore() || isGermanyStore()) {
                        if (!isNullOrEmpty(address2.getFormattedAddressLineForCheckout())) {
                            binding.setScheduleEnabled(true);
                            binding.badgeLabelText.setText(address2.getFormattedAddressLineForCheckout());
                            binding.badgeLabelText.setContentDescription(address2.getFormattedAddressLineForCheckout());
                            binding.stepText.setContentDescription(binding.stepCountText.getContext().getString(R.string.edit_pickup_time));
                        }
                        if (address2.getZip() != null && !isNullOrEmpty(address2.getZip())) {
                            // The zip is wrapped in separators and the city is appended, e.g. zip
                            // "12345" and city "Town" give ", 12345, Town".
                            str = ", " + "".concat(address2.getZip()).concat(", ");
                        }
                        if (address2.getCity() != null && !isNullOrEmpty(address2.getCity())) {
                            str = str + address2.getCity();
                        }
                        if (!str.isEmpty()) {
                            binding.setOnlineOrder(true);
                            binding.badgeLabelText.setText(binding.badgeLabelText.getText().toString() + str);
                        }
                    } else if (isUkOrIreland()) {

                        if (!isNullOrEmpty(address2.getFormattedAddressForCheckout())) {
                            binding.setScheduleEnabled(true);
                            binding.badgeLabelText.setText(address2.getFormattedAddressForCheckout());
                            binding.badgeLabelText.setContentDescription(address2.getFormattedAddressForCheckout());
                            binding.stepText.setContentDescription(binding.stepCountText.getContext().getString(R.string.edit_pickup_time));

                        }
                        String streetAddr = "";
                        if (binding.badgeLabelText.getText().toString().isEmpty()) {
                        }
                        if (!isNullOrEmpty(address2.getCity()) && !isNullOrEmpty(address2.getZip())) {
                            // Both city and zip are required. For example, city "Town", state "ST"
                            // and zip "AB1" give "Town,ST AB1", which is then joined to the label
                            // with ", ".
                            streetAddr = streetAddr + "".concat(address2.getCity() + "," + address2.getState().concat(" ") + address2.getZip());
                            binding.badgeLabelText.getText().toString();
                        }
                        if (!streetAddr.isEmpty()) {
                            binding.setOnlineOrder(true);
                            String fullAddr = binding.badgeLabelText.getText().toString() + ", " + streetAddr;
                            binding.badgeLabelText.setText(fullAddr);
                        }
                    } else {
                        if (!isNullOrEmpty(address2.getStreetAddress1And2())) {
                            binding.setScheduleEnabled(true);
                            binding.badgeLabelText.setText(address2.getStreetAddress1And2());
                            binding.badgeLabelText.setContentDescription(address2.getStreetAddress1And2());
                            binding.stepText.setContentDescription(binding.stepCountText.getContext().getString(R.string.edit_pickup_time));
                        }
                        String streetAddr = "";
                        if (address2.getCity() != null && !isNullOrEmpty(address2.getCity())) {
                            streetAddr = streetAddr + "".concat(address2.getCity()).concat(", ");
                        }
                        if (address2.getState() != null && !isNullOrEmpty(address2.getState())) {
                            streetAddr = streetAddr + address2.getState().concat(" ");
                        }
                        if (address2.getZip() != null && !isNullOrEmpty(address2.getZip())) {
                            streetAddr = streetAddr + address2.getZip();
                        }
                        if (!streetAddr.isEmpty()) {
                            binding.setOnlineOrder(true);
                            binding.badgeLabelText.setText(binding.badgeLabelText.getText().toString() + " " + streetAddr);
                        }
                        if (!isNullOrEmpty(address2.getStreetAddress3())) {
                            binding.setCardEnabled(true);
                            binding.badgeLabelText.setText(binding.badgeLabelText.getText().toString() + " " + address2.getStreetAddress3());
                            binding.badgeLabelText.setContentDescription(binding.badgeLabelText.getText().toString() + " " + address2.getStreetAddress3());
                        }
                    }
                } else {
                    if (address2.getStreetAddress1() != null && !isNullOrEmpty(address2.getStreetAddress1())) {
                        binding.setScheduleEnabled(true);
                        binding.badgeLabelText.setText(address2.getStreetAddress1());
                        binding.badgeLabelText.setContentDescription(address2.getStreetAddress1());
                    }
                    binding.setCardEnabled(false);
                    String streetAddr = "";
                    String fullAddr = "";
                    fullAddr = binding.badgeLabelText.getText().toString();
                    // The separator is a single space when the label is still empty and ", " after
                    // a street line.
                    boolean flag = TextUtils.isEmpty(binding.badgeLabelText.getText().toString());
                    if (flag) {
                        streetAddr = streetAddr + " ";
                    } else {
                        streetAddr = streetAddr + ", ";
                    }

                    fullAddr = fullAddr + streetAddr;
                    // Finnish addresses put the zip before the city with no space, e.g.
                    // "12345,Town".
                    if (address2.getCountry().equalsIgnoreCase("FI") && !isNullOrEmpty(address2.getCity()) && !isNullOrEmpty(address2.getZip())) {
                        str = str + "".concat(address2.getZip() + "," + address2.getCity());
                        streetAddr = binding.badgeLabelText.getText().toString() + streetAddr + str;
                    } else if (!address2.getCountry().equalsIgnoreCase("GB") && !address2.getCountry().equalsIgnoreCase("IE")) {
                        // Outside GB and IE, the city line is used only when city, state and zip
                        // are all present.
                        if (!isNullOrEmpty(address2.getCity()) && !isNullOrEmpty(address2.getState()) && !isNullOrEmpty(address2.getZip())) {
                            str = str + "".concat(address2.getCity().concat(",") + address2.getState().concat(" ") + address2.getZip());
                            streetAddr = binding.badgeLabelText.getText().toString() + streetAddr + str;
                        }
                    } else {
                        // UK and Irish addresses are joined part by part without doubling the separators
                        String streetAddr2 = "";
                        boolean shouldFetchStreet = true;
                        if (!isNullOrEmpty(address2.getStreetAddress2())) {
                            streetAddr2 = address2.getStreetAddress2();
                        }

                        // A part gets a ", " prefix only when the text does not already end in a
                        // comma. For example, "1 High St, " plus "Flat 2", "Leeds", state "" and
                        // zip "LS1" gives "1 High St, Flat 2, Leeds LS1".
                        if (fullAddr.endsWith(", ") || fullAddr.endsWith(",")) {
                            shouldFetchStreet = false;
                        }
                        if (shouldFetchStreet) {
                            if (!isNullOrEmpty(streetAddr2))
                                streetAddr2 = ", " + streetAddr2;
                            else streetAddr2 = "";
                        }


                        fullAddr = fullAddr + streetAddr2;
                        String city2 = "";
                        if (!isNullOrEmpty(address2.getCity())) {
                            city2 = address2.getCity();
                        }
                        boolean shouldFetchCity = true;
                        if (fullAddr.endsWith(", ") || fullAddr.endsWith(",")) {
                            shouldFetchCity = false;
                        }
                        if (shouldFetchCity) {
                            if (!isNullOrEmpty(city2)) {
                                city2 = ", " + city2;
                            }
                        }
                        fullAddr = fullAddr + city2;
                        String state2 = "";

                        if (!isNullOrEmpty(address2.getState())) {
                            state2 = address2.getState();
                        }
                        boolean shouldFetchState = true;
                        if (fullAddr.endsWith(", ") || fullAddr.endsWith(",")) {
                            shouldFetchState = false;
                        }

                        if (shouldFetchState) {
                            if (!isNullOrEmpty(state2)) {
                                state2 = ", " + state2;
                            }
                        }
                        fullAddr = fullAddr + state2;
                        String zip2 = "";
                        if (!isNullOrEmpty(address2.getZip())) {
                            zip2 = address2.getZip();
                        }
                        boolean shouldFetchZip = true;
                        // The zip is preceded by one space unless the text already ends in a
                        // space. If the zip is empty, only the space is added.
                        if (fullAddr.endsWith(" ")) {
                            shouldFetchZip = false;
                        }
                        if (shouldFetchZip) {
                            zip2 = " " + zip2;
                        }
                        fullAddr = fullAddr + zip2;
                        // Both strings are cleared so the generic step below does not overwrite
                        // the label. The UK/IE text is applied separately from fullAddr.
                        str = "";
                        streetAddr = "";
                    }
                    // The label is replaced with the combined line only when a country-specific
                    // city line was built.
                    if (!str.isEmpty()) {
                        binding.setOnlineOrder(true);
                        binding.badgeLabelText.setText(streetAddr);
                    }

                    if (address2.getCountry().equalsIgnoreCase("GB") || address2.getCountry().equalsIgnoreCase("IE")) {
                        if (!isNullOrEmpty(fullAddr))
                            binding.badgeLabelText.setText(fullAddr);
                    }

                }
                try {
                    address.setCity(address2.getCity());
                    address.setState(address2.getState());
                    address.setCountry(address2.getCountry());
                    address.setStreetAddress1(address2.getStreetAddress1());
                    address.setStreetAddress2(address2.getStreetAddress2());
                    address.setStreetAddress3(address2.getStreetAddress3());
                    address.setPostalCode(address2.getZip());
                    storeLocation.setLongitude(store.getLongitude());
                    storeLocation.setLatitude(store.getLatitude());
                    storeLocation.setAddress(address);
                } catch (Exception ignored) {
                }
            }


        } else if (!cartSummary2.getFulfillmentType().equalsIgnoreCase("delivery")) {
            if (cartSummary2 != null && cartSummary2.getLocation() != null && cartSummary2.getLocation().getAddress() != null) {
                if (cartSummary2.getLocation().getAddress().getStreetAddress1() != null && !cartSummary2.getLocation().getAddress().getStreetAddress1().isEmpty()) {
                    binding.setScheduleEnabled(true);
                    binding.badgeLabelText.setText(cartSummary2.getLocation().getAddress().getStreetAddress1());
                    binding.badgeLabelText.setContentDescription(cartSummary2.getLocation().getAddress().getStreetAddress1());
                }
                String cityLine = "";
                if (cartSummary2.getLocation().getAddress().getCity() != null && !cartSummary2.getLocation().getAddress().getCity().isEmpty()) {
                    cityLine = "".concat(cartSummary2.getLocation().getAddress().getCity()).concat(", ");
                }
                if (cartSummary2.getLocation().getAddress().getState() != null && !cartSummary2.getLocation().getAddress().getState().isEmpty()) {
                    cityLine = cityLine.concat(cartSummary2.getLocation().getAddress().getState()).concat(", ");
                }
                if (cartSummary2.getLocation().getAddress().getPostalCode() != null && !cartSummary2.getLocation().getAddress().getPostalCode().isEmpty()) {
                    cityLine = cityLine.concat(cartSummary2.getLocation().getAddress().getPostalCode()).concat(", ");
                }
                if (!cityLine.isEmpty()) {
                    binding.setOnlineOrder(true);
                    binding.badgeLabelText.setText(binding.badgeLabelText.getText().toString() + " " + cityLine);
                }
                if (cartSummary2.getLocation().getAddress().getStreetAddress3() != null && !cartSummary2.getLocation().getAddress().getStreetAddress3().isEmpty()) {
                    binding.setCardEnabled(true);
                    binding.badgeLabelText.setText(binding.badgeLabelText.getText().toString() + " " + cartSummary2.getLocation().getAddress().getStreetAddress3());
                    binding.badgeLabelText.setContentDescription(binding.badgeLabelText.getText().toString() + " " + cartSummary2.getLocation().getAddress().getStreetAddress3());
                }
            }
            try {
                address.setCity(cartSummary2.getLocation().getAddress().getCity());
                address.setState(cartSummary2.getLocation().getAddress().getState());
                address.setCountry(cartSummary2.getLocation().getAddress().getCountry());
                address.setStreetAddress1(cartSummary2.getLocation().getAddress().getStreetAddress1());
                address.setStreetAddress2(cartSummary2.getLocation().getAddress().getStreetAddress2());
                address.setStreetAddress3(cartSummary2.getLocation().getAddress().getStreetAddress3());
                address.setPostalCode(cartSummary2.getLocation().getAddress().getPostalCode());
                // Without a store, the coordinates come from the cart's own location.
                storeLocation.setLongitude(cartSummary2.getLocation().getLongitude());
                storeLocation.setLatitude(cartSummary2.getLocation().getLatitude());
                storeLocation.setAddress(address);
            } catch (Exception ignored) {
            }
        } else {
            if (cartSummary2 != null && cartSummary2.getDelivery() != null && cartSummary2.getDelivery().getDeliveryAddress() != null) {
                if (cartSummary2.getDelivery().getDeliveryAddress().getStreetAddressLine1() != null && !cartSummary2.getDelivery().getDeliveryAddress().getStreetAddressLine1().isEmpty()) {
                    binding.setScheduleEnabled(true);
                    binding.badgeLabelText.setText(cartSummary2.getDelivery().getDeliveryAddress().getStreetAddressLine1());
                    binding.badgeLabelText.setContentDescription(cartSummary2.getDelivery().getDeliveryAddress().getStreetAddressLine1());
                }
                String deliveryLine = "";
                if (cartSummary2.getDelivery().getDeliveryAddress().getCity() != null && !cartSummary2.getDelivery().getDeliveryAddress().getCity().isEmpty()) {
                    deliveryLine = "".concat(cartSummary2.getDelivery().getDeliveryAddress().getCity());
                }
                if (cartSummary2.getDelivery().getDeliveryAddress().getState() != null && !cartSummary2.getDelivery().getDeliveryAddress().getState().isEmpty()) {
                    deliveryLine = deliveryLine.concat(", " + cartSummary2.getDelivery().getDeliveryAddress().getState());
                }
                if (cartSummary2.getDelivery().getDeliveryAddress().getPostalCode() != null && !cartSummary2.getDelivery().getDeliveryAddress().getPostalCode().isEmpty()) {
                    deliveryLine = deliveryLine.concat(", " + cartSummary2.getDelivery().getDeliveryAddress().getPostalCode());
                }
                if (!deliveryLine.isEmpty()) {
                    binding.setOnlineOrder(true);
                    // The delivery address is split across lines, e.g. "1 Main St,\nTown, ST,
                    // 12345", with address line 2 on its own line after that.
                    binding.badgeLabelText.setText(binding.badgeLabelText.getText().toString() + ",\n" + deliveryLine);
                }
                if (cartSummary2.getDelivery().getDeliveryAddress().getStreetAddressLine2() != null && !cartSummary2.getDelivery().getDeliveryAddress().getStreetAddressLine2().isEmpty()) {
                    binding.setCardEnabled(true);
                    binding.badgeLabelText.setText(binding.badgeLabelText.getText().toString() + "\n" + cartSummary2.getDelivery().getDeliveryAddress().getStreetAddressLine2());
                    binding.badgeLabelText.setContentDescription(binding.badgeLabelText.getText().toString() + " " + cartSummary2.getDelivery().getDeliveryAddress().getStreetAddressLine2());
                }
                // For delivery, storeLocation takes the pickup address and no coordinates. This is
                // skipped when there is no delivery address.
                try {
                    address.setCity(cartSummary2.getDelivery().getPickupAddress().getCity());
                    address.setState(cartSummary2.getDelivery().getPickupAddress().getState());
                    address.setCountry(cartSummary2.getDelivery().getPickupAddress().getCountry());
                    address.setStreetAddress1(cartSummary2.getDelivery().getPickupAddress().getStreetAddressLine1());
                    address.setStreetAddress2(cartSummary2.getDelivery().getPickupAddress().getStreetAddressLine2());
                    address.setPostalCode(cartSummary2.getDelivery().getPickupAddress().getPostalCode());
                    storeLocation.setAddress(address);
                } catch (Exception ignored) {
                }
            }
        }
        onFulfillmentChanged(getPresenter().getFulfillmentType());
        refreshOrderDetails();
        // These accessibility announcements fire once each. Their flags are reset right after so
        // later renders stay silent.
        if (getPresenter().isCurbsideEnabledFlag()) {
            binding.getRoot().announceForAccessibility(getContext().getText(R.string.checkout_ada_quantity_success_msg));
            getPresenter().setCurbsideEnabled(false);
        }

        if (getPresenter().isDeliveryModeFlag()) {
            binding.getRoot().announceForAccessibility(getContext().getText(R.string.checkout_ada_miam_success_msg));
            getPresenter().setDeliveryMode(false);
        }

        // When a delivery cart is refreshed, the method stops here. Pickup-time loading has
        // already run, but CVV prompting, offer auto-apply, analytics and updateCheckoutButton are
        // skipped. If a refresh was awaited, the flag is cleared before submitPayment so the next
        // refresh does not submit again.
        if (isRefresh && getPresenter().isDelivery()) {
            if (!awaitingRefresh)
                getPresenter().updateDriverTip();
            else {
                awaitingRefresh = false;
                submitPayment();
            }
            return;
        }
        // The CVV prompt is based on the fulfillment type in storage, not the presenter's
        // isDelivery.
        if (getPresenter().getStorage().getFulfillmentType().equalsIgnoreCase("delivery")) {
            showCvvPrompt();
        }
        if (getPresenter().isGuestCheckoutFlag()) {
            updateFulfillmentView();
        }
        // The place-order state is recomputed here only when points are applied.
        if(binding.isPointsApplied()) setPlaceOrderEnabled(isFormValid());
        binding.setAutoRefresh(FeatureFlags2.isPhoneNumberEnabled());
        setupCardNumberWatcher();

        try {
            // Unapplied offers are applied automatically only on a first render of a non-empty
            // cart, outside split payment, processing or submission. Otherwise bag analytics is
            // tracked unless the delivery fee is waived. Exceptions from either call are
            // swallowed.
            if (!cartSummary2.getCartItems().isEmpty() && !binding.isSplitPayment() && !binding.isProcessing() && !isRefresh && !isSubmitting
                    && cartSummary2.getOffers() != null && !cartSummary2.getOffers().isEmpty()) {
                isSubmitting = false;
                getPresenter().applyUnappliedOffers(cartSummary2.getOffers(), cartSummary2);
            } else if (!binding.isDeliveryFeeWaived()) {
                getPresenter().trackBagAnalytics(cartSummary2, "");
                isSubmitting = false;
            }
        } catch (Exception ignored) {
        }

        // This runs after the offer step even if that step threw. It does not run on a delivery
        // refresh.
        updateCheckoutButton(cartSummary2);

    }


    public enum PromoAction {APPLY, MANAGE, REMOVE}


}
