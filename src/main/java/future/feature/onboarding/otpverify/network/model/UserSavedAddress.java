/*
 * Holds one user address as strings, filled in by one of three constructors: from the default
 * shipping address inside a UserDefaultSavedAddress response, from a SelectedSavedAddress chosen
 * in a list, or with empty strings. Tag, address lines, city, pincode, lat, lon, region, country
 * and addressId have setters; locality, sub-locality, landmark, the id and name fields, the
 * prefix, the company, the default flags and the total stay fixed after construction.
 * StoreDetails(UserSavedAddress) reads the id, region, address lines, city, landmark and lat/lon
 * from this object.
 */
package future.feature.onboarding.otpverify.network.model;

import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.onboarding.otpverify.network.schema.UserDefaultSavedAddress;

public class UserSavedAddress {

    private String tag;
    /**
     * Not final. The no-argument constructor never sets it, so it stays null there until
     * setAddressId is called.
     */
    private String addressId;
    private String address1;
    private String address2;
    private String address3;
    private final String locality;
    private final String subLocality;
    private final String landmark;
    private String city;
    private final String countryId;
    private final String regionId;
    private final String regionName;
    private String pincode;
    private String lat;
    private String lon;
    private final String prefix;
    private final String company;
    /**
     * A "1" or "0" string in the selected-address constructor; otherwise whatever the response or
     * an empty string supplies.
     */
    private final String isDefaultBilling;
    private final String isDefaultShipping;
    private String region;
    private String country;
    private final String totalAddresses;

    /**
     * Each field walks the full getter chain from the response to its default shipping address, so
     * a null response data or a null default address throws NullPointerException on the first
     * line. Values are stored as returned, so nulls stay null.
     */
    public UserSavedAddress(UserDefaultSavedAddress userDefaultSavedAddress) {
        this.addressId = userDefaultSavedAddress.getResponseData().getDefaultShippingAddress().getAddressId();
        this.tag = userDefaultSavedAddress.getResponseData().getDefaultShippingAddress().getTag();
        this.address1 = userDefaultSavedAddress.getResponseData().getDefaultShippingAddress().getAddress1();
        this.address2 = userDefaultSavedAddress.getResponseData().getDefaultShippingAddress().getAddress2();
        // address3 is the only field turned from null into an empty string here; every other field
        // keeps a null that the response returns.
        if (userDefaultSavedAddress.getResponseData().getDefaultShippingAddress().getAddress3() != null )
        this.address3 = userDefaultSavedAddress.getResponseData().getDefaultShippingAddress().getAddress3();
        else  address3 = "";
        this.locality = userDefaultSavedAddress.getResponseData().getDefaultShippingAddress().getLocality();
        this.subLocality = userDefaultSavedAddress.getResponseData().getDefaultShippingAddress().getSubLocality();
        this.landmark = userDefaultSavedAddress.getResponseData().getDefaultShippingAddress().getLandmark();
        this.city = userDefaultSavedAddress.getResponseData().getDefaultShippingAddress().getCity();
        this.countryId = userDefaultSavedAddress.getResponseData().getDefaultShippingAddress().getCountryId();
        this.regionId = userDefaultSavedAddress.getResponseData().getDefaultShippingAddress().getRegionId();
        this.regionName = userDefaultSavedAddress.getResponseData().getDefaultShippingAddress().getRegionName();
        this.pincode = userDefaultSavedAddress.getResponseData().getDefaultShippingAddress().getPincode();
        this.lat = userDefaultSavedAddress.getResponseData().getDefaultShippingAddress().getLat();
        this.lon = userDefaultSavedAddress.getResponseData().getDefaultShippingAddress().getLon();
        this.prefix = userDefaultSavedAddress.getResponseData().getDefaultShippingAddress().getPrefix();
        this.company = userDefaultSavedAddress.getResponseData().getDefaultShippingAddress().getCompany();
        this.isDefaultBilling = userDefaultSavedAddress.getResponseData().getDefaultShippingAddress().getIsDefaultBilling();
        this.isDefaultShipping = userDefaultSavedAddress.getResponseData().getDefaultShippingAddress().getIsDefaultShipping();
        this.region = userDefaultSavedAddress.getResponseData().getDefaultShippingAddress().getRegion();
        this.country = userDefaultSavedAddress.getResponseData().getDefaultShippingAddress().getCountry();
        this.totalAddresses = userDefaultSavedAddress.getResponseData().getDefaultShippingAddress().getTotalAddresses();
    }

    /**
     * Placeholder address in which every string is empty except addressId, which the constructor
     * leaves null.
     */
    public UserSavedAddress(){
        this.tag = "";
        this.address1 = "";
        this.address2 = "";
        this.address3 = "";
        this.locality = "";
        this.subLocality = "";
        this.landmark = "";
        this.city = "";
        this.countryId = "";
        this.regionId = "";
        this.regionName = "";
        this.pincode = "";
        this.lat = "";
        this.lon = "";
        this.prefix = "";
        this.company = "";
        this.isDefaultBilling = "";
        this.isDefaultShipping = "";
        this.region = "";
        this.country = "";
        this.totalAddresses = "";
    }

    /**
     * Copies the list item's fields. country() fills both countryId and country, and region()
     * fills both regionId and region. regionName, prefix, company and totalAddresses are left
     * empty.
     */
    public UserSavedAddress(SelectedSavedAddress savedAddresslistItem, boolean isDefaultAddress){
        this.tag = savedAddresslistItem.tag();
        this.address1 = savedAddresslistItem.address1();
        this.address2 = savedAddresslistItem.address2();
        this.address3 = savedAddresslistItem.address3();
        this.locality = savedAddresslistItem.locality();
        this.subLocality = savedAddresslistItem.subLocality();
        this.landmark = savedAddresslistItem.landmark();
        this.city = savedAddresslistItem.city();
        this.countryId = savedAddresslistItem.country();
        this.regionId = savedAddresslistItem.region();
        this.regionName = "";
        this.pincode = savedAddresslistItem.pincode();
        this.lat = savedAddresslistItem.lat();
        this.lon = savedAddresslistItem.lon();
        this.prefix = "";
        this.company = "";
        // Both default flags follow the one boolean: with isDefaultAddress true, billing and
        // shipping are each "1", and with false they are each "0".
        this.isDefaultBilling = isDefaultAddress ? "1" : "0";
        this.isDefaultShipping = isDefaultAddress ? "1" : "0";
        this.region = savedAddresslistItem.region();
        this.country = savedAddresslistItem.country();
        this.totalAddresses = "";
        this.addressId = savedAddresslistItem.addressId();
    }

    public String getAddressId() { return addressId; }

    public String getTag() { return tag; }

    public String getAddress1() { return address1; }

    public String getAddress2() { return address2; }

    public String getAddress3() { return address3; }

    public String getLocality() { return locality; }

    public String getSubLocality() { return subLocality; }

    public String getLandmark() { return landmark; }

    public String getCity() { return city; }

    public String getCountryId() { return countryId; }

    public String getRegionId() { return regionId; }

    public String getRegionName() { return regionName; }

    public String getPincode() { return pincode; }

    /**
     * lat and lon stay as strings and pass unchanged into StoreDetails latitude and longitude.
     */
    public String getLat() { return lat; }

    public String getLon() { return lon; }

    public String getPrefix() { return prefix; }

    public String getCompany() { return company; }

    public String getIsDefaultBilling() { return isDefaultBilling; }

    public String getIsDefaultShipping() { return isDefaultShipping; }

    public String getRegion() { return region; }

    public String getCountry() { return country; }

    public String getTotalAddresses() { return totalAddresses; }

    public void setTag(String tag) { this.tag = tag; }

    public void setAddress1(String address1) {this.address1 = address1; }

    public void setAddress2(String address2) { this.address2 = address2; }

    public void setAddress3(String address3) { this.address3 = address3; }

    public void setCity(String city) { this.city = city; }

    public void setPincode(String pincode) {this.pincode = pincode; }

    public void setLat(String lat) { this.lat = lat; }

    public void setLon(String lon) { this.lon = lon; }

    /**
     * Changes only region. regionId keeps its constructor value, so after this call the two can
     * differ even when both were built from the same region().
     */
    public void setRegion(String region) { this.region = region; }

    public void setCountry(String country) { this.country = country; }

    public void setAddressId(String addressId) { this.addressId = addressId; }
}
