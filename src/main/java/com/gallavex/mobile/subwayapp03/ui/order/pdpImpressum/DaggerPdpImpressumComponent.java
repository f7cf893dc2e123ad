/*
 * Wires the product-detail impressum screen's presenter: Builder collects a PdpImpressumModule and
 * an AppComponent, and build() rejects a missing one before creating PdpImpressumComponentImpl. On
 * inject, the component builds an AllergenPresenter from the module's view and the app component's
 * analytics manager. It then hands the presenter to PdpImpressumInjector to set on the activity.
 * Both setters must be called before build().
 */
package com.gallavex.mobile.subwayapp03.ui.order.pdpImpressum;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import dagger.internal.Preconditions;

import app.product.AllergenPresenter;
import app.product.PdpImpressumInjector;

/**
 * builder() gives a fresh, empty Builder on each call, so components built from separate builders
 * share nothing but the objects passed to them.
 */
public final class DaggerPdpImpressumComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class PdpImpressumComponentImpl implements PdpImpressumActivity.PdpImpressumComponent {
        public final DaggerPdpImpressumComponent.PdpImpressumComponentImpl pdpImpressumComponentImpl = this;
        public final PdpImpressumActivity.PdpImpressumModule pdpImpressumModule;
        public final SubwayApplication.AppComponent appComponent;

        public PdpImpressumComponentImpl(PdpImpressumActivity.PdpImpressumModule pdpImpressumModule, SubwayApplication.AppComponent appComponent) {
            this.pdpImpressumModule = pdpImpressumModule;
            this.appComponent = appComponent;
        }

        @Override
        public PdpImpressumActivity inject(PdpImpressumActivity pdpImpressumActivity) {
            return injectPdpImpressumActivity(pdpImpressumActivity);
        }

        /**
         * Sets the presenter on the activity and returns the same activity instance it was given,
         * so inject can be chained.
         */
        public final PdpImpressumActivity injectPdpImpressumActivity(PdpImpressumActivity pdpImpressumActivity) {
            PdpImpressumInjector.injectPresenter(pdpImpressumActivity, pdpImpressumPresenter());
            return pdpImpressumActivity;
        }

        /**
         * Builds a new AllergenPresenter on every call with no caching, so each injection gets its
         * own presenter. The view comes from the module through
         * PdpImpressumViewFactory.provideBuilder. A null analytics manager from the app component
         * makes checkNotNullFromComponent throw a NullPointerException.
         */
        public final AllergenPresenter pdpImpressumPresenter() {
            return new AllergenPresenter(PdpImpressumViewFactory.provideBuilder(pdpImpressumModule), Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
        }
    }

    public static final class Builder {
        public PdpImpressumActivity.PdpImpressumModule pdpImpressumModule;
        public SubwayApplication.AppComponent appComponent;

        public Builder() {}

        /**
         * checkBuilderRequirement throws IllegalStateException naming the missing class when
         * either dependency was never set.
         */
        public PdpImpressumActivity.PdpImpressumComponent build() {
            Preconditions.checkBuilderRequirement(pdpImpressumModule, PdpImpressumActivity.PdpImpressumModule.class);
            Preconditions.checkBuilderRequirement(appComponent, SubwayApplication.AppComponent.class);
            return new PdpImpressumComponentImpl(pdpImpressumModule, appComponent);
        }

        /**
         * Stores the module used to provide the presenter's view. A null module fails here with a
         * NullPointerException rather than later in build(). Returns this for chaining.
         */
        public Builder setSubcomponent(PdpImpressumActivity.PdpImpressumModule module) {
            this.pdpImpressumModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Null is rejected immediately with a NullPointerException, the same as for the module.
         */
        public Builder setApplicationComponent(SubwayApplication.AppComponent applicationComponent) {
            this.appComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
