/*
 * Inflates the popup layout, shows the cart's modified-order title and message, and routes its two
 * buttons back to CartMinMaxDialog. The first button passes the modified order id to
 * onItemsConfirmed, and the second passes the min/max items to onMinMaxConfirmed, each after
 * logging a "yes" or "no" choice to the tracker. bindCart has to run before a click, because the
 * first handler reads the bound cart.
 */
package future.feature.cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import future.app.core.R;
import future.commons.factory.ListenerBase;
import future.feature.basket.AnalyticsTracker;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.CartMinMaxItem;

import java.util.List;

public class OrderModificationPopup extends ListenerBase<Object> implements CartListener {


    private final AppCompatTextView headerText;
    private final AppCompatTextView subHeaderText;
    private final AppCompatTextView orderMergingButton;
    private final AppCompatTextView normalPlaceOrderButton;

    private final CartMinMaxDialog dialog;
    private final AnalyticsTracker tracker;

    private final int resourceId;
    private final int viewId;
    private final List<CartMinMaxItem> minMaxItems;

    /**
     * Set by bindCart; null until then.
     */
    private Cart cart;

    public OrderModificationPopup(LayoutInflater inflater, ViewGroup parent, CartMinMaxDialog dialog, AnalyticsTracker tracker, int resourceId, int viewId, List<CartMinMaxItem> minMaxItems) {
        View rootView = inflater.inflate(R.layout.fragment_order_modification_popup, parent, false);
        setRootView(rootView);

        this.dialog = dialog;
        this.tracker = tracker;

        this.resourceId = resourceId;
        this.viewId = viewId;
        this.minMaxItems = minMaxItems;

        this.headerText = rootView.findViewById(R.id.tv_header);
        this.subHeaderText = rootView.findViewById(R.id.tv_sub_header);

        this.orderMergingButton = rootView.findViewById(R.id.button_order_merging);
        this.normalPlaceOrderButton = rootView.findViewById(R.id.button_normal_place_order);

        bindClickListeners();
    }

    private void bindClickListeners() {
        this.orderMergingButton.setOnClickListener(this::onYesClicked);
        this.normalPlaceOrderButton.setOnClickListener(this::onNoClicked);
    }

    private void onYesClicked(View view) {
        this.tracker.trackAddItemsOrder(cart, "yes");
        // With no modified order the id is -1; otherwise it is that order's orderId, for example
        // 42.
        int modifiedOrderId = this.cart.modifiedOrder() != null ?
                this.cart.modifiedOrder().orderId() : -1;
        this.dialog.onItemsConfirmed(this.resourceId, this.viewId, modifiedOrderId);
    }

    private void onNoClicked(View view) {
        this.tracker.trackAddItemsOrder(cart, "no");

        // The items given at construction are forwarded unchanged.
        this.dialog.onMinMaxConfirmed(this.minMaxItems);
    }

    @Override
    public void bindCart(Cart cart) {
        this.cart = cart;

        // Headers change only when a modified order has both a title and a message; otherwise the
        // layout's own text stays.
        if (cart.modifiedOrder() != null && cart.modifiedOrder().title() != null && cart.modifiedOrder().msg() != null) {
            this.headerText.setText(cart.modifiedOrder().title());
            this.subHeaderText.setText(cart.modifiedOrder().msg());
        }


    }


}
