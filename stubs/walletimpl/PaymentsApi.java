// Stand-in for Play services wallet internals: the Payments implementation behind Wallet.payments.
package walletimpl;

import walletinfo.PaymentData;

public final class PaymentsApi implements PaymentData {
}
