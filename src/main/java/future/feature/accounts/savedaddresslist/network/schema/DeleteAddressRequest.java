/*
 * Request body for deleting a saved address. It carries a fixed store type plus customer and
 * address ids, which stay 0 unless the two-argument constructor sets them.
 */
package future.feature.accounts.savedaddresslist.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class DeleteAddressRequest {

    public DeleteAddressRequest(int customerId, int addressId) {
        this.customerId = customerId;
        this.addressId = addressId;
    }

    public DeleteAddressRequest() {

    }

    String storeType = "easyday";
    int customerId = 0;
    int addressId = 0;
}
