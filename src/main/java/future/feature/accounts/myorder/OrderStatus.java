/*
 * Lists the order status texts with a case-insensitive lookup from text to constant.
 */
package future.feature.accounts.myorder;

public enum OrderStatus {

    exportable("exportable"),
    /**
     * Shares the text "Placed" with orderPlaced; fromString returns placed for it because values()
     * follows declaration order.
     */
    placed("Placed"),
    confirmed("Confirmed"),
    canceled("Canceled"),
    transit("In Transit"),
    delivered("Delivered"),
    orderPlaced("Placed"),
    refunded("Refunded"),
    contact_customer_service("Contact Customer Service"),
    awaiting_payment("Awaiting Payment"),
    awaiting_dispatch("Awaiting Dispatch"),
    payment_pending("Payment Pending"),
    exported("exported"),
    returned("returned"),
    shipped("shipped"),
    return_initiated("Return Initiated"),
    refund_initiated("Refund Initiated");

    private final String status;

    OrderStatus(String status) {
        this.status = status;
    }

    public String getText() {
        return status;
    }

    // Falls back to confirmed when no status text matches.
    public static OrderStatus fromString(String string) {

        // A null argument matches nothing, since equalsIgnoreCase returns false for null, so it
        // also ends in the fallback.
        for (OrderStatus val : OrderStatus.values()) {
            if (val.status.equalsIgnoreCase(string))
                return val;
        }

        return OrderStatus.confirmed;
    }
}
