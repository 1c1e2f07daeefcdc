/*
 * Moshi model of the order-detail response: an envelope of code, message and a ResponseData
 * payload that nests items, a shipping address, timeline entries and a refund audit. Fields
 * without @Json take their JSON key from the field name, while annotated fields map keys such as
 * order_audit and ARN. Amounts and most quantities arrive as strings and are returned unchanged,
 * so callers do any numeric parsing. Apart from one item setter, the objects are only read after
 * parsing.
 */
package future.feature.accounts.orderdetails.network.schema;

import android.text.TextUtils;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class OrderDetailSchema {
    /**
     * Boxed Integer, so an absent responseCode stays null instead of 0, unlike the primitive codes
     * in the cancel and reorder schemas.
     */
    private Integer responseCode;
    private String responseMessage;
    private ResponseData responseData;


    public Integer getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    /**
     * Validated like the outer class; holds the order summary plus the nested lists and objects
     * below, each of which is null when its key is missing from the JSON.
     */
    @Validated(factory = RaveValidatorFactory.class)
    public static class ResponseData {
        private String orderNumber;
        private String orderDate;
        private String orderStatus;
        private String deliveryStore;
        private String paymentType;
        private Integer totalItems;
        private Integer packSize;
        /**
         * Totals and discounts are kept as the raw strings from the response, so formatting and
         * arithmetic are left to callers.
         */
        private String totalAmount;
        private String totalDiscount;
        private String discount;
        private String customerName;
        private String email;
        private ShippingAddress shippingAddress;
        private List<Item> items;
        private List<OrderTimeline> orderTimeline;
        /**
         * The JSON key is order_audit; without this annotation Moshi would look for orderAudit and
         * leave the field null.
         */
        @Json(name = "order_audit")
        private OrderAudit orderAudit;
        private String totalItemsAmount;
        private String totalShipmentCharges;
        private String loyaltyDiscountAmount;
        /**
         * Boxed Boolean, so getCancelable returns null when the key is absent; callers must check
         * for null before unboxing it in a condition.
         */
        private Boolean isCancelable;
        /**
         * Primitive boolean, so a missing key reads as false; exposed through eligibleToMerge
         * rather than a get-prefixed accessor.
         */
        private boolean isEligibleToMerge;

        public boolean eligibleToMerge() {
            return isEligibleToMerge;
        }

        public String getLoyaltyDiscountAmount() {
            return loyaltyDiscountAmount;
        }

        public Boolean getCancelable() {
            return isCancelable;
        }

        public String getTotalShipmentCharges() {
            return totalShipmentCharges;
        }

        /**
         * Turns a missing value into an empty string: null gives "", "" gives "", and "123" is
         * returned as is, so callers can compare or concatenate without a null check.
         */
        public String getOrderNumber() {
            if (orderNumber != null && !TextUtils.isEmpty(orderNumber)) return this.orderNumber;
            return "";
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getDeliveryStore() {
            return deliveryStore;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public Integer getTotalItems() {
            return totalItems;
        }

        public Integer getPackSize() {
            return packSize;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTotalDiscount() {
            return totalDiscount;
        }

        public String getDiscount() {
            return discount;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getEmail() {
            return email;
        }

        public ShippingAddress getShippingAddress() {
            return shippingAddress;
        }

        public OrderAudit getOrderAudit() {
            return orderAudit;
        }

        public List<OrderTimeline> getOrderTimeline() {
            return orderTimeline;
        }

        public String getTotalItemsAmount() {
            return totalItemsAmount;
        }

        /**
         * Returns the parsed list itself, so a change made through it is seen by every holder of
         * this ResponseData; null when items is absent.
         */
        public final List<OrderDetailSchema.ResponseData.Item> getItems() {
            return items;
        }

        /**
         * One order line. brand_name, total_price and store_code map from snake_case keys, and
         * every other field maps from its name. Quantity, price and pack size are strings.
         */
        public static class Item {
            private String shipmentType;
            private String deliverySlot;
            private String name;
            private String sku;
            @Json(name = "brand_name")
            private String brandName;
            private String qty;
            private String image;
            @Json(name = "total_price")
            private String totalPrice;
            @Json(name = "store_code")
            private String storeCode;
            private String status;
            private String statusId;
            private String orderItemLineId;
            private String packSize;
            /**
             * Kept alongside qty rather than replacing it, so both values from the response stay
             * available to callers.
             */
            private String modifiedQty;
            private String shippingId;
            private List<String> promotion;

            public String getModifiedQty() {
                return modifiedQty;
            }

            public String getStatusId() {
                return statusId;
            }

            public String getSku() {
                return sku;
            }

            /**
             * The only setter in this schema; it lets a caller overwrite the line id after
             * parsing, and every holder of this Item sees the change.
             */
            public void setOrderItemLineId(String orderItemLineId) {
                this.orderItemLineId = orderItemLineId;
            }

            public String getStoreCode() {
                return storeCode;
            }

            public String getShipmentType() {
                return shipmentType;
            }

            public String getName() {
                return name;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getQty() {
                return qty;
            }

            public String getImage() {
                return image;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public String getStatus() {
                return status;
            }

            public String getOrderItemLineId() {
                return orderItemLineId;
            }

            public String getPackSize() {
                return packSize;
            }

            public String getDeliverySlot() {
                return deliverySlot;
            }

            /**
             * Reads the same deliverySlot field as getDeliverySlot, so an item's pickup slot and
             * delivery slot can never differ.
             */
            public String getPickupSlot() {
                return deliverySlot;
            }

            public String getShippingId() {
                return shippingId;
            }

            public List<String> getPromotion() {
                return promotion;
            }
        }

        /**
         * Recipient name and address parts as separate strings; any part may be null, and joining
         * them for display is left to callers.
         */
        public static class ShippingAddress {
            private String prefix;
            private String firstName;
            private String lastName;
            private String city;
            private String postcode;
            private String phone;
            private String fkCustomerAddressRegion;
            private String state;
            private String addressLine1;
            private String addressLine2;
            private String addressLine3;

            public String getPrefix() {
                return prefix;
            }

            public String getFirstName() {
                return firstName;
            }

            public String getLastName() {
                return lastName;
            }

            public String getCity() {
                return city;
            }

            public String getPostcode() {
                return postcode;
            }

            public String getPhone() {
                return phone;
            }

            public String getFkCustomerAddressRegion() {
                return fkCustomerAddressRegion;
            }

            public String getState() {
                return state;
            }

            public String getAddressLine1() {
                return addressLine1;
            }

            public String getAddressLine2() {
                return addressLine2;
            }

            public String getAddressLine3() {
                return addressLine3;
            }
        }

        /**
         * Refund summary for the order: totals kept as strings, plus a list of per-refund entries.
         */
        public static class OrderAudit {
            private String originalGrandTotal;
            private String totalRefundDue;
            private String totalRefundInitiated;
            private String totalRefundPending;
            /**
             * Mapped from the JSON key refundStatus, not from the field name; null if the key is
             * absent.
             */
            @Json(name = "refundStatus")
            private List<RefundStatus> refundStatusList;

            public String getOriginalGrandTotal() {
                return originalGrandTotal;
            }

            public String getTotalRefundDue() {
                return totalRefundDue;
            }

            public String getTotalRefundInitiated() {
                return totalRefundInitiated;
            }

            public String getTotalRefundPending() {
                return totalRefundPending;
            }

            public List<RefundStatus> getRefundStatusList() {
                return refundStatusList;
            }
        }

        /**
         * One refund entry: mode, amount, ARN and two date strings, all kept unparsed.
         */
        public static class RefundStatus {
            private String modeOfRefund;
            private String amount;
            /**
             * The uppercase JSON key ARN maps onto the lowercase field arn.
             */
            @Json(name = "ARN")
            private String arn;
            private String refundInitiatedDate;
            private String refundExpectedBy;

            public String getModeOfRefund() {
                return modeOfRefund;
            }

            public String getAmount() {
                return amount;
            }

            public String getArn() {
                return arn;
            }

            public String getRefundInitiatedDate() {
                return refundInitiatedDate;
            }

            public String getRefundExpectedBy() {
                return refundExpectedBy;
            }
        }
    }
}
