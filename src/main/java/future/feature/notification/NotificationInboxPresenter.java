/*
 * Routes inbox actions to the app navigator and feeds the cart count into the inbox view. The view
 * must be attached first. After that, a lifecycle observer registers the presenter with the view
 * and binds cart count updates to the owner while started, then undoes both on stop. Urls are
 * opened as parsed URIs, and the back action opens the basket.
 */
package future.feature.notification;

import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import future.commons.factory.AppNavigator;
import future.feature.cart.CartRepository;
import future.feature.notification.ui.RealNotificationInboxView;

public class NotificationInboxPresenter {

    private final AppNavigator navigator;
    private final CartRepository cart;
    private RealNotificationInboxView view;


    public NotificationInboxPresenter(AppNavigator navigator,CartRepository cart) {
        this.navigator = navigator;
        this.cart = cart;
    }

    /**
     * Must run before the observer's onStart callback, which dereferences view.
     */
    void attachView(RealNotificationInboxView view) {
        this.view = view;
    }

    void observeLifecycle(Lifecycle lifecycle) {
        // onStart registers the presenter and ties cart count updates to owner. onStop undoes both
        // for the same owner.
        lifecycle.addObserver(new DefaultLifecycleObserver() {


            @Override
            public void onStart(LifecycleOwner owner) {
                view.registerListener(NotificationInboxPresenter.this);
                cart.getCartCount().observe(owner, view::setCartCount);
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                view.unregisterListener(NotificationInboxPresenter.this);
                cart.getCartCount().removeObservers(owner);
            }
        });
    }

    public void openUrl(String url) {
        // Uri.parse does not validate its input, so a malformed url still reaches the navigator as
        // a Uri.
        navigator.openUri(Uri.parse(url));
    }

    public void navigateBack() {
        // Both flags are passed as false.
        navigator.openBasket(false,false);
    }
}
