package com.gallavex.mobile.subwayapp03.ui.dashboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.gallavex.mobile.emea.tuki.R;

import app.databinding.DashboardFragmentBinding;
import app.injection.Callback2;
import app.mvp.BaseDialogView;

/**
 * The signed-in dashboard's view: the dashboard layout, its loading states and dialogs, and the
 * types its layouts and the loyalty screens share (the state of the loyalty token, the listener of
 * the reward card).
 */
public class DashboardView extends BaseDialogView<DashboardPresenter> implements DashboardPresenter.DashboardView {

    /** Where the loyalty token request stands. */
    public enum TokenState {
        TOKEN_LOADING,
        TOKEN_FETCHED,
        TOKEN_ERROR
    }

    /** Receives the reward card's events. */
    public interface Listener {
    }

    public DashboardFragmentBinding binding;

    public DashboardView(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.dashboard, null, false);
        return binding.getRoot();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void hideLoading() {
        if (binding == null) return;
        binding.shimmerLayout.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void hideProgress() {
        if (binding == null) return;
        binding.progressLayout.setVisibility(View.GONE);
    }

    /** A message with one action; the callback runs when the user confirms. */
    @Override
    public void showDialog(boolean cancelable, String message, final Callback2 callback) {
        new AlertDialog.Builder(getActivity())
                .setMessage(message != null ? message : getActivity().getString(R.string.store_closed))
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onConfirm())
                .show();
    }

    /** Asks once whether to sign in with biometrics from now on. */
    @Override
    public void showBiometricPrompt() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.biometric_confirmation_dialog_title)
                .setMessage(R.string.biometric_confirmation_enabled_dialog_description)
                .setPositiveButton(R.string.biometric_confirmation_dialog_positive_button, (dialog, which) -> getPresenter().onBiometricAnswered(true))
                .setNegativeButton(R.string.biometric_prompt_cancel_button, (dialog, which) -> getPresenter().onBiometricAnswered(false))
                .show();
    }

    /** The address could not be served; the callback runs on the dialog's action. */
    @Override
    public void showLocationErrorDialog(final Callback2 retryCallback) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.default_error_title)
                .setMessage(R.string.platform_default_message_unexpected_error_title)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> retryCallback.onConfirm())
                .show();
    }
}
