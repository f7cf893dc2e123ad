/*
 * Adapts a screen's Listener to the callback interface that the modifier group list expects. The
 * constructor wraps the listener in ListenerCallbacks, passes that to ModifierGroupAdapter
 * together with the groups and analytics, and also keeps the listener itself. Most callbacks
 * forward one-to-one to a listener method, often under another name. Two of them,
 * hasCheeseSelected and isOptionSelected, compute their answer from the listener's current option
 * list on each call.
 */
package app.ingredient.picker;

import android.content.Context;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;

import java.util.List;

/**
 * The ingredient picker: the modifier group list, driven by a screen's Listener. The listener's
 * answers are handed to the group list as its callbacks.
 */
public class IngredientPicker extends ModifierGroupAdapter {

    /**
     * What the screen answers for the picker: names and prices shown, the selected and available
     * options, and what to do when an option is picked, removed or changed.
     */
    public interface Listener {
        String getOptionName(ModifierOptions o);

        Double getOptionPrice(ModifierOptions o);

        String formatName(String name);

        Double roundPrice(Double price);

        void onCustomize(String action);

        boolean isOptionAllowed(ModifierOptions o);

        void removeOption(ModifierOptions o);

        void applyOption(ModifierOptions option, IngredientPickerAdapter.CustomizationType mode);

        boolean isCustomizing();

        boolean canAdd(ModifierOptions o);

        int getQuantity(ModifierOptions o);

        String getCategoryId();

        String getStoreCountry();

        List<ModifierOptions> getProductOptions();

        List<ModifierOptions> getOptions();

        boolean isAttributeAvailable(OptionAttribute data, ModifierOptions option);

        void swapOption(ModifierOptions option, OptionAttribute oldAttribute, OptionAttribute newAttribute);

        void showError(int quantity, String name);

        int getMediaChannelId();

        boolean canModify(ModifierOptions o);

        boolean isAddable(ModifierOptions o);
    }

    /**
     * The same listener that the callbacks wrap, kept so the picker's own code can reach it as
     * well.
     */
    public final Listener listener;

    public IngredientPicker(Context context, List<ModifierGroupMasterProduct> groups, Listener listener, AnalyticsManager analytics) {
        // The callbacks are built inside the super call, before this.listener is set, so they take
        // the listener from the argument rather than from the field.
        super(context, groups, new ListenerCallbacks(listener), analytics);
        this.listener = listener;
    }

    /**
     * The group list's callbacks, answered by the listener.
     */
    public static final class ListenerCallbacks implements ModifierGroupCallbacks {
        /**
         * Read on every callback with no null check, so a null listener fails only when the list
         * first calls back.
         */
        public final Listener listener;

        public ListenerCallbacks(Listener listener) {
            this.listener = listener;
        }

        @Override
        public void announceSelection(String finalModifierName) {
            listener.onCustomize(finalModifierName);
        }

        @Override
        public Double convertPrice(Double amountToRemove) {
            // Price conversion is the listener's roundPrice, applied to the amount the list passes
            // in.
            return listener.roundPrice(amountToRemove);
        }

        @Override
        public boolean canAddOption(ModifierOptions option) {
            // Adding is decided by the listener's isOptionAllowed.
            return listener.isOptionAllowed(option);
        }

        @Override
        public boolean canSelectOption(ModifierOptions option) {
            // Selecting is decided by canModify, while isOptionSelectable below asks isAddable.
            return listener.canModify(option);
        }

        @Override
        public void changeAttribute(ModifierOptions option, OptionAttribute from, OptionAttribute to) {
            listener.swapOption(option, from, to);
        }

        @Override
        public void deselectOption(ModifierOptions option) {
            listener.removeOption(option);
        }

        /**
         * The options picked so far.
         */
        @Override
        public List<ModifierOptions> getAvailableOptions() {
            return listener.getOptions();
        }

        @Override
        public String getGroupName() {
            // The list's group name is answered with the listener's category id.
            return listener.getCategoryId();
        }

        @Override
        public int getMaxSelections() {
            // The list's selection limit is whatever getMediaChannelId returns.
            return listener.getMediaChannelId();
        }

        /**
         * Every option the product offers.
         */
        @Override
        public List<ModifierOptions> getOptionList() {
            return listener.getProductOptions();
        }

        @Override
        public int getOptionQuantity(ModifierOptions option) {
            return listener.getQuantity(option);
        }

        @Override
        public String getOptionDisplayName(ModifierOptions modifierOptions) {
            return listener.getOptionName(modifierOptions);
        }

        @Override
        public Double getOptionPrice(ModifierOptions modifierOptions) {
            return listener.getOptionPrice(modifierOptions);
        }

        @Override
        public String getStoreCountry() {
            return listener.getStoreCountry();
        }

        @Override
        public boolean hasCheeseSelected() {
            // Reads the current options fresh from the listener and stops at the first cheese; a
            // null list, or one with no cheese, gives false. For example, the options [bread,
            // cheddar, lettuce] with cheddar.isCheese() true return true after two checks.
            List<ModifierOptions> selected = listener.getOptions();
            if (selected != null) {
                for (ModifierOptions option : selected) {
                    if (option.isCheese()) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public boolean isAttributeAllowed(OptionAttribute option, ModifierOptions modifierOptions) {
            return listener.isAttributeAvailable(option, modifierOptions);
        }

        @Override
        public boolean isOptionSelectable(ModifierOptions option) {
            return listener.isAddable(option);
        }

        @Override
        public boolean isOptionSelected(ModifierOptions option) {
            List<ModifierOptions> selected = listener.getOptions();
            // Membership uses the list's contains, so it depends on the equals of ModifierOptions;
            // a null list means nothing is selected.
            return selected != null && selected.contains(option);
        }

        @Override
        public void selectOption(ModifierOptions option, IngredientPickerAdapter.CustomizationType customizationType) {
            // The customization type passes through unchanged, so the listener decides what each
            // type does to the option.
            listener.applyOption(option, customizationType);
        }

        @Override
        public void showLimitMessage(int limit, String sectionName) {
            // The limit and the section name become the quantity and the name that the listener's
            // error is shown with.
            listener.showError(limit, sectionName);
        }

        @Override
        public String translate(String nameToBeTranslated) {
            // Translation is done by the listener's formatName.
            return listener.formatName(nameToBeTranslated);
        }
    }
}
