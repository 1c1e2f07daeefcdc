/*
 * Holds the JSON list of strings found under the key "Doorstep Delivery", exposed as
 * standardDelivery through a plain setter and getter that store and return the list as given.
 */
package future.feature.checkout.network.model;

import com.squareup.moshi.Json;

import java.util.List;

public class ChangedDeliverySlots {

    /**
     * Moshi reads this field from the key with the space in it, so renaming the field does not
     * change which key is read.
     */
    @Json(name = "Doorstep Delivery")
    private List<String> standardDelivery;

    public void setStandardDelivery(final List<String> standardDelivery) {
        this.standardDelivery = standardDelivery;
    }

    public List<String> getStandardDelivery() {
        return standardDelivery;
    }

    @Override
    public String toString() {
        return
                "ChangedDeliverySlots{" +
                        "standardDelivery = '" + standardDelivery + '\'' +
                        "}";
    }
}
