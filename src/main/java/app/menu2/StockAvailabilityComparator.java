/*
 * Puts in-stock items before out-of-stock ones and returns 0 when two items share the same stock
 * state, so a stable sort such as List.sort keeps their earlier relative order.
 */
package app.menu2;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;

import java.util.Comparator;

public class StockAvailabilityComparator implements Comparator<MasterProductGroupItem> {
    @Override
    public int compare(MasterProductGroupItem o1, MasterProductGroupItem o2) {
        if (o1.getBuild().isInStock() && !o2.getBuild().isInStock()) {
            return -1;
        } else if (!o1.getBuild().isInStock() && o2.getBuild().isInStock()) {
            return 1;
        } else  {
            return 0;
        }
    }
}
