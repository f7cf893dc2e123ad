/*
 * Authenticated platform interaction that sends a PaymentDetailsAddBody to the payment platform's
 * initiateAddCardDetails and emits its BasicResponse. The body and the storage are fixed at
 * construction and passed on each time interact runs, and the middle argument is always null.
 */
package payment.addcard;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;
import app.mvp.BasePresenter;

public abstract class PlatformRequest extends AuthenticatedPlatformInteraction<BasicResponse, BasicResponse, PaymentPlatform> {
    public final PaymentDetailsAddBody request;
    public final Storage storage;

    public PlatformRequest(BasePresenter presenter, PaymentPlatform platform, AzurePlatform azure, PaymentDetailsAddBody request, Storage storage) {
        // BasicResponse.class matches the first type parameter, the response this interaction
        // emits.
        super(presenter, BasicResponse.class, platform, azure);
        this.request = request;
        this.storage = storage;
    }

    @Override
    public Observable<BasicResponse> interact(PaymentPlatform platform) {
        return platform.initiateAddCardDetails(this.request, null, this.storage);
    }
}
