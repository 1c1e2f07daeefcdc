/*
 * Holds the future-pay answer's message and data; the annotation lets the validator from
 * RaveValidatorFactory check it.
 */
package future.feature.scan.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.scan.network.model.futurepayresponse.ResponseData;

@Validated(factory = RaveValidatorFactory.class)
public class FuturePayScheme {

	private ResponseData responseData;

	private String responseMessage;

	public ResponseData getResponseData(){
		return responseData;
	}

	public String getResponseMessage(){
		return responseMessage;
	}
}
