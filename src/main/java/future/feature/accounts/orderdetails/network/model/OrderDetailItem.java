/*
 * Abstract model of one ordered item as displayed: image URL, status, name, brand, weight,
 * quantity, price and id, plus its promotion texts. Quantity, weight and price are strings, so any
 * arithmetic on them needs parsing first. builder() returns an OrderDetailItemValue.Builder, whose
 * build() produces the instance.
 */
package future.feature.accounts.orderdetails.network.model;

import java.util.List;

public abstract class OrderDetailItem {

    public abstract String imageUrl();

    public abstract String orderStatus();

    public abstract String itemName();

    public abstract String itemBrand();

    public abstract String itemWeight();

    public abstract String itemQty();

    public abstract String itemPrice();

    public abstract String itemId();

    public abstract List<String> promotions();

    public static Builder builder() {
        return new OrderDetailItemValue.Builder();
    }

    public abstract static class Builder {

        public abstract Builder imageUrl(String imageUrl);

        public abstract Builder orderStatus(String orderStatus);

        public abstract Builder itemName(String itemName);

        public abstract Builder itemBrand(String itemBrand);

        public abstract Builder itemWeight(String itemWeight);

        public abstract Builder itemQty(String itemQty);

        public abstract Builder itemPrice(String itemPrice);

        public abstract Builder itemId(String itemId);

        public abstract Builder promotions(List<String> promotions);

        public abstract OrderDetailItem build();
    }
}
