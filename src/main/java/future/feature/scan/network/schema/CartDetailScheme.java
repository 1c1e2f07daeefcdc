/*
 * Cart detail response: a code, a message and a nested ResponseData whose fields and getters match
 * the cartresponse ResponseData, CartDatum lines included. The class is marked for validation
 * through RaveValidatorFactory. Every numeric and flag field is boxed, so any absent key reads
 * back as null. Code reading the response code, counts or flags must check for null before
 * unboxing them.
 */
package future.feature.scan.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.scan.network.model.cartresponse.CartDatum;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class CartDetailScheme {
    private ResponseData responseData;

    private String responseMessage;

    /**
     * Boxed, unlike the int codes in the other schemes, so a missing code is null rather than 0.
     */
    private Integer responseCode;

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
     * Static, so a decoder can build it without an enclosing CartDetailScheme instance.
     */
    public static class ResponseData {
        private Integer customerId;
        private String storeCode;
        private String cartType;
        private String updatedAt;
        /**
         * Starts as null, so an absent cartData key leaves getCartData returning null, not an
         * empty list.
         */
        private List<CartDatum> cartData = null;
        private String createdAt;
        private String discountAmount;
        private String finalCartPrice;
        private String loyaltyDiscount;
        private Integer cartItemCount;
        private Integer cartQuantityCount;
        private Boolean isMemberSkuInCart;
        /**
         * Object-typed, so whatever JSON value arrives is kept in its decoded generic form.
         */
        private Object membershipType;
        private String totalShippingCharge;
        private String totalCartPrice;
        private Boolean isCartUpdated;

        public Integer getCustomerId() {
            return customerId;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public String getCartType() {
            return cartType;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public List<CartDatum> getCartData() {
            return cartData;
        }

        public String getCreatedAt() {
            return createdAt;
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

        public Integer getCartItemCount() {
            return cartItemCount;
        }

        public Integer getCartQuantityCount() {
            return cartQuantityCount;
        }

        public Boolean getIsMemberSkuInCart() {
            return isMemberSkuInCart;
        }

        public Object getMembershipType() {
            return membershipType;
        }

        public String getTotalShippingCharge() {
            return totalShippingCharge;
        }

        public String getTotalCartPrice() {
            return totalCartPrice;
        }

        public Boolean getIsCartUpdated() {
            return isCartUpdated;
        }
    }
}
