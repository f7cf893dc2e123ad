/*
 * Adds presence checks and change detection on top of the Account fields firstName, lastName and
 * phoneNumber. The getters return "" instead of a missing value, and areAllFieldsPresent needs all
 * three to be present. Each ...Changed method compares a candidate value with the stored one
 * through isValueChanged.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.transfer;

import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Account;

import app.util.StringUtils;

public class GetAccountResponse extends Account {

    public GetAccountResponse() {
        super();
    }

    /**
     * A null old value counts as empty. For example: old null and new "Ann" give true; old "Ann"
     * and new "" give false, so clearing a field is never reported as a change; old "Ann" and new
     * "Ann" give false; old "Ann" and new "Bo" give true. newValue is dereferenced without a
     * check, so it must be non-null.
     */
    private boolean isValueChanged(String oldValue, String newValue) {
        if (oldValue == null) {
            oldValue = "";
        }

        if (oldValue.length() == 0 && newValue.length() > 0) {
            return true;
        }
        if (oldValue.length() > 0 && newValue.length() == 0) {
            return false;
        }

        return !oldValue.equals(newValue);
    }

    public GetAccountResponse(String firstName, String lastName , String phoneNumber) {
        super();
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
    }

    public boolean areAllFieldsPresent() {
        return isFirstNamePresent() && isLastNamePresent() && isPhonePresent();
    }

    /**
     * Goes through the presence check, so a missing firstName comes back as "". getLastName and
     * getPhone follow the same rule.
     */
    public String getFirstName(){
        return isFirstNamePresent() ? this.firstName : "";
    }

    public String getLastName(){
        return isLastNamePresent() ? this.lastName : "";
    }

    public String getPhone(){
        return isPhonePresent() ? this.phoneNumber : "";
    }

    public boolean isFirstNameChanged(String newValue){
        return isValueChanged(this.firstName, newValue);
    }

    public boolean isFirstNamePresent() {
        return !StringUtils.isNullOrEmpty(this.firstName);
    }

    public boolean isLastNameChanged(String newValue){
        return isValueChanged(this.lastName, newValue);
    }

    public boolean isLastNamePresent() {
        return !StringUtils.isNullOrEmpty(this.lastName);
    }

    public boolean isPhoneChanged(String newValue){
        return isValueChanged(this.phoneNumber, newValue);
    }

    public boolean isPhonePresent() {
        return !StringUtils.isNullOrEmpty(this.phoneNumber);
    }
}
