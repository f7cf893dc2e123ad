/*
 * Supplies GardeLio instances through Dagger's Factory interface. The constructor captures one
 * view and fourteen model-layer dependencies. get() forwards all of them, in a fixed order, to the
 * static create method, which calls the GardeLio constructor. Nothing is cached, so each get()
 * yields a fresh GardeLio that shares the same captured dependency objects.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.notification.PushPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.PromoPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import dagger.internal.Factory;

public final class GardeLioPresenterFactory implements Factory<GardeLio> {
    /**
     * The view every GardeLio built by this factory is wired to; all instances receive this same
     * object.
     */
    private final GardeLio.GardeLioView v;
    private final Storage storage;
    private final Session session;
    private final PromoPlatform promoPlatform;
    /**
     * Held under the name applicationPlatform although its type is AzurePlatform. It fills the
     * fifth constructor slot, right after the promo platform.
     */
    private final AzurePlatform applicationPlatform;
    private final OrderPlatform orderPlatform;
    private final PaymentPlatform paymentPlatform;
    private final LocationPlatform locationPlatform;
    private final PushPlatform pushPlatform;
    private final AnalyticsManager analyticsManager;
    private final AccountPlatform accountPlatform;
    private final MBoxABTestPlatform mboxABTestPlatform;
    private final SnaplogicPlatform snaplogicPlatform;
    private final AppConfigPlatform appConfigPlatform;
    private final DarPlatform darPlatform;

    /**
     * Stores each argument unchanged and does no null checks, so any null given here is passed
     * straight through to GardeLio on every get().
     */
    public GardeLioPresenterFactory(GardeLio.GardeLioView v, Storage storage, Session session, PromoPlatform promoPlatform, AzurePlatform applicationPlatform, OrderPlatform orderPlatform, PaymentPlatform paymentPlatform, LocationPlatform locationPlatform, PushPlatform pushPlatform, AnalyticsManager analyticsManager, AccountPlatform accountPlatform, MBoxABTestPlatform mboxABTestPlatform, SnaplogicPlatform snaplogicPlatform, AppConfigPlatform appConfigPlatform, DarPlatform darPlatform) {
        this.v = v;
        this.storage = storage;
        this.session = session;
        this.promoPlatform = promoPlatform;
        this.applicationPlatform = applicationPlatform;
        this.orderPlatform = orderPlatform;
        this.paymentPlatform = paymentPlatform;
        this.locationPlatform = locationPlatform;
        this.pushPlatform = pushPlatform;
        this.analyticsManager = analyticsManager;
        this.accountPlatform = accountPlatform;
        this.mboxABTestPlatform = mboxABTestPlatform;
        this.snaplogicPlatform = snaplogicPlatform;
        this.appConfigPlatform = appConfigPlatform;
        this.darPlatform = darPlatform;
    }

    /**
     * Delegates to the static create method, so construction happens in one place that can also be
     * called without a factory instance. Each call produces a new GardeLio from the same stored
     * dependencies.
     */
    @Override
    public GardeLio get() {
        return create(v, storage, session, promoPlatform, applicationPlatform, orderPlatform, paymentPlatform, locationPlatform, pushPlatform, analyticsManager, accountPlatform, mboxABTestPlatform, snaplogicPlatform, appConfigPlatform, darPlatform);
    }

  /**
   * Builds a new GardeLio on every call, with no caching or null checks. The arguments are
   * handed to the constructor in exactly the order they are declared here. Several of them share
   * similar platform types, so adding or reordering a parameter means changing both lists
   * together. Otherwise a dependency could be passed into the wrong slot without the compiler
   * catching it.
   */
  public static GardeLio create(
    GardeLio.GardeLioView v,
    Storage storage,
    Session session,
    PromoPlatform promoPlatform,
    AzurePlatform applicationPlatform,
    OrderPlatform orderPlatform,
    PaymentPlatform paymentPlatform,
    LocationPlatform locationPlatform,
    PushPlatform pushPlatform,
    AnalyticsManager analyticsManager,
    AccountPlatform accountPlatform,
    MBoxABTestPlatform mboxABTestPlatform,
    SnaplogicPlatform snaplogicPlatform,
    AppConfigPlatform appConfigPlatform,
    DarPlatform darPlatform) {
    return new GardeLio(v, storage, session, promoPlatform, applicationPlatform, orderPlatform, paymentPlatform, locationPlatform, pushPlatform, analyticsManager, accountPlatform, mboxABTestPlatform, snaplogicPlatform, appConfigPlatform, darPlatform);
  }
}
