/*
 * Cart summary decoded by Moshi: customer and store ids, timestamps, totals as strings, counts,
 * flags and the list of CartDatum lines. Boxed types leave any absent key as null, so unboxing
 * needs a check first. Fields and getters match CartDetailScheme.ResponseData one for one.
 */
package future.feature.scan.network.model.cartresponse;

import java.util.List;

public class ResponseData {

    private Integer customerId;
    private String storeCode;
    private String cartType;
    private String updatedAt;
    /**
     * Starts as null and stays null when the response has no cartData key, so getCartData can
     * return null rather than an empty list.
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
     * Typed as Object, so Moshi fills it with whatever JSON value arrives, such as a string,
     * number, map or list.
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
