/*
 * Starts from the full account copy, then sets both opt-ins, the postal code and the mobile number
 * from the arguments. These four are stored as given, without the base's null-to-empty mapping.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.transfer;

import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Account;

public class UpdateCommPrefsAccountBody extends UpdateAccountBody {

    public UpdateCommPrefsAccountBody(Account accountResponse, boolean emailOptIn, boolean smsOptIn, String zip, String mobileNumber) {
        super(accountResponse);
        this.emailOptIn = emailOptIn;
        this.smsOptIn = smsOptIn;
        this.zip = zip;
        this.mobileNumber = mobileNumber;
    }
}
