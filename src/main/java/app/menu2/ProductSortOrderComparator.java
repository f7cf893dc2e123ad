/*
 * Orders product summaries by ascending integer sortOrder: a product with sortOrder 1 sorts before
 * one with 4, since 1 − 4 = −3.
 */
package app.menu2;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;

import java.util.Comparator;

public class ProductSortOrderComparator implements Comparator<LocationMenuMasterProductSummaryDefinition> {
    @Override
    public int compare(final LocationMenuMasterProductSummaryDefinition master1, final LocationMenuMasterProductSummaryDefinition master2) {
        return master1.sortOrder - master2.sortOrder;
    }
}
