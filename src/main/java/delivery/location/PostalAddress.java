package delivery.location;

/**
 * Standard object for postal addresses.
 */
public class PostalAddress {

    public String getStateProvince() {
        return stateProvince;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLocality() {
        return locality;
    }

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
     * The capitalised keys below belong to one serialized form. The lowercase keys city, state,
     * postalCode and country belong to another.
     */
    @kc.a_2 @kc.c_2("CountryCode")
    private String countryCode;

    /**
     * This "State" key maps to stateProvince, while the separate lowercase "state" key maps to
     * state. Both can be present at once.
     */
    @kc.a_2 @kc.c_2("State")
    private String stateProvince;

    @kc.a_2 @kc.c_2("PostalCode")
    private String postalCode;

    @kc.a_2 @kc.c_2("Locality")
    private String locality;

    @kc.a_2 @kc.c_2("Long")
    private String longitude;

    @kc.a_2 @kc.c_2("CityStateZip")
    private String cityStateZip;

    @kc.a_2 @kc.c_2("Lat")
    private String latitude;

    @kc.a_2 @kc.c_2("OptionalAddress")
    private String optionalAddress;

    @kc.a_2 @kc.c_2("StreetAddress")
    private String streetAddress;

    /**
     * The fields from here down carry no kc.a_2 marker, unlike the capitalised-key fields above.
     */
    @kc.c_2("city")
    private String city;

    @kc.c_2("state")
    private String state;

    /**
     * The lowercase "postalCode" value is kept apart from PostalCode and is read through
     * getPostalCodeAlt.
     */
    @kc.c_2("postalCode")
    private String postalCodeAlt;

    @kc.c_2("country")
    private String country;

}
