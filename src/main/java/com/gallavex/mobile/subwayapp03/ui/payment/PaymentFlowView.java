package com.gallavex.mobile.subwayapp03.ui.payment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.gallavex.mobile.emea.tuki.R;

import app.mvp.BaseDialogView;
import app.ui.ProgressDialog;
import app.util.KeyboardUtils;
import sheet.SheetContainerProvider;
import ui.transition.TransitionHelper;

/**
 * The payment flow's own view: a sheet in which the flow's steps (stored methods, payment types,
 * card forms, gift card, details, rewards) replace one another, the screen title, a progress
 * dialog, and the add-new-card mode of the title.
 */
public class PaymentFlowView extends BaseDialogView<PaymentController> implements PaymentController.PaymentFlowView {

    public FrameLayout container;

    public ProgressDialog progressDialog;

    public boolean newCardMode;

    public PaymentFlowView(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        container = new FrameLayout(getActivity());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressDialog = new ProgressDialog(getActivity());
        return container;
    }

    @Override
    public TransitionHelper getNavigator() {
        return new SheetContainerProvider() {
            @Override
            public ViewGroup getContainer() {
                return container;
            }
        };
    }

    @Override
    public void setTitle2(String title) {
        getActivity().setTitle(title);
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showError(String title, String message) {
        // The spinner goes first, so the error is never hidden behind it.
        progressDialog.dismiss();
        super.showError(title, message);
    }

    @Override
    public void showSavedPrompt() {
        Toast.makeText(getActivity(), R.string.add_save_payment_method, Toast.LENGTH_SHORT).show();
    }

    /**
     * The stored-methods step clears the methods it shows when its view is built; this view shows
     * none of them, so nothing of it is cleared here (the flow goes on).
     */
    @Override
    public void closeFlow() {
    }

    /**
     * Leaves the add-new-card mode and puts the keyboard away, before another step is shown.
     */
    @Override
    public void clearPaymentSelection() {
        setNewCardMode(false);
        KeyboardUtils.hideKeyboard(getActivity());
    }

    @Override
    public void goBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void setNewCardMode(boolean isNewCard) {
        newCardMode = isNewCard;
        if (isNewCard) {
            getActivity().setTitle(R.string.add_payment_method_button);
        }
    }

    /**
     * Redraws the toolbar, whose menu shows the payment summary.
     */
    @Override
    public void refreshPaymentSummary() {
        getActivity().invalidateOptionsMenu();
    }
}
