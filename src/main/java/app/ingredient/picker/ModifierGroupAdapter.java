/*
 * Shows a vertical list of modifier groups as expandable sections, each holding a nested
 * IngredientPickerAdapter of that group's in-stock options. The outer adapter keeps one expanded
 * flag per position in selectedPositions, and only position 0 starts open. A header tap collapses
 * an open section, or opens a closed one; when another section is open, it becomes the only open
 * one and every row rebinds. Every bind builds a fresh options adapter and gives it an
 * IngredientPickerHost whose methods mostly forward to ModifierGroupCallbacks, which owns
 * selection state, quantities, prices and messages, while the host decides which option rows to
 * redraw and when to refuse a tap.
 */
package app.ingredient.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;

import java.util.ArrayList;
import java.util.List;

import app.databinding.BaseListBinding;
import app.util.CollectionUtils;
import app.util.StringUtils;

public class ModifierGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ModifierGroupCallbacks callbacks;
    public final Context context;
    public final String disclaimer;
    public final List<ModifierGroupMasterProduct> modifierGroups;
    /**
     * Expanded flag per group position. SparseBooleanArray returns false for a missing key, so
     * positions never written read as collapsed.
     */
    public final SparseBooleanArray selectedPositions = new SparseBooleanArray();
    /**
     * Optional; when null, selecting an option simply skips the analytics event.
     */
    public final AnalyticsManager analytics;

    public class ModifierGroupViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        public final BaseListBinding layoutBinding;
        /**
         * Rebuilt by every setupOptions call, so the host's row refreshes always reach the adapter
         * of the group this holder currently shows.
         */
        public IngredientPickerAdapter optionsAdapter;
        public final IngredientPickerAdapter.IngredientPickerHost optionsListener;
        /**
         * The in-stock options handed to optionsAdapter; isSelected looks up positions in this
         * same list.
         */
        public List<ModifierOptions> options;
        /**
         * Group currently bound; the host reads its translated name and modifierName, so bind must
         * run before any option tap.
         */
        public ModifierGroupMasterProduct product;

        public ModifierGroupViewHolder(Context context, View view) {
            super(view);
            // Created once per holder, so lastSelectedPosition carries over when the holder is
            // rebound to another group; only isSelected and applyOptionSelection change it.
            this.optionsListener = new IngredientPickerAdapter.IngredientPickerHost() {

                // Position of the currently selected option in this group, or -1.
                int lastSelectedPosition = -1;

                // Toggles an option in response to a tap and returns whether the tap took effect:
                // false when the callbacks refuse the option or the group's limit is reached.
                // Deselecting resets the option's attribute and clears lastSelectedPosition;
                // selecting records the tapped position so that single-choice groups can redraw
                // the row that was selected before.
                @Override
                public boolean applyOptionSelection(ModifierOptions modifierOptions, int position, IngredientPickerAdapter.CustomizationType customizationType, int minCount, int maxCount) {
                    // This gate applies before both adding and removing, so an option the
                    // callbacks reject can't be toggled either way.
                    if (!ModifierGroupAdapter.this.callbacks.canAddOption(modifierOptions)) {
                        return false;
                    }
                    boolean handled = true;
                    if (isSelected(modifierOptions)) {
                        ModifierGroupAdapter.this.callbacks.deselectOption(modifierOptions);
                        // For cheese, selectCheeseAttribute is called with REGULAR only when the
                        // callbacks report no cheese left, and then every row is redrawn; while
                        // other cheese stays selected, only the tapped row changes.
                        if (modifierOptions.isCheese()) {
                            if (!ModifierGroupAdapter.this.callbacks.hasCheeseSelected()) {
                                ModifierGroupViewHolder.this.optionsAdapter.selectCheeseAttribute(new OptionAttribute(OptionAttribute.Name.REGULAR, false));
                                ModifierGroupViewHolder.this.optionsAdapter.notifyItemRangeChanged(0, ModifierGroupViewHolder.this.optionsAdapter.getItemCount());
                            } else {
                                ModifierGroupViewHolder.this.optionsAdapter.notifyItemChanged(position);
                            }
                        } else {
                            // Non-cheese options go back to REGULAR, with the flag taken from
                            // isProtein, before the row redraws.
                            modifierOptions.selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, modifierOptions.isProtein());
                            ModifierGroupViewHolder.this.optionsAdapter.notifyItemChanged(position);
                        }
                        this.lastSelectedPosition = -1;
                    } else {
                        if (ModifierGroupAdapter.this.analytics != null) {
                            ModifierGroupAdapter.this.analytics.track(new AnalyticsDataModelBuilder().setExcelId("059").setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).setActionCTAName(modifierOptions.getTranslatedName()).setTrackingLabel("ExtrasPicker"), 1);
                        }
                        // Only MIN_0_MAX_N groups are capped here, by comparing the option's
                        // current quantity with maxCount; other types always proceed. Example:
                        // with maxCount 2, a quantity of 2 fails the check and shows the limit
                        // message, while a quantity of 1 selects.
                        if (customizationType != IngredientPickerAdapter.CustomizationType.CUSTOMIZATION_TYPE_MIN_0_MAX_N || ModifierGroupAdapter.this.callbacks.getOptionQuantity(modifierOptions) < maxCount) {
                            // Cheese keeps whatever attribute it already has; other options start
                            // at REGULAR.
                            if (!modifierOptions.isCheese()) {
                                modifierOptions.selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, modifierOptions.isProtein());
                            }
                            ModifierGroupAdapter.this.callbacks.selectOption(modifierOptions, customizationType);
                            ModifierGroupViewHolder.this.optionsAdapter.notifyItemChanged(position);
                            // In single-choice groups (MIN_0_MAX_1, MIN_1_MAX_1) and for cheese,
                            // the previously selected row is redrawn as well, so its state
                            // reflects selectOption; a value of -1 means there is no such row.
                            int previousPosition = this.lastSelectedPosition;
                            if (previousPosition != -1 && (modifierOptions.isCheese() || customizationType == IngredientPickerAdapter.CustomizationType.CUSTOMIZATION_TYPE_MIN_0_MAX_1 || customizationType == IngredientPickerAdapter.CustomizationType.CUSTOMIZATION_TYPE_MIN_1_MAX_1)) {
                                ModifierGroupViewHolder.this.optionsAdapter.notifyItemChanged(previousPosition);
                            }
                            this.lastSelectedPosition = position;
                        } else {
                            // The group name is lowercased for the message unless it is null or
                            // empty, in which case it is passed as is.
                            ModifierGroupAdapter.this.callbacks.showLimitMessage(maxCount, StringUtils.isNullOrEmpty(ModifierGroupViewHolder.this.product.getTranslatedName()) ? ModifierGroupViewHolder.this.product.getTranslatedName() : ModifierGroupViewHolder.this.product.getTranslatedName().toLowerCase());
                            handled = false;
                        }
                    }
                    return handled;
                }

                // Besides answering, records the index of a selected option in options as
                // lastSelectedPosition, so a selection check also sets the row that a later
                // single-choice tap redraws; indexOf gives -1 if the option isn't in the list.
                @Override
                public boolean isSelected(ModifierOptions modifierOptions) {
                    if (!ModifierGroupAdapter.this.callbacks.isOptionSelected(modifierOptions)) {
                        return false;
                    }
                    this.lastSelectedPosition = ModifierGroupViewHolder.this.options.indexOf(modifierOptions);
                    return true;
                }

                @Override
                public String getStateDescription() {
                    return ModifierGroupViewHolder.this.product.getTranslatedName();
                }

                @Override
                public String getPriceString(ModifierOptions modifierOptions) {
                    return ModifierGroupAdapter.this.callbacks.getOptionDisplayName(modifierOptions);
                }

                @Override
                public Double getPrice(ModifierOptions modifierOptions) {
                    return ModifierGroupAdapter.this.callbacks.getOptionPrice(modifierOptions);
                }

                @Override
                public String getStoreCountry() {
                    return ModifierGroupAdapter.this.callbacks.getStoreCountry();
                }

                @Override
                public List<ModifierOptions> getProteinOptions() {
                    return ModifierGroupAdapter.this.callbacks.getOptionList();
                }

                @Override
                public List<ModifierOptions> getCheeseOptions() {
                    return ModifierGroupAdapter.this.callbacks.getAvailableOptions();
                }

                @Override
                public boolean isAttributeAllowed(OptionAttribute optionAttribute, ModifierOptions modifierOptions) {
                    return ModifierGroupAdapter.this.callbacks.isAttributeAllowed(optionAttribute, modifierOptions);
                }

                // This check and the two similar ones below compare the bound group's modifierName
                // with fixed literals, case-sensitively, so each is true for exactly one group
                // name.
                @Override
                public boolean hasPendingChanges() {
                    return "Cheese".contentEquals(ModifierGroupViewHolder.this.product.modifierName);
                }

                @Override
                public String getQuantity() {
                    return ModifierGroupAdapter.this.callbacks.getGroupName();
                }

                @Override
                public int getMaxSelections() {
                    return ModifierGroupAdapter.this.callbacks.getMaxSelections();
                }

                @Override
                public boolean hasAttributes(ModifierOptions modifierOptions) {
                    return ModifierGroupAdapter.this.callbacks.canSelectOption(modifierOptions);
                }

                @Override
                public String normalizePrice(String price) {
                    return ModifierGroupAdapter.this.callbacks.translate(price);
                }

                @Override
                public boolean isDefaultSelected(ModifierOptions modifierOptions) {
                    return ModifierGroupAdapter.this.callbacks.isOptionSelectable(modifierOptions);
                }

                @Override
                public Double adjustPrice(Double price) {
                    return ModifierGroupAdapter.this.callbacks.convertPrice(price);
                }

                @Override
                public boolean isSelectable(ModifierOptions modifierOptions) {
                    return ModifierGroupAdapter.this.callbacks.canAddOption(modifierOptions);
                }

                @Override
                public boolean isEditable() {
                    return "Protein".contentEquals(ModifierGroupViewHolder.this.product.modifierName);
                }

                @Override
                public boolean isPriceDisplayed() {
                    return "Extra".contentEquals(ModifierGroupViewHolder.this.product.modifierName);
                }

                @Override
                public void onAttributeUpdated(ModifierOptions modifierOptions, OptionAttribute optionAttribute, OptionAttribute optionAttribute2) {
                    ModifierGroupAdapter.this.callbacks.changeAttribute(modifierOptions, optionAttribute, optionAttribute2);
                }
            };
            this.context = context;
            // The cast assumes the inflated row layout produces a BaseListBinding.
            this.layoutBinding = (BaseListBinding) DataBindingUtil.bind(view);
        }

        /**
         * Works as an accordion. An open section closes in place. A closed one is first announced
         * by name; it then opens in place if no other section is open, and otherwise becomes the
         * only open section while the whole list rebinds so the previously open one closes.
         */
        private void onHeaderClicked(int position, View view) {
            boolean expanded = ModifierGroupAdapter.this.selectedPositions.get(position);
            if (expanded) {
                // Always false here, since this branch runs only when expanded is true.
                boolean collapsed = !expanded;
                ModifierGroupAdapter.this.selectedPositions.put(position, collapsed);
                this.layoutBinding.setLoading(collapsed);
                updateHeaderDescription(collapsed, this.product.getTranslatedName());
                // Applies the binding change right away rather than on the next frame.
                this.layoutBinding.executePendingBindings();
                return;
            }
            ModifierGroupAdapter.this.callbacks.announceSelection(this.product.getTranslatedName());
            if (ModifierGroupAdapter.this.isNoneSelected()) {
                boolean nowExpanded = !expanded;
                ModifierGroupAdapter.this.selectedPositions.put(position, nowExpanded);
                this.layoutBinding.setLoading(nowExpanded);
                updateHeaderDescription(nowExpanded, this.product.getTranslatedName());
                this.layoutBinding.executePendingBindings();
                return;
            }
            ModifierGroupAdapter.this.selectOnly(position);
            // A full refresh is needed because another row's expanded state changed, and that
            // row's position isn't tracked here.
            ModifierGroupAdapter.this.notifyDataSetChanged();
        }

        /**
         * Returns a new list in the original order, keeping only options whose isInStock is true;
         * the input isn't changed.
         */
        public final List<ModifierOptions> filterInStock(List<ModifierOptions> list) {
            List<ModifierOptions> arrayList = new ArrayList<>();
            for (ModifierOptions modifierOptions : list) {
                if (modifierOptions.isInStock()) {
                    arrayList.add(modifierOptions);
                }
            }
            return arrayList;
        }

        /**
         * Sets up the nested list and a new options adapter. A -1 bound, or a null group, means
         * open-ended: min becomes 0 and max becomes the option count. Example: min -1 and max -1
         * with 4 in-stock options give 0 to 4, while a null list gives max 0.
         */
        public final void setupOptions(ModifierGroupMasterProduct modifierGroupMasterProduct, List<ModifierOptions> list) {
            this.options = list;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            this.layoutBinding.itemList.setLayoutManager(linearLayoutManager);
            int min = modifierGroupMasterProduct != null ? modifierGroupMasterProduct.min : -1;
            int max = modifierGroupMasterProduct != null ? modifierGroupMasterProduct.max : -1;
            if (min == -1) {
                min = 0;
            }
            if (max == -1) {
                max = list != null ? list.size() : 0;
            }
            // setHasFixedSize tells RecyclerView that content changes don't alter the nested
            // list's own size, so it can skip relayout.
            this.layoutBinding.itemList.setHasFixedSize(true);
            IngredientPickerAdapter ingredientPickerAdapter = new IngredientPickerAdapter(this.context, list, ModifierGroupAdapter.this.disclaimer, this.optionsListener, min, max);
            this.optionsAdapter = ingredientPickerAdapter;
            this.layoutBinding.itemList.setAdapter(ingredientPickerAdapter);
        }

        /**
         * Accessibility text for the header, built from the expanded or collapsed string resource
         * with the group name filled into its format placeholder.
         */
        public final void updateHeaderDescription(boolean expanded, String groupName) {
            this.layoutBinding.headerLayout.setContentDescription(expanded ? String.format(this.itemView.getContext().getString(R.string.accessibility_picker_section_header_expanded), groupName) : String.format(this.itemView.getContext().getString(R.string.accessibility_picker_section_header_collapsed), groupName));
        }

        /**
         * Options come from the values of the group's options map, in that map's iteration order,
         * filtered to in-stock ones; the map must be non-null.
         */
        public final void bindProduct(ModifierGroupMasterProduct modifierGroupMasterProduct) {
            this.product = modifierGroupMasterProduct;
            setupOptions(modifierGroupMasterProduct, filterInStock(new ArrayList<>(modifierGroupMasterProduct.options.values())));
        }

        /**
         * Fills a row for position with its expanded flag, name, accessibility text, cheese title,
         * options and header click. Positions outside modifierGroups, or an empty or null list,
         * leave the row as it was.
         */
        @SuppressLint("NewApi")
        public void bind(int position) {
            if (CollectionUtils.isNullOrEmpty(ModifierGroupAdapter.this.modifierGroups) || ModifierGroupAdapter.this.modifierGroups.size() <= position) {
                return;
            }
            // Missing keys read as false, so groups never touched by selectOnly render collapsed.
            Boolean expanded = ModifierGroupAdapter.this.selectedPositions.get(position);
            String translatedName = ModifierGroupAdapter.this.modifierGroups.get(position).getTranslatedName();
            this.layoutBinding.setLoading(expanded);
            this.layoutBinding.footerText.setText(translatedName);
            updateHeaderDescription(expanded, translatedName);
            // Cheese groups get an instruction title, the plural one when more than one may be
            // chosen; every other group's title is cleared so a recycled row doesn't keep it.
            if (ModifierGroupAdapter.this.modifierGroups.get(position).modifierName.equals("Cheese")) {
                if (ModifierGroupAdapter.this.modifierGroups.get(position).max > 1) {
                    this.layoutBinding.setTitle(this.context.getString(R.string.customizer_list_message_multiple_cheese));
                } else {
                    this.layoutBinding.setTitle(this.context.getString(R.string.customizer_list_message_cheese));
                }
            } else {
                this.layoutBinding.setTitle("");
            }
            bindProduct(ModifierGroupAdapter.this.modifierGroups.get(position));
            // The listener captures this bind's position; each rebind replaces it.
            this.layoutBinding.headerLayout.setOnClickListener(view -> onHeaderClicked(position, view));
            this.layoutBinding.executePendingBindings();
        }
    }

    /**
     * Everything the picker needs from its host: selection state, quantities, limits, prices,
     * names and attribute changes. The host methods above map onto these one by one, sometimes
     * under different names.
     */
    public interface ModifierGroupCallbacks {
        void announceSelection(String finalModifierName);

        Double convertPrice(Double amountToRemove);

        boolean canAddOption(ModifierOptions option);

        boolean canSelectOption(ModifierOptions option);

        void changeAttribute(ModifierOptions option, OptionAttribute from, OptionAttribute to);

        void deselectOption(ModifierOptions option);

        List<ModifierOptions> getAvailableOptions();

        String getGroupName();

        int getMaxSelections();

        List<ModifierOptions> getOptionList();

        int getOptionQuantity(ModifierOptions option);

        String getOptionDisplayName(ModifierOptions modifierOptions);

        Double getOptionPrice(ModifierOptions modifierOptions);

        String getStoreCountry();

        boolean hasCheeseSelected();

        boolean isAttributeAllowed(OptionAttribute option, ModifierOptions modifierOptions);

        boolean isOptionSelectable(ModifierOptions option);

        boolean isOptionSelected(ModifierOptions option);

        void selectOption(ModifierOptions option, IngredientPickerAdapter.CustomizationType customizationType);

        void showLimitMessage(int limit, String sectionName);

        String translate(String nameToBeTranslated);
    }

    /**
     * Loads the disclaimer string once for every nested options adapter and opens the first
     * section; with no groups, nothing is recorded.
     */
    public ModifierGroupAdapter(Context context, List<ModifierGroupMasterProduct> list, ModifierGroupCallbacks modifierGroupCallbacks, AnalyticsManager analyticsManager) {
        this.context = context;
        this.modifierGroups = list;
        this.callbacks = modifierGroupCallbacks;
        this.disclaimer = context.getString(R.string.disclaimer);
        this.analytics = analyticsManager;
        selectOnly(0);
    }

    /**
     * True when no position from 0 to getItemCount() - 1 is marked expanded; keys beyond that
     * range are ignored.
     */
    public final boolean isNoneSelected() {
        for (int i = 0; i < getItemCount(); i++) {
            if (this.selectedPositions.get(i, false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes a flag for every current position, true only at position; a position outside the
     * range leaves all sections closed.
     */
    public final void selectOnly(int position) {
        for (int i = 0; i < getItemCount(); i++) {
            this.selectedPositions.put(i, i == position);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        List<ModifierGroupMasterProduct> list = this.modifierGroups;
        return CollectionUtils.isNullOrEmpty(list) ? 0 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches it.
        return new ModifierGroupViewHolder(this.context, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_ingredient_picker_category, viewGroup, false));
    }

    /**
     * Only one view type is created, so every holder is a ModifierGroupViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ModifierGroupViewHolder) viewHolder).bind(position);
    }
}
