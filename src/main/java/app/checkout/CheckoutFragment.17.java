package app.checkout;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.curbside.CurbsideConfigurationModel;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.PointsToRedeem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderFreshPickUpTimesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;

import app.adapter.ItemAdapter;
import app.databinding.FormBinding;
import app.databinding.SettingsBinding;
import app.elrinex.PromoDetailsPresenter.PendingOfferAction;
import app.mvp.BaseDialogView;
import app.util.FeatureFlags;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CheckoutFragment extends BaseDialogView<CheckoutPresenter> implements CheckoutPresenter.BagView, PaymentDialogHost.CardSelectionListener {

    public BottomSheetBehavior<RelativeLayout> primarySheetBehavior;
    public BottomSheetBehavior<RelativeLayout> secondarySheetBehavior;
    public EditText inputField;
    public BottomSheetBehavior<RelativeLayout> tertiarySheetBehavior;
    public BottomSheetBehavior<RelativeLayout> quaternarySheetBehavior;
    public OrderFreshPickUpTimesResponse pickUpTimesResponse;
    public String selectedOption;
    public PendingOfferAction cardOptions;
    public ROStore store;
    public ItemAdapter itemAdapter;
    public FormBinding formBinding;
    public ItemAdapter extraItemAdapter;
    public BottomSheetHolder bottomSheetHolder;
    public double totalAmount;
    public String[] options;
    public List<ObleBex> cards;
    public List<MasterPromotion> masterPromotions = new ArrayList<>();
    /**
     * Created eagerly so that code using the cart body does not need a null check before the first
     * server response.
     */
    public FreshOrderPickupCartBody cartBody = new FreshOrderPickupCartBody();
    public FreshOrderPickupCartBody pendingCartBody = new FreshOrderPickupCartBody();
    public PointsToRedeem pointsToRedeem = new PointsToRedeem();
    public boolean ageCheckPassed = false;
    public boolean cvvValid = false;
    public boolean dataLoaded = false;
    public boolean sheetExpanded = false;
    public boolean editing = false;
    public String cardFirstName = "";
    public String vehicleColor = "";
    public String cardImageUrl = "";
    public String couponCode2 = "";
    public boolean cartRefreshing = false;
    public boolean artistTipApplied = false;
    /**
     * -1 means no tip option is selected.
     */
    public int selectedTipIndex = -1;
    /**
     * -1 means no selection.
     */
    public int selectedIndex3 = -1;
    /**
     * LinkedHashMap keeps entries in insertion order, so anything iterating the configurations
     * sees them in the order they were added.
     */
    public Map<String, CurbsideConfigurationModel.ConfigurationData> curbsideConfigs = new LinkedHashMap<>();
    public Map<String, CurbsideConfigurationModel.ConfigurationData> colorConfigs = new LinkedHashMap<>();
    public boolean promoApplied = false;
    public boolean rewardsApplied = false;
    public boolean tipChanged = false;
    public String pendingMessage = null;
    public TextWatcher textWatcher;

    public enum OfferAction {
        APPLY,
        MANAGE,
        REMOVE
    }

    public class BottomSheetHolder {

        public BottomSheetDialog callback;

        /**
         * Builds the order-type switch sheet. The sheet can only be closed through its own
         * buttons, because cancel and outside touches are turned off below. The order type picks
         * which listeners go on each view. useGiftCard is only forwarded to applyDeliveryState.
         */
        public BottomSheetHolder(Context context, String orderType, boolean useGiftCard) {
            this.callback = new BottomSheetDialog(context);
            SettingsBinding dialogView = h1.f_2.g(
                    LayoutInflater.from(context), R.layout.order_type_bottom_dialog_new, null, false);
            dialogView.hintView.setText(CheckoutFragment.this.getActivity().getString(R.string.switch_your_order_type));
            callback.setContentView(dialogView.getRoot());
            // With cancel disabled, every path that opens this sheet must wire at least one view
            // that dismisses it. Otherwise the user cannot leave.
            callback.setCancelable(false);
            callback.setCanceledOnTouchOutside(false);

            String storeHoursMsgCanada;
            // The localized hours message is fetched only for the Canadian French and France
            // French locales. Every other locale gets an empty string, and each later branch tests
            // isEmpty() to choose between this text and the plain hours string.
            if (Locale.getDefault().equals(Locale.CANADA_FRENCH)
                    || Locale.getDefault().equals(Locale.FRANCE)) {
                storeHoursMsgCanada = store.getStoreCurbsideCanadaTimeForToday(CheckoutFragment.this.getActivity());
            } else {
                storeHoursMsgCanada = "";
            }
            // Both branches produce the same AND of the two conditions in a different order. The
            // evaluation order only decides whether hasCurbsideSupport() runs when the feature
            // flag is off.
            if (store != null && store.getStoreCountry().equalsIgnoreCase("PR")) {
                dialogView.setCompact(FeatureFlags.isCurbsideEnabled() && getPresenter().hasCurbsideSupport());
            } else {
                dialogView.setCompact(getPresenter().hasCurbsideSupport() && FeatureFlags.isCurbsideEnabled());
            }
            // The order type is matched exactly against "curbside" and "pickup", but only by
            // containment for "delivery". So any string containing "delivery" takes the delivery
            // branch.
            if (orderType.equals("curbside")) {
                // Every named order type turns the utensil request on. An unrecognised type skips
                // this call and leaves the presenter's previous value.
                presenter.setUtensilRequested(true);
                dialogView.setOutlined(getPresenter().hasCurbsideSupport());
                dialogView.setRounded(false);
                dialogView.setFilled(true);
                applyDeliveryState(dialogView, useGiftCard);
                dialogView.setShadowed(true);
                dialogView.titleView.setVisibility(View.VISIBLE);
                dialogView.tertiaryButton.setOnClickListener(v -> switchToPickup(v));
                dialogView.closeIconView.setOnClickListener(v -> onSwitchToInStorePickup(v));
                dialogView.secondaryButton.setOnClickListener(v -> onVehicleOptionClick(v));
                dialogView.thumbnailView.setOnClickListener(v -> onColorOptionClick(v));
            } else {
                if (orderType.equals("pickup")) {
                    presenter.setUtensilRequested(true);
                    dialogView.setFilled(false);
                    binding.setLoading(false);
                    dialogView.setOutlined(getPresenter().hasCurbsideSupport());
                    dialogView.setRounded(getPresenter().hasCurbsideSupport());
                    applyDeliveryState(dialogView, useGiftCard);
                    dialogView.setShadowed(true);
                    dialogView.priceView.setVisibility(View.VISIBLE);

                    if (getPresenter().hasCurbsideSupport()) {
                        // The hours string is upper-cased before the window check and the split.
                        // Parsing and the displayed title therefore both see the upper-case form,
                        // for example "7:00 AM-9:00 PM".
                        String storeCurbsideMsg = store.getStoreCurbsideTimeForToday(CheckoutFragment.this.getActivity())
                                .toUpperCase();

                        // The window check uses the pickup time the presenter already holds, not
                        // the current clock. A scheduled pickup inside curbside hours therefore
                        // keeps curbside selectable even while the store is closed right now.
                        boolean isValid = getPresenter().isWithinTimeWindow(storeCurbsideMsg,
                                TimeFormatUtils.parseIsoDateWithLog(getPresenter().getSelectedPickUpTime2()));

                        // With no hyphen there are no two times to compare. This case gets a
                        // direct switch to curbside with no window or closing checks.
                        if (storeCurbsideMsg.contains("-")) {

                            // The hours text is split on every hyphen and only the first two
                            // pieces are read. With "7:00 AM-9:00 PM", hora1 is "7:00 AM" and
                            // hora2 is "9:00 PM". Any piece after a second hyphen is ignored.
                            String[] parts = storeCurbsideMsg.split("-");
                            String hora1 = parts[0];
                            String hora2 = parts[1];

                            Date fechaHora1 = TimeFormatUtils.parseTime(hora1);
                            Date fechaHora2 = TimeFormatUtils.parseTime(hora2);
                            Date currentDateTime = Calendar.getInstance().getTime();

                            // Both comparisons use the device's current time against times parsed
                            // from the day's hours string. They only decide which message and
                            // state to show once the selected time has failed the window check.
                            boolean before = isBeforeDate(currentDateTime, fechaHora1);
                            boolean after = isAfterDate(currentDateTime, fechaHora2);

                            // Branch order matters. A selected time inside the window wins first.
                            // Then comes the before-opening case, then after-closing. The last
                            // else covers the remaining case, where now falls between the parsed
                            // times but the selected time does not.
                            if (isValid) {
                                dialogView.primaryButton.setOnClickListener(v -> onSwitchToCurbsideG(v));
                                dialogView.badgeIconView.setOnClickListener(v -> onSwitchToCurbsideH(v));
                                dialogView.secondaryButton.setOnClickListener(v -> onCurbsideOptionFiveClick(v));
                                dialogView.thumbnailView.setOnClickListener(v -> onCurbsideOptionSixClick(v));
                            } else if (before) {

                                // Pickup availability follows isApplying() here, but only in the
                                // before-opening branch. The other branches leave that binding
                                // flag as it was.
                                binding.setPickupEnabled(isApplying());
                                dialogView.titleView.setVisibility(View.VISIBLE);

                                if (storeHoursMsgCanada.isEmpty()) {
                                    dialogView.primaryButton.setContentDescription(getActivity().getString(R.string.shedule_curbside_butto) + " " + hora1);
                                    dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + storeCurbsideMsg);
                                    dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + storeCurbsideMsg);
                                    dialogView.primaryButton.setText(getActivity().getString(R.string.shedule_curbside_butto) + " " + hora1);
                                } else {

                                    // The button shows only the opening time, the part before "à"
                                    String openingTime = storeHoursMsgCanada.split("(?iu)à")[0];
                                    dialogView.primaryButton.setContentDescription(getActivity().getString(R.string.shedule_curbside_butto) + " " + openingTime);
                                    dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                                    dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                                    dialogView.primaryButton.setText(getActivity().getString(R.string.shedule_curbside_butto) + " " + openingTime);

                                }


                                // The opening time is captured by the lambdas, so the handlers
                                // receive the hour shown on the button for scheduling, not a value
                                // read later.
                                dialogView.primaryButton.setOnClickListener(v -> onVehicleSelectedC(hora1, v));
                                dialogView.badgeIconView.setOnClickListener(v -> onVehicleSelectedD(hora1, v));
                                dialogView.secondaryButton.setOnClickListener(v -> onSecondaryClickBeforeOpening(v));
                                dialogView.thumbnailView.setOnClickListener(v -> onThumbnailClickBeforeOpening(v));

                            } else if (after) {

                                dialogView.titleView.setVisibility(View.VISIBLE);
                                dialogView.setOutlined(getPresenter().hasCurbsideSupport());
                                dialogView.setRounded(getPresenter().hasCurbsideSupport());
                                applyDeliveryState(dialogView, useGiftCard);
                                dialogView.setShadowed(true);
                                if (storeHoursMsgCanada.isEmpty()) {

                                    dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + storeCurbsideMsg);
                                    dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + storeCurbsideMsg);
                                } else {
                                    dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                                    dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                                }

                                // These four calls grey out the curbside button without removing
                                // its click listener. Any listener set earlier in this constructor
                                // stays attached, so the button still responds to taps.
                                dialogView.primaryButton.setTextColor(l0.a_2.c(CheckoutFragment.this.getActivity(), R.color.grey_2));
                                dialogView.badgeIconView.setImageResource(R.drawable.order_type_modal_curbside_grey);
                                dialogView.primaryButton.setBackgroundResource(R.drawable.disabled_btn_bg);
                                dialogView.primaryButton.setAlpha(0.4f);
                            } else {
                                dialogView.titleView.setVisibility(View.VISIBLE);
                                dialogView.setShadowed(true);
                                applyDeliveryState(dialogView, useGiftCard);
                                dialogView.setOutlined(getPresenter().hasCurbsideSupport());
                                dialogView.setRounded(getPresenter().hasCurbsideSupport());

                                if (storeHoursMsgCanada.isEmpty()) {

                                    dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + storeCurbsideMsg);
                                    dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + storeCurbsideMsg);
                                } else {
                                    dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                                    dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                                }

                                dialogView.primaryButton.setTextColor(l0.a_2.c(CheckoutFragment.this.getActivity(), R.color.grey_2));
                                dialogView.badgeIconView.setImageResource(R.drawable.order_type_modal_curbside_grey);
                                dialogView.primaryButton.setBackgroundResource(R.drawable.disabled_btn_bg);
                                dialogView.primaryButton.setAlpha(0.4f);
                            }
                        } else {
                            // These handlers are used when the hours text has no range, so no
                            // opening-time argument is passed.
                            dialogView.primaryButton.setOnClickListener(v -> onSwitchToCurbsideA(v));
                            dialogView.badgeIconView.setOnClickListener(v -> onSwitchToCurbsideB(v));
                            dialogView.secondaryButton.setOnClickListener(v -> onCurbsideOptionOneClick(v));
                            dialogView.thumbnailView.setOnClickListener(v -> onCurbsideOptionTwoClick(v));
                        }


                    } else {
                        // This path applies when the store has no curbside support. The disabled
                        // look is set unconditionally. The title uses the plain hours text only
                        // when a store is present; otherwise the title is left with its layout
                        // text.
                        dialogView.titleView.setVisibility(View.VISIBLE);
                        if (storeHoursMsgCanada.isEmpty()) {
                            if (store != null) {

                                String mensaje = store.getStoreCurbsideTimeForToday(CheckoutFragment.this.getActivity()
                                );
                                dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + mensaje);
                                dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + mensaje
                                );
                            }
                        } else {
                            dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                            dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);

                        }
                        dialogView.primaryButton.setTextColor(l0.a_2.c(CheckoutFragment.this.getActivity(), R.color.grey_2));
                        dialogView.badgeIconView.setImageResource(R.drawable.order_type_modal_curbside_grey);
                        dialogView.primaryButton.setBackgroundResource(R.drawable.disabled_btn_bg);
                        dialogView.primaryButton.setAlpha(0.4f);
                        dialogView.secondaryButton.setOnClickListener(v -> onCurbsideOptionThreeClick(v));
                        dialogView.thumbnailView.setOnClickListener(v -> onCurbsideOptionFourClick(v));
                    }
                } else {
                    if (orderType.contains("delivery")) {
                        presenter.setUtensilRequested(true);
                        dialogView.setFilled(true);
                        dialogView.setOutlined(getPresenter().hasCurbsideSupport());
                        dialogView.setRounded(getPresenter().hasCurbsideSupport());
                        applyDeliveryState(dialogView, useGiftCard);
                        dialogView.setShadowed(false);
                        dialogView.subtitleView.setVisibility(View.VISIBLE);


                        // Delivery repeats the pickup window logic but wires only the primary
                        // button and the badge. The secondary and thumbnail views keep whatever
                        // listeners the layout gave them.
                        if (getPresenter().hasCurbsideSupport()) {
                            String future = store.getStoreCurbsideTimeForToday(CheckoutFragment.this.getActivity());

                            boolean isValid = getPresenter().isWithinTimeWindow(future,
                                    TimeFormatUtils.parseIsoDateWithLog(getPresenter().getSelectedPickUpTime2()));

                            if (future.contains("-")) {
                                String[] parts = future.split("-");
                                String hora1 = parts[0];
                                String hora2 = parts[1];

                                Date fechaHora1 = TimeFormatUtils.parseTime(hora1);
                                Date fechaHora2 = TimeFormatUtils.parseTime(hora2);
                                Date currentDateTime = Calendar.getInstance().getTime();

                                boolean before = isBeforeDate(currentDateTime, fechaHora1);
                                boolean after = isAfterDate(currentDateTime, fechaHora2);

                                if (isValid) {
                                    dialogView.primaryButton.setOnClickListener(v -> onSwitchToCurbsideE(v));
                                    dialogView.badgeIconView.setOnClickListener(v -> onSwitchToCurbsideF(v));

                                } else if (before) {

                                    binding.setPickupEnabled(isApplying());
                                    dialogView.titleView.setVisibility(View.VISIBLE);

                                    if (storeHoursMsgCanada.isEmpty()) {

                                        dialogView.primaryButton.setContentDescription(getActivity().getString(R.string.shedule_curbside_butto) + " " + hora1);
                                        dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + future);

                                        dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + future);
                                        dialogView.primaryButton.setText(getActivity().getString(R.string.shedule_curbside_butto) + " " + hora1);
                                    } else {
                                        // The text is split on "à" without regard to case. Only
                                        // the first piece, the opening time, goes on the button,
                                        // while the title keeps the whole message. If the message
                                        // has no "à", the whole message becomes the button text.
                                        String[] partes = storeHoursMsgCanada.split("(?iu)à");
                                        String openingTime = partes[0];
                                        dialogView.primaryButton.setContentDescription(getActivity().getString(R.string.shedule_curbside_butto) + " " + openingTime);
                                        dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                                        dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                                        dialogView.primaryButton.setText(getActivity().getString(R.string.shedule_curbside_butto) + " " + openingTime);
                                    }

                                    dialogView.primaryButton.setOnClickListener(v -> onVehicleSelectedA(hora1, v));
                                    dialogView.badgeIconView.setOnClickListener(v -> onVehicleSelectedB(hora1, v));

                                } else if (after) {

                                    dialogView.titleView.setVisibility(View.VISIBLE);
                                    dialogView.setOutlined(getPresenter().hasCurbsideSupport());

                                    dialogView.setRounded(getPresenter().hasCurbsideSupport());

                                    if (storeHoursMsgCanada.isEmpty()) {
                                        dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + future);
                                        dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + future);
                                    } else {
                                        dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                                        dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                                    }

                                    dialogView.primaryButton.setTextColor(l0.a_2.c(CheckoutFragment.this.getActivity(), R.color.grey_2));
                                    dialogView.badgeIconView.setImageResource(R.drawable.order_type_modal_curbside_grey);
                                    dialogView.primaryButton.setBackgroundResource(R.drawable.disabled_btn_bg);
                                    dialogView.primaryButton.setAlpha(0.4f);
                                } else {
                                    dialogView.titleView.setVisibility(View.VISIBLE);
                                    dialogView.setOutlined(getPresenter().hasCurbsideSupport());
                                    dialogView.setRounded(getPresenter().hasCurbsideSupport());
                                    if (storeHoursMsgCanada.isEmpty()) {
                                        dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + future);
                                        dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + future);

                                    } else {
                                        dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                                        dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                                    }

                                    dialogView.primaryButton.setTextColor(l0.a_2.c(CheckoutFragment.this.getActivity(), R.color.grey_2));
                                    dialogView.badgeIconView.setImageResource(R.drawable.order_type_modal_curbside_grey);
                                    dialogView.primaryButton.setBackgroundResource(R.drawable.disabled_btn_bg);
                                    dialogView.primaryButton.setAlpha(0.4f);
                                }
                            } else {
                                dialogView.primaryButton.setOnClickListener(v -> onSwitchToInStorePickupB(v));
                                dialogView.badgeIconView.setOnClickListener(v -> onSwitchToInStorePickupC(v));
                            }
                        } else {
                            // Without curbside support the whole curbside option is hidden,
                            // instead of being shown greyed out as in the pickup path.
                            dialogView.curbsideOptionView.setVisibility(View.GONE);
                        }
                        dialogView.tertiaryButton.setOnClickListener(v -> onVehicleSheetDismissClick(v));
                        dialogView.closeIconView.setOnClickListener(v -> onDeliveryCloseIconClick(v));
                    }
                }
            }

            // This listener is attached after all branches, so every order type shares it.
            dialogView.iconView.setOnClickListener(v -> onPickupOptionOneClick(v));
        }

        /**
         * The sheet is dismissed first, then the switch is tracked and saved. After that the cart
         * is updated with a fresh body whose only field set here is the fulfillment type "pickup".
         * Checkout stays disabled until the cart update completes elsewhere.
         */
        private void switchToPickup(View v) {
            dismissSheet();
            FreshOrderPickupCartBody pickupBody = new FreshOrderPickupCartBody();
            pickupBody.setFulfillmentType("pickup");
            getPresenter().trackSwitchOrderType("Switch to in-store pickup", "In-store pickup");
            getPresenter().saveFulfillmentType("In-Store Pickup");
            // The first argument is null and the flags are false, then true. This mirrors the
            // presenter's signature for the update, which is not shown here.
            getPresenter().updateCartFulfillment(null, pickupBody, false, true);
            binding.setLoading(false);
            binding.setCheckoutEnabled(false);
            // Switching to pickup turns gift card use back on, whatever the value passed to this
            // sheet.
            setUseGiftCard(true);
        }

    }

}
