/*
 * Immutable request body: the no-argument constructor fixes both values, so every instance
 * serializes the same, and no setters exist to change them afterward.
 */
package future.feature.accounts.orderdetails.network.request;

public class OrderCancelReasonRequest {
    private final String source;
    private final String platform;

    public OrderCancelReasonRequest() {
        this.source = "Member App";
        this.platform = "";
    }

    public String getSource() {
        return source;
    }

    public String getPlatform() {
        return platform;
    }

}
