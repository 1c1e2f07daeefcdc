/*
 * Immutable StoreDetailsModel implementation together with its builder. The builder collects
 * values through chained setters, then build() checks that the five strings are present before it
 * calls the private constructor. Instances therefore exist only with non-null strings and a
 * manager that may be null. equals and hashCode depend on this: they dereference the strings
 * directly and guard only storeManagerInfo.
 */
package future.chat.plugin.chat.network.model;

final class StoreDetailsModelValue extends StoreDetailsModel {


    private final String id;
    private final String name;
    private final String city;
    private final String address;
    private final String phone;
    private final StoreManagerModel storeManagerInfo;

    /**
     * Private, so only the nested builder can create instances, after the checks in build(); the
     * constructor itself stores the values without validating them.
     */
    private StoreDetailsModelValue(String id, String name, String city,
                                   String address, String phone, StoreManagerModel storeManagerInfo) {
        this.id = id;
        this.name = name;
        this.city = city;
        this.address = address;
        this.phone = phone;
        this.storeManagerInfo = storeManagerInfo;
    }

    public String id() {
        return this.id;
    }

    public String name() {
        return this.name;
    }

    public String city() {
        return this.city;
    }

    public String address() {
        return this.address;
    }

    public String phone() {
        return this.phone;
    }

    public StoreManagerModel storeManagerInfo() {
        return this.storeManagerInfo;
    }

    public String toString() {
        return "StoreDetailsModel{id=" + this.id + ", name=" + this.name + ", city=" + this.city + ", address=" + this.address + ", phone=" + this.phone + ", storeManagerInfo=" + this.storeManagerInfo + "}";
    }

    /**
     * Matches any StoreDetailsModel, including other subclasses, whose six accessor values are
     * equal.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof StoreDetailsModel) {
                StoreDetailsModel other = (StoreDetailsModel) o;
                // storeManagerInfo may be null, so it gets a null-aware check: two null managers
                // match, while a null manager and a set one do not.
                if (!this.id.equals(other.id()) || !this.name.equals(other.name()) || !this.city.equals(other.city()) || !this.address.equals(other.address()) || !this.phone.equals(other.phone()) || (this.storeManagerInfo == null ? other.storeManagerInfo() != null : !this.storeManagerInfo.equals(other.storeManagerInfo()))) {
                    return false;
                }

                return true;
            }

            return false;
        }
    }

    /**
     * Uses the same multiply-by-1000003-then-XOR fold over the fields, in the same order as
     * equals. A null manager contributes 0, so the final step then reduces to the previous h times
     * 1000003.
     */
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.city.hashCode();
        h *= 1000003;
        h ^= this.address.hashCode();
        h *= 1000003;
        h ^= this.phone.hashCode();
        h *= 1000003;
        h ^= this.storeManagerInfo == null ? 0 : this.storeManagerInfo.hashCode();
        return h;
    }

    /**
     * Mutable accumulator. Each setter overwrites any earlier value and returns this for chaining,
     * and build() does not reset state, so calling it twice yields two equal instances.
     */
    static final class StoreDetailsBuilderValue extends Builder {
        private String id;
        private String name;
        private String city;
        private String address;
        private String phone;
        private StoreManagerModel storeManagerInfo;

        StoreDetailsBuilderValue() {
        }

        /**
         * Each string setter throws NullPointerException at once on null, so a required field can
         * only be missing if its setter was never called.
         */
        public Builder setId(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            } else {
                this.id = id;
                return this;
            }
        }

        public Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            } else {
                this.name = name;
                return this;
            }
        }

        public Builder setCity(String city) {
            if (city == null) {
                throw new NullPointerException("Null city");
            } else {
                this.city = city;
                return this;
            }
        }

        public Builder setAddress(String address) {
            if (address == null) {
                throw new NullPointerException("Null address");
            } else {
                this.address = address;
                return this;
            }
        }

        public Builder setPhone(String phone) {
            if (phone == null) {
                throw new NullPointerException("Null phone");
            } else {
                this.phone = phone;
                return this;
            }
        }

        /**
         * The manager is optional: null is accepted and clears any value set earlier.
         */
        public Builder setStoreManagerInfo(StoreManagerModel storeManagerInfo) {
            this.storeManagerInfo = storeManagerInfo;
            return this;
        }

        /**
         * Gathers the names of every unset required field before throwing, so a single error lists
         * every omission.
         */
        public StoreDetailsModel build() {
            // Each absent field appends a space and its name; with only id and phone set, the
            // message ends in " name city address".
            String missing = "";
            if (this.id == null) {
                missing = missing + " id";
            }

            if (this.name == null) {
                missing = missing + " name";
            }

            if (this.city == null) {
                missing = missing + " city";
            }

            if (this.address == null) {
                missing = missing + " address";
            }

            if (this.phone == null) {
                missing = missing + " phone";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // The manager is passed through unchecked and may be null.
                return new StoreDetailsModelValue(this.id, this.name, this.city, this.address, this.phone, this.storeManagerInfo);
            }
        }
    }
}
