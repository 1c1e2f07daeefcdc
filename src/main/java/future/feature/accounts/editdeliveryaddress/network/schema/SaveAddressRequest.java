/*
 * Mutable body for the save-address request, filled field by field from the address form. Every
 * field is a String with a plain getter and setter. Nothing here validates or normalizes, so null
 * or empty values go out exactly as set.
 */
package future.feature.accounts.editdeliveryaddress.network.schema;

/**
 * Body of the save-address call, filled from the address form.
 */
public class SaveAddressRequest {

    /**
     * Kept only as the string the caller sets.
     */
    private String tag;
    /**
     * Stays null until setAddressId is called.
     */
    private String addressId;
    /**
     * The address is split over three free-text lines, each with its own getter and setter.
     */
    private String address1;
    private String address2;
    private String address3;
    private String postcode;
    /**
     * Latitude and longitude are kept as text, so the caller controls their number format; nothing
     * here checks that they parse as numbers.
     */
    private String latitude;
    private String longitude;
    private String city;
    private String region;
    /**
     * Like every other field, this stays null until its setter is called.
     */
    private String country;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
