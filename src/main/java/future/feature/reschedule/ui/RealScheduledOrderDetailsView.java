/*
 * Shows scheduled orders in a horizontal RecyclerView that snaps to one card at a time, and sends
 * taps to every registered RescheduleListener. showOrders replaces the adapter's list and scrolls
 * to the chosen card. Reschedule and more-details taps report the card's adapter position, so
 * listeners must look up the order by that index in a list kept in the same order. The only state
 * the view and the inner adapter share is the orders list held by the adapter.
 */
package future.feature.reschedule.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import future.commons.factory.ListenerBase;
import future.feature.home.ui.homeepoxy.scheduleorder.ScheduledOrdersModel;
import future.feature.reschedule.network.model.ScheduledOrder;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Scheduled orders as swipeable cards, opened at the order the user picked. Each card offers
 * reschedule (only when the order allows it) and more details; the toolbar's back arrow goes back.
 */
public class RealScheduledOrderDetailsView extends ListenerBase<RescheduleView.RescheduleListener> implements RescheduleView {

    private final RecyclerView recyclerView;
    private final OrdersAdapter adapter = new OrdersAdapter();

    public RealScheduledOrderDetailsView(LayoutInflater inflater, ViewGroup parent) {
        setRootView(inflater.inflate(R.layout.fragment_scheduled_order_details, parent, false));
        Toolbar toolbar = getRootView().findViewById(R.id.tool_bar);
        toolbar.setNavigationIcon(R.drawable.svg_back);
        // Every registered listener gets the back event. With none registered, the tap does
        // nothing.
        toolbar.setNavigationOnClickListener(view -> {
            for (RescheduleListener listener : getListeners()) {
                listener.onBackClicked();
            }
        });
        recyclerView = getRootView().findViewById(R.id.scheduled_orders_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The snap helper settles each scroll on a single card, which gives a page-like swipe.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A null list clears all cards. A position outside 0 to size-1, such as 5 with 3 orders, skips
     * the scroll and leaves the list where it was.
     */
    public void showOrders(List<ScheduledOrder> orders, int position) {
        adapter.orders.clear();
        if (orders != null) {
            adapter.orders.addAll(orders);
        }
        adapter.notifyDataSetChanged();
        if (position >= 0 && position < adapter.orders.size()) {
            recyclerView.scrollToPosition(position);
        }
    }

    private class OrdersAdapter extends RecyclerView.Adapter<OrderHolder> {
        private final List<ScheduledOrder> orders = new ArrayList<>();

        @NonNull
        @Override
        public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OrderHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_scheduled_order_detail, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
            ScheduledOrder order = orders.get(position);
            // The raw title goes through ScheduledOrdersModel.getDeliveryLabel before it is shown.
            holder.title.setText(ScheduledOrdersModel.getDeliveryLabel(holder.title.getContext(), order.title()));
            holder.subTitle.setText(order.subTitle());
            holder.date.setText(order.orderDate());
            // A null status sets null text, which shows as empty, instead of throwing.
            holder.status.setText(order.status() != null ? order.status().currentState() : null);
            // Set on every bind, so a recycled card never keeps a visible button from another
            // order.
            holder.reschedule.setVisibility(order.isReschedulable() ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }
    }

    /**
     * An inner class, not static, so its click handlers can reach the outer view's listeners.
     */
    private class OrderHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subTitle;
        final TextView date;
        final TextView status;
        final View reschedule;

        OrderHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            subTitle = itemView.findViewById(R.id.sub_title);
            date = itemView.findViewById(R.id.date);
            status = itemView.findViewById(R.id.status);
            reschedule = itemView.findViewById(R.id.btn_reschedule);
            // Set once per holder. getAdapterPosition is read at tap time, so the listener gets
            // the card the holder shows now. During a layout change the value can be
            // RecyclerView.NO_POSITION, which is -1.
            reschedule.setOnClickListener(view -> {
                for (RescheduleListener listener : getListeners()) {
                    listener.onRescheduleClicked(getAdapterPosition());
                }
            });
            itemView.findViewById(R.id.btn_more_details).setOnClickListener(view -> {
                for (RescheduleListener listener : getListeners()) {
                    listener.onMoreDetailsClicked(getAdapterPosition());
                }
            });
        }
    }
}
