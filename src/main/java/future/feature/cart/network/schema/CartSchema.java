/*
 * Full cart response: a float response code, a message and a ResponseData that groups totals,
 * counts and flags. Nested types hold the items per shipment type, a modified order, a shipping
 * tier and keyed shipment slots. Each nested type has its own @Validated annotation, so
 * CartRaveValidatorFactory can check it. Prices and charges are strings while counts are ints, so
 * callers parse money values themselves. No class here has setters or constructors, so fields hold
 * whatever the parser writes, or their defaults.
 */
package future.feature.cart.network.schema;

import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;

import java.util.List;
import java.util.Map;

@Validated(factory = CartRaveValidatorFactory.class)
public class CartSchema {

    private ResponseData responseData;
    private String responseMessage;
    private float responseCode;

    public float getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    /**
     * Splits cart items into two lists, standard and express. Either list is null when nothing was
     * written to it.
     */
    @Validated(factory = CartRaveValidatorFactory.class)
    public static class ShipmentType {
        private List<CartItem> standard;
        private List<CartItem> express;

        public List<CartItem> getStandard() {
            return standard;
        }

        public List<CartItem> getExpress() {
            return express;
        }

        /**
         * One cart line: identity in sku and storeCode, quantity, stock and delivery type as ints,
         * and every price as a string.
         */
        @Validated(factory = CartRaveValidatorFactory.class)
        public static class CartItem {
            private String storeCode;
            private int quantity;
            private String sku;
            private int deliveryTypeId;
            /**
             * Money values stay strings, so any arithmetic needs the caller to parse them and
             * handle null.
             */
            private String totalPrice;
            private String bestPrice;
            private String brand;
            private String name;
            private String nonMemberNearestPrice;
            private String image;
            private String packSize;
            /**
             * An int here, while AddCartSchema.ResponseData holds availableInventory as a float.
             */
            private int availableInventory;
            /**
             * These two lists are package-private and not final, so code in the same package can
             * also read them directly.
             */
            List<String> promotions;
            List<String> lesserMrps;

            public String getSku() {
                return sku;
            }

            public List<String> getPromotions() {
                return promotions;
            }

            public String getName() {
                return name;
            }

            public String getBestPrice() {
                return bestPrice;
            }

            public String getBrand() {
                return brand;
            }

            public int getQuantity() {
                return quantity;
            }

            /**
             * Returns "" instead of null, so callers can show or compare it without a null check.
             * The other price getters can still return null.
             */
            public String getNonMemberNearestPrice() {
                return nonMemberNearestPrice == null ? "" : nonMemberNearestPrice;
            }

            public String getPackSize() {
                return packSize;
            }

            public List<String> getLesserMrps() {
                return lesserMrps;
            }

            public int getAvailableInventory() {
                return availableInventory;
            }

            public String getImage() {
                return image;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public String getStoreCode() {
                return storeCode;
            }

            public int getDeliveryTypeId() {
                return deliveryTypeId;
            }
        }

    }

    /**
     * Details of a changed order: order id, payment mode, totals as doubles and a title with a
     * message. deliveryCharges stays a string even though the totals are doubles.
     */
    @Validated(factory = CartRaveValidatorFactory.class)
    public static class ModifiedOrder {
        private String paymentMode;
        private double otherSavings;
        private double newGrandTotal;
        private String deliveryCharges;
        private int orderId;
        private String msg;
        private String title;

        public String getDeliveryCharges() {
            return deliveryCharges;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public int getOrderId() {
            return orderId;
        }

        public double getOtherSavings() {
            return otherSavings;
        }

        public double getNewGrandTotal() {
            return newGrandTotal;
        }

        public String getTitle() {
            return title;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * Shipping charge tier: the charges and the remaining amount as strings, plus a next flag.
     */
    @Validated(factory = CartRaveValidatorFactory.class)
    public static class ShippingTier {
        private String charges;
        private boolean next;
        private String remainingAmount;

        public boolean isNext() {
            return next;
        }

        public String getRemainingAmount() {
            return remainingAmount;
        }

        public String getCharges() {
            return charges;
        }
    }

    /**
     * Cart summary with totals, counts, flags and nested parts. Its boolean getters keep the is
     * prefix inside the name, as in getIsCartUpdated, rather than following the isX form.
     */
    @Validated(factory = CartRaveValidatorFactory.class)
    public static class ResponseData {
        /**
         * Maps a string key to one MultipleShipmentData, which holds the skus and slot times of a
         * shipment. It is null when nothing was written.
         */
        private Map<String, MultipleShipmentData> multipleShipmentData;
        private String loyaltyDiscount;
        private String discountAmount;
        private String finalCartPrice;
        private String totalShippingCharge;
        private String totalCartPrice;
        private String undiscountedtotal;
        private String homeDeliveryShippingCharge;
        private String mcouponCode;
        private int cartItemCount;
        private int cartQuantityCount;
        private boolean isCartUpdated;
        /**
         * An int here, whereas CartCountSchema.ResponseData holds customerId as a String.
         */
        private int customerId;
        private String storeCode;
        private String cartType;
        private ShipmentType shipmentType;
        private ModifiedOrder modifiedOrder;
        private boolean isOrderModifiable;
        private boolean isMemberSkuInCart;
        /**
         * Null when absent, so getShippingTier callers must check before reading charges.
         */
        private ShippingTier shippingTier;
        private String loyaltyBalance;

        public ModifiedOrder getModifiedOrder() {
            return modifiedOrder;
        }

        public String getUndiscountedtotal() {
            return undiscountedtotal;
        }

        public int getCustomerId() {
            return customerId;
        }

        public String getCartType() {
            return cartType;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public String getFinalCartPrice() {
            return finalCartPrice;
        }

        public String getLoyaltyDiscount() {
            return loyaltyDiscount;
        }

        public int getCartItemCount() {
            return cartItemCount;
        }

        public int getCartQuantityCount() {
            return cartQuantityCount;
        }

        public boolean getIsMemberSkuInCart() {
            return isMemberSkuInCart;
        }

        public String getTotalShippingCharge() {
            return totalShippingCharge;
        }

        public String getHomeDeliveryShippingCharge() {
            return homeDeliveryShippingCharge;
        }

        public String getTotalCartPrice() {
            return totalCartPrice;
        }

        public boolean getIsCartUpdated() {
            return isCartUpdated;
        }

        public ShippingTier getShippingTier() {
            return shippingTier;
        }

        public Map<String, MultipleShipmentData> getMultipleShipmentData() {
            return multipleShipmentData;
        }

        public ShipmentType getShipmentType() {
            return shipmentType;
        }

        public String getLoyaltyBalance() {
            return loyaltyBalance;
        }

        public String getMcouponCode() {
            return mcouponCode;
        }

        /**
         * False unless the parser set it, since a boolean field defaults to false.
         */
        public boolean getIsOrderModifiable() {
            return isOrderModifiable;
        }
    }
}
