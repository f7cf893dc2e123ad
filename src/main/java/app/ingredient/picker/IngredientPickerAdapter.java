/*
 * Shows a list of ingredient modifier options, and adds a disclaimer row after the last option
 * when disclaimer text is given. Each option row shows a price, an optional attribute slider, a
 * badge and a description. The constructor sorts the given options in place so selected ones come
 * first. The view holders then bind each option by asking the host interface for selection state,
 * prices and allowed attributes. Clicks and slider moves go back to the host, and a slider change
 * rebinds the row's price, badge, description and accessibility text. Cheese options share one
 * attribute: choosing one for a cheese row copies it to every cheese option in the list.
 */
package app.ingredient.picker;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseModifierOptionBinding;
import app.databinding.TextBinding;
import app.util.CollectionUtils;
import app.util.CurrencyFormatter;
import app.util.StringUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;

import ingredient.IngredientSlider;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IngredientPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Not final, and read by position in onBindViewHolder, so its order after the constructor's
     * sort decides which option each row shows.
     */
    public List<ModifierOptions> modifierOptions;
    public final IngredientPickerHost host;
    public final String disclaimerText;
    public final int minOptions;
    public final int maxOptions;
    public final CustomizationType customizationType;
    public final Context context;
    public final SparseBooleanArray selectedPositions = new SparseBooleanArray();

    public IngredientPickerAdapter(
            Context context,
            List<ModifierOptions> modifierOptions,
            String disclaimer,
            IngredientPickerHost host,
            int minOptions,
            int maxOptions
    ) {
        this.context = context;
        this.modifierOptions = modifierOptions;
        this.host = host;
        this.disclaimerText = disclaimer;
        this.minOptions = minOptions;
        this.maxOptions = maxOptions;
        // Worked out once from the bounds; the same value goes with every click to the host's
        // applyOptionSelection.
        this.customizationType = getCustomizationType(minOptions, maxOptions);
        selectedPositions.clear();
        // Sorts the caller's list itself, not a copy, using the host's selection state at
        // construction time; later selection changes do not reorder the rows.
        Collections.sort(modifierOptions, new SelectedFirstComparator());
    }

    /**
     * Supplies everything the rows read (selection, prices, allowed attributes, editing state) and
     * receives the user's actions through onAttributeUpdated and applyOptionSelection.
     */
    public interface IngredientPickerHost {
        List<ModifierOptions> getProteinOptions();
        List<ModifierOptions> getCheeseOptions();
        boolean isEditable();
        boolean isAttributeAllowed(OptionAttribute attribute, ModifierOptions modifierOptions);
        boolean isSelected(ModifierOptions modifierOptions);
        boolean isDefaultSelected(ModifierOptions modifierOptions);
        boolean isSelectable(ModifierOptions modifierOptions);
        boolean hasPendingChanges();
        String getStateDescription();
        int getMaxSelections();
        boolean hasAttributes(ModifierOptions modifierOptions);
        boolean isPriceDisplayed();
        String getQuantity();
        Double adjustPrice(Double price);
        Double getPrice(ModifierOptions modifierOptions);
        String getStoreCountry();
        String normalizePrice(String price);
        String getPriceString(ModifierOptions modifierOptions);
        void onAttributeUpdated(ModifierOptions modifierOptions, OptionAttribute oldAttribute, OptionAttribute newAttribute);
        boolean applyOptionSelection(ModifierOptions modifierOptions, int position, CustomizationType customizationType, int minOptions, int maxOptions);
    }

    /**
     * Names the supported pairs of minimum and maximum selection counts; getCustomizationType maps
     * any other pair to UNDEFINED.
     */
    public enum CustomizationType {
        CUSTOMIZATION_TYPE_MIN_0_MAX_1,
        CUSTOMIZATION_TYPE_MIN_0_MAX_N,
        CUSTOMIZATION_TYPE_MIN_1_MAX_1,
        CUSTOMIZATION_TYPE_UNDEFINED
    }

    /**
     * Checks the pairs in order: (0, 1) gives MIN_0_MAX_1, (0, 3) gives MIN_0_MAX_N, (1, 1) gives
     * MIN_1_MAX_1, and (1, 2) or (2, 2) fall through to UNDEFINED.
     */
    public final CustomizationType getCustomizationType(int minOptions, int maxOptions) {
        if (minOptions == 0 && maxOptions == 1) return CustomizationType.CUSTOMIZATION_TYPE_MIN_0_MAX_1;
        else if (minOptions == 0 && maxOptions > 1) return CustomizationType.CUSTOMIZATION_TYPE_MIN_0_MAX_N;
        else if (minOptions == 1 && maxOptions == 1) return CustomizationType.CUSTOMIZATION_TYPE_MIN_1_MAX_1;
        else return CustomizationType.CUSTOMIZATION_TYPE_UNDEFINED;
    }

    /**
     * Writes the same attribute object into every cheese option held by this adapter, so all
     * cheese rows show one level; non-cheese options are left as they are.
     */
    public void selectCheeseAttribute(OptionAttribute attribute) {
        for (ModifierOptions current : modifierOptions) {
            if (current.isCheese()) {
                current.selectedAttribute = attribute;
            }
        }
    }

    //region View Holder
    public class OptionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the data binding for one option row; the accessibility strings below live on the
         * holder and keep their values across recycling until a later bind overwrites them.
         */
        public BaseModifierOptionBinding binding;

        public OptionViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * Order matters here: resetViews clears the badge, quantity, default price and description
         * left from the previous option, and bindPrice sets the base price. Only then does the
         * attribute loop overwrite price, description and badge for the first allowed attribute.
         */
        public void bind(int position, final ModifierOptions modifierOption) {
            binding.setTitle(host.getQuantity());
            binding.setModifierOptions(modifierOption);
            binding.setQuantity(host.getMaxSelections());
            binding.setDescription("");

            boolean defaultSelected = host.isDefaultSelected(modifierOption);
            binding.setShowPrice(defaultSelected);

            final boolean hasAttribute = host.hasAttributes(modifierOption);
            binding.setShowSeekbar(hasAttribute);

            boolean selected = host.isSelected(modifierOption);
            binding.setChecked(selected);

            name = modifierOption.getTranslatedName();

            if (selected && host.isSelectable(modifierOption)) {
                selectedStateText = context.getString(R.string.accessibility_picker_ingredient_container_selected);
            } else if (!selected) {
                selectedStateText = context.getString(R.string.accessibility_picker_ingredient_container_unselected);
            }

            resetViews();

            bindPrice(modifierOption);

            // Stays 0 when the host allows no attribute, so the slider then starts at the first
            // attribute.
            int defaultAttributeIndex = 0;
            if (hasAttribute) { //Bind the slider
                List<OptionAttribute> modifierOptionAttributes = modifierOption.getAttributes(host.getProteinOptions(), host.getCheeseOptions());

                for (OptionAttribute attribute : modifierOptionAttributes) {
                    // Only the first attribute the host allows is bound; the break ends the loop
                    // there, and that attribute's index becomes the slider's starting position.
                    if (host.isAttributeAllowed(attribute, modifierOption)) {
                        //Update fields for the default selected attribute
                        bindAttributePrice(attribute, modifierOption);
                        bindCalories(modifierOption);

                        bindDescription(attribute);
                        bindBadge(attribute);
                        announceModificationChange(attribute, modifierOption.getTranslatedName(), false);

                        //Store the default selected position
                        defaultAttributeIndex = modifierOptionAttributes.indexOf(attribute);
                        // Keep all cheese options on the same attribute
                        if (modifierOption.isCheese()) {
                            selectCheeseAttribute(attribute);
                        }
                        break;
                    }
                }
                // The slider appears only for two or more attributes. A null, empty or one-entry
                // list hides it, and so does an IngredientSlider that lacks any of its drawables.
                if (!(CollectionUtils.isNullOrEmpty(modifierOptionAttributes) || modifierOptionAttributes.size() <= 1)) {
                    IngredientSlider modifier = new IngredientSlider(modifierOption, modifierOptionAttributes, defaultAttributeIndex);
                    if (modifier.hasAllDrawables()) {
                        binding.attributesSeekbar.setAttributeModifier(modifier);
                        // The listener captures this row's option, so a slider move is reported
                        // for the option bound here.
                        binding.attributesSeekbar.setListener((oldAttribute, newAttribute) -> onAttributeChanged(modifierOption, oldAttribute, newAttribute));
                    } else {
                        binding.setShowSeekbar(false);
                    }
                } else {
                    binding.setShowSeekbar(false);
                }
            }
            // The position captured here is the adapter position at bind time, and it is passed
            // unchanged to the host.
            binding.setClickListener(view -> onOptionClicked(modifierOption, position, view));

            binding.setSelectable(true);

            updateContentDescription();
            binding.executePendingBindings();
        }

        /**
         * Tells the host first, then copies a cheese attribute to the other cheese options. It
         * rebinds the row's calories, price, description, badge and accessibility text for the new
         * attribute and announces the change aloud.
         */
        private void onAttributeChanged(ModifierOptions modifierOptions, OptionAttribute previousAttribute, OptionAttribute newAttribute) {
            host.onAttributeUpdated(modifierOptions, previousAttribute, newAttribute);

            if (modifierOptions.isCheese()) {
                selectCheeseAttribute(newAttribute);
            }
            bindCalories(modifierOptions);
            bindAttributePrice(newAttribute, modifierOptions);
            bindDescription(newAttribute);
            bindBadge(newAttribute);
            updateContentDescription();
            announceModificationChange(newAttribute, modifierOptions.getTranslatedName(), true);
            // A full refresh runs while editing or with pending changes, so rows whose data
            // changed, such as the other cheese options that just received the attribute, are
            // bound again.
            if (host.isEditable() || host.hasPendingChanges()) {
                notifyDataSetChanged();
            }
        }

        /**
         * The host decides what the click means, using the customization type and bounds; the row
         * then flushes its pending bindings.
         */
        private void onOptionClicked(ModifierOptions option, int position, View view) {
            host.applyOptionSelection(option, position, customizationType, minOptions, maxOptions);
            binding.executePendingBindings();
        }
        //endregion

        //region Bind UI Elements
        //Accessibility related fields
        public String name;
        /**
         * These strings, with name, feed updateContentDescription, which joins the non-empty ones
         * in this order: name, calories, price, attribute label, selected state.
         */
        public String priceText;
        public String caloriesText;
        public String attributeLabel;
        public String selectedStateText;

        /**
         * Image resource 0 clears the badge icon, and the other setters hide quantity and
         * description and drop the default price, so a recycled row keeps nothing from its
         * previous option.
         */
        public final void resetViews() {
            binding.checkIcon.setImageResource(0);
            binding.setShowQuantity(false);
            binding.setDefaultPrice(null);
            binding.setShowDescription(false);
        }

        /**
         * The discounted-in-cart string is used as it is, and any other price is wrapped in the
         * price accessibility template. Null clears the text so updateContentDescription leaves it
         * out.
         */
        public final void setPriceText(String price) {
            if (price != null) {
                if (price.contentEquals(itemView.getContext().getString(R.string.discounted_in_cart))) {
                    this.priceText = price;
                } else {
                    this.priceText = String.format(IngredientPickerAdapter.this.context.getString(R.string.accessibility_picker_section_price), price);
                }
            } else {
                this.priceText = null;
            }
        }

        /**
         * Receives the number resolved in bindPrice or bindCalories and formats it into the
         * calories accessibility template.
         */
        public final void setCaloriesText(Double calories) {
            this.caloriesText = String.format(IngredientPickerAdapter.this.context.getString(R.string.accessibility_picker_section_calories), calories);
        }

        /**
         * Resolves the attribute's accessibility string resource for the given store country; null
         * clears the label.
         */
        public final void setAttributeLabel(OptionAttribute attribute, boolean canRemovePercentage, String storeCountry) {
            if (attribute != null) {
                this.attributeLabel = IngredientPickerAdapter.this.context.getString(attribute.getAttributeAccessibilityDescription(canRemovePercentage, storeCountry));
            } else {
                this.attributeLabel = null;
            }
        }

        /**
         * Resolves a number for the row from the host, falling back to parsing the price string.
         * When the host displays prices, it also writes the option's own price into the price
         * label.
         */
        public final void bindPrice(ModifierOptions modifierOption) {
            Double price;
            String priceString;

            // If no cheese is selected yet, default this cheese option to the regular attribute
            if (modifierOption.isCheese()) {
                // Becomes true if the host reports any cheese option in this adapter's list as
                // selected, not just this one.
                boolean isAlreadySet = false;
                for (ModifierOptions option : modifierOptions) {
                    if (option.isCheese() && host.isSelected(option)) {
                        isAlreadySet = true;
                    }
                }
                if (!isAlreadySet) {
                    // With no cheese chosen yet, this cheese option gets a new REGULAR attribute,
                    // which replaces any attribute it held before.
                    modifierOption.selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, modifierOption.isProtein());
                }
            }

            price = host.getPrice(modifierOption);
            priceString = host.getPriceString(modifierOption);
            // A null or zero host price falls back to the string. For example, price 0 with "1.50"
            // gives 1.5, and an empty string gives 0; a string that is not a number makes
            // parseDouble throw NumberFormatException.
            if (price == null || price == 0) {
                price = TextUtils.isEmpty(priceString) ? 0 : Double.parseDouble(priceString);
            }

            binding.setPrice(price);
            setCaloriesText(price);

            if (host.isPriceDisplayed()) {
                Double modifierPrice = modifierOption.getPrice();
                binding.setDefaultPrice(modifierPrice);
                String formattedPrice = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(modifierPrice));
                // Any amount that is not positive, zero included, gets the " - " prefix; for
                // example, 0.0 shows " - " followed by the formatted zero.
                binding.priceLabel.setText(modifierPrice > 0 ? " + " + formattedPrice : " - " + formattedPrice);
                setPriceText(formattedPrice);
            }
        }

        /**
         * A badge resource of 0 clears the icon and hides the quantity. A positive accessibility
         * text resource makes the icon readable by screen readers with that text; otherwise screen
         * readers skip it.
         */
        public final void bindBadge(OptionAttribute attribute) {
            int badgeResId = attribute.getIngredientPickerAttributeBadge();
            binding.checkIcon.setImageResource(badgeResId);
            binding.setShowQuantity(badgeResId != 0);

            int contentDescriptionResId = attribute.getAttributeBadgeAccessibilityText();
            if (contentDescriptionResId > 0) {
                binding.checkIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                binding.checkIcon.setContentDescription(context.getString(contentDescriptionResId));
            } else {
                binding.checkIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        }

        public final void bindDescription(OptionAttribute attribute) {
            int description = attribute.getAttributeDescription(true, host.getStoreCountry());
            // -1 means the attribute has no description, so the label is hidden and the
            // attribute's accessibility label cleared.
            if (description != -1) {
                binding.setShowDescription(true);
                binding.descriptionLabel.setText(context.getString(description));
                setAttributeLabel(attribute, true, host.getStoreCountry());
            } else {
                binding.setShowDescription(false);
                setAttributeLabel(null, true, host.getStoreCountry());
            }
        }




        /**
         * Always sets the card's content description from the attribute text and the ingredient
         * name. It speaks the change only when announceChange is true, which onAttributeChanged
         * passes and bind does not.
         */
        public final void announceModificationChange(OptionAttribute attribute, String ingredientName, boolean announceChange) {
            int accessibilityLabel = attribute.getAttributeAccessibilityText();
            // Stays empty when the attribute's accessibility text resource id is not above 0.
            String attributeDescription = "";
            if (accessibilityLabel > 0) {
                attributeDescription = context.getString(accessibilityLabel);
            }

            // While editing or with pending changes, the host's state description takes the place
            // of the ingredient name in both strings.
            if (host.isEditable() || host.hasPendingChanges()) {
                ingredientName = host.getStateDescription();
            }

            binding.optionCard.setContentDescription(String.format(context.getString(R.string.accessibility_picker_modification_selector), attributeDescription, ingredientName));
            if (announceChange) {
                binding.getRoot().announceForAccessibility(String.format(context.getString(R.string.accessibility_picker_modification_change), attributeDescription, ingredientName));
            }
        }

        /**
         * Uses the same fallback as bindPrice, but the host may first adjust the number and
         * normalize the string. For example, if adjustPrice returns null and normalizePrice
         * returns "2", the value becomes 2.0.
         */
        public final void bindCalories(ModifierOptions modifierOption) {
            Double price = host.getPrice(modifierOption);
            String priceString = host.getPriceString(modifierOption);

            price = host.adjustPrice(price);
            priceString = host.normalizePrice(priceString);
            if (price == null || price == 0) {
                price = TextUtils.isEmpty(priceString) ? 0 : Double.parseDouble(priceString);
            }

            binding.setPrice(price);
            setCaloriesText(price);
        }

        /**
         * Builds the row's spoken summary from the non-empty accessibility fields, separated by ",
         * ". For example, name "Ham" with only the selected text set gives "Ham, " followed by
         * that text. An empty name makes the result start with ", ".
         */
        public final void updateContentDescription() {
            StringBuilder contentDescriptionStringBuilder = new StringBuilder();

            if (!TextUtils.isEmpty(name)) {
                contentDescriptionStringBuilder.append(name);
            }

            if (!TextUtils.isEmpty(caloriesText)) {
                contentDescriptionStringBuilder.append(", ").append(caloriesText);
            }

            if (!TextUtils.isEmpty(priceText)) {
                contentDescriptionStringBuilder.append(", ").append(priceText);
            }

            if (!TextUtils.isEmpty(attributeLabel)) {
                contentDescriptionStringBuilder.append(", ").append(attributeLabel);
            }

            if (!TextUtils.isEmpty(selectedStateText)) {
                contentDescriptionStringBuilder.append(", ").append(selectedStateText);
            }

            binding.optionLayout.setContentDescription(contentDescriptionStringBuilder);
        }

        /**
         * Finds the extra cost of the attribute. For proteins it uses the protein option named
         * "Deluxe" or "DoubleMeat" that matches a DELUXE or DOUBLE_MEAT attribute. For cheese it
         * uses "Extra cheese" for EXTRA_CHEESE, and for extras the option's own price.
         */
        public final void bindAttributePrice(OptionAttribute attribute, ModifierOptions modifierOptions) {
            // Stays 0 when no branch matches, for example a REGULAR protein attribute or a null
            // host list.
            double attributePrice = 0.0d;
            List<ModifierOptions> proteinOptions = host.getProteinOptions();
            List<ModifierOptions> cheeseOptions = host.getCheeseOptions();

            if (modifierOptions.isProtein() && proteinOptions != null) {
                for (ModifierOptions proteinOption : proteinOptions) {
                    // The first matching option wins, and the break ignores any later option with
                    // the same name.
                    if ((attribute.getName() == OptionAttribute.Name.DELUXE && proteinOption.orderName.contentEquals("Deluxe"))
                            || (attribute.getName() == OptionAttribute.Name.DOUBLE_MEAT && proteinOption.orderName.contentEquals("DoubleMeat"))) {
                        attributePrice = proteinOption.getPrice();
                        break;
                    }
                }
            } else if (modifierOptions.isCheese() && cheeseOptions != null) {
                for (ModifierOptions cheeseOption : cheeseOptions) {
                    if (attribute.getName() == OptionAttribute.Name.EXTRA_CHEESE && cheeseOption.orderName.contentEquals("Extra cheese")) {
                        attributePrice = cheeseOption.getPrice();
                        break;
                    }
                }
            } else if (modifierOptions.isExtra()) {
                attributePrice = modifierOptions.getPrice();
            }

            String formattedPrice = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(attributePrice));
            binding.priceLabel.setText(attributePrice > 0 ? " + " + formattedPrice : " - " + formattedPrice);
            binding.setDefaultPrice(attributePrice);
            // A zero price leaves the accessibility price text empty, while the label still shows
            // " - " with the formatted zero.
            setPriceText(attributePrice == 0 ? null : formattedPrice);
        }
        //endregion
    }

    /**
     * Shows the disclaimer text as the final row of the list.
     */
    public class DisclaimerViewHolder extends RecyclerView.ViewHolder {
        public TextBinding binding;

        public DisclaimerViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind() {
            binding.label.setText(disclaimerText);
            binding.executePendingBindings();
        }
    }

    /**
     * Puts options the host reports as selected before unselected ones; options with the same
     * selection state are ordered by orderSortOrder, ascending.
     */
    public class SelectedFirstComparator implements Comparator<ModifierOptions> {
        @Override
        public int compare(ModifierOptions o1, ModifierOptions o2) {
            // Example: both unselected with orderSortOrder 3 and 5 gives -2, so the option with 3
            // comes first.
            if (IngredientPickerAdapter.this.host.isSelected(o1) && !IngredientPickerAdapter.this.host.isSelected(o2)) {
                return -1;
            } else if (IngredientPickerAdapter.this.host.isSelected(o2) && !IngredientPickerAdapter.this.host.isSelected(o1)) {
                return 1;
            }
            //compare by order sort
            return o1.orderSortOrder - o2.orderSortOrder;
        }
    }

    /**
     * With a disclaimer, the last position is type 1 and every other position is an option row of
     * type 0. For example, four options plus a disclaimer give five rows, and position 4 is the
     * disclaimer.
     */
    @Override
    public int getItemViewType(int position) {
        if (!StringUtils.isNullOrEmpty(disclaimerText) && position == getItemCount() - 1) {
            return 1;
        }
        return 0;
    }

    /**
     * A null or empty disclaimer adds no row, so the count equals the number of options.
     */
    @Override
    public int getItemCount() {
        if (!StringUtils.isNullOrEmpty(disclaimerText)) {
            return modifierOptions.size() + 1;
        } else {
            return modifierOptions.size();
        }
    }

    /**
     * Option positions map straight into modifierOptions because the disclaimer, when present,
     * only ever takes the position after the last option.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            ((DisclaimerViewHolder) holder).bind();
        } else {
            ((OptionViewHolder) holder).bind(position, modifierOptions.get(position));
        }
    }

    /**
     * Inflates the disclaimer layout for type 1 and the option layout for every other view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.list_item_ingredients_accordian_disclaimer, parent, false);
            return new DisclaimerViewHolder(view);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.list_item_ingredient_picker_product_option, parent, false);
            return new OptionViewHolder(view);
        }
    }
}
