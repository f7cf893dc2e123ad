package modifier;

import android.app.Activity;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.ui.customizer.common.BaseCustomizerView;

import app.util.AccessibilityUtils;

import java.util.ArrayList;

/**
 * Modifier picker screen; the modifier name of the master product decides how a tapped option is
 * handled.
 */
public class ModifierActivityView extends BaseCustomizerView<ModifierPresenter> implements ModifierPresenter.ModifierView {


    public ModifierActivityView(Activity activity) {
        super(activity);
    }

    /**
     * User has selected a modifier option
     */
    @Override
    public void onOptionSelected(ModifierOptions modifierOptions, int position) {
        // Returns early when no master product holds the option, so nothing is shown.
        ModifierGroupMasterProduct masterProduct = getPresenter().getModifierGroup(modifierOptions);

        // Without a master product there is nothing to do
        if (masterProduct == null) { return; }

        // Bread fires the skip listener
        if (masterProduct.modifierName.contentEquals("Bread")) {
            getPresenter().onSkipRequested();
            return;
        }

        // Egg and protein always open the attribute picker without forcing a selection
        if (masterProduct.modifierName.contentEquals("Egg")
                || masterProduct.modifierName.contentEquals("Protein")) {
            boolean forceSelection = false;
            showAttributeEditor(forceSelection, modifierOptions, position, new ArrayList<>(masterProduct.options.values()));
            return;
        }

        // Options that can be modified open the attribute picker, the others report that they cannot be modified
        if (modifierOptions.hasModifyOptions(getPresenter().getAvailableOptions(), getPresenter().getOptions())) {
            // A selection is forced only while the selected count differs from the master
            // product's minimum, e.g. min 1 with 0 selected forces it, while 1 selected does not.
            boolean forceSelection = (masterProduct.min != masterProduct.getSelectedOptionCount());
            showAttributeEditor(forceSelection, modifierOptions, position, new ArrayList<>(masterProduct.options.values()));

        } else {
            showCannotModify(modifierOptions.getTranslatedName());
        }
    }

    @Override
    public void refreshList() {
        // Only the last row is redrawn; an empty option list gives index -1.
        adapter.notifyItemChanged(adapter.getOptions().size() - 1);
    }

    @Override
    public Integer[] getOptionPositions(int position) {
        // Always empty, so this picker maps no option positions.
        return new Integer[0];
    }

    /**
     * Adjust the requirements count to account for the first item in the list
     */
    @Override
    public void updateItemCount(int position) {
        // Position 3 shows a count of 2.
        binding.requirements.setCount(position - 1);
    }

    @Override
    public void announceTitle() {
        // The product id fills the picker title format, and trademarks are removed before it is
        // announced.
        binding.getRoot().announceForAccessibility(AccessibilityUtils.removeTrademarks(String.format(getActivity().getString(R.string.accessibility_picker_title), getPresenter().getProductId())));
    }
}
