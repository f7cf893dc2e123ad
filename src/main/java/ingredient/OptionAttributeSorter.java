/*
 * Sorts the given list in place, ascending by modifier priority, and returns that same list;
 * Collections.sort is stable, so equal priorities keep their order.
 */
package ingredient;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;

import java.util.Collections;
import java.util.List;

public class OptionAttributeSorter {

    public static List<OptionAttribute> sortByPriority(List<OptionAttribute> attributeList) {
        Collections.sort(attributeList, (option1, option2) -> compareByPriority(option1, option2));

        return attributeList;
    }

    public static int compareByPriority(OptionAttribute option1, OptionAttribute option2) {
        // Negative when option1 has the lower priority value, which puts it first.
        return option1.getAttributeModifierPriority() - option2.getAttributeModifierPriority();
    }

}
