// Stand-in for Play services wallet internals: the Payments API type of Wallet.payments (no caller uses a member).
package walletinfo;

public interface PaymentData {
}
