/*
 * Sorts modifier options by ascending orderSortOrder; for the values 2 and 5, compare returns −3,
 * so 2 comes first.
 */
package app.menu2;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;

import java.util.Comparator;

public class ModifierOptionsComparator2 implements Comparator<ModifierOptions> {

    @Override
    public int compare(ModifierOptions obj1, ModifierOptions obj2) {
        return obj1.orderSortOrder - obj2.orderSortOrder;
    }
}
