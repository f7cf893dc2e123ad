/*
 * Binds license entries to RecyclerView rows, each showing link text, a name and optional content.
 * A nested view holder inflates and fills rows, and link taps go to a listener kept in a static
 * field, so all adapter instances share the one passed most recently.
 */
package app.license;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.GetLicenseResponse;

import app.databinding.LabelTripleBinding;

import java.util.List;

/**
 * Adapter to display the licenses in a {@link androidx.recyclerview.widget.RecyclerView}.
 */
public class LicenseAdapter extends RecyclerView.Adapter<LicenseAdapter.LicenseViewHolder> {

    /**
     * Used as given, not copied; getItemCount and onBindViewHolder read it directly, so it must
     * not be null.
     */
    public List<GetLicenseResponse.License> licenses;
    public static LinkListener callback;

    /**
     * Listener for link click events
     */
    public interface LinkListener {
        void onLinkClicked(String url);
    }

    public LicenseAdapter(List<GetLicenseResponse.License> licenses, LinkListener callback) {
        this.licenses = licenses;
        // Overwrites the shared static listener, replacing the one set by any earlier adapter.
        LicenseAdapter.callback = callback;
    }

    public static LinkListener getCallback() {
        return callback;
    }

    @Override
    public void onBindViewHolder(LicenseViewHolder holder, int position) {
        holder.bind(licenses.get(position));
    }

    @Override
    public LicenseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return LicenseViewHolder.create(parent);
    }

    @Override
    public int getItemCount() {
        return licenses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One layout for all rows.
        return 0;
    }

    public static class LicenseViewHolder extends RecyclerView.ViewHolder {

        public LabelTripleBinding binding;

        public LicenseViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public static LicenseViewHolder create(ViewGroup parent) {
            // attachToRoot is false because the RecyclerView attaches rows itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_license, parent, false);
            return new LicenseViewHolder(view);
        }

        public void bind(final GetLicenseResponse.License license) {
            binding.executePendingBindings();
            binding.mSecondLabel.setText(license.text);
            // Swaps the dot symbol for its spoken word so screen readers say it.
            binding.mSecondLabel.setContentDescription(license.text
                    .replace(itemView.getContext().getString(R.string.accessibility_dot_symbol), itemView.getContext().getString(R.string.accessibility_dot_text)));
            binding.mThirdLabel.setText(license.name);
            // ORs in the underline flag to keep the label's existing paint flags.
            binding.mSecondLabel.setPaintFlags(binding.mSecondLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // Null or empty content becomes an empty string in both the text and the lowercased
            // description.
            binding.mFirstLabel.setText(TextUtils.isEmpty(license.licenseContent) ? "" : license.licenseContent);
            binding.mFirstLabel.setContentDescription((!TextUtils.isEmpty(license.licenseContent) ? license.licenseContent : "").toLowerCase());

            binding.mSecondLabel.setClickable(true);
            binding.mSecondLabel.setOnClickListener(view -> {
                // Reads the static listener at tap time, not at bind time.
                LicenseAdapter.getCallback().onLinkClicked(license.link);
            });
        }

    }

}
