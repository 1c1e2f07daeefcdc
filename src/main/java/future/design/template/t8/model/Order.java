/*
 * Declares the read-only data of an order card: item count, date, item list, two actions and an
 * order number, along with an abstract builder for them. builder() returns OrderValue.Builder,
 * whose build() throws unless all six properties were set to non-null values.
 */
package future.design.template.t8.model;

import java.util.List;

import future.design.conversation.model.Action;

public abstract class Order {
    /**
     * Each call returns a fresh builder, so partly filled builders are never shared between
     * callers.
     */
    public static Builder builder() {
        return new OrderValue.Builder();
    }

    public abstract String getItemCount();

    public abstract String getDate();

    public abstract List<Item> getItems();

    public abstract Action getActionViewAll();

    public abstract Action getActionButton();

    public abstract String getOrderNumber();

    public static abstract class Builder {

        public abstract Builder setItemCount(String itemCount);

        public abstract Builder setDate(String date);

        public abstract Builder setItems(List<Item> items);

        public abstract Builder setActionViewAll(Action actionViewAll);

        public abstract Builder setActionButton(Action actionButton);

        public abstract Builder setOrderNumber(String orderNumber);

        public abstract Order build();
    }
}
