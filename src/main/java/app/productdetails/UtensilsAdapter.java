/*
 * Shows one checkbox row per utensil option and keeps each option's utensilsSelected flag in step
 * with its checkbox. Binding sets the box from the model with the change listener detached. A user
 * toggle updates the model, reports the tapped position through onItemSelected, then calls
 * onSelectionChanged(true) once for every option currently selected.
 */
package app.productdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;

import java.util.List;

import app.databinding.CheckableRowBinding;

public class UtensilsAdapter extends RecyclerView.Adapter<UtensilsAdapter.UtensilsViewHolder> {

    private final List<ModifierOptions> models;
    private final UtensilsListener listener;

    public UtensilsAdapter (List<ModifierOptions> models, UtensilsListener listener) {
        this.models = models;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null model list shows no rows.
        return models == null ? 0 : models.size();
    }

    @Override
    public void onBindViewHolder(UtensilsViewHolder holder, int position) {
        holder.bind(models, position, listener);
    }

    @Override
    public UtensilsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return UtensilsViewHolder.create(parent);
    }

    public static class UtensilsViewHolder extends RecyclerView.ViewHolder {
        private final CheckableRowBinding binding;

        public UtensilsViewHolder (View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public static UtensilsViewHolder create(ViewGroup parent) {
            View convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.product_detail_page_utensils_list_item, parent, false);
            return new UtensilsViewHolder(convertView);
        }

        /**
         * item and list.get(position) are the same entry when the list is unchanged since binding,
         * so the flag is written twice. If the list has changed, position, captured at bind time,
         * may point at a different entry. onSelectionChanged only ever receives true here: with
         * three options checked, it fires three times; with none checked, it never fires.
         */
        private void onUtensilsChecked(ModifierOptions item, final List<ModifierOptions> list, final int position, final UtensilsListener listener, CompoundButton compoundButton, boolean isChecked) {
            binding.rowCheckBox.setChecked(isChecked);
            item.setUtensilsSelected(isChecked);
            list.get(position).setUtensilsSelected(isChecked);
            listener.onItemSelected(list, position);

            for (final ModifierOptions options : list) {
                if (options.isUtensilsSelected()) {
                    listener.onSelectionChanged(true);
                }
            }
        }


        public void bind (final List<ModifierOptions> list, final int position, final UtensilsListener listener) {
            ModifierOptions item = list.get(position);
            binding.setRowText(item.getTranslatedName());
            // The listener is removed before setChecked, so restoring a recycled row's state does
            // not fire the callback and write another item's selection.
            binding.rowCheckBox.setOnCheckedChangeListener(null);
            binding.rowCheckBox.setChecked(item.isUtensilsSelected());
            binding. rowCheckBox.setOnCheckedChangeListener((v, isChecked) -> {
                onUtensilsChecked(item, list, position, listener, v, isChecked);
            });
        }
    }

    public interface UtensilsListener {
        void onItemSelected (List<ModifierOptions> list, int position);
        void onSelectionChanged (boolean isUtensilsSelected);
    }
}
