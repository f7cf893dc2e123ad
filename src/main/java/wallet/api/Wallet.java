/*
 * Entry point for the wallet API. Static fields register the API under a client key with its
 * client builder and expose three payments objects, and getWalletClient wraps an Activity and
 * options into a WalletClient. WalletOptions carries environment, theme and logging settings,
 * copied from WalletOptionsBuilder through its static getters. Every WalletOptions constructor
 * ends in the builder constructor, which sets account to null. equals and hashCode look only at
 * environment, theme and logging.
 */
package wallet.api;

import android.accounts.Account;
import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ShowFirstParty;

import java.util.Locale;

import walletimpl.FirstPartyPaymentsApi;
import walletimpl.LegacyPaymentsApi;
import walletimpl.PaymentsApi;
import walletimpl.WalletApiClient;
import walletinfo.PaymentData;

public final class Wallet {
    public static final Api.ClientKey<WalletApiClient> clientKey = new Api.ClientKey<>();
    /**
     * CheckoutTracker is the builder that produces WalletApiClient instances for walletApi.
     */
    public static final Api.AbstractClientBuilder<WalletApiClient, WalletOptions> clientBuilder = new CheckoutTracker();
    @RecentlyNonNull
    public static final Api<WalletOptions> walletApi = new Api<>("Wallet.API", clientBuilder, clientKey);
    @Deprecated
    public static final LegacyPaymentsApi legacyPayments = new LegacyPaymentsApi();
    /**
     * Declared as walletinfo.PaymentData but holds a PaymentsApi.
     */
    @RecentlyNonNull
    public static final PaymentData payments = new PaymentsApi();
    @ShowFirstParty
    public static final FirstPartyPaymentsApi firstPartyPayments = new FirstPartyPaymentsApi();

    /**
     * Returns an instance of the WalletClient that is linked to the given activity.
     *
     * @param activity The activity that will be linked to the client.
     * @param walletOptions WalletOptions that will be used in the client.
     * @return The WalletClient that is linked to the given activity.
     */
    @RecentlyNonNull
    public static WalletClient getWalletClient(@RecentlyNonNull Activity activity, @RecentlyNonNull WalletOptions walletOptions) {
        return new WalletClient(activity, walletOptions);
    }

    /**
     * Immutable once constructed; two instances with the same environment, theme and logging flag
     * are equal.
     */
    public static final class WalletOptions implements Api.ApiOptions.HasAccountOptions {
        public final int environment;
        public final int theme;
        public final boolean loggingEnabled;
        @RecentlyNonNull
        @ShowFirstParty
        public final Account account;

        /**
         * Copies the three settings at construction, so later changes to the builder do not affect
         * this object.
         */
        public WalletOptions(WalletOptionsBuilder builder) {
            environment = WalletOptionsBuilder.getEnvironment(builder);
            theme = WalletOptionsBuilder.getTheme(builder);
            loggingEnabled = WalletOptionsBuilder.isLoggingEnabled(builder);
            account = null;
        }

        /**
         * Returns the account field, which every constructor here leaves null.
         */
        @Override
        @RecentlyNonNull
        public final Account getAccount() {
            return account;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof WalletOptions)) {
                return false;
            }
            WalletOptions walletOptions = (WalletOptions) obj;
            // The null-to-null check always holds, so account plays no part in equality. For
            // example, two options that both have environment 3, theme 1 and logging on are equal.
            return Objects.equal(this.environment, walletOptions.environment) && Objects.equal(this.theme, walletOptions.theme) && Objects.equal(null, null) && Objects.equal(this.loggingEnabled, walletOptions.loggingEnabled);
        }

        @Override
        public final int hashCode() {
            // Hashes the same fields that equals compares, with a fixed null in the account
            // position, so equal options give equal hashes.
            return Objects.hashCode( this.environment, this.theme, null, this.loggingEnabled);
        }

        /**
         * Uses the builder defaults: environment 3, theme 1 and logging on.
         */
        public WalletOptions() {
            this(new WalletOptionsBuilder());
        }

        public static final class WalletOptionsBuilder {
            public int environment = 3;

            public int theme = 1;

            public boolean loggingEnabled = true;

            /**
             * Static accessors that the WalletOptions constructor reads through.
             */
            public static int getEnvironment(WalletOptionsBuilder builder) {
                return builder.environment;
            }

            public static int getTheme(WalletOptionsBuilder builder) {
                return builder.theme;
            }

            public static boolean isLoggingEnabled(WalletOptionsBuilder builder) {
                return builder.loggingEnabled;
            }

            @RecentlyNonNull
            public final WalletOptions build() {
                // Goes through the two-argument constructor, which ignores its null tracker and
                // copies this builder's settings.
                return new WalletOptions(this, null);
            }

            // Accepts only the environment values 0, 1, 2, 3 and 23.
            @RecentlyNonNull
            public final WalletOptionsBuilder setEnvironment(int environment) {
                // Tracing the checks: 0, 1 and 2 go straight to the assignment, and 3 and 23 pass
                // the inner check. A value such as 5 fails both checks and throws with the message
                // "Invalid environment value 5".
                if (environment == 0) {
                    environment = 0;
                } else if (environment != 0 && environment != 2 && environment != 1) {
                    if (environment != 23 && environment != 3) {
                        throw new IllegalArgumentException(String.format(Locale.US, "Invalid environment value %d", environment));
                    }
                }
                // Only reached for an accepted value, so a failed call leaves the previous
                // environment in place.
                this.environment = environment;
                // Returns the same builder so that calls can be chained.
                return this;
            }
        }

        /**
         * Ignores the tracker; the result equals a default-built WalletOptions.
         */
        public WalletOptions(CheckoutTracker checkoutTracker) {
            this();
        }

        /**
         * Ignores the tracker and copies the builder's settings.
         */
        public WalletOptions(WalletOptionsBuilder builder, CheckoutTracker checkoutTracker) {
            this(builder);
        }
    }
}
