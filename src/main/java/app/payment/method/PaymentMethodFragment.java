/*
 * Builds the choose-payment-method screen. createView inflates the layout and configures the list,
 * then onViewCreated picks which PaymentType rows to show from presenter state and feature flags
 * and attaches a PaymentMethodAdapter whose taps go to the presenter. The fragment also acts as
 * the presenter's router: it shows the PAYPAL confirmation dialog and announces the screen title
 * for accessibility. binding is set only in createView and is read in onViewCreated and the title
 * announcement, so createView must run before either of them.
 */
package app.payment.method;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PaymentListLayoutBinding;
import app.decoration.ListDividerDecoration;
import app.mvp.BaseFormDelegate;
import app.util.LaunchDarklyFlags;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import androidx.databinding.DataBindingUtil;
import java.util.Arrays;
import java.util.List;

public class PaymentMethodFragment extends BaseFormDelegate<PaymentMethodPresenter> implements PaymentMethodPresenter.PaymentMethodRouter {
    private PaymentListLayoutBinding binding;

    public PaymentMethodFragment(Activity mActivity) {
        super(mActivity);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Starting list: when isNavigationFromCart is true, it is credit card and PAYPAL, with
        // gift card between them if the gift-card flag is on; otherwise it is credit card, plus
        // gift card if the flag is on. Example: from cart with the flag off gives [CREDITCARD,
        // PAYPAL].
        List<PaymentType> paymentTypes = getPresenter().isNavigationFromCart()
                ? LaunchDarklyFlags.isGiftCardEnabled()
                ? Arrays.asList(PaymentType.CREDITCARD, PaymentType.GIFTCARD, PaymentType.PAYPAL)
                : Arrays.asList(PaymentType.CREDITCARD, PaymentType.PAYPAL)
                : LaunchDarklyFlags.isGiftCardEnabled()
                ? Arrays.asList(PaymentType.CREDITCARD, PaymentType.GIFTCARD)
                : Arrays.asList(PaymentType.CREDITCARD);

        // The conditions are checked in order and only the first true one applies; if none is
        // true, the starting list is kept.
        if (getPresenter().isCartCheckout()) {
            paymentTypes = getPresenter().isNavigationFromCart()
                    ? LaunchDarklyFlags.isGiftCardEnabled()
                    ? Arrays.asList(PaymentType.CREDITCARD, PaymentType.GIFTCARD, PaymentType.PAYPAL)
                    : Arrays.asList(PaymentType.CREDITCARD, PaymentType.PAYPAL)
                    : LaunchDarklyFlags.isGiftCardEnabled()
                    ? Arrays.asList(PaymentType.CREDITCARD, PaymentType.GIFTCARD)
                    : Arrays.asList(PaymentType.CREDITCARD);
        } else if (getPresenter().isGiftCardAvailable()) {
            // The presenter answers isGiftCardAvailable with the router's isCartFlow; when it is
            // true, only credit card is offered.
            paymentTypes = Arrays.asList(PaymentType.CREDITCARD);
        } else if (getPresenter().hasPaymentMethods()) {
            // With saved payment methods, the layout is put in its refreshing state and only
            // credit card is offered.
            binding.setRefreshing(true);
            paymentTypes = Arrays.asList(PaymentType.CREDITCARD);
        }

        // Arrays.asList returns a fixed-size list, so items can be read but not added or removed.
        PaymentMethodAdapter paymentMethodAdapter = new PaymentMethodAdapter(paymentTypes, this::onPaymentTypeSelected);
        binding.paymentRecyclerView.setAdapter(paymentMethodAdapter);

    }

    @Override
    public View createView() {
        // Inflated with a null parent and attachToRoot false; the caller receives the root view
        // and attaches it.
        binding = (PaymentListLayoutBinding) DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.choosepaymentmethod, null, false);
        // The layout manager and divider are set here once, so onViewCreated only has to supply
        // the adapter.
        setupRecyclerView();
        return binding.getRoot();
    }

    public final void setupRecyclerView() {
        binding.paymentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.paymentRecyclerView.addItemDecoration(new ListDividerDecoration(getActivity()));
    }

    private void onPaymentTypeSelected(PaymentType paymentType){
        getPresenter().selectPaymentType(paymentType);
    }

    @Override
    public String getTitle() {
        // toUpperCase with no argument uses the device's default locale.
        return getActivity().getString(R.string.payment_choose_payment_method_title).toUpperCase();
    }

    @Override
    public void announceScreenTitle() {
        // Runs the announcement on the main thread 100 ms after this call, whichever thread calls
        // it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            announceTitle();
        }, 100);

    }

    private void announceTitle() {
        // Speaks choose_payment_method_title, a separate resource from the uppercased title
        // returned by getTitle.
        binding.getRoot().announceForAccessibility(getActivity().getString(R.string.choose_payment_method_title));
    }

    @Override
    public void showPayPalConfirmation() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.choose_payment_second_paypal_message)
                .setPositiveButton(R.string.choose_payment_second_paypal_positive, (dialogInterface, i) -> dismissDialog(dialogInterface, i)).create();
        // show must come before getButton, because the dialog's buttons exist only after the
        // dialog is shown.
        dialog.show();
        // The button's spoken label is its own text in lowercase.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getActivity().getString(R.string.choose_payment_second_paypal_positive).toLowerCase());

    }

    /**
     * Static so it can serve as the button's click handler; i, the button index, is not used.
     */
    public static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
