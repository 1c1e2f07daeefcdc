/*
 * Inflates the order-list layout, sets up a toolbar back button and an Epoxy list, and turns user
 * actions into OrderViewListener calls on every registered listener. Orders arrive through
 * showOrders, which fills in the two section titles and hands the data to OrderEpoxyController.
 * The controller calls back into onCurrentOrderClick or onPastOrderClick, and both of these become
 * onOrderClick. One non-cancelable progress dialog is created once, and showProgress and
 * hideProgress reuse it.
 */
package future.feature.accounts.myorder.ui;

import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.snackbar.Snackbar;

import future.commons.factory.ListenerBase;
import future.feature.accounts.myorder.network.uimodel.OrderEpoxyItems;
import future.feature.accounts.myorder.ui.epoxy.OrderEpoxyController;
import future.feature.accounts.myorder.ui.epoxy.OrderItemClickListener;

import in.pkd.easyday.futuregroup.R;

public class RealOrderView extends ListenerBase<OrderView.OrderViewListener> implements OrderView, OrderItemClickListener {

    @BindView(R.id.order_recycler) EpoxyRecyclerView orderRecyclerView;
    @BindView(R.id.tool_bar) Toolbar toolbar;
    OrderEpoxyController epoxyController;
    private ProgressDialog progressDialog;

    /**
     * The root view must be set first, because the progress dialog takes its context afterwards
     * and the recycler and toolbar setup use the orderRecyclerView and toolbar fields.
     */
    public RealOrderView(LayoutInflater inflater, ViewGroup parent) {
        setRootView(inflater.inflate(R.layout.fragment_my_order, parent, false));
        initProgressDialog();
        setupRecyclerView();
        setupToolbar();
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.svg_back);
        toolbar.setTitle(getString(R.string.title_my_orders));
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View v) {
        for (OrderViewListener l : getListeners()) {
            l.onBackClick();
        }
    }
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(getContext());
        // This only stops the user from dismissing the dialog with back or an outside touch;
        // hideProgress can still close it through cancel.
        progressDialog.setCancelable(false);
    }

    private void setupRecyclerView() {
        epoxyController = new OrderEpoxyController(this);
        orderRecyclerView.setController(epoxyController);
    }

    @Override
    public void showProgress() {
        progressDialog.setMessage(getString(R.string.getting_order_details));
        progressDialog.show();
    }

    @Override
    public void hideProgress() { progressDialog.cancel(); }

    @Override
    public void showOrders(OrderEpoxyItems data) {
        // The titles are written into the caller's object before it reaches the controller, so
        // addOrdersHeader finds non-null headers and each non-empty section gets a title row.
        data.currentOrderHeader = getString(R.string.txt_current_orders);
        data.pastOrderHeader = getString(R.string.txt_previous_orders);
        epoxyController.setData(data);
        // Schedules a model build, and buildModels reads the data stored by setData on the line
        // above.
        epoxyController.requestModelBuild();
    }

    @Override
    public void showMessage(String message, int message_type) {
        // type 1 is shown as a toast, any other type as a snackbar
        if (message_type == 1) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            Snackbar.make(getRootView(), message, Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onCurrentOrderClick(String orderNo) {
        // Current and past taps both end up as onOrderClick, so listeners get only the order
        // number and cannot tell which section the tap came from.
        for (OrderView.OrderViewListener l : getListeners()) {
            l.onOrderClick(orderNo);
        }
    }

    @Override
    public void onPastOrderClick(String orderNo) {
        for (OrderView.OrderViewListener l : getListeners()) {
            l.onOrderClick(orderNo);
        }
    }
}
