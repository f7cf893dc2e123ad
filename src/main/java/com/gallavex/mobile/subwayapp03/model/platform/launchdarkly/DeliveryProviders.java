/*
 * Mutable holder for a list of third-party delivery provider entries; the getter returns the
 * stored list itself and the setter replaces it, with no copy.
 */
package com.gallavex.mobile.subwayapp03.model.platform.launchdarkly;

import java.util.List;

public class DeliveryProviders {
    private List<ThirdPartyDeliveryProviders> deliveryProvidersList;

    public List<ThirdPartyDeliveryProviders> getDeliveryProvidersList() {
        return deliveryProvidersList;
    }

    public void setDeliveryProvidersList(List<ThirdPartyDeliveryProviders> deliveryProvidersList) {
        this.deliveryProvidersList = deliveryProvidersList;
    }
}
