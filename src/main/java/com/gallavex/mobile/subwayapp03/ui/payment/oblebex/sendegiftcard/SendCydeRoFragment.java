package com.gallavex.mobile.subwayapp03.ui.payment.oblebex.sendegiftcard;

/**
 * The send-an-e-gift-card step. Holds the currencies an e-gift card can be bought in, in the
 * order the step offers them: US dollars first, then Canadian dollars.
 */
public class SendCydeRoFragment {

    public static final String[] CURRENCY_CODES = {"USD", "CAD"};
}
