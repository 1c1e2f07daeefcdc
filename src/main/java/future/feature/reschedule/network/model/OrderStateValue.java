/*
 * Holds the three required strings of an order state, checks for nulls at construction, and gives
 * value equality, hashing and text form. OrderState.builder() hands out the nested builder here;
 * its build() checks that every field was set, then creates the parcelable OrderStateImpl
 * subclass. So every instance made through the builder or a parcel passes the same null checks in
 * the constructor.
 */
package future.feature.reschedule.network.model;

abstract class OrderStateValue extends OrderState {

    private final String titleValue;

    private final String subTitleValue;

    private final String stateValue;

    /**
     * Each argument is checked before it is stored, so the accessors, equals and hashCode can call
     * methods on the fields without null checks.
     */
    OrderStateValue(String title, String subTitle, String state) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.titleValue = title;
        if (subTitle == null) {
            throw new NullPointerException("Null subTitle");
        }
        this.subTitleValue = subTitle;
        if (state == null) {
            throw new NullPointerException("Null state");
        }
        this.stateValue = state;
    }

    @Override
    public String title() {
        return titleValue;
    }

    @Override
    public String subTitle() {
        return subTitleValue;
    }

    @Override
    public String state() {
        return stateValue;
    }

    @Override
    public String toString() {
        return "OrderState{"
                + "title=" + titleValue
                + ", subTitle=" + subTitleValue
                + ", state=" + stateValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's accessors, so any OrderState with equal title,
        // subTitle and state counts as equal, whatever its concrete class.
        if (o instanceof OrderState) {
            OrderState that = (OrderState) o;
            return  (this.titleValue.equals(that.title()))
                    && (this.subTitleValue.equals(that.subTitle()))
                    && (this.stateValue.equals(that.state()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, in
        // the order title, subTitle, state; this keeps hashCode consistent with equals, which uses
        // the same three fields.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= titleValue.hashCode();
        h$ *= 1000003;
        h$ ^= subTitleValue.hashCode();
        h$ *= 1000003;
        h$ ^= stateValue.hashCode();
        return h$;
    }

    /**
     * Each setter throws NullPointerException at once on null, so a field stays null only when its
     * setter was never called.
     */
    static final class OrderStateBuilder extends OrderState.Builder {
        private String titleValue;
        private String subTitleValue;
        private String stateValue;

        @Override
        public OrderState.Builder title(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            titleValue = title;
            return this;
        }

        @Override
        public OrderState.Builder subTitle(String subTitle) {
            if (subTitle == null) {
                throw new NullPointerException("Null subTitle");
            }
            this.subTitleValue = subTitle;
            return this;
        }

        @Override
        public OrderState.Builder state(String state) {
            if (state == null) {
                throw new NullPointerException("Null state");
            }
            this.stateValue = state;
            return this;
        }

        @Override
        public OrderState build() {
            // Lists every unset field in one message: with only subTitle set, the message is
            // "Missing required properties: title state".
            String missing = "";
            if (titleValue == null) {
                missing += " title";
            }
            if (subTitleValue == null) {
                missing += " subTitle";
            }
            if (stateValue == null) {
                missing += " state";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new OrderStateImpl(
                    this.titleValue,
                    this.subTitleValue,
                    this.stateValue);
        }
    }

}
