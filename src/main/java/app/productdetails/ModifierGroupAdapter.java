/*
 * Shows each modifier group as one clickable text row in a RecyclerView and reports taps to an
 * ItemSelectListener. The adapter holds the group list and the listener. The inner view holder
 * reads both through the enclosing adapter instance. On bind it sets the group's translated name
 * and a click handler, and the handler passes that name on with a one-based position.
 */
package app.productdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import app.databinding.ClickableTextBinding;

public class ModifierGroupAdapter extends RecyclerView.Adapter<ModifierGroupAdapter.ModifierViewHolder> {
    /**
     * Read by getItemCount and by every bind and click, so it must not be null, and changes to it
     * only appear after the matching RecyclerView notify call.
     */
    public ArrayList<ModifierGroupMasterProduct> modifierGroups;
    public ItemSelectListener listener;

    public ModifierGroupAdapter(ArrayList<ModifierGroupMasterProduct> modifierGroups, ItemSelectListener listener) {
        this.modifierGroups = modifierGroups;
        this.listener = listener;
    }

    @Override
    public ModifierViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches each row itself.
        View view = inflater.inflate(R.layout.product_detail_page_modifier_group_item, parent, false);
        return new ModifierViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ModifierViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return modifierGroups.size();
    }

    public class ModifierViewHolder extends RecyclerView.ViewHolder {
        public final ClickableTextBinding binding;

        public ModifierViewHolder(View itemView) {
            super(itemView);
            // The row layout must be a data-binding layout generated as ClickableTextBinding,
            // otherwise this cast fails.
            binding = (ClickableTextBinding) DataBindingUtil.bind(itemView);
        }

        public void bind(int position) {
            binding.setText(modifierGroups.get(position).getTranslatedName());
            // The lambda captures the position given at bind time, so a click reports the row's
            // index as of its last bind.
            binding.setClickListener(v -> onItemClicked(position, v));
        }

        private void onItemClicked(int position, View v) {
            // Position is shifted to one-based here, so tapping the first row sends 1 to the
            // listener.
            listener.onItemSelected(modifierGroups.get(position).getTranslatedName(), position + 1);
        }
    }

    public interface ItemSelectListener {
        void onItemSelected(String name, int position);
    }
}
