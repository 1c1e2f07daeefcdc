/*
 * Shows scheduled orders from a given starting position and routes user actions to rescheduling,
 * order details or back navigation. On first display the orders and position come from navigation
 * arguments; once the repository has reported, a re-created view keeps the held list and navigates
 * up if it is empty. The back-press listener set on MainActivity refetches orders for the current
 * customer, with results arriving through onOrdersLoaded or onOrdersError. View listeners and the
 * back-press interceptor follow start and stop, while the repository listener lasts until destroy.
 */
package future.feature.reschedule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.fragment.BaseFragment;
import future.feature.main.MainActivity;
import future.feature.main.backpress.BackPressInterceptor;
import future.feature.reschedule.network.model.ScheduledOrder;
import future.feature.reschedule.ui.RealScheduledOrderDetailsView;
import future.feature.reschedule.ui.RescheduleView;
import future.feature.userrespository.UserRepository;

import java.util.ArrayList;
import java.util.List;

public class ScheduledOrdersDetailsFragment extends BaseFragment
        implements BackPressInterceptor, ScheduledOrdersRepository.ScheduledOrdersListener, RescheduleView.RescheduleListener {
    private UserRepository userRepository;
    /**
     * Becomes true after a repository result, either a load or an error while one order is held,
     * and from then on stops the arguments from overwriting orders.
     */
    private boolean loaded;
    /**
     * Comes only from the arguments and stays fixed across reloads.
     */
    private int position;
    private RealScheduledOrderDetailsView detailsView;
    private ScheduledOrdersRepository repository;
    private List<ScheduledOrder> orders = new ArrayList<>();
    private RescheduleAnalytics rescheduleAnalytics;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        detailsView = getCompositionRoot().getViewFactory().createScheduledOrderDetailsView(container);
        repository = getCompositionRoot().createRescheduleRepository();
        userRepository = getCompositionRoot().getUserRepository();
        rescheduleAnalytics = getCompositionRoot().createRescheduleAnalytics();
        return detailsView.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        androidx.navigation.NavController navController = getNavController();
        if (!loaded) {
            // getScheduledOrders returns a raw ArrayList, assigned unchecked to the typed list.
            orders = ScheduledOrdersDetailsFragmentArgs.fromBundle(getArguments()).getScheduledOrders();
            position = ScheduledOrdersDetailsFragmentArgs.fromBundle(getArguments()).getPosition();
        } else if(navController != null && CollectionUtils.isEmpty(orders)) {
            navController.navigateUp();
        }
        // Runs in every branch, including right after navigateUp.
        detailsView.showOrders(orders, position);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The back-press listener is only installed when the host is MainActivity, and onDetach
        // clears it under the same check.
        if (context instanceof MainActivity) {
            ((MainActivity) context).setBackPressListener(backPressListener);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).setBackPressListener(null);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        detailsView.registerListener(this);
        repository.registerListener(this);
        ((MainActivity) getActivity()).addBackPressInterceptor(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        detailsView.unregisterListener(this);
        ((MainActivity) getActivity()).removeBackPressInterceptor(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The repository stays registered past onStop, so results that arrive while stopped still
        // update orders.
        repository.unregisterListener(this);
    }


    @Override
    public void onRescheduleClicked(int adapterPosition) {
        ScheduledOrder scheduledOrder = orders.get(adapterPosition);
        timber.log.Timber.d("onRescheduledOrderClicked %s", adapterPosition + " isHomeDelivery-" + scheduledOrder.isHomeDelivery() + ", " +
                "isInStore:" + scheduledOrder.isInStore());
        // The same "persistent_orders" source tag goes to analytics and to the checkout-slot flow.
        rescheduleAnalytics.trackRescheduleClicked("persistent_orders", scheduledOrder);
        getCompositionRoot().createFlowRouter().openCheckoutSlot(
                scheduledOrder.isHomeDelivery(),
                scheduledOrder.isInStore(), null, true, true,
                scheduledOrder.shipmentId(),
                scheduledOrder.orderNumber(),
                "persistent_orders");
    }

    @Override
    public void onMoreDetailsClicked(int adapterPosition) {
        timber.log.Timber.d("onMoreDetailsClicked %s. orderListSize %s", adapterPosition, orders.size());
        // Positions past the end of the list are ignored.
        if (adapterPosition < orders.size()) {
            String orderNumber = orders.get(adapterPosition).orderNumber();
             timber.log.Timber.d("Going to order details %s ", orderNumber);
            getCompositionRoot().createFlowRouter().openOrderDetails(orderNumber);
        }
    }

    @Override
    public void onBackClicked() {
        requireActivity().onBackPressed();
    }

    @Override
    public boolean consumesBackPress() {
        // Returns true for every back press while this interceptor is added, between onStart and
        // onStop.
        return true;
    }

    @Override
    public void onOrdersLoaded(List<ScheduledOrder> scheduledOrders) {
        // Takes the repository's list as the held list and shows it at the original position.
        this.orders = scheduledOrders;
        loaded = true;
        detailsView.showOrders(scheduledOrders, position);
    }

    @Override
    public void onOrdersError(String message) {
        // Only a held list of exactly one order is emptied and marked loaded; with any other size
        // the error changes nothing and the message is not used.
        if (orders.size() == 1) {
            this.loaded = true;
            orders.clear();
        }
    }

    // Reloads the customer's scheduled orders
    private final BackPressListener backPressListener = () -> {
        // The customer id is read again on each back press.
        repository.fetchOrders(userRepository.getCustomerId());
    };

    public interface BackPressListener {
        void onBackPressed();
    }

}
