/*
 * Read-only model of the cart returned after an add-to-cart call. It holds totals, discounts,
 * counts, store code and timestamps, the per-line CartDataItem list, and shipment charge and
 * shipment data objects that each wrap a jsonMember. Fields are never assigned inside the class,
 * so they keep null, 0 or false unless a reflection-based JSON binder fills them. The getters
 * return them unchanged.
 */
package future.feature.scan.network.model.addtocartresponse;

import java.util.List;

public class ResponseData{

	private String totalShippingCharge;

	/**
	 * Money totals stay as strings exactly as received, so summing or comparing them needs parsing
	 * by the caller.
	 */
	private String totalCartPrice;

	private String discountAmount;

	private MultipleShipmentCharge multipleShipmentCharge;

	private MultipleShipmentData multipleShipmentData;

	/**
	 * The getters read isIsCartUpdated and isIsMemberSkuInCart because they add an "is" prefix to
	 * field names that already start with it. A missing key leaves these fields false.
	 */
	private boolean isCartUpdated;

	private boolean isMemberSkuInCart;

	private String createdAt;

	private String loyaltyDiscount;

	private int cartQuantityCount;

	private List<CartDataItem> cartData;

	private String finalCartPrice;

	private int customerId;

	private String cartType;

	private int cartItemCount;

	/**
	 * Typed as Object, so its runtime type depends on what the JSON parser produces for this key,
	 * and it may be null.
	 */
	private Object membershipType;

	private String storeCode;

	private String updatedAt;

	public String getTotalShippingCharge(){
		return totalShippingCharge;
	}

	public String getTotalCartPrice(){
		return totalCartPrice;
	}

	public String getDiscountAmount(){
		return discountAmount;
	}

	public MultipleShipmentCharge getMultipleShipmentCharge(){
		return multipleShipmentCharge;
	}

	public MultipleShipmentData getMultipleShipmentData(){
		return multipleShipmentData;
	}

	public boolean isIsCartUpdated(){
		return isCartUpdated;
	}

	public boolean isIsMemberSkuInCart(){
		return isMemberSkuInCart;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public String getLoyaltyDiscount(){
		return loyaltyDiscount;
	}

	public int getCartQuantityCount(){
		return cartQuantityCount;
	}

	/**
	 * The list itself is returned, not a copy, and it is null when the response carried no cart
	 * data.
	 */
	public List<CartDataItem> getCartData(){
		return cartData;
	}

	public String getFinalCartPrice(){
		return finalCartPrice;
	}

	public int getCustomerId(){
		return customerId;
	}

	public String getCartType(){
		return cartType;
	}

	public int getCartItemCount(){
		return cartItemCount;
	}

	public Object getMembershipType(){
		return membershipType;
	}

	public String getStoreCode(){
		return storeCode;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	@Override
 	public String toString(){
		return 
			"FuturePayWalletTransactionResponse{" + 
			"totalShippingCharge = '" + totalShippingCharge + '\'' + 
			",totalCartPrice = '" + totalCartPrice + '\'' + 
			",discountAmount = '" + discountAmount + '\'' + 
			",multipleShipmentCharge = '" + multipleShipmentCharge + '\'' + 
			",multipleShipmentData = '" + multipleShipmentData + '\'' + 
			",isCartUpdated = '" + isCartUpdated + '\'' + 
			",isMemberSkuInCart = '" + isMemberSkuInCart + '\'' + 
			",createdAt = '" + createdAt + '\'' + 
			",loyaltyDiscount = '" + loyaltyDiscount + '\'' + 
			",cartQuantityCount = '" + cartQuantityCount + '\'' + 
			",cartData = '" + cartData + '\'' + 
			",finalCartPrice = '" + finalCartPrice + '\'' + 
			",customerId = '" + customerId + '\'' + 
			",cartType = '" + cartType + '\'' + 
			",cartItemCount = '" + cartItemCount + '\'' + 
			",membership_type = '" + membershipType + '\'' + 
			",storeCode = '" + storeCode + '\'' + 
			",updatedAt = '" + updatedAt + '\'' + 
			"}";
		}
}
