/*
 * Presents a customer's order list. A lifecycle observer calls attach on start, which registers
 * the controller with both the view and the model and starts a load, and calls detach on stop,
 * which cancels the request and unregisters. A load first checks connectivity, and an offline or
 * failed load opens a retry dialog whose onRetry runs the same check again. Model results come
 * back through onOrdersLoaded or onOrdersFailed and are pushed to the view, while view clicks go
 * to the navigator.
 */
package future.feature.accounts.myorder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.factory.AppNavigator;
import future.feature.accounts.myorder.network.uimodel.OrderEpoxyItems;
import future.feature.accounts.myorder.ui.OrderView;
import future.feature.retrydialog.RetryDialogListener;
import future.feature.userrespository.UserRepository;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

public class MyOrderController
        implements MyOrdersModel.MyOrdersListener, OrderView.OrderViewListener, RetryDialogListener {

    private final MyOrdersModel model;
    private final OrderView view;
    private final AppNavigator navigator;
    private final UserRepository userRepository;
    private final LifeCycleObserver lifeCycleObserver;


    public MyOrderController(AppNavigator navigator, OrderView view, MyOrdersModel model, UserRepository userRepository) {
        this.navigator = navigator;
        this.view = view;
        this.model = model;
        this.userRepository = userRepository;
        this.lifeCycleObserver = new LifeCycleObserver();
    }

    /**
     * Listeners are registered before the load starts, so the model has a listener to notify when
     * the response arrives.
     */
    private void attach() {
        view.registerListener(this);
        model.registerListener(this);
        loadOrders();
    }

    private void loadOrders() {
        if (AppUtils.isNetworkAvailable(view.getRootView().getContext())) {
            view.showProgress();
            // Always asks for the first page of 20 orders for the stored customer id.
            model.fetchOrders(userRepository.getCustomerId(), 1, 20);
        } else {
            showRetryDialog();
        }
    }

    private void showRetryDialog() {
        // Connectivity is read again here, so after a failed request made while online the dialog
        // is told the network is available.
        navigator.openRetryDialog(AppUtils.isNetworkAvailable(view.getRootView().getContext()), "My Orders", this);
    }

    private void detach() {
        view.hideProgress();
        // The pending order call is cancelled before the listeners are removed.
        model.cancelRequests();
        view.unregisterListener(this);
        model.unregisterListener(this);
    }

    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(this.lifeCycleObserver);
    }

    @Override
    public void onOrderClick(String orderId) {
        navigator.openOrderDetails(orderId);
    }

    @Override
    public void onBackClick() {
        navigator.navigateBack();
    }

    @Override
    public void onOrdersLoaded(OrderEpoxyItems orderItems) {
        view.hideProgress();
        view.showOrders(orderItems);
    }

    @Override
    public void onOrdersFailed(String message) {
        view.hideProgress();
        // A null message means the server sent none, so a local string resource is shown instead.
        if (message == null)
            view.showMessage(view.getRootView().getContext().getString(R.string.error_msg_order_fetch), 2);
        else
            view.showMessage(message, 2);
        // Every failure shows the message and then the retry dialog.
        showRetryDialog();

    }

    @Override
    public void onRetry() {
        loadOrders();
    }

    /**
     * A single instance per controller. The same object is added in observeLifecycle and passed
     * back in onStop.
     */
    class LifeCycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {
        @Override
        public void onStart(LifecycleOwner owner) {
            attach();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            // Removing itself means the fragment's next onStart adds it again; a newly added
            // lifecycle observer receives events up to the current state, so attach runs once per
            // start/stop cycle and registrations don't pile up.
            detach();
            owner.getLifecycle().removeObserver(lifeCycleObserver);
        }
    }

}
