/*
 * Holds a store's tender list as parsed, and also maps tender names to PaymentType values.
 * storeIdForTenders is a plain field with its own getter and setter, kept alongside the parsed
 * data.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response;

import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.CardType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.util.StringUtils;

import com.google.gson.annotations.SerializedName;

public class TendersResponse {
    /**
     * An ArrayList copy of a fixed array list, so it accepts additions and removals. Because the
     * field is static and public, any change is seen by every caller.
     */
    public static List<String> DEFAULT_TENDERS =new ArrayList<>( Arrays.asList("AMEX", "APPLEPAY", "CUP", "DINERS", "DISCOVER", "EXPRESSPAY", "JCB", "MAESTRO", "MASTERCARD", "PAYPAL", "SUBWAY", "SUBWAYGIFTCARD", "VISA"));

    @SerializedName("isNPS")
    private boolean isNPS;

    @SerializedName("tenders")
    private List<String> tenders;

    /**
     * Defaults to an empty string, not null. Gson builds the object through the implicit
     * constructor, so this value survives when the JSON has no such key.
     */
    private String storeIdForTenders ="";

    /**
     * Returns PaymentType.UNKNOWN for null or empty input, for names that CardType does not
     * define, and for CardType values without a case below. It never throws. For example, "amex"
     * becomes AMEX and then AMERICANEXPRESS, while "applepay" ends as UNKNOWN whichever of those
     * two unknown paths it takes.
     */
    public static PaymentType getPaymentTypeFromTender(String tender){
        PaymentType paymentType;

        if (!StringUtils.isNullOrEmpty(tender)) {
            try {

                // Locale.ENGLISH keeps upper-casing independent of the device locale. A Turkish
                // locale would turn "visa" into "VİSA", which matches no enum name.
                switch (CardType.valueOf(tender.toUpperCase(Locale.ENGLISH))) {
                    // Both spellings of the card name map to the same PaymentType.
                    case AMEX:
                    case AMERICAN_EXPRESS:
                        paymentType = PaymentType.AMERICANEXPRESS;
                        break;
                    case VISA:
                        paymentType = PaymentType.VISA;
                        break;
                    case MASTERCARD:
                        paymentType = PaymentType.MASTERCARD;
                        break;
                    case DISCOVER:
                        paymentType = PaymentType.DISCOVER;
                        break;
                    case DINERS:
                        paymentType = PaymentType.DINERS;
                        break;
                    case JCB:
                        paymentType = PaymentType.JCB;
                        break;
                    case CUP:
                        paymentType = PaymentType.CUP;
                        break;
                    case PAYPAL:
                        paymentType = PaymentType.PAYPAL;
                        break;
                    // The SUBWAY card type is treated as a Subway gift card payment.
                    case SUBWAY:
                        paymentType = PaymentType.SUBWAYGIFTCARD;
                        break;
                    default:
                        paymentType = PaymentType.UNKNOWN;
                        break;
                }
            }
            catch (IllegalArgumentException e){
                paymentType = PaymentType.UNKNOWN;
            }
        } else {
            paymentType = PaymentType.UNKNOWN;
        }
        return paymentType;
    }

    public String getStoreIdForTenders() { return storeIdForTenders; }

    /**
     * Returns null when the response had no "tenders" key. DEFAULT_TENDERS is not substituted
     * here.
     */
    public List<String> getTenders() {
        return tenders;
    }

    public void setStoreIdForTenders(String storeId) { this.storeIdForTenders = storeId; }
}
