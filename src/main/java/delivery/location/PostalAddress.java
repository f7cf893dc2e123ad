/*
 * Gson data holder for a postal address that carries two sets of JSON keys: capitalised ones such
 * as CountryCode, State and PostalCode, and lowercase ones such as city, state and postalCode.
 * Each key maps to its own String field, so State and state fill stateProvince and state
 * separately, and PostalCode and postalCode fill postalCode and postalCodeAlt. countryCode,
 * stateProvince, postalCode, locality, latitude and longitude have getters only, so they are set
 * only by deserialization.
 */
package delivery.location;

/**
 * Standard object for postal addresses.
 */
public class PostalAddress {

    /**
     * Returns the capitalised State key's value; getState returns the separate lowercase state
     * value.
     */
    public String getStateProvince() {
        return stateProvince;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLocality() {
        return locality;
    }

    /**
     * Reads the capitalised PostalCode key; the lowercase postalCode key is returned by
     * getPostalCodeAlt instead.
     */
    public String getPostalCode() {
        return postalCode;
    }

    public String getCity() {
        return city;

    }

    public String getCityStateZip() {
        return cityStateZip;
    }

    public String getCountry() {
        return country;
    }

    /**
     * The Lat value is kept as a String, so callers must parse it before using it as a number; the
     * same holds for getLongitude.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOptionalAddress() {
        return optionalAddress;
    }

    public String getState() {
        return state;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getPostalCodeAlt() {
        return postalCodeAlt;
    }

    public void setCity(String city) { this.city = city; }

    public void setCityStateZip(String cityStateZip) { this.cityStateZip = cityStateZip; }

    public void setCountry(String country) { this.country = country; }

    public void setOptionalAddress(String optionalAddress) { this.optionalAddress = optionalAddress; }

    public void setState(String state) { this.state = state; }

    public void setStreetAddress(String address) { this.streetAddress = address; }

    public void setPostalCodeAlt(String postalCodeAlt) { this.postalCodeAlt = postalCodeAlt; }

    /**
     * Expose matters only when Gson is built with excludeFieldsWithoutExposeAnnotation; in that
     * mode only these marked fields are read and written, and the lowercase-keyed fields below are
     * skipped.
     */
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("CountryCode")
    private String countryCode;

    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("State")
    private String stateProvince;

    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("PostalCode")
    private String postalCode;

    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("Locality")
    private String locality;

    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("Long")
    private String longitude;

    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("CityStateZip")
    private String cityStateZip;

    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("Lat")
    private String latitude;

    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("OptionalAddress")
    private String optionalAddress;

    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("StreetAddress")
    private String streetAddress;

    /**
     * The fields from here down carry no com.google.gson.annotations.Expose marker, unlike the capitalised-key fields above.
     */
    @com.google.gson.annotations.SerializedName("city")
    private String city;

    @com.google.gson.annotations.SerializedName("state")
    private String state;

    @com.google.gson.annotations.SerializedName("postalCode")
    private String postalCodeAlt;

    @com.google.gson.annotations.SerializedName("country")
    private String country;

}
