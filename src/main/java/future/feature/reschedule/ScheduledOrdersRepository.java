/*
 * Fetches a customer's scheduled orders from ConfigApi and turns the response into ScheduledOrder
 * models for registered listeners. A success with a non-null order list is mapped, including each
 * order's state timeline and reformatted dates, and delivered to every listener; a success without
 * a list notifies no one. A failure reaches every listener as onOrdersError with the server
 * message or an empty string. The request is queued under a fixed tag that cancelRequests uses to
 * cancel it.
 */
package future.feature.reschedule;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.reschedule.network.model.OrderState;
import future.feature.reschedule.network.model.OrderStatus;
import future.feature.reschedule.network.model.ScheduledOrder;
import future.feature.reschedule.network.schema.OrderStateSchema;
import future.feature.reschedule.network.schema.ScheduledOrderSchema;
import future.feature.reschedule.network.schema.ScheduledOrdersResponseSchema;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScheduledOrdersRepository
        extends BaseInteractor<ScheduledOrdersRepository.ScheduledOrdersListener> {
    private final ConfigApi configApi;
    /**
     * SimpleDateFormat holds mutable state, so these shared instances need calls from one thread
     * at a time; input is day-month-year separated by dashes.
     */
    private final SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    /**
     * Gives weekday, day, abbreviated month and a two-digit year; the doubled quote in the pattern
     * is a literal apostrophe.
     */
    private final SimpleDateFormat displayDateFormat = new SimpleDateFormat("EEE, d MMM ''yy", Locale.getDefault());
    /**
     * Gives only the day and abbreviated month.
     */
    private final SimpleDateFormat shortDateFormat = new SimpleDateFormat("d MMM", Locale.getDefault());
    private final CallQueue callQueue;

    public ScheduledOrdersRepository(ConfigApi configApi, CallQueue callQueue) {
        this.configApi = configApi;
        this.callQueue = callQueue;
    }


    public interface ScheduledOrdersListener {
        void onOrdersLoaded(List<ScheduledOrder> orders);

        void onOrdersError(String message);
    }

    public void fetchOrders(String customerID) {
        {
            configApi.fetchScheduledOrders(customerID)
                    .enqueue("api/v1/customer/{customerId}/easyday/order-timeline", new CallbackX<ScheduledOrdersResponseSchema, HttpError>() {
                        @Override
                        public void onResponse(ScheduledOrdersResponseSchema orderSchemas) {
                            timber.log.Timber.d("Success: Got the Order Details");
                            if (orderSchemas.getOrders() != null) {
                                for (ScheduledOrdersListener listener : getListeners()) {
                                    // toScheduledOrders runs once per listener, so each listener
                                    // gets its own newly built list.
                                    listener.onOrdersLoaded(toScheduledOrders(orderSchemas.getOrders()));
                                }
                            } else {
                                // No listener is called here, so a waiting screen gets neither
                                // callback.
                                timber.log.Timber.d("There no scheduled orders");
                            }
                        }

                        @Override
                        public void onFailure(HttpError errorData, Throwable t) {
                            timber.log.Timber.v(t);
                            if (errorData != null) {
                                timber.log.Timber.d("Failure : %s", errorData.responseMessage);
                                notifyError(errorData.responseMessage);
                            } else {
                                // Without error data listeners still hear of the failure, with an
                                // empty message.
                                notifyError("");
                            }
                        }
                    });
        }
    }

    private void notifyError(String message) {
        for (ScheduledOrdersListener listener : getListeners()) {
            listener.onOrdersError(message);
        }
    }

    private List<ScheduledOrder> toScheduledOrders(List<ScheduledOrderSchema> schemaOrders) {
        List<ScheduledOrder> scheduledOrders = new ArrayList<>();
        for (ScheduledOrderSchema scheduledOrderSchema : schemaOrders) {
            List<OrderState> timelineStates = new ArrayList<>();
            // Each timeline state keeps its title and state value, and its date becomes the
            // subtitle in display format.
            for (OrderStateSchema state : scheduledOrderSchema.getStates()) {
                timelineStates.add(OrderState.builder()
                        .title(state.getTitle())
                        .subTitle(formatDisplayDate(state.getDate()))
                        .state(state.getState())
                        .build());
            }
            OrderStatus orderStatus = OrderStatus.builder()
                    .items(scheduledOrderSchema.getTitle())
                    .currentState(scheduledOrderSchema.getCurrentState())
                    .states(timelineStates)
                    .build();
            ScheduledOrder scheduledOrder = ScheduledOrder.builder()
                    .orderDate(formatShortDate(scheduledOrderSchema.getOrderDate()))
                    .orderNumber(scheduledOrderSchema.getOrderNr())
                    .title(scheduledOrderSchema.getShipmentType())
                    .subTitle(formatDisplayDate(scheduledOrderSchema.getDeliverySlot()))
                    .type(scheduledOrderSchema.getShippingType())
                    .status(orderStatus)
                    .shipmentId(scheduledOrderSchema.getShipmentId())
                    .isHomeDelivery(scheduledOrderSchema.isHomeDelivery())
                    .isReschedulable(scheduledOrderSchema.isReschedulable())
                    .isInStore(scheduledOrderSchema.isInStore())
                    .shipmentFormat(scheduledOrderSchema.getShipmentFormat())
                    .build();
            scheduledOrders.add(scheduledOrder);
        }
        return scheduledOrders;
    }

    public void cancelRequests() {
        // Cancels by the same tag fetchOrders queued the call under.
        callQueue.cancel("api/v1/customer/{customerId}/easyday/order-timeline");
    }

    private String formatDisplayDate(String dateString) {
        try {
            Date date = inputDateFormat.parse(dateString);
            return displayDateFormat.format(date);
        } catch (ParseException exception) {
            timber.log.Timber.v(exception);
        }
        // Input that fails to parse yields an empty string instead of an exception.
        return "";
    }

    private String formatShortDate(String dateString) {
        try {
            Date date = inputDateFormat.parse(dateString);
            return shortDateFormat.format(date);
        } catch (ParseException exception) {
            timber.log.Timber.v(exception);
        }
        return "";
    }

}
