/*
 * Wires the guest legal screen: the builder takes the application-wide component and a
 * GuestLegalModule, and the implementation builds a GuestLegalPresenter with its legal and
 * accessibility statement children, then sets it on the activity. Views come from the module
 * through the provider classes; storage, session and analytics come from the application
 * component, and checkNotNullFromComponent throws NullPointerException if any of those getters
 * returns null. Nothing is cached, so every inject builds a new presenter tree.
 */
package com.gallavex.mobile.subwayapp03.ui.account.guestlegals;

import app.accessibility.AccessibilityStatementPresenter;
import app.injectors.GuestLegalMembersInjector;
import app.legal.LegalPresenter;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

public final class GuestLegalDaggerComponent {
    public GuestLegalDaggerComponent() {
    }

    public static GuestLegalComponentBuilder builder() {
        return new GuestLegalComponentBuilder();
    }

    public static final class GuestLegalComponentBuilder {
        public SubwayApplication.AppComponent applicationComponent;
        public GuestLegalActivity.GuestLegalComponent.GuestLegalModule activityComponent;

        public GuestLegalComponentBuilder() {
        }

        public GuestLegalComponentBuilder applicationComponent(SubwayApplication.AppComponent applicationComponent) {
            // A null component is rejected here with NullPointerException, before build is
            // reached.
            this.applicationComponent = dagger.internal.Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public GuestLegalComponentBuilder activityComponent(GuestLegalActivity.GuestLegalComponent.GuestLegalModule activityComponent) {
            this.activityComponent = dagger.internal.Preconditions.checkNotNull(activityComponent);
            return this;
        }

        /**
         * Both setters must have been called; checkBuilderRequirement throws IllegalStateException
         * naming the module class if it is missing, and only then checks the application
         * component.
         */
        public GuestLegalActivity.GuestLegalComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(activityComponent, GuestLegalActivity.GuestLegalComponent.GuestLegalModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(applicationComponent, SubwayApplication.AppComponent.class);
            return new GuestLegalComponentImpl(activityComponent, applicationComponent);
        }
    }

    public static final class GuestLegalComponentImpl implements GuestLegalActivity.GuestLegalComponent {
        public final SubwayApplication.AppComponent applicationComponent;
        public final GuestLegalComponentImpl self = this;
        public final GuestLegalActivity.GuestLegalComponent.GuestLegalModule activityComponent;

        public GuestLegalComponentImpl(GuestLegalActivity.GuestLegalComponent.GuestLegalModule activityComponent, SubwayApplication.AppComponent applicationComponent) {
            this.activityComponent = activityComponent;
            this.applicationComponent = applicationComponent;
        }

        public final AccessibilityStatementPresenter buildStatementPresenter() {
            return new AccessibilityStatementPresenter(AccessibilityStatementViewProvider.provide(activityComponent));
        }

        public final LegalPresenter buildLegalPresenter() {
            // Analytics, storage and session are passed in that order after the legal view.
            return new LegalPresenter(LegalViewProvider.provide(activityComponent), dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()), dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()), dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getSession()));
        }

        public final GuestLegalPresenter buildPresenter() {
            // Both child presenters are built fresh here and are the same instances
            // GuestLegalPresenter later returns from createChildren.
            return new GuestLegalPresenter(GuestLegalViewProvider.provide(activityComponent), buildStatementPresenter(), dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()), buildLegalPresenter());
        }

        public final GuestLegalActivity injectActivityMembers(GuestLegalActivity instance) {
            // The whole presenter tree is built before injectPresenter runs, so a failing
            // dependency leaves the activity untouched.
            GuestLegalMembersInjector.injectPresenter(instance, buildPresenter());
            return instance;
        }

        @Override
        public GuestLegalActivity inject(GuestLegalActivity activity) {
            return injectActivityMembers(activity);
        }
    }
}
