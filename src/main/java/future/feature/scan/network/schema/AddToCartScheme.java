/*
 * Add-to-cart response: a response code and message wrap a nested ResponseData that holds cart
 * totals, counts, flags, CartDataItem lines and the shipment data and charge objects. The class is
 * marked for validation through RaveValidatorFactory. Fields are filled from JSON and exposed only
 * through getters.
 */
package future.feature.scan.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.scan.network.model.addtocartresponse.CartDataItem;
import future.feature.scan.network.model.addtocartresponse.MultipleShipmentCharge;
import future.feature.scan.network.model.addtocartresponse.MultipleShipmentData;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class AddToCartScheme {

	private ResponseData responseData;

	private String responseMessage;

	/**
	 * Primitive int, so a missing responseCode reads as 0 rather than null.
	 */
	private int responseCode;

	public ResponseData getResponseData(){
		return responseData;
	}

	public String getResponseMessage(){
		return responseMessage;
	}

	public int getResponseCode(){
		return responseCode;
	}

	/**
	 * Static nested type filled from the responseData object, so it can be built without an
	 * enclosing AddToCartScheme instance.
	 */
	public static class ResponseData{

		private int customerId;

		private String storeCode;

		private String cartType;

		private String updatedAt;

		private String discountAmount;

		private MultipleShipmentData multipleShipmentData;

		private MultipleShipmentCharge multipleShipmentCharge;

		private List<CartDataItem> cartData;

		private String createdAt;

		private String finalCartPrice;

		private String loyaltyDiscount;

		/**
		 * Counts and flags here are primitives, unlike the boxed ones in
		 * CartDetailScheme.ResponseData, so absent keys give 0 or false instead of null.
		 */
		private int cartItemCount;

		private int cartQuantityCount;

		private boolean isMemberSkuInCart;

		private Object membershipType;

		private String totalShippingCharge;

		private String totalCartPrice;

		private boolean isCartUpdated;

		public String getTotalShippingCharge(){
			return totalShippingCharge;
		}

		public String getTotalCartPrice(){
			return totalCartPrice;
		}

		public String getDiscountAmount() {
			return discountAmount;
		}

		public MultipleShipmentCharge getMultipleShipmentCharge(){
			return multipleShipmentCharge;
		}

		public MultipleShipmentData getMultipleShipmentData(){
			return multipleShipmentData;
		}

		/**
		 * Returns the primitive isCartUpdated flag, which is false when the key is absent.
		 */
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
	}
}
