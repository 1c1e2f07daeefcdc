/*
 * Envelope for recommendation responses with a message, a code and a ResponseData payload. It has
 * no @Json annotations, so JSON keys bind by the field names as written.
 */
package future.feature.productdetail.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class RecommendedProductSchema {

    private String responseMessage;

    private ResponseData responseData;

    /**
     * A primitive, so a missing code reads as 0.
     */
    private int responseCode;

    public ResponseData getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

}
