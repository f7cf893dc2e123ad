package app.checkout;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.curbside.CurbsideConfigurationModel;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.PointsToRedeem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import app.util.ImageLoader;
import app.util.FeatureFlags2;
import app.util.StringUtils;

import app.mvp.BaseDialogView;

import app.ui.common.AccessibleDialog;

import app.databinding.SettingsBinding;
import app.databinding.FormBinding;
import compat.ContextColorCompat;

/**
 * Bag screen shown as a dialog. Its bottom sheets, vehicle pickers and promo field all report to
 * the CheckoutPresenter.
 */
public class CheckoutFragment extends BaseDialogView<CheckoutPresenter> implements CheckoutPresenter.BagView, PaymentDialogHost.CardSelectionListener {

    public BottomSheetBehavior<RelativeLayout> pickupSheetBehavior;
    public EditText promoCodeEditText;
    public BottomSheetBehavior<RelativeLayout> vehicleTypeSheetBehavior;
    public BottomSheetBehavior<RelativeLayout> vehicleColorSheetBehavior;
    public String fulfillmentType;
    public flow.OrderFlow.Mode orderFlowMode;
    public ROStore selectedStore;
    public AccessibleDialog accessibleDialog;
    public FormBinding formBinding;
    public AccessibleDialog confirmationDialog;
    public BottomSheetHolder bottomSheetHolder;
    public double orderTotal;
    public PointsToRedeem pointsToRedeem = new PointsToRedeem();
    public boolean isCurbsideSelected = false;
    public boolean isDeliverySelected = false;
    public boolean isPromoApplied = false;
    public boolean isGuestCheckout = false;
    public boolean isPaymentReady = false;
    public String promoCode = "";
    public String vehicleType = "";
    public String vehicleColor = "";
    public String curbsideCode = "";
    public boolean isVehicleTypeSelected = false;
    public boolean isVehicleColorSelected = false;
    /**
     * -1 means no vehicle type is chosen. No adapter position matches it, so every row draws as
     * unselected.
     */
    public int selectedIndex = -1;
    /**
     * -1 means no vehicle color is chosen. It works the same way as selectedIndex, but for the
     * color list.
     */
    public int secondaryIndex = -1;
    /**
     * LinkedHashMap keeps insertion order. The adapters index rows by iteration order, so a given
     * position always maps to the same entry.
     */
    public Map<String, CurbsideConfigurationModel.ConfigurationData> vehicleTypeConfigs = new LinkedHashMap<>();
    public Map<String, CurbsideConfigurationModel.ConfigurationData> vehicleColorConfigs = new LinkedHashMap<>();
    public boolean isFirstLoad = false;
    public boolean isRefreshing = false;
    public boolean isSubmitting = false;
    public String errorMessage = null;
    public boolean isAgeVerified = false;
    public int[] viewLocation;
    public TextWatcher promoCodeWatcher;


    /**
     * Click handlers for the checkout bottom sheet. Every handler uses callback, so callback must
     * be set before the sheet can be clicked.
     */
    public class BottomSheetHolder {

        public BottomSheetDialog callback;

        /**
         * Each handler dismisses the sheet before calling the presenter. Any dialog or screen
         * change the presenter starts then does not stack on an open sheet.
         */
        private void onSwitchToInStoreHidingCurbside(View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            // The pickup handlers pass false as the third updateFulfillment argument, and the
            // curbside handlers pass true. Keep the flag matched to the fulfillment type set on
            // the body.
            body.setFulfillmentType("pickup");
            ((CheckoutPresenter) CheckoutFragment.trackingPresenterForInStoreHidingCurbside(CheckoutFragment.this)).trackFulfillmentSwitch("Switch to in-store pickup", "In-store pickup");
            ((CheckoutPresenter) CheckoutFragment.labelPresenterForInStoreHidingCurbside(CheckoutFragment.this)).trackFulfillmentOption("In-Store Pickup");
            ((CheckoutPresenter) CheckoutFragment.fulfillmentPresenterForInStoreHidingCurbside(CheckoutFragment.this)).updateFulfillment(null, body, false, true);
            // The curbside section is hidden only after the pickup update has been requested. The
            // other pickup handlers leave it as it is.
            CheckoutFragment.getBinding(CheckoutFragment.this).setCurbsideVisible(false);
        }

        private void onProceedClicked(View view) {
            dismissSheet();
            ((CheckoutPresenter) CheckoutFragment.presenterForProceed(CheckoutFragment.this)).submitCheckout();
        }

        private void onContinueClicked(View view) {
            dismissSheet();
            ((CheckoutPresenter) CheckoutFragment.presenterForContinue(CheckoutFragment.this)).submitCheckout();
        }

        private void onSwitchToCurbsideClicked(View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("curbside");
            ((CheckoutPresenter) CheckoutFragment.trackingPresenterForSwitchToCurbside(CheckoutFragment.this)).trackFulfillmentSwitch("Switch to curbside pickup", "Curbside pickup");
            ((CheckoutPresenter) CheckoutFragment.labelPresenterForSwitchToCurbside(CheckoutFragment.this)).trackFulfillmentOption("Curbside Pickup");
            ((CheckoutPresenter) CheckoutFragment.fulfillmentPresenterForSwitchToCurbside(CheckoutFragment.this)).updateFulfillment(null, body, true, true);
        }

        private void onCurbsideOptionClicked(View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("curbside");
            ((CheckoutPresenter) CheckoutFragment.trackingPresenterForCurbsideOption(CheckoutFragment.this)).trackFulfillmentSwitch("Switch to curbside pickup", "Curbside pickup");
            ((CheckoutPresenter) CheckoutFragment.labelPresenterForCurbsideOption(CheckoutFragment.this)).trackFulfillmentOption("Curbside Pickup");
            ((CheckoutPresenter) CheckoutFragment.fulfillmentPresenterForCurbsideOption(CheckoutFragment.this)).updateFulfillment(null, body, true, true);
        }

        private void onConfirmClicked(View view) {
            dismissSheet();
            ((CheckoutPresenter) CheckoutFragment.presenterForConfirm(CheckoutFragment.this)).submitCheckout();
        }

        private void onCheckoutClicked(View view) {
            dismissSheet();
            ((CheckoutPresenter) CheckoutFragment.presenterForCheckout(CheckoutFragment.this)).submitCheckout();
        }

        private void onDoneClicked(View view) {
            dismissSheet();
            ((CheckoutPresenter) CheckoutFragment.presenterForDone(CheckoutFragment.this)).submitCheckout();
        }

        private void onOkClicked(View view) {
            dismissSheet();
            ((CheckoutPresenter) CheckoutFragment.presenterForOk(CheckoutFragment.this)).submitCheckout();
        }

        private void onCurbsideButtonClicked(View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("curbside");
            ((CheckoutPresenter) CheckoutFragment.trackingPresenterForCurbsideButton(CheckoutFragment.this)).trackFulfillmentSwitch("Switch to curbside pickup", "Curbside pickup");
            ((CheckoutPresenter) CheckoutFragment.labelPresenterForCurbsideButton(CheckoutFragment.this)).trackFulfillmentOption("Curbside Pickup");
            ((CheckoutPresenter) CheckoutFragment.fulfillmentPresenterForCurbsideButton(CheckoutFragment.this)).updateFulfillment(null, body, true, true);
        }

        private void onCurbsideRowClicked(View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("curbside");
            ((CheckoutPresenter) CheckoutFragment.trackingPresenterForCurbsideRow(CheckoutFragment.this)).trackFulfillmentSwitch("Switch to curbside pickup", "Curbside pickup");
            ((CheckoutPresenter) CheckoutFragment.labelPresenterForCurbsideRow(CheckoutFragment.this)).trackFulfillmentOption("Curbside Pickup");
            ((CheckoutPresenter) CheckoutFragment.fulfillmentPresenterForCurbsideRow(CheckoutFragment.this)).updateFulfillment(null, body, true, true);
        }

        private void onKeepOrderClicked(View view) {
            dismissSheet();
            ((CheckoutPresenter) CheckoutFragment.presenterForKeepOrder(CheckoutFragment.this)).submitCheckout();
        }

        private void onCurbsideCodeClicked(String code, View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("curbside");
            ((CheckoutPresenter) CheckoutFragment.trackingPresenterForCurbsideCode(CheckoutFragment.this)).trackFulfillmentSwitch("Switch to curbside pickup", "Curbside pickup");
            ((CheckoutPresenter) CheckoutFragment.labelPresenterForCurbsideCode(CheckoutFragment.this)).trackFulfillmentOption("Curbside Pickup");
            ((CheckoutPresenter) CheckoutFragment.fulfillmentPresenterForCurbsideCode(CheckoutFragment.this)).updateFulfillment(null, body, true, true);
            // code must be non-null. toUpperCase() uses the device's default locale, so the shown
            // text can differ by locale for some letters.
            CheckoutFragment.getBinding(CheckoutFragment.this).curbsideCodeText.setText(code.toUpperCase());
        }

        private void onCurbsideCodeOptionClicked(String code, View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("curbside");
            ((CheckoutPresenter) CheckoutFragment.trackingPresenterForCurbsideCodeOption(CheckoutFragment.this)).trackFulfillmentSwitch("Switch to curbside pickup", "Curbside pickup");
            ((CheckoutPresenter) CheckoutFragment.labelPresenterForCurbsideCodeOption(CheckoutFragment.this)).trackFulfillmentOption("Curbside Pickup");
            ((CheckoutPresenter) CheckoutFragment.fulfillmentPresenterForCurbsideCodeOption(CheckoutFragment.this)).updateFulfillment(null, body, true, true);
            CheckoutFragment.getBinding(CheckoutFragment.this).curbsideCodeText.setText(code.toUpperCase());
        }

        private void onChooseCurbsideClicked(View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("curbside");
            ((CheckoutPresenter) CheckoutFragment.trackingPresenterForChooseCurbside(CheckoutFragment.this)).trackFulfillmentSwitch("Switch to curbside pickup", "Curbside pickup");
            ((CheckoutPresenter) CheckoutFragment.labelPresenterForChooseCurbside(CheckoutFragment.this)).trackFulfillmentOption("Curbside Pickup");
            ((CheckoutPresenter) CheckoutFragment.fulfillmentPresenterForChooseCurbside(CheckoutFragment.this)).updateFulfillment(null, body, true, true);
        }

        private void onCurbsideLinkClicked(View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("curbside");
            ((CheckoutPresenter) CheckoutFragment.trackingPresenterForCurbsideLink(CheckoutFragment.this)).trackFulfillmentSwitch("Switch to curbside pickup", "Curbside pickup");
            ((CheckoutPresenter) CheckoutFragment.labelPresenterForCurbsideLink(CheckoutFragment.this)).trackFulfillmentOption("Curbside Pickup");
            ((CheckoutPresenter) CheckoutFragment.fulfillmentPresenterForCurbsideLink(CheckoutFragment.this)).updateFulfillment(null, body, true, true);
        }

        private void onSwitchToInStoreWithGiftCard(View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("pickup");
            ((CheckoutPresenter) CheckoutFragment.trackingPresenterForInStoreWithGiftCard(CheckoutFragment.this)).trackFulfillmentSwitch("Switch to in-store pickup", "In-store pickup");
            ((CheckoutPresenter) CheckoutFragment.labelPresenterForInStoreWithGiftCard(CheckoutFragment.this)).trackFulfillmentOption("In-Store Pickup");
            ((CheckoutPresenter) CheckoutFragment.fulfillmentPresenterForInStoreWithGiftCard(CheckoutFragment.this)).updateFulfillment(null, body, false, true);
            // The gift card flag is set after the switch to pickup is requested. The other pickup
            // handlers leave it unchanged.
            CheckoutFragment.setUseGiftCard(CheckoutFragment.this, true);
        }

        private void onSwitchToInStoreClicked(View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("pickup");
            ((CheckoutPresenter) CheckoutFragment.trackingPresenterForSwitchToInStore(CheckoutFragment.this)).trackFulfillmentSwitch("Switch to in-store pickup", "In-store pickup");
            ((CheckoutPresenter) CheckoutFragment.labelPresenterForSwitchToInStore(CheckoutFragment.this)).trackFulfillmentOption("In-Store Pickup");
            ((CheckoutPresenter) CheckoutFragment.fulfillmentPresenterForSwitchToInStore(CheckoutFragment.this)).updateFulfillment(null, body, false, true);
        }

        /**
         * The prompt-showing flag is cleared on the presenter before the sheet closes. This is the
         * only handler here that does not submit or change fulfillment.
         */
        private void onCloseClicked(View view) {
            ((CheckoutPresenter) CheckoutFragment.presenterForClose(CheckoutFragment.this)).setCheckoutPromptShowing(false);
            dismissSheet();
        }

        private void onPlaceOrderClicked(View view) {
            dismissSheet();
            ((CheckoutPresenter) CheckoutFragment.presenterForPlaceOrder(CheckoutFragment.this)).submitCheckout();
        }

        private void onCurbsideSelected(View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("curbside");
            ((CheckoutPresenter) CheckoutFragment.trackingPresenterForCurbsideSelected(CheckoutFragment.this)).trackFulfillmentSwitch("Switch to curbside pickup", "Curbside pickup");
            ((CheckoutPresenter) CheckoutFragment.labelPresenterForCurbsideSelected(CheckoutFragment.this)).trackFulfillmentOption("Curbside Pickup");
            ((CheckoutPresenter) CheckoutFragment.fulfillmentPresenterForCurbsideSelected(CheckoutFragment.this)).updateFulfillment(null, body, true, true);
        }

        private void onCurbsideChosen(View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("curbside");
            ((CheckoutPresenter) CheckoutFragment.trackingPresenterForCurbsideChosen(CheckoutFragment.this)).trackFulfillmentSwitch("Switch to curbside pickup", "Curbside pickup");
            ((CheckoutPresenter) CheckoutFragment.labelPresenterForCurbsideChosen(CheckoutFragment.this)).trackFulfillmentOption("Curbside Pickup");
            ((CheckoutPresenter) CheckoutFragment.fulfillmentPresenterForCurbsideChosen(CheckoutFragment.this)).updateFulfillment(null, body, true, true);
        }

        private void onAcceptClicked(View view) {
            dismissSheet();
            ((CheckoutPresenter) CheckoutFragment.presenterForAccept(CheckoutFragment.this)).submitCheckout();
        }

        private void onSubmitClicked(View view) {
            dismissSheet();
            ((CheckoutPresenter) CheckoutFragment.presenterForSubmit(CheckoutFragment.this)).submitCheckout();
        }

        private void onCurbsideCodeButtonClicked(String code, View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("curbside");
            ((CheckoutPresenter) CheckoutFragment.trackingPresenterForCurbsideCodeButton(CheckoutFragment.this)).trackFulfillmentSwitch("Switch to curbside pickup", "Curbside pickup");
            ((CheckoutPresenter) CheckoutFragment.labelPresenterForCurbsideCodeButton(CheckoutFragment.this)).trackFulfillmentOption("Curbside Pickup");
            ((CheckoutPresenter) CheckoutFragment.fulfillmentPresenterForCurbsideCodeButton(CheckoutFragment.this)).updateFulfillment(null, body, true, true);
            CheckoutFragment.getBinding(CheckoutFragment.this).curbsideCodeText.setText(code.toUpperCase());
        }

        private void onCurbsideCodeRowClicked(String code, View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("curbside");
            ((CheckoutPresenter) CheckoutFragment.trackingPresenterForCurbsideCodeRow(CheckoutFragment.this)).trackFulfillmentSwitch("Switch to curbside pickup", "Curbside pickup");
            ((CheckoutPresenter) CheckoutFragment.labelPresenterForCurbsideCodeRow(CheckoutFragment.this)).trackFulfillmentOption("Curbside Pickup");
            ((CheckoutPresenter) CheckoutFragment.fulfillmentPresenterForCurbsideCodeRow(CheckoutFragment.this)).updateFulfillment(null, body, true, true);
            CheckoutFragment.getBinding(CheckoutFragment.this).curbsideCodeText.setText(code.toUpperCase());
        }

        /**
         * A null binding makes this do nothing. For stores whose country equals "PR" (ignoring
         * case), delivery shows only when the store has direct delivery, the flag is on, and
         * available is true. Every other store uses available alone.
         */
        public final void updateDeliveryOption(SettingsBinding binding, boolean available) {
            if (binding != null) {
                ROStore store = CheckoutFragment.this.selectedStore;
                // Stores in country "PR" also need direct delivery and the feature flag.
                if (store != null && store.getStoreCountry().equalsIgnoreCase("PR")) {
                    binding.setDeliveryAvailable(CheckoutFragment.this.selectedStore.getLocationFeatures().hasDirectDelivery() && FeatureFlags2.isDirectDeliveryEnabled() && available);
                } else {
                    binding.setDeliveryAvailable(available);
                }
            }
        }

        /**
         * A null date throws inside the try, so this returns false. That means a null on either
         * side is never "after". Callers cannot tell a null input from a real false.
         */
        public final boolean isAfter(Date date, Date other) {
            try {
                return date.after(other);
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Same rule as isAfter: a null date returns false rather than throwing. So isAfter and
         * isBefore can both be false for the same pair, for example when either date is null or
         * when the dates are equal.
         */
        public final boolean isBefore(Date date, Date other) {
            try {
                return date.before(other);
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Throws if callback was never assigned. Every click handler calls this first, so none of
         * them runs past it without a dialog.
         */
        public final void dismissSheet() {
            callback.dismiss();
        }

        public void showSheet() {
            callback.show();
        }
    }


    /**
     * Grid of vehicle colors. The selected row is the one at the fragment's secondary index.
     */
    public class ColorListAdapter extends BaseAdapter {
        public Context context;
        public Map<String, CurbsideConfigurationModel.ConfigurationData> configs;

        public ColorListAdapter(Context context, Map<String, CurbsideConfigurationModel.ConfigurationData> configs) {
            this.context = context;
            this.configs = configs;
        }

        @Override
        public int getCount() {
            // The count is the number of map entries, but getView indexes lists that skip empty
            // names and images. Positions stay in range and aligned only when every entry has both
            // a name and an image.
            return configs.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the config. Callers look the data up in the map by
            // order.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(com.gallavex.mobile.emea.tuki.R.layout.layout_color_list, parent, false);
            }

            // Rows are recycled through convertView, so text, image, description and background
            // are all reset on every call. Without this, a recycled row would keep the old
            // selection look.
            ImageView image = (ImageView) convertView.findViewById(com.facebook.stetho.R.id.image);
            TextView colorName = (TextView) convertView.findViewById(com.gallavex.mobile.emea.tuki.R.id.color_name);
            RelativeLayout relativeLayout = (RelativeLayout) convertView.findViewById(com.gallavex.mobile.emea.tuki.R.id.rl_color_list);

            // The lists are rebuilt from the map on every getView call. For example, with 3
            // colors, drawing one row still walks all 3 entries.
            Set<String> keys = configs.keySet();

            List<String> getColorName = new ArrayList<>();
            List<String> getColorImage = new ArrayList<>();

            for (String key : keys) {

                // Null or empty images and names are skipped, and each list is filtered
                // separately. If entry 2 of 3 has no name, position 2 reads past the end of the
                // names list.
                if (!StringUtils.isNullOrEmpty(configs.get(key).getImage())) {
                    getColorImage.add(configs.get(key).getImage());
                }

                if (!StringUtils.isNullOrEmpty(configs.get(key).getName())) {
                    getColorName.add(configs.get(key).getName());
                }
            }

            colorName.setText(getColorName.get(position));
            ImageLoader.loadImageSimple(parent.getContext(), getColorImage.get(position), image);

            // Selection is matched by position, so it is correct only while the map order is the
            // same as when the index was stored.
            if (position == CheckoutFragment.getSecondaryIndex(CheckoutFragment.this)) {
                // The content description states whether the color is selected, so screen readers
                // announce the state that the background shows visually.
                convertView.setContentDescription(CheckoutFragment.getColorSelectedActivity(CheckoutFragment.this).getResources().getString(com.gallavex.mobile.emea.tuki.R.string.vehicle_color_selected_for_accessibility, getColorName.get(position)));
                relativeLayout.setBackground(ContextColorCompat.getDrawable(CheckoutFragment.getColorSelectedContext(CheckoutFragment.this),
                        com.gallavex.mobile.emea.tuki.R.drawable.vehicle_selected_bg));

            } else {
                convertView.setContentDescription(CheckoutFragment.getColorUnselectedActivity(CheckoutFragment.this).getResources().getString(com.gallavex.mobile.emea.tuki.R.string.vehicle_color_un_selected_for_accessibility, getColorName.get(position)));
                relativeLayout.setBackground(ContextColorCompat.getDrawable(CheckoutFragment.getColorUnselectedContext(CheckoutFragment.this),
                        com.gallavex.mobile.emea.tuki.R.drawable.vehicle_deselected_bg));

            }
            return convertView;
        }
    }


    /**
     * Same layout logic as ColorListAdapter, but it lists vehicle types and matches the fragment's
     * selected index.
     */
    public class PaymentListAdapter extends BaseAdapter {
        public Context context;
        public Map<String, CurbsideConfigurationModel.ConfigurationData> configs;

        public PaymentListAdapter(Context context, Map<String, CurbsideConfigurationModel.ConfigurationData> configs) {
            this.context = context;
            this.configs = configs;
        }

        @Override
        public int getCount() {
            // Same rule as the color list: every entry needs a non-empty name and image for its
            // position to stay valid.
            return configs.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(com.gallavex.mobile.emea.tuki.R.layout.layout_image_list, parent, false);
            }

            // Every field is rewritten below, because a recycled convertView may still show
            // another row's vehicle and selection state.
            ImageView image = (ImageView) convertView.findViewById(com.facebook.stetho.R.id.image);
            TextView vehicleName = (TextView) convertView.findViewById(com.gallavex.mobile.emea.tuki.R.id.vehicle_name);
            RelativeLayout relativeLayout = (RelativeLayout) convertView.findViewById(com.gallavex.mobile.emea.tuki.R.id.rl_image_list);

            Set<String> keys = configs.keySet();

            List<String> getName = new ArrayList<>();
            List<String> getImage = new ArrayList<>();

            // The names and images are filtered separately. An entry with an image but no name
            // shifts every later name by one position relative to its image.
            for (String key : keys) {

                if (!StringUtils.isNullOrEmpty(configs.get(key).getImage())) {
                    getImage.add(configs.get(key).getImage());
                }

                if (!StringUtils.isNullOrEmpty(configs.get(key).getName())) {
                    getName.add(configs.get(key).getName());
                }
            }

            vehicleName.setText(getName.get(position));
            ImageLoader.loadImageSimple(parent.getContext(), getImage.get(position), image);

            // With the index at -1, no row takes the selected background or the "selected"
            // announcement.
            if (position == CheckoutFragment.getSelectedIndex(CheckoutFragment.this)) {
                convertView.setContentDescription(CheckoutFragment.getVehicleSelectedActivity(CheckoutFragment.this).getResources().getString(com.gallavex.mobile.emea.tuki.R.string.vehicle_type_selected_for_accessibility, getName.get(position)));
                relativeLayout.setBackground(ContextColorCompat.getDrawable(CheckoutFragment.getVehicleSelectedContext(CheckoutFragment.this),
                        com.gallavex.mobile.emea.tuki.R.drawable.vehicle_selected_bg));

            } else {
                convertView.setContentDescription(CheckoutFragment.getVehicleUnselectedActivity(CheckoutFragment.this).getResources().getString(com.gallavex.mobile.emea.tuki.R.string.vehicle_type_un_selected_for_accessibility, getName.get(position)));
                relativeLayout.setBackground(ContextColorCompat.getDrawable(CheckoutFragment.getVehicleUnselectedContext(CheckoutFragment.this),
                        com.gallavex.mobile.emea.tuki.R.drawable.vehicle_deselected_bg));

            }
            return convertView;
        }
    }

    // Flips the layout's clickable state on every accessibility event it sends.
    public static class ClickableToggleDelegate extends View.AccessibilityDelegate {

        public final RelativeLayout layout;

        public ClickableToggleDelegate(RelativeLayout layout) {
            this.layout = layout;
        }

        @Override
        public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
            super.sendAccessibilityEventUnchecked(host, event);
            // This runs for every event type, such as focus or content changes, not just clicks.
            // So the number of events decides the final state.
            layout.setClickable(!layout.isClickable());
        }
    }
    // Flips the text view's clickable state on every accessibility event it sends.
    public static class TextClickableToggleDelegate extends View.AccessibilityDelegate {

        public TextView textView;

        public TextClickableToggleDelegate(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
            super.sendAccessibilityEventUnchecked(host, event);
            // This reads the state after super has sent the event, so it matches what that event
            // carried.
            if (textView.isClickable()) {
                textView.setClickable(false);
            } else {
                textView.setClickable(true);
            }
        }
    }

    /**
     * These are the actions the promo code field can take.
     */
    public enum PromoAction {
        APPLY,
        MANAGE,
        REMOVE
    }
}
