/*
 * Callback contract that receives a list of refund items and reports retry and done events to
 * whoever implements it.
 */
package future.feature.accounts.orderdetails.ui.epoxy.refunds;

import future.feature.accounts.orderdetails.network.model.RefundItemModel;

import java.util.List;

public interface RefundItemsListener {

    void setRefundItems(List<RefundItemModel> refundItems);

    void onRefundItemsRetry();

    void onRefundItemsDone();
}
