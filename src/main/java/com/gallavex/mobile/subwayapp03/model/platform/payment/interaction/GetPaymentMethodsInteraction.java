/*
 * Fetches the wallet through PaymentPlatform.getWallet and trims its payment methods before
 * emitting them. Each response first passes through the CUP/JCB flag filter, then the gift-card
 * flag filter. It then goes through either the scan-to-pay filter or the unknown-type filter,
 * chosen by the scanToPay flag set at construction. Each filter edits the response in place and
 * returns it, and a null response stays null through all of them.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.StoredPayment;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.util.LaunchDarklyFlags;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BasePresenter;

public abstract class GetPaymentMethodsInteraction extends AuthenticatedPlatformInteraction<PaymentMethodsResponse, BasicResponse, PaymentPlatform> {

    /**
     * Both flags default to false, so the constructor taking only Storage gives the non-scan path
     * with the header option off.
     */
    private boolean scanToPay = false;
    /**
     * Only forwarded to getWallet; nothing else in this class reads it.
     */
    private boolean shouldSendSLTokenInHeader = false;
    private Storage mStorage;

    public GetPaymentMethodsInteraction(BasePresenter presenter, PaymentPlatform platform, AzurePlatform azurePlatform, Storage storage) {
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.mStorage = storage;
    }

    public GetPaymentMethodsInteraction(BasePresenter presenter, PaymentPlatform platform, AzurePlatform azurePlatform, boolean scanToPay,Storage storage) {
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.scanToPay = scanToPay;
        this.mStorage = storage;
    }

    public GetPaymentMethodsInteraction(BasePresenter presenter, PaymentPlatform platform, AzurePlatform azurePlatform, boolean scanToPay, boolean shouldSendSLTokenInHeader,Storage storage) {
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.scanToPay = scanToPay;
        this.shouldSendSLTokenInHeader = shouldSendSLTokenInHeader;
        this.mStorage = storage;
    }


    /**
     * Removes CUP entries when the CUP flag is off and JCB entries when the JCB flag is off. The
     * CUP test also requires a non-null mStorage, so with no storage CUP entries are kept whatever
     * the flag says. Example: [VISA, CUP, JCB] with CUP off and JCB on becomes [VISA, JCB].
     */
    private PaymentMethodsResponse filterForCUBJCBPaymentMethod(PaymentMethodsResponse paymentMethodsResponse) {

        if (paymentMethodsResponse == null)
            return null;

        List<StoredPayment> storedPayments = paymentMethodsResponse.getStoredPayments();

        if (storedPayments.isEmpty())
            return paymentMethodsResponse;

        // Walks from the last index down, so removing an entry never shifts an entry that has not
        // been visited yet. In the example, index 2 (JCB) is kept, index 1 (CUP) is removed, and
        // index 0 is kept.
        for (int i = storedPayments.size() - 1; i > -1; i--) {

            StoredPayment storedPayment = storedPayments.get(i);

            if ((mStorage != null && !LaunchDarklyFlags.isCupPaymentEnabled() &&
                    storedPayment.getPaymentType() == PaymentType.CUP) ||
                    (!LaunchDarklyFlags.isJcbPaymentEnabled() && storedPayment.getPaymentType() == PaymentType.JCB)) {
                storedPayments.remove(i);
            }
        }

        // Writes the list back so the response carries the filtered list whether or not the getter
        // handed out the field itself.
        paymentMethodsResponse.storedPayments = storedPayments;

        return paymentMethodsResponse;
    }


    /**
     * When gift cards are disabled by flag, giftCards is replaced by a new empty list; when they
     * are enabled, the response is left alone.
     */
    private PaymentMethodsResponse filterForGiftCardPaymentMethod(PaymentMethodsResponse paymentMethodsResponse) {

        if (paymentMethodsResponse == null)
            return null;

        // If getAllPaymentMethods is empty, the response is returned before the gift-card flag is
        // checked.
        if (paymentMethodsResponse.getAllPaymentMethods().isEmpty()) {
            return paymentMethodsResponse;
        }

        if (!LaunchDarklyFlags.isGiftCardEnabled()) {
            paymentMethodsResponse.giftCards = new ArrayList<>();
        }

        return paymentMethodsResponse;

    }

    /**
     * Used only on the scan-to-pay path. It drops ANDROIDPAY and UNKNOWN stored payments and keeps
     * every other type. With no entries the loop does nothing and the response is returned as is.
     */
    private PaymentMethodsResponse filterForScanToPay(PaymentMethodsResponse PaymentMethodsResponse) {

        if (PaymentMethodsResponse == null)
            return null;

        List<StoredPayment> storedPayments = PaymentMethodsResponse.getStoredPayments();

        for (int i = storedPayments.size() - 1; i > -1; i--) {

            StoredPayment storedPayment = storedPayments.get(i);

            switch (storedPayment.getPaymentType()) {

                case ANDROIDPAY:
                case UNKNOWN:
                    storedPayments.remove(i);
                    break;
                default:
                    break;
            }

        }

        PaymentMethodsResponse.storedPayments = storedPayments;

        return PaymentMethodsResponse;
    }

    /**
     * Used on the normal path. It drops only UNKNOWN entries, so ANDROIDPAY entries stay in the
     * list there.
     */
    private PaymentMethodsResponse filterUnacceptedMethods(PaymentMethodsResponse PaymentMethodsResponse) {

        if (PaymentMethodsResponse == null)
            return null;

        List<StoredPayment> storedPayments = PaymentMethodsResponse.getStoredPayments();

        if (storedPayments.isEmpty())
            return PaymentMethodsResponse;

        for (int i = storedPayments.size() - 1; i > -1; i--) {
            StoredPayment storedPayment = storedPayments.get(i);
            if (storedPayment.getPaymentType() == PaymentType.UNKNOWN) {
                storedPayments.remove(i);
            }
        }

        PaymentMethodsResponse.storedPayments = storedPayments;

        return PaymentMethodsResponse;
    }

    @Override
    public Observable<PaymentMethodsResponse> interact(PaymentPlatform platform) {

        // Filters run innermost first, CUP/JCB then gift card; the scanToPay branch only picks
        // which final filter is applied.
        return platform.getWallet(shouldSendSLTokenInHeader, mStorage).map(response -> scanToPay ?
                filterForScanToPay(filterForGiftCardPaymentMethod(filterForCUBJCBPaymentMethod(response))) :
                filterUnacceptedMethods(filterForGiftCardPaymentMethod(filterForCUBJCBPaymentMethod(response))));

    }


}
