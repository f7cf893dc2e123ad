/*
 * Each result is itself a list of promos. The getter returns the first such list, or null when
 * results is null or empty, so callers must null-check.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import com.gallavex.mobile.subwayapp03.model.platform.common.transfer.BasicRoResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.AvailableStorePromo;

import java.util.List;

public class GetStorePromosResponse extends BasicRoResponse<List<AvailableStorePromo>> {
    public List<AvailableStorePromo> getAvailableStorePromos() {
        if (results != null && !results.isEmpty()) {
            return results.get(0);
        }
        return null;
    }
}
