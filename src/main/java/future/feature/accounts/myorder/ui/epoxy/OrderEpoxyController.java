/*
 * Turns an OrderEpoxyItems object into Epoxy models. When both order lists are null or empty it
 * adds a single empty-state model; otherwise it adds a titled section of current orders followed
 * by a titled section of past orders. setData must be called before a build runs, because
 * buildModels reads items without a null check. Row clicks go to the OrderItemClickListener passed
 * to the constructor, carrying the order number.
 */
package future.feature.accounts.myorder.ui.epoxy;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.EpoxyController;

import future.feature.accounts.myorder.network.uimodel.Order;
import future.feature.accounts.myorder.network.uimodel.OrderEpoxyItems;

import java.util.List;

public class OrderEpoxyController extends EpoxyController {

    private static final String ORDER_HEADER = "orderHeader";
    /**
     * Epoxy creates this model, not this class, and it is added only when both lists are empty.
     */
    @AutoModel OrderNoItemModel orderNoItem;

    private final OrderItemClickListener orderItemClickListener;
    private OrderEpoxyItems items;

    public OrderEpoxyController(OrderItemClickListener orderItemClickListener) {
        this.orderItemClickListener = orderItemClickListener;
    }

    public void setData(OrderEpoxyItems data) {
        this.items = data;
    }


    @Override
    protected void buildModels() {

        // The empty state is used only when both lists are null or empty; if either list has an
        // entry, the empty state is left out.
        if (isEmpty(items.currentOrders) && isEmpty(items.pastOrders)) {
            orderNoItem.addTo(this);
        } else {
            populateCurrentOrders();
            populatePastOrders();
        }
    }

    private void populateCurrentOrders() {
        if (items.currentOrders == null || items.currentOrders.isEmpty()) {
            return;
        }

        // The header id here is orderHeaderCurrent, and each row uses its orderId as id, so ids
        // must differ across both sections within one build.
        addOrdersHeader(items.currentOrders, items.currentOrderHeader);
        for (int i = 0; i < items.currentOrders.size(); i++) {
            Order order = items.currentOrders.get(i);
            // The row is keyed by orderId, but the click reports orderNumber; the lambda captures
            // the order from this iteration.
            new OrderItemModel()
                    .setIdText(order.orderId())
                    .order(order)
                    .clickListener(v -> orderItemClickListener.onCurrentOrderClick(order.orderNumber()))
                    .addTo(this);
        }
    }

    private void populatePastOrders() {
        if (items.pastOrders == null || items.pastOrders.isEmpty()) {
            return;
        }

        addOrdersHeader(items.pastOrders, items.pastOrderHeader);
        for (int i = 0; i < items.pastOrders.size(); i++) {
            Order order = items.pastOrders.get(i);
            new OrderItemModel()
                    .setIdText(order.orderId())
                    .order(order)
                    .clickListener(v -> orderItemClickListener.onPastOrderClick(order.orderNumber()))
                    .addTo(this);
        }
    }


    private void addOrdersHeader(List<Order> orders, String header) {
        // A null header means the section gets no title row, but its orders are still added.
        if (orders == null || header == null) {
            return;
        }
        // The suffix is chosen by reference identity with items.pastOrders: the past list gives
        // orderHeaderPast, and any other list gives orderHeaderCurrent.
        new OrderHeaderModel()
                .setIdText(ORDER_HEADER + (orders == items.pastOrders ? "Past" : "Current"))
                .text(header)
                .addTo(this);
    }

    private static final boolean isEmpty(List list) {
        return (list == null || list.isEmpty());
    }
}
