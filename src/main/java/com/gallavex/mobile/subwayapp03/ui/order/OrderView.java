/*
 * Dialog-hosted view for the order flow. createView inflates the order layout and creates the
 * progress dialog, and the presenter then drives the loading, alert and no-results dialogs through
 * the remaining methods. Closing the dialog or confirming an alert hands control back to the
 * presenter.
 */
package com.gallavex.mobile.subwayapp03.ui.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.gallavex.mobile.emea.tuki.R;

import sheet.SheetContainerProvider;
import app.databinding.FrameLayoutBinding;
import app.mvp.BaseDialogView;
import ui.transition.TransitionHelper;
import app.ui.ProgressDialog;

public class OrderView extends BaseDialogView<OrderFlowPresenter> implements OrderFlowPresenter.OrderView {

    /**
     * Both binding and progressDialog stay null until createView runs, so every progress method
     * must be called after it.
     */
    public FrameLayoutBinding binding;
    public final Resources resources;

    public ProgressDialog progressDialog;

    public OrderView(Activity activity) {
        super(activity);
        this.resources = activity.getResources();
    }

    @Override
    public void showProgress() {

        // The value from getDeeplinkMessageId is used as a string resource id for the message.
        progressDialog.setMessage(getHostActivity().getString(getPresenter().getDeeplinkMessageId()));
        progressDialog.show();
    }

    @Override public void setLoading(boolean isLoading){
        if (isLoading) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }


    @Override
    public void onDialogClosed() {
        super.onDialogClosed();
        // The progress dialog is dismissed before the presenter is told to close the flow, so no
        // spinner outlives the closed dialog.
        progressDialog.dismiss();

        getPresenter().closeFlow();
    }

    @Override
    public void showAlert(String title, String message) {
        // Hides any progress first. A null or empty title or message falls back to a default
        // string, and with cancel disabled only OK can close the alert.
        setLoading(false);
        new AlertDialog.Builder(getHostActivity())
                .setCancelable(false)
                .setTitle(TextUtils.isEmpty(title) ? getHostActivity().getString(R.string.alertdialog_default_title) : title)
                .setMessage(TextUtils.isEmpty(message) ? getHostActivity().getString(R.string.platform_default_message_unexpected_error) : message)
                .setPositiveButton(android.R.string.ok, this::dismissAndClose)
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Runs on OK: after dismissing, the presenter is asked to refresh the store rather than to
     * close the flow.
     */
    private void dismissAndClose (DialogInterface dialog, int which) {
        dialog.dismiss();

        getPresenter().requestStoreRefresh();


    }

    //hide progressbar
    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showNoResults() {
        // This dialog is cancelable by default, and OK only dismisses it without notifying the
        // presenter.
        new AlertDialog.Builder(getHostActivity())
                .setMessage(resources.getString(R.string.deeplink_product_unavailable_error_message))
                .setPositiveButton(android.R.string.ok, OrderView::dismissDialog)
                .create().show();
    }

    public static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    public static FrameLayoutBinding getBinding(OrderView view) {
        return view.binding;
    }


    @Override
    public View createView() {
        // Inflated with no parent and attachToRoot false, so the caller decides where the root is
        // added.
        binding = androidx.databinding.DataBindingUtil.inflate(getHostActivity().getLayoutInflater(), R.layout.order, null, false);
        progressDialog = new ProgressDialog(getHostActivity());

        // Order pages show no title
        getHostActivity().setTitle(null);

        return binding.getRoot();
    }

    @Override
    public TransitionHelper getNavigator() {
        return new SheetContainerProvider() {

            @Override
            public ViewGroup getContainer() {
                // A new provider is made on each getNavigator call, and it reads the binding only
                // when the container is requested. The cast requires the layout root to be a
                // ViewGroup.
                return (ViewGroup) OrderView.getBinding(OrderView.this).getRoot();
            }
        };
    }

    @Override
    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    @Override
    public Activity getActivity() {
        return getHostActivity();
    }

}
