/*
 * Picker view for the customizer that reports swipeable list positions, announces a spoken title
 * and decides which editor to open when an option is chosen. Each decision asks the presenter for
 * data (the option's modifier group, the available options and the current options), so the
 * presenter must be attached before any of these methods run.
 */
package app.customizer;

import android.app.Activity;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.ui.customizer.common.BaseCustomizerView;

import java.util.ArrayList;

import app.util.AccessibilityUtils;

public class CustomizerPickerScreen extends BaseCustomizerView<CustomizerPresenter> implements CustomizerPresenter.CustomizerPickerView {

    public CustomizerPickerScreen(Activity activity) {
        super(activity);
    }

    @Override
    public Integer[] getOptionPositions(int size) {
        // Returns one position, the list size itself; for a list of 5 options that is {5}, the
        // slot just past the last option.
        return new Integer[]{size};
    }

    @Override
    public void updateItemCount(int size) {
        binding.optionsList.setSwipeablePositions(getOptionPositions(size));
    }

    @Override
    public void announceTitle() {
        binding.getRoot().announceForAccessibility(AccessibilityUtils.removeTrademarks(String.format(getActivity().getString(R.string.accessibility_picker_title), getPresenter().getProductId())));
    }

    @Override
    public void onOptionSelected(ModifierOptions option, int type) {
        ModifierGroupMasterProduct product = getPresenter().getModifierGroup(option);
        boolean isProteinOrEgg = false;
        // A null option or one whose id contains "Bowl" opens nothing.
        if (option != null && !option.optionId.contains("Bowl")) {

            // Egg and Protein groups skip the modify check and open the editor as not required.
            if (product.modifierName.contentEquals("Egg") || product.modifierName.contentEquals("Protein")) {
                isProteinOrEgg = true;
            }

            if (isProteinOrEgg) {
                showAttributeEditor(false, option, type, new ArrayList<>(product.options.values()));
                return;
            }
            // Options that cannot be modified show a message with the translated name instead of
            // an editor.
            if (!option.hasModifyOptions(getPresenter().getAvailableOptions(), getPresenter().getOptions())) {
                showCannotModify(option.getTranslatedName());
                return;
            }

            // Required while the group's selected count differs from its minimum; with min 1 and
            // none selected the editor opens as required, and with min 1 and one selected it does
            // not.
            boolean required = product.min != product.getSelectedOptionCount();
            showAttributeEditor(required, option, type, new ArrayList<>(product.options.values()));
        }
    }

}
