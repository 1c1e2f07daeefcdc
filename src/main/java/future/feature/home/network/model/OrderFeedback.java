/*
 * Holds one order's item count, amount, number, feedback id, customer id and date-time in final
 * fields, filled either by the Builder or from a Parcel. The Builder's setters return the builder
 * so calls chain, and build copies its values into a new instance. writeToParcel and the Parcel
 * constructor visit the six fields in the same order, because a Parcel has no field names.
 * Swapping any two would move every later value into the wrong field on read.
 */
package future.feature.home.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The last order that waits for the customer's rating.
 */
public final class OrderFeedback implements Parcelable {

    private final Integer totalItems;
    private final String totalAmount;
    private final String orderNumber;
    private final String idFeedback;
    private final String customerId;
    private final String dateTime;

    private OrderFeedback(Builder builder) {
        totalItems = builder.totalItems;
        totalAmount = builder.totalAmount;
        orderNumber = builder.orderNumber;
        idFeedback = builder.idFeedback;
        customerId = builder.customerId;
        dateTime = builder.dateTime;
    }

    private OrderFeedback(Parcel in) {
        // readValue pairs with writeValue, which records a type marker, so a null item count comes
        // back as null; the string fields use readString, which also carries null.
        totalItems = (Integer) in.readValue(Integer.class.getClassLoader());
        totalAmount = in.readString();
        orderNumber = in.readString();
        idFeedback = in.readString();
        customerId = in.readString();
        dateTime = in.readString();
    }

    public static Builder builder() {
        return new Builder();
    }

    public Integer getTotalItems() {
        return totalItems;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDateTime() {
        return dateTime;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(totalItems);
        dest.writeString(totalAmount);
        dest.writeString(orderNumber);
        dest.writeString(idFeedback);
        dest.writeString(customerId);
        dest.writeString(dateTime);
    }

    /**
     * Android looks up this static field named CREATOR to rebuild an OrderFeedback from a Parcel.
     */
    public static final Creator<OrderFeedback> CREATOR = new Creator<OrderFeedback>() {
        @Override
        public OrderFeedback createFromParcel(Parcel in) {
            return new OrderFeedback(in);
        }

        @Override
        public OrderFeedback[] newArray(int size) {
            return new OrderFeedback[size];
        }
    };

    public static final class Builder {

        /**
         * Any field whose setter is never called stays null and passes to the built object as
         * null.
         */
        private Integer totalItems;
        private String totalAmount;
        private String orderNumber;
        private String idFeedback;
        private String customerId;
        private String dateTime;

        public Builder totalItems(Integer totalItems) {
            this.totalItems = totalItems;
            return this;
        }

        public Builder totalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
            return this;
        }

        public Builder orderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
            return this;
        }

        public Builder idFeedback(String idFeedback) {
            this.idFeedback = idFeedback;
            return this;
        }

        public Builder customerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public Builder dateTime(String dateTime) {
            this.dateTime = dateTime;
            return this;
        }

        /**
         * Each call makes a fresh OrderFeedback from the builder's current values, so one builder
         * can produce several instances.
         */
        public OrderFeedback build() {
            return new OrderFeedback(this);
        }
    }
}
