// Stand-in for Adyen's client-side encryption (com.adyen.checkout:cse, not served): the encrypted card fields.
package com.adyen.checkout.cse;

public final class EncryptedCard {
    private final String encryptedNumber;
    private final String encryptedExpiryMonth;
    private final String encryptedExpiryYear;
    private final String encryptedSecurityCode;

    EncryptedCard(String number, String month, String year, String securityCode) {
        encryptedNumber = number;
        encryptedExpiryMonth = month;
        encryptedExpiryYear = year;
        encryptedSecurityCode = securityCode;
    }

    public String getEncryptedNumber() { return encryptedNumber; }
    public String getEncryptedExpiryMonth() { return encryptedExpiryMonth; }
    public String getEncryptedExpiryYear() { return encryptedExpiryYear; }
    public String getEncryptedSecurityCode() { return encryptedSecurityCode; }
}
