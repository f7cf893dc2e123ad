/*
 * Orders product group items by the position their build id has in a supplied index map, in
 * ascending order. Example: with the map {a=0, b=3}, a sorts before b. An id missing from the map
 * gets Integer.MAX_VALUE and sorts after both.
 */
package app.menu2;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;

import java.util.Comparator;
import java.util.Map;

public class SortIndexComparator implements Comparator<MasterProductGroupItem> {

    public Map<String, Integer> sortIndexMap;

    public SortIndexComparator(Map<String, Integer> sortIndexMap) {
        this.sortIndexMap = sortIndexMap;
    }

    @Override
    public int compare(MasterProductGroupItem object1, MasterProductGroupItem object2) {
        return sortIndexOf(object1.getBuild().getId()) - sortIndexOf(object2.getBuild().getId());
    }

    public final int sortIndexOf(String id) {
        if(sortIndexMap.containsKey(id)){
            return sortIndexMap.get(id);
        } else{ // put items not appearing in the sort index at the end of the list.
            return Integer.MAX_VALUE;
        }
    }
}
