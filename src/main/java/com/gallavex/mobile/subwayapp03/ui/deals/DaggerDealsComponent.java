/*
 * Wires the deals screen. Builder collects a DealsModule and the application-wide AppComponent,
 * and build yields a DealsComponentImpl; both are required. Its inject gives a DealsActivity a new
 * DealsFilter, the Session and the Storage. The filter is built from a screen view and three
 * presenters. Each presenter takes its view from the module and its services from the
 * AppComponent. Every call to a create method constructs new objects, so two injections share only
 * what the AppComponent getters return.
 */
package com.gallavex.mobile.subwayapp03.ui.deals;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import app.deals.DealsPresenter;
import app.elrinex.QrCodePromotionPresenter;
import app.elrinex.PromoDetailsPresenter;
import app.deals2.DealsActivityMembersInjector;

public final class DaggerDealsComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class DealsComponentImpl implements DealsActivity.DealsComponent {
        public final SubwayApplication.AppComponent appComponent;

        public final DealsActivity.DealsComponent.DealsModule module;

        public final DealsComponentImpl self = this;

        public DealsComponentImpl(DealsActivity.DealsComponent.DealsModule dealsModuleParam, SubwayApplication.AppComponent appComponentParam) {

            this.module = dealsModuleParam;
            this.appComponent = appComponentParam;
        }

        @Override
        public DealsActivity inject(DealsActivity dealsActivity) {
            return this.injectDeals(dealsActivity);
        }

        public PromoDetailsPresenter createPromoDetailsPresenter() {
            // checkNotNullFromComponent throws NullPointerException when an AppComponent getter
            // returns null, so a missing service fails here at construction instead of later
            // inside the presenter.
            return new PromoDetailsPresenter(PromoDetailsViewFactory.providePromoDetailsView(this.module),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getOrderPlatform()), dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getAzurePlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getStorage()), dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getAnalyticsManager()));
        }

        public QrCodePromotionPresenter createQrCodePromotionPresenter() {
            return new QrCodePromotionPresenter(QrCodePromotionViewFactory.provideQrCodePromotionView(this.module), dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getStorage()));
        }

        public DealsPresenter createDealsPresenter() {
            return new DealsPresenter(DealsViewFactory.provideDealsView(this.module), dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getStorage()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getPromoPlatform()), dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getAzurePlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getOrderPlatform()), dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getAnalyticsManager()));
        }

        public final DealsFilter createDealsFilter() {
            // Calls the three presenter factories in argument order, so each DealsFilter gets its
            // own PromoDetailsPresenter, DealsPresenter and QrCodePromotionPresenter; calling this
            // twice gives two independent sets.
            return new DealsFilter(DealsFilterScreenFactory.provideView(this.module), createPromoDetailsPresenter(), createDealsPresenter(), createQrCodePromotionPresenter());
        }

        /**
         * Hands each dependency to DealsActivityMembersInjector and returns the same activity
         * object it received, which is what inject returns.
         */
        public final DealsActivity injectDeals(DealsActivity deals) {
            DealsActivityMembersInjector.injectDealsFilter(deals, createDealsFilter());
            DealsActivityMembersInjector.injectSession(deals, dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getSession()));
            DealsActivityMembersInjector.injectStorage(deals, dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getStorage()));
            return deals;
        }
    }

    public static final class Builder {
        public SubwayApplication.AppComponent appComponent;

        public DealsActivity.DealsComponent.DealsModule module;

        public Builder() {
        }

        public Builder appComponent(SubwayApplication.AppComponent appComponentParam) {
            // checkNotNull throws NullPointerException at once on a null argument, so a null is
            // rejected here when it is set rather than later in build.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        public Builder module(DealsActivity.DealsComponent.DealsModule moduleParam) {
            this.module = dagger.internal.Preconditions.checkNotNull(moduleParam);
            return this;
        }

        public DealsActivity.DealsComponent build() {
            // Both setters must have been called first. checkBuilderRequirement throws
            // IllegalStateException naming the class of whichever value is still null, and the
            // module is checked first.
            dagger.internal.Preconditions.checkBuilderRequirement(this.module, DealsActivity.DealsComponent.DealsModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.appComponent, SubwayApplication.AppComponent.class);
            return new DealsComponentImpl(this.module, this.appComponent);
        }
    }
}
