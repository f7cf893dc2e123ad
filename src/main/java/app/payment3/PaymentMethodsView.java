/*
 * Screen delegate that lists the user's payment methods in a two-column grid and lets the user
 * pick one to continue. createView inflates the binding, wires the clicks and asks the presenter
 * to refresh. The presenter then calls back: showLoadingSpinner clears the list,
 * showPaymentMethodsList filters and stores the loaded methods, and hideLoading marks the
 * presenter's current choice and attaches the adapter. The paymentMethods list is shared by the
 * view, the binding and the adapter. Selection is kept as a flag on its items, and the continue
 * button reads that flag back through getSelectedPaymentMethod.
 */
package app.payment3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ProgressDialog;

import app.databinding.OrderCardBindingBase;
import app.databinding.StoreInfoBinding3;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;

import app.payment.PaymentHelper;

import app.util.CartUtils;
import app.util.LaunchDarklyFlags;
import app.util.PageLoadTracker;
import app.util.ScreenName;

import app.analytics.ApptentiveHelper;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.mvp.BaseFormDelegate;

import com.google.android.gms.wallet.PaymentsClient;

public class PaymentMethodsView
    extends BaseFormDelegate<PaymentMethodsPresenter>
    implements PaymentMethodsPresenter.PaymentMethodsScreen {

  /**
   * Rebuilt on each hideLoading over the current paymentMethods list; notifyDataSetChanged in the
   * item listener relies on it sharing that list.
   */
  public PaymentMethodAdapter adapter;

  public PaymentsClient paymentHelper;
  public OrderCardBindingBase binding;
  /**
   * Set in createView to binding.storeInfoBinding3, the same object that showHintAndHide animates.
   */
  public StoreInfoBinding3 paypalNotice;
  public ProgressDialog loadingDialog;

  /**
   * Replaced by showLoadingSpinner and showPaymentMethodsList; hideLoading and
   * getSelectedPaymentMethod need it to be non-null.
   */
  public List<PaymentMethod> paymentMethods;
  public boolean loaded = false;
  public boolean paused = false;

  public PaymentMethodsView(Activity activity) {
    super(activity);
  }

    private void announcePaymentMethodsTitle() {
      View mRoot = this.binding.getRoot();
      mRoot.announceForAccessibility(
              getActivity().getString(R.string.accessibilty_payment_methods_title)
      );
    }

  /**
   * Reports the notice as shown and tracks its text, then fades it out over 1000 ms. The listener
   * sets GONE when the animation ends, because an animation alone does not change visibility and
   * the layout would otherwise reappear.
   */
  private void showHintAndHide(View view) {
    getPresenter().setPayPalRemovedTextShown(true);
    getPresenter().trackPageView(paypalNotice.valueText.getText().toString());

    final Animation animHide = AnimationUtils.loadAnimation(getActivity(),
        R.anim.snackbar_hide);
    animHide.setDuration(1000);
    animHide.setAnimationListener(new Animation.AnimationListener() {
      public void onAnimationEnd(Animation animation) {
        binding.storeInfoBinding3.bottomLayout.setVisibility(View.GONE);
      }

      public void onAnimationRepeat(Animation animation) {
      }

      public void onAnimationStart(Animation animation) {
      }
    });
    binding.storeInfoBinding3.bottomLayout.startAnimation(animHide);
  }

  private void onPayAtRegisterClick(View v) {
    ApptentiveHelper.engage(v.getContext(),
        "pay_at_register");
    getPresenter().setAddButtonEnabled(true);
  }

  public View.OnClickListener addClickListener = v -> onAddPaymentClick(v);

  /**
   * The choose-payment timer starts before the presenter loads the client id, so the measured time
   * includes that load.
   */
  private void onAddPaymentClick(View v) {
    PageLoadTracker.getInstance().startScreenTimer(ScreenName.CHOOSE_PAYMENT_METHOD);
    ApptentiveHelper.engage(getActivity(),
        "add_payment_method_tapped");
    getPresenter().loadClientId();
  }

  private void onErrorDialogDismiss(DialogInterface d, int val) {
    d.dismiss();
    getPresenter().showAddPaymentMethod();
  }

  /**
   * The dialog is dismissed whether or not the presenter allows adding another method.
   */
  private void onAddedCardGotIt(DialogInterface d, int val) {
    if (getPresenter().canAddPaymentMethod()) {
      getPresenter().showAddPaymentMethod();
    }
    d.dismiss();
  }

  /**
   * Connects adapter events to the presenter and keeps single selection on the shared list.
   */
  public PaymentMethodAdapter.PaymentSelectionListener itemListener = new PaymentMethodAdapter.PaymentSelectionListener() {
    @Override
    public boolean isTypeEnabled(PaymentType type) {
      return getPresenter().isPaymentTypeAllowed(type);
    }

    @Override
    public void onPaymentSelected(PaymentMethod method, int pos) {
      PageLoadTracker.getInstance().startScreenTimer(ScreenName.PAYMENT_DETAILS);
      if (paymentMethods != null) {
        for (int i = 0; i < paymentMethods.size(); i++) {
          if (pos == i) {
            paymentMethods.get(i).setPaymentSelected(true);
            binding.button.setClickable(true);
            binding.button.setEnabled(true);
            binding.button.setAlpha(1f);
          } else {
            paymentMethods.get(i).setPaymentSelected(false);
          }
        }
      }
      adapter.notifyDataSetChanged();
      binding.recyclerView.post(() -> focusItem(pos));
    }

    @Override
    public void onAddPaymentSelected(PaymentMethod method, int pos) {
      if (getPresenter().hasAllowedPaymentTypes()) {
        getPresenter().selectPaymentMethod(method);
      } else {
        getPresenter().openPaymentDetails(method);
      }
    }

    @Override
    public String getCurrency() {
      return getPresenter().getCountryCode();
    }

    // findViewByPosition returns null for an item that is not laid out, and then nothing is
    // focused.
    private void focusItem(int pos) {
      RecyclerView.LayoutManager layoutManager = binding
          .recyclerView.getLayoutManager();
      if (layoutManager != null) {
        View v = layoutManager.findViewByPosition(pos);
        if (v != null) {
          v.requestFocus();
          // Screen readers announce the focused item.
          v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
      }
    }
  };

  @Override
  public String getTitle() {
    return getActivity().getString(R.string.payment_title).toUpperCase();
  }

  @Override
  public void setBalanceText(String formattedBalance) {
    AlertDialog dialog = new AlertDialog.Builder(getActivity())
        .setTitle(getActivity().getString(R.string.after_adding_subway_card_message))
        .setMessage(formattedBalance)
        .setPositiveButton(getActivity()
                .getString(R.string.rewards_info_got_it_button),
            (a, b) -> onAddedCardGotIt(a, b))
        .create();
    dialog.setCancelable(false);
    dialog.show();
    Button btnOK = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    btnOK.setContentDescription(getActivity()
        .getString(R.string.remove_from_wallet_got_it_cta).toLowerCase());
  }

  /**
   * The add button's visibility is set here from the presenter, and set again in
   * showPaymentMethodsList once data arrives.
   */
  public final void setupRecyclerView() {
    int column = 2;
    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), column);
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.setClickListener(addClickListener);
    binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    binding.setShowAddButton(getPresenter().canAddPaymentMethod());
  }

  @Override
  public void hideLoading() {
    getPresenter().getStorage().isNewUser();

    // The item whose paymentId matches the presenter's selection, ignoring case, is flagged and
    // enables the button. If a selection exists but nothing matches, the button keeps its previous
    // state. With no selection the button is disabled and dimmed to 0.4 alpha.
    if (getPresenter().getSelectedPaymentMethod() != null) {
      for (int i = 0; i < paymentMethods.size(); i++) {
        if (paymentMethods.get(i).paymentId.equalsIgnoreCase(getPresenter().getSelectedPaymentMethod().paymentId)) {
          paymentMethods.get(i).isPaymentSelected = true;
          binding.button.setEnabled(true);
          binding.button.setClickable(true);
          binding.button.setAlpha(1f);
        }
      }
    } else {
      binding.button.setEnabled(false);
      binding.button.setClickable(false);
      binding.button.setAlpha(.4f);
    }

    // The third argument tells the adapter whether any listed method is disallowed.
    adapter = new PaymentMethodAdapter(paymentMethods,
        itemListener,
        getPresenter().hasDisallowedPaymentMethod(paymentMethods)
    );

    binding.recyclerView.setVisibility(View.VISIBLE);
    binding.recyclerView.setAdapter(adapter);
  }

  @Override
  public void showPaymentMethodsList(List<PaymentMethod> paymentMethods) {
    loadingDialog.dismiss();

    // drop the method matching the client id, and PayPal methods while PayPal is disabled
    String clientId = getPresenter().getClientId();
    boolean isPaypalRemoved = false;
    for (Iterator<PaymentMethod> iterator = paymentMethods.iterator(); iterator.hasNext(); ) {
      PaymentMethod next = iterator.next();
      if (!TextUtils.isEmpty(clientId) && next.getPaymentId().equals(clientId)) {
        iterator.remove();
      } else {
        PaymentType paymentType = PaymentHelper
            .getPaymentType(next);
        if (!LaunchDarklyFlags
            .isPaypalPaymentEnabled() && paymentType == PaymentType.PAYPAL) {
          iterator.remove();
          isPaypalRemoved = true;
        }
      }
    }

    if (paymentMethods.isEmpty()) {
      binding.headerLayout
          .setVisibility(View.VISIBLE);
      binding.cardView.setVisibility(View.GONE);
      binding.recyclerView.setVisibility(View.GONE);
      binding.footerLayout.setVisibility(View.GONE);
    } else {
      binding.headerLayout
          .setVisibility(View.GONE);
      binding.recyclerView.setVisibility(View.VISIBLE);
      binding.cardView.setVisibility(View.VISIBLE);
      binding.footerLayout.setVisibility(View.VISIBLE);
    }

    // True when the store country is empty.
    boolean isStoreInPuertoRicoIntl =
        TextUtils.isEmpty(getPresenter().getStorage().getStoreCountry());

    boolean isStoreInPuertoRico = CartUtils.isStoreInPuertoRico(getPresenter().getStorage());
    boolean isAccountInPuertoRico = CartUtils.isAccountProfilePuertoRico(getPresenter().getStorage());
    boolean noPaymentMethod = paymentMethods.isEmpty();

    // Pay-at-register shows only when no methods are left and either the store check passes or the
    // store country is empty and the account check passes. For example, an empty store country, a
    // matching account and an empty list give true; any remaining method gives false.
    boolean show = isStoreInPuertoRico && noPaymentMethod
        ? true
        : (isStoreInPuertoRicoIntl && isAccountInPuertoRico && noPaymentMethod);
    binding.setShowPayAtRegister(show);

    if (getPresenter().shouldShowPayPalExpiry()) {
      String paypalMessage = getActivity().getString(R.string.paypal_not_supported_text);
      // Without a removed PayPal method and without allowed types, only the text before the first
      // period is shown; "A. B." becomes "A". The tracked text is reassigned so it matches what is
      // shown.
      if (isPaypalRemoved || getPresenter().hasAllowedPaymentTypes()) {
        paypalNotice.setValue(paypalMessage);
      } else {
        // only the first sentence applies here
        paypalNotice.setValue(paypalMessage.split("\\.")[0]);
        paypalMessage = paypalMessage.split("\\.")[0];
      }
      paypalNotice.bottomLayout.setVisibility(View.VISIBLE);
      getPresenter().trackPageAction(paypalMessage.toLowerCase(Locale.ROOT));
    }
    // Stored after filtering, so selection and hideLoading work on exactly the items that are
    // displayed.
    this.paymentMethods = paymentMethods;

    binding.setIsLoading(false);
    binding.setShowAddButton(getPresenter().canAddPaymentMethod());
    binding.setPaymentMethods(paymentMethods);
    // Applies the binding changes now instead of on the next frame.
    binding.executePendingBindings();
  }

  @Override
  public View createView() {
    binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
        R.layout.payment_method_new,
        null,
        false);

    binding.setViewState(getPresenter().isSelectingPayment());
    paymentHelper = PaymentHelper.createPaymentsClient(getActivity());

    // The title is cleared and the title announcement is spoken about 100 ms later.
    getActivity().setTitle(null);
    announceAfterDelay();

    getPresenter().refreshPaymentMethods();
    setupRecyclerView();

    paypalNotice = binding.storeInfoBinding3;

    paypalNotice.leftIcon.setOnClickListener(this::showHintAndHide);

    binding.relativeLayout.setOnClickListener(this::onPayAtRegisterClick);

    // Both calls receive the flagged item, or null when none is flagged.
    binding.button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        getPresenter().openPaymentDetails(getSelectedPaymentMethod());
        getPresenter().trackPaymentMethodLinked(getSelectedPaymentMethod());
      }
    });

    binding.imageView2.setOnClickListener(this::onCloseClick);

    binding.storeHeaderBinding2.retryButton.setOnClickListener(this::onRetryClick);
    binding.skipButton.setOnClickListener(this::onSkipClick);

    binding.storeHeaderBinding2.helpButton.setOnClickListener(this::onHelpClick);

    loadingDialog = new ProgressDialog(getActivity());

    PageLoadTracker.getInstance().startScreenTimer(ScreenName.PAYMENT_METHODS);
    return binding.getRoot();
  }

  /**
   * Close, retry, skip and help all lead to the presenter's add-payment-method flow.
   */
  private void onCloseClick(View v) {
    getPresenter().showAddPaymentMethod();
  }

  private void onRetryClick(View v) {
    getPresenter().showAddPaymentMethod();
  }

  private void onSkipClick(View v) {
    getPresenter().showAddPaymentMethod();
  }

  private void onHelpClick(View v) {
    getPresenter().showAddPaymentMethod();
  }

  @Override
  public void showLoadingSpinner() {
    loadingDialog.show();
    paymentMethods = new ArrayList<PaymentMethod>();
    binding.setIsLoading(true);
    binding.setShowAddButton(false);
    binding.setPaymentMethods(paymentMethods);
  }

  @Override
  public void showPageLoading() {
    // INVISIBLE keeps the grid's layout space, unlike GONE.
    binding.recyclerView.setVisibility(View.INVISIBLE);
  }

  @Override
  public void showError(String errorMessage) {
    loadingDialog.dismiss();

    androidx.appcompat.app.AlertDialog.Builder dialogBuilder =
        new androidx.appcompat.app.AlertDialog.Builder(getActivity());

    String message = TextUtils.isEmpty(errorMessage)
        ? getActivity().getString(R.string.platform_default_message_unexpected_error)
        : errorMessage;

    dialogBuilder.setMessage(message)
        .setPositiveButton(android.R.string.ok, (d, w) -> onErrorDialogDismiss(d, w)).create().show();
    if (TextUtils.isEmpty(errorMessage)) {
      getPresenter().trackEvent("account:payment methods",
          "account:payment methods",
          "account:payment methods",
          getActivity().getString(R.string.platform_default_message_unexpected_error)
      );
    }
  }

  @Override
  public String getEmptyBalanceText() {
    return getActivity().getString(R.string.after_adding_subway_card_description);
  }

  @Override
  public String getBalanceFormat() {
    return getActivity().getString(R.string.after_adding_subway_card_balance);
  }

  public void announceAfterDelay(){
    // The Handler is tied to the calling thread's looper, so the announcement runs on that thread.
    new Handler().postDelayed(() -> {
      announcePaymentMethodsTitle();
    }, 100);
  }

  /**
   * Scans the whole list, so if several items are flagged the last one wins; returns null when
   * none is flagged.
   */
  public final PaymentMethod getSelectedPaymentMethod() {
    PaymentMethod selectedPaymentMethod = null;
    for (int i = 0; i < paymentMethods.size(); i++) {
      if (paymentMethods.get(i).isPaymentSelected) {
        selectedPaymentMethod = paymentMethods.get(i);
      }
    }
    return selectedPaymentMethod;
  }
}
