/*
 * Dialog that asks why an order is being cancelled. newInstance reduces the reason items to their
 * texts and stores them with the order number in the fragment arguments. onCreateView reads them
 * back, registers with the order details repository, and builds the view with this fragment as its
 * callback. A cancel choice is tracked and sent to the repository. When the repository reports
 * onCancelled, the order number goes to the CancelListener set through setListener. The other
 * repository callbacks are left empty.
 */
package future.feature.accounts.orderdetails;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.fragment.BaseDialogFragment;
import future.feature.accounts.orderdetails.network.model.OrderDetail;
import future.feature.accounts.orderdetails.network.schema.ItemsAddedDiscarded;
import future.feature.accounts.orderdetails.network.schema.OrderCancelationReasonItem;
import future.feature.accounts.orderdetails.ui.RealOrderCancelDialogView;

import java.util.ArrayList;
import java.util.List;

public class OrderCancelDialogFragment extends BaseDialogFragment implements OrderDetailsRepository.Listener, RealOrderCancelDialogView.CancelCallbacks {

    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreateView, which reads
     * them.
     */
    private static String REASONS_KEY = "order_cancel_reasons";
    private static String ORDER_NUMBER_KEY = "order_number";

    private OrderDetailsRepository orderDetailsRepository;
    private CancelListener listener;
    private List<String> reasons = new ArrayList<>();
    private String orderNumber;

    public static OrderCancelDialogFragment newInstance(List<OrderCancelationReasonItem> items, String orderNumber) {
        List<String> reasons = new ArrayList<>();
        for (OrderCancelationReasonItem reasonItem : items){
            reasons.add(reasonItem.getReasonText());
        }
        Bundle args = new Bundle();
        // The cast succeeds because reasons is built as an ArrayList just above.
        args.putStringArrayList(REASONS_KEY, (ArrayList<String>) reasons);
        args.putString(ORDER_NUMBER_KEY, orderNumber);
        OrderCancelDialogFragment fragment = new OrderCancelDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sizes the window to its content. This runs in onStart because the dialog window
            // exists only after the dialog has been created.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setListener(CancelListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // Replaces the empty default list with the texts that newInstance stored.
            reasons = args.getStringArrayList(REASONS_KEY);
            orderNumber = args.getString(ORDER_NUMBER_KEY);
        }
        orderDetailsRepository = getCompositionRoot().getOrderDetailsRepository();
        orderDetailsRepository.registerListener(this);
        return getCompositionRoot().getViewFactory().newOrderCancelDialogView(inflater, container, reasons, orderNumber, this).getRootView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Tapping outside the dialog cancels it, in the same way as the do-not-cancel action.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onCancelOrder(String reason, String orderId) {
        // Tracking needs a reason, but the cancel request goes to the repository even when reason
        // is null.
        if (reason != null) {
            getCompositionRoot().createAccountsTracker().trackCancelOrder(reason, orderId);
        }
        orderDetailsRepository.cancelOrder(reason, orderId);
    }

    @Override
    public void onDoNotCancel() {
        if (getDialog() != null) getDialog().dismiss();
    }

    @Override
    public void onOrderDetailLoaded(OrderDetail response) {

    }

    @Override
    public void onOrderDetailFailed(String message) {

    }

    @Override
    public void onCancelReasonsLoaded(List<OrderCancelationReasonItem> orderCancelationReasonItems) {

    }

    @Override
    public void onReorderFailed() {

    }

    @Override
    public void onCancelReasonsFailed(String message) {

    }

    @Override
    public void onReorderSucceeded(ItemsAddedDiscarded response) {

    }

    @Override
    public void onCancelFailed(String message) {
    }

    @Override
    public void onCancelled(String message) {
        // Uses the order number from the arguments, not the orderId given to onCancelOrder, and
        // does nothing if no listener was set.
        if (orderNumber != null && listener != null) {
            listener.onCancelRequested(orderNumber);
        }
    }

    public interface CancelListener {
        void onCancelRequested(String orderId);
    }
    
}
