/*
 * Declares the public shape of an order's status: an items string, the current state and a list of
 * OrderState steps. Callers get a builder from builder(), fill all three values and call build()
 * to get an immutable, parcelable instance.
 */
package future.feature.reschedule.network.model;

import android.os.Parcelable;

import java.util.List;

public abstract class OrderStatus implements Parcelable{

    public abstract String items();

    public abstract String currentState();

    public abstract List<OrderState> states();

    public static Builder builder() {

        return new OrderStatusValue.OrderStatusBuilder();
    }

    public abstract static class Builder {
        public abstract Builder items(String items);

        public abstract Builder currentState(String currentState);

        public abstract Builder states(List<OrderState> state);

        public abstract OrderStatus build();

    }
}
