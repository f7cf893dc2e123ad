/*
 * Holds the state behind the bread selection screen: the option passed in through bindOption, the
 * option currently shown in the pager, and a pending toasted or panini attribute. Menu options,
 * title, image data and base calories come from the navigator view. Store country and calorie
 * rounding rules come from Storage and are cached once loaded. The toggles call
 * updatePendingAttribute. commitAttribute later writes the pending value onto the shown option and
 * hands both options back to the navigator.
 */
package app.bread;

import android.os.Bundle;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BasePresenter;
import app.util.NutritionUtils;

public class ModifierOptionPresenter extends BasePresenter<ModifierOptionPresenter.PresenterHost, ModifierOptionPresenter.ModifierOptionsView> {

    /**
     * An empty value means not loaded yet; getStoreCountry fills it from storage on first use.
     */
    public String storeCountry = "";
    public ModifierOptions option;

    /**
     * Loaded lazily by getRoundingRules. While the list stays empty, it is fetched from storage
     * again on each call.
     */
    public List<RoundingRule> roundingRules = new ArrayList<>();
    /**
     * Set by bindOption, then replaced by the fragment each time a pager page is selected.
     */
    public ModifierOptions selectedOption;
    public boolean selected;
    /**
     * Null until a toggle is pressed, and commitAttribute applies it only when it is set.
     */
    public OptionAttribute pendingAttribute;

    public ModifierOptionPresenter(PresenterHost unimplemented,  Storage storage) {
        super(unimplemented);
        this.storage = storage;
    }

    public Storage storage;

    @Override
    public boolean onBackPressed() {
        getNavigator().goBack();
        return false;
    }

    public List<ModifierOptions> getOptions() { return getNavigator().getModifierOptions(); }

    public String getTitle() {
        return getNavigator().getTitle();
    }

    public ModifierOptions getOption() {
        return this.option;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public boolean isPaniniPressed() {
        // Compares enum values by identity; false when there is no selected option or its
        // selectedAttribute is not set.
        return selectedOption != null && selectedOption.selectedAttribute != null && selectedOption.selectedAttribute.getName() == OptionAttribute.Name.PANINI_PRESSED;
    }

    public boolean isToasted() {
        return selectedOption != null && selectedOption.selectedAttribute != null && selectedOption.selectedAttribute.getName() == OptionAttribute.Name.TOASTED;
    }

    /**
     * Unlike isPaniniPressed, this asks whether the option offers the attribute at all: it is true
     * if any entry from getAttributes is PANINI_PRESSED. selectedOption must be non-null.
     */
    public boolean hasPaniniPressed() {

        for (OptionAttribute attr : selectedOption.getAttributes( null, null)) {
            if (attr.getName() == OptionAttribute.Name.PANINI_PRESSED) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same scan as hasPaniniPressed, looking for TOASTED instead.
     */
    public boolean hasToasted() {

        for (OptionAttribute attr : selectedOption.getAttributes( null, null)) {
            if (attr.getName() == OptionAttribute.Name.TOASTED) {
                return true;
            }
        }
        return false;
    }

    public String getImageUrl(ModifierOptions option, boolean isHighlighted) {
        // Reads the URL from the bundle the navigator builds for the option, under the IMAGE_URL
        // key.
        return getNavigator().getImageData(option, isHighlighted).getString("IMAGE_URL");
    }

    public List<RoundingRule> getRoundingRules() {
        if (this.roundingRules.isEmpty()) {
            this.roundingRules = this.storage.getStoreCaloriesRoundingRules();
        }
        return this.roundingRules;
    }

    public Double getCalories(ModifierOptions modifierOption) {
        // Rounds the navigator's base calories using the store's rules and country, both cached
        // after their first non-empty load.
        return NutritionUtils.getRoundedCalories(getNavigator().getBaseCalories(modifierOption), getRoundingRules(), getStoreCountry());
    }

    public String getStoreCountry() {
        if (this.storeCountry.isEmpty()) {
            this.storeCountry = this.storage.getStoreCountry();
        }
        return this.storeCountry;
    }

    /**
     * Applies the pending attribute to the selected option before notifying the view. If no toggle
     * was pressed, pendingAttribute is null and the option keeps its attribute.
     */
    public void commitAttribute() {
        if (pendingAttribute != null) {
            this.selectedOption.selectedAttribute = pendingAttribute;
        }
        // The navigator receives the option passed to bindOption as the parent, plus the pager's
        // current option; the two differ if the user swiped.
        getNavigator().onAttributeSelected(option, selectedOption);
    }

    public void setSelectedOption(ModifierOptions selectedOption) {
        this.selectedOption = selectedOption;
    }

    /**
     * Matches the passed option against the list case-insensitively. The last match wins, and with
     * no match selectedOption keeps its previous value. getOptions must not return null here.
     */
    public void bindOption(ModifierOptions option, boolean selected) {
        this.option = option;
        this.selected = selected;

        for (ModifierOptions mod : getOptions()) {
            if (this.option.getTranslatedName().equalsIgnoreCase(mod.getTranslatedName())) {
                this.selectedOption = mod;
            }
        }
    }

    /**
     * Maps a toggle to an attribute. TOASTED on gives TOASTED and off gives NOT_TOASTED;
     * PANINI_PRESSED on gives PANINI_PRESSED and off gives PANINI_INACTIVE. Any other name leaves
     * the pending attribute as it was. Each new attribute passes false as its second argument.
     */
    public void updatePendingAttribute(boolean isActive, OptionAttribute.Name name) {
        if (isActive && name == OptionAttribute.Name.TOASTED) {
            pendingAttribute = new OptionAttribute(OptionAttribute.Name.TOASTED, false);
        } else if (!isActive && name == OptionAttribute.Name.TOASTED) {
            pendingAttribute = new OptionAttribute(OptionAttribute.Name.NOT_TOASTED, false);
        } else if (isActive && name == OptionAttribute.Name.PANINI_PRESSED) {
            pendingAttribute = new OptionAttribute(OptionAttribute.Name.PANINI_PRESSED, false);
        } else if (!isActive && name == OptionAttribute.Name.PANINI_PRESSED) {
            pendingAttribute = new OptionAttribute(OptionAttribute.Name.PANINI_INACTIVE, false);
        }
    }


    public interface PresenterHost extends BasePresenter.PresenterView {

    }

    /**
     * The contract the presenter calls through getNavigator, both to fetch data and to go back or
     * report the chosen attribute.
     */
    public interface ModifierOptionsView extends BasePresenter.BaseView {

        void goBack();

        public Bundle getImageData(ModifierOptions option, boolean isHighlighted);

        public Double getBaseCalories(ModifierOptions option);

        public void onAttributeSelected(ModifierOptions parent, ModifierOptions option);

        List<ModifierOptions> getModifierOptions();

        String getTitle();

    }

}
