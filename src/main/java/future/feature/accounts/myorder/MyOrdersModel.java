/*
 * Fetches a page of orders for a customer, turns the response into display orders and notifies the
 * registered listeners. Each response entry goes to a current or a past list according to its raw
 * status text. It is turned into an immutable Order, and both lists are packed into an
 * OrderEpoxyItems. A failure passes on the server message, or null when there is none.
 */
package future.feature.accounts.myorder;

import android.text.TextUtils;
import android.util.Pair;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.accounts.myorder.network.schema.OrdersSchema;
import future.feature.accounts.myorder.network.uimodel.Order;
import future.feature.accounts.myorder.network.uimodel.OrderEpoxyItems;
import future.feature.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MyOrdersModel extends BaseInteractor<MyOrdersModel.MyOrdersListener> {

    private final CallQueue callQueue;
    private final ConfigApi configApi;

    public MyOrdersModel(ConfigApi configApi, CallQueue callQueue) {
        this.configApi = configApi;
        this.callQueue = callQueue;
    }

    void fetchOrders(String customerId, int page, int size) {
        // The string tag identifies this call in the call queue; cancelRequests cancels by the
        // same string, so the two must match exactly.
        configApi.fetchMyOrders(customerId, page, size).enqueue("api/v1/customer/{customerId}/easyday/orders/{pageNumber}/{limit}", new CallbackX() {
            @Override
            public void onResponse(Object object) {
                // The response object is cast straight to the schema type this API call produces.
                handleSuccess((OrdersSchema) object);
            }

            @Override
            public void onFailure(Object error, Throwable throwable) {
                handleFailure((HttpError) error, throwable);
            }

            public void handleSuccess(OrdersSchema ordersSchema) {
                notifyOrders(ordersSchema);
            }

            public void handleFailure(HttpError error, Throwable throwable) {
                // Null is sent when either the error or its message is absent, and the controller
                // substitutes its own text for null.
                if (error != null && error.responseMessage != null) {
                    notifyError(error.responseMessage);
                } else
                    notifyError(null);
            }
        });

    }

    private void notifyError(String responseMessage) {
        for (MyOrdersListener listener : getListeners()) {
            listener.onOrdersFailed(responseMessage);
        }
    }

    private void notifyOrders(OrdersSchema ordersSchema) {
        // buildItems runs once per listener, so each listener receives its own OrderEpoxyItems.
        for (MyOrdersListener listener : getListeners())
            listener.onOrdersLoaded(buildItems(ordersSchema));
    }


    private OrderEpoxyItems buildItems(OrdersSchema ordersSchema) {
        OrderEpoxyItems items = new OrderEpoxyItems();
        Pair<List<Order>, List<Order>> orderLists = splitOrders(ordersSchema);
        // An empty list leaves the field null instead of empty; three delivered orders and no
        // active ones give pastOrders of size 3 and currentOrders null. Only the two lists are set
        // here.
        if (orderLists.second != null && orderLists.second.size() > 0)
            items.pastOrders = orderLists.second;
        if (orderLists.first != null && orderLists.first.size() > 0)
            items.currentOrders = orderLists.first;
        return items;
    }

    private Pair<List<Order>, List<Order>> splitOrders(OrdersSchema ordersSchema) {
        List<Order> currentOrders = new ArrayList<>();
        List<Order> paastOrders = new ArrayList<>();
        OrdersSchema.ResponseData responseData = ordersSchema.getResponseData();
        // A null orders array yields two empty lists and therefore an OrderEpoxyItems with both
        // lists null.
        if (responseData.getOrders() != null) {
            for (OrdersSchema.Orders orders : responseData.getOrders()) {
                classifyOrder(currentOrders, paastOrders, orders);
            }
        }
        // first holds the current orders and second the past ones, and buildItems reads them in
        // that order.
        return new Pair<>(currentOrders, paastOrders);
    }

    // Active statuses go to the current orders, everything else (including no status) to the past orders.
    private void classifyOrder(List<Order> currentOrders, List<Order> paastOrders,
                               OrdersSchema.Orders orders) {
        String statusText = orders.getOrderStatus();

        // Matching ignores case, so "in transit" matches "In Transit" and goes to current, while
        // "Delivered" goes to past. orderPlaced's text is "Placed", so placed orders count as
        // current.
        if (!TextUtils.isEmpty(statusText) && (statusText.equalsIgnoreCase(OrderStatus.confirmed.getText()) ||
                statusText.equalsIgnoreCase(OrderStatus.exportable.getText()) ||
                statusText.equalsIgnoreCase(OrderStatus.exported.getText()) ||
                statusText.equalsIgnoreCase(OrderStatus.transit.getText()) ||
                statusText.equalsIgnoreCase(OrderStatus.orderPlaced.getText()) ||
                statusText.equalsIgnoreCase(OrderStatus.awaiting_dispatch.getText()) ||
                statusText.equalsIgnoreCase(OrderStatus.awaiting_payment.getText()) ||
                statusText.equalsIgnoreCase(OrderStatus.payment_pending.getText()))
                ) {
            currentOrders.add(toOrder(orders));
        } else {
            paastOrders.add(toOrder(orders));
        }

    }

    private Order toOrder(OrdersSchema.Orders orders) {
        // The display status name is stored, not the raw status used for classifying. A null in
        // any field passed here makes the builder throw NullPointerException.
        return Order.build()
                .orderId(orders.getorderId())
                .orderNumber(orders.getOrderNumber())
                .orderStatus(orders.getOrderStatusName())
                .orderDate(AppUtils.formatDateTime(orders.getOrderDate()))
                .orderAmount(orders.getOrderAmount())
                .build();
    }

    public void cancelRequests() {
        callQueue.cancel("api/v1/customer/{customerId}/easyday/orders/{pageNumber}/{limit}");
    }

    public interface MyOrdersListener {

        void onOrdersLoaded(OrderEpoxyItems orderEpoxyItems);

        void onOrdersFailed(String message);
    }
}
