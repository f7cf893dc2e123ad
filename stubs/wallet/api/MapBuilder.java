// Stand-in for Play services wallet internals: the service features WalletClient's loadPaymentData asks for. The
// stand-in client answers the call itself, so it needs none.
package wallet.api;

import com.google.android.gms.common.Feature;

public final class MapBuilder {

    public static final Feature[] paymentDataFeatures = {};

    private MapBuilder() {
    }
}
