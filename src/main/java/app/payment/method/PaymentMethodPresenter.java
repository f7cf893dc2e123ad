/*
 * Handles taps on the payment-method screen and answers the fragment's questions about which rows
 * to offer. selectPaymentType sends the PAYPAL type through analytics and then to either a
 * confirmation dialog or a login screen, depending on payPalConfirmed. Every other type goes to
 * showPaymentOption. The fragment's flag queries are delegated to the navigator, except
 * isNavigationFromCart, which depends on storage and a feature flag. payPalConfirmed starts false
 * and changes only through setPayPalConfirmed.
 */
package app.payment.method;

import app.mvp.TitledBasePresenter;
import app.mvp.BasePresenter;
import app.util.LaunchDarklyFlags;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

public class PaymentMethodPresenter extends TitledBasePresenter<PaymentMethodPresenter.PaymentMethodRouter, PaymentMethodPresenter.PaymentMethodView> {

    public Storage storage;
    public AnalyticsManager analytics;
    public boolean payPalConfirmed;

    public PaymentMethodPresenter(PaymentMethodRouter router, Storage storage, AnalyticsManager analytics) {
        super(router);
        this.storage = storage;
        this.analytics = analytics;
    }

    /**
     * Sends one state event whose page name mentions the PAYPAL type, and it is called only on the
     * PAYPAL path. storage.isPaymentNavigationFromCart chooses between the cart and account
     * wording, and a null storage makes this throw.
     */
    public final void trackPaymentMethodAdded(){
        if (storage.isPaymentNavigationFromCart()) {
                // Both branches send the same id and event type; only the label, page name and
                // section differ.
                AnalyticsDataModelBuilder adb = new AnalyticsDataModelBuilder()
                        .setExcelId("036")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel("order checkout:add a payment method".toLowerCase())
                        .addPageName("order checkout:add a payment method: paypal".toLowerCase())
                        .addSection(("order checkout"));
                analytics.track(adb, 1);
            } else {
            AnalyticsDataModelBuilder adb = new AnalyticsDataModelBuilder()
                    .setExcelId("036")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel("account:add a payment method".toLowerCase())
                    .addPageName("account:add a payment method: paypal".toLowerCase())
                    .addSection("account");
            analytics.track(adb, 1);
            }
    }

    public void selectPaymentType(PaymentType paymentType) {
        switch (paymentType) {
            case PAYPAL:
                // Tracking runs before either outcome, so the event is recorded whether the dialog
                // or the login opens.
                if (payPalConfirmed) {
                    trackPaymentMethodAdded();
                    getView().showPayPalConfirmation();
                }
                else {
                    trackPaymentMethodAdded();
                    getNavigator().openPayPalLogin();
                }
                break;
            default:
                // Every type other than PAYPAL, including credit card and the gift cards, goes
                // straight to the navigator.
                getNavigator().showPaymentOption(paymentType);
                break;
        }
    }

    public boolean isGiftCardAvailable() {
        // Returns the navigator's isCartFlow answer; when it is true, the fragment offers only
        // credit card.
        return getNavigator().isCartFlow();
    }

    public boolean hasPaymentMethods() {
        return getNavigator().hasPaymentMethods();
    }

    public boolean isCartCheckout() {
        // Returns the navigator's isGiftCardAvailable answer; the fragment checks it first when
        // choosing the rows.
        return getNavigator().isGiftCardAvailable();
    }

    public boolean isNavigationFromCart() {
        // True only when storage is set and the PAYPAL feature flag is on; the fragment treats
        // true as cart navigation and adds the PAYPAL row.
        return storage != null && LaunchDarklyFlags.isPaypalPaymentEnabled();
    }

    public interface PaymentMethodRouter extends TitledBasePresenter.TitledView {
        void showPayPalConfirmation();

        void announceScreenTitle();
    }

    public interface PaymentMethodView extends BasePresenter.BaseView {
        void showPaymentOption(PaymentType paymentType);

        boolean isCartFlow();

        boolean isGiftCardAvailable();

        boolean hasPaymentMethods();

        void openPayPalLogin();
    }

    public void announceScreenTitle() {
        getView().announceScreenTitle();
    }

    /**
     * Decides whether the next PAYPAL tap shows the confirmation dialog or opens login.
     */
    public void setPayPalConfirmed(boolean payPalConfirmed) {
        this.payPalConfirmed = payPalConfirmed;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
