/*
 * Shows a dialog that lists the presenter's certificates to show, lets the user pick which ones to
 * apply against the presenter's total, and sends the picks back through the presenter on save.
 * createView inflates the layout, wires the two toolbar buttons and builds the list through
 * setupRecyclerView; showRewards later refreshes that same adapter and count. Each row toggle goes
 * through onCertificateSelected, which may first ask the user through showUnusedDialog. The shared
 * loadingDialog is shown on save or by setLoading(true), and hidden by setLoading(false),
 * showError or closing the dialog.
 */
package app.rewards2;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.mvp.BaseDialogView;
import app.ui.ProgressDialog;

import app.databinding.CertificateItemBinding;
import app.databinding.ToolbarBinding5;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

public class ManageCertificatesFragment extends BaseDialogView<RewardsPresenter> implements RewardsPresenter.RewardsView {
    /**
     * Binding for the managecertificates layout, set in createView; every method that touches it
     * needs the view created first.
     */
    public ToolbarBinding5 binding;
    public CertificateAdapter adapter;
    /**
     * True when the selection being saved differs from the presenter's applied certificates;
     * worked out in onSaveClick.
     */
    public boolean certificatesChanged;
    public ProgressDialog loadingDialog;

    public ManageCertificatesFragment(Activity activity) {
        super(activity);
    }

    @Override
    public View createView() {
        // The binding and loadingDialog are set before setupRecyclerView, which uses the binding
        // for the list and the count.
        this.binding = (ToolbarBinding5) DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.managecertificates, null, false);
        this.loadingDialog = new ProgressDialog(getActivity());
        this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ManageCertificatesFragment.this.onSaveClick(view);
            }
        });
        this.binding.menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ManageCertificatesFragment.this.onAddCardClick(view);
            }
        });
        setupRecyclerView();
        this.binding.executePendingBindings();
        return this.binding.getRoot();
    }

    @Override
    public void onDialogClosed() {
        super.onDialogClosed();
        this.loadingDialog.dismiss();
    }

    @Override
    public ProgressDialog getCartData() {
        return this.loadingDialog;
    }

    @Override
    public void showRewards() {
        // Refreshes the adapter built in setupRecyclerView instead of replacing it; the bound
        // count follows the list size.
        ArrayList<Certificate> certificates = getPresenter().getCertificatesToShow();
        this.adapter.setCertificates(certificates);
        this.binding.setCount(Integer.valueOf(certificates.size()));
    }

    public final void setupRecyclerView() {
        // Fetched once and used for both the adapter and the first count, so the two start from
        // the same list.
        ArrayList<Certificate> myRewards = getPresenter().getCertificatesToShow();
        this.adapter = new CertificateAdapter(myRewards, new CertificateAdapter.CertificateListener() {
            @Override
            public final void onToggle(Certificate certificate, CertificateItemBinding certificateItemBinding, int i) {
                ManageCertificatesFragment.this.onCertificateSelected(certificate, certificateItemBinding, i);
            }
        }, getActivity());
        // the rows' selection as the certificates are applied, before the list is first laid out (the transition lays
        // it out before the presenter starts and shows the rewards)
        this.adapter.setCertificates(myRewards);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        this.binding.itemList.setLayoutManager(layoutManager);
        this.binding.itemList.setAdapter(this.adapter);
        this.binding.setCount(Integer.valueOf(myRewards.size()));
    }

    private void onCertificateSelected(Certificate certificate, CertificateItemBinding binding, int itemPosition) {
        // Warns when this pick would push the selected value past the total, estimated as
        // (selected count + 1) times this certificate's amount. With 2 selected, amount 5.0 and
        // total 12.0: 15.0 > 12.0, so the dialog shows. With total 20.0 the row toggles at once.
        if ((this.adapter.getSelectedCertificates().size() + 1) * certificate.getAmountAsDouble() > getPresenter().getTotal()) {
            showUnusedDialog(certificate, binding, itemPosition);
        } else {
            this.adapter.toggleSelection(certificate, binding, itemPosition);
        }
    }

    /**
     * Cancel leaves the row as it was, through onUnusedConfirmed; the redeem button accepts the
     * excess and toggles the row, through onRedeemConfirmed.
     */
    public final void showUnusedDialog(final Certificate certificate, final CertificateItemBinding binding, final int itemPosition) {
        new AlertDialog.Builder(getActivity()).setTitle(R.string.manage_rewards_unused_title).setMessage(getActivity().getString(R.string.manage_rewards_unused_message)).setNegativeButton(getActivity().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                ManageCertificatesFragment.this.onUnusedConfirmed(certificate, binding, itemPosition, dialogInterface, i);
            }
        }).setPositiveButton(getActivity().getString(R.string.manage_certificates_redeem), new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                ManageCertificatesFragment.this.onRedeemConfirmed(certificate, binding, itemPosition, dialogInterface, i);
            }
        }).show();
    }

    private void onUnusedConfirmed(Certificate certificate, CertificateItemBinding binding, int itemPosition, DialogInterface dialogInterface, int i) {
        // Redraws the row from the adapter's current selection, so the tap that opened the dialog
        // leaves the row as it was.
        this.adapter.refreshSelection(certificate, binding, itemPosition);
        dialogInterface.dismiss();
    }

    private void onRedeemConfirmed(Certificate certificate, CertificateItemBinding binding, int itemPosition, DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Sets the presenter to apply all before the toggle, so the selection goes ahead even
        // though it exceeds the total.
        getPresenter().setApplyAll(true);
        this.adapter.toggleSelection(certificate, binding, itemPosition);
    }

    private void onSaveClick(View v) {
        // Stays up until the presenter calls setLoading(false) or showError, or the dialog closes.
        this.loadingDialog.show();
        this.certificatesChanged = true;
        ArrayList<Certificate> applied = getPresenter().getAppliedCertificates();
        // The selection counts as unchanged only if it matches the applied certificates one by one
        if (applied.size() == this.adapter.getSelectedCertificates().size()) {
            for (int i = 0; i < applied.size(); i++) {
                if (!applied.get(i).getSerialNumber().equals(this.adapter.getSelectedCertificates().get(i).getSerialNumber())) {
                    this.certificatesChanged = true;
                    break;
                }
                this.certificatesChanged = false;
            }
        }
        // Reports an apply action only when something is selected and it differs from what was
        // applied.
        getPresenter().trackApplyAction((this.adapter.getSelectedCertificates().isEmpty() || !this.certificatesChanged) ? false : true);
        // The current selection is sent even when it is unchanged or empty.
        getPresenter().applyCertificates(this.adapter.getSelectedCertificates(), null, false);
    }

    private void onAddCardClick(View v) {
        // Closes through the presenter without saving anything.
        getPresenter().close();
    }

    @Override
    public void setStoreCountry(String countryCode) {
        // Expanded only for the country code "CA" in any letter case; null gives false.
        this.binding.setExpanded(countryCode != null && countryCode.equalsIgnoreCase("CA"));
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            this.loadingDialog.show();
        } else {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(String title, String message) {
        super.showError(title, message);
        this.loadingDialog.dismiss();
    }
}
