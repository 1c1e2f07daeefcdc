/*
 * Request body pairing a String customer id with a list of RecentSkuItem entries.
 */
package future.feature.productdetail.network.request;

import java.util.List;

public class SaveViewedRequest {

    private String customerId;

    /**
     * The setter keeps the caller's list reference, so later changes to that list show up in this
     * request.
     */
    private List<RecentSkuItem> recentSku;

    public List<RecentSkuItem> getRecentSku() {
        return recentSku;
    }

    public void setRecentSku(List<RecentSkuItem> recentSku) {
        this.recentSku = recentSku;
    }


    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

}
