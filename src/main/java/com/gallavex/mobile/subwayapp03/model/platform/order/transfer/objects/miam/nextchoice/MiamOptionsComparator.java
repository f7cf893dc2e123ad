/*
 * Orders MiamOption objects by ascending sortOrder, subtracting the second option's value from the
 * first's.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice;

import java.util.Comparator;

public class MiamOptionsComparator implements Comparator<MiamOption> {

    @Override
    public int compare(MiamOption miamOption, MiamOption otherOption) {
        return miamOption.getSortOrder() - otherOption.getSortOrder();
    }
}
