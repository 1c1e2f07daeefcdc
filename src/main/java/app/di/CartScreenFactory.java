/*
 * Creates the views, controllers and helpers of the cart screens from one CartComponent and the
 * hosting activity. Every create method builds a new object on each call. The trackers, dialog
 * navigator, delivery slot repository and preferences it hands to them are fresh instances too,
 * while the cart repository is taken once from the component and shared. Analytics objects combine
 * the component's event tracker with the cart's store code, and dialogs are shown on the
 * activity's support FragmentManager.
 */
package app.di;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.cart.CartPreferences;
import app.dialog.DialogNavigator;

import future.feature.basket.AnalyticsTracker;
import future.feature.basket.BasketController;
import future.feature.basket.BasketSession;
import future.feature.basket.DidYouForgetListController;
import future.feature.basket.ui.RealBasketView;
import future.feature.basket.ui.BasketView;
import future.feature.basket.ui.DidYouForgetView;
import future.feature.basket.ui.OffersDialogView;
import future.feature.basket.ui.OffersView;
import future.feature.basket.ui.ProductListView;
import future.feature.cart.CartMinMaxDialog;
import future.feature.cart.CartRepository;
import future.feature.cart.OrderModificationPopup;
import future.feature.cart.network.model.CartMinMaxItem;
import future.feature.cart.remote.DeliverySlotRepository;
import future.feature.checkout.CheckOutTypeController;
import future.feature.checkout.ui.CheckoutDeliveryView;
import future.feature.checkout.ui.DeliveryTypeView;
import future.feature.coupon.popup.CouponPopupView;
import future.feature.coupon.popup.CouponView;
import future.feature.retry.RetryAnalytics;
import future.feature.retry.RetryController;
import future.feature.retry.RetryListener;
import future.feature.retry.view.LegacyRetryView;
import future.feature.retry.view.LegacyRetryViewContract;

import java.util.List;

public class CartScreenFactory {
    private final CartComponent component;
    /**
     * The same reference the component holds, since CartComponent's cart field is final.
     */
    private final CartRepository cart;
    private final AppCompatActivity activity;

    /**
     * The activity serves both as the Context for CartPreferences and as the owner of the
     * FragmentManager that dialogs use.
     */
    public CartScreenFactory(CartComponent component, AppCompatActivity activity) {
        this.component = component;
        this.cart = component.getCart();
        this.activity = activity;
    }

    public CartPreferences provideCartPreferences() {
        // A new wrapper on each call, but all of them open the same cart_pref file, so a value
        // written through one is read by the others.
        return new CartPreferences(activity);
    }

    public OffersView createBasketHeaderView(LayoutInflater inflater, ViewGroup parent) {
        return new OffersDialogView(inflater, parent);
    }

    public BasketView createBasketView(LayoutInflater inflater, ViewGroup root, String appFlow, String analyticsKey, boolean isMemberPrice, FragmentManager fragmentManager) {
        // The store id comes from the component rather than from the caller.
        return new RealBasketView(inflater, root, createBasketTracker(), appFlow, analyticsKey,isMemberPrice, component.getStoreId(),provideCartPreferences(), fragmentManager);
    }

    /**
     * Uses the cart and storeId passed in, not this factory's own, so the caller chooses which
     * cart the list works on.
     */
    public DidYouForgetView createBasketItemsView(LayoutInflater inflater, ViewGroup parent, FragmentManager fm, DidYouForgetView.DidYouForgetListener listener, CartRepository cart, String storeId, BasketController basketController) {
        return new DidYouForgetView(inflater, parent, fm, listener, cart, storeId, basketController, createBasketTracker());
    }

    public DidYouForgetListController createDidYouForgetList(ProductListView view, boolean hasMemberPrice, String analyticsAppFlow) {
        return new DidYouForgetListController(view, getCart(), hasMemberPrice, provideCartPreferences(), analyticsAppFlow);
    }

    public BasketController createBasketController(FragmentManager fm, BasketController.DismissListener delegate, int minCartValue, int maxCartValue, int maxCartDeliveryCharges, BasketView basketView, boolean hasMemberPrice, boolean isAmityDiningEnabled) {
        // Wires the shared cart with a new navigator, delivery slot repository, tracker and
        // preferences, plus the component's basket mode. The cart limits and flags are passed
        // through unchanged.
        return new BasketController(getCart(),createDialogNavigator(), delegate, fm, createDeliverySlotRepository(), createBasketTracker(), minCartValue, maxCartValue, maxCartDeliveryCharges, basketView, hasMemberPrice, isAmityDiningEnabled, getCartFlow(), provideCartPreferences());
    }

    public CheckOutTypeController createCheckOutTypeController(CheckoutDeliveryView deliveryView, int minCartTotal, int maxCartTotal) {
        return new CheckOutTypeController(deliveryView, createDialogNavigator(), minCartTotal, maxCartTotal);
    }

    public RetryController createRetryController(LegacyRetryViewContract retryView, String place, boolean isTokenExpiredError, RetryListener cancelDelegate) {
        return new RetryController(retryView, place, isTokenExpiredError, createRetryAnalytics(), cancelDelegate);
    }

    public CartRepository getCart() {
        return cart;
    }

    public BasketSession.Mode getCartFlow() {
        // Goes through the package-private getter, which this class can reach because both classes
        // sit in app.di.
        return component.getAppFlow();
    }

    public DialogNavigator createDialogNavigator() {
        // Each navigator keeps its own coupon dialog reference, so coupon updates must go to the
        // navigator that showed the dialog.
        return new DialogNavigator(activity, getFragmentManager());
    }

    public DeliverySlotRepository createDeliverySlotRepository() {
        return new DeliverySlotRepository(component.getDeliverySlotApi());
    }

    private FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    private AnalyticsTracker createBasketTracker() {
        // Reads the store code at creation, so each tracker tags events with the code the cart
        // reported at that moment.
        return new AnalyticsTracker(component.getEventTracker(), component.getCart().getStoreCode());
    }

    private RetryAnalytics createRetryAnalytics() {
        return new RetryAnalytics(component.getEventTracker(), component.getCart().getStoreCode());
    }

    public CouponView createCouponView(LayoutInflater inflater, ViewGroup parent) {
        return new CouponPopupView(inflater, parent);
    }

    public OrderModificationPopup createOrderModificationPopup(LayoutInflater inflater, ViewGroup root, CartMinMaxDialog cartMinMaxDialog, int minCartTotal, int maxCartTotal, List<CartMinMaxItem> cartItems) {
        // The popup gets its own new tracker, built the same way as the basket view's.
        return new OrderModificationPopup(inflater, root, cartMinMaxDialog, createBasketTracker(),minCartTotal, maxCartTotal, cartItems);
    }

    public LegacyRetryView createRetryView(LayoutInflater inflater, ViewGroup parent, boolean networkError, LegacyRetryView.RetryViewCallback retryCallback) {
        return new LegacyRetryView(inflater, parent, networkError, retryCallback);
    }

    public DeliveryTypeView createCheckoutTypeView(LayoutInflater inflater, ViewGroup parent, String storeCode, List<CartMinMaxItem> offeredBy, double cartDeliveryCharges, boolean hdAllowed, boolean pickupAllowed, DeliveryTypeView.DeliveryTypeListener deliveryTypeListener) {
        return new DeliveryTypeView(inflater, parent, storeCode, offeredBy, cartDeliveryCharges, hdAllowed, pickupAllowed, deliveryTypeListener);
    }
}
