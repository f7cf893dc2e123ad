/*
 * Orders categories by ascending numeric sortOrder, parsing the strings so that "3" sorts before
 * "10" (3 − 10 = −7); a non-numeric value throws NumberFormatException.
 */
package app.menu2;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;

import java.util.Comparator;

public class CategorySortOrderComparator implements Comparator<LocationMenuCategoryDefinition> {
    @Override
    public int compare(
            final LocationMenuCategoryDefinition category1 ,
            final LocationMenuCategoryDefinition category2) {

        return Integer.parseInt(category1.sortOrder) - Integer.parseInt(category2.sortOrder);
    }
}
