/*
 * Holds the similar-products group of a DataItem, products plus noData strings, matching
 * Interested field for field so both are read the same way.
 */
package future.feature.productdetail.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class Similar {
    private List<String> noData;

    private List<ProductsItem> products;

    public List<String> getNoData(){
        return noData;
    }

    public List<ProductsItem> getProducts(){
        return products;
    }

}
