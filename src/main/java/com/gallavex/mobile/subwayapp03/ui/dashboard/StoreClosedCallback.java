package com.gallavex.mobile.subwayapp03.ui.dashboard;

import app.injection.ConfirmCallback;

/**
 * Dialog action for a closed store: it drops the item that was about to be reordered.
 */
public class StoreClosedCallback implements ConfirmCallback {

    public final FindStoresCallback findStoresCallback;

    /**
     * Instantiates a new Store closed callback.
     *
     * @param findStoresCallback the find stores callback
     */
    public StoreClosedCallback(FindStoresCallback findStoresCallback) {
        this.findStoresCallback = findStoresCallback;
    }

    @Override
    public void onConfirm() {
        // Removes the item held by the owning store lookup, not a copy.
        findStoresCallback.dashboardPresenter.removeCartItem(findStoresCallback.item);
    }

}
