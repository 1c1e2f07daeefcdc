/*
 * Turns a list of scheduled orders into one row model per order, in list order. A tap on a row
 * passes only its adapter position to the PositionListener.
 */
package future.feature.home.ui.epoxycontroller;

import com.airbnb.epoxy.TypedEpoxyController;

import future.feature.home.ui.callback.PositionListener;
import future.feature.home.ui.homeepoxy.scheduleorder.ScheduledOrdersEpoxyModel;
import future.feature.reschedule.network.model.ScheduledOrder;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

public class ScheduledOrdersEpoxyController extends TypedEpoxyController<List<ScheduledOrder>> {
        private final PositionListener listener;

        public ScheduledOrdersEpoxyController(PositionListener listener) {
            this.listener = listener;
        }

        @Override
        protected void buildModels(List<ScheduledOrder> scheduledOrders) {
            for (ScheduledOrder order : scheduledOrders) {
                addScheduledOrderModel(order);
            }
        }

        private void addScheduledOrderModel(ScheduledOrder order) {
            // The string id joins the order number and the in-store flag, so "123" with true gives
            // "123true". The same number with a different flag gets a distinct id. The flag also
            // picks which reschedule icon is shown.
            new ScheduledOrdersEpoxyModel()
                    .withStringId(order.orderNumber() + order.isInStore())
                    .setTitle(order.title())
                    .setSubTitle(order.subTitle())
                    .setDate(order.orderDate())
                    .setStatus(order.status().currentState())
                    .setRescheduleIcon(order.isInStore() ? R.drawable.ic_reschedule_instore : R.drawable.ic_reschedule_super_store)
                    .setClickListener((model, parentView, clickedView, position) -> listener.onPositionSelected(position))
                    .addTo(this);
        }

}
