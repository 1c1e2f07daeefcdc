/*
 * Type-safe holder for this screen's navigation arguments: a required orderNumber string and an
 * optional SourceType source, kept in a map that holds only the keys that were set. fromBundle
 * reads and checks a Bundle, toBundle writes one back, and Builder creates instances in code.
 * equals and hashCode compare key presence and values, so two instances built from the same
 * arguments are equal.
 */
package future.feature.accounts.orderdetails;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class OrderDetailFragmentArgs {
    private final HashMap values;

    private OrderDetailFragmentArgs() {
        this.values = new HashMap();
    }

    private OrderDetailFragmentArgs(HashMap argumentsMap) {
        this.values = new HashMap();
        this.values.putAll(argumentsMap);
    }

    /**
     * Throws when orderNumber is missing or null, and when source is present but null. An absent
     * source is allowed, and getSource then returns null.
     */
    public static OrderDetailFragmentArgs fromBundle(Bundle bundle) {
        OrderDetailFragmentArgs __result = new OrderDetailFragmentArgs();
        // Sets the class loader before any read so that stored values of app classes can be
        // resolved.
        bundle.setClassLoader(OrderDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("orderNumber")) {
            String orderNumber = bundle.getString("orderNumber");
            if (orderNumber == null) {
                throw new IllegalArgumentException("Argument \"orderNumber\" is marked as non-null but was passed a null value.");
            } else {
                __result.values.put("orderNumber", orderNumber);
                if (bundle.containsKey("source")) {
                    // SourceType is an enum, and Java enums are Serializable, so this branch is
                    // taken and the stored value is cast back to SourceType.
                    if (Parcelable.class.isAssignableFrom(SourceType.class) || Serializable.class.isAssignableFrom(SourceType.class)) {
                        SourceType source = (SourceType)bundle.get("source");
                        if (source == null) {
                            throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
                        }

                        __result.values.put("source", source);
                        return __result;
                    } else {
                        throw new UnsupportedOperationException(SourceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    return __result;
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"orderNumber\" is missing and does not have an android:defaultValue");
        }
    }

    public String getOrderNumber() {
        return (String)this.values.get("orderNumber");
    }

    public SourceType getSource() {
        return (SourceType)this.values.get("source");
    }

    /**
     * Writes only the keys that are present, so args without a source give a Bundle without
     * "source".
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.values.containsKey("orderNumber")) {
            __result.putString("orderNumber", (String)this.values.get("orderNumber"));
        }

        if (this.values.containsKey("source")) {
            SourceType source = (SourceType)this.values.get("source");
            // SourceType is not Parcelable, so a non-null source goes to putSerializable. A null
            // source takes this branch, and casting null to Parcelable stores null.
            if (Parcelable.class.isAssignableFrom(SourceType.class) || source == null) {
                __result.putParcelable("source", (Parcelable)Parcelable.class.cast(source));
            } else {
                if (!Serializable.class.isAssignableFrom(SourceType.class)) {
                    throw new UnsupportedOperationException(SourceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __result.putSerializable("source", (Serializable)Serializable.class.cast(source));
            }
        }

        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            OrderDetailFragmentArgs that = (OrderDetailFragmentArgs)object;
            // Presence is compared first, so args missing a key never equal args that hold it,
            // even though getOrderNumber would return null for both.
            if (this.values.containsKey("orderNumber") != that.values.containsKey("orderNumber")) {
                return false;
            } else if (this.getOrderNumber() != null) {
                if (!this.getOrderNumber().equals(that.getOrderNumber())) {
                    return false;
                }
            } else if (that.getOrderNumber() != null) {
                return false;
            }

            if (this.values.containsKey("source") != that.values.containsKey("source")) {
                return false;
            } else {
                if (this.getSource() != null) {
                    if (!this.getSource().equals(that.getSource())) {
                        return false;
                    }
                } else if (that.getSource() != null) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Absent and null values both add 0. Equal args always hash alike, though args that differ
        // only in whether a key is present can share a hash.
        int result = 1;
        result = 31 * result + (this.getOrderNumber() != null ? this.getOrderNumber().hashCode() : 0);
        result = 31 * result + (this.getSource() != null ? this.getSource().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OrderDetailFragmentArgs{orderNumber=" + this.getOrderNumber() + ", source=" + this.getSource() + "}";
    }

    /**
     * The constructor demands a non-null orderNumber, setSource rejects null, and build copies the
     * map, so later builder calls do not change args already built.
     */
    public static class Builder {
        private final HashMap values;

        public Builder(String orderNumber) {
            this.values = new HashMap();
            if (orderNumber == null) {
                throw new IllegalArgumentException("Argument \"orderNumber\" is marked as non-null but was passed a null value.");
            } else {
                this.values.put("orderNumber", orderNumber);
            }
        }

        public OrderDetailFragmentArgs build() {
            OrderDetailFragmentArgs __result = new OrderDetailFragmentArgs(this.values);
            return __result;
        }

        public OrderDetailFragmentArgs.Builder setSource(SourceType source) {
            if (source == null) {
                throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
            } else {
                this.values.put("source", source);
                return this;
            }
        }
    }
}
