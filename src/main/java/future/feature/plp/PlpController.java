/*
 * Connects the product-list view to navigation, the cart count and search analytics, and acts as
 * the view's listener. PlpFragment calls observeLifecycle on every start. The inner observer
 * registers this controller with the view and observes the cart count on start. On stop it undoes
 * both and removes itself, so each start needs a fresh observeLifecycle call. The controller also
 * maps an active category id to a tab position and pushes a changed user's membership into the
 * cart.
 */
package future.feature.plp;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.factory.AppNavigator;
import future.feature.cart.CartRepository;
import future.feature.category.network.model.ChildrenItem;
import future.feature.plp.ui.PlpView;
import future.feature.search.SearchAnalytics;
import future.feature.userrespository.UserRepository;

import java.util.List;

public class PlpController implements PlpView.PlpViewListener {

    /**
     * Calls attachListeners from onStart and detachListeners from onStop, then passes this observer
     * to the lifecycle's removeObserver.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {
        /**
         * Runs each time the owner reaches STARTED while the observer is registered.
         */
        @Override
        public void onStart(LifecycleOwner owner) {
            PlpController.this.attachListeners(owner);
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            PlpController.this.detachListeners(owner);
            // After this the observer is gone, so the next onStart only reaches the controller if
            // observeLifecycle is called again.
            owner.getLifecycle().removeObserver(PlpController.this.lifecycleObserver);
        }
    }

    private final PlpView view;
    private final AppNavigator navigator;
    private final CartRepository cartRepository;
    private final SearchAnalytics searchTracker;
    private final LifeCycleObserver lifecycleObserver;

    public PlpController(PlpView view, AppNavigator navigator, CartRepository cartRepository, SearchAnalytics searchTracker) {
        this.view = view;
        this.navigator = navigator;
        this.cartRepository = cartRepository;
        this.searchTracker = searchTracker;
        this.lifecycleObserver = new LifeCycleObserver();
    }

    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
    }

    private void attachListeners(LifecycleOwner owner) {
        view.registerListener(this);
        // Shows 0 when the cart count has no value yet or is zero, before the observer starts
        // delivering updates.
        if (cartRepository.getCartCount().getValue() == null || cartRepository.getCartCount().getValue().intValue() == 0) {
            view.setCartCount(0);
        }
        // Tied to owner so that detachListeners can drop it with removeObservers(owner).
        cartRepository.getCartCount().observe(owner, view::setCartCount);
    }

    private void detachListeners(LifecycleOwner owner) {
        view.unregisterListener(this);
        cartRepository.getCartCount().removeObservers(owner);

    }

    @Override
    public void onSearchRequested() {
        navigator.openSearch();
        searchTracker.trackPageSelection("Product Listing");
    }

    @Override
    public void onBasketClicked() {
        navigator.openBasket(false, false);
    }

    /**
     * Returns the matching child's index plus one, or 0 when children is null or no id matches.
     * For example, activeId "20" with children "10" and "20" gives 2, so 0 never stands for a
     * match.
     */
    int findCategoryPosition(String activeId, List<ChildrenItem> children) {
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                if (children.get(i).getIdCatalogCategory().equals(activeId)) {
                    return i + 1;
                }
            }
        }
        return 0;
    }


    public void onUserChanged(UserRepository userRepository) {
        // Cart state is rebuilt from the membership the user repository builds.
        cartRepository.updateState(userRepository.buildMembership());
    }
}
