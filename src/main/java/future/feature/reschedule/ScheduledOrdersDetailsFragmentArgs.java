/*
 * Carries the arguments for the scheduled-orders details screen in an untyped map: a required list
 * of scheduled orders and an optional int position. fromBundle reads them from a Bundle and
 * rejects a missing or null list, toBundle writes them back, and Builder fills the same map from
 * code. equals, hashCode and toString cover both entries, treating an absent position as different
 * from any set one.
 */
package future.feature.reschedule;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ScheduledOrdersDetailsFragmentArgs {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private ScheduledOrdersDetailsFragmentArgs() {
    }

    private ScheduledOrdersDetailsFragmentArgs(@SuppressWarnings("unchecked") HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ScheduledOrdersDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ScheduledOrdersDetailsFragmentArgs __result = new ScheduledOrdersDetailsFragmentArgs();
        // Setting this class's loader lets the bundle resolve Parcelable values with the app's
        // classes.
        bundle.setClassLoader(ScheduledOrdersDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("scheduledOrders")) {
            // ArrayList implements Serializable, so this check always passes and the exception
            // branch is not reached.
            if (Parcelable.class.isAssignableFrom(ArrayList.class) || Serializable.class.isAssignableFrom(ArrayList.class)) {
                ArrayList scheduledOrders = (ArrayList) bundle.get("scheduledOrders");
                if (scheduledOrders != null) {
                    __result.arguments.put("scheduledOrders", scheduledOrders);
                } else {
                    throw new IllegalArgumentException("Argument \"scheduledOrders\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"scheduledOrders\" is missing and does not have an android:defaultValue");
        }
        // Position is optional; when it is absent the map holds no key for it.
        if (bundle.containsKey("position")) {
            int position = bundle.getInt("position");
            __result.arguments.put("position", position);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ArrayList getScheduledOrders() {
        return (ArrayList) arguments.get("scheduledOrders");
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
        // Unboxing throws NullPointerException when position was never set.
        return (int) arguments.get("position");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("scheduledOrders")) {
            ArrayList scheduledOrders = (ArrayList) arguments.get("scheduledOrders");
            // ArrayList is not Parcelable, so a non-null list goes to putSerializable, while a
            // null one takes this branch and is stored as a null Parcelable.
            if (Parcelable.class.isAssignableFrom(ArrayList.class) || scheduledOrders == null) {
                __result.putParcelable("scheduledOrders", (Parcelable) Parcelable.class.cast(scheduledOrders));
            } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
                __result.putSerializable("scheduledOrders", (Serializable) Serializable.class.cast(scheduledOrders));
            } else {
                throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("position")) {
            int position = (int) arguments.get("position");
            __result.putInt("position", position);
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
        ScheduledOrdersDetailsFragmentArgs that = (ScheduledOrdersDetailsFragmentArgs) object;
        // Presence is compared before values because a missing key and a stored null both read as
        // null from the map.
        if (arguments.containsKey("scheduledOrders") != that.arguments.containsKey("scheduledOrders")) {
            return false;
        }
        if (getScheduledOrders() != null ? !getScheduledOrders().equals(that.getScheduledOrders()) : that.getScheduledOrders() != null) {
            return false;
        }
        if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
            return false;
        }
        // Position values are compared only when both sides hold one, after the presence check
        // above.
        return !arguments.containsKey("position") || getPosition() == that.getPosition();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a null list and position 3 give 31*1+0 = 31, then 31*31+3 = 964.
        result = 31 * result + (getScheduledOrders() != null ? getScheduledOrders().hashCode() : 0);
        // An absent position contributes 0 here, and toString prints it as null.
        result = 31 * result + (arguments.containsKey("position") ? getPosition() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ScheduledOrdersDetailsFragmentArgs{"
                + "scheduledOrders=" + getScheduledOrders()
                + ", position=" + arguments.get("position")
                + "}";
    }

    public static class Builder {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull ArrayList scheduledOrders) {
            // Enforces the @NonNull contract at runtime.
            if (scheduledOrders == null) {
                throw new IllegalArgumentException("Argument \"scheduledOrders\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("scheduledOrders", scheduledOrders);
        }

        @NonNull
        public ScheduledOrdersDetailsFragmentArgs build() {
            // putAll copies the map entries, so later setPosition calls on this builder leave
            // built args unchanged, though the list itself is shared.
            ScheduledOrdersDetailsFragmentArgs result = new ScheduledOrdersDetailsFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setPosition(int position) {
            // There is no default; without setPosition the built args carry no position key.
            this.arguments.put("position", position);
            return this;
        }

    }
}
