/*
 * RecyclerView adapter that shows one row per certificate followed by one footer row, and tracks
 * each row's checked state by position. The selection array is built by setCertificates, which
 * seeds every position from the certificate's applied flag; until then getSelectedCertificates
 * returns an empty list, and binding or toggling a row would have no array to read. Row clicks
 * either flip the state in place or hand the row's binding and position to the listener. Positions
 * 0 to size-1 are certificates and the position at size is the footer.
 */
package app.rewards2;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import app.databinding.CertificateItemBinding;
import app.databinding.SpacedRowBinding;
import app.util.DateUtils;

public class CertificateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int ITEM = 0, FOOTER = 1;

    public List<Certificate> certificates;
    public SparseBooleanArray selectedStates;
    public CertificateListener listener;
    public Context context;

    public CertificateAdapter(List<Certificate> certificates, CertificateListener listener, final Context context){
        // The list passed in is copied, so later changes to the caller's list do not reach the
        // adapter.
        this.certificates = new ArrayList<>(certificates);
        this.listener = listener;
        this.context = context;
    }

    public ArrayList<Certificate> getSelectedCertificates(){
        ArrayList<Certificate> selectedCerts = new ArrayList<>();
        for(int i = 0, size = certificates.size(); i < size; i++){
            // Walks positions, so the result keeps list order; for states {0: true, 2: true} over
            // three certificates it returns the first and the third.
            if(selectedStates != null && selectedStates.get(i))
                selectedCerts.add(certificates.get(i));
        }
        return selectedCerts;
    }

    public void toggleSelection(final Certificate certificate, CertificateItemBinding binding, final int position){
        binding.setCertificate(certificate);
        final boolean checked = selectedStates.get(position);
        // Flips the stored state for this position and shows the new value in the row at once.
        selectedStates.put(position, !checked);
        binding.setSelectedState(!checked);
        binding.executePendingBindings();
    }

    /**
     * Rebinds the row with its current state; the put stores the same value, so nothing changes.
     */
    public void refreshSelection(final Certificate certificate, CertificateItemBinding binding, final int position){
        binding.setCertificate(certificate);
        final boolean checked = selectedStates.get(position);
        selectedStates.put(position, checked);
        binding.setSelectedState(checked);
        binding.executePendingBindings();
    }

    public void setCertificates(final List<Certificate> certificates){
        // After construction the list is never null, so the existing list is refilled with the new
        // items.
        if(this.certificates != null) {
            this.certificates.clear();
            this.certificates.addAll(certificates);
        }
        else
            this.certificates = certificates;

        notifyDataSetChanged();
        // Selection is rebuilt from scratch, one entry per certificate, so earlier checks are
        // dropped.
        selectedStates = new SparseBooleanArray(certificates.size());
        selectedStates.clear();
        for(int i = 0, size = certificates.size(); i < size; i++)
            selectedStates.put(i, certificates.get(i).applied);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder.getItemViewType() != FOOTER)
            ((CertificateViewHolder)holder).bind(certificates.get(position));
        else
            ((FooterViewHolder)holder).bind();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == FOOTER)
            return new FooterViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_footer_loyalty_rewards, parent, false));

        return new CertificateViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_certificate, parent, false), listener);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still shows the footer.
        return certificates.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; with 3 certificates, position 3 is FOOTER and 0 to
        // 2 are ITEM.
        return (position == getItemCount() - 1) ? FOOTER : ITEM;
    }

    public class CertificateViewHolder extends RecyclerView.ViewHolder {

        public CertificateItemBinding binding;
        public CertificateListener listener;

        public CertificateViewHolder(View itemView, CertificateListener listener){
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            this.listener = listener;
        }

        public void bind(Certificate certificate){
            binding.setCertificate(certificate);
            // Reads the state by adapter position, so it relies on selectedStates having been
            // built by setCertificates.
            binding.setSelectedState(selectedStates.get(getAdapterPosition()));

            // Both the top row and the checkbox end up in onItemClicked.
            binding.mTopRow.setOnClickListener(v -> onCheckClicked(certificate, v));
            binding.mCheckBox.setOnClickListener(v -> onRowClicked(certificate, v));
            // The expiry text is set only when an expiration date is present.
            if (!TextUtils.isEmpty(certificate.expirationDate)) {
                binding.setCertificateNumber(DateUtils.formatExpiryDateTime(context, certificate.expirationDate, -1));
            }
            binding.executePendingBindings();
        }

        public void onItemClicked(Certificate certificate){
            // When the binding reports selected, both the shown and the stored state are flipped
            // here; otherwise the listener gets the binding and position and decides what to do.
            if(binding.isSelected()){
                binding.setSelectedState(!selectedStates.get(getAdapterPosition()));
                binding.setCertificate(certificate);
                final boolean checked = selectedStates.get(getAdapterPosition());
                selectedStates.put(getAdapterPosition(), !checked);
                binding.executePendingBindings();
            } else listener.onToggle(certificate, binding, getAdapterPosition());
        }

        private void onCheckClicked(final Certificate certificate, View v){
            onItemClicked(certificate);
        }

        private void onRowClicked(final Certificate certificate, View v){
            onItemClicked(certificate);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public SpacedRowBinding binding;

        public FooterViewHolder(View itemView){
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The footer's title is always hidden; the row serves only as trailing space.
            binding.titleView.setVisibility(View.GONE);
        }

        public void bind(){
            binding.executePendingBindings();
        }
    }

    public interface CertificateListener {
        /**
         * Called when a row that is not selected is clicked, with its binding and adapter position
         * so the caller can update that row.
         */
        public void onToggle(Certificate certificate, CertificateItemBinding binding, final int position);
    }
}
