// Stand-in for Play services wallet internals: the deprecated payments entry point behind Wallet.legacyPayments.
package walletimpl;

public final class LegacyPaymentsApi {
}
