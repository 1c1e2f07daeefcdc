/*
 * Holds the three required values of an order status, checks them for null at construction, and
 * supplies value equality, hashing and text form. OrderStatus.builder() returns the nested
 * builder, whose build() makes sure every value was set and then creates an OrderStatusImpl.
 * Equality of the states value relies on List.equals, which compares the elements in order using
 * OrderState.equals.
 */
package future.feature.reschedule.network.model;

import java.util.List;

abstract class OrderStatusValue extends OrderStatus {

    private final String itemsValue;

    private final String currentStateValue;

    private final List<OrderState> statesValue;

    /**
     * All three checks run before any accessor can be called, so equals, hashCode and toString
     * never meet a null field.
     */
    OrderStatusValue(String items, String currentState, List<OrderState> states) {
        if (items == null) {
            throw new NullPointerException("Null items");
        }
        this.itemsValue = items;
        if (currentState == null) {
            throw new NullPointerException("Null currentState");
        }
        this.currentStateValue = currentState;
        if (states == null) {
            throw new NullPointerException("Null states");
        }
        // The list given is stored as is; the constructor copies nothing.
        this.statesValue = states;
    }

    @Override
    public String items() {
        return itemsValue;
    }

    @Override
    public String currentState() {
        return currentStateValue;
    }

    @Override
    public List<OrderState> states() {
        return statesValue;
    }

    @Override
    public String toString() {
        return "OrderStatus{"
                + "items=" + itemsValue
                + ", currentState=" + currentStateValue
                + ", states=" + statesValue
                + "}";
    }

    /**
     * Works against any OrderStatus through its accessors; two statuses are equal only when items,
     * currentState and the states lists (same size, same elements in the same order) all match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OrderStatus) {
            OrderStatus that = (OrderStatus) o;
            return  (this.itemsValue.equals(that.items()))
                    && (this.currentStateValue.equals(that.currentState()))
                    && (this.statesValue.equals(that.states()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same mix as the equals fields: multiply by 1000003, then XOR in each field's hash in the
        // order items, currentState, states; the list hash comes from List.hashCode over its
        // elements.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= itemsValue.hashCode();
        h$ *= 1000003;
        h$ ^= currentStateValue.hashCode();
        h$ *= 1000003;
        h$ ^= statesValue.hashCode();
        return h$;
    }

    /**
     * Fields start as null and are filled only by the setters, which reject null, so null in
     * build() means "never set".
     */
    static final class OrderStatusBuilder extends OrderStatus.Builder {
        private String itemsValue;
        private String currentStateValue;
        private List<OrderState> statesValue;

        @Override
        public OrderStatus.Builder items(String items) {
            if (items == null) {
                throw new NullPointerException("Null items");
            }
            itemsValue = items;
            return this;
        }

        @Override
        public OrderStatus.Builder currentState(String currentState) {
            if (currentState == null) {
                throw new NullPointerException("Null currentState");
            }
            currentStateValue = currentState;
            return this;
        }

        @Override
        public OrderStatus.Builder states(List<OrderState> states) {
            if (states == null) {
                throw new NullPointerException("Null states");
            }
            this.statesValue = states;
            return this;
        }

        @Override
        public OrderStatus build() {
            // The message names each missing field in order; with nothing set it reads "Missing
            // required properties: items currentState states".
            String missing = "";
            if (this.itemsValue == null) {
                missing += " items";
            }
            if (this.currentStateValue == null) {
                missing += " currentState";
            }

            if (this.statesValue == null) {
                missing += " states";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new OrderStatusImpl(
                    this.itemsValue,
                    this.currentStateValue,
                    this.statesValue);
        }
    }

}
