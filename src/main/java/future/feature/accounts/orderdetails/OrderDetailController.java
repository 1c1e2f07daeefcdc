/*
 * Drives the order detail screen. It owns a lifecycle observer that, on each start, registers with
 * the view and the repository and loads the order. On stop it unregisters and removes itself.
 * Repository callbacks update the view: progress, the detail, messages and the reorder result.
 * View and list callbacks go to the navigator for help pages, refund and offer lists, the cancel
 * dialog, the basket and back navigation. Cancelling runs in a chain: onRefundItemsDone loads the
 * reasons, onCancelReasonsLoaded opens the dialog with this controller as its CancelListener, and
 * onCancelRequested closes the screen and reopens the order.
 */
package future.feature.accounts.orderdetails;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import future.commons.factory.AppNavigator;
import future.feature.accounts.orderdetails.network.model.OrderDetail;
import future.feature.accounts.orderdetails.network.model.RefundItemModel;
import future.feature.accounts.orderdetails.network.schema.ItemsAddedDiscarded;
import future.feature.accounts.orderdetails.network.schema.OrderCancelationReasonItem;
import future.feature.accounts.orderdetails.ui.OrderDetailView;
import future.feature.accounts.orderdetails.ui.epoxy.refunds.RefundItemsListener;
import future.feature.accounts.orderdetails.ui.epoxy.refunds.StringListListener;
import future.feature.reschedule.ScheduledOrdersDetailsFragment;
import future.feature.retrydialog.RetryDialogListener;
import future.feature.userrespository.UserRepository;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

public class OrderDetailController implements
        OrderCancelDialogFragment.CancelListener,
        OrderDetailsRepository.Listener,
        OrderDetailView.OrderDetailListener,
        RefundItemsListener, StringListListener,
        RetryDialogListener {

    private final AppNavigator navigator;
    private final UserRepository userRepository;
    private final OrderDetailView orderDetailView;
    private final OrderDetailsRepository orderDetailsRepository;
    private final ScheduledOrdersDetailsFragment.BackPressListener scheduledOrdersListener;
    private final SourceType sourceType;
    private final String orderNumber;
    private final OrderDetailsAnalytics tracker;
    private final LifeCycleObserver lifeCycleObserver;
    private final Context context;

    public OrderDetailController(AppNavigator navigator,
                                 UserRepository userRepository,
                                 OrderDetailView orderDetailView,
                                 OrderDetailsRepository orderDetailsRepository,
                                 ScheduledOrdersDetailsFragment.BackPressListener scheduledOrdersListener,
                                 SourceType sourceType,
                                 String orderNumber,
                                 OrderDetailsAnalytics tracker) {
        this.navigator = navigator;
        this.userRepository = userRepository;
        this.orderDetailView = orderDetailView;
        this.orderDetailsRepository = orderDetailsRepository;
        this.scheduledOrdersListener = scheduledOrdersListener;
        this.sourceType = sourceType;
        this.orderNumber = orderNumber;
        this.tracker = tracker;
        // One observer instance is kept, so each observeLifecycle call adds the same object again
        // after onStop has removed it.
        this.lifeCycleObserver = new LifeCycleObserver();
        // The context comes from the view's root, so the view must already have been inflated when
        // the controller is built.
        context = orderDetailView.getRootView().getContext();
    }

    /**
     * The fragment calls this on every onStart. The observer removes itself in onStop, so it is added
     * anew each time, and each onStart call registers listeners and reloads the order.
     */
    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifeCycleObserver);
    }


    class LifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onStart(LifecycleOwner owner) {
            registerListeners();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            unregisterListeners();
            owner.getLifecycle().removeObserver(this);
        }
    }

    /**
     * Listeners are registered before loading so that the repository's answer reaches
     * onOrderDetailLoaded or onOrderDetailFailed on this controller.
     */
    private void registerListeners() {
        orderDetailView.registerListener(this);
        orderDetailsRepository.registerListener(this);
        loadOrderDetails();
    }

    /**
     * With a network but a null order number, nothing happens: no progress is shown and no request
     * is sent. Without a network, the retry dialog opens instead.
     */
    private void loadOrderDetails() {
        if (AppUtils.isNetworkAvailable(context)) {
            if (orderNumber != null) {
                orderDetailView.showProgress();
                orderDetailView.setSourceType(sourceType);
                orderDetailView.setEpoxyListener(this);
                orderDetailsRepository.loadOrderDetail(
                        userRepository.getCustomerId(), orderNumber);
            }
        } else {
            showNoInternet();
        }
    }

    private void unregisterListeners() {
        orderDetailView.unregisterListener(this);
        orderDetailsRepository.unregisterListener(this);
    }

    /**
     * Passes the current network state and an "Order Detail" label to the retry dialog. Its retry
     * action calls onRetry, which runs loadOrderDetails again.
     */
    private void showNoInternet() {
        navigator.openRetryDialog(
                AppUtils.isNetworkAvailable(orderDetailView.getRootView().getContext()),
                "Order Detail", this);
    }

    @Override
    public void onRetry() {
        loadOrderDetails();
    }

    @Override
    public void onBack() {
        // Only CHECKOUT goes home through openCheckout. A null source, ORDER_LISTING or NONE pops
        // the back stack.
        if (sourceType != null && sourceType == SourceType.CHECKOUT) {
            openCheckout();
        } else {
            navigator.navigateBack();
        }
    }

    /**
     * Copies this order's items into the cart of the user's preferred store. The result arrives at
     * onReorderSucceeded or onReorderFailed, and both hide the progress shown here.
     */
    public void refreshOrder() {
        showLoading();
        orderDetailsRepository.reorderCart(
                userRepository.getCustomerId(), orderNumber, userRepository.getPreferredStore().getStoreCode());
    }

    public void showLoading() {
        orderDetailView.showProgress();
    }

    public void openCheckout() {
        navigator.openHome();
    }

    @Override
    public void onRefundItemsRetry() {
        // Also reached from the fragment's need-help action. It records the click and then opens
        // the help page built below.
        tracker.trackNeedHelpClicked(orderNumber);
        navigator.openWebView("", buildOrderUrl(), false);
    }

    private String buildOrderUrl() {
        return "https://cs.shop.example".concat("/order/")
                .concat(orderNumber)
                .concat("?store_type=")
                .concat(getStoreTypeCode())
                .concat("&customer_Id=")
                .concat(userRepository.getCustomerId())
                .concat("&redirect=")
                .concat("cornerstore://view/order_detail/")
                .concat("&channel=")
                .concat("android");
    }

    // Store type code of this app build, sent to the help page.
    private String getStoreTypeCode() {
        // Because storeName is fixed to "cornerstore", the switch takes its first case and returns
        // "ED".
        String storeName = "cornerstore";
        String storeCode = "";
        switch (storeName) {
            case "cornerstore":
                storeCode = "ED";
                break;
            case "oldtown":
                storeCode = "HE";
                break;
            case "gourmet":
                storeCode = "FH";
                break;
        }
        return storeCode;
    }

    @Override
    public void onRefundItemsDone() {
        // Cancelling starts by fetching the reasons. The dialog opens only when
        // onCancelReasonsLoaded answers.
        tracker.trackCancelClicked(orderNumber);
        orderDetailsRepository.loadCancelReasons();
    }

    @Override
    public void setStringItems(List<String> trackingIds) {
        navigator.openOfferDialog(trackingIds);
    }

    @Override
    public void setRefundItems(List<RefundItemModel> refundItemModel) {
        navigator.openRefundList(refundItemModel);
    }

    @Override
    public void onCancelRequested(String cancelledOrderNumber) {
        // Lets the scheduled-orders screen react first, then pops this screen and opens the
        // cancelled order's details again.
        if (scheduledOrdersListener != null) scheduledOrdersListener.onBackPressed();
        navigator.navigateBack();
        if (cancelledOrderNumber != null) {
            navigator.openOrderDetails(cancelledOrderNumber);
        }
    }

    @Override
    public void onOrderDetailLoaded(OrderDetail response) {
        timber.log.Timber.d("Success : showing the orderDetails...");
        tracker.trackOrderSummary(response);
        orderDetailView.hideProgress();
        orderDetailView.showOrderDetail(response);
    }

    @Override
    public void onOrderDetailFailed(String message) {
        orderDetailView.hideProgress();
        // Falls back to a string resource when the repository gives no message. The retry dialog
        // then opens whether or not the network is up.
        if (message == null) message = context.getString(R.string.error_msg_order_details_fetch);
        orderDetailView.showMessage(message, 2);
        showNoInternet();
    }

    @Override
    public void onCancelReasonsLoaded(List<OrderCancelationReasonItem> cancelReasons) {
        navigator.showCancelOrderDialog(cancelReasons, orderNumber, this);
    }

    @Override
    public void onCancelFailed(String message) {
    }

    @Override
    public void onCancelReasonsFailed(String message) {
        // A null message leaves the failure silent.
        if (message != null)
            orderDetailView.showMessage(message, 2);
    }

    @Override
    public void onReorderSucceeded(ItemsAddedDiscarded response) {
        orderDetailView.hideProgress();
        // A dialog needs at least one added item and a non-null discarded list. For example, 2
        // added and 0 discarded shows the dialog, while 0 added shows the quantity-unavailable
        // state.
        if (response != null && response.getItemsAdded() != null && !response.getItemsAdded().isEmpty() && response.getItemsDiscarded() != null) {
            showItemsAddedDialog(response);
        } else {
            orderDetailView.showQuantityUnavailable();
        }
    }

    @Override
    public void onReorderFailed() {
        orderDetailView.hideProgress();
        orderDetailView.showToast(context.getString(R.string.reorder_fialure_message));
    }

    @Override
    public void onCancelled(String message) {
    }

    private void showItemsAddedDialog(ItemsAddedDiscarded response) {
        // Phrase fills the {item} placeholder of the resource with the added count, for example 3.
        // The toast then appears before the basket opens.
        String message = com.squareup.phrase.Phrase.from(context.getString(R.string.items_added_text))
                .put("item", response.getItemsAdded().size())
                .format().toString();
        orderDetailView.showToast(message);
        if (response.getItemsAdded().size() > 0)
            navigator.openBasket(false, false);
    }
}
