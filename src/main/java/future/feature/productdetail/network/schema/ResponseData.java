/*
 * Holds a list of DataItem entries and a request id. getData returns the field itself, so callers
 * share that list.
 */
package future.feature.productdetail.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class ResponseData {

    private List<DataItem> data;

    private String requestId;

    public List<DataItem> getData() {
        return data;
    }

    public String getRequestId() {
        return requestId;
    }
}
