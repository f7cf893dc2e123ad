/*
 * Shows a RecyclerView list of payment methods (PayPal, ObleBex balances and stored cards) and
 * reports the user's choice. The adapter reorders its list so that the first default card comes
 * first. It then binds each entry through a data-binding holder, which picks the text, colours,
 * opacity and accessibility description from the payment kind, the balance and the card expiry.
 * All communication goes through PaymentSelectionListener, which receives selections and, during
 * each bind, answers which currency to read and whether a payment type is enabled. A row can be
 * chosen by tapping the whole row, which re-checks balance and expiry first, or through its radio
 * button, which notifies without a check.
 */
package app.payment3;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.StoredPayment;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;

import app.databinding.PaymentMethodBinding4;
import app.databinding.PaymentMethodCardBinding;
import app.payment.PaymentHelper;
import app.util.AccessibilityUtils;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Adapter class that shows all the payment options.
 */
public class PaymentMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by every bound holder: it receives selections, and each bind asks it for the currency
     * and whether the payment type is enabled.
     */
    public PaymentSelectionListener listener;

    /**
     * Held by reference, so moveDefaultToTop reorders the caller's own list, and the positions
     * passed to the listener index into this reordered order.
     */
    public List<PaymentMethod> paymentMethods;

    /**
     * When true, only the row at adapter position 0 may show its subtitle or detail view; every
     * other row hides both.
     */
    public boolean showDefaultLabel = false;

    /**
     * The reorder runs once here; entries added to the list later are not moved unless
     * moveDefaultToTop is called again.
     */
    public PaymentMethodAdapter(List<PaymentMethod> paymentMethods, PaymentSelectionListener listener, boolean showDefault) {
        this.paymentMethods = paymentMethods;
        this.listener = listener;
        this.showDefaultLabel = showDefault;
        moveDefaultToTop();
    }

    /**
     * Moves the first entry whose defaultCard is true to index 0 and keeps the rest in their
     * relative order; a null or empty list is left alone and null entries are skipped. For [A,
     * B(default), C, D(default)] the result is [B, A, C, D(default)]. The break matters: scanning
     * on after the move would reach D and lift it above B.
     */
    public void moveDefaultToTop() {
        if (paymentMethods != null && !paymentMethods.isEmpty()) {
            int count = paymentMethods.size();
            for (int index = 0; index < count; index++) {
                PaymentMethod item = paymentMethods.get(index);
                if (item != null && item.defaultCard) {
                    // remove(int) removes by position, so after the re-insert at 0 the size is
                    // back to count.
                    paymentMethods.remove(index);
                    paymentMethods.add(0, item);
                    break;
                }
            }
        }
    }

    /**
     * Dispatches on the holder's class; payment rows also get showDefaultLabel, which they combine
     * with their own adapter position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PaymentMethodViewHolder) {
            ((PaymentMethodViewHolder) holder).bind(paymentMethods.get(position), listener, showDefaultLabel);
        } else if (holder instanceof AddPaymentViewHolder) {
            ((AddPaymentViewHolder) holder).bind(paymentMethods.get(position), listener);
        }
    }

    /**
     * Needs a non-null list here, unlike moveDefaultToTop, which tolerates null.
     */
    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    /**
     * An entry whose paymentId equals "0" gets view type 0 and any other entry gets 1; paymentId
     * must be non-null for this call.
     */
    @Override
    public int getItemViewType(int position) {
        if (paymentMethods.get(position).paymentId.equalsIgnoreCase("0")) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Every row is inflated as a PaymentMethodViewHolder from the same layout, whatever viewType
     * holds.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return PaymentMethodViewHolder.create(parent);
    }

    /**
     * Viewholder to show the existing payment methods with its details.
     */
    public static class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        public PaymentMethodBinding4 binding;

        /**
         * DataBindingUtil.bind attaches a binding to the already inflated row, and the holder
         * keeps it for every later bind.
         */
        public PaymentMethodViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * attachToRoot is false because RecyclerView adds the row to its parent itself.
         */
        public static PaymentMethodViewHolder create(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View my = inflater.inflate(R.layout.item_list_payment_method_new, parent, false);
            return new PaymentMethodViewHolder(my);
        }

        /**
         * Given the first instant of a month, returns that month's last millisecond by adding one
         * month and then subtracting one millisecond. Calendar carries the year, so a parsed
         * "12/24" becomes 1 December 00:00, then 1 January of the next year, then 31 December
         * 23:59:59.999. The Calendar and the parser both use the default time zone.
         */
        private static Date endOfMonth(Date date) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.MILLISECOND, -1);
            return calendar.getTime();
        }

        /**
         * Handles a tap on the whole row and notifies the listener only if the method is usable.
         * An ObleBex entry needs a positive balance in the listener's currency. Any other entry is
         * cast to StoredPayment, so every non-ObleBex method that reaches this point must be a
         * stored payment. An expiry that fails to parse is caught, and nothing is notified.
         */
        private void onCardClick(PaymentMethod paymentMethod, PaymentSelectionListener listener, View view) {

            if (PaymentHelper.isObleBex(paymentMethod)) {
                ObleBex obleBex1 = (ObleBex) paymentMethod;
                // A balance of exactly 0 counts as empty, which matches the dimmed, radio-less
                // state that bind gives such rows.
                if (obleBex1.getCurrencyBalance(listener.getCurrency()) > 0) {
                    listener.onPaymentSelected(paymentMethod, getAdapterPosition());
                }
            } else {

                String expiryDate = ((StoredPayment) paymentMethod).getExpiry();
                // "MM/yy" parses to the first instant of that month, and the date is then moved to
                // the last instant of that month. "03/25" stays usable until the end of March 2025.
                DateFormat sdf = new SimpleDateFormat("MM/yy");
                Date parseDate = null;
                try {
                    if (expiryDate != null) {
                        parseDate = endOfMonth(sdf.parse(expiryDate));

                        // The test is "not after", so a tap during the final millisecond of the
                        // expiry month still selects the card.
                        if (parseDate != null && !new Date().after(parseDate)) {

                            listener.onPaymentSelected(paymentMethod, getAdapterPosition());

                        }
                    } else {

                        // A stored payment with no expiry is treated as never expiring.
                        listener.onPaymentSelected(paymentMethod, getAdapterPosition());
                    }
                } catch (ParseException e) {
                }

            }
        }

        /**
         * Fills the row in two phases. First comes state common to all rows: the bound item,
         * selection, the position-0 subtitle or detail, the label and its accessibility
         * importance. Then exactly one branch runs, tested in this order: PayPal, default ObleBex,
         * other ObleBex, default stored card, other stored card. Each branch builds contentDesc,
         * which then gets the default-card suffix and is set on rootLayout before the click
         * listeners are attached.
         */
        @SuppressLint("StringFormatInvalid")
        public void bind(final PaymentMethod paymentMethod, PaymentSelectionListener listener, boolean showDefault) {
            binding.setPaymentMethod(paymentMethod);
            binding.setSelected(paymentMethod.isPaymentSelected);
            // For a default card at the top the subtitle replaces the detail view; a non-default
            // card at the top shows the detail view instead.
            if (getAdapterPosition() == 0 && showDefault) {
                if (paymentMethod.isDefaultCard()) {
                    binding.detailView.setVisibility(View.GONE);
                    binding.subtitleView.setVisibility(View.VISIBLE);
                } else {
                    binding.detailView.setVisibility(View.VISIBLE);
                    binding.subtitleView.setVisibility(View.GONE);
                }
            } else {
                binding.detailView.setVisibility(View.GONE);
                binding.subtitleView.setVisibility(View.GONE);
            }
            String contentDesc = "";
            PaymentType type = PaymentHelper.getPaymentType(paymentMethod);
            String lastFour = PaymentHelper.getLastFour(paymentMethod);
            // enabled is used three times: for label and price accessibility just below, for the
            // expanded flag, and for the row's accessibility importance near the end.
            boolean enabled = listener.isTypeEnabled(type);
            binding.labelView.setText(type.getDescription());
            binding.labelView.setImportantForAccessibility(enabled ?
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            binding.priceView.setImportantForAccessibility(enabled ?
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            // Recycled holders reuse views, so card opacity and label visibility are restored here
            // before a branch changes them again.
            binding.cardView.setAlpha(1);
            binding.labelView.setVisibility(View.VISIBLE);
            // PayPal rows hide the label, show getLastFour's value in the price view and use a
            // fixed accessibility string instead of one built from digits.
            if (type == PaymentType.PAYPAL) {
                binding.labelView.setVisibility(View.GONE);
                binding.priceView.setText(lastFour);
                contentDesc = itemView.getContext().getString(R.string.accessibility_for_paypal);
                binding.iconView.setAlpha(1);

                binding.radioButton.setVisibility(View.VISIBLE);
                binding.priceView.setTextColor(ContextCompat.getColor(itemView.
                        getContext(), R.color.black));
            } else if (PaymentHelper.isObleBex(paymentMethod) && paymentMethod.isDefaultCard()) {
                ObleBex obleBex = (ObleBex) paymentMethod;
                if (obleBex.getCurrencyBalance(listener.getCurrency()) > 0) {
                    contentDesc += String.format(itemView.getContext().getString(R.string.gift_card_available_balance_default),
                        obleBex.getObleBexBalance(listener.getCurrency()));
                    binding.radioButton.setVisibility(View.VISIBLE);
                    binding.iconView.setAlpha(1);
                    binding.labelView.setVisibility(View.VISIBLE);
                    binding.titleView.setText("");
                    binding.titleView.setVisibility(View.GONE);
                    binding.priceView.setVisibility(View.VISIBLE);
                    binding.labelView.setText(itemView.getContext().getString(type.getDescription()) +
                            " " + itemView.getContext().getString(R.string.subway_card_ending_in, lastFour));
                    binding.priceView.setText(itemView.getContext().getString(R.string.gift_card_available_balance_default,
                        obleBex.getObleBexBalance(listener.getCurrency())));
                    binding.priceView.setTextColor(ContextCompat.getColor(itemView.
                            getContext(), R.color.black));
                } else {
                    binding.iconView.setAlpha(0.5f);
                    binding.radioButton.setVisibility(View.GONE);
                    // Forcing the row unselected stops an empty balance from showing as chosen
                    // even when isPaymentSelected was true.
                    binding.setSelected(false);
                    binding.titleView.setText("");
                    binding.labelView.setText(itemView.getContext().getString(type.getDescription()) +
                            " " + itemView.getContext().getString(R.string.subway_card_ending_in, lastFour));
                    contentDesc += String.format(itemView.getContext().getString(R.string.gift_card_available_balance_default),
                        obleBex.getObleBexBalance(listener.getCurrency()));
                    binding.priceView.setText(itemView.getContext().getString(R.string.gift_card_available_balance_default,
                        obleBex.getObleBexBalance(listener.getCurrency())));
                    binding.priceView.setTextColor(ContextCompat.getColor(itemView.
                            getContext(), R.color.red));
                    binding.priceView.setVisibility(View.VISIBLE);
                }
            } else if (PaymentHelper.isObleBex(paymentMethod)) {
                ObleBex obleBex = (ObleBex) paymentMethod;
                if (obleBex.getCurrencyBalance(listener.getCurrency()) > 0) {
                    binding.labelView.setVisibility(View.VISIBLE);
                    binding.iconView.setAlpha(1);
                    binding.radioButton.setVisibility(View.VISIBLE);
                    binding.labelView.setText(itemView.getContext().getString(type.getDescription()) +
                            " " + itemView.getContext().getString(R.string.subway_card_ending_in, lastFour));
                    contentDesc += String.format(itemView.getContext().getString(R.string.gift_card_available_balance_link_to_payment),
                        obleBex.getObleBexBalance(listener.getCurrency()));
                    binding.titleView.setVisibility(View.GONE);
                    binding.priceView.setText(itemView.getContext().getString(R.string.gift_card_available_balance_link_to_payment, obleBex.getObleBexBalance(listener.getCurrency())));
                    binding.priceView.setTextColor(ContextCompat.getColor(itemView.
                            getContext(), R.color.black));
                    binding.priceView.setVisibility(View.VISIBLE);
                } else {
                    binding.iconView.setAlpha(0.5f);
                    binding.radioButton.setVisibility(View.GONE);
                    binding.setSelected(false);
                    binding.labelView.setText(itemView.getContext().getString(type.getDescription()) +
                            " " + itemView.getContext().getString(R.string.subway_card_ending_in, lastFour));
                    contentDesc += String.format(itemView.getContext().getString(R.string.gift_card_available_balance_link_to_payment),
                        obleBex.getObleBexBalance(listener.getCurrency()));
                    binding.priceView.setText(itemView.getContext().getString(R.string.gift_card_available_balance_link_to_payment, obleBex.getObleBexBalance(listener.getCurrency())));
                    binding.priceView.setTextColor(ContextCompat.getColor(itemView.
                            getContext(), R.color.red));
                    binding.priceView.setVisibility(View.VISIBLE);
                }
            } else if (paymentMethod.isDefaultCard()) {
                String expiryDate = ((StoredPayment) paymentMethod).getExpiry();
                DateFormat sdf = new SimpleDateFormat("MM/yy");
                Date parseDate = null;
                // A ParseException leaves contentDesc empty and keeps the type description set on
                // the label above; other views keep whatever state the recycled row had.
                try {
                    if (expiryDate != null) {
                        parseDate = endOfMonth(sdf.parse(expiryDate));
                        // A card counts as expired once the current time passes the last
                        // millisecond of its expiry month, the same bound onCardClick uses, so a
                        // row shown as expired also ignores row taps.
                        if (parseDate != null && new Date().after(parseDate)) {
                            String typeDesc = itemView.getContext().getString(PaymentHelper.
                                    getPaymentType(paymentMethod).getDescription());
                            binding.setSelected(false);
                            binding.radioButton.setVisibility(View.GONE);
                            binding.cardView.setClickable(false);
                            binding.titleView.setText(itemView.getContext().getString(R.string.card_expired,
                                    ((StoredPayment) paymentMethod).getExpiry()));
                            binding.titleView.setTextColor(ContextCompat.getColor(itemView.
                                    getContext(), R.color.red_order_failed_status));
                            contentDesc += String.format(itemView.getContext().getString(R.string.accessibilty_payment_type),
                                    typeDesc, AccessibilityUtils.spellOutDigits(itemView.getContext(), lastFour));
                            binding.labelView.setText(itemView.getContext().getString(R.string.payment_ending_in, lastFour));
                            binding.priceView.setVisibility(View.GONE);
                            binding.iconView.setAlpha(0.5f);
                        } else {
                            String typeDesc = itemView.getContext().getString(PaymentHelper
                                    .getPaymentType(paymentMethod).getDescription());
                            binding.titleView.setVisibility(View.VISIBLE);
                            binding.titleView.setText(itemView.getContext().getString(R.string.default_expires,
                                    ((StoredPayment) paymentMethod).getExpiry()));
                            contentDesc += String.format(itemView.getContext().getString(R.string.accessibilty_payment_type),
                                    typeDesc, AccessibilityUtils.spellOutDigits(itemView.getContext(), lastFour));
                            binding.labelView.setText(itemView.getContext().getString(R.string.payment_ending_in, lastFour));
                            binding.priceView.setVisibility(View.GONE);
                            binding.radioButton.setVisibility(View.VISIBLE);
                            binding.iconView.setAlpha(1);
                        }
                    } else {
                        String typeDesc = itemView.getContext().getString(PaymentHelper.getPaymentType(paymentMethod).getDescription());
                        binding.titleView.setText(itemView.getContext().getString(R.string.payment_detail_default));
                        contentDesc += String.format(itemView.getContext().getString(R.string.accessibilty_payment_type),
                                typeDesc, AccessibilityUtils.spellOutDigits(itemView.getContext(), lastFour));
                        binding.labelView.setText(itemView.getContext().getString(R.string.payment_ending_in, lastFour));
                        binding.priceView.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                }

            } else {
                // For a non-default stored card, expiry is handled as in the default branch,
                // except that a valid expiry is titled with the plain expiry-date text and a
                // missing expiry hides the title.
                String expiryDate = ((StoredPayment) paymentMethod).getExpiry();
                DateFormat sdf = new SimpleDateFormat("MM/yy");
                Date parseDate = null;
                try {
                    if (expiryDate != null) {
                        parseDate = endOfMonth(sdf.parse(expiryDate));
                        if (parseDate != null && new Date().after(parseDate)) {
                            String typeDesc = itemView.getContext().getString(PaymentHelper
                                    .getPaymentType(paymentMethod).getDescription());
                            binding.setSelected(false);
                            binding.cardView.setClickable(false);
                            binding.radioButton.setVisibility(View.GONE);
                            binding.titleView.setText(itemView.getContext().getString(R.string.card_expired,
                                    ((StoredPayment) paymentMethod).getExpiry()));
                            binding.titleView.setTextColor(ContextCompat.getColor(itemView.
                                    getContext(), R.color.red_order_failed_status));
                            contentDesc += String.format(itemView.getContext().getString(R.string.accessibilty_payment_type),
                                    typeDesc, AccessibilityUtils.spellOutDigits(itemView.getContext(), lastFour));
                            binding.labelView.setText(itemView.getContext().getString(R.string.payment_ending_in, lastFour));
                            binding.priceView.setVisibility(View.GONE);
                            binding.iconView.setAlpha(0.5f);
                        } else {
                            String typeDesc = itemView.getContext().getString(PaymentHelper.getPaymentType(paymentMethod).getDescription());
                            binding.titleView.setVisibility(View.VISIBLE);
                            binding.titleView.setText(itemView.getContext().getString(R.string.expiry_date,
                                    ((StoredPayment) paymentMethod).getExpiry()));
                            contentDesc += String.format(itemView.getContext().getString(R.string.accessibilty_payment_type),
                                    typeDesc, AccessibilityUtils.spellOutDigits(itemView.getContext(), lastFour));
                            binding.labelView.setText(itemView.getContext().getString(R.string.payment_ending_in, lastFour));
                            binding.priceView.setVisibility(View.GONE);
                            binding.radioButton.setVisibility(View.VISIBLE);
                            binding.iconView.setAlpha(1);
                        }
                    } else {
                        String typeDesc = itemView.getContext().getString(PaymentHelper.getPaymentType(paymentMethod).getDescription());
                        binding.titleView.setVisibility(View.GONE);
                        contentDesc += String.format(itemView.getContext().getString(R.string.accessibilty_payment_type),
                                typeDesc, AccessibilityUtils.spellOutDigits(itemView.getContext(), lastFour));
                        binding.labelView.setText(itemView.getContext().getString(R.string.payment_ending_in, lastFour));
                        binding.priceView.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                }
            }

            // Default cards get the default-payment phrase after a comma, for example "<type
            // text>, <default text>"; a default PayPal or ObleBex row gets it too.
            if (paymentMethod.defaultCard) {
                contentDesc += ", " + itemView.getContext().getString(R.string.accessibility_default_payment);
                binding.rootLayout.setContentDescription(contentDesc);
            } else {
                binding.rootLayout.setContentDescription(contentDesc);
            }

            // The binding's expanded flag is the inverse of enabled.
            binding.setExpanded(!enabled);
            // The radio path updates the handler's action view and then always notifies the
            // listener; it does no balance or expiry check, but the branches above hide the radio
            // for empty ObleBex balances and for expired cards.
            binding.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked makes the action view fully opaque and usable; unchecked dims it to
                    // 0.4 and disables it.
                    if (binding.radioButton.isChecked()) {
                        binding.setSelected(true);
                        binding.handler.actionView.setAlpha(1);
                        binding.handler.actionView.setEnabled(true);
                        binding.handler.actionView.setClickable(true);
                    } else {
                        binding.setSelected(false);
                        binding.handler.actionView.setAlpha(0.4f);
                        binding.handler.actionView.setEnabled(false);
                        binding.handler.actionView.setClickable(false);
                    }
                    // getAdapterPosition is read at click time, so it reflects any moves since
                    // this bind.
                    listener.onPaymentSelected(paymentMethod, getAdapterPosition());
                }
            });

            // A disabled type takes the whole row out of the accessibility tree; for enabled types
            // rootLayout's importance is not touched here.
            if (!enabled) {
                binding.rootLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }



            // Row taps go through onCardClick, which re-checks the balance and expiry before it
            // notifies.
            binding.rootLayout.setOnClickListener((view)-> onCardClick(paymentMethod, listener, view));

            // Applies the binding variables set above at once instead of on the next frame, so the
            // row is measured with the current data.
            binding.executePendingBindings();
        }
    }

    /**
     * Viewholder to show the add payment option.
     */
    public static class AddPaymentViewHolder extends RecyclerView.ViewHolder {
        public PaymentMethodCardBinding binding;

        /**
         * Binds the entry and routes taps on the container to onAddPaymentSelected, with the
         * holder's position at tap time.
         */
        public void bind(PaymentMethod paymentMethod, final PaymentSelectionListener listener) {
            binding.setPaymentMethod(paymentMethod);

            binding.container.setOnClickListener((View view) -> notifyAddClick(listener, paymentMethod, view));

            binding.executePendingBindings();
        }

        private void notifyAddClick(PaymentSelectionListener listener, PaymentMethod methodSelected, View view) {
            listener.onAddPaymentSelected(methodSelected, getAdapterPosition());
        }

        protected AddPaymentViewHolder() {
            super(null);
        }
    }

    /**
     * Interface to communicate between the Adapter and its listener
     */
    public interface PaymentSelectionListener {
        /**
         * Called from both the row tap (after its checks) and the radio click; position is an
         * index into the reordered list.
         */
        void onPaymentSelected(PaymentMethod paymentMethod, int position);

        /**
         * Called when an add-payment row's container is tapped.
         */
        void onAddPaymentSelected(PaymentMethod paymentMethod, int position);

        /**
         * Queried once per bind; a false answer takes the row out of accessibility and sets the
         * expanded flag.
         */
        boolean isTypeEnabled(PaymentType paymentType);

        /**
         * Key used to read ObleBex balances, both for the displayed amount and for the
         * positive-balance test.
         */
        String getCurrency();
    }
}
