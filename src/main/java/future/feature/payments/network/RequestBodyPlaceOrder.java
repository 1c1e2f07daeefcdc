/*
 * Mutable request body filled through setters before it is serialised for the call. Every field is
 * text except the cash-on-delivery switch and the numeric order id.
 */
package future.feature.payments.network;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * Body of the place-order and order-merge calls.
 */
@Validated(factory = RaveValidatorFactory.class)
public class RequestBodyPlaceOrder {

    private String platform;
    private String paymentGateway;
    private String paymentMethod;
    /**
     * Sent as text, not as a boolean like convertToCod.
     */
    private String selfCheckout;
    private String customerId;
    private String employeeId;
    /**
     * Settable only, with no getter; it goes out as false unless set.
     */
    private boolean convertToCod;
    /**
     * Stays zero when never set, so a body built without setOrderId sends order id zero.
     */
    private int orderId;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getSelfCheckout() {
        return selfCheckout;
    }

    public void setSelfCheckout(String selfCheckout) {
        this.selfCheckout = selfCheckout;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setConvertToCod(boolean convertToCod) {
        this.convertToCod = convertToCod;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
