/*
 * Mutable request body for cancelling an order. A caller fills in the reason and order number
 * through setters before sending. The source starts with a default value that setSource may
 * replace.
 */
package future.feature.accounts.orderdetails.network.request;

public class OrderCancelRequest {
    private String reason;
    private String source = "AndroidApp";
    /**
     * Stays 0, and reason stays null, if the matching setter is never called before the object is
     * sent.
     */
    private long orderNumber;

    public OrderCancelRequest() {
    }

    public void setReason(String reason) {
        this.reason = reason;
    }


    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getReason() {
        return reason;
    }

    public long getOrderNumber() {
        return orderNumber;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
