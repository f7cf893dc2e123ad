/*
 * Dialog-backed view for the customizer screen. createView inflates the customizer layout, clears
 * the activity title and creates the progress dialog that every show and hide method below drives.
 * The loading methods switch between the dialog and the layout root and tell the presenter about
 * each change. The navigator exposes the layout root as the container that step sheets are placed
 * into.
 */
package com.gallavex.mobile.subwayapp03.ui.customizer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.gallavex.mobile.emea.tuki.R;

import app.databinding.EmptyBindingBase;
import app.mvp.BaseDialogView;
import sheet.SheetContainerProvider;
import ui.transition.TransitionHelper;
import app.ui.ProgressDialog;

public class CustomizerView extends BaseDialogView<CustomizerContract> implements CustomizerContract.CustomizerViewContract {

    private EmptyBindingBase binding;
    private ProgressDialog progressDialog;

    public CustomizerView(Activity host) {
        super(host);
    }

    @Override
    public View createView() {
        // Inflated with no parent and not attached; the base view receives the returned root.
        // binding and progressDialog stay null until this runs, so the other methods depend on
        // createView being called first.
        binding = (EmptyBindingBase) androidx.databinding.DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.customizer, null, false);

        progressDialog = new ProgressDialog(getActivity());

        getActivity().setTitle(null);

        return binding.getRoot();
    }

    @Override
    public void showError(String title, String message) {

        // The progress dialog is dismissed only after the base class has shown the error.
        super.showError(title, message);

        progressDialog.dismiss();
    }


    /**
     * Shows error dialog
     */
    @Override
    public void showAddToBagError() {
        // Dismissed first so the spinner does not stay over the error dialog; the message is
        // filled in with the presenter's product name.
        progressDialog.dismiss();
        new AlertDialog.Builder(getActivity())
                .setTitle("Error")
                .setMessage(getActivity().getResources().getString(R.string.detail_add_to_bag_fail, getPresenter().getProductName()))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    @Override
    public TransitionHelper getNavigator() {

        // A new provider is made on each call, but all of them return the same layout root as the
        // container.
        return new SheetContainerProvider() {
            @Override
            public ViewGroup getContainer() {
                return (ViewGroup) binding.getRoot();
            }
        };
    }

    @Override
    public ProgressDialog getDialog() {
        return progressDialog;
    }

    @Override
    public void showDialog() {
        progressDialog.show();
    }

    @Override
    public void hideDialog() {
        progressDialog.dismiss();
    }

    /**
     * called on the cancellation of build process
     */
    @Override
    public void onCancelled() {
        // Dismisses before the presenter reacts, so the presenter's cancel handling starts with no
        // spinner showing.
        progressDialog.dismiss();
        getPresenter().onBuildCancelled();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
        getPresenter().onShowLoading();
        // Hides the content while loading; hideLoading makes it visible again, so the two calls
        // must be paired.
        binding.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
        getPresenter().onHideLoading();
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

}
