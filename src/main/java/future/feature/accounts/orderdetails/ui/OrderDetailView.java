/*
 * Contract between the order detail logic and its screen: progress and message display, rendering
 * a loaded order, and setting the source type and refund item listener that are read when the
 * order is rendered. Registered OrderDetailListeners receive back navigation.
 */
package future.feature.accounts.orderdetails.ui;

import future.commons.factory.ListenerRegistry;
import future.feature.accounts.orderdetails.SourceType;
import future.feature.accounts.orderdetails.network.model.OrderDetail;
import future.feature.accounts.orderdetails.ui.epoxy.refunds.RefundItemsListener;

public interface OrderDetailView extends ListenerRegistry<OrderDetailView.OrderDetailListener> {

    void showToast(String error);

    void showProgress();

    void hideProgress();

    void showOrderDetail(OrderDetail response);

    void setSourceType(SourceType sourceType);

    void setEpoxyListener(RefundItemsListener epoxyListener);

    void showMessage(String message, int type);

    void showQuantityUnavailable();

    interface OrderDetailListener {
        void onBack();
    }
}
