/*
 * Models a stored payment card read by Gson, holding a status string and a nested ObleBexBalance,
 * and turns those balances into formatted text and numbers for display. Most balance methods first
 * read the configured gift card service provider. When it equals "SVS" in any case, they use the
 * single available balance and pick the suffix from balance.currency. Otherwise they choose
 * between the separate CAD and USD amounts, using the country code and which amounts are zero. The
 * private currency entry is independent of balance and only matters after setObleBexBalances has
 * run.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentBalanceResponse;

import java.math.BigDecimal;
import java.util.List;

import app.util.CurrencyFormatter;
import app.util.LaunchDarklyFlags;
import app.util.StringUtils;

public class ObleBex extends PaymentMethod {
    public static final String USA_CURRENCY = "USD";
    public static final String TEXT_US_WITHOUT_CAD_BALANCE = "%s USD";
    public static final String TEXT_US_WITHOUT_CAD_BALANCE_ACCESSIBILITY = "%s U S D";
    public static final String TEXT_CA_WITHOUT_USD_BALANCE = "%s CAD";
    /**
     * The 1 and 2 in these patterns are minimum widths, not argument indexes, so the two strings
     * fill in the order they are passed.
     */
    private static final String TEXT_WITH_BOTH_BALANCES = "%1s | %2s";
    private static final String TEXT_WITH_BOTH_BALANCES_ACCESSIBILITY = "%1s & %2s";

    @SerializedName(value = "status")
    public String status;

    @SerializedName(value = "balance")
    public ObleBexBalance balance;

    /**
     * Set only by setObleBexBalances and read only by getCombinedBalance.
     */
    private PaymentBalanceResponse currency;

    public ObleBex() {
        super();
    }

    /**
     * Requires a non-null balance. Outside "SVS", a "US" country code prefers a non-zero CAD
     * amount over USD; for any other code it shows CAD when USD is zero and USD when CAD is zero.
     * For example, "CA" with 5 CAD and 10 USD matches no branch and returns an empty string, while
     * "US" with the same amounts returns the 5 CAD text.
     */
    public String getAvailableCardBalance(String countryCode) {

        double canadianDoller = balance.getCadBalance();
        double usDoller = balance.getUsdBalance();
        double updatedBalance = balance.getAvailableBalance();

        if (LaunchDarklyFlags.getGiftCardProvider().getGiftCardServiceProvider().equalsIgnoreCase("SVS")) {
            if (!TextUtils.isEmpty(balance.currency) && balance.currency.equalsIgnoreCase(USA_CURRENCY)) {
                return String.format(TEXT_US_WITHOUT_CAD_BALANCE, CurrencyFormatter.formatCurrency(updatedBalance));
            }
            return String.format(TEXT_CA_WITHOUT_USD_BALANCE, CurrencyFormatter.formatCurrency(updatedBalance));
        } else {
            if (countryCode!= null && countryCode.equalsIgnoreCase("US") && canadianDoller!=0) {
                return String.format(TEXT_CA_WITHOUT_USD_BALANCE, CurrencyFormatter.formatCurrency(canadianDoller));

            }else if (countryCode!= null && countryCode.equalsIgnoreCase("US") && usDoller!=0) {
                return String.format(TEXT_US_WITHOUT_CAD_BALANCE, CurrencyFormatter.formatCurrency(usDoller));
            }else if(usDoller == 0d){
                // Both amounts zero also land here, for any country code, giving the CAD text for
                // zero.
                return String.format(TEXT_CA_WITHOUT_USD_BALANCE, CurrencyFormatter.formatCurrency(canadianDoller));
            }else if(canadianDoller == 0d){
                return String.format(TEXT_US_WITHOUT_CAD_BALANCE, CurrencyFormatter.formatCurrency(usDoller));
            }
            return "";
        }

    }

    /**
     * Returns the amount from the entry picked by setObleBexBalances, or zero when nothing was
     * picked or that entry has no amount.
     */
    public BigDecimal getCombinedBalance() {
        if (currency != null && currency.amount != null) {
            return currency.amount;
        } else {
            return new BigDecimal(0);
        }
    }

    /**
     * Returns 0 when balance is null. Outside "SVS" it reads the availableBalance_cad value for a
     * "CA" code and the availableBalance_usd value for every other code, including null. This
     * numeric result can therefore differ from the cad and usd amounts that the text methods show.
     */
    public Double getCurrencyBalance(String countryCode) {
        Double currencyBalance;
        if (balance == null) {
            currencyBalance = 0d;
        } else {
            currencyBalance = balance.getAvailableBalance();
            if (LaunchDarklyFlags.getGiftCardProvider().getGiftCardServiceProvider().equalsIgnoreCase("SVS")) {
                // SVS cards keep the available balance
            } else {
                if (countryCode != null && countryCode.equalsIgnoreCase("CA")) {
                    currencyBalance = balance.getDoubleAvailableBalanceCad();
                } else {
                    currencyBalance = balance.getDoubleAvailableBalanceUsd();
                }
            }
        }
        return currencyBalance;
    }

    /**
     * Requires a non-null balance, even though the two helper reads above tolerate null. Outside
     * "SVS" a single currency is shown only when the other amount is exactly zero and this one is
     * positive. Anything else, including both amounts zero, gives both parts joined by " | " with
     * USD first.
     */
    public String getFormattedBalanceByAmount() {
        double usBalance = getUSDBalance();
        double canadianBalance = getCADBalance();
        double updatedBalance = balance.getAvailableBalance();

        if (LaunchDarklyFlags.getGiftCardProvider().getGiftCardServiceProvider().equalsIgnoreCase("SVS")) {
            if (!TextUtils.isEmpty(balance.currency) && balance.currency.equalsIgnoreCase(USA_CURRENCY)) {
                return String.format(TEXT_US_WITHOUT_CAD_BALANCE, CurrencyFormatter.formatCurrency(updatedBalance));
            }
            return String.format(TEXT_CA_WITHOUT_USD_BALANCE, CurrencyFormatter.formatCurrency(updatedBalance));
        } else {

            String USBALANCE = String.format(TEXT_US_WITHOUT_CAD_BALANCE, CurrencyFormatter.formatCurrency(usBalance));
            String CADBALANCE = String.format(TEXT_CA_WITHOUT_USD_BALANCE, CurrencyFormatter.formatCurrency(canadianBalance));

            if (usBalance == 0d && canadianBalance > 0d) {
                return CADBALANCE;
            } else if (canadianBalance == 0d && usBalance > 0d) {
                return USBALANCE;
            }

            //Return combined balance
            return String.format(TEXT_WITH_BOTH_BALANCES, USBALANCE, CADBALANCE);
        }
    }

    /**
     * Returns only the formatted amount, with no currency suffix. Outside "SVS" it uses the cad
     * amount for a "CA" code and the usd amount otherwise. Requires a non-null balance.
     */
    public String getFormattedCurrencyBalance(String countryCode) {
        String formattedBalance;
        Double currencyBalance = balance.getAvailableBalance();
        if (LaunchDarklyFlags.getGiftCardProvider().getGiftCardServiceProvider().equalsIgnoreCase("SVS")) {
            formattedBalance = CurrencyFormatter.formatCurrency(currencyBalance);
        } else {
            if (countryCode != null && countryCode.equalsIgnoreCase("CA")) {
                currencyBalance = balance.getCadBalance();
                formattedBalance = CurrencyFormatter.formatCurrency(currencyBalance);
            } else {
                currencyBalance = balance.getUsdBalance();
                formattedBalance = CurrencyFormatter.formatCurrency(currencyBalance);
            }
        }

        return formattedBalance;
    }

    /**
     * Uses the inherited paymentId: null or empty gives "", four characters or fewer are returned
     * whole, and "123456789" gives "6789".
     */
    @Override
    public String getLastFour() {
        if (paymentId == null || paymentId.isEmpty()) {
            return "";
        } else if (paymentId.length() <= 4) {
            return paymentId;
        }

        return paymentId.substring(paymentId.length() - 4, paymentId.length());
    }

    /**
     * Returns "" for a null balance. Outside "SVS" the country's own currency always comes first,
     * and the other is appended after " | " only when it is non-zero. For example, "CA" with 10
     * CAD and 3 USD gives the CAD text then the USD text, while "US" with 0 USD and 4 CAD still
     * shows the zero USD part first. Any code other than "CA", including null, gets the US order.
     */
    public String getObleBexBalance(String countryCode) {
        if (balance == null) {
            return "";
        }
        double canadianDoller = balance.getCadBalance();
        double usDoller = balance.getUsdBalance();
        double updatedBalance = balance.getAvailableBalance();

        if (LaunchDarklyFlags.getGiftCardProvider().getGiftCardServiceProvider().equalsIgnoreCase("SVS")) {
            if (!TextUtils.isEmpty(balance.currency) && balance.currency.equalsIgnoreCase(USA_CURRENCY)) {
                return String.format(TEXT_US_WITHOUT_CAD_BALANCE, CurrencyFormatter.formatCurrency(updatedBalance));
            }
            return String.format(TEXT_CA_WITHOUT_USD_BALANCE, CurrencyFormatter.formatCurrency(updatedBalance));
        } else {
            String USBALANCE = String.format(TEXT_US_WITHOUT_CAD_BALANCE, CurrencyFormatter.formatCurrency(usDoller));
            String CADBALANCE = String.format(TEXT_CA_WITHOUT_USD_BALANCE, CurrencyFormatter.formatCurrency(canadianDoller));

            if (countryCode != null && countryCode.equalsIgnoreCase("CA")) {
                return usDoller == 0d ? CADBALANCE :String.format(TEXT_WITH_BOTH_BALANCES,CADBALANCE, USBALANCE);
            }else {
                return canadianDoller == 0d ? USBALANCE : String.format(TEXT_WITH_BOTH_BALANCES,USBALANCE, CADBALANCE);
            }
        }
    }

    /**
     * Same choice as getObleBexBalance but spells USD as "U S D" and joins with "&" so screen
     * readers say it clearly; the SVS branch keeps the plain text.
     */
    public String getObleBexBalanceForAccessibility(String countryCode) {
        if (balance == null) {
            return "";
        }
        double canadianDoller = balance.getCadBalance();
        double usDoller = balance.getUsdBalance();
        double updatedBalance = balance.getAvailableBalance();

        if (LaunchDarklyFlags.getGiftCardProvider().getGiftCardServiceProvider().equalsIgnoreCase("SVS")) {
            if (!TextUtils.isEmpty(balance.currency) && balance.currency.equalsIgnoreCase(USA_CURRENCY)) {
                return String.format(TEXT_US_WITHOUT_CAD_BALANCE, CurrencyFormatter.formatCurrency(updatedBalance));
            }
            return String.format(TEXT_CA_WITHOUT_USD_BALANCE, CurrencyFormatter.formatCurrency(updatedBalance));
        } else {
            // Only the USD part uses the spelled-out template; the CAD part keeps the plain one.
            String USBALANCE = String.format(TEXT_US_WITHOUT_CAD_BALANCE_ACCESSIBILITY, CurrencyFormatter.formatCurrency(usDoller));
            String CADBALANCE = String.format(TEXT_CA_WITHOUT_USD_BALANCE, CurrencyFormatter.formatCurrency(canadianDoller));

            if (countryCode != null && countryCode.equalsIgnoreCase("CA")) {
                return usDoller == 0d ? CADBALANCE :String.format(TEXT_WITH_BOTH_BALANCES_ACCESSIBILITY,CADBALANCE, USBALANCE);
            }else {
                return canadianDoller == 0d ? USBALANCE : String.format(TEXT_WITH_BOTH_BALANCES_ACCESSIBILITY,USBALANCE, CADBALANCE);
            }
        }
    }

    /**
     * A null or empty list leaves any earlier pick unchanged. When the first entry's currency is
     * "points" in any case, the second entry is taken, so such a list needs at least two entries.
     * The first entry's currency must be non-null.
     */
    public void setObleBexBalances(List<PaymentBalanceResponse> balances) {
        if (balances != null && !balances.isEmpty()) {
            if (balances.get(0).currency.equalsIgnoreCase("points")) {
                currency = balances.get(1);
            } else {
                currency = balances.get(0);
            }
        }
    }

    /**
     * A null balance yields 0 here and in getCADBalance and getUSDBalance, unlike getCurrency,
     * which reads balance directly.
     */
    public Double getAvailableBalance() {
        return balance == null ? 0 : balance.getAvailableBalance();
    }

    public double getCADBalance() {
        return balance == null ? 0 : balance.getCadBalance();
    }

    /**
     * Returns the full inherited paymentId, unlike getLastFour.
     */
    public String getCardNumber() {
        return paymentId;
    }

    public String getCurrency() {
        return balance.getCurrency();
    }

    /**
     * Reports the same fixed PaymentType constant regardless of status or balances.
     */
    public PaymentType getPaymentType() {
        return PaymentType.SUBWAYGIFTCARD;
    }

    public double getUSDBalance() {
        return balance == null ? 0 : balance.getUsdBalance();
    }

    /**
     * Active only for the exact, case-sensitive value "ACTIVE"; null, empty or "active" give
     * false.
     */
    public boolean isActive() {
        return !StringUtils.isNullOrEmpty(status) && status.equals("ACTIVE");
    }

}
