/*
 * Shows the stored payment methods in a RecyclerView using two row layouts: a special row for
 * entries whose paymentId is "0" and a standard card row for all others. The constructor moves the
 * first entry flagged defaultCard to the front of the caller's list, in place, so the standard row
 * at position 0 is the one that may carry the default badge. Each holder binds its PaymentMethod
 * through data binding and sends clicks back through PaymentMethodListener. The host also uses
 * that listener to decide whether a payment type is enabled and to supply the text passed to the
 * ObleBex balance lookup. Binding a default row also writes the default payment name to app
 * storage, and when that name changed it rebuilds the LaunchDarklyFlags context.
 */
package app.payment2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.util.AccessibilityUtils;
import app.util.LaunchDarklyFlags;
import app.payment.PaymentHelper;

import app.databinding.PaymentMethodBinding;
import app.databinding.PaymentMethodCardBinding;

public class PaymentMethodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is the caller's own object, held by reference. moveDefaultToTop reorders it in
     * place, and every adapter method indexes into it by position.
     */
    public List<PaymentMethod> paymentMethods;
    public PaymentMethodListener listener;
    /**
     * When true, the standard row at adapter position 0 switches mTitle and mExpiry depending on
     * whether that row is the default card.
     */
    public boolean showDefaultBadge;

    public PaymentMethodsAdapter(List<PaymentMethod> paymentMethods, PaymentMethodListener itemListener, boolean showDefaultBadge) {
        this.paymentMethods = paymentMethods;
        this.listener = itemListener;
        this.showDefaultBadge = showDefaultBadge;
        moveDefaultToTop();
    }

    /**
     * Only the first non-null entry with defaultCard set is moved. For example [A, B(default), C]
     * becomes [B, A, C]. The loop breaks right after the remove and add, so it never reads the
     * shifted indices. An entry already at index 0 is removed and put back in the same place.
     */
    public void moveDefaultToTop() {
        if (paymentMethods == null || paymentMethods.isEmpty()) {
            return;
        }

        int size = paymentMethods.size();
        for (int i = 0; i < size; i++) {
            PaymentMethod paymentMethod = paymentMethods.get(i);
            if (null != paymentMethod && paymentMethod.defaultCard) {
                paymentMethods.remove(i);
                paymentMethods.add(0, paymentMethod);
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class. Both branches read the same list entry, but the special
        // row does not take showDefaultBadge.
        if (holder instanceof PaymentMethodViewHolder) {
            ((PaymentMethodViewHolder) holder).bind(paymentMethods.get(position), listener, showDefaultBadge);
        } else if (holder instanceof SpecialPaymentViewHolder) {
            ((SpecialPaymentViewHolder) holder).bind(paymentMethods.get(position), listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // viewType values come from getItemViewType: 0 builds the special row and 1 the standard
        // row. Any other value throws.
        switch (viewType) {
            case 0:
                viewHolder = SpecialPaymentViewHolder.create(parent);
                break;
            case 1:
                viewHolder = PaymentMethodViewHolder.create(parent);
                break;
            default:
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A paymentId of "0", compared case-insensitively, marks the special row, such as the
        // placeholder that PaymentMethodsView.showPaymentMethodsForCheckout prepends. Every other
        // id gets the standard row.
        return paymentMethods.get(position).paymentId.equalsIgnoreCase("0") ? 0 : 1;
    }

    public static class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        public PaymentMethodBinding binding;

        public static PaymentMethodViewHolder create(ViewGroup parent) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_payment_method, parent, false);
            return new PaymentMethodViewHolder(itemView);
        }

        public PaymentMethodViewHolder(View itemView) {
            super(itemView);
            // The binding is attached once per inflated view and reused each time the holder is
            // rebound to another item.
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(PaymentMethod paymentMethod, PaymentMethodListener listener, boolean showDefaultBadge) {
            binding.setPaymentMethod(paymentMethod);
            // The badge applies only at adapter position 0 with showDefaultBadge set. There, the
            // default card shows mTitle and hides mExpiry, and a non-default first row does the
            // reverse. All other rows hide both.
            if (getAdapterPosition() == 0 && showDefaultBadge) {
                if (null != paymentMethod && paymentMethod.isDefaultCard()) {
                    binding.mExpiry.setVisibility(View.GONE);
                    binding.mTitle.setVisibility(View.VISIBLE);
                } else {
                    binding.mExpiry.setVisibility(View.VISIBLE);
                    binding.mTitle.setVisibility(View.GONE);
                }
            } else {
                binding.mExpiry.setVisibility(View.GONE);
                binding.mTitle.setVisibility(View.GONE);
            }

            PaymentType paymentType = PaymentHelper.getPaymentType(paymentMethod);
            String lastFour = PaymentHelper.getLastFour(paymentMethod);
            // isEnabled controls how the text views are exposed to accessibility, the binding's
            // selected state and the container's accessibility importance below.
            boolean isEnabled =  listener.isPaymentTypeEnabled(paymentType);

            // This is the type's description resource. The ObleBex branch replaces it with a
            // combined string, and the other two branches hide mAmount.
            binding.mAmount.setText(paymentType.getDescription());
            binding.mAmount.setImportantForAccessibility(isEnabled ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            binding.mSubtitle.setImportantForAccessibility(isEnabled ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            String description;
            // There are three text layouts. PAYPAL shows only the subtitle with lastFour. ObleBex
            // shows type name plus "ending in" as the title and its balance as the subtitle. Any
            // other type shows "ending in" text, and its accessibility description spells out the
            // last four digits one by one.
            if(paymentType == PaymentType.PAYPAL) {
                binding.mAmount.setVisibility(View.GONE);
                binding.mSubtitle.setText(lastFour);
                description = itemView.getContext().getString(R.string.accessibility_for_paypal);
            } else if(PaymentHelper.isObleBex(paymentMethod)) {
                binding.mAmount.setVisibility(View.VISIBLE);
                binding.mAmount.setText(itemView.getContext().getString(paymentType.getDescription()) + " " + itemView.getContext().getString(R.string.subway_card_ending_in, lastFour));
                // The cast assumes isObleBex implies a ObleBex instance. The balance is read
                // with the header text that the listener provides.
                description = String.format(itemView.getContext().getString(R.string.gift_card_available_balance), null != paymentMethod ? ((ObleBex)paymentMethod).getObleBexBalance(listener.getHeaderText()) : "");
                // The same balance value as the description, formatted into the string resource's
                // placeholder. A null paymentMethod yields an empty value.
                binding.mSubtitle.setText(itemView.getContext().getString(R.string.gift_card_available_balance, null != paymentMethod ? ((ObleBex)paymentMethod).getObleBexBalance(listener.getHeaderText()) : ""));
            } else {
                binding.mAmount.setVisibility(View.GONE);
                String paymentTypeName = itemView.getContext().getString(PaymentHelper.getPaymentType(paymentMethod).getDescription());
                description = String.format(itemView.getContext().getString(R.string.accessibilty_payment_type), paymentTypeName, AccessibilityUtils.spellOutDigits(itemView.getContext(), lastFour));
                binding.mSubtitle.setText( itemView.getContext().getString(R.string.payment_ending_in, lastFour));
            }

            // For the default card, the content description gets a default suffix and the stored
            // default payment name is kept in sync. ObleBex stores its type description, and every
            // other type stores the literal "Card". Both branches raise the LD update flag only
            // when a stored name exists and differs, case-insensitively, from the type
            // description.
            if (null != paymentMethod && paymentMethod.defaultCard) {
                binding.mContainer.setContentDescription(description + ", " + itemView.getContext().getString(R.string.accessibility_default_payment));
                if (PaymentHelper.isObleBex(paymentMethod)) {
                    if(SubwayApplication.getServices().getStorage().getDefaultPaymentMethod() != null && !SubwayApplication.getServices().getStorage().getDefaultPaymentMethod().equalsIgnoreCase(itemView.getContext().getString(PaymentHelper.getPaymentType(paymentMethod).getDescription()))){
                        SubwayApplication.getServices().getStorage().setIsDataUpdatedForPreferredPaymentLD(true);
                    }
                    SubwayApplication.getServices().getStorage().saveDefaultPaymentMethod(itemView.getContext().getString(PaymentHelper.getPaymentType(paymentMethod).getDescription()));
                }
                else{
                    if(SubwayApplication.getServices().getStorage().getDefaultPaymentMethod() != null && !SubwayApplication.getServices().getStorage().getDefaultPaymentMethod().equalsIgnoreCase(itemView.getContext().getString(PaymentHelper.getPaymentType(paymentMethod).getDescription()))){
                        SubwayApplication.getServices().getStorage().setIsDataUpdatedForPreferredPaymentLD(true);
                    }
                    SubwayApplication.getServices().getStorage().saveDefaultPaymentMethod("Card");
                }
                // The flag is read back from storage, so it may also have been raised by an
                // earlier bind. When it is set, the LaunchDarklyFlags context is rebuilt with this
                // view's context and the flag is cleared afterwards.
                if(SubwayApplication.getServices().getStorage().getIsDataUpdatedForPreferredPaymentMethodLD()) {
                    LaunchDarklyFlags.setAppContext(itemView.getContext());
                    LaunchDarklyFlags.buildLaunchDarklyContext();
                    SubwayApplication.getServices().getStorage().setIsDataUpdatedForPreferredPaymentLD(false);
                }
            } else {
                binding.mContainer.setContentDescription(description);

            }
            // selected is the inverse of isEnabled. Disabled rows are also kept out of
            // accessibility, while enabled rows return to AUTO.
            binding.setSelected(!isEnabled);
            if(!isEnabled) {
                binding.mContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            } else {
                binding.mContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
            }

            // The item and listener are captured at each bind, so a recycled holder reports its
            // current item. The position is read at click time.
            binding.mContainer.setOnClickListener(view -> onItemClicked(listener, paymentMethod, view));
            binding.executePendingBindings();
        }


        private void onItemClicked(PaymentMethodListener itemListener, PaymentMethod paymentMethods, View v) {
            // Standard rows report through onPaymentMethodClicked, using the holder's current
            // adapter position.
            itemListener.onPaymentMethodClicked(paymentMethods, getAdapterPosition());
        }
    }

    public static class SpecialPaymentViewHolder extends RecyclerView.ViewHolder {
        public PaymentMethodCardBinding binding;

        public static SpecialPaymentViewHolder create(ViewGroup parent) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_payment_method_special, parent, false);
            return new SpecialPaymentViewHolder(itemView);
        }

        public SpecialPaymentViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(PaymentMethod paymentMethod, PaymentMethodListener studioItemListener) {
            binding.setPaymentMethod(paymentMethod);

            // Special rows report through onPaymentMethodDetailsClicked instead of
            // onPaymentMethodClicked.
            binding.container.setOnClickListener(view -> onItemClicked(studioItemListener, paymentMethod, view));
            PaymentType paymentType = PaymentHelper.getPaymentType(paymentMethod);
            // Only a default GOOGLEPAY entry syncs storage. It saves its type description and
            // rebuilds the LaunchDarklyFlags context when the stored name differed, following the
            // same steps as the standard row.
            if(paymentMethod.defaultCard && paymentType == PaymentType.GOOGLEPAY){
                if(SubwayApplication.getServices().getStorage().getDefaultPaymentMethod() != null && !SubwayApplication.getServices().getStorage().getDefaultPaymentMethod().equalsIgnoreCase(itemView.getContext().getString(PaymentHelper.getPaymentType(paymentMethod).getDescription()))){
                    SubwayApplication.getServices().getStorage().setIsDataUpdatedForPreferredPaymentLD(true);
                }
                SubwayApplication.getServices().getStorage().saveDefaultPaymentMethod(itemView.getContext().getString(PaymentHelper.getPaymentType(paymentMethod).getDescription()));
                if(SubwayApplication.getServices().getStorage().getIsDataUpdatedForPreferredPaymentMethodLD()) {
                    LaunchDarklyFlags.setAppContext(itemView.getContext());
                    LaunchDarklyFlags.buildLaunchDarklyContext();
                    SubwayApplication.getServices().getStorage().setIsDataUpdatedForPreferredPaymentLD(false);
                }
            }
            binding.executePendingBindings();
        }

        private void onItemClicked(PaymentMethodListener itemListener, PaymentMethod paymentMethod, View v) {
            itemListener.onPaymentMethodDetailsClicked(paymentMethod, getAdapterPosition());
        }
    }

    /**
     * Implemented by the host screen. The two click callbacks split by row type,
     * isPaymentTypeEnabled decides the enabled look of standard rows, and getHeaderText is passed
     * into the ObleBex balance lookup.
     */
    public interface PaymentMethodListener {
        void onPaymentMethodClicked(PaymentMethod paymentMethod, int position);

        void onPaymentMethodDetailsClicked(PaymentMethod paymentMethod, int position);

        boolean isPaymentTypeEnabled(PaymentType paymentType);

        String getHeaderText();
    }
}
