package pricing;

import android.app.Activity;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.ui.customizer.common.BaseCustomizerView;

import java.util.ArrayList;

/**
 * The priced-extras step's screen: tapping an extra opens the picker of its group when it can be
 * changed, else says it cannot be; extras can be swiped away.
 */
public class PricingView extends BaseCustomizerView<PricingPresenter> implements PricingPresenter.View {

    public PricingView(Activity activity) {
        super(activity);
    }

    @Override
    public Integer[] getOptionPositions(int length) {
        return new Integer[0];
    }

    @Override
    public void updateItemCount(int itemCount) {
        binding.optionsList.setNonSwipeablePositions(getOptionPositions(itemCount));
    }

    @Override
    public void onOptionSelected(ModifierOptions option, int position) {
        if (option == null) {
            return;
        }
        ModifierGroupMasterProduct group = getPresenter().getModifierGroup(option);
        if (group == null) {
            return;
        }
        if (!option.hasModifyOptions(getPresenter().getAvailableOptions(), getPresenter().getOptions())) {
            showCannotModify(option.getTranslatedName());
            return;
        }
        // Required while the group's selection count is below its minimum.
        showAttributeEditor(group.min != group.getSelectedOptionCount(), option, position, new ArrayList<>(group.options.values()));
    }
}
