/*
 * Immutable pair of address strings that can only be made through the nested builder, because the
 * constructor is private. Setters store values as given, so an address that is never set, or is
 * set to null, stays null.
 */
package future.feature.accounts.orderdetails.network.model;

/**
 * Where an order goes: the formatted shipping address and the store it is picked from.
 */
public final class AddressDetail {

    private final String shipmentAddress;
    private final String storeAddress;

    /**
     * Private, so calling builder() and then build() is the only way to get an instance.
     */
    private AddressDetail(String shipmentAddress, String storeAddress) {
        this.shipmentAddress = shipmentAddress;
        this.storeAddress = storeAddress;
    }

    public String shipmentAddress() {
        return shipmentAddress;
    }

    public String storeAddress() {
        return storeAddress;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private String shipmentAddress;
        private String storeAddress;

        public Builder shipmentAddress(String shipmentAddress) {
            this.shipmentAddress = shipmentAddress;
            return this;
        }

        public Builder storeAddress(String storeAddress) {
            this.storeAddress = storeAddress;
            return this;
        }

        /**
         * Each call makes a new object from the builder's current values, so one builder can make
         * several instances, and later setter calls leave earlier results unchanged.
         */
        public AddressDetail build() {
            return new AddressDetail(shipmentAddress, storeAddress);
        }
    }
}
