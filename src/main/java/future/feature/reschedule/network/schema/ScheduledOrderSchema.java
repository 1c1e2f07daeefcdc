/*
 * Holds one shipment's fields as raw strings and flags, plus its timeline as a list of
 * OrderStateSchema. No dates are parsed here; getters return the stored values as they are. The
 * Validated annotation hands checks to RaveValidatorFactory.
 */
package future.feature.reschedule.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

/**
 * One shipment of the order timeline; orderDate and deliverySlot are dd-MM-yyyy.
 */
@Validated(factory = RaveValidatorFactory.class)
public class ScheduledOrderSchema {

    private String shippingId;
    private String orderDate;
    private String orderNr;
    private String title;
    /**
     * shippingType and shipmentType are separate fields, as are shippingId and shipmentId. This
     * class does not relate them.
     */
    private String shippingType;
    private String deliverySlot;
    private String currentState;
    private String shipmentType;
    private String shipmentId;
    /**
     * Null when unset. getStates returns this same list, not a copy.
     */
    private List<OrderStateSchema> states;
    private String shipmentFormat;
    /**
     * Boolean fields default to false when not set. A missing flag therefore reads as not home
     * delivery, not reschedulable and not in store.
     */
    private boolean isHomeDelivery;
    private boolean isReschedulable;
    private boolean isInStore;

    public String getShippingId() {
        return shippingId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderNr() {
        return orderNr;
    }

    public String getTitle() {
        return title;
    }

    public String getShippingType() {
        return shippingType;
    }

    public String getDeliverySlot() {
        return deliverySlot;
    }

    public String getCurrentState() {
        return currentState;
    }

    public String getShipmentType() {
        return shipmentType;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public List<OrderStateSchema> getStates() {
        return states;
    }

    public String getShipmentFormat() {
        return shipmentFormat;
    }

    public boolean isHomeDelivery() {
        return isHomeDelivery;
    }

    public boolean isReschedulable() {
        return isReschedulable;
    }

    public boolean isInStore() {
        return isInStore;
    }
}
