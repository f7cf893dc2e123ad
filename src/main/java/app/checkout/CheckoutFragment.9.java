package app.checkout;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u_2;

import app.ui.ProgressDialog;
import app.ui.TaxAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.PointsToRedeem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;

import app.util.CartUtils;
import app.injection.Callback2;
import app.mvp.BaseDialogView;
import app.ui.common.AccessibleDialog;
import app.databinding.BannerBinding;
import app.databinding.BaseFormBinding;
import app.databinding.CartCheckoutBinding;
import app.databinding.CounterCardBinding;
import app.databinding.ProductOptionBinding;
import app.databinding.ProfileHeaderBinding;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CheckoutFragment extends BaseDialogView<CheckoutPresenter>
        implements CheckoutPresenter.BagView, PaymentDialogHost.CardSelectionListener {

    public enum PromoAction { APPLY, MANAGE, REMOVE }

    public CartCheckoutBinding binding;
    public CartAdapter adapter;
    public BottomSheetBehavior<RelativeLayout> addressSheet, bottomSheet;

    public AccessibleDialog ad;

    public boolean googlePayEnabled = false;

    public CounterCardBinding cb;
    public BannerBinding sh;
    public ProductOptionBinding ssb;

    public PaymentMethodsResponse paymentMethodsResponse2;
    public PaymentMethod selectedPaymentMethod;

    public ProgressDialog progressDialog;

    public OrderFreshCartSummaryResponse cartSummary2;
    public List<MasterPromotion> promotions = new ArrayList<>();
    public Map<String, ComboResponse> comboResponses2;

    public FreshOrderPickupCartBody pickupCartBody = new FreshOrderPickupCartBody();

    public FreshOrderPickupCartBody pickupCartBody2 = new FreshOrderPickupCartBody();

    public PointsToRedeem pointsToRedeem = new PointsToRedeem();
    public boolean isPointsApplied = false;

    public boolean artistTipApplied = false;

    public boolean isSheetDismissed = false;

    public String selectedTip = null;
    public boolean customTipActive = false;

    public String cardDetails = "";

    public String currentPaymentType;

    public List<ObleBex> cards;
    public ObleBex selectedCard;

    public boolean isSubmitting;
    public TextWatcher lastNameWatcher;
    public EditText promoCodeField;
    public String orderType;
    public String[] paymentMethodNames;
    public BaseFormBinding promoBinding;

    //--------------------------------------------------------------------------------------//
    public final void initCartAdapter(String channel) {
        adapter = new CartAdapter(getPresenter().getStorage(), cartSummary2, channel,
                getPresenter().getItemSelections(), binding.isSavedCardsVisible(), binding.isLoading(), getPresenter().getSidesAndDrinksQuantity(),
                new CartAdapter.CartListener() {

                    @Override
                    public void refreshTotals() {

                    }

                    @Override
                    public void onMealEdit() {

                    }

                    @Override
                    public void onQuantityChanged(OrderFreshCartSummaryResponse.CartItem cartItem, int index, boolean increment) {
                        // Every quantity change turns utensils and curbside back on and clears the
                        // submitting flag before the presenter updates the item.
                        getPresenter().setUtensilRequested(true);
                        getPresenter().setCurbsideEnabled(true);
                        setSubmitting(CheckoutFragment.this, false);
                        getPresenter().updateCartItemQuantity(cartItem, index, null, increment, false, null);
                    }

                    @Override
                    public void showSoldOutDialog(DialogInterface.OnClickListener okListener, String sandwichName, String breadName) {
                        // When auto-apply is active the sold-out alert is skipped entirely. No
                        // tracking runs and the progress state is left as it is.
                        if(!isAutoApply(CheckoutFragment.this)) {

                            setHasBillingAddress(CheckoutFragment.this, true);
                            setProcessing(CheckoutFragment.this, false);

                            if(isPaymentMethodUnavailable()) {
                                getPresenter().trackPaymentError(getActivity().getString(R.string.pasta_unavailable_message, sandwichName, breadName), "", "", Boolean.FALSE);
                            }

                            // The progress indicator is hidden before the alert is built, so the
                            // alert is not shown behind it. Because the alert cannot be cancelled,
                            // okListener is the only way out.
                            setProgressVisible(false);

                            new AlertDialog.Builder(getActivity())
                                    .setTitle(getActivity().getString(R.string.order_status_title))
                                    .setMessage(getActivity().getString(R.string.pasta_unavailable_message, sandwichName, breadName))
                                    .setPositiveButton(android.R.string.ok, okListener)
                                    .setCancelable(false)
                                    .create()
                                    .show();

                        }
                    }

                    @Override
                    public void showBlockedDialog(DialogInterface.OnClickListener okListener, String sandwichName, String mainProductName) {
                        // This mirrors the sold-out flow, but it is gated on promo visibility. It
                        // also sends a warning event after the alert is shown.
                        if(!isPromoVisible(CheckoutFragment.this)) {
                            setCardDetailsVisible(CheckoutFragment.this, true);
                            setProcessing(CheckoutFragment.this, false);

                            if(isPaymentMethodUnavailable()) {
                                getPresenter().trackPaymentError(getActivity().getString(R.string.bread_unavailable_message, sandwichName, mainProductName), "", "", Boolean.FALSE);
                            }

                            setProgressVisible(false);

                            new AlertDialog.Builder(getActivity())
                                    .setTitle(getActivity().getString(R.string.order_status_title))
                                    .setMessage(getActivity().getString(R.string.bread_unavailable_message, sandwichName, mainProductName))
                                    .setPositiveButton(android.R.string.ok, okListener)
                                    .setCancelable(false)
                                    .create()
                                    .show();

                            // 추가 분석 이벤트용
                            getPresenter().trackWarning(getActivity().getString(R.string.bread_unavailable_message_analytics,
                                    sandwichName, mainProductName), "bag", false, "bag");
                        }
                    }

                    @Override
                    public void onComboEdit(OrderFreshCartSummaryResponse.CartItem item, int position, OrderFreshCartSummaryResponse.Combo combo) {
                        // This check applies only to stores whose country is "PR", compared
                        // ignoring case. Other countries always open the item details with
                        // quantity 1.
                        if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("PR")) {

                            int quantity = 1;
                            ComboResponse comboResponse = (ComboResponse) getCombosById(CheckoutFragment.this).get(item.productId);

                            // A promotion picker is shown only when the product has more than one
                            // master promotion and the cart item has no combo yet. Every other
                            // case goes straight to the item details. The null and empty checks
                            // come before size(), so a product with no combo entry never reaches
                            // size().
                            if (comboResponse != null && getCombosById(CheckoutFragment.this).get(item.productId) != null
                                    && ((ComboResponse) getCombosById(CheckoutFragment.this).get(item.productId)).getMasterPromotions() != null
                                    && !((ComboResponse) getCombosById(CheckoutFragment.this).get(item.productId)).getMasterPromotions().isEmpty()
                                    && ((ComboResponse) getCombosById(CheckoutFragment.this).get(item.productId)).getMasterPromotions().size() > 1
                                    && item.getCombo() == null) {

                                // The shared promotions list is cleared before refilling, so the
                                // picker never shows promotions left over from an earlier product.
                                getPromotions(CheckoutFragment.this).clear();
                                getPromotions(CheckoutFragment.this).addAll(
                                        ((ComboResponse) getCombosById(CheckoutFragment.this).get(item.productId)).getMasterPromotions().values());

                                getPresenter().showGenericError();
                                showComboPromotions(CheckoutFragment.this, comboResponse, item, getCombosById(CheckoutFragment.this), getPromotions(CheckoutFragment.this));

                            } else {
                                getPresenter().loadCartItemDetails(item, quantity, combo);
                                getPresenter().setDeliveryMode(true);

                                setSheetDismissed(CheckoutFragment.this, true);
                            }
                        } else {
                            getPresenter().loadCartItemDetails(item, 1, combo);
                            getPresenter().setDeliveryMode(true);

                            setSheetDismissed(CheckoutFragment.this, true);
                        }
                    }

                    @Override
                    public void onItemDelete(OrderFreshCartSummaryResponse.CartItem cartItem) {
                        setSheetDismissed(CheckoutFragment.this, true);
                        getPresenter().editItem(cartItem);
                    }

                    @Override
                    public List<String> getBlockedOptionIds() {
                        return CartUtils.getSidekickIds(getPresenter().getStorage());
                    }

                    @Override
                    public List<String> getRestrictedOptionIds() {
                        return getPresenter().getGenericToyIds();
                    }

                    @Override
                    public void addMeal() {
                        getPresenter().trackMiamApplyEvent();
                    }

                    @Override
                    public void onItemEdit(OrderFreshCartSummaryResponse.CartItem item, int position) {
                        setSheetDismissed(CheckoutFragment.this, true);
                        getPresenter().editSandwich(item);
                    }

                    @Override
                    public void cancelRemove() {
                        setCardDetailsVisible(CheckoutFragment.this, false);
                    }

                    @Override
                    public void confirmRemove() {
                        setHasBillingAddress(CheckoutFragment.this, false);
                    }

                    @Override
                    public void removeItem(OrderFreshCartSummaryResponse.CartItem item) {
                        // Removing a side asks for confirmation first. Only the negative button
                        // removes the item, and the positive button just dismisses the dialog.
                        String msg = getActivity().getResources().getString(R.string.checkout_edit_bag_sides_remove);
                        CartUtils.trackStateEvent(
                                getPresenter().getAnalyticsManager(),
                                "bag",
                                "bag",
                                "bag",
                                getActivity().getResources().getString(R.string.checkout_edit_item_title));

                        new AlertDialog.Builder(getActivity())
                                .setCancelable(false)
                                .setTitle(getActivity().getResources().getString(R.string.checkout_edit_item_title))
                                .setMessage(msg)
                                .setNegativeButton(getActivity().getString(R.string.checkout_edit_remove), (dialog, which) -> {
                                    getPresenter().removeSideItem(item);
                                })
                                .setPositiveButton(getActivity().getString(R.string.checkout_edit_cancel), (dialog, which) -> dialog.dismiss())
                                .create()
                                .show();
                    }

                    @Override
                    public void onLimitReached(OrderFreshCartSummaryResponse.CartItem item) {

                        // The message depends on whether the item is a meal, but the title is
                        // always the same edit-item title.
                        String msg = ((item.isAMeal()) ? getActivity().getResources().getString(R.string.checkout_edit_item_remove) : getActivity().getResources().getString(R.string.checkout_edit_item_remove_without_meal));
                        CartUtils.trackStateEvent(
                                getPresenter().getAnalyticsManager(),
                                "bag",
                                "bag",
                                "bag",
                                getActivity().getResources().getString(R.string.checkout_edit_item_remove));

                        new AlertDialog.Builder(getActivity())
                                .setCancelable(false)
                                .setTitle(getActivity().getResources().getString(R.string.checkout_edit_item_title))
                                .setMessage(msg)
                                .setNegativeButton(getActivity().getString(R.string.checkout_edit_remove), (dialog, which) -> {
                                    getPresenter().removeCartItem(item, null);
                                })
                                .setPositiveButton(getActivity().getString(R.string.checkout_edit_cancel), (dialog, which) -> dialog.dismiss())
                                .create()
                                .show();
                    }

                    @Override
                    public void onMaxQuantityReached() {
                        showMaxQuantityAlert();
                    }

                    @Override
                    public void trackComboAction(String actionType) {
                        getPresenter().trackBagAction(actionType); // Call presenter tracking
                    }

                    @Override
                    public void setUnavailableComboFlag(boolean isUnavailable) {
                        setItemsVisible(isUnavailable);
                    }

                }, comboResponses2, getPresenter().getBreadIds(), getPresenter().getPastaProductIds(), getPresenter().getCheeseIds(), getPresenter().getAnalyticsManager());

        binding.cartRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The order type is passed on only when it is non-empty, so the adapter keeps its own
        // default otherwise.
        if (!TextUtils.isEmpty(this.orderType)) {
            adapter.setOrderType(this.orderType);
        }


        // While loading, the adapter goes into the bottom bar's list instead of the cart list.
        // Each list gets its own layout manager, because a RecyclerView cannot share one with
        // another list.
        if (binding.isLoading()) {
            binding.includedBottomBar.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.includedBottomBar.recycler.setAdapter(adapter);
        } else {
            binding.cartRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.cartRecycler.setAdapter(adapter);
        }
    }

    @Override
    public void setLoadingState(boolean isEnabled) {
        // Only a selected tip equal to the localized "other" label, compared ignoring case, links
        // the custom tip field to the loading state. A null or empty tip changes nothing.
        if(!TextUtils.isEmpty(selectedTip)) {
            if(selectedTip.equalsIgnoreCase(getActivity().getResources().getString(R.string.other))) {
                customTipActive = isEnabled;
            }
        }

    }


    @Override
    public void showDialogMessage(final String label, final String message) {
        // The status row and the message row share one area, so the status row is cleared and
        // hidden before the message is shown. The message button stays hidden.
        promoBinding.statusText.setText("");
        promoBinding.statusText.setVisibility(View.GONE);
        promoBinding.statusIcon.setVisibility(View.GONE);
        promoBinding.statusDivider.setVisibility(View.GONE);
        promoBinding.statusButton.setVisibility(View.GONE);

        promoBinding.messageText.setText(message);
        promoBinding.secondLabel.setText(label);
        promoBinding.messageText.setVisibility(View.VISIBLE);
        promoBinding.messageIcon.setVisibility(View.VISIBLE);
        promoBinding.messageButton.setVisibility(View.GONE);
    }

    public int groupIndexOf(int position) {
        // Rounds the position down to a multiple of the group size and returns which group it is
        // in. With a group size of 5, position 12 gives offset 2 and (12 - 2) / 5 = group 2. A
        // group size of 0 throws ArithmeticException. A negative position gives a negative offset,
        // so the result still rounds toward zero.
        int offset = position % CartUtils.getPointsForReward2(getPresenter().getStorage());
        return (position - offset) / CartUtils.getPointsForReward2(getPresenter().getStorage());
    }

    public final void showQuickAddons(ProductDetailsResponse masterProductDetailsResponse, List<QuickAddonData> quickAddons) {

        new ArrayList<>(masterProductDetailsResponse.masterProducts.values());

        QuickAddonAdapter adapter = new QuickAddonAdapter(
                quickAddons, getPresenter().getStorage(), getPresenter().getImageBaseUrl(),
                (groupItem, detailsResponse, quantity, index, categoryId, items) ->

                        CheckoutFragment.this.selectItem(
                                groupItem, detailsResponse, quantity, index, categoryId, items),

                getPresenter().getAnalyticsManager(), getActivity(),
                CartUtils.getUpsellCategoryId(getPresenter().getStorage()));

        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);

        binding.itemsRecycler.setLayoutManager(lm);

        u_2 snapHelper = new u_2();
        binding.itemsRecycler.setOnFlingListener(null);
        snapHelper.b(binding.itemsRecycler);

        binding.itemsRecycler.setAdapter(adapter);

        binding.itemsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int totalScrolled = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // If scroll state is idle, store the current position
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int currentItem = lm.e2();
                    setSelectedCardIndex(CheckoutFragment.this, currentItem);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                totalScrolled += dy; // Update the total scrolled position
            }
        });

        binding.invalidateAll();
    }

    public final void disableGooglePay() {
        // The local flag and the presenter's default are both cleared, so Google Pay stays off
        // even if the default is read again.
        googlePayEnabled = false;
        getPresenter().setGooglePayDefault(false);
    }

    public final void showCaliforniaDisclaimer() {
        String text = getActivity().getString(R.string.disclaimer_for_california_restaurants);
        binding.loyaltyBalanceText.setText(text);
        // The disclaimer replaces the loyalty balance text, and the whole loyalty container
        // becomes clickable.
        binding.loyaltyContainer.setOnClickListener(v -> onDisclaimerClick(v));
    }

    public final void showTaxes(OrderFreshCartSummaryResponse cartSummary) {
        if (cartSummary != null && cartSummary.getTotals() != null) {
            List<OrderFreshCartSummaryResponse.Tax> taxes = null;

            // This is always true here, because the outer condition already checked getTotals().
            if (cartSummary.getTotals() != null) {
                taxes = cartSummary.getTotals().getTaxes();
            }

            if (taxes != null) {

                // Exactly one tax line outside "CA" is shown as the single amount and note.
                // Several lines, or any store in "CA", use the tax list instead.
                if (taxes.size() == 1 && !"CA".equals(getPresenter().getStoreCountry3())) {
                    binding.confirmAmountText.setVisibility(View.VISIBLE);
                    binding.confirmNoteText.setVisibility(View.VISIBLE);
                    binding.confirmRecycler.setVisibility(View.GONE);
                } else {

                    binding.confirmAmountText.setVisibility(View.GONE);
                    binding.confirmNoteText.setVisibility(View.GONE);
                    binding.confirmRecycler.setVisibility(View.VISIBLE);

                    TaxAdapter adapter = new TaxAdapter(taxes, true);
                    binding.confirmRecycler.setAdapter(adapter);
                    binding.confirmRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                }
            } else if (!"CA".equals(getPresenter().getStoreCountry3())) {
                binding.confirmAmountText.setVisibility(View.VISIBLE);
                binding.confirmNoteText.setVisibility(View.VISIBLE);
                binding.confirmRecycler.setVisibility(View.GONE);
            }
        } else {
            // If cartSummary or getTotals() is null, hide all tax views
            binding.confirmAmountText.setVisibility(View.GONE);
            binding.confirmNoteText.setVisibility(View.GONE);
            binding.confirmRecycler.setVisibility(View.GONE);
        }
    }

    public void showStoreClosedPopup(Callback2 confirmClickListener) {
        // Only one store-closed dialog is shown at a time. Repeat calls while it is showing do
        // nothing.
        if (ad == null || !ad.isShowing()) {
            ad = new AccessibleDialog(getActivity());

            ProfileHeaderBinding profile2 = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.store_close_error_popup, null, false);

            profile2.pointsText.setOnClickListener(view -> onDialogCallbackClick(confirmClickListener, view));

            ad.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ad.setContentView(profile2.getRoot());
            // The user can cancel this dialog with back or an outside touch without triggering
            // confirmClickListener.
            ad.setCancelable(true);

            // The window is stretched to the full screen width. The null check guards against a
            // dialog that has no window yet.
            int width = getActivity().getResources().getDisplayMetrics().widthPixels;
            if (ad.getWindow() != null) {
                ad.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            ad.show();
        }
    }


    public final void linkifyText(TextView textView, String[] textsToLinkify, ClickableSpan[] spans) {
        Spannable spannable = new SpannableString(textView.getText());

        // spans must have at least as many entries as textsToLinkify, or the loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < textsToLinkify.length; i++) {
            ClickableSpan span = spans[i];
            String textToLinkify = textsToLinkify[i];
            // Both strings are lowercased so the match ignores case. Only the first occurrence of
            // each text gets a span, and text that is not found is skipped.
            String textViewContent = textView.getText().toString().toLowerCase();
            String textToLinkifyLowerCase = textToLinkify.toLowerCase();

            int start = textViewContent.indexOf(textToLinkifyLowerCase);

            if (start != -1) {
                // The end index is taken from the original text's length, so a phrase whose
                // lowercase form has a different length can get a span that is cut short or runs
                // past the phrase.
                int end = start + textToLinkify.length();
                spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }

        // Make the ClickableSpans respond to touches
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Links are drawn black rather than in the theme's link color.
        textView.setLinkTextColor(Color.BLACK);
        // Set the spannable string with ClickableSpan to the TextView
        textView.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    public final void showSessionExpired() {
        CartUtils.trackStateEvent(
                getPresenter().getAnalyticsManager(),
                "order checkout",
                "order checkout",
                "order checkout",
                getActivity().getString(R.string.cart_session_expired_message));

        // Any open progress dialog is dismissed first, so the expiry alert is the only thing on
        // screen.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();


        // The alert cannot be cancelled, so OK, which clears the cart, is the only way to leave
        // it.
        new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle(R.string.cart_session_expired_title)
                .setMessage(R.string.cart_session_expired_message)
                .setPositiveButton(R.string.txt_ok, (dialog, which) -> {
                    confirmCartClear(dialog, which);
                })
                .create()
                .show();
    }

    @Override
    public void isLoyaltyEnabled() {
        // The payment state is reset only when points are not applied. With points applied,
        // nothing here changes.
        if (!binding.isPointsApplied()) {
            paymentMethodsResponse2 = null;
            binding.setSubmitting(false);

            binding.badgeCountText.setVisibility(View.GONE);
            binding.setCartUpdating(false);
        }
    }

@Override
public void onViewReady() {
	super.onViewReady();

	// The watchers and focus listeners are attached before the first validation, so the fields are
	// validated once with their listeners already in place.
	attachTextWatchers();
	attachFocusListeners();
	validateContactFields();
	setupEmailOptIn(binding.includedFooter.emailOptInText);
	refreshCvvState();

}

}
