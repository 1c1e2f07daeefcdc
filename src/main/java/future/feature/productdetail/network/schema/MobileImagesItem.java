/*
 * Wraps one mobileUrl string listed by ProductsItem; ProductDetail uses the product feature's own
 * MobileImagesItem instead.
 */
package future.feature.productdetail.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class MobileImagesItem {

    private String mobileUrl;

    public String getMobileUrl(){
        return mobileUrl;
    }

}
