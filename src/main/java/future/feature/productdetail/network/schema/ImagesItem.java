/*
 * Wraps a single image url string; ProductsItem lists these, and url is null if the key is absent.
 */
package future.feature.productdetail.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class ImagesItem {

    private String url;

    public String getUrl(){
        return url;
    }
}
