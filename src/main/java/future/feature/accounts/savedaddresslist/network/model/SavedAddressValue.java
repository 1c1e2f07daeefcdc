/*
 * Holds the address fields as an immutable value and supplies the builder behind
 * SelectedSavedAddress.builder(). The constructor rejects null for tag, address1, address3,
 * locality, subLocality, landmark, isDefaultBilling, isDefaultShipping and addressState. equals
 * and hashCode cover the same seventeen fields and treat the other fields as nullable.
 * SavedAddressBuilder collects values through chained setters, and its build() returns a
 * SavedAddressParcel, so every instance it makes is also parcelable. equals reads the other object
 * through SelectedSavedAddress accessors, so it can match any implementation of that type.
 */
package future.feature.accounts.savedaddresslist.network.model;

import future.feature.accounts.editdeliveryaddress.AddressState;

// Immutable value holder; addressId, address2, city, pincode, lat, lon, region and country may be null.
abstract class SavedAddressValue extends SelectedSavedAddress {
    private final String addressId;
    private final String tag;
    private final String address1;
    private final String address2;
    private final String address3;
    private final String locality;
    private final String subLocality;
    private final String landmark;
    private final String city;
    private final String pincode;
    private final String lat;
    private final String lon;
    /**
     * Held as a string flag. SelectedSavedAddress.isDefaultAddress treats "1", compared ignoring
     * case, as set.
     */
    private final String isDefaultBilling;
    private final String isDefaultShipping;
    private final String region;
    private final String country;
    /**
     * Never null after construction. The parcel stores it by constant name.
     */
    private final AddressState addressState;

    /**
     * Checks run in parameter order, so when several required values are null the exception names
     * the first one. Example: a null tag and a null landmark report "Null tag".
     */
    SavedAddressValue(String addressId, String tag, String address1,
                      String address2, String address3, String locality, String subLocality,
                      String landmark, String city, String pincode,
                      String lat, String lon, String isDefaultBilling,
                      String isDefaultShipping, String region,
                      String country, AddressState addressState) {
        this.addressId = addressId;
        if (tag == null) {
            throw new NullPointerException("Null tag");
        }
        this.tag = tag;
        if (address1 == null) {
            throw new NullPointerException("Null address1");
        }
        this.address1 = address1;
        this.address2 = address2;
        if (address3 == null) {
            throw new NullPointerException("Null address3");
        }
        this.address3 = address3;
        if (locality == null) {
            throw new NullPointerException("Null locality");
        }
        this.locality = locality;
        if (subLocality == null) {
            throw new NullPointerException("Null subLocality");
        }
        this.subLocality = subLocality;
        if (landmark == null) {
            throw new NullPointerException("Null landmark");
        }
        this.landmark = landmark;
        this.city = city;
        this.pincode = pincode;
        this.lat = lat;
        this.lon = lon;
        if (isDefaultBilling == null) {
            throw new NullPointerException("Null isDefaultBilling");
        }
        this.isDefaultBilling = isDefaultBilling;
        if (isDefaultShipping == null) {
            throw new NullPointerException("Null isDefaultShipping");
        }
        this.isDefaultShipping = isDefaultShipping;
        this.region = region;
        this.country = country;
        if (addressState == null) {
            throw new NullPointerException("Null addressState");
        }
        this.addressState = addressState;
    }

    @Override
    public String addressId() {
        return addressId;
    }

    @Override
    public String tag() {
        return tag;
    }

    @Override
    public String address1() {
        return address1;
    }

    @Override
    public String address2() {
        return address2;
    }

    @Override
    public String address3() {
        return address3;
    }

    @Override
    public String locality() {
        return locality;
    }

    @Override
    public String subLocality() {
        return subLocality;
    }

    @Override
    public String landmark() {
        return landmark;
    }

    @Override
    public String city() {
        return city;
    }

    @Override
    public String pincode() {
        return pincode;
    }

    @Override
    public String lat() {
        return lat;
    }

    @Override
    public String lon() {
        return lon;
    }

    @Override
    public String isDefaultBilling() {
        return isDefaultBilling;
    }

    @Override
    public String isDefaultShipping() {
        return isDefaultShipping;
    }

    @Override
    public String region() {
        return region;
    }

    @Override
    public String country() {
        return country;
    }

    @Override
    public AddressState addressState() {
        return addressState;
    }

    @Override
    public String toString() {
        // The label is fixed as SelectedSavedAddress rather than the runtime class, so
        // SavedAddressParcel instances print with it too. Null fields print as "null".
        return "SelectedSavedAddress{addressId=" + addressId + ", tag=" + tag + ", address1=" + address1
                + ", address2=" + address2 + ", address3=" + address3 + ", locality=" + locality
                + ", subLocality=" + subLocality + ", landmark=" + landmark + ", city=" + city
                + ", pincode=" + pincode + ", lat=" + lat + ", lon=" + lon + ", isDefaultBilling="
                + isDefaultBilling + ", isDefaultShipping=" + isDefaultShipping + ", region=" + region
                + ", country=" + country + ", addressState=" + addressState + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's accessors, so it can equal any SelectedSavedAddress
        // holding the same values. Nullable fields match when both are null. Required fields call
        // equals directly because the constructor rejected null for them.
        if (o instanceof SelectedSavedAddress) {
            SelectedSavedAddress that = (SelectedSavedAddress) o;
            return (addressId == null ? that.addressId() == null : addressId.equals(that.addressId()))
                    && tag.equals(that.tag())
                    && address1.equals(that.address1())
                    && (address2 == null ? that.address2() == null : address2.equals(that.address2()))
                    && address3.equals(that.address3())
                    && locality.equals(that.locality())
                    && subLocality.equals(that.subLocality())
                    && landmark.equals(that.landmark())
                    && (city == null ? that.city() == null : city.equals(that.city()))
                    && (pincode == null ? that.pincode() == null : pincode.equals(that.pincode()))
                    && (lat == null ? that.lat() == null : lat.equals(that.lat()))
                    && (lon == null ? that.lon() == null : lon.equals(that.lon()))
                    && isDefaultBilling.equals(that.isDefaultBilling())
                    && isDefaultShipping.equals(that.isDefaultShipping())
                    && (region == null ? that.region() == null : region.equals(that.region()))
                    && (country == null ? that.country() == null : country.equals(that.country()))
                    && addressState.equals(that.addressState());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one field's hash, covering exactly the
        // fields equals compares, so equal values hash alike. A null field contributes 0. Example:
        // from 1 the first multiply gives 1000003, which is XORed with addressId's hash (or 0)
        // before the next multiply. int overflow wraps silently.
        int h = 1;
        h *= 1000003;
        h ^= addressId == null ? 0 : addressId.hashCode();
        h *= 1000003;
        h ^= tag.hashCode();
        h *= 1000003;
        h ^= address1.hashCode();
        h *= 1000003;
        h ^= address2 == null ? 0 : address2.hashCode();
        h *= 1000003;
        h ^= address3.hashCode();
        h *= 1000003;
        h ^= locality.hashCode();
        h *= 1000003;
        h ^= subLocality.hashCode();
        h *= 1000003;
        h ^= landmark.hashCode();
        h *= 1000003;
        h ^= city == null ? 0 : city.hashCode();
        h *= 1000003;
        h ^= pincode == null ? 0 : pincode.hashCode();
        h *= 1000003;
        h ^= lat == null ? 0 : lat.hashCode();
        h *= 1000003;
        h ^= lon == null ? 0 : lon.hashCode();
        h *= 1000003;
        h ^= isDefaultBilling.hashCode();
        h *= 1000003;
        h ^= isDefaultShipping.hashCode();
        h *= 1000003;
        h ^= region == null ? 0 : region.hashCode();
        h *= 1000003;
        h ^= country == null ? 0 : country.hashCode();
        h *= 1000003;
        h ^= addressState.hashCode();
        return h;
    }


    /**
     * Fields stay null until set, and build() decides which unset fields are an error.
     */
    static final class SavedAddressBuilder extends SelectedSavedAddress.Builder {

        private String addressId;
        private String tag;
        private String address1;
        private String address2;
        private String address3;
        private String locality;
        private String subLocality;
        private String landmark;
        private String city;
        private String pincode;
        private String lat;
        private String lon;
        private String isDefaultBilling;
        private String isDefaultShipping;
        private String region;
        private String country;
        private AddressState addressState;

        /**
         * Accepts null with no check. The create factories for AddressState.NEW pass null here.
         */
        public Builder addressId(String addressId) {
            this.addressId = addressId;
            return this;
        }

        /**
         * Required setters fail fast with NullPointerException at the call site, so a null from
         * source data surfaces here rather than in build().
         */
        public Builder tag(String val) {
            if (val == null) {
                throw new NullPointerException("Null tag");
            }
            tag = val;
            return this;
        }

        public Builder address1(String val) {
            if (val == null) {
                throw new NullPointerException("Null address1");
            }
            address1 = val;
            return this;
        }

        /**
         * Optional setters accept null and overwrite any earlier value.
         */
        public Builder address2(String val) {
            address2 = val;
            return this;
        }

        public Builder address3(String val) {
            if (val == null) {
                throw new NullPointerException("Null address3");
            }
            address3 = val;
            return this;
        }

        public Builder locality(String val) {
            if (val == null) {
                throw new NullPointerException("Null locality");
            }
            locality = val;
            return this;
        }

        public Builder subLocality(String val) {
            if (val == null) {
                throw new NullPointerException("Null subLocality");
            }
            subLocality = val;
            return this;
        }


        public Builder landmark(String val) {
            if (val == null) {
                throw new NullPointerException("Null landmark");
            }
            landmark = val;
            return this;
        }

        public Builder city(String val) {
            city = val;
            return this;
        }

        public Builder pincode(String val) {
            pincode = val;
            return this;
        }

        public Builder lat(String val) {
            lat = val;
            return this;
        }

        public Builder lon(String val) {
            lon = val;
            return this;
        }

        public Builder isDefaultBilling(String val) {
            if (val == null) {
                throw new NullPointerException("Null isDefaultBilling");
            }
            isDefaultBilling = val;
            return this;
        }

        public Builder isDefaultShipping(String val) {
            if (val == null) {
                throw new NullPointerException("Null isDefaultShipping");
            }
            isDefaultShipping = val;
            return this;
        }

        public Builder region(String val) {
            region = val;
            return this;
        }

        public Builder country(String val) {
            country = val;
            return this;
        }

        public Builder addressState(AddressState val) {
            if (val == null) {
                throw new NullPointerException("Null addressState");
            }
            addressState = val;
            return this;
        }

        /**
         * The setters already reject null, so this only catches required fields that were never
         * set. Names accumulate with a leading space. Example: unset tag and landmark give
         * "Missing required properties: tag landmark".
         */
        public SelectedSavedAddress build() {
            String missing = "";
            if (tag == null) {
                missing += " tag";
            }
            if (address1 == null) {
                missing += " address1";
            }
            if (address3 == null) {
                missing += " address3";
            }
            if (locality == null) {
                missing += " locality";
            }
            if (subLocality == null) {
                missing += " subLocality";
            }
            if (landmark == null) {
                missing += " landmark";
            }
            if (isDefaultBilling == null) {
                missing += " isDefaultBilling";
            }
            if (isDefaultShipping == null) {
                missing += " isDefaultShipping";
            }
            if (addressState == null) {
                missing += " addressState";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Returns the parcelable subclass. Its constructor repeats the null checks, which
            // cannot fail once the checks above pass.
            return new SavedAddressParcel(addressId,
                    tag,
                    address1,
                    address2,
                    address3,
                    locality,
                    subLocality,
                    landmark,
                    city,
                    pincode,
                    lat,
                    lon,
                    isDefaultBilling,
                    isDefaultShipping,
                    region,
                    country,
                    addressState);
        }
    }
}
