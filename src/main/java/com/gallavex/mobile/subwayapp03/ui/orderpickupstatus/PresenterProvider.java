package com.gallavex.mobile.subwayapp03.ui.orderpickupstatus;

public final class PresenterProvider implements dagger.internal.Factory {

  public static OrderPickupStatusPresenter.OrderPickupStatusView provideView(OrderPickupStatusActivity.OrderPickupStatusComponent.ActivityModule module) {
    // The module's view is passed through b_2.d before it is handed to the presenter.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
