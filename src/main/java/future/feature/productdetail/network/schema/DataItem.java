/*
 * Groups two product lists, interested and similar, whose types share one shape of products plus
 * noData strings; either may be null when its key is absent.
 */
package future.feature.productdetail.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class DataItem {

    private Interested interested;

    private Similar similar;

    public Similar getSimilar(){
        return similar;
    }

    public Interested getInterested(){
        return interested;
    }
}
