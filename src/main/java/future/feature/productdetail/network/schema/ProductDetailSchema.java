/*
 * Envelope for a product detail response: a message, a numeric code and the ProductDetail payload,
 * each bound through a Moshi @Json name identical to its field name.
 */
package future.feature.productdetail.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.productdetail.network.model.ProductDetail;

@Validated(factory = RaveValidatorFactory.class)
public class ProductDetailSchema {

    @Json(name = "responseMessage")
    private String responseMessage;

    /**
     * A primitive, so an absent code reads as 0 rather than null.
     */
    @Json(name = "responseCode")
    private int responseCode;

    @Json(name = "responseData")
    private ProductDetail responseData;

    public String getResponseMessage(){
        return responseMessage;
    }

    public int getResponseCode(){
        return responseCode;
    }

    public ProductDetail getResponseData(){
        return responseData;
    }
}
