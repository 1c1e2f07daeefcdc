/*
 * Turns one OrderDetail, handed in through setData, into the ordered list of Epoxy rows on the
 * order details screen. buildModels adds nothing until an order is set. For each non-empty
 * shipment type, express then standard, it adds an items summary, a tracking timeline and a
 * divider. It then adds the address, order details, an optional refund section, an item-count
 * header, the delivered item rows, the cancelled item rows and the footer. getItemTabs must run
 * before the header and the item rows, because it fills the two lists they read.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import androidx.fragment.app.FragmentManager;

import com.airbnb.epoxy.EpoxyController;

import future.feature.accounts.orderdetails.OrderDetailsAnalytics;
import future.feature.accounts.orderdetails.SourceType;
import future.feature.accounts.orderdetails.network.model.OrderDetail;
import future.feature.accounts.orderdetails.network.model.OrderTimelineModel;
import future.feature.accounts.orderdetails.ui.epoxy.refunds.RefundItemsListener;
import future.feature.cart.network.model.CartItem;
import future.feature.cart.network.model.CartShipmentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class OrderDetailEpoxyController extends EpoxyController {

    /**
     * These fields are only read by buildModels, and setData assigns them without requesting a
     * model build.
     */
    private OrderDetail orderDetail;
    private boolean isHomeDelivery;
    private SourceType source;
    private RefundItemsListener footerListener;
    private OrderDetailsAnalytics orderDetailsAnalyticsHelper;
    /**
     * Both lists are replaced on every build by getItemTabs and stay null until the first build
     * that has an order.
     */
    private List<CartItem> deliveredItemList;
    private List<CartItem> cancelledItemList;
    private FragmentManager fragmentManager;

    //EPOXY MODEL IDENTIFIERS
    private static final String ORDER_TIMELINE = "order_timeline";
    private static final String DIVIDER = "divider";
    private static final String PAST_ORDER = "past_orders";
    private static final String ORDER_FOOTER = "order_footer";
    private static final String IN_PROGRESS = "in_progress";
    private static final String ORDER_ITEMS_MODEL = "order_items_model";
    private static final String ALL_ITEMS_HEADER = "all_items_header";
    private static final String REFUND = "refund_item";


    //ORDER STATUS STRINGS
    private static final String orderDelivered = "Order Delivered";
    /**
     * getOrderStatusHeader returns one of these strings or "", and getOrderStatusTime compares
     * against them with equals.
     */
    private static final String orderCanceled = "Order Cancelled";
    private static final String orderReturned = "Order Returned";
    private static final String orderRefunded = "Order Refunded";


    /**
     * footerListener may be null, which drops the refund section, while the footer model still
     * receives the null listener.
     */
    public void setData(
            OrderDetail orderDetail, boolean isHomeDelivery, SourceType source, RefundItemsListener footerListener,
            OrderDetailsAnalytics orderDetailsAnalyticsHelper, FragmentManager fragmentManager) {
        this.orderDetail = orderDetail;
        this.isHomeDelivery = isHomeDelivery;
        this.source = source;
        this.footerListener = footerListener;
        this.orderDetailsAnalyticsHelper = orderDetailsAnalyticsHelper;
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void buildModels() {

        // With no order set, buildModels adds no rows at all.
        if (this.orderDetail != null) {
            CartShipmentType shipmentType = this.orderDetail.shipmentType();
            // The express block uses id suffix 0 ("order_timeline0") and the standard block suffix
            // 1, so the two timelines keep separate ids when both are shown.
            if (!shipmentType.express().isEmpty()) {
                new OrderItemsExpressModel()
                        .withCharSequenceId("product-express")
                        .setShipmentType(this.orderDetail.shipmentType())
                        .setInStore(true)
                        .setTotalItems(this.orderDetail.totalItems())
                        .addTo(this);

                new OrderTrackingEpoxyModel()
                        .withId(ORDER_TIMELINE + 0)
                        .setOrderTimelineModels(getOrderTimelineModelList(this.orderDetail.orderDetails().orderTimelineModelList(), "express"))
                        .setOrderStatusHeader(getOrderStatusHeader())
                        .setDeliveryTime(getOrderStatusTime(getOrderStatusHeader(), this.orderDetail.expectedExpressDeliveryTime()))
                        .setOrderDetailsAnalyticsHelper(this.orderDetailsAnalyticsHelper)
                        .addTo(this);

                new DividerModelBuilder()
                        .id(DIVIDER)
                        .addTo(this);
            }

            if (!shipmentType.standard().isEmpty()) {
                new OrderItemsStandardModel()
                        .withCharSequenceId("product-standard")
                        .setShipmentType(this.orderDetail.shipmentType())
                        .setExpectedDeliveryTime(this.orderDetail.expectedStandardDeliveryTime())
                        .setInStore(false)
                        .addTo(this);

                new OrderTrackingEpoxyModel()
                        .withId(ORDER_TIMELINE + 1)
                        .setOrderTimelineModels(getOrderTimelineModelList(this.orderDetail.orderDetails().orderTimelineModelList(), "standard"))
                        .setOrderStatusHeader(getOrderStatusHeader())
                        .setDeliveryTime(getOrderStatusTime(getOrderStatusHeader(), this.orderDetail.expectedStandardDeliveryTime()))
                        .setOrderDetailsAnalyticsHelper(this.orderDetailsAnalyticsHelper)
                        .addTo(this);

                new DividerModelBuilder()
                        .id(DIVIDER)
                        .addTo(this);
            }

            new OrderAddressModelBuilder()
                    .withStringId(IN_PROGRESS)
                    .setDetail(this.orderDetail.deliveryAddress())
                    .setHomeDelivery(isHomeDelivery)
                    .addTo(this);

            new DividerModelBuilder()
                    .id(DIVIDER)
                    .addTo(this);

            new OrderDetailsModelBuilder()
                    .withStringId(PAST_ORDER)
                    .setDetails(this.orderDetail.orderDetails())
                    .setHomeDelivery(isHomeDelivery)
                    .addTo(this);

            new DividerModelBuilder()
                    .id(DIVIDER)
                    .addTo(this);

            // The refund section needs a refund detail, at least one refund status and a listener
            // to receive its callbacks.
            if (this.orderDetail.refundDetail() != null &&
                    this.orderDetail.refundDetail().refundStatusList().size() != 0 &&
                    this.footerListener != null) {

                new RefundDetailsEpoxyModel()
                        .withId(REFUND)
                        .setDetails(this.orderDetail.refundDetail())
                        .setListener(this.footerListener)
                        .addTo(this);

                new DividerModelBuilder()
                        .id(DIVIDER)
                        .addTo(this);
            }

            // Express items come first, then standard items, so the delivered and cancelled lists
            // keep that order within themselves.
            List<CartItem> orderItems = getItemList(shipmentType);

            getItemTabs(orderItems);

            //Adding the header to the items
            new AllItemsHeaderModelBuilder()
                    .id(ALL_ITEMS_HEADER)
                    .cancelledItem(cancelledItemList.size())
                    .totalItems(this.orderDetail.totalItems())
                    .addTo(this);

            //Display the Delivered items first
            if (!deliveredItemList.isEmpty()) {
                // The in-store flag depends only on whether the order has any express items, so in
                // a mixed order every row, standard items included, gets true.
                addOrderItems(deliveredItemList, !shipmentType.express().isEmpty());
            }

            //Display the Cancelled items after the delivered items
            if (!cancelledItemList.isEmpty()) {
                addOrderItems(cancelledItemList, !shipmentType.express().isEmpty());
            }

            // Cancellable orders get one extra divider between the item rows and the footer.
            if (this.orderDetail.isCancelable()) {
                new DividerModelBuilder()
                        .id(DIVIDER)
                        .addTo(this);
            }

            // The footer is added for every order that reaches this point, whether or not it can
            // be cancelled.
            new OrderFooterModelBuilder()
                    .withStringId(ORDER_FOOTER)
                    .setListener(this.footerListener)
                    .setSource(this.source)
                    .setOrderCancellable(this.orderDetail.isCancelable())
                    .addTo(this);

        }
    }

    /**
     * The argument only decides which groups are included, while the items themselves are read
     * from orderDetail. With 2 express and 3 standard items the result has 5 entries, and the
     * express ones sit at indexes 0 and 1.
     */
    private List<CartItem> getItemList(CartShipmentType shipmentType) {
        List<CartItem> orderItems = new ArrayList<>();

        //Build List for order Items
        if (!shipmentType.express().isEmpty()) {
            orderItems.addAll(this.orderDetail != null ? this.orderDetail.shipmentType().express() : Collections.emptyList());
        }

        if (!shipmentType.standard().isEmpty()) {
            orderItems.addAll(this.orderDetail != null ? this.orderDetail.shipmentType().standard() : Collections.emptyList());
        }

        return orderItems;
    }

    /**
     * The offset is chosen by reference identity, so it holds only when the caller passes the
     * field lists themselves, delivered first and cancelled second.
     */
    private void addOrderItems(List<CartItem> orderItems, boolean inStore) {
        // Row ids are ORDER_ITEMS_MODEL plus the index across delivered then cancelled rows, so
        // the third row gets "order_items_model2".
        int offset = orderItems == cancelledItemList ? deliveredItemList.size() : 0;
        for (int i = 0; i < orderItems.size(); i++) {
            new OrderItemsListModel()
                    .withCharSequenceId(ORDER_ITEMS_MODEL + (offset + i))
                    .setItem(orderItems.get(i))
                    .setManager(this.fragmentManager)
                    .setInStore(inStore)
                    .addTo(this);
        }
    }

    //Splits the items into cancelled ones (status id 9, 19, 8 or 13) and all others.
    private void getItemTabs(List<CartItem> orderItems) {
        deliveredItemList = new ArrayList<>();
        cancelledItemList = new ArrayList<>();
        for (CartItem item : orderItems) {
            // Status ids are compared as strings. equalsIgnoreCase acts like equals on these
            // digits, so "19" goes to cancelled and "1" to delivered, and a null statusId throws.
            if (item.statusId().equalsIgnoreCase("9") ||
                    item.statusId().equalsIgnoreCase("19") ||
                    item.statusId().equalsIgnoreCase("8") ||
                    item.statusId().equalsIgnoreCase("13")) {

                cancelledItemList.add(item);
            } else
                deliveredItemList.add(item);
        }
    }

    /**
     * Returns a new list of the entries whose getShipmentType equals the given string, compared
     * case-sensitively, in their original order. An empty input gives an empty list.
     */
    private List<OrderTimelineModel> getOrderTimelineModelList(List<OrderTimelineModel> orderTimelineModelList, String shipmentType) {
        List<OrderTimelineModel> orderTimelineModels = new ArrayList<>();
        for (OrderTimelineModel model : orderTimelineModelList) {
            if (model.getShipmentType().equals(shipmentType)) {
                orderTimelineModels.add(model);
            }
        }
        return orderTimelineModels;
    }


    /**
     * The raw status is lower-cased with the English locale before it is compared against enum
     * constant names, so "Closed" becomes "closed" and maps to "Order Delivered", and "retransfer"
     * maps to "Order Cancelled". An unmatched status, or no order, gives "".
     */
    private String getOrderStatusHeader() {
        String status = "";
        if (this.orderDetail != null) {
            String orderStatus = this.orderDetail.orderDetails().orderStatus().toLowerCase(Locale.ENGLISH);

            if (orderStatus.equals(OrderStatusEpoxyController.OrderStatus.delivered.name()) || orderStatus.equals(OrderStatusEpoxyController.OrderStatus.closed.name())) {
                status = orderDelivered;
            } else if (orderStatus.equals(OrderStatusEpoxyController.OrderStatus.canceled.name()) || orderStatus.equals(OrderStatusEpoxyController.OrderStatus.cancelled.name()) || orderStatus.equals(OrderStatusEpoxyController.OrderStatus.retransfer.name())) {
                status = orderCanceled;
            } else if (orderStatus.equals(OrderStatusEpoxyController.OrderStatus.returned.name())) {
                status = orderReturned;
            } else if (orderStatus.equals(OrderStatusEpoxyController.OrderStatus.refunded.name())) {
                status = orderRefunded;
            }
        }
        return status;
    }


    private String getOrderStatusTime(String statusHeader, String expectedDeliveryTime) {

        // Cancelled, delivered and returned orders show no delivery time. "Order Refunded" and an
        // unmatched "" both pass the expected time through.
        return statusHeader.equals(orderCanceled) || statusHeader.equals(orderDelivered) || statusHeader.equals(orderReturned) ? "" : expectedDeliveryTime;
    }
}
