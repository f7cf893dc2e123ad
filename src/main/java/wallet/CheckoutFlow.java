package wallet;

import com.google.android.gms.common.Feature;

/**
 * The Pay service features the client asks for; a call that needs one fails when the installed
 * service does not offer it.
 */
public final class CheckoutFlow {

    public static final Feature FEATURE = new Feature("pay_get_pay_api_availability_status", 1L);

    public static final Feature[] ALL_FEATURES = {FEATURE};

    private CheckoutFlow() {
    }
}
