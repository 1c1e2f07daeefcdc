/*
 * Renders the footer of an order with a need-help link and a cancel-order link. bindViews always
 * wires need-help and shows cancel only under the condition below. Both click handlers check
 * connectivity first and then notify the RefundItemsListener: need-help calls onRefundItemsRetry
 * and cancel calls onRefundItemsDone. With no network or no callback, a click does nothing.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.commons.listener.DebounceClickListener;
import future.feature.accounts.orderdetails.SourceType;
import future.feature.accounts.orderdetails.ui.epoxy.refunds.RefundItemsListener;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

public abstract class OrderFooterModel extends EpoxyModelWithHolder<OrderFooterModel.Holder> {

    @EpoxyAttribute
    SourceType sourceType;

    @EpoxyAttribute
    boolean showCancel;

    @EpoxyAttribute
    RefundItemsListener callback;

    @Override
    public void bind(OrderFooterModel.Holder holder) {
        bindViews((Holder) holder);
    }

    public void bindViews(Holder holder) {
        super.bind(holder);
        // Clicks go through DebounceClickListener, and the handler captures the holder so it reads
        // the context of the view bound now.
        holder.needHelp.setOnClickListener((DebounceClickListener) view -> onNeedHelpClicked(holder, view));
        // Cancel is shown only when showCancel is true and sourceType is set to something other
        // than CHECKOUT; a null sourceType hides it even when showCancel is true.
        if (showCancel && sourceType != null &&
                ((sourceType != SourceType.CHECKOUT))) {
            holder.cancelOrder.setVisibility(View.VISIBLE);
            holder.cancelOrder.setOnClickListener((DebounceClickListener) view -> onCancelClicked(holder, view));
        } else {
            holder.cancelOrder.setVisibility(View.GONE);
        }
    }

    private void onNeedHelpClicked(Holder holder, View view) {
        if (AppUtils.isNetworkAvailable(holder.needHelp.getContext())) {
            if (callback != null) callback.onRefundItemsRetry();
        }
    }

    private void onCancelClicked(Holder holder, View view) {
        if (AppUtils.isNetworkAvailable(holder.cancelOrder.getContext())) {
            if (callback != null) callback.onRefundItemsDone();
        }
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.order_need_help)
        AppCompatTextView needHelp;
        @BindView(R.id.order_cancel)
        AppCompatTextView cancelOrder;
    }
}
