/*
 * The screen for ProteinBowlCustomizer. A selected option is routed either to the attribute editor
 * or to a cannot-modify message, based on its modifier group. Options whose id contains "Protein
 * Bowl" get no response. Only the position equal to the item count is swipeable.
 */
package app.customizer.extras;

import android.app.Activity;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.ui.customizer.common.BaseCustomizerView;

import java.util.ArrayList;

public class ProteinBowlCustomizerView extends BaseCustomizerView<ProteinBowlCustomizer> implements ProteinBowlCustomizer.ProteinBowlCustomizerView {


    public ProteinBowlCustomizerView(Activity activity) {
        super(activity);
    }


    @Override
    public void onOptionSelected(ModifierOptions item, int totalCount) {
        ModifierGroupMasterProduct property = getPresenter().getModifierGroup(item);

        if (item != null) {
            // Any option whose id contains "Protein Bowl" is ignored when selected.
            if (!item.optionId.contains("Protein Bowl")) {

                // Egg and Protein groups always open the editor, with the first argument false.
                // Other groups open it only when the option has modify options; the flag is then
                // true when the group's selected count differs from its minimum.
                if (property.modifierName.contentEquals("Egg") || property.modifierName.contentEquals("Protein")) {
                    showAttributeEditor(false, item, totalCount, new ArrayList<>(property.options.values()));
                } else if (item.hasModifyOptions(getPresenter().getAvailableOptions(), getPresenter().getOptions())) {
                    showAttributeEditor(property.min != property.getSelectedOptionCount(), item, totalCount, new ArrayList<>(property.options.values()));
                } else {
                    showCannotModify(item.getTranslatedName());
                }

            }
        }
    }

    @Override
    public Integer[] getOptionPositions(int totalCount) {
        // A single position, the count itself; for a count of 5 it returns [5].
        return new Integer[]{totalCount};
    }

    @Override
    public void updateItemCount(int ttlCount) {
        // Marks only that one position in the options list as swipeable.
        binding.optionsList.setSwipeablePositions(getOptionPositions(ttlCount));
    }

}
