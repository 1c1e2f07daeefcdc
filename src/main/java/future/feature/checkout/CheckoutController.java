/*
 * Drives the checkout screen from lifecycle create to destroy. On create it either jumps to
 * payments for a merged order, or checks network, user state and saved address and then loads the
 * cart. A loaded cart switches the delivery method through DeliveryMethodUseCase, whose success
 * callbacks move on to slot selection via DeliverySlotSelector. Errors show a retry dialog, and a
 * retry repeats the address check. Opening an address screen registers this controller as the cart
 * update listener, so a later cart update tears everything down and starts over.
 */
package future.feature.checkout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.di.ActivityComponent;
import future.commons.factory.AppNavigator;
import future.commons.network.model.HttpError;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.cart.CartRepository;
import future.feature.cart.CartUpdateListener;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.CartItem;
import future.feature.checkout.delivery.DeliveryMethodUseCase;
import future.feature.checkout.network.model.HomeDeliveryResponse;
import future.feature.checkout.network.model.InStorePickupResponse;
import future.feature.checkout.network.request.ChangeDelivery;
import future.feature.checkout.network.request.StorePickupSchema;
import future.feature.checkout.ui.checkoutmain.CheckoutView;
import future.feature.dialog.LoadingDialog;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.retrydialog.RetryDialogListener;
import future.feature.userrespository.UserRepository;
import future.feature.userrespository.UserStateListener;
import future.feature.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckoutController implements CartUpdateListener,
        ResponseCallback, DeliveryMethodUseCase.DeliveryMethodListener,
        RetryDialogListener, UserStateListener {

    /**
     * Reached through loadCart, which is given this as its callback. error is cast to HttpError,
     * so any other type fails with ClassCastException.
     */
    @Override
    public void onError(Object error, Throwable throwable) {
        handleError((HttpError) error, throwable);
    }

    /**
     * The loaded object is cast to Cart and handed to onCartLoaded.
     */
    @Override
    public void onSuccess(Object cart) {
        onCartLoaded((Cart) cart);
    }

    /**
     * startCheckout runs in onCreate. In onDestroy everything is torn down and this observer is handed back to
     * the lifecycle.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onCreate(LifecycleOwner owner) {
            startCheckout();
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            tearDown();
            owner.getLifecycle().removeObserver(lifeCycleObserver);
        }
    }

    private final FragmentManager fragmentManager;
    private final UserRepository userRepository;
    private final CartRepository cartRepository;
    private final CheckoutView view;
    private final DeliveryMethodUseCase deliveryMethodUseCase;
    private final CheckoutAnalytics checkoutAnalytics;
    private final AppNavigator navigator;
    private final DeliverySlotSelector slotSelector;
    private final LoadingDialog loadingDialog;
    private final LifeCycleObserver lifeCycleObserver;
    /**
     * Fixed per screen. orderMerge and orderId choose the payment path, and isHomeDelivery chooses
     * the delivery method and the analytics mode.
     */
    private final boolean orderMerge;
    private final String orderId;
    private final boolean isHomeDelivery;
    /**
     * Set only in onCartLoaded, so it stays null until the first load. proceedToCheckout closes
     * the screen while it is null.
     */
    private Cart cart;

    public CheckoutController(AppNavigator navigator, FragmentManager fragmentManager,
                              CheckoutView view, ActivityComponent activityComponent, boolean orderMerge, String orderId, boolean isHomeDeliver) {
        this.navigator = navigator;
        this.fragmentManager = fragmentManager;
        this.view = view;
        this.orderMerge = orderMerge;
        this.orderId = orderId;
        this.isHomeDelivery = isHomeDeliver;
        this.userRepository = activityComponent.getUserRepository();
        this.cartRepository = activityComponent.getCartRepository();
        this.deliveryMethodUseCase = activityComponent.createDeliveryMethodUseCase();
        this.checkoutAnalytics = activityComponent.createCheckoutAnalytics();
        this.slotSelector = new DeliverySlotSelector();
        loadingDialog = LoadingDialog.newInstance();
        lifeCycleObserver = new LifeCycleObserver();

    }

    void registerLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifeCycleObserver);
    }

    /**
     * The view listener is registered in both branches, so tearDown can always remove it. For a
     * merged order, payments opens with orderId and 1010, and this screen closes right away
     * without any cart or address work.
     */
    private void startCheckout() {
        view.registerListener(this);
        if (orderMerge) {
            navigator.openPayments(PaymentsIntentFactory.PaymentSource.PLACE_ORDER,
                    PaymentsIntentFactory.InitiatedFrom.DELIVERY_SLOT, 1010, true, orderId);
            view.onBackPressed();
        } else {
            deliveryMethodUseCase.registerListener(this);
            checkAddress();
        }

    }

    /**
     * Offline goes straight to the retry dialog. When the app is not in the foreground, the
     * controller only registers for user state and waits for onPrivacyAccepted. Otherwise, a saved
     * address without an id refreshes the view instead of loading the cart.
     */
    private void checkAddress() {
        if (AppUtils.isNetworkAvailable(view.getRootView().getContext())) {
            if (!userRepository.isAppInForeground()) {
                userRepository.setStateListener(this, false);
            } else {
                if (userRepository.getSavedAddress() == null || userRepository.getSavedAddress().getAddressId() == null) {
                    view.onRefresh();
                } else {
                    cartRepository.loadCart("", this);
                }
            }
        } else {
            showRetryDialog();
        }
    }

    private void showRetryDialog() {
        // The network flag is read again at the moment the dialog opens.
        navigator.openRetryDialog(AppUtils.isNetworkAvailable(view.getRootView().getContext()), "Checkout Page", this);
    }

    /**
     * Undoes startCheckout and any address-screen registration. It runs on destroy and before
     * every restart in onCartUpdated.
     */
    private void tearDown() {
        dismissLoader();
        view.unregisterListener(this);
        deliveryMethodUseCase.unregisterListener(this);
        // Drops the cart listener set before opening an address screen
        cartRepository.setCartUpdateListener((CartUpdateListener) null);
    }

    /**
     * Restarts the whole flow as if newly created. If loyalty diamonds were used and the user is a
     * loyal member, the modified cart is reported and the screen closes; otherwise the view
     * reloads.
     */
    @Override
    public void onCartUpdated(boolean isLoyaltyDiamondUsed) {
        tearDown();
        startCheckout();
        if (isLoyaltyDiamondUsed && userRepository.getProfile().isIsLoyalMember()) {
            view.showCartModified();
            view.onBackPressed();
        } else {
            view.onReload();
        }
    }

    @Override
    public void showLoader() {
        showLoadingDialog();
    }

    /**
     * Home delivery needs the customer id as an int, so a non-numeric id throws
     * NumberFormatException. Store pickup sends the id as a string together with the per-shipment
     * SKU lists. The delivery-mode event is logged on every cart load.
     */
    public void onCartLoaded(Cart cart) {
        this.cart = cart;

        if (isHomeDelivery) {
            deliveryMethodUseCase.switchToHomeDelivery(
                    Integer.parseInt(userRepository.getCustomerId()));
        } else {
            deliveryMethodUseCase.switchToInStorePickup(
                    userRepository.getCustomerId(),
                    buildStorePickupSchema(cart));
        }

        checkoutAnalytics.trackDeliveryModeSelection(this.cart, isHomeDelivery);
    }

    public void handleError(HttpError httpError, Throwable throwable) {
        dismissLoader();
        view.showSomethingWrong();
    }

    /**
     * Builds one ChangeDelivery per non-empty shipment list: express items get shipping type 1,
     * standard items get 6, and each has an empty cancel id. For express [A] and standard [B, C]
     * the list is [(1, [A]), (6, [B, C])]. A null cart or shipment type gives an empty list.
     */
    private StorePickupSchema buildStorePickupSchema(Cart cart) {
        StorePickupSchema storePickupSchema = new StorePickupSchema();
        List<ChangeDelivery> changeDeliveryList = new ArrayList<>();
        if (cart != null && cart.cartShipmentType() != null) {

            List<CartItem> expressCartItems = cart.cartShipmentType().express();
            if (!expressCartItems.isEmpty()) {
                List<String> skuExpressList = new ArrayList<>();
                for (CartItem item : expressCartItems) {
                    skuExpressList.add(item.sku());
                }
                ChangeDelivery expressDelivery = new ChangeDelivery();
                expressDelivery.setDeliverySlotCalenderIdCancel("");
                expressDelivery.setShippingTypeId(1);
                expressDelivery.setSku(skuExpressList);
                changeDeliveryList.add(expressDelivery);
            }

            List<CartItem> standardCartItems = cart.cartShipmentType().standard();

            if (!standardCartItems.isEmpty()) {
                List<String> skuStandardList = new ArrayList<>();
                for (CartItem item : standardCartItems) {
                    skuStandardList.add(item.sku());
                }

                ChangeDelivery standardDelivery = new ChangeDelivery();
                standardDelivery.setDeliverySlotCalenderIdCancel("");
                standardDelivery.setShippingTypeId(6);
                standardDelivery.setSku(skuStandardList);
                changeDeliveryList.add(standardDelivery);
            }
        }
        storePickupSchema.setChangeDelivery(changeDeliveryList);
        return storePickupSchema;
    }

    /**
     * The cart listener is registered before navigating, so a cart update reported while the
     * address screen is open restarts checkout through onCartUpdated.
     */
    void openSavedAddresses(String canonicalName) {
        cartRepository.setCartUpdateListener(this);
        navigator.openSavedAddresses(SourceScreen.CHECK_OUT, canonicalName);
        checkoutAnalytics.trackChangeAddress(isHomeDelivery);
    }

    void openNewAddress(String canonicalName) {
        cartRepository.setCartUpdateListener(this);
        navigator.openChangeLocation(SourceScreen.CHECK_OUT, AddressState.NEW, canonicalName);
    }

    /**
     * Any fragment left under the same tag is removed first, so the loader is not shown twice
     * under one tag.
     */
    public void showLoadingDialog() {
        Fragment prev = fragmentManager.findFragmentByTag("CheckoutTypeFragment");
        if (prev != null) {
            fragmentManager.beginTransaction().remove(prev).commit();
        }
        fragmentManager.beginTransaction().addToBackStack(null);

        loadingDialog.show(fragmentManager.beginTransaction(), "CheckoutTypeFragment");
    }

    public void dismissLoader() {
        // Only dismisses when the dialog is attached, so calling it with no loader showing does
        // nothing.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The parameter shadows the field, and callers pass the field. A missing cart, or one with
     * both lists empty, closes the screen. Otherwise DeliverySlotSelector continues with express
     * visibility true when at least one express item exists; for example, express 2 and standard 0
     * gives true.
     */
    private void proceedToCheckout(boolean isHomeDelivery) {
        if (cart == null || cart.cartShipmentType() == null) {
            view.onBackPressed();
            return;
        }

        int expressListCount = cart.cartShipmentType().express().size();
        int standardListCount = cart.cartShipmentType().standard().size();

        if (expressListCount == 0 && standardListCount == 0) {
            view.onBackPressed();
        } else {
            boolean expressVisibility = cart.cartShipmentType() != null && cart.cartShipmentType().express().size() > 0;
            slotSelector.proceedToCheckout(navigator, isHomeDelivery, expressVisibility,
                    cart, true, "basket");
        }
    }

    @Override
    public void onHomeDeliveryChanged(HomeDeliveryResponse response) {
        dismissLoader();
        proceedToCheckout(this.isHomeDelivery);
    }

    @Override
    public void onHomeDeliveryError(HttpError error) {
        dismissLoader();
        showRetryDialog();
    }

    /**
     * A cart changed by the pickup switch is reported, but checkout still proceeds.
     */
    @Override
    public void onInStorePickupChanged(InStorePickupResponse response) {
        dismissLoader();
        if (response.isIsCartUpdated()) {
            view.showCartModified();
        }
        proceedToCheckout(this.isHomeDelivery);
    }

    @Override
    public void onPickupError(HttpError error) {
        dismissLoader();
        showRetryDialog();
    }

    @Override
    public void onPrivacyAccepted() {
        // After the user state is accepted, a missing address refreshes the view, otherwise the
        // cart is loaded.
        if (userRepository.getSavedAddress() == null || userRepository.getSavedAddress().getAddressId() == null) {
            view.onRefresh();
        } else {
            cartRepository.loadCart("", this);
        }
    }

    @Override
    public void onPrivacyPending() {

    }

    /**
     * A retry from the dialog repeats the full network and address check.
     */
    @Override
    public void onRetry() {
        checkAddress();
    }
}
