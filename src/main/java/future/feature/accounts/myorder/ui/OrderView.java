/*
 * Contract between the order-list screen and whatever drives it: the screen shows progress, orders
 * or messages, and reports back presses and order taps to registered listeners.
 */
package future.feature.accounts.myorder.ui;

import future.commons.factory.ListenerRegistry;
import future.feature.accounts.myorder.network.uimodel.OrderEpoxyItems;

public interface OrderView extends ListenerRegistry<OrderView.OrderViewListener> {

    void showProgress();

    void hideProgress();

    void showOrders(OrderEpoxyItems data);

    void showMessage(String message, int message_type);

    interface OrderViewListener {
        void onBackClick();

        void onOrderClick(String orderId);
    }
}
