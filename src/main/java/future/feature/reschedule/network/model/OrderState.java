package future.feature.reschedule.network.model;

import android.os.Parcelable;

/**
 * Value with title, subtitle and state, all required and non-null; instances come from builder()
 * and can be parcelled.
 */
public abstract class OrderState  implements Parcelable {

    public abstract String title();

    public abstract String subTitle();

    public abstract String state();


    public static Builder builder() {
        return new OrderStateValue.OrderStateBuilder();
    }

    public abstract static class Builder {
        public abstract Builder title(String title);

        public abstract Builder subTitle(String subTitle);

        public abstract Builder state(String state);

        public abstract OrderState build();

    }
}
