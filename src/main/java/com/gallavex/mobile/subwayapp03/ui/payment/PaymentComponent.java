/*
 * Wires the payment-flow presenters for PaymentActivity from two inputs: the activity module and
 * the application component. The builder collects both, rejecting nulls, and build refuses to
 * continue unless both were set. inject creates one PaymentController, whose construction builds
 * seven child presenters, each with a fresh view from the module and services from the application
 * component, and stores it and the session on the activity. Every service lookup goes through
 * checkNotNullFromComponent, so a null from the application component fails at injection time
 * instead of later.
 */
package com.gallavex.mobile.subwayapp03.ui.payment;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import app.payment.bankcard.BankCardAddPresenter;
import app.payment.bankcard.CreditCardAddPresenter;
import dagger.internal.Preconditions;
import app.giftcard.AddGiftCardPresenter;
import app.payment.method.PaymentMethodPresenter;
import injection.BuilderToken;
import injection.InjectorToken;
import app.payment.PaymentActivityInjector;
import app.payment2.PaymentMethodsPresenter;
import app.rewards3.SelectRewardsPresenter;

public final class PaymentComponent {
  public static PaymentComponentBuilder builder() {
    return new PaymentComponentBuilder(null);
  }

  public static final class PaymentComponentImpl implements PaymentActivity.PaymentActivityComponent {
    public final PaymentComponentImpl self = this;

    public final PaymentActivity.PaymentActivityComponent.PaymentActivityModule module;

    /**
     * Supplies platforms, storage, analytics and the session. Each getter's result is null-checked
     * at the point of use.
     */
    public final SubwayApplication.AppComponent appComponent;

    public PaymentComponentImpl(
        PaymentActivity.PaymentActivityComponent.PaymentActivityModule module,
        SubwayApplication.AppComponent appComponent) {
      this.module = module;
      this.appComponent = appComponent;
    }

    /**
     * paymentController() builds a whole new presenter tree on each call. This is its sole caller
     * in the class, so each injection gives the activity exactly one controller.
     */
    public final PaymentActivity injectActivity(PaymentActivity instance) {
      PaymentActivityInjector.injectPresenter(instance, paymentController());
      // The session comes straight from the application component through its own getSession call,
      // independent of the call made in paymentDetailsPresenter.
      PaymentActivityInjector.injectSession(
          instance, Preconditions.checkNotNullFromComponent(appComponent.getSession()));
      return instance;
    }

    // Overload used by the builder; the token is always null.
    public PaymentComponentImpl(
        PaymentActivity.PaymentActivityComponent.PaymentActivityModule module,
        SubwayApplication.AppComponent appComponent,
        InjectorToken token) {
      this(module, appComponent);
    }

    @Override
    public PaymentActivity inject(PaymentActivity paymentActivity) {
      // Interface entry point that delegates to injectActivity.
      return injectActivity(paymentActivity);
    }

    /**
     * Each presenter method returns a new instance per call. Nothing is cached or scoped here.
     */
    public final CreditCardAddPresenter creditCardAddPresenter() {
      return new CreditCardAddPresenter(
          CreditCardAddViewFactory.provideCreditCardAddView(module),
          Preconditions.checkNotNullFromComponent(appComponent.getLocationPlatform()),
          Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getStorage()));
    }

    public BankCardAddPresenter bankCardAddPresenter() {
      return new BankCardAddPresenter(
          CardFormViewFactory.provideCardFormView(module),
          Preconditions.checkNotNullFromComponent(appComponent.getPaymentPlatform()),
          Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()),
          Preconditions.checkNotNullFromComponent(appComponent.getLocationPlatform()),
          Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getStorage()),
          Preconditions.checkNotNullFromComponent(appComponent.getGPayTokenPlatform()));
    }

    public final AddGiftCardPresenter giftCardAddPresenter() {
      return new AddGiftCardPresenter(
          GiftCardAddViewFactory.provideGiftCardAddView(module),
          Preconditions.checkNotNullFromComponent(appComponent.getPaymentPlatform()),
          Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()),
          Preconditions.checkNotNullFromComponent(appComponent.getSnaplogicPlatform()),
          Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getStorage()));
    }

    public final PaymentMethodPresenter paymentMethodPresenter() {
      return new PaymentMethodPresenter(
          PaymentMethodRouterFactory.providePaymentMethodRouter(module),
          Preconditions.checkNotNullFromComponent(appComponent.getStorage()),
          Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
    }

    public final app.paymentdetails.PaymentMethodsPresenter paymentDetailsPresenter() {
      return new app.paymentdetails.PaymentMethodsPresenter(
          PaymentMethodsViewFactory.providePaymentMethodsView(module),
          Preconditions.checkNotNullFromComponent(appComponent.getPaymentPlatform()),
          Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()),
          Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getStorage()),
          Preconditions.checkNotNullFromComponent(appComponent.getSession()));
    }

    public final PaymentMethodsPresenter storedPaymentPresenter() {
      return new PaymentMethodsPresenter(
          PaymentMethodsScreenFactory.providePaymentMethodsScreen(module),
          Preconditions.checkNotNullFromComponent(appComponent.getPaymentPlatform()),
          Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()),
          Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getStorage()),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalizationPlatform()));
    }

    /**
     * Child presenters are created in argument order: stored methods, method, bank card, credit
     * card, gift card, details, then rewards. The constructor receives them all at once.
     */
    public final PaymentController paymentController() {
      return new PaymentController(
          PaymentFlowViewFactory.providePaymentFlowView(module),
          Preconditions.checkNotNullFromComponent(appComponent.getPaymentPlatform()),
          Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()),
          Preconditions.checkNotNullFromComponent(appComponent.getStorage()),
          storedPaymentPresenter(),
          paymentMethodPresenter(),
          bankCardAddPresenter(),
          creditCardAddPresenter(),
          giftCardAddPresenter(),
          paymentDetailsPresenter(),
          selectRewardsPresenter());
    }

    public final SelectRewardsPresenter selectRewardsPresenter() {
      return new SelectRewardsPresenter(
          SelectRewardsViewFactory.provideSelectRewardsView(module),
          Preconditions.checkNotNullFromComponent(appComponent.getStorage()),
          Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()),
          Preconditions.checkNotNullFromComponent(appComponent.getSnaplogicPlatform()),
          Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
    }
  }

  public static final class PaymentComponentBuilder {
    public PaymentActivity.PaymentActivityComponent.PaymentActivityModule activity;

    public SubwayApplication.AppComponent appComponent;

    public PaymentComponentBuilder() {
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if activityModule or appComponent was
     * never called.
     */
    public PaymentActivity.PaymentActivityComponent build() {
      Preconditions.checkBuilderRequirement(
          activity, PaymentActivity.PaymentActivityComponent.PaymentActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, SubwayApplication.AppComponent.class);
      return new PaymentComponentImpl(activity, appComponent, null);
    }

    // Overload used by builder(); the token is always null.
    public PaymentComponentBuilder(BuilderToken token) {
      this();
    }

    public PaymentComponentBuilder activityModule(
        PaymentActivity.PaymentActivityComponent.PaymentActivityModule activity) {
      // checkNotNull throws NullPointerException on a null module, so build never sees an
      // explicitly nulled module.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    public PaymentComponentBuilder appComponent(SubwayApplication.AppComponent appComponent) {
      // The same null rejection applies to the application component, so a failure points at the
      // setter call rather than at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
