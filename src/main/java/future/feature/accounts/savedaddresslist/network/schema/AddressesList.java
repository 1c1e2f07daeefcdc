/*
 * Response model for the saved-address list call, checked through Rave with the validator factory
 * named in the annotation. It holds a response code and message, plus a data bean that wraps a
 * list of address beans. The outer fields have getters only. Each address exposes its fields
 * through getters, and only region and country also have setters, so those two can be changed
 * after the object exists.
 */
package future.feature.accounts.savedaddresslist.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class AddressesList {
    private int responseCode;
    private String responseMessage;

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
     * The payload sits apart from the code and message. Callers read the address list through
     * getResponseData().getAddresses(), which yields null if no data is set.
     */
    private ResponseDataBean responseData;

    public static class ResponseDataBean {
        private List<AddressesBean> addresses;

        public List<AddressesBean> getAddresses() {
            return addresses;
        }

        public static class AddressesBean {
            private String addressId;
            private String address1;
            private String address2;
            private String address3;
            /**
             * Locality, sub-locality and landmark are typed Object rather than String, so a reader
             * must check or cast the value before using it as text.
             */
            private Object locality;
            private Object subLocality;
            private Object landmark;
            private String city;
            private String pincode;
            /**
             * Coordinates are kept as strings, so callers must parse them before doing any numeric
             * work.
             */
            private String lat;
            private String lon;
            /**
             * The default billing and shipping flags are strings, not booleans, so any comparison
             * has to be made on their text.
             */
            private String isDefaultBilling;
            private String isDefaultShipping;
            private String tag;
            private String region;
            private String country;

            public String getAddressId() {
                return addressId;
            }

            public String getTag() {
                return tag;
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

            public Object getLocality() {
                return locality;
            }

            public Object getSubLocality() {
                return subLocality;
            }

            public Object getLandmark() {
                return landmark;
            }

            public String getCity() {
                return city;
            }

            public String getPincode() {
                return pincode;
            }

            public String getLat() {
                return lat;
            }

            public String getLon() {
                return lon;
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

            /**
             * Region and country are the only address fields with setters, so they are the only
             * ones that can be changed after construction.
             */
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
    }
}
