/*
 * Chains setRequestType onto one request created with the builder. build returns that same
 * instance every time, so later setter calls change it too.
 */
package wallet;

import com.google.android.gms.common.internal.ShowFirstParty;

@ShowFirstParty
public final class PayApiStatusRequestBuilder {
    public final PayApiAvailabilityStatusRequest request = new PayApiAvailabilityStatusRequest(null);

    public final PayApiStatusRequestBuilder setRequestType(int requestType) {
        PayApiAvailabilityStatusRequest.setRequestType(this.request, requestType);
        return this;
    }

    public final PayApiAvailabilityStatusRequest build() {
        return this.request;
    }
}
