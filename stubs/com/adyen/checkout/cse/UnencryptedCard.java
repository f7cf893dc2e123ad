// Stand-in for Adyen's client-side encryption (com.adyen.checkout:cse, not served): the card data to encrypt.
package com.adyen.checkout.cse;

public final class UnencryptedCard {
    final String number;
    final String expiryMonth;
    final String expiryYear;
    final String cvc;
    final String holderName;

    private UnencryptedCard(Builder builder) {
        number = builder.number;
        expiryMonth = builder.expiryMonth;
        expiryYear = builder.expiryYear;
        cvc = builder.cvc;
        holderName = builder.holderName;
    }

    public static final class Builder {
        private String number;
        private String expiryMonth;
        private String expiryYear;
        private String cvc;
        private String holderName;

        public Builder setNumber(String number) { this.number = number; return this; }
        public Builder setExpiryMonth(String month) { this.expiryMonth = month; return this; }
        public Builder setExpiryYear(String year) { this.expiryYear = year; return this; }
        public Builder setCvc(String cvc) { this.cvc = cvc; return this; }
        public Builder setHolderName(String name) { this.holderName = name; return this; }

        public UnencryptedCard build() {
            return new UnencryptedCard(this);
        }
    }
}
