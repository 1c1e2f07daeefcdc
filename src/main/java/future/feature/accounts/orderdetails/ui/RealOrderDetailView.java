/*
 * Renders one order's detail screen: a toolbar with the order id and date, three tabs that scroll
 * an Epoxy list to fixed sections, a bottom action button and a help link. showOrderDetail stores
 * the order, decides whether it counts as express, and hands everything to the controller. It then
 * binds the toolbar and bottom button for the current source type. Source type and refund listener
 * are plain fields read at that moment, so they need to be set before showOrderDetail. User
 * actions go out through the OrderDetailCallbacks passed in, except back, which goes to every
 * registered OrderDetailListener.
 */
package future.feature.accounts.orderdetails.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import future.commons.factory.ListenerBase;
import future.commons.listener.DebounceClickListener;
import future.feature.accounts.orderdetails.OrderDetailsAnalytics;
import future.feature.accounts.orderdetails.SourceType;
import future.feature.accounts.orderdetails.network.model.OrderDetail;
import future.feature.accounts.orderdetails.ui.epoxy.OrderDetailEpoxyController;
import future.feature.accounts.orderdetails.ui.epoxy.refunds.RefundItemsListener;
import future.feature.cart.network.model.CartItem;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class RealOrderDetailView extends ListenerBase<OrderDetailView.OrderDetailListener>
        implements OrderDetailView {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.btn_reorder)
    TextView btnReorder;

    @BindView(R.id.tab_order_status)
    TabLayout tabLayout;

    @BindView(R.id.order_detail_recycler)
    EpoxyRecyclerView orderRecyclerView;

    @BindView(R.id.order_need_help)
    AppCompatTextView needHelp;

    private final LayoutInflater inflater;
    private final ViewGroup container;
    private final OrderDetailCallbacks listener;
    private final OrderDetailsAnalytics analytics;
    private final FragmentManager fragmentManager;
    private OrderDetailEpoxyController epoxyController;
    private ProgressDialog progressDialog;
    private RefundItemsListener epoxyListener;
     /**
      * Stays null until showOrderDetail runs; the tab listener checks it before scrolling to any
      * section past the top.
      */
     OrderDetail orderDetail;
    private SourceType sourceType;

    public RealOrderDetailView(LayoutInflater layoutInflater, ViewGroup container, OrderDetailCallbacks listener, OrderDetailsAnalytics analytics, FragmentManager fragmentManager) {
        setRootView(layoutInflater.inflate(R.layout.fragment_order_detail, container, false));
        this.inflater = layoutInflater;
        this.container = container;
        this.listener = listener;
        this.analytics = analytics;
        // Defaults to CHECKOUT until setSourceType is called, which makes the bottom button read
        // Continue shopping.
        this.sourceType = SourceType.CHECKOUT;
        this.fragmentManager = fragmentManager;
        // setUp uses the bound recycler and tab layout, so those fields must already be populated
        // when this call runs.
        setUp();
    }

    private void setUp() {
        initProgressDialog();
        initEpoxyController();
    }

    private void showRepeatOrderDialog() {
        AlertDialog.Builder addressDialog = new AlertDialog.Builder(getContext());
        View root = inflater.inflate(R.layout.custom_alert_dialog_address, container, false);
        addressDialog.setView(root);

        Button addButton = root.findViewById(R.id.dialog_positive_button);
        Button cancelButton = root.findViewById(R.id.dialog_negative_button);
        cancelButton.setText(R.string.cancel);
        addButton.setText(R.string.ok);
        cancelButton.setBackground(getContext().getResources().getDrawable(R.drawable.rounded_accent_corner_white_color));
        addButton.setBackground(getContext().getResources().getDrawable(R.drawable.rounded_button_accent));
        TextView title = root.findViewById(R.id.dialogTextViewTitle);
        title.setText(getString(R.string.repeat_order_dialog_title));
        TextView subTitle = root.findViewById(R.id.dialogTextViewMsg);
        subTitle.setText(R.string.repeat_order_dialog_msg);
        AlertDialog dialog = addressDialog.create();
        addButton.setOnClickListener(v -> onRepeatOrderConfirmed(dialog, v));
        cancelButton.setOnClickListener(v -> dismissRepeatDialog(dialog, v));
        // Not cancelable, so the dialog closes only through its two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void onRepeatOrderConfirmed(AlertDialog dialog, View view) {
        // Reorder is requested only with network, but the dialog is dismissed in either case.
        if (AppUtils.isNetworkAvailable(getContext())) {
            listener.onReorder();
        }
        dialog.dismiss();
    }

    private static void dismissRepeatDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(getContext());
        // The user cannot dismiss the progress dialog; only hideProgress closes it.
        progressDialog.setCancelable(false);
    }

    private void initEpoxyController() {
        epoxyController = new OrderDetailEpoxyController();
        orderRecyclerView.setController(epoxyController);
        setUpTabs();
    }

    @Override
    public void showProgress() {
        progressDialog.setMessage(getString(R.string.processing));
        progressDialog.show();
    }

    @Override
    public void showToast(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideProgress() {
        progressDialog.cancel();
    }

    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;

        // Express is decided by the first item only. A non-empty express list whose first item has
        // delivery type 2 gives true; otherwise the first standard item decides, true only for
        // type 5. For example, an empty express list with a first standard item of type 5 gives
        // true, while a first express item of type 3 with no standard items gives false.
        boolean isExpress = false;
        if (orderDetail.shipmentType().express() != null && !orderDetail.shipmentType().express().isEmpty()
                && ((CartItem) orderDetail.shipmentType().express().get(0)).deliveryTypeId() == 2) {
            isExpress = true;
        } else if (orderDetail.shipmentType().standard() != null && !orderDetail.shipmentType().standard().isEmpty()) {
            isExpress = ((CartItem) orderDetail.shipmentType().standard().get(0)).deliveryTypeId() == 5;
        }
        // Requires orderDetails() and its order id to be present; the subtitle is the order date
        // in short format.
        toolbar.setTitle("Order Id #" + orderDetail.orderDetails().orderId());
        toolbar.setSubtitle(AppUtils.formatDateShort(orderDetail.orderDetails().orderDate()));
        // Source type, refund listener, analytics and fragment manager are passed as they stand
        // now; later setter calls don't reach the controller until the next showOrderDetail.
        epoxyController.setData(orderDetail, isExpress, sourceType, epoxyListener, analytics, fragmentManager);
        epoxyController.requestModelBuild();
        // Runs on every render, so the bottom button reflects the latest source type and merge
        // eligibility, and its click handler is set again each time.
        bindActions(sourceType, orderDetail.orderDetails().eligibleToMerge());
    }

    /**
     * Only three tabs are added, in this order, so positions 0, 1 and 2 map to order status,
     * billing and refund, and items; the other enum values get no tab here.
     */
    private void setUpTabs() {
        List<OrderDetailTab> tabList = new ArrayList<>();
        tabList.add(OrderDetailTab.ORDER_STATUS);
        tabList.add(OrderDetailTab.BILLING_AND_REFUND);
        tabList.add(OrderDetailTab.ITEMS);

        for (OrderDetailTab tabName : tabList) {
            tabLayout.addTab(tabLayout.newTab().setText(getTabTitle(tabName)));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The first tab always scrolls to the top, even before any order is loaded; the
                // other tabs do nothing until orderDetail is set.
                if (tab.getPosition() == 0) {
                    orderRecyclerView.scrollToPosition(0);
                } else if (orderDetail == null) {
                    return;
                } else if (tab.getPosition() == 1) {
                    // Tabs 1 and 2 both go through getScrollPosition, which maps the tab index to
                    // a fixed list position.
                    orderRecyclerView.scrollToPosition(getScrollPosition(orderDetail, tab.getPosition()));
                } else {
                    orderRecyclerView.scrollToPosition(getScrollPosition(orderDetail, tab.getPosition()));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    // List position that the selected tab scrolls to, depending on refunds and shipment types
    private int getScrollPosition(OrderDetail orderDetail, int position) {

        // Positions are fixed list indexes that must stay in step with how the controller lays out
        // its models. With a refund due, an empty express list gives 3 or 10, an empty standard
        // list gives 6 or 10, and both filled gives 7 or 13. With no refund due, the same cases
        // give 4 or 8, 7 or 8, and 9 or 11. The first value is for tab 1 and the second for tab 2.
        // For example, a refund due of 50.0 with no express items and tab 2 gives 10. The refund
        // string must parse as a double, or parseDouble throws.
        if (Double.parseDouble(orderDetail.refundDetail().totalRefundDue()) > 0) {
            if (orderDetail.shipmentType().express() == null || orderDetail.shipmentType().express().size() == 0) {
                position = position == 1 ? 3 : 10;
            } else if (orderDetail.shipmentType().standard() == null || orderDetail.shipmentType().standard().size() == 0) {
                position = position == 1 ? 6 : 10;
            } else if (orderDetail.shipmentType().standard() != null && orderDetail.shipmentType().express() != null && orderDetail.shipmentType().express().size() > 0 && orderDetail.shipmentType().standard().size() > 0) {
                position = position == 1 ? 7 : 13;
            }
        } else if (orderDetail.shipmentType().express() == null || orderDetail.shipmentType().express().size() == 0) {
            position = position == 1 ? 4 : 8;
        } else if (orderDetail.shipmentType().standard() == null || orderDetail.shipmentType().standard().size() == 0) {
            position = position == 1 ? 7 : 8;
        } else if (orderDetail.shipmentType().standard() != null && orderDetail.shipmentType().express() != null && orderDetail.shipmentType().express().size() > 0 && orderDetail.shipmentType().standard().size() > 0) {
            position = position == 1 ? 9 : 11;
        } else {
            position = -1;
        }
        return position;
    }


    /**
     * Matches by enum name ignoring case; every value other than the first two, including the
     * item-list variants, gets the items title.
     */
    private String getTabTitle(OrderDetailTab orderTabs) {
        if (orderTabs.name().equalsIgnoreCase(OrderDetailTab.ORDER_STATUS.toString())) {
            return getContext().getString(R.string.text_order_status);//tab 1
        } else if (orderTabs.name().equalsIgnoreCase(OrderDetailTab.BILLING_AND_REFUND.toString())) {
            return getContext().getString(R.string.text_billing_and_refund);//tab2
        } else {
            return getContext().getString(R.string.item_s);//tab 3
        }
    }

    @Override
    public void showMessage(String message, int messageType) {
        // Type 1 shows a toast; any other value shows a short snackbar on the root view.
        if (messageType == 1) {
            showToast(message);
        } else {
            Snackbar.make(getRootView(), message, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showQuantityUnavailable() {
        AlertDialog.Builder addressDialog = new AlertDialog.Builder(getContext());
        View root = inflater.inflate(R.layout.layout_qty_not_available, container, false);
        addressDialog.setView(root);
        Button addButton = root.findViewById(R.id.dialog_positive_button);
        AlertDialog dialog = addressDialog.create();
        // The single button only dismisses the dialog; the cast makes the lambda implement
        // DebounceClickListener.
        addButton.setOnClickListener((DebounceClickListener) v -> dismissQuantityDialog(dialog, v));
        dialog.setCancelable(false);
        dialog.show();
    }

    private static void dismissQuantityDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void setSourceType(SourceType sourceType) {
        // Takes effect at the next showOrderDetail, which passes it to the controller and to
        // bindActions.
        this.sourceType = sourceType;
    }

    @Override
    public void setEpoxyListener(RefundItemsListener listener) {
        this.epoxyListener = listener;
    }

    public void bindActions(SourceType sourceType, boolean eligibleToMerge) {
        toolbar.setNavigationIcon(R.drawable.svg_back);
        toolbar.setNavigationOnClickListener(this::onBackClick);

        // From checkout the button always reads Continue shopping. Otherwise, an order eligible to
        // merge offers Add more items, which calls the same onContinueShopping, and any other
        // order offers Reorder, which first opens a confirmation dialog.
        if (sourceType == SourceType.CHECKOUT) {
            btnReorder.setText(R.string.continue_shopping);
            btnReorder.setOnClickListener((DebounceClickListener) this::onContinueShoppingClick);
        } else {
            if (eligibleToMerge) {
                btnReorder.setText(R.string.add_more_items);
                btnReorder.setOnClickListener((DebounceClickListener) this::onAddMoreItemsClick);
            } else {
                btnReorder.setText(R.string.text_reorder);
                btnReorder.setOnClickListener((DebounceClickListener) this::onReorderClick);
            }

        }
        // Need help has no network check, unlike the other actions.
        needHelp.setOnClickListener(this::onNeedHelpClick);
    }

    private void onBackClick(View view) {
        // Back is ignored without network; with network, each registered listener gets onBack.
        if (AppUtils.isNetworkAvailable(getContext())) {
            for (OrderDetailView.OrderDetailListener listener : getListeners()) {
                listener.onBack();
            }
        }
    }

    private void onContinueShoppingClick(View view) {
        if (AppUtils.isNetworkAvailable(getContext())) {
            listener.onContinueShopping();
        }
    }

    private void onAddMoreItemsClick(View view) {
        if (AppUtils.isNetworkAvailable(getContext())) {
            listener.onContinueShopping();
        }
    }

    private void onReorderClick(View view) {
        if (AppUtils.isNetworkAvailable(getContext())) {
            // Network is checked here and again when the dialog's OK is pressed.
            showRepeatOrderDialog();
        }
    }

    private void onNeedHelpClick(View view) {
        listener.onNeedHelp();
    }

    /**
     * Actions the screen hands to its host; back navigation is not here but goes to registered
     * OrderDetailListeners.
     */
    public interface OrderDetailCallbacks {
        void onNeedHelp();

        void onReorder();

        void onContinueShopping();
    }
}
