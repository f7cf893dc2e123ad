package size;

import android.app.Activity;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.ui.customizer.common.BaseCustomizerView;

import java.util.ArrayList;

/**
 * The size step's screen: tapping the selected size opens the picker with the sizes of its group,
 * where another one replaces it. No row can be swiped away, as an item always has a size.
 */
public class SizeView extends BaseCustomizerView<SizePresenter> implements SizePresenter.View {

    public SizeView(Activity activity) {
        super(activity);
    }

    @Override
    public Integer[] getOptionPositions(int length) {
        Integer[] positions = new Integer[length];
        for (int i = 0; i < length; i++) {
            positions[i] = i;
        }
        return positions;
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
        // One size is always required, so the picker opens as required.
        showAttributeEditor(true, option, position, new ArrayList<>(group.options.values()));
    }
}
