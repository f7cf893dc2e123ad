/*
 * Builds the request body for updating a guest account. It copies every profile and address field
 * from an Account, then overwrites the ones a given screen edits. Every constructor first runs the
 * Account-only constructor, which turns null strings into "", turns a null loyalty flag into false
 * and sets the source to MOBILE_APP_SOURCE. Other overloads replace names, phone, postal code,
 * country, birthday or opt-in, or fill the Preferences list with one kind of entry: language,
 * vehicle type and color, or addresses as JSON array text. getLanguage reads back from that list.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.transfer;

import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Account;
import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Preferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.util.CartUtils;

import delivery.location.PostalAddress;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateAccountBody {

    /**
     * Sent as SourceSystemSourceCode on every body, because each constructor reaches the
     * Account-only one that assigns it.
     */
    public static final String MOBILE_APP_SOURCE = "Mobile App";

    @SerializedName("AddressLine1")
    public String addressLine;
    @SerializedName("AddressLine2")
    public String addressLineTwo;
    @SerializedName("City")
    public String city;
    @SerializedName("StateProvince")
    public String state;
    @SerializedName("PostalCode")
    public String zip;
    @SerializedName("AddressCountry")
    public String country;

    @SerializedName("IdentityId")
    public String identityId;
    @SerializedName("GuestID")
    public String guestId;
    @SerializedName("FirstName")
    public String firstName;
    @SerializedName("LastName")
    public String lastName;
    @SerializedName("Email")
    public String email;
    @SerializedName("PhoneNumber")
    public String phoneNumber;
    @SerializedName("MobileNumber")
    public String mobileNumber;
    @SerializedName("LoyaltyActiveFlag")
    public Boolean loyaltyFlag;
    @SerializedName("EmailOptIn")
    public boolean emailOptIn;
    @SerializedName("SMSOptIn")
    public boolean smsOptIn;
    @SerializedName("SourceSystemSourceCode")
    public String sourceSystem;
    /**
     * Stays null unless a language, vehicle or address constructor fills it. Each of those builds
     * a fresh list, so entries never pile up across chained constructors.
     */
    @SerializedName("Preferences")
    public ArrayList<Preferences> preferences;
    /**
     * Only the Date and String birthday constructors set this field; every other constructor
     * leaves it null.
     */
    @SerializedName("DoB")
    public String birthday;

    /**
     * Base step for every other constructor. Strings are copied with null mapped to "", and a null
     * loyalty flag becomes false, so the boxed field is never null after this step. emailOptIn
     * comes from the account field, while smsOptIn comes from getSmsOptIn(). No preferences or
     * birthday are set here.
     */
    public UpdateAccountBody(Account account) {
        this.addressLine = account.addressLine == null ? "" : account.addressLine;
        this.addressLineTwo = account.addressLineTwo == null ? "" : account.addressLineTwo;
        this.city = account.city == null ? "" : account.city;
        this.state = account.state == null ? "" : account.state;
        this.zip = account.zip == null ? "" : account.zip;
        this.country = account.country == null ? "" : account.country;

        this.identityId = account.identityId == null ? "" : account.identityId;
        this.guestId = account.guestId == null ? "" : account.guestId;
        this.firstName = account.firstName == null ? "" : account.firstName;
        this.lastName = account.lastName == null ? "" : account.lastName;
        this.email = account.email == null ? "" : account.email;
        this.phoneNumber = account.phoneNumber == null ? "" : account.phoneNumber;
        this.mobileNumber = account.mobileNumber == null ? "" : account.mobileNumber;
        this.loyaltyFlag = account.loyaltyFlag == null ? false : account.loyaltyFlag;
        this.emailOptIn = account.emailOptIn;
        this.smsOptIn = account.getSmsOptIn();
        this.sourceSystem = MOBILE_APP_SOURCE;
    }

    /**
     * Returns "" for a null date instead of throwing. Otherwise it writes a four-digit year, a
     * two-digit month and a two-digit day joined by hyphens, using a new formatter on each call.
     */
    private String convertDateToString(Date birthdayDate) {
        if (birthdayDate == null) {
            return "";
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(birthdayDate);
    }

    /**
     * Overrides only the two names. These arguments get no null-to-empty mapping, so a null
     * argument is stored as null.
     */
    public UpdateAccountBody(Account accountResponse, String firstName, String lastName) {
        this(accountResponse);
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public UpdateAccountBody(Account accountResponse, String firstName, String lastName, String phone) {
        this(accountResponse);
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phone;
    }

    /**
     * Chains through the language constructor, so preferences holds exactly one Language entry,
     * and then overwrites the edited profile fields. A null birthdayDate is sent as "" through
     * convertDateToString. The String-birthday overload next to it stores its string unchanged.
     */
    public UpdateAccountBody(Account accountResponse, String firstName, String lastName, String phone,  String zip, String country, String language, Date birthdayDate, boolean emailOptIn) {
        this(accountResponse, language);
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phone;
        this.zip = zip;
        this.country = country;
        this.birthday = convertDateToString(birthdayDate);
        this.emailOptIn = emailOptIn;
    }

    public UpdateAccountBody(Account accountResponse, String firstName, String lastName, String phone, String zip, String country, String language, String birthdayString, boolean emailOptIn) {
        this(accountResponse, language);
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phone;
        this.zip = zip;
        this.country = country;
        this.birthday = birthdayString;
        this.emailOptIn = emailOptIn;
    }

    public UpdateAccountBody(Account accountResponse, Date birthdayDate) {
        this(accountResponse);
        this.birthday = convertDateToString(birthdayDate);
    }

    /**
     * Replaces the preferences with a single entry named "Language" that holds the given value.
     */
    public UpdateAccountBody(Account accountResponse, String language) {
        this(accountResponse);

        ArrayList<Preferences> preferences = new ArrayList<>();
        preferences.add(new Preferences("Language", language));
        this.preferences = preferences;
    }

    /**
     * Java picks this overload by argument order. A String, Account, String call lands here as
     * vehicle type and color, while a String, String, Account call is the country-and-language
     * form.
     */
    public UpdateAccountBody(String vehicleType, Account accountResponse, String vehicleColor) {
        this(accountResponse);

        ArrayList<Preferences> preferences = new ArrayList<>();
        preferences.add(new Preferences("Vehicle Type", vehicleType));
        preferences.add(new Preferences("Vehicle Color", vehicleColor));
        this.preferences = preferences;
    }

    public UpdateAccountBody(String country, String language, Account accountResponse) {
        this(accountResponse, language);

        this.country = country;
    }

    /**
     * Encodes one address as a JSON array holding a single object. Latitude and longitude become
     * strings through String.valueOf, for example 12.5 becomes "12.5". The array text is stored as
     * the value of one "Address" preference. If put throws JSONException, the object is left out
     * and the value is "[]".
     */
    public UpdateAccountBody(Account account, String streetAddress, String cityState, String optional, double latitude, double longitude){
        this(account);

        ArrayList<Preferences> preferences = new ArrayList<>();
        JSONArray addressArray = new JSONArray();

        JSONObject addressObject = new JSONObject();
        try {
            addressObject.put("StreetAddress", streetAddress);
            addressObject.put("CityStateZip", cityState);
            addressObject.put("OptionalAddress", optional);
            addressObject.put("Lat", String.valueOf(latitude));
            addressObject.put("Long", String.valueOf(longitude));
            addressArray.put(addressObject);
        } catch (JSONException e) {
            // ignore
        }

        preferences.add(new Preferences("Address", addressArray.toString()));
        this.preferences = preferences;
    }

    /**
     * Builds one JSON object per PostalAddress with nine keys, passing the coordinates as their
     * getters return them, without the String.valueOf step. A null or empty list still produces an
     * "Address" preference whose value is the text "[]".
     */
    public UpdateAccountBody(Account account, ArrayList<PostalAddress> postalAddresses){
        this(account);

        ArrayList<Preferences> preferences = new ArrayList<>();
        JSONArray addressArray = new JSONArray();

        if (postalAddresses != null && !postalAddresses.isEmpty()) {
            for (PostalAddress postalAddress : postalAddresses) {
                JSONObject addressObject = new JSONObject();
                try {
                    addressObject.put("StreetAddress", postalAddress.getStreetAddress());
                    addressObject.put("CityStateZip",  postalAddress.getCityStateZip());
                    addressObject.put("OptionalAddress", postalAddress.getOptionalAddress());
                    addressObject.put("Lat", postalAddress.getLatitude());
                    addressObject.put("Long", postalAddress.getLongitude());
                    addressObject.put("Locality", postalAddress.getLocality());
                    addressObject.put("State", postalAddress.getStateProvince());
                    addressObject.put("PostalCode", postalAddress.getPostalCode());
                    addressObject.put("CountryCode", postalAddress.getCountryCode());
                    addressArray.put(addressObject);
                } catch (JSONException e) {
                    // ignore
                }
            }
        }

        preferences.add(new Preferences("Address", addressArray.toString()));
        this.preferences = preferences;
    }

    /**
     * Same as the Date-birthday form except that birthday stays null.
     */
    public UpdateAccountBody(Account accountResponse, String firstName, String lastName, String phone, String zip, String country, String language, boolean emailOptIn) {
        this(accountResponse, language);
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phone;
        this.zip = zip;
        this.country = country;
        this.emailOptIn = emailOptIn;
    }

    /**
     * Only the email opt-in differs from the account copy; the SMS opt-in keeps the account's
     * value.
     */
    public UpdateAccountBody(Account accountResponse, boolean emailOptIn) {
        this(accountResponse);
        this.emailOptIn = emailOptIn;
    }

    /**
     * Hands the preferences list to CartUtils.getLanguagePreference. The list is null for bodies
     * built without a language, vehicle or address constructor.
     */
    public String getLanguage() {
        return CartUtils.getLanguagePreference(preferences);
    }
}
