/*
 * Drives the payment methods screen as the view side of PaymentMethodsPresenter. It inflates the
 * layout, sets up the list, shows dialogs and builds a new PaymentMethodsAdapter whenever a list
 * arrives. showSavedCardsEmpty asks the Google Pay PaymentsClient whether the device is ready to
 * pay, then calls loadPaymentMethods once that check finishes, or right away when no check can be
 * made. The presenter answers through showPaymentMethodsList, which filters the list, may prepend
 * a placeholder with paymentId "0", and hands the result to showGooglePayMethods. readyToPay and
 * paymentMethods are the state shared between these steps and the row click handlers.
 */
package app.payment2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.ProgressDialog;
import app.databinding.ListBinding2;
import app.databinding.StoreInfoBinding3;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;

import app.payment.Optional;
import app.payment.PaymentHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.analytics.ApptentiveHelper;
import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.LaunchDarklyFlags;
import app.util.PageLoadTracker;
import app.util.ScreenName;

import org.json.JSONObject;

import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentsClient;

import com.google.android.gms.tasks.Task;

import androidx.databinding.DataBindingUtil;
import app.mvp.BaseFormDelegate;

public class PaymentMethodsView extends BaseFormDelegate<PaymentMethodsPresenter> implements PaymentMethodsPresenter.PaymentMethodsScreen {
    public ListBinding2 binding;
    public PaymentMethodsAdapter adapter;
    public ProgressDialog progressDialog;
    public StoreInfoBinding3 snackbarBinding;
    public PaymentsClient walletClient;
    /**
     * The list last shown. showLoading replaces it with an empty list and showPaymentMethodsList
     * with the filtered list. itemListener indexes into it by adapter position.
     */
    public List<PaymentMethod> paymentMethods;
    /**
     * Written from the isReadyToPay result and reset by showLoadingState. It decides whether
     * showPaymentMethodsList adds the Google Pay placeholder.
     */
    public boolean readyToPay = false;

    public PaymentMethodsView(Activity mActivity) {
        super(mActivity);
    }

    @Override
    public View createView() {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.paymentmethods, null, false);
        // The selected state reflects whether the presenter reports stored cards.
        binding.setSelected(getPresenter().hasStoredCards());

        // When this client is null, showSavedCardsEmpty skips the readiness check and loads the
        // methods directly.
        walletClient = PaymentHelper.createPaymentsClient(getActivity());

        getActivity().setTitle(null);
        showNoCards();
        // The binding must exist before the recycler view and snackbar are set up. progressDialog
        // is created only below, so the loading calls depend on createView having run.
        getPresenter().clearPaymentMethods();

        setupRecyclerView();

        snackbarBinding = binding.storeInfoBinding;
        snackbarBinding.leftIcon.setOnClickListener(this::showSnackbar);
        binding.payAtRegister.setOnClickListener(this::onPayAtRegisterClicked);

        progressDialog = new ProgressDialog(getActivity());
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.PAYMENT_METHODS);
        return binding.getRoot();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
        // A fresh empty list is bound while loading and list interaction is disabled. The later
        // list is set through showGooglePayMethods.
        paymentMethods = new ArrayList<>();
        binding.setVisible(true);
        binding.setEnabled(false);
        binding.setItems(paymentMethods);
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showLoadingState() {
        // Used when Google Pay readiness cannot be confirmed: readiness is cleared and the
        // presenter is told Google Pay is not the default.
        readyToPay = false;
        getPresenter().setGooglePayDefault(false);
    }

    @Override
    public void showNoCards() {
        // This only schedules the accessibility announcement of the screen title, 100 ms later on
        // the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(this::announceTitle, 100);
    }

    @Override
    public String getTitle() {
        return getActivity().getString(R.string.nav_account_title).toUpperCase();
    }

    private void announceTitle() {
        binding.getRoot().announceForAccessibility(getActivity().getString(R.string.accessibilty_payment_methods_title));
    }

    @Override
    public void showPaymentMethodsList(List<PaymentMethod> paymentMethods) {
        progressDialog.dismiss();

        boolean isStoreCountryEmpty = TextUtils.isEmpty(getPresenter().getAppStorage().getStoreCountry());
        boolean isStoreInPuertoRico = CartUtils.isStoreInPuertoRico(getPresenter().getAppStorage());
        boolean isAccountPuertoRico = CartUtils.isAccountProfilePuertoRico(getPresenter().getAppStorage());
        boolean isEmptyList = paymentMethods.isEmpty();
        boolean hasPayPal = false;

        // Loading is true for an empty list when the store is in Puerto Rico, or when no store
        // country is stored and the account profile is Puerto Rico. Otherwise it is false.
        if (isStoreInPuertoRico && isEmptyList) {
            binding.setLoading(true);
        } else {
            binding.setLoading(isStoreCountryEmpty && isAccountPuertoRico && isEmptyList);
        }

        // Entries whose paymentId equals the presenter's payment label are dropped. While the
        // PayPal flag is off, PAYPAL entries are dropped too, and hasPayPal records that one was
        // removed. The iterator changes the caller's list itself.
        String paymentMethodRemoved = getPresenter().getPaymentLabel();
        Iterator<PaymentMethod> iterator = paymentMethods.iterator();
        while (iterator.hasNext()) {
            PaymentMethod method = iterator.next();
            if (!TextUtils.isEmpty(paymentMethodRemoved) && method.getPaymentId().equals(paymentMethodRemoved)) {
                iterator.remove();
            } else {
                PaymentType paymentType = PaymentHelper.getPaymentType(method);
                boolean isPaypalEnabled = LaunchDarklyFlags.isPaypalPaymentEnabled();
                if (!isPaypalEnabled && paymentType == PaymentType.PAYPAL) {
                    iterator.remove();
                    hasPayPal = true;
                }
            }
        }

        // Shows the PayPal notice. When no PAYPAL entry was removed and this is not a cart
        // checkout, only the text before the first period is shown, so "A. B." becomes "A".
        // Otherwise the full text is shown. The same text is tracked in lower case under
        // Locale.ROOT.
        if (getPresenter().shouldShowPayPalExpiry()) {
            String payPalCheckoutError = getActivity().getString(R.string.paypal_not_supported_text);
            String valueTextForAccessibility;
            if (!hasPayPal && !getPresenter().isCartCheckout()) {
                valueTextForAccessibility = payPalCheckoutError.split("\\.")[0];
                snackbarBinding.setValue(valueTextForAccessibility);
            } else {
                valueTextForAccessibility = payPalCheckoutError;
                snackbarBinding.setValue(payPalCheckoutError);
            }

            snackbarBinding.bottomLayout.setVisibility(View.VISIBLE);
            getPresenter().trackPaymentMethodsTapped(valueTextForAccessibility.toLowerCase(Locale.ROOT));
        }
        // The placeholder needs readyToPay and the Google Pay flag. With gift cards enabled, it
        // also needs stored tenders that contain "GOOGLEPAY". If the tender info is missing or
        // empty, loadTenders is asked for the tenders and nothing is added here.
        if (readyToPay && LaunchDarklyFlags.isGooglePayEnabled() && getPresenter().isGiftCardEnabled()) {
            if (null != getPresenter().getAppStorage().getTenderInfo() && !CollectionUtils.isNullOrEmpty(getPresenter().getAppStorage().getTenderInfo().getTenders())) {
                if (getPresenter().getAppStorage().getTenderInfo().getTenders().contains("GOOGLEPAY")) {
                    showPaymentMethodsForCheckout(paymentMethods);
                }
            } else {
                getPresenter().loadTenders(paymentMethods);
            }
        } else if (readyToPay && LaunchDarklyFlags.isGooglePayEnabled()) {
            showPaymentMethodsForCheckout(paymentMethods);
        }
        // Kept as the same list object the new adapter reorders, so itemListener's position
        // lookups match the rows shown.
        this.paymentMethods = paymentMethods;
        showGooglePayMethods(paymentMethods);
    }

    @Override
    public void showError(String errorMsg) {
        progressDialog.dismiss();
        // An empty or null message falls back to the generic error text, and only that fallback
        // case is tracked. OK reloads the payment state.
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setMessage(TextUtils.isEmpty(errorMsg) ? getActivity().getString(R.string.platform_default_message_unexpected_error) : errorMsg)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    getPresenter().reloadPaymentState();
                })
                .create()
                .show();
        if (TextUtils.isEmpty(errorMsg)) {
            getPresenter().trackEvent("account:payment methods", "account:payment methods", "account:payment methods", getActivity().getString(R.string.platform_default_message_unexpected_error));
        }
    }

    public final void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.setClickListener(addPaymentClickListener);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The list is enabled only while the presenter reports a pending refresh, and add-payment
        // taps go to onAddPaymentClicked.
        binding.setEnabled(getPresenter().isPendingRefresh());
    }

    private void showSnackbar(View view) {
        // Marks the removal text as shown and tracks the text currently displayed. The 1000 ms
        // hide animation does not change visibility, so the layout is set to GONE when the
        // animation ends.
        getPresenter().setPayPalRemovedTextShown(true);
        getPresenter().trackPaymentMethodsShown(snackbarBinding.valueText.getText().toString());
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.snackbar_hide);
        anim.setDuration(1000);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.storeInfoBinding.bottomLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.storeInfoBinding.bottomLayout.startAnimation(anim);
    }

    private void onPayAtRegisterClicked(View view) {
        ApptentiveHelper.engage(view.getContext(), "pay_at_register");
        // Records the "pay_at_register" event, then has the presenter enter its loading state.
        getPresenter().setLoading(true);
    }

    private void onAddPaymentClicked(View view) {
        // Starts the choose-method screen timer, records the tap and the two tracking events, then
        // asks the presenter to refresh the client id.
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.CHOOSE_PAYMENT_METHOD);
        ApptentiveHelper.engage(getActivity(), "add_payment_method_tapped");
        getPresenter().trackAddPaymentMethod();
        getPresenter().trackChoosePaymentMethod();
        getPresenter().refreshClientId();
    }

    /**
     * Created with the object and handed to the binding in setupRecyclerView.
     */
    public View.OnClickListener addPaymentClickListener = this::onAddPaymentClicked;

    public PaymentMethodsAdapter.PaymentMethodListener itemListener = new PaymentMethodsAdapter.PaymentMethodListener() {
        @Override
        public void onPaymentMethodClicked(PaymentMethod paymentMethod, int position) {
            PageLoadTracker.getInstance().startScreenTimer(ScreenName.PAYMENT_DETAILS);

            // Branch order matters. A pending refresh selects the entry from the stored list at
            // that position, guarded by its size. A cart checkout deletes the tapped method.
            // Otherwise the presenter gets the method and its row view.
            if (getPresenter().isPendingRefresh() &&
                    paymentMethods.size() > position) {
                getPresenter().selectPaymentMethod(paymentMethods.get(position));
            } else if (getPresenter().isCartCheckout()) {
                getPresenter().deletePaymentMethod(paymentMethod);
            } else {
                // let the presenter handle the item clicked
                getPresenter().onPaymentMethodClicked(paymentMethod,
                        binding.recyclerView.findViewHolderForAdapterPosition(position).itemView);
            }
        }

        @Override
        public void onPaymentMethodDetailsClicked(PaymentMethod paymentMethod, int position) {
            // The same as the standard click without the pending-refresh branch: a cart checkout
            // deletes, and anything else goes to the presenter with the row view.
            if (getPresenter().isCartCheckout()) {
                getPresenter().deletePaymentMethod(paymentMethod);
            } else {
                // let the presenter handle the item clicked
                getPresenter().onPaymentMethodClicked(paymentMethod,
                        binding.recyclerView.findViewHolderForAdapterPosition(position).itemView);
            }
        }

        @Override
        public boolean isPaymentTypeEnabled(PaymentType paymentType) {
            return getPresenter().isPaymentTypeAllowed(paymentType);
        }

        @Override
        public String getHeaderText() {
            // The presenter's locale is what reaches ObleBex.getObleBexBalance through the
            // adapter.
            return getPresenter().getLocale();
        }
    };

    @Override
    public void showGooglePayMethods(List<PaymentMethod> paymentWithGPay) {
        // A new adapter is built on every call instead of updating the old one. Its constructor
        // reorders the given list in place, and the default badge is enabled when the presenter
        // finds a supported method in the list.
        binding.setVisible(false);
        binding.setEnabled(getPresenter().isPendingRefresh());
        binding.setItems(paymentWithGPay);
        binding.executePendingBindings();
        adapter = new PaymentMethodsAdapter(paymentWithGPay, itemListener, getPresenter().hasSupportedMethod(paymentWithGPay));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showPaymentMethodsForCheckout(List<PaymentMethod> paymentMethods) {
        // An empty list makes the placeholder the default, and the presenter is told Google Pay is
        // the default.
        if (paymentMethods.isEmpty()) {
            getPresenter().setGooglePayDefault(true);
        }
        // The placeholder's paymentId "0" makes the adapter render it as the special row, and it
        // is inserted at index 0.
        PaymentMethod paymentWithGPay = new PaymentMethod();
        paymentWithGPay.paymentId = "0";
        paymentWithGPay.rank = 0;
        paymentWithGPay.defaultCard = paymentMethods.isEmpty(); // default when there is no other payment method
        paymentWithGPay.scannable = Boolean.FALSE;
        paymentMethods.add(0, paymentWithGPay);
        // When Google Pay is the default, each entry's defaultCard is rewritten so only entries
        // with id "0" stay default. For example [Visa(default)] becomes [placeholder(default),
        // Visa(not default)].
        if (getPresenter().isGooglePayDefault()) {
            for (int i = 0; i < paymentMethods.size(); i++) {
                if (paymentMethods.get(i).paymentId.equalsIgnoreCase("0")) {
                    paymentMethods.get(i).defaultCard = Boolean.TRUE;
                } else {
                    paymentMethods.get(i).defaultCard = Boolean.FALSE;
                }
            }
        }
    }

    @Override
    public void showBalanceText(String currentBalance) {
        // A non-cancelable dialog with the balance as its message. Its button gets a lower-case
        // content description, and dismissing it runs onAddedCardDialogDismissed.
        AlertDialog errorDialog = new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getString(R.string.after_adding_subway_card_message))
                .setMessage(currentBalance)
                .setPositiveButton(getActivity().getString(R.string.rewards_info_got_it_button), this::onAddedCardDialogDismissed)
                .create();
        errorDialog.setCancelable(false);
        errorDialog.show();
        errorDialog.getButton(AlertDialog.BUTTON_POSITIVE).setContentDescription(getActivity().getString(R.string.remove_from_wallet_got_it_cta).toLowerCase());
    }

    @Override
    public void showErrorMessage(String paymentName) {
        // Shows the remove-from-wallet success message with paymentName. The dialog cannot be
        // cancelled, and its button only dismisses it.
        androidx.appcompat.app.AlertDialog successDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setMessage(getActivity().getString(R.string.remove_from_wallet_success_msg, paymentName))
                .setPositiveButton(getActivity().getString(R.string.remove_from_wallet_got_it_cta), (dialog, which) -> dismissCardDialog(dialog, which))
                .setCancelable(false)
                .create();
        successDialog.show();
        successDialog.getButton(AlertDialog.BUTTON_POSITIVE).setContentDescription(getActivity().getString(R.string.remove_from_wallet_got_it_cta).toLowerCase());
    }

    public static void dismissCardDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * On success the task's result becomes readyToPay. On failure readiness is reset through
     * showLoadingState and the exception is logged. Payment methods load in both cases.
     */
    private void onReadyToPayResult(Task<Boolean> result) {
        if (result.isSuccessful()) {
            readyToPay = result.getResult();
        } else {
            showLoadingState();
            Log.w("isReadyToPay failed", result.getException());
        }
        getPresenter().loadPaymentMethods();
    }

    @Override
    public String getErrorTitle() {
        return getActivity().getString(R.string.after_adding_subway_card_description);
    }

    @Override
    public String getCancelLabel() {
        return getActivity().getString(R.string.after_adding_subway_card_balance);
    }


    private void onAddedCardDialogDismissed(DialogInterface dialog, int which) {
        // reloadPaymentState runs once, and a second time when the presenter reports payment as
        // not enabled, before the dialog is dismissed.
        getPresenter().reloadPaymentState();
        if (!getPresenter().isPaymentEnabled()) {
            getPresenter().reloadPaymentState();
        }
        dialog.dismiss();
    }

    @Override
    public void showSavedCardsEmpty() {
        // Without request JSON or a wallet client, readiness is reset and the methods load at
        // once. Otherwise isReadyToPay runs asynchronously and its result reaches
        // onReadyToPayResult. If the activity is null or finishing, no listener is added and
        // nothing loads.
        Optional<JSONObject> readyToPayRequest = PaymentHelper.getIsReadyToPayRequest();
        if (readyToPayRequest.isPresent()) {
            if (walletClient != null) {
                IsReadyToPayRequest readyToPayReq = IsReadyToPayRequest.fromJson(readyToPayRequest.get().toString());
                Task<Boolean> task = walletClient.isReadyToPay(readyToPayReq);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // The listener is scoped to the activity, so it is removed when the activity
                    // stops.
                    task.addOnCompleteListener(getActivity(), result -> onReadyToPayResult(result));
                }
            } else {
                showLoadingState();
                getPresenter().loadPaymentMethods();
            }
        } else {
            showLoadingState();
            getPresenter().loadPaymentMethods();
        }
    }

    @Override
    public void showAddPaymentScreen() {
        // Shows the remove-from-wallet error message in a non-cancelable dialog, then tracks the
        // event with that same message.
        androidx.appcompat.app.AlertDialog errorDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setMessage(getActivity().getString(R.string.remove_from_wallet_error_msg))

                .setPositiveButton((getActivity().getString(R.string.remove_from_wallet_got_it_cta)), (DialogInterface dialog, int which) ->

                        dismissDialog(dialog, which)).setCancelable(false)
                .create();
        errorDialog.show();

        errorDialog.getButton(AlertDialog.BUTTON_POSITIVE).setContentDescription(getActivity().getString(R.string.remove_from_wallet_got_it_cta).toLowerCase());

        getPresenter().trackEvent("account", "add payment method", "account:payment methods:add a payment method", getActivity().getString(R.string.remove_from_wallet_error_msg));

    }


    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


}
