/*
 * Screen showing one order. It reads the order number and source from its navigation arguments and
 * builds the view and an OrderDetailController through the composition root. On each start it
 * hands its lifecycle to the controller. Reorder, continue-shopping and need-help callbacks from
 * the view are passed on to that controller.
 */
package future.feature.accounts.orderdetails;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.fragment.BaseFragment;
import future.feature.accounts.orderdetails.ui.OrderDetailView;
import future.feature.accounts.orderdetails.ui.RealOrderDetailView;
import future.feature.main.MainActivity;
import future.feature.reschedule.ScheduledOrdersDetailsFragment;

public class OrderDetailFragment extends BaseFragment
        implements RealOrderDetailView.OrderDetailCallbacks {

    private OrderDetailController controller;
    private ScheduledOrdersDetailsFragment.BackPressListener scheduledOrdersListener;
    private String orderNumber = "";
    private SourceType sourceType;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only MainActivity provides the scheduled-orders listener. Under any other host it stays
        // null, and the controller checks for null before using it.
        if (context instanceof MainActivity) {
            scheduledOrdersListener = ((MainActivity) context).getScheduledOrdersListener();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without arguments the order number stays "" and the source stays null. With arguments,
        // fromBundle throws if orderNumber is absent or null.
        if (getArguments() != null) {
            orderNumber = OrderDetailFragmentArgs.fromBundle(getArguments()).getOrderNumber();
            sourceType = OrderDetailFragmentArgs.fromBundle(getArguments()).getSource();
        }

        // The same analytics object goes to both the view and the controller.
        OrderDetailsAnalytics analytics = getCompositionRoot().getOrderDetailsAnalytics();
        OrderDetailView view = getCompositionRoot().getViewFactory().newOrderDetailView(container, this, analytics,getFragmentManager());
        controller = getCompositionRoot().newOrderDetailController(view, analytics, scheduledOrdersListener, sourceType,orderNumber);
        return view.getRootView();
    }

    @Override
    public void onStart() {
        super.onStart();
        controller.observeLifecycle(getLifecycle());
    }

    @Override
    public void onReorder() {
        controller.refreshOrder();
    }

    @Override
    public void onContinueShopping() {
        controller.openCheckout();
    }

    @Override
    public void onNeedHelp() {
        controller.onRefundItemsRetry();
    }
}
