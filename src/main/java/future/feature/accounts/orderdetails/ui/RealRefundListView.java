/*
 * Shows a list of refund items under a toolbar titled with refund status, using the all-items
 * layout. The list given to the constructor goes straight to the adapter. The toolbar's back arrow
 * reports to the RefundListCallbacks passed in rather than to registered listeners.
 */
package future.feature.accounts.orderdetails.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import future.commons.factory.ListenerBase;
import future.feature.accounts.orderdetails.adapter.OrderRefundStatusAdapter;
import future.feature.accounts.orderdetails.network.model.RefundItemModel;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

public class RealRefundListView extends ListenerBase<Object> implements RefundListView {
    @BindView(R.id.all_item_toolbar)
    Toolbar toolbar;

    @BindView(R.id.item_recycler)
    RecyclerView recycler;

    private final List<RefundItemModel> refundItems;
    private final RefundListCallbacks listener;

    public RealRefundListView(LayoutInflater layoutInflater,
                              ViewGroup container,
                              List<RefundItemModel> refundListModels,
                              RefundListCallbacks listener) {
        setRootView(layoutInflater.inflate(R.layout.fragment_all_items, container, false));
        this.refundItems = refundListModels;
        this.listener = listener;
        // setUp uses the bound toolbar and recycler, and it runs after the list and callback are
        // stored because it reads the list and wires the back click to the callback.
        setUp();
    }

    private void setUp() {
        toolbar.setTitle(R.string.text_refund_status);
        toolbar.setNavigationIcon(R.drawable.svg_back);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // A fixed size lets the recycler skip re-measuring itself when the adapter contents
        // change.
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        OrderRefundStatusAdapter orderRefundStatusAdapter = new OrderRefundStatusAdapter(refundItems);
        recycler.setAdapter(orderRefundStatusAdapter);
    }

    private void onNavigationClick(View view) {
        listener.onBack();
    }

    /**
     * Receives back navigation from the toolbar.
     */
    public interface RefundListCallbacks {
        void onBack();
    }
}
