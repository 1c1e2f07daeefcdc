/*
 * Response model for a user's default shipping address, validated through the app's Rave factory.
 * It nests three levels: the outer object holds a code, a message and a data bean; the data bean
 * wraps the address bean; the address bean carries string fields and two integer change counters.
 * The no-argument constructors fill every level with defaults, so a fresh instance can be walked
 * from getResponseData() down to each address getter without reaching null, except for addressId.
 * Only the two nested bean references can be replaced after construction.
 */
package future.feature.onboarding.otpverify.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class UserDefaultSavedAddress {

    private final int responseCode;
    private final String responseMessage;
    private ResponseDataBean responseData;

    /**
     * A code of -1, an empty message and an empty data bean mean a fresh instance has none of
     * these three fields null.
     */
    public UserDefaultSavedAddress() {
        responseCode = -1;
        responseMessage = "";
        responseData = new ResponseDataBean();
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    /**
     * Replaces the nested data; passing null removes the non-null default that getResponseData()
     * otherwise returns.
     */
    public void setResponseData(ResponseDataBean responseData) {
        this.responseData = responseData;
    }

    /**
     * Wraps the address bean. Its field starts as an empty address, so getDefaultShippingAddress()
     * stays non-null until a setter passes null.
     */
    public static class ResponseDataBean {

        private DefaultShippingAddressBean defaultShippingAddress = new DefaultShippingAddressBean();

        public DefaultShippingAddressBean getDefaultShippingAddress() {
            return defaultShippingAddress;
        }

        public void setDefaultShippingAddress(DefaultShippingAddressBean defaultShippingAddress) {
            this.defaultShippingAddress = defaultShippingAddress;
        }

        /**
         * One address record. Every field except addressId is final and set once in the
         * constructor: the strings start empty and both counters start at 10.
         */
        public static class DefaultShippingAddressBean {

            /**
             * This is the only non-final field and the only one the constructor leaves unset, so a
             * default-built bean returns null from getAddressId().
             */
            private String addressId;
            private final String tag;
            private final String address1;
            private final String address2;
            private final String address3;
            private final String locality;
            private final String subLocality;
            private final String landmark;
            private final String city;
            private final String countryId;
            private final String regionId;
            private final String regionName;
            private final String pincode;
            private final String lat;
            private final String lon;
            private final String prefix;
            private final String company;
            private final String isDefaultBilling;
            private final String isDefaultShipping;
            private final String region;
            private final String country;
            /**
             * Stored as a string, so a caller that needs a count must parse it and handle the
             * empty default.
             */
            private final String totalAddresses;
            /**
             * Both counters default to 10, so a default bean reports 10 changes allowed and 10
             * left.
             */
            private final int addressChangesAllowed;
            private final int addressChangesLeft;

            public DefaultShippingAddressBean() {
                tag = "";
                address1 = "";
                address2 = "";
                address3 = "";
                locality = "";
                subLocality = "";
                landmark = "";
                city = "";
                countryId = "";
                regionId = "";
                regionName = "";
                pincode = "";
                lat = "";
                lon = "";
                prefix = "";
                company = "";
                isDefaultBilling = "";
                isDefaultShipping = "";
                region = "";
                country = "";
                totalAddresses = "";
                addressChangesAllowed = 10;
                addressChangesLeft = 10;
            }

            public String getAddressId() {
                return addressId;
            }

            public String getTag() {
                return tag;
            }

            public String getLat() {
                return lat;
            }

            public String getLon() {
                return lon;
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

            public String getLocality() {
                return locality;
            }

            public String getSubLocality() {
                return subLocality;
            }

            public String getLandmark() {
                return landmark;
            }

            public String getCity() {
                return city;
            }

            public String getCountryId() {
                return countryId;
            }

            public String getRegionId() {
                return regionId;
            }

            public String getRegionName() {
                return regionName;
            }

            public String getPincode() {
                return pincode;
            }

            public String getPrefix() {
                return prefix;
            }

            public String getCompany() {
                return company;
            }

            public String getIsDefaultBilling() {
                return isDefaultBilling;
            }

            public String getIsDefaultShipping() {
                return isDefaultShipping;
            }

            public String getRegion() {
                return region;
            }

            public String getCountry() {
                return country;
            }

            public String getTotalAddresses() {
                return totalAddresses;
            }

            public int getAddressChangesAllowed() {
                return addressChangesAllowed;
            }

            /**
             * Returns the stored counter as it is; nothing here lowers it or compares it with
             * getAddressChangesAllowed().
             */
            public int getAddressChangesLeft() {
                return addressChangesLeft;
            }
        }
    }
}
