/*
 * Shows a bottom-sheet dialog whose popup sends the user either to an order dialog or on to the
 * checkout type dialog. newInstance packs the cart, two ids, the min/max items and two slot flags
 * into the fragment arguments. onCreateView reads them back, builds a navigator and a popup, and
 * binds the cart. The popup's choices arrive at onItemsConfirmed or onMinMaxConfirmed, each of
 * which navigates and then dismisses this dialog.
 */
package future.feature.cart;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.DialogNavigator;
import app.ui.BaseBottomSheetDialog;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.CartMinMaxItem;

import java.util.ArrayList;
import java.util.List;

public class CartMinMaxDialog extends BaseBottomSheetDialog {
    private List<CartMinMaxItem> minMaxItems;
    private boolean deliverySlotAvailable;
    private boolean pickUpSlotAvailable;
    private Cart cart;
    private int resourceId;
    private int viewId;
    private CartListener popup;
    private DialogNavigator navigator;

    public static CartMinMaxDialog newInstance(Cart cart, int resourceId, int viewId, List<CartMinMaxItem> minMaxItems, boolean deliverySlotAvialable, boolean pickUpSlotAvailable) {
        Bundle args = new Bundle();
        args.putInt("resource_id", resourceId);
        args.putInt("view_id", viewId);
        args.putParcelable("cart_data", cart);
        // The cast requires callers to pass an ArrayList; any other List implementation fails here
        // with ClassCastException.
        args.putParcelableArrayList("car_min_max_", (ArrayList<? extends Parcelable>) minMaxItems);
        args.putBoolean("delivery_slot_avaliable", deliverySlotAvialable);
        args.putBoolean("pick_up_slot_avaliable", pickUpSlotAvailable);
        CartMinMaxDialog fragment = new CartMinMaxDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keys read here must match those written in newInstance; without arguments every field
        // keeps its Java default, such as a null cart and zero ids.
        if (getArguments() != null) {
            deliverySlotAvailable = getArguments().getBoolean("delivery_slot_avaliable", false);
            pickUpSlotAvailable = getArguments().getBoolean("pick_up_slot_avaliable", false);
            cart = getArguments().getParcelable("cart_data");
            resourceId = getArguments().getInt("resource_id");
            viewId = getArguments().getInt("view_id");
            minMaxItems = getArguments().getParcelableArrayList("car_min_max_");
        }
        navigator = getCartScreen().createDialogNavigator();
        // The popup is given this dialog directly and is bound to the cart before its root view is
        // returned as the dialog's content.
        popup = getCartScreen().createOrderModificationPopup(inflater, container, this, resourceId, viewId, minMaxItems);
        popup.bindCart(cart);
        return popup.getRootView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart is paired with unregistration in onStop, so the popup holds this
        // dialog as a listener only while it is started.
        this.popup.registerListener(this);
    }

    public void onItemsConfirmed(int resourceId, int viewId, int modifiedOrderId) {
        // Passes on the popup's ids and its modified order id, which is -1 when the cart has none,
        // and then closes this sheet.
        navigator.navigateToOrderDialog(resourceId, viewId, true, modifiedOrderId, true);
        getDialog().dismiss();
    }

    public void onMinMaxConfirmed(List<CartMinMaxItem> minMaxItems) {
        // Continues with the cart and slot flags taken from the arguments, but with the min/max
        // list supplied by the caller.
        navigator.showCheckoutTypeDialog(cart, resourceId, viewId, minMaxItems, deliverySlotAvailable, pickUpSlotAvailable);
        getDialog().dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.popup.unregisterListener(this);
    }


    @Override
    public boolean shouldExpandFully() {
        return false;
    }

}
