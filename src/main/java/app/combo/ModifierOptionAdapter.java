/*
 * Shows a list of modifier options as one row each, where exactly one option is meant to be the
 * chosen one. The chosen state is kept in each option's available flag: a click makes the clicked
 * option the only available one, then reports it to the listener with this group's choiceIndex.
 * selectByLabel sets the same state from code, matching on label. getSelectedOption reads it back.
 * The options list is held as passed in, so changes to its flags show on the next bind.
 */
package app.combo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.Choice;

import java.util.ArrayList;

import app.choice.MiamChoiceAdapter;
import app.databinding.BaseInputBinding;

public class ModifierOptionAdapter extends RecyclerView.Adapter<ModifierOptionAdapter.OptionViewHolder>{
    public ArrayList<ModifierOption> options = new ArrayList<>();
    public MiamChoiceAdapter listener;
    public Choice formGroup;
    public int choiceIndex;

    public ModifierOptionAdapter(Choice formGroup, ArrayList<ModifierOption> options, MiamChoiceAdapter listener, int choiceIndex) {
        this.formGroup = formGroup;
        this.options = options;
        this.listener = listener;
        this.choiceIndex = choiceIndex;
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View optionView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_detail_page_modifier_item, parent, false);
        return new OptionViewHolder(optionView);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        holder.bind(position);
    }


    /**
     * Returns the first option whose available flag is set. With no option chosen, or an empty
     * list, this returns null.
     */
    public ModifierOption getSelectedOption() {
        for (int i = 0; i < options.size(); i++){
            if (options.get(i).isAvailable()) {
                return options.get(i);
            }
        }
        return null;
    }

    /**
     * Marks as available only the options whose label equals clearedValue, ignoring case, and
     * clears all others. With duplicate labels, several options end up available, and
     * getSelectedOption returns the first of them. With no match, none is available.
     */
    public void selectByLabel(String clearedValue) {
        for (int i = 0; i < options.size(); i++){
            options.get(i).setAvailable(clearedValue.equalsIgnoreCase(options.get(i).getLabel()));
        }
        // Rebinds every row so each row's enabled state shows the new flags.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        public final BaseInputBinding binding;

        public OptionViewHolder(View optionView) {
            super(optionView);
            binding = DataBindingUtil.bind(optionView);
        }

        /**
         * Clicking an option that is already available does nothing, so the listener is not called
         * again for the current choice.
         */
        private void onOptionClicked(int index, View view) {
            if (!options.get(index).isAvailable()) {
                for (int i = 0; i < options.size(); i++) {
                    if (i == index) {
                        options.get(i).setAvailable(true);
                        options.get(index).setSelected(false);
                    } else options.get(i).setAvailable(false);
                }
                // Rows are refreshed before the listener runs, so the list already shows the new
                // choice when applyMealCookie receives the option.
                notifyDataSetChanged();
                listener.applyMealCookie(choiceIndex, options.get(index));
            }
        }

        /**
         * The row is enabled only for the chosen option. The click handler keeps the position it
         * had at bind time, and notifyDataSetChanged rebinds rows, which refreshes that position.
         */
        public void bind(int position) {
            binding.setText(options.get(position).getLabel());
            binding.setEnabled(options.get(position).isAvailable());
            binding.setClickListener(view -> onOptionClicked(position, view));

        }
    }
}
