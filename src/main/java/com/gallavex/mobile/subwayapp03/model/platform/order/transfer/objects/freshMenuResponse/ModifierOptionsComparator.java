/*
 * Orders ModifierOptions by ascending orderSortOrder, using the same subtraction as the nested
 * sort-order comparator in ModifierGroupMasterProduct.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse;

import java.util.Comparator;

public class ModifierOptionsComparator implements Comparator<ModifierOptions>
{
    @Override
    public int compare(ModifierOptions o1, ModifierOptions o2) {
        return o1.orderSortOrder - o2.orderSortOrder;
    }
}
