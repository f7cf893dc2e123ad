/*
 * Shows one modifier group's option names as selectable rows and reports taps to a
 * ModifierListener that owns the current selection. Each bind rewrites bread options whose
 * toasting or pressing the listener reports unavailable to an "unavailable" label, then enables
 * only the row that matches the listener's selected option (or, when that is empty, the group's
 * preselected attribute). A tap on a row without an unavailable label calls the listener and then
 * rebinds every row, so the enabled states are always recomputed from the listener after a
 * selection.
 */
package app.productdetails;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;

import app.databinding.BaseInputBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The row order follows items; position indexes straight into it, and getItemCount is its size.
 */
public class ModifierAdapter extends RecyclerView.Adapter<ModifierAdapter.ModifierViewHolder> {
    private ArrayList<String> items;
    private List<ModifierOptions> allOptions;
    /**
     * Supplies the current selection and availability checks on every bind, and receives each
     * accepted tap.
     */
    private ModifierListener listener;
    private ModifierOptions options;
    /**
     * The modifier group these rows belong to. It decides bread relabelling and protein full-span
     * layout, and its selectedAttribute is the fallback when nothing is selected.
     */
    private int limit;
    /**
     * count and limit are not used here; they are only forwarded unchanged to onOptionSelected.
     */
    private int count;
    /**
     * primaryLabel and secondaryLabel only switch how rows are matched: prefix and substring
     * matching instead of exact matching.
     */
    private String primaryLabel;
    private String secondaryLabel;

    public ModifierAdapter(ArrayList<String> items, ModifierListener listener,
                           ModifierOptions options, int count, int limit, List<ModifierOptions> allOptions,
                           String primaryLabel, String secondaryLabel) {
        this.items = items;
        this.listener = listener;
        this.options = options;
        this.limit = limit;
        this.count = count;
        this.allOptions = allOptions;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

    @Override
    public void onBindViewHolder(ModifierViewHolder holder, final int position) {
        // The last protein item of an odd-sized list spans the whole row
        if (options.isProtein() && holder.itemView.getLayoutParams()
                instanceof StaggeredGridLayoutManager.LayoutParams) {
            // Both branches set full span explicitly because holders are recycled, so a holder
            // that once spanned the row would otherwise keep spanning. With 5 items, position 4
            // spans the full row; with 4 items, none do.
            if (items.size() % 2 != 0 && position == items.size() - 1) {
                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView
                        .getLayoutParams()).setFullSpan(true);
            } else {
                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView
                        .getLayoutParams()).setFullSpan(false);
            }
        }
        holder.bind(position);
    }

    @Override
    public ModifierViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rowView = inflater.inflate(R.layout.product_detail_page_modifier_item, parent, false);
        return new ModifierViewHolder(rowView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ModifierViewHolder extends RecyclerView.ViewHolder {

        private final BaseInputBinding binding;
        private final Resources resources;

        public ModifierViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            resources = binding.getRoot().getResources();
        }

        /**
         * The check reads the text the row is showing, not the raw item name, so rows that bind
         * relabelled as unavailable ignore taps.
         */
        private void onOptionClick(String name, View view) {
            // Options shown as unavailable cannot be selected
            if (!binding.getText().equalsIgnoreCase(resources.getString(
                    OptionAttribute.Name.TOASTED_UNAVAILABLE.getStringResId())) &&
                    !binding.getText().equalsIgnoreCase(resources.getString(
                            OptionAttribute.Name.TOASTED_AND_GRILLED_UNAVAILABLE.getStringResId()))
                    && !binding.getText().equalsIgnoreCase(resources.getString(
                            OptionAttribute.Name.PANINI_PRESSED_UNAVAILABLE.getStringResId()))) {
                binding.setEnabled(true);
                listener.onOptionSelected(name, options, count, limit, allOptions);
                // Rebinds every row, not just this one, because the selected row and the
                // previously enabled row both change their enabled state.
                ModifierAdapter.this.notifyDataSetChanged();
            }

        }

        public void bind(int position) {
            final String item = items.get(position);

            // The TOASTED_AND_GRILLED label is checked twice, first against toasting availability
            // and then against panini availability. So either one being unavailable shows the
            // unavailable label.
            if (options.isBread()) {
                if (item.equalsIgnoreCase(resources.getString(
                        OptionAttribute.Name.TOASTED.getStringResId()))
                        && !listener.isToastedAvailable(options)) {
                    binding.setText(resources.getString(
                            OptionAttribute.Name.TOASTED_UNAVAILABLE.getStringResId()));
                } else if (item.equalsIgnoreCase(resources.getString(
                        OptionAttribute.Name.PANINI_PRESSED.getStringResId()))
                        && !listener.isPaniniAvailable(options)) {
                    binding.setText(resources.getString(
                            OptionAttribute.Name.PANINI_PRESSED_UNAVAILABLE.getStringResId()));
                } else if (item.equalsIgnoreCase(resources.getString(
                        OptionAttribute.Name.TOASTED_AND_GRILLED.getStringResId()))
                        && !listener.isToastedAvailable(options)) {
                    binding.setText(resources.getString(
                            OptionAttribute.Name.TOASTED_AND_GRILLED_UNAVAILABLE.getStringResId()));
                } else if (item.equalsIgnoreCase(resources.getString(
                        OptionAttribute.Name.TOASTED_AND_GRILLED.getStringResId()))
                        && !listener.isPaniniAvailable(options)) {
                    binding.setText(resources.getString(
                            OptionAttribute.Name.TOASTED_AND_GRILLED_UNAVAILABLE.getStringResId()));
                } else {
                    binding.setText(item);
                }
            } else {
                binding.setText(item);
            }

            // Names that carry a prefix or embedded variant are matched loosely (startsWith or
            // contains). All other names need an exact case-insensitive match in the branch below.
            if (item.startsWith(resources.getString(
                    OptionAttribute.Name.DOUBLE_MEAT.getStringResId())) ||
                    item.startsWith(resources.getString(
                            OptionAttribute.Name.DELUXE.getStringResId())) ||
                    item.startsWith(resources.getString(
                            OptionAttribute.Name.PLAIN.getStringResId())) ||
                    item.startsWith(resources.getString(
                            OptionAttribute.Name.BUTTERED.getStringResId())) ||
                    item.startsWith("Extra cheese") ||
                    item.contains("Cheese") ||
                    primaryLabel.startsWith("Extra cheese") ||
                    !TextUtils.isEmpty(secondaryLabel)) {
                // An empty selection falls back to the group's selectedAttribute. Its resource
                // name is tried first, then the deluxe name for protein attributes, then the
                // cheese name; a blank deluxe or cheese name leaves the row disabled.
                if (listener.getSelectedOption() != null && listener.getSelectedOption().isEmpty()) {
                    if (options.selectedAttribute.getName() != null) {
                        binding.setEnabled(item.startsWith(resources.getString(options.selectedAttribute.getName().getStringResId())));
                    } else if (options.selectedAttribute.isProteinAttribute()) {
                        binding.setEnabled(!TextUtils.isEmpty(options.selectedAttribute.getDeluxeName())
                                && item.contains(options.selectedAttribute.getDeluxeName()));
                    } else {
                        binding.setEnabled(!TextUtils.isEmpty(options.selectedAttribute.getCheeseName())
                                && item.contains(options.selectedAttribute.getCheeseName()));
                    }
                } else {
                    // Reached when the selection is null or non-empty. A null selection becomes
                    // "", and every item starts with "", so every row is enabled. With selection
                    // "Ab", "Abc" is enabled but "Xab" is not.
                    binding.setEnabled(item.startsWith(!TextUtils.isEmpty(listener.getSelectedOption()) ? listener.getSelectedOption() : ""));
                }
            } else {
                // Unlike the branch above, this calls isEmpty without a null check, so the
                // listener must return a non-null selection for rows matched exactly.
                if (listener.getSelectedOption().isEmpty()) {
                    if (options.selectedAttribute.getName() != null) {
                        binding.setEnabled(item.equalsIgnoreCase(resources.getString(options.selectedAttribute.getName().getStringResId())));
                    } else if (options.selectedAttribute.isProteinAttribute()) {
                        binding.setEnabled(!TextUtils.isEmpty(options.selectedAttribute.getDeluxeName())
                                && item.contains(options.selectedAttribute.getDeluxeName()));
                    } else {
                        binding.setEnabled(!TextUtils.isEmpty(options.selectedAttribute.getCheeseName())
                                && item.contains(options.selectedAttribute.getCheeseName()));
                    }
                } else {
                    binding.setEnabled(item.equalsIgnoreCase(listener.getSelectedOption()));
                }
            }

            // The captured item is the raw name, so onOptionSelected receives it even when the row
            // shows a relabelled text.
            binding.setClickListener(v -> {
                onOptionClick(item, v);
            });
            // Applies the new text and enabled state right away, so a recycled row never shows the
            // previous item's state for a frame.
            binding.executePendingBindings();
        }
    }

    /**
     * getSelectedOption is called during every bind. The two availability checks are consulted
     * only for bread groups.
     */
    public interface ModifierListener {
        void onOptionSelected(String name, ModifierOptions options, int count, int limit,
                              List<ModifierOptions> optionsList);

        void onOptionRemoved(String name);

        String getSelectedOption();

        boolean isToastedAvailable(ModifierOptions options);

        boolean isPaniniAvailable(ModifierOptions options);
    }
}
