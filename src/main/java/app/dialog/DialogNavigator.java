/*
 * Opens the cart's dialogs and navigation destinations for one activity. The navigation methods
 * find the NavController from a view id and pass their arguments in a Bundle. The dialog methods
 * create a fragment and show it on the stored FragmentManager under a fixed tag. Only the coupon
 * dialog is kept in a field, so the coupon update and dismiss methods act on the one most recently
 * shown and do nothing before any has been shown.
 */
package app.dialog;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import future.feature.basket.PromotionsDialogFragment;
import future.feature.cart.CartMinMaxDialog;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.CartMinMaxItem;
import future.feature.checkout.CheckoutSlotDialogFragment;
import future.feature.coupon.popup.CouponDialog;
import future.feature.retry.RetryFragment;
import future.feature.retry.RetryListener;

import java.util.List;

/**
 * Shows cart dialogs on the FragmentManager it is given. It navigates with the NavController found
 * from the given view id inside the activity.
 */
public class DialogNavigator {

    private final AppCompatActivity activity;
    private final FragmentManager fragmentManager;
    /**
     * Replaced on each showCouponDialog call, after which the earlier dialog can no longer be
     * updated or dismissed from here.
     */
    private CouponDialog couponDialog;

    public DialogNavigator(AppCompatActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    /**
     * viewId only locates the NavController, and destinationId is the destination. The bundle keys
     * must match the names the destination reads.
     */
    public void navigateToOrderDialog(int destinationId, int viewId, boolean isMergeOrder, int orderId, boolean isHomeDelivery) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("order_merge", isMergeOrder);
        bundle.putInt("order_id", orderId);
        bundle.putBoolean("is_home_delivery", isHomeDelivery);
        Navigation.findNavController(activity , viewId).navigate(destinationId, bundle);
    }

    /**
     * The back stack is popped down to destinationId, keeping destinationId itself, before
     * destinationId is navigated to with an empty bundle.
     */
    public void navigateTo(int destinationId, int viewId) {
        Bundle bundle = new Bundle();
        NavOptions options= new NavOptions.Builder()
                .setPopUpTo(destinationId, false)
                .build();
        Navigation.findNavController(activity, viewId).navigate(destinationId, bundle, options);
    }

    public void showOffersDialog(List<String> deals) {
        // The fixed tag lets the FragmentManager find this dialog again by name.
        PromotionsDialogFragment.newInstance(deals).show(fragmentManager, "offers-dialog");
    }

    public void showRetryDialog(boolean isInternetConnected, String tag, RetryListener retryListener) {
        RetryFragment retryFragment = RetryFragment.newInstance(isInternetConnected, tag);
        // The listener is set on the instance, not passed through newInstance, so it is not part
        // of the fragment's arguments.
        retryFragment.setListener(retryListener);
        retryFragment.show(fragmentManager, "retryDialog");
    }

    public void showCouponDialog(CouponDialog.CouponSource couponSource, String couponDetails, CouponDialog.ApplyListener applyListener) {
        couponDialog = CouponDialog.newInstance(couponSource, couponDetails);
        couponDialog.setListener(applyListener);
        couponDialog.show(fragmentManager, "CouponPopUp");
    }

    public void updateCouponDetails(String couponCode, String message) {
        // Null until showCouponDialog has run, and calls before that are ignored.
        if (couponDialog != null) {
            couponDialog.showApplied(couponCode, message);
        }
    }

    public void updateCouponMessage(String message) {
        if (couponDialog != null) {
            couponDialog.showError(message);
        }
    }

    public void dismissCouponDialog() {
        // The reference is kept after dismiss, so later update calls still reach the dismissed
        // dialog.
        if (couponDialog != null) {
            couponDialog.dismiss();
        }
    }

    public void showOrderModificationDialog(Cart cart, int minCartTotal, int maxCartTotal, List<CartMinMaxItem> cartItems, boolean cartAdded, boolean isOrderPlaced) {
        // Both dialog methods pass the same six values and differ only in the fragment class and
        // the tag.
        CartMinMaxDialog.newInstance(cart, minCartTotal, maxCartTotal, cartItems, cartAdded, isOrderPlaced)
                .show(fragmentManager,"OrderModificationPopUp");
    }

    public void showCheckoutTypeDialog(Cart cart, int minCartTotal, int maxCartTotal, List<CartMinMaxItem> cartItems, boolean cartAdded, boolean isOrderPlaced) {
        CheckoutSlotDialogFragment.newInstance(cart, minCartTotal, maxCartTotal, cartItems, cartAdded, isOrderPlaced)
                .show(fragmentManager,"checkoutTypePopUp");
    }
}
