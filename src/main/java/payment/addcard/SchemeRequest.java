/*
 * Authenticated platform interaction that calls the payment platform's initiateAddCard with an
 * AddCardInitBody and emits an AddCardInitResponse, whose redirect URL and token the caller can
 * read. Storage is final, but the request field can be replaced before interact runs.
 */
package payment.addcard;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;
import app.mvp.BasePresenter;

public abstract class SchemeRequest extends AuthenticatedPlatformInteraction<AddCardInitResponse, BasicResponse, PaymentPlatform> {

    public final Storage storage;
    public AddCardInitBody request;

    public SchemeRequest(BasePresenter presenter, PaymentPlatform platform, AzurePlatform azure, AddCardInitBody request, Storage storage) {
        super(presenter, BasicResponse.class, platform, azure);
        this.request = request;
        this.storage = storage;
    }

    @Override
    public Observable<AddCardInitResponse> interact(PaymentPlatform platform) {
        // The middle argument is passed as null; the body and storage come from the fields.
        return platform.initiateAddCard(this.request, null, this.storage);
    }
}
