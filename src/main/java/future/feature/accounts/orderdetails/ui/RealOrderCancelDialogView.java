/*
 * Builds the cancel-order dialog content: a vertical list of reason strings, a confirm button and
 * a keep-order button. The adapter reports the chosen reason through onReasonSelected, and the
 * confirm click reads it later. Confirming with no reason only shows a toast. Outcomes go to the
 * CancelCallbacks given at construction, not to registered listeners.
 */
package future.feature.accounts.orderdetails.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import future.commons.factory.ListenerBase;
import future.feature.accounts.orderdetails.adapter.OrderCancelReasonAdapter;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

public class RealOrderCancelDialogView extends ListenerBase<OrderDetailView.OrderDetailListener>
        implements OrderCancelReasonAdapter.ReasonListener {

    @BindView(R.id.rv_cancel_reasons)
    RecyclerView cancelReasons;

    @BindView(R.id.cancel)
    AppCompatTextView cancelButton;

    @BindView(R.id.do_not_cancel)
    AppCompatTextView doNotCancelButton;


    private final CancelCallbacks listener;
    private final String orderId;
    /**
     * Starts empty, so confirm is refused until the adapter reports a selection; a later selection
     * replaces an earlier one.
     */
    private String reason = "";

    public RealOrderCancelDialogView(LayoutInflater layoutInflater, ViewGroup container, List<String> cancelReasonData, String orderId, CancelCallbacks listener) {
        setRootView(layoutInflater.inflate(R.layout.order_cancel_reason_dialog, container, false));
        this.listener = listener;
        this.orderId = orderId;
        setupReasonList(cancelReasonData);
    }

    private void setupReasonList(List<String> cancelReasonData) {
        cancelReasons.setHasFixedSize(true);
        cancelReasons.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        OrderCancelReasonAdapter adapter = new OrderCancelReasonAdapter(cancelReasonData, this);
        cancelReasons.setAdapter(adapter);

        cancelButton.setOnClickListener(this::onConfirmClick);
        doNotCancelButton.setOnClickListener(this::onDoNotCancelClick);
    }

    private void onConfirmClick(View view) {
        if (reason.isEmpty()) {
            AppUtils.showToast(getContext(), getString(R.string.cancel_reason_toast));
        } else {
            // Without network the cancel request is skipped, yet onDoNotCancel still follows, so
            // that case ends the same way as declining.
            if (AppUtils.isNetworkAvailable(getContext())) {
                listener.onCancelOrder(reason, orderId);
            }
            listener.onDoNotCancel();
        }
    }

    private void onDoNotCancelClick(View view) {
        listener.onDoNotCancel();
    }

    @Override
    public void onReasonSelected(String reason) {
        this.reason = reason;
    }

    /**
     * Receives the dialog's outcome: either a cancel request with the chosen reason and order id,
     * or a decision to keep the order.
     */
    public interface CancelCallbacks {
        void onCancelOrder(String cancelReason, String orderId);

        void onDoNotCancel();
    }
}
