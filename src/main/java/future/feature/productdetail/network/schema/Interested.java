/*
 * Holds one recommendation group, products to show plus a noData list of strings, with the same
 * fields as Similar so both are read alike.
 */
package future.feature.productdetail.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class Interested {

    private List<String> noData;

    private List<ProductsItem> products;

    public List<String> getNoData(){
        return noData;
    }

    public List<ProductsItem> getProducts(){
        return products;
    }
}
