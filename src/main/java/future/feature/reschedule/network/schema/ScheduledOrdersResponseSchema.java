/*
 * Wraps the scheduled-orders reply: a list of ScheduledOrderSchema plus a message. Both are
 * returned exactly as they are stored, null when unset.
 */
package future.feature.reschedule.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class ScheduledOrdersResponseSchema {

    private List<ScheduledOrderSchema> orders;

    private String responseMessage;

    public List<ScheduledOrderSchema> getOrders() {
        return orders;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
