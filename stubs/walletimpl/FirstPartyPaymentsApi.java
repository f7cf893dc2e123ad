// Stand-in for Play services wallet internals: the first-party payments entry point behind Wallet.firstPartyPayments.
package walletimpl;

public final class FirstPartyPaymentsApi {
}
