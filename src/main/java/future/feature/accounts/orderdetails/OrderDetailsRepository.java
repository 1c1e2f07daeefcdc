/*
 * Loads an order's details, cancellation reasons, cancellation and reorder results through
 * ConfigApi, then reports each outcome to every registered Listener. Each public or package entry
 * point enqueues one call whose callback routes to a notify method for success or failure.
 * Successful order-detail responses are mapped from the network schema into the OrderDetail model
 * with its header, address, items split by shipment type, delivery slots, timeline and refund
 * data. Failure messages are the HttpError responseMessage, or null when no HttpError came back.
 */
package future.feature.accounts.orderdetails;

import app.logging.Logger;
import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.accounts.orderdetails.network.model.AddressDetail;
import future.feature.accounts.orderdetails.network.model.HeaderDetail;
import future.feature.accounts.orderdetails.network.model.OrderDetail;
import future.feature.accounts.orderdetails.network.model.OrderDetails;
import future.feature.accounts.orderdetails.network.model.OrderTimelineModel;
import future.feature.accounts.orderdetails.network.model.RefundDetail;
import future.feature.accounts.orderdetails.network.model.RefundItemModel;
import future.feature.accounts.orderdetails.network.request.OrderCancelReasonRequest;
import future.feature.accounts.orderdetails.network.request.OrderCancelRequest;
import future.feature.accounts.orderdetails.network.request.ReorderRequest;
import future.feature.accounts.orderdetails.network.schema.ItemsAddedDiscarded;
import future.feature.accounts.orderdetails.network.schema.OrderCancelReasonSchema;
import future.feature.accounts.orderdetails.network.schema.OrderCancelSchema;
import future.feature.accounts.orderdetails.network.schema.OrderCancelationReasonItem;
import future.feature.accounts.orderdetails.network.schema.OrderDetailSchema;
import future.feature.accounts.orderdetails.network.schema.OrderTimeline;
import future.feature.accounts.orderdetails.network.schema.ReorderSchema;
import future.feature.cart.network.model.CartItem;
import future.feature.cart.network.model.CartShipmentType;
import future.feature.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Listener registration and getListeners come from BaseInteractor; callbacks reach only listeners
 * registered when a response arrives.
 */
public class OrderDetailsRepository extends BaseInteractor<OrderDetailsRepository.Listener> {


    private final ConfigApi api;
    private final CallQueue callQueue;

    public OrderDetailsRepository(ConfigApi api, CallQueue callQueue) {
        this.api = api;
        this.callQueue = callQueue;
    }


    void loadOrderDetail(String customerId, String orderId) {
        api.fetchOrderDetail(customerId, orderId).enqueue("api/v1/customer/{customerId}/order/{orderNumber}", new CallbackX<OrderDetailSchema, HttpError>() {
            @Override
            public void onFailure(HttpError error, Throwable t) {
                if (error != null) {
                    Logger.log("Failure : %s", error.responseMessage);
                    notifyOrderDetailFailed(error.responseMessage);
                } else {
                    notifyOrderDetailFailed(null);
                }
            }

            @Override
            public void onResponse(OrderDetailSchema response) {
                Logger.log("Success: Got the Order Details");
                notifyOrderDetailLoaded(response);
            }
        });
    }

    void reorderCart(String customerId, String orderId, String storeCode) {
        api.reOrder(this.buildReorderRequest(customerId, orderId, storeCode)).enqueue("api/v1/customer/reorder-cart", new CallbackX<ReorderSchema, HttpError>() {
            @Override
            public void onFailure(HttpError error, Throwable t) {
                // The HttpError and Throwable are dropped, so a reorder failure carries no
                // message.
                notifyReorderFailed();
            }

            @Override
            public void onResponse(ReorderSchema response) {
                notifyReorderSucceeded(response.getItemsAddedDiscarded());
            }
        });
    }

    private ReorderRequest buildReorderRequest(String customerId, String orderId, String storeCode) {
        // ReorderRequest takes storeCode before orderId, which is the reverse of this method's
        // parameter order.
        return new ReorderRequest(customerId, storeCode, orderId);
    }

    public void loadCancelReasons() {
        final OrderCancelReasonRequest request = new OrderCancelReasonRequest();
        api.fetchOrderCancelReason(request).enqueue("api/v1/order/reason/cancel", new CallbackX<OrderCancelReasonSchema, HttpError>() {
            @Override
            public void onFailure(HttpError error, Throwable t) {
                if (error != null) {
                    Logger.log("Failure : %s", error.responseMessage);
                    notifyCancelReasonsFailed(error.responseMessage);
                } else {
                    notifyCancelReasonsFailed(null);
                }
            }

            @Override
            public void onResponse(OrderCancelReasonSchema response) {
                Logger.log("Success: Got the Order Cancel Reasons");
                notifyCancelReasonsLoaded(response.getResponseData());
            }
        });
    }

    public void cancelOrder(String note, String orderId) {
        final OrderCancelRequest cancelRequest = buildCancelRequest(note, orderId);
        api.cancelOrder(cancelRequest).enqueue("api/v2/order/cancel", new CallbackX<OrderCancelSchema, HttpError>() {
            @Override
            public void onFailure(HttpError error, Throwable t) {
                if (error != null) {
                    Logger.log("Failure : %s", error.responseMessage);
                    notifyCancelFailed(error.responseMessage);
                } else {
                    notifyCancelFailed(null);
                }
            }

            @Override
            public void onResponse(OrderCancelSchema response) {
                Logger.log("Success: Order canceled");
                // Only a message equal to "success", ignoring case, counts as cancelled. Missing
                // response data, a null message or any other text is reported as
                // onCancelFailed(null), which looks the same as a failure with no HttpError.
                if (response.getResponseData() != null && response.getResponseData().getMessage() != null && response.getResponseData().getMessage().equalsIgnoreCase("success")) {
                    notifyCancelled(response.getResponseData().getMessage());
                } else {
                    notifyCancelFailed(null);
                }
            }
        });
    }

    private OrderCancelRequest buildCancelRequest(String note, String orderId) {
        OrderCancelRequest cancelRequest = new OrderCancelRequest();
        // A null orderId leaves the order number unset. A non-numeric orderId makes parseLong
        // throw NumberFormatException on the calling thread, so no request is enqueued.
        if (orderId != null)
            cancelRequest.setOrderNumber(Long.parseLong(orderId));
        cancelRequest.setReason(note);
        return cancelRequest;
    }

    private void notifyReorderFailed() {
        for (Listener listener : getListeners()) {
            listener.onReorderFailed();
        }
    }

    private void notifyReorderSucceeded(ItemsAddedDiscarded itemsAddedDiscarded) {
        for (Listener listener : getListeners()) {
            listener.onReorderSucceeded(itemsAddedDiscarded);
        }
    }

    private void notifyCancelFailed(String errorMessage) {
        for (Listener listener : getListeners()) {
            listener.onCancelFailed(errorMessage);
        }
    }

    private void notifyCancelled(String message) {
        for (Listener listener : getListeners()) {
            listener.onCancelled(message);
        }
    }

    private void notifyOrderDetailFailed(String message) {
        for (Listener listener : getListeners()) {
            listener.onOrderDetailFailed(message);
        }
    }

    private void notifyOrderDetailLoaded(OrderDetailSchema response) {
        for (Listener listener : getListeners()) {
            // buildOrderDetail runs once per listener, so each listener gets its own OrderDetail.
            // With no listeners, no mapping is done, and mapping errors such as a failed number
            // parse only surface when at least one listener is registered.
            listener.onOrderDetailLoaded(buildOrderDetail(response));
        }
    }

    private void notifyCancelReasonsFailed(String errorMessage) {
        for (Listener listener : getListeners()) {
            listener.onCancelReasonsFailed(errorMessage);
        }
    }

    private void notifyCancelReasonsLoaded(List<OrderCancelationReasonItem> responseData) {
        for (Listener listener : getListeners()) {
            listener.onCancelReasonsLoaded(responseData);
        }
    }

    /**
     * Slot times default to "" when no item of that shipment type exists, so the model never
     * receives null for them.
     */
    private OrderDetail buildOrderDetail(OrderDetailSchema orderDetailSchema) {
        String standardTime = "";
        String expressTime = "";
        ConcurrentHashMap<String, String> deliverySlotMap = buildDeliverySlots(orderDetailSchema);
        if (deliverySlotMap != null) {
            if (deliverySlotMap.get("standard") != null) {
                standardTime = deliverySlotMap.get("standard");
            }
            if (deliverySlotMap.get("express") != null) {
                expressTime = deliverySlotMap.get("express");
            }
        }
        return OrderDetail.builder()
                .headerDetail(buildHeaderDetail(orderDetailSchema))
                .deliveryAddress(buildAddressDetail(orderDetailSchema))
                .totalItems(formatTotalItems(orderDetailSchema))
                .orderDetails(buildOrderDetails(orderDetailSchema))
                .refundDetail(orderDetailSchema.getResponseData().getOrderAudit() != null ? buildRefundDetail(orderDetailSchema.getResponseData().getOrderAudit()) : null)
                .expectedStandardDeliveryTime(standardTime)
                .expectedExpressDeliveryTime(expressTime)
                .shipmentType(buildShipmentType(orderDetailSchema))
                .totalItems(String.valueOf(orderDetailSchema.getResponseData().getTotalItems()))
                .isCancelable(orderDetailSchema.getResponseData().getCancelable())
                .build();
    }

    private RefundDetail buildRefundDetail(OrderDetailSchema.ResponseData.OrderAudit order) {
        return RefundDetail.builder()
                .originalGrandTotal(order.getOriginalGrandTotal())
                .totalRefundDue(order.getTotalRefundDue())
                .totalRefundInitiated(order.getTotalRefundInitiated())
                .totalRefundPending(order.getTotalRefundPending())
                .refundStatusList(buildRefundItems(order.getRefundStatusList()))
                .build();
    }

    /**
     * refundList must be non-null because the loop dereferences it. A null arn becomes "" while
     * the other fields pass through unchanged.
     */
    private List<RefundItemModel> buildRefundItems(List<OrderDetailSchema.ResponseData.RefundStatus> refundList) {
        List<RefundItemModel> refundItemModelList = new ArrayList<>();
        for (OrderDetailSchema.ResponseData.RefundStatus refundItem : refundList) {
            refundItemModelList.add(RefundItemModel.builder()
                    .modeOfRefund(refundItem.getModeOfRefund())
                    .refundExpectedBy(refundItem.getRefundExpectedBy())
                    .refundInitiatedDate(refundItem.getRefundInitiatedDate())
                    .amount(refundItem.getAmount())
                    .arn(refundItem.getArn() != null ? refundItem.getArn() : "")
                    .build());
        }
        return refundItemModelList;
    }

    private CartShipmentType buildShipmentType(OrderDetailSchema Response) {
        // Items must be non-null, and each item needs a numeric qty and modifiedQty, an integer
        // shippingId and a non-null shipmentType, or a parse exception or NullPointerException
        // aborts the whole mapping.
        List<OrderDetailSchema.ResponseData.Item> orderItems = Response.getResponseData().getItems();
        List<CartItem> expressCartItems = new ArrayList<>();
        List<CartItem> standardCartItems = new ArrayList<>();
        for (OrderDetailSchema.ResponseData.Item orderItemsTypes : orderItems) {
            // qty is parsed three times: quantity truncates it (for example "2.5" gives 2), while
            // quantityInFloat and availableInventory keep 2.5. totalPrice also fills
            // totalMemberPrice and bestPrice.
            final CartItem cartItem = CartItem.builder()
                    .name(orderItemsTypes.getName())
                    .brandName(orderItemsTypes.getBrandName())
                    .image(orderItemsTypes.getImage())
                    .packSize(orderItemsTypes.getPackSize())
                    .quantity((int) Float.parseFloat(orderItemsTypes.getQty()))
                    .quantityInFloat(Float.parseFloat(orderItemsTypes.getQty()))
                    .totalPrice(orderItemsTypes.getTotalPrice())
                    .totalMemberPrice(orderItemsTypes.getTotalPrice())
                    .sku(orderItemsTypes.getSku())
                    .promotions(orderItemsTypes.getPromotion())
                    .availableInventory(Float.parseFloat(orderItemsTypes.getQty()))
                    .bestPrice(orderItemsTypes.getTotalPrice())
                    .modifiedQuantity(Float.parseFloat(orderItemsTypes.getModifiedQty()))
                    .deliveryTypeId(Integer.parseInt(orderItemsTypes.getShippingId()))
                    .storeCode(orderItemsTypes.getStoreCode())
                    .statusId(orderItemsTypes.getStatusId())
                    .build();
            // Only "express", ignoring case, goes to the express list; every other shipment type,
            // including unknown ones, counts as standard.
            if (orderItemsTypes.getShipmentType().equalsIgnoreCase("express")) {
                expressCartItems.add(cartItem);
            } else {
                standardCartItems.add(cartItem);
            }
        }
        return CartShipmentType.builder()
                .express(expressCartItems)
                .standard(standardCartItems)
                .build();
    }

    /**
     * Records the slot of the first express item and of the first non-express item. For items
     * [standard A, express B, standard C], "standard" gets A's slot, "express" gets B's slot, and
     * the loop breaks at C because both keys are already present.
     */
    private ConcurrentHashMap<String, String> buildDeliverySlots(OrderDetailSchema orderDetailSchema) {
        final ConcurrentHashMap<String, String> deliverySlotMap = new ConcurrentHashMap<>();
        List<OrderDetailSchema.ResponseData.Item> items = orderDetailSchema.getResponseData().getItems();
        if (items != null) {
            for (OrderDetailSchema.ResponseData.Item item : items) {
                if (item.getShipmentType().equalsIgnoreCase("express") && !deliverySlotMap.containsKey("express")) {
                    // A null slot is stored as "" because ConcurrentHashMap rejects null values
                    // with a NullPointerException.
                    deliverySlotMap.put("express", item.getDeliverySlot() == null ? "" : item.getDeliverySlot());
                } else if (!item.getShipmentType().equalsIgnoreCase("express") && !deliverySlotMap.containsKey("standard")) {
                    deliverySlotMap.put("standard", item.getDeliverySlot() == null ? "" : item.getDeliverySlot());
                } else if (deliverySlotMap.containsKey("express") && deliverySlotMap.containsKey("standard")) {
                    break;
                }
            }
        }
        return deliverySlotMap;
    }

    /**
     * The order date here is the raw value, while the header gets the date formatted through
     * AppUtils.formatDateTime. A null timeline list makes buildTimeline throw. A null
     * totalItemsAmount becomes "".
     */
    private OrderDetails buildOrderDetails(OrderDetailSchema orderDetailSchema) {
        OrderDetailSchema.ResponseData order = orderDetailSchema.getResponseData();
        return OrderDetails.builder()
                .orderDate(order.getOrderDate())
                .orderStatus(order.getOrderStatus())
                .orderId(order.getOrderNumber())
                .totalBill(order.getTotalAmount())
                .totalSaving(order.getTotalDiscount())
                .totalItem(String.valueOf(order.getTotalItems()))
                .paymentMode(order.getPaymentType())
                .orderTimelineModelList(buildTimeline(order.getOrderTimeline()))
                .discount(order.getDiscount())
                .loyaltyDiscount(order.getLoyaltyDiscountAmount())
                .shippingCharges(order.getTotalShipmentCharges())
                .totalItemsAmount(order.getTotalItemsAmount() != null ? order.getTotalItemsAmount() : "")
                .eligibleToMerge(order.eligibleToMerge())
                .build();
    }

    private String formatTotalItems(OrderDetailSchema orderDetailSchema) {
        String totalItems = String.valueOf(orderDetailSchema.getResponseData().getTotalItems());
        return totalItems;
    }

    private AddressDetail buildAddressDetail(OrderDetailSchema orderDetailSchema) {
        OrderDetailSchema.ResponseData orderData = orderDetailSchema.getResponseData();
        OrderDetailSchema.ResponseData.ShippingAddress shippingAddressDetail = orderData.getShippingAddress();
        String shipment = AppUtils.formatShippingAddress(shippingAddressDetail);
        return AddressDetail.builder()
                .shipmentAddress(shipment)
                .storeAddress(orderData.getDeliveryStore())
                .build();
    }

    private List<OrderTimelineModel> buildTimeline(List<OrderTimeline> timelineList) {
        List<OrderTimelineModel> timelineModels = new ArrayList<>();
        for (OrderTimeline timeline : timelineList) {
            timelineModels.add(OrderTimelineModel.builder()
                    .sku(timeline.getSku())
                    .count(timeline.getCount())
                    .shipmentType(timeline.getShipmentType())
                    .date(timeline.getDate())
                    .time(timeline.getTime())
                    .status(timeline.getStatus())
                    .build());
        }
        return timelineModels;
    }

    private HeaderDetail buildHeaderDetail(OrderDetailSchema orderDetailSchema) {
        return HeaderDetail.builder()
                .orderAmount(orderDetailSchema.getResponseData().getTotalAmount())
                .orderDate(AppUtils.formatDateTime(orderDetailSchema.getResponseData().getOrderDate()))
                .orderStatus(orderDetailSchema.getResponseData().getOrderStatus())
                .build();
    }

    /**
     * Callbacks arrive once per registered listener. The failure methods' messages may be null,
     * and onReorderFailed carries no message at all.
     */
    public interface Listener {

        void onOrderDetailLoaded(OrderDetail orderDetail);

        void onReorderSucceeded(ItemsAddedDiscarded itemsAddedDiscarded);

        void onOrderDetailFailed(String errorMessage);

        void onCancelReasonsLoaded(List<OrderCancelationReasonItem> responseData);

        void onCancelReasonsFailed(String errorMessage);

        void onReorderFailed();

        void onCancelled(String message);

        void onCancelFailed(String errorMessage);


    }
}
