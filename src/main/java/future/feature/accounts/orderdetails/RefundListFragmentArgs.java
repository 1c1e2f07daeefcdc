/*
 * Holds the arguments for a refund-list screen in a map under the single key "refundItemModel",
 * built through the nested Builder and converted into an Android Bundle with toBundle. Equality,
 * hashing and toString all read that one entry.
 */
package future.feature.accounts.orderdetails;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class RefundListFragmentArgs {
    private final HashMap arguments = new HashMap();

    private RefundListFragmentArgs() {
    }

    /**
     * The builder's map is copied, so later setter calls on the same Builder do not change an args
     * object already built.
     */
    private RefundListFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public ArrayList getRefundItemModel() {
        return (ArrayList) arguments.get("refundItemModel");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // If the key was never set, the Bundle comes back empty.
        if (arguments.containsKey("refundItemModel")) {
            ArrayList refundItemModel = (ArrayList) arguments.get("refundItemModel");
            // ArrayList does not implement Parcelable, so the first test is true only for a null
            // value, which is stored with putParcelable. A non-null list is stored with
            // putSerializable because ArrayList implements Serializable.
            if (Parcelable.class.isAssignableFrom(ArrayList.class) || refundItemModel == null) {
                __result.putParcelable("refundItemModel", (Parcelable) Parcelable.class.cast(refundItemModel));
            } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
                __result.putSerializable("refundItemModel", (Serializable) Serializable.class.cast(refundItemModel));
            } else {
                throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RefundListFragmentArgs that = (RefundListFragmentArgs) object;
        // An unset key and a key set to null are treated as unequal, even though both return null
        // from the getter.
        if (arguments.containsKey("refundItemModel") != that.arguments.containsKey("refundItemModel")) {
            return false;
        }
        if (getRefundItemModel() != null ? !getRefundItemModel().equals(that.getRefundItemModel()) : that.getRefundItemModel() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash depends only on the list, so unset and null values both hash to 31 (31 * 1 +
        // 0).
        result = 31 * result + (getRefundItemModel() != null ? getRefundItemModel().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RefundListFragmentArgs{"
                + "refundItemModel=" + getRefundItemModel()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public RefundListFragmentArgs build() {
            RefundListFragmentArgs result = new RefundListFragmentArgs(arguments);
            return result;
        }

        public Builder setRefundItemModel(ArrayList refundItemModel) {
            this.arguments.put("refundItemModel", refundItemModel);
            return this;
        }
    }
}
