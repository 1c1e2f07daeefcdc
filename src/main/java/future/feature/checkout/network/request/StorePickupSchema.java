/*
 * Request body that wraps a list of ChangeDelivery entries with a fixed store type string that has
 * no setter.
 */
package future.feature.checkout.network.request;

import java.util.List;

public class StorePickupSchema {

    private final String storeType = "easyday";
    private List<ChangeDelivery> changeDelivery;

    public List<ChangeDelivery> getChangeDelivery() {
        return changeDelivery;
    }

    public void setChangeDelivery(List<ChangeDelivery> changeDelivery) {
        this.changeDelivery = changeDelivery;
    }

    public String getStoreType() {
        return storeType;
    }
}
