/*
 * Confirm handler for the location-error dialog raised by NearestLocationCallback.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard;

import app.injection.ConfirmCallback;

public class LocationErrorRetryCallback implements ConfirmCallback {
    public final NearestLocationCallback nearestLocationCallback;

    /**
     * Instantiates a new Location error retry callback.
     *
     * @param nearestLocationCallback the NearestLocationCallback
     */
    public LocationErrorRetryCallback(NearestLocationCallback nearestLocationCallback) {
        this.nearestLocationCallback = nearestLocationCallback;
    }

    @Override
    public void onConfirm() {
        // Confirming removes from the cart the item the failed location lookup was for; no new
        // lookup is sent.
        nearestLocationCallback.dashboardPresenter.removeCartItem(nearestLocationCallback.item);
    }

}
