/*
 * Scan configuration response: a code, a message and a nested ResponseData with two scan-and-go
 * cart limits. The class is marked for validation through RaveValidatorFactory, and values are
 * read only through getters.
 */
package future.feature.scan.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class ScanConfigScheme {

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
		 * Primitive ints, so an absent limit reads as 0 and cannot be told apart from an explicit
		 * 0 sent by the server.
		 */
		private int maxSkuInScanAndGoCart;

		private int maxSkuQuantityInScanAndGoCart;

		public int getMaxSkuQuantityInScanAndGoCart(){
			return maxSkuQuantityInScanAndGoCart;
		}

		public int getMaxSkuInScanAndGoCart(){
			return maxSkuInScanAndGoCart;
		}
	}
}
