/*
 * Holds the parsed orders response: a responseData object with a total and an array of order
 * entries. Moshi fills it from JSON, and the RAVE validator factory named on the class validates
 * it. Only getters are provided.
 */
package future.feature.accounts.myorder.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class OrdersSchema {

    private ResponseData responseData;

    public ResponseData getResponseData() {
        return responseData;
    }

    public static class ResponseData {
        private int orderTotal;
        /**
         * Null when the JSON has no orders; MyOrdersModel then treats it as an empty order list.
         */
        private Orders[] orders;

        public int getOrderTotal() {
            return orderTotal;
        }

        public Orders[] getOrders() {
            return orders;
        }
    }

    public static class Orders {
        private String orderItemsCount;
        /**
         * The JSON key is "orderID"; the annotation maps it to this field.
         */
        @Json(name = "orderID")
        private String orderId;
        private String orderNumber;
        private String orderDate;
        private String orderAmount;
        private String loyaltyDiscountAmount;
        /**
         * The raw status is compared with OrderStatus texts to decide between current and past
         * orders.
         */
        private String orderStatus;
        /**
         * This display name is exposed as getOrderStatusName and copied into Order.orderStatus.
         */
        private String orderStatDispName;

        public String getOrderItemsCount() {
            return orderItemsCount;
        }

        public String getorderId() {
            return orderId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getLoyaltyDiscountAmount() {
            return loyaltyDiscountAmount;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusName() {
            return orderStatDispName;
        }
    }

}
