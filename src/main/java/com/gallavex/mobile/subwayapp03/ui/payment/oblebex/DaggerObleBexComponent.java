/*
 * Builds the gift card flow's object graph by hand. The Builder collects the activity module and
 * the application component, and build() returns a ComponentImpl holding both. inject creates the
 * flow presenter, which in turn creates each of the seven step presenters from a module view and
 * application services, then writes it and three services into the activity through
 * ObleBexInjector. Nothing is cached: every call to a private method below constructs new objects
 * and asks the module and component again.
 */
package com.gallavex.mobile.subwayapp03.ui.payment.oblebex;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.ui.payment.oblebex.sendegiftcard.SendCydeRoPresenter;

import app.cydero.EgiftPreviewPresenter;
import app.giftcard.AddGiftCardPresenter;
import app.giftcard.transfer.TransferBalancePresenter;
import app.paymentdetails.PaymentMethodsPresenter;
import app.reload.ReloadPresenter;
import dagger.internal.Preconditions;
import giftcard.GiftCardPresenter;
import oblebex.ObleBexInjector;

/**
 * Wires the gift card screens: every step presenter from its view in the activity module and the
 * application component's platforms, the flow presenter over them, then the activity's fields.
 */
public final class DaggerObleBexComponent {

    /**
     * This is the entry point; both builder setters must be called before build(), or build()
     * throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    private static final class ComponentImpl implements ObleBexActivity.ObleBexComponent {
        private final ObleBexActivity.ObleBexComponent.ActivityModule module;

        private final SubwayApplication.AppComponent appComponent;

        private ComponentImpl(ObleBexActivity.ObleBexComponent.ActivityModule module, SubwayApplication.AppComponent appComponent) {
            this.module = module;
            this.appComponent = appComponent;
        }

        /**
         * Fills the activity's presenter, analytics manager, session and storage fields and
         * returns the same activity. A null from an application component getter throws a
         * NullPointerException and leaves the later fields unset.
         */
        @Override
        public ObleBexActivity inject(ObleBexActivity activity) {
            // The whole presenter tree is built before this call writes anything, so a null view
            // from the module fails before any field is set.
            ObleBexInjector.injectPresenter(activity, obleBexFlowPresenter());
            ObleBexInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
            ObleBexInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(appComponent.getSession()));
            ObleBexInjector.injectStorage(activity, Preconditions.checkNotNullFromComponent(appComponent.getStorage()));
            return activity;
        }

        /**
         * The arguments are positional. They run: the flow view, storage and session, then the
         * seven step presenters (add card, card list, card details, reload, transfer, send,
         * preview), then analytics. Each step presenter comes from its own method, so each gets a
         * fresh view from the module.
         */
        private ObleBexFlowPresenter obleBexFlowPresenter() {
            return new ObleBexFlowPresenter(Preconditions.checkNotNullFromProvides(module.provideFlowView()),
                    Preconditions.checkNotNullFromComponent(appComponent.getStorage()),
                    Preconditions.checkNotNullFromComponent(appComponent.getSession()),
                    addGiftCardPresenter(),
                    paymentMethodsPresenter(),
                    giftCardPresenter(),
                    reloadPresenter(),
                    transferBalancePresenter(),
                    sendCydeRoPresenter(),
                    egiftPreviewPresenter(),
                    Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
        }

        /**
         * The add-card step is the only one that also gets the Snaplogic platform.
         */
        private AddGiftCardPresenter addGiftCardPresenter() {
            return new AddGiftCardPresenter(Preconditions.checkNotNullFromProvides(module.provideAddCardView()),
                    Preconditions.checkNotNullFromComponent(appComponent.getPaymentPlatform()),
                    Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()),
                    Preconditions.checkNotNullFromComponent(appComponent.getSnaplogicPlatform()),
                    Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()),
                    Preconditions.checkNotNullFromComponent(appComponent.getStorage()));
        }

        /**
         * With the card details step, this is one of the two step presenters that also get the
         * session.
         */
        private PaymentMethodsPresenter paymentMethodsPresenter() {
            return new PaymentMethodsPresenter(Preconditions.checkNotNullFromProvides(module.provideCardListView()),
                    Preconditions.checkNotNullFromComponent(appComponent.getPaymentPlatform()),
                    Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()),
                    Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()),
                    Preconditions.checkNotNullFromComponent(appComponent.getStorage()),
                    Preconditions.checkNotNullFromComponent(appComponent.getSession()));
        }

        /**
         * Unlike its neighbours, this constructor takes the Azure platform before the payment
         * platform.
         */
        private GiftCardPresenter giftCardPresenter() {
            return new GiftCardPresenter(Preconditions.checkNotNullFromProvides(module.provideCardView()),
                    Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()),
                    Preconditions.checkNotNullFromComponent(appComponent.getPaymentPlatform()),
                    Preconditions.checkNotNullFromComponent(appComponent.getStorage()),
                    Preconditions.checkNotNullFromComponent(appComponent.getSession()));
        }

        /**
         * Same dependencies as the transfer step below, in the same order: view, payment and Azure
         * platforms, storage, analytics.
         */
        private ReloadPresenter reloadPresenter() {
            return new ReloadPresenter(Preconditions.checkNotNullFromProvides(module.provideReloadView()),
                    Preconditions.checkNotNullFromComponent(appComponent.getPaymentPlatform()),
                    Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()),
                    Preconditions.checkNotNullFromComponent(appComponent.getStorage()),
                    Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
        }

        private TransferBalancePresenter transferBalancePresenter() {
            return new TransferBalancePresenter(Preconditions.checkNotNullFromProvides(module.provideTransferView()),
                    Preconditions.checkNotNullFromComponent(appComponent.getPaymentPlatform()),
                    Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()),
                    Preconditions.checkNotNullFromComponent(appComponent.getStorage()),
                    Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
        }

        /**
         * The two e-gift steps use the e-gift platform instead of the payment and Azure platforms.
         */
        private SendCydeRoPresenter sendCydeRoPresenter() {
            return new SendCydeRoPresenter(Preconditions.checkNotNullFromProvides(module.provideSendView()),
                    Preconditions.checkNotNullFromComponent(appComponent.getEGiftPlatform()),
                    Preconditions.checkNotNullFromComponent(appComponent.getStorage()),
                    Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
        }

        /**
         * Takes no storage or session, only the view, the e-gift platform and analytics.
         */
        private EgiftPreviewPresenter egiftPreviewPresenter() {
            return new EgiftPreviewPresenter(Preconditions.checkNotNullFromProvides(module.providePreviewView()),
                    Preconditions.checkNotNullFromComponent(appComponent.getEGiftPlatform()),
                    Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
        }
    }

    /**
     * Collects the two required inputs; calling a setter again replaces the earlier value.
     */
    public static final class Builder {
        private ObleBexActivity.ObleBexComponent.ActivityModule activityModule;

        private SubwayApplication.AppComponent appComponent;

        private Builder() {
        }

        /**
         * A null argument throws a NullPointerException at once rather than at build().
         */
        public Builder activityModule(ObleBexActivity.ObleBexComponent.ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(SubwayApplication.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * A setter never called leaves its field null, and checkBuilderRequirement then throws an
         * IllegalStateException naming the missing type. Each build() returns a new component.
         */
        public ObleBexActivity.ObleBexComponent build() {
            Preconditions.checkBuilderRequirement(activityModule, ObleBexActivity.ObleBexComponent.ActivityModule.class);
            Preconditions.checkBuilderRequirement(appComponent, SubwayApplication.AppComponent.class);
            return new ComponentImpl(activityModule, appComponent);
        }
    }
}
