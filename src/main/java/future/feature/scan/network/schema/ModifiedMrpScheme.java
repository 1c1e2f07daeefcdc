/*
 * Modified MRP response: a code, a message and a nested list of CartDataItem, each pairing a SKU
 * with its lesser MRPs. The class is marked for validation through RaveValidatorFactory.
 */
package future.feature.scan.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.scan.network.model.modifymrp.CartDataItem;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class ModifiedMrpScheme {

	private ResponseData responseData;

	private String responseMessage;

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

	public static class ResponseData{

		/**
		 * Names the key explicitly even though it equals the field name, which pins the wire key
		 * if the field is renamed.
		 */
		@Json(name = "cartData")
		private List<CartDataItem> cartData;

		public List<CartDataItem> getCartData(){
			return cartData;
		}
	}
}
