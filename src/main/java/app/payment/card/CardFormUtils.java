/*
 * Reads card-form values out of a BankCardAddBody without failing on a missing body or address,
 * and maps a card company to the type key a brand configuration expects. Most getters fall back to
 * an empty string when the body or its address is null, but getState falls back to null and the
 * name and card-number getters return the field as it is. The expiration helpers split the result
 * of getExpirationDate, so they share its fallback.
 */
package app.payment.card;

import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.CreditCardValidationData;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.CreditCardValidationInfo;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.Payment;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response.BrandConfigurationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.CardCompany;

public class CardFormUtils {


    public static String getCountry(BankCardAddBody bankCard) {
        // Nested check: an empty string when either the body or its address is null, otherwise the
        // country field itself, which may still be null.
        return bankCard != null ? bankCard.address != null ? bankCard.address.country : "" : "";
    }

    public static String getCity(BankCardAddBody bankCard) {
        return bankCard != null ? bankCard.address != null ? bankCard.address.city : "" : "";
    }

    public static String getState(BankCardAddBody bankCard) {
        // Unlike the other address getters, a missing body or address yields null here.
        return bankCard != null ? bankCard.address != null ? bankCard.address.state : null : null;
    }

    public static String getFirstName(BankCardAddBody bankCard) {
        // Only the body is checked; a present body with a null firstName returns null.
        return bankCard != null ? bankCard.firstName : "";
    }

    public static String getLastName(BankCardAddBody bankCard) {
        return bankCard != null ? bankCard.lastName : "";
    }


    public static String getAddressLine1(BankCardAddBody bankCard) {
        return bankCard != null ? bankCard.address != null ? bankCard.address.addressLine1 : "" : "";
    }

    public static String getZip(BankCardAddBody bankCard) {
        return bankCard != null ? bankCard.address != null ? bankCard.address.zip : "" : "";
    }

    public static String getCardNumber(BankCardAddBody bankCard) {
        return bankCard != null ? bankCard.cardNumber : "";
    }

    public static String getExpirationDate(BankCardAddBody bankCard) {
        return bankCard != null ? bankCard.expirationDate != null ? bankCard.expirationDate : "" : "";
    }

    public static String getExpirationMonth(BankCardAddBody bankCard) {
        // Takes the first two characters as the month, e.g. "1229" gives "12"; a date shorter than
        // two characters, including the empty fallback, throws StringIndexOutOfBoundsException.
        return getExpirationDate(bankCard).substring(0, 2);

    }

    public static String getExpirationYear(BankCardAddBody bankCard) {
        // Everything after the first two characters, e.g. "1229" gives "29"; the empty fallback
        // throws StringIndexOutOfBoundsException here too.
        return getExpirationDate(bankCard).substring(2);

    }

    public static String getCvv(BankCardAddBody bankCard) {
        return bankCard != null ? bankCard.cvv != null ? String.valueOf(bankCard.cvv) : "" : "";
    }


    public static String getCardTypeKey(CardCompany cardCompany, BrandConfigurationResponse configurationResponse) {

        // Default keys, used for any brand whose validation info is absent from the configuration.
        String cardTypeKeyVisa = "visa";
        String cardTypeKeyMastercard = "mastercard";
        String cardTypeKeyAmex = "americanexpress";
        String cardTypeKeyDiscover = "discovercard";

        if (configurationResponse != null) {
            Payment payment = configurationResponse.getPayment();
            if (payment != null) {
                CreditCardValidationData creditCardValidationData = payment.getCreditCardValidationData();
                if (creditCardValidationData != null) {
                    CreditCardValidationInfo visaInfo = creditCardValidationData.getVisa();
                    if (visaInfo != null) {
                        // A configured visa entry replaces the default with whatever key it
                        // carries; the same pattern follows for the other three brands.
                        cardTypeKeyVisa = visaInfo.getKey();
                    }

                    CreditCardValidationInfo mastercardInfo = creditCardValidationData.getMastercard();
                    if (mastercardInfo != null) {
                        cardTypeKeyMastercard = mastercardInfo.getKey();
                    }

                    CreditCardValidationInfo amexInfo = creditCardValidationData.getAmericanexpress();
                    if (amexInfo != null) {
                        cardTypeKeyAmex = amexInfo.getKey();
                    }

                    CreditCardValidationInfo discoverInfo = creditCardValidationData.getDiscovercard();
                    if (discoverInfo != null) {
                        cardTypeKeyDiscover = discoverInfo.getKey();
                    }
                }
            }
        }

        String cardType = "unknown";
        // A null cardCompany makes this switch throw NullPointerException; a company other than
        // the four listed keeps "unknown".
        switch (cardCompany) {
            case VISA:
                cardType = cardTypeKeyVisa;
                break;
            case MASTER:
                cardType = cardTypeKeyMastercard;
                break;
            case AMEX:
                cardType = cardTypeKeyAmex;
                break;
            case DISCOVER:
                cardType = cardTypeKeyDiscover;
                break;
        }
        return cardType;
    }

}
